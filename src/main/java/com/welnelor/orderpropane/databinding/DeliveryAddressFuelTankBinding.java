/*
 * Connects the delivery_address_fuel_tank layout. bind treats the LinearLayout root as llAddress,
 * finds a nested LinearLayout and two TextViews by id beneath it, and stores all of them in a new
 * instance. Both inflate overloads lead to bind. Because llAddress is the root itself, it and
 * getRoot return the same view.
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

public final class DeliveryAddressFuelTankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTankFuelDelivery;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvDeliveryStreetAddress;

  private DeliveryAddressFuelTankBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llTankFuelDelivery,
      @NonNull TextView tvDeliveryAddress, @NonNull TextView tvDeliveryStreetAddress) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llTankFuelDelivery = llTankFuelDelivery;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvDeliveryStreetAddress = tvDeliveryStreetAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressFuelTankBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent to take layout parameters from and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressFuelTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done here, never by the inflater. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delivery_address_fuel_tank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressFuelTankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // llAddress is the root, cast without a lookup. A root of another type throws
      // ClassCastException here, before id has been assigned or any child has been checked.
      LinearLayout llAddress = (LinearLayout) rootView;

      // llTankFuelDelivery is a separate LinearLayout found beneath the root. If it is null, the
      // block breaks with id set to its resource.
      id = R.id.ll_tank_fuel_delivery;
      LinearLayout llTankFuelDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llTankFuelDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_address;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_street_address;
      TextView tvDeliveryStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStreetAddress == null) {
        break missingId;
      }

      return new DeliveryAddressFuelTankBinding((LinearLayout) rootView, llAddress,
          llTankFuelDelivery, tvDeliveryAddress, tvDeliveryStreetAddress);
    }
    // id holds whichever lookup failed first, so a layout missing both TextViews reports only
    // tv_delivery_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
