/*
 * Gives typed access to the views of the edit_tank layout, which has a LinearLayout root and 27
 * required descendant views. A caller gets an instance either from inflate, which builds the
 * layout and then calls bind, or by passing an already inflated root straight to bind. bind looks
 * up every view by id in a fixed order and stops at the first one it cannot find. In that case it
 * throws with the resource name of that id instead of returning a partly filled object. After
 * construction the fields never change, so callers can hold the binding and read its views for as
 * long as the root view lives.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

/**
 * Instances only come out of bind, because the constructor is private, so every field here has
 * passed that method's null checks.
 */
public final class EditTankBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to LinearLayout there, and returned by getRoot; the public view
   * fields all hold views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and is assigned exactly once in the constructor from a non-null
   * lookup result, so reading it never needs a null check.
   */
  @NonNull
  public final AppCompatButton btnCaptureLongLat;

  @NonNull
  public final ConstraintLayout flImg;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgTankLocation;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final LinearLayoutCompat llEzLink;

  @NonNull
  public final LinearLayout llMainLayout;

  @NonNull
  public final LinearLayout llMainLocation;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llTankFuelPriceLayout;

  @NonNull
  public final LinearLayoutCompat llTankTrash;

  @NonNull
  public final AppCompatTextView noOfTankCount;

  @NonNull
  public final RelativeLayout rlFuelType;

  @NonNull
  public final RelativeLayout rlTankOwnership;

  @NonNull
  public final RelativeLayout rlTankSize;

  @NonNull
  public final Spinner spFuelTankOwnership;

  @NonNull
  public final Spinner spFuelType;

  @NonNull
  public final Spinner spTankSize;

  @NonNull
  public final AppCompatImageView trashBtn;

  @NonNull
  public final TextView tvFuelTankOwnershipHeader;

  @NonNull
  public final TextView tvFuelTankSizeHeader;

  @NonNull
  public final TextView tvFuelTypeHeader;

  @NonNull
  public final TextView tvTankTankSizeHeader2;

  @NonNull
  public final TextView tvTankTypeHeader2;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtTankOwnerShip;

  private EditTankBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCaptureLongLat, @NonNull ConstraintLayout flImg,
      @NonNull ImageView imgCross, @NonNull ImageView imgTankLocation,
      @NonNull AppCompatImageView ivTakePhoto, @NonNull LinearLayoutCompat llEzLink,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llMainLocation,
      @NonNull LinearLayout llTakePhoto, @NonNull LinearLayout llTankFuelPriceLayout,
      @NonNull LinearLayoutCompat llTankTrash, @NonNull AppCompatTextView noOfTankCount,
      @NonNull RelativeLayout rlFuelType, @NonNull RelativeLayout rlTankOwnership,
      @NonNull RelativeLayout rlTankSize, @NonNull Spinner spFuelTankOwnership,
      @NonNull Spinner spFuelType, @NonNull Spinner spTankSize,
      @NonNull AppCompatImageView trashBtn, @NonNull TextView tvFuelTankOwnershipHeader,
      @NonNull TextView tvFuelTankSizeHeader, @NonNull TextView tvFuelTypeHeader,
      @NonNull TextView tvTankTankSizeHeader2, @NonNull TextView tvTankTypeHeader2,
      @NonNull TextView txtLat, @NonNull TextView txtLong, @NonNull TextView txtTankOwnerShip) {
    this.rootView = rootView;
    this.btnCaptureLongLat = btnCaptureLongLat;
    this.flImg = flImg;
    this.imgCross = imgCross;
    this.imgTankLocation = imgTankLocation;
    this.ivTakePhoto = ivTakePhoto;
    this.llEzLink = llEzLink;
    this.llMainLayout = llMainLayout;
    this.llMainLocation = llMainLocation;
    this.llTakePhoto = llTakePhoto;
    this.llTankFuelPriceLayout = llTankFuelPriceLayout;
    this.llTankTrash = llTankTrash;
    this.noOfTankCount = noOfTankCount;
    this.rlFuelType = rlFuelType;
    this.rlTankOwnership = rlTankOwnership;
    this.rlTankSize = rlTankSize;
    this.spFuelTankOwnership = spFuelTankOwnership;
    this.spFuelType = spFuelType;
    this.spTankSize = spTankSize;
    this.trashBtn = trashBtn;
    this.tvFuelTankOwnershipHeader = tvFuelTankOwnershipHeader;
    this.tvFuelTankSizeHeader = tvFuelTankSizeHeader;
    this.tvFuelTypeHeader = tvFuelTypeHeader;
    this.tvTankTankSizeHeader2 = tvTankTankSizeHeader2;
    this.tvTankTypeHeader2 = tvTankTypeHeader2;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtTankOwnerShip = txtTankOwnerShip;
  }

  /**
   * Returns the same root instance that was inflated or passed to bind, which is the view a caller
   * attaches to a window or returns from a fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building the layout with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static EditTankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent still shapes the root's layout params even when attachToParent is
   * false, because it is passed to LayoutInflater.inflate.
   */
  @NonNull
  public static EditTankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView separately means the root comes back from
    // inflate itself rather than the parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.edit_tank, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not just one made by inflate. The lookups run in
   * declaration order and the first missing view ends the method, so later ids are never checked.
   */
  @NonNull
  public static EditTankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return statement and falls through to the
    // error path. This keeps a single throw site for all 27 checks.
    missingId: {
      id = R.id.btn_captureLongLat;
      AppCompatButton btnCaptureLongLat = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_captureLongLat is found but fl_img is not, id already holds R.id.fl_img
      // when the break runs. The exception message then names fl_img, not the button.
      if (btnCaptureLongLat == null) {
        break missingId;
      }

      id = R.id.fl_img;
      ConstraintLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_tankLocation;
      ImageView imgTankLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgTankLocation == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_ezLink;
      LinearLayoutCompat llEzLink = ViewBindings.findChildViewById(rootView, id);
      if (llEzLink == null) {
        break missingId;
      }

      id = R.id.ll_main_layout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.ll_MainLocation;
      LinearLayout llMainLocation = ViewBindings.findChildViewById(rootView, id);
      if (llMainLocation == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_tank_fuel_price_layout;
      LinearLayout llTankFuelPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTankFuelPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_tank_trash;
      LinearLayoutCompat llTankTrash = ViewBindings.findChildViewById(rootView, id);
      if (llTankTrash == null) {
        break missingId;
      }

      id = R.id.no_of_Tank_count;
      AppCompatTextView noOfTankCount = ViewBindings.findChildViewById(rootView, id);
      if (noOfTankCount == null) {
        break missingId;
      }

      id = R.id.rl_fuel_type;
      RelativeLayout rlFuelType = ViewBindings.findChildViewById(rootView, id);
      if (rlFuelType == null) {
        break missingId;
      }

      id = R.id.rl_tank_ownership;
      RelativeLayout rlTankOwnership = ViewBindings.findChildViewById(rootView, id);
      if (rlTankOwnership == null) {
        break missingId;
      }

      id = R.id.rl_tank_size;
      RelativeLayout rlTankSize = ViewBindings.findChildViewById(rootView, id);
      if (rlTankSize == null) {
        break missingId;
      }

      id = R.id.sp_fuel_tank_ownership;
      Spinner spFuelTankOwnership = ViewBindings.findChildViewById(rootView, id);
      if (spFuelTankOwnership == null) {
        break missingId;
      }

      id = R.id.sp_fuel_type;
      Spinner spFuelType = ViewBindings.findChildViewById(rootView, id);
      if (spFuelType == null) {
        break missingId;
      }

      id = R.id.sp_tank_size;
      Spinner spTankSize = ViewBindings.findChildViewById(rootView, id);
      if (spTankSize == null) {
        break missingId;
      }

      id = R.id.trash_btn;
      AppCompatImageView trashBtn = ViewBindings.findChildViewById(rootView, id);
      if (trashBtn == null) {
        break missingId;
      }

      id = R.id.tv_fuel_tank_ownership_header;
      TextView tvFuelTankOwnershipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTankOwnershipHeader == null) {
        break missingId;
      }

      id = R.id.tv_fuel_tank_size_header;
      TextView tvFuelTankSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTankSizeHeader == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type_header;
      TextView tvFuelTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelTypeHeader == null) {
        break missingId;
      }

      id = R.id.tv_tank_tank_size_header_2;
      TextView tvTankTankSizeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTankTankSizeHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_tank_type_header_2;
      TextView tvTankTypeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTankTypeHeader2 == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      TextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_long;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txt_tankOwnerShip;
      TextView txtTankOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (txtTankOwnerShip == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with a
      // ClassCastException, even if every child id was found.
      return new EditTankBinding((LinearLayout) rootView, btnCaptureLongLat, flImg, imgCross,
          imgTankLocation, ivTakePhoto, llEzLink, llMainLayout, llMainLocation, llTakePhoto,
          llTankFuelPriceLayout, llTankTrash, noOfTankCount, rlFuelType, rlTankOwnership, rlTankSize,
          spFuelTankOwnership, spFuelType, spTankSize, trashBtn, tvFuelTankOwnershipHeader,
          tvFuelTankSizeHeader, tvFuelTypeHeader, tvTankTankSizeHeader2, tvTankTypeHeader2, txtLat,
          txtLong, txtTankOwnerShip);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
