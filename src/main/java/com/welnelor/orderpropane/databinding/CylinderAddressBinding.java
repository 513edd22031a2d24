/*
 * Binds the cylinder_address layout, a LinearLayout root with an ImageView and two TextViews, and
 * exposes them as fields. The inflate overloads pass the inflated root to bind. bind looks up
 * iv_remove, tv_cylinder and tv_quantity in that order before it builds the holder. The first
 * missing id is reported in a NullPointerException.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class CylinderAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvCylinder;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Stores the references bind has already checked, with no further checks.
   */
  private CylinderAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvCylinder, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvCylinder = tvCylinder;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CylinderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CylinderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is the layout's own LinearLayout; attaching, if asked for,
    // happens just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.cylinder_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CylinderAddressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // For example, a layout with iv_remove but no tv_cylinder breaks with id equal to
    // R.id.tv_cylinder, and tv_quantity is not searched.
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_cylinder;
      TextView tvCylinder = ViewBindings.findChildViewById(rootView, id);
      if (tvCylinder == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CylinderAddressBinding((LinearLayout) rootView, ivRemove, tvCylinder, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
