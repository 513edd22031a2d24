/*
 * Binds the coupon_dialog layout, rooted in a RelativeLayout, to a button, an image view, a
 * RecyclerView and two TextViews. inflate creates the view tree and hands its root to bind. bind
 * resolves each of the five children by id and only then calls the private constructor. A missing
 * child stops binding with a NullPointerException naming its resource, so the recycler list and
 * the tvNoCoupon text must both exist in the layout even if only one is shown at a time.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCoupon;

  @NonNull
  public final ImageView ivSignupCancel;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView textDialog;

  @NonNull
  public final TextView tvNoCoupon;

  /**
   * Private, so instances exist only through bind, after each argument has been checked for null.
   */
  private CouponDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnCoupon,
      @NonNull ImageView ivSignupCancel, @NonNull RecyclerView rvCouponList,
      @NonNull TextView textDialog, @NonNull TextView tvNoCoupon) {
    this.rootView = rootView;
    this.btnCoupon = btnCoupon;
    this.ivSignupCancel = ivSignupCancel;
    this.rvCouponList = rvCouponList;
    this.textDialog = textDialog;
    this.tvNoCoupon = tvNoCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and parent, if any, only shapes the layout
    // parameters.
    View root = inflater.inflate(R.layout.coupon_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run top to bottom. If rv_coupon_list and text_dialog are both absent, the scan
      // stops with id equal to R.id.rv_coupon_list, and text_dialog is never checked.
      id = R.id.btn_coupon;
      AppCompatButton btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.iv_signup_cancel;
      ImageView ivSignupCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSignupCancel == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.tv_no_coupon;
      TextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupon == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new CouponDialogBinding((RelativeLayout) rootView, btnCoupon, ivSignupCancel,
          rvCouponList, textDialog, tvNoCoupon);
    }
    // The resource name replaces the bare integer id so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
