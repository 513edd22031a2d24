/*
 * Binds the contact_us layout, rooted in a NestedScrollView, to twenty-eight typed view fields
 * covering buttons, text inputs, radio buttons, a spinner, image views and containers. inflate
 * creates the view tree and passes its root to bind. bind looks up every child id in a fixed order
 * and only calls the private constructor once all of them are found. All twenty-eight children are
 * required: the first absent id makes bind throw, so the layout and this class must list the same
 * ids with matching view types. The fields are final, so they never point elsewhere, although the
 * views they reference stay mutable.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ContactUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnContactSubmit;

  /**
   * Typed as a RelativeLayout, not a text field, so EditText methods cannot be called on it
   * without reaching its children.
   */
  @NonNull
  public final RelativeLayout et1;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RadioButton existingCust;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llContactMain;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * Despite sitting among LinearLayout fields, this is a TextView, so it cannot hold child views.
   */
  @NonNull
  public final TextView llPhone;

  @NonNull
  public final LinearLayout llShowPhoto;

  /**
   * A LinearLayoutCompat, a different class from the LinearLayout used by llContactMain, llEmail
   * and llShowPhoto.
   */
  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  /**
   * Also a TextView rather than a container.
   */
  @NonNull
  public final TextView llView;

  /**
   * A FrameLayout bound to R.id.map, so it is a plain container that other code can fill.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RadioButton newCust;

  @NonNull
  public final RadioGroup radiogrp;

  @NonNull
  public final RadioButton rbEmergency;

  @NonNull
  public final Spinner spinnerQuestions;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmailUs;

  @NonNull
  public final TextView tvOtherLocations;

  /**
   * An EditText, unlike the other tv-prefixed fields, and it is bound to R.id.tv_phone, so it is a
   * separate view from etPhone.
   */
  @NonNull
  public final EditText tvPhone;

  /**
   * Typed as an image view, although its prefix matches the TextView fields.
   */
  @NonNull
  public final AppCompatImageView tvPhoto;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ContactUsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContactSubmit, @NonNull RelativeLayout et1,
      @NonNull EditText etAnswer, @NonNull EditText etEmail, @NonNull EditText etPhone,
      @NonNull RadioButton existingCust, @NonNull AppCompatImageView ivTakePhoto,
      @NonNull LinearLayout llContactMain, @NonNull LinearLayout llEmail, @NonNull TextView llPhone,
      @NonNull LinearLayout llShowPhoto, @NonNull LinearLayoutCompat llTakePhoto,
      @NonNull TextView llView, @NonNull FrameLayout map, @NonNull RadioButton newCust,
      @NonNull RadioGroup radiogrp, @NonNull RadioButton rbEmergency,
      @NonNull Spinner spinnerQuestions, @NonNull TextView textEmail, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvEmailUs,
      @NonNull TextView tvOtherLocations, @NonNull EditText tvPhone,
      @NonNull AppCompatImageView tvPhoto, @NonNull AppCompatTextView tvRetake,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSubmit = btnContactSubmit;
    this.et1 = et1;
    this.etAnswer = etAnswer;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.existingCust = existingCust;
    this.ivTakePhoto = ivTakePhoto;
    this.llContactMain = llContactMain;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llShowPhoto = llShowPhoto;
    this.llTakePhoto = llTakePhoto;
    this.llView = llView;
    this.map = map;
    this.newCust = newCust;
    this.radiogrp = radiogrp;
    this.rbEmergency = rbEmergency;
    this.spinnerQuestions = spinnerQuestions;
    this.textEmail = textEmail;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvEmailUs = tvEmailUs;
    this.tvOtherLocations = tvOtherLocations;
    this.tvPhone = tvPhone;
    this.tvPhoto = tvPhoto;
    this.tvRetake = tvRetake;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller must add getRoot() to a hierarchy or use
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent lets the parent's LayoutParams apply without
    // attaching twice when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_us, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each lookup sets id first, so when a check breaks out, id still names the view that was
      // missing.
      id = R.id.btn_contact_submit;
      AppCompatButton btnContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSubmit == null) {
        break missingId;
      }

      id = R.id.et1;
      RelativeLayout et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.existing_cust;
      RadioButton existingCust = ViewBindings.findChildViewById(rootView, id);
      if (existingCust == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_contact_main;
      LinearLayout llContactMain = ViewBindings.findChildViewById(rootView, id);
      if (llContactMain == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      TextView llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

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

      // The lookup is typed by the assignment, so a view with this id that is not a FrameLayout
      // throws ClassCastException here rather than reaching the null check.
      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.new_cust;
      RadioButton newCust = ViewBindings.findChildViewById(rootView, id);
      if (newCust == null) {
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

      id = R.id.spinnerQuestions;
      Spinner spinnerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuestions == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_email_us;
      TextView tvEmailUs = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailUs == null) {
        break missingId;
      }

      id = R.id.tv_other_locations;
      TextView tvOtherLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLocations == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // All twenty-eight checks have passed at this point. The cast throws ClassCastException if
      // the layout root is not a NestedScrollView, so changing the root tag in the layout needs a
      // matching change here.
      return new ContactUsBinding((NestedScrollView) rootView, btnContactSubmit, et1, etAnswer,
          etEmail, etPhone, existingCust, ivTakePhoto, llContactMain, llEmail, llPhone,
          llShowPhoto, llTakePhoto, llView, map, newCust, radiogrp, rbEmergency, spinnerQuestions,
          textEmail, tvAddress, tvCompanyName, tvEmailUs, tvOtherLocations, tvPhone, tvPhoto,
          tvRetake, tvTakePhoto, tvTitle);
    }
    // Only the first missing id is reported. If both et1 and etEmail are absent, the break happens
    // while id equals R.id.et1, so the message names et1. Once et1 exists, the next bind reports
    // etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
