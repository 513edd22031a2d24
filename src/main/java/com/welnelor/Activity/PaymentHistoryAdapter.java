/*
 * Binds payment history records to alternating cards and reports a tapped card's record to the
 * listener. The list is the caller's own instance, sorted in place, so the caller sees the same
 * order the rows show. Each bind formats the created-at date, the dollar amount and the status. It
 * also shows or hides optional notes and order-id rows.
 */
package com.welnelor.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Utils.Utils;
import com.welnelor.callback.OnPaymentClickListener;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.models.GetPaymentHistory;

import java.util.Collections;
import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder> {

    Context context;
    List<GetPaymentHistory> getPaymentHistories;
    OnPaymentClickListener onPaymentClickListener;


    public PaymentHistoryAdapter(Context context, List<GetPaymentHistory> getPaymentHistories, OnPaymentClickListener onPaymentClickListener) {
        this.context = context;
        this.getPaymentHistories = getPaymentHistories;
        this.onPaymentClickListener = onPaymentClickListener;
        // Sorted newest first once here and in addAll; a null updated-at throws.
        Collections.sort(this.getPaymentHistories, (x, y) -> y.getUpdatedAt().compareTo(x.getUpdatedAt()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_items, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryAdapter.ViewHolder holder, final int position) {
        if (getPaymentHistories.size() > 0) {
            GetPaymentHistory history = getPaymentHistories.get(position);

            String notes = history.getPaymentNotes();
            String orderId = history.getPaymentOrderId();

            // The shown date comes from created-at while the ordering uses updated-at.
            String date = Utils.utcToLocalDate(history.getCreatedAt());
            if (date != null) {
                holder.tvDate.setText(date);
            }

            // The amount is prefixed as plain text with no number formatting, so 25.00 becomes
            // $25.00.
            String amount = "$" + history.getPaymentAmount();
            holder.tvAmount.setText(amount);

            // Exactly Approval (case-sensitive) shows a green Successful; any other status is
            // shown as-is in blue. A null status throws here.
            if (history.getMerchantStatus().equals("Approval")) {
                holder.tvStatus.setTextColor(Color.parseColor("#32CD32"));
                holder.tvStatus.setText("Successful");
            } else {
                holder.tvStatus.setTextColor(Color.parseColor("#1579B4"));
                holder.tvStatus.setText(history.getMerchantStatus());
            }

            // Null or empty notes hide the row, so a recycled holder does not show an earlier
            // item's notes; the order-id row below follows the same rule.
            if (notes != null && notes.length() > 0) {
                holder.tvNotes.setVisibility(View.VISIBLE);
                SpannableString notesValue = new SpannableString("Notes: ");
                notesValue.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvNotes.setText("Notes: " + notes);
            } else {
                holder.tvNotes.setVisibility(View.GONE);
            }

            if (orderId != null && orderId.length() > 0) {
                holder.tvOrderId.setVisibility(View.VISIBLE);
                SpannableString orderIdValue = new SpannableString("Order ID: ");
                orderIdValue.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvOrderId.setText("Order ID: " + orderId);
            } else {
                holder.tvOrderId.setVisibility(View.GONE);
            }


            // Even positions are white and odd ones grey, so rows 0, 1, 2 are white, grey, white.
            // After addAll re-sorts, the colours follow the new positions because every row is
            // redrawn.
            if (position % 2 == 0) {
                holder.cardHistory.setCardBackgroundColor(Color.WHITE);
            } else {
                holder.cardHistory.setCardBackgroundColor(Color.parseColor("#CCCCCC"));
            }


            // Captures this bind's record. Rebinding the holder replaces the listener, so a tap
            // reports the record currently shown.
            holder.cardHistory.setOnClickListener(v -> onPaymentClickListener.onItemClick(history));
        }
    }

    @Override
    public int getItemCount() {
        return getPaymentHistories.size();
    }

    /**
     * Appends to the same list instance the fragment handed in, re-sorts it newest first, then redraws all rows.
     */
    public void addAll(List<GetPaymentHistory> items) {
        getPaymentHistories.addAll(items);
        Collections.sort(getPaymentHistories, (x, y) -> y.getUpdatedAt().compareTo(x.getUpdatedAt()));
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once per holder so binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvAmount;
        TextView tvStatus;
        TextView tvNotes;
        TextView tvOrderId;
        CardView cardHistory;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvNotes = itemView.findViewById(R.id.tv_notes);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            cardHistory = itemView.findViewById(R.id.card_history);
        }
    }
}
