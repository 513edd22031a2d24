/*
 * Drives the fuel and propane cylinder order screen. It reads display flags and labels from the
 * default shared preferences, loads the customer, addresses and division settings from local DAOs,
 * and starts server requests whose JSON replies come back through onReceived and
 * onAddressReceived. Once a zone price arrives for the single shown address, AddressAdapter
 * renders its tanks, or cylinder mode hands off to ChooseProductFragment. The calculate button
 * turns the first address's tanks into a CalculateTotal, posts it with Retrofit, and replaces
 * those tanks with the server's estimates and a sub-total. The delivery button runs finalDelivery,
 * which validates the form, builds an OrderDelivery and either submits it at once for the
 * EstimateGallon title or opens a preview. Most steps share mutable fields, above all
 * addressArrayList, fuelTankCylinder, invoice_title, division and fuelPriceObj, so the order of
 * setAdapter, intializeAdapter and these callbacks decides what each one sees.
 */
package com.welnelor.Activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DeliveryZipDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.CalculateTotal;
import com.welnelor.Model.CalculationResponse;
import com.welnelor.Model.Company;
import com.welnelor.Model.Coupon;
import com.welnelor.Model.Customer;
import com.welnelor.Model.DeliveryZip;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.VehicleSize;
import com.welnelor.Utils.AnalyticsHelper;
import com.welnelor.Utils.ClearSubTotalInDelivery;
import com.welnelor.Utils.GenericTextWatcher;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.GetCheckedState;
import com.welnelor.callback.GetDeliverType;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.ISuccessDialog;
import com.welnelor.dbadapter.AddressAdapter;
import com.welnelor.dbadapter.CylinderAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.DeliveryBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.CreateRequest;
import com.welnelor.server.GetAllAddresses;
import com.welnelor.server.GetCustomerInformation;
import com.welnelor.server.GetCylinder;
import com.welnelor.server.GetOrderFuel;
import com.welnelor.server.GetVehicleSize;
import com.welnelor.server.GetZonePrice;
import com.welnelor.server.ServerRequest;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements many callback interfaces so that dialogs, adapters and server helpers can hand
 * results straight back; it passes itself as the listener when it creates them, and onResume also
 * registers it with HomeActivity.
 */
public class DeliveryFrag extends Fragment implements AddNewAddressDialogFragment.IAddNewAddressDialog, IServerRequest, CylinderAdapter.GetQuantity, GetCheckedState, AddressDialog.iAddressDialog, FuelDialog.iFuelDialog, IAddressApiRequest, GetDeliverType, View.OnClickListener, ClearSubTotalInDelivery, ISuccessDialog {
    public static boolean isExitZip;
    /**
     * Set to this fragment in onCreateView the first time its view is built, and returned by
     * getInstance; it is null before that and is overwritten by a later DeliveryFrag's first
     * onCreateView.
     */
    private static DeliveryFrag instance;
    /**
     * Pattern MM-dd-yyyy in the default locale and time zone; it formats today's date into
     * dateValue and both parses and prints delivery days in setSpinnerValues, so every date in the
     * day spinner has this form.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
    /**
     * Inflated once in onCreateView and kept together with the view field, so it still points at
     * the same widgets when the fragment's view is reused from the back stack.
     */
    public DeliveryBinding deliveryBinding;
    /**
     * Unit setting from preferences: the value Liters switches hints to State/Province and Postal
     * Code, renames Check to Cheque and uses liter wording in labels and dialogs; any other value,
     * including an empty one, gives gallon wording.
     */
    public String gallonLiter;
    /**
     * Texts read from preferences and shown under the payment spinner when Cash (COD), or Check or
     * Cheque, is chosen.
     */
    public String updatePaymentLabel;
    public String updateCheckLable;
    /**
     * Each of these four holds the preference string for one optional notes section; only the
     * value true, in any case, makes the section visible, and finalDelivery reads the side note
     * and fill location spinners only while their sections are visible.
     */
    public String crossRoad = "";
    public String sideRoad = "";
    public String colorStructure = "";
    public String fillLocationRoad = "";
    /**
     * Rebuilt by addTankTypeArrayElements on each intializeAdapter call and used as the tank type
     * spinner's data.
     */
    ArrayList<String> tankTypeList;
    /**
     * Preference strings for the tank location picker: tankLocationOptions is a bracketed, quoted
     * list parsed into spinner items, and tankLocation set to true shows the picker and lets
     * finalDelivery read it.
     */
    public String tankLocationOptions = "";
    public String tankLocation = "";
    /**
     * newCustomer set to true shows the new customer question; choosing Yes there shows
     * newCustomerMessage in a dialog.
     */
    public String newCustomer = "";
    public String newCustomerMessage = "";
    /**
     * Fuel type names for display, with the prompt Select Fuel Type at index 0 followed by the
     * names of FfuelTypes in DAO order.
     */
    private final ArrayList<String> fuelTypes = new ArrayList<>();
    /**
     * Allowed tank sizes for the current address: replaced from the division's propane tank size
     * setting by addTankSize, then extended with vehicle entries. A tank whose size string is not
     * in this list triggers the dialog asking the customer to update the address.
     */
    private final ArrayList<String> tankSizes = new ArrayList<>();
    /**
     * Filled with addAll from VehicleSizeDao each time an address set is loaded; sortTankSize
     * turns every element into an extra tankSizes entry.
     */
    private final ArrayList<VehicleSize> vehicleSizes = new ArrayList<>();
    /**
     * The addresses the screen works on. Most paths reduce it to a single address, and the
     * calculation, zone price request, billing copy and tank checks read index 0.
     */
    private ArrayList<Address> addressArrayList = new ArrayList<>();
    private ArrayList<FuelTypes> FfuelTypes = new ArrayList<>();
    private Address address;
    private String selectedDate;
    private String theme;
    private View view;
    private SharedPreferences sPref;
    private SharedPreferences.Editor sEdit;
    /**
     * The delivery kind picked through tankTypeCheck, FuelTank until then; setSelectedRadioButton
     * uses it to narrow fuelTankCylinder when the preference allows both kinds.
     */
    private String fuelOrCylinder = "FuelTank";
    private String dateValue;
    private AlertDialog alertbox;
    /**
     * Current delivery mode. It starts from preference key fuelCylindeTank_, which may be
     * FuelTank, CylinderTank, PropaneCylinder or both; setSelectedRadioButton and its radio
     * listener replace both with one concrete kind, and setAdapter, onReceived and finalDelivery
     * branch on it.
     */
    private String fuelTankCylinder;
    private SharedPreferences sPerfs;
    /**
     * Document kind read from preference key invoice_title_ and re-read at many points, because
     * MyBroadcast can change it at any time; EstimateGallon, Invoice and Estimate each change the
     * button labels, and EstimateGallon also submits orders without a preview.
     */
    private String invoice_title = "";
    /**
     * Division settings copied by intializeAdapter: sameDay, sameDayDelivery and
     * isDeliveryDateEnabled hold true or false strings, deliveryDays a comma list of yyyy-MM-dd
     * dates. Each stays an empty string while its setting is missing, which setDate treats as
     * neither true nor false.
     */
    private String sameDayDelivery = "";
    private String isTankLoctionEnabled;
    private String deliveryDays = "";
    /**
     * The zone_price object from the last zone price reply, or the one passed to the constructor;
     * it is handed to every AddressAdapter, to ChooseProductFragment and to the preview fragment,
     * and is null until one of those sources sets it.
     */
    private JSONObject fuelPriceObj = null;
    /**
     * Preference collect_payment; the value after_delivery renames the Credit Card payment option
     * to Credit Card After Delivery.
     */
    private String afterDelivery = "";
    /**
     * Raw division setting strings for the minimum order and the minimum for fuel assistance;
     * intializeAdapter parses them into minValue and minValueForFuelAssistance.
     */
    private String min_gallons;
    private Division division;
    private ArrayList<String> paymentList = new ArrayList<>();
    /**
     * Items of the delivery day spinner; setSpinnerValues always starts a new list, so values
     * added to it just before that call do not survive.
     */
    private ArrayList<String> deliveryDaysList;
    private String min_gallons_for_fuel_assistance;
    /**
     * The order last loaded or built: the passed order, the most recent stored one, or the one
     * finalDelivery creates. onReceived uses its id to store the server's copy against the local
     * row.
     */
    private OrderDelivery order;
    /**
     * Counts selected fuel addresses that have at least one tank whose fuel type id is not in the
     * local fuel type table; reset at the start of finalDelivery, and any nonzero value stops the
     * order with the select fuel type message.
     */
    private int count;
    /**
     * The MyBroadcast instance registered in onCreateView and unregistered in onDestroy; nulling
     * it there keeps a second onDestroy from unregistering it twice.
     */
    private BroadcastReceiver receiver;
    /**
     * Stored delivery zip codes, reloaded by initView into the zip autocomplete.
     */
    private ArrayList<DeliveryZip> deliveryZipArrayList;
    private Customer customer;
    private String sameDay = "";
    private SharedPrefDelivery sharedPrefDelivery;
    private String isDeliveryDateEnabled = "";
    /**
     * Fuel assistance balance read once from SharedPrefDelivery in onCreateView. It caps the
     * amount a customer may spend, and when it is zero or less addPayment drops Fuel Assistance
     * from the payment choices.
     */
    private float currentAssistanceBalance = 0.0f;
    private DivisionSettingDao divisionSettingDao;
    private VehicleSizeDao vehicleSizeDao;
    private DivisionDao divisionDao;
    /**
     * Preference billing_address_enable; true shows the delivery address section on the first
     * build of the view, false hides it when a kept view is reused.
     */
    private String billingAddressEnable = "";
    private AddressAdapter addressAdapter;
    private Coupon coupon;
    private Company company;
    private CompanySettingDao companySettingDao;
    /**
     * Both start at 0 and keep their last value when a setting does not parse; at 0, a tank value
     * counts as below the minimum only if it is negative.
     */
    private Integer minValue = 0;
    private Integer minValueForFuelAssistance = 0;
    /**
     * Order passed in the arguments as JSON under Utils.DELIVERY_DATA; when set, its first
     * address, division, delivery day, tank location and payment type seed the form instead of
     * stored defaults.
     */
    private OrderDelivery orderDelivery;
    private String referenceType;
    private OrderDeliveryDao orderDeliveryDao;
    private AddressDao addressDao;
    /**
     * Built fresh by finalDelivery and saved by SaveFormInformation: addressIds lists selected
     * address ids each followed by a comma, and the other two hold, per fuel address, the id then
     * one entry per tank, closed by a slash.
     */
    private StringBuilder addressIds, radioBtnTypes, gallonValues;
    private CustomerDao customerDao;
    /**
     * Message for the tank size dialog, picked in onCreateView by Utility.EZ_LINK.
     */
    private String changeTankSizeMsg = "";
    /**
     * Running sub-total of one calculation reply; reset to 0 at the start of each successful reply
     * and summed over its tanks.
     */
    private double cost = 0.0;
    /**
     * Last payment type picked in the regular spinner, kept so the fuel assistance minimum checks
     * in finalDelivery and sendCalculationData can see it.
     */
    private String tempPaymentType = "";
    private ClearSubTotalInDelivery clearSubTotalInDelivery;
    /**
     * Tank fill location chosen from the ten image views, as a string from 1 to 10, or empty when
     * none is chosen; validationSuccess demands one while the location section is visible.
     */
    private String tankFillSelected = "";
    /**
     * Holds the last tank field value parsed in finalDelivery's row scan, or 0 when that field is
     * empty.
     */
    private float gallonsCount = 0.0f;

    /**
     * Used when no address is known, such as on the add_more path in onSuccessCallback; address
     * and fuelPriceObj then start null, so onCreateView fetches all addresses from the server.
     */
    public DeliveryFrag() {

    }

    /**
     * Shows only the given address with its price object; onCreateView then skips fetching all
     * addresses and builds the list from this one.
     */
    public DeliveryFrag(Address address, JSONObject fuelPriceObject) {
        this.address = address;
        this.fuelPriceObj = fuelPriceObject;
    }

