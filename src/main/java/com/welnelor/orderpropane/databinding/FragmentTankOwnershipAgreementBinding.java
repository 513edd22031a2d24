/*
 * Binds the views of the fragment_tank_ownership_agreement layout to typed public fields, covering
 * the form's text inputs, photo and signature areas, location labels, header, scroll container and
 * progress bar. Both inflate overloads inflate the layout and pass its root to bind, which is also
 * the entry point when a view already exists. bind looks up thirty-six ids one after another and
 * creates the binding only if every one is found; the first missing id ends the process with an
 * exception. The FrameLayout root is stored twice, as rootView and as flMain, so those two
 * references always point at the same view.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentTankOwnershipAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etCustomerName;

  @NonNull
  public final AppCompatEditText etTankSerial;

  @NonNull
  public final AppCompatEditText etTankSize;

  /**
   * Not looked up by id: bind assigns the root view itself here, so flMain and getRoot() return
   * one and the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flMain;

  /**
   * A public field despite the get prefix; read it as binding.getTankLocation, not as a method
   * call.
   */
  @NonNull
  public final AppCompatButton getTankLocation;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDeliveryCustSig;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final LinearLayoutCompat llShowPhoto;

  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  @NonNull
  public final LinearLayoutCompat llTakeShow;

  /**
   * A scroll container found below the FrameLayout root, distinct from it, so scrolling applies to
   * this subtree and not to the root.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlCustSig;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAgreementBody;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvCustomerSig;

  @NonNull
  public final AppCompatTextView tvCustomerSigName;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvFormTitle;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvLat;

  @NonNull
  public final AppCompatTextView tvLng;

  @NonNull
  public final AppCompatImageView tvPhoto;

  @NonNull
  public final AppCompatTextView tvProvider;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final AppCompatTextView tvSigned;

  @NonNull
  public final AppCompatTextView tvSignedOn;

  /**
   * The only field typed as a plain TextView rather than an AppCompat subclass, so callers cannot
   * assume AppCompatTextView methods on it.
   */
  @NonNull
  public final TextView tvTabToSign;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  @NonNull
  public final AppCompatTextView tvTankSerial;

  @NonNull
  public final AppCompatTextView tvTankSize;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is non-null; the constructor only copies the thirty-seven references, with the root
   * passed again as flMain.
   */
  private FragmentTankOwnershipAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMain, @NonNull AppCompatEditText etAddress,
      @NonNull AppCompatEditText etCustomerName, @NonNull AppCompatEditText etTankSerial,
      @NonNull AppCompatEditText etTankSize, @NonNull FrameLayout flMain,
      @NonNull AppCompatButton getTankLocation, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDeliveryCustSig, @NonNull AppCompatImageView ivTakePhoto,
      @NonNull LinearLayoutCompat llShowPhoto, @NonNull LinearLayoutCompat llTakePhoto,
      @NonNull LinearLayoutCompat llTakeShow, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlCustSig,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAgreementBody,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvCustomerSig,
      @NonNull AppCompatTextView tvCustomerSigName, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvFormTitle, @NonNull AppCompatTextView tvHeader,
      @NonNull AppCompatTextView tvLat, @NonNull AppCompatTextView tvLng,
      @NonNull AppCompatImageView tvPhoto, @NonNull AppCompatTextView tvProvider,
      @NonNull AppCompatTextView tvRetake, @NonNull AppCompatTextView tvSigned,
      @NonNull AppCompatTextView tvSignedOn, @NonNull TextView tvTabToSign,
      @NonNull AppCompatTextView tvTakePhoto, @NonNull AppCompatTextView tvTankSerial,
      @NonNull AppCompatTextView tvTankSize) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.etAddress = etAddress;
    this.etCustomerName = etCustomerName;
    this.etTankSerial = etTankSerial;
    this.etTankSize = etTankSize;
    this.flMain = flMain;
    this.getTankLocation = getTankLocation;
    this.ivBack = ivBack;
    this.ivDeliveryCustSig = ivDeliveryCustSig;
    this.ivTakePhoto = ivTakePhoto;
    this.llShowPhoto = llShowPhoto;
    this.llTakePhoto = llTakePhoto;
    this.llTakeShow = llTakeShow;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.rlCustSig = rlCustSig;
    this.tvAddress = tvAddress;
    this.tvAgreementBody = tvAgreementBody;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerSig = tvCustomerSig;
    this.tvCustomerSigName = tvCustomerSigName;
    this.tvDateTime = tvDateTime;
    this.tvFormTitle = tvFormTitle;
    this.tvHeader = tvHeader;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvPhoto = tvPhoto;
    this.tvProvider = tvProvider;
    this.tvRetake = tvRetake;
    this.tvSigned = tvSigned;
    this.tvSignedOn = tvSignedOn;
    this.tvTabToSign = tvTabToSign;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTankSerial = tvTankSerial;
    this.tvTankSize = tvTankSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, the view a fragment should return from its view creation so
    // the bound fields match what is shown.
    return rootView;
  }

  @NonNull
  public static FragmentTankOwnershipAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; layout params then come only from the layout root's own
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTankOwnershipAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attachToRoot false so matching layout params are built while the view
    // stays unattached; inflate then returns the layout root, which is what bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_tank_ownership_agreement, parent, false);
    // Attaching is a separate step after inflation, and it needs a non-null parent because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTankOwnershipAgreementBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the view
    // that was not found.
    int id;
    // Lookups run in a fixed order, each storing its id first and breaking out on null; if
    // btn_submit, cl_header and cl_main are found but et_address is not, id holds R.id.et_address
    // and the later thirty-two lookups never run.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_customer_name;
      AppCompatEditText etCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerName == null) {
        break missingId;
      }

      id = R.id.et_tank_serial;
      AppCompatEditText etTankSerial = ViewBindings.findChildViewById(rootView, id);
      if (etTankSerial == null) {
        break missingId;
      }

      id = R.id.et_tank_size;
      AppCompatEditText etTankSize = ViewBindings.findChildViewById(rootView, id);
      if (etTankSize == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a FrameLayout makes this
      // cast throw ClassCastException before any later lookup runs.
      FrameLayout flMain = (FrameLayout) rootView;

      // This id is written in camelCase, unlike most ids here, so the layout must declare exactly
      // getTankLocation for the lookup to succeed.
      id = R.id.getTankLocation;
      AppCompatButton getTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (getTankLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delivery_cust_sig;
      AppCompatImageView ivDeliveryCustSig = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryCustSig == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_show_photo;
      LinearLayoutCompat llShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llShowPhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayoutCompat llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_show;
      LinearLayoutCompat llTakeShow = ViewBindings.findChildViewById(rootView, id);
      if (llTakeShow == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_cust_sig;
      RelativeLayout rlCustSig = ViewBindings.findChildViewById(rootView, id);
      if (rlCustSig == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_agreement_body;
      AppCompatTextView tvAgreementBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementBody == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_sig;
      AppCompatTextView tvCustomerSig = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSig == null) {
        break missingId;
      }

      id = R.id.tv_customer_sig_name;
      AppCompatTextView tvCustomerSigName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerSigName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      AppCompatTextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      AppCompatTextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lng;
      AppCompatTextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_provider;
      AppCompatTextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tv_signed;
      AppCompatTextView tvSigned = ViewBindings.findChildViewById(rootView, id);
      if (tvSigned == null) {
        break missingId;
      }

      id = R.id.tv_signed_on;
      AppCompatTextView tvSignedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedOn == null) {
        break missingId;
      }

      // Also a camelCase id, so a layout id spelled in snake_case would not match and bind would
      // throw here.
      id = R.id.tvTabToSign;
      TextView tvTabToSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTabToSign == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_tank_serial;
      AppCompatTextView tvTankSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSerial == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      AppCompatTextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups return non-null views; the root is cast again
      // for the rootView parameter, and flMain carries the same object.
      return new FragmentTankOwnershipAgreementBinding((FrameLayout) rootView, btnSubmit, clHeader,
          clMain, etAddress, etCustomerName, etTankSerial, etTankSize, flMain, getTankLocation,
          ivBack, ivDeliveryCustSig, ivTakePhoto, llShowPhoto, llTakePhoto, llTakeShow, nsv,
          progressBar, rlCustSig, tvAddress, tvAgreementBody, tvCustomerName, tvCustomerSig,
          tvCustomerSigName, tvDateTime, tvFormTitle, tvHeader, tvLat, tvLng, tvPhoto, tvProvider,
          tvRetake, tvSigned, tvSignedOn, tvTabToSign, tvTakePhoto, tvTankSerial, tvTankSize);
    }
    // Resolves the failing numeric id to its package:id/entry name so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for any missing view, so callers see layout mismatches as a
    // crash at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
