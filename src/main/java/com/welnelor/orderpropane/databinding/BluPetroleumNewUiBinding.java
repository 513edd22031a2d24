/*
 * Keeps typed, final references to the views of the blu_petroleum_new_ui layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves twenty-seven child ids in a fixed order and passes them, with the
 * root, to the private constructor. An instance exists only once every lookup has succeeded. All
 * fields are set once, so a binding stays tied to the one tree it was built from, and getRoot
 * exposes that tree's top ConstraintLayout.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.button.MaterialButton;

public final class BluPetroleumNewUiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridView GVHomeButtons;

  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivLoginLogout;

  @NonNull
  public final ImageView ivMiddleLogo;

  @NonNull
  public final ImageView ivOrderFuel;

  @NonNull
  public final ImageView ivPreviousOrder;

  @NonNull
  public final ImageView ivServiceRequest;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final ImageView ivVisitUs;

  /**
   * A nested ConstraintLayout found by id, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLoginLogout;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout and View methods apply to it.
   */
  @NonNull
  public final RelativeLayout llMiddleLogo;

  @NonNull
  public final LinearLayout llMyCoupons;

  @NonNull
  public final LinearLayout llOrderFuel;

  @NonNull
  public final LinearLayout llPreviousOrder;

  @NonNull
  public final LinearLayout llServiceRequest;

  @NonNull
  public final LinearLayout llTodayFuelPrice;

  /**
   * Typed as a MaterialButton and bound to its own id, separate from the LinearLayout
   * llTodayFuelPrice; the two ids differ only by the trailing s.
   */
  @NonNull
  public final MaterialButton llTodayFuelPrices;

  @NonNull
  public final LinearLayout llVisitUs;

  @NonNull
  public final MaterialButton materialOrderFuel;

  @NonNull
  public final ProgressBar pbCustOffer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTodayFuelPrice;

  /**
   * Private, so bind is the only way in, and it calls this only after every view has been found;
   * no instance can hold a null field.
   */
  private BluPetroleumNewUiBinding(@NonNull ConstraintLayout rootView, @NonNull GridView GVHomeButtons,
      @NonNull ImageView ivContactUs, @NonNull ImageView ivCoupons, @NonNull ImageView ivLoginLogout,
      @NonNull ImageView ivMiddleLogo, @NonNull ImageView ivOrderFuel, @NonNull ImageView ivPreviousOrder,
      @NonNull ImageView ivServiceRequest, @NonNull AppCompatImageView ivTitle,
      @NonNull ImageView ivVisitUs, @NonNull ConstraintLayout layout1,
      @NonNull LinearLayout llContactUs, @NonNull LinearLayout llLoginLogout,
      @NonNull RelativeLayout llMiddleLogo, @NonNull LinearLayout llMyCoupons,
      @NonNull LinearLayout llOrderFuel, @NonNull LinearLayout llPreviousOrder,
      @NonNull LinearLayout llServiceRequest, @NonNull LinearLayout llTodayFuelPrice,
      @NonNull MaterialButton llTodayFuelPrices, @NonNull LinearLayout llVisitUs,
      @NonNull MaterialButton materialOrderFuel, @NonNull ProgressBar pbCustOffer,
      @NonNull TextView tvLogin, @NonNull TextView tvText, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTodayFuelPrice) {
    this.rootView = rootView;
    this.GVHomeButtons = GVHomeButtons;
    this.ivContactUs = ivContactUs;
    this.ivCoupons = ivCoupons;
    this.ivLoginLogout = ivLoginLogout;
    this.ivMiddleLogo = ivMiddleLogo;
    this.ivOrderFuel = ivOrderFuel;
    this.ivPreviousOrder = ivPreviousOrder;
    this.ivServiceRequest = ivServiceRequest;
    this.ivTitle = ivTitle;
    this.ivVisitUs = ivVisitUs;
    this.layout1 = layout1;
    this.llContactUs = llContactUs;
    this.llLoginLogout = llLoginLogout;
    this.llMiddleLogo = llMiddleLogo;
    this.llMyCoupons = llMyCoupons;
    this.llOrderFuel = llOrderFuel;
    this.llPreviousOrder = llPreviousOrder;
    this.llServiceRequest = llServiceRequest;
    this.llTodayFuelPrice = llTodayFuelPrice;
    this.llTodayFuelPrices = llTodayFuelPrices;
    this.llVisitUs = llVisitUs;
    this.materialOrderFuel = materialOrderFuel;
    this.pbCustOffer = pbCustOffer;
    this.tvLogin = tvLogin;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTodayFuelPrice = tvTodayFuelPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluPetroleumNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from its XML layout_ attributes until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluPetroleumNewUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build suitable LayoutParams, while attaching
    // stays false. With true, inflate would return the parent instead of the layout root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.blu_petroleum_new_ui, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException; the @Nullable annotation only holds when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluPetroleumNewUiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and the first one that fails decides the
      // error. If iv_coupons and tv_title are both absent, only iv_coupons is reported, because
      // the block exits at the third lookup.
      id = R.id.GV_Home_Buttons;
      GridView GVHomeButtons = ViewBindings.findChildViewById(rootView, id);
      if (GVHomeButtons == null) {
        break missingId;
      }

      id = R.id.iv_contact_us;
      ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
      if (ivContactUs == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_login_logout;
      ImageView ivLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogout == null) {
        break missingId;
      }

      id = R.id.iv_middle_logo;
      ImageView ivMiddleLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleLogo == null) {
        break missingId;
      }

      id = R.id.iv_order_fuel;
      ImageView ivOrderFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderFuel == null) {
        break missingId;
      }

      id = R.id.iv_previous_order;
      ImageView ivPreviousOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousOrder == null) {
        break missingId;
      }

      id = R.id.iv_service_request;
      ImageView ivServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceRequest == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_visit_us;
      ImageView ivVisitUs = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitUs == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_login_logout;
      LinearLayout llLoginLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLoginLogout == null) {
        break missingId;
      }

      id = R.id.ll_middle_logo;
      RelativeLayout llMiddleLogo = ViewBindings.findChildViewById(rootView, id);
      if (llMiddleLogo == null) {
        break missingId;
      }

      id = R.id.ll_my_coupons;
      LinearLayout llMyCoupons = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupons == null) {
        break missingId;
      }

      id = R.id.ll_order_fuel;
      LinearLayout llOrderFuel = ViewBindings.findChildViewById(rootView, id);
      if (llOrderFuel == null) {
        break missingId;
      }

      id = R.id.ll_previous_order;
      LinearLayout llPreviousOrder = ViewBindings.findChildViewById(rootView, id);
      if (llPreviousOrder == null) {
        break missingId;
      }

      id = R.id.ll_service_request;
      LinearLayout llServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (llServiceRequest == null) {
        break missingId;
      }

      id = R.id.ll_TodayFuelPrice;
      LinearLayout llTodayFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTodayFuelPrice == null) {
        break missingId;
      }

      id = R.id.ll_TodayFuelPrices;
      MaterialButton llTodayFuelPrices = ViewBindings.findChildViewById(rootView, id);
      if (llTodayFuelPrices == null) {
        break missingId;
      }

      id = R.id.ll_visit_us;
      LinearLayout llVisitUs = ViewBindings.findChildViewById(rootView, id);
      if (llVisitUs == null) {
        break missingId;
      }

      id = R.id.material_order_fuel;
      MaterialButton materialOrderFuel = ViewBindings.findChildViewById(rootView, id);
      if (materialOrderFuel == null) {
        break missingId;
      }

      id = R.id.pb_cust_offer;
      ProgressBar pbCustOffer = ViewBindings.findChildViewById(rootView, id);
      if (pbCustOffer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_Text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayFuelPrice;
      TextView tvTodayFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayFuelPrice == null) {
        break missingId;
      }

      // The cast runs only after all twenty-seven lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than a missing-id error.
      return new BluPetroleumNewUiBinding((ConstraintLayout) rootView, GVHomeButtons, ivContactUs,
          ivCoupons, ivLoginLogout, ivMiddleLogo, ivOrderFuel, ivPreviousOrder, ivServiceRequest,
          ivTitle, ivVisitUs, layout1, llContactUs, llLoginLogout, llMiddleLogo, llMyCoupons,
          llOrderFuel, llPreviousOrder, llServiceRequest, llTodayFuelPrice, llTodayFuelPrices,
          llVisitUs, materialOrderFuel, pbCustOffer, tvLogin, tvText, tvTitle, tvTodayFuelPrice);
    }
    // getResourceName turns the failing id into its "package:id/entry" form, so a missing tv_login
    // view is reported as something like "…:id/tv_login" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind; callers never have to
    // null-check the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
