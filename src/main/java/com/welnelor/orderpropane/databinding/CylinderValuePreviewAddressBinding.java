/*
 * Connects the cylinder_value_preview_address layout to typed fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up five TextViews by id under a LinearLayout root
 * and passes them to the private constructor, which only stores them. A caller that already holds
 * the inflated view can call bind directly, and a missing child then fails the same way on either
 * path. The fields never change after construction, and getRoot returns that same root each time.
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

public final class CylinderValuePreviewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActualCost;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostTotal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTankSize;

  private CylinderValuePreviewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActualCost, @NonNull TextView tvCost, @NonNull TextView tvCostTotal,
      @NonNull TextView tvPrice, @NonNull TextView tvTankSize) {
    this.rootView = rootView;
    this.tvActualCost = tvActualCost;
    this.tvCost = tvCost;
    this.tvCostTotal = tvCostTotal;
    this.tvPrice = tvPrice;
    this.tvTankSize = tvTankSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CylinderValuePreviewAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the new root takes no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CylinderValuePreviewAddressBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the add is done by hand below, so the parent
    // only supplies layout parameters. When attachToParent is true, parent must be non-null for
    // addView to run.
    View root = inflater.inflate(R.layout.cylinder_value_preview_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CylinderValuePreviewAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Checks run in field order and stop at the first null. If tv_cost and tv_price are both
    // absent, id stays R.id.tv_cost and only that one is reported.
    missingId: {
      id = R.id.tv_actual_cost;
      TextView tvActualCost = ViewBindings.findChildViewById(rootView, id);
      if (tvActualCost == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_total;
      TextView tvCostTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTotal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new CylinderValuePreviewAddressBinding((LinearLayout) rootView, tvActualCost, tvCost,
          tvCostTotal, tvPrice, tvTankSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
