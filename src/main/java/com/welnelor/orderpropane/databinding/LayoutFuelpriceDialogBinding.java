/*
 * Binds the layout_fuelprice_dialog layout. It exposes a LinearLayoutCompat root plus a nested
 * llTodaysOrder container, the radio1 RadioButton, and two AppCompatTextViews, tvFuelPrice and
 * tvSeeOthers. Inflating and binding are split so that a view inflated elsewhere can be bound
 * directly. bind checks the four children in field order and stops at the first one absent.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class LayoutFuelpriceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llTodaysOrder;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final AppCompatTextView tvFuelPrice;

  @NonNull
  public final AppCompatTextView tvSeeOthers;

  private LayoutFuelpriceDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTodaysOrder, @NonNull RadioButton radio1,
      @NonNull AppCompatTextView tvFuelPrice, @NonNull AppCompatTextView tvSeeOthers) {
    this.rootView = rootView;
    this.llTodaysOrder = llTodaysOrder;
    this.radio1 = radio1;
    this.tvFuelPrice = tvFuelPrice;
    this.tvSeeOthers = tvSeeOthers;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuelpriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuelpriceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here instead of by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fuelprice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuelpriceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix camelCase and snake_case (tv_see_others) and must match the layout's ids
      // exactly. If either side is renamed, that lookup returns null and bind throws.
      id = R.id.llTodaysOrder;
      LinearLayoutCompat llTodaysOrder = ViewBindings.findChildViewById(rootView, id);
      if (llTodaysOrder == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.tvFuelPrice;
      AppCompatTextView tvFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelPrice == null) {
        break missingId;
      }

      id = R.id.tv_see_others;
      AppCompatTextView tvSeeOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOthers == null) {
        break missingId;
      }

      return new LayoutFuelpriceDialogBinding((LinearLayoutCompat) rootView, llTodaysOrder, radio1,
          tvFuelPrice, tvSeeOthers);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
