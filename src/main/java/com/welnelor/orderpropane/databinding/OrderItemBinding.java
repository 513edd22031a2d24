/*
 * Wraps the order_item layout, an order row with buttons, status panels, a notes area and many
 * text fields, as one object of typed references. The inflate overloads create the tree and call
 * bind. bind walks twenty-two id lookups in a fixed order and throws at the first one that is
 * missing. The root is also exposed as llHistoryMain. One lookup, status_process, is wrapped in
 * its own StatusProocessingBinding, so the views of that panel are reached through the nested
 * binding instead of through fields here.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.button.MaterialButton;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgainOrder;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final MaterialButton btnSeeInvoice;

  @NonNull
  public final ImageView ivCopyOrderId;

  @NonNull
  public final ImageView ivShowNotes;

  @NonNull
  public final LinearLayout llFuelFromAddressListOrder;

  @NonNull
  public final LinearLayout llHistoryMain;

  @NonNull
  public final LinearLayout llJobStatus;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llPayemntStatus;

  @NonNull
  public final LinearLayout llRemainingBalance;

  @NonNull
  public final LinearLayout llShowNotes;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final StatusProocessingBinding statusProcess;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFuelAssistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvStatusDate;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAgainOrder,
      @NonNull AppCompatButton btnPay, @NonNull MaterialButton btnSeeInvoice,
      @NonNull ImageView ivCopyOrderId, @NonNull ImageView ivShowNotes,
      @NonNull LinearLayout llFuelFromAddressListOrder, @NonNull LinearLayout llHistoryMain,
      @NonNull LinearLayout llJobStatus, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llPayemntStatus, @NonNull LinearLayout llRemainingBalance,
      @NonNull LinearLayout llShowNotes, @NonNull LinearLayout messageLayout,
      @NonNull StatusProocessingBinding statusProcess, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvFuelAssistance, @NonNull TextView tvMessage, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderNote, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPaymentType, @NonNull TextView tvRemainingBalance,
      @NonNull TextView tvStatusDate) {
    this.rootView = rootView;
    this.btnAgainOrder = btnAgainOrder;
    this.btnPay = btnPay;
    this.btnSeeInvoice = btnSeeInvoice;
    this.ivCopyOrderId = ivCopyOrderId;
    this.ivShowNotes = ivShowNotes;
    this.llFuelFromAddressListOrder = llFuelFromAddressListOrder;
    this.llHistoryMain = llHistoryMain;
    this.llJobStatus = llJobStatus;
    this.llNotes = llNotes;
    this.llPayemntStatus = llPayemntStatus;
    this.llRemainingBalance = llRemainingBalance;
    this.llShowNotes = llShowNotes;
    this.messageLayout = messageLayout;
    this.statusProcess = statusProcess;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFuelAssistance = tvFuelAssistance;
    this.tvMessage = tvMessage;
    this.tvOrderId = tvOrderId;
    this.tvOrderNote = tvOrderNote;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPaymentType = tvPaymentType;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvStatusDate = tvStatusDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row's layout parameters are not fitted to any list or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout parameters here; adding the view happens below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so views later in the sequence
      // are never searched once one is absent.
      id = R.id.btn_again_order;
      MaterialButton btnAgainOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainOrder == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      // btnPay is typed AppCompatButton, unlike the two MaterialButton fields; because the lookup
      // is generic, the assignment throws ClassCastException if the view under btn_pay is of
      // another type.
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_see_invoice;
      MaterialButton btnSeeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeInvoice == null) {
        break missingId;
      }

      id = R.id.iv_copy_orderId;
      ImageView ivCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderId == null) {
        break missingId;
      }

      id = R.id.iv_show_notes;
      ImageView ivShowNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivShowNotes == null) {
        break missingId;
      }

      id = R.id.ll_fuel_from_address_list_order;
      LinearLayout llFuelFromAddressListOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFuelFromAddressListOrder == null) {
        break missingId;
      }

      // The root is used directly instead of a lookup; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llHistoryMain = (LinearLayout) rootView;

      id = R.id.ll_job_status;
      LinearLayout llJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (llJobStatus == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_payemnt_status;
      LinearLayout llPayemntStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPayemntStatus == null) {
        break missingId;
      }

      id = R.id.ll_remaining_balance;
      LinearLayout llRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (llRemainingBalance == null) {
        break missingId;
      }

      id = R.id.ll_show_notes;
      LinearLayout llShowNotes = ViewBindings.findChildViewById(rootView, id);
      if (llShowNotes == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.status_process;
      // Only the included view's presence is checked here, so it is held as a plain View; its
      // children are resolved by the nested bind on the next step.
      View statusProcess = ViewBindings.findChildViewById(rootView, id);
      if (statusProcess == null) {
        break missingId;
      }
      // Runs before the remaining text views are checked, so whatever
      // StatusProocessingBinding.bind does with this subtree happens even if tv_created_at or a
      // later view turns out to be missing.
      StatusProocessingBinding binding_statusProcess = StatusProocessingBinding.bind(statusProcess);

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_fuel_assistance;
      TextView tvFuelAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAssistance == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_note;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tv_payment_status;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_remaining_balance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView, so rootView and llHistoryMain end up as the
      // same LinearLayout.
      return new OrderItemBinding((LinearLayout) rootView, btnAgainOrder, btnPay, btnSeeInvoice,
          ivCopyOrderId, ivShowNotes, llFuelFromAddressListOrder, llHistoryMain, llJobStatus,
          llNotes, llPayemntStatus, llRemainingBalance, llShowNotes, messageLayout,
          binding_statusProcess, tvCreatedAt, tvFuelAssistance, tvMessage, tvOrderId, tvOrderNote,
          tvPaymentStatus, tvPaymentType, tvRemainingBalance, tvStatusDate);
    }
    // id still names the lookup that failed: with every view up to message_layout present but
    // status_process absent, the message carries status_process's full resource name, and no tv_*
    // view has been searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
