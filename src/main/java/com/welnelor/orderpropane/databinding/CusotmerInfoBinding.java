/*
 * Binds the cusotmer_info layout, a RelativeLayout root holding a Button, an ImageView, a nested
 * RelativeLayout, eleven TextViews and one plain View, and exposes them as public final fields.
 * The inflate overloads produce the view tree and pass it to bind, which looks up fifteen ids in
 * the order the fields are declared. The holder is built only when every lookup succeeds; the
 * first failure aborts with an exception naming that id. After that, the fields simply hold what
 * bind found.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class CusotmerInfoBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after the cast, and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCancel;

  /**
   * Found by looking up its id, unlike rootView, which is the view handed to bind.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvCustAccountNumber;

  @NonNull
  public final TextView tvCustCity;

  @NonNull
  public final TextView tvCustEmail;

  @NonNull
  public final TextView tvCustId;

  @NonNull
  public final TextView tvCustLocation;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustPhone;

  @NonNull
  public final TextView tvCustState;

  @NonNull
  public final TextView tvCustStreet;

  @NonNull
  public final TextView tvCustSubAccountNumber;

  @NonNull
  public final TextView tvCustZip;

  /**
   * Found under R.id.view and typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View view;

  /**
   * All sixteen arguments are taken as non-null; bind ensures that before calling.
   */
  private CusotmerInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivCancel, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvCustAccountNumber, @NonNull TextView tvCustCity,
      @NonNull TextView tvCustEmail, @NonNull TextView tvCustId, @NonNull TextView tvCustLocation,
      @NonNull TextView tvCustName, @NonNull TextView tvCustPhone, @NonNull TextView tvCustState,
      @NonNull TextView tvCustStreet, @NonNull TextView tvCustSubAccountNumber,
      @NonNull TextView tvCustZip, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivCancel = ivCancel;
    this.rlHeader = rlHeader;
    this.tvCustAccountNumber = tvCustAccountNumber;
    this.tvCustCity = tvCustCity;
    this.tvCustEmail = tvCustEmail;
    this.tvCustId = tvCustId;
    this.tvCustLocation = tvCustLocation;
    this.tvCustName = tvCustName;
    this.tvCustPhone = tvCustPhone;
    this.tvCustState = tvCustState;
    this.tvCustStreet = tvCustStreet;
    this.tvCustSubAccountNumber = tvCustSubAccountNumber;
    this.tvCustZip = tvCustZip;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusotmerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusotmerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so bind always gets the layout's own root rather
    // than the parent; the branch below attaches it when asked.
    View root = inflater.inflate(R.layout.cusotmer_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusotmerInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // If the first eight ids resolve and tv_cust_name does not, the break leaves id as
    // R.id.tv_cust_name. In that case phone, state, street, sub-account, zip and view are never
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_cust_account_number;
      TextView tvCustAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_cust_city;
      TextView tvCustCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCustCity == null) {
        break missingId;
      }

      id = R.id.tv_cust_email;
      TextView tvCustEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustEmail == null) {
        break missingId;
      }

      id = R.id.tv_cust_id;
      TextView tvCustId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustId == null) {
        break missingId;
      }

      id = R.id.tv_cust_location;
      TextView tvCustLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCustLocation == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_cust_phone;
      TextView tvCustPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustPhone == null) {
        break missingId;
      }

      id = R.id.tv_cust_state;
      TextView tvCustState = ViewBindings.findChildViewById(rootView, id);
      if (tvCustState == null) {
        break missingId;
      }

      id = R.id.tv_cust_street;
      TextView tvCustStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvCustStreet == null) {
        break missingId;
      }

      id = R.id.tv_cust_sub_account_number;
      TextView tvCustSubAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustSubAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_cust_zip;
      TextView tvCustZip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustZip == null) {
        break missingId;
      }

      // This is the last lookup, and a view of any type at this id passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new CusotmerInfoBinding((RelativeLayout) rootView, btnCancel, ivCancel, rlHeader,
          tvCustAccountNumber, tvCustCity, tvCustEmail, tvCustId, tvCustLocation, tvCustName,
          tvCustPhone, tvCustState, tvCustStreet, tvCustSubAccountNumber, tvCustZip, view);
    }
    // getResourceName maps the int back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a mismatch between layout and holder as a NullPointerException carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
