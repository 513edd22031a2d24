/*
 * Binds the address_dilaog_item layout, whose root LinearLayout is exposed twice, as the private
 * root and as the public field llAddress1, while bind looks up eight child views by id. Both
 * inflate paths end in bind, which either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find. This class wires no listeners or
 * state; callers work on the fields, radio1 included, directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class AddressDilaogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the id ll_address, a different view from llAddress1 despite the similar
   * names.
   */
  @NonNull
  public final LinearLayout llAddress;

  /**
   * Same object as rootView, since bind passes the cast root for both, so changing this field's
   * params or visibility changes the whole item.
   */
  @NonNull
  public final LinearLayout llAddress1;

  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final LinearLayout llFuelType;

  @NonNull
  public final LinearLayout llTankSize;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvTankSize;

  /**
   * llAddress and llAddress1 are adjacent LinearLayout parameters, so swapping them in the call
   * from bind would compile and exchange the child with the root.
   */
  private AddressDilaogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddress1, @NonNull LinearLayout llAddressType,
      @NonNull LinearLayout llFuelType, @NonNull LinearLayout llTankSize,
      @NonNull RadioButton radio1, @NonNull TextView tvAddressType, @NonNull TextView tvFuelType,
      @NonNull TextView tvTankSize) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llAddress1 = llAddress1;
    this.llAddressType = llAddressType;
    this.llFuelType = llFuelType;
    this.llTankSize = llTankSize;
    this.radio1 = radio1;
    this.tvAddressType = tvAddressType;
    this.tvFuelType = tvFuelType;
    this.tvTankSize = tvTankSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDilaogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDilaogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_dilaog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDilaogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast and kept instead of looked up, because this view is the root itself; the
      // cast runs first, so a root that is not a LinearLayout throws ClassCastException before any
      // id is checked.
      LinearLayout llAddress1 = (LinearLayout) rootView;
      // Example: if ll_address is absent, the block ends at once with id equal to R.id.ll_address
      // and none of the later seven lookups run.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_type;
      LinearLayout llAddressType = ViewBindings.findChildViewById(rootView, id);
      if (llAddressType == null) {
        break missingId;
      }

      id = R.id.ll_fuel_type;
      LinearLayout llFuelType = ViewBindings.findChildViewById(rootView, id);
      if (llFuelType == null) {
        break missingId;
      }

      id = R.id.ll_tank_size;
      LinearLayout llTankSize = ViewBindings.findChildViewById(rootView, id);
      if (llTankSize == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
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

      // With all eight ids present, llAddress is the ll_address child and llAddress1 is the same
      // view as the root passed first.
      return new AddressDilaogItemBinding((LinearLayout) rootView, llAddress, llAddress1,
          llAddressType, llFuelType, llTankSize, radio1, tvAddressType, tvFuelType, tvTankSize);
    }
    // The id still holds the last lookup's value, so getResourceName yields the name of the first
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
