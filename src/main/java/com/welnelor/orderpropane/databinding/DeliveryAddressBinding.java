/*
 * Connects the delivery_address layout. bind finds an ImageView and two TextViews beneath a
 * LinearLayout root, reuses the root itself as llCheckBoxAddress, and wraps them all in an
 * instance. Both inflate overloads end in bind. llCheckBoxAddress and getRoot refer to one object,
 * so a change made through either field affects the same view.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbAddress;

  @NonNull
  public final LinearLayout llCheckBoxAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubaccount;

  private DeliveryAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbAddress,
      @NonNull LinearLayout llCheckBoxAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvSubaccount) {
    this.rootView = rootView;
    this.cbAddress = cbAddress;
    this.llCheckBoxAddress = llCheckBoxAddress;
    this.tvAddress = tvAddress;
    this.tvSubaccount = tvSubaccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lends layout parameters, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cb_address;
      ImageView cbAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbAddress == null) {
        break missingId;
      }

      // There is no lookup here: the root is taken as llCheckBoxAddress. findChildViewById
      // searches only beneath the root, so it could not match the root itself. Nothing can fail at
      // this step, so id keeps the cb_address value.
      LinearLayout llCheckBoxAddress = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_subaccount;
      TextView tvSubaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubaccount == null) {
        break missingId;
      }

      return new DeliveryAddressBinding((LinearLayout) rootView, cbAddress, llCheckBoxAddress,
          tvAddress, tvSubaccount);
    }
    // This point is reached only through a break. id then names the first absent view, for example
    // tv_subaccount when cb_address and tv_address were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
