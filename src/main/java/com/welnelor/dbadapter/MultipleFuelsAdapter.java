/*
 * Lists delivery addresses as radio-button rows, and each row holds a nested list of that
 * address's fuel tanks, grouped by fuel type, shown by a FuelsMultipleTanksAdapter. Choosing an
 * address (addClick) clears the selected flag on every address, marks the chosen one, checks its
 * first matching tank and reports the address to FuelDialog through sendOrderFuelId with true. The
 * nested adapter calls back through IClickFuel.getFuelid with the chosen tank ids. getFuelid
 * reloads the address from AddressDao, keeps only those tanks on it and reports again with false.
 * The fields addressObj, fuelId, addresssId and lastCheckedCB carry the current choice between
 * binds, clicks and callbacks.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.FuelDialog;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.FuelTankDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTank;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;

public class MultipleFuelsAdapter extends RecyclerView.Adapter<MultipleFuelsAdapter.FuelViewHolder> implements IClickFuel {

    /**
     * The outer address list, scrolled so that a selected address comes into view when it is
     * bound.
     */
    RecyclerView rvDeliveryAddress;
    private boolean isNotify;
    private ArrayList<FuelTank> fuelTankArrayList = new ArrayList<>();
    private ArrayList<FuelTank> fuelFinalTankArrayList = new ArrayList<>();
    private ArrayList<FuelTank> fuelTempTankArrayList = new ArrayList<>();
    private FuelsMultipleTanksAdapter fuelsMultipleTanksAdapter;
    private Context context;
    private ArrayList<Address> addressArrayList;
    private FuelDialog fuelDialog;
    /**
     * lastCheckedCB is the radio button of the selected address row, unchecked directly when
     * another row is chosen; rbSeelcted is the button last passed back through getFuelid and
     * handed on to each new nested adapter.
     */
    private RadioButton lastCheckedCB = null, rbSeelcted;
    /**
     * Tank id or comma-separated ids last reported by the nested list; it starts as "0" and is
     * sent to FuelDialog on every address selection.
     */
    private String fuelId = "0", fuelOrCylinder;
    /**
     * Id of the address whose tanks were last chosen through getFuelid; addClick skips a full
     * refresh when the same address is chosen again.
     */
    private int addresssId = 0;
    private FuelTankDao fuelTankDao;
    private AddressDao addressDao;
    /**
     * The currently selected address. While it is null and the list holds one address, binding
     * selects that address automatically.
     */
    private Address addressObj;

    public MultipleFuelsAdapter(Context context, ArrayList<Address> addressArrayList, FuelDialog fuelDialog, String fuelOrCylinder, RecyclerView rvDeliveryAddress) {
        this.context = context;
        this.addressArrayList = addressArrayList;
        this.fuelDialog = fuelDialog;
        fuelTankDao = new FuelTankDao(context);
        addressDao = new AddressDao(context);
        this.fuelOrCylinder = fuelOrCylinder;
        this.rvDeliveryAddress = rvDeliveryAddress;
    }

    @NonNull
    @Override
    public MultipleFuelsAdapter.FuelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fuel_dilaog_item, parent, false);
        return new FuelViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull FuelViewHolder fuelViewHolder, int position) {
        Address addressObj = addressArrayList.get(position);
        String address = Utils.getAddress(addressObj, context);
        fuelViewHolder.radioButton.setText(address);
        if (addressArrayList != null) {
            if (addressObj.isSelected()) {
                rvDeliveryAddress.smoothScrollToPosition(position);
            }
        }
        // The type row is hidden both for an empty value and for the literal text "null".
        if (TextUtils.isEmpty(addressObj.getAddressType()) || (addressObj.getAddressType().equalsIgnoreCase("null"))) {
            fuelViewHolder.llAddressType.setVisibility(View.GONE);
        } else {
            fuelViewHolder.llAddressType.setVisibility(View.VISIBLE);
        }
        if (addressObj.isSelected()) {
            fuelViewHolder.radioButton.setChecked(true);
            lastCheckedCB = fuelViewHolder.radioButton;
        } else {
            fuelViewHolder.radioButton.setChecked(false);
        }
        fuelViewHolder.tvAddressType.setText("" + addressObj.getAddressType());
        fuelViewHolder.radioButton.setTag(addressObj);
        isNotify = false;
        // A single address is auto-selected once, on its first bind. addClick is called with
        // isBind true so that it does not request a full data-set refresh from inside
        // onBindViewHolder.
        if (addressArrayList.size() == 1 && this.addressObj == null) {
            this.addressObj = addressObj;
            if (!addressObj.isSelected()) {
                addClick(fuelViewHolder, true);
            }
        }
        fuelViewHolder.radioButton.setTag(addressObj);
        fuelViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addClick(fuelViewHolder, false);
            }
        });
        // The entries in fuelFinalTankArrayList are the address's own FuelTank objects. Merging
        // therefore rewrites the first tank of each type in the model itself; an id already
        // merged is skipped when the row is bound again. Example: ids "4" and "9" of one type
        // become "4,9", and sizes "100" and "250" become "100,250".
        fuelTankArrayList = addressObj.getFuelTypesArrayList();
        fuelFinalTankArrayList = new ArrayList<>();
        // merge tanks of the same fuel type into one entry with comma-separated ids and sizes
        for (FuelTank fuelTank : fuelTankArrayList) {
            boolean flag = false;
            if (fuelFinalTankArrayList != null && fuelFinalTankArrayList.size() > 0) {
                for (FuelTank filnalFuelTank : fuelFinalTankArrayList) {
                    StringBuilder tanksSize = new StringBuilder();
                    StringBuilder fuelId = new StringBuilder();
                    if (filnalFuelTank != null && filnalFuelTank.getFuelTypeName() != null && filnalFuelTank.getFuelTypeName().equalsIgnoreCase(fuelTank.getFuelTypeName())) {
                        // Both id strings are wrapped in commas so that only whole ids match.
                        // Example: merged "12,4" becomes ",12,4,", which contains ",4," but not
                        // ",1,", so tank "1" is merged while a second tank "4" is skipped.
                        if (!("," + filnalFuelTank.getId() + ",").contains("," + fuelTank.getId() + ",")) {
                            tanksSize.append(filnalFuelTank.getTankSize()).append(",").append(fuelTank.getTankSize());
                            fuelId.append(filnalFuelTank.getId()).append(",").append(fuelTank.getId());
                            filnalFuelTank.setId("");
                            filnalFuelTank.setTankSize("");
                            filnalFuelTank.setId(fuelId.toString());
                            filnalFuelTank.setTankSize(tanksSize.toString());
                        }
                        // Set even when the id was already merged, so a tank that matches an
                        // existing type is never added as a separate entry.
                        flag = true;

                    }
                }
                if (!flag) {
                    fuelFinalTankArrayList.add(fuelTank);
                }
            } else {
                fuelFinalTankArrayList.add(fuelTank);
            }
        }
        // Tanks that belong to the selected address are linked back to it, so the nested list can
        // read the address from each tank.
        if(this.addressObj !=null){
            for (FuelTank fuelTank : fuelFinalTankArrayList) {
                if(fuelTank.getAddressId() == this.addressObj.getId()){
                    this.addressObj.setSelected(true);
                    fuelTank.setAddress(this.addressObj);
                }
            }
        }
        // A new nested adapter is built on every bind. It gets this adapter as its IClickFuel
        // callback, along with the row holder and the last selected tank radio button.
        fuelsMultipleTanksAdapter = new FuelsMultipleTanksAdapter(context, fuelFinalTankArrayList, this, rbSeelcted, fuelViewHolder, fuelOrCylinder);
        fuelViewHolder.rvFuels.setAdapter(fuelsMultipleTanksAdapter);

    }

    /**
     * isBind is true only for the automatic single-address selection made during binding.
     */
    private void addClick(FuelViewHolder fuelViewHolder, boolean isBind) {
        if (lastCheckedCB != null) {
            lastCheckedCB.setChecked(false);
        }
        for (Address address : addressArrayList) {
            address.setSelected(false);
        }

        // The address is read from the radio button's tag, which onBindViewHolder set to that
        // row's Address.
        addressObj = (Address) fuelViewHolder.radioButton.getTag();
        fuelViewHolder.radioButton.setChecked(true);
        addressObj.setSelected(true);
        for (int i = 0; i < addressObj.getFuelTypesArrayList().size(); i++) {
            FuelTank fuelTank = addressObj.getFuelTypesArrayList().get(i);
            if (fuelTank.getAddressId() == addressObj.getId()) {
                addressObj.setSelected(true);
                // Only the tank at index 0 is checked, and only if it belongs to this address;
                // later tanks are linked to the address but left unchecked.
                if (i == 0) {
                    fuelTank.setChecked(true);
                }
                fuelTank.setAddress(addressObj);
            }
        }
        fuelDialog.sendOrderFuelId(fuelId, addressObj, true);
        lastCheckedCB = fuelViewHolder.radioButton;

        isNotify = true;
        // A full refresh rebinds every row and rebuilds each nested tank list. It runs only
        // outside "CylinderTank" mode, only for a user click, and only when the address differs
        // from the one last chosen through getFuelid.
        if (!fuelOrCylinder.equalsIgnoreCase("CylinderTank") && !isBind && addresssId != addressObj.getId()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return addressArrayList.size();
    }

    @Override
    public void getFuelid(Address address, String fuel_id, RadioButton rbSeelcted) {
        fuelId = fuel_id;
        addressObj = address;
        addresssId = addressObj.getId();
        this.rbSeelcted = rbSeelcted;
        fuelTempTankArrayList = new ArrayList<>();
        // The tanks are taken from a fresh database copy of the address, because the bound Address
        // objects may hold merged ids such as "4,9" that do not parse as a single integer.
        Address addressObject = addressDao.getAddressFromId(addressObj.getId());
        if (fuelId.contains(",")) {
            String[] strArray = fuelId.split(",");
            for (int i = 0; i < strArray.length; i++) {
                for (FuelTank fuelTankModel : addressObject.getFuelTypesArrayList()) {
                    if (Integer.parseInt(fuelTankModel.getId()) == Integer.parseInt(strArray[i])) {
                        fuelTempTankArrayList.add(fuelTankModel);
                    }
                }
            }
        } else {
            for (FuelTank fuelTankModel : addressObject.getFuelTypesArrayList()) {
                if (!TextUtils.isEmpty(fuelId)) {
                    if (Integer.parseInt(fuelTankModel.getId()) == Integer.parseInt(fuelId)) {
                        fuelTempTankArrayList.add(fuelTankModel);
                    }
                }
            }
        }
        // The address's current list object is emptied in place before the filtered list replaces
        // it.
        addressObj.getFuelTypesArrayList().removeAll(addressObj.getFuelTypesArrayList());
        addressObj.setFuelTypesArrayList(fuelTempTankArrayList);
        // False here marks a tank choice, while addClick passes true for an address choice.
        fuelDialog.sendOrderFuelId(fuelId, addressObj, false);
    }

    /**
     * Re-enables the row's address radio button and makes it clickable again.
     */
    public static void setRbStatusAfterSelection(FuelViewHolder fuelViewHolder) {
        fuelViewHolder.radioButton.setEnabled(true);
        fuelViewHolder.radioButton.setClickable(true);
    }

    /**
     * An inner class so that it can use the adapter's context for the nested list's vertical
     * LinearLayoutManager, which is set once per holder.
     */
    class FuelViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;
        LinearLayout llAddress, llAddressType;
        TextView tvAddressType;
        RecyclerView rvFuels;

        public FuelViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radio1);
            llAddress = view.findViewById(R.id.llAddress);
            tvAddressType = view.findViewById(R.id.tv_address_type);
            llAddressType = view.findViewById(R.id.ll_address_type);
            rvFuels = view.findViewById(R.id.rv_delivery_fuel);
            rvFuels.setLayoutManager(new LinearLayoutManager(context));
        }
    }

}
