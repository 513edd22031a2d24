/*
 * Inflates or wraps the success_dialog layout and keeps typed references to its four
 * AppCompatButtons, one LinearLayoutCompat and two TextViews. Both inflate overloads hand the new
 * view tree to bind, which looks up each child by id in a fixed order and either builds the object
 * or throws naming the first view it could not find. The constructor is private and only bind
 * calls it, so an instance exists only when all seven children were found under a LinearLayout
 * root.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class SuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddMore;

  @NonNull
  public final AppCompatButton btnBusinessHour;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final LinearLayoutCompat llProceedBusiness;

  @NonNull
  public final TextView tvCallOffice;

  @NonNull
  public final TextView tvMmessage;

  private SuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddMore,
      @NonNull AppCompatButton btnBusinessHour, @NonNull AppCompatButton btnExit,
      @NonNull AppCompatButton btnProceed, @NonNull LinearLayoutCompat llProceedBusiness,
      @NonNull TextView tvCallOffice, @NonNull TextView tvMmessage) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnBusinessHour = btnBusinessHour;
    this.btnExit = btnExit;
    this.btnProceed = btnProceed;
    this.llProceedBusiness = llProceedBusiness;
    this.tvCallOffice = tvCallOffice;
    this.tvMmessage = tvMmessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the optional addView below does the attaching, and bind runs in either case.
    View root = inflater.inflate(R.layout.success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The lookups follow field order. If btnAddMore and btnBusinessHour exist but btnExit does
    // not, id still holds R.id.btnExit when the block is left, so the exception names that view
    // and the remaining four are never looked up.
    missingId: {
      id = R.id.btnAddMore;
      AppCompatButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_business_hour;
      AppCompatButton btnBusinessHour = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessHour == null) {
        break missingId;
      }

      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ll_proceed_business;
      LinearLayoutCompat llProceedBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llProceedBusiness == null) {
        break missingId;
      }

      id = R.id.tv_call_office;
      TextView tvCallOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOffice == null) {
        break missingId;
      }

      id = R.id.tv_mmessage;
      TextView tvMmessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMmessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new SuccessDialogBinding((LinearLayout) rootView, btnAddMore, btnBusinessHour, btnExit,
          btnProceed, llProceedBusiness, tvCallOffice, tvMmessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
