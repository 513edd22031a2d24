/*
 * Binds the previous_quotes layout, holding its RecyclerView, two progress bars, a
 * SwipeRefreshLayout, two buttons and two text views. inflate creates the tree from the layout and
 * defers to bind. bind looks up each child by id in a fixed order and stops at the first missing
 * one, throwing a NullPointerException with that id's resource name. When all are found, the root
 * is cast to LinearLayout and the private constructor stores every view, so callers can use each
 * field without null checks.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class PreviousQuotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; after the no-parent inflate this view is detached until the caller places
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, while PreviousDeliveryBinding types the same bt_load_more id as
   * AppCompatButton. The assignment from the generic findChildViewById casts, so in this layout
   * the view must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btLoadMore;

  @NonNull
  public final Button btnRefreshPreviousQuote;

  @NonNull
  public final RecyclerView lvQuotes;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbQuotes;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final SwipeRefreshLayout swipeQuoteRefersh;

  @NonNull
  public final TextView tvNoDataFoundQuotes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies every argument only after its null check.
   */
  private PreviousQuotesBinding(@NonNull LinearLayout rootView, @NonNull Button btLoadMore,
      @NonNull Button btnRefreshPreviousQuote, @NonNull RecyclerView lvQuotes,
      @NonNull ProgressBar pbLoadMore, @NonNull ProgressBar pbQuotes,
      @NonNull RelativeLayout rlLoader, @NonNull SwipeRefreshLayout swipeQuoteRefersh,
      @NonNull TextView tvNoDataFoundQuotes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLoadMore = btLoadMore;
    this.btnRefreshPreviousQuote = btnRefreshPreviousQuote;
    this.lvQuotes = lvQuotes;
    this.pbLoadMore = pbLoadMore;
    this.pbQuotes = pbQuotes;
    this.rlLoader = rlLoader;
    this.swipeQuoteRefersh = swipeQuoteRefersh;
    this.tvNoDataFoundQuotes = tvNoDataFoundQuotes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root keeps default layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; the flag below does the
    // attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.previous_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousQuotesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Order runs from bt_load_more to tv_title. If lv_quotes and tv_title are both absent, id is
    // R.id.lv_quotes at the break, and that name is the one reported.
    missingId: {
      id = R.id.bt_load_more;
      Button btLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btLoadMore == null) {
        break missingId;
      }

      id = R.id.btnRefreshPreviousQuote;
      Button btnRefreshPreviousQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshPreviousQuote == null) {
        break missingId;
      }

      id = R.id.lv_quotes;
      RecyclerView lvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (lvQuotes == null) {
        break missingId;
      }

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.pbQuotes;
      ProgressBar pbQuotes = ViewBindings.findChildViewById(rootView, id);
      if (pbQuotes == null) {
        break missingId;
      }

      id = R.id.rl_loader;
      RelativeLayout rlLoader = ViewBindings.findChildViewById(rootView, id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.swipe_quote_refersh;
      SwipeRefreshLayout swipeQuoteRefersh = ViewBindings.findChildViewById(rootView, id);
      if (swipeQuoteRefersh == null) {
        break missingId;
      }

      id = R.id.tv_noDataFoundQuotes;
      TextView tvNoDataFoundQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFoundQuotes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new PreviousQuotesBinding((LinearLayout) rootView, btLoadMore, btnRefreshPreviousQuote,
          lvQuotes, pbLoadMore, pbQuotes, rlLoader, swipeQuoteRefersh, tvNoDataFoundQuotes,
          tvTitle);
    }
    // id is the lookup that broke out; its resource name replaces the bare number in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
