/*
 * Gives typed access to the seven children of the multiple_address_dialog layout, whose root is a
 * RelativeLayout: three buttons, an image view, a RecyclerView and two text views. Both inflate
 * methods inflate the layout and hand the root to bind. bind looks up every child by id and
 * constructs the binding only when none is absent; otherwise it raises a NullPointerException
 * naming the resource.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class MultipleAddressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnNewAddress;

  /**
   * Declared as AppCompatButton while the other two buttons are plain Button. The generic
   * findChildViewById result is cast on assignment, so the view at this id must be an
   * AppCompatButton or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnSelectAddress;

  @NonNull
  public final ImageView ivCancelAddress;

  @NonNull
  public final RecyclerView rvDeliveryAddress;

  @NonNull
  public final TextView tvCustOfferDescription;

  @NonNull
  public final TextView tvNoAddress;

  private MultipleAddressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddAddress, @NonNull Button btnNewAddress,
      @NonNull AppCompatButton btnSelectAddress, @NonNull ImageView ivCancelAddress,
      @NonNull RecyclerView rvDeliveryAddress, @NonNull TextView tvCustOfferDescription,
      @NonNull TextView tvNoAddress) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnNewAddress = btnNewAddress;
    this.btnSelectAddress = btnSelectAddress;
    this.ivCancelAddress = ivCancelAddress;
    this.rvDeliveryAddress = rvDeliveryAddress;
    this.tvCustOfferDescription = tvCustOfferDescription;
    this.tvNoAddress = tvNoAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this dialog's RelativeLayout, which bind casts;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.multiple_address_dialog, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleAddressDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and the first failure wins; with btn_new_address and
      // tv_no_Address both absent, the message names btn_new_address.
      id = R.id.btn_add_address;
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_new_address;
      Button btnNewAddress = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rv_delivery_Address;
      RecyclerView rvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_cust_offer_description;
      TextView tvCustOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCustOfferDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_Address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every child is found, so a root of another type yields
      // ClassCastException rather than the missing-view exception.
      return new MultipleAddressDialogBinding((RelativeLayout) rootView, btnAddAddress,
          btnNewAddress, btnSelectAddress, ivCancelAddress, rvDeliveryAddress,
          tvCustOfferDescription, tvNoAddress);
    }
    // Turns the failing id into its full resource name for the message; an id unknown to these
    // resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
