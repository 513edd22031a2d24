package com.welnelor.dbadapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.TankCylinder;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements HomeActivity.GallonSeleted {

    private final Context context;
    private final ArrayList<Address> addressList;
    private final boolean isCustProfile;
    private String otherSize;
    private boolean isHide;
    private final ArrayList<String> tankGaugeReadings = new ArrayList<>();
    private ArrayAdapter<String> tankGaugeAdapter;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;

    @Override
    public void onSelectedGallons(String gallons, int position) {

    }



    class AddressViewHolder extends RecyclerView.ViewHolder {
        View vvView;
        LinearLayout llAddress, llCheckAddress, llAddressChangeColor, llAddressType, llTankFuel;
        TextView tvAddress, tvAddressType, tvSelectFuel;
        CheckBox cbDeliveryAddress;
        ImageView ivExpand;
        RecyclerView rvCylinderList;
        Button btnCalculateTotal;

        public AddressViewHolder(View itemView) {
            super(itemView);
            vvView = itemView.findViewById(R.id.vv_view);
            // Profile rows and delivery rows bind different views; fields for the other mode stay
            // null, so code must check isCustProfile before using them.
            if (isCustProfile) {
                tvAddress = itemView.findViewById(R.id.tv_address);
                llAddress = itemView.findViewById(R.id.ll_address);
                llCheckAddress = itemView.findViewById(R.id.ll_check_box_address);
                llAddressChangeColor = itemView.findViewById(R.id.ll_address_change_color);
                tvAddressType = itemView.findViewById(R.id.tv_address_type);
                llAddressType = itemView.findViewById(R.id.ll_address_type);
            } else {

                cbDeliveryAddress = itemView.findViewById(R.id.cb_select_address);
                llTankFuel = itemView.findViewById(R.id.ll_delivery_tank_fuel);
                ivExpand = itemView.findViewById(R.id.iv_expand);
                tvSelectFuel = itemView.findViewById(R.id.tv_select_fuel);
                rvCylinderList = itemView.findViewById(R.id.rv_cylinder_list);

                // Delivery rows start with the tank fuel section shown and the cylinder list
                // hidden.
                llTankFuel.setVisibility(View.VISIBLE);
                rvCylinderList.setVisibility(View.GONE);
            }
        }


    }

    private void setSelectedValue(Address address, boolean b) {
        address.setSelected(b);
    }


    /**
     * Returns the quantity to order as a string. With "tank_reading", the reading is a fill
     * percentage and only the headroom is ordered; otherwise a full fill is ordered. A propane
     * match in either the fuel type or the selected size caps the fill at 80%.
     */
    private String getEachQuantity(String fuelTypes, String selectedSize, float adjustedReading, float capacity, String tankReading) {
        boolean checkFuel = false;
        // fuelTypes is dereferenced here, so the later null checks never decide anything; a null
        // fuelTypes throws first.
        if (fuelTypes.toLowerCase().contains("propane") || selectedSize.toLowerCase().contains("propane")) {
            checkFuel = true;
        }
        // propane tanks are only filled up to 80% of their capacity
        if(tankReading.equalsIgnoreCase("tank_reading")) {
            if (fuelTypes != null && !TextUtils.isEmpty(fuelTypes) && checkFuel) {
                // Example: reading 30, capacity 500 gives (80 - 30) * 500 / 100 = 250.0 for
                // propane; the non-propane branch would give 350.0.
                return String.valueOf(((80 - adjustedReading) * capacity / 100));
            } else {
                return String.valueOf(((100 - adjustedReading) * capacity / 100));
            }
        }else {
            if (fuelTypes != null && !TextUtils.isEmpty(fuelTypes) && checkFuel) {
                return String.valueOf((80 * capacity / 100));
            } else {
                return String.valueOf((capacity));
            }
        }
    }



    /**
     * Prices by volume band: below 75 adds the maximum surcharge, 75 to under 100 adds the minimum
     * surcharge, exactly 100 has no surcharge, 100 to 250 is tiered, above 250 is all at the
     * steady price. Zero, negatives and NaN return 0.
     */
    private float calculateTotal(float propertyValue, PropotionalPrice propotionalPrice, int selectedSize) {
        Log.i("calculateTotal", propertyValue + "//" + propotionalPrice.getMinPrice() + "//" + selectedSize);
        float value = 0;
        if (propertyValue > 0 && propertyValue < 75) {
            // Surcharges and each per-unit price go through Float.parseFloat, so a value that is
            // empty or not numeric throws NumberFormatException.
            value = (Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getMinPrice(),selectedSize)) * propertyValue)
                    +(Float.parseFloat(propotionalPrice.getMaximumSurcharge()));

        } else if (propertyValue >= 75 && propertyValue < 100) {
            value = (Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getMinPrice(),selectedSize)) * propertyValue)
                    +(Float.parseFloat(propotionalPrice.getMinimumSurcharge()));

        } else if (propertyValue == 100) {
            value = Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getMinPrice(),selectedSize)) * propertyValue;

        } else if (propertyValue > 100 && propertyValue <= 250) {
            // first 100 units at the minimum price, the rest at the maximum price
            float minPrice = Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getMinPrice(),selectedSize));
            float maxPrice =Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getMaxPrice(),selectedSize));
            // Example: 150 units, min 2.00, max 2.50 gives 2.00 * 100 + 2.50 * 50 = 325.0.
            value = (minPrice * 100 + maxPrice * (propertyValue - 100));
        } else if (propertyValue > 250) {
            float steadyPrice = Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getSteadyPrice(),selectedSize));
            value = steadyPrice * propertyValue;
        }

        return value;
    }

    /**
     * Strips every "$" so the price text can be parsed as a number.
     */
    private String replace$Sign(String valuePrice){
        if(valuePrice.contains("$"))
        {
            valuePrice= valuePrice.replace("$","");

        }
        return valuePrice;

    }


    private void getOtherValueInTankGauge(Spinner spnTankFuelType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View convertView = layoutInflater.inflate(R.layout.dialog_userdefine_name, null);
        EditText edtEnterApplianceName = convertView.findViewById(R.id.edtEnterApplianceName);
        TextView lblTitle = convertView.findViewById(R.id.lblTitle);
        lblTitle.setText("Please fill Tank Gauge:");
        Button btnOk = convertView.findViewById(R.id.btnOk);
        Button btnCancel = convertView.findViewById(R.id.btnCancel);
        final Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(convertView);
        dialog.show();
        btnOk.setOnClickListener(v -> {
            otherSize = edtEnterApplianceName.getText().toString().trim();
            // Empty or blank input leaves the dialog open and changes nothing.
            if (!otherSize.equalsIgnoreCase("")) {
                int size;
                sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
                sEdit = sPerfs.edit();
                size = sPerfs.getInt("sizeTG", 0);
                Log.i("sizeTG", String.valueOf(size));
                // Insertion at size - 1 places the new reading just before the last existing
                // entry, which keeps that final entry in last place; when sizeTG is 0 nothing is
                // inserted, but the list is still saved.
                if (size != 0) {
                    tankGaugeReadings.add(size - 1, edtEnterApplianceName.getText().toString());
                }
                // Every reading is rewritten as TG_0..TG_n-1 with sizeTG set to the list length,
                // so stored keys always match the in-memory order after an insert shifts items.
                for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {
                    sEdit.putString("TG_" + i1, tankGaugeReadings.get(i1));
                    sEdit.putInt("sizeTG", tankGaugeReadings.size());
                    sEdit.commit();
                    sEdit.commit();
                }
                size = sPerfs.getInt("sizeTG", 0);
                Log.i("sizeTG", String.valueOf(size));
                tankGaugeAdapter.notifyDataSetChanged();
                // The spinner list keeps a fixed entry after the readings, so size - 2 selects the
                // reading just added; with sizeTG at 0 or 1 the index is negative.
                int index = size - 2;
                spnTankFuelType.setSelection(index);
                spnTankFuelType.setSelection(index);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }



    /**
     * Merges address entries that share an id into one Address holding the fuel tanks or cylinders
     * of all of them, keeping the first-seen order of ids. The reference type picks which list is
     * merged.
     */
    private void setAddressUniqueList(OrderDelivery item) {
        HashMap<Integer, ArrayList<FuelTank>> temp = new HashMap<>();
        HashMap<Integer, ArrayList<TankCylinder>> temp1 = new HashMap<>();
        ArrayList<Address> uniqueAddress = new ArrayList<>();
        if (item != null) {
            if (item.getAddressArrayList() != null && item.getAddressArrayList().size() > 0) {
                for (int i = 0; i < item.getAddressArrayList().size(); i++) {
                    Address address = item.getAddressArrayList().get(i);
                    // getReferenceType is called on every address, so a null reference type
                    // throws; a null address or null fuel list falls to the cylinder branch.
                    if (item.getReferenceType().equalsIgnoreCase("FuelTank") && address != null && address.getFuelTypesArrayList() != null) {
                        for (FuelTank data : address.getFuelTypesArrayList()) {
                            if (temp.size() == 0) {
                                ArrayList<FuelTank> addressArrayList = new ArrayList<>();
                                addressArrayList.add(data);
                                temp.put(address.getId(), addressArrayList);
                            } else {
                                if (!temp.containsKey(address.getId())) {
                                    ArrayList<FuelTank> addressArrayList = new ArrayList<>();
                                    addressArrayList.add(data);
                                    temp.put(address.getId(), addressArrayList);
                                } else {
                                    ArrayList<FuelTank> addressArrayList = temp.get(address.getId());
                                    addressArrayList.add(data);
                                    temp.put(address.getId(), addressArrayList);
                                }
                            }

                        }

                        address.setFuelTypesArrayList(new ArrayList<>());
                        // The address takes the accumulated list for its id, shared by every
                        // duplicate; only the first Address object per id reaches the result.
                        address.setFuelTypesArrayList(temp.get(address.getId()));
                        Address address1 = getAddressId(uniqueAddress, (address.getId()));
                        if (address1 == null) {
                            uniqueAddress.add(address);
                        }

                    } else {
                        // A null cylinder list throws here.
                        for (TankCylinder data : address.getTankCylinderArrayList()) {
                            if (temp1.size() == 0) {
                                ArrayList<TankCylinder> addressArrayList = new ArrayList<>();
                                addressArrayList.add(data);
                                temp1.put(address.getId(), addressArrayList);
                            } else {
                                if (!temp1.containsKey(address.getId())) {
                                    ArrayList<TankCylinder> addressArrayList = new ArrayList<>();
                                    addressArrayList.add(data);
                                    temp1.put(address.getId(), addressArrayList);
                                } else {
                                    ArrayList<TankCylinder> addressArrayList = temp1.get(address.getId());
                                    addressArrayList.add(data);
                                    temp1.put(address.getId(), addressArrayList);
                                }
                            }

                        }

                        address.setTankCylinderArrayList(new ArrayList<>());
                        address.setTankCylinderArrayList(temp1.get(address.getId()));
                        Address address1 = getAddressId(uniqueAddress, (address.getId()));
                        if (address1 == null) {
                            uniqueAddress.add(address);
                        }
                    }

                }
            }
        }
        // Runs even when item is null, so a null item throws here instead of being skipped.
        item.setAddressArrayList(uniqueAddress);
    }

    /**
     * Linear search by id returning the first match or null. Integer is compared with ==, which
     * compares references for values outside the boxed cache.
     */
    private Address getAddressId(ArrayList<Address> addressArrayList, Integer id) {
        for (int i = 0; i < addressArrayList.size(); i++) {
            if (addressArrayList.get(i).getId() == id) {
                return addressArrayList.get(i);
            }
        }
        return null;
    }

    private void btnGoneVisible() {
        // sPerfs is only assigned in the tank gauge OK handler, so this needs that handler to have
        // run first.
        String invoiceTitle = sPerfs.getString("invoice_title_", "");
        DeliveryFrag.getInstance().deliveryBinding.btnGetDelivery.setVisibility(View.GONE);
        DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setVisibility(View.VISIBLE);
        // The "EstimateGallon" invoice title switches the button text to submit rather than
        // calculate.
        if (invoiceTitle.equalsIgnoreCase("EstimateGallon")) {
            DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setText("SUBMIT ORDER");
        } else {
            DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setText("CALCULATE");
        }
    }




    /**
     * Focuses the gallons field of the row at the broadcast position when that field is empty or
     * "0", so the user is prompted to fill it.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                int pos = intent.getExtras().getInt("position");
                // llTankFuels may be unset, and the position may exceed the child count; both
                // cases are ignored.
                if(llTankFuels!=null&&llTankFuels.getChildAt(pos)!=null) {
                    AppCompatAutoCompleteTextView etGallon =llTankFuels.getChildAt(pos).findViewById(R.id.et_gallons);
                    if (TextUtils.isEmpty(etGallon.getText().toString())||etGallon.getText().toString().equalsIgnoreCase("0")) {
                        etGallon.requestFocus();
                    }
                }

            }
        }
    }

    LinearLayout llTankFuels;

    class clickAddress implements CompoundButton.OnCheckedChangeListener {
        AddressViewHolder cardViewHolder;
        int i;
        Address address;

        clickAddress(AddressViewHolder cardViewHolder, int i, Address address) {
            this.cardViewHolder = cardViewHolder;
            this.i = i;
            this.address = address;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checking changes state only for addresses that have fuel tanks; otherwise the toggle
            // is ignored.
            if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
                // isHide is one field shared by all rows, so it holds the state of the most
                // recently toggled address.
                isHide = isChecked;
                address.setSelected(isHide);
                DeliveryFrag.getInstance().setInDeliveryDetails(isHide,false,false );

                showFuelViewByExpand(cardViewHolder, i, address);


                setSelectedValue(address, isChecked);
            }
        }
    }
}
