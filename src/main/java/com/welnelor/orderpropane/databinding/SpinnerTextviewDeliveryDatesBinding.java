/*
 * Wraps the spinner_textview_delivery_dates layout, whose root is a single TextView; the inflate
 * methods create it, and bind only checks it for null and casts it.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnelor.orderpropane.R;

public final class SpinnerTextviewDeliveryDatesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerTextviewDeliveryDatesBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewDeliveryDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextviewDeliveryDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result the layout root; attaching happens below only on request, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.spinner_textview_delivery_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewDeliveryDatesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups are made: the whole binding is the root TextView, and a root of another
    // class fails here with ClassCastException.
    return new SpinnerTextviewDeliveryDatesBinding((TextView) rootView);
  }
}
