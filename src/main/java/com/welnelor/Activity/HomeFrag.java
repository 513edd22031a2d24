/*
 * Runs the home screen. It picks one of three layouts from a stored theme and wires tiles or grid
 * cells to ordering, service requests, history, coupons, contact, payment, fuel price and a
 * visit-us link, showing the login dialog first where no customer is stored. On creation it
 * fetches customer info, company settings and, when needed, the theme; the JSON replies come back
 * to onReceived, which branches on the top-level key. Customer data returned to onDone yields
 * tanks with no owner, which are sorted and shown in an ownership dialog whose rows are posted
 * with Retrofit. A broadcast receiver, registered in onCreateView and unregistered in
 * onDestroyView, ends the customer-offer spinner and retitles the fuel-price button.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.HomeScreenItems;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.TankOwnerShip;
import com.welnelor.Model.TankPrompt;
import com.welnelor.Utils.IPermissionAccess;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.ICustomer;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.OnCompanySettingsReceived;
import com.welnelor.dbadapter.GridViewHomeAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.dbadapter.SharedPrefQuotation;
import com.welnelor.dbadapter.TankOwnershipPromptAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetAllAddresses;
import com.welnelor.server.GetCompanySettings;
import com.welnelor.server.GetCustomerInformation;
import com.welnelor.server.GetDivisionCompanySettings;
import com.welnelor.server.GetHomeTheme;
import com.welnelor.server.GetOrderFuel;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own listener for clicks, server replies, address dialogs, today-fuel picks,
 * grid cells and customer data. Every async result therefore lands in one of the methods below and
 * reads the fields set in onCreateView.
 */
