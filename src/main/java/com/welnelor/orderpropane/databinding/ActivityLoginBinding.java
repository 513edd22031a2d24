/*
 * Collects the views of the activity_login layout into one object whose twelve final fields are
 * filled once by bind. Callers inflate through either inflate overload or hand bind a ready tree.
 * Both paths check each required ID in turn and fail on the first absent one. Unlike the other
 * fields, rlMain is the root view itself, so the root is stored twice, as rootView and as rlMain.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as rlMain; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView cantLogIn;

  @NonNull
  public final CheckBox cbRememberPassword;

  @NonNull
  public final EditText etEmailLogin;

  @NonNull
  public final EditText etLoginCustomerCode;

  @NonNull
  public final EditText etPasswordLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Not looked up by ID: bind assigns it the cast root, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Private; bind is the only caller and passes the same RelativeLayout for rootView and rlMain.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnLogin,
      @NonNull TextView cantLogIn, @NonNull CheckBox cbRememberPassword,
      @NonNull EditText etEmailLogin, @NonNull EditText etLoginCustomerCode,
      @NonNull EditText etPasswordLogin, @NonNull TextView forgotPassword,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llMain, @NonNull RelativeLayout rlMain,
      @NonNull AppCompatTextView tvOr, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cantLogIn = cantLogIn;
    this.cbRememberPassword = cbRememberPassword;
    this.etEmailLogin = etEmailLogin;
    this.etLoginCustomerCode = etLoginCustomerCode;
    this.etPasswordLogin = etPasswordLogin;
    this.forgotPassword = forgotPassword;
    this.ivCancel = ivCancel;
    this.llMain = llMain;
    this.rlMain = rlMain;
    this.tvOr = tvOr;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the inflater does not apply the root's layout_ attributes as
   * layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; this method calls addView when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eleven IDs from btn_login to tv_sign_up in field order; the first null stops the block,
   * so later views are not searched.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cant_log_in;
      TextView cantLogIn = ViewBindings.findChildViewById(rootView, id);
      if (cantLogIn == null) {
        break missingId;
      }

      id = R.id.cb_remember_password;
      CheckBox cbRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberPassword == null) {
        break missingId;
      }

      id = R.id.et_email_login;
      EditText etEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (etEmailLogin == null) {
        break missingId;
      }

      id = R.id.et_login_customer_code;
      EditText etLoginCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCustomerCode == null) {
        break missingId;
      }

      id = R.id.et_password_login;
      EditText etPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // rlMain is the root itself, taken by cast rather than by findChildViewById, which searches
      // only below the root. A root that is not a RelativeLayout throws ClassCastException here,
      // before tv_or and tv_sign_up are checked.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_or;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // All lookups passed; rootView is cast again for the rootView field, yielding the same
      // object as rlMain.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cantLogIn,
          cbRememberPassword, etEmailLogin, etLoginCustomerCode, etPasswordLogin, forgotPassword,
          ivCancel, llMain, rlMain, tvOr, tvSignUp);
    }
    // Only reachable through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
