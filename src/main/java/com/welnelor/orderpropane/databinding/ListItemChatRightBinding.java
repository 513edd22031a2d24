/*
 * Binds the three required children of the list_item_chat_right layout, one LinearLayout and two
 * TextViews, under a LinearLayout root, using the same three IDs as the left-hand chat row.
 * inflate builds the tree and passes its root to bind. bind returns an instance only if every
 * child is found; otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ListItemChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChatMsgOut;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTime;

  private ListItemChatRightBinding(@NonNull LinearLayout rootView,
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
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.list_item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups sets the reported name: with ll_chat_msg_out missing, that name is
      // reported even if the other two are also absent.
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

      // Each found child is assigned to its declared type, so a child with the right ID but
      // another class throws ClassCastException rather than being reported as missing.
      return new ListItemChatRightBinding((LinearLayout) rootView, llChatMsgOut, tvQuery, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
