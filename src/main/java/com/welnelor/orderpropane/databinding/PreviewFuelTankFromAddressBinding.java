/*
 * Holds direct references to the views of the preview_fuel_tank_from_address layout, so callers
 * need no repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also take a tree inflated elsewhere; it looks up eleven child views by id and passes
 * them, with the root, to the private constructor. An instance exists only when every lookup has
 * succeeded, so each public field is non-null for the object's whole life, and all fields are
 * final and set once.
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

public final class PreviewFuelTankFromAddressBinding implements ViewBinding {
  /**
   * Top element of the layout and the value getRoot returns; bind gets it by casting the view it
   * is given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCylinderPreview;

  @NonNull
  public final LinearLayout llFuelPreview;

  @NonNull
  public final LinearLayout llMainFuelHeader;

  @NonNull
  public final LinearLayout llPreviewTankFuel;

  @NonNull
  public final TextView tvActualGallon;

  @NonNull
  public final TextView tvCostGauge;

  @NonNull
  public final TextView tvGal;

  @NonNull
  public final TextView tvGalDelivered;

  @NonNull
  public final TextView tvHeaderPrice;

  @NonNull
  public final TextView tvPpg;

  @NonNull
  public final TextView tvTankOwnedHeader;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check there.
   */
  private PreviewFuelTankFromAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCylinderPreview, @NonNull LinearLayout llFuelPreview,
      @NonNull LinearLayout llMainFuelHeader, @NonNull LinearLayout llPreviewTankFuel,
      @NonNull TextView tvActualGallon, @NonNull TextView tvCostGauge, @NonNull TextView tvGal,
      @NonNull TextView tvGalDelivered, @NonNull TextView tvHeaderPrice, @NonNull TextView tvPpg,
      @NonNull TextView tvTankOwnedHeader) {
    this.rootView = rootView;
    this.llCylinderPreview = llCylinderPreview;
    this.llFuelPreview = llFuelPreview;
    this.llMainFuelHeader = llMainFuelHeader;
    this.llPreviewTankFuel = llPreviewTankFuel;
    this.tvActualGallon = tvActualGallon;
    this.tvCostGauge = tvCostGauge;
    this.tvGal = tvGal;
    this.tvGalDelivered = tvGalDelivered;
    this.tvHeaderPrice = tvHeaderPrice;
    this.tvPpg = tvPpg;
    this.tvTankOwnedHeader = tvTankOwnedHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewFuelTankFromAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewFuelTankFromAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // it; attaching, when requested, happens separately below. With attachToParent true the parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.preview_fuel_tank_from_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewFuelTankFromAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first missing id ends the block, so only that one is
    // reported. For example, if ll_cylinder_preview is found but ll_fuel_preview is not, id still
    // holds R.id.ll_fuel_preview when the break lands below.
    missingId: {
      id = R.id.ll_cylinder_preview;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null instead of throwing when nothing matches.
      LinearLayout llCylinderPreview = ViewBindings.findChildViewById(rootView, id);
      if (llCylinderPreview == null) {
        break missingId;
      }

      id = R.id.ll_fuel_preview;
      LinearLayout llFuelPreview = ViewBindings.findChildViewById(rootView, id);
      if (llFuelPreview == null) {
        break missingId;
      }

      id = R.id.ll_main_fuel_header;
      LinearLayout llMainFuelHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMainFuelHeader == null) {
        break missingId;
      }

      id = R.id.ll_preview_tank_fuel;
      LinearLayout llPreviewTankFuel = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewTankFuel == null) {
        break missingId;
      }

      id = R.id.tvActualGallon;
      TextView tvActualGallon = ViewBindings.findChildViewById(rootView, id);
      if (tvActualGallon == null) {
        break missingId;
      }

      id = R.id.tv_cost_gauge;
      TextView tvCostGauge = ViewBindings.findChildViewById(rootView, id);
      if (tvCostGauge == null) {
        break missingId;
      }

      id = R.id.tv_gal;
      TextView tvGal = ViewBindings.findChildViewById(rootView, id);
      if (tvGal == null) {
        break missingId;
      }

      id = R.id.tv_gal_delivered;
      TextView tvGalDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvGalDelivered == null) {
        break missingId;
      }

      id = R.id.tv_header_price;
      TextView tvHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderPrice == null) {
        break missingId;
      }

      id = R.id.tv_ppg;
      TextView tvPpg = ViewBindings.findChildViewById(rootView, id);
      if (tvPpg == null) {
        break missingId;
      }

      id = R.id.tv_tank_owned_header;
      TextView tvTankOwnedHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTankOwnedHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child id was found.
      return new PreviewFuelTankFromAddressBinding((LinearLayout) rootView, llCylinderPreview,
          llFuelPreview, llMainFuelHeader, llPreviewTankFuel, tvActualGallon, tvCostGauge, tvGal,
          tvGalDelivered, tvHeaderPrice, tvPpg, tvTankOwnedHeader);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
