/*
 * Lists the fuel tanks for one parent fuel row and lets the user pick one tank with radio buttons
 * or several with checkboxes. The mode comes from the fuel_delivery_enabled preference, read once
 * at construction. Each bind sorts the tank's comma-separated sizes for its label and may
 * auto-select the first row; a tap on the row goes through addClick, which refuses tanks whose
 * address is not selected. In radio mode the chosen id and button go back to the parent
 * MultipleFuelsAdapter through getFuelid, and the previously checked button is unchecked. In
 * checkbox mode ids gather in sb, which is passed back whole after each change. Cylinder tanks
 * show neither selector.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Model.FuelTank;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FuelsMultipleTanksAdapter extends RecyclerView.Adapter<FuelsMultipleTanksAdapter.FuelTankViewHolder> {

    /**
     * Parent row's holder, handed to MultipleFuelsAdapter.setRbStatusAfterSelection after every
     * bind.
     */
    private MultipleFuelsAdapter.FuelViewHolder fuelViewHolder;
    private Context context;
    private ArrayList<FuelTank> fuelTankArrayList;
    /**
     * Currently checked radio. It starts as the button the parent passes in and is replaced on
     * each radio-mode selection, which lets a selection here uncheck one made elsewhere.
     */
    private RadioButton lastCheckedRB = null;
    /**
     * Set from the parent adapter, which receives every selection.
     */
    private IClickFuel iClickFuel;
    /**
     * Replaced on every bind, so it holds only the sizes of the row bound last.
     */
    private ArrayList<String> tankSizeList = new ArrayList<>();
    private SharedPreferences sPref;
    private SharedPreferences.Editor sEdit;
    /**
     * Checkbox-mode selection as comma-terminated ids; empty means nothing is chosen.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * "single" (case ignored) selects radio mode; any other value selects checkbox mode.
     */
    private String fuel_delivery;
    private String fuelOrCylinder;
    /**
     * Stops checkbox mode from re-selecting the first row on later binds, since a second addClick
     * on a chosen id toggles it off again.
     */
    private boolean firstTankAutoSelected = false;

    //construcor
    public FuelsMultipleTanksAdapter(Context context, ArrayList<FuelTank> fuelTankArrayList, MultipleFuelsAdapter addFuelAdapter, RadioButton lastCheckedRB, MultipleFuelsAdapter.FuelViewHolder fuelViewHolder, String fuelOrCylinder) {
        this.context = context;
        this.fuelTankArrayList = fuelTankArrayList;
        this.iClickFuel = addFuelAdapter;
        this.lastCheckedRB = lastCheckedRB;
        this.fuelViewHolder = fuelViewHolder;
        // The mode is read from the default preferences of HomeActivity.getInstance(), not from
        // the passed context, and stays fixed for this adapter's life.
        this.sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        this.sEdit = sPref.edit();
        this.fuelOrCylinder = fuelOrCylinder;//used to hide the selectors for cylinder tanks
        this.fuel_delivery = sPref.getString("fuel_delivery_enabled", "single");
    }

    @Override
    public FuelTankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_multiple_tanks_item, parent, false);
        return new FuelTankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FuelTankViewHolder addressViewHolder, final int position) {
        final FuelTank fuelTank = fuelTankArrayList.get(position);
        tankSizeList = new ArrayList<>();
        String tankSizeWithoutWhiteSpace = fuelTank.getTankSize();
        // Example: "500 gal,100 gal,Other" splits into three entries. setTankSize reorders them to
        // 100 gal, 500 gal, Other, and the loop below rejoins them as "100 gal,500 gal,Other" with
        // no trailing comma.
        String[] tankSizeArray = tankSizeWithoutWhiteSpace.split(",");

        for (String tankSize : tankSizeArray) {
            tankSizeList.add(tankSize);
        }
        setTankSize(tankSizeList);
        StringBuilder updatedTanks = new StringBuilder();
        for (int i = 0; i < tankSizeList.size(); i++) {
            String tank = tankSizeList.get(i).toString();

            if(i<tankSizeList.size()-1) {
                updatedTanks.append(tank).append(",");
            }else {
                updatedTanks.append(tank);
            }
        }
        //Multiple Tank Functionality;
        if (fuel_delivery.equalsIgnoreCase("single")) {
            //hide the radio button for cylinder tanks
            if (this.fuelOrCylinder.equalsIgnoreCase("CylinderTank")) {
                addressViewHolder.radioButton.setVisibility(View.GONE);
            } else {
                addressViewHolder.radioButton.setVisibility(View.VISIBLE);
            }

            addressViewHolder.cbFuel.setVisibility(View.GONE);
            addressViewHolder.radioButton.setText(fuelTank.getFuelTypeName() + " (" +  updatedTanks.toString() + ")");
            if (fuelTank.getAddress() != null && fuelTank.getAddress().isSelected()) {
                // Only the first row is auto-selected, and only when its address is selected. Each
                // rebind repeats this, while in checkbox mode it happens only on the first bind.
                if (position == 0) {
                    addClick(addressViewHolder, fuelTank);
                }
            }
        } else {
            addressViewHolder.radioButton.setVisibility(View.GONE);
            if (this.fuelOrCylinder.equalsIgnoreCase("CylinderTank")) {
                addressViewHolder.cbFuel.setVisibility(View.GONE);
            } else {
                addressViewHolder.cbFuel.setVisibility(View.VISIBLE);
            }
            addressViewHolder.cbFuel.setText(fuelTank.getFuelTypeName() + " (" + updatedTanks.toString() + ")");
            if (fuelTank.getAddress() != null && fuelTank.getAddress().isSelected()) {
                if (position == 0 && !firstTankAutoSelected) {
                    firstTankAutoSelected = true;
                    addClick(addressViewHolder, fuelTank);
                }

            }
        }


        // Taps on the row layout run addClick, so the address check and the mode logic apply to
        // every manual selection.
        addressViewHolder.llFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClick(addressViewHolder, fuelTank);
            }
        });

        // Runs after every bind with the parent row's holder, whether or not anything was
        // selected.
        MultipleFuelsAdapter.setRbStatusAfterSelection(fuelViewHolder);
    }

    /**
     * Radio example: with button A checked, a tap on row B unchecks A, checks B, stores B as
     * lastCheckedRB and reports B's tank id. Checkbox example: with sb "3,", the first tap on id 7
     * makes it "3,7,", and a second tap removes 7 and leaves "3,". The full list is reported each
     * time with a null radio.
     */
    private void addClick(FuelTankViewHolder addressViewHolder, FuelTank fuelTank) {
        if (fuelTank.getAddress() != null && fuelTank.getAddress().isSelected()) {
            if (fuel_delivery.equalsIgnoreCase("single")) {
                if (lastCheckedRB != null) {
                    lastCheckedRB.setChecked(false);
                }
                addressViewHolder.radioButton.setChecked(true);
                lastCheckedRB = addressViewHolder.radioButton;
                iClickFuel.getFuelid(fuelTank.getAddress(), fuelTank.getId(), lastCheckedRB);
            } else {

                // Checked first, then unchecked again below if the id was already chosen.
                addressViewHolder.cbFuel.setChecked(true);
                // sb holds the chosen ids as a comma-terminated list, for example "3,7,". The
                // check matches whole comma-separated entries.
                if (!(("," + sb.toString()).contains("," + fuelTank.getId() + ","))) {
                    sb.append(fuelTank.getId()).append(",");
                } else {
                    //for uncheck
                    addressViewHolder.cbFuel.setChecked(false);
                    StringBuilder updateValue = new StringBuilder();
                    // split drops the trailing empty entry, so "3,7," gives 3 and 7. Kept entries
                    // are re-appended with commas so sb stays comma-terminated.
                    String[] filtersApplied = sb.toString().split(",");
                    for (int i = 0; i < filtersApplied.length; i++) {
                        // An id can itself be a comma list. A stored entry is kept only when it
                        // equals none of those parts.
                        if (fuelTank.getId().contains(",")) {
                            String[] filtersApplied1 = fuelTank.getId().split(",");
                            int j;
                            for (j = 0; j < filtersApplied1.length; j++) {
                                if (filtersApplied[i].equals(filtersApplied1[j])) {
                                    break;
                                }
                            }
                            // j reaching the end means no part of the id matched, so the entry is
                            // kept.
                            if (j >= filtersApplied1.length) {
                                updateValue.append(filtersApplied[i].toString()).append(",");
                            }
                        } else if (!(filtersApplied[i].toString().equals(fuelTank.getId()))) {
                            updateValue.append(filtersApplied[i].toString()).append(",");
                        }
                    }
                    sb = new StringBuilder();
                    sb.append(updateValue.toString());
                }

                // Reports an empty string once the last id has been removed.
                iClickFuel.getFuelid(fuelTank.getAddress(), sb.toString(), null);
            }
        } else {
            // Selection state stays unchanged when the tank has no address or its address is not
            // selected.
            Toast.makeText(context, context.getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reorders the given list in place. Entries starting with a digit come first in numeric order,
     * then the rest in case-insensitive alphabetical order; entries equal to the select_tank_size
     * string are dropped.
     */
    private void setTankSize(ArrayList<String> tankSizeList) {
        ArrayList<String> spaceUsedList = new ArrayList<>();
        ArrayList<String> spaceNOTUsedList = new ArrayList<>();
        for (int i = 0; i < tankSizeList.size(); i++) {

            if (!tankSizeList.get(i).equalsIgnoreCase(context.getString(R.string.select_tank_size))) {
                // Only the first character decides the group, so "1 gal" sorts numerically while
                // "Large 500" sorts alphabetically.
                String selected2 = tankSizeList.get(i).substring(0, 1);
                if (TextUtils.isDigitsOnly(selected2)) {
                    spaceUsedList.add(tankSizeList.get(i));
                } else {
                    spaceNOTUsedList.add(tankSizeList.get(i));
                }

            }
        }
        Collections.sort(spaceNOTUsedList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toString().compareToIgnoreCase(o2.toString());
            }
        });

        Collections.sort(spaceUsedList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Each size keeps only its digits and dots, so "120 gal" becomes 120. The float
                // difference is cast to int, so sizes less than 1 apart, such as 120 and 120.5,
                // compare equal and keep their order, since Collections.sort is stable.
                return (int) (Float.parseFloat(!TextUtils.isEmpty(o1.toString().replaceAll("[^\\d.]", "")) ? o1.toString().replaceAll("[^\\d.]", "") : "0") - Float.parseFloat(!TextUtils.isEmpty(o2.toString().replaceAll("[^\\d.]", "")) ? o2.toString().replaceAll("[^\\d.]", "") : "0"));
            }
        });


        // The caller's list is cleared and refilled rather than replaced, which is how the sorted
        // order reaches onBindViewHolder.
        tankSizeList.clear();
        tankSizeList.addAll(spaceUsedList);
        tankSizeList.addAll(spaceNOTUsedList);
    }

    @Override
    public int getItemCount() {
        return fuelTankArrayList.size();
    }

    /**
     * Holds both selectors from fuel_multiple_tanks_item; per mode only one is shown, or neither
     * for cylinder tanks.
     */
    class FuelTankViewHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;
        LinearLayout llFuel;
        CheckBox cbFuel;

        public FuelTankViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.rb_fuel_tank);
            llFuel = itemView.findViewById(R.id.ll_fuel);
            cbFuel = itemView.findViewById(R.id.cb_fuel_tank);
        }
    }
}
