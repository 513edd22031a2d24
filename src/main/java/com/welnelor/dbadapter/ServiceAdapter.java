/*
 * Shows service items as a single-choice list of radio buttons, where selectedPosition decides
 * which button is checked and each item's selected flag is kept in step with it. The first item
 * starts selected. A tap on a row or its button moves the selection, clears the old item's flag,
 * sets the new one's and rebinds both rows.
 */
package com.welnelor.dbadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.ServiceItems;
import com.welnelor.orderpropane.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

    private final List<ServiceItems> radioItemList;
    private int selectedPosition = -1; // -1 means no item is selected
    public ServiceAdapter(List<ServiceItems> radioItemList) {
        this.radioItemList = radioItemList;
        // An empty list leaves selectedPosition at -1, so no button is checked until a tap; the
        // flag is set on the caller's own item object.
        if (!radioItemList.isEmpty()) {
            radioItemList.get(0).setSelected(true);
            selectedPosition = 0;

        }
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_services, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        ServiceItems radioItem = radioItemList.get(position);
        holder.radioButton.setText(radioItem.getTitle());
        // The checked state comes from selectedPosition, not from the item's flag, so a recycled
        // view shows the current choice.
        holder.radioButton.setChecked(position == selectedPosition);

        // Set click listeners
        holder.itemView.setOnClickListener(v -> updateSelectedPosition(holder.getAdapterPosition()));
        // Both the row and the button move the selection, and the position is read at click time
        // so it matches the row's current place in the list.
        holder.radioButton.setOnClickListener(v -> updateSelectedPosition(holder.getAdapterPosition()));

    }

    private void updateSelectedPosition(int newPosition) {
        // Tapping the row that is already selected does nothing; otherwise the old row is cleared
        // before the new one is set, and each change is signalled so only those two rows rebind.
        if (selectedPosition != newPosition) {
            if (selectedPosition != -1) {
                radioItemList.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = newPosition;
            radioItemList.get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);
        }
    }


    @Override
    public int getItemCount() {
        return radioItemList.size();
    }

    public static class ServiceViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;

        public ServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radio_button);
        }
    }
}
