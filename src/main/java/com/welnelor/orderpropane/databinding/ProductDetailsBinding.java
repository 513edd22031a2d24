/*
 * Holds typed references to the six required child views of the product_details layout, whose root
 * is a LinearLayout. inflate builds the tree and passes its root to bind. bind finds each child by
 * id in a fixed order and stores them in final fields through the private constructor. The first
 * missing id stops the search and is thrown as a NullPointerException carrying its resource name.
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

public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQtyMinus;

  @NonNull
  public final ImageView ivQtyPlus;

  @NonNull
  public final LinearLayout llMainProductDetail;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final TextView sizeText;

  private ProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQtyMinus,
      @NonNull ImageView ivQtyPlus, @NonNull LinearLayout llMainProductDetail,
      @NonNull TextView priceText, @NonNull TextView qtyText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.ivQtyMinus = ivQtyMinus;
    this.ivQtyPlus = ivQtyPlus;
    this.llMainProductDetail = llMainProductDetail;
    this.priceText = priceText;
    this.qtyText = qtyText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw below, with id still holding the id that failed.
    // For example, a missing qty_text leaves id set to R.id.qty_text, so the message names
    // qty_text.
    missingId: {
      id = R.id.iv_qty_minus;
      ImageView ivQtyMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyMinus == null) {
        break missingId;
      }

      id = R.id.iv_qty_plus;
      ImageView ivQtyPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyPlus == null) {
        break missingId;
      }

      id = R.id.ll_main_product_detail;
      LinearLayout llMainProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMainProductDetail == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.qty_text;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A different root type fails this cast with
      // ClassCastException, and only after all six children were found.
      return new ProductDetailsBinding((LinearLayout) rootView, ivQtyMinus, ivQtyPlus,
          llMainProductDetail, priceText, qtyText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
