/*
 * Shows a non-cancelable dialog with either a customer offer text or today's fuel prices for the
 * stored customer, and starts an order from it. On creation it reads display settings from default
 * shared preferences. It then chains server calls with itself as callback: customer info stores
 * the customer price differential and requests addresses, the address reply requests a zone price
 * for the first address, and the zone reply stores the zone price differential and calls setData.
 * setData picks offer text or the price list, which fuelPrice fills from local DAOs after
 * resolving a division id. Adapter clicks come back through onClick to show range prices for one
 * fuel.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Dao.TankFuelPriceDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Model.TankFuelPrice;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.OnitemClick;
import com.welnelor.dbadapter.SeeOtherAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.dbadapter.TodayPriceAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.models.TodayPrice;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetAllAddresses;
import com.welnelor.server.GetCustomerInformation;
import com.welnelor.server.GetZonePrice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnitemClick for the price adapters, and IServerRequest and IAddressApiRequest for the
 * server calls that receive this dialog as their callback.
 */
public class TodaysOrderDialog extends Dialog implements OnitemClick, IServerRequest, IAddressApiRequest {

    private RecyclerView rv_Today_Fuel, rv_Fuel_Description;
    private AppCompatTextView tvFuelUpdateAt, tvTitle, tvOfferDescription, tvBack;
    private RadioButton rb_cust_offer_description;
    private FrameLayout frame_layout;
    private AppCompatButton btn_order_fuel;
    private AppCompatImageView iv_cancelTodayFuel;
    private InternetConnection iConnect;
    private SharedPreferences sPref;
    public ProgressBar progress_circular;
    SharedPrefDelivery sharedPrefDelivery;


    /**
     * Created in onCreate only when a customer is stored, then handed to the address and zone
     * requests; this class never calls show on it, but onReceived dismisses it if it is showing.
     */
    private ProgressDialog dialog;
    /**
     * True while the range-price detail view for a selected fuel is active. onClick sets it from
     * the adapter, the back button clears it, and fuelPrice reopens the detail view while it is
     * still true.
     */
    private Boolean profile = false;
    private ArrayList<FuelTypes> fuelTypesList = new ArrayList<>();
    private ArrayList<TankFuelPrice> tankFuelPricesList = new ArrayList<>();
    /**
     * Range prices for the detail list, set either by an adapter click or, when there is exactly
     * one fuel type, from the DAO.
     */
    private ArrayList<RangeFuelPrice> rangeFuelPrice;
    ITodayOrderDialog iTodayOrderDialog;
    private String selectedFuels, title, description;

    public String announceMsg;
    /**
     * Under the third theme this chooses the price list over the offer text and forces the
     * today-price title.
     */
    private final boolean isTodayPrice;
    /**
     * Loaded in initView; null means no stored customer, and then fuelPrice skips all DAO lookups
     * and the order button does nothing beyond dismissing.
     */
    private Customer customer;
    private AddressDao addressDao;
    private ArrayList<Address> addressArrayList = new ArrayList<>();

    private RangeFuelPriceDao rangeFuelPriceDao;
    private DivisionDao divisionDao;
    /**
     * id_2 holds the id from the last adapter click and is passed to each new TodayPriceAdapter;
     * customerId stays 0 when no customer is stored.
     */
    private int id_2 = 0, customerId = 0;
    /**
     * Decimal division id resolved in fuelPrice, with "0" as the last fallback.
     */
    private String divisionID;

    /**
     * Zone price differential from the zone_price reply; it stays null until that reply arrives,
     * or when the reply holds no such object.
     */
    private JSONObject priceDiffObj = null;
    /**
     * Customer price differential as JSON text from the customer reply; empty until then.
     */
    private String CustpriceDiffObj = "";

    public String fuelPriceSelection = "";

