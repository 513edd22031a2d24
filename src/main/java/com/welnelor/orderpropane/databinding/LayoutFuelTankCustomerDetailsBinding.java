/*
 * Binds the layout_fuel_tank_customer_details layout: a LinearLayout root holding the ivRemove
 * ImageView and two TextViews, tvFuelType and tvTankSize. The inflate overloads build the view
 * tree and hand it to bind. bind looks up each child in a fixed order and returns a binding only
 * when all three are present. The public final fields then point at those views for as long as the
 * binding is kept.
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

public final class LayoutFuelTankCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvTankSize;

  private LayoutFuelTankCustomerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemove, @NonNull TextView tvFuelType, @NonNull TextView tvTankSize) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvFuelType = tvFuelType;
    this.tvTankSize = tvTankSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelTankCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelTankCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater size the root from parent's params. The
    // separate addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fuel_tank_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelTankCustomerDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the check that failed, so the error names it. For example, a
    // layout without tv_fuel_type breaks at the second check and reports that name, never
    // tv_tank_size.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      return new LayoutFuelTankCustomerDetailsBinding((LinearLayout) rootView, ivRemove, tvFuelType,
          tvTankSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
