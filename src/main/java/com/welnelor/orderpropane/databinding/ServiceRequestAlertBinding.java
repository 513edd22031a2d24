/*
 * Binds a service_request_alert layout, a LinearLayout root holding a Button and a TextView, to
 * typed fields. The inflate overloads build the view tree and pass it to bind. bind finds both
 * children by ID and constructs the instance only when both exist.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ServiceRequestAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnOk;

  @NonNull
  public final TextView dialogTxt;

  private ServiceRequestAlertBinding(@NonNull LinearLayout rootView, @NonNull Button dialogBtnOk,
      @NonNull TextView dialogTxt) {
    this.rootView = rootView;
    this.dialogBtnOk = dialogBtnOk;
    this.dialogTxt = dialogTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRequestAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRequestAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done below and, when requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.service_request_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRequestAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // dialog_btn_ok is checked first, so if both children are absent the error names
    // dialog_btn_ok.
    missingId: {
      id = R.id.dialog_btn_ok;
      Button dialogBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnOk == null) {
        break missingId;
      }

      id = R.id.dialog_txt;
      TextView dialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (dialogTxt == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ServiceRequestAlertBinding((LinearLayout) rootView, dialogBtnOk, dialogTxt);
    }
    // Reached only through a break, with id set to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
