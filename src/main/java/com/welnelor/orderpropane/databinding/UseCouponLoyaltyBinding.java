/*
 * Inflates or wraps the use_coupon_loyalty layout and holds a Space, two AppCompatButtons, an
 * AppCompatEditText and three AppCompatTextViews under a ConstraintLayout root. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bottomSpace is
 * checked like every other child, so removing it from the layout makes bind throw even though it
 * shows no content.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class UseCouponLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnRedeem;

  @NonNull
  public final AppCompatEditText etCashierCode;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvRedeemMessage;

  @NonNull
  public final AppCompatTextView tvUseCoupon;

  /**
   * Seven child views plus the root are all required non-null and assigned once, so the public
   * fields never change after construction.
   */
  private UseCouponLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnRedeem, @NonNull AppCompatEditText etCashierCode,
      @NonNull AppCompatTextView tvEnterCode, @NonNull AppCompatTextView tvRedeemMessage,
      @NonNull AppCompatTextView tvUseCoupon) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnCancel = btnCancel;
    this.btnRedeem = btnRedeem;
    this.etCashierCode = etCashierCode;
    this.tvEnterCode = tvEnterCode;
    this.tvRedeemMessage = tvRedeemMessage;
    this.tvUseCoupon = tvUseCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCouponLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation and before bind; the child lookups do not
   * depend on the attachment.
   */
  @NonNull
  public static UseCouponLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_coupon_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCouponLoyaltyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // bottomSpace is looked up first, so a layout that lacks it fails before any button or text
    // view is checked.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      AppCompatButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.et_cashier_code;
      AppCompatEditText etCashierCode = ViewBindings.findChildViewById(rootView, id);
      if (etCashierCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_code;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tv_redeem_message;
      AppCompatTextView tvRedeemMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemMessage == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      AppCompatTextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new UseCouponLoyaltyBinding((ConstraintLayout) rootView, bottomSpace, btnCancel,
          btnRedeem, etCashierCode, tvEnterCode, tvRedeemMessage, tvUseCoupon);
    }
    // The message carries the resource name of the single id that failed, not a list of every
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
