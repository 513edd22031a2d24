/*
 * Binds the activity_payment_record layout: a LinearLayoutCompat root holding ten
 * AppCompatTextView children, whose IDs pair et_ and tv_ prefixes over amount, date, notes,
 * order_id and status. Both inflate overloads end in bind, which resolves all ten by ID and
 * returns the populated binding, or throws for the first ID not found. A view under one of these
 * IDs that is not an AppCompatTextView fails with ClassCastException rather than the missing-view
 * error.
 */
package com.welnelor.orderpropane.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnelor.orderpropane.R;

public final class ActivityPaymentRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat, the class that bind casts its argument to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView etAmount;

  @NonNull
  public final AppCompatTextView etDate;

  @NonNull
  public final AppCompatTextView etNotes;

  @NonNull
  public final AppCompatTextView etOrderId;

  @NonNull
  public final AppCompatTextView etStatus;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Called only from bind, with ten non-null views already verified.
   */
  private ActivityPaymentRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView etAmount, @NonNull AppCompatTextView etDate,
      @NonNull AppCompatTextView etNotes, @NonNull AppCompatTextView etOrderId,
      @NonNull AppCompatTextView etStatus, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etNotes = etNotes;
    this.etOrderId = etOrderId;
    this.etStatus = etStatus;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvNotes = tvNotes;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the caller to place getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachment false lets the root's layout_
   * attributes be resolved against parent without adding the root to it. addView then attaches
   * only on request and needs a non-null parent.
   */
  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All et_ IDs are checked before any tv_ ID, so a layout missing et_status and tv_amount reports
   * et_status.
   */
  @NonNull
  public static ActivityPaymentRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.et_amount;
      AppCompatTextView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_date;
      AppCompatTextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_notes;
      AppCompatTextView etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.et_order_id;
      AppCompatTextView etOrderId = ViewBindings.findChildViewById(rootView, id);
      if (etOrderId == null) {
        break missingId;
      }

      id = R.id.et_status;
      AppCompatTextView etStatus = ViewBindings.findChildViewById(rootView, id);
      if (etStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root class is reported only once all ten children were
      // found.
      return new ActivityPaymentRecordBinding((LinearLayoutCompat) rootView, etAmount, etDate,
          etNotes, etOrderId, etStatus, tvAmount, tvDate, tvNotes, tvOrderId, tvStatus);
    }
    // id still holds the value set just before the failing lookup, so the name matches the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