    /**
     * Registers this fragment with HomeActivity again on every resume, so item selections are
     * reported here even after another screen held that slot, and sets Utility.CURRENT_FRAGMENT to
     * 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen only while view is still null. A fragment coming back from the back stack
     * keeps its view field, so the same view is returned with its state, and only the billing
     * section and the note scrolling are touched again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (view == null) {
            deliveryBinding = DeliveryBinding.inflate(inflater, container, false);
            view = deliveryBinding.getRoot();
            instance = this;
            // Clears the action bar title; the cast expects the host to be an AppCompatActivity.
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
            }

            // sPerfs and sPref both open the app's default preferences, so either name reads the
            // same keys; sEdit ends up as sPref's editor.
            sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sEdit = sPerfs.edit();
            sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
            sEdit = sPref.edit();
            theme = sPerfs.getString("theme", "");
            gallonLiter = sPerfs.getString("gallon_liter", "");
            updatePaymentLabel = sPerfs.getString("payment_label", "");
            updateCheckLable = sPerfs.getString("cheque_label", "");
            tankLocation = sPerfs.getString("tank_location_", "");
            newCustomer = sPerfs.getString("new_customer_", "");
            newCustomerMessage = sPerfs.getString("new_customer_message_", "");
            tankLocationOptions = sPerfs.getString("tank_location_options_", "");
            ArrayList<String> ls = new ArrayList<>();

            if (Utils.getValidText(tankLocationOptions) && !tankLocationOptions.equalsIgnoreCase("")) {

                // Turns the stored list text into items: for example ["Front", "Side"] loses its
                // brackets and quotes and is split on comma plus space into Front and Side. An
                // empty or missing value leaves the spinner empty.
                String[] split = tankLocationOptions.replace("[", "").replace("]", "").replace("\"", "").split(", ");
                for (String s : split) {
                    ls.add(s);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, ls);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            deliveryBinding.spTankLocation.setAdapter(adapter);

            // Only the word true, in any case, shows the tank location picker; any other value,
            // including an empty one, hides it. The new customer question below follows the same
            // rule.
            if (Utils.getValidText(tankLocation) && tankLocation.equalsIgnoreCase("true")) {
                deliveryBinding.llSelectTankLocation.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llSelectTankLocation.setVisibility(View.GONE);
            }
            if (Utils.getValidText(newCustomer) && newCustomer.equalsIgnoreCase("true")) {
                deliveryBinding.llNewCustomer.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llNewCustomer.setVisibility(View.GONE);
            }
            // Kept as an interface reference so the AddressAdapter built after a calculation can
            // call clearSubTotal on this fragment.
            clearSubTotalInDelivery = this;

            crossRoad = sPerfs.getString("cross_road", "");
            sideRoad = sPerfs.getString("side_road", "");
            colorStructure = sPerfs.getString("color_structure", "");
            fillLocationRoad = sPerfs.getString("fill_location_road", "");

            afterDelivery = sPerfs.getString("collect_payment", "");

            // Reset before reading so a missing activity leaves 0. The stored balance must be
            // numeric: an empty value gives 0, but other text makes Float.parseFloat throw.
            currentAssistanceBalance = 0.0f;
            if (getActivity() != null) {
                currentAssistanceBalance = Utils.getValidText(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) ? Float.parseFloat(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) : 0.0f;
            }
            billingAddressEnable = sPerfs.getString("billing_address_enable", "");
            // The local stores are created before any callback can fire, because initView,
            // setAdapter and the server replies all use them.
            sharedPrefDelivery = new SharedPrefDelivery(getActivity());
            customerDao = new CustomerDao(getActivity());
            divisionSettingDao = new DivisionSettingDao(getActivity());
            companySettingDao = new CompanySettingDao(getActivity());
            divisionDao = new DivisionDao(getActivity());
            vehicleSizeDao = new VehicleSizeDao(getActivity());
            orderDeliveryDao = new OrderDeliveryDao(getActivity());
            sharedPrefDelivery.setDialogValue("no");
            InternetConnection connection = new InternetConnection(getContext());
            receiver = new MyBroadcast();
            // Registered as not exported, so only broadcasts from this app reach MyBroadcast; it
            // must be unregistered in onDestroy.
            requireActivity().registerReceiver(receiver, new IntentFilter(MyBroadcast.ACTION), Context.RECEIVER_NOT_EXPORTED);

            // Progress dialog handed to GetAllAddresses when no address is known.
            final ProgressDialog dialog = new ProgressDialog(getActivity());


            fuelTankCylinder = sPerfs.getString("fuelCylindeTank_", "");
            invoice_title = sPerfs.getString("invoice_title_", "");

            String fuelDeliveryNotesLevel = sPerfs.getString("fuel_delivery_notes_level_", "");
            // Falls back to the text Fuel Delivery Notes when the preference is empty.
            deliveryBinding.fuelDeliveryNotesLevel.setText(!Utils.getValidText(fuelDeliveryNotesLevel) ? "Fuel Delivery Notes" : fuelDeliveryNotesLevel);

            if (Utility.EZ_LINK) {
                changeTankSizeMsg = getResources().getString(R.string.change_tank_size_ezlink);
            } else {
                changeTankSizeMsg = getResources().getString(R.string.change_tank_size);
            }
            // Arguments may carry a coupon and a previous order as JSON strings; each is parsed
            // with Gson only when present and non-empty.
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString(CouponFrag.DISCOUNT_VALUE) != null && !TextUtils.isEmpty(bundle.getString(CouponFrag.DISCOUNT_VALUE))) {
                    Gson gson = new Gson();
                    coupon = gson.fromJson(bundle.getString(CouponFrag.DISCOUNT_VALUE), Coupon.class);
                }
                if (bundle.getString(Utils.DELIVERY_DATA) != null && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA))) {
                    Gson gson = new Gson();
                    orderDelivery = gson.fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);
                }
            }
            // Labels are set from the stored title before any address loads; intializeAdapter
            // applies them again later.
            setTitleInvoice();

            FuelTypeDao objTypeDao = new FuelTypeDao(getActivity());
            FfuelTypes = objTypeDao.getFuelTypes();
            addValueInFuelType();


            sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
            sEdit = sPref.edit();

            // The locally stored customer. When it is null nothing is fetched and no address is
            // shown, and finalDelivery later asks for a login.
            customer = customerDao.getCustomer();

            // Without a connection only an alert is shown, and the form stays without addresses.
            if (connection.isConnectingToInternet()) {

                if (customer != null) {
                    // Requests customer details with this fragment as listener; onReceived stores
                    // the current_assistance_balance from the reply.
                    GetCustomerInformation customerInformation = new GetCustomerInformation(getActivity(), customer.getId(), this, null);
                    customerInformation.getCustomerInfoApi();
                    GetOrderFuel orderFuel = new GetOrderFuel(getActivity(), null, false, false, this);
                    orderFuel.getOrderFuelApi();

                    // Reorder path: the passed order's first address is the only one shown, and a
                    // zone price request for it starts at once; its reply in onReceived builds the
                    // address list.
                    if (orderDelivery != null) {
                        if (orderDelivery.getAddressArrayList().get(0) != null) {
                            final ProgressDialog progressDialogePrice = new ProgressDialog(getActivity());
                            progressDialogePrice.setMessage("Please wait....");
                            progressDialogePrice.setCancelable(false);
                            progressDialogePrice.show();
                            GetZonePrice zonePrice = new GetZonePrice(getActivity(), this, progressDialogePrice, orderDelivery.getAddressArrayList().get(0).getId(), true);
                            zonePrice.GetZonePriceApi();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
                        }

                        // The list is set before initView, so initView finds it non-empty and does
                        // not load every stored address.
                        addressArrayList = new ArrayList<>();
                        address = orderDelivery.getAddressArrayList().get(0);
                        addressArrayList.add(orderDelivery.getAddressArrayList().get(0));
                        initView();

                        // Vehicle sizes must be added first, because addTankSize calls
                        // sortTankSize, which appends them to the allowed sizes.
                        vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());

                        addTankSize(orderDelivery.getAddressArrayList().get(0).getZip());

                        // Checks each tank of the shown address against the allowed sizes. With
                        // Utility.EZ_LINK, a tank of size unknown first puts unknown at the front
                        // of the list so it passes; any other size not in the list opens the
                        // update dialog, once per such tank.
                        if (addressArrayList.size() > 0) {
                            for (FuelTank amount : addressArrayList.get(0).getFuelTypesArrayList()) {
                                if (amount != null) {
                                    if (Utility.EZ_LINK && amount.getTankSize().equalsIgnoreCase("unknown")) {
                                        tankSizes.add(0, "unknown");
                                    }
                                    if (!tankSizes.contains(amount.getTankSize())) {
                                        Utils.showAlertDialogForUpdatingAddres(getActivity(), changeTankSizeMsg, addressArrayList.get(0).getId());
                                    }
                                }
                            }
                        }
                        // setAdapter loads the division settings and, with exactly one address,
                        // asks for its zone price.
                        setAdapter();
                    } else {
                        // No address yet: all addresses are fetched, and onAddressReceived
                        // finishes the setup.
                        if (address == null) {
                            new GetAllAddresses(getContext(), this, dialog, true).GetAllAddressesApi();
                        } else {
                            // initView runs while the list is still empty, so it loads every
                            // stored address; the next lines then replace the list with the given
                            // address only.
                            initView();
                            addressArrayList = new ArrayList<>();
                            addressArrayList.add(address);

                            vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());
                            addTankSize(address.getZip());

                            if (addressArrayList.size() > 0) {
                                for (FuelTank amount : addressArrayList.get(0).getFuelTypesArrayList()) {
                                    if (amount != null) {
                                        if (Utility.EZ_LINK && amount.getTankSize().equalsIgnoreCase("unknown")) {
                                            tankSizes.add(0, "unknown");
                                        }
                                        if (!tankSizes.contains(amount.getTankSize())) {
                                            Utils.showAlertDialogForUpdatingAddres(getActivity(), changeTankSizeMsg, addressArrayList.get(0).getId());
                                        }
                                    }
                                }
                            }
                            setAdapter();
                        }
                    }

                    // Prefills notes, delivery day and, for a passed order, tank location and
                    // payment type from the previous order.
                    getRecentQuestionsData();
                }
            } else {
                Utils.showAlertDialogForInternet(getContext());
            }

            initCal();
            // These four flags default to an empty string, so only a stored true shows a section.
            if (crossRoad.equalsIgnoreCase("true")) {
                deliveryBinding.llCrossRoad.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llCrossRoad.setVisibility(View.GONE);
            }

            if (sideRoad.equalsIgnoreCase("true")) {
                deliveryBinding.llSideNote.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llSideNote.setVisibility(View.GONE);
            }
            if (colorStructure.equalsIgnoreCase("true")) {
                deliveryBinding.llColorNotes.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llColorNotes.setVisibility(View.GONE);
            }
            if (fillLocationRoad.equalsIgnoreCase("true")) {
                deliveryBinding.llFillLocation.setVisibility(View.VISIBLE);
            } else {
                deliveryBinding.llFillLocation.setVisibility(View.GONE);
            }

            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().setLogoBackground(new Fragment());
            }

            // Calculate: warns when the fuel assistance amount is above the balance, stops without
            // an address, then checks the visible tank rows and posts the first address's tanks
            // for a server estimate.
            deliveryBinding.calculateTotal.setOnClickListener(v -> {
                clearAllFocus();
                // An empty amount field counts as 0.0. The warning does not stop the calculation:
                // a balance of 40 and an entered 55 with Fuel Assistance selected show the dialog,
                // and the request is still sent.
                final String currentBalance = Utils.getValidText(deliveryBinding.tvAddonAssistance.getText().toString()) ? deliveryBinding.tvAddonAssistance.getText().toString() : "0.0";
                float f = Float.parseFloat(String.valueOf(currentAssistanceBalance));
                try {
                    if (Float.parseFloat(currentBalance) > f && deliveryBinding.spPaymentType.getSelectedItem() != null && deliveryBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Fuel Assistance")) {
                        showAmountExceedDialog();
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                if (addressArrayList == null || addressArrayList.isEmpty()) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is built before the row checks so they can compare what the rows
                // show with the values that will be sent.
                CalculateTotal calculateTotal = getCalculationTotal(addressArrayList);
                // Only rows that currently have a bound view holder can be read.
                // findViewHolderForAdapterPosition returns null for rows that are scrolled
                // off-screen, and this loop skips those rows.
                for (int k = 0; k < addressAdapter.getItemCount(); k++) {
                    if (deliveryBinding.rvAddressListDelivery.findViewHolderForAdapterPosition(k) == null) {
                        continue;
                    }
                    // Each bound row holds a container of tank fields and may hold a tank reading
                    // field.
                    LinearLayout linearLayout = deliveryBinding.rvAddressListDelivery.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.ll_delivery_tank_fuel);
                    EditText et_reading = deliveryBinding.rvAddressListDelivery.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.et_reading);

                    if (et_reading != null) {
                        // With Utility.EZ_LINK the reading is required; an empty field stops the
                        // whole calculation at the first such row.
                        if ((et_reading.getText().toString().isEmpty() || et_reading.getText().toString().equalsIgnoreCase("")) && Utility.EZ_LINK) {
                            Toast.makeText(getContext(), "Please enter Tank Reading.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The reading is parsed as a float, so a decimal reading such as "50.5"
                        // is accepted and only values above 100 show the 100% message.
                        if (Utility.EZ_LINK && Utils.getValidText(et_reading.getText().toString()) && Float.parseFloat(et_reading.getText().toString().trim()) > 100) {
                            et_reading.getText().clear();
                            Toast.makeText(getContext(), "Tank reading should be equal and less than 100%.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // For each tank field of the row, a broadcast with action action and the child
                    // index as position is sent before the value is checked.
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        AppCompatAutoCompleteTextView et_value = linearLayout.getChildAt(i).findViewById(R.id.et_gallons);
                        Log.i("et_value==>", et_value.getText().toString());

                        Intent intent = new Intent();
                        intent.putExtra("position", i);
                        intent.setAction("action");
                        // send the broadcast
                        getActivity().sendBroadcast(intent);

                        // Without EZ_LINK, an empty or 0 field checks every reading type against
                        // every remaining fuel value in the request. With types gallon and
                        // tank_reading and values 0 and 40, the gallon type meets 0 first and the
                        // no. of gallons message stops the calculation; tank_reading types never
                        // stop it.
                        if (Utility.EZ_LINK == false && (TextUtils.isEmpty(et_value.getText().toString()) || et_value.getText().toString().equalsIgnoreCase("0"))) {
                            for (String gallonReadingType : calculateTotal.getGallonReadingType()) {
                                for (String gallon : calculateTotal.getRemainingFuel()) {
                                    if (gallonReadingType.equalsIgnoreCase("amount")) {
                                        if (TextUtils.isEmpty(gallon) || gallon.equalsIgnoreCase("0")) {
                                            Toast.makeText(getActivity(), "Please enter Amount", Toast.LENGTH_SHORT).show();
                                            openKeybaord();
                                            return;
                                        }
                                    } else if (gallonReadingType.equalsIgnoreCase("gallon")) {
                                        if (TextUtils.isEmpty(gallon) || gallon.equalsIgnoreCase("0")) {
                                            Toast.makeText(getActivity(), "Please enter no. of gallons", Toast.LENGTH_SHORT).show();
                                            openKeybaord();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the first address's tanks are sent, matching the request
                // getCalculationTotal built from that address.
                sendCalculationData(calculateTotal, addressArrayList.get(0).getFuelTypesArrayList());
            });

            // On a first build a true setting shows the delivery address section; on a reused view
            // a false setting hides it.
            if (Utils.getValidText(billingAddressEnable) && billingAddressEnable.equalsIgnoreCase("true")) {
                deliveryBinding.llDeliveryAddress.setVisibility(View.VISIBLE);
            }

        } else {
            if (Utils.getValidText(billingAddressEnable) && billingAddressEnable.equalsIgnoreCase("false")) {
                deliveryBinding.llDeliveryAddress.setVisibility(View.GONE);
            }
        }

        // Runs on every call, so a reused view also scrolls its delivery note.
        deliveryBinding.etDeliveryNote.setVerticalScrollBarEnabled(true);
        deliveryBinding.etDeliveryNote.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.hideKeyBoard(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        // Detaching the address adapter unregisters its receiver too.
        if (addressAdapter != null) {
            deliveryBinding.rvAddressListDelivery.setAdapter(null);
        }
    }

    private void initCal() {
        Calendar C = Calendar.getInstance();

        int cmonth = C.get(Calendar.MONTH);
        int cday = C.get(Calendar.DAY_OF_MONTH);
        int cyear = C.get(Calendar.YEAR);
    }

    /**
     * Sets labels and button visibility from the stored title. EstimateGallon hides the fuel or
     * cylinder choice and the delivery button and leaves the calculate label at CALCULATE, since
     * that text is set last; Invoice and Estimate hide the delivery button; any other title leaves
     * the widgets as they are.
     */
    private void setTitleInvoice() {
        invoice_title = sPerfs.getString("invoice_title_", "");

        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
            deliveryBinding.btnGetDelivery.setText("Preview");
            deliveryBinding.calculateTotal.setText("Estimate Now");
            deliveryBinding.rgFuelCylinder.setVisibility(View.GONE);
            deliveryBinding.tvTotalText.setText("Estimated Gallons");
            deliveryBinding.btnGetDelivery.setVisibility(View.GONE);
            deliveryBinding.calculateTotal.setText("CALCULATE");
        } else if (invoice_title.equalsIgnoreCase("Invoice")) {
            deliveryBinding.btnGetDelivery.setText("Preview Invoice");
            deliveryBinding.rgFuelCylinder.setVisibility(View.GONE);
            deliveryBinding.btnGetDelivery.setVisibility(View.GONE);

        } else if (invoice_title.equalsIgnoreCase("Estimate")) {
            deliveryBinding.btnGetDelivery.setText("Preview Estimate");
            deliveryBinding.btnGetDelivery.setVisibility(View.GONE);

        }
    }

    /**
     * Stores a new cylinder quantity: finds the cylinder with the given propane cylinder id in the
     * address at position and sets the first match. The passed address only gates the search by
     * having cylinders; position must be a valid index into addressArrayList.
     */
    public void setQuantity(String increase, int id, int position, Address address) {
        if (addressArrayList != null && addressArrayList.size() > 0) {
            if (address.getTankCylinderArrayList() != null && address.getTankCylinderArrayList().size() > 0) {
                for (int i = 0; i < addressArrayList.get(position).getTankCylinderArrayList().size(); i++) {
                    if (addressArrayList.get(position).getTankCylinderArrayList().get(i).getPropaneCylinderId() == id) {
                        addressArrayList.get(position).getTankCylinderArrayList().get(i).setQuantity(increase);
                        break;
                    }
                }
            }
        }
    }

    public void openProfile() {
        CustomerProfileFrag profileFrag = new CustomerProfileFrag();
        Utils.navigateFrag(getActivity(), profileFrag);
    }

    @Override
    public void onGettingCheckedState(ArrayList<Address> addressArrayList) {
        int count = 0;
        for (Address list : addressArrayList) {
            if (list.isSelected()) {
                count++;
            }
        }
        if (count <= 0) {
            deliveryBinding.tvTotalQty.setText("0");
        }
    }

    @Override
    public void onAddressSelect(int id) {
        AddressDao addressDao = new AddressDao(getActivity());
        Address address1 = addressDao.getAddressFromId(id);
        addressArrayList.clear();
        addressArrayList.add(address1);
        vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());
        addTankSize(address1.getZip());

        if (addressArrayList.size() > 0) {
            for (FuelTank amount : addressArrayList.get(0).getFuelTypesArrayList()) {
                if (amount != null) {
                    if (Utility.EZ_LINK && amount.getTankSize().equalsIgnoreCase("unknown")) {
                        tankSizes.add(0, "unknown");
                    }
                    if (!tankSizes.contains(amount.getTankSize())) {
                        Utils.showAlertDialogForUpdatingAddres(getActivity(), changeTankSizeMsg, addressArrayList.get(0).getId());
                    }
                }
            }
        }
        setAdapter();
    }

    /**
     * Finds the division for the zip and, when its propane tank size setting exists, replaces
     * tankSizes with the comma separated values followed by vehicle entries; without a division or
     * setting the list keeps its earlier contents. Values are not trimmed, so 100,250 gives 100
     * and 250, while 100, 250 gives 100 and a value with a leading space that a tank size must
     * match exactly.
     */
    private void addTankSize(String  zipCode) {
        division = divisionDao.getDivisionDetailsByZipCode(zipCode);

        if (division != null && division.getId() > 0 && divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.PROPANE_TANK_SIZE) != null) {
            String tankSize = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.PROPANE_TANK_SIZE).getGetDropDownValue();
            String[] values = tankSize.split(",");
            if (values.length > 0) {
                tankSizes.clear();
            }
            Collections.addAll(tankSizes, values);
            sortTankSize(tankSizes);
        }
    }

    /**
     * Appends each vehicle size as its name followed by its tank size in brackets, for example
     * name (40), after the division sizes; the existing entries keep their order.
     */
    private void sortTankSize(ArrayList<String> tankSizes) {
        if (vehicleSizes.size() > 0) {
            for (VehicleSize vehicleSize : vehicleSizes) {
                tankSizes.add(tankSizes.size(), vehicleSize.getName() + " (" + vehicleSize.getTankSize() + ")");
            }
        }
    }

    @Override
    public void onFuelSelect(Address address, JSONObject fuelObj, String radioBtnDialog, Context context) {
        fuelPriceObj = fuelObj;
        addressArrayList = new ArrayList<>();
        addressArrayList.add(address);
        vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());

        addTankSize(address.getZip());

        if (addressArrayList.size() > 0) {
            for (FuelTank amount : addressArrayList.get(0).getFuelTypesArrayList()) {
                if (amount != null) {
                    if (Utility.EZ_LINK && amount.getTankSize().equalsIgnoreCase("unknown")) {
                        tankSizes.add(0, "unknown");
                    }
                    if (!tankSizes.contains(amount.getTankSize())) {
                        Utils.showAlertDialogForUpdatingAddres(getActivity(), changeTankSizeMsg, addressArrayList.get(0).getId());
                    }
                }
            }
        }
        setSelectedRadioButton();
        setAdapter();
    }


    @Override
    public void finishServiceFragment(String type) {
        if (type.equalsIgnoreCase("finish")) {
            if (alertbox != null) {
                alertbox.dismiss();
            }
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void addNewAddress(Context activity) {
        CustomerProfileFrag profileFrag = new CustomerProfileFrag(true, false, false);
        Utils.navigateFrag(getActivity(), profileFrag);
    }

    @Override
    public void tankTypeCheck(Context activity, String s) {
        fuelOrCylinder = s;
        if (addressArrayList.isEmpty() == false && addressArrayList.get(0).getFuelTypesArrayList().isEmpty() == false) {
            setAddressDailog(fuelOrCylinder);
        } else {
            Utils.showAlertDialogForUpdatingAddres(getActivity(), "Kindly provide the fuel tank size.", addressArrayList.get(0).getId());
        }
    }

    /**
     * Records the kind as the current mode. More than one address creates a FuelDialog sized to
     * fill the screen, whose pick comes back through onFuelSelect; otherwise the adapter is
     * rebuilt at once.
     */
    private void setAddressDailog(String fuelTankCylinder) {
        this.fuelTankCylinder = fuelTankCylinder;
        if (addressArrayList.size() > 1) {
            final FuelDialog dialog = new FuelDialog(getActivity(), this, "deliveryFrag", fuelTankCylinder);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setAdapter();
        }
    }

    @Override
    public void onClick(View v) {
        deliveryBinding.ivOne.setBackgroundResource(R.drawable.a);
        deliveryBinding.ivTwo.setBackgroundResource(R.drawable.b);
        deliveryBinding.ivThree.setBackgroundResource(R.drawable.c);
        deliveryBinding.ivFour.setBackgroundResource(R.drawable.d);
        deliveryBinding.ivFive.setBackgroundResource(R.drawable.e);
        deliveryBinding.ivSix.setBackgroundResource(R.drawable.f);
        deliveryBinding.ivSeven.setBackgroundResource(R.drawable.g);
        deliveryBinding.ivEight.setBackgroundResource(R.drawable.h);
        deliveryBinding.ivNine.setBackgroundResource(R.drawable.i);
        deliveryBinding.ivTen.setBackgroundResource(R.drawable.j);

        if (v.getId() == deliveryBinding.ivOne.getId()) {
            tankFillSelected = "1";
            deliveryBinding.ivOne.setBackgroundResource(R.drawable.a_pressed);
        } else if (v.getId() == deliveryBinding.ivTwo.getId()) {
            tankFillSelected = "2";
            deliveryBinding.ivTwo.setBackgroundResource(R.drawable.b_pressed);
        } else if (v.getId() == deliveryBinding.ivThree.getId()) {
            tankFillSelected = "3";
            deliveryBinding.ivThree.setBackgroundResource(R.drawable.c_pressed);
        } else if (v.getId() == deliveryBinding.ivFour.getId()) {
            tankFillSelected = "4";
            deliveryBinding.ivFour.setBackgroundResource(R.drawable.d_pressed);
        } else if (v.getId() == deliveryBinding.ivFive.getId()) {
            tankFillSelected = "5";
            deliveryBinding.ivFive.setBackgroundResource(R.drawable.e_pressed);
        } else if (v.getId() == deliveryBinding.ivSix.getId()) {
            tankFillSelected = "6";
            deliveryBinding.ivSix.setBackgroundResource(R.drawable.f_pressed);
        } else if (v.getId() == deliveryBinding.ivSeven.getId()) {
            tankFillSelected = "7";
            deliveryBinding.ivSeven.setBackgroundResource(R.drawable.g_pressed);
        } else if (v.getId() == deliveryBinding.ivEight.getId()) {
            tankFillSelected = "8";
            deliveryBinding.ivEight.setBackgroundResource(R.drawable.h_pressed);
        } else if (v.getId() == deliveryBinding.ivNine.getId()) {
            tankFillSelected = "9";
            deliveryBinding.ivNine.setBackgroundResource(R.drawable.i_pressed);
        } else if (v.getId() == deliveryBinding.ivTen.getId()) {
            tankFillSelected = "10";
            deliveryBinding.ivTen.setBackgroundResource(R.drawable.j_pressed);
        }
    }

    @Override
    public void onReceived(String string) {
        try {

            // A reply equal to the unprocess_entity string opens the logout dialog instead of
            // being parsed.
            if (string.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getActivity());
            } else {
                if (!TextUtils.isEmpty(string)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(string);
                        // A zone price reply stores the price object, then builds the fuel list in
                        // FuelTank mode or opens the product chooser in CylinderTank mode; in any
                        // other mode only the price is stored.
                        if (jsonObject.has("zone_price")) {
                            fuelPriceObj = jsonObject.optJSONObject("zone_price");

                            if (fuelTankCylinder.equalsIgnoreCase("FuelTank")) {
                                addressAdapter = new AddressAdapter(getActivity(), addressArrayList, false, fuelPriceObj, orderDelivery, this, false);
                                deliveryBinding.rvAddressListDelivery.setAdapter(addressAdapter);
                            } else if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
                                Utils.navigateFragNullBackStack(getActivity(), new ChooseProductFragment(addressArrayList.get(0), fuelPriceObj), getInstance());
                            }
                        } else if (jsonObject.has("customer") && jsonObject.optJSONObject("customer") != null && Objects.requireNonNull(jsonObject.optJSONObject("customer")).has("current_assistance_balance")) {
                            // Only the stored preference changes here; currentAssistanceBalance
                            // keeps the value read when the view was first built.
                            sharedPrefDelivery.setCURRENT_FUEL_ASSISTANCE_VALUE(Objects.requireNonNull(jsonObject.optJSONObject("customer")).optString("current_assistance_balance"));
                        } else if (jsonObject.has("order")) {
                            // An order reply means the order was placed: the local row is updated
                            // with the server copy, the adapter's fuel update flag is cleared, and
                            // a SuccessDialog is shown whose choice returns through
                            // onSuccessCallback.
                            JSONObject jsonOrder = jsonObject.optJSONObject("order");
                            String message = jsonObject.optString("message");
                            if (jsonOrder != null) {
                                OrderDelivery orderDeliveryFromServer = Parsing.getOrderDeliveryFromServer(string, getActivity());

                                // order is the one built by finalDelivery, whose id submitOrder
                                // replaced with the local row id.
                                if (order != null) {
                                    orderDeliveryDao.updateServerId(order.getId(), orderDeliveryFromServer);
                                }
                                AddressAdapter.isFuelUpdateDialogShow = false;
                                SuccessDialog successDialog = new SuccessDialog(getActivity(), message, this, false);
                                successDialog.show();
                                AnalyticsHelper.placeOrderEvent(getActivity(), orderDelivery, "Success");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void clearSubTotal(String count) {
        deliveryBinding.tvTotalCost.setText(count);

        invoice_title = sPerfs.getString("invoice_title_", "");
        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
            deliveryBinding.tvTotalCost.setText(Utils.getValidText(String.valueOf(count)) ? String.valueOf(count) : "0");
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                deliveryBinding.tvGal.setText("ltr.");
            } else {
                deliveryBinding.tvGal.setText("gal.");
            }
            deliveryBinding.calculateTotal.setText("SUBMIT ORDER");
        } else {
            deliveryBinding.calculateTotal.setText("CALCULATE");
        }
    }

    /**
     * Returns the fragment stored by the latest first onCreateView, or null if none has run yet.
     */
    public static DeliveryFrag getInstance() {
        return instance;
    }

    /**
     * Opens the address edit dialog; the argument is used as an address id and handed to the
     * dialog together with the current mode and address.
     */
    public void openDirectEditProfileDialog(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("OpenEditDialog", "openDialog");
        bundle.putInt("addressId", position);
        bundle.putString("referenceType", fuelTankCylinder);
        AddNewAddressDialogFragment mAlertDialog = new AddNewAddressDialogFragment(getActivity(), this, getActivity().getResources().getString(R.string.edit_Address), position, "", fuelTankCylinder, address, null);
        mAlertDialog.show(getActivity().getFragmentManager(), "DIALOG");
    }

    /**
     * Rebuilds fuelTypes from scratch so repeated calls do not stack prompts.
     */
    private void addValueInFuelType() {
        fuelTypes.clear();
        fuelTypes.add(0, "Select Fuel Type");
        for (int i = 0; i < FfuelTypes.size(); i++) {
            fuelTypes.add(FfuelTypes.get(i).getName());
        }
    }

    private void setTitle() {
        deliveryBinding.tvTitle.setText(getResources().getString(R.string.order_fuel));
    }

    /**
     * Sets up the form: labels, hints, company and customer fields, the address list when empty,
     * the zip list, spinner listeners and buttons. It must run after customer and
     * sharedPrefDelivery are set, and it loads every stored address only when addressArrayList is
     * still empty.
     */
    private void initView() {
        String titleCustom = sPref.getString("cust_offer_title_", "");
        String descriptionCustom = sPref.getString("cust_offer_description_", "");
        String delivery_date_label = sPref.getString("delivery_date_label", "");

        // An empty preference falls back to the delivery_day string for both labels.
        deliveryBinding.tvDeliveryDateLabel.setText(TextUtils.isEmpty(delivery_date_label) || delivery_date_label == null ? getString(R.string.delivery_day) : delivery_date_label);
        deliveryBinding.tvDeliveryLabel.setText(TextUtils.isEmpty(delivery_date_label) || delivery_date_label == null ? getString(R.string.delivery_day) : delivery_date_label);

        // Prefers the passed order; otherwise the most recent stored order is used.
        if (orderDelivery != null) {
            order = orderDelivery;
        } else {
            order = orderDeliveryDao.getRecentOrderDelivery();
        }

        if (gallonLiter.equalsIgnoreCase("Liters")) {
            deliveryBinding.etState.setHint("State/Province");
            deliveryBinding.etZip.setHint("Postal Code");
        } else {
            deliveryBinding.etState.setHint("State");
            deliveryBinding.etZip.setHint("Zip");
        }

        if (!TextUtils.isEmpty(descriptionCustom)) {
            deliveryBinding.tvPriceDes.setVisibility(View.VISIBLE);
            deliveryBinding.tvPriceDes.setText(descriptionCustom);
        } else {
            deliveryBinding.tvPriceDes.setVisibility(View.GONE);
        }

        setTitle();
        Calendar c = Calendar.getInstance();
        // Today's date in MM-dd-yyyy; setDate and setSpinnerValues compare the configured delivery
        // days against it.
        dateValue = df.format(c.getTime());

        // The extra view block is shown only for the themes second and third.
        if (Utils.getValidText(theme)
                && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
            deliveryBinding.llView.setVisibility(View.VISIBLE);
        } else {
            deliveryBinding.llView.setVisibility(View.GONE);
        }

        // When the compass_package resource equals the fixed package name, the compass contact and
        // note section replaces the regular notes and other tank location; the same test picks the
        // compass fields and payment spinner elsewhere in this class.
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
            deliveryBinding.llCompass.setVisibility(View.VISIBLE);
            deliveryBinding.llNotes.setVisibility(View.GONE);
            deliveryBinding.llOtherTankLocation.setVisibility(View.GONE);
        } else {
            deliveryBinding.llCompass.setVisibility(View.GONE);
            deliveryBinding.llNotes.setVisibility(View.VISIBLE);
            deliveryBinding.llOtherTankLocation.setVisibility(View.VISIBLE);
        }

        deliveryBinding.rgFuelCylinder.setVisibility(View.GONE);

        Utils.hideSoftKeyboard(getActivity(), deliveryBinding.llMain);

        // A coupon with a discount shows its label: type amount with 10 gives $10 off, any other
        // type gives 10% off.
        if (coupon != null) {
            if (coupon.getDiscount().length() > 0) {
                deliveryBinding.llCouponApply.setVisibility(View.VISIBLE);
                deliveryBinding.tvDiscountApply.setText(coupon.getType().equalsIgnoreCase("amount") ? "$" + coupon.getDiscount() + " off" : coupon.getDiscount() + "% off");
            }
        }

        deliveryBinding.etCompassPhone.addTextChangedListener(new GenericTextWatcher(deliveryBinding.etCompassPhone));

        // The company name comes from the passed order, or from the stored company when no order
        // was passed.
        if (orderDelivery != null) {
            deliveryBinding.etCompanyName.setText(orderDelivery != null ? orderDelivery.getUserCompanyName() : "");
        } else {
            CompanyDao companyDao = new CompanyDao(getActivity());
            Company company = companyDao.getCompanyDetails();
            deliveryBinding.etCompanyName.setText(company != null ? company.getName() : "");
        }
        deliveryBinding.etCompassName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        DeliveryZipDao dao = new DeliveryZipDao(getActivity());
        addressDao = new AddressDao(getActivity());

        // Organization customers see and can edit their company name, which finalDelivery sends in
        // place of NA.
        if (customer != null && customer.getUserType().equalsIgnoreCase("Organization")) {
            deliveryBinding.llCompName.setVisibility(View.VISIBLE);
            deliveryBinding.etCompName.setText(customer.getCompanyName());
        }

        GetVehicleSize vehicleSize = new GetVehicleSize(getActivity(), false);
        vehicleSize.GetVehicleApi();

        // With a customer and no addresses yet, all stored addresses become the list.
        if (customer != null) {
            if (addressArrayList == null || addressArrayList.size() == 0) {
                addressArrayList = addressDao.getAddress();
                for (int i = 0; i < addressArrayList.size(); i++) {
                    Address updateAddress = addressArrayList.get(i);
                    if (updateAddress.getFuelTypesArrayList() != null) {
                        updateAddress.setFuelTypesArrayList(updateAddress.getFuelTypesArrayList());
                    }
                }
            }
        }

        // Seeds the default tank gauge labels into preferences on first use.
        addTankGaugeReading();

        // Clears the previous form flag for addresses; a later calculation reply sets it again.
        sharedPrefDelivery.setPreviousFormForAddress(false);
        // With no addresses the placeholder with its add button replaces the list.
        if (addressArrayList == null || addressArrayList.isEmpty()) {
            deliveryBinding.llNoAddress.setVisibility(View.VISIBLE);
            deliveryBinding.rvAddressListDelivery.setVisibility(View.GONE);
        }

        // For both, the mode compared below is taken from the hidden radio group: FuelTank or
        // CylinderTank depending on the checked button, or both if neither is checked.
        String value = sPerfs.getString("fuelCylindeTank_", "");
        if (value.equalsIgnoreCase("both")) {
            deliveryBinding.rgFuelCylinder.setVisibility(View.GONE);
            if (deliveryBinding.rgFuelCylinder.getCheckedRadioButtonId() == deliveryBinding.rbFuelTank.getId()) {
                value = "FuelTank";
            } else if (deliveryBinding.rgFuelCylinder.getCheckedRadioButtonId() == deliveryBinding.rbCylinder.getId()) {
                value = "CylinderTank";
            }
        }

        setSelectedRadioButton();

        // When there is no previous form, a fuel update dialog is pending, or the saved mode
        // differs, a screen still in both mode narrows it again through setSelectedRadioButton.
        if ((!sharedPrefDelivery.getIsPreviousForm() || AddressAdapter.isFuelUpdateDialogShow) || !sharedPrefDelivery.getFuelCylinderBoth().equalsIgnoreCase(value)) {

            if (fuelTankCylinder.equalsIgnoreCase("both")) {
                setSelectedRadioButton();
            }
        }
        // Copies the customer's name, contact details and profile address into the form.
        setCustomerInfo();

        if (deliveryZipArrayList != null && deliveryZipArrayList.size() > 0) {
            deliveryZipArrayList.clear();
        }

        // The zip list is replaced by a fresh copy from the DAO, which the autocomplete then
        // shows.
        deliveryZipArrayList = dao.getDeliveryZip();


        ArrayAdapter<DeliveryZip> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, deliveryZipArrayList);
        deliveryBinding.etDeliveryZip.setThreshold(1);//will start working from first character
        deliveryBinding.etDeliveryZip.setAdapter(arrayAdapter);//setting the adapter data into the AutoCompleteTextView
        arrayAdapter.notifyDataSetChanged();

        deliveryBinding.etDeliveryZip.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Payment choice: Cash (COD) shows the payment label note, Check and its Liters spelling
        // Cheque show the check label note, and Fuel Assistance shows the amount field; every pick
        // first hides and clears the note. For Fuel Assistance the balance text is filled while
        // its view stays hidden.
        deliveryBinding.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                deliveryBinding.llCheckNote.setVisibility(View.GONE);
                deliveryBinding.etCheckNote.setText("");
                String paymentType = deliveryBinding.spPaymentType.getSelectedItem().toString();
                // Kept in tempPaymentType for the fuel assistance minimum checks in finalDelivery
                // and sendCalculationData.
                tempPaymentType = deliveryBinding.spPaymentType.getSelectedItem().toString();
                if (paymentType.equalsIgnoreCase("Cash (COD)")) {
                    deliveryBinding.llCheckNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvCashNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvCashNote.setText(updatePaymentLabel);
                    deliveryBinding.tvCheckNote.setVisibility(View.GONE);
                    deliveryBinding.tvBalance.setVisibility(View.GONE);
                    deliveryBinding.llFuelAssistanceAddon.setVisibility(View.GONE);

                } else if ((paymentType.equalsIgnoreCase("Check"))) {
                    deliveryBinding.llCheckNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvCashNote.setVisibility(View.GONE);
                    deliveryBinding.tvCheckNote.setText(updateCheckLable);
                    deliveryBinding.tvCheckNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvBalance.setVisibility(View.GONE);
                    deliveryBinding.llFuelAssistanceAddon.setVisibility(View.GONE);

                } else if ((paymentType.equalsIgnoreCase("Cheque"))) {
                    deliveryBinding.llCheckNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvCashNote.setVisibility(View.GONE);
                    deliveryBinding.tvCheckNote.setText(updateCheckLable);
                    deliveryBinding.tvCheckNote.setVisibility(View.VISIBLE);
                    deliveryBinding.tvBalance.setVisibility(View.GONE);
                    deliveryBinding.llFuelAssistanceAddon.setVisibility(View.GONE);

                } else if (paymentType.equalsIgnoreCase("Fuel Assistance")) {
                    deliveryBinding.llCheckNote.setVisibility(View.GONE);
                    deliveryBinding.tvCheckNote.setVisibility(View.GONE);
                    deliveryBinding.tvCashNote.setVisibility(View.GONE);
                    deliveryBinding.tvBalance.setVisibility(View.GONE);
                    deliveryBinding.llFuelAssistanceAddon.setVisibility(View.VISIBLE);
                    String df = Utils.convert2DecimalPlace(currentAssistanceBalance);
                    deliveryBinding.tvBalance.setText("Balance: $" + Utils.formatWithCommasForDecimal(Float.parseFloat(df)));
                } else {
                    deliveryBinding.tvBalance.setVisibility(View.GONE);
                    deliveryBinding.llFuelAssistanceAddon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        deliveryBinding.spNewCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedValue = deliveryBinding.spNewCustomer.getSelectedItem().toString();

                // Choosing Yes shows the configured new customer message for that selection; the
                // answer itself is read in finalDelivery.
                if (selectedValue.equalsIgnoreCase("Yes")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage(newCustomerMessage)
                            .setCancelable(false)
                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        deliveryBinding.spPaymentTypeCompass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        deliveryBinding.spDeliveryDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // The picked day string, in MM-dd-yyyy, becomes the order's delivery date unless
                // the today answer overrides it.
                selectedDate = arg0.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        deliveryBinding.btnGetDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delivery button passes its own view, so finalDelivery hides the keyboard
                // from that view first.
                finalDelivery(v);
            }
        });

        deliveryBinding.btnAddNew.setOnClickListener(v -> {
            CustomerProfileFrag profileFrag = new CustomerProfileFrag(true, false, false);
            Utils.navigateFrag(getActivity(), profileFrag);
        });

        // Fills the billing fields now: with isRadio true this goes straight to setCustDetails,
        // which copies the first selected address, or the customer's address when none is
        // selected. Later checkbox changes pass isAddress true, so checking the box copies the
        // selected address and ignores the saved form state.
        setInDeliveryDetails(true, true, false);
        deliveryBinding.chBillingDetails.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setInDeliveryDetails(isChecked, true, true);
        });

        // Hides the keyboard when the payment spinner is touched; returning false lets the spinner
        // handle the touch as usual.
        deliveryBinding.spPaymentType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.hideKeyBoard(getActivity());
                return false;
            }
        });

        // All ten fill location images share this fragment's onClick.
        deliveryBinding.ivOne.setOnClickListener(this);
        deliveryBinding.ivTwo.setOnClickListener(this);
        deliveryBinding.ivThree.setOnClickListener(this);
        deliveryBinding.ivFour.setOnClickListener(this);
        deliveryBinding.ivFive.setOnClickListener(this);
        deliveryBinding.ivSix.setOnClickListener(this);
        deliveryBinding.ivSeven.setOnClickListener(this);
        deliveryBinding.ivEight.setOnClickListener(this);
        deliveryBinding.ivNine.setOnClickListener(this);
        deliveryBinding.ivTen.setOnClickListener(this);

        deliveryBinding.etDeliveryNote.setVerticalScrollBarEnabled(true);
        deliveryBinding.etDeliveryNote.setMovementMethod(new ScrollingMovementMethod());

        // While the note is touched its parent may not intercept, so the note scrolls instead of
        // the page. The mask test releases the parent when the action's lowest bit is set, which
        // holds for ACTION_UP (1) and ACTION_CANCEL (3); returning false keeps normal editing.
        deliveryBinding.etDeliveryNote.setOnTouchListener((view, motionEvent) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((motionEvent.getAction() & MotionEvent.ACTION_UP) != 0 && (motionEvent.getActionMasked() & MotionEvent.ACTION_UP) != 0) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Turns the form into an OrderDelivery and either submits or previews it. It validates first,
     * needs a logged in customer, adds only selected addresses with something to deliver, saves
     * the form, and then stops at the first failing check: no address selected, unknown fuel type,
     * no tanks or cylinders, zero total, or a minimum. It is also called with a null view after an
     * EstimateGallon calculation.
     */
    private void finalDelivery(View view) {
        clearAllFocus();
        if (view != null) {
            hideKeyboard(view);
        }
        // Reset here so only this run's addresses are counted.
        count = 0;
        if (validationSuccess()) {
            customer = customerDao.getCustomer();
            if (customer == null) {
                new LoginDialog(getActivity()).show(getActivity().getFragmentManager(), "MyDP");
            } else {
                // Local order id is the current time truncated to int, kept negative
                int id;
                // For example, if the low 32 bits of the clock give 123456789 the id is
                // -123456789, and a negative cast is kept as it is, so the id is 0 or negative
                // until submitOrder replaces it with the stored row id.
                long millis = new Date().getTime();
                if ((int) millis > 0) {
                    id = (int) millis * -1;
                } else {
                    id = (int) millis;
                }
                // formatter writes the current time's fields in UTC, followed by zone and year;
                // formatter1 parses only the leading part, ignoring the rest, and formats it again
                // in the same default zone, so utcTime carries the UTC fields unchanged. SSSSSS is
                // milliseconds padded to six digits, so 42 ms reads 000042. If parsing fails, the
                // current time in the default zone is used.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US);
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US);
                Date date = null;
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formatterString = formatter.format(new Date());
                try {
                    date = formatter1.parse(formatterString);
                    Log.i(this.getClass().getName(), "formatted Date -->>" + formatterString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String utcTime = formatter1.format(date == null ? new Date() : date);


                boolean isCommercialOrder = false;
                int customerId = customerDao.getCustomer().getId();


                // For both, the radio button decides; otherwise the mode is used as it is, so
                // PropaneCylinder passes through unchanged.
                if (fuelTankCylinder.equalsIgnoreCase("both")) {
                    referenceType = deliveryBinding.rbFuelTank.isChecked() ? "FuelTank" : "CylinderTank";
                } else {
                    referenceType = fuelTankCylinder;
                }

                isCommercialOrder = deliveryBinding.chCommercialOrder.isChecked();
                String isCommercialYesNo = isCommercialOrder ? "yes" : "no";

                String pipeInfo = deliveryBinding.etPipeInfo.getText().toString();
                String spTankType;
                if (deliveryBinding.spTankType.getSelectedItem() != null) {
                    spTankType = deliveryBinding.spTankType.getSelectedItem().toString();
                } else {
                    // Without a selection the tank type is sent empty and the gap is logged.
                    Log.e("DeliveryFrag", "No tank type selected");
                    spTankType = "";
                }
                String crossNoteString = deliveryBinding.etCrossNote.getText().toString();
                // A side note or fill location is sent only when a non-empty item is selected and
                // its section is visible; otherwise the value is empty.
                String sideNoteSpinnerSelect = deliveryBinding.spSideNote.getSelectedItem() != null && !deliveryBinding.spSideNote.getSelectedItem().toString().equalsIgnoreCase("") ? (deliveryBinding.llSideNote.getVisibility() == View.VISIBLE) ? deliveryBinding.spSideNote.getSelectedItem().toString() : "" : "";

                String colorNoteString = deliveryBinding.etColorNote.getText().toString();
                String fillLocationNoteSpinnerSelect = deliveryBinding.spFillLocationNote.getSelectedItem() != null && !deliveryBinding.spFillLocationNote.getSelectedItem().toString().equalsIgnoreCase("") ? (deliveryBinding.llFillLocation.getVisibility() == View.VISIBLE) ? deliveryBinding.spFillLocationNote.getSelectedItem().toString() : "" : "";

                String spinnerValueTankLocation = "";
                // Tank location and the new customer answer stay empty unless their picker is
                // enabled or an item is chosen.
                if (Utils.getValidText(tankLocation) && tankLocation.equalsIgnoreCase("true")) {
                    spinnerValueTankLocation = deliveryBinding.spTankLocation.getSelectedItem() != null && Utils.getValidText(deliveryBinding.spTankLocation.getSelectedItem().toString()) ? deliveryBinding.spTankLocation.getSelectedItem().toString() : "";
                }
                String spinnerNewCustomer = "";
                if (deliveryBinding.spNewCustomer.getSelectedItem() != null && Utils.getValidText(deliveryBinding.spNewCustomer.getSelectedItem().toString())) {
                    spinnerNewCustomer = deliveryBinding.spNewCustomer.getSelectedItem().toString();
                }
                // The spinner's day is the default. In the mode with same day and its fee on but
                // scheduling off, the today controls are shown and a Yes answer replaces the day
                // with today's date.
                String deliveryDate = selectedDate;
                if (sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("true") && isDeliveryDateEnabled.equalsIgnoreCase("false")) {
                    deliveryBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
                    deliveryBinding.llDeliveryDate.setVisibility(View.GONE);
                    if (deliveryBinding.rbTodayDeliveryYes.isChecked()) {
                        deliveryDate = dateValue;
                    }
                }
                String deliveryNote;
                if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
                    deliveryNote = deliveryBinding.etDeliveryNoteCompass.getText().toString();
                } else {
                    deliveryNote = deliveryBinding.etDeliveryNote.getText().toString();
                }

                // Only organization customers send a company name; others send NA.
                String compName = "NA";
                if (customer.getUserType().equalsIgnoreCase("Organization")) {
                    compName = deliveryBinding.etCompName.getText().toString();
                }
                // Under the compass package check, name and phone come from the compass fields, no
                // payment type is sent and commercial, pipe and tank type values are added;
                // otherwise the customer's stored name and phone, the selected payment type and
                // the check note are used.
                if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
                    order = new OrderDelivery(id, customerId,
                            deliveryBinding.etCompassName.getText().toString(),
                            customer.getEmail(),
                            compName,
                            deliveryBinding.etCompassPhone.getText().toString(),
                            deliveryBinding.etDeliveryAddress.getText().toString().trim(),
                            deliveryBinding.etDeliveryCity.getText().toString().trim(),
                            deliveryBinding.etDeliveryState.getText().toString(),
                            deliveryBinding.etDeliveryZip.getText().toString().trim(),
                            deliveryBinding.etAddress.getText().toString().trim(),
                            deliveryBinding.etCity.getText().toString().trim(),
                            deliveryBinding.etState.getText().toString().trim(),
                            deliveryBinding.etZip.getText().toString().trim(),
                            deliveryNote, -1,
                            utcTime, utcTime, "",
                            "Open",
                            customer.getAccountNumber(),
                            0, "", "", "", "",
                            referenceType, invoice_title,
                            deliveryDate,
                            isCommercialYesNo,
                            "",
                            pipeInfo,
                            tankFillSelected,
                            deliveryBinding.etLocation.getText().toString(),
                            spTankType,
                            crossNoteString,
                            sideNoteSpinnerSelect,
                            colorNoteString,
                            fillLocationNoteSpinnerSelect,
                            spinnerValueTankLocation,
                            spinnerNewCustomer);
                } else {
                    order = new OrderDelivery(id, customerId,
                            customer.getName(),
                            customer.getEmail(),
                            compName,
                            customer.getPhoneNumber(),
                            deliveryBinding.etDeliveryAddress.getText().toString().trim(),
                            deliveryBinding.etDeliveryCity.getText().toString().trim(),
                            deliveryBinding.etDeliveryState.getText().toString(),
                            deliveryBinding.etDeliveryZip.getText().toString().trim(),
                            deliveryBinding.etAddress.getText().toString().trim(),
                            deliveryBinding.etCity.getText().toString().trim(),
                            deliveryBinding.etState.getText().toString().trim(),
                            deliveryBinding.etZip.getText().toString().trim(),
                            deliveryNote, -1,
                            utcTime, utcTime,
                            deliveryBinding.spPaymentType.getSelectedItem().toString(),
                            "Open",
                            customer.getAccountNumber(),
                            0, "", "", "", "",
                            referenceType, invoice_title,
                            deliveryDate,
                            tankFillSelected,
                            deliveryBinding.etLocation.getText().toString(),
                            deliveryBinding.etCheckNote.getText().toString(),
                            crossNoteString,
                            sideNoteSpinnerSelect,
                            colorNoteString,
                            fillLocationNoteSpinnerSelect,
                            spinnerValueTankLocation,
                            spinnerNewCustomer);
                }

                // Starts with no addresses; the loop below adds only selected ones that have
                // something to deliver.
                order.setAddressArrayList(new ArrayList<>());
                // The spend amount is stored as typed, whatever payment type is selected.
                order.setSpendAssistanceBalance(deliveryBinding.tvAddonAssistance.getText().toString());
                addressIds = new StringBuilder();
                radioBtnTypes = new StringBuilder();
                gallonValues = new StringBuilder();

                boolean isPrevious = false;
                int minvaluesCount = 0;
                int minAssistance = 0;

                // Walks all addresses, but only selected ones count: each adds its id to
                // addressIds and sets isPrevious.
                for (Address list : addressArrayList) {
                    if (list.isSelected()) {
                        isPrevious = true;
                        addressIds.append(list.getId()).append(",");
                        // Cylinder modes: each cylinder gets size and price from the local
                        // cylinder table, blank when unknown. A quantity that does not parse
                        // counts as 0, and the address joins the order only if some cylinder has a
                        // quantity above 0.
                        if (fuelTankCylinder.equalsIgnoreCase("CylinderTank") || fuelTankCylinder.equalsIgnoreCase("PropaneCylinder")) {
                            boolean estimatedCheck = false;

                            for (int i = 0; i < list.getTankCylinderArrayList().size(); i++) {
                                PropaneCylinder propaneCylinder = new PropaneCylinderDao(getActivity()).getCylinderByPropaneId(list.getTankCylinderArrayList().get(i).getPropaneCylinderId());
                                list.getTankCylinderArrayList().get(i).setTankSize(propaneCylinder != null ? propaneCylinder.getTankSize() : "");
                                list.getTankCylinderArrayList().get(i).setFuelTypePrice(propaneCylinder != null ? propaneCylinder.getPrice() : "");
                                int quantity = 0;
                                try {
                                    quantity = Integer.parseInt(list.getTankCylinderArrayList().get(i).getQuantity());
                                } catch (Exception ex) {
                                    Log.i("Quantity::", "Quantity wrong");
                                }
                                if (quantity > 0) {
                                    estimatedCheck = true;
                                }
                            }

                            if (estimatedCheck) {
                                order.getAddressArrayList().add(list);
                            }
                        } else {
                            // Fuel mode writes one group per address into the two builders; for
                            // example an address 7 with one gallon tank of 150 gives 7,gallon,/
                            // and 7,150.0,/, and groups of further addresses follow in the same
                            // builders.
                            boolean estimatedCheck = false;
                            radioBtnTypes.append(list.getId()).append(",");
                            gallonValues.append(list.getId()).append(",");
                            for (int i = 0; i < list.getFuelTypesArrayList().size(); i++) {
                                float resultValue = 0;
                                boolean isReadingValue = false;
                                // Name and price come from the local fuel type table; an unknown
                                // id leaves both blank and is counted in the loop further down.
                                FuelTypes fuelTypes = new FuelTypeDao(getActivity()).getFuelTypes(list.getFuelTypesArrayList().get(i).getFuelTypeId());
                                list.getFuelTypesArrayList().get(i).setFuelTypeName(fuelTypes != null ? fuelTypes.getName() : "");
                                list.getFuelTypesArrayList().get(i).setFuelTypePrice(fuelTypes != null ? fuelTypes.getPrice() : "");
                                // First guess of the tank value by reading type: gallon and liter
                                // use the gauge, tank_reading and amount the quantity. Reading
                                // types are compared with underscores turned to spaces, so fill_up
                                // and fill up both reach the fill up case, which uses the quantity
                                // or, when that is empty, the total shown on screen.
                                if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("gallon") || list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("liter")) {
                                    resultValue = !TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getTankGauge()) ? Float.parseFloat(list.getFuelTypesArrayList().get(i).getTankGauge()) : 0;
                                }
                                if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("tank_reading")) {
                                    resultValue = !TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity()) ? Float.parseFloat(list.getFuelTypesArrayList().get(i).getQuantity()) : 0;
                                }
                                if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("amount")) {
                                    resultValue = !TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity()) ? Float.parseFloat(list.getFuelTypesArrayList().get(i).getQuantity()) : 0;
                                }
                                //fill-up

                                String replace = list.getFuelTypesArrayList().get(i).getReadingValue().replace("_", " ");
                                if (replace.equalsIgnoreCase("fill_up".replace("_", " "))) {
                                    if (!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity())) {
                                        resultValue = Float.parseFloat(list.getFuelTypesArrayList().get(i).getQuantity());
                                    } else {
                                        if (Utils.getValidText(deliveryBinding.tvTotalCost.getText().toString()))
                                            resultValue = Float.parseFloat(deliveryBinding.tvTotalCost.getText().toString());
                                    }
                                }
                                // Second pass fixes the value and counts tanks under the minimums.
                                // A positive tank_reading with a gauge, any gallon tank, a
                                // positive liter tank, and positive amount or fill up tanks keep a
                                // value; anything else is flagged, set to 0 and counted under both
                                // minimums. A parse error leaves the flag clear and the value as
                                // it was.
                                try {
                                    if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("tank_reading") && resultValue > 0 && list.getFuelTypesArrayList().get(i).getTankGauge() != null && !TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getTankGauge())) {
                                        isReadingValue = false;

                                        resultValue = Float.parseFloat(!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity()) ? list.getFuelTypesArrayList().get(i).getQuantity() : "0");
                                        if (resultValue < minValue) {
                                            minvaluesCount++;
                                        }
                                        if (resultValue < minValueForFuelAssistance) {
                                            minAssistance++;
                                        }


                                    } else if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("gallon") || (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("liter") && resultValue > 0)) {
                                        isReadingValue = false;
                                        // Only digits and dots survive, so a gauge of 150 gal
                                        // reads 150 and an empty result reads 0.
                                        String s = list.getFuelTypesArrayList().get(i).getTankGauge().replaceAll("[^\\d.]", "");
                                        resultValue = Float.parseFloat(TextUtils.isEmpty(s) ? "0" : s);
                                        if (resultValue < minValue) {
                                            minvaluesCount++;
                                        }
                                        if (resultValue < minValueForFuelAssistance) {
                                            minAssistance++;
                                        }

                                    } else if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("amount") && resultValue > 0) {
                                        isReadingValue = false;
                                        resultValue = Float.parseFloat(!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity()) ? list.getFuelTypesArrayList().get(i).getQuantity() : "0");
                                        if (!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getTankGauge()))
                                            Double.parseDouble(list.getFuelTypesArrayList().get(i).getTankGauge());
                                        if (resultValue < minValue) {
                                            minvaluesCount++;
                                        }
                                        if (resultValue < minValueForFuelAssistance) {
                                            minAssistance++;
                                        }
                                    } else if (replace.equalsIgnoreCase("fill_up".replace("_", " ")) && resultValue > 0) {
                                        isReadingValue = false;
                                        resultValue = Float.parseFloat(!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getQuantity()) ? list.getFuelTypesArrayList().get(i).getQuantity() : "0");
                                        if (!TextUtils.isEmpty(list.getFuelTypesArrayList().get(i).getTankGauge()))
                                            Double.parseDouble(list.getFuelTypesArrayList().get(i).getTankGauge());
                                        if (resultValue < minValue) {
                                            minvaluesCount++;
                                        }
                                        if (resultValue < minValueForFuelAssistance) {
                                            minAssistance++;
                                        }
                                    } else {
                                        isReadingValue = true;
                                        resultValue = 0;
                                        minvaluesCount++;
                                        minAssistance++;
                                    }
                                } catch (Exception ex) {
                                    isReadingValue = false;
                                    Log.i("Quantity Fuel::", "Quantity Fuel wrong");
                                }
                                // A gallon tank is always written; liter, tank_reading, amount and
                                // fill up tanks are written only when not flagged and not
                                // negative. For example a tank_reading tank with quantity 0 was
                                // flagged above, so it adds nothing here and does not make its
                                // address count.
                                if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("gallon") || (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("liter") && !isReadingValue)) {

                                    radioBtnTypes.append("gallon").append(",");
                                    gallonValues.append(resultValue).append(",");
                                    estimatedCheck = true;
                                } else if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("tank_reading") && !(resultValue < 0) && !isReadingValue) {
                                    radioBtnTypes.append("tank_reading").append(",");
                                    gallonValues.append(resultValue).append(",");
                                    estimatedCheck = true;
                                } else if (list.getFuelTypesArrayList().get(i).getReadingValue().equalsIgnoreCase("amount") && !(resultValue < 0) && !isReadingValue) {
                                    radioBtnTypes.append("amount").append(",");
                                    gallonValues.append(resultValue).append(",");
                                    estimatedCheck = true;
                                } else if (replace.equalsIgnoreCase("fill_up".replace("_", " ")) && !(resultValue < 0) && !isReadingValue) {
                                    radioBtnTypes.append("fill_up").append(",");
                                    gallonValues.append(resultValue).append(",");
                                    estimatedCheck = true;
                                }
                            }

                            // Closes this address's group with a slash in both builders.
                            if (radioBtnTypes != null && gallonValues != null) {
                                radioBtnTypes.append("/");
                                gallonValues.append("/");
                            }

                            if (estimatedCheck) {
                                order.getAddressArrayList().add(list);
                            }

                            // One missing fuel type is enough to count the address once; the break
                            // stops at the first.
                            for (int i = 0; i < list.getFuelTypesArrayList().size(); i++) {
                                try {
                                    FuelTypes Objfuel = new FuelTypeDao(getContext()).getFuelTypes(list.getFuelTypesArrayList().get(i).getFuelTypeId());
                                    if (Objfuel == null) {
                                        count++;
                                        break;
                                    }
                                } catch (Exception ex) {
                                    Log.i("Tank Fuel::", "======>" + ex.getMessage());
                                }
                            }
                        }
                    }
                }
                // The form is saved before the checks below, so it is remembered even when one of
                // them stops the order.
                SaveFormInformation();
                if (isPrevious) {
                    if (count == 0) {
                        // The first address must have tanks for fuel orders, or cylinders for
                        // cylinder orders.
                        if (order.getReferenceType().equalsIgnoreCase("FuelTank")) {
                            if (addressArrayList != null && addressArrayList.size() > 0 && addressArrayList.get(0).getFuelTypesArrayList().size() == 0) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_fuel), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (order.getReferenceType().equalsIgnoreCase("CylinderTank")) {
                            if (addressArrayList != null && addressArrayList.size() > 0 && addressArrayList.get(0).getTankCylinderArrayList().size() == 0) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_cylinder), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // For every selected fuel tank not read by tank reading, each visible
                        // row's tank fields are scanned; an empty or 0 field sends the same action
                        // broadcast as the calculate button.
                        if (order.getReferenceType().equalsIgnoreCase("FuelTank")) {
                            for (int i = 0; i < addressArrayList.size(); i++) {
                                if (addressArrayList.get(i).isSelected()) {
                                    for (int j = 0; j < addressArrayList.get(i).getFuelTypesArrayList().size(); j++) {
                                        if (!addressArrayList.get(i).getFuelTypesArrayList().get(j).getReadingValue().equalsIgnoreCase("tank_reading")) {
                                            for (int k = 0; k < addressAdapter.getItemCount(); k++) {
                                                if (deliveryBinding.rvAddressListDelivery.findViewHolderForAdapterPosition(k) != null) {
                                                    LinearLayout linearLayout = deliveryBinding.rvAddressListDelivery.findViewHolderForAdapterPosition(k).itemView.findViewById(R.id.ll_delivery_tank_fuel);

                                                    for (int i1 = 0; i1 < linearLayout.getChildCount(); i1++) {
                                                        AppCompatAutoCompleteTextView et_value = linearLayout.getChildAt(i1).findViewById(R.id.et_gallons);
                                                        Log.i("et_value==>", et_value.getText().toString());

                                                        gallonsCount = Utils.getValidText(et_value.getText().toString()) ? Float.parseFloat(et_value.getText().toString()) : 0;
                                                        if (TextUtils.isEmpty(et_value.getText().toString()) || et_value.getText().toString().equalsIgnoreCase("0")) {

                                                            Intent intent = new Intent();
                                                            intent.putExtra("position", i1);
                                                            intent.setAction("action");
                                                            // send the broadcast
                                                            getActivity().sendBroadcast(intent);
                                                        }
                                                    }
                                                }


                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // min_gallon from the MySharedPref file; when it is set, the minimum is
                        // checked on the calculation reply instead of here.
                        String minGallon = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("min_gallon", "");

                        // Without EZ_LINK a total of 0 or less, with $ removed and an empty text
                        // read as 0, goes no further: each tank_reading or amount tank shows the
                        // calculate first message and the method ends.
                        if (Utility.EZ_LINK == false && Float.parseFloat(((!TextUtils.isEmpty(deliveryBinding.tvTotalCost.getText().toString().replace("$", ""))) ? deliveryBinding.tvTotalCost.getText().toString().replace("$", "") : "0")) <= 0) {
                            CalculateTotal calculate = getCalculationTotal(addressArrayList);
                            for (int i = 0; i < calculate.getGallonReadingType().size(); i++) {
                                if (invoice_title.equalsIgnoreCase("EstimatedGallon") == false) {
                                    if (calculate.getGallonReadingType().get(i).equalsIgnoreCase("tank_reading") || calculate.getGallonReadingType().get(i).equalsIgnoreCase("amount")) {

                                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_click_calculate_to_proceed), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_click_calculate_to_proceed), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            }
                        } else if (!Utility.EZ_LINK && minvaluesCount > 0 && (minGallon == null || minGallon.equalsIgnoreCase("") || minGallon.equalsIgnoreCase("0"))) {
                            // minValue is checked only when no min_gallon preference is set or it
                            // is 0.
                            showAlertDialogForLessValue(minValue.toString());
                        } else if (!Utility.EZ_LINK && minAssistance > 0 && tempPaymentType.equalsIgnoreCase("Fuel Assistance")) {
                            // The fuel assistance minimum applies only when Fuel Assistance was
                            // the last payment picked.
                            showAlertDialogForLessValueForFuelAssistance(minValueForFuelAssistance.toString());
                        } else {
                            // The coupon goes in as JSON; Gson writes a null coupon as the text
                            // null.
                            Bundle bundle = new Bundle();
                            bundle.putString(CouponFrag.DISCOUNT_VALUE, new Gson().toJson(coupon));
                            bundle.putString(Utils.FUEL_OPTION, fuelTankCylinder);

                            // EstimateGallon orders skip the preview: a Firebase Dynamic Link is
                            // built locally with Android and iOS parameters, the order is marked
                            // Pending and submitted at once.
                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                Uri generatedLink = FirebaseDynamicLinks.getInstance()
                                        .createDynamicLink()
                                        .setLink(Uri.parse("https://app.fuel-orders.example/"))
                                        .setDomainUriPrefix("https://links.fuel-orders.example")
                                        .setAndroidParameters(
                                                new DynamicLink.AndroidParameters.Builder()
                                                        .build())
                                        .setIosParameters(
                                                new DynamicLink.IosParameters.Builder(Utility.APPLE_BUNDLE_ID)
                                                        .setAppStoreId(Utility.APPLE_STORE_ID)
                                                        .build())
                                        .buildDynamicLink()
                                        .getUri();
                                order.setPaymentStatus("Pending");
                                submitOrder(generatedLink, order);
                            } else {
                                // With EZ_LINK the order gets the fragment's own address list
                                // object, so every address travels with it, not only those added
                                // above.
                                if (Utility.EZ_LINK) {
                                    order.getAddressArrayList().clear();
                                    order.setAddressArrayList(addressArrayList);

                                }
                                // Other titles go to the preview screen, which receives the price
                                // object, the order and the coupon bundle.
                                PreviewOrderPaymentInvoiceFrag previewOrderPaymentFrag = new PreviewOrderPaymentInvoiceFrag(fuelPriceObj, order);
                                previewOrderPaymentFrag.setArguments(bundle);
                                Utils.navigateFragAdd(getActivity(), previewOrderPaymentFrag);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.select_fuel_type), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.select_address), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks before submitting: Yes marks the order Pending and submits it, No only closes the
     * dialog.
     */
    private void showAlertDialog(Uri generatedLink, OrderDelivery order) {
        new android.app.AlertDialog.Builder(getActivity()).setMessage(R.string.proceed_order)
                .setPositiveButton(getString(R.string.btn_yes), (dialog, which) -> {
                    order.setPaymentStatus("Pending");
                    submitOrder(generatedLink, order);
                }).
                setNegativeButton(getString(R.string.btn_no), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Saves the order locally, then posts it. The stored row id replaces the temporary id, and
     * onReceived later uses it to attach the server copy. Offline, the local row stays and only a
     * message is shown.
     */
    private void submitOrder(Uri generatedLink, OrderDelivery order) {
        if (order != null) {
            // Three preference values are copied onto the order; a missing one becomes an empty
            // string or, for invoice_note_enabled, false.
            String invoice_note_enabled = sPref.getString("invoice_note_enabled", "false");
            String delivery_date_label = sPref.getString("delivery_date_label", "");
            String order_invoice_title = sPref.getString("order_invoice_title", "");

            order.setUserAccountNumber(order != null && Utils.getValidText(order.getUserAccountNumber()) ? order.getUserAccountNumber() : "");
            order.setOrderInvoice(order_invoice_title == null ? "" : order_invoice_title);
            order.setDeliveryDateLabel(delivery_date_label == null ? "" : delivery_date_label);
            order.setOrderInvoiceEnabled(invoice_note_enabled == null ? "" : invoice_note_enabled);

            // Cylinder orders drop the first address's fuel tanks. The order holds the same
            // Address objects as addressArrayList, so the fragment's copy loses them too.
            if (order.getReferenceType().equalsIgnoreCase("PropaneCylinder") || order.getReferenceType().equalsIgnoreCase("CylinderTank")) {
                order.getAddressArrayList().get(0).getFuelTypesArrayList().clear();
            }
            long id = orderDeliveryDao.insertOrderDelivery(order);
            order.setId((int) id);

            // The mode is stored so initView can tell on the next visit whether it changed.
            sharedPrefDelivery.setFuelCylinderBoth(fuelTankCylinder);

            InternetConnection connection = new InternetConnection(getActivity());

            if (connection.isConnectingToInternet()) {
                ServerRequest serverRequest = new ServerRequest
                        (getActivity(), "https://app.fuel-orders.example/api/v2/order_deliveries", ServerType.ServerRequestType.POST,
                        CreateRequest.getRequestForOrder(getActivity(), order, generatedLink), this, true, true);
                // The Order Placed event is logged before the request runs; the Success event is
                // logged in onReceived.
                AnalyticsHelper.placeOrderEvent(getActivity(), order, "Order Placed");
                serverRequest.execute();
            } else {
                Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Any error, such as a missing context after detach, is ignored.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager hideKeyboard = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            hideKeyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {

        }
    }

    /**
     * toggleSoftInput flips the keyboard's state rather than only opening it.
     */
    private void openKeybaord() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Inner receiver so it can update this fragment's title and labels. A broadcast with a type
     * extra stores it as invoice_title_ and reapplies setTitleInvoice; one without the extra is
     * ignored.
     */
    public class MyBroadcast extends BroadcastReceiver {
        /**
         * The action this fragment registers for; a sender must use this exact string.
         */
        public static final String ACTION = "com.example.ACTION_ESTIMATE";

        @Override
        public void onReceive(Context context, Intent intent) {
            String estimate = intent.getStringExtra("type");
            if (estimate != null) {
                // commit writes synchronously, so code reading invoice_title_ right after sees the
                // new value.
                sEdit.putString("invoice_title_", estimate);
                sEdit.commit();
                invoice_title = estimate;
                setTitleInvoice();
            }
        }
    }

    /**
     * Shows the minimum in liters or gallons depending on the unit setting; a minimum of 100 reads
     * Minimum gallons should be 100 gallons.
     */
    private void showAlertDialogForLessValue(String value) {
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            new AlertDialog.Builder(getActivity()).setMessage("Minimum liters should be " + value + " liters")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            new AlertDialog.Builder(getActivity()).setMessage("Minimum gallons should be " + value + " gallons")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }

    /**
     * Same dialog as the plain minimum, worded for fuel assistance payments.
     */
    private void showAlertDialogForLessValueForFuelAssistance(String value) {
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            new AlertDialog.Builder(getActivity()).setMessage("Minimum liters should be " + value + " liters for Fuel Assistance Payments")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            new AlertDialog.Builder(getActivity()).setMessage("Minimum gallons should be " + value + " gallons for Fuel Assistance Payments")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        }
    }

    /**
     * When the mode is both, narrows it to the kind held in fuelOrCylinder and clears every
     * address's selection; afterwards the mode is concrete and this part does nothing. Each call
     * also replaces the radio group listener, which switches the mode and rebuilds the adapter
     * when a button is checked.
     */
    private void setSelectedRadioButton() {

        if (fuelTankCylinder.equalsIgnoreCase("both")) {
            if (fuelOrCylinder.equalsIgnoreCase("FuelTank")) {
                for (Address list : addressArrayList) {
                    list.setSelected(false);
                    list.setIsPrevious(false);
                }
                fuelTankCylinder = "FuelTank";
                deliveryBinding.llTotalQty.setVisibility(View.GONE);
            } else if (fuelOrCylinder.equalsIgnoreCase("CylinderTank") || fuelOrCylinder.equalsIgnoreCase("PropaneCylinder")) {
                for (Address list : addressArrayList) {
                    list.setSelected(false);
                    list.setIsPrevious(false);
                }
                fuelTankCylinder = "CylinderTank";
                deliveryBinding.llTotalQty.setVisibility(View.VISIBLE);
                setAdapter();
            }

        }
        // Checking a button whose kind differs from fuelOrCylinder clears every address's
        // selection before the mode changes.
        deliveryBinding.rgFuelCylinder.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            sharedPrefDelivery.setDialogValue("no");
            if (checkedId == deliveryBinding.rbFuelTank.getId()) {
                if (fuelOrCylinder.equalsIgnoreCase("CylinderTank") || fuelOrCylinder.equalsIgnoreCase("PropaneCylinder")) {
                    for (Address list : addressArrayList) {
                        list.setSelected(false);
                        list.setIsPrevious(false);
                    }
                }

                fuelTankCylinder = "FuelTank";
                deliveryBinding.llTotalQty.setVisibility(View.GONE);

            } else if (checkedId == deliveryBinding.rbCylinder.getId()) {
                if (fuelOrCylinder.equalsIgnoreCase("FuelTank")) {
                    for (Address list : addressArrayList) {
                        list.setSelected(false);
                        list.setIsPrevious(false);
                    }
                }

                fuelTankCylinder = "CylinderTank";
                deliveryBinding.llTotalQty.setVisibility(View.VISIBLE);
                setAdapter();
            }
            setAdapter();
        });
    }

    /**
     * Loads division settings, then shows the addresses for the current mode. With exactly one
     * address a zone price is requested, and its reply in onReceived builds the fuel list or opens
     * the product chooser. Fuel mode builds an AddressAdapter right away with whatever price
     * object is held, which the reply then replaces.
     */
    public void setAdapter() {
        intializeAdapter();

        if (addressArrayList != null && addressArrayList.size() == 1) {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();
            GetZonePrice zonePrice = new GetZonePrice(getActivity(), this, progressDialog, addressArrayList.get(0).getId(), true);
            zonePrice.GetZonePriceApi();
        }

        if (addressArrayList != null && !addressArrayList.isEmpty()) {
            deliveryBinding.rvAddressListDelivery.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Cylinder mode selects the only address, resets the shared quantity count, schedules
            // a zone price request for the selected address, and opens ChooseProductFragment for
            // the first address.
            if (fuelTankCylinder.equalsIgnoreCase("CylinderTank")) {
                if (addressArrayList.size() == 1) {
                    address = addressArrayList.get(0);
                    address.setSelected(true);
                }

                deliveryBinding.llTotalQty.setVisibility(View.VISIBLE);
                Utility.QUANTITY = 0;

                // Each run of the runnable requests a price for the selected address, or shows the
                // address message when no address is selected.
                Handler handler = new Handler();
                final Runnable r = () -> {
                    if (address != null && address.isSelected()) {
                        final ProgressDialog progressDialogePrice = new ProgressDialog(getActivity());
                        progressDialogePrice.setMessage("Please wait....");
                        progressDialogePrice.setCancelable(false);
                        progressDialogePrice.show();
                        GetZonePrice zonePrice = new GetZonePrice(getActivity(), this, progressDialogePrice, address.getId(), true);
                        zonePrice.GetZonePriceApi();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.address_validation), Toast.LENGTH_SHORT).show();
                    }

                };
                handler.postAtTime(r, System.currentTimeMillis() + 1000);
                handler.postDelayed(r, 1000);
                Utils.navigateFragNullBackStack(getActivity(), new ChooseProductFragment(addressArrayList.get(0), fuelPriceObj), getInstance());
            } else if (fuelTankCylinder.equalsIgnoreCase("FuelTank")) {
                addRadioButtonOptions();
                addressAdapter = new AddressAdapter(getActivity(), addressArrayList, false, fuelPriceObj, orderDelivery, this, false);
                deliveryBinding.rvAddressListDelivery.setAdapter(addressAdapter);
            }
        }

    }

    /**
     * Fills contact fields from the stored customer. Each word of the name gets an upper case
     * first letter, and empty pieces from double spaces are skipped: alpha  beta becomes Alpha
     * Beta.
     */
    private void setCustomerInfo() {

        if (customer != null) {
            String input = customer.getName().trim();
            String[] words = input.split(" ");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < words.length; i++) {
                if (words[i].trim().length() > 0) {
                    Log.e("words[i].trim", "" + words[i].trim().charAt(0));
                    sb.append(Character.toUpperCase(words[i].trim().charAt(0))).append(words[i].trim().substring(1));
                    if (i < words.length - 1) {
                        sb.append(' ');
                    }
                }
            }
            deliveryBinding.etCompassName.setText(sb.toString());
            // When the phone equals the email, the email field is left empty and only the phone is
            // shown.
            if (customer.getPhoneNumber().equalsIgnoreCase(customer.getEmail())) {
                deliveryBinding.etCompassPhone.setText(customer.getPhoneNumber());
                deliveryBinding.etEmail.setText("");
            } else {
                deliveryBinding.etEmail.setText(customer.getEmail());
                deliveryBinding.etCompassPhone.setText(customer.getPhoneNumber());
            }
            deliveryBinding.etDeliveryAddress.setText(customer.getStreet());
            deliveryBinding.etDeliveryCity.setText(customer.getCity());
            deliveryBinding.etDeliveryState.setText(customer.getState());
            deliveryBinding.etDeliveryZip.setText(customer.getZip());
            deliveryBinding.etAccountNumber.setText(customer.getAccountNumber());
        }
    }

    /**
     * Reads the division settings that decide dates, minimums, tank location and payments, then
     * fills the date, payment, fill location and tank type spinners. It does nothing when there is
     * no address, and each setting keeps its previous value when missing.
     */
    private void intializeAdapter() {
        if (addressArrayList.size() > 0) {
            // A passed order names its division as text, parsed to an int with 0 when empty;
            // otherwise the first address's division is used.
            if (orderDelivery != null) {
                int divisionId = orderDelivery.getDivisionId() != null && Utils.getValidText(orderDelivery.getDivisionId()) ? Integer.parseInt(orderDelivery.getDivisionId()) : 0;
                division = divisionDao.getDivisionDetailsByDivisionId(divisionId);
            } else {
                division = divisionDao.getDivisionDetailsByDivisionId(addressArrayList.get(0).getDivisionId());
            }


            if (division != null) {
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery") != null) {
                    sameDay = divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery").getGetDropDownValue();
                }

                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery_fee") != null) {
                    sameDayDelivery = divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery_fee").getGetDropDownValue();
                }
                double sameDayFeesAmount = 0;
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount") != null) {
                    sameDayFeesAmount = Double.parseDouble(!divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue().isEmpty() ? divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_fee_amount").getGetDropDownValue() : "0");
                }

                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_days") != null) {
                    deliveryDays = divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_days").getGetDropDownValue();
                }

                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title") != null) {
                    invoice_title = divisionSettingDao.getDivisionCompanySettings(division.getId(), "invoice_title").getGetDropDownValue();
                }
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS) != null) {
                    min_gallons = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS).getGetDropDownValue();
                }
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE) != null) {
                    min_gallons_for_fuel_assistance = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.MINIMUM_GALLONS_FOR_FUEL_ASSISTANCE).getGetDropDownValue();
                }

                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION) != null) {
                    isTankLoctionEnabled = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION).getGetDropDownValue();
                }
                if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled") != null) {
                    isDeliveryDateEnabled = divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled").getGetDropDownValue();
                }
            }

            // For example a minimum of 50 sets minValue to 50; 50.5, other text or a missing
            // setting fails to parse and keeps the previous value, 0 at first.
            try {
                minValue = Integer.parseInt(min_gallons);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            try {
                minValueForFuelAssistance = Integer.parseInt(min_gallons_for_fuel_assistance);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
            // Labels first, then the date controls, which need the settings read above.
            setTitleInvoice();
            setDate();

            // division is null-checked here, as in the settings block above.
            if (division != null && divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery") != null) {
                sameDay = divisionSettingDao.getDivisionCompanySettings(division.getId(), "same_day_delivery").getGetDropDownValue();
            }
            // The label follows same day at first, but the scheduled setting decides in the end:
            // true shows the label and date list, anything else hides the label.
            deliveryBinding.tvDeliveryLabel.setVisibility(sameDay.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(isDeliveryDateEnabled) && isDeliveryDateEnabled.equalsIgnoreCase("true")) {
                deliveryBinding.tvDeliveryLabel.setVisibility(View.VISIBLE);
                deliveryBinding.rvDeliveryDate.setVisibility(!TextUtils.isEmpty(isDeliveryDateEnabled) && isDeliveryDateEnabled.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
            } else {
                deliveryBinding.tvDeliveryLabel.setVisibility(View.GONE);
            }

            // Today radio: Yes locks the day spinner and, with same day on, fee off and scheduling
            // on, limits it to today, while other modes refill it from the configured days. No, in
            // that same mode, lists today followed by the configured days and unlocks the spinner;
            // in other modes No changes nothing.
            deliveryBinding.rgTodayDelivery.setOnCheckedChangeListener((radioGroup, i) -> {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                if (radioButton == deliveryBinding.rbTodayDeliveryYes) {
                    deliveryBinding.spDeliveryDays.setEnabled(false);

                    deliveryBinding.ivDeliverySpinArrow.setVisibility(View.INVISIBLE);
                    if (sameDay.equalsIgnoreCase("true") &&
                            sameDayDelivery.equalsIgnoreCase("false") &&
                            isDeliveryDateEnabled.equalsIgnoreCase("true")) {
                        deliveryDaysList = new ArrayList<>();
                        deliveryDaysList.add(0, dateValue);
                        setSpinnerValues(deliveryDaysList.get(0).split(","));

                    } else {
                        setSpinnerValues(deliveryDays.split(","));
                    }
                } else {
                    if (sameDay.equalsIgnoreCase("true") &&
                            sameDayDelivery.equalsIgnoreCase("false") &&
                            isDeliveryDateEnabled.equalsIgnoreCase("true")) {

                        String[] deliveryDay = deliveryDays.split(",");
                        deliveryDaysList = new ArrayList<>();
                        for (String deliveryDays : deliveryDay) {
                            deliveryDaysList.add(deliveryDays);
                            Log.e("deliveryDay", deliveryDays);
                        }
                        setSpinnerValues(insertDate(deliveryDaysList.toArray(new String[0]), dateValue, 0));
                        deliveryBinding.spDeliveryDays.setEnabled(true);
                        deliveryBinding.ivDeliverySpinArrow.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Like setTitleInvoice, this takes the stored preference, so the division's
            // invoice_title setting read above does not outlast these calls.
            invoice_title = sPerfs.getString("invoice_title_", "");

            // Tank location needs fuel mode and the division's tank location setting set to true.
            if (fuelOrCylinder.equalsIgnoreCase("FuelTank")) {
                deliveryBinding.llLocation.setVisibility(!TextUtils.isEmpty(isTankLoctionEnabled) && isTankLoctionEnabled.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
            }

            // The total row stays hidden for every title; EstimateGallon also relabels the
            // buttons.
            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                deliveryBinding.btnGetDelivery.setText("Preview");
                deliveryBinding.calculateTotal.setText("Estimate Now");
                deliveryBinding.llTotalCost.setVisibility(View.GONE);
            } else {
                deliveryBinding.llTotalCost.setVisibility(View.GONE);
            }

            // Payment choices are rebuilt before the spinners get their adapters.
            if (!addressArrayList.isEmpty()) {
                addPayment();
            }
            Log.e("payment_lstist===>", "" + paymentList.size());
            addTankTypeArrayElements();


            // The fill location spinner uses a fixed resource array, and tank types come from
            // preferences.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getContext().getResources().getStringArray(R.array.tank_location));
            ArrayAdapter<String> tankTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, tankTypeList);


            if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
                ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, paymentList);
                deliveryBinding.spPaymentTypeCompass.setAdapter(paymentAdapter);
            } else {
                // The regular spinner draws its selected item in black at 17sp.
                ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, android.R.id.text1, paymentList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        ((TextView) view).setTextColor(Color.BLACK);
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                        return view;
                    }
                };
                paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                deliveryBinding.spPaymentType.setAdapter(paymentAdapter);
            }

            // ArrayAdapter keeps the list it was given, so these in-place renames show the next
            // time the spinner draws: Check becomes Cheque when the unit is Liters, and Credit
            // Card becomes Credit Card After Delivery when payment is collected after delivery.
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                for (int i = 0; i < paymentList.size(); i++) {
                    if (paymentList.get(i).equalsIgnoreCase("Check")) {
                        paymentList.set(i, "Cheque");
                    }
                }
            }

            if (afterDelivery.equalsIgnoreCase("after_delivery")) {
                for (int i = 0; i < paymentList.size(); i++) {
                    if (paymentList.get(i).equalsIgnoreCase("Credit Card")) {
                        paymentList.set(i, "Credit Card After Delivery");
                    }
                }
            }

            deliveryBinding.spFillLocation.setAdapter(spinnerAdapter);
            deliveryBinding.spTankType.setAdapter(tankTypeAdapter);
        }
    }

    /**
     * Chooses which date controls to show from three settings: same_day_delivery,
     * same_day_delivery_fee and delivery_scheduled. Each is "" when not configured.
     */
    private void setDate() {
        // An empty deliveryDays splits into one empty entry, which setSpinnerValues drops because
        // it is not a date.
        if (deliveryDays != null) {
            String[] deliveryDay = deliveryDays.split(",");
            // All three on: today followed by the configured days, with the day spinner shown and
            // the today question hidden.
            if (sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("true") && isDeliveryDateEnabled.equalsIgnoreCase("true")) {
                deliveryDaysList = new ArrayList<>();
                deliveryDaysList.add(dateValue);

                for (String deliveryDays : deliveryDay) {
                    deliveryDaysList.add(deliveryDays);
                    Log.e("deliveryDay", deliveryDays);
                }
                setSpinnerValues(deliveryDaysList.toArray(new String[0]));
                deliveryBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                deliveryBinding.rlTodayDelivery.setVisibility(View.GONE);
            } else if (sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("true") && isDeliveryDateEnabled.equalsIgnoreCase("false")) {
                // Same day and fee on without scheduling: only the today question is shown, and
                // finalDelivery uses today when Yes is checked.
                deliveryBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
                deliveryBinding.llDeliveryDate.setVisibility(View.GONE);

            } else if (sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("false")) {
                // Same day on with fee and scheduling off: only the today question is shown.
                deliveryBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
                deliveryBinding.llDeliveryDate.setVisibility(View.GONE);
            } else if (sameDay.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")) {
                // Same day off with scheduling on: only configured days are listed, since
                // setSpinnerValues starts a new list and the today entry added just before is
                // dropped.
                deliveryDaysList = new ArrayList<>();
                deliveryDaysList.add(dateValue);
                setSpinnerValues(deliveryDay);
                deliveryBinding.tvDeliveryLabel.setVisibility(View.VISIBLE);
                deliveryBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                deliveryBinding.rlTodayDelivery.setVisibility(View.GONE);
            } else if (sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")) {
                // Same day on, fee off, scheduling on: today is put first, and both the day
                // spinner and the today question are shown.
                deliveryDaysList = new ArrayList<>();
                deliveryDaysList.add(dateValue);
                String[] strings = insertDate(deliveryDay, dateValue, 0);
                setSpinnerValues(strings);
                deliveryBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                deliveryBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
            } else {
                // Any other mix, including settings still empty, hides both controls and refills
                // the spinner only when days are configured.
                deliveryBinding.rlTodayDelivery.setVisibility(View.GONE);
                deliveryBinding.llDeliveryDate.setVisibility(View.GONE);
                deliveryDaysList = new ArrayList<>();
                if (deliveryDays.length() != 0) {
                    setSpinnerValues(deliveryDay);
                }
            }
        }
    }

    /**
     * Returns a copy one longer with date at index and the later entries shifted right; for
     * example [b, c] with a at 0 gives [a, b, c]. index must lie between 0 and the array length.
     */
    private String[] insertDate(String[] array, String date, int index) {
        String[] newDate = new String[array.length + 1];
        if (index >= 0) System.arraycopy(array, 0, newDate, 0, index);
        newDate[index] = date;
        if (array.length + 1 - (index + 1) >= 0)
            System.arraycopy(array, index, newDate, index + 1, array.length + 1 - (index + 1));
        return newDate;
    }

    /**
     * Rebuilds the day list from mixed entries. An entry equal to today's MM-dd-yyyy text is kept
     * as it is; others are read as yyyy-MM-dd, and only dates from today on are added in
     * MM-dd-yyyy. Entries that do not parse are skipped, and duplicates are then removed keeping
     * the first. With no dateValue every entry is kept as given.
     */
    private void setSpinnerValues(String[] deliveryDay) {
        Date todayDate = null, deliveryDate = null;
        deliveryDaysList = new ArrayList<>();
        for (String list : deliveryDay) {
            try {
                if (dateValue == null || dateValue.equals(list)) {
                    deliveryDaysList.add(list);
                } else {
                    deliveryDate = stringToDate(list);
                }

                // A configured day equal to today becomes today's text here and is removed again
                // as a duplicate when today was also passed in.
                if (dateValue != null && !dateValue.equals(list)) {
                    todayDate = df.parse(dateValue);
                    if (deliveryDate != null && deliveryDate.compareTo(todayDate) >= 0) {
                        String strDate = df.format(deliveryDate);
                        deliveryDaysList.add(strDate);
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Order-preserving de-duplication through a copy of the list.
        ArrayList<String> uk = new ArrayList<>(deliveryDaysList);
        deliveryDaysList.clear();

        for (String st : uk) {
            if (!deliveryDaysList.contains(st)) {
                deliveryDaysList.add(st);
            }
        }


        // The spinner gets a new adapter on every call, so its selection starts again from the
        // first item.
        ArrayAdapter<String> itemsDeliveryDays = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, deliveryDaysList);
        itemsDeliveryDays.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deliveryBinding.spDeliveryDays.setAdapter(itemsDeliveryDays);
    }

    /**
     * Reads a yyyy-MM-dd day and returns the same calendar day at midnight after a pass through
     * MM-dd-yyyy, so it compares directly with dates parsed by df; text not in that form throws
     * ParseException.
     */
    private Date stringToDate(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = format.parse(date);
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy");
        return formatter.parse(formatter.format(date1 == null ? new SimpleDateFormat("") : date1));
    }

    /**
     * On first use writes five default tank types into preferences as tankType_0 to tankType_4
     * with the count in tankType; later calls read that many entries back, so the stored list, not
     * the defaults, is what the spinner shows.
     */
    private void addTankTypeArrayElements() {
        sPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPref.edit();
        int size = sPref.getInt("tankType", 0);
        tankTypeList = new ArrayList<>();
        if (size == 0) {
            tankTypeList.add("Select Tank Type");
            tankTypeList.add("Unknown");
            tankTypeList.add("Above ground tank");
            tankTypeList.add("In ground tank");
            tankTypeList.add("Basement tank");

            for (int i = 0; i < tankTypeList.size(); i++) {
                sEdit.putString("tankType_" + i, tankTypeList.get(i));
            }
            sEdit.putInt("tankType", tankTypeList.size());
            sEdit.commit();
        } else {
            for (int i = 0; i < size; i++) {
                tankTypeList.add(sPref.getString("tankType_" + i, null));
            }
        }
    }

    /**
     * On first use stores twelve gauge labels as TG_0 to TG_11 with the count in sizeTG; later
     * calls read them back.
     */
    private void addTankGaugeReading() {
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();
        int TGSize = sPerfs.getInt("sizeTG", 0);
        ArrayList<String> listTGs = new ArrayList<>();
        if (TGSize == 0) {
            listTGs.add("Tank Reading");
            listTGs.add("Out Of Propane");
            listTGs.add("Less than 10%");
            listTGs.add("20%");
            listTGs.add("30%");
            listTGs.add("40%");
            listTGs.add("50%");
            listTGs.add("60%");
            listTGs.add("70%");
            listTGs.add("More than 70%");
            listTGs.add("Unknown");
            listTGs.add("Other");

            for (int i = 0; i < listTGs.size(); i++) {
                sEdit.putString("TG_" + i, listTGs.get(i));
            }
            sEdit.putInt("sizeTG", listTGs.size());
            sEdit.commit();
        } else {
            for (int i = 0; i < TGSize; i++) {
                listTGs.add(sPerfs.getString("TG_" + i, null));
            }
        }
    }


    /**
     * Saves the form and the per-address builders into SharedPrefDelivery and marks a previous
     * form. It reads addressIds, radioBtnTypes and gallonValues, so it must run after
     * finalDelivery has built them.
     */
    private void SaveFormInformation() {
        sharedPrefDelivery.setUser_NAME(deliveryBinding.etCompassName.getText().toString().trim());
        sharedPrefDelivery.setUSER_EMAIL(deliveryBinding.etEmail.getText().toString().trim());
        sharedPrefDelivery.setUSER_COMPANY_NAME(deliveryBinding.etCompanyName.getText().toString().trim());
        sharedPrefDelivery.setUSER_PHONE(deliveryBinding.etCompassPhone.getText().toString().trim());
        sharedPrefDelivery.setBILLING_ADDRESS(deliveryBinding.etAddress.getText().toString().trim());
        sharedPrefDelivery.setBILLING_CITY(deliveryBinding.etCity.getText().toString().trim());
        sharedPrefDelivery.setBILLING_STATE(deliveryBinding.etState.getText().toString());
        sharedPrefDelivery.setBILLING_ZIP(deliveryBinding.etZip.getText().toString().trim());
        sharedPrefDelivery.setDELIVERY_ADDRESS_SELECTED(addressIds.toString());
        sharedPrefDelivery.setIS_SAME_AS_BILLING_ADDRESS_CHECK(deliveryBinding.chBillingDetails.isChecked());
        sharedPrefDelivery.setRADIO_BTN_TYPE(radioBtnTypes.toString());
        sharedPrefDelivery.setGALLON_VAL(gallonValues.toString());
        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
            // The payment type comes from whichever spinner the compass package check selects.
            sharedPrefDelivery.setPAYMENT_TYPE(deliveryBinding.spPaymentTypeCompass.getSelectedItem().toString());
        } else {
            sharedPrefDelivery.setPAYMENT_TYPE(deliveryBinding.spPaymentType.getSelectedItem().toString());
        }
        sharedPrefDelivery.setDELIVERY_ACCOUNT_NUMBER(deliveryBinding.etAccountNumber.getText().toString().trim());
        sharedPrefDelivery.setIsFuelCylinder(deliveryBinding.rbFuelTank.isChecked());
        // The previous form flag is read by initView on the next visit.
        sharedPrefDelivery.setPreviousForm(true);
        sEdit.commit();


    }

    /**
     * Fills the billing fields. With isRadio true it only calls setCustDetails. Otherwise the
     * first selected address decides: a saved previous form restores the saved checkbox, else the
     * box is checked and the address copied; with the box off, or with no selected address, the
     * customer path is used.
     */
    public void setInDeliveryDetails(boolean isChecked, boolean isRadio, boolean isAddress) {

        boolean isBillingAddress = false;
        int size = 0;
        if (!isRadio) {
            if (addressArrayList != null && addressArrayList.size() > 0) {
                for (int i = 0; i < addressArrayList.size(); i++) {
                    if (addressArrayList.get(i).isSelected()) {
                        size = i;
                        if (sharedPrefDelivery.getIsPreviousFormForAddress()) {
                            isBillingAddress = sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK();
                            deliveryBinding.chBillingDetails.setChecked(sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK());
                        } else {
                            deliveryBinding.chBillingDetails.setChecked(true);
                            isBillingAddress = true;
                        }
                        break;
                    }
                }

                if (isBillingAddress) {
                    deliveryBinding.etAddress.setText(addressArrayList.get(size).getStreet());
                    deliveryBinding.etCity.setText(addressArrayList.get(size).getCity());
                    deliveryBinding.etState.setText(addressArrayList.get(size).getState());
                    deliveryBinding.etZip.setText(addressArrayList.get(size).getZip());
                } else {
                    deliveryBinding.chBillingDetails.setChecked(isChecked);
                    setCustDetails(isChecked, isAddress);
                }
            } else {
                setCustDetails(isChecked, isAddress);
            }
        } else {
            setCustDetails(isChecked, isAddress);
        }
    }

    /**
     * With the box checked, copies the first selected address into the billing fields, unless,
     * when isAddress is false, a saved form for addresses gives another checkbox state. With the
     * box unchecked, or with no selected address, the customer's profile address is used.
     */
    public void setCustDetails(boolean isChecked, boolean isAddress) {
        if (isChecked) {
            boolean isBillingAddress = false;
            int size = 0;
            if (addressArrayList != null && addressArrayList.size() > 0) {
                for (int i = 0; i < addressArrayList.size(); i++) {
                    if (addressArrayList.get(i).isSelected()) {
                        size = i;
                        // setChecked calls the checkbox listener only when the state changes, so
                        // re-checking a checked box does not loop back here.
                        if (!isAddress && sharedPrefDelivery.getIsPreviousFormForAddress()) {
                            isBillingAddress = sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK();
                            deliveryBinding.chBillingDetails.setChecked(sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK());

                        } else {
                            deliveryBinding.chBillingDetails.setChecked(true);
                            isBillingAddress = true;
                        }
                        break;
                    }
                }
            }
            if (isBillingAddress) {
                deliveryBinding.etAddress.setText(addressArrayList.get(size).getStreet());
                deliveryBinding.etCity.setText(addressArrayList.get(size).getCity());
                deliveryBinding.etState.setText(addressArrayList.get(size).getState());
                deliveryBinding.etZip.setText(addressArrayList.get(size).getZip());
            } else {
                deliveryBinding.etAddress.setText(customer.getStreet());
                deliveryBinding.etCity.setText(customer.getCity());
                deliveryBinding.etState.setText(customer.getState());
                deliveryBinding.etZip.setText(customer.getZip());
            }
        } else {
            deliveryBinding.etAddress.setText(customer.getStreet());
            deliveryBinding.etCity.setText(customer.getCity());
            deliveryBinding.etState.setText(customer.getState());
            deliveryBinding.etZip.setText(customer.getZip());
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a message: cylinder
     * quantity, the four billing fields, payment type, fill location while its section shows, and
     * last the fuel assistance amount.
     */
    private boolean validationSuccess() {
        // The cylinder total text must not be exactly 0; any other text passes.
        if (fuelTankCylinder.equalsIgnoreCase("CylinderTank") && deliveryBinding.tvTotalQty.getText().toString().trim().equalsIgnoreCase("0")) {
            Utils.showToast(getActivity(), "Cylinder quantity must be at least 1");
            openKeybaord();
            return false;
        } else if (TextUtils.isEmpty(deliveryBinding.etAddress.getText().toString().trim())) {
            Utils.showToast(getActivity(), "Please fill Billing street address");
            openKeybaord();
            return false;
        } else if (TextUtils.isEmpty(deliveryBinding.etCity.getText().toString().trim())) {
            Utils.showToast(getActivity(), "Please fill Billing city");
            openKeybaord();
            return false;
        } else if (TextUtils.isEmpty(deliveryBinding.etState.getText().toString().trim())) {
            Utils.showToast(getActivity(), "Please fill Billing State");
            openKeybaord();
            return false;

        } else if (TextUtils.isEmpty(deliveryBinding.etZip.getText().toString().trim())) {
            Utils.showToast(getActivity(), "Please fill Billing Zip");
            openKeybaord();
            return false;
        } else if (deliveryBinding.spPaymentType.getSelectedItemPosition() == -1) {
            // -1 means the spinner has no selection, for example when no payment option is
            // offered.
            Utils.showToast(getActivity(), "Please select payment type");
            openKeybaord();
            return false;
        } else if (TextUtils.isEmpty(tankFillSelected) && deliveryBinding.llLocation.getVisibility() == View.VISIBLE) {
            // Required only while the tank location section is visible.
            Utils.showLongToast(getActivity(), getString(R.string.tank_fill_location_required));
            return false;

        } else {

            String spPayment = deliveryBinding.spPaymentType.getSelectedItem() != null ? deliveryBinding.spPaymentType.getSelectedItem().toString() : "";
            String enteredAmount = deliveryBinding.tvAddonAssistance.getText().toString();

            // Fuel assistance amount: with a balance of 40, an entry of 0 or -5 asks for an amount
            // and 55 shows the balance dialog, both failing; 30 passes.
            if (deliveryBinding.spPaymentType.getSelectedItem() != null && deliveryBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Fuel Assistance")) {
                // A non-numeric amount passes this check, because a failed parse does not count
                // as zero or less. The parse below then throws, the exception is ignored, and
                // validation still succeeds.
                if (enteredAmount.isEmpty() || (Utils.getValidText(enteredAmount) && isNonPositiveAmount(enteredAmount))) {
                    Toast.makeText(getActivity(), "Please enter fuel assistance amount.", Toast.LENGTH_SHORT).show();
                    deliveryBinding.tvAddonAssistance.requestFocus();
                    return false;
                } else {
                    Float amount = 0f;

                    try {
                        amount = Utils.getValidText(enteredAmount) ? Float.parseFloat(enteredAmount) : 0;
                        if (amount > currentAssistanceBalance && spPayment.equalsIgnoreCase("Fuel Assistance")) {
                            showAmountExceedDialog();
                            return false;
                        }
                    } catch (NumberFormatException nfe) {

                    }
                }
            }
            return true;
        }
    }

    /**
     * For example 0 and -3 give true, 12.5 gives false, and text that is not a number gives false.
     */
    private static boolean isNonPositiveAmount(String amount) {
        try {
            return Float.parseFloat(amount) <= 0;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Loads the company for its phone number, which is left out of the message when empty; any
     * error is only logged.
     */
    private void showAmountExceedDialog() {
        try {
            CompanyDao companyDao = new CompanyDao(getActivity());
            company = companyDao.getCompanyDetails();
            String message = "Entered amount exceeds your available fuel assistance balance. Please contact the office at " + (company != null && Utils.getValidText(company.getPhoneNumber()) ? company.getPhoneNumber() : "") + " for further assistance.";
            new AlertDialog.Builder(getActivity()).setTitle("Balance Exceeded").setMessage(message).setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds paymentList from the company payment options, in company order, that also appear in
     * the customer's list, compared without case and without trimming, so a space after a comma
     * stops a match. Each kept option passes through Utils.cashToCod. Fuel Assistance is left out
     * when the balance is 0 or less, and for EstimateGallon.
     */
    private void addPayment() {
        paymentList = new ArrayList<>();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getContext());
        sEdit = sPerfs.edit();
        invoice_title = sPerfs.getString("invoice_title_", "");
        String getPaymentSelectedSize[] = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue().split(",");
        String getCustomerPaymentList[] = customerDao.getCustomer().getPaymentType().split(",");
        for (String customerPaymentList : getPaymentSelectedSize) {

            if (customerPaymentList.contains(",")) {
                customerPaymentList.replace(",", "");
            }
            // For example company options Cash,Check,Fuel Assistance and customer options
            // check,Fuel Assistance with a balance of 0 keep only the Check option. A customer
            // list that splits to nothing, such as a single comma, lets every company option
            // through.
            if (getCustomerPaymentList.length > 0) {
                for (String userSelectedPaymentList : getCustomerPaymentList) {
                    if (userSelectedPaymentList.equalsIgnoreCase(customerPaymentList)) {
                        String paymentList1 = Utils.cashToCod(getActivity(), customerPaymentList, "", "");
                        if (!(customerPaymentList.contains("Fuel Assistance") && currentAssistanceBalance <= 0)) {
                            if (invoice_title.equalsIgnoreCase("EstimateGallon") && !paymentList1.equalsIgnoreCase("Fuel Assistance")) {
                                paymentList.add(paymentList1);
                            } else if (!invoice_title.equalsIgnoreCase("EstimateGallon")) paymentList.add(paymentList1);
                        }
                    }
                }
            } else {
                String paymentList1 = Utils.cashToCod(getActivity(), customerPaymentList, "", "");
                if (!(customerPaymentList.contains("Fuel Assistance") && currentAssistanceBalance <= 0)) {
                    if (invoice_title.equalsIgnoreCase("EstimateGallon") && !paymentList1.equalsIgnoreCase("Fuel Assistance")) {
                        paymentList.add(paymentList1);
                    } else if (!invoice_title.equalsIgnoreCase("EstimateGallon")) paymentList.add(paymentList1);
                }
            }
        }
    }

    private void addRadioButtonOptions() {
        ArrayList<String> list = new ArrayList<>();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getContext());
        sEdit = sPerfs.edit();
        int radioButtonOptions = sPerfs.getInt("radioButtonOptions", 0);

        for (int i = 0; i < radioButtonOptions; i++) {
            list.add(sPerfs.getString("radioButtonOptions_" + i, null));
        }

    }

    /**
     * Handles the all-addresses reply: stored addresses replace the list, a cylinder request
     * starts and the form is set up. Tank sizes are then checked address by address using only
     * each address's first tank, stopping at the first address whose size is allowed. value ends
     * true only when the last tank checked was outside the list, and then no picking dialog opens
     * before the adapter is built.
     */
    @Override
    public void onAddressReceived(String allAddresses) {

        if (allAddresses.equalsIgnoreCase(getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(getActivity());
        } else {
            addressArrayList.clear();
            addressDao = new AddressDao(getActivity());
            addressArrayList.addAll(addressDao.getAddress());
            if (customer != null) {
                new GetCylinder(getActivity(), false).getCylinderApi();
            }
            // initView runs after the list is filled, so it keeps this list.
            initView();
            boolean value = false, isTankSize = false;
            if (addressArrayList != null && addressArrayList.size() > 0 && addressArrayList.get(0) != null) {
                for (Address amount : addressArrayList) {
                    vehicleSizes.addAll(vehicleSizeDao.getVehicleSize());
                    addTankSize(amount.getZip());
                    for (FuelTank fuelTank : amount.getFuelTypesArrayList()) {
                        if (fuelTank == null) {
                            continue;
                        }
                        if (Utility.EZ_LINK && fuelTank.getTankSize().equalsIgnoreCase("unknown")) {
                            tankSizes.add(0, "unknown");
                        }
                        if (!tankSizes.contains(fuelTank.getTankSize())) {
                            value = true;
                            Utils.showAlertDialogForUpdatingAddres(getActivity(), changeTankSizeMsg, addressArrayList.get(0).getId());
                        } else {
                            value = false;
                            isTankSize = true;
                        }
                        break;
                    }
                    if (isTankSize) break;
                }

                if (!value) {
                    fuelTankCylinder = sPerfs.getString("fuelCylindeTank_", "");
                    // both creates DeliveryTypeDialog at full size; a single kind with more than
                    // one address creates FuelDialog; otherwise nothing opens and setAdapter
                    // continues with the list.
                    if (fuelTankCylinder.equalsIgnoreCase("both")) {
                        Window window = new DeliveryTypeDialog(getActivity(), this, "deliveryFrag", this).getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    } else if (fuelTankCylinder.equalsIgnoreCase("FuelTank") && addressArrayList.size() > 1) {
                        Window window = new FuelDialog(getActivity(), this, "deliveryFrag", fuelTankCylinder).getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    } else if (fuelTankCylinder.equalsIgnoreCase("CylinderTank") && addressArrayList.size() > 1) {
                        Window window = new FuelDialog(getActivity(), this, "deliveryFrag", fuelTankCylinder).getWindow();
                        if (window != null) {
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                }
                setAdapter();
            }
        }


    }

    /**
     * Prefills note fields from the passed order or, without one, the most recent stored cylinder
     * order. Text fields treat the literal text null as empty, and spinner items are matched by
     * exact text.
     */
    private void getRecentQuestionsData() {
        if (orderDelivery != null) {
            order = orderDelivery;
        } else {
            order = orderDeliveryDao.getRecentCylinderOrderDelivery();
        }
        if (order != null) {
            deliveryBinding.etCheckNote.setText(order.getCheckNote() != null && !order.getCheckNote().equalsIgnoreCase("null") ? order.getCheckNote() : "");
            String arrSideNote[] = getResources().getStringArray(R.array.select_side_notes);
            String arrFillLocation[] = getResources().getStringArray(R.array.select_fill_location);
            deliveryBinding.etCrossNote.setText(order.getCrossNote() != null && !order.getCrossNote().equalsIgnoreCase("null") ? order.getCrossNote() : "");
            deliveryBinding.spSideNote.setSelection(Arrays.asList(arrSideNote).indexOf(order.getSideNote()));
            deliveryBinding.etColorNote.setText(order.getColorNote() != null && !order.getColorNote().equalsIgnoreCase("null") ? order.getColorNote() : "");
            deliveryBinding.etDeliveryNote.setText(order.getOrderNote());
            deliveryBinding.etLocation.setText(order.getTankLocation() != null && !order.getTankLocation().equalsIgnoreCase("null") ? order.getTankLocation() : "");
            deliveryBinding.spFillLocationNote.setSelection(Arrays.asList(arrFillLocation).indexOf(order.getFillLocationNote()));
            // The day list is filled from configured days; today's date is used alone only when
            // deliveryDays is null.
            deliveryDaysList = new ArrayList<>();
            if (dateValue != null)
                deliveryDaysList.add(0, dateValue);
            if (deliveryDays != null) {
                setSpinnerValues(deliveryDays.split(","));
            } else {
                String[] strings = deliveryDaysList.get(0).split(",");
                setSpinnerValues(strings);
            }
        }
        // A passed order's delivery day is selected when present; indexOf gives -1 when the day is
        // not in the list.
        if (orderDelivery != null && orderDelivery.getDeliveryDay() != null && !TextUtils.isEmpty(orderDelivery.getDeliveryDay()))
            deliveryBinding.spDeliveryDays.setSelection(deliveryDaysList.indexOf(orderDelivery.getDeliveryDay()));
        // For a passed order the fill location image and payment type are restored, with a fresh
        // payment adapter over the current paymentList.
        if (orderDelivery != null) {
            setTankLocation(order);

            if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.compass_package))) {
                ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, paymentList);
                deliveryBinding.spPaymentTypeCompass.setAdapter(paymentAdapter);
            } else {
                ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, android.R.id.text1, paymentList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        ((TextView) view).setTextColor(Color.BLACK);
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
                        return view;
                    }
                };
                paymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                deliveryBinding.spPaymentType.setAdapter(paymentAdapter);
            }
            deliveryBinding.spPaymentType.setSelection(paymentList.indexOf(order.getPaymentType()));
        }
    }


    /**
     * Marks the image matching the order's stored fill location, 1 to 10; any other value leaves
     * all ten unpressed and tankFillSelected as it was.
     */
    private void setTankLocation(OrderDelivery order) {
        deliveryBinding.ivOne.setBackgroundResource(R.drawable.a);
        deliveryBinding.ivTwo.setBackgroundResource(R.drawable.b);
        deliveryBinding.ivThree.setBackgroundResource(R.drawable.c);
        deliveryBinding.ivFour.setBackgroundResource(R.drawable.d);
        deliveryBinding.ivFive.setBackgroundResource(R.drawable.e);
        deliveryBinding.ivSix.setBackgroundResource(R.drawable.f);
        deliveryBinding.ivSeven.setBackgroundResource(R.drawable.g);
        deliveryBinding.ivEight.setBackgroundResource(R.drawable.h);
        deliveryBinding.ivNine.setBackgroundResource(R.drawable.i);
        deliveryBinding.ivTen.setBackgroundResource(R.drawable.j);


        if (order.getTankFillLocation().equalsIgnoreCase("1")) {
            tankFillSelected = "1";
            deliveryBinding.ivOne.setBackgroundResource(R.drawable.a_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("2")) {
            tankFillSelected = "2";
            deliveryBinding.ivTwo.setBackgroundResource(R.drawable.b_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("3")) {
            tankFillSelected = "3";
            deliveryBinding.ivThree.setBackgroundResource(R.drawable.c_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("4")) {
            tankFillSelected = "4";
            deliveryBinding.ivFour.setBackgroundResource(R.drawable.d_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("5")) {
            tankFillSelected = "5";
            deliveryBinding.ivFive.setBackgroundResource(R.drawable.e_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("6")) {
            tankFillSelected = "6";
            deliveryBinding.ivSix.setBackgroundResource(R.drawable.f_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("7")) {
            tankFillSelected = "7";
            deliveryBinding.ivSeven.setBackgroundResource(R.drawable.g_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("8")) {
            tankFillSelected = "8";
            deliveryBinding.ivEight.setBackgroundResource(R.drawable.h_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("9")) {
            tankFillSelected = "9";
            deliveryBinding.ivNine.setBackgroundResource(R.drawable.i_pressed);
        } else if (order.getTankFillLocation().equalsIgnoreCase("10")) {
            tankFillSelected = "10";
            deliveryBinding.ivTen.setBackgroundResource(R.drawable.j_pressed);
        }
    }

    /**
     * Builds the calculation request from the first address only. Each tank adds four entries at
     * the same index: reading type with fill_up written as fill up, gauge as remaining fuel, tank
     * id and fuel type id. A gallon tank with gauge 100 and a tank_reading tank with gauge 40 give
     * types gallon and tank_reading and values 100 and 40.
     */
    public CalculateTotal getCalculationTotal(ArrayList<Address> addressArrayList) {
        // For both, the checked radio button decides the reference type.
        referenceType = fuelTankCylinder.equalsIgnoreCase("both") ? deliveryBinding.rbFuelTank.isChecked() ? "FuelTank" : "CylinderTank" : fuelTankCylinder;

        ArrayList<String> gallonReadingTypeList = new ArrayList<>();
        ArrayList<String> remainingFuelList = new ArrayList<>();
        ArrayList<Integer> tankIdList = new ArrayList<>();
        ArrayList<Integer> fuelTypeId = new ArrayList<>();

        if (addressArrayList != null && addressArrayList.size() > 0) {
            if (addressArrayList.get(0) != null && addressArrayList.get(0).getFuelTypesArrayList().size() > 0) {
                // With EZ_LINK and a first tank of unknown size, only that first tank is sent.
                if (Utility.EZ_LINK && addressArrayList.get(0).getFuelTypesArrayList().get(0).getTankSize().equalsIgnoreCase("unknown")) {
                    FuelTank fuelTankDetails = addressArrayList.get(0).getFuelTypesArrayList().get(0);
                    if (fuelTankDetails != null) {
                        if (fuelTankDetails.getReadingValue().equalsIgnoreCase("fill_up")) {
                            gallonReadingTypeList.add("fill up");
                        } else {
                            gallonReadingTypeList.add(fuelTankDetails.getReadingValue());
                        }
                        remainingFuelList.add(fuelTankDetails.getTankGauge());
                        tankIdList.add(Integer.valueOf(fuelTankDetails.getId()));
                        fuelTypeId.add(Integer.valueOf(fuelTankDetails.getFuelTypeId()));
                    }
                } else {
                    for (int i = 0; i < addressArrayList.get(0).getFuelTypesArrayList().size(); i++) {
                        FuelTank fuelTankDetails = addressArrayList.get(0).getFuelTypesArrayList().get(i);
                        if (fuelTankDetails != null) {
                            if (fuelTankDetails.getReadingValue().equalsIgnoreCase("fill_up")) {
                                gallonReadingTypeList.add("fill up");
                            } else {
                                gallonReadingTypeList.add(fuelTankDetails.getReadingValue());
                            }
                            remainingFuelList.add(fuelTankDetails.getTankGauge());
                            tankIdList.add(Integer.valueOf(fuelTankDetails.getId()));
                            fuelTypeId.add(Integer.valueOf(fuelTankDetails.getFuelTypeId()));
                        }
                    }
                }
            }
        }
        // calc api send object
        CalculateTotal calculateTotal = new CalculateTotal();
        calculateTotal.setCustomerId(customer != null ? customer.getId() : 0);
        calculateTotal.setCompanyId(Constants.COMPANY_ID);
        // A null or empty list gives address id 0 and no zip codes.
        calculateTotal.setDeliveryAddressId(addressArrayList != null && !addressArrayList.isEmpty() ? addressArrayList.get(0).getId() : 0);
        // division must already be set by addTankSize or intializeAdapter, since it is read here
        // without a null check.
        calculateTotal.setDivisionId(division.getId());
        calculateTotal.setReferenceType(referenceType);
        calculateTotal.setGallonReadingType(gallonReadingTypeList);
        calculateTotal.setRemainingFuel(remainingFuelList);
        calculateTotal.setFuelTankId(tankIdList);
        calculateTotal.setFuelTypeId(fuelTypeId);
        calculateTotal.setZipCodes(addressArrayList != null && !addressArrayList.isEmpty() ? addressArrayList.get(0).getZip() : "");
        return calculateTotal;
    }

    /**
     * Posts the request with the stored access token as a bearer token; Retrofit runs the
     * callbacks on the main thread. Reply tanks are matched by index to the request lists and to
     * fuelTankDetails and become new FuelTank objects that replace the first address's tanks. A
     * minimum breach stops the reply without touching the screen; success updates totals and
     * buttons, and EstimateGallon then runs finalDelivery.
     */
    public void sendCalculationData(CalculateTotal calculateTotal
            , ArrayList<FuelTank> fuelTankDetails) {
        String auth = "Bearer " + Utils.getAccessToken(getContext());
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        Utils.showProgressDialog(getActivity(), progressDialog, true);

        Call<CalculateTotal> call;
        // With Utility.EZ_LINK a separate calculation endpoint receives the same body.
        if (Utility.EZ_LINK) {
            call = RetrofitNetwork.getRetrofitInstance().sendDataForCalculationForEzLink(auth, calculateTotal);
        } else {
            call = RetrofitNetwork.getRetrofitInstance().sendDataForCalculation(auth, calculateTotal);
        }
        call.enqueue(new Callback<CalculateTotal>() {
            @Override
            public void onResponse(Call<CalculateTotal> call, Response<CalculateTotal> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(getContext(), progressDialog);
                    // cost and gallons start at zero per reply, so a second calculation does not
                    // add to the first.
                    cost = 0.0;
                    Float gallons = 0f;
                    ArrayList<FuelTank> tankArrayList = new ArrayList<>();

                    CalculateTotal calculateTotalResponse = response.body();
                    Log.e("Message", "responseCalculation:::::::" + new Gson().toJson(response.body()));
                    if (calculateTotalResponse != null && calculateTotalResponse.getTanks() != null && calculateTotalResponse.getTanks().size() > 0) {
                        for (int i = 0; i < calculateTotalResponse.getTanks().size(); i++) {
                            CalculationResponse response1 = calculateTotalResponse.getTanks().get(i);
                            FuelTank fuelTank = new FuelTank();
                            if (response1 != null) {

                                // When the caller passed an empty list, the first address's tanks
                                // fill it in place and serve as the details.
                                if (fuelTankDetails.isEmpty() && !addressArrayList.isEmpty() && addressArrayList.get(0) != null && addressArrayList.get(0).getFuelTypesArrayList().size() > 0) {
                                    fuelTankDetails.addAll(addressArrayList.get(0).getFuelTypesArrayList());
                                }
                                // Details at the same index supply the reading percent, out of
                                // fuel and fee additive flags, with blank or false when the index
                                // is past the end.
                                fuelTank.setTankReadingPercent(fuelTankDetails.size() > 0 && fuelTankDetails.size() > i ? fuelTankDetails.get(i).getTankReadingPercent() : "");
                                fuelTank.setOutOfFuel(fuelTankDetails.size() > 0 && fuelTankDetails.size() > i ? fuelTankDetails.get(i).isOutOfFuel() : false);
                                fuelTank.setFeeAdditive(fuelTankDetails.size() > 0 && fuelTankDetails.size() > i ? fuelTankDetails.get(i).isFeeAdditive() : false);

                                // Cost per tank: amount tanks add the entered amount, others the
                                // server sub-total when positive, and fee additive tanks add
                                // AddressAdapter.feeAddictive on top. An amount tank of 50 with a
                                // fee of 5 and a gallon tank with sub-total 120.5 give 175.5,
                                // shown as $175.50.
                                if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("amount")) {
                                    if (fuelTank.isFeeAdditive()) {
                                        cost = cost + Double.parseDouble(calculateTotal.getRemainingFuel().get(i)) + AddressAdapter.feeAddictive;
                                    } else {
                                        cost = cost + Double.parseDouble(calculateTotal.getRemainingFuel().get(i));
                                    }

                                } else {
                                    if (fuelTank.isFeeAdditive()) {
                                        cost = cost + (response1.getSub_total() > 0 ? response1.getSub_total() : 0) + AddressAdapter.feeAddictive;
                                    } else {
                                        cost = cost + (response1.getSub_total() > 0 ? response1.getSub_total() : 0);
                                    }
                                }
                                // The compared gallons are the entered value for gallon tanks and
                                // the server estimate for the rest. A min_gallon of 100 with an
                                // estimate of 80 shows the minimum dialog and ends the reply: no
                                // tanks are replaced, no totals shown, and finalDelivery does not
                                // run.
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
                                String minGallon = sharedPreferences.getString("min_gallon", "");
                                float gall = 0f;
                                if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("gallon")) {
                                    String galoon = (calculateTotal.getRemainingFuel().get(i));
                                    gall = Float.parseFloat(galoon);
                                } else {
                                    String galoon = (response1.estimated_gallons);
                                    gall = Float.parseFloat(galoon);
                                }
                                // Applies only without EZ_LINK and with min_gallon set to
                                // something other than 0.
                                if (!Utility.EZ_LINK && minGallon != null && !minGallon.equalsIgnoreCase("") && !minGallon.equalsIgnoreCase("0") && Float.parseFloat(Utils.checkEmptyValue(minGallon)) > gall) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .setMessage("Minimum gallons should be " + minGallon + " gallons")
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                    return;
                                } else if (minValueForFuelAssistance > 0 && minValueForFuelAssistance
                                        > gall && tempPaymentType.equalsIgnoreCase("Fuel Assistance")) {
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                            .setMessage("Minimum gallons should be " + minValueForFuelAssistance + " gallons for Fuel Assistance Payments")
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .show();
                                    return;
                                }

                                // Shown gallons add the entered value for gallon and fill up
                                // tanks, 0 when empty, and the server estimate for the rest.
                                if (calculateTotal.getGallonReadingType().get(i) != null && (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("gallon") || calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("fill up"))) {
                                    String st = ((calculateTotal.getRemainingFuel().size() > 0 && Utils.getValidText(calculateTotal.getRemainingFuel().get(i))) ? (calculateTotal.getRemainingFuel().get(i)) : "0");
                                    gallons = gallons + (Float.parseFloat(st));
                                    Log.e(getTag(), "onResponse:Gallons " + gallons);
                                } else if (response1.getEstimated_gallons() != null) {
                                    gallons = gallons + (Float.parseFloat(response1.getEstimated_gallons()));
                                }

                                // The rebuilt tank keeps the request's reading type, gallon when
                                // the index is missing, and its tank and fuel type ids.
                                fuelTank.setReadingValue(String.valueOf(calculateTotal.getGallonReadingType().size() > i ? calculateTotal.getGallonReadingType().get(i) : "gallon"));
                                fuelTank.setId(String.valueOf(calculateTotal.getFuelTankId().size() > i ? calculateTotal.getFuelTankId().get(i).intValue() : 0));
                                fuelTank.setFuelTypeId((calculateTotal.getFuelTypeId().size() > i) ? calculateTotal.getFuelTypeId().get(i).intValue() : 0);
                                fuelTank.setEstimateGallon(response1.getEstimated_gallons() != null ? response1.getEstimated_gallons() : "0");
                                // Quantity is the server estimate for tank_reading, amount and
                                // fill up, and the entered value for gallon.
                                if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("tank_reading") || calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("amount") || calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("fill up")) {
                                    fuelTank.setQuantity(response1.getEstimated_gallons() != null ? response1.getEstimated_gallons() : "0");
                                } else {
                                    fuelTank.setQuantity(calculateTotal.getRemainingFuel().size() > i ? calculateTotal.getRemainingFuel().get(i) : "0");
                                }
                                // Gauge becomes the estimate for fill up, keeps the earlier gauge
                                // for tank_reading, and otherwise takes the entered value.
                                if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("fill up")) {
                                    fuelTank.setTankGauge(response1.getEstimated_gallons() != null ? response1.getEstimated_gallons() : "0");
                                } else if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("tank_reading")) {
                                    fuelTank.setTankGauge(fuelTankDetails.size() > 0 && fuelTankDetails.size() > i ? fuelTankDetails.get(i).getTankGauge() : "");
                                } else {
                                    fuelTank.setTankGauge((calculateTotal.getRemainingFuel().get(i) != null ? calculateTotal.getRemainingFuel().get(i) : "0"));
                                }
                                fuelTank.setTankSize(fuelTankDetails.size() > 0 && fuelTankDetails.size() > i ? fuelTankDetails.get(i).getTankSize() : "");
                                // Amount tanks total their entered amount, with a negative counted
                                // as 0; other tanks total the positive sub-total.
                                if (calculateTotal.getGallonReadingType().get(i).equalsIgnoreCase("amount")) {
                                    fuelTank.setTotal(Float.parseFloat(calculateTotal.getRemainingFuel().get(i)) > 0.0 ? Float.parseFloat(calculateTotal.getRemainingFuel().get(i)) : 0);
                                    fuelTank.setEstimateCost(String.valueOf(Float.parseFloat(calculateTotal.getRemainingFuel().get(i)) > 0.0 ? Float.parseFloat(calculateTotal.getRemainingFuel().get(i)) : 0));
                                } else {
                                    fuelTank.setTotal(Float.parseFloat(Double.toString(response1.getSub_total() > 0.0 ? response1.getSub_total() : 0.0)));
                                    fuelTank.setEstimateCost(response1.getSub_total() > 0.0 ? Double.toString(response1.getSub_total()) : "0.0");
                                }

                                fuelTank.setFuelTypePrice(response1.getFuel_type_price() > 0.0 ? String.valueOf(response1.getFuel_type_price()) : "0.0");
                                fuelTank.setFuelTypeName(Utils.getValidText(response1.getFuel_name()) ? response1.getFuel_name() : "");

                                // Tank ownership is copied from the details when present.
                                if (fuelTankDetails.size() > 0 && fuelTankDetails.get(i) != null) {
                                    if (fuelTankDetails.get(i).getTankOwnedBy() != null)
                                        fuelTank.setTankOwnedBy(fuelTankDetails.get(i).getTankOwnedBy());
                                }

                                tankArrayList.add(fuelTank);
                            }
                        }

                        // The first address's tanks are replaced by the rebuilt list; the old list
                        // is emptied first.
                        addressArrayList.get(0).getFuelTypesArrayList().clear();
                        addressArrayList.get(0).setFuelTypesArrayList(tankArrayList);

                        invoice_title = sPerfs.getString("invoice_title_", "");

                        Log.i("Cost====>", "Cost======>" + cost);
                        String costTotal = String.valueOf(cost);

                        // When the package string resource tested here equals the fixed package
                        // name and the cost is zero, gallons are shown instead of money.
                        if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.mcqueenpackage)) && (costTotal.equalsIgnoreCase("0") || costTotal.equalsIgnoreCase("0.0") || costTotal.equalsIgnoreCase("0.00"))) {
                            deliveryBinding.tvGal.setVisibility(View.VISIBLE);
                            deliveryBinding.btnGetDelivery.setText("Preview Invoice");
                            deliveryBinding.calculateTotal.setText("Estimate Now");
                            deliveryBinding.tvTotalText.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? "Estimated Gallons" : "Sub-Total");
                            deliveryBinding.tvTotalCost.setText(Utils.getValidText(String.valueOf(gallons)) ? String.valueOf(gallons) : "0");
                        } else if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                            // EstimateGallon shows estimated gallons with their unit and turns the
                            // delivery button into Submit Order.
                            deliveryBinding.btnGetDelivery.setText("Submit Order");
                            deliveryBinding.btnGetDelivery.setBackgroundColor(getResources().getColor(R.color.color_discountfuels));
                            deliveryBinding.calculateTotal.setText("Estimate Now");
                            deliveryBinding.tvTotalText.setText("Estimated Gallons");
                            deliveryBinding.tvTotalCost.setText(Utils.getValidText(String.valueOf(gallons)) ? String.valueOf(gallons) : "0");
                            if (gallonLiter.equalsIgnoreCase("Liters")) {
                                deliveryBinding.tvGal.setText("ltr.");
                            } else {
                                deliveryBinding.tvGal.setText("gal.");
                            }

                            deliveryBinding.tvGal.setVisibility(View.VISIBLE);
                        } else {
                            // Other titles show the cost in dollars with two decimals in the
                            // default locale.
                            deliveryBinding.tvGal.setVisibility(View.GONE);
                            deliveryBinding.tvGal.setText("");
                            deliveryBinding.calculateTotal.setText("CALCULATE");
                            deliveryBinding.tvTotalText.setText("Sub-Total");
                            deliveryBinding.tvTotalCost.setText("$" + String.format("%.2f", Utils.getValidText(costTotal) ? cost : 0.0));
                        }
                        // Marks the address as coming from a calculation and rebuilds the list
                        // with the new tanks; the last adapter argument is true only here.
                        if (addressArrayList != null && addressArrayList.size() > 0) {
                            new SharedPrefDelivery(getContext()).setPreviousFormForAddress(true);
                            addressArrayList.get(0).setIsPrevious(true);
                            addressAdapter = new AddressAdapter(getActivity(), addressArrayList, false, fuelPriceObj, orderDelivery, clearSubTotalInDelivery, true);
                            deliveryBinding.rvAddressListDelivery.setAdapter(addressAdapter);
                        }

                        // Any remaining value other than 0, or any value at all with EZ_LINK,
                        // swaps the calculate button for the delivery button; when every value is
                        // 0 without EZ_LINK the buttons stay as they are.
                        for (String value : calculateTotal.getRemainingFuel()) {
                            if (Utility.EZ_LINK == false && value.equalsIgnoreCase("0")) {
                                continue;
                            }
                            deliveryBinding.calculateTotal.setVisibility(View.GONE);
                            deliveryBinding.btnGetDelivery.setVisibility(View.VISIBLE);
                        }
                    }
                    // EstimateGallon submits straight after any successful reply that did not stop
                    // on a minimum, with no view, so no button press is needed.
                    if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                        finalDelivery(null);
                    }
                } else {
                    // An unsuccessful reply only closes the progress dialog; no message is shown.
                    Utils.dismissProgressDialog(getContext(), progressDialog);
                }
            }

            // A network failure closes the progress dialog and logs the message.
            @Override
            public void onFailure(Call<CalculateTotal> call, Throwable t) {
                Utils.dismissProgressDialog(getContext(), progressDialog);
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Removes focus from every text field and hides the keyboard before values are read.
     */
    private void clearAllFocus() {
        deliveryBinding.etDeliveryNote.clearFocus();
        deliveryBinding.etAddress.clearFocus();
        deliveryBinding.etCity.clearFocus();
        deliveryBinding.etState.clearFocus();
        deliveryBinding.etZip.clearFocus();
        deliveryBinding.etCheckNote.clearFocus();
        deliveryBinding.etColorNote.clearFocus();
        deliveryBinding.etCrossNote.clearFocus();
        deliveryBinding.etCompassPhone.clearFocus();
        deliveryBinding.etCompassName.clearFocus();
        deliveryBinding.etDeliveryNoteCompass.clearFocus();
        deliveryBinding.etPipeInfo.clearFocus();
        deliveryBinding.etLocation.clearFocus();
        deliveryBinding.etDeliveryZip.clearFocus();
        deliveryBinding.etDeliveryState.clearFocus();
        deliveryBinding.etDeliveryCity.clearFocus();
        deliveryBinding.etDeliveryAddress.clearFocus();
        deliveryBinding.etCompanyName.clearFocus();
        deliveryBinding.etEmail.clearFocus();
        deliveryBinding.etAccountNumber.clearFocus();
        hideKeyboard(view);
    }


    @Override
    public void getQuanityValue(String increase, int id, int position) {

    }

    @Override
    public void getRemove(boolean isRemove, int id, int qty) {

    }

    @Override
    public void onNewAddress(int id) {

    }

    /**
     * add_more replaces this screen with a fresh DeliveryFrag added to the back stack; exit clears
     * the back stack and opens the previous deliveries screen. Any other value does nothing.
     */
    @Override
    public void onSuccessCallback(String isComplete) throws ParseException {
        if (isComplete.equals("add_more")) {
            Utils.onBackPressed(getActivity());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.popBackStack();
            transaction.add(R.id.container, new DeliveryFrag());
            transaction.addToBackStack(null).commit();
        } else if (isComplete.equalsIgnoreCase("exit")) {
            Utils.clearBackStackFragment(getActivity().getSupportFragmentManager());
            Utils.navigateFrag(getActivity(), new PreviousDeliveryFrag(Boolean.valueOf(true)));
        }
    }

}
