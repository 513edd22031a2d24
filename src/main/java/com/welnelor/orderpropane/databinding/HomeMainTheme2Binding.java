/*
 * Declares the typed view fields of the home_main_theme_2 layout and the static methods that
 * inflate or bind it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind, both with R.layout.home_main_theme_2. Overloads without a
 * component argument pass DataBindingUtil's default component. Compared with HomeMainBinding, it
 * has an ivTitle image but no payment views, no previous-orders text and no field for the root
 * layout. Code shared between the two themes can therefore use only the members both declare.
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

public abstract class HomeMainTheme2Binding extends ViewDataBinding {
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

  /**
   * This field appears only in this theme's binding, not in HomeMainBinding.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVisitUs;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llLoginLogout;

  /**
   * This is a RelativeLayout, while the other ll fields are LinearLayouts.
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

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayFuelPrice;

  /**
   * No root field is set here; getRoot from the base class is the way to reach the top view.
   */
  protected HomeMainTheme2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivContactUs, ImageView ivCoupons, ImageView ivLoginLogout,
      ImageView ivMiddleLogo, ImageView ivOrderFuel, ImageView ivPreviousOrder,
      ImageView ivServiceRequest, ImageView ivTitle, ImageView ivVisitUs,
      LinearLayout llContactUs, LinearLayout llLoginLogout, RelativeLayout llMiddleLogo,
      LinearLayout llMyCoupons, LinearLayout llOrderFuel, LinearLayout llPreviousOrder,
      LinearLayout llServiceRequest, LinearLayout llTodayFuelPrice, LinearLayout llVisitUs,
      ProgressBar pbCustOffer, TextView tvLogin, TextView tvText, TextView tvTitle,
      TextView tvTodayFuelPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContactUs = ivContactUs;
    this.ivCoupons = ivCoupons;
    this.ivLoginLogout = ivLoginLogout;
    this.ivMiddleLogo = ivMiddleLogo;
    this.ivOrderFuel = ivOrderFuel;
    this.ivPreviousOrder = ivPreviousOrder;
    this.ivServiceRequest = ivServiceRequest;
    this.ivTitle = ivTitle;
    this.ivVisitUs = ivVisitUs;
    this.llContactUs = llContactUs;
    this.llLoginLogout = llLoginLogout;
    this.llMiddleLogo = llMiddleLogo;
    this.llMyCoupons = llMyCoupons;
    this.llOrderFuel = llOrderFuel;
    this.llPreviousOrder = llPreviousOrder;
    this.llServiceRequest = llServiceRequest;
    this.llTodayFuelPrice = llTodayFuelPrice;
    this.llVisitUs = llVisitUs;
    this.pbCustOffer = pbCustOffer;
    this.tvLogin = tvLogin;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvTodayFuelPrice = tvTodayFuelPrice;
  }

  @NonNull
  public static HomeMainTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.home_main_theme_2 into parent, attaching it when attachToParent is true.
    // It returns the library's binding for that layout, cast to this type.
    return ViewDataBinding.<HomeMainTheme2Binding>inflateInternal(inflater, R.layout.home_main_theme_2, parent, attachToParent, component);
  }

  @NonNull
  public static HomeMainTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMainTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMainTheme2Binding>inflateInternal(inflater, R.layout.home_main_theme_2, null, false, component);
  }

  /**
   * The view must be the root of an inflated home_main_theme_2 layout.
   */
  public static HomeMainTheme2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainTheme2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding. The layout id
    // tells the library which binding to create.
    return (HomeMainTheme2Binding)bind(component, view, R.layout.home_main_theme_2);
  }
}
