/*
 * Binds the views of the account verification dialog layout to typed fields, so callers reach them
 * without findViewById. inflate builds the layout without attaching it, adds it to the parent if
 * asked, then passes it to bind. bind looks up each child by ID in a fixed order. The root must be
 * a LinearLayoutCompat and also serves as llMain. If any child is missing, bind stops at the first
 * absent ID and throws with that resource's name, so a layout edit that drops or renames a view
 * fails at inflation.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class AccountVerificationDialogBinding implements ViewBinding {
  /**
   * Held privately; getRoot exposes it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final TextView csTvSign;

  @NonNull
  public final TextView emailStar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llEmailAddress;

  /**
   * The same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llPhoneNumber;

  @NonNull
  public final TextView tvStar;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private AccountVerificationDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSignup,
      @NonNull TextView csTvSign, @NonNull TextView emailStar, @NonNull EditText etEmail,
      @NonNull EditText etPhone, @NonNull ImageView ivLogo,
      @NonNull LinearLayoutCompat llEmailAddress, @NonNull LinearLayoutCompat llMain,
      @NonNull LinearLayoutCompat llPhoneNumber, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSignup = btnSignup;
    this.csTvSign = csTvSign;
    this.emailStar = emailStar;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.llEmailAddress = llEmailAddress;
    this.llMain = llMain;
    this.llPhoneNumber = llPhoneNumber;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root itself comes back. It is then added
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_verification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountVerificationDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path can report which one was missing.
    int id;
    // Labeled block: any missing view breaks out to the throw below, and only a full set of
    // matches returns.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cs_tv_sign;
      TextView csTvSign = ViewBindings.findChildViewById(rootView, id);
      if (csTvSign == null) {
        break missingId;
      }

      id = R.id.emailStar;
      TextView emailStar = ViewBindings.findChildViewById(rootView, id);
      if (emailStar == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_Phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_email_address;
      LinearLayoutCompat llEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAddress == null) {
        break missingId;
      }

      // ll_main is the root itself, so it is cast rather than searched; a root of another type
      // throws ClassCastException.
      LinearLayoutCompat llMain = (LinearLayoutCompat) rootView;

      id = R.id.ll_phone_number;
      LinearLayoutCompat llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new AccountVerificationDialogBinding((LinearLayoutCompat) rootView, btnCancel,
          btnSignup, csTvSign, emailStar, etEmail, etPhone, ivLogo, llEmailAddress, llMain,
          llPhoneNumber, tvStar);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message, for
    // example ending in id/tv_star if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
