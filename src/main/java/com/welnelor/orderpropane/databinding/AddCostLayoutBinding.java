/*
 * Binds the add_cost_layout layout to two TextViews under a LinearLayout root, created through
 * inflate or bind only when both views exist.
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

public final class AddCostLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddressCost;

  @NonNull
  public final TextView tvCost;

  private AddCostLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddressCost,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.tvAddressCost = tvAddressCost;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added below, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.add_cost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCostLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_address_cost is checked before tv_cost, so if both are missing the exception names
    // tv_address_cost.
    missingId: {
      id = R.id.tv_address_cost;
      TextView tvAddressCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCost == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AddCostLayoutBinding((LinearLayout) rootView, tvAddressCost, tvCost);
    }
    // id holds whichever lookup failed, turned into a full resource name such as one ending in
    // id/tv_cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
