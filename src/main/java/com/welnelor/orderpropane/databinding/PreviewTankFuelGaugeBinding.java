/*
 * Binds the preview_tank_fuel_gauge layout. inflate builds the tree from that layout, and bind
 * collects seven text views from below its LinearLayout root into a new instance. The first child
 * id that cannot be found stops binding with a NullPointerException naming that id, so any
 * instance that exists has every field set.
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

public final class PreviewTankFuelGaugeBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not one found by id, and getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvFuelName;

  @NonNull
  public final TextView tvTankGallonDelivered;

  @NonNull
  public final TextView tvTankGauage;

  @NonNull
  public final TextView tvTankOwned;

  @NonNull
  public final TextView tvTankSize;

  @NonNull
  public final TextView tvValuePpg;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private PreviewTankFuelGaugeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCost,
      @NonNull TextView tvFuelName, @NonNull TextView tvTankGallonDelivered,
      @NonNull TextView tvTankGauage, @NonNull TextView tvTankOwned, @NonNull TextView tvTankSize,
      @NonNull TextView tvValuePpg) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvFuelName = tvFuelName;
    this.tvTankGallonDelivered = tvTankGallonDelivered;
    this.tvTankGauage = tvTankGauage;
    this.tvTankOwned = tvTankOwned;
    this.tvTankSize = tvTankSize;
    this.tvValuePpg = tvValuePpg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTankFuelGaugeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTankFuelGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from adding the root; the flag below decides that instead,
    // and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.preview_tank_fuel_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTankFuelGaugeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Checks run from tv_cost down to tv_value_ppg. If both tv_cost and tv_tank_size were absent,
    // only tv_cost would appear in the message, because its break comes first.
    missingId: {
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_fuelName;
      TextView tvFuelName = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelName == null) {
        break missingId;
      }

      id = R.id.tv_tank_gallon_delivered;
      TextView tvTankGallonDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvTankGallonDelivered == null) {
        break missingId;
      }

      id = R.id.tv_tank_gauage;
      TextView tvTankGauage = ViewBindings.findChildViewById(rootView, id);
      if (tvTankGauage == null) {
        break missingId;
      }

      id = R.id.tv_tank_owned;
      TextView tvTankOwned = ViewBindings.findChildViewById(rootView, id);
      if (tvTankOwned == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      id = R.id.tv_value_ppg;
      TextView tvValuePpg = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePpg == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; any other view
      // type fails here with ClassCastException.
      return new PreviewTankFuelGaugeBinding((LinearLayout) rootView, tvCost, tvFuelName,
          tvTankGallonDelivered, tvTankGauage, tvTankOwned, tvTankSize, tvValuePpg);
    }
    // Each step assigns id just before its search, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
