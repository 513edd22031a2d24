/*
 * Binds the loyalty_program_dailog layout, whose root is a RelativeLayout, exposing a submit
 * button, a cancel image, a LinearLayoutCompat, a RadioGroup and two MaterialRadioButtons. inflate
 * builds the layout and passes its root to bind. bind finds six required children in turn, throws
 * a NullPointerException naming the first one absent, and otherwise returns an instance. The root
 * is exposed twice, through getRoot and through the public rlMain field, and both refer to the
 * same object.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LoyaltyProgramDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final MaterialRadioButton rbFuelOrdering;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final MaterialRadioButton rbLoyaltyProgram;

  /**
   * The same object as rootView: bind takes it from the root itself rather than from a child
   * lookup, so it is public access to the root.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private LoyaltyProgramDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ImageView ivCancel,
      @NonNull LinearLayoutCompat llMain, @NonNull MaterialRadioButton rbFuelOrdering,
      @NonNull RadioGroup rbGroup, @NonNull MaterialRadioButton rbLoyaltyProgram,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCancel = ivCancel;
    this.llMain = llMain;
    this.rbFuelOrdering = rbFuelOrdering;
    this.rbGroup = rbGroup;
    this.rbLoyaltyProgram = rbLoyaltyProgram;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProgramDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the RelativeLayout root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.loyalty_program_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProgramDailogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Checked in this order, so if both rbGroup and rbLoyaltyProgram were missing, only rbGroup
      // would be named in the message.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rbFuelOrdering;
      MaterialRadioButton rbFuelOrdering = ViewBindings.findChildViewById(rootView, id);
      if (rbFuelOrdering == null) {
        break missingId;
      }

      // The group and the two radio buttons are found independently; bind checks only that each
      // exists below the root, not that the buttons sit inside rbGroup.
      id = R.id.rbGroup;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rbLoyaltyProgram;
      MaterialRadioButton rbLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (rbLoyaltyProgram == null) {
        break missingId;
      }

      // rlMain needs no null check because it is rootView itself; the cast throws
      // ClassCastException if the root is not a RelativeLayout, before the constructor runs.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // rootView is cast a second time here, so the private rootView field and the public rlMain
      // field end up holding the same RelativeLayout.
      return new LoyaltyProgramDailogBinding((RelativeLayout) rootView, btnSubmit, ivCancel, llMain,
          rbFuelOrdering, rbGroup, rbLoyaltyProgram, rlMain);
    }
    // Reached only through a break, with id holding the first missing ID; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
