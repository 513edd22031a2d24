/*
 * Wraps the notifications_screens layout, giving typed access to its list, its title, its
 * empty-state text and a second text view. The inflate overloads build the tree and pass it to
 * bind. bind checks four child ids in order and throws on the first one that is absent. The root
 * linear layout is exposed twice, as llMain and through getRoot.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class NotificationsScreensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView llView;

  @NonNull
  public final ListView lvNotif;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvTitle;

  private NotificationsScreensBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView llView, @NonNull ListView lvNotif, @NonNull TextView tvNoDataFound,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llView = llView;
    this.lvNotif = lvNotif;
    this.tvNoDataFound = tvNoDataFound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsScreensBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout parameters are not matched to any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view can be bound first; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.notifications_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsScreensBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // llMain is the root, so this step sets no id; a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.lv_notif;
      ListView lvNotif = ViewBindings.findChildViewById(rootView, id);
      if (lvNotif == null) {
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

      return new NotificationsScreensBinding((LinearLayout) rootView, llMain, llView, lvNotif,
          tvNoDataFound, tvTitle);
    }
    // The message names the first missing id: a layout lacking only lv_notif reports lv_notif's
    // resource name, because ll_view had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
