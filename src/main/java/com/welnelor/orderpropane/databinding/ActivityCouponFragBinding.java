/*
 * Binds the coupon screen's views to typed fields: the search button and code input, a progress
 * indicator, the coupon list, the no-coupon text and the title. inflate builds the layout without
 * attaching it, adds it to the parent when asked, then calls bind. bind looks up all eight
 * children by ID in a fixed order. A missing child ends the lookup and raises a
 * NullPointerException that carries the resource name of the first one absent. The root must be a
 * LinearLayout and is returned by getRoot.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityCouponFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * A RelativeLayout child found by its own ID, not the root.
   */
  @NonNull
  public final RelativeLayout coupon;

  @NonNull
  public final AppCompatEditText etCouponCode;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvNoCoupon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityCouponFragBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull RelativeLayout coupon,
      @NonNull AppCompatEditText etCouponCode, @NonNull LinearLayout llSearch,
      @NonNull ProgressBar progressCircular, @NonNull RecyclerView rvCouponList,
      @NonNull TextView tvNoCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.coupon = coupon;
    this.etCouponCode = etCouponCode;
    this.llSearch = llSearch;
    this.progressCircular = progressCircular;
    this.rvCouponList = rvCouponList;
    this.tvNoCoupon = tvNoCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. parent must be non-null
    // when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_coupon_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponFragBinding bind(@NonNull View rootView) {
    // Records the current lookup so the failure path knows which ID was missing.
    int id;
    // Labeled block: a null lookup breaks out to the throw, so the constructor runs only when all
    // eight views exist.
    missingId: {
      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.coupon;
      RelativeLayout coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.et_coupon_code;
      AppCompatEditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_no_coupon;
      TextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCouponFragBinding((LinearLayout) rootView, btnSearch, coupon, etCouponCode,
          llSearch, progressCircular, rvCouponList, tvNoCoupon, tvTitle);
    }
    // For example, if tv_no_coupon were missing, id would still hold that ID here, and tv_title
    // would never be searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
