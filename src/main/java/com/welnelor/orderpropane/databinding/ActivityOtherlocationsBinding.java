/*
 * Wraps the activity_otherlocations layout, exposing its ImageView and RecyclerView as final
 * fields next to the RelativeLayout root. Inflation follows the same path as the other bindings
 * here: inflate, optionally addView, then bind. bind either finds both views or throws, naming the
 * missing one.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityOtherlocationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancelOtherLocations;

  @NonNull
  public final RecyclerView rvOtherLocations;

  /**
   * Private; only bind constructs an instance, after both lookups succeed.
   */
  private ActivityOtherlocationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancelOtherLocations, @NonNull RecyclerView rvOtherLocations) {
    this.rootView = rootView;
    this.ivCancelOtherLocations = ivCancelOtherLocations;
    this.rvOtherLocations = rvOtherLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherlocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView, before any
   * binding happens.
   */
  @NonNull
  public static ActivityOtherlocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otherlocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_cancelOtherLocations is checked before rv_Other_Locations, so a tree missing both reports
   * the ImageView's ID.
   */
  @NonNull
  public static ActivityOtherlocationsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_cancelOtherLocations;
      ImageView ivCancelOtherLocations = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelOtherLocations == null) {
        break missingId;
      }

      id = R.id.rv_Other_Locations;
      RecyclerView rvOtherLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherLocations == null) {
        break missingId;
      }

      return new ActivityOtherlocationsBinding((RelativeLayout) rootView, ivCancelOtherLocations,
          rvOtherLocations);
    }
    // Resource name of the failed ID, such as one ending in id/rv_Other_Locations when only the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
