/*
 * Binds one saved_receipts_item layout, rooted at a ConstraintLayout, to typed fields for its
 * Space, two LinearLayouts and five AppCompatTextViews. inflate creates the view tree from the
 * layout resource and forwards it to bind. bind resolves each child by ID in a fixed order and
 * then either builds the instance through the private constructor or throws, so a half-filled
 * binding is never returned. The fields are final, so one instance stays tied to one view tree.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class SavedReceiptsItemBinding implements ViewBinding {
  /**
   * getRoot's return value; it is the same ConstraintLayout as the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as androidx.legacy.widget.Space, so the view with this ID must be of that class; any
   * other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final LinearLayout llGallons;

  @NonNull
  public final LinearLayout llViewRecpt;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvGallons;

  @NonNull
  public final AppCompatTextView tvGallonsPurchased;

  @NonNull
  public final AppCompatTextView tvVerification;

  @NonNull
  public final AppCompatTextView tvViewReceipt;

  /**
   * Reached only from bind, which passes each child already checked non-null.
   */
  private SavedReceiptsItemBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull LinearLayout llGallons, @NonNull LinearLayout llViewRecpt,
      @NonNull AppCompatTextView tvDateTime, @NonNull AppCompatTextView tvGallons,
      @NonNull AppCompatTextView tvGallonsPurchased, @NonNull AppCompatTextView tvVerification,
      @NonNull AppCompatTextView tvViewReceipt) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.llGallons = llGallons;
    this.llViewRecpt = llViewRecpt;
    this.tvDateTime = tvDateTime;
    this.tvGallons = tvGallons;
    this.tvGallonsPurchased = tvGallonsPurchased;
    this.tvVerification = tvVerification;
    this.tvViewReceipt = tvViewReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedReceiptsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams, and the returned root
    // is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedReceiptsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. The optional addView
    // below does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.saved_receipts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static SavedReceiptsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Eight lookups run in field order, and the first null jumps past the return to the exception
    // with id still set. With tv_gallons and tv_verification both absent, id is R.id.tv_gallons
    // when the block exits.
    missingId: {
      id = R.id.bottomSpace;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.ll_gallons;
      LinearLayout llGallons = ViewBindings.findChildViewById(rootView, id);
      if (llGallons == null) {
        break missingId;
      }

      id = R.id.ll_view_recpt;
      LinearLayout llViewRecpt = ViewBindings.findChildViewById(rootView, id);
      if (llViewRecpt == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_gallons;
      AppCompatTextView tvGallons = ViewBindings.findChildViewById(rootView, id);
      if (tvGallons == null) {
        break missingId;
      }

      id = R.id.tv_gallons_purchased;
      AppCompatTextView tvGallonsPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvGallonsPurchased == null) {
        break missingId;
      }

      id = R.id.tv_verification;
      AppCompatTextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.tv_view_receipt;
      AppCompatTextView tvViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReceipt == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all lookups, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new SavedReceiptsItemBinding((ConstraintLayout) rootView, bottomSpace, llGallons,
          llViewRecpt, tvDateTime, tvGallons, tvGallonsPurchased, tvVerification, tvViewReceipt);
    }
    // Reached only through a break. The message gains the resource name of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
