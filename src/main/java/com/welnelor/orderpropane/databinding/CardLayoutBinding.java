/*
 * Binds the card_layout layout, a LinearLayout root holding a delete ImageView, a nested
 * LinearLayout and a RadioButton. bind checks the three ids in field order, reports the first
 * missing one by resource name, and only then builds the instance with the root cast to
 * LinearLayout.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llPaymentCard;

  /**
   * Typed as a RadioButton, so its checked state and text both come from this one view.
   */
  @NonNull
  public final RadioButton textPaymentInformation;

  private CardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llPaymentCard, @NonNull RadioButton textPaymentInformation) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llPaymentCard = llPaymentCard;
    this.textPaymentInformation = textPaymentInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root that bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // If both iv_delete and textPaymentInformation are missing, only iv_delete is named, because
      // the block exits at the first failure.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llPaymentCard;
      LinearLayout llPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentCard == null) {
        break missingId;
      }

      id = R.id.textPaymentInformation;
      RadioButton textPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInformation == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass; any other root type throws a
      // ClassCastException here.
      return new CardLayoutBinding((LinearLayout) rootView, ivDelete, llPaymentCard,
          textPaymentInformation);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
