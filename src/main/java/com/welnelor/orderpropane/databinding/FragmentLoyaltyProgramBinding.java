/*
 * Holds typed references to the children of the fragment_loyalty_program layout, whose root is a
 * ConstraintLayout. Both inflate overloads turn the layout into a view tree and pass it to bind.
 * bind looks up eight children by id in a fixed order and throws on the first one that is missing,
 * naming its id; otherwise it passes them to the private constructor. No field other than rootView
 * refers to the root.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class FragmentLoyaltyProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPoints;

  @NonNull
  public final AppCompatButton btnGenerateCoupon;

  /**
   * Typed as AppCompatTextView, not a button, and bind casts the found view to that type.
   */
  @NonNull
  public final AppCompatTextView btnSavedReceipts;

  /**
   * bind only locates this list; nothing here sets an adapter, so that is the caller's job.
   */
  @NonNull
  public final RecyclerView rvSavedReceipts;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvRedeemableValue;

  @NonNull
  public final AppCompatTextView tvYourPoints;

  @NonNull
  public final AppCompatTextView txtInstruction;

  /**
   * Called only from bind, after all eight lookups have succeeded; it stores each reference as
   * given.
   */
  private FragmentLoyaltyProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPoints, @NonNull AppCompatButton btnGenerateCoupon,
      @NonNull AppCompatTextView btnSavedReceipts, @NonNull RecyclerView rvSavedReceipts,
      @NonNull AppCompatTextView tvPoints, @NonNull AppCompatTextView tvRedeemableValue,
      @NonNull AppCompatTextView tvYourPoints, @NonNull AppCompatTextView txtInstruction) {
    this.rootView = rootView;
    this.btnAddPoints = btnAddPoints;
    this.btnGenerateCoupon = btnGenerateCoupon;
    this.btnSavedReceipts = btnSavedReceipts;
    this.rvSavedReceipts = rvSavedReceipts;
    this.tvPoints = tvPoints;
    this.tvRedeemableValue = tvRedeemableValue;
    this.tvYourPoints = tvYourPoints;
    this.txtInstruction = txtInstruction;
  }

  /**
   * Returns the root typed as ConstraintLayout, the same instance each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand below only when attachToParent is true,
    // and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_loyalty_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyProgramBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the lookup.
    int id;
    // id is updated before every lookup, so after a break it still holds the failing id; if
    // tv_points is absent, the three lookups before it have succeeded and the message names
    // tv_points.
    missingId: {
      id = R.id.btn_add_points;
      // The generic result is cast to the declared type on assignment; a view of another class
      // with this id throws ClassCastException rather than breaking out.
      AppCompatButton btnAddPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPoints == null) {
        break missingId;
      }

      id = R.id.btn_generate_coupon;
      AppCompatButton btnGenerateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateCoupon == null) {
        break missingId;
      }

      id = R.id.btn_saved_receipts;
      AppCompatTextView btnSavedReceipts = ViewBindings.findChildViewById(rootView, id);
      if (btnSavedReceipts == null) {
        break missingId;
      }

      id = R.id.rv_saved_receipts;
      RecyclerView rvSavedReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedReceipts == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_redeemable_value;
      AppCompatTextView tvRedeemableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemableValue == null) {
        break missingId;
      }

      id = R.id.tv_your_points;
      AppCompatTextView tvYourPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPoints == null) {
        break missingId;
      }

      id = R.id.txt_instruction;
      AppCompatTextView txtInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtInstruction == null) {
        break missingId;
      }

      // The only cast of the root; a root that is not a ConstraintLayout throws ClassCastException
      // here, after every child was found.
      return new FragmentLoyaltyProgramBinding((ConstraintLayout) rootView, btnAddPoints,
          btnGenerateCoupon, btnSavedReceipts, rvSavedReceipts, tvPoints, tvRedeemableValue,
          tvYourPoints, txtInstruction);
    }
    // getResourceName gives the full resource name of the failing id, and the exception is an
    // unchecked NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
