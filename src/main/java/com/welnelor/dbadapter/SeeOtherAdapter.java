/*
 * Shows one row per fuel price range, each giving the range's start and end as whole numbers in
 * gallons or liters, and a price made of three parts added together. The per-unit price comes from
 * the range itself: the customer price or the base price is chosen by who owns the first tank of
 * the first saved address. A zone amount is looked up in the JSON object by fuel type id, and the
 * customer price difference text from the constructor is added as well. Every bind reloads the
 * addresses and the unit preference.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class SeeOtherAdapter extends RecyclerView.Adapter<SeeOtherAdapter.SeeOtherViewHolder> {
    /**
     * Rows to show, one per item; getItemCount and onBindViewHolder both index into this list, so
     * it must not be null.
     */
    private ArrayList<RangeFuelPrice> rangeList;
    private Context context;
    /**
     * Maps fuel type ids, as string keys, to zone amounts; when null or empty, the zone part of
     * every sum is 0.
     */
    private JSONObject priceDiffObj = null;
    /**
     * Reread from default preferences on each bind; only the text "Liters", in any case, switches
     * the labels to "ltr".
     */
    public String gallonLiter;
    /**
     * Customer price difference as text; empty counts as 0, while other non-numeric text makes
     * every bind throw while parsing.
     */
    String CustpriceDiffObj = "";
    private CustomerDao customerDao;
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;

    /**
     * Replaced by a fresh read in each onBindViewHolder call; only its first address and that
     * address's first fuel tank decide the pricing branch.
     */
    private ArrayList<Address> addressArrayList = new ArrayList<>();


    public SeeOtherAdapter(Context context, ArrayList<RangeFuelPrice> rangeList, JSONObject priceDiff, String prcDiffCust) {
        this.context = context;
        this.rangeList = rangeList;
        this.priceDiffObj = priceDiff;
        this.CustpriceDiffObj = prcDiffCust;
    }

    public class SeeOtherViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvStart, tvEnd, tvSum;
        LinearLayoutCompat llseeother;

        public SeeOtherViewHolder(View itemView) {
            super(itemView);

            llseeother = itemView.findViewById(R.id.ll_see_other_description);
            tvStart = itemView.findViewById(R.id.tv_start);
            tvEnd = itemView.findViewById(R.id.tv_end);
            tvSum = itemView.findViewById(R.id.tv_sum);
        }
    }

    @Override
    public SeeOtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.see_other_list, parent, false);

        return new SeeOtherViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SeeOtherViewHolder holder, int position) {
        // Loaded per row, so the owner test below sees the addresses as they are at bind time.
        addressArrayList = new AddressDao(context).getAddress();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        gallonLiter = sPerfs.getString("gallon_liter", "");
        String ppggr = "";
        RangeFuelPrice ppgobjj = rangeList.get(position);
        customerDao = new CustomerDao(context);
        customerDao.getCustomer();

        // Empty range texts stay "" and become 0 below, so a missing end shows as "0 gal".
        String from = "";
        String to = "";
        if (!TextUtils.isEmpty(ppgobjj.getGallonStartRange()))
            from = ppgobjj.getGallonStartRange().toString().trim();
        if (!TextUtils.isEmpty(ppgobjj.getGallonEndRange()))
            to = ppgobjj.getGallonEndRange().toString().trim();

        // Customer-owned tanks use the customer price when it is enabled
        if (addressArrayList != null && addressArrayList.size() > 0 && addressArrayList.get(0).getFuelTypesArrayList() != null
                && addressArrayList.get(0).getFuelTypesArrayList().size() > 0 && Utils.getValidText(((FuelTank) addressArrayList.get(0).getFuelTypesArrayList().get(0)).getTankOwnedBy())
                && ((FuelTank) addressArrayList.get(0).getFuelTypesArrayList().get(0)).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(ppgobjj.getCustomerPpgStatus())
                && ppgobjj.getCustomerPpgStatus().equalsIgnoreCase("true")) {
            // This branch needs a non-empty address list, a non-empty tank list on the first
            // address, an owner equal to "Customer" and a customer price status equal to "true",
            // both ignoring case; the cast assumes the first element is a FuelTank. If the branch
            // is taken but the customer price is empty, ppggr stays "" and the unit price is 0,
            // with no fall back to the base price.
            if (!TextUtils.isEmpty(ppgobjj.getCustomerPpg()))
                ppggr = ppgobjj.getCustomerPpg().toString().trim();
        } else {
            // The base price is used whenever any part of the customer test fails, for example for
            // a tank owned by someone else or a status of "false".
            if (!TextUtils.isEmpty(ppgobjj.getPpg()))
                ppggr = ppgobjj.getPpg().toString().trim();
        }
        // Start and end ranges are parsed as floats and then truncated, so "100.9" shows as 100.
        // An empty range counts as 0; non-numeric text makes parseFloat throw, so the bind fails.
        int fromrangee = (int) Float.parseFloat(TextUtils.isEmpty(from) ? "0" : from);

        int torangeee = (int) Float.parseFloat(TextUtils.isEmpty(to) ? "0" : to);
        // An empty ppggr (no customer or base price) counts as 0 as well.
        Float ppgg = Float.parseFloat(TextUtils.isEmpty(ppggr) ? "0" : ppggr);
        Float zoneAmt = 0f;

        Float custPriceDif = Float.parseFloat(TextUtils.isEmpty(CustpriceDiffObj) ? "0" : CustpriceDiffObj);
        // Zero when the object is null or empty, when no key equals this range's fuel type id, or
        // when the lookup throws.
        zoneAmt = getZonePrice(priceDiffObj, ppgobjj.getFuelTypeId());
        // Worked example: difference "0.10", zone amount 0.25 and price "2.50" add up to 2.85,
        // shown as "$2.850".
        Float sum = custPriceDif + zoneAmt + ppgg;

        // Gallon labels are set first and overwritten only for liters, so any other or empty
        // preference value shows "gal".
        holder.tvStart.setText(fromrangee + " gal");
        holder.tvEnd.setText(torangeee + " gal");
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            holder.tvStart.setText(fromrangee + " ltr");
            holder.tvEnd.setText(torangeee + " ltr");
        }

        // Always three decimals, formatted with the default locale.
        holder.tvSum.setText("$" + String.format("%.3f", sum));

    }

    @Override
    public int getItemCount() {
        return rangeList.size();
    }

    // Returns the zone price for the Selected Fuel Type
    private Float getZonePrice(JSONObject zoneObj, int fuelTypeId) {
        // Stays 0 unless the key equal to fuelTypeId has a value that parses as a number.
        Float price = 0f;

        try {
            if (zoneObj != null && zoneObj.length() > 0) {
                Iterator<?> iterator = zoneObj.keys();
                // Runs once per key, so iterator.next never goes past the last key, and the loop
                // stops at the first key whose integer value equals fuelTypeId. For
                // {"3":"0.25","5":"0.40"} and id 5, key "3" is skipped and 0.40 is returned.
                for (int i = 0; i < zoneObj.length(); i++) {
                    try {
                        Object key = iterator.next();
                        String value = zoneObj.getString(key.toString());
                        if (Integer.parseInt(key.toString()) == fuelTypeId) {
                            price = Float.parseFloat(value);
                            break;
                        }
                    } catch (Exception e) {
                        // A key that is not an integer, or a value that does not parse as a float,
                        // only skips that key, and the scan goes on with the next one.
                        e.printStackTrace();
                        price = 0f;
                    }
                }
            } else {
                price = 0f;
            }

        } catch (Exception e) {
            e.printStackTrace();
            price = 0f;
        }
        // Logs the chosen amount under the tag "fuelZoneprice" on every bind.
        Log.i("fuelZoneprice", price + "");
        return price;
    }
}
