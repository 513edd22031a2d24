/*
 * Declares the typed view fields of the home_main layout: icons, the LinearLayout and
 * RelativeLayout rows holding them, a progress bar and text views. It also declares the static
 * entry points that create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.home_main, and every bind overload ends in
 * ViewDataBinding.bind. Each passes either a caller-supplied component or DataBindingUtil's
 * default one. The class is abstract; a concrete subclass fills the fields through the protected
 * constructor, so these methods return whichever instance the data binding library builds for the
 * layout.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welnelor.orderpropane.R;

public abstract class HomeMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivContactUs;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivLoginLogout;

  @NonNull
  public final ImageView ivMakePayment;

  @NonNull
  public final ImageView ivMiddleLogo;

  @NonNull
  public final ImageView ivOrderFuel;

  @NonNull
  public final ImageView ivPreviousOrder;

  @NonNull
  public final ImageView ivServiceRequest;

  @NonNull
  public final ImageView ivVisitUs;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLoginLogout;

  @NonNull
  public final LinearLayout llMakePayment;

  /**
   * This is a RelativeLayout, unlike the other ll fields, which are LinearLayouts.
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

  @NonNull
  public final LinearLayout llVisitUs;

  @NonNull
  public final ProgressBar pbCustOffer;

  /**
   * This is the layout's root view; the subclass passes slot 0 of its bindings array here.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMakePayment;

  @NonNull
  public final TextView tvSeeOrHistoryOrders;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayFuelPrice;

  /**
   * _localFieldCount sizes the table of observed fields that the base class keeps. The subclass
   * passes 0, so no field changes are tracked.
   */
  protected HomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContactUs, ImageView ivCoupons, ImageView ivLoginLogout,
      ImageView ivMakePayment, ImageView ivMiddleLogo, ImageView ivOrderFuel,
      ImageView ivPreviousOrder, ImageView ivServiceRequest, ImageView ivVisitUs,
      LinearLayout llContactUs, LinearLayout llLoginLogout, LinearLayout llMakePayment,
      RelativeLayout llMiddleLogo, LinearLayout llMyCoupons, LinearLayout llOrderFuel,
      LinearLayout llPreviousOrder, LinearLayout llServiceRequest, LinearLayout llTodayFuelPrice,
      LinearLayout llVisitUs, ProgressBar pbCustOffer, RelativeLayout rlMain, TextView tvLogin,
      TextView tvMakePayment, TextView tvSeeOrHistoryOrders, TextView tvText, TextView tvTitle,
      TextView tvTodayFuelPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactUs = ivContactUs;
    this.ivCoupons = ivCoupons;
    this.ivLoginLogout = ivLoginLogout;
    this.ivMakePayment = ivMakePayment;
    this.ivMiddleLogo = ivMiddleLogo;
    this.ivOrderFuel = ivOrderFuel;
    this.ivPreviousOrder = ivPreviousOrder;
    this.ivServiceRequest = ivServiceRequest;
    this.ivVisitUs = ivVisitUs;
    this.llContactUs = llContactUs;
    this.llLoginLogout = llLoginLogout;
    this.llMakePayment = llMakePayment;
    this.llMiddleLogo = llMiddleLogo;
    this.llMyCoupons = llMyCoupons;
    this.llOrderFuel = llOrderFuel;
    this.llPreviousOrder = llPreviousOrder;
    this.llServiceRequest = llServiceRequest;
    this.llTodayFuelPrice = llTodayFuelPrice;
    this.llVisitUs = llVisitUs;
    this.pbCustOffer = pbCustOffer;
    this.rlMain = rlMain;
    this.tvLogin = tvLogin;
    this.tvMakePayment = tvMakePayment;
    this.tvSeeOrHistoryOrders = tvSeeOrHistoryOrders;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTodayFuelPrice = tvTodayFuelPrice;
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null unless one was registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_main into parent, attaching it when attachToParent is
    // true. It returns the binding the library maps to that layout, cast to this type.
    return ViewDataBinding.<HomeMainBinding>inflateInternal(inflater, R.layout.home_main, parent, attachToParent, component);
  }

  @NonNull
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.<HomeMainBinding>inflateInternal(inflater, R.layout.home_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_main layout.
   */
  public static HomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (HomeMainBinding)bind(component, view, R.layout.home_main);
  }
}
