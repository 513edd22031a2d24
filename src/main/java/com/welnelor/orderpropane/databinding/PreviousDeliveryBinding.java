/*
 * Binds the previous_delivery layout, whose views include a RecyclerView, two progress bars, a
 * SwipeRefreshLayout, two buttons and several text views. inflate builds the tree, and bind
 * resolves the children by id and passes them, with the root, to the private constructor. Unlike
 * the other fields, historyMain is not searched for: it is the root view itself cast to
 * LinearLayout, so it and rootView are the same object. Any absent child id makes bind throw a
 * NullPointerException naming that id, so no instance has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class PreviousDeliveryBinding implements ViewBinding {
  /**
   * Also stored as historyMain; getRoot returns this reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btLoadMore;

  @NonNull
  public final AppCompatButton btnRefresh;

  /**
   * Not found by a child lookup: bind assigns the root here, so anything done to historyMain also
   * acts on the view getRoot returns.
   */
  @NonNull
  public final LinearLayout historyMain;

  @NonNull
  public final TextView llView;

  @NonNull
  public final RecyclerView lvOrders;

  /**
   * Typed as a plain View, so a view of any class carrying the overlayView id satisfies the
   * lookup.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ProgressBar pbDelivery;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final SwipeRefreshLayout swipeDeliveryRefersh;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, where historyMain and rootView are passed as the same view.
   */
  private PreviousDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btLoadMore, @NonNull AppCompatButton btnRefresh,
      @NonNull LinearLayout historyMain, @NonNull TextView llView,
      @NonNull RecyclerView lvOrders, @NonNull View overlayView, @NonNull ProgressBar pbDelivery,
      @NonNull ProgressBar pbLoadMore, @NonNull RelativeLayout rlLoader,
      @NonNull SwipeRefreshLayout swipeDeliveryRefersh, @NonNull TextView tvNoDataFound,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLoadMore = btLoadMore;
    this.btnRefresh = btnRefresh;
    this.historyMain = historyMain;
    this.llView = llView;
    this.lvOrders = lvOrders;
    this.overlayView = overlayView;
    this.pbDelivery = pbDelivery;
    this.pbLoadMore = pbLoadMore;
    this.rlLoader = rlLoader;
    this.swipeDeliveryRefersh = swipeDeliveryRefersh;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params derived from the
    // parent; addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.previous_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousDeliveryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // bt_load_more, pb_load_more, rl_loader and tv_title are app-wide R ids that
      // PreviousQuotesBinding also uses; each binding searches only inside its own root, so the
      // two layouts do not clash.
      id = R.id.bt_load_more;
      AppCompatButton btLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btLoadMore == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      // Taken from the root directly because findChildViewById only searches below the root.
      // Unlike the lookups, this cast cannot break to the error path; it throws ClassCastException
      // for a root that is not a LinearLayout.
      LinearLayout historyMain = (LinearLayout) rootView;

      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.lv_orders;
      RecyclerView lvOrders = ViewBindings.findChildViewById(rootView, id);
      if (lvOrders == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.pbDelivery;
      ProgressBar pbDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pbDelivery == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_loader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.swipe_delivery_refersh;
      SwipeRefreshLayout swipeDeliveryRefersh = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeliveryRefersh == null) {
        break missingId;
      }

      id = R.id.tv_noDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PreviousDeliveryBinding((LinearLayout) rootView, btLoadMore, btnRefresh,
          historyMain, llView, lvOrders, overlayView, pbDelivery, pbLoadMore, rlLoader,
          swipeDeliveryRefersh, tvNoDataFound, tvTitle);
    }
    // After a break, id holds the missing one, giving a message such as "Missing required view
    // with ID: " followed by the package:id/lv_orders name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
