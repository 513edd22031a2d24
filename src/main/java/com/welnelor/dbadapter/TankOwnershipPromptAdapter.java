/*
 * Lists tank prompts as rows showing fuel name, tank size and a Yes/No spinner, and writes each
 * answer back into its TankPrompt as the tank owner. A "Yes" choice records "Customer" and any
 * other choice records "Company". The chosen spinner position is also kept per prompt object, so a
 * row that is scrolled away and rebound shows the same answer again. The adapter holds the list it
 * was given rather than a copy, so the ownership it sets can be read from that list afterwards.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Model.Customer;
import com.welnelor.Model.TankPrompt;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public class TankOwnershipPromptAdapter extends RecyclerView.Adapter<TankOwnershipPromptAdapter.TankViewHolder> {

    private ArrayList<TankPrompt> fuelTypesList;
    private ArrayList<String> arraySpinner;
    /**
     * Keyed by object identity rather than equals(), so two prompts with equal contents keep
     * separate answers; values are spinner positions, 0 for "Yes" and 1 for "No".
     */
    private final IdentityHashMap<TankPrompt, Integer> selectedOptions = new IdentityHashMap<>();
    Context context;
    Customer customer;

    public TankOwnershipPromptAdapter(Context context, ArrayList<TankPrompt> fuelTypes) {
        this.context = context;
        this.fuelTypesList = fuelTypes;
    }

    @NonNull
    @Override
    public TankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tankownership_prompt_desc, parent, false);
        TankViewHolder viewHolder = new TankViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TankViewHolder holder, int position) {
        TankPrompt fuelTank = fuelTypesList.get(position);
        // For a null entry the texts are left as the recycled row last had them.
        if (fuelTank != null) {
            // When Utils.getValidText rejects a value, an empty string is shown instead.
            holder.tv_tankName.setText(Utils.getValidText(fuelTank.getFuelName())? fuelTank.getFuelName() : "");
            holder.tv_tankQuantity.setText(Utils.getValidText(fuelTank.getTankSize())? fuelTank.getTankSize() : "");
        }

        // A fresh two-item adapter is built on every bind, so the row's last chosen item is
        // restored from selectedOptions, else it starts on its first item, "Yes".
        arraySpinner = new ArrayList<String>();
        arraySpinner.add("Yes");
        arraySpinner.add("No");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.spOption.setAdapter(adapter);
        Integer selected = selectedOptions.get(fuelTank);
        if (selected != null) {
            holder.spOption.setSelection(selected);
        }
        // The listener is replaced on every bind and captures this bind's fuelTank, so a recycled
        // holder writes to its current prompt, not to the prompt it showed before.
        holder.spOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored before the ownership is set, so the next bind restores
                // the same item.
                selectedOptions.put(fuelTank, position);
                // The choice is decided by the item text, not by its position: "Yes" gives
                // "Customer", and "No" or any other text gives "Company".
                if(parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")){
                    fuelTank.setTank_owned_by("Customer");
                }else {
                    fuelTank.setTank_owned_by("Company");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per prompt, null entries included.
        return fuelTypesList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binds reuse them without searching
     * again.
     */
    static class TankViewHolder extends RecyclerView.ViewHolder {

        LinearLayoutCompat lltankPrompt;
        AppCompatTextView tv_tankName, tv_tankQuantity;
        AppCompatSpinner spOption;

        public TankViewHolder(View itemView) {
            super(itemView);
            lltankPrompt = (LinearLayoutCompat) itemView.findViewById(R.id.ll_tank_prompt);
            tv_tankName = (AppCompatTextView) itemView.findViewById(R.id.tv_tank_name);
            tv_tankQuantity = (AppCompatTextView) itemView.findViewById(R.id.tv_tank_quantity);
            spOption = (AppCompatSpinner) itemView.findViewById(R.id.sp_option);
        }
    }

}
