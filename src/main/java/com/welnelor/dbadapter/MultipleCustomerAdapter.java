/*
 * Shows customers as selectable rows, each with a radio button and name, email, phone and address
 * lines that are hidden when their value is not valid text. The selection is kept in each
 * Customer's checked flag inside the caller's list, which the adapter stores without copying, so
 * the caller can read the chosen customer from that same list. Binding restores each radio button
 * from the flag. A row click, or the first bind of position 0, goes through addClick, which clears
 * every flag, sets the one for that row and moves the check from the previous radio button to the
 * new one.
 */
package com.welnelor.dbadapter;

import static com.welnelor.Utils.Utils.checkEmptyValue;
import static com.welnelor.Utils.Utils.getValidText;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.Customer;
import com.welnelor.orderpropane.databinding.MultipleCustomerItemBinding;

import java.util.ArrayList;

public class MultipleCustomerAdapter extends RecyclerView.Adapter<MultipleCustomerAdapter.ViewHolder> {

    /**
     * Overwritten on every onCreateViewHolder call, so it only refers to the most recently
     * inflated row; binding code reads each row's own binding from its ViewHolder instead.
     */
    private MultipleCustomerItemBinding binding;
    /**
     * Radio button of the row selected last, kept so addClick can uncheck it directly; while it is
     * null, binding position 0 makes a default selection.
     */
    private RadioButton lastCheckedRB = null;
    private Context appContext;

    public MultipleCustomerAdapter(ArrayList<Customer> mList, Context context) {
        this.mList = mList;
        this.appContext = context;
    }

    private final ArrayList<Customer> mList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        MultipleCustomerItemBinding binding;

        public ViewHolder(@NonNull MultipleCustomerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row view itself.
        binding = MultipleCustomerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleCustomerAdapter.ViewHolder holder, int position) {
        Customer cusObj = mList.get(position);
        String duplicatePhone = "";
        // Binding position 0 selects the first customer while nothing has been selected yet. A list
        // that is shown therefore starts with one customer selected, and later rebinds keep the choice.
        if (position == 0 && lastCheckedRB == null) {
            addClick(holder, mList);
        }
        if (cusObj != null) {
            if (getValidText(cusObj.getName())) {
                holder.binding.tvName.setVisibility(View.VISIBLE);
                holder.binding.tvName.setText(checkEmptyValue(cusObj.getName()));
            } else {
                holder.binding.tvName.setVisibility(View.GONE);
            }

            if (getValidText(cusObj.getEmail())) {
                // The email view is shown only when the email is valid.
                holder.binding.tvDuplicateEmail.setVisibility(View.VISIBLE);
                holder.binding.tvDuplicateEmail.setText(checkEmptyValue(cusObj.getEmail()));
            } else {
                holder.binding.tvDuplicateEmail.setVisibility(View.GONE);
            }

            // format plain digits as XXX-XXX-XXXX
            if (!cusObj.getPhoneNumber().contains("-") && cusObj.getPhoneNumber().length() > 6) {
                // Example: "1234567890" becomes "123-456-7890"; a seven-digit "1234567" becomes
                // "123-456-7", since the last part takes whatever follows the sixth character.
                duplicatePhone = cusObj.getPhoneNumber().substring(0, 3) + "-" + cusObj.getPhoneNumber().substring(3, 6) + "-" + cusObj.getPhoneNumber().substring(6, cusObj.getPhoneNumber().length());
            } else {
                duplicatePhone = cusObj.getPhoneNumber();
            }

            if (getValidText(duplicatePhone)) {
                holder.binding.tvDuplicatePhone.setVisibility(View.VISIBLE);
                holder.binding.tvDuplicatePhone.setText(checkEmptyValue(duplicatePhone));
            } else {
                holder.binding.tvDuplicatePhone.setVisibility(View.GONE);
            }
            if (getValidText(cusObj.getTempAddress())) {
                holder.binding.tvAddress.setVisibility(View.VISIBLE);
                holder.binding.tvAddress.setText(checkEmptyValue(cusObj.getTempAddress()));
            } else {
                holder.binding.tvAddress.setVisibility(View.GONE);
            }
            // Set from the model on every bind because row views are recycled, so a reused radio
            // button would otherwise keep the previous customer's check.
            holder.binding.radio1.setChecked(cusObj.isChecked());
            if (cusObj.isChecked()) lastCheckedRB = holder.binding.radio1;
            holder.binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addClick(holder, mList);
                }
            });
        }
    }

    /**
     * Clears the flag on every customer, then sets it for the customer at the holder's current
     * adapter position, so at most one flag is true afterwards; the radio button changes are made
     * by hand rather than through a notify call.
     */
    private void addClick(ViewHolder holder, ArrayList<Customer> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setChecked(false);
        }
        arrayList.get(holder.getBindingAdapterPosition()).setChecked(true);
        //uncheck the previously selected radio button
        if (lastCheckedRB != null) {
            lastCheckedRB.setChecked(false);
        }
        lastCheckedRB = holder.binding.radio1;
        holder.binding.radio1.setChecked(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return mList != null ? mList.size() : 0;
    }
}
