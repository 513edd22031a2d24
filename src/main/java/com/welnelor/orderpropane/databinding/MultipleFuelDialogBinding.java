/*
 * Binds the multiple_fuel_dialog layout, rooted in a RelativeLayout, to eleven typed fields: three
 * AppCompatButtons, an ImageView, a LinearLayout, a RecyclerView and five TextViews. The inflate
 * overloads build the tree and call bind. bind searches for every child id in a fixed sequence. If
 * all are present it constructs the binding; the first absent one ends the search with an
 * exception naming it. The fields are final and set once, so an instance is tied to a single
 * inflated tree.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * The constructor is private and called only from bind after all checks, so every public field is
 * non-null in any instance.
 */
public final class MultipleFuelDialogBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the inflated layout, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAddress;

  @NonNull
  public final AppCompatButton btnNewAddress;

  @NonNull
  public final AppCompatButton btnSelectAddress;

  @NonNull
  public final ImageView ivCancelAddress;

  /**
   * Unlike the root, this LinearLayout is found by the ll_main id, so it is a separate view below
   * rootView.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvDeliveryAddress;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvCustOfferDescription;

  @NonNull
  public final TextView tvMultiFuel;

  @NonNull
  public final TextView tvNoFuel;

  @NonNull
  public final TextView tvSelectFuel;

  /**
   * Plain assignment of already-verified references; no lookup or validation happens here.
   */
  private MultipleFuelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddAddress, @NonNull AppCompatButton btnNewAddress,
      @NonNull AppCompatButton btnSelectAddress, @NonNull ImageView ivCancelAddress,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rvDeliveryAddress,
      @NonNull TextView tvAddNewAddress, @NonNull TextView tvCustOfferDescription,
      @NonNull TextView tvMultiFuel, @NonNull TextView tvNoFuel, @NonNull TextView tvSelectFuel) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnNewAddress = btnNewAddress;
    this.btnSelectAddress = btnSelectAddress;
    this.ivCancelAddress = ivCancelAddress;
    this.llMain = llMain;
    this.rvDeliveryAddress = rvDeliveryAddress;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvCustOfferDescription = tvCustOfferDescription;
    this.tvMultiFuel = tvMultiFuel;
    this.tvNoFuel = tvNoFuel;
    this.tvSelectFuel = tvSelectFuel;
  }

  /**
   * Returns RelativeLayout rather than View, so callers need no cast for RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleFuelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until the caller
    // adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleFuelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this dialog's RelativeLayout comes back for bind, not the parent;
    // the parent only yields LayoutParams.
    View root = inflater.inflate(R.layout.multiple_fuel_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleFuelDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides the reported id; with btn_add_address and tv_select_fuel both
      // missing, the message names btn_add_address.
      id = R.id.btn_add_address;
      // All three buttons are cast on assignment to AppCompatButton, so the views at these ids
      // must be that class or a subclass, or ClassCastException is thrown.
      AppCompatButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_new_address;
      AppCompatButton btnNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAddress == null) {
        break missingId;
      }

      id = R.id.btn_select_address;
      AppCompatButton btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_cancelAddress;
      ImageView ivCancelAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAddress == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_delivery_address;
      RecyclerView rvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_add_new_address;
      TextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_cust_offer_description;
      TextView tvCustOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCustOfferDescription == null) {
        break missingId;
      }

      id = R.id.tv_multi_fuel;
      TextView tvMultiFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiFuel == null) {
        break missingId;
      }

      id = R.id.tv_no_fuel;
      TextView tvNoFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFuel == null) {
        break missingId;
      }

      id = R.id.tv_select_fuel;
      TextView tvSelectFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFuel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all eleven lookups succeed, so a wrong root type gives
      // ClassCastException rather than the missing-view exception.
      return new MultipleFuelDialogBinding((RelativeLayout) rootView, btnAddAddress, btnNewAddress,
          btnSelectAddress, ivCancelAddress, llMain, rvDeliveryAddress, tvAddNewAddress,
          tvCustOfferDescription, tvMultiFuel, tvNoFuel, tvSelectFuel);
    }
    // Maps the failing id to its full package:type/entry name; an id unknown to these resources
    // would throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
