/*
 * Binds the address_view layout, taking the root LinearLayout itself as llAddress and finding five
 * children by id beneath it. inflate always routes through bind, which either returns a binding
 * with every field set or throws NullPointerException naming the first id it failed to find.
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

public final class AddressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressChangeColor;

  @NonNull
  public final LinearLayout llAddressType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  /**
   * Kept as a plain View, so only View methods apply to it without a further cast.
   */
  @NonNull
  public final View vvView;

  private AddressViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressChangeColor, @NonNull LinearLayout llAddressType,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressType, @NonNull View vvView) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llAddressChangeColor = llAddressChangeColor;
    this.llAddressType = llAddressType;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.vvView = vvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast happens before any lookup, so a root of another class throws ClassCastException
      // before a missing child can be reported.
      LinearLayout llAddress = (LinearLayout) rootView;
      // If ll_address_change_color is found but ll_address_type is not, id holds
      // R.id.ll_address_type when the block ends and the message names that id.
      id = R.id.ll_address_change_color;
      LinearLayout llAddressChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (llAddressChangeColor == null) {
        break missingId;
      }

      id = R.id.ll_address_type;
      LinearLayout llAddressType = ViewBindings.findChildViewById(rootView, id);
      if (llAddressType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.vv_view;
      // Assigning to View accepts any view class under vv_view, so unlike the other lookups this
      // one can fail only by being absent.
      View vvView = ViewBindings.findChildViewById(rootView, id);
      if (vvView == null) {
        break missingId;
      }

      return new AddressViewBinding((LinearLayout) rootView, llAddress, llAddressChangeColor,
          llAddressType, tvAddress, tvAddressType, vvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
