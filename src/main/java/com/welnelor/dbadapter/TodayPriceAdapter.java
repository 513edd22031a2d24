/*
 * Fills the rows of a fuel price selection dialog in one of three modes. With Utility.EZ_LINK set,
 * each fuel shows its name and list price. When the "fuel_price_enabled_" preference is
 * "tank_size_fuel_price", each tank price row shows the customer difference plus the zone
 * difference plus the tank price. Otherwise each fuel of the adapter's division shows the same
 * kind of sum, with its radio buttons kept to a single choice across rows. Fuels that have range
 * prices offer a "See others" link that passes those prices to TodaysOrderDialog. getItemCount
 * uses the same preference to pick which list it counts.
 */
package com.welnelor.dbadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Activity.TodaysOrderDialog;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.OnitemClick;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class TodayPriceAdapter extends RecyclerView.Adapter<TodayPriceAdapter.TodayViewHolder> {

    private Context context;
    private TodaysOrderDialog todaysOrderDialog;
    /**
     * The radio button checked last, kept across rows so that the next click can uncheck it; each
     * row sits in its own layout, so no RadioGroup does this.
     */
    private RadioButton lastCheckedRB = null;
    ArrayList<RangeFuelPrice> arrayList;
    /**
     * The text of the radio button clicked last, including any tank size suffix the text has.
     */
    private String selectedFuel = "";
    /**
     * The fuel id whose radio button starts checked.
     */
    int id_2 = 0;
    OnitemClick onitemClick;
    private SeeOtherAdapter seeOtherAdapter;
    private AddressDao addressDao;
    private CustomerDao customerDao;
    private RangeFuelPriceDao rangeFuelPriceDao;
    private JSONObject zonePrice = null;
    /**
     * Maps fuel type ids, stored as string keys, to price difference strings; getZonePrice reads
     * it.
     */
    private JSONObject priceDiffObj = null;
    int addressId = 0;
    private ArrayList<Address> address;
    private ArrayList<FuelTypes> fuelTypes;
    private ArrayList<TankFuelPrice> tankFuelPricesList;
    /**
     * Read once in the constructor, so a change to the preference later does not alter this
     * adapter's mode or row count.
     */
    private String fuelPriceSelection = "";
    private String divisionID;
    /**
     * The customer's price difference as text; null or empty counts as "0".
     */
    private String CustpriceDiffObj;

    public TodayPriceAdapter(Context context, ArrayList<FuelTypes> fuelTypes, TodaysOrderDialog todaysOrderDialog, String divisionID, int addressId, int id_2, JSONObject priceDiffObj, String CustpriceDiffObj, ArrayList<TankFuelPrice> tankFuelPricesList) {
        this.context = context;
        this.fuelTypes = fuelTypes;
        this.todaysOrderDialog = todaysOrderDialog;
        this.divisionID = divisionID;
        this.id_2 = id_2;
        this.addressId = addressId;
        this.priceDiffObj = priceDiffObj;
        this.CustpriceDiffObj = CustpriceDiffObj;
        this.tankFuelPricesList = tankFuelPricesList;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        SharedPreferences.Editor editor = settings.edit();
        // The empty default falls through to the per-fuel mode.
        fuelPriceSelection = settings.getString("fuel_price_enabled_","");

    }

    @Override
    public TodayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fuelprice_dialog, parent, false);
        TodayViewHolder viewHolder = new TodayViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final TodayViewHolder todayViewHolder, final int position) {

        if (Utility.EZ_LINK) {
            todayViewHolder.radioButton.setText(fuelTypes != null && fuelTypes.size() > 0 ? Utils.checkEmptyValue(fuelTypes.get(position).getName()) : "");
            todayViewHolder.tvFuelPrice.setVisibility(View.VISIBLE);
            todayViewHolder.tvFuelPrice.setText(fuelTypes != null && fuelTypes.size() > 0 ? "$" + Utils.checkEmptyValue(fuelTypes.get(position).getPrice()) : "");

        } else {
            // The DAOs are created again on every bind in this mode.
            addressDao = new AddressDao(context);
            customerDao = new CustomerDao(context);
            rangeFuelPriceDao = new RangeFuelPriceDao(context);


            // divisionId keeps the adapter's division, while the local divisionID below shadows
            // the field with this row's fuel division.
            String divisionId = divisionID;
            String divisionID = String.valueOf(fuelTypes.size() > position ? fuelTypes.get(position).getDivisionId() : 0);
            String CustpriceDiff = !TextUtils.isEmpty(CustpriceDiffObj) ? CustpriceDiffObj : "0";

            // Float.parseFloat throws NumberFormatException for any non-numeric difference or
            // price text.
            Float customerPrice = Float.parseFloat(CustpriceDiff);
            Float zonepirce = getZonePrice(priceDiffObj, fuelTypes.size() > position ? fuelTypes.get(position).getId() : 0);
            Float fuelPrice = Float.parseFloat(fuelTypes.size() > position && fuelTypes.get(position).getPrice() != null ? fuelTypes.get(position).getPrice() : "0");
            // For example, a customer difference of "0.10", a zone difference of 0.25 and a price
            // of "2.500" give 2.85, which is shown as "$2.850".
            Float price = customerPrice + zonepirce + fuelPrice;

            if(fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")){
                todayViewHolder.llTodaysOrder.setVisibility(View.VISIBLE);
                todayViewHolder.tvFuelPrice.setVisibility(View.VISIBLE);
                todayViewHolder.radioButton.setVisibility(View.VISIBLE);
                // Reads tankFuelPricesList at the same position, so in this mode that list drives
                // both the rows and their count.
                float fuelcustomerPrice = customerPrice + getZonePrice(priceDiffObj,tankFuelPricesList.size() > 0 ? tankFuelPricesList.get(position).getFuelTypeId() : 0) + Float.parseFloat(tankFuelPricesList.get(position).getPrice());

                todayViewHolder.radioButton.setText(tankFuelPricesList.get(position).getName()+"\n ("+tankFuelPricesList.get(position).getTankSize()+")");
                todayViewHolder.tvFuelPrice.setText("$"+String.format("%.3f",fuelcustomerPrice));
            }else {
                // Checks the preselected fuel and records it, so the first click elsewhere
                // unchecks it.
                if (id_2 == fuelTypes.get(position).getId()) {
                    todayViewHolder.radioButton.setChecked(true);
                    lastCheckedRB = todayViewHolder.radioButton;
                }

                // Whether range prices exist decides between the "See others" link and a plain
                // price.
                final ArrayList<RangeFuelPrice> rangeFuelPrices = rangeFuelPriceDao.getRangePriceByFuelId(fuelTypes.get(position).getId());
                // Only fuels of the adapter's division are shown
                if (divisionId.equalsIgnoreCase(divisionID)) {

                    // Once "See others" has been tapped, later binds skip this whole block, so
                    // rows keep the visibility, text and listeners left by earlier binds.
                    if (!isCustProfile) {
                        todayViewHolder.llTodaysOrder.setVisibility(View.VISIBLE);
                        todayViewHolder.radioButton.setVisibility(View.VISIBLE);
                        todayViewHolder.radioButton.setText(fuelTypes.get(position).getName());


                        if (rangeFuelPrices.size() > 0) {
                            todayViewHolder.tvSeeOthers.setVisibility(View.VISIBLE);
                        } else {
                            todayViewHolder.tvFuelPrice.setVisibility(View.VISIBLE);
                        }


                        // The price text is set only when the fuel has a price; the sum already
                        // treats a missing price as 0.
                        if (fuelTypes.get(position).getPrice() != null) {
                            todayViewHolder.tvFuelPrice.setText("$" + String.format("%.3f", price));
                        }

                        todayViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (lastCheckedRB != null) {
                                    lastCheckedRB.setChecked(false);

                                }
                                todayViewHolder.radioButton.setChecked(true);
                                selectedFuel = todayViewHolder.radioButton.getText().toString();
                                // Called after selectedFuel is updated and before lastCheckedRB
                                // moves to this button.
                                todaysOrderDialog.sendOrderFuelId();
                                lastCheckedRB = todayViewHolder.radioButton;
                            }
                        });

                        todayViewHolder.tvSeeOthers.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Set before the callback, so the dialog receives true.
                                isCustProfile = true;
                                selectedFuel = todayViewHolder.radioButton.getText().toString();
                                // getBindingAdapterPosition gives the row's position at click time
                                // rather than the position captured at bind time.
                                todaysOrderDialog.onClick(isCustProfile, rangeFuelPrices, selectedFuel, fuelTypes.get(todayViewHolder.getBindingAdapterPosition()).getId());


                            }
                        });
                    }
                } else {
                    // Fuels of other divisions stay as rows but are hidden, so they take no
                    // visible space.
                    todayViewHolder.llTodaysOrder.setVisibility(View.GONE);
                    todayViewHolder.radioButton.setVisibility(View.GONE);
                    todayViewHolder.tvFuelPrice.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Must match the list that onBindViewHolder indexes in the same mode.
        if(fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")){
            return tankFuelPricesList.size();
        }else {
            return fuelTypes.size();
        }

    }

    /**
     * Starts false; only the "See others" click sets it, and nothing in this adapter clears it.
     */
    private boolean isCustProfile;


    class TodayViewHolder extends RecyclerView.ViewHolder {


        RadioButton radioButton;
        LinearLayoutCompat llseeother;
        AppCompatTextView tvSeeOthers, tvFuelPrice;
        LinearLayoutCompat llTodaysOrder;

        public TodayViewHolder(View view) {
            super(view);


            llseeother = (LinearLayoutCompat) view.findViewById(R.id.ll_see_other_description);
            radioButton = (RadioButton) view.findViewById(R.id.radio1);
            tvFuelPrice = (AppCompatTextView) view.findViewById(R.id.tvFuelPrice);
            llTodaysOrder = (LinearLayoutCompat) view.findViewById(R.id.llTodaysOrder);

            tvSeeOthers = (AppCompatTextView) view.findViewById(R.id.tv_see_others);

        }
    }

    /**
     * Returns the price difference for one fuel type id from a JSON object keyed by that id. For
     * example, {"3":"0.25"} with fuelTypeId 3 gives 0.25.
     */
    private Float getZonePrice(JSONObject obj, int fuelTypeId) {

        Float zonePrice = 0.0f;

        if (obj != null && obj.length() > 0) {
            Iterator<String> it = obj.keys();

            // Loops once per key; a key or value that fails to parse is printed and skipped, and
            // the loop moves on to the next key.
            for (int i = 0; i < obj.length(); i++) {
                try {

                    String key = it.next().toString();
                    String value = obj.getString(key);

                    // The first matching key wins and ends the loop.
                    if (Integer.parseInt(key) == fuelTypeId) {

                        zonePrice = Float.parseFloat(value);
                        break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        Log.i("fuelZoneprice", "" + zonePrice);
        // Returns 0 when the object is null or empty, or when no key matches.
        return zonePrice;

    }
}
