/*
 * Binds the add_tax_view layout: inflate loads it and passes the root to bind, which finds three
 * child views by id and builds the binding only when all are present. Fields are final and set
 * once, so an instance keeps pointing at the tree it was bound from.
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

public final class AddTaxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaxValue;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxValue;

  private AddTaxViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTaxValue,
      @NonNull TextView tvTax, @NonNull TextView tvTaxValue) {
    this.rootView = rootView;
    this.llTaxValue = llTaxValue;
    this.tvTax = tvTax;
    this.tvTaxValue = tvTaxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTaxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating with attach false keeps the returned root the layout's own LinearLayout.
   */
  @NonNull
  public static AddTaxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tax_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTaxViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run as ll_tax_value, tv_tax, tv_tax_value; if the first two exist and tv_tax_value
      // does not, id holds R.id.tv_tax_value at the break and the exception names it.
      id = R.id.ll_tax_value;
      LinearLayout llTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (llTaxValue == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_value;
      TextView tvTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a wrong root type
      // fails with ClassCastException rather than the missing-id exception.
      return new AddTaxViewBinding((LinearLayout) rootView, llTaxValue, tvTax, tvTaxValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
