/*
 * Connects the design_toolbar_general layout, whose root is a Material AppBarLayout, to an
 * ImageView, a TextView and an AppCompat Toolbar. Both inflate overloads pass the view tree to
 * bind, which finds the three children by id and stores them through the constructor. A caller can
 * then use the toolbar field, for example with an activity's action bar, while getRoot returns the
 * whole app bar.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DesignToolbarGeneralBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView backImgView;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar toolbar;

  private DesignToolbarGeneralBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView backImgView, @NonNull TextView titleTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImgView = backImgView;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the view by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.design_toolbar_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignToolbarGeneralBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backImgView;
      ImageView backImgView = ViewBindings.findChildViewById(rootView, id);
      if (backImgView == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // toolbar is resolved by its own id, like the other two views, so backImgView and titleTxt
      // may sit inside it or next to it. The lookup order only decides which missing id is
      // reported first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs an AppBarLayout root. Any other root type throws ClassCastException after
      // all three lookups succeed.
      return new DesignToolbarGeneralBinding((AppBarLayout) rootView, backImgView, titleTxt,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
