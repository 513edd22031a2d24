/*
 * Binds the cylinder_tank_item layout, a LinearLayout root holding a CheckBox, a CustomGridView,
 * an ImageView, a TextView and a plain View, and exposes each as a field. Both inflate overloads
 * end in bind. bind resolves the five ids in order and builds the holder only if none is missing;
 * otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.Utils.CustomGridView;
import com.welnelor.orderpropane.R;

public final class CylinderTankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAddress;

  /**
   * The lookup result is assigned to CustomGridView, so the view at gd_cylinder_list must be of
   * that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final CustomGridView gdCylinderList;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView tvSelectFuel;

  /**
   * Found under vv_view and typed only as View.
   */
  @NonNull
  public final View vvView;

  private CylinderTankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectAddress, @NonNull CustomGridView gdCylinderList,
      @NonNull ImageView ivExpand, @NonNull TextView tvSelectFuel, @NonNull View vvView) {
    this.rootView = rootView;
    this.cbSelectAddress = cbSelectAddress;
    this.gdCylinderList = gdCylinderList;
    this.ivExpand = ivExpand;
    this.tvSelectFuel = tvSelectFuel;
    this.vvView = vvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CylinderTankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CylinderTankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated LinearLayout; when attachToParent is true, addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cylinder_tank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CylinderTankItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If cb_select_address and gd_cylinder_list resolve but iv_expand does not, the break leaves
    // id as R.id.iv_expand. tv_select_fuel and vv_view then go unchecked.
    missingId: {
      id = R.id.cb_select_address;
      CheckBox cbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAddress == null) {
        break missingId;
      }

      id = R.id.gd_cylinder_list;
      CustomGridView gdCylinderList = ViewBindings.findChildViewById(rootView, id);
      if (gdCylinderList == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.tv_select_fuel;
      TextView tvSelectFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFuel == null) {
        break missingId;
      }

      id = R.id.vv_view;
      View vvView = ViewBindings.findChildViewById(rootView, id);
      if (vvView == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CylinderTankItemBinding((LinearLayout) rootView, cbSelectAddress, gdCylinderList,
          ivExpand, tvSelectFuel, vvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
