/*
 * Inflates or wraps the tank_cylinder layout: an ImageView, a LinearLayout and four TextViews
 * under a LinearLayout root. inflate builds the view tree, optionally attaches it, then passes it
 * to bind. bind is the one place that checks all six children exist before calling the private
 * constructor, and it can also be called directly on a view inflated elsewhere.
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

public final class TankCylinderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoveCylinder;

  @NonNull
  public final LinearLayout llShowAddress;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTankPrice;

  private TankCylinderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemoveCylinder,
      @NonNull LinearLayout llShowAddress, @NonNull TextView tvCountValue,
      @NonNull TextView tvMinus, @NonNull TextView tvPlus, @NonNull TextView tvTankPrice) {
    this.rootView = rootView;
    this.ivRemoveCylinder = ivRemoveCylinder;
    this.llShowAddress = llShowAddress;
    this.tvCountValue = tvCountValue;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvTankPrice = tvTankPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TankCylinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the root
   * then becomes the last child of parent.
   */
  @NonNull
  public static TankCylinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tank_cylinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TankCylinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The first null lookup ends the search, so only one missing id is reported even when several
    // views are absent.
    missingId: {
      id = R.id.iv_remove_cylinder;
      ImageView ivRemoveCylinder = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCylinder == null) {
        break missingId;
      }

      id = R.id.ll_show_address;
      LinearLayout llShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShowAddress == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      TextView tvPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.tv_tank_price;
      TextView tvTankPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTankPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must also be a LinearLayout for
      // the cast to succeed.
      return new TankCylinderBinding((LinearLayout) rootView, ivRemoveCylinder, llShowAddress,
          tvCountValue, tvMinus, tvPlus, tvTankPrice);
    }
    // Converts the id saved before the break into its package:type/name form, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
