/*
 * Holds typed references to the internet_dialog layout's button and its title and message text
 * views. inflate builds the tree from R.layout.internet_dialog and passes it to bind. bind looks
 * each view up by id and either returns a binding rooted at the RelativeLayout or throws, naming
 * the first view it could not find.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class InternetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialog;

  @NonNull
  public final TextView textDialogMessage;

  @NonNull
  public final TextView textDialogTitle;

  private InternetDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnDialog,
      @NonNull TextView textDialogMessage, @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.textDialogMessage = textDialogMessage;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view for bind; parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.internet_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run button, message, then title. The first one missing breaks out with id still set
    // to it, so only that one is named.
    missingId: {
      id = R.id.btn_dialog;
      AppCompatButton btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog_message;
      TextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      TextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new InternetDialogBinding((RelativeLayout) rootView, btnDialog, textDialogMessage,
          textDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
