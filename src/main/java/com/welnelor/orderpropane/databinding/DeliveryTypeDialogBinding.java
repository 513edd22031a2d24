/*
 * Connects the delivery_type_dialog layout, whose root is a LinearLayoutCompat, to three
 * AppCompatImageViews. Both inflate overloads lead to bind, which finds each image view by id
 * beneath the root and passes them to the constructor. The instance keeps only those references
 * and the root, which getRoot returns.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DeliveryTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnCylinderType;

  @NonNull
  public final AppCompatImageView btnFuelType;

  @NonNull
  public final AppCompatImageView ivBack;

  private DeliveryTypeDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnCylinderType, @NonNull AppCompatImageView btnFuelType,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.btnCylinderType = btnCylinderType;
    this.btnFuelType = btnFuelType;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The addView below runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.delivery_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryTypeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups stop at the first missing view. With iv_back absent and the other two present,
    // id is R.id.iv_back when the block ends.
    missingId: {
      id = R.id.btn_cylinder_type;
      AppCompatImageView btnCylinderType = ViewBindings.findChildViewById(rootView, id);
      if (btnCylinderType == null) {
        break missingId;
      }

      id = R.id.btn_fuel_type;
      AppCompatImageView btnFuelType = ViewBindings.findChildViewById(rootView, id);
      if (btnFuelType == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DeliveryTypeDialogBinding((LinearLayoutCompat) rootView, btnCylinderType,
          btnFuelType, ivBack);
    }
    // Runs only after a break, so id is always the resource of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
