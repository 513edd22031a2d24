/*
 * Holds typed references to the thirteen child views of one inflated quote_item layout, whose root
 * is a LinearLayout. The inflate overloads turn the layout resource into a view tree and hand it
 * to bind. bind looks up each child by ID and passes them all to the private constructor, so after
 * a successful bind every public field is set once and is non-null. A caller either inflates
 * through this class or binds a view it already has, and the fields and getRoot then stay fixed
 * for the life of the object.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class QuoteItemBinding implements ViewBinding {
  /**
   * The inflated root, kept private and reached through getRoot, which returns the concrete
   * LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowNotes;

  @NonNull
  public final LinearLayout llFuelCost;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llShowNotes;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFuelType;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvQuoteId;

  @NonNull
  public final TextView tvQuoteStatus;

  @NonNull
  public final TextView tvTankReading;

  @NonNull
  public final TextView tvTankSize;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private QuoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowNotes,
      @NonNull LinearLayout llFuelCost, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llShowNotes, @NonNull TextView tvCreatedAt, @NonNull TextView tvFee,
      @NonNull TextView tvFuelType, @NonNull TextView tvQuote, @NonNull TextView tvQuoteId,
      @NonNull TextView tvQuoteStatus, @NonNull TextView tvTankReading,
      @NonNull TextView tvTankSize, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivShowNotes = ivShowNotes;
    this.llFuelCost = llFuelCost;
    this.llNotes = llNotes;
    this.llShowNotes = llShowNotes;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFee = tvFee;
    this.tvFuelType = tvFuelType;
    this.tvQuote = tvQuote;
    this.tvQuoteId = tvQuoteId;
    this.tvQuoteStatus = tvQuoteStatus;
    this.tvTankReading = tvTankReading;
    this.tvTankSize = tvTankSize;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching LayoutParams. Attaching is left to the step
    // below, so inflate always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.quote_item, parent, false);
    // With attachToParent true and a null parent, this fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static QuoteItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The labelled block is left early by break as soon as a lookup returns null, and the lookup
    // order below decides which ID is reported when several are absent. For example, if both
    // tv_fee and tv_total are gone, id still holds R.id.tv_fee when the block exits.
    missingId: {
      id = R.id.iv_show_notes;
      // findChildViewById searches the root's descendants only, so a child with this ID anywhere
      // below the root satisfies the lookup.
      ImageView ivShowNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivShowNotes == null) {
        break missingId;
      }

      id = R.id.ll_fuel_cost;
      LinearLayout llFuelCost = ViewBindings.findChildViewById(rootView, id);
      if (llFuelCost == null) {
        break missingId;
      }

      id = R.id.ll_notes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.ll_show_notes;
      LinearLayout llShowNotes = ViewBindings.findChildViewById(rootView, id);
      if (llShowNotes == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fuel_type;
      TextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_quote_id;
      TextView tvQuoteId = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteId == null) {
        break missingId;
      }

      id = R.id.tv_quote_status;
      TextView tvQuoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteStatus == null) {
        break missingId;
      }

      id = R.id.tv_tank_reading;
      TextView tvTankReading = ViewBindings.findChildViewById(rootView, id);
      if (tvTankReading == null) {
        break missingId;
      }

      id = R.id.tv_tank_size;
      TextView tvTankSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTankSize == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new QuoteItemBinding((LinearLayout) rootView, ivShowNotes, llFuelCost, llNotes,
          llShowNotes, tvCreatedAt, tvFee, tvFuelType, tvQuote, tvQuoteId, tvQuoteStatus,
          tvTankReading, tvTankSize, tvTotal);
    }
    // Reached only through a break. getResourceName gives a readable name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
