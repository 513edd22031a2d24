package com.welnelor.dbadapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.CustomerProfileFrag;
import com.welnelor.Activity.DeliveryFrag;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.ClearSubTotalInDelivery;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements HomeActivity.GallonSeleted {

    private final Context context;
    private final boolean isCustProfile;

    private final ArrayList<FuelTypes> FfuelTypes;
    private final VehicleSizeDao vehicleSizeDao;
    private final DivisionSettingDao divisionSettingDao;
    private final ClearSubTotalInDelivery clearSubTotalInDelivery;
    LinearLayout llTankFuels;
    private boolean isCalculated;
    private ArrayList<String> gauageList;
    private final ArrayList<String> tankGaugeReadings = new ArrayList<>();
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    private final ArrayList<Address> addressList;
    private JSONObject outOfFuelFee;
    private String gallonTankSizeReduction = "";
    private String minGallonDiv = "";
    private SharedPreferences sPerfs;
    private SharedPreferences.Editor sEdit;
    private final String fuelPriceSelection;
    public String gallonLiter;
    private final String invoice_title;
    private JSONObject outOfFuelMsg;
    private Division division;

    public static boolean isFuelUpdateDialogShow;
    private final JSONObject priceZoneObj;
    private JSONObject fuelAdditiveFee;
    private int selectedPosition = 0;

    private final OrderDelivery orderDelivery;

    private ArrayAdapter<String> adapter,tankGaugeAdapter;

    private boolean isHide = true,isSelected=false;
    public static float feeAddictive;
    private String min_gallons;
    private String otherSize;
    private float total;

    private String outFuelMsg="";
    private ArrayList<String> radioBtnOptionsList = new ArrayList<>();
    float outOfFuel = 0.0f;
    int minValue = 0;
    boolean isDialogShowing = false;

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
        addValueInFuelType();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(context);
        sEdit = sPerfs.edit();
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
            // The division id from the order, when it holds valid text, takes precedence over the
            // first address's own id. It is written back to that address, so the lookup on the
            // next line and later readers of the list see the same division. Integer.parseInt
            // throws if that text is not a whole number.
            int divId = orderDelivery != null && Utils.getValidText(orderDelivery.getDivisionId()) ? Integer.parseInt(orderDelivery.getDivisionId()) : addressList.get(0).getDivisionId();
            addressList.get(0).setDivisionId(divId);
            division = divisionDao.getDivisionDetailsByDivisionId(addressList.get(0).getDivisionId());

            if (division!=null){
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS)!=null){
                    min_gallons = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS).getGetDropDownValue();
                }
                // A missing setting and an empty value both give 0.0. Any other text must parse as
                // a double or the constructor throws NumberFormatException.
                double feeAmount = divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount") != null ? Double.parseDouble(!divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue().isEmpty() ? divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue() : "0") : 0.00;
                Log.i("sameDatFeeAmount==>",feeAmount+"->"+invoice_title);
                radioBtnOptionsList= new ArrayList<>();
                if ((divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.RADIO_BUTTON_OPTIONS)!=null)) {
                    // Options are stored as one comma-separated string, for example "25,50,75"
                    // gives three entries. An empty value yields a single empty entry.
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
        // The receiver is registered against the passed context on every construction. It reads
        // llTankFuels, so it acts on whichever row was bound last.
        MyReceiver MyReceiver = new MyReceiver();
        // From API 33 on, registering a receiver for a non-system action requires an explicit
        // export flag. Without it, registration throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { //API 33 and above
            context.registerReceiver(MyReceiver, new IntentFilter("action"), Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(MyReceiver, new IntentFilter("action"));
        }
    }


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

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder cardViewHolder, int i) {
        // Only the most recently bound row's tank layout is kept. MyReceiver looks up children of
        // this layout by the broadcast position.
        llTankFuels = cardViewHolder.llTankFuel;
        Address address = addressList.get(i);
        if (isCustProfile) {
            cardViewHolder.tvAddress.setText(Utils.getAddress(address,context));
            if (!TextUtils.isEmpty(address.getAddressType()) && !address.getAddressType().equalsIgnoreCase("null")) {
                cardViewHolder.llAddressType.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.llAddressType.setVisibility(View.GONE);
            }
            cardViewHolder.tvAddressType.setText(" " + address.getAddressType());

            if (selectedPosition == i) {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            } else {
                cardViewHolder.llAddress.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            cardViewHolder.llAddress.setTag(addressList.get(i));
            cardViewHolder.llAddress.setOnClickListener(view -> {
                Address address1 = (Address) view.getTag();
                // The position is read when the click happens, not the captured i, because rows
                // can move after binding.
                selectedPosition = cardViewHolder.getBindingAdapterPosition();
                CustomerProfileFrag.getInstance().getAddressId(address1.getId(), cardViewHolder.getBindingAdapterPosition(), true);
                // A full refresh is needed so both the previously highlighted row and the new one
                // repaint their background.
                notifyDataSetChanged();
            });
        } else {
            cardViewHolder.cbDeliveryAddress.setText(Utils.getAddress(address, context));

            SharedPrefDelivery pref = new SharedPrefDelivery(context);
            if (address.isSelected()){
                isHide = address.isSelected();
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.white));
                showFuelViewByExpand(cardViewHolder, i, address);
            }else {
                cardViewHolder.vvView.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            }
            // The old listener is removed before setChecked below, so restoring the bound state
            // does not fire onCheckedChanged and change selection or delivery details.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(null);
            if (i == 0) {
                // When the saved dialog value is "yes", the first address keeps its stored
                // selection. Otherwise it is forced checked and its fuel fields are normalized.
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
                // Fuel fields are only normalized when the address list does not come from a
                // previous form, which keeps restored values intact.
                if (!pref.getIsPreviousFormForAddress()) {
                    for (int ii = 0; ii < address.getFuelTypesArrayList().size(); ii++) {
                        setByDaefultForUncheckFill(ii, address);
                    }
                }
                cardViewHolder.cbDeliveryAddress.setChecked(address.isSelected());

            }
            // The listener is attached only after the checked state is set.
            cardViewHolder.cbDeliveryAddress.setOnCheckedChangeListener(new clickAddress(cardViewHolder, i, address));

            cardViewHolder.ivExpand.setTag(i);
            cardViewHolder.ivExpand.setOnClickListener(view -> {
                // Expanding does nothing for an address with no fuel types.
                if (address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
                    int pos = cardViewHolder.getBindingAdapterPosition();
                    showFuelViewByExpand(cardViewHolder, pos, address);
                }
            });
        }
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                // A missing "position" extra reads as 0, so the first tank row is used.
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
     * A null tank gauge or quantity becomes "", and a total of zero or below becomes 0. Values
     * already present are kept as they are.
     */
    private void setByDaefultForUncheckFill(int i1, Address address) {
        address.getFuelTypesArrayList().get(i1).setTankGauge(address.getFuelTypesArrayList().get(i1).getTankGauge() != null ? address.getFuelTypesArrayList().get(i1).getTankGauge() : "");
        address.getFuelTypesArrayList().get(i1).setQuantity(address.getFuelTypesArrayList().get(i1).getQuantity() != null ? address.getFuelTypesArrayList().get(i1).getQuantity() : "");
        address.setTotal(address.getTotal() > 0 ? address.getTotal() : 0);
    }

    /**
     * The bind-time position i is captured and reused on every toggle.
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
            // A toggle on an address without fuel types changes neither the selection nor the
            // delivery details.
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
     * The result is the base price plus the customer differential plus the zone price for this
     * fuel. For example, "3.00" + "0.25" + 0.10 gives "3.35". If the sum is zero or below, the
     * unchanged base price string is returned.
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


        // With no stored customer the differential stays "", and the base price is returned
        // untouched.
        CustomerDao customerDao = new CustomerDao(context);
        Customer customer = customerDao.getCustomer();
        if (customer != null) {
            // The customer's differential is always copied onto the first address, whichever fuel
            // is priced.
            addressList.get(0).setPriceDifferential(customer.getPriceDifferential());
            // Null, the text "null" and an empty value all count as a differential of "0".
            differentialPrice = customer.getPriceDifferential() != null && !customer.getPriceDifferential().equalsIgnoreCase("null") && !TextUtils.isEmpty(customer.getPriceDifferential()) ? customer.getPriceDifferential() : "0";
        }

        if (!TextUtils.isEmpty(differentialPrice)) {
            Log.i("differentialPrice##>", differentialPrice);
            Log.i("zonePriceByFuel##>", zonePriceByFuel.toString());

            // Float.parseFloat throws NumberFormatException if price or the differential is not
            // numeric.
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
     * Keys are fuel type ids as strings, mapped to a price offset, for example {"3":"0.10"}. The
     * first key equal to fuelId wins. With no match, or a null or empty object, the result is 0.
     */
    private Float getZonePrice(JSONObject priceDiffObj, int fuelId) {
        float zonePriceByFuel = 0.0f;
        if (priceDiffObj != null && priceDiffObj.length() > 0) {
            Iterator<String> keys = priceDiffObj.keys();
            // The loop is bounded by length() so keys.next() is called once per key.
            for (int i = 0; i < priceDiffObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = priceDiffObj.getString(key);
                    // A non-integer key or non-numeric value is caught and that entry is skipped,
                    // so the other keys are still checked.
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
     * Keys are fuel type ids mapped to fee amounts. The returned fee is 0 when nothing matches.
     */
    private Float getAdditiveFee(JSONObject feeObj, FuelTank fuelTypes,Boolean status) {
       float fee = 0.0f;
        if (feeObj != null && feeObj.length() > 0) {
            Iterator<String> keys = feeObj.keys();
            for (int i = 0; i < feeObj.length(); i++) {
                try {
                    String key = keys.next();
                    String value = feeObj.getString(key);
                    // The additive flag is cleared for every key examined before a match. Only a
                    // matching key sets it to status. With a null or empty object the flag is left
                    // untouched.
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
}
