/*
 * Binds the nav_header_main layout, whose root is a LinearLayout, to one ImageView found by id and
 * to the root itself, exposed again as navHeaderLayout. inflate builds the tree and calls bind,
 * which checks the imageView id and then casts the root.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same LinearLayout object as rootView, taken from the root cast rather than looked up by id.
   */
  @NonNull
  public final LinearLayout navHeaderLayout;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout navHeaderLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navHeaderLayout = navHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's LinearLayout for bind; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Here the cast follows the id check, so a missing imageView is reported even if the root is
      // not a LinearLayout. Once imageView is found, a wrong root type throws ClassCastException.
      LinearLayout navHeaderLayout = (LinearLayout) rootView;

      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, navHeaderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