public class HomeFrag extends Fragment implements View.OnClickListener, IServerRequest,
        OnCompanySettingsReceived, TodaysOrderDialog.ITodayOrderDialog, AddNewAddressDialogFragment.IAddNewAddressDialog,
        AddNewAddressDialogFragment.OnDialogBtnClicked, IAddressApiRequest, IPermissionAccess, ICustomer {

    /**
     * Holds this same fragment as the IServerRequest given to GetCompanySettings and GetOrderFuel,
     * so their replies reach onReceived.
     */
    IServerRequest iServerRequest;
    private TextView tvTitle;
    private TextView tvLogin;
    private TextView mBtnSeeFuel;
    private ImageView iv_login_logout;
    /**
     * Set to the live fragment in onCreateView and cleared in onDestroyView.
     */
    static HomeFrag instance;
    /**
     * Created inside initView, so any isConnectingToInternet call must come after initView has
     * run.
     */
    private InternetConnection iConnect;
    private CompanyDao companyDao;
    private Customer customer;
    private SharedPreferences sPref;
    private SharedPreferences.Editor sEdit;
    private ProgressBar pbCustOffer;
    private Context context;
    /**
     * Created in onCreateView and only handed to GetAllAddresses from the announcement dialog;
     * this class never shows it itself.
     */
    private ProgressDialog dialog;
    private AddNewAddressDialogFragment.IAddNewAddressDialog iAddedNewAddress;
    private AddNewAddressDialogFragment.OnDialogBtnClicked onDialogBtnClicked;
    private GridView gvHomeButtons;
    private RecyclerView rv_fuel_tanks;
    /**
     * Bound only in the third theme, and every use of it sits inside a third-theme branch, so it
     * stays null for the other layouts.
     */
    private MaterialButton ll_TodayFuelPrice;

    private CompanySettingDao companySettingDao;
    /**
     * Rebuilt by addPayment for the non-third themes. Each entry is one comma-separated payment
     * type passed through Utils.cashToCod.
     */
    ArrayList<String> paymentList;
    private BroadcastReceiver receiver;
    SharedPrefDelivery sharedPrefDelivery;
    SharedPrefQuotation sharedPrefQuotation;

    public String PACKAGE_NAME;
    private boolean isCustomerVerified = false;
    String currentVersion;
    String theme;
    /**
     * Starts as the constant link and is replaced with the company website URL in onReceived. The
     * visit-us tile in onClick opens whatever value it holds at click time.
     */
    String visitUs = Constants.VISIT_US;
    String isCoupon = "";
    String isVisit = "";
    public String announceMsg;

    IServerRequest IserverRequest;
    private boolean isFromLogout = false;
    private OrderDelivery tempOrderDelivery = null;
    private String title;
    private String customerOffer = "";
    private String offerEnabled = "";
    /**
     * False when the fuel price is requested from the header button and true when it comes from
     * grid cell 4. onReceived hands it to TodaysOrderDialog when the fuel_types reply arrives.
     */
    private boolean isTodayPrice = false;

    /**
     * Reference type passed to the new-address dialog. It comes from the arguments when they ask
     * to open the edit dialog, and from the 'fuelCylindeTank_' preference otherwise.
     */
    private String fuelTankCylinder = "";
    private String isServiceRequestTypeEnable = "";
    private String invoiceTitle = "";
    private String makePaymentEnable = "";

    /**
     * Receives the tank prompts built in onDone; sortTankFuelVehicleSize clears and refills this
     * same list object.
     */
    ArrayList<TankPrompt> fuelTypesList = new ArrayList<>();

    /**
     * Returns null before the first onCreateView and after onDestroyView, so callers must check
     * the result.
     */
    public static HomeFrag getInstance() {
        return instance;
    }

    /**
     * Runs each time home becomes visible. It re-registers this fragment with the activity and
     * sets CURRENT_FRAGMENT to 0; the service-request paths below set it to 4 instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setOnItemSelected(this);
        HomeActivity.getInstance().setLogoBackground(HomeFrag.this);
        Utility.CURRENT_FRAGMENT = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v;

        // Preferences come from the activity's default file. Theme, offer and make-payment flags
        // are read before any view is built because the layout choice and initView branch on them.
        sPref = PreferenceManager.getDefaultSharedPreferences(HomeActivity.getInstance());
        sEdit = sPref.edit();
        theme = sPref.getString("theme", "");
        customerOffer = sPref.getString("both_offer_enabled", "");
        makePaymentEnable = sPref.getString("make_payment_enable_", "");

        companySettingDao = new CompanySettingDao(getContext());

        String orderId = "0";
        // Null when nobody is logged in. Most actions below test this before calling the server or
        // opening a screen.
        customer = new CustomerDao(getActivity()).getCustomer();

        iAddedNewAddress = this;
        onDialogBtnClicked = this;

        if (customer != null) {
            // Utility.isAreadyShow gates the customer-info call. Its result comes back to onDone
            // and can raise the tank-ownership prompt.
            if (!Utility.isAreadyShow) {
                new GetCustomerInformation(getActivity(), customer.getId(), this, this).getCustomerInfoApi();
            }
        }

        // 'first', 'second' and 'third' each map to their own layout. Any other value, including
        // empty or the text 'null', falls to home_main and asks the server for the theme; that
        // reply reaches onReceived, which recreates the activity.
        if (!theme.equalsIgnoreCase("null") && theme != null && !TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("first")) {
            v = inflater.inflate(R.layout.home_main, container, false);
        } else if (!theme.equalsIgnoreCase("null") && theme != null && !TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("second")) {
            v = inflater.inflate(R.layout.home_main_theme_2, container, false);
        } else if (!theme.equalsIgnoreCase("null") && theme != null && !TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("third")) {
            v = inflater.inflate(R.layout.blu_petroleum_new_ui, container, false);
        } else {
            v = inflater.inflate(R.layout.home_main, container, false);
            new GetHomeTheme(getActivity(), this).GetHomeThemeApi();
        }

        // An 'OpenEditDialog' argument equal to 'openDialog' overrides the stored reference type
        // with the 'referenceType' argument.
        if (getArguments() != null && "openDialog".equals(getArguments().getString("OpenEditDialog"))) {
            fuelTankCylinder = getArguments().getString("referenceType");
        } else {
            fuelTankCylinder = sPref.getString("fuelCylindeTank_", "");
        }

        isServiceRequestTypeEnable = sPref.getString("service_request_type_enable", "");
        invoiceTitle = sPref.getString("invoice_title_", "");

        PACKAGE_NAME = getActivity().getPackageName();
        Log.e("xyzwe", "==>package==>" + PACKAGE_NAME + "==>" + "appidcom.example.fuelapp");


        title = sPref.getString("cust_offer_title_", "");

        announceMsg = sPref.getString("order_announcement_message", "");

        iServerRequest = this;
        // Publishing the instance here makes getInstance non-null for as long as this view lives.
        instance = this;
        // orderId stays '0' unless the arguments carry one. It must hold a plain integer because
        // it is parsed with Integer.parseInt below.
        if (getArguments() != null) {
            getArguments().getBoolean("isFirst");
            if (getArguments().getString("orderId") != null) {
                orderId = getArguments().getString("orderId");
            }
        }


        // Coupon and visit-us flags must be read before initView, which uses them to choose the
        // third-theme grid cells.
        isCoupon = sPref.getString("is_coupon_enabled", "");
        isVisit = sPref.getString("visit_us_enabled", "");

        // initView binds the views and creates iConnect, so mBtnSeeFuel, pbCustOffer and iConnect
        // are only usable after this call.
        initView(v);
        boolean isCustOffer = sPref.getBoolean("cust_off", false);

        if (!TextUtils.isEmpty(title)) {
            mBtnSeeFuel.setText(title);
        } else {
            mBtnSeeFuel.setText(getActivity().getResources().getString(R.string.see_today_fuel));
        }

        // A 'cust_off' value of true means the offer is still loading. The spinner shows while
        // online and is hidden at once when offline; the receiver below clears the flag and hides
        // the spinner when the offer arrives.
        if (isCustOffer) {
            if (iConnect.isConnectingToInternet()) {
                pbCustOffer.setVisibility(View.VISIBLE);
            } else {
                pbCustOffer.setVisibility(View.GONE);
                HomeActivity.getInstance().progress_circular.setVisibility(View.GONE);
            }
        }

        // A new receiver is registered on each view creation and removed in onDestroyView, so
        // there is one registration per view.
        receiver = new MyBroadcastCustOfferFromCompanySettingReceiver();

        // From API 33 Android requires receivers registered at runtime to state whether they are
        // exported, and this branch picks the flag by SDK level.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(receiver, new IntentFilter(MyBroadcastCustOfferFromCompanySettingReceiver.ACTION), Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, new IntentFilter(MyBroadcastCustOfferFromCompanySettingReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
        }


        companyDao = new CompanyDao(getActivity());
        dialog = new ProgressDialog(getActivity());
        sharedPrefDelivery = new SharedPrefDelivery(HomeActivity.getInstance());
        sharedPrefQuotation = new SharedPrefQuotation(HomeActivity.getInstance());

        if (((AppCompatActivity) getActivity()) != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }


        // When online, company settings are fetched for everyone and division settings only for a
        // logged-in customer. When offline, both spinners are hidden and a no-internet alert shows
        // unless one is already open.
        if (iConnect.isConnectingToInternet()) {
            new GetCompanySettings(getActivity(), false, iServerRequest, null, false, true).getCompanySettings();
            if (customer != null) {
                new GetDivisionCompanySettings(getActivity(), this, null).getDivisionCompanySettings();
            }
        } else {
            if (!Utils.IS_INTERNET_DIALOG_OPEN) {
                pbCustOffer.setVisibility(View.GONE);
                HomeActivity.getInstance().progress_circular.setVisibility(View.GONE);
                Utils.showAlertDialogForInternetHome(getContext());
            }
        }


        // An orderId above 0 skips past home. If the order is stored locally, its invoice opens
        // with the order serialised as Gson JSON; otherwise the previous-deliveries list opens.
        // Both screens are flagged as opened from an order item, and a non-numeric orderId throws
        // NumberFormatException here.
        if (Integer.parseInt(orderId) > 0) {
            tempOrderDelivery = new OrderDeliveryDao(getActivity()).getOrdersByServerId(Integer.parseInt(orderId));
            Fragment fragment;
            Bundle bundle = new Bundle();
            if (tempOrderDelivery != null) {
                fragment = new InvioceOrderFrag();
                Gson json = new Gson();
                String jsonString = json.toJson(tempOrderDelivery);
                bundle.putString(Utils.DELIVERY_DATA, jsonString);
            } else {
                fragment = new PreviousDeliveryFrag();
            }

            bundle.putBoolean(Utils.IS_ORDER_CLICK_ITEM, true);
            fragment.setArguments(bundle);
            HomeActivity.getInstance().setLogoBackground(fragment);
            Utils.navigateFrag(getActivity(), fragment);
        }

        return v;
    }


    /**
     * setUser runs here, after onCreateView, because it needs iv_login_logout, tvLogin and the
     * grid bound by initView.
     */
    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        setUser();
    }

    /**
     * Binds the views of the chosen layout and routes their clicks to onClick. The third theme
     * builds a GridView of HomeScreenItems with ids 0 to 6, the same values getPermission branches
     * on; the other themes show or hide fixed LinearLayout tiles.
     */
    private void initView(View v) {
        MaterialButton btnHeaderOrderFuel;
        LinearLayout btnOrderFuel, btnServiceRequest, btnPreviousOrder;
        LinearLayout btnContactUs, btnMyCoupons, btnTodayFuelPrice;
        LinearLayout btnMakePayment;
        LinearLayout btnVisitUs;
        LinearLayout llLoginLogoutBtn;
        RelativeLayout ll_compnay_logo;

        if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
            btnHeaderOrderFuel = v.findViewById(R.id.material_order_fuel);
            ll_TodayFuelPrice = v.findViewById(R.id.ll_TodayFuelPrices);
            gvHomeButtons = v.findViewById(R.id.GV_Home_Buttons);
            llLoginLogoutBtn = v.findViewById(R.id.ll_login_logout);
            ll_compnay_logo = v.findViewById(R.id.ll_middle_logo);
            iv_login_logout = v.findViewById(R.id.iv_login_logout);
            TextView orderText = v.findViewById(R.id.tv_Text);
            AppCompatImageView bluLogo = v.findViewById(R.id.iv_title);

            if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.blupetroleum_package))) {
                bluLogo.setImageDrawable(getResources().getDrawable(R.drawable.new_home_logo));
            }

            // This is always true inside the outer third-theme branch, so the header order button
            // is shown.
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
                btnHeaderOrderFuel.setVisibility(View.VISIBLE);
            } else {
                btnHeaderOrderFuel.setVisibility(View.GONE);
            }

            iConnect = new InternetConnection(getActivity());
            if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.myexpressoil_package))) {
                orderText.setText(getString(R.string.schedule_service));
            }
            tvTitle = v.findViewById(R.id.tv_title);
            tvLogin = v.findViewById(R.id.tv_login);
            mBtnSeeFuel = v.findViewById(R.id.tvTodayFuelPrice);
            pbCustOffer = v.findViewById(R.id.pb_cust_offer);
            setTitle();
            // Cells 0 (service request), 1 (order history) and 3 (contact us) are always added.
            // Coupon 2, fuel price 4, payment 5 and visit-us 6 depend on flags: for example,
            // coupons on, offer 'both', no credit-card entry and visit off gives ids 0, 1, 2, 3,
            // 4.
            ArrayList<HomeScreenItems> homeScreenItemsArrayList = new ArrayList<>();
            homeScreenItemsArrayList.add(new HomeScreenItems(0, R.drawable.s_request3));
            homeScreenItemsArrayList.add(new HomeScreenItems(1, R.drawable.o_history3));
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && isCoupon.equalsIgnoreCase("true")) {
                homeScreenItemsArrayList.add(new HomeScreenItems(2, R.drawable.cou_pon_3));

            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(2, R.drawable.cou_pon_3));
            }
            homeScreenItemsArrayList.add(new HomeScreenItems(3, R.drawable.cont_us3));

            // customerOffer 'false' hides the header price button and shows the price as grid cell
            // 4, and 'both' shows both. Any other value, such as 'true' or empty, keeps only the
            // header button.
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && customerOffer.equalsIgnoreCase("false")) {
                ll_TodayFuelPrice.setVisibility(View.GONE);
                homeScreenItemsArrayList.add(new HomeScreenItems(4, R.drawable.t_price3));
            } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && customerOffer.equalsIgnoreCase("both")) {
                ll_TodayFuelPrice.setVisibility(View.VISIBLE);
                homeScreenItemsArrayList.add(new HomeScreenItems(4, R.drawable.t_price3));
            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(4, R.drawable.t_price3));
                ll_TodayFuelPrice.setVisibility(View.VISIBLE);
            }

            // The header button shows the stored offer title only when a title exists and the
            // offer is 'both' or 'true'. Otherwise it shows the default customer-offer text.
            if (Utils.getValidText(title) && customerOffer != null && (customerOffer.equalsIgnoreCase("both") || customerOffer.equalsIgnoreCase("true"))) {
                ll_TodayFuelPrice.setText(title);
            } else {
                ll_TodayFuelPrice.setText(getActivity().getResources().getString(R.string.customer_offier));
            }

            // Payment cell 5 needs a logged-in customer and a stored PAYMENT_TYPE setting. The
            // comma-separated value is scanned, and each entry containing lowercase 'credit card'
            // adds the cell; the match is case-sensitive.
            if (customer != null) {
                if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE) != null && companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue() != null) {

                    String paymentType = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
                    String[] arr = paymentType.split(",");
                    for (String payment : arr) {
                        if (payment.contains(",")) {
                            payment.replace(",", "");
                        }
                        if (payment.contains("credit card")) {
                            homeScreenItemsArrayList.add(new HomeScreenItems(5, R.drawable.m_a_payment3));
                        } else {
                            homeScreenItemsArrayList.remove(new HomeScreenItems(5, R.drawable.m_a_payment3));

                        }
                    }
                }
            }

            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && isVisit.equalsIgnoreCase("true")) {
                homeScreenItemsArrayList.add(new HomeScreenItems(6, R.drawable.vis_it_us));
            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(6, R.drawable.vis_it_us));

            }

            // The adapter receives this fragment, whose getPermission method branches on the ids 0
            // to 6 set above.
            GridViewHomeAdapter adapter = new GridViewHomeAdapter(getActivity(), homeScreenItemsArrayList, this);

            gvHomeButtons.setAdapter(adapter);

            btnHeaderOrderFuel.setOnClickListener(this);
            llLoginLogoutBtn.setOnClickListener(this);
            ll_compnay_logo.setOnClickListener(this);
            ll_TodayFuelPrice.setOnClickListener(this);
        } else {
            // The layouts other than the third use fixed tiles. The service-request and contact
            // tiles are forced visible and visit-us is hidden.
            btnOrderFuel = v.findViewById(R.id.ll_order_fuel);
            btnMakePayment = v.findViewById(R.id.ll_make_payment);
            btnServiceRequest = v.findViewById(R.id.ll_service_request);
            btnPreviousOrder = v.findViewById(R.id.ll_previous_order);
            btnContactUs = v.findViewById(R.id.ll_contact_us);
            btnMyCoupons = v.findViewById(R.id.ll_my_coupons);
            btnVisitUs = v.findViewById(R.id.ll_visit_us);
            llLoginLogoutBtn = v.findViewById(R.id.ll_login_logout);
            ll_compnay_logo = v.findViewById(R.id.ll_middle_logo);
            iv_login_logout = v.findViewById(R.id.iv_login_logout);
            btnTodayFuelPrice = v.findViewById(R.id.ll_TodayFuelPrice);
            TextView orderText = v.findViewById(R.id.tv_Text);
            btnServiceRequest.setVisibility(View.VISIBLE);

            // The order tile shows only for 'second' or 'third', so the 'first' and default
            // layouts hide it; the middle logo also starts the order flow.
            if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("second") || theme.equalsIgnoreCase("third"))) {
                btnOrderFuel.setVisibility(View.VISIBLE);
            } else {
                btnOrderFuel.setVisibility(View.GONE);
            }
            btnContactUs.setVisibility(View.VISIBLE);
            btnVisitUs.setVisibility(View.GONE);

            iConnect = new InternetConnection(getActivity());
            if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.myexpressoil_package))) {
                orderText.setText(getString(R.string.schedule_service));
            }

            if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.candlpackage))) {

                btnContactUs.setBackground(getResources().getDrawable(R.drawable.previous_quote_shap_cl));
                btnVisitUs.setBackground(getResources().getDrawable(R.drawable.previous_quote_shap_cl));
                btnOrderFuel.setBackground(getResources().getDrawable(R.drawable.order_fuel_shap_cl));
                btnServiceRequest.setBackground(getResources().getDrawable(R.drawable.order_fuel_shap_cl));
                btnPreviousOrder.setBackground(getResources().getDrawable(R.drawable.previous_order_shap_cl));
            }

            tvTitle = v.findViewById(R.id.tv_title);
            tvLogin = v.findViewById(R.id.tv_login);
            mBtnSeeFuel = v.findViewById(R.id.tvTodayFuelPrice);
            pbCustOffer = v.findViewById(R.id.pb_cust_offer);
            Utils.isConnected(getContext());

            setTitle();


            // addPayment must run before the loop below, which reads paymentList.
            addPayment();


            // Each pass overwrites both visibilities and shows exactly one of the two buttons, so
            // only the last entry decides. With 'Credit Card' then 'Cash' and makePaymentEnable
            // empty, the login button shows. An empty list leaves the layout's own visibility.
            for (int i = 0; i < paymentList.size(); i++) {
                if (paymentList.get(i).contains("Credit Card")) {
                    llLoginLogoutBtn.setVisibility(View.GONE);
                    btnMakePayment.setVisibility(View.VISIBLE);
                } else if (Utils.getValidText(makePaymentEnable) && makePaymentEnable.equalsIgnoreCase("true")) {
                    llLoginLogoutBtn.setVisibility(View.GONE);
                    btnMakePayment.setVisibility(View.VISIBLE);
                } else {
                    llLoginLogoutBtn.setVisibility(View.VISIBLE);
                    btnMakePayment.setVisibility(View.GONE);
                }
            }


            btnOrderFuel.setOnClickListener(this);
            btnContactUs.setOnClickListener(this);
            btnServiceRequest.setOnClickListener(this);
            btnPreviousOrder.setOnClickListener(this);
            btnVisitUs.setOnClickListener(this);
            btnMyCoupons.setOnClickListener(this);
            llLoginLogoutBtn.setOnClickListener(this);
            ll_compnay_logo.setOnClickListener(this);
            btnTodayFuelPrice.setOnClickListener(this);
            btnMakePayment.setOnClickListener(this);
        }


    }

    /**
     * Rebuilds paymentList from the stored PAYMENT_TYPE setting, split on commas and mapped
     * through Utils.cashToCod. The list is emptied first, so with no setting it stays empty, and
     * on an exception it keeps the entries added before the failure. It also refreshes sPref and
     * sEdit from getContext.
     */
    private void addPayment() {
        try {
            paymentList = new ArrayList<>();
            sPref = PreferenceManager.getDefaultSharedPreferences(getContext());
            sEdit = sPref.edit();
            if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE) != null) {
                if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue() != null) {
                    String paymentType = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
                    String[] arr = paymentType.split(",");
                    for (String payment : arr) {
                        if (payment.contains(",")) {
                            payment.replace(",", "");
                        }

                        String paymentCash = Utils.cashToCod(getActivity(), payment, "", "");
                        paymentList.add(paymentCash);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing instance and unregistering here pairs with the assignment and registration in
     * onCreateView. Unregistering the same receiver twice would throw IllegalArgumentException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        instance = null;
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Leaves mBtnSeeFuel as laid out when no offer title is stored; onCreateView sets the default
     * text in that case.
     */
    private void setTitle() {
        if (!TextUtils.isEmpty(title)) {
            mBtnSeeFuel.setText(title);
        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The customer is re-read from the database on every click, so a login or logout since
     * creation is respected. Most branches open LoginDialog when it is null, and a chosen fragment
     * is opened once at the end.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        customer = new CustomerDao(getActivity()).getCustomer();
        int id = v.getId();
        if (id == R.id.ll_order_fuel || id == R.id.material_order_fuel) {
            if (customer != null) {
                Utils utils = new Utils();
                utils.checkFuelCylinderType(getActivity());
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_visit_us) {
            Log.i("link===>", visitUs);
            Uri webpage = Uri.parse(visitUs);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        } else if (id == R.id.ll_service_request) {
            // When the package string resource equals the fixed package name, the request opens a
            // web page instead. Otherwise CURRENT_FRAGMENT is set to 4, and the
            // 'service_request_type_enable' flag picks the request dialog or the full screen.
            if (customer != null) {
                if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.myexpressoil_package))) {
                    Uri webpage1 = Uri.parse("http://www.heating-provider.example/heating-service-request");
                    startActivity(new Intent(Intent.ACTION_VIEW, webpage1));
                } else {
                    Utility.CURRENT_FRAGMENT = 4;
                    if (Utils.getValidText(isServiceRequestTypeEnable) && isServiceRequestTypeEnable.equalsIgnoreCase("true")) {
                        fragment = new ServiceRequestDialog();
                    } else {
                        fragment = new ServiceRequestFrag();
                    }
                }
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_contact_us) {
            if (customer != null) {
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new ContactUsFrag();
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_previous_order) {
            if (customer != null) {
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new PreviousDeliveryFrag(true);
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_my_coupons) {
            // isCustomerVerified decides between LoginDialog and CouponFrag. The coupon screen
            // opens with the apply and used coupon flags reset to false.
            if (customer != null) {
                if (isCustomerVerified) {
                    LoginDialog loginDialog = new LoginDialog(getActivity());
                    loginDialog.show(getActivity().getFragmentManager(), "MyDP");
                } else {
                    Utility.APPLY_COUPON = false;
                    Utility.USED_COUPON = false;
                    fragment = new CouponFrag(null);
                }
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_make_payment || id == R.id.ll_make_a_payment) {
            // ORDER_ID_VISIBLE true and IS_DELIVERED_ORDER_ID false are set before the payment
            // tabs open. Grid cell 5 in getPermission does not set them.
            if (customer != null) {
                Utility.ORDER_ID_VISIBLE = true;
                Utility.IS_DELIVERED_ORDER_ID = false;
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new MakePaymentTabFragment();
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (id == R.id.ll_login_logout) {
            // A logged-in customer is asked to confirm logout. When logged out, LoginDialog is
            // shown and setUser runs right after show, before the dialog closes, so it reflects
            // the state at that moment.
            if (customer != null) {
                showAlert();
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                if (getActivity() != null)
                    loginDialog.show(getActivity().getFragmentManager(), "MyDP");
                setUser();
            }

        } else if (id == R.id.ll_TodayFuelPrice || id == R.id.ll_TodayFuelPrices) {

            // The request is sent only while pbCustOffer is GONE, so taps during the offer load do
            // nothing. Setting isTodayPrice to false marks the header-button path before
            // GetOrderFuel replies with fuel_types to onReceived.
            if (iConnect.isConnectingToInternet()) {
                if (pbCustOffer.getVisibility() == View.GONE) {
                    if (customer != null) {
                        if (HomeActivity.getInstance() != null)
                            HomeActivity.getInstance().progress_circular.setVisibility(View.GONE);
                        isTodayPrice = false;
                        new GetOrderFuel(getContext(), iServerRequest, true, false, null).getOrderFuelApi();
                    } else {
                        Toast.makeText(getContext(), "Please login first", Toast.LENGTH_SHORT).show();
                        LoginDialog loginDialog = new LoginDialog(getActivity());
                        if (getActivity() != null)
                            loginDialog.show(getActivity().getFragmentManager(), "MyDP");
                    }
                }
            } else {
                Utils.showAlertDialogForInternetHome(getContext());
            }

        } else if (id == R.id.ll_middle_logo) {
            // Customers who logged in through the loyalty program are first asked for delivery
            // details. Otherwise a stored announcement not yet dismissed with 'don't show' is
            // displayed, and after it the address check runs; with neither, the order flow starts
            // directly.
            if (customer != null) {
                if (Utils.getValidText(customer.getLoginThrough()) && customer.getLoginThrough().equalsIgnoreCase("loyalty_program")) {
                    showAlertDialog(getActivity());
                } else if (!TextUtils.isEmpty(announceMsg) && !sPref.getBoolean(getString(R.string.is_announc_dialog), false)) {
                    showAlertDialogAnnouncementFrag();
                } else {
                    Utils utils = new Utils();
                    utils.checkFuelCylinderType(getActivity());
                }
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                if (getActivity() != null)
                    loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        }

        // A null fragment means the branch showed a dialog, opened a link or started the order
        // flow itself, so nothing is navigated.
        if (fragment != null) {
            HomeActivity.getInstance().setLogoBackground(fragment);
            Utils.navigateFrag(getActivity(), fragment);
        }
    }

    /* Show alert dialog if customer login through loyalty program and add new address */

    private void showAlertDialog(Context context) {
        // Proceed opens AddNewAddressDialogFragment with the add-new-address title, id 0 and the
        // current reference type. This fragment receives that dialog's callbacks through
        // iAddedNewAddress and onDialogBtnClicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Enter your delivery details to order.")
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        new AddNewAddressDialogFragment(context, iAddedNewAddress, getActivity().getResources().getString(R.string.add_new_address), 0, "",
                                fuelTankCylinder, null, onDialogBtnClicked).show(getActivity().getFragmentManager(), "DIALOG");

                    }
                });

        builder.create().show();
    }

    /**
     * Repeats the customer-info fetch of onCreateView so that onDone decides again whether the
     * ownership dialog appears. Nothing happens while logged out or when Utility.isAreadyShow is
     * true.
     */
    public void showTankOwnerDialog() {
        customer = new CustomerDao(getActivity()).getCustomer();
        if (customer != null) {
            if (!Utility.isAreadyShow) {
                new GetCustomerInformation(getActivity(), customer.getId(), this, this).getCustomerInfoApi();
            }
        }
    }

    /**
     * Re-reads the service flag, invoice title and customer, then updates the login label and
     * icon; a logged-in customer gets the log-out text. In the third theme it rebuilds the grid
     * with the same rules as initView except for cell 6, so it must run only after initView has
     * bound gvHomeButtons and ll_TodayFuelPrice.
     */
    public void setUser() {
        isServiceRequestTypeEnable = sPref.getString("service_request_type_enable", "");
        invoiceTitle = sPref.getString("invoice_title_", "");
        customer = new CustomerDao(getActivity()).getCustomer();

        ArrayList<HomeScreenItems> homeScreenItemsArrayList = new ArrayList<>();

        // Clearing the image resource first leaves only the background drawable set next.
        iv_login_logout.setImageResource(0);
        tvLogin.setText(customer != null ? getResources().getString(R.string.log_out) : getResources().getString(R.string.login));
        iv_login_logout.setBackground(customer != null ? getResources().getDrawable(R.drawable.ic_login) : getResources().getDrawable(R.drawable.ic_logout));


        if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {

            homeScreenItemsArrayList.add(new HomeScreenItems(0, R.drawable.s_request3));
            homeScreenItemsArrayList.add(new HomeScreenItems(1, R.drawable.o_history3));
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && isCoupon.equalsIgnoreCase("true")) {
                homeScreenItemsArrayList.add(new HomeScreenItems(2, R.drawable.cou_pon_3));

            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(2, R.drawable.cou_pon_3));
            }
            homeScreenItemsArrayList.add(new HomeScreenItems(3, R.drawable.cont_us3));

            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && customerOffer.equalsIgnoreCase("false")) {
                homeScreenItemsArrayList.add(new HomeScreenItems(4, R.drawable.t_price3));
                ll_TodayFuelPrice.setVisibility(View.GONE);
            } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && customerOffer.equalsIgnoreCase("both")) {
                ll_TodayFuelPrice.setVisibility(View.VISIBLE);
                homeScreenItemsArrayList.add(new HomeScreenItems(4, R.drawable.t_price3));
            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(4, R.drawable.t_price3));
                ll_TodayFuelPrice.setVisibility(View.VISIBLE);
            }

            if (Utils.getValidText(title) && (customerOffer.equalsIgnoreCase("both") || customerOffer.equalsIgnoreCase("true"))) {
                ll_TodayFuelPrice.setText(title);
            } else {
                ll_TodayFuelPrice.setText(getActivity().getResources().getString(R.string.customer_offier));
            }

            if (customer != null) {
                if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE) != null && companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue() != null) {

                    String paymentType = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
                    String[] arr = paymentType.split(",");
                    for (String payment : arr) {
                        if (payment.contains(",")) {
                            payment.replace(",", "");
                        }
                        if (payment.contains("credit card")) {
                            homeScreenItemsArrayList.add(new HomeScreenItems(5, R.drawable.m_a_payment3));
                        } else {
                            homeScreenItemsArrayList.remove(new HomeScreenItems(5, R.drawable.m_a_payment3));
                        }
                    }
                }
            }

            // Here cell 6 also needs a logged-in customer and a stored payment setting. isPayment
            // keeps only the last entry's test, so 'credit card,cash' gives false. The cell is
            // left out when coupons are on, the offer is 'false' or 'both' and isPayment is true,
            // a case in which cells 0 to 5 are all present.
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third") && isVisit.equalsIgnoreCase("true")) {
                if (customer != null) {
                    if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE) != null && companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue() != null) {
                        boolean isPayment = false;
                        String paymentType = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
                        String[] arr = paymentType.split(",");
                        for (String payment : arr) {
                            if (payment.contains(",")) {
                                payment.replace(",", "");
                            }
                            isPayment = payment.contains("credit card");
                        }

                        if (isCoupon.equalsIgnoreCase("true") && (customerOffer.equalsIgnoreCase("false") || customerOffer.equalsIgnoreCase("both")) && isPayment) {
                            homeScreenItemsArrayList.remove(new HomeScreenItems(6, R.drawable.vis_it_us));
                        } else {
                            homeScreenItemsArrayList.add(new HomeScreenItems(6, R.drawable.vis_it_us));
                        }
                    }
                }
            } else {
                homeScreenItemsArrayList.remove(new HomeScreenItems(6, R.drawable.vis_it_us));
            }

            GridViewHomeAdapter adapter = new GridViewHomeAdapter(getActivity(), homeScreenItemsArrayList, this);

            gvHomeButtons.setAdapter(adapter);
        }
    }

    /**
     * A confirmed logout waits 2000 ms behind a progress dialog. It then signs out, clears all
     * default preferences and stored delivery data, and restores only 'forgot_password_enable',
     * which is read before the clear so it survives. Declining does nothing.
     */
    private void showAlert() {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.msg_sure_logged_out)
                .setPositiveButton(getString(R.string.btn_yes),
                        (dialog, which) -> {
                            ProgressDialog progressDialog = new ProgressDialog(getActivity());
                            progressDialog.setMessage(getString(R.string.please_wait));
                            progressDialog.show();
                            new Handler().postDelayed(() -> {
                                String forgotPasswordEnable = sPref.getString("forgot_password_enable", "");
                                Utils.signOut(getActivity());
                                setUser();
                                SharedPreferences.Editor editor = sPref.edit();
                                editor.clear();
                                editor.apply();
                                sharedPrefDelivery.clearSharePrefDelivery();
                                SharedPreferences.Editor editor2 = sPref.edit();
                                editor2.putString("forgot_password_enable", forgotPasswordEnable);
                                editor2.apply();
                                if (HomeActivity.getInstance() != null) {
                                    HomeActivity.getInstance().setUser();
                                }
                                Utils.showToast(getActivity(), getString(R.string.msg_successfully_logged_out));
                                progressDialog.dismiss();
                            }, 2000);
                        })
                .setNegativeButton(getString(R.string.btn_no),
                        (dialog, which) -> {

                        }).show();
    }

    /**
     * Receives the JSON replies of the server calls given this fragment as IServerRequest and
     * tells them apart by top-level key, in this order: 'company', 'fuel_types', 'theme', a
     * 'customer' object holding 'current_assistance_balance', otherwise a title refresh. The
     * unprocess_entity text shows the same-login dialog instead. Replies are ignored once the
     * fragment has no activity, and a JSONException is only printed.
     */
    @Override
    public void onReceived(String data) {
        try {
            if (getActivity() != null && data != null) {

                if (data.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                    Utils.showLogoutSameLoginDialog(getActivity());
                } else {

                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.has("company")) {

                        String loyaltyProgram = "";
                        // The website URL is read from inside 'company', but the key check is made
                        // on the top-level reply.
                        if (jsonObject.has("website_url")) {
                            visitUs = jsonObject.getJSONObject("company").optString("website_url");
                        }
                        boolean isTankSpotter = jsonObject.getJSONObject("company").optBoolean("tankspotter");
                        String visitUsLabel = jsonObject.getJSONObject("company").getJSONObject("company_setting").optString("visit_us_label", "");

                        if (jsonObject.getJSONObject("company").getJSONObject("company_setting").has("loyalty_program")) {
                            loyaltyProgram = jsonObject.getJSONObject("company").getJSONObject("company_setting").optString("loyalty_program", "");

                        }
                        HomeActivity.setLink(visitUsLabel);
                        if (HomeActivity.getInstance() != null)
                            HomeActivity.getInstance().setLoyaltyButtonView(loyaltyProgram);
                        // 'android_propane_version' is compared with the installed version name,
                        // and getCurrentVersion may show the non-cancelable update dialog.
                        String newVersion = jsonObject.getJSONObject("company").optString("android_propane_version");
                        getCurrentVersion(newVersion);
                        // commit writes synchronously, so isTankSpotter is stored before this
                        // method returns.
                        sEdit.putBoolean("isTankSpotter", isTankSpotter);
                        sEdit.commit();


                    } else if (jsonObject.has("fuel_types")) {
                        HomeActivity.getInstance().progress_circular.setVisibility(View.GONE);
                        // The dialog is constructed without keeping the instance; it receives this
                        // fragment as its listener, so picks return through onTodayFuel.
                        new TodaysOrderDialog(getActivity(), this, isTodayPrice);

                    } else if (jsonObject.has("theme")) {
                        isFromLogout = false;
                        // The theme is kept in the field and the activity is recreated;
                        // isFromLogout is reset first.
                        theme = jsonObject.optString("theme");
                        changeTheme();
                    } else if (jsonObject.has("customer") && jsonObject.optJSONObject("customer") != null && Objects.requireNonNull(jsonObject.optJSONObject("customer")).has("current_assistance_balance")) {
                        // The assistance balance is stored as text in the delivery preferences.
                        sharedPrefDelivery.setCURRENT_FUEL_ASSISTANCE_VALUE(Objects.requireNonNull(jsonObject.optJSONObject("customer")).optString("current_assistance_balance"));
                    } else {
                        // Replies matching none of the keys above only reset the title text, to
                        // the stored offer title or the default see-today-fuel text.
                        if (!TextUtils.isEmpty(title)) {
                            tvTitle.setText(title);
                        } else {
                            tvTitle.setText(R.string.see_today_fuel);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the installed versionName and shows the update dialog only when the server version is
     * non-empty, is not the text 'null', is strictly newer by compareVersionNames, and the
     * activity is not finishing. A missing package info is logged and ignored.
     */
    private void getCurrentVersion(String newversion) {
        if (getActivity() != null) {

            PackageManager pm = getActivity().getPackageManager();
            PackageInfo pInfo;

            try {
                pInfo = pm.getPackageInfo(getActivity().getPackageName(), 0);
                Log.e("force", "=pInfo=>" + pInfo);
                currentVersion = pInfo.versionName;
                Log.e("force", "=currentVersion=>" + currentVersion);

                if (newversion != null && !newversion.equalsIgnoreCase("null") && newversion.length() > 0) {
                    if (compareVersionNames(currentVersion, newversion) == -1 && !getActivity().isFinishing()) {
                        showUpdateDialog();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("force", "=force crash1=>" + e.getMessage());
            }
        }

    }

    /**
     * Compares dot-separated numeric parts from the left and returns -1, 0 or 1. '1.2.3' against
     * '1.3' stops at the second part (2 < 3) and gives -1. '1.2' against '1.2.0' agrees on the
     * shared parts, and the shorter name then ranks lower, giving -1. A part such as '2a' throws
     * NumberFormatException.
     */
    public int compareVersionNames(String oldVersionName, String newVersionName) {

        int res = 0;
        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        // To avoid IndexOutOfBounds
        int minIndex = Math.min(oldNumbers.length, newNumbers.length);

        for (int i = 0; i < minIndex; i++) {
            int oldVersionPart = Integer.parseInt(oldNumbers[i]);
            int newVersionPart = Integer.parseInt(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                res = -1;
                break;
            } else if (oldVersionPart > newVersionPart) {
                res = 1;
                break;
            }
        }

        // If versions are the same so far, but they have different length...
        if (res == 0 && oldNumbers.length != newNumbers.length) {
            res = (oldNumbers.length > newNumbers.length) ? 1 : -1;
        }

        return res;
    }

    /**
     * Shows an update prompt that cannot be cancelled. Its only button opens the store page for
     * the fixed package name, then closes the dialog and removes this fragment.
     */
    private void showUpdateDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text_dialog_heading = dialog.findViewById(R.id.text_dialog_heading);
        TextView text_dialog_message = dialog.findViewById(R.id.text_dialog_message);
        text_dialog_heading.setText(getString(R.string.update_title));
        text_dialog_message.setText(getString(R.string.update_app));
        Button btn = dialog.findViewById(R.id.btn_dialog);

        btn.setOnClickListener(v -> {
            String appPackageName = "com.example.fuelapp";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            dialog.dismiss();
            dismissFragment();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Removes this fragment through the activity's support fragment manager. commit schedules the
     * removal rather than running it at once.
     */
    private void dismissFragment() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(HomeFrag.this).commit();
        }
    }

    /**
     * Callback from TodaysOrderDialog. The chosen position becomes the 'fuelId' argument of
     * DeliveryFrag.
     */
    @Override
    public void onTodayFuel(int position) {
        DeliveryFrag fragment = new DeliveryFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("fuelId", position);
        fragment.setArguments(bundle);

        Utils.navigateFrag(getActivity(), fragment);
    }

    /**
     * Any non-null result makes HomeActivity refresh its make-payment option; the content of the
     * result is not read here.
     */
    @Override
    public void settingsReceived(String result) {
        if (result != null && getActivity() != null) {
            ((HomeActivity) getActivity()).visibilityOfMakePaymentOption();
        }

    }

    /**
     * Handles the reply of GetAllAddresses started from the announcement dialog. An empty address
     * array opens CustomerProfileFrag(true, false, false), and any address starts the order flow.
     * The unprocess_entity text shows the same-login dialog, and a JSONException is only printed.
     */
    @Override
    public void onAddressReceived(String result) {
        try {
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getActivity());
            } else {
                JSONArray jsonArray = new JSONArray(result);
                if (jsonArray.length() == 0) {
                    Utils.navigateFrag(getActivity(),new CustomerProfileFrag(Boolean.TRUE,Boolean.FALSE,Boolean.FALSE));
                } else {
                    Utils utils = new Utils();
                    utils.checkFuelCylinderType(getActivity());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles grid cells in the third theme, branching on values 0 to 6 that match the
     * HomeScreenItems ids. It mirrors the tile branches of onClick, except that cell 4 sets
     * isTodayPrice to true, cell 5 leaves the Utility order-id flags untouched, and cell 6 opens
     * the stored company link.
     */
    @Override
    public void getPermission(int position) {
        Fragment fragment = null;
        customer = new CustomerDao(getActivity()).getCustomer();

        if (position == 0) {
            if (customer != null) {
                if ("com.example.fuelapp".equalsIgnoreCase(getString(R.string.myexpressoil_package))) {
                    Uri webpage1 = Uri.parse("http://www.heating-provider.example/heating-service-request");
                    startActivity(new Intent(Intent.ACTION_VIEW, webpage1));
                } else {
                    Utility.CURRENT_FRAGMENT = 4;

                    if (isServiceRequestTypeEnable.equalsIgnoreCase("true")) {
                        fragment = new ServiceRequestDialog();
                    } else {
                        fragment = new ServiceRequestFrag();
                    }
                }
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }
        } else if (position == 1) {
            if (customer != null) {
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new PreviousDeliveryFrag(true);
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }

        } else if (position == 2) {
            if (customer != null) {
                if (isCustomerVerified) {
                    LoginDialog loginDialog = new LoginDialog(getActivity());
                    loginDialog.show(getActivity().getFragmentManager(), "MyDP");
                } else {
                    Utility.APPLY_COUPON = false;
                    Utility.USED_COUPON = false;
                    fragment = new CouponFrag(null);
                }
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }
        } else if (position == 3) {
            if (customer != null) {
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new ContactUsFrag();
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }
        } else if (position == 4) {
            if (iConnect.isConnectingToInternet()) {
                if (pbCustOffer.getVisibility() == View.GONE) {
                    if (customer != null) {
                        HomeActivity.getInstance().progress_circular.setVisibility(View.GONE);
                        isTodayPrice = true;
                        new GetOrderFuel(getContext(), iServerRequest, true, false, null).getOrderFuelApi();
                    } else {
                        Toast.makeText(getContext(), "Please login first", Toast.LENGTH_SHORT).show();
                        LoginDialog loginDialog = new LoginDialog(getActivity());
                        loginDialog.show(getActivity().getFragmentManager(), "MyDP");
                    }
                }
            } else {
                Utils.showAlertDialogForInternetHome(getContext());
            }
        } else if (position == 5) {
            if (customer != null) {
                HomeActivity.getInstance().checkVisibility(false);
                fragment = new MakePaymentTabFragment();
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity());
                loginDialog.show(getActivity().getFragmentManager(), "MyDP");
            }
        } else if (position == 6) {
            openVisitLink();
        }

        if (fragment != null) {
            HomeActivity.getInstance().setLogoBackground(fragment);
            Utils.navigateFrag(getActivity(), fragment);
        }
    }

    /**
     * Uses the company's stored visit-us link when it is non-empty, and the constant link
     * otherwise, then opens it with ACTION_VIEW. getCompanyDetails must return a company here,
     * because its result is dereferenced three times.
     */
    private void openVisitLink() {
        String link;
        if (companyDao.getCompanyDetails().getVisitUsLink() != null && !TextUtils.isEmpty(companyDao.getCompanyDetails().getVisitUsLink())) {
            link = companyDao.getCompanyDetails().getVisitUsLink();
        } else {
            link = Constants.VISIT_US;
        }
        Log.i("link===>", link);
        Uri webpage = Uri.parse(link);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(myIntent);
    }

    /**
     * Collects every tank, across all addresses, whose owner is null, empty or the text 'null'
     * into TankPrompt rows. Each row holds the fuel name (the tank's own, else looked up by fuel
     * type id, else empty), size, owner, address id and tank id. The rows are then sorted, and the
     * ownership dialog shows if any remain; a tank id that is not an integer throws
     * NumberFormatException.
     */
    @Override
    public void onDone(Customer customer) {
        if (customer != null && customer.getAddressArrayList() != null && customer.getAddressArrayList().size() > 0) {
            // The list is replaced rather than appended to, so repeated calls start from empty.
            fuelTypesList = new ArrayList<>();
            for (Address address : customer.getAddressArrayList()) {
                if (address != null && address.getFuelTypesArrayList() != null && address.getFuelTypesArrayList().size() > 0) {
                    for (int i = 0; i < address.getFuelTypesArrayList().size(); i++) {
                        FuelTank tank = address.getFuelTypesArrayList().get(i);
                        TankPrompt tankPrompt = new TankPrompt();
                        if (tank != null) {
                            // Only tanks without a known owner are prompted
                            if (tank.getTankOwnedBy() == null || tank.getTankOwnedBy().isEmpty() || tank.getTankOwnedBy().equalsIgnoreCase("") || tank.getTankOwnedBy().equalsIgnoreCase("null")) {
                                FuelTypeDao fuelTypeDao = new FuelTypeDao(getActivity());
                                FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(tank.getFuelTypeId());
                                tankPrompt.setFuelName(Utils.getValidText(tank.getFuelTypeName()) ? tank.getFuelTypeName() : fuelTypes != null && Utils.getValidText(fuelTypes.getName()) ? fuelTypes.getName() : "");
                                tankPrompt.setTankSize(Utils.getValidText(tank.getTankSize()) ? tank.getTankSize() : "");
                                tankPrompt.setTank_owned_by(Utils.getValidText(tank.getTankOwnedBy()) ? tank.getTankOwnedBy() : "");
                                tankPrompt.setDelivery_address_id(address.getId());
                                tankPrompt.setTank_id(Integer.parseInt(tank.getId()));
                                fuelTypesList.add(tankPrompt);
                            }
                        }
                    }
                }
            }
            if (fuelTypesList != null && fuelTypesList.size() > 0) {
                ArrayList<TankPrompt> fuelType = new ArrayList<>();
                fuelType = sortTankFuelVehicleSize(fuelTypesList);

                if (!fuelType.isEmpty())
                    showDialogForEditAddress(fuelType, customer);
            }
        }
    }

    /**
     * Splits prompts into plain sizes and sizes containing '(', sorts each group ascending by its
     * number, and returns the input list refilled with the plain group first. A null entry or
     * blank fuel name stops the scan and shows an alert leading to the profile screen. Only
     * entries before it are kept, so a bad first entry returns an empty list and no ownership
     * dialog appears.
     */
    private ArrayList<TankPrompt> sortTankFuelVehicleSize(ArrayList<TankPrompt> fuelTypesList) {

        ArrayList<TankPrompt> tankPrompts = new ArrayList<>();
        ArrayList<TankPrompt> tankOtherPrompts = new ArrayList<>();

        for (int i = 0; i < fuelTypesList.size(); i++) {
            if (fuelTypesList.get(i) == null ||
                    !Utils.getValidText(fuelTypesList.get(i).getFuelName())) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity()).setTitle("Alert").setMessage("Please add the fuel type of the delivery.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Utils.navigateFrag(getActivity(),new CustomerProfileFrag(Boolean.TRUE,Boolean.FALSE,Boolean.FALSE));
                                dialog.dismiss();
                            }
                        }).setCancelable(false);
                alertDialogBuilder.show();
                break;
            }

            // getTankSize is not null here, because onDone stores an empty string when the size is
            // invalid.
            if (fuelTypesList.get(i).getTankSize().contains("(")) {
                tankOtherPrompts.add(fuelTypesList.get(i));
            } else {
                tankPrompts.add(fuelTypesList.get(i));
            }

        }

        Log.i("size==>", "" + tankOtherPrompts.size());
        // Keeps only digits and dots, so '500 gal' gives 500 and '1,000 gal' gives 1000; a size
        // with no digits counts as 0. The float difference is cast to int, so sizes less than 1
        // apart, like 100.5 and 100, compare as equal.
        Collections.sort(tankPrompts, (c1, c2) -> {
            String tankString1 = c1.getTankSize();
            String tankString2 = c2.getTankSize();
            String tanks1 = !TextUtils.isEmpty(tankString1.replaceAll("[^\\d.]", "")) ? tankString1.replaceAll("[^\\d.]", "") : "0";
            String tanks2 = !TextUtils.isEmpty(tankString2.replaceAll("[^\\d.]", "")) ? tankString2.replaceAll("[^\\d.]", "") : "0";

            return (int) (Float.parseFloat(tanks1) - Float.parseFloat(tanks2));
        });

        // Bracketed sizes are ranked by the digits from the '(' onward, so 'Cylinder (20 lb)'
        // ranks as 20 and digits before the bracket are ignored.
        Collections.sort(tankOtherPrompts, (c1, c2) -> {
            String tankString1 = c1.getTankSize();
            String tankString2 = c2.getTankSize();

            String tanks1 = !TextUtils.isEmpty(tankString1.substring(tankString1.indexOf("(")).replaceAll("[^\\d.]", "")) ? tankString1.substring(tankString1.indexOf("(")).replaceAll("[^\\d.]", "") : "0";
            String tanks2 = !TextUtils.isEmpty(tankString2.substring(tankString2.indexOf("(")).replaceAll("[^\\d.]", "")) ? tankString2.substring(tankString2.indexOf("(")).replaceAll("[^\\d.]", "") : "0";

            return (int) (Float.parseFloat(tanks1) - Float.parseFloat(tanks2));
        });

        // Refilling the input list keeps the fuelTypesList field and the returned list the same
        // object.
        fuelTypesList.clear();
        fuelTypesList.addAll(tankPrompts);
        fuelTypesList.addAll(tankOtherPrompts);

        return fuelTypesList;
    }

    /**
     * After the new-address dialog saves, the order flow starts through checkFuelCylinderType.
     */
    @Override
    public void onAddressSaved() {
        Utils utils = new Utils();
        utils.checkFuelCylinderType(getActivity());
    }

    @Override
    public void onNewAddress(int id) {

    }

    /**
     * After an address is saved from the service path, CURRENT_FRAGMENT is set to 4 and the flag
     * picks the request dialog or screen. That fragment replaces the container content
     * synchronously through commitNow.
     */
    @Override
    public void onAddressSavedFromService() {
        Utility.CURRENT_FRAGMENT = 4;
        Fragment fragment;
        if (isServiceRequestTypeEnable.equalsIgnoreCase("true")) {
            fragment = new ServiceRequestDialog();
        } else {
            fragment = new ServiceRequestFrag();
        }

        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    /**
     * Shows announceMsg in the previous-order dialog layout with its announcement row visible; the
     * heading first gets the default text and is then overwritten by announceMsg. Both buttons
     * close the dialog and fetch all addresses for onAddressReceived. 'Don't show' also stores
     * is_announc_dialog, so later logo taps skip the dialog.
     */
    private void showAlertDialogAnnouncementFrag() {
        final Dialog dialog;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_previous_order);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat ll_announcement = dialog.findViewById(R.id.ll_announcement);
        TextView text_dialog_heading = dialog.findViewById(R.id.text_previous_dialog_heading);
        text_dialog_heading.setText(getString(R.string.previous_order_alert_message));
        TextView txt_dont_show = dialog.findViewById(R.id.txt_dont_show);
        TextView txt_ok = dialog.findViewById(R.id.txt_previous_dialog_ok);
        ll_announcement.setVisibility(View.VISIBLE);
        text_dialog_heading.setText(announceMsg);
        txt_dont_show.setOnClickListener(v -> {
            dialog.dismiss();
            sPref.edit().putBoolean(getString(R.string.is_announc_dialog), true).apply();
            // this.dialog is the fragment's ProgressDialog field, which the local dialog variable
            // shadows.
            new GetAllAddresses(getContext(), this, this.dialog, true).GetAllAddressesApi();

        });
        txt_ok.setOnClickListener(v -> {
            dialog.dismiss();
            new GetAllAddresses(getContext(), this, this.dialog, true).GetAllAddressesApi();

        });

        dialog.show();
    }

    /**
     * Recreating the activity rebuilds this fragment, and onCreateView chooses the layout again
     * from the 'theme' preference.
     */
    public void changeTheme() {
        if (getActivity() != null)
            getActivity().recreate();
    }

    /**
     * Lists the unowned tanks in a RecyclerView inside a non-cancelable dialog sized to 99% of the
     * screen width; for example, 1080 px gives 1069. The list handed to the adapter is the one
     * sent on OK, so its TankPrompt objects carry whatever the adapter left in them.
     */
    private void showDialogForEditAddress(ArrayList<TankPrompt> fuelTypesList, Customer customer) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_empty_ownership);

        Button btnOk = dialog.findViewById(R.id.btn_dialog_ok);
        rv_fuel_tanks = dialog.findViewById(R.id.rv_fuel_tanks);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        rv_fuel_tanks.setLayoutManager(mLinearLayoutManager);
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.99);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TankOwnershipPromptAdapter adapter = new TankOwnershipPromptAdapter(getContext(), fuelTypesList);
        rv_fuel_tanks.setAdapter(adapter);

        btnOk.setOnClickListener(view -> {
            adapter.notifyDataSetChanged();
            dialog.dismiss();
            //Here call Save Api
            TankOwnerShip tankOwnerShip = new TankOwnerShip();
            tankOwnerShip.setFuel_tank_objects(fuelTypesList);
            sendTankOwnedData(tankOwnerShip);
        });

    }

    /**
     * Posts the ownership list for Constants.COMPANY_ID as an enqueued Retrofit call. Success and
     * failure are only logged; no UI change or retry follows.
     */
    private void sendTankOwnedData(TankOwnerShip tankOwnerShip) {
        Call<TankOwnerShip> call = RetrofitNetwork.getRetrofitInstance().sendTankData(Constants.COMPANY_ID, tankOwnerShip);
        call.enqueue(new Callback<TankOwnerShip>() {
            @Override
            public void onResponse(Call<TankOwnerShip> call, Response<TankOwnerShip> response) {
                if (response != null && response.isSuccessful()) {
                    Log.i("Message", response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<TankOwnerShip> call, Throwable t) {
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Any intent with a 'cust_offer' extra marks the offer as loaded by clearing 'cust_off' and
     * hides pbCustOffer, so fuel-price taps work again. It then retitles mBtnSeeFuel from
     * 'cust_offer_title_' when 'offer_enabled' is true, and uses the default text otherwise.
     * Intents without the extra are ignored.
     */
    public class MyBroadcastCustOfferFromCompanySettingReceiver extends BroadcastReceiver {
        public static final String ACTION = "com.example.ACTION_CUSTOFFER";

        @Override
        public void onReceive(Context context, Intent intent) {
            String cust_offer = intent.getStringExtra("cust_offer");
            if (cust_offer != null) {
                sEdit.putBoolean("cust_off", false);
                sEdit.commit();
                title = sPref.getString("cust_offer_title_", "");
                offerEnabled = sPref.getString("offer_enabled", "");
                pbCustOffer.setVisibility(View.GONE);
                if (Utils.getValidText(title) && offerEnabled.equalsIgnoreCase("true")) {
                    mBtnSeeFuel.setText(title);
                } else if (getActivity() != null) {
                    mBtnSeeFuel.setText(getActivity().getResources().getString(R.string.see_today_fuel));
                }
            }
        }
    }
}
