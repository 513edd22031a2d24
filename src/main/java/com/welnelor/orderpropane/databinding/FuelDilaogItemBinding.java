/*
 * Binds the views of the fuel_dilaog_item layout, a LinearLayout holding an address-type row, a
 * radio button and a RecyclerView. Both inflate overloads end in bind, which checks four child ids
 * in order and throws for the first one missing. llAddress is the root itself rather than a
 * looked-up child, so it is the same view getRoot returns.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FuelDilaogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for an id.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RecyclerView rvDeliveryFuel;

  @NonNull
  public final TextView tvAddressType;

  private FuelDilaogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressType, @NonNull RadioButton radio1,
      @NonNull RecyclerView rvDeliveryFuel, @NonNull TextView tvAddressType) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llAddressType = llAddressType;
    this.radio1 = radio1;
    this.rvDeliveryFuel = rvDeliveryFuel;
    this.tvAddressType = tvAddressType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelDilaogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelDilaogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fuel_dilaog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelDilaogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout llAddress = (LinearLayout) rootView;

      // Each id is stored before its lookup so that, on a null result, the break leaves it naming
      // the missing view; for example, a missing radio1 stops the search before rv_delivery_fuel.
      id = R.id.ll_address_type;
      LinearLayout llAddressType = ViewBindings.findChildViewById(rootView, id);
      if (llAddressType == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.rv_delivery_fuel;
      RecyclerView rvDeliveryFuel = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryFuel == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root fills both the rootView and llAddress
      // parameters.
      return new FuelDilaogItemBinding((LinearLayout) rootView, llAddress, llAddressType, radio1,
          rvDeliveryFuel, tvAddressType);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
