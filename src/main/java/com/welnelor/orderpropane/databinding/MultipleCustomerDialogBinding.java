/*
 * Binds the multiple_customer_dialog layout, a ConstraintLayout root, to five typed fields: an
 * AppCompatButton, an AppCompatImageView, a LinearLayoutCompat, a RecyclerView and an
 * AppCompatTextView. Each inflate overload builds the tree and delegates to bind. bind resolves
 * each child id in turn and builds the binding only when all five are found.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Instances come only from bind through the private constructor, so no field can be null once a
 * binding exists.
 */
public final class MultipleCustomerDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSelectCust;

  @NonNull
  public final AppCompatImageView ivCancelAddress;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final RecyclerView rvDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvSelectCust;

  private MultipleCustomerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSelectCust, @NonNull AppCompatImageView ivCancelAddress,
      @NonNull LinearLayoutCompat llMain, @NonNull RecyclerView rvDeliveryAddress,
      @NonNull AppCompatTextView tvSelectCust) {
    this.rootView = rootView;
    this.btnSelectCust = btnSelectCust;
    this.ivCancelAddress = ivCancelAddress;
    this.llMain = llMain;
    this.rvDeliveryAddress = rvDeliveryAddress;
    this.tvSelectCust = tvSelectCust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent-derived LayoutParams until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the layout's own ConstraintLayout root is returned, which
    // bind uses for both the child search and its cast.
    View root = inflater.inflate(R.layout.multiple_customer_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCustomerDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order fixes which id is reported when several are absent; with iv_cancelAddress and
      // tv_select_cust both missing, the message names iv_cancelAddress.
      id = R.id.btn_select_cust;
      AppCompatButton btnSelectCust = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCust == null) {
        break missingId;
      }

      // Each result is cast on assignment to an AppCompat type, so the layout must supply those
      // classes or subclasses at these ids, or ClassCastException is thrown.
      id = R.id.iv_cancelAddress;
      AppCompatImageView ivCancelAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelAddress == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_delivery_address;
      RecyclerView rvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_cust;
      AppCompatTextView tvSelectCust = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCust == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type throws
      // ClassCastException here, not the missing-view exception.
      return new MultipleCustomerDialogBinding((ConstraintLayout) rootView, btnSelectCust,
          ivCancelAddress, llMain, rvDeliveryAddress, tvSelectCust);
    }
    // The full resource name is used in the message; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