    public String theme = "";
    /**
     * Id of the first stored address, set in onAddressReceived; it stays 0 until an address is
     * found.
     */
    private int addressId;
    public String offerEnabled = "";
    private final Context context;
    public String customerOffer = "";

    /**
     * show() runs onCreate at once for a dialog that is not yet created, so context and
     * isTodayPrice must be assigned before it. iTodayOrderDialog is assigned only after onCreate
     * has run.
     */
    public TodaysOrderDialog(Context context, ITodayOrderDialog iTodayOrderDialog, boolean isTodayPrice) {
        super(context);
        this.context = context;
        this.isTodayPrice = isTodayPrice;
        show();
        this.iTodayOrderDialog = iTodayOrderDialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_todaysfuel);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        // Both preference objects use the HomeActivity singleton as context rather than this
        // dialog, so that activity must exist.
        sharedPrefDelivery = new SharedPrefDelivery(HomeActivity.getInstance());

        sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        sPref.edit();
        title = sPref.getString("cust_offer_title_", "");
        description = sPref.getString("cust_offer_description_", "");
        announceMsg = sPref.getString("order_announcement_message", "");
        fuelPriceSelection = sPref.getString("fuel_price_enabled_", "");
        offerEnabled = sPref.getString("offer_enabled", "");
        theme = sPref.getString("theme", "");

        customerOffer = sPref.getString("both_offer_enabled", "");


