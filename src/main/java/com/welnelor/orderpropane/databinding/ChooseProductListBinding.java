/*
 * Binds the choose_product_list layout, whose root must be a Chip, to typed fields so callers
 * reach its views without repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind checks each required child and builds the binding, and it can also be
 * called directly on a view that is already inflated. Every field is final, so a binding always
 * points at one fixed view tree.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.chip.Chip;

public final class ChooseProductListBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Refers to the same Chip object as the root, because bind passes rootView in both constructor
   * slots.
   */
  @NonNull
  public final Chip gas;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView text;

  private ChooseProductListBinding(@NonNull Chip rootView, @NonNull Chip gas,
      @NonNull LinearLayout linearLayout1, @NonNull TextView text) {
    this.rootView = rootView;
    this.gas = gas;
    this.linearLayout1 = linearLayout1;
    this.text = text;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and a given parent only supplies
    // layout parameters; attaching happens on its own below.
    View root = inflater.inflate(R.layout.choose_product_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a Chip, before any child lookup
      // runs.
      Chip gas = (Chip) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ChooseProductListBinding((Chip) rootView, gas, linearLayout1, text);
    }
    // Turns the id left by the break into its full resource name, of the form package:type/entry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
