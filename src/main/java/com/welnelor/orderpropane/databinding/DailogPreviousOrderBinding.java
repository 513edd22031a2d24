/*
 * Connects the dailog_previous_order layout, whose root is a LinearLayoutCompat, to one nested
 * LinearLayoutCompat and four TextViews. Both inflate overloads lead to bind, which resolves each
 * child by id beneath the root and fails on the first one missing. The constructor keeps the
 * references it is given and nothing else. getRoot returns the root so a caller can place or show
 * the whole tree.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class DailogPreviousOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAnnouncement;

  @NonNull
  public final TextView textPreviousDialogHeading;

  @NonNull
  public final TextView textPreviousDialogMainHeading;

  @NonNull
  public final TextView txtDontShow;

  @NonNull
  public final TextView txtPreviousDialogOk;

  private DailogPreviousOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAnnouncement, @NonNull TextView textPreviousDialogHeading,
      @NonNull TextView textPreviousDialogMainHeading, @NonNull TextView txtDontShow,
      @NonNull TextView txtPreviousDialogOk) {
    this.rootView = rootView;
    this.llAnnouncement = llAnnouncement;
    this.textPreviousDialogHeading = textPreviousDialogHeading;
    this.textPreviousDialogMainHeading = textPreviousDialogMainHeading;
    this.txtDontShow = txtDontShow;
    this.txtPreviousDialogOk = txtPreviousDialogOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPreviousOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPreviousOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent is used only for layout parameters and
    // is added to by hand when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dailog_previous_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPreviousOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // If txt_dont_show is absent, id ends as R.id.txt_dont_show. The message then ends with the
    // form <package>:id/txt_dont_show, because getResourceName returns package, type and entry.
    missingId: {
      id = R.id.ll_announcement;
      // ll_announcement is searched for beneath the root, so the lookup never returns rootView
      // itself, even though both are LinearLayoutCompat.
      LinearLayoutCompat llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.text_previous_dialog_heading;
      TextView textPreviousDialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (textPreviousDialogHeading == null) {
        break missingId;
      }

      id = R.id.text_previous_dialog_main_heading;
      TextView textPreviousDialogMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (textPreviousDialogMainHeading == null) {
        break missingId;
      }

      id = R.id.txt_dont_show;
      TextView txtDontShow = ViewBindings.findChildViewById(rootView, id);
      if (txtDontShow == null) {
        break missingId;
      }

      id = R.id.txt_previous_dialog_ok;
      TextView txtPreviousDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousDialogOk == null) {
        break missingId;
      }

      return new DailogPreviousOrderBinding((LinearLayoutCompat) rootView, llAnnouncement,
          textPreviousDialogHeading, textPreviousDialogMainHeading, txtDontShow,
          txtPreviousDialogOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
