/*
 * Gives typed access to the views of the fragment_agreement_form layout, which has a FrameLayout
 * root and 9 required descendant views. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already have. bind checks each id in turn
 * and builds the binding only when all of them resolve. Otherwise it throws, naming the first
 * missing id. The fields are final, so a binding always reflects the view tree it was bound to.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentAgreementFormBinding implements ViewBinding {
  /**
   * Unlike the other layouts' roots this one is a FrameLayout, and getRoot returns it with that
   * type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivDeliveryCustSig;

  @NonNull
  public final LinearLayoutCompat linearlayout2;

  @NonNull
  public final RelativeLayout rlCustSig;

  @NonNull
  public final AppCompatTextView tvAgreementDiscription;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final TextView tvTabToSign;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, so every argument has already been checked for null there.
   */
  private FragmentAgreementFormBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatImageView ivDeliveryCustSig,
      @NonNull LinearLayoutCompat linearlayout2, @NonNull RelativeLayout rlCustSig,
      @NonNull AppCompatTextView tvAgreementDiscription, @NonNull AppCompatTextView tvCustomerName,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvTabToSign,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivDeliveryCustSig = ivDeliveryCustSig;
    this.linearlayout2 = linearlayout2;
    this.rlCustSig = rlCustSig;
    this.tvAgreementDiscription = tvAgreementDiscription;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvTabToSign = tvTabToSign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is this layout's root; it is added to the
    // parent afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_agreement_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The nine lookups run in declaration order. The first null result breaks out with id still
    // holding that lookup's id, so only one missing view is ever reported.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_delivery_cust_sig;
      AppCompatImageView ivDeliveryCustSig = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryCustSig == null) {
        break missingId;
      }

      id = R.id.linearlayout2;
      LinearLayoutCompat linearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout2 == null) {
        break missingId;
      }

      id = R.id.rl_cust_sig;
      RelativeLayout rlCustSig = ViewBindings.findChildViewById(rootView, id);
      if (rlCustSig == null) {
        break missingId;
      }

      id = R.id.tv_agreement_discription;
      AppCompatTextView tvAgreementDiscription = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDiscription == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTabToSign;
      TextView tvTabToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTabToSign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the bound root to be a FrameLayout; a root of another type throws
      // ClassCastException here even when all nine children exist.
      return new FragmentAgreementFormBinding((FrameLayout) rootView, btnSubmit, ivDeliveryCustSig,
          linearlayout2, rlCustSig, tvAgreementDiscription, tvCustomerName, tvDate, tvTabToSign,
          tvTitle);
    }
    // Example: if btn_submit resolves but iv_delivery_cust_sig does not, id is
    // R.id.iv_delivery_cust_sig. The name built here then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
