/*
 * Binds the activity_verification layout to seventeen typed fields under a RelativeLayout root: a
 * verify button, three EditTexts, two ImageViews, two radio buttons, four text views and five
 * layout containers. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from bind itself. bind finds each child by id in a fixed
 * order and builds the binding only when all seventeen are present. At the first absent view it
 * throws with that id's resource name.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityVerificationBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final TextView caption;

  @NonNull
  public final EditText etConfimpassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final LinearLayout existingCustPassword;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final ImageView ivVerifyCancel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llSendOtp;

  /**
   * The only container typed as LinearLayoutCompat. The view found for ll_verification must be a
   * LinearLayoutCompat or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llVerification;

  @NonNull
  public final RadioButton rbViaEmail;

  @NonNull
  public final RadioButton rbViaPhone;

  @NonNull
  public final TextView resendCodeVerify;

  /**
   * A RelativeLayout inside the layout, kept separate from rootView.
   */
  @NonNull
  public final RelativeLayout rlHomeLogo;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final AppCompatTextView verificationTitle;

  /**
   * Private; bind passes it seventeen views it has already checked for null.
   */
  private ActivityVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull TextView caption,
      @NonNull EditText etConfimpassword, @NonNull EditText etPassword,
      @NonNull EditText etVerificationCode, @NonNull LinearLayout existingCustPassword,
      @NonNull ImageView ivMainLogo, @NonNull ImageView ivVerifyCancel,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llSendOtp,
      @NonNull LinearLayoutCompat llVerification, @NonNull RadioButton rbViaEmail,
      @NonNull RadioButton rbViaPhone, @NonNull TextView resendCodeVerify,
      @NonNull RelativeLayout rlHomeLogo, @NonNull TextView sendCodeText,
      @NonNull AppCompatTextView verificationTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.caption = caption;
    this.etConfimpassword = etConfimpassword;
    this.etPassword = etPassword;
    this.etVerificationCode = etVerificationCode;
    this.existingCustPassword = existingCustPassword;
    this.ivMainLogo = ivMainLogo;
    this.ivVerifyCancel = ivVerifyCancel;
    this.llMain = llMain;
    this.llSendOtp = llSendOtp;
    this.llVerification = llVerification;
    this.rbViaEmail = rbViaEmail;
    this.rbViaPhone = rbViaPhone;
    this.resendCodeVerify = resendCodeVerify;
    this.rlHomeLogo = rlHomeLogo;
    this.sendCodeText = sendCodeText;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The parent, if any, only sets layout
    // parameters, and the addView that follows is the only attachment, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block goes straight to the throw. Lookups run top to bottom, so a
    // layout missing both caption and verification_title reports caption.
    missingId: {
      id = R.id.btn_verify;
      // The return of findChildViewById is cast to the declared type at assignment, so a view of
      // the wrong class throws ClassCastException here rather than being treated as missing.
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.et_confimpassword;
      EditText etConfimpassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfimpassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.existing_cust_password;
      LinearLayout existingCustPassword = ViewBindings.findChildViewById(rootView, id);
      if (existingCustPassword == null) {
        break missingId;
      }

      id = R.id.iv_main_logo;
      ImageView ivMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = R.id.iv_verify_cancel;
      ImageView ivVerifyCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyCancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_send_otp;
      LinearLayout llSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (llSendOtp == null) {
        break missingId;
      }

      id = R.id.ll_verification;
      LinearLayoutCompat llVerification = ViewBindings.findChildViewById(rootView, id);
      if (llVerification == null) {
        break missingId;
      }

      id = R.id.rb_viaEmail;
      // rbViaEmail and rbViaPhone are both RadioButtons, so only their ids keep each from being
      // bound to the other's field.
      RadioButton rbViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbViaEmail == null) {
        break missingId;
      }

      id = R.id.rb_viaPhone;
      RadioButton rbViaPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbViaPhone == null) {
        break missingId;
      }

      id = R.id.resend_code_verify;
      TextView resendCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeVerify == null) {
        break missingId;
      }

      id = R.id.rl_home_logo;
      RelativeLayout rlHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeLogo == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.verification_title;
      AppCompatTextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // Runs only when every one of the seventeen lookups returned a view; the RelativeLayout cast
      // throws ClassCastException for any other root type.
      return new ActivityVerificationBinding((RelativeLayout) rootView, btnVerify, caption,
          etConfimpassword, etPassword, etVerificationCode, existingCustPassword, ivMainLogo,
          ivVerifyCancel, llMain, llSendOtp, llVerification, rbViaEmail, rbViaPhone,
          resendCodeVerify, rlHomeLogo, sendCodeText, verificationTitle);
    }
    // id is whatever the last lookup set before the break, for example R.id.ll_send_otp when that
    // container is absent, giving a name ending in id/ll_send_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
