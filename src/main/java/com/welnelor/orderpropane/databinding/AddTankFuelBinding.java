/*
 * Wraps the add_tank_fuel layout: inflate loads the layout and hands the root to bind, bind looks
 * up 29 child views by id in a fixed order, and the private constructor stores them as final
 * fields beside the LinearLayout root. Both inflate overloads end in bind, so no instance is built
 * until every lookup has passed its null check. If an id is absent, construction stops with a
 * NullPointerException that names the first missing id in lookup order. Callers read the public
 * fields directly and use getRoot to place or reach the tree.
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

public final class AddTankFuelBinding implements ViewBinding {
  /**
   * The layout's outermost view, private and reachable only through getRoot; bind supplies it by
   * casting the view it was given, so a root of another class fails with ClassCastException at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from the matching lookup in bind; its type is the type
   * that lookup assigns to, so the field's class and the lookup's variable must change together.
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

  /**
   * Typed as LinearLayoutCompat, as is llTankTrash, while the other ll fields are plain
   * LinearLayout; the lookup in bind casts to this exact type.
   */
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
  public final LinearLayout llTankFuels;

  @NonNull
  public final LinearLayout llTankOwnership;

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

  /**
   * The three Spinner fields are bound like the rest; this class sets no adapter or selection on
   * them, so their contents come entirely from the layout or from callers.
   */
  @NonNull
  public final Spinner spFuelTankOwnership;

  @NonNull
  public final Spinner spFuelType;

  @NonNull
  public final Spinner spTankSize;

  @NonNull
  public final AppCompatImageView trashBtn;

  @NonNull
  public final TextView tvTankOwnershipHeader;

  @NonNull
  public final TextView tvTankTankSizeHeader;

  @NonNull
  public final TextView tvTankTankSizeHeader2;

  @NonNull
  public final TextView tvTankTypeHeader;

  @NonNull
  public final TextView tvTankTypeHeader2;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtTankOwnerShip;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind, and with eight TextView parameters in a row a swapped pair would still
   * compile and silently cross two fields.
   */
  private AddTankFuelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCaptureLongLat, @NonNull ConstraintLayout flImg,
      @NonNull ImageView imgCross, @NonNull ImageView imgTankLocation,
      @NonNull AppCompatImageView ivTakePhoto, @NonNull LinearLayoutCompat llEzLink,
      @NonNull LinearLayout llMainLayout, @NonNull LinearLayout llMainLocation,
      @NonNull LinearLayout llTakePhoto, @NonNull LinearLayout llTankFuelPriceLayout,
      @NonNull LinearLayout llTankFuels, @NonNull LinearLayout llTankOwnership,
      @NonNull LinearLayoutCompat llTankTrash, @NonNull AppCompatTextView noOfTankCount,
      @NonNull RelativeLayout rlFuelType, @NonNull RelativeLayout rlTankOwnership,
      @NonNull RelativeLayout rlTankSize, @NonNull Spinner spFuelTankOwnership,
      @NonNull Spinner spFuelType, @NonNull Spinner spTankSize,
      @NonNull AppCompatImageView trashBtn, @NonNull TextView tvTankOwnershipHeader,
      @NonNull TextView tvTankTankSizeHeader, @NonNull TextView tvTankTankSizeHeader2,
      @NonNull TextView tvTankTypeHeader, @NonNull TextView tvTankTypeHeader2,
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
    this.llTankFuels = llTankFuels;
    this.llTankOwnership = llTankOwnership;
    this.llTankTrash = llTankTrash;
    this.noOfTankCount = noOfTankCount;
    this.rlFuelType = rlFuelType;
    this.rlTankOwnership = rlTankOwnership;
    this.rlTankSize = rlTankSize;
    this.spFuelTankOwnership = spFuelTankOwnership;
    this.spFuelType = spFuelType;
    this.spTankSize = spTankSize;
    this.trashBtn = trashBtn;
    this.tvTankOwnershipHeader = tvTankOwnershipHeader;
    this.tvTankTankSizeHeader = tvTankTankSizeHeader;
    this.tvTankTankSizeHeader2 = tvTankTankSizeHeader2;
    this.tvTankTypeHeader = tvTankTypeHeader;
    this.tvTankTypeHeader2 = tvTankTypeHeader2;
    this.txtLat = txtLat;
    this.txtLong = txtLong;
    this.txtTankOwnerShip = txtTankOwnerShip;
  }

  /**
   * Returns the same root object on every call, the one bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static AddTankFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AddTankFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards, so the returned
    // tree's root is the layout's own view rather than the parent that LayoutInflater returns when
    // it attaches; parent still supplies layout params.
    View root = inflater.inflate(R.layout.add_tank_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view that holds the expected ids below it, not only one that came from inflate;
   * it either returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static AddTankFuelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the error path report the right view; a lookup
      // added without its own assignment would report the previous id instead.
      id = R.id.btn_captureLongLat;
      // findChildViewById returns null when no view below rootView has the id; the assignment
      // casts the result to AppCompatButton, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      AppCompatButton btnCaptureLongLat = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureLongLat == null) {
        break missingId;
      }

      id = R.id.fl_img;
      // Example: if btn_captureLongLat was found and fl_img is not, id already equals R.id.fl_img,
      // the break leaves the block, and the message names fl_img.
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

      id = R.id.ll_tank_fuels;
      LinearLayout llTankFuels = ViewBindings.findChildViewById(rootView, id);
      if (llTankFuels == null) {
        break missingId;
      }

      id = R.id.ll_tank_ownership;
      LinearLayout llTankOwnership = ViewBindings.findChildViewById(rootView, id);
      if (llTankOwnership == null) {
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

      id = R.id.tv_tank_ownership_header;
      TextView tvTankOwnershipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTankOwnershipHeader == null) {
        break missingId;
      }

      id = R.id.tv_tank_tank_size_header;
      TextView tvTankTankSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTankTankSizeHeader == null) {
        break missingId;
      }

      id = R.id.tv_tank_tank_size_header_2;
      TextView tvTankTankSizeHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTankTankSizeHeader2 == null) {
        break missingId;
      }

      id = R.id.tv_tank_type_header;
      TextView tvTankTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTankTypeHeader == null) {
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

      // Reached only when all 29 lookups succeeded; the root is cast to LinearLayout only now, so
      // a wrong root type surfaces after the child ids have all been checked.
      return new AddTankFuelBinding((LinearLayout) rootView, btnCaptureLongLat, flImg, imgCross,
          imgTankLocation, ivTakePhoto, llEzLink, llMainLayout, llMainLocation, llTakePhoto,
          llTankFuelPriceLayout, llTankFuels, llTankOwnership, llTankTrash, noOfTankCount,
          rlFuelType, rlTankOwnership, rlTankSize, spFuelTankOwnership, spFuelType, spTankSize,
          trashBtn, tvTankOwnershipHeader, tvTankTankSizeHeader, tvTankTankSizeHeader2,
          tvTankTypeHeader, tvTankTypeHeader2, txtLat, txtLong, txtTankOwnerShip);
    }
    // getResourceName turns the numeric id left from the last lookup into its full resource name,
    // of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
