/*
 * Binds the credit_payment_message_frag layout, a ConstraintLayout root holding one
 * AppCompatButton and one AppCompatTextView, and exposes both as fields. inflate builds the tree
 * and hands it to bind. bind builds the holder only when both ids are present.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class CreditPaymentMessageFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPaymentMsg;

  @NonNull
  public final AppCompatTextView tvPaymentMsg;

  private CreditPaymentMessageFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPaymentMsg, @NonNull AppCompatTextView tvPaymentMsg) {
    this.rootView = rootView;
    this.btnPaymentMsg = btnPaymentMsg;
    this.tvPaymentMsg = tvPaymentMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditPaymentMessageFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditPaymentMessageFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the layout params; adding the view to it happens in the next
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_payment_message_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditPaymentMessageFragBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If btn_payment_msg is missing, the break happens with id still equal to R.id.btn_payment_msg
    // and tv_payment_msg is never searched; otherwise id moves on to R.id.tv_payment_msg.
    missingId: {
      id = R.id.btn_payment_msg;
      AppCompatButton btnPaymentMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMsg == null) {
        break missingId;
      }

      id = R.id.tv_payment_msg;
      AppCompatTextView tvPaymentMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new CreditPaymentMessageFragBinding((ConstraintLayout) rootView, btnPaymentMsg,
          tvPaymentMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its resource name, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
