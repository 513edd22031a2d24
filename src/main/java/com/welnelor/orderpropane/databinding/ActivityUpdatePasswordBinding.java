/*
 * Binds the activity_update_password layout to nine typed fields under a RelativeLayout root: an
 * update button, three EditTexts, three ImageViews, a LinearLayout and a TextView. The inflate
 * overloads create the root view and pass it to bind. bind finds each child by id and either
 * returns a fully filled instance or throws, naming the first id it could not find.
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

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdatePassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etUpdatePassword;

  @NonNull
  public final EditText etVerficationCode;

  @NonNull
  public final ImageView ivCancelUpdatepassword;

  @NonNull
  public final ImageView ivShowConfirmPassword;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView resendCode;

  /**
   * Private; bind has already null-checked every argument.
   */
  private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnUpdatePassword, @NonNull EditText etConfirmPassword,
      @NonNull EditText etUpdatePassword, @NonNull EditText etVerficationCode,
      @NonNull ImageView ivCancelUpdatepassword, @NonNull ImageView ivShowConfirmPassword,
      @NonNull ImageView ivShowPassword, @NonNull LinearLayout llMain,
      @NonNull TextView resendCode) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etUpdatePassword = etUpdatePassword;
    this.etVerficationCode = etVerficationCode;
    this.ivCancelUpdatepassword = ivCancelUpdatepassword;
    this.ivShowConfirmPassword = ivShowConfirmPassword;
    this.ivShowPassword = ivShowPassword;
    this.llMain = llMain;
    this.resendCode = resendCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent still shapes the root's layout
    // parameters, and the addView call that follows requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in the order written; the first one that returns null jumps out of this
    // block to the throw, and the later fields are never looked up.
    missingId: {
      id = R.id.btn_update_password;
      // A view with a matching id but a different class fails this assignment with
      // ClassCastException instead of reaching the null check.
      AppCompatButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_update_password;
      EditText etUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (etUpdatePassword == null) {
        break missingId;
      }

      id = R.id.et_verfication_code;
      EditText etVerficationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerficationCode == null) {
        break missingId;
      }

      id = R.id.iv_cancel_updatepassword;
      ImageView ivCancelUpdatepassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelUpdatepassword == null) {
        break missingId;
      }

      id = R.id.iv_show_confirm_password;
      // Both show-password icons are ImageViews, so only their ids tell them apart, and no type
      // check would catch a mix-up.
      ImageView ivShowConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowConfirmPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      // Reached only when all nine views are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, btnUpdatePassword,
          etConfirmPassword, etUpdatePassword, etVerficationCode, ivCancelUpdatepassword,
          ivShowConfirmPassword, ivShowPassword, llMain, resendCode);
    }
    // Uses the id from the failed lookup; a missing resend_code, for example, gives a message
    // ending in id/resend_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
