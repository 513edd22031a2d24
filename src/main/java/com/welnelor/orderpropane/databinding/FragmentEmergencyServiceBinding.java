/*
 * Holds typed references to the children of the fragment_emergency_service layout, so callers
 * don't repeat id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up sixteen children by id in a fixed order and throws on the first one that is absent,
 * naming its id; otherwise it passes them all to the private constructor. Because the constructor
 * is private, every instance comes from bind, so every field is non-null once a binding exists.
 * The LinearLayout root is also exposed as llServiceMain.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public final class FragmentEmergencyServiceBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; getRoot hands it back already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnContactSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIssue;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  /**
   * Typed as TextView, like llIssue, llPhone and llView; bind casts the found view to this type,
   * so a layout element of another class fails there with ClassCastException.
   */
  @NonNull
  public final TextView llAddress;

  @NonNull
  public final TextView llIssue;

  @NonNull
  public final TextView llPhone;

  /**
   * The same object as rootView, not a separate child; bind takes it from the root itself instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout llServiceMain;

  @NonNull
  public final LinearLayout llShowPhoto;

  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  @NonNull
  public final TextView llView;

  /**
   * Typed as an image view, and bind casts the found view accordingly.
   */
  @NonNull
  public final AppCompatImageView tvPhoto;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final AppCompatTextView tvSmellGas;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded; it stores the references exactly as
   * given and checks nothing.
   */
  private FragmentEmergencyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnContactSubmit, @NonNull EditText etAddress,
      @NonNull EditText etIssue, @NonNull EditText etPhone,
      @NonNull AppCompatImageView ivTakePhoto, @NonNull TextView llAddress,
      @NonNull TextView llIssue, @NonNull TextView llPhone,
      @NonNull LinearLayout llServiceMain, @NonNull LinearLayout llShowPhoto,
      @NonNull LinearLayoutCompat llTakePhoto, @NonNull TextView llView,
      @NonNull AppCompatImageView tvPhoto, @NonNull AppCompatTextView tvRetake,
      @NonNull AppCompatTextView tvSmellGas, @NonNull TextView tvTakePhoto,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSubmit = btnContactSubmit;
    this.etAddress = etAddress;
    this.etIssue = etIssue;
    this.etPhone = etPhone;
    this.ivTakePhoto = ivTakePhoto;
    this.llAddress = llAddress;
    this.llIssue = llIssue;
    this.llPhone = llPhone;
    this.llServiceMain = llServiceMain;
    this.llShowPhoto = llShowPhoto;
    this.llTakePhoto = llTakePhoto;
    this.llView = llView;
    this.tvPhoto = tvPhoto;
    this.tvRetake = tvRetake;
    this.tvSmellGas = tvSmellGas;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout and returns the same instance on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root element are not turned
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; giving parent still lets the inflater build layout params from it,
    // and the attach step happens below only on request.
    View root = inflater.inflate(R.layout.fragment_emergency_service, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if etIssue is absent, id is R.id.etIssue and the message names that entry.
    missingId: {
      id = R.id.btn_contact_submit;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class with this id throws ClassCastException instead of breaking out.
      AppCompatButton btnContactSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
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

      // The root is cast rather than searched, so this step never breaks out; a root that is not a
      // LinearLayout throws ClassCastException here.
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

      id = R.id.tv_smell_gas;
      AppCompatTextView tvSmellGas = ViewBindings.findChildViewById(rootView, id);
      if (tvSmellGas == null) {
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

      // Reached only when all sixteen lookups returned a view.
      return new FragmentEmergencyServiceBinding((LinearLayout) rootView, btnContactSubmit,
          etAddress, etIssue, etPhone, ivTakePhoto, llAddress, llIssue, llPhone, llServiceMain,
          llShowPhoto, llTakePhoto, llView, tvPhoto, tvRetake, tvSmellGas, tvTakePhoto, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
