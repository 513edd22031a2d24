/*
 * Binds delivery addresses into a RecyclerView in one of two modes chosen by isCustProfile: a
 * plain selectable list for the customer profile, or checkable rows whose tanks expand into
 * inflated order forms. The constructor reads preferences and the first address's division
 * settings once. onBindViewHolder and clickAddress then call showFuelViewByExpand, which builds or
 * removes one form per FuelTank according to the shared isHide toggle. Listeners in those forms
 * turn a gauge reading, a gallon count, a fill-up or a dollar amount into a quantity through
 * getEachQuantity and a price through calculateDifferentialPrice and the pricing helpers, store
 * the result on the FuelTank, and let setGrandTotal sum the tank totals into the Address. Most
 * edits also push a subtotal to ClearSubTotalInDelivery and call btnGoneVisible, which swaps
 * DeliveryFrag's buttons, and the static entry points let separate listener classes reach the same
 * private handlers.
 */
package com.welnelor.dbadapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.welnelor.Activity.CustomerProfileFrag;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.CalculateTotal;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.ClearSubTotalInDelivery;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Adapter for the delivery-address list. Each row can expand into one inflated sub-form per fuel
 * tank of that address. Those sub-forms write the user's choices back into the FuelTank objects,
 * and the running totals are pushed to DeliveryFrag and ClearSubTotalInDelivery. The widgets keep
 * no state of their own, so the FuelTank list on each Address is the source of truth.
 *
 * Recycler adapter for per-tank order rows; each row offers four mutually exclusive order modes
 * (tank reading, fill up, gallons or liters, dollar amount), and the handlers below keep the
 * checked state, button styling, section visibility and the tank's reading value in step.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements HomeActivity.GallonSeleted {

    /**
     * Used for resources, DAOs, dialogs and registering the receiver. The keyboard handlers cast
     * it to Activity, so it must be an Activity or those casts throw ClassCastException.
     */
    private final Context context;
    /**
     * True binds the customer-profile layout and its views; false binds the delivery layout with
     * its checkbox, expand icon and tank container. AddressViewHolder looks up only the chosen
     * layout's views, so the other mode's fields stay null.
     */
    private final boolean isCustProfile;

    /**
     * Fuel types loaded once in the constructor; addValueInFuelType copies their names into
     * fuelTypes after a prompt entry.
     */
    private final ArrayList<FuelTypes> FfuelTypes;
    private final VehicleSizeDao vehicleSizeDao;
    private final DivisionSettingDao divisionSettingDao;
    private final ClearSubTotalInDelivery clearSubTotalInDelivery;
    /**
     * Tank container of the row bound most recently; MyReceiver finds its tank forms by child
     * position here.
     */
    LinearLayout llTankFuels;
    /**
     * Registered in the constructor for the "action" broadcast and set to null once
     * onDetachedFromRecyclerView unregisters it.
     */
    private MyReceiver receiver;
    private boolean isCalculated;
    /**
     * Suggestion list behind the gallons field. setAdapter replaces it with six preset values and
     * setAdapterWithEmptyList empties the current list.
     */
    private ArrayList<String> gauageList;
    /**
     * Spinner entries shared by every tank form. They are refilled from the division's TANK_GAUGE
     * setting as each form is built and extended by the Other dialog, so all gauge spinners read
     * one list object.
     */
    private final ArrayList<String> tankGaugeReadings = new ArrayList<>();
    /**
     * Prompt text at index 0, followed by the names from FfuelTypes in load order.
     */
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    /**
     * The constructor keeps the passed reference rather than a copy, so selection flags and totals
     * written onto these addresses land on the caller's objects.
     */
    private final ArrayList<Address> addressList;
    /**
     * Map from fuel type id to out-of-fuel fee, taken from priceZoneObj each time a tank form is
     * built.
     */
    private JSONObject outOfFuelFee;
    /**
     * Preference value subtracted from a tank's capacity before the propane 80% rule in the
     * fill-up and amount paths; empty text means no reduction.
     */
    private String gallonTankSizeReduction = "";
    /**
     * Division minimum from the min_gallon preference. When it is non-empty and not "0", its text
     * is shown in the minimum label and the focus-loss minimum check is skipped.
     */
    private String minGallonDiv = "";
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    /**
     * Pricing mode from preferences: propotional_price, range_price or tank_size_fuel_price. Any
     * other value, including the empty default, leaves the gallon-based and amount-based estimates
     * at 0.
     */
    private final String fuelPriceSelection;
    /**
     * Unit preference; "Liters" switches labels, warnings and the stored reading value to liters,
     * and any other text means gallons.
     */
    public String gallonLiter;
    /**
     * Invoice mode; "EstimateGallon" hides the cost rows and makes several handlers send a
     * quantity, instead of 0.00, as the subtotal.
     */
    private final String invoice_title;
    private JSONObject outOfFuelMsg;
    /**
     * Division of the first address, resolved in the constructor. getCalculationTotal and both
     * tank-size price helpers read its id, so they need it to be non-null.
     */
    private Division division;

    public static boolean isFuelUpdateDialogShow;
    /**
     * Zone pricing data. The optJSONObject lookups read price_differential, fuel_additive_fee,
     * out_of_fuel_fee and out_of_fuel_message, each an object keyed by fuel type id.
     */
    private final JSONObject priceZoneObj;
    private JSONObject fuelAdditiveFee;
    /**
     * In profile mode, the index of the highlighted row. In delivery mode, showFuelViewByExpand
     * sets it to the row it last handled, and a tank removal rebuilds that row.
     */
    private int selectedPosition = 0;

    /**
     * Order being edited. When non-null, forms are restored from its saved choices, its division
     * id is written onto addresses, and the tank remove handler is not attached.
     */
    private final OrderDelivery orderDelivery;

    /**
     * adapter holds the latest suggestion adapter. tankGaugeAdapter holds the latest spinner
     * adapter, which the Other dialog refreshes after inserting a reading.
     */
    private ArrayAdapter<String> adapter,tankGaugeAdapter;

    /**
     * isHide is the toggle read by showFuelViewByExpand: true builds the tank forms and then
     * becomes false, false removes them and becomes true, so callers set it first to choose the
     * outcome. isSelected turns true once a gauge row is tapped and lets the spinner listener add
     * its tank to the local list.
     */
    private boolean isHide = true,isSelected=false;
    /**
     * Static additive fee of the last tank form built. getAdditiveFee yields 0 for a fuel type
     * without an entry, and the value is added to every gallon-based cost estimate made in the
     * input watcher.
     */
    public static float feeAddictive;
    /**
     * Division MINIMUM_GALLONS setting as text; it is parsed into minValue for the label and
     * parsed again on focus loss for the check.
     */
    private String min_gallons;
    private String otherSize;
    private float total;

    /**
     * Out-of-fuel message of the last tank looked up; a non-empty value is shown under that tank's
     * out-of-fuel choice.
     */
    private String outFuelMsg="";
    /**
     * Order modes from the division's RADIO_BUTTON_OPTIONS setting, kept in setting order; the
     * first entry becomes the preselected mode in getOrderOption.
     */
    private ArrayList<String> radioBtnOptionsList = new ArrayList<>();
    /**
     * Out-of-fuel fee of the last tank processed; a positive value shows that tank's out-of-fuel
     * section.
     */
    float outOfFuel = 0.0f;
    /**
     * Parsed MINIMUM_GALLONS, 0 when the setting is empty; text that fails to parse keeps the
     * previous value.
     */
    int minValue = 0;
    /**
     * Guards the capacity warning in the amount-restore path, so at most one of those dialogs is
     * open at a time. OK clears it again.
     */
    boolean isDialogShowing = false;

    /**
     * Reads everything the forms need up front: fuel type names, unit, pricing and invoice
     * preferences, and the first address's division with its minimum and order-mode settings. No
     * views are inflated here. With an empty address list the division block is skipped, leaving
     * division, min_gallons and the options empty.
     */
    public AddressAdapter(Context context, ArrayList<Address> addressList,boolean isCustProfile, JSONObject priceZoneObj, OrderDelivery orderDelivery,ClearSubTotalInDelivery clearSubTotalInDelivery, boolean isCalculated) {
         this.context = context;
        this.addressList = addressList;
        this.isCustProfile = isCustProfile;
        this.priceZoneObj = priceZoneObj;
        this.orderDelivery = orderDelivery;
        this.clearSubTotalInDelivery=clearSubTotalInDelivery;
        this.isCalculated=isCalculated;
        FfuelTypes = new FuelTypeDao(context).getFuelTypes();
        vehicleSizeDao = new VehicleSizeDao(context);
        divisionSettingDao = new DivisionSettingDao(context);
        DivisionDao divisionDao = new DivisionDao(context);
        // Must run after FfuelTypes is loaded, because it copies those names after the prompt
        // entry.
        addValueInFuelType();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
        // Empty-string defaults keep these preferences non-null, so later equalsIgnoreCase calls
        // on them cannot throw NullPointerException.
        fuelPriceSelection = sPerfs.getString("fuel_price_enabled_", "");
        gallonLiter = sPerfs.getString("gallon_liter", "");
        invoice_title = sPerfs.getString("invoice_title_", "");
        gallonTankSizeReduction = sPerfs.getString("gallon_tank_size_reduction", "");
        minGallonDiv = sPerfs.getString("min_gallon", "");

        fuelAdditiveFee = new JSONObject();
        outOfFuelFee = new JSONObject();
        outOfFuelMsg = new JSONObject();
        JSONObject fuelZoneprice = new JSONObject();

        if (addressList.size() > 0) {
            // The order's division id wins when it is valid text; otherwise the first address
            // keeps its own. For example an order with division id "12" moves the first address to
            // division 12 before the division is looked up.
            int divId = orderDelivery != null && Utils.getValidText(orderDelivery.getDivisionId()) ? Integer.parseInt(orderDelivery.getDivisionId()) : addressList.get(0).getDivisionId();
            addressList.get(0).setDivisionId(divId);
            // Only the first address chooses the division, and with it the minimums, order
            // options, gauge readings and tank-size prices used for every row.
            division = divisionDao.getDivisionDetailsByDivisionId(addressList.get(0).getDivisionId());

            if (division!=null){
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS)!=null){
                    min_gallons = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS).getGetDropDownValue();
                }
                // Reads the same_day_fee_amount setting, falling back to 0 when the setting is
                // missing or its value is empty; the result is written to the log.
                double feeAmount = divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount") != null ? Double.parseDouble(!divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue().isEmpty() ? divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue() : "0") : 0.00;
                Log.i("sameDatFeeAmount==>",feeAmount+"->"+invoice_title);
                radioBtnOptionsList= new ArrayList<>();
                if ((divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.RADIO_BUTTON_OPTIONS)!=null)) {
                    // The setting is split on commas, so "Tank Reading,Fill Up" gives two entries.
                    // Entries are not trimmed, and later comparisons ignore only case, so a space
                    // after a comma keeps that mode name from matching.
                    String[] gaugeDivisions = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.RADIO_BUTTON_OPTIONS).getGetDropDownValue().split(",");
                    for (String gauge : gaugeDivisions) {
                        if (gauge.contains(",")) {
                            gauge.replace(",", "");
                        }
                        radioBtnOptionsList.add(gauge);
                    }
                }

            }
        }
        // The receiver is registered against the passed context on every construction, and
        // unregistered when the adapter leaves its list. It reads llTankFuels, so it acts on
        // whichever row was bound last.
        receiver = new MyReceiver();
        // From API 33 on, a dynamically registered receiver must declare whether it is exported;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //API 33 and above
            context.registerReceiver(receiver, new IntentFilter("action"), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter("action"));
        }
    }


    /**
     * Inflates address_view for the profile list or choose_multiple_address for delivery; there is
     * one view type, so every row of one adapter uses the same layout.
     */
    @NonNull
    @Override
    public AddressAdapter.AddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        if (isCustProfile)
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.address_view, viewGroup, false);
        else
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.choose_multiple_address, viewGroup, false);

        return new AddressViewHolder(view);
    }

    /**
     * Binds one address. In profile mode it sets the text, the type row and the highlight. In
     * delivery mode it sets the checkbox, decides from preferences whether the row starts
     * expanded, and wires the checkbox and expand icon. Rebinding a delivery row can rebuild its
     * tank forms, because showFuelViewByExpand removes and re-inflates them.
     */
    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder cardViewHolder, int i) {
        // Overwritten on every bind, so MyReceiver acts on the last bound row's container.
        llTankFuels = cardViewHolder.llTankFuel;
        Address address = addressList.get(i);
        if (isCustProfile) {
            cardViewHolder.tvAddress.setText(Utils.getAddress(address,context));
            // The type row is hidden for an empty type and for the literal text "null".
            if (!TextUtils.isEmpty(address.getAddressType()) && !address.getAddressType().equalsIgnoreCase("null")) {
                cardViewHolder.llAddressType.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.llAddressType.setVisibility(View.GONE);
            }
            cardViewHolder.tvAddressType.setText(" " + address.getAddressType());

            // The highlight follows selectedPosition. A click moves it, and notifyDataSetChanged
            // rebinds the rows so both the old and the new highlight are repainted.
            if (selectedPosition == i) {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            } else {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            cardViewHolder.llAddress.setTag(addressList.get(i));
            // The tag carries the Address, and getBindingAdapterPosition gives the position at
            // click time rather than the one captured when the row was bound.
            cardViewHolder.llAddress.setOnClickListener(view -> {
                Address address1 = (Address) view.getTag();
                selectedPosition = cardViewHolder.getBindingAdapterPosition();
                CustomerProfileFrag.getInstance().getAddressId(address1.getId(), cardViewHolder.getBindingAdapterPosition(), true);
                notifyDataSetChanged();
            });
        } else {
            cardViewHolder.cbDeliveryAddress.setText(Utils.getAddress(address, context));

            SharedPrefDelivery pref = new SharedPrefDelivery(context);
            // A selected address starts expanded: isHide is set to true so showFuelViewByExpand
            // builds its forms.
            if (address.isSelected()){
                isHide = address.isSelected();
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.white));
                showFuelViewByExpand(cardViewHolder, i, address);
            }else {
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            }
            // The listener is removed before the setChecked calls below, so those calls do not
            // reach clickAddress; it is attached again once the state is final.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            // The first row is special. When the dialog preference is "yes" it keeps its saved
            // selection. Otherwise it is checked, null gauge and quantity values are replaced by
            // empty text, and it is expanded.
            if (i == 0) {
                if (pref.getDiaogValue().equalsIgnoreCase("yes")){
                    isHide = address.isSelected();
                    cardViewHolder.cbDeliveryAddress.setChecked(address.isSelected());
                    showFuelViewByExpand(cardViewHolder, i, address);
                    address.setSelected(address.isSelected());
                    DeliveryFrag.getInstance().setInDeliveryDetails(pref.getIS_SAME_AS_BILLING_ADDRESS_CHECK(), false, false);
                }else {
                    isHide = true;
                    cardViewHolder.cbDeliveryAddress.setChecked(isHide);
                    for (int ii = 0; ii < address.getFuelTypesArrayList().size(); ii++) {
                        setByDaefultForUncheckFill(ii, address);
                    }
                    showFuelViewByExpand(cardViewHolder, i, address);
                    address.setSelected(address.isSelected());
                    DeliveryFrag.getInstance().setInDeliveryDetails(true, false, false);
                }
            } else {
                // Other rows get the same empty-value defaults unless a previous order's form is
                // being restored.
                if (!pref.getIsPreviousFormForAddress()) {
                    for (int ii = 0; ii < address.getFuelTypesArrayList().size(); ii++) {
                        setByDaefultForUncheckFill(ii, address);
                    }
                }
                cardViewHolder.cbDeliveryAddress.setChecked(address.isSelected());

            }
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, i, address));

            cardViewHolder.ivExpand.setTag(i);
            // The icon toggles only when the address has tanks. It reuses whatever isHide holds,
            // so it expands after a collapse and collapses after an expand.
            cardViewHolder.ivExpand.setOnClickListener(view -> {
                if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
                    int pos = cardViewHolder.getBindingAdapterPosition();
                    showFuelViewByExpand(cardViewHolder, pos, address);
                }
            });
        }
    }

    /**
     * Handles "action" broadcasts. The position extra, 0 when absent, picks the tank form; nothing
     * happens when no row has been bound or no form exists at that position.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                int pos = intent.getExtras().getInt("position");
                if (llTankFuels != null) if (llTankFuels.getChildAt(pos) != null) {
                    View view = llTankFuels.getChildAt(pos);
                    AppCompatAutoCompleteTextView etGallons = view.findViewById(R.id.et_gallons);
                    // Focus the gallons field when it is still empty or zero
                    if (TextUtils.isEmpty(etGallons.getText().toString()) || etGallons.getText().toString().equalsIgnoreCase("0")) {
                        etGallons.requestFocus();
                    }
                }
            }
        }
    }

    /**
     * The list replaced this adapter with another (or with none when its screen is destroyed), so
     * the receiver is unregistered.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Nulling the field makes a second detach do nothing; unregistering a receiver that is no
        // longer registered throws IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }


    /**
     * Replaces a null gauge or quantity on the tank at i1 with empty text and clamps the address
     * total at 0, so a total of -5 becomes 0. Values already present are kept.
     */
    private void setByDaefultForUncheckFill(int i1, Address address) {
        address.getFuelTypesArrayList().get(i1).setTankGauge(address.getFuelTypesArrayList().get(i1).getTankGauge() != null ? address.getFuelTypesArrayList().get(i1).getTankGauge() : "");
        address.getFuelTypesArrayList().get(i1).setQuantity(address.getFuelTypesArrayList().get(i1).getQuantity() != null ? address.getFuelTypesArrayList().get(i1).getQuantity() : "");
        address.setTotal(address.getTotal() > 0 ? address.getTotal() : 0);
    }

    /**
     * Checkbox listener for a delivery row. It copies isChecked into isHide before calling
     * showFuelViewByExpand, so checking expands the tank forms and unchecking collapses them. The
     * new state is also stored on the Address and reported to DeliveryFrag.
     */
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
            // An address without tanks ignores the change, so its selection flag stays as it was.
            if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
                isHide = isChecked;
                address.setSelected(isHide);
                DeliveryFrag.getInstance().setInDeliveryDetails(isHide,false,false);
                showFuelViewByExpand(cardViewHolder, i, address);
                setSelectedValue(address,isChecked);
            }
        }
    }

    /**
     * Adjusts a unit price by the customer's differential and the zone's per-fuel differential.
     * Price "2.50", customer differential "0.10" and zone value 0.05 give 2.50 + 0.10 + 0.05,
     * about 2.65, as text. With no stored customer the differential stays empty and the price
     * returns unchanged, and a sum of zero or less also returns the original price. The price must
     * parse as a float.
     */
    private String calculateDifferentialPrice(String price, int fuelId) {
        Float zonePriceByFuel = 0.0f, priceAfterCalculating;
        String differentialPrice = "";
        if (priceZoneObj != null) {
            JSONObject differentialPriceObject = priceZoneObj.optJSONObject("price_differential");
            zonePriceByFuel = getZonePrice(differentialPriceObject, fuelId);
        }
        Log.i("fuel_id===>", fuelId + "");
        Log.i("zone_price===>", zonePriceByFuel + "");


        CustomerDao customerDao = new CustomerDao(context);
        Customer customer = customerDao.getCustomer();
        if (customer != null) {
            // Each adjustment also copies the customer's differential onto the first address.
            addressList.get(0).setPriceDifferential(customer.getPriceDifferential());
            // A differential that is null, empty or the text "null" counts as "0", so only the
            // zone value is added.
            differentialPrice = customer.getPriceDifferential() != null && !customer.getPriceDifferential().equalsIgnoreCase("null") && !TextUtils.isEmpty(customer.getPriceDifferential()) ? customer.getPriceDifferential() : "0";
        }

        if (!TextUtils.isEmpty(differentialPrice)) {
            Log.i("differentialPrice##>", differentialPrice);
            Log.i("zonePriceByFuel##>", zonePriceByFuel.toString());

            priceAfterCalculating = (Float.parseFloat(price) + Float.parseFloat(differentialPrice) + zonePriceByFuel);

            if (priceAfterCalculating > 0) {
                String valueTobe = String.valueOf(priceAfterCalculating);
                Log.e("valueTobe", "==priceAfterCalculating==>" + valueTobe);
                return valueTobe;
            } else {
                Log.e("valueTobe", "==price1==>" + price);
                return price;
            }
        } else {
            Log.e("valueTobe", "==price2==>" + price);
            return price;
        }
    }

    /**
     * Finds the zone differential for one fuel type: each key is parsed as an integer and compared
     * with fuelId, and the first match's value is returned. A null or empty object, or no matching
     * key, gives 0. A key or value that fails to parse is logged and skipped.
     */
    private Float getZonePrice(JSONObject priceDiffObj, int fuelId) {
        float zonePriceByFuel = 0.0f;
        if (priceDiffObj != null && priceDiffObj.length() > 0) {
            Iterator<String> keys = priceDiffObj.keys();
            for (int i = 0; i < priceDiffObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = priceDiffObj.getString(key);
                    if (Integer.parseInt(key) == fuelId) {
                        zonePriceByFuel = Float.parseFloat(value);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("fuelZoneprice", zonePriceByFuel + "");
        return zonePriceByFuel;
    }

    /**
     * Returns the additive fee for the tank's fuel type and also sets the tank's additive flag:
     * status on a matching key, false otherwise. For example feeObj {"3": "4.5"} with fuel type 3
     * and status true returns 4.5 and marks the tank. A null or empty object returns 0 and leaves
     * the flag untouched.
     */
    private Float getAdditiveFee(JSONObject feeObj, FuelTank fuelTypes,Boolean status) {
       float fee = 0.0f;
        if (feeObj != null && feeObj.length() > 0) {
            Iterator<String> keys = feeObj.keys();
            for (int i = 0; i < feeObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = feeObj.getString(key);
                    fuelTypes.setFeeAdditive(false);
                    if (Integer.parseInt(key) == fuelTypes.getFuelTypeId()) {
                        fuelTypes.setFeeAdditive(status);
                        fee = Float.parseFloat(value);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("feeAdditive", fee + "");
        return fee;

    }

    /**
     * Builds or removes one row's tank forms, depending on isHide. Building inflates
     * add_fuel_tank_gauge once per non-null tank in list order, so with no null entries child j of
     * llTankFuel belongs to tank j; calculateTotal and the remove handler rely on that match. Each
     * form restores or defaults its order mode, then wires listeners that write back into its
     * FuelTank. Collapsing first saves each tank's total as read from its form.
     */
    private void showFuelViewByExpand(AddressViewHolder cardViewHolder, int i, Address address) {

        // When an order is being edited, the previous-form flag is set in SharedPrefDelivery and
        // the address takes the order's division id, or 0 when that id is not valid, before any
        // form is built.
        if (orderDelivery != null) {

            new SharedPrefDelivery(context).setPreviousFormForAddress(true);
            address.setDivisionId(orderDelivery != null && orderDelivery.getDivisionId() != null && Utils.getValidText(orderDelivery.getDivisionId()) ? Integer.parseInt(orderDelivery.getDivisionId()) : 0);
            address.setIsPrevious(true);
        }

        // Remembered so that removing a tank can rebuild this row.
        this.selectedPosition = i;
        if (isHide) {
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.drwable_up));
            address.setSelected(isHide);
            // Checking the box here must not reach clickAddress, which would set isHide again, so
            // the listener is detached around setChecked.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            cardViewHolder.cbDeliveryAddress.setChecked(isHide);

            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, i, address));

            // Clears forms from an earlier expansion; otherwise a rebuild would append a second
            // set and break the index match between forms and tanks.
            if (cardViewHolder.llTankFuel.getChildCount() > 0) {
                cardViewHolder.llTankFuel.removeAllViews();
            }
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Tanks that received a form; the spinner listener can add a tank once a gauge row has
            // been tapped.
            ArrayList<FuelTank> fuelTypesArrayList = new ArrayList<>();

            for (int j = 0; j < address.getFuelTypesArrayList().size(); j++) {
                FuelTank tank;
                cardViewHolder.tvSelectFuel.setVisibility(View.GONE);

                SharedPrefDelivery sharedPrefDelivery = new SharedPrefDelivery(context);
                // The order being edited is preferred; otherwise the most recent saved order is
                // loaded from OrderDeliveryDao.
                OrderDelivery orderDeliveryData = orderDelivery != null ? orderDelivery : new OrderDeliveryDao(context).getRecentOrderDelivery();
                // When restoring, the order's address list is first regrouped to one Address per
                // id; the tank for this form still comes from this row's own list.
                if (sharedPrefDelivery.getIsPreviousFormForAddress() && address.getIsPrevious() && orderDeliveryData != null) {
                    setAddressUniqueList(orderDeliveryData);
                    tank = address.getFuelTypesArrayList().get(j);
                } else {
                    tank = address.getFuelTypesArrayList().get(j);
                }
                if (tank != null && tank.getId() != null && address.getFuelTypesArrayList() != null &&
                        address.getFuelTypesArrayList().size() > 0 && (tank.getId()).equalsIgnoreCase(address.getFuelTypesArrayList().get(j).getId() != null ? address.getFuelTypesArrayList().get(j).getId() : "0")) {
                    tank = address.getFuelTypesArrayList().get(j);
                }
                final FuelTank finalFuelTank = tank;
                final int finalJ = j;

                if (finalFuelTank != null) {
                    fuelTypesArrayList.add(finalFuelTank);
                    final View addView = layoutInflater.inflate(
                            R.layout.add_fuel_tank_gauge, null,
                            false);
                    cardViewHolder.llTankFuel.addView(addView);
                    TextView tvTankFuel = addView.findViewById(R.id.tv_tank_fuel);
                    TextView tvTankSize = addView.findViewById(R.id.tv_tank_size);
                    TextView tvQuestion = addView.findViewById(R.id.tv_Question);
                    TextView tvValue = addView.findViewById(R.id.tv_Value);
                    TextView tvAmountValue = addView.findViewById(R.id.tv_amountValue);
                    LinearLayout llAmountValue = addView.findViewById(R.id.ll_amountValue);
                    LinearLayout llGallonsView = addView.findViewById(R.id.ll_gallons_view);
                    TextView tvMinValue = addView.findViewById(R.id.tv_min_value);
                    TextView tvEstimateGallonsTitle = addView.findViewById(R.id.tv_estimate_gallons_title);
                    final Spinner spGauage = addView.findViewById(R.id.sp_tank_gauge);
                    final ImageView ivRemoveTankFuel = addView.findViewById(R.id.iv_remove_tank_fuel);
                    LinearLayout rlTankGauge = addView.findViewById(R.id.rl_tank_gauge);
                    FlexboxLayout rgReadings = addView.findViewById(R.id.rg_readings);
                    RadioButton rbTankReading = addView.findViewById(R.id.rb_tank_reading);
                    RadioButton rbGallons = addView.findViewById(R.id.rb_no_gauge);
                    RadioButton rbAmount = addView.findViewById(R.id.rb_amount);
                    RadioButton rbFillUp = addView.findViewById(R.id.rb_fill_up);
                    TextView txtFillUp = addView.findViewById(R.id.txt_fillUp);
                    LinearLayout llTankReadings = addView.findViewById(R.id.ll_tank_readings);
                    LinearLayout llFillUp = addView.findViewById(R.id.ll_fillUp);
                    LinearLayout llEtNo = addView.findViewById(R.id.ll_et_no);
                    LinearLayout llNoGallons = addView.findViewById(R.id.ll_no_gallons);
                    final AppCompatAutoCompleteTextView etGallons = addView.findViewById(R.id.et_gallons);
                    final TextView tvEstimatedCost = addView.findViewById(R.id.tv_estimated_cost);
                    final TextView tvQuantity = addView.findViewById(R.id.tv_quantity);
                    TextView tvTextGallons = addView.findViewById(R.id.tv_text_gallons);
                    LinearLayout llGallons = addView.findViewById(R.id.ll_gallons);
                    LinearLayout llEstimateCost = addView.findViewById(R.id.ll_estimate_cost);
                    ConstraintLayout rlFuelAdditive = addView.findViewById(R.id.rl_fuel_additive);
                    final RadioGroup rgFuelAdditive = addView.findViewById(R.id.rg_fuel_additive);
                    RadioButton rbFuelAdditiveNo = addView.findViewById(R.id.rb_fuel_additive_no);
                    RadioButton rbFuelAdditiveYes = addView.findViewById(R.id.rb_fuel_additive_yes);
                    TextView tvFuelAdditivePrice = addView.findViewById(R.id.tv_fuel_additive_price);
                    LinearLayoutCompat llOutOfFuel = addView.findViewById(R.id.ll_out_of_fuel);
                    final RadioGroup rgOutOfFuel = addView.findViewById(R.id.rg_out_of_fuel);
                    final RadioButton rbOutOfFuelYes = addView.findViewById(R.id.rb_out_of_fuel_yes);
                    RadioButton rbOutOfFuelNo = addView.findViewById(R.id.rb_out_of_fuel_no);
                    TextView tvOutOfFuelMessage = addView.findViewById(R.id.tv_out_of_fuel_message);
                    final LinearLayoutCompat llReadingPer = addView.findViewById(R.id.ll_reading_per);
                    final EditText etReading = addView.findViewById(R.id.et_reading);

                    tvTankSize.setTag(finalFuelTank);
                    // One tank alone cannot be removed, so the remove icon appears only when the
                    // address has two or more tanks.
                    if (address.getFuelTypesArrayList().size() < 2) {
                        ivRemoveTankFuel.setVisibility(View.GONE);
                    } else {
                        ivRemoveTankFuel.setVisibility(View.VISIBLE);
                    }
                    // EZ_LINK shows the percent-reading input instead of the question and prefills
                    // it from the tank's saved percentage when that is valid text.
                    if (Utility.EZ_LINK) {
                        llReadingPer.setVisibility(View.VISIBLE);
                        tvQuestion.setVisibility(View.GONE);
                        if(address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0){
                            if(address.getFuelTypesArrayList().get(j) != null) {
                                if (Utils.getValidText(address.getFuelTypesArrayList().get(j).getTankReadingPercent()))
                                    etReading.setText(Utils.checkEmptyValue(address.getFuelTypesArrayList().get(j).getTankReadingPercent()));
                            }
                        }
                    }

                    // Reset to the six preset suggestions for this form; setAdapter then builds
                    // its own copy and setAdapterWithEmptyList empties the current one.
                    gauageList = new ArrayList<>();
                    gauageList.add("100");
                    gauageList.add("150");
                    gauageList.add("200");
                    gauageList.add("250");
                    gauageList.add("300");
                    gauageList.add("350");
                    // The fee and message maps are re-read for each tank. The lookups also set
                    // this tank's additive and out-of-fuel flags from its saved flags, and
                    // feeAddictive and outOfFuel keep the values of the last tank processed.
                    if (priceZoneObj != null) {
                        fuelAdditiveFee = priceZoneObj.optJSONObject("fuel_additive_fee");
                        outOfFuelFee = priceZoneObj.optJSONObject("out_of_fuel_fee");
                        outOfFuelMsg = priceZoneObj.optJSONObject("out_of_fuel_message");
                        if (finalFuelTank.isFeeAdditive()) {
                            feeAddictive = getAdditiveFee(fuelAdditiveFee, finalFuelTank, true);
                        } else {
                            feeAddictive = getAdditiveFee(fuelAdditiveFee, finalFuelTank, false);
                        }
                        if (finalFuelTank.isOutOfFuel()) {
                            outOfFuel = getoutOfFuelFee(outOfFuelFee, finalFuelTank, true);
                            outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, finalFuelTank, true);
                        } else {
                            outOfFuel = getoutOfFuelFee(outOfFuelFee, finalFuelTank, false);
                            outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, finalFuelTank, false);
                        }
                        if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                            tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                            tvOutOfFuelMessage.setText(outFuelMsg);
                        } else {
                            tvOutOfFuelMessage.setVisibility(View.GONE);
                        }
                    }

                    // The additive section appears only when this fuel type has a positive fee;
                    // the same check runs again after the out-of-fuel setup.
                    if (feeAddictive > 0) {
                        rlFuelAdditive.setVisibility(View.VISIBLE);
                        tvFuelAdditivePrice.setText("Fee : $" + feeAddictive);
                    } else {
                        rlFuelAdditive.setVisibility(View.GONE);
                    }
                    tvOutOfFuelMessage.setVisibility(rbFuelAdditiveYes.isChecked() ? View.VISIBLE : View.GONE);

                    // The out-of-fuel section appears only for a positive fee.
                    if (outOfFuel > 0) {
                        llOutOfFuel.setVisibility(View.VISIBLE);
                    } else {
                        llOutOfFuel.setVisibility(View.GONE);
                    }
                    // Out-of-fuel starts as yes when the order saved "true" or the tank is already
                    // flagged. The fee call also sets the tank's flag to match the checked choice.
                    if ((orderDelivery != null && Utils.getValidText(orderDelivery.getOutOfFuel()) && orderDelivery.getOutOfFuel().equalsIgnoreCase("true")) || finalFuelTank.isOutOfFuel()) {
                        rbOutOfFuelNo.setChecked(false);
                        rbOutOfFuelYes.setChecked(true);
                        getoutOfFuelFee(outOfFuelFee, address.getFuelTypesArrayList().get(j), true);
                        outFuelMsg = getOutOfFuelMsg(outOfFuelMsg, address.getFuelTypesArrayList().get(j), true);
                        if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                            tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                            tvOutOfFuelMessage.setText(outFuelMsg);
                        } else {
                            tvOutOfFuelMessage.setVisibility(View.GONE);
                        }

                        rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.white));
                        rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                    } else {
                        rbOutOfFuelNo.setChecked(true);
                        getoutOfFuelFee(outOfFuelFee, address.getFuelTypesArrayList().get(j), false);
                        tvOutOfFuelMessage.setVisibility(View.GONE);
                        rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.white));
                        rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    rgOutOfFuel.setTag(address.getFuelTypesArrayList().get(j));
                    // Switching the choice updates the tank's out-of-fuel flag through
                    // getoutOfFuelFee and swaps the selected and regular styles; the group's tag
                    // gives this form's tank.
                    rgOutOfFuel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {

                            FuelTank fuelTank = (FuelTank) rgOutOfFuel.getTag();

                            RadioButton radioButton = group.findViewById(checkedId);
                            if (radioButton == rbOutOfFuelYes) {

                                getoutOfFuelFee(outOfFuelFee, fuelTank, true);
                                tvOutOfFuelMessage.setVisibility(View.VISIBLE);
                                rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.white));
                                rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            } else {
                                getoutOfFuelFee(outOfFuelFee, fuelTank, false);
                                tvOutOfFuelMessage.setVisibility(View.GONE);
                                rbOutOfFuelYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbOutOfFuelYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbOutOfFuelNo.setTextColor(context.getResources().getColor(R.color.white));
                                rbOutOfFuelNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            }
                        }
                    });
                    if (feeAddictive > 0) {
                        rlFuelAdditive.setVisibility(View.VISIBLE);
                        tvFuelAdditivePrice.setText("Fee : $" + feeAddictive);
                    } else {
                        rlFuelAdditive.setVisibility(View.GONE);
                    }
                    // Additive starts as yes when the order saved "true" or the tank is flagged,
                    // and getAdditiveFee sets the tank's flag to match the checked choice.
                    if ((orderDelivery != null && Utils.getValidText(orderDelivery.getFuelAdditive()) && orderDelivery.getFuelAdditive().equalsIgnoreCase("true")) || finalFuelTank.isFeeAdditive()) {
                        rbFuelAdditiveNo.setChecked(false);
                        rbFuelAdditiveYes.setChecked(true);
                        getAdditiveFee(fuelAdditiveFee, address.getFuelTypesArrayList().get(j), true);
                        tvFuelAdditivePrice.setVisibility(View.VISIBLE);
                        rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.white));
                        rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                    } else {
                        rbFuelAdditiveNo.setChecked(true);
                        getAdditiveFee(fuelAdditiveFee, address.getFuelTypesArrayList().get(j), false);
                        tvFuelAdditivePrice.setVisibility(View.GONE);
                        rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.white));
                        rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    tvFuelAdditivePrice.setVisibility(rbFuelAdditiveYes.isChecked() ? View.VISIBLE : View.GONE);

                    rgFuelAdditive.setTag(address.getFuelTypesArrayList().get(j));
                    // Toggling updates the tank's additive flag, the fee label's visibility and
                    // the two buttons' styles.
                    rgFuelAdditive.setOnCheckedChangeListener((group, checkedId) -> {
                        FuelTank fuelTank = (FuelTank) rgFuelAdditive.getTag();

                        RadioButton radioButton = group.findViewById(checkedId);
                        if (radioButton == rbFuelAdditiveYes) {

                            getAdditiveFee(fuelAdditiveFee, fuelTank, true);
                            tvFuelAdditivePrice.setVisibility(View.VISIBLE);
                            rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.white));
                            rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        } else {
                            getAdditiveFee(fuelAdditiveFee, fuelTank, false);
                            tvFuelAdditivePrice.setVisibility(View.GONE);
                            rbFuelAdditiveYes.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFuelAdditiveYes.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbFuelAdditiveNo.setTextColor(context.getResources().getColor(R.color.white));
                            rbFuelAdditiveNo.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        }
                    });

                    // Clicking No asks DeliveryFrag to recalculate, provided a cost is shown; a
                    // tank whose remaining fuel is "0" stops the request. RadioButton toggles
                    // before it runs its click listener, so the group listener has already updated
                    // the tank's flag when this runs.
                    rbFuelAdditiveNo.setOnClickListener(v -> {
                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            for (String remainingFuel : calculateTotal.getRemainingFuel()) {
                                if (remainingFuel.equalsIgnoreCase("0")) {
                                    return;
                                }
                            }
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                    });
                    // The same recalculation for Yes.
                    rbFuelAdditiveYes.setOnClickListener(v -> {
                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            for (String remainingFuel : calculateTotal.getRemainingFuel()) {
                                if (remainingFuel.equalsIgnoreCase("0")) {
                                    return;
                                }
                            }
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                    });
                    // A build whose compass_package resource equals this fixed package name labels
                    // the reading button with fill_tank.
                    if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                        rbTankReading.setText(context.getString(R.string.fill_tank));
                    }

                    // Any value other than "Liters" uses the gallon texts.
                    if (gallonLiter.equalsIgnoreCase("Liters")) {
                        rbGallons.setText(R.string.no_of_liters);
                        tvEstimateGallonsTitle.setText(R.string.estimate_liter);
                    } else {
                        rbGallons.setText(R.string.no_gallons);
                        tvEstimateGallonsTitle.setText(R.string.estimate_gallon);
                    }

                    // Buttons named in the division options are made visible. Names are compared
                    // ignoring case, and unknown names are ignored. With a single option there is
                    // nothing to choose, so the question is hidden.
                    if (!radioBtnOptionsList.isEmpty()) {
                        if (radioBtnOptionsList.size() < 2) {
                            tvQuestion.setVisibility(View.GONE);
                        }
                        for (int i1 = 0; i1 < radioBtnOptionsList.size(); i1++) {

                            if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Fill Up")) {
                                rbFillUp.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("No. of Gallons")) {
                                rbGallons.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Tank Reading")) {
                                rbTankReading.setVisibility(View.VISIBLE);
                            } else if (radioBtnOptionsList.get(i1).equalsIgnoreCase("Amount")) {
                                rbAmount.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Runs before the vehicle-size and parenthesis checks below, so those checks
                    // can still force gallons mode over the preselected one.
                    getOrderOption(rbFillUp, rbGallons, rbTankReading, rbAmount);

                    // Estimate-gallon invoices hide both the gallons row and the cost row.
                    if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                        llGallons.setVisibility(View.GONE);
                        llEstimateCost.setVisibility(View.GONE);

                    } else {
                        llEstimateCost.setVisibility(View.VISIBLE);
                    }

                    // Looked up by the tank's fuel type id. The listeners below capture this
                    // object for its item code, and it may be null.
                    FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                    FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(address.getFuelTypesArrayList().get(j).getFuelTypeId());
                    if (fuelTypes != null && fuelTypes.getName() != null) {
                        tvTankFuel.setText(fuelTypes.getName());
                    }

                    tvTankSize.setText(finalFuelTank != null ? finalFuelTank.getTankSize() : "");
                    // The shared readings list is rebuilt from the division's TANK_GAUGE setting;
                    // for example "10%,70%,Other" gives three entries. Without a division or
                    // setting the list keeps its earlier contents.
                    if (division != null && (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_GAUGE) != null)) {
                        String[] stArrayList = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_GAUGE).getGetDropDownValue().split(",");
                        if (stArrayList.length > 0 && !tankGaugeReadings.isEmpty()) {
                            tankGaugeReadings.clear();
                        }
                        Collections.addAll(tankGaugeReadings, stArrayList);
                    }

                    // Every form's spinner wraps this same list object, and tankGaugeAdapter ends
                    // up holding the adapter of the last form built.
                    tankGaugeAdapter = new ArrayAdapter<>(context,
                            android.R.layout.simple_spinner_item,
                            tankGaugeReadings);
                    tankGaugeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spGauage.setAdapter(tankGaugeAdapter);
                    // A tank size text that names a known vehicle size is treated as a vehicle:
                    // the question and mode buttons are hidden and gallons is checked and styled.
                    VehicleSize vehicleSize = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());
                    if (vehicleSize != null) {
                        tvQuestion.setVisibility(View.GONE);
                        rgReadings.setVisibility(View.GONE);
                        rbGallons.setChecked(true);
                        rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                    }
                    // An empty MINIMUM_GALLONS setting counts as 0, and text that fails to parse
                    // leaves minValue unchanged.
                    try {
                        minValue = Integer.parseInt(!TextUtils.isEmpty(min_gallons) ? min_gallons : "0");
                    } catch (NumberFormatException e) {

                    }
                    setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                    // Tapping the gauge row opens the spinner and sets isSelected for the spinner
                    // listener.
                    rlTankGauge.setOnClickListener(v -> {
                        isSelected = true;
                        spGauage.performClick();
                    });
                    // A tank size containing "(" allows ordering by gallons only. The other modes
                    // are hidden, the saved gauge goes back into the gallons field, and the saved
                    // estimate becomes the tank total.
                    if (finalFuelTank != null && finalFuelTank.getTankSize().contains("(")) {

                        rbFillUp.setVisibility(View.GONE);
                        rbFillUp.setChecked(false);
                        rbGallons.setVisibility(View.GONE);
                        rbGallons.setChecked(true);
                        rbTankReading.setVisibility(View.GONE);
                        rbAmount.setVisibility(View.GONE);

                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        llNoGallons.setVisibility(View.VISIBLE);
                        llGallons.setVisibility(View.GONE);
                        tvQuestion.setVisibility(View.GONE);

                        etGallons.clearFocus();
                        etGallons.setText(finalFuelTank.getTankGauge());
                        setAdapter(etGallons);


                        if (finalFuelTank != null) {
                            if (Utils.getValidText(finalFuelTank.getEstimateCost())) {

                                // The saved estimate is shown through convert2DecimalPlace and
                                // becomes the tank total; a missing estimate gives $0 and a total
                                // of 0.
                                tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                            } else {
                                tvEstimatedCost.setText("$0");

                                finalFuelTank.setTotal(0);
                            }
                            setGrandTotal(address);
                        }

                    } else if (sharedPrefDelivery.getIsPreviousFormForAddress() && address.getIsPrevious()) {

                        if (finalFuelTank != null) {

                            if (finalFuelTank.getReadingValue().equalsIgnoreCase("tank_reading")) {

                                rbTankReading.setChecked(true);
                                rbGallons.setChecked(false);
                                rbFillUp.setChecked(false);
                                rbAmount.setChecked(false);

                                rbTankReading.setTextColor(context.getResources().getColor(R.color.white));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                tvTextGallons.setText(context.getResources().getString(R.string.reading));

                                // The fixed-package build hides the reading row; other builds show
                                // it.
                                if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                                    llTankReadings.setVisibility(View.GONE);
                                } else {
                                    llTankReadings.setVisibility(View.VISIBLE);
                                }
                                llNoGallons.setVisibility(View.GONE);
                                llGallonsView.setVisibility(View.GONE);
                                llGallons.setVisibility(View.VISIBLE);
                                if (finalFuelTank != null) {
                                    // The spinner moves to the saved gauge's index in the shared
                                    // readings list.
                                    spGauage.setSelection(tankGaugeReadings.indexOf(finalFuelTank.getTankGauge()));
                                }


                                if (finalFuelTank != null) {
                                    if (Utils.getValidText(finalFuelTank.getEstimateGallon())) {
                                        tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                    } else {
                                        tvQuantity.setText("0");
                                    }

                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0.0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("fill_up")) {


                                // Fill-up restore shows the saved estimated gallons as the fill
                                // amount.
                                rbFillUp.setChecked(true);
                                rbGallons.setChecked(false);
                                rbAmount.setChecked(false);
                                rbTankReading.setChecked(false);

                                rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                tvTextGallons.setText(context.getResources().getString(R.string.reading));

                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                                if (finalFuelTank != null) {
                                    txtFillUp.setText(finalFuelTank.getEstimateGallon());
                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    getIndexPos(finalFuelTank, address);
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("gallon") || finalFuelTank.getReadingValue().equalsIgnoreCase("liter")) {


                                // Gallons or liters restore: the saved gauge goes back into the
                                // editable field with the cursor at its end, and the preset
                                // suggestions are attached.
                                rbGallons.setChecked(true);
                                rbFillUp.setChecked(false);
                                rbAmount.setChecked(false);
                                rbTankReading.setChecked(false);

                                rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                llGallons.setVisibility(View.GONE);
                                tvTextGallons.setText(context.getResources().getString(R.string.gallons));
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                etGallons.clearFocus();
                                etGallons.setText(finalFuelTank.getTankGauge());
                                etGallons.setSelection(etGallons.getText().length());
                                setAdapter(etGallons);


                                if (finalFuelTank != null) {
                                    if (Utils.getValidText(finalFuelTank.getEstimateCost())) {
                                        tvEstimatedCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(finalFuelTank.getEstimateCost())));
                                        finalFuelTank.setTotal(Float.parseFloat(finalFuelTank.getEstimateCost()));
                                        Log.i("Total-->>", "" + Float.parseFloat(finalFuelTank.getEstimateCost()));
                                    } else {
                                        tvEstimatedCost.setText("$0");
                                        finalFuelTank.setTotal(0);
                                    }
                                    setGrandTotal(address);
                                }
                            } else if (finalFuelTank.getReadingValue().equalsIgnoreCase("amount")) {


                                // Amount restore: the field gets the saved dollar amount and no
                                // suggestions, and the saved estimated gallons are checked against
                                // the tank's usable capacity below.
                                rbAmount.setChecked(true);
                                rbTankReading.setChecked(false);
                                rbGallons.setChecked(false);
                                rbFillUp.setChecked(false);

                                rbAmount.setTextColor(context.getResources().getColor(R.color.white));
                                rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                                rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                                rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                                rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                                llAmountValue.setVisibility(View.VISIBLE);
                                llGallonsView.setVisibility(View.GONE);
                                tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);


                                tvTextGallons.setText(context.getResources().getString(R.string.amount));
                                llGallons.setVisibility(View.VISIBLE);
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                llEstimateCost.setVisibility(View.GONE);
                                etGallons.setText(finalFuelTank.getTankGauge());
                                etGallons.setSelection(etGallons.getText().length());
                                setAdapterWithEmptyList(etGallons);

                                // Usable capacity: digits and dots are kept from the size text,
                                // the size reduction is subtracted, and propane keeps 80%. For
                                // example "500 gal" with reduction "20" gives 480, or 384 for
                                // propane.
                                float tanksize = 0;

                                if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                                    tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");

                                }


                                if (Utils.getValidText(gallonTankSizeReduction)) {
                                    tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);

                                }
                                // Propane is recognised from the tank's fuel name or from the
                                // looked-up fuel type's item code.
                                if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || fuelTypes.getItemCode().toLowerCase().contains("propane")) {
                                    tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));

                                }

                                String errorGallonsMsg = "Gallons can not exceed tank capacity. Maximum order for this tank is " + tanksize;
                                String errorLitersMsg = "Liters can not exceed tank capacity. Maximum order for this tank is " + tanksize;

                                if (finalFuelTank != null) {
                                    if (Utility.EZ_LINK)
                                        tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                    else if (Utils.getValidText(finalFuelTank.getEstimateGallon())) {
                                        // Saved gallons above the capacity reset the subtotal to
                                        // 0, show a warning unless the size is empty or "unknown"
                                        // or one is already open, and clear the field. The field
                                        // is cleared even when no warning is shown.
                                        if (Float.parseFloat(finalFuelTank.getEstimateGallon()) > tanksize) {
                                            if (clearSubTotalInDelivery != null) {
                                                clearSubTotalInDelivery.clearSubTotal("0");
                                                btnGoneVisible();
                                            }
                                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                                if (!isDialogShowing && Utils.getValidText(finalFuelTank.getTankSize()) && !finalFuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                                    isDialogShowing = true;
                                                    new AlertDialog.Builder(context)
                                                            .setMessage(errorLitersMsg)
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", (dialog, which) -> {
                                                                isDialogShowing = false;
                                                                dialog.dismiss();
                                                            })
                                                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                                                }
                                            } else {
                                                if (!isDialogShowing && Utils.getValidText(finalFuelTank.getTankSize()) && !finalFuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                                    isDialogShowing = true;
                                                    new AlertDialog.Builder(context)
                                                            .setMessage(errorGallonsMsg)
                                                            .setCancelable(false)
                                                            .setPositiveButton("OK", (dialog, which) -> {
                                                                isDialogShowing = false;
                                                                dialog.dismiss();
                                                            })
                                                            .setIcon(android.R.drawable.ic_dialog_alert).show();
                                                }
                                            }
                                            etGallons.getText().clear();
                                        } else {
                                            tvQuantity.setText(finalFuelTank.getEstimateGallon());
                                        }
                                    } else {
                                        tvQuantity.setText("0");
                                    }
                                    // The tank total is the saved estimate cost with any $
                                    // removed.
                                    finalFuelTank.setTotal(Float.parseFloat(replace$Sign(finalFuelTank.getEstimateCost())));
                                    Log.i("Total-->>", "" + total);
                                    setGrandTotal(address);
                                }

                            }
                        }
                    } else {

                        // New form: the mode that getOrderOption preselected is written into the
                        // tank's reading value and its sections are shown. For gallons, the unit
                        // preference decides between "liter" and "gallon".
                        if (finalFuelTank != null) {
                            if (rbTankReading.isChecked()) {
                                finalFuelTank.setReadingValue("tank_reading");
                                tvTextGallons.setText(context.getResources().getString(R.string.reading));
                                // The spinner defaults to the first reading and then to "70%" when
                                // the list holds it; if several entries match, the last one is
                                // selected.
                                spGauage.setSelection(0);
                                for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {

                                    if (tankGaugeReadings.get(i1).equalsIgnoreCase("70%")) {
                                        spGauage.setSelection(i1);
                                    }
                                }

                                if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                                    llTankReadings.setVisibility(View.GONE);
                                } else {
                                    llTankReadings.setVisibility(View.VISIBLE);
                                }
                                llNoGallons.setVisibility(View.GONE);
                                llGallons.setVisibility(View.VISIBLE);
                                llEtNo.setVisibility(View.GONE);

                                if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                    llEstimateCost.setVisibility(View.GONE);
                                    llGallons.setVisibility(View.VISIBLE);
                                } else {
                                    llEstimateCost.setVisibility(View.VISIBLE);
                                    tvEstimatedCost.setText("$" + Utils.checkEmptyValue(finalFuelTank.getEstimateCost()));
                                }
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                                Log.e("checkVal", "=setQuantityCost called1=>");

                            } else if (rbGallons.isChecked()) {
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    finalFuelTank.setReadingValue("liter");
                                } else {
                                    finalFuelTank.setReadingValue("gallon");
                                }
                                llGallons.setVisibility(View.GONE);
                                if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                    llEstimateCost.setVisibility(View.GONE);
                                    llGallons.setVisibility(View.GONE);
                                } else {
                                    llEstimateCost.setVisibility(View.VISIBLE);
                                }
                                etGallons.setHint("0");
                                tvEstimatedCost.setText("$0");
                                etGallons.setFocusableInTouchMode(true);
                                etGallons.setSelection(etGallons.getText().length());
                                llAmountValue.setVisibility(View.GONE);
                                llGallonsView.setVisibility(View.VISIBLE);
                                tvValue.setText(context.getResources().getString(R.string.gallons));
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    tvValue.setText(context.getResources().getString(R.string.liters));
                                }
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                setAdapter(etGallons);
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);

                            } else if (rbAmount.isChecked()) {
                                tvEstimatedCost.setText("$" + Utils.checkEmptyValue(finalFuelTank.getEstimateCost()));
                                finalFuelTank.setReadingValue("amount");

                                llGallons.setVisibility(View.VISIBLE);
                                llEstimateCost.setVisibility(View.GONE);
                                etGallons.setHint("0");
                                etGallons.setSelection(etGallons.getText().length());
                                llAmountValue.setVisibility(View.VISIBLE);
                                llGallonsView.setVisibility(View.GONE);
                                tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                                llTankReadings.setVisibility(View.GONE);
                                llNoGallons.setVisibility(View.VISIBLE);
                                setAdapterWithEmptyList(etGallons);
                                setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);


                            }
                        }
                    }

                    // The tag lets the spinner listener reach this form's tank.
                    spGauage.setTag(finalFuelTank);

                    spGauage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                                   long id) {

                            FuelTank fuelTank = (FuelTank) spGauage.getTag();
                            // Utility.tempPosition is a static shared with other code; a report of
                            // the position it holds is not treated as a change. A different pick
                            // that differs from the saved gauge, outside fill-up, zeroes the shown
                            // cost and quantity and recomputes the quantity.
                            if (position != Utility.tempPosition) {
                                if (!spGauage.getSelectedItem().toString().equalsIgnoreCase(finalFuelTank.getTankGauge())) {
                                    if (clearSubTotalInDelivery != null) {
                                        if (!rbFillUp.isChecked()) {
                                            Utility.tempPosition = position;
                                            tvEstimatedCost.setText("$0.0");
                                            tvQuantity.setText("0.0");
                                            // Quantity from the reading: for a 500-gallon propane
                                            // tank at "30%", setQuantityCost strips the percent
                                            // sign and returns (80 - 30) × 500 / 100 = "250.0".
                                            // Estimate-gallon invoices send that as the subtotal;
                                            // others send 0.00.
                                            String quantity = setQuantityCost(fuelTank, spGauage.getSelectedItem().toString(), tvTankFuel.getText().toString(), fuelTypes.getItemCode(), tvTankSize.getText().toString(), tvQuantity);
                                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                                clearSubTotalInDelivery.clearSubTotal(Utils.getValidText(quantity) ? quantity : "0" + ".00");
                                                tvQuantity.setText(quantity);
                                            } else {
                                                clearSubTotalInDelivery.clearSubTotal("0" + ".00");
                                                tvEstimatedCost.setText("$0.0");
                                            }
                                            btnGoneVisible();
                                        }
                                    }
                                }
                            }
                            // A form without a fuel name is reset to the first reading and its
                            // spinner made unclickable.
                            if (tvTankFuel.getText().toString().equals("")) {
                                spGauage.setSelection(0);
                                spGauage.setClickable(false);
                                tvTankFuel.setFocusable(false);
                                tvTankFuel.setFocusableInTouchMode(true);
                            } else {
                                // Otherwise the pick becomes the tank's gauge, "Other" opens the
                                // custom-reading dialog, and the tank total is re-read from its
                                // form and summed into the address.
                                fuelTank.setTankGauge(spGauage.getSelectedItem().toString());
                                Log.e("checkVal", "=setQuantityCost called2=>");
                                if (isSelected && fuelTypesArrayList != null && !fuelTypesArrayList.contains(fuelTank)) {
                                    fuelTypesArrayList.add(fuelTank);
                                }
                                if (spGauage.getSelectedItem().equals("Other")) {
                                    getOtherValueInTankGauge(spGauage);
                                }
                                // The tank's list index doubles as its form index under
                                // llTankFuel.
                                int pos = getIndexPos(fuelTank, address);
                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                fuelTank.setTotal(total);
                                Log.i("Total-->>", "" + total);
                                setGrandTotal(address);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    if (Utility.EZ_LINK) {
                        etReading.setTag(address.getFuelTypesArrayList().get(j));
                        // With EZ_LINK, each non-empty edit stores the trimmed percentage on the
                        // tank; clearing the field keeps the last stored value.
                        etReading.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                if (!TextUtils.isEmpty(editable)) {
                                    FuelTank fuelTank = (FuelTank) etReading.getTag();
                                    fuelTank.setTankReadingPercent(etReading.getText().toString().trim());
                                }
                            }
                        });
                    }
                    etGallons.setTag(address.getFuelTypesArrayList().get(j));
                    // On focus loss the typed value is compared with MINIMUM_GALLONS, but only
                    // without EZ_LINK, for a tank that is not a vehicle size, and when no division
                    // minimum is set. Tank-reading, gallons and amount modes are checked; fill-up
                    // is not. A minimum of 50 and an entry of 30 show the dialog, whose OK clears
                    // the field. A minimum that fails to parse counts as 0.
                    etGallons.setOnFocusChangeListener((v, hasFocus) -> {
                        if (!hasFocus) {
                            etGallons.clearFocus();
                            int miniGallon = 0;
                            try {
                                miniGallon = Integer.parseInt(min_gallons);
                            } catch (NumberFormatException e) {
                                Log.e("focuchange", "==>" + e.getMessage());
                            }
                            VehicleSize vehicleSize1 = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());

                            if (!Utility.EZ_LINK && (vehicleSize1 == null)) {
                                if (minGallonDiv == null || (minGallonDiv).equalsIgnoreCase("") || (minGallonDiv).equalsIgnoreCase("0")) {
                                    if (!rbTankReading.isChecked() && !rbGallons.isChecked()) {
                                        if (rbAmount.isChecked()) {
                                            Log.e("tvQuantity", "==>" + etGallons.getText().toString());
                                            if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                                if (Float.parseFloat(!etGallons.getText().toString().equals("") ? etGallons.getText().toString() : "0") < miniGallon) {
                                                    showAlertDialogForLessValue(etGallons, Integer.toString(miniGallon), context.getString(R.string.value_should), gallonLiter);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                            if (Float.parseFloat(!etGallons.getText().toString().equals("") ? etGallons.getText().toString() : "0") < miniGallon) {
                                                showAlertDialogForLessValue(etGallons, Integer.toString(miniGallon), context.getString(R.string.value_should), gallonLiter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

                    etGallons.setTag(address.getFuelTypesArrayList().get(j));
                    // Main input watcher for this form. With a subtotal listener and outside
                    // fill-up, each change zeroes the shown cost and quantity and pushes the raw
                    // text to ClearSubTotalInDelivery; afterTextChanged then derives the tank's
                    // values by mode.
                    etGallons.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                                      int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            if (clearSubTotalInDelivery != null) {
                                if (!rbFillUp.isChecked()) {
                                    tvEstimatedCost.setText("$0.0");
                                    tvQuantity.setText("0.0");
                                    clearSubTotalInDelivery.clearSubTotal(etGallons.getText().toString());
                                    etGallons.setSelection(etGallons.getText().length());
                                    btnGoneVisible();
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            String etGallonsValue = "0";
                            // Clearing the field, or a lone decimal point, resets cost and quantity
                            // to zero, and nothing else on the tank changes.
                            if (!TextUtils.isEmpty(editable) && !editable.toString().equals(".")) {
                                final FuelTank fuelTank = (FuelTank) etGallons.getTag();
                                // Digits only, so "500 gal" gives "500"; a size without digits
                                // counts as 0.
                                String tankSize = tvTankSize.getText().toString().replaceAll("\\D+", "");
                                if (tankSize.equalsIgnoreCase("")) {
                                    tankSize = "0";
                                }
                                // Looked up again by the form's fuel name within the address's
                                // division; when nothing is found the fuel price falls back to
                                // "0.0".
                                final FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                                final FuelTypes fuelTypes = fuelTypeDao.getFuelTypeIdByDivisionId(
                                        tvTankFuel.getText().toString(), address.getDivisionId()
                                );
                                // Amount mode, when none of the other three is checked: the dollar
                                // figure is turned into an estimated quantity by pricing mode,
                                // stored as the tank's gauge, and the tank total becomes the typed
                                // amount through calculateTotal.
                                if (!rbTankReading.isChecked() && !rbGallons.isChecked() && !rbFillUp.isChecked()) {
                                    // amount entered: estimate the gallons it buys
                                    if (fuelTank != null) {
                                        String fuelPrice = fuelTypes != null && fuelTypes.getPrice() != null ? fuelTypes.getPrice() : "0.0";
                                        if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                            etGallonsValue = etGallons.getText().toString();
                                        }
                                        if (etGallonsValue.contains("$")) {
                                            etGallonsValue = etGallonsValue.replace("$", "");
                                        }
                                        float estimateGallon;
                                        // Proportional pricing divides by the adjusted maximum
                                        // price, or by the fuel's own price when no maximum is
                                        // stored; $200 at an adjusted $2.50 gives 80.
                                        if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (propotionalPrice != null && !TextUtils.isEmpty(propotionalPrice.getMaxPrice())) {
                                                String priceAfterCalculating = calculateDifferentialPrice(propotionalPrice.getMaxPrice(), fuelTypes.getId());
                                                Log.e("priceeee", "==prop price==>" + propotionalPrice.getMaxPrice());
                                                Log.e("priceeee", "==prop priceAfterCalculating==>" + priceAfterCalculating);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            } else {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                Log.e("priceeee", "==prop price==>" + fuelPrice);
                                                Log.e("priceeee", "==prop priceAfterCalculating==>" + priceAfterCalculating);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            }
                                        } else if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                            // Range pricing tries each range in order. The amount
                                            // is divided by that range's adjusted price per
                                            // gallon, and the first range containing the result
                                            // wins. Customer-owned tanks use the customer price
                                            // when its status is "true". With no containing range,
                                            // the fuel's own price is used.
                                            String etGallonsRange = etGallonsValue.contains("%") ? etGallonsValue.replace("%", "") : etGallonsValue;
                                            boolean isRangeAvailable = false;
                                            estimateGallon = 0;
                                            ArrayList<RangeFuelPrice> rangeFuelPrices = new RangeFuelPriceDao(context).getRangePriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (rangeFuelPrices != null) {
                                                for (RangeFuelPrice rangePrice : rangeFuelPrices) {
                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangePrice.getCustomerPpgStatus()) && rangePrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangePrice.getCustomerPpg() : rangePrice.getPpg();
                                                    estimateGallon = Float.parseFloat(etGallonsRange) / Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    if (estimateGallon >= Float.parseFloat(rangePrice.getGallonStartRange()) && estimateGallon <= Float.parseFloat(rangePrice.getGallonEndRange())) {
                                                        isRangeAvailable = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!isRangeAvailable) {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                                estimateGallon = Float.parseFloat(etGallonsValue) / Float.parseFloat(priceAfterCalculating);
                                            }
                                        } else if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                                            // Tank-size pricing divides by the price listed for
                                            // this exact size text, or by the fuel price when no
                                            // entry lists it.
                                            estimateGallon = getTankFuelPriceValueForAmount(fuelTypes, tvTankSize.getText().toString(), etGallonsValue, fuelPrice);
                                        } else {
                                            estimateGallon = 0;
                                        }
                                        final FuelTank fuelTank1 = (FuelTank) etGallons.getTag();
                                        Log.e("checkVal", "=etgallons second=>" + estimateGallon);
                                        fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                        int pos = getIndexPos(fuelTank1, address);
                                        float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                        fuelTank1.setTotal(total);
                                        Log.i("Total-->>", "" + total);
                                        setGrandTotal(address);
                                    }
                                } else {
                                    // Gallon and liter modes take the typed value as the quantity;
                                    // other modes take the shown quantity.
                                    float estimateGallon;
                                    if (fuelTank.getReadingValue().equalsIgnoreCase("gallon") || fuelTank.getReadingValue().equalsIgnoreCase("liter")) {
                                        estimateGallon = !TextUtils.isEmpty(etGallons.getText().toString()) ? Float
                                                .parseFloat(etGallons.getText().toString()) : 0.0f;
                                    } else {
                                        estimateGallon = !TextUtils.isEmpty(tvQuantity.getText().toString()) ? Float
                                                .parseFloat(tvQuantity.getText().toString()) : 0.0f;
                                    }
                                    VehicleSize vehicleSize1 = vehicleSizeDao.getVehicleByName(tvTankSize.getText().toString().trim());
                                    if (fuelTypes != null) {
                                        // An EZ_LINK tank of unknown size skips the capacity
                                        // check, and so does a vehicle-size tank.
                                        boolean isEzLinkUnknownTank = Utility.EZ_LINK && fuelTank.getTankSize().equalsIgnoreCase("unknown");
                                        // Capacity check: the typed value must not exceed
                                        // getEachQuantity. In gallons mode that is the full size,
                                        // or 80% for propane, so a 500-gallon propane tank accepts
                                        // up to 400; other modes pass the shown quantity as the
                                        // reading.
                                        if (isEzLinkUnknownTank ||
                                                Float.parseFloat(editable.toString().equals("") ? "0" : editable.toString()) <= Float
                                                        .parseFloat(getEachQuantity(fuelTypes.getName(), fuelTypes.getItemCode(), estimateGallon, Float.parseFloat(tankSize), fuelTank.getReadingValue())) || vehicleSize1 != null) {
                                            String fuelPrice = "0.0";
                                            if (fuelTypes != null && fuelTypes.getPrice() != null) {
                                                fuelPrice = fuelTypes.getPrice();
                                            }
                                            float estimate_cost;
                                            String etGallonsVal = "0";
                                            if (!TextUtils.isEmpty(etGallons.getText().toString())) {
                                                etGallonsVal = etGallons.getText().toString();
                                            }
                                            if (etGallonsVal.contains("$")) {

                                                etGallonsVal = etGallonsVal.replace("$", "");

                                            }
                                            // Cost by pricing mode. Proportional uses the tiered
                                            // calculateTotal, tank-size uses its price list, range
                                            // uses the range containing the quantity, and any
                                            // other mode gives 0. The fallbacks use the fuel's
                                            // adjusted price, so 100 gallons at an adjusted $2.65
                                            // cost about 265.
                                            if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {


                                                PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                                if (propotionalPrice != null) {
                                                    estimate_cost = calculateTotal(!TextUtils.isEmpty(etGallonsVal) ? Float
                                                            .parseFloat(etGallonsVal) : 0.0f, propotionalPrice, fuelTypes.getId());
                                                } else {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    estimate_cost = (!TextUtils.isEmpty(etGallonsVal) ? Float.
                                                            parseFloat(etGallonsVal) : 0)
                                                            * Float.parseFloat(priceAfterCalculating);
                                                }

                                            } else if (!fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                                estimate_cost = fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")
                                                        ? getTankFuelPriceValue(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice) : 0;
                                            } else {

                                                RangeFuelPrice rangeFuelPrice = new RangeFuelPriceDao(context).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(etGallonsVal));
                                                if (rangeFuelPrice != null) {
                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangeFuelPrice.getCustomerPpgStatus()) && rangeFuelPrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangeFuelPrice.getCustomerPpg() : rangeFuelPrice.getPpg();
                                                    float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    estimate_cost = unitRate * Float.parseFloat(etGallonsVal);

                                                } else {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    estimate_cost = (!TextUtils.isEmpty(etGallonsVal) ? Float
                                                            .parseFloat(etGallonsVal) : 0.0f)
                                                            * Float.parseFloat(priceAfterCalculating);
                                                }

                                            }

                                            // The static additive fee is added to the estimate
                                            // before formatting.
                                            String estimateCost = Utils.convert2DecimalPlace(estimate_cost + feeAddictive);

                                            final FuelTank fuelTank1 = (FuelTank) etGallons.getTag();
                                            // An unknown-size EZ_LINK tank stores only the gauge;
                                            // other modes outside fill-up also store the quantity.
                                            // Both re-read the total from the form and refresh the
                                            // grand total.
                                            if (isEzLinkUnknownTank) {
                                                estimate_cost = Float.parseFloat(estimateCost) - feeAddictive;
                                                Log.e("checkVal", "=etGallonchange first=>" + etGallonsVal);
                                                fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                                int pos = getIndexPos(fuelTank, address);
                                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                                fuelTank1.setTotal(total);
                                                Log.i("Total-->>", "" + total);
                                                setGrandTotal(address);
                                                etGallons.setSelection(etGallons.getText().length());
                                            } else if (!fuelTank1.getReadingValue().equalsIgnoreCase("fill_up")) {
                                                fuelTank1.setQuantity(etGallonsVal + "");
                                                fuelTank1.setTankGauge(etGallons.getText().toString().trim());
                                                int pos = getIndexPos(fuelTank, address);
                                                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                                fuelTank1.setTotal(total);
                                                Log.i("Total-->>", "" + total);
                                                setGrandTotal(address);
                                                etGallons.setSelection(etGallons.getText().length());
                                            }
                                        } else {
                                            Log.e("testttt", "=gallons===>" + getEachQuantity(
                                                    fuelTypes.getName(),
                                                    fuelTypes.getItemCode(),
                                                    estimateGallon,
                                                    Float.parseFloat(tankSize),
                                                    fuelTank.getReadingValue()
                                            ));
                                            // Over capacity: unless the size is empty or
                                            // "unknown", the dialog names the limit rounded to a
                                            // whole number and clears the field on OK.
                                            if (Utils.getValidText(fuelTank.getTankSize()) && !fuelTank.getTankSize().equalsIgnoreCase("unknown")) {

                                                showAlertDialog(etGallons,
                                                        Float.parseFloat(getEachQuantity(
                                                                fuelTypes.getName(),
                                                                fuelTypes.getItemCode(),
                                                                estimateGallon,
                                                                Float.parseFloat(tankSize),
                                                                fuelTank.getReadingValue()
                                                        )
                                                        ),
                                                        tvQuantity
                                                );
                                            }
                                        }
                                    }
                                }
                            } else {
                                etGallonsValue = "0";
                                tvEstimatedCost.setText("$0.0");
                                tvQuantity.setText(etGallonsValue);
                            }
                        }
                    });
                    // Choosing a suggestion hides the keyboard.
                    etGallons.setOnItemClickListener((adapterView, view, i1, l) -> Utils.hideKeyBoard((Activity) context));
                    rbTankReading.setOnClickListener(view -> Utils.hideKeyBoard((Activity) context));
                    final TextView finalTvQuantity = tvQuantity;

                    tvQuantity.setTag(address.getFuelTypesArrayList().get(j));
                    // Runs whenever the shown quantity changes, including the zeroing done by the
                    // mode buttons and the gallons watcher, and recomputes the tank's gauge and
                    // total from that quantity and the pricing mode.
                    tvQuantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                                      int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            String fuelPrice;
                            FuelTank fuelTank = (FuelTank) finalTvQuantity.getTag();
                            final FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                            final FuelTypes fuelTypes = fuelTypeDao
                                    .getFuelTypeIdByDivisionId(tvTankFuel.getText().toString(), address.getDivisionId());
                            // Price source: the fuel type found by name, otherwise the price
                            // stored on this tank.
                            if (fuelTypes != null) {
                                fuelPrice = fuelTypes.getPrice();
                            } else {
                                fuelPrice = address.getFuelTypesArrayList().get(finalJ).getFuelTypePrice();
                            }
                            float estimate_cost;
                            if (fuelTypes != null) {
                                // Amount mode: the shown quantity is checked against capacity.
                                // Within it, the typed dollar amount is divided by the adjusted
                                // price to estimate gallons, and the whole-number part becomes the
                                // gauge.
                                if (!rbTankReading.isChecked() && !rbGallons.isChecked()
                                        && !rbFillUp.isChecked()) {

                                    estimate_cost = 0;
                                    String tankSize = tvTankSize.getText().toString()
                                            .replaceAll("\\D+", "");
                                    if (tankSize.equalsIgnoreCase("")) {
                                        tankSize = "0";
                                    }
                                    String etGallonsVal = "0";
                                    if (!TextUtils.isEmpty(etGallons.getText().toString().trim()) && !etGallons.getText().toString().trim().equals(".")) {
                                        etGallonsVal = etGallons.getText().toString().trim();
                                    }
                                    String etTvQuantity = "0";
                                    if (!TextUtils.isEmpty(finalTvQuantity.getText().toString().trim())) {
                                        etTvQuantity = finalTvQuantity.getText().toString().trim();
                                    }
                                    // Reading value "gallon" takes the typed field; anything else
                                    // takes the shown quantity.
                                    float qua;
                                    if (fuelTank.getReadingValue().equalsIgnoreCase("gallon")) {
                                        qua = Float.parseFloat(etGallonsVal);
                                    } else {
                                        qua = Float.parseFloat(etTvQuantity);
                                    }
                                    if (!(Float.parseFloat(finalTvQuantity.getText().toString().equals("")
                                            ? "0" : finalTvQuantity.getText().toString()) <= Float
                                            .parseFloat(getEachQuantity(
                                                    fuelTypes.getName(),
                                                    fuelTypes.getItemCode(),
                                                    qua,
                                                    Float.parseFloat(tankSize),
                                                    fuelTank.getReadingValue()
                                            )
                                            ))) {
                                        Log.e("testttt", "=quantity===>" +
                                                getEachQuantity(
                                                        fuelTypes.getName(),
                                                        fuelTypes.getItemCode(),
                                                        qua,
                                                        Float.parseFloat(tankSize),
                                                        fuelTank.getReadingValue()
                                                )
                                        );
                                        if (Utils.getValidText(fuelTank.getTankSize()) &&
                                                !fuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                                            showAlertDialog(etGallons,
                                                    Float.parseFloat(getEachQuantity(
                                                            fuelTypes.getName(),
                                                            fuelTypes.getItemCode(),
                                                            qua,
                                                            Float.parseFloat(tankSize),
                                                            fuelTank.getReadingValue()
                                                    )
                                                    ),
                                                    finalTvQuantity
                                            );
                                        }
                                    } else {
                                        if (etGallonsVal.contains("$")) {

                                            etGallonsVal = etGallonsVal.replace("$", "");

                                        }

                                        if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);
                                            if (propotionalPrice != null && !TextUtils.isEmpty(propotionalPrice.getMaxPrice())) {
                                                String priceAfterCalculating = calculateDifferentialPrice(propotionalPrice.getMaxPrice(), fuelTypes.getId());
                                                estimate_cost = Float.parseFloat(etGallonsVal) / Float.parseFloat(priceAfterCalculating);
                                            } else {
                                                String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                estimate_cost = Float.parseFloat(etGallonsVal) / Float.parseFloat(priceAfterCalculating);
                                            }


                                        } else {
                                            if (fuelPriceSelection.equalsIgnoreCase("range_price")) {
                                                String etGAllonsRange = etGallonsVal;
                                                if (etGAllonsRange.contains("%")) {
                                                    etGAllonsRange = etGAllonsRange.replace("%", "");
                                                }
                                                // the first range containing the rounded quantity gives the estimate
                                                boolean isRangeAvailable = false;
                                                ArrayList<RangeFuelPrice> rangeFuelPrices = new RangeFuelPriceDao(context).getRangePriceByFuelId(fuelTypes.getId());
                                                for (RangeFuelPrice rangePrice : rangeFuelPrices) {

                                                    String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangePrice.getCustomerPpgStatus()) && rangePrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangePrice.getCustomerPpg() : rangePrice.getPpg();
                                                    float amt1 = Float.parseFloat(etGAllonsRange);
                                                    float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes.getId()));
                                                    // The quantity is rounded for the range test, but
                                                    // the estimate keeps the unrounded quotient: $205 at
                                                    // $2.00 tests 103 and stores 102.5.
                                                    float qua1 = Math.round(amt1 / unitRate);
                                                    if (qua1 >= Float.parseFloat(rangePrice.getGallonStartRange()) && qua1 <= Float.parseFloat(rangePrice.getGallonEndRange())) {
                                                        estimate_cost = amt1 / unitRate;
                                                        isRangeAvailable = true;
                                                        break;
                                                    }
                                                }
                                                if (!isRangeAvailable) {
                                                    String priceAfterCalculating = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                                                    float amt1 = Float.parseFloat(etGallonsVal);
                                                    float unitRate = Float.parseFloat(priceAfterCalculating);
                                                    estimate_cost = amt1 / unitRate;
                                                }

                                            } else if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {

                                                estimate_cost = getTankFuelPriceValueForAmount(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice);

                                            } else {
                                                estimate_cost = 0;
                                            }

                                        }

                                        final FuelTank fuelTank1 = (FuelTank) finalTvQuantity.getTag();
                                        // The cast drops the fraction, so an estimate of 102.5
                                        // stores gauge "102".
                                        fuelTank1.setTankGauge(String.valueOf((int) estimate_cost));
                                        int pos = getIndexPos(fuelTank1, address);
                                        float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                        fuelTank1.setTotal(total);
                                        Log.i("Total-->>", "" + total);
                                        setGrandTotal(address);
                                    }
                                } else {

                                    // Other modes: the gauge comes from the spinner in
                                    // tank-reading mode or from the quantity in gallons mode,
                                    // fill-up keeps its gauge, and the total is re-read from the
                                    // form.
                                    String etGallonsVal = "0";
                                    if (!TextUtils.isEmpty(tvQuantity.getText().toString())) {
                                        etGallonsVal = tvQuantity.getText().toString();
                                    }
                                    PropotionalPrice propotionalPrice = new PropotionalPriceDao(context).getPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0);


                                    if (fuelPriceSelection != null && fuelPriceSelection.equalsIgnoreCase("propotional_price")) {

                                        if (propotionalPrice != null) {
                                            String increasedPrice = calculateTotal(Float
                                                    .parseFloat(etGallonsVal), propotionalPrice, fuelTypes != null ? fuelTypes.getId() : 0) + "";

                                        } else {

                                            String fuelPrice1 = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                            setFuelEstimated(etGallonsVal, fuelPrice1);

                                        }

                                    } else if (fuelPriceSelection.equalsIgnoreCase("range_price")) {

                                        RangeFuelPrice rangeFuelPrice = new RangeFuelPriceDao(context).getRangePriceByQuantity(fuelTypes != null ? fuelTypes.getId() : 0, Float.parseFloat(etGallonsVal));
                                        if (rangeFuelPrice != null) {
                                            String ppg = address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy()) && address.getFuelTypesArrayList().get(finalJ).getTankOwnedBy().equalsIgnoreCase("Customer") && Utils.getValidText(rangeFuelPrice.getCustomerPpgStatus()) && rangeFuelPrice.getCustomerPpgStatus().equalsIgnoreCase("true") ? rangeFuelPrice.getCustomerPpg() : rangeFuelPrice.getPpg();
                                            float unitRate = Float.parseFloat(calculateDifferentialPrice(ppg, fuelTypes != null ? fuelTypes.getId() : 0));
                                            String increasedPrice = unitRate * Float.parseFloat(etGallonsVal) + "";

                                        } else {

                                            String fuelPrice1 = calculateDifferentialPrice(fuelPrice, fuelTypes != null ? fuelTypes.getId() : 0);
                                            setFuelEstimated(etGallonsVal, fuelPrice1);

                                        }
                                    } else if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {

                                        String increasedPrice = getTankFuelPriceValue(fuelTypes, tvTankSize.getText().toString(), etGallonsVal, fuelPrice) + "";
                                    }
                                    final FuelTank fuelTank1 = (FuelTank) finalTvQuantity.getTag();

                                    if (rbTankReading.isChecked()) {
                                        fuelTank1.setTankGauge(spGauage.getSelectedItem().toString());
                                    } else if (rbGallons.isChecked()) {
                                        fuelTank1.setTankGauge(tvQuantity.getText().toString());
                                    }
                                    int pos = getIndexPos(fuelTank1, address);
                                    float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                    fuelTank1.setTotal(total);
                                    Log.i("Total-->>", "" + total);
                                    setGrandTotal(address);
                                }

                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    rbTankReading.setTag(address.getFuelTypesArrayList().get(j));
                    // Switching to tank reading zeroes the quantity, empties the input, checks and
                    // styles only this button, sets the reading value and moves the spinner to
                    // "70%" when present. DeliveryFrag recalculates when the tank has an estimated
                    // gallon value, and estimate-gallon invoices send the picked reading as the
                    // subtotal.
                    rbTankReading.setOnClickListener(v -> {
                        tvQuantity.setText("0");
                        etGallons.clearFocus();
                        etGallons.getText().clear();
                        rbTankReading.setChecked(true);
                        rbGallons.setChecked(false);
                        rbFillUp.setChecked(false);
                        rbAmount.setChecked(false);

                        FuelTank fuelTank = (FuelTank) rbTankReading.getTag();
                        fuelTank.setReadingValue("tank_reading");
                        tvTextGallons.setText(context.getResources().getString(R.string.reading));
                        spGauage.setSelection(0);
                        for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {

                            if (tankGaugeReadings.get(i1).equalsIgnoreCase("70%")) {
                                spGauage.setSelection(i1);
                            }
                        }

                        if (context.getString(R.string.compass_package).equalsIgnoreCase("com.welnelor.yavapaibottlegas")) {
                            llTankReadings.setVisibility(View.GONE);
                        } else {
                            llTankReadings.setVisibility(View.VISIBLE);
                        }
                        llNoGallons.setVisibility(View.GONE);
                        llGallons.setVisibility(View.VISIBLE);

                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.VISIBLE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            tvEstimatedCost.setText("$" + Utils.checkEmptyValue(fuelTank.getEstimateCost()));
                        }
                        rbTankReading.setTextColor(context.getResources().getColor(R.color.white));
                        rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                        if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(fuelTank.getEstimateGallon())) {
                            CalculateTotal calculateTotal = getCalculationTotal(address);
                            DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                        }
                        setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        Log.e("checkVal", "=setQuantityCost called3=>");
                        if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                            clearSubTotalInDelivery.clearSubTotal(spGauage.getSelectedItem().toString());

                            btnGoneVisible();
                        }
                    });
                    rbFillUp.setTag(address.getFuelTypesArrayList().get(j));
                    // Fill-up makes the input read-only and shows the whole-number fill quantity.
                    // The label shows the usable capacity, which also becomes the gauge when
                    // positive.
                    rbFillUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbFillUp.getTag();

                            etGallons.getText().clear();
                            rbFillUp.setChecked(true);
                            rbAmount.setChecked(false);
                            rbGallons.setChecked(false);
                            rbTankReading.setChecked(false);
                            rbTankReading.setEnabled(true);

                            tvQuantity.setText(("0.0"));
                            fuelTank.setReadingValue("fill_up");
                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                            }

                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }

                            String numericString = tvTankSize.getText().toString().replaceAll("\\D+", "");


                            float tankGallons = !numericString.isEmpty() ? Float.parseFloat(numericString) : 0;

                            // Tank size is passed both as the quantity and as the capacity, so the
                            // result is the most the tank can take. fuelTypes is the one looked up
                            // at build time; without it the item code counts as "".
                            String gallons = getEachQuantity(fuelTank.getFuelTypeName(), fuelTypes != null ? fuelTypes.getItemCode() : "", tankGallons, tankGallons, fuelTank.getReadingValue());

                            // Keeps the whole-number part, so "400.0" becomes "400".
                            gallons = gallons.split("\\.")[0];
                            etGallons.setText(gallons);
                            llFillUp.setVisibility(View.VISIBLE);
                            etGallons.setFocusable(false);

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                                llGallons.setVisibility(View.GONE);
                            }

                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            // Same capacity rule as the amount restore: "500" with no reduction
                            // gives 500, or 400 for propane.
                            float tanksize = 0;

                            if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                                tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");

                            }

                            if (Utils.getValidText(gallonTankSizeReduction)) {
                                tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);

                            }
                            if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || (fuelTypes != null && fuelTypes.getItemCode().toLowerCase().contains("propane"))) {
                                tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));

                            }
                            txtFillUp.setText("" + tanksize);
                            if (tanksize > 0)
                                fuelTank.setTankGauge(String.valueOf(tanksize));

                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                            // Estimate-gallon invoices use the capacity as the subtotal.
                            if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                                clearSubTotalInDelivery.clearSubTotal(String.valueOf(tanksize));
                                btnGoneVisible();
                            }
                        }
                    });

                    // A form preselected to fill-up gets the same setup a click would give,
                    // because no click happens when the form is built.
                    if (rbFillUp.isChecked()) {
                        etGallons.getText().clear();
                        rbFillUp.setChecked(true);
                        rbAmount.setChecked(false);
                        rbGallons.setChecked(false);
                        rbTankReading.setChecked(false);
                        rbTankReading.setEnabled(true);
                        tvQuantity.setText("0.0");
                        FuelTank fuelTank = (FuelTank) rbFillUp.getTag();
                        fuelTank.setReadingValue("fill_up");
                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.GONE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            llGallons.setVisibility(View.GONE);
                        }
                        llAmountValue.setVisibility(View.GONE);
                        llGallonsView.setVisibility(View.VISIBLE);
                        tvValue.setText(context.getResources().getString(R.string.gallons));
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvValue.setText(context.getResources().getString(R.string.liters));
                        }
                        String numericString = tvTankSize.getText().toString().replaceAll("\\D+", "");
                        float tankGallons = !numericString.isEmpty() ? Float.parseFloat(numericString) : 0;
                        String gallons = getEachQuantity(fuelTank.getFuelTypeName(), fuelTypes != null ? fuelTypes.getItemCode() : "", tankGallons, tankGallons, fuelTank.getReadingValue()).split("\\.")[0];
                        etGallons.setText(gallons);
                        llFillUp.setVisibility(View.VISIBLE);
                        etGallons.setFocusable(false);
                        rbFillUp.setTextColor(context.getResources().getColor(R.color.white));
                        rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                        rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                        rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            llEstimateCost.setVisibility(View.GONE);
                            llGallons.setVisibility(View.GONE);
                        } else {
                            llEstimateCost.setVisibility(View.VISIBLE);
                            llGallons.setVisibility(View.GONE);
                        }
                        llAmountValue.setVisibility(View.GONE);
                        llGallonsView.setVisibility(View.VISIBLE);
                        tvValue.setText(context.getResources().getString(R.string.gallons));
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvValue.setText(context.getResources().getString(R.string.liters));
                        }
                        llTankReadings.setVisibility(View.GONE);
                        llNoGallons.setVisibility(View.VISIBLE);
                        float tanksize = 0;
                        if (!TextUtils.isEmpty(finalFuelTank.getTankSize()) && !TextUtils.isEmpty(finalFuelTank.getTankSize())) {
                            tanksize = Float.parseFloat(!TextUtils.isEmpty(finalFuelTank.getTankSize().replaceAll("[^\\d.]", "")) ? finalFuelTank.getTankSize().replaceAll("[^\\d.]", "") : "0");
                        }
                        if (Utils.getValidText(gallonTankSizeReduction)) {
                            tanksize = tanksize - Float.parseFloat(gallonTankSizeReduction);
                        }
                        if (finalFuelTank.getFuelTypeName().toLowerCase().contains("propane") || (fuelTypes != null && fuelTypes.getItemCode().toLowerCase().contains("propane"))) {
                            tanksize = Float.parseFloat(String.valueOf(((tanksize * 80) / 100)));
                        }
                        txtFillUp.setText("" + tanksize);
                        if (tanksize > 0)
                            fuelTank.setTankGauge(String.valueOf(tanksize));
                        setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                            clearSubTotalInDelivery.clearSubTotal(String.valueOf(tanksize));
                            btnGoneVisible();
                        }
                    }

                    rbGallons.setTag(address.getFuelTypesArrayList().get(j));

                    // Gallons mode clears the input, sets reading value "gallon", makes the field
                    // editable with the preset suggestions, and for estimate-gallon invoices sends
                    // the now empty text as the subtotal.
                    rbGallons.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbGallons.getTag();

                            tvQuantity.setText(("0"));
                            etGallons.clearFocus();
                            etGallons.getText().clear();
                            rbGallons.setChecked(true);
                            rbFillUp.setChecked(false);
                            rbTankReading.setChecked(false);
                            rbAmount.setChecked(false);

                            rbGallons.setTextColor(context.getResources().getColor(R.color.white));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbAmount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            fuelTank.setReadingValue("gallon");
                            llGallons.setVisibility(View.GONE);
                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                llEstimateCost.setVisibility(View.GONE);
                                llGallons.setVisibility(View.GONE);
                            } else {
                                llEstimateCost.setVisibility(View.VISIBLE);
                            }

                            etGallons.setHint("0");
                            tvEstimatedCost.setText("$0");
                            etGallons.setFocusableInTouchMode(true);
                            etGallons.setSelection(etGallons.getText().length());
                            llAmountValue.setVisibility(View.GONE);
                            llGallonsView.setVisibility(View.VISIBLE);
                            tvValue.setText(context.getResources().getString(R.string.gallons));
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                tvValue.setText(context.getResources().getString(R.string.liters));
                            }
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            setAdapter(etGallons);
                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                            if (clearSubTotalInDelivery != null && sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                                clearSubTotalInDelivery.clearSubTotal(String.valueOf(etGallons.getText().toString()));
                                btnGoneVisible();
                            }
                        }
                    });
                    rbAmount.setTag(address.getFuelTypesArrayList().get(j));

                    // Amount mode clears the input and the cost, sets reading value "amount",
                    // hides the cost row and removes suggestions.
                    rbAmount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FuelTank fuelTank = (FuelTank) rbAmount.getTag();
                            etGallons.clearFocus();
                            tvQuantity.setText(("0"));
                            etGallons.getText().clear();
                            rbAmount.setChecked(true);
                            rbTankReading.setChecked(false);
                            rbGallons.setChecked(false);
                            rbFillUp.setChecked(false);

                            tvEstimatedCost.setText("$0");

                            rbAmount.setTextColor(context.getResources().getColor(R.color.white));
                            rbAmount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

                            fuelTank.setReadingValue("amount");

                            llGallons.setVisibility(View.VISIBLE);
                            llEstimateCost.setVisibility(View.GONE);
                            etGallons.setHint("0");
                            etGallons.setSelection(etGallons.getText().length());
                            llAmountValue.setVisibility(View.VISIBLE);
                            llGallonsView.setVisibility(View.GONE);
                            tvAmountValue.setText(context.getResources().getString(R.string.dollar_amount));
                            tvTextGallons.setText(context.getResources().getString(R.string.amount));
                            llTankReadings.setVisibility(View.GONE);
                            llNoGallons.setVisibility(View.VISIBLE);
                            llEstimateCost.setVisibility(View.GONE);
                            setAdapterWithEmptyList(etGallons);
                            setMinGallonText(tvMinValue, minValue, rbGallons, rbFillUp, vehicleSize);
                        }
                    });
                    // When an order is being edited, the checked mode is re-asserted and the other
                    // buttons are unchecked, with some restyled. The remove handler below is
                    // attached only when no order is being edited.
                    if (orderDelivery != null) {

                        if (rbFillUp.isChecked()) {
                            rbFillUp.setChecked(true);
                            rbGallons.setChecked(false);
                        } else if (rbGallons.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setChecked(true);

                        } else if (rbTankReading.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setChecked(false);
                            rbTankReading.setChecked(true);
                        } else if (rbAmount.isChecked()) {

                            rbFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbFillUp.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbFillUp.setChecked(false);
                            rbGallons.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbGallons.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbGallons.setChecked(false);
                            rbTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
                            rbTankReading.setBackground(context.getResources().getDrawable(R.drawable.radio_flat_regular));
                            rbTankReading.setChecked(false);
                            rbAmount.setChecked(true);
                        }
                    } else {
                        // New orders ask for the soft keyboard on the gallons field.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etGallons, InputMethodManager.SHOW_IMPLICIT);

                        final Integer value = j;
                        // The tank object replaces the index as the tag, and the handler reads it
                        // back as a FuelTank.
                        ivRemoveTankFuel.setTag(value);
                        ivRemoveTankFuel.setTag(address.getFuelTypesArrayList().get(j));

                        // Removing a tank takes its form out at the tank's index, drops the tank
                        // from the address and unchecks the box when none remain. The total is
                        // then read at the old index, which now holds the next form, the row is
                        // rebuilt if tanks remain, and DeliveryFrag recalculates when a value is
                        // shown.
                        ivRemoveTankFuel.setOnClickListener(view -> {
                            if (view.getTag() != null) {
                                FuelTank fuelTank1 = (FuelTank) ivRemoveTankFuel.getTag();
                                int pos = getIndexPos(fuelTank1, address);
                                cardViewHolder.llTankFuel.removeViewAt(pos);
                                address.getFuelTypesArrayList().remove(fuelTank1);
                                if (address.getFuelTypesArrayList().size() == 0)
                                    cardViewHolder.cbDeliveryAddress.setChecked(false);
                                float total = calculateTotal(address, fuelTank1.getReadingValue(), cardViewHolder.llTankFuel, pos);
                                fuelTank1.setTotal(total);
                                Log.i("Total-->>", "" + total);
                                setGrandTotal(address);
                                if (address.getFuelTypesArrayList().size() >= 1) {
                                    isHide = true;
                                    showFuelViewByExpand(cardViewHolder, selectedPosition, address);
                                }
                                if (fuelTank1.getReadingValue().equalsIgnoreCase("amount")) {
                                    if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                            address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvQuantity.getText().toString()) &&
                                            !tvQuantity.getText().toString().equalsIgnoreCase("0.0")) {
                                        CalculateTotal calculateTotal = getCalculationTotal(address);
                                        DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                                    }
                                } else {
                                    if (DeliveryFrag.getInstance() != null && address.getFuelTypesArrayList() != null &&
                                            address.getFuelTypesArrayList().size() > 0 && Utils.getValidText(tvEstimatedCost.getText().toString()) &&
                                            !tvEstimatedCost.getText().toString().equalsIgnoreCase("0.0")) {
                                        CalculateTotal calculateTotal = getCalculationTotal(address);
                                        DeliveryFrag.getInstance().sendCalculationData(calculateTotal, addressList.get(0).getFuelTypesArrayList());
                                    }
                                }
                            }
                        });


                    }
                    // EZ_LINK shows the quantity input in every mode except tank reading.
                    if (Utility.EZ_LINK) {

                        if (!rbTankReading.isChecked()) {
                            llEtNo.setVisibility(View.VISIBLE);
                            llNoGallons.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // The next call for this row collapses it.
            isHide = false;
        }
        else {
            // In the collapse branch the row stays selected.
            cardViewHolder.ivExpand.setImageDrawable(context.getResources().getDrawable(R.drawable.dwable_down));
            address.setSelected(true);
            // Collapsing records the total of each tank from its view before the views are
            // removed.
            for (int t = 0; t < address.getFuelTypesArrayList().size(); t++) {
                FuelTank fuelTank = address.getFuelTypesArrayList().get(t);
                float total = calculateTotal(address, fuelTank.getReadingValue(), cardViewHolder.llTankFuel, t);
                fuelTank.setTotal(total);
                Log.i("Total-->>", "" + total);
            }
            setGrandTotal(address);
            // Forms are removed only after their totals are read; in the other order
            // calculateTotal would find no child and record 0.
            cardViewHolder.llTankFuel.removeAllViews();
            isHide = true;
            cardViewHolder.tvSelectFuel.setVisibility(View.GONE);
        }


    }

    /**
     * Shared handler for an out-of-fuel style group used by the listener classes. Picking reading
     * sets the tank's flag, shows the message when non-empty and styles reading as selected; any
     * other pick clears the flag, hides the message and styles fillUp as selected. The group's tag
     * must hold the FuelTank.
     */
    private void onRadioGroupChecked(RadioGroup group, RadioButton reading, TextView outOfFuel, RadioButton fillUp, RadioGroup tankReadingReading, int checkedId) {
        FuelTank fuelTankChecked = (FuelTank) group.getTag();
        if (((RadioButton) tankReadingReading.findViewById(checkedId)) == reading) {
            getoutOfFuelFee(outOfFuelFee, fuelTankChecked, true);
            String out_of_fuel_message = getOutOfFuelMsg(outOfFuelMsg, fuelTankChecked, true);
            outFuelMsg = out_of_fuel_message;
            if (outFuelMsg != null && !TextUtils.isEmpty(outFuelMsg)) {
                outOfFuel.setVisibility(View.VISIBLE);
                outOfFuel.setText(outFuelMsg);
            } else {
                outOfFuel.setVisibility(View.GONE);
            }
            reading.setTextColor(context.getResources().getColor(R.color.white));
            reading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
            fillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
            fillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        } else {
            getoutOfFuelFee(outOfFuelFee, fuelTankChecked, false);
            outOfFuel.setVisibility(View.GONE);
            reading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
            reading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
            fillUp.setTextColor(context.getResources().getColor(R.color.white));
            fillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        }
    }

    /**
     * Switches a form to tank reading for the listener classes. It resets quantity and subtotal,
     * checks and disables the reading button, sets "tank_reading" on the tank in that button's
     * tag, and defaults the spinner to "70%" when present.
     */
    private void onTankReadingSelected(AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons,
                                       RadioButton tankReadingReading, RadioButton fill, RadioButton gallon, RadioButton amount,
                                       TextView tvQuntity, Spinner spinnerTankReading, LinearLayout estimateReadingLL,
                                       TextView tvAverage, TextView tvEach, FuelTypes fuelType, LinearLayout ll_gallons, LinearLayout ll_readings,
                                       LinearLayout ll_dollar_amount, LinearLayout ll_quantity, TextView tvMinVal,
                                       VehicleSize vehicle_size, View itemView) {
        btnGoneVisible();
        quantity.getText().clear();
        tvSubtotal.setText("$0.0");
        gallons.setText("0.0");
        tankReadingReading.setChecked(true);
        fill.setChecked(false);
        gallon.setChecked(false);
        amount.setChecked(false);
        tankReadingReading.setEnabled(false);
        String readingValue = "tank_reading";
        FuelTank fuelTankChecked1 = (FuelTank) tankReadingReading.getTag();
        fuelTankChecked1.setReadingValue(readingValue);


        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tankReadingReading.setTextColor(context.getResources().getColor(R.color.white));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tvQuntity.setText(context.getResources().getString(R.string.reading));
        spinnerTankReading.setSelection(0);
        for (int i = 0; i < tankGaugeReadings.size(); i++) {
            if (tankGaugeReadings.get(i).equalsIgnoreCase("70%")) {
                spinnerTankReading.setSelection(i);
            }
        }
        // The fixed-package build hides the reading row and takes the digits of tvAverage as both
        // quantity and gauge, so "500 gal" gives "500". Other builds compute the quantity with
        // setQuantityCost.
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(context.getString(R.string.compass_package))) {
            estimateReadingLL.setVisibility(View.GONE);
            String subtotalQty = tvAverage.getText().toString();
            subtotalQty = subtotalQty.replaceAll("\\D+", "");
            String loggedQty = TextUtils.isEmpty(subtotalQty) ? "0" : subtotalQty;
            Log.e("checkVal", "=rgReading 2=>" + (loggedQty.contains("$") ? loggedQty.replace("$", "") : loggedQty));
            fuelTankChecked1.setQuantity("" + subtotalQty);

            fuelTankChecked1.setTankGauge("" + subtotalQty);
        } else {
            estimateReadingLL.setVisibility(View.VISIBLE);
            Log.e("checkVal", "=setQuantityCost called 3=>");
            setQuantityCost(fuelTankChecked1,
                    spinnerTankReading.getSelectedItem().toString(),
                    tvEach.getText().toString(),
                    fuelType.getItemCode(),
                    tvAverage.getText().toString(),
                    gallons);
        }

        ll_gallons.setVisibility(View.GONE);
        ll_readings.setVisibility(View.VISIBLE);
        ll_dollar_amount.setVisibility(View.GONE);
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_quantity.setVisibility(View.GONE);
            ll_readings.setVisibility(View.VISIBLE);
        } else{
            ll_quantity.setVisibility(View.VISIBLE);
        }
         setMinGallonText(tvMinVal, minValue, gallon, amount, vehicle_size);
        // With a subtotal listener the quantity is recomputed: estimate-gallon invoices show and
        // send it, others send 0.00.
        if (clearSubTotalInDelivery != null) {


            String cost = setQuantityCost(fuelTankChecked1, spinnerTankReading.getSelectedItem().toString(), tvEach.getText().toString(), fuelType.getItemCode(), tvAverage.getText().toString(), gallons);
            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                clearSubTotalInDelivery.clearSubTotal(Utils.getValidText(cost) ? cost : "0.00");
                tvSubtotal.setText("$" + cost);
            } else {
                clearSubTotalInDelivery.clearSubTotal("0.00");
                tvSubtotal.setText("$0.0");
            }
            btnGoneVisible();
        }
    }

    /**
     * Switches a form to fill-up for the listener classes. It clears the quantity, sets "fill_up"
     * on the tank in fill's tag, writes the whole-number fill quantity into the read-only field,
     * and shows the usable capacity.
     */
    private void onFillUpSelected(AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons
            , RadioButton fill
            , RadioButton tankReadingReading
            , RadioButton gallon, RadioButton amount, LinearLayout ll_gallons
            , LinearLayout ll_liters, LinearLayout ll_readings, LinearLayout ll_fill_up
            , TextView gallonLiterTv, TextView tvAverage, FuelTypes fuelType,
                                     LinearLayout ll_quantity, LinearLayout ll_by_amount, LinearLayout ll_tank_capacity
            , TextView tvMinVal, VehicleSize vehicle_size, TextView tvFullTankSize, View itemView) {
        btnGoneVisible();
        quantity.getText().clear();
        tvSubtotal.setText("");
        gallons.setText("$0.0");
        String fillUpValue = "fill_up";
        fill.setChecked(true);
        tankReadingReading.setChecked(false);
        gallon.setChecked(false);
        amount.setChecked(false);
        amount.setEnabled(true);
        FuelTank fuelTank1 = (FuelTank) fill.getTag();
        fuelTank1.setReadingValue(fillUpValue);
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_gallons.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            ll_gallons.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }

        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.VISIBLE);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }
        // The digits of tvAverage give the size, and getEachQuantity with the size as both
        // arguments returns the fill quantity; 500 gives "400.0" for propane, shown as "400".
        String subtotalQty = tvAverage.getText().toString();
        subtotalQty = subtotalQty.replaceAll("\\D+", "");
        float val = Float.parseFloat(Utils.getValidText(subtotalQty) ? subtotalQty : "0.0");
        String gallonQuantity = "";

        if (fuelType != null && fuelTank1 != null) {
            gallonQuantity = getEachQuantity(fuelTank1.getFuelTypeName(), fuelType.getItemCode(), val, val, fuelTank1.getReadingValue());
        }
        quantity.setText(gallonQuantity.split("\\.")[0]);
        ll_quantity.setVisibility(View.VISIBLE);
        quantity.setFocusable(false);
        fill.setTextColor(context.getResources().getColor(R.color.white));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        tankReadingReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            ll_gallons.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            ll_gallons.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }
        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.VISIBLE);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }


        ll_by_amount.setVisibility(View.GONE);
        ll_tank_capacity.setVisibility(View.VISIBLE);
        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);
        // Usable capacity: digits and dots of the size text minus the reduction, then the propane
        // rule. It becomes the gauge when positive, and the subtotal on estimate-gallon invoices.
        float f = 0;
        if (TextUtils.isEmpty(fuelTank1.getTankSize()) || TextUtils.isEmpty(fuelTank1.getTankSize())) {
            f = 0;
        } else {
            String strSize = !TextUtils.isEmpty(fuelTank1.getTankSize().replaceAll("[^\\d.]", "")) ? fuelTank1.getTankSize().replaceAll("[^\\d.]", "") : "0";
            f = Float.parseFloat(strSize);
        }
        if (Utils.getValidText(gallonTankSizeReduction)) {
            f = f - Float.parseFloat(gallonTankSizeReduction);
        }
        // Propane tanks are filled to 80% of their capacity
        if (fuelTank1.getFuelTypeName().toLowerCase().contains("propane") || fuelType.getItemCode().toLowerCase().contains("propane")) {
            f = Float.parseFloat(String.valueOf(f * 80 / 100));
        }
        tvFullTankSize.setText("" + f);
        if (f > 0) {
            fuelTank1.setTankGauge(String.valueOf(f));
        }
        if (clearSubTotalInDelivery != null) {
            if (sPerfs.getString("invoice_title_", "").equalsIgnoreCase("EstimateGallon")) {
                clearSubTotalInDelivery.clearSubTotal(String.valueOf(f));
            } else {
                clearSubTotalInDelivery.clearSubTotal("0.00");
            }
            btnGoneVisible();
        }
    }

    /**
     * Switches a form to gallons or liters for the listener classes. It sets the reading value
     * from the unit preference, zeroes subtotal and quantity, shows the input with preset
     * suggestions, focuses it with the keyboard, and sends a 0 subtotal.
     */
    private void onGallonSelected(AppCompatAutoCompleteTextView quantity, RadioButton gallon, RadioButton tankReadingReading
            , RadioButton fill, RadioButton amount, TextView tvSubtotal, TextView gallons
            , LinearLayout ll_gallons, LinearLayout ll_readings, LinearLayout ll_fill_up
            , LinearLayout ll_dollar_amount, LinearLayout ll_tank_capacity, LinearLayout
                                        ll_quantity, LinearLayout estimateReadingLL, LinearLayout ll_liters, TextView tvMinVal
            , VehicleSize vehicle_size, TextView gallonLiterTv, View itemView) {
        btnGoneVisible();
        quantity.getText().clear();
        gallon.setChecked(true);
        tankReadingReading.setChecked(false);
        fill.setChecked(false);
        amount.setChecked(false);
        amount.setEnabled(true);
        String readingValue;
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            readingValue = "liter";
        } else {
            readingValue = "gallon";
        }
        FuelTank fuelTankChecked = (FuelTank) gallon.getTag();
        fuelTankChecked.setReadingValue(readingValue);
        tvSubtotal.setText("$0.0");
        gallons.setText("0");
        ll_gallons.setVisibility(View.VISIBLE);
        ll_readings.setVisibility(View.GONE);
        ll_fill_up.setVisibility(View.GONE);
        ll_dollar_amount.setVisibility(View.VISIBLE);
        quantity.setCursorVisible(true);
        quantity.setSelection(quantity.getText().length());
        ll_tank_capacity.setVisibility(View.GONE);
        ll_quantity.setVisibility(View.VISIBLE);
        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));
        gallon.setTextColor(context.getResources().getColor(R.color.white));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
        amount.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        tankReadingReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tankReadingReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        if(invoice_title.equalsIgnoreCase("EstimateGallon")){
            estimateReadingLL.setVisibility(View.GONE);
            ll_liters.setVisibility(View.GONE);
        } else{
            estimateReadingLL.setVisibility(View.VISIBLE);
            ll_liters.setVisibility(View.GONE);
        }


        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);
        gallonLiterTv.setText(context.getResources().getString(R.string.gallons));
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            gallonLiterTv.setText(context.getResources().getString(R.string.liters));
        }
        setAdapter(quantity);
        quantity.setCursorVisible(true);
        // Focus and keyboard are requested only when the field is not already focused.
        if (!quantity.hasFocus()) {
            quantity.requestFocus();
            quantity.setFocusableInTouchMode(true);
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(quantity, InputMethodManager.SHOW_IMPLICIT);
        }
        if (clearSubTotalInDelivery != null) {
            clearSubTotalInDelivery.clearSubTotal("0");
            btnGoneVisible();
        }
    }

    /**
     * Switches a form to dollar amount for the listener classes. It clears the input, shows the
     * dollar row without suggestions, focuses the field and sends a 0 subtotal.
     */
    private void onAmountSelected(AppCompatAutoCompleteTextView tvEach, RadioButton tvGallon, RadioButton amount, RadioButton gallon
            , RadioButton fill, TextView tvSubtotal, TextView gallons, TextView higoh
            , LinearLayout ll_readings, LinearLayout ll_fill_up, LinearLayout ll_dollar_amount
            , LinearLayout ll_gallons, TextView gallonLiterTv, LinearLayout
                                     ll_tank_capacity, LinearLayout ll_quantity, TextView tvMinVal, VehicleSize vehicle_size
            , LinearLayout estimateReadingLL, LinearLayout ll_liters, View itemView) {
        btnGoneVisible();
        tvEach.getText().clear();

        tvGallon.setChecked(false);
        tvGallon.setEnabled(true);
        amount.setChecked(true);
        gallon.setChecked(false);
        fill.setChecked(false);
        tvSubtotal.setText("$0.0");
        gallons.setText("0.0");
        higoh.setText("");

        ll_readings.setVisibility(View.VISIBLE);
        ll_fill_up.setVisibility(View.GONE);
        Log.e("checkVal", "=rgReadings1 set to 0=>");
        tvGallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        tvGallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        gallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        gallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        fill.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        fill.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        amount.setTextColor(context.getResources().getColor(R.color.white));
        amount.setBackground(context.getDrawable(R.drawable.radio_flat_selected));


        // amount's tag must hold the FuelTank, because the mode is written to it here.
        FuelTank fuelTankChecked = (FuelTank) amount.getTag();
        fuelTankChecked.setReadingValue("amount");


        ll_dollar_amount.setVisibility(View.VISIBLE);
        ll_gallons.setVisibility(View.GONE);
        tvEach.setSelection(tvEach.getText().length());
        gallonLiterTv.setText(context.getResources().getString(R.string.dollar_amount));
        ll_tank_capacity.setVisibility(View.GONE);
        ll_quantity.setVisibility(View.VISIBLE);
        setAdapterWithEmptyList(tvEach);
        setMinGallonText(tvMinVal, minValue, gallon, fill, vehicle_size);

        tvEach.setCursorVisible(true);
        if (!tvEach.hasFocus()) {
            tvEach.requestFocus();
            tvEach.setFocusableInTouchMode(true);
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tvEach, InputMethodManager.SHOW_IMPLICIT);
        }

        estimateReadingLL.setVisibility(View.VISIBLE);
        ll_liters.setVisibility(View.GONE);
        if (clearSubTotalInDelivery != null) {
            clearSubTotalInDelivery.clearSubTotal("0");
            btnGoneVisible();
        }
    }

    // Entry points for the AddressAdapter*Listener classes, which hold the adapter and a row's views.
    static void onRadioGroupChecked(AddressAdapter adapter, RadioGroup group, RadioButton reading, TextView outOfFuel, RadioButton fillUp, RadioGroup tankReadingReading, int checkedId) {
        adapter.onRadioGroupChecked(group, reading, outOfFuel, fillUp, tankReadingReading, checkedId);
    }

    static void onFuelTypeClick(AddressAdapter adapter, AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons, RadioButton tankReadingReading, RadioButton fill, RadioButton gallon, RadioButton amount, TextView tvQuntity, Spinner spinnerTankReading, LinearLayout estimateReadingLL, TextView tvAverage, TextView tvEach, FuelTypes fuelType, LinearLayout ll_gallons, LinearLayout ll_readings, LinearLayout ll_dollar_amount, LinearLayout ll_quantity, TextView tvMinVal, VehicleSize vehicle_size, View itemView) {
        adapter.onTankReadingSelected(quantity, tvSubtotal, gallons, tankReadingReading, fill, gallon, amount, tvQuntity, spinnerTankReading, estimateReadingLL, tvAverage, tvEach, fuelType, ll_gallons, ll_readings, ll_dollar_amount, ll_quantity, tvMinVal, vehicle_size, itemView);
    }

    static void onFuelTypeSizeClick(AddressAdapter adapter, AppCompatAutoCompleteTextView quantity, TextView tvSubtotal, TextView gallons, RadioButton fill, RadioButton tankReadingReading, RadioButton gallon, RadioButton amount, LinearLayout ll_gallons, LinearLayout ll_liters, LinearLayout ll_readings, LinearLayout ll_fill_up, TextView gallonLiterTv, TextView tvAverage, FuelTypes fuelType, LinearLayout ll_quantity, LinearLayout ll_by_amount, LinearLayout ll_tank_capacity, TextView tvMinVal, VehicleSize vehicle_size, TextView tvFullTankSize, View itemView) {
        adapter.onFillUpSelected(quantity, tvSubtotal, gallons, fill, tankReadingReading, gallon, amount, ll_gallons, ll_liters, ll_readings, ll_fill_up, gallonLiterTv, tvAverage, fuelType, ll_quantity, ll_by_amount, ll_tank_capacity, tvMinVal, vehicle_size, tvFullTankSize, itemView);
    }

    static void onSizeClick(AddressAdapter adapter, AppCompatAutoCompleteTextView quantity, RadioButton gallon, RadioButton tankReadingReading, RadioButton fill, RadioButton amount, TextView tvSubtotal, TextView gallons, LinearLayout ll_gallons, LinearLayout ll_readings, LinearLayout ll_fill_up, LinearLayout ll_dollar_amount, LinearLayout ll_tank_capacity, LinearLayout ll_quantity, LinearLayout estimateReadingLL, LinearLayout ll_liters, TextView tvMinVal, VehicleSize vehicle_size, TextView gallonLiterTv, View itemView) {
        adapter.onGallonSelected(quantity, gallon, tankReadingReading, fill, amount, tvSubtotal, gallons, ll_gallons, ll_readings, ll_fill_up, ll_dollar_amount, ll_tank_capacity, ll_quantity, estimateReadingLL, ll_liters, tvMinVal, vehicle_size, gallonLiterTv, itemView);
    }

    static void onSizeLayoutClick(AddressAdapter adapter, AppCompatAutoCompleteTextView tvEach, RadioButton tvGallon, RadioButton amount, RadioButton gallon, RadioButton fill, TextView tvSubtotal, TextView gallons, TextView higoh, LinearLayout ll_readings, LinearLayout ll_fill_up, LinearLayout ll_dollar_amount, LinearLayout ll_gallons, TextView gallonLiterTv, LinearLayout ll_tank_capacity, LinearLayout ll_quantity, TextView tvMinVal, VehicleSize vehicle_size, LinearLayout estimateReadingLL, LinearLayout ll_liters, View itemView) {
        adapter.onAmountSelected(tvEach, tvGallon, amount, gallon, fill, tvSubtotal, gallons, higoh, ll_readings, ll_fill_up, ll_dollar_amount, ll_gallons, gallonLiterTv, ll_tank_capacity, ll_quantity, tvMinVal, vehicle_size, estimateReadingLL, ll_liters, itemView);
    }

    /**
     * Builds the name list: the prompt at index 0, then each fuel type's name in load order, so a
     * name's index is one more than its FfuelTypes index.
     */
    private void addValueInFuelType() {
        fuelTypes.add(0, "Select Fuel Type");
        for (int i = 0; i < FfuelTypes.size(); i++) {
            fuelTypes.add(FfuelTypes.get(i).getName());

        }
    }

    /**
     * Sums the stored totals of the address's tanks into the address; 265.0 and 120.5 give 385.5.
     * It reads no views, so the tank totals must be set first.
     */
    private void setGrandTotal(Address address) {
        float total = 0.0f;
        for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
            total = total + address.getFuelTypesArrayList().get(i).getTotal();
            Log.i("Grand total==>", total + "");
        }
        address.setTotal(total);
    }

    /**
     * Turns a gauge reading into a quantity. Non-digits are removed from the reading and the tank
     * size, and getEachQuantity gets tankType as the fuel name, minVal as the item code, and the
     * tank's reading value, or "tank_reading" when the tank is null. "30%" on "500" for a
     * non-propane fuel gives (100 - 30) × 500 / 100 = "350.0". An empty reading or tank type
     * returns "".
     */
    public String setQuantityCost(FuelTank curFuelTankObj, String cost, String tankType, String minVal, String maxVal, TextView etCost) {
        String total = "";
        if (!TextUtils.isEmpty(cost) && cost != null && !TextUtils.isEmpty(tankType) && tankType != null) {
            cost = cost.replaceAll("\\D+", "");
            maxVal = maxVal.replaceAll("\\D+", "");
            total = getEachQuantity(tankType, minVal, !TextUtils.isEmpty(cost) ? Float.parseFloat(cost) : 0.0f, !TextUtils.isEmpty(maxVal) ? Float.parseFloat(maxVal) : 0.0f, (curFuelTankObj != null) ? curFuelTankObj.getReadingValue() : "tank_reading");
            Log.e("checkVal", "=setQuantityCost =>" + total);
        }
        return total;
    }


    /**
     * Packs the address's tanks for the calculation request as parallel lists: reading type
     * ("fill_up" is sent as "fill up"), remaining fuel (the gauge), tank id and fuel type id, one
     * entry per non-null tank in tank order. Tank ids must be numeric text for Integer.valueOf.
     */
    private CalculateTotal getCalculationTotal(Address address) {

        Customer customer = new CustomerDao(context).getCustomer();
        ArrayList<String> gallonReadingType = new ArrayList<>();
        ArrayList<String> remainingFuel = new ArrayList<>();
        ArrayList<Integer> fuelTankId = new ArrayList<>();
        ArrayList<Integer> fuelTypeId = new ArrayList<>();


        if (address != null && address.getFuelTypesArrayList().size() > 0) {
            if (Utility.EZ_LINK && address.getFuelTypesArrayList().get(0).getTankSize().equalsIgnoreCase("unknown")) {
                FuelTank curTank = address.getFuelTypesArrayList().get(0);// only the first tank is used for EZ link

                if (curTank != null) {
                    if (curTank.getReadingValue().equalsIgnoreCase("fill_up"))
                        gallonReadingType.add("fill up");
                    else
                        gallonReadingType.add(curTank.getReadingValue());
                    remainingFuel.add(curTank.getTankGauge());
                    fuelTankId.add(Integer.valueOf(curTank.getId()));
                    fuelTypeId.add(curTank.getFuelTypeId());
                }
            } else {


                for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
                    FuelTank curTank = address.getFuelTypesArrayList().get(i);
                    if (curTank != null) {
                        if (curTank.getReadingValue().equalsIgnoreCase("fill_up"))
                            gallonReadingType.add("fill up");
                        else
                            gallonReadingType.add(curTank.getReadingValue());

                        remainingFuel.add(curTank.getTankGauge());

                        fuelTankId.add(Integer.valueOf(curTank.getId()));
                        fuelTypeId.add(curTank.getFuelTypeId());
                    }
                }
            }
        }

        CalculateTotal calculateTotal = new CalculateTotal();
        // A missing stored customer is sent as id 0.
        calculateTotal.setCustomerId(customer != null ? customer.getId() : 0);
        calculateTotal.setCompanyId(Constants.COMPANY_ID);
        calculateTotal.setDeliveryAddressId(address.getId());
        calculateTotal.setDivisionId(division.getId());
        calculateTotal.setReferenceType("FuelTank");
        calculateTotal.setGallonReadingType(gallonReadingType);
        calculateTotal.setRemainingFuel(remainingFuel);

        calculateTotal.setFuelTankId(fuelTankId);
        calculateTotal.setFuelTypeId(fuelTypeId);
        calculateTotal.setZipCodes(address.getZip());
        return calculateTotal;
    }

    /**
     * Cost from a tank-size price list. It scans the division's prices for this fuel, takes the
     * first entry whose comma-separated sizes contain tankVol exactly (ignoring case), and
     * multiplies the volume by that entry's adjusted price. Sizes "250,500", price 2.00, tankVol
     * "500" and volume "100" give 200 before differentials. With no match or no list the fuel
     * price is used, and an empty volume counts as 0.
     */
    private float getTankFuelPriceValue(FuelTypes fuelTypes, String tankVol, String VolNVal, String fuelPrice) {
        float total = 0;
        String price = "";
        ArrayList<TankFuelPrice> tankFuelPrices = new TankFuelPriceDao(context).getTankFuelPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0, division.getId());
        if (tankFuelPrices != null && tankFuelPrices.size() > 0) {
            boolean flag = false;
            for (TankFuelPrice tankFuelPrice : tankFuelPrices) {

                String[] tankSizes = tankFuelPrice.getTankSize().split(",");
                for (String tankSize : tankSizes) {
                    if (tankSize.equalsIgnoreCase(tankVol)) {
                        flag = true;
                        Log.i("tank_price##>", tankFuelPrice.getPrice());
                        price = calculateDifferentialPrice(tankFuelPrice.getPrice(), fuelTypes.getId());
                        total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(price));
                        break;
                    }
                }

                if (flag) {
                    break;

                }

            }
            if (flag) {
                return total;


            } else {


                String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(porices));
            }


        } else {

            String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
            total = (Float.parseFloat((TextUtils.isEmpty(VolNVal) ? "0.0" : VolNVal)) * Float.parseFloat(porices));
        }
        return total;

    }
    /**
     * Inverse of getTankFuelPriceValue: divides a dollar amount by the adjusted price to estimate
     * gallons, so $200 at $2.50 gives 80. Every entry is scanned, so when several list the size,
     * the last one's price is used. The amount must parse as a float.
     */
    private float getTankFuelPriceValueForAmount(FuelTypes fuelTypes, String tankVol, String VolNVal, String fuelPrice) {
        float total = 0;
        String price = "";
        ArrayList<TankFuelPrice> tankFuelPrices = new TankFuelPriceDao(context).getTankFuelPriceByFuelId(fuelTypes != null ? fuelTypes.getId() : 0, division.getId());
        if (tankFuelPrices != null && tankFuelPrices.size() > 0) {
            boolean flag = false;
            for (TankFuelPrice tankFuelPrice : tankFuelPrices) {

                String[] tankSizes = tankFuelPrice.getTankSize().split(",");
                for (String tankSize : tankSizes) {
                    if (tankSize.equalsIgnoreCase(tankVol)) {
                        flag = true;
                        price = calculateDifferentialPrice(tankFuelPrice.getPrice(), fuelTypes.getId());


                        total = (Float.parseFloat((VolNVal))/Float.parseFloat(price));
                        break;
                    }
                }


            }
            if (flag) {
                return total;


            } else {


                String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
                total = (Float.parseFloat((VolNVal))/Float.parseFloat(porices));
            }


        } else {

            String porices = calculateDifferentialPrice(fuelPrice, fuelTypes.getId());
            total = (Float.parseFloat((VolNVal))/Float.parseFloat(porices));
        }
        return total;

    }

    /**
     * Resets all four mode buttons to the regular style and unchecks them, then selects the mode
     * named first in radioBtnOptionsList. "Amount,Fill Up" preselects amount; an empty list or an
     * unknown first name leaves no mode selected.
     */
    private void getOrderOption(RadioButton byFillUp, RadioButton byGallon, RadioButton byTankReading, RadioButton byAmont) {
        byFillUp.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byGallon.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byGallon.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byTankReading.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byAmont.setTextColor(context.getResources().getColor(R.color.app_theme_main));
        byAmont.setBackground(context.getDrawable(R.drawable.radio_flat_regular));

        byGallon.setChecked(false);
        byFillUp.setChecked(false);
        byTankReading.setChecked(false);
        byAmont.setChecked(false);
        if (radioBtnOptionsList!=null &&radioBtnOptionsList.size()>0){
            if (radioBtnOptionsList.get(0).equalsIgnoreCase("Fill Up")) {
                byFillUp.setTextColor(context.getResources().getColor(R.color.white));
                byFillUp.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byFillUp.setChecked(true);

            } else if (radioBtnOptionsList.get(0).equalsIgnoreCase("No. of Gallons")) {
                byGallon.setTextColor(context.getResources().getColor(R.color.white));
                byGallon.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byGallon.setChecked(true);

            } else if (radioBtnOptionsList.get(0).equalsIgnoreCase("Tank Reading")) {
                byTankReading.setTextColor(context.getResources().getColor(R.color.white));
                byTankReading.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byTankReading.setChecked(true);

            }

            else if (radioBtnOptionsList.get(0).equalsIgnoreCase("Amount")) {
                byAmont.setTextColor(context.getResources().getColor(R.color.white));
                byAmont.setBackground(context.getDrawable(R.drawable.radio_flat_selected));
                byAmont.setChecked(true);

            }
        }


    }

    /**
     * Shows "(Min value is N)" when minGallon is positive and either option is checked, or when
     * the tank is a vehicle size, and hides the label otherwise. min_gallons "50" with min_gallon
     * "" shows 50, while min_gallon "75" shows 75.
     */
    private void setMinGallonText(TextView tvMinGallon, int minGallon, RadioButton firstOption, RadioButton secondOption, VehicleSize vehicleSize) {
        // the division's minimum is used when it is set and not zero
        boolean hasDivisionMin = minGallonDiv != null && !minGallonDiv.equalsIgnoreCase("") && !minGallonDiv.equalsIgnoreCase("0");
        if (minGallon > 0 && (firstOption.isChecked() || secondOption.isChecked())) {
            tvMinGallon.setVisibility(View.VISIBLE);
            if (hasDivisionMin) {
                tvMinGallon.setText("(Min value is " + minGallonDiv + ")");
            } else {
                tvMinGallon.setText("(Min value is " + minGallon + ")");
            }
        } else if (minGallon > 0 && vehicleSize != null) {
            tvMinGallon.setVisibility(View.VISIBLE);
            if (hasDivisionMin) {
                tvMinGallon.setText("(Min value is " + minGallonDiv + ")");
            } else {
                tvMinGallon.setText("(Min value is " + minGallon + ")");
            }
        } else {
            tvMinGallon.setVisibility(View.GONE);
        }
    }

    /**
     * Out-of-fuel counterpart of getAdditiveFee: returns the fee for the tank's fuel type and sets
     * the tank's out-of-fuel flag to isOutOfFuel on a match, false otherwise. A null or empty
     * object returns 0 and leaves the flag alone.
     */
    private float getoutOfFuelFee(JSONObject outOfFuelObj, FuelTank fuelTank, boolean isOutOfFuel) {
        float fee = 0.0f;
        if (outOfFuelObj != null && outOfFuelObj.length() > 0) {
            Iterator<String> keys = outOfFuelObj.keys();
            for (int i = 0; i < outOfFuelObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = outOfFuelObj.getString(key);
                    fuelTank.setOutOfFuel(false);
                    // keys are fuel type ids
                    if (Integer.parseInt(key) == fuelTank.getFuelTypeId()) {
                        fuelTank.setOutOfFuel(isOutOfFuel);
                        fee = Float.parseFloat(value);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("feeAdditive", "" + fee);
        return fee;
    }

    /**
     * Looks up the message with the same key rule and the same flag side effect as
     * getoutOfFuelFee, returning the matching text or its default string when the object is empty
     * or no key matches.
     */
    private String getOutOfFuelMsg(JSONObject outOfFuelObj, FuelTank fuelTank, boolean isOutOfFuel) {
        String msg = "0.0f";
        if (outOfFuelObj != null && outOfFuelObj.length() > 0) {
            Iterator<String> keys = outOfFuelObj.keys();
            for (int i = 0; i < outOfFuelObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = outOfFuelObj.getString(key);
                    fuelTank.setOutOfFuel(false);
                    // keys are fuel type ids
                    if (Integer.parseInt(key) == fuelTank.getFuelTypeId()) {
                        fuelTank.setOutOfFuel(isOutOfFuel);
                        msg = value;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("outOfFuelMsg", "" + msg);
        return msg;
    }

    /**
     * Returns the index of the first matching tank in the address's list, or 0 when none matches.
     */
    private int getIndexPos(FuelTank fuelTank, Address address){
           int pos=0;
           for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
               if (fuelTank.getId() == address.getFuelTypesArrayList().get(i).getId() ){
                   pos=i;
                   break;
               }
           }
            return pos;
       }

    /**
     * Warns that the quantity exceeds the tank. The limit is rounded to a whole number, so 399.6
     * shows 400, and OK clears the input and the given text view. The gallon or liter wording
     * follows the unit preference.
     */
    private void showAlertDialog(EditText etGallons, Float maxValue, TextView tvEstimatedCost) {
        int maxOrder = Math.round(maxValue.floatValue());
        String gallonMsg = "Gallons can not exceed tank capacity. Maximum order for this tank is " + maxOrder;
        String literMsg = "Liters can not exceed tank capacity. Maximum order for this tank is " + maxOrder;
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            new AlertDialog.Builder(context).setMessage(literMsg).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                etGallons.getText().clear();
                tvEstimatedCost.setText("");
                dialog.dismiss();
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            new AlertDialog.Builder(context).setMessage(gallonMsg).setCancelable(false).setPositiveButton("OK", (dialog, which) -> {
                etGallons.getText().clear();
                tvEstimatedCost.setText("");
                dialog.dismiss();
            }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    // shown only while DeliveryFrag is the first fragment of HomeActivity
    private void showAlertDialogForLessValue(EditText etGallons, String minValue, String msgStart, String msgEnd) {
        if (HomeActivity.getInstance() != null
                && HomeActivity.getInstance().getSupportFragmentManager().getFragments().size() > 0
                && HomeActivity.getInstance().getSupportFragmentManager().getFragments().get(0) instanceof DeliveryFrag) {
            // The message joins msgStart, the minimum and msgEnd with spaces, for example
            // value_should's text, "50" and the unit preference.
            new AlertDialog.Builder(context).setMessage(msgStart + " " + minValue + " " + msgEnd).setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        etGallons.getText().clear();
                        dialog.dismiss();
                    }).setIcon(android.R.drawable.ic_dialog_alert).show();
        }
    }

    /**
     * Multiplies its two arguments as floats, reading empty text as 0.
     */
    private String setFuelEstimated(String price, String quantity) {
        return String.valueOf(Float.parseFloat(TextUtils.isEmpty(price) ? "0.0" : price)
                * Float.parseFloat(TextUtils.isEmpty(quantity) ? "0" : quantity));
    }

    /**
     * Attaches the six preset quantities as suggestions; threshold 1 shows them from the first
     * typed character.
     */
    private void setAdapter(AppCompatAutoCompleteTextView etGauge) {
        gauageList = new ArrayList<>();
        gauageList.add("100");
        gauageList.add("150");
        gauageList.add("200");
        gauageList.add("250");
        gauageList.add("300");
        gauageList.add("350");
        adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, gauageList);
        etGauge.setThreshold(1);
        etGauge.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Amount mode offers no suggestions: the current suggestion list is emptied and an adapter
     * over it is attached.
     */
    private void setAdapterWithEmptyList(AppCompatAutoCompleteTextView etGauge) {
        gauageList.clear();
        adapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_item, gauageList);
        etGauge.setThreshold(1);
        etGauge.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads one tank's total from its form, the child at pos. Amount orders use the typed dollar
     * figure, others the shown estimated cost, with $ removed, so "$265.00" gives 265.0. A missing
     * child or empty text gives 0, so the views must be filled before the call.
     */
    private float calculateTotal(Address address, String orderType, LinearLayout lvView, int pos) {
        float total = 0.0f;
        View child = lvView.getChildAt(pos);
        if (child != null) {
            TextView tvEstimatedCost = child.findViewById(R.id.tv_estimated_cost);
            AppCompatAutoCompleteTextView etGallons = child.findViewById(R.id.et_gallons);
            String value;
            if (orderType.equals("amount")) {
                value = replace$Sign(etGallons.getText().toString());
            } else {
                value = replace$Sign(Utils.checkEmptyValue(tvEstimatedCost.getText().toString()));
            }
            total = total + Float.parseFloat(!TextUtils.isEmpty(value) ? value : "0.0");
        }
        return total;
    }

    /**
     * Callback from HomeActivity.GallonSeleted; it changes nothing here.
     */
    @Override
    public void onSelectedGallons(String gallons, int position) {

    }



    /**
     * Holds one row's views. Only the views of the layout chosen by isCustProfile are looked up,
     * and the rest stay null; vvView is looked up in both modes.
     */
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

                // Delivery rows show tanks in llTankFuel and keep the cylinder list hidden.
                llTankFuel.setVisibility(View.VISIBLE);
                rvCylinderList.setVisibility(View.GONE);
            }
        }


    }

    private void setSelectedValue(Address address, boolean b) {
        address.setSelected(b);
    }


    /**
     * Quantity for one tank. Propane, by fuel name or item code, fills to 80% and other fuels to
     * 100%. Tank reading returns the room left: 30 on a 500-gallon propane tank gives (80 - 30) ×
     * 500 / 100 = 250.0, or 350.0 otherwise. Any other reading value returns the fill limit, 400.0
     * for propane and 500.0 otherwise. Both name strings must be non-null.
     */
    private String getEachQuantity(String fuelTypes, String selectedSize, float adjustedReading, float capacity, String tankReading) {
        boolean checkFuel = false;
        if (fuelTypes.toLowerCase().contains("propane") || selectedSize.toLowerCase().contains("propane")) {
            checkFuel = true;
        }
        // propane tanks are only filled up to 80% of their capacity
        if(tankReading.equalsIgnoreCase("tank_reading")) {
            if (fuelTypes != null && !TextUtils.isEmpty(fuelTypes) && checkFuel) {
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
     * Tiered price for the proportional mode. Below 75 units it is the adjusted minimum price
     * times quantity plus the maximum surcharge; from 75 to under 100 it adds the minimum
     * surcharge instead; exactly 100 adds none; above 250 the adjusted steady price covers
     * everything. 50 units at $2.00 with a $15 surcharge cost 115, and zero or negative quantity
     * returns 0.
     */
    private float calculateTotal(float propertyValue, PropotionalPrice propotionalPrice, int selectedSize) {
        Log.i("calculateTotal", propertyValue + "//" + propotionalPrice.getMinPrice() + "//" + selectedSize);
        float value = 0;
        if (propertyValue > 0 && propertyValue < 75) {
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
            // 150 units at $2.00 and $2.50 cost 200 + 125 = 325.
            value = (minPrice * 100 + maxPrice * (propertyValue - 100));
        } else if (propertyValue > 250) {
            float steadyPrice = Float.parseFloat(calculateDifferentialPrice(propotionalPrice.getSteadyPrice(),selectedSize));
            value = steadyPrice * propertyValue;
        }

        return value;
    }

    /**
     * Strips every "$" so the rest can be parsed; "$12.50" becomes "12.50". The text must be
     * non-null.
     */
    private String replace$Sign(String valuePrice){
        if(valuePrice.contains("$"))
        {
            valuePrice= valuePrice.replace("$","");

        }
        return valuePrice;

    }


    /**
     * Dialog for a custom reading picked through "Other". A blank entry does nothing and leaves
     * the dialog open. A non-blank one is inserted into the shared readings list, the whole list
     * is saved to preferences as TG_0, TG_1 and so on with its length under sizeTG, the spinner
     * adapter is refreshed and the spinner moves to the new entry.
     */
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
            if (!otherSize.equalsIgnoreCase("")) {
                int size;
                sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
                sEdit = sPerfs.edit();
                size = sPerfs.getInt("sizeTG", 0);
                Log.i("sizeTG", String.valueOf(size));
                // Insertion at size - 1 places the new reading just before the last existing
                // entry, which keeps that final entry in last place; when sizeTG is 0 the current
                // list length is used as the size.
                if (size == 0) {
                    size = tankGaugeReadings.size();
                }
                if (size != 0) {
                    tankGaugeReadings.add(size - 1, edtEnterApplianceName.getText().toString());
                }
                for (int i1 = 0; i1 < tankGaugeReadings.size(); i1++) {
                    sEdit.putString("TG_" + i1, tankGaugeReadings.get(i1));
                    sEdit.putInt("sizeTG", tankGaugeReadings.size());
                    sEdit.commit();
                    sEdit.commit();
                }
                size = sPerfs.getInt("sizeTG", 0);
                Log.i("sizeTG", String.valueOf(size));
                tankGaugeAdapter.notifyDataSetChanged();
                // After inserting at old size minus 1, the new entry sits at new size minus 2:
                // with 5 readings it goes to index 4 and the list grows to 6, so index 6 - 2 = 4
                // is selected.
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
     * Regroups an order's address entries to one Address per id. Tanks, or cylinders for other
     * reference types, are appended per id, each entry is pointed at that id's accumulated list,
     * and only the first entry per id is kept. Later entries append to the same list object, so
     * the kept entry ends with all of them: A(7: t1) and A(7: t2) give [A] holding [t1, t2]. item
     * must be non-null.
     */
    private void setAddressUniqueList(OrderDelivery item) {
        HashMap<Integer, ArrayList<FuelTank>> temp = new HashMap<>();
        HashMap<Integer, ArrayList<TankCylinder>> temp1 = new HashMap<>();
        ArrayList<Address> uniqueAddress = new ArrayList<>();
        if (item != null) {
            if (item.getAddressArrayList() != null && item.getAddressArrayList().size() > 0) {
                for (int i = 0; i < item.getAddressArrayList().size(); i++) {
                    Address address = item.getAddressArrayList().get(i);
                    // The order's reference type chooses the branch: "FuelTank" groups tanks, and
                    // any other type groups cylinders.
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
                        address.setFuelTypesArrayList(temp.get(address.getId()));
                        Address address1 = getAddressId(uniqueAddress, (address.getId()));
                        if (address1 == null) {
                            uniqueAddress.add(address);
                        }

                    } else {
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
        item.setAddressArrayList(uniqueAddress);
    }

    /**
     * Linear search by id; returns null when no entry matches.
     */
    private Address getAddressId(ArrayList<Address> addressArrayList, Integer id) {
        for (int i = 0; i < addressArrayList.size(); i++) {
            if (addressArrayList.get(i).getId() == id) {
                return addressArrayList.get(i);
            }
        }
        return null;
    }

    /**
     * Hides DeliveryFrag's get-delivery button and shows its calculate button, labelled SUBMIT
     * ORDER for estimate-gallon invoices and CALCULATE otherwise. It needs a live DeliveryFrag
     * instance.
     */
    private void btnGoneVisible() {
        String invoiceTitle = sPerfs.getString("invoice_title_", "");
        DeliveryFrag.getInstance().deliveryBinding.btnGetDelivery.setVisibility(View.GONE);
        DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setVisibility(View.VISIBLE);
        if (invoiceTitle.equalsIgnoreCase("EstimateGallon")) {
            DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setText("SUBMIT ORDER");
        } else {
            DeliveryFrag.getInstance().deliveryBinding.calculateTotal.setText("CALCULATE");
        }
    }
}
