/*
 * Wraps the credit_card_payment layout, whose root is a RelativeLayout, and exposes a Button, four
 * TextInputEditText fields, an ImageView and a LinearLayout as typed fields. The inflate overloads
 * build the view tree and pass it to bind. bind resolves the seven ids in a fixed order and builds
 * the holder only if every one is found; otherwise it throws with the name of the first missing
 * id.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CreditCardPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final TextInputEditText creditCardBox;

  @NonNull
  public final TextInputEditText cvvBox;

  @NonNull
  public final ImageView ivCancelcardDetail;

  @NonNull
  public final LinearLayout llPaymentEditCard;

  @NonNull
  public final TextInputEditText mmBox;

  @NonNull
  public final TextInputEditText yyBox;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private CreditCardPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayment,
      @NonNull TextInputEditText creditCardBox, @NonNull TextInputEditText cvvBox,
      @NonNull ImageView ivCancelcardDetail, @NonNull LinearLayout llPaymentEditCard,
      @NonNull TextInputEditText mmBox, @NonNull TextInputEditText yyBox) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.creditCardBox = creditCardBox;
    this.cvvBox = cvvBox;
    this.ivCancelcardDetail = ivCancelcardDetail;
    this.llPaymentEditCard = llPaymentEditCard;
    this.mmBox = mmBox;
    this.yyBox = yyBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater never attaches the view, so the root stays detached until the
    // explicit addView below.
    View root = inflater.inflate(R.layout.credit_card_payment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw. For
    // instance, a layout lacking cvvBox stops at the third lookup with id equal to R.id.cvvBox,
    // and mmBox and yyBox are never checked.
    missingId: {
      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.creditCardBox;
      TextInputEditText creditCardBox = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBox == null) {
        break missingId;
      }

      id = R.id.cvvBox;
      TextInputEditText cvvBox = ViewBindings.findChildViewById(rootView, id);
      if (cvvBox == null) {
        break missingId;
      }

      id = R.id.iv_cancelcardDetail;
      ImageView ivCancelcardDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelcardDetail == null) {
        break missingId;
      }

      id = R.id.llPaymentEditCard;
      LinearLayout llPaymentEditCard = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentEditCard == null) {
        break missingId;
      }

      id = R.id.mmBox;
      TextInputEditText mmBox = ViewBindings.findChildViewById(rootView, id);
      if (mmBox == null) {
        break missingId;
      }

      id = R.id.yyBox;
      TextInputEditText yyBox = ViewBindings.findChildViewById(rootView, id);
      if (yyBox == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the root is cast here.
      return new CreditCardPaymentBinding((RelativeLayout) rootView, btnPayment, creditCardBox,
          cvvBox, ivCancelcardDetail, llPaymentEditCard, mmBox, yyBox);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
