/*
 * Binds the three required children of the list_item_chat_left layout, one LinearLayout and two
 * TextViews, under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * looks up each child in turn, throws a NullPointerException naming the first ID that is absent,
 * and otherwise returns an instance whose fields are all set.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ListItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatMsgOut;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTime;

  private ListItemChatLeftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChatMsgOut, @NonNull TextView tvQuery, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llChatMsgOut = llChatMsgOut;
    this.tvQuery = tvQuery;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row itself rather than parent;
    // attaching, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order ll_chat_msg_out, tv_query, tv_time; if tv_query and tv_time were both
      // absent, the message would name only tv_query.
      id = R.id.ll_chat_msg_out;
      LinearLayout llChatMsgOut = ViewBindings.findChildViewById(rootView, id);
      if (llChatMsgOut == null) {
        break missingId;
      }

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of the
      // wrong type surfaces as a ClassCastException, not as a missing-view error.
      return new ListItemChatLeftBinding((LinearLayout) rootView, llChatMsgOut, tvQuery, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
