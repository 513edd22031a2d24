/*
 * Binds the generate_coupon layout, a ConstraintLayout root with ten required children: a Space,
 * two buttons, two edit texts and five text views. inflate creates the view tree and hands it to
 * bind. bind fetches every child by id in a fixed order and either returns a holder with all
 * references or throws on the first gap. The holder stores references only and sets no text or
 * listeners.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class GenerateCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnGenerateCoupon;

  @NonNull
  public final AppCompatEditText etPoints;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final AppCompatTextView tvAvailablePoints;

  @NonNull
  public final AppCompatTextView tvEnterPoints;

  @NonNull
  public final AppCompatTextView tvGenerateCoupon;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this private constructor, after every lookup has returned non-null, so each
   * public field is set once and is never null.
   */
  private GenerateCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnGenerateCoupon,
      @NonNull AppCompatEditText etPoints, @NonNull AppCompatEditText etValue,
      @NonNull AppCompatTextView tvAvailablePoints, @NonNull AppCompatTextView tvEnterPoints,
      @NonNull AppCompatTextView tvGenerateCoupon, @NonNull AppCompatTextView tvPoints,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.btnClose = btnClose;
    this.btnGenerateCoupon = btnGenerateCoupon;
    this.etPoints = etPoints;
    this.etValue = etValue;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvEnterPoints = tvEnterPoints;
    this.tvGenerateCoupon = tvGenerateCoupon;
    this.tvPoints = tvPoints;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still not attaching lets the inflater build the root's layout params
    // for that parent. The later addView does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.generate_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById returns a view typed by the variable it is assigned to. If the id exists
      // but belongs to a different widget class, the assignment throws ClassCastException instead
      // of reaching the missing-id path.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_generate_coupon;
      AppCompatButton btnGenerateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateCoupon == null) {
        break missingId;
      }

      id = R.id.et_points;
      AppCompatEditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.tv_available_points;
      AppCompatTextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tv_enter_points;
      AppCompatTextView tvEnterPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPoints == null) {
        break missingId;
      }

      id = R.id.tv_generate_coupon;
      AppCompatTextView tvGenerateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateCoupon == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only check on the root itself. It runs after all ten
      // lookups, so a wrong root type is reported only when every child was found.
      return new GenerateCouponBinding((ConstraintLayout) rootView, bottomSpace, btnClose,
          btnGenerateCoupon, etPoints, etValue, tvAvailablePoints, tvEnterPoints,
          tvGenerateCoupon, tvPoints, tvValue);
    }
    // The checks run in field order, so only the first gap is reported. For example, if both
    // et_points and tv_value are absent, the message names et_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
