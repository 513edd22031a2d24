/*
 * Wraps the tank_size_fuel layout, which exposes no child views by id, so the binding holds only
 * its LinearLayout root. inflate and bind follow the same route as the other bindings, but bind
 * looks up no children.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnelor.orderpropane.R;

public final class TankSizeFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TankSizeFuelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TankSizeFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TankSizeFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tank_size_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TankSizeFuelBinding bind(@NonNull View rootView) {
    // With no child lookups, a null rootView would otherwise reach the cast unchecked; this check
    // fails at once with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new TankSizeFuelBinding((LinearLayout) rootView);
  }
}
