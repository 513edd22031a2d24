/*
 * Inflates or wraps the update_fuel_dialog layout, whose root is a RelativeLayout, and holds an
 * AppCompatTextView and a LinearLayout found under it. inflate creates the tree and passes it to
 * bind. bind looks up both children by id and either returns the binding or throws naming the
 * child that is absent.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class UpdateFuelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpdateFuel;

  @NonNull
  public final LinearLayout llMain;

  private UpdateFuelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnUpdateFuel, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.btnUpdateFuel = btnUpdateFuel;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows to RelativeLayout, so callers get layout-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static UpdateFuelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateFuelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_fuel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateFuelDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Only two lookups are made. If both views are absent, the exception names btn_update_fuel,
    // because the first failure ends the block.
    missingId: {
      id = R.id.btn_update_fuel;
      AppCompatTextView btnUpdateFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateFuel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a LinearLayout root here would throw
      // ClassCastException.
      return new UpdateFuelDialogBinding((RelativeLayout) rootView, btnUpdateFuel, llMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
