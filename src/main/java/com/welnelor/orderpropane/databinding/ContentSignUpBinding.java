/*
 * Binds the content_sign_up layout, rooted in a LinearLayout, to one button, five text inputs and
 * one TextView. Either inflate overload inflates the layout and passes the root to bind, which
 * finds all seven children in order and builds the binding only if none is missing. When a child
 * is missing it throws NullPointerException naming that resource. The fields are final, so each
 * binding stays tied to the one view tree it was built from.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ContentSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final EditText csEtAccount;

  @NonNull
  public final EditText csEtEmail;

  @NonNull
  public final EditText csEtName;

  @NonNull
  public final EditText csEtPhone;

  @NonNull
  public final EditText csEtSubAccount;

  @NonNull
  public final TextView csTvSign;

  private ContentSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignup,
      @NonNull EditText csEtAccount, @NonNull EditText csEtEmail, @NonNull EditText csEtName,
      @NonNull EditText csEtPhone, @NonNull EditText csEtSubAccount, @NonNull TextView csTvSign) {
    // No null checks here; non-null fields rely on bind having verified every view before calling
    // this.
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.csEtAccount = csEtAccount;
    this.csEtEmail = csEtEmail;
    this.csEtName = csEtName;
    this.csEtPhone = csEtPhone;
    this.csEtSubAccount = csEtSubAccount;
    this.csTvSign = csTvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the step below, so the view is never added to the parent twice.
    View root = inflater.inflate(R.layout.content_sign_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSignUpBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with btn_signup and cs_et_name
      // both absent, id is R.id.btn_signup at the break.
      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cs_et_account;
      EditText csEtAccount = ViewBindings.findChildViewById(rootView, id);
      if (csEtAccount == null) {
        break missingId;
      }

      id = R.id.cs_et_email;
      EditText csEtEmail = ViewBindings.findChildViewById(rootView, id);
      if (csEtEmail == null) {
        break missingId;
      }

      id = R.id.cs_et_name;
      EditText csEtName = ViewBindings.findChildViewById(rootView, id);
      if (csEtName == null) {
        break missingId;
      }

      // The resource id keeps the capital P of cs_et_Phone while the field is csEtPhone, so a
      // layout id spelled cs_et_phone would not match.
      id = R.id.cs_et_Phone;
      EditText csEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (csEtPhone == null) {
        break missingId;
      }

      id = R.id.cs_et_sub_account;
      EditText csEtSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (csEtSubAccount == null) {
        break missingId;
      }

      id = R.id.cs_tv_sign;
      TextView csTvSign = ViewBindings.findChildViewById(rootView, id);
      if (csTvSign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of content_sign_up is not a LinearLayout.
      return new ContentSignUpBinding((LinearLayout) rootView, btnSignup, csEtAccount, csEtEmail,
          csEtName, csEtPhone, csEtSubAccount, csTvSign);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
