/*
 * Wraps the payment_use_dialog layout, whose root is a RelativeLayout, into typed references to
 * its button, three grouping layouts and six text views. The inflate overloads build the tree and
 * pass it to bind. bind checks ten child ids in a fixed order, throws on the first one missing,
 * and only then casts the root.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class PaymentUseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialog;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final LinearLayout llPayment;

  @NonNull
  public final TextView minGallon;

  @NonNull
  public final TextView textDetailBelow;

  @NonNull
  public final TextView textDialogMessage;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvMinGallon;

  @NonNull
  public final TextView tvPaymentType;

  private PaymentUseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialog, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llFuel, @NonNull LinearLayout llPayment, @NonNull TextView minGallon,
      @NonNull TextView textDetailBelow, @NonNull TextView textDialogMessage,
      @NonNull TextView tvFuelType, @NonNull TextView tvMinGallon,
      @NonNull TextView tvPaymentType) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.llDetails = llDetails;
    this.llFuel = llFuel;
    this.llPayment = llPayment;
    this.minGallon = minGallon;
    this.textDetailBelow = textDetailBelow;
    this.textDialogMessage = textDialogMessage;
    this.tvFuelType = tvFuelType;
    this.tvMinGallon = tvMinGallon;
    this.tvPaymentType = tvPaymentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentUseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not fitted to a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentUseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view can be bound; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentUseDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves id naming exactly the view that
      // was not found.
      id = R.id.btn_dialog;
      AppCompatButton btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_fuel;
      LinearLayout llFuel = ViewBindings.findChildViewById(rootView, id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      // min_gallon and tv_min_gallon are separate ids, and each is required on its own.
      id = R.id.min_gallon;
      TextView minGallon = ViewBindings.findChildViewById(rootView, id);
      if (minGallon == null) {
        break missingId;
      }

      id = R.id.text_detail_below;
      TextView textDetailBelow = ViewBindings.findChildViewById(rootView, id);
      if (textDetailBelow == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_min_gallon;
      TextView tvMinGallon = ViewBindings.findChildViewById(rootView, id);
      if (tvMinGallon == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      // The root is not looked up by id; the cast throws ClassCastException if the inflated root
      // is not a RelativeLayout, and this is checked only after all ten children have been found.
      return new PaymentUseDialogBinding((RelativeLayout) rootView, btnDialog, llDetails, llFuel,
          llPayment, minGallon, textDetailBelow, textDialogMessage, tvFuelType, tvMinGallon,
          tvPaymentType);
    }
    // The message names the first missing id: if every view through ll_payment is present but
    // min_gallon is absent, the resource name of min_gallon is reported and the later text views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
