/*
 * Gives typed access to the views of the feedback_frag layout, which has a LinearLayout root and 7
 * required child views. inflate creates the layout and hands its root to bind. bind resolves every
 * id and either returns a fully populated, immutable binding or throws for the first id it cannot
 * find.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedbackSubmit;

  @NonNull
  public final TextInputEditText etEmailFeed;

  @NonNull
  public final EditText etMessageFeed;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextView llView;

  @NonNull
  public final RatingBar rtFeedbackRate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private FeedbackFragBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnFeedbackSubmit, @NonNull TextInputEditText etEmailFeed,
      @NonNull EditText etMessageFeed, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextView llView, @NonNull RatingBar rtFeedbackRate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.etEmailFeed = etEmailFeed;
    this.etMessageFeed = etMessageFeed;
    this.inputLayoutPassword = inputLayoutPassword;
    this.llView = llView;
    this.rtFeedbackRate = rtFeedbackRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only for layout params; attaching happens in a separate
   * addView, so a null parent with attachToParent set to true fails there.
   */
  @NonNull
  public static FeedbackFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A lookup that returns null leaves this block early. That skips construction and goes to the
    // error path with id still holding the failing resource id.
    missingId: {
      id = R.id.btn_feedback_submit;
      AppCompatButton btnFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.et_email_feed;
      TextInputEditText etEmailFeed = ViewBindings.findChildViewById(rootView, id);
      if (etEmailFeed == null) {
        break missingId;
      }

      id = R.id.et_message_feed;
      EditText etMessageFeed = ViewBindings.findChildViewById(rootView, id);
      if (etMessageFeed == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.rt_feedback_rate;
      RatingBar rtFeedbackRate = ViewBindings.findChildViewById(rootView, id);
      if (rtFeedbackRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new FeedbackFragBinding((LinearLayout) rootView, btnFeedbackSubmit, etEmailFeed,
          etMessageFeed, inputLayoutPassword, llView, rtFeedbackRate, tvTitle);
    }
    // For example, if et_email_feed is absent, the checks stop right after btn_feedback_submit,
    // and the message names et_email_feed with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
