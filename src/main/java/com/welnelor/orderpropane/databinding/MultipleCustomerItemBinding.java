/*
 * Binds the multiple_customer_item layout, whose root is a LinearLayout, to a RadioButton and four
 * AppCompatTextViews, and exposes the root a second time as llMain. The inflate methods build the
 * tree and call bind. bind casts the root first and then checks the five child ids in order,
 * returning a binding only if every one is found.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class MultipleCustomerItemBinding implements ViewBinding {
  /**
   * Root of the layout; the same object is also stored in llMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView: bind takes it from the root cast rather than
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDuplicateEmail;

  @NonNull
  public final AppCompatTextView tvDuplicatePhone;

  @NonNull
  public final AppCompatTextView tvName;

  private MultipleCustomerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull RadioButton radio1,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDuplicateEmail,
      @NonNull AppCompatTextView tvDuplicatePhone, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.radio1 = radio1;
    this.tvAddress = tvAddress;
    this.tvDuplicateEmail = tvDuplicateEmail;
    this.tvDuplicatePhone = tvDuplicatePhone;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the caller must provide
    // params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item's own LinearLayout is returned for bind; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.multiple_customer_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCustomerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException at once, ahead of any missing-view check.
      LinearLayout llMain = (LinearLayout) rootView;

      // First failure wins; with radio1 and tv_name both absent, the message names radio1.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_email;
      AppCompatTextView tvDuplicateEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicateEmail == null) {
        break missingId;
      }

      id = R.id.tv_duplicate_phone;
      AppCompatTextView tvDuplicatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDuplicatePhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as llMain.
      return new MultipleCustomerItemBinding((LinearLayout) rootView, llMain, radio1, tvAddress,
          tvDuplicateEmail, tvDuplicatePhone, tvName);
    }
    // Builds the message from the full resource name; an unknown id would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
