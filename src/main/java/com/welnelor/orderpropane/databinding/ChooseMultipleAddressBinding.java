/*
 * Binds the choose_multiple_address layout, a LinearLayout root holding a CheckBox, an expand
 * ImageView, a nested LinearLayout, a RecyclerView, a TextView and a plain View. inflate creates
 * the tree unattached and calls bind. bind looks up six ids in field order and stops at the first
 * absent one with a NullPointerException naming it. Only after all six are found does it cast the
 * root and build the instance.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ChooseMultipleAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAddress;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llDeliveryTankFuel;

  @NonNull
  public final RecyclerView rvCylinderList;

  @NonNull
  public final TextView tvSelectFuel;

  /**
   * Typed as a plain View, so any view class under vv_view satisfies the lookup.
   */
  @NonNull
  public final View vvView;

  private ChooseMultipleAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAddress, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llDeliveryTankFuel, @NonNull RecyclerView rvCylinderList,
      @NonNull TextView tvSelectFuel, @NonNull View vvView) {
    this.rootView = rootView;
    this.cbSelectAddress = cbSelectAddress;
    this.ivExpand = ivExpand;
    this.llDeliveryTankFuel = llDeliveryTankFuel;
    this.rvCylinderList = rvCylinderList;
    this.tvSelectFuel = tvSelectFuel;
    this.vvView = vvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseMultipleAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseMultipleAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; if attachToParent is true, the
    // parent is attached by hand and must not be null.
    View root = inflater.inflate(R.layout.choose_multiple_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseMultipleAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in field order; for example, if both iv_expand and rv_cylinder_list are
      // absent, only iv_expand is reported.
      id = R.id.cb_select_address;
      CheckBox cbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_delivery_tank_fuel;
      LinearLayout llDeliveryTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTankFuel == null) {
        break missingId;
      }

      id = R.id.rv_cylinder_list;
      RecyclerView rvCylinderList = ViewBindings.findChildViewById(rootView, id);
      if (rvCylinderList == null) {
        break missingId;
      }

      id = R.id.tv_select_fuel;
      TextView tvSelectFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFuel == null) {
        break missingId;
      }

      id = R.id.vv_view;
      // Only absence can fail this lookup, because a plain View accepts a view of any type.
      View vvView = ViewBindings.findChildViewById(rootView, id);
      if (vvView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ChooseMultipleAddressBinding((LinearLayout) rootView, cbSelectAddress, ivExpand,
          llDeliveryTankFuel, rvCylinderList, tvSelectFuel, vvView);
    }
    // The message carries the "package:id/entry" name of the first failed id, for example one
    // ending in ":id/vv_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
