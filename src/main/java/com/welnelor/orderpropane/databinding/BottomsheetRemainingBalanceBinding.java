/*
 * Binds the bottomsheet_remaining_balance layout: two buttons, a payment RadioGroup with four
 * RadioButtons, an edit field and two text views. inflate builds the tree and delegates to bind,
 * which finds each child by id and then calls the private constructor. The root is not looked up
 * by id; it fills both rootView and clRemainingBottomSheet, so those two fields refer to the same
 * view.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class BottomsheetRemainingBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnProceed;

  /**
   * Same object as rootView, not a separate child; changes through either reference affect the one
   * root layout.
   */
  @NonNull
  public final ConstraintLayout clRemainingBottomSheet;

  @NonNull
  public final AppCompatEditText etPleaseDetail;

  @NonNull
  public final RadioButton rbBilled;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RadioButton rbCreditCard;

  /**
   * Holds the four RadioButton fields as views found by id; the binding itself does not track
   * which one is checked.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final AppCompatTextView tvPleaseDetail;

  @NonNull
  public final AppCompatTextView tvRemainingBalance;

  /**
   * Reached only from bind after every lookup has produced a non-null view.
   */
  private BottomsheetRemainingBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnProceed,
      @NonNull ConstraintLayout clRemainingBottomSheet, @NonNull AppCompatEditText etPleaseDetail,
      @NonNull RadioButton rbBilled, @NonNull RadioButton rbCash, @NonNull RadioButton rbCheck,
      @NonNull RadioButton rbCreditCard, @NonNull RadioGroup rgPay,
      @NonNull AppCompatTextView tvPleaseDetail, @NonNull AppCompatTextView tvRemainingBalance) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.clRemainingBottomSheet = clRemainingBottomSheet;
    this.etPleaseDetail = etPleaseDetail;
    this.rbBilled = rbBilled;
    this.rbCash = rbCash;
    this.rbCheck = rbCheck;
    this.rbCreditCard = rbCreditCard;
    this.rgPay = rgPay;
    this.tvPleaseDetail = tvPleaseDetail;
    this.tvRemainingBalance = tvRemainingBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRemainingBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRemainingBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root; attaching is done
    // by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_remaining_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRemainingBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The order here decides which id is reported when more than one view is missing.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException here, even if later ids are also missing.
      ConstraintLayout clRemainingBottomSheet = (ConstraintLayout) rootView;

      id = R.id.et_please_detail;
      AppCompatEditText etPleaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (etPleaseDetail == null) {
        break missingId;
      }

      id = R.id.rb_billed;
      RadioButton rbBilled = ViewBindings.findChildViewById(rootView, id);
      if (rbBilled == null) {
        break missingId;
      }

      id = R.id.rb_cash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rb_check;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.rb_credit_card;
      RadioButton rbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_please_detail;
      AppCompatTextView tvPleaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseDetail == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      AppCompatTextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object already stored in
      // clRemainingBottomSheet.
      return new BottomsheetRemainingBalanceBinding((ConstraintLayout) rootView, btnCancel,
          btnProceed, clRemainingBottomSheet, etPleaseDetail, rbBilled, rbCash, rbCheck,
          rbCreditCard, rgPay, tvPleaseDetail, tvRemainingBalance);
    }
    // Reached only through a break, at which point id holds the first failed lookup; it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
