/*
 * Binds the fragment_choose_product layout to ten typed, non-null view fields under a
 * RelativeLayout root. The inflate overloads inflate the layout and hand it to bind. Callers can
 * also pass an already inflated view straight to bind. bind looks up each required ID in a fixed
 * order and throws on the first one it cannot find, so an instance exists only when all ten views
 * were found.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentChooseProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CheckBox cbSelectAddress;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llMainProduct;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llTotalCost;

  @NonNull
  public final RecyclerView rvChooseProductDetail;

  @NonNull
  public final ChipGroup tagGroupProducts;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSubtotal;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and several
   * share a type (three LinearLayouts, two TextViews), so reordering these parameters without
   * changing the call in bind would still compile but put views in the wrong fields.
   */
  private FragmentChooseProductBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CheckBox cbSelectAddress,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llMainProduct,
      @NonNull LinearLayout llTotal, @NonNull LinearLayout llTotalCost,
      @NonNull RecyclerView rvChooseProductDetail, @NonNull ChipGroup tagGroupProducts,
      @NonNull TextView tvQty, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbSelectAddress = cbSelectAddress;
    this.ivExpand = ivExpand;
    this.llMainProduct = llMainProduct;
    this.llTotal = llTotal;
    this.llTotalCost = llTotalCost;
    this.rvChooseProductDetail = rvChooseProductDetail;
    this.tagGroupProducts = tagGroupProducts;
    this.tvQty = tvQty;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A given parent only
    // supplies layout parameters here, so the returned view is the layout's own root, not the
    // parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_choose_product, parent, false);
    // When attachToParent is true, parent must be non-null, because this branch calls
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if ll_total is absent, the four earlier lookups succeed, id is
    // R.id.ll_total, and the remaining five lookups never run.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById returns the type of the variable it is assigned to. A view with this ID
      // that is not an AppCompatButton therefore fails here with ClassCastException instead of the
      // missing-view error.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cb_select_address;
      CheckBox cbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAddress == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_main_product;
      LinearLayout llMainProduct = ViewBindings.findChildViewById(rootView, id);
      if (llMainProduct == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_total_cost;
      LinearLayout llTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (llTotalCost == null) {
        break missingId;
      }

      id = R.id.rvChooseProductDetail;
      RecyclerView rvChooseProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseProductDetail == null) {
        break missingId;
      }

      id = R.id.tag_group_products;
      ChipGroup tagGroupProducts = ViewBindings.findChildViewById(rootView, id);
      if (tagGroupProducts == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new FragmentChooseProductBinding((RelativeLayout) rootView, btnContinue,
          cbSelectAddress, ivExpand, llMainProduct, llTotal, llTotalCost, rvChooseProductDetail,
          tagGroupProducts, tvQty, tvSubtotal);
    }
    // Turns the numeric ID into its resource name so the exception names the view, for example
    // "com.welnelor.orderpropane:id/tv_qty".
    String missingId = rootView.getResources().getResourceName(id);
    // bind is also reached through inflate, so a layout lacking any required view fails as soon as
    // it is inflated, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
