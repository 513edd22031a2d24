/*
 * Wraps the notification_item layout so callers get typed references to its two click texts, its
 * image, its time and message texts and its root row, without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each required child by id in a
 * fixed order and either returns a fully filled instance or throws, naming the first id it could
 * not find. Every reference is final and set once in the constructor, so one instance stays tied
 * to one inflated row.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickCouponText;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final LinearLayout notiItemBack;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvMessage;

  private NotificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickCouponText, @NonNull TextView clickText,
      @NonNull ImageView ivNotification, @NonNull LinearLayout notiItemBack,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clickCouponText = clickCouponText;
    this.clickText = clickText;
    this.ivNotification = ivNotification;
    this.notiItemBack = notiItemBack;
    this.tvCreatedAt = tvCreatedAt;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout parameters; attaching
    // is left to the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.click_coupon_text;
      TextView clickCouponText = ViewBindings.findChildViewById(rootView, id);
      if (clickCouponText == null) {
        break missingId;
      }

      id = R.id.click_text;
      TextView clickText = ViewBindings.findChildViewById(rootView, id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // The root itself serves as this view, so no id is looked up; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout notiItemBack = (LinearLayout) rootView;

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new NotificationItemBinding((LinearLayout) rootView, clickCouponText, clickText,
          ivNotification, notiItemBack, tvCreatedAt, tvMessage);
    }
    // id still holds the lookup that failed: if click_coupon_text is found but click_text is not,
    // the message ends with the resource name of click_text, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
