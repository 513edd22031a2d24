/*
 * Gives the six named child views of the activity_forgotpassword layout as final fields on one
 * object. The object is built either by inflating the layout or by binding an existing tree. Both
 * inflate methods funnel into bind, which finds each child by ID and either returns a complete
 * binding or throws for the first one missing.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as RelativeLayout because bind casts its
   * argument to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnResetPassword;

  @NonNull
  public final EditText etEmailForgotpassword;

  @NonNull
  public final TextView fotgotpasswordText;

  @NonNull
  public final ImageView ivForgotpasswordCancel;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvSignUp;

  /**
   * Only bind calls this, after confirming every view exists, so no field is ever null.
   */
  private ActivityForgotpasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnResetPassword, @NonNull EditText etEmailForgotpassword,
      @NonNull TextView fotgotpasswordText, @NonNull ImageView ivForgotpasswordCancel,
      @NonNull LinearLayout llMain, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.etEmailForgotpassword = etEmailForgotpassword;
    this.fotgotpasswordText = fotgotpasswordText;
    this.ivForgotpasswordCancel = ivForgotpasswordCancel;
    this.llMain = llMain;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a parent, it still supplies layout
   * params, because the inflater receives it even though attachment is done separately by addView.
   */
  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_reset_password first and tv_sign_up last, so a tree lacking both reports only
   * btn_reset_password. Views are searched among rootView's descendants, so an ID on rootView
   * itself would not be found here.
   */
  @NonNull
  public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_reset_password;
      AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.et_email_forgotpassword;
      EditText etEmailForgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (etEmailForgotpassword == null) {
        break missingId;
      }

      id = R.id.fotgotpassword_text;
      TextView fotgotpasswordText = ViewBindings.findChildViewById(rootView, id);
      if (fotgotpasswordText == null) {
        break missingId;
      }

      id = R.id.iv_forgotpassword_cancel;
      ImageView ivForgotpasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivForgotpasswordCancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // Casting only after all six lookups means a wrong root type surfaces as ClassCastException,
      // not as a missing-view error.
      return new ActivityForgotpasswordBinding((RelativeLayout) rootView, btnResetPassword,
          etEmailForgotpassword, fotgotpasswordText, ivForgotpasswordCancel, llMain, tvSignUp);
    }
    // Translates the numeric ID into its readable resource name, so the exception names the layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
