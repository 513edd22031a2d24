/*
 * Shows saved addresses as single-choice rows, each radio button labeled with the formatted
 * address and followed by optional lines for address type, fuel types and tank sizes that are
 * hidden when empty. Selection is tracked by address id in checkedId and by the last checked
 * button, and each tap also passes the address id to the AddressDialog. Because checkedId starts
 * at 0, no row is checked at first unless an address has id 0.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.AddressDialog;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTank;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MultipleAddressAdapter extends RecyclerView.Adapter<MultipleAddressAdapter.AddressViewHolder> {

    private Context context;
    private ArrayList<Address> addressArrayList;
    private AddressDialog addressDialog;
    /**
     * Remembers the last checked button so the previous choice can be unchecked. A row is
     * checked from checkedId when it is bound, so a recycled row shows its own address's state.
     */
    private RadioButton lastCheckedCB = null;
    /**
     * Id of the chosen address, not its position, so the choice survives scrolling.
     */
    private int checkedId = 0;

    public MultipleAddressAdapter(Context context, ArrayList<Address> addressArrayList, AddressDialog addressDialog) {
        this.context = context;
        this.addressArrayList = addressArrayList;
        this.addressDialog = addressDialog;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_dilaog_item, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AddressViewHolder holder, int position) {
        Address address = addressArrayList.get(position);
        String BindAddress = Utils.getAddress(address, context);
        holder.radioButton.setText(BindAddress);

        // address type
        if (TextUtils.isEmpty(address.getAddressType()) || address.getAddressType().equalsIgnoreCase("null")) {
            holder.llAddressType.setVisibility(View.GONE);
        } else {
            holder.llAddressType.setVisibility(View.VISIBLE);
        }

        StringBuilder tankSize = new StringBuilder();
        StringBuilder fuelType = new StringBuilder();

        ArrayList<String> fuelTankTypeArrayList = new ArrayList<>();
        // Both loops below run only when the tank list is non-null and non-empty, so an address
        // with no tanks shows neither the fuel line nor the tank line.
        ArrayList<FuelTank> fuelTanks = address.getFuelTypesArrayList();

        if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
            fuelTanks = address.getFuelTypesArrayList();

            // Tank sizes are joined in list order, skipping empty or "null" values; sizes 100 and
            // 250 give "100, 250".
            for (int i = 0; i < fuelTanks.size(); i++) {
                if (!TextUtils.isEmpty(fuelTanks.get(i).getTankSize()) && !fuelTanks.get(i).getTankSize().equalsIgnoreCase("null")) {
                    tankSize.append(fuelTanks.get(i).getTankSize());
                    if (fuelTanks.size() > i + 1) {
                        tankSize.append(", ");
                    }
                }
            }
        }

        if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
            fuelTanks = address.getFuelTypesArrayList();

            for (int i = 0; i < fuelTanks.size(); i++) {
                // Fuel type names are collected first so duplicates can be dropped before joining.
                if (!TextUtils.isEmpty(fuelTanks.get(i).getFuelTypeName()) && !fuelTanks.get(i).getFuelTypeName().equalsIgnoreCase("null")) {
                    fuelTankTypeArrayList.add(fuelTanks.get(i).getFuelTypeName());
                }
            }

            // The HashSet drops repeats but keeps no order; Propane, Propane, Diesel leaves two
            // names in the set's iteration order, not the tanks' order.
            Set<String> unique = new HashSet<String>();
            unique.addAll(fuelTankTypeArrayList);

            fuelTankTypeArrayList.clear();
            fuelTankTypeArrayList.addAll(unique);

            for (int i = 0; i < fuelTankTypeArrayList.size(); i++) {
                if (!TextUtils.isEmpty(fuelTankTypeArrayList.get(i)) && !fuelTankTypeArrayList.get(i).equalsIgnoreCase("null")) {
                    fuelType.append(fuelTankTypeArrayList.get(i));
                    if (fuelTankTypeArrayList.size() > i + 1) {
                        fuelType.append(", ");
                    }
                }
            }
        }

        // fuel type
        if (TextUtils.isEmpty(fuelType) || fuelType.length() <= 0) {
            holder.llFuelType.setVisibility(View.GONE);
        } else {
            holder.llFuelType.setVisibility(View.VISIBLE);
        }

        // tank size type
        if (TextUtils.isEmpty(tankSize) || tankSize.length() <= 0) {
            holder.llTankSize.setVisibility(View.GONE);
        } else {
            holder.llTankSize.setVisibility(View.VISIBLE);
        }

        // String concatenation turns a null address type into "null", but that line is hidden in
        // that case.
        holder.tvAddressType.setText("" + address.getAddressType());
        holder.tvFuelType.setText("" + fuelType);
        holder.tvTankSize.setText("" + tankSize);
        holder.radioButton.setChecked(address.getId() == checkedId);
        // Rebinding the chosen address makes its current button the one a later tap will uncheck.
        if (holder.radioButton.isChecked()) lastCheckedCB = holder.radioButton;

        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unchecks the previously chosen button directly, with no rebind of the list.
                if (lastCheckedCB != null) {
                    lastCheckedCB.setChecked(false);
                }
                holder.radioButton.setChecked(true);
                // checkedId is updated so rows bound later agree with this tap.
                checkedId = address.getId();
                // The dialog receives the address id, not the row position.
                addressDialog.sendOrderAddressId(address.getId());
                lastCheckedCB = holder.radioButton;

            }
        });
    }

    @Override
    public int getItemCount() {
        return addressArrayList.size();
    }

    /**
     * Holds the row's radio button, the three optional lines with their containers, and the
     * clickable address area.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        LinearLayout llAddressType, llFuelType, llTankSize, llAddress;
        TextView tvAddressType, tvFuelType, tvTankSize;

        public AddressViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radio1);
            llAddress = view.findViewById(R.id.llAddress);
            llAddressType = view.findViewById(R.id.ll_address_type);
            llFuelType = view.findViewById(R.id.ll_fuel_type);
            llTankSize = view.findViewById(R.id.ll_tank_size);

            tvAddressType = view.findViewById(R.id.tv_address_type);
            tvFuelType = view.findViewById(R.id.tv_fuel_type);
            tvTankSize = view.findViewById(R.id.tv_tank_size);
        }
    }

}
