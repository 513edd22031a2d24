/*
 * Binds the activity_todaysfuel layout to eleven typed fields under a RelativeLayout root, among
 * them an order button, a progress bar, a radio button, two RecyclerViews and four
 * AppCompatTextViews. Either inflate overload inflates the layout and passes its root to bind, and
 * bind can also be called on a root the caller already has. bind checks each child in a fixed
 * order and builds the instance only if none is missing, throwing otherwise, so every public field
 * of a returned instance is non-null.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityTodaysfuelBinding implements ViewBinding {
  /**
   * The object passed to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOrderFuel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivCancelTodaysFuel;

  @NonNull
  public final ProgressBar progressToday;

  @NonNull
  public final RadioButton rbCustOfferDescription;

  @NonNull
  public final RecyclerView rvFuelDescription;

  @NonNull
  public final RecyclerView rvTodayFuel;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvOfferDescription;

  @NonNull
  public final AppCompatTextView tvTitleOffer;

  @NonNull
  public final AppCompatTextView tvUpdatedFuel;

  /**
   * Only bind calls this, after confirming that every view exists.
   */
  private ActivityTodaysfuelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOrderFuel, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivCancelTodaysFuel, @NonNull ProgressBar progressToday,
      @NonNull RadioButton rbCustOfferDescription, @NonNull RecyclerView rvFuelDescription,
      @NonNull RecyclerView rvTodayFuel, @NonNull AppCompatTextView tvBack,
      @NonNull AppCompatTextView tvOfferDescription, @NonNull AppCompatTextView tvTitleOffer,
      @NonNull AppCompatTextView tvUpdatedFuel) {
    this.rootView = rootView;
    this.btnOrderFuel = btnOrderFuel;
    this.frameLayout = frameLayout;
    this.ivCancelTodaysFuel = ivCancelTodaysFuel;
    this.progressToday = progressToday;
    this.rbCustOfferDescription = rbCustOfferDescription;
    this.rvFuelDescription = rvFuelDescription;
    this.rvTodayFuel = rvTodayFuel;
    this.tvBack = tvBack;
    this.tvOfferDescription = tvOfferDescription;
    this.tvTitleOffer = tvTitleOffer;
    this.tvUpdatedFuel = tvUpdatedFuel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodaysfuelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the inflated root carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodaysfuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout parameters,
    // and the root is added to it below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_todaysfuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodaysfuelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and falls through to the throw. Lookups run in the order
    // written, so if both tv_back and tv_title_offer are absent, only tv_back is reported.
    missingId: {
      id = R.id.btn_order_fuel;
      // findChildViewById is generic, so a view with the right id but another type fails here with
      // ClassCastException rather than being reported as missing.
      AppCompatButton btnOrderFuel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderFuel == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancelTodaysFuel;
      AppCompatImageView ivCancelTodaysFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelTodaysFuel == null) {
        break missingId;
      }

      id = R.id.progress_today;
      ProgressBar progressToday = ViewBindings.findChildViewById(rootView, id);
      if (progressToday == null) {
        break missingId;
      }

      id = R.id.rb_cust_offer_description;
      RadioButton rbCustOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (rbCustOfferDescription == null) {
        break missingId;
      }

      id = R.id.rv_Fuel_Description;
      // rvFuelDescription and rvTodayFuel share a type, so only the id decides which RecyclerView
      // each field receives.
      RecyclerView rvFuelDescription = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelDescription == null) {
        break missingId;
      }

      id = R.id.rv_Today_Fuel;
      RecyclerView rvTodayFuel = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayFuel == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_offer_description;
      AppCompatTextView tvOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_offer;
      AppCompatTextView tvTitleOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOffer == null) {
        break missingId;
      }

      id = R.id.tv_updated_fuel;
      AppCompatTextView tvUpdatedFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedFuel == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new ActivityTodaysfuelBinding((RelativeLayout) rootView, btnOrderFuel, frameLayout,
          ivCancelTodaysFuel, progressToday, rbCustOfferDescription, rvFuelDescription,
          rvTodayFuel, tvBack, tvOfferDescription, tvTitleOffer, tvUpdatedFuel);
    }
    // Turns the failed id into its full resource name, for example one ending in id/progress_today
    // when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
