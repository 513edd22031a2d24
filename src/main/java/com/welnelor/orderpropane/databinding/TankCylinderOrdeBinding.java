/*
 * Inflates or wraps the tank_cylinder_orde layout and holds eight typed children under a
 * LinearLayout root. Five of its ids also appear in tank_cylinder, but each binding searches only
 * below its own root, so the shared ids do not clash. inflate passes the new tree to bind, and
 * bind either returns a fully populated binding or throws for the first id it cannot resolve.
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

public final class TankCylinderOrdeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemoveCylinder;

  @NonNull
  public final LinearLayout llMainCylinderDrawable;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvTankDesc;

  @NonNull
  public final TextView tvTankPrice;

  @NonNull
  public final TextView tvTankSize;

  /**
   * The parameter order, with the root first and then eight children, matches the lookup order in
   * bind.
   */
  private TankCylinderOrdeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemoveCylinder, @NonNull LinearLayout llMainCylinderDrawable,
      @NonNull TextView tvCountValue, @NonNull TextView tvMinus, @NonNull TextView tvPlus,
      @NonNull TextView tvTankDesc, @NonNull TextView tvTankPrice, @NonNull TextView tvTankSize) {
    this.rootView = rootView;
    this.ivRemoveCylinder = ivRemoveCylinder;
    this.llMainCylinderDrawable = llMainCylinderDrawable;
    this.tvCountValue = tvCountValue;
    this.tvMinus = tvMinus;
    this.tvPlus = tvPlus;
    this.tvTankDesc = tvTankDesc;
    this.tvTankPrice = tvTankPrice;
    this.tvTankSize = tvTankSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TankCylinderOrdeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, list, true) inflates with list's layout params, appends the
   * root to list, then binds. inflate(inflater) returns a binding whose root has no parent.
   */
  @NonNull
  public static TankCylinderOrdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tank_cylinder_orde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TankCylinderOrdeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Eight lookups run in field order. If tv_tank_desc is missing, the exception names it, and
    // tv_tank_price and tv_tank_size are not checked at all.
    missingId: {
      id = R.id.iv_remove_cylinder;
      ImageView ivRemoveCylinder = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveCylinder == null) {
        break missingId;
      }

      id = R.id.ll_main_cylinder_drawable;
      LinearLayout llMainCylinderDrawable = ViewBindings.findChildViewById(rootView, id);
      if (llMainCylinderDrawable == null) {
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

      id = R.id.tv_tank_desc;
      TextView tvTankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTankDesc == null) {
        break missingId;
      }

      id = R.id.tv_tank_price;
      TextView tvTankPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTankPrice == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new TankCylinderOrdeBinding((LinearLayout) rootView, ivRemoveCylinder,
          llMainCylinderDrawable, tvCountValue, tvMinus, tvPlus, tvTankDesc, tvTankPrice, tvTankSize);
    }
    // The resource name of the failed id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
