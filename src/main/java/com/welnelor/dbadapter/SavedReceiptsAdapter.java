/*
 * Lists a customer's saved receipts, one row each with gallons bought, date and time, and a
 * verification status in a colour matching that status. Tapping a row's view link opens
 * ShowImageDialog with that receipt's avatar. Values pass through Utils.checkEmptyValue before
 * display.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.ShowImageDialog;
import com.welnelor.Model.CustomerReceipt;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.List;

public class SavedReceiptsAdapter extends RecyclerView.Adapter<SavedReceiptsAdapter.ViewHolder> {

    /**
     * Held by reference; rows follow the caller's list after a notify call.
     */
    private final List<CustomerReceipt> listData;
    private final Context context;

    public SavedReceiptsAdapter(List<CustomerReceipt> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_receipts_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Gallons are turned into text first so Utils.checkEmptyValue can handle them like the
        // date and time.
        holder.tvGallonsPurchased.setText(Utils.checkEmptyValue(String.valueOf(listData.get(position).getGallons())));
        holder.tvDateTime.setText(Utils.checkEmptyValue(listData.get(position).getDate())
                + " " + Utils.checkEmptyValue(listData.get(position).getTime()));

        // The position is captured at bind time and the receipt is read from the list on each tap.
        holder.tvViewReceipt.setOnClickListener(view -> {
            String avatar = listData.get(position).getAvatar();
            ShowImageDialog showImageDialog = new ShowImageDialog(context, null, avatar);
            showImageDialog.show();
        });

        /*according to verification showing the color*/
        if (listData.get(position).getVerification() != null && !listData.get(position).getVerification().isEmpty()) {
            // "Successful" and "Rejected" match ignoring case and are shown in fixed case; any
            // other non-empty value is shown as "Pending".
            if (listData.get(position).getVerification().equalsIgnoreCase("Successful")) {
                holder.tvVerification.setText("Successful");
                holder.tvVerification.setTextColor(context.getResources().getColor(R.color.color_discountfuels));
            } else if (listData.get(position).getVerification().equalsIgnoreCase("Rejected")) {
                holder.tvVerification.setText("Rejected");
                holder.tvVerification.setTextColor(context.getResources().getColor(R.color.dark_red));
            } else {
                holder.tvVerification.setText("Pending");
                holder.tvVerification.setTextColor(context.getResources().getColor(R.color.color_previous_quote));
            }
        } else {
            // Clearing the text stops a recycled row from keeping the previous receipt's status.
            holder.tvVerification.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Caches the four text views looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvGallonsPurchased;
        public AppCompatTextView tvViewReceipt;
        public AppCompatTextView tvDateTime;
        public AppCompatTextView tvVerification;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGallonsPurchased = itemView.findViewById(R.id.tv_gallons);
            tvViewReceipt = itemView.findViewById(R.id.tv_view_receipt);
            tvDateTime = itemView.findViewById(R.id.tv_date_time);
            tvVerification = itemView.findViewById(R.id.tv_verification);
        }
    }
}
