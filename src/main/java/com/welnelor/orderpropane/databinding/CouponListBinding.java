/*
 * Wraps the coupon_list layout and gives callers typed references to one button, two LinearLayouts
 * and ten TextViews. Both inflate overloads build the view tree and hand it to bind, and callers
 * holding an existing tree can call bind directly. bind resolves the required ids one at a time
 * and builds the holder only when every one is found; otherwise it throws, naming the first id
 * that was absent. Once built, the instance only holds the references it was given and never looks
 * them up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class CouponListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUse;

  @NonNull
  public final LinearLayout llAmountPerGallon;

  /**
   * The same object as rootView: bind passes the root itself here and does not search for a child.
   */
  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView minGal;

  @NonNull
  public final TextView reqPayment;

  @NonNull
  public final TextView titleValid;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDivisionType;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvPerGallon;

  /**
   * Private, so bind is the only way in; it stores the references as passed and checks nothing
   * itself.
   */
  private CouponListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUse,
      @NonNull LinearLayout llAmountPerGallon, @NonNull LinearLayout llCoupon,
      @NonNull TextView minGal, @NonNull TextView reqPayment, @NonNull TextView titleValid,
      @NonNull TextView tvCouponCode, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvDivisionType, @NonNull TextView tvFuelType,
      @NonNull TextView tvPerGallon) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.llAmountPerGallon = llAmountPerGallon;
    this.llCoupon = llCoupon;
    this.minGal = minGal;
    this.reqPayment = reqPayment;
    this.titleValid = titleValid;
    this.tvCouponCode = tvCouponCode;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvDivisionType = tvDivisionType;
    this.tvFuelType = tvFuelType;
    this.tvPerGallon = tvPerGallon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only supplies layout params; attaching happens separately below, so
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.coupon_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id on the first absent view. For
    // example, if btn_use and ll_amount_per_gallon are found but min_gal is not, the break runs
    // with id equal to R.id.min_gal and the later ids are never checked.
    missingId: {
      id = R.id.btn_use;
      AppCompatButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.ll_amount_per_gallon;
      LinearLayout llAmountPerGallon = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPerGallon == null) {
        break missingId;
      }

      // No lookup and no null check here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llCoupon = (LinearLayout) rootView;

      id = R.id.min_gal;
      TextView minGal = ViewBindings.findChildViewById(rootView, id);
      if (minGal == null) {
        break missingId;
      }

      id = R.id.req_payment;
      TextView reqPayment = ViewBindings.findChildViewById(rootView, id);
      if (reqPayment == null) {
        break missingId;
      }

      id = R.id.title_valid;
      TextView titleValid = ViewBindings.findChildViewById(rootView, id);
      if (titleValid == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_division_type;
      TextView tvDivisionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisionType == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_per_gallon;
      TextView tvPerGallon = ViewBindings.findChildViewById(rootView, id);
      if (tvPerGallon == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new CouponListBinding((LinearLayout) rootView, btnUse, llAmountPerGallon, llCoupon,
          minGal, reqPayment, titleValid, tvCouponCode, tvDate, tvDescription, tvDiscount,
          tvDivisionType, tvFuelType, tvPerGallon);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers can rely on every public field being non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