        CustomerDao customerDao = new CustomerDao(getContext());
        // This local customer only gates the requests below; initView loads the field of the same
        // name that the rest of the class uses.
        Customer customer = customerDao.getCustomer();
        iConnect = new InternetConnection(getContext());
        if (HomeActivity.getInstance() != null && HomeFrag.getInstance() != null) {
            HomeActivity.getInstance().setLogoBackground(HomeFrag.getInstance());
        }
        // Must run before the customer request, because it sets customerId and the views that the
        // callbacks update.
        initView();
        if (iConnect.isConnectingToInternet()) {
            if (customer != null) {
                dialog = new ProgressDialog(context);
                // The reply goes to onReceived, which continues the address and zone chain ending
                // in setData. With no stored customer nothing calls setData, and the spinner
                // stays.
                new GetCustomerInformation(context, customerId, this, null).getCustomerInfoApi();
           }

           // addTodayPriceForEzLink dereferences the customer field, so it only runs when a
           // customer is stored.
           if(Utility.EZ_LINK && customer != null){
                // When EZ_LINK is set this request runs alongside the customer chain. A later
                // setData outside tank mode reloads fuelTypesList from the database, which
                // replaces the single entry this reply installs.
                TodayPrice todayPrice = addTodayPriceForEzLink();
                getTodayPriceForEzLink(todayPrice);
            }

        } else {
            // No request starts without a connection, so the spinner shown by initView stays
            // visible.
            Utils.showAlertDialogForInternet(getContext());
        }
    }


    private void initView() {
        CustomerDao customerDao = new CustomerDao(getContext());
        addressDao = new AddressDao(context);
        customer = customerDao.getCustomer();
        divisionDao = new DivisionDao(getContext());
        rangeFuelPriceDao = new RangeFuelPriceDao(context);
        iv_cancelTodayFuel = findViewById(R.id.iv_cancelTodaysFuel);
        rv_Today_Fuel = findViewById(R.id.rv_Today_Fuel);
        rv_Fuel_Description = findViewById(R.id.rv_Fuel_Description);
        tvFuelUpdateAt = findViewById(R.id.tv_updated_fuel);
        tvTitle = findViewById(R.id.tv_title_offer);
        tvOfferDescription = findViewById(R.id.tv_offer_description);
        rb_cust_offer_description = findViewById(R.id.rb_cust_offer_description);
        rv_Today_Fuel.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_Fuel_Description.setLayoutManager(new LinearLayoutManager(getContext()));
        btn_order_fuel = findViewById(R.id.btn_order_fuel);
        tvBack = findViewById(R.id.tv_back);
        frame_layout = findViewById(R.id.frame_layout);
        iConnect = new InternetConnection(getContext());
        customerId = customer != null ? customer.getId() : 0;
        progress_circular = findViewById(R.id.progress_today);
        // The spinner stays until setData or a successful EzLink reply hides it.
        progress_circular.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the server chain ends: it hides the spinner and chooses between offer text and
     * the price list. Under the third theme isTodayPrice selects prices; otherwise the offer text
     * is shown only when description is non-empty, and the layout defaults are left as they are
     * when it is empty. Other themes show the offer only when offer_enabled is "true" and
     * description is non-empty, and show prices otherwise.
     */
    private void setData() {
        progress_circular.setVisibility(View.GONE);

        if (theme.equalsIgnoreCase("third")) {
            if (isTodayPrice) {


                tvTitle.setText(R.string.see_today_fuel);
                rv_Today_Fuel.setVisibility(View.VISIBLE);
                btn_order_fuel.setVisibility(View.VISIBLE);
                fuelPrice();
            } else {
                if (!TextUtils.isEmpty(description)) {
                    rv_Today_Fuel.setVisibility(View.GONE);
                    rv_Fuel_Description.setVisibility(View.GONE);
                    btn_order_fuel.setVisibility(View.GONE);
                    tvOfferDescription.setVisibility(View.VISIBLE);
                    tvOfferDescription.setText(description);
                    frame_layout.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(title)) {
                        tvTitle.setText(title);
                    } else {
                        tvTitle.setText(R.string.customer_offier);
                    }
                }
            }
        } else {
            if (offerEnabled.equalsIgnoreCase("true") && !TextUtils.isEmpty(description)) {

                rv_Today_Fuel.setVisibility(View.GONE);
                rv_Fuel_Description.setVisibility(View.GONE);
                btn_order_fuel.setVisibility(View.GONE);
                tvOfferDescription.setVisibility(View.VISIBLE);
                tvOfferDescription.setText(description);
                frame_layout.setVisibility(View.GONE);
            } else {
                rv_Today_Fuel.setVisibility(View.VISIBLE);
                btn_order_fuel.setVisibility(View.VISIBLE);
                fuelPrice();
            }
        }

        // Addresses are reloaded into the field before dismissing, because the announcement
        // dialog's handlers read that field.
        btn_order_fuel.setOnClickListener(view -> {
            addressArrayList = addressDao.getAddress();
            dismiss();
            if (customer != null) {
                // The preference key is the decimal text of the resource id, not the resource's
                // string. The don't-show handler writes the same expression, so the two must
                // change together.
                if (!TextUtils.isEmpty(announceMsg) && announceMsg != null && !sPref.getBoolean(String.valueOf(R.string.is_announc_dialog), false)) {
                    showAlertDialogAnnouncementFrag();
                } else {
                    // With no address yet, the user is sent to the profile screen to add one;
                    // otherwise the fuel or cylinder choice starts.
                    if (addressArrayList.size() == 0) {
                        Utils.navigateFrag((FragmentActivity) context, new CustomerProfileFrag(true, false, false));
                    } else {
                        Utils utils = new Utils();
                        utils.checkFuelCylinderType((FragmentActivity) context);
                    }
                }
            }

        });
        iv_cancelTodayFuel.setOnClickListener(view -> dismiss());
        // Returns from the detail list to the main list and clears profile, so a later fuelPrice
        // does not reopen the detail view.
        tvBack.setOnClickListener(view -> {
            profile = false;
            tvBack.setVisibility(View.INVISIBLE);
            rb_cust_offer_description.setVisibility(View.GONE);
            rv_Fuel_Description.setVisibility(View.GONE);
            rv_Today_Fuel.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Resolves a division id, loads prices for it from local DAOs, binds the main list and shows
     * the last update date. The division is taken from the first stored address if it is a
     * non-zero number, else from the record found for the customer's division id, else "0". For
     * example, a first address with division 0 and no customer division gives "0".
     */
    private void fuelPrice() {
        FuelTypeDao fuelTypeDao = new FuelTypeDao(getContext());
        if (customer != null) {
            ArrayList<Address> address = addressDao.getAddress();
            // The "null" text check comes before parseInt, so a stored "null" does not throw
            // NumberFormatException.
            Division division = TextUtils.isEmpty(customer.getDivisionId()) || customer.getDivisionId().equalsIgnoreCase("null")
                    ? null : divisionDao.getDivisionDetailsByDivisionId(Integer.parseInt(customer.getDivisionId()));
            String divisionId = "";
            if (address.size() > 0) {
                divisionId = String.valueOf(address.get(0).getDivisionId());
                if (TextUtils.isEmpty(divisionId) || divisionId.equalsIgnoreCase("null") || Integer.parseInt(divisionId) == 0) {
                    // division can be null here, in which case "0" is used.
                    divisionId = division != null ? String.valueOf(division.getId()) : "0";
                }
            } else if (division != null) {
                divisionId = String.valueOf(division.getId());
            } else
                divisionId = "0";

            // Every path above leaves divisionId non-empty, so divisionID ends up as the number
            // text parsed below.
            divisionID = !TextUtils.isEmpty(divisionId) ? divisionId : "";
            // Tank-size pricing fills tankFuelPricesList and leaves fuelTypesList unchanged; any
            // other setting reloads fuelTypesList for the division.
            if (fuelPriceSelection.equalsIgnoreCase("tank_size_fuel_price")) {
                TankFuelPriceDao tankFuelService = new TankFuelPriceDao(context);
                tankFuelPricesList = tankFuelService.getFuelTypesByDivisionId(Integer.parseInt(divisionID));
                if (tankFuelPricesList.size() > 0) {
                    for (int i = 0; i < tankFuelPricesList.size(); i++) {
                        // Each tank price is given the name of its fuel type so that the sort
                        // below can order by name.
                        FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(tankFuelPricesList.get(i).getFuelTypeId());
                        tankFuelPricesList.get(i).setName(fuelTypes.getName());
                    }
                }
                Collections.sort(tankFuelPricesList, new Comparator<TankFuelPrice>() {
                    @Override
                    public int compare(TankFuelPrice o1, TankFuelPrice o2) {
                        return (o1.getName()).compareTo(o2.getName());
                    }
                });
            } else {
                fuelTypesList = fuelTypeDao.getFuelTypesByDivisionId(Integer.parseInt(divisionID));
            }
        }
        // Restores the detail view if a fuel was selected before this reload.
        if (profile) {
            rv_Today_Fuel.setVisibility(View.GONE);
            rv_Fuel_Description.setVisibility(View.VISIBLE);
            rb_cust_offer_description.setVisibility(View.VISIBLE);
            rb_cust_offer_description.setChecked(true);
            rb_cust_offer_description.setText(selectedFuels);
            tvBack.setVisibility(View.VISIBLE);
        }
        // With exactly one fuel type there is nothing to choose, so its range prices, if there are
        // any, go straight to the detail list.
        if (fuelTypesList.size() == 1) {
            rv_Today_Fuel.setVisibility(View.VISIBLE);
            rv_Fuel_Description.setVisibility(View.GONE);
            rangeFuelPrice = rangeFuelPriceDao.getRangePriceByFuelId(fuelTypesList.get(0).getId());
            if (!rangeFuelPrice.isEmpty()) {
                rv_Today_Fuel.setVisibility(View.GONE);
                rv_Fuel_Description.setVisibility(View.VISIBLE);
                rb_cust_offer_description.setVisibility(View.VISIBLE);
                rb_cust_offer_description.setText(fuelTypesList.get(0).getName());
                seeAdapter();
            }
        }
        // The price list is skipped when either package string matches this id
        if (!"com.welnelor.yavapaibottlegas".equalsIgnoreCase(context.getString(R.string.gasequipmentpackage))
                && !"com.welnelor.yavapaibottlegas".equalsIgnoreCase(context.getString(R.string.mcqueenpackage))) {
            todayAdapter();
        }

        // Parse or sort failures are caught here and only leave the update label unset.
        try {
            if (fuelTypesList.size() > 0) {
                // Sorting the fuelTypesList based on updated_at date
                fuelTypesList = sortListByUpdatedAt();
                // The sort compares raw updatedAt strings, which is chronological for same-format
                // ISO timestamps. Reversing puts the newest first, so index 0 is the latest
                // update. Both steps reorder the field in place.
                Collections.reverse(fuelTypesList);
                String[] arr;
                // Only the part before T is kept: a value of the form yyyy-MM-ddThh:mm:ss becomes
                // yyyy-MM-dd and is shown as MM/dd/yy.
                arr = fuelTypesList.get(0).getUpdatedAt().split("T");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (arr.length > 0) {
                    Date date = sdf.parse(arr[0]);
                    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy");
                    String strDate = formatter.format(date);

                    tvFuelUpdateAt.setVisibility(View.VISIBLE);
                    tvFuelUpdateAt.setText("Last Updated On: " + strDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new main-list adapter from the current field values, so priceDiffObj,
     * CustpriceDiffObj, addressId and id_2 must already be set. The adapter reports clicks back to
     * this dialog.
     */
    private void todayAdapter() {
        TodayPriceAdapter todayAdapter = new TodayPriceAdapter(context, fuelTypesList, this, divisionID, addressId, id_2, priceDiffObj, CustpriceDiffObj, tankFuelPricesList);
        rv_Today_Fuel.setAdapter(todayAdapter);
    }

    /**
     * Binds rangeFuelPrice, together with both price differentials, to the detail list.
     */
    private void seeAdapter() {
        SeeOtherAdapter seeAdapter = new SeeOtherAdapter(context, rangeFuelPrice, priceDiffObj, CustpriceDiffObj);
        rv_Fuel_Description.setAdapter(seeAdapter);
    }


    @Override
    public void onClick(Boolean isClicked, ArrayList<RangeFuelPrice> list, String fuel, int id) {
        // Adapter callback for a fuel row: it stores the row's range prices, label and id, then
        // switches to the detail list. profile takes isClicked so that a later fuelPrice restores
        // this view.
        profile = isClicked;
        rangeFuelPrice = list;
        selectedFuels = fuel;
        id_2 = id;
        setDataSeeOther();
    }

    private void setDataSeeOther() {
        rb_cust_offer_description.setVisibility(View.VISIBLE);
        rb_cust_offer_description.setText(selectedFuels);
        rv_Today_Fuel.setVisibility(View.GONE);
        rv_Fuel_Description.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.VISIBLE);
        seeAdapter();

    }

    //Get Price Differential api response
    @Override
    public void onReceived(String message) {
        // Dismissed first, whatever the reply holds.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (!TextUtils.isEmpty(message)) {
            try {
                // A reply equal to the unprocess_entity string is not parsed; it goes to
                // Utils.showLogoutSameLoginDialog instead.
                if (message.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                    Utils.showLogoutSameLoginDialog(context);
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    // Under the third theme, price mode uses the today-price title and offer mode
                    // uses the stored offer title or the default. Other themes show the offer
                    // title only when offer_enabled is "true".
                    if (theme != null && theme.equalsIgnoreCase("third")) {
                        if (isTodayPrice) {
                            tvTitle.setText(R.string.see_today_fuel);
                        } else if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        } else {
                            tvTitle.setText(R.string.customer_offier);
                        }

                    } else {
                        if (offerEnabled.equalsIgnoreCase("true") && !TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        } else {
                            tvTitle.setText(R.string.see_today_fuel);
                        }
                    }

                    // The reply's key picks the next step: zone_price ends the chain, customer
                    // continues to the address request, and any other object goes straight to
                    // setData.
                    if (jsonObject.has("zone_price")) {
                        // A zone_price that is not an object leaves priceDiffObj null.
                        JSONObject zonePrice = jsonObject.optJSONObject("zone_price");
                        priceDiffObj = zonePrice != null ? zonePrice.optJSONObject("price_differential") : null;
                        setData();

                    } else if (jsonObject.has("customer")) {
                        // get throws JSONException when price_differential is missing; it is
                        // caught below, setData is then not called, and the spinner stays.
                        CustpriceDiffObj = jsonObject.optJSONObject("customer").get("price_differential").toString();
                        // The address reply arrives in onAddressReceived, carrying this dialog's
                        // shared progress dialog.
                        new GetAllAddresses(getContext(), this, dialog, false).GetAllAddressesApi();
                    } else if (jsonObject.has("Invalid Authorization Token")) {
                        showAlert();
                    } else {
                        setData();
                    }


                }
            } catch (JSONException e) {
                // A parse failure ends the flow without setData, so the spinner stays visible.
                e.printStackTrace();
            }
        } else {
            // An empty reply still fills the dialog, using whatever price differentials have been
            // gathered so far.
            setData();
        }

    }

    /**
     * Asks the user to confirm logout. On yes, a wait dialog shows for 2000 ms; then the user is
     * signed out, default and delivery preferences are cleared, the home activity's user is
     * refreshed and a toast is shown. No closes the dialog without any action.
     */
    private void showAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(R.string.msg_sure_logged_out);
        alertDialogBuilder.setPositiveButton(context.getString(R.string.btn_yes),
                (arg0, arg1) -> {
                    final ProgressDialog myProgressDialog = new ProgressDialog(context);
                    myProgressDialog.setMessage(context.getString(R.string.please_wait));
                    myProgressDialog.show();

                    // Handler() binds to the looper of the calling thread, which here is the click
                    // handler's main thread.
                    new Handler().postDelayed(
                            () -> {

                                Utils.signOut(context);
                                SharedPreferences.Editor editor = sPref.edit();
                                editor.clear();
                                editor.apply();
                                editor.apply();
                                sharedPrefDelivery.clearSharePrefDelivery();
                                if (HomeActivity.getInstance() != null) {
                                    HomeActivity.getInstance().setUser();
                                }
                                Utils.showToast(context, context.getString(R.string.msg_successfully_logged_out));
                                myProgressDialog.dismiss();
                            },
                            2000);
                });

        alertDialogBuilder.setNegativeButton(context.getString(R.string.btn_no),
                (arg0, arg1) -> {
                });
        alertDialogBuilder.show();
    }

    @Override
    public void onAddressReceived(String message) {
        // Same unprocess_entity check as in onReceived.
        if (message.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(context);

        } else {
            // With no stored customer nothing follows, so setData is never called.
            if (customer != null) {
                ArrayList<Address> addressArrayList = addressDao.getAddress();

                if (addressArrayList.size() > 0) {
                    // Only the first stored address is priced. Its id is kept for the adapter and
                    // sent to the zone request, whose reply returns to onReceived.
                    addressId = addressArrayList.get(0).getId();
                    new GetZonePrice(context, this, dialog, addressId, false).GetZonePriceApi();
                } else {
                    // With no stored address the zone step is skipped.
                    setData();
                }
            }
        }
    }

    interface ITodayOrderDialog {
        void onTodayFuel(int id);
    }

    /**
     * Shows the stored announcement before ordering. Both buttons then run the same address check
     * as the order button, reading addressArrayList as reloaded there. Don't-show also saves the
     * flag that suppresses this dialog on later orders.
     */
    private void showAlertDialogAnnouncementFrag() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_previous_order);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat ll_announcement = dialog.findViewById(R.id.ll_announcement);
        TextView txt_heading = dialog.findViewById(R.id.text_previous_dialog_heading);
        txt_heading.setText(String.valueOf(R.string.previous_order_alert_message));
        TextView txt_dont_show = dialog.findViewById(R.id.txt_dont_show);
        TextView txt_Ok = dialog.findViewById(R.id.txt_previous_dialog_ok);
        ll_announcement.setVisibility(View.VISIBLE);
        // This replaces the heading set just above, so the announcement text is what the user
        // sees.
        txt_heading.setText(announceMsg);

        txt_dont_show.setOnClickListener(view -> {
            dialog.dismiss();
            // Same key expression as the order button's check.
            sPref.edit().putBoolean(String.valueOf(R.string.is_announc_dialog), true).apply();
            if (addressArrayList.size() == 0) {
                Utils.navigateFrag((FragmentActivity) context, new CustomerProfileFrag(true, false, false));
            } else {
                Utils utils = new Utils();
                utils.checkFuelCylinderType((FragmentActivity) context);
            }
        });
        txt_Ok.setOnClickListener(view -> {
            dialog.dismiss();
            if (addressArrayList.size() == 0) {
                Utils.navigateFrag((FragmentActivity) context, new CustomerProfileFrag(true, false, false));
            } else {
                Utils utils = new Utils();
                utils.checkFuelCylinderType((FragmentActivity) context);
            }
        });
        dialog.show();
    }

    //To Sort the List by date
    private ArrayList<FuelTypes> sortListByUpdatedAt() {

        Collections.sort(fuelTypesList, Comparator.comparing(FuelTypes::getUpdatedAt));
        return fuelTypesList;
    }

    /**
     * Builds the EzLink request body with only the stored customer id; the customer field must be
     * non-null, which onCreate ensures.
     */
    public TodayPrice addTodayPriceForEzLink() {
        TodayPrice todayPrice = new TodayPrice();
        todayPrice.setCustomer_id(String.valueOf(customer.getId()));
        return todayPrice;
    }

    public void getTodayPriceForEzLink(TodayPrice todayPrice) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        Utils.showProgressDialog(getContext(), progressDialog, true);
        // Posts the body for Constants.COMPANY_ID. On success, fuelTypesList is replaced with one
        // entry built from the reply's fuel type and the main list is rebound.
        RetrofitNetwork.getRetrofitInstance().sendDataForTodayPriceEzLink(Constants.COMPANY_ID, todayPrice).enqueue(new Callback<TodayPrice>() {
            @Override
            public void onResponse(Call<TodayPrice> call, Response<TodayPrice> response) {
                Utils.dismissProgressDialog(getContext(), progressDialog);
                // A failed status or an empty body only dismisses the progress dialog, so the
                // spinner stays visible.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        progress_circular.setVisibility(View.GONE);
                        Log.i("Message", response.body().toString());
                        TodayPrice todayPrice = response.body();

                        FuelTypes fuelTypes = new FuelTypes();
                        // Name and price fall back to empty text when Utils.getValidText rejects
                        // them.
                        fuelTypes.setName(Utils.getValidText(todayPrice.getFuelTypes().getName()) ? todayPrice.getFuelTypes().getName() : "");
                        fuelTypes.setPrice(Utils.getValidText(todayPrice.getFuelTypes().getPrice()) ? todayPrice.getFuelTypes().getPrice() : "");
                        fuelTypesList.clear();
                        fuelTypesList.add(fuelTypes);
                        todayAdapter();
                    }
                }
            }

            @Override
            public void onFailure(Call<TodayPrice> call, Throwable t) {
                Utils.dismissProgressDialog(getContext(), progressDialog);
                // A failure is only logged.
                Log.i("Fail my price", String.valueOf(t.getMessage()));
            }
        });
    }

    public void sendOrderFuelId() {
    }


}
