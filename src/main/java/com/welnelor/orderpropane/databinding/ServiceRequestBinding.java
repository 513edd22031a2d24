/*
 * Holds typed references to the views of the service_request layout so callers reach them without
 * repeated lookups. A caller gets an instance from either inflate method, which inflates the
 * layout and hands the root to bind, or calls bind directly on a view it has already inflated.
 * bind resolves every child by id, stops at the first one it cannot find and throws with that id's
 * resource name, so a returned instance has every field filled. The root is a LinearLayout that
 * both getRoot and llServiceMain return.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ServiceRequestBinding implements ViewBinding {
  /**
   * The inflated root, the same object as llServiceMain; it is private and reached through getRoot
   * to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContactSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final TextView llAddress;

  @NonNull
  public final TextView llEmail;

  @NonNull
  public final TextView llIssue;

  @NonNull
  public final TextView llPhone;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llServiceMain;

  @NonNull
  public final LinearLayout llShowPhoto;

  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  @NonNull
  public final TextView llView;

  @NonNull
  public final RadioGroup radiogrp;

  @NonNull
  public final RadioButton rbEmergency;

  @NonNull
  public final RadioButton rbServiceRequest;

  @NonNull
  public final AppCompatImageView tvPhoto;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; each argument is stored in the field of the same name.
   */
  private ServiceRequestBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContactSubmit, @NonNull EditText etAddress,
      @NonNull EditText etEmail, @NonNull EditText etIssue, @NonNull EditText etPhone,
      @NonNull AppCompatImageView ivTakePhoto, @NonNull TextView llAddress,
      @NonNull TextView llEmail, @NonNull TextView llIssue, @NonNull TextView llPhone,
      @NonNull LinearLayout llServiceMain, @NonNull LinearLayout llShowPhoto,
      @NonNull LinearLayoutCompat llTakePhoto, @NonNull TextView llView, @NonNull RadioGroup radiogrp,
      @NonNull RadioButton rbEmergency, @NonNull RadioButton rbServiceRequest,
      @NonNull AppCompatImageView tvPhoto, @NonNull AppCompatTextView tvRetake,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSubmit = btnContactSubmit;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etIssue = etIssue;
    this.etPhone = etPhone;
    this.ivTakePhoto = ivTakePhoto;
    this.llAddress = llAddress;
    this.llEmail = llEmail;
    this.llIssue = llIssue;
    this.llPhone = llPhone;
    this.llServiceMain = llServiceMain;
    this.llShowPhoto = llShowPhoto;
    this.llTakePhoto = llTakePhoto;
    this.llView = llView;
    this.radiogrp = radiogrp;
    this.rbEmergency = rbEmergency;
    this.rbServiceRequest = rbServiceRequest;
    this.tvPhoto = tvPhoto;
    this.tvRetake = tvRetake;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the view stays unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters for the root; when attachToParent is true it
   * must be non-null, because the view is then added through parent.addView.
   */
  @NonNull
  public static ServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the inflater's result equal to the
    // layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from service_request; each child is fetched by id inside rootView,
   * and the root must be a LinearLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static ServiceRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the missing view; only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_contact_submit;
      // findChildViewById returns the view typed by the assignment target, so a view with this id
      // but of another class fails with ClassCastException instead of counting as missing.
      AppCompatButton btnContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etIssue;
      EditText etIssue = ViewBindings.findChildViewById(rootView, id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_address;
      TextView llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_email;
      TextView llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_issue;
      TextView llIssue = ViewBindings.findChildViewById(rootView, id);
      if (llIssue == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      TextView llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // A cast instead of a lookup, because this view is the root itself; no null check is needed,
      // and a root that is not a LinearLayout fails here.
      LinearLayout llServiceMain = (LinearLayout) rootView;

      id = R.id.ll_show_photo;
      LinearLayout llShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llShowPhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayoutCompat llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_view;
      TextView llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.radiogrp;
      RadioGroup radiogrp = ViewBindings.findChildViewById(rootView, id);
      if (radiogrp == null) {
        break missingId;
      }

      id = R.id.rb_emergency;
      RadioButton rbEmergency = ViewBindings.findChildViewById(rootView, id);
      if (rbEmergency == null) {
        break missingId;
      }

      id = R.id.rb_service_request;
      RadioButton rbServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (rbServiceRequest == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded, so every constructor argument is
      // non-null.
      return new ServiceRequestBinding((LinearLayout) rootView, btnContactSubmit, etAddress,
          etEmail, etIssue, etPhone, ivTakePhoto, llAddress, llEmail, llIssue, llPhone,
          llServiceMain, llShowPhoto, llTakePhoto, llView, radiogrp, rbEmergency, rbServiceRequest,
          tvPhoto, tvRetake, tvTakePhoto, tvTitle);
    }
    // Example: if etEmail is absent, id still holds R.id.etEmail, and getResourceName turns it
    // into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result of bind and inflate, so a broken layout fails here by
    // name instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
