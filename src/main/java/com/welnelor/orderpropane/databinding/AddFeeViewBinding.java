/*
 * Wraps the inflated fee row layout and holds typed references to its root LinearLayout, one
 * nested LinearLayout and two TextViews. Both inflate overloads end in bind, which finds each
 * required child by id and throws a NullPointerException naming the first id it cannot find. A
 * binding can therefore only exist once all three children have been found.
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

public final class AddFeeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOtherFeeValue;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvOtherFeeValue;

  private AddFeeViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOtherFeeValue, @NonNull TextView tvOtherFee,
      @NonNull TextView tvOtherFeeValue) {
    this.rootView = rootView;
    this.llOtherFeeValue = llOtherFeeValue;
    this.tvOtherFee = tvOtherFee;
    this.tvOtherFeeValue = tvOtherFeeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFeeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFeeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand afterwards, so bind always
    // gets the inflated root and not the parent. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.add_fee_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFeeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is left holding the id being looked up, so a break out of this labeled block lets the
    // code below name the first child that is missing.
    missingId: {
      id = R.id.ll_other_fee_value;
      LinearLayout llOtherFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (llOtherFeeValue == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tv_other_fee_value;
      TextView tvOtherFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFeeValue == null) {
        break missingId;
      }

      return new AddFeeViewBinding((LinearLayout) rootView, llOtherFeeValue, tvOtherFee,
          tvOtherFeeValue);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
