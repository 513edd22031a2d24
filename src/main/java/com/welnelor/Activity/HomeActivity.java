/*
 * Runs the app's main screen: a navigation drawer, a toolbar with a menu button and a notification
 * bell, and one fragment container that each menu choice swaps. onCreate picks a theme from stored
 * preferences, registers two broadcast receivers, stores the device ID, starts the sync service
 * and wires the views in init. It then fetches fuel prices and, when a customer is stored, order
 * and payment settings; with no customer it offers the login dialog once. Server replies return
 * through onReceived, settingsReceived and onAddressReceived, while
 * MyBroadcastNotificationReceiver updates the offer row, the credit card row and open lists.
 * Toolbar icons, row highlights and logo visibility are shared view state that setLogoBackground,
 * checkNotificationCount and onBackPressed keep in step.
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
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welnelor.Activity.LoyaltyProgram.AddPointsDialog;
import com.welnelor.Activity.LoyaltyProgram.LoyaltyProgramFragment;
import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.INotifiactionUpdate;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.IcylinderResponseReceived;
import com.welnelor.callback.OnCompanySettingsReceived;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.dbadapter.SharedPrefQuotation;
import com.welnelor.orderpropane.BuildConfig;
import com.welnelor.orderpropane.PaymentRecord;
import com.welnelor.orderpropane.R;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetDivisionCompanySettings;
import com.welnelor.server.GetOrderFuel;
import com.welnelor.server.GetTankSizeFuelPrice;
import com.welnelor.server.ServerRequest;
import com.welnelor.services.MyExceptionHandler;
import com.welnelor.services.SyncServices;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * The callback interfaces let the server helpers created below take this activity as their
 * listener, so every reply for this screen lands in onReceived, settingsReceived,
 * onAddressReceived, onTodayFuel or onCylinderResReceived.
 */
public class HomeActivity extends AppCompatActivity implements IServerRequest, OnCompanySettingsReceived, View.OnClickListener, INotifiactionUpdate, TodaysOrderDialog.ITodayOrderDialog, IcylinderResponseReceived, IAddressApiRequest {
    
    /**
     * Request code that onActivityResult acts on; results that carry any other code pass only to
     * the superclass. Dialogs and fragments that start activities with 69 get their result
     * forwarded from here.
     */
    public static final int REQUEST_CODE = 69;
    /**
     * Static so setLink can change the drawer's visit label without an activity reference. init
     * assigns it, so setLink needs a HomeActivity to have run init first, otherwise the call
     * dereferences null.
     */
    public static TextView tvVisitUsLablel;
    Fragment fragment;
    CustomerInfo customerInfo;
    ActionBarDrawerToggle toggle;
    SharedPrefDelivery sharedPrefDelivery;
    SharedPrefQuotation sharedPrefQuotation;
    /**
     * Code for the single batched request made by checkPermission; onRequestPermissionsResult
     * handles only this value.
     */
    final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private SharedPreferences sPref;
    private SharedPreferences.Editor sEdit;
    private TextView tvUserName, tvUserEmail;
    private LinearLayout lLogin;
    private ImageView iv_menu;
    private ImageView ivHomeLogo, ivHomeLogoBigger, ivMainLogo;
    private LinearLayout llHome;
    private LinearLayout llGetQuotes;
    private LinearLayout llCustomerAgreement;
    private LinearLayout llPreviousQuotes;
    private LinearLayout llOrderDelivery;
    private LinearLayout llPreviousDelivery;
    private LinearLayout llFeedback;
    private LinearLayout llContactUs;
    private LinearLayout llSignOut;
    private LinearLayout llSeePrice;
    private LinearLayout llShare;
    private AppCompatTextView tvVisit;
    private TextView headerText, Customeroffer_title;
    private Context context;
    private IServerRequest IserverRequest;
    private DrawerLayout drawer;
    private Toolbar toolbar;
    private ImageView ivBell, ivCount;
    private RelativeLayout rlNotification;
    private LinearLayout llCoupon;
    private Customer customer = null;
    boolean isProfileDialogOpen = false;
    private LinearLayout llIvMenu;
    private LinearLayout ll_make_a_payment, ll_count;
    public LinearLayout llLoyaltyProgram;
    public ProgressBar progress_circular;
    private ProgressDialog dialog;
    private static final int REQUEST_APP_DETAILS = 123;
    private BroadcastReceiver receiver;
    /**
     * Set when the user taps the today's-price row, so that the next reply reaching onReceived
     * opens TodaysOrderDialog. The first reply handled after that clears it, so later replies,
     * such as device registration, do not reopen the dialog.
     */
    private boolean isTodayDialogOpen = false;
    private LinearLayout llCreditCard;
    private CompanySettingDao companySettingDao;
    private CompanyDao companyDao;
    private LinearLayout ll_visit_us;
    private TextView tv_count;
    private InternetConnection iConnect;
    private LinearLayout llDeleteAccount;
    private String theme, title, cuponType;
    /**
     * Recomputed by getFuelTypeList. It is true when at least one stored fuel type has customer
     * verification "Enabled", and in that case a guest who taps the quote rows gets a login toast
     * instead of the screen.
     */
    private boolean isCustomerVerified = false;
    /**
     * Read from the launch intent and handed to the first HomeFrag through its arguments in
     * onResume.
     */
    private boolean isFirst = false;
    private String updateVisitUsLabel;
    private final ArrayList<String> paymentList = new ArrayList<>();
    private String paymentType;
    private String android_id;
    private View view_make_payment;
    private AddressDao addressDao;
    /**
     * Reloaded from AddressDao on each delivery tap. The announcement dialog's buttons read it
     * later, so they see the list from the tap that opened the dialog.
     */
    private ArrayList<Address> addressArrayList = new ArrayList<>();
    private String announceMsg;
    private InternetConnection icCheck;
    private Bundle bundle;
    /**
     * Must hold a decimal integer, because onResume passes it to Integer.parseInt. It stays "0"
     * unless the launch extras carry Utils.DELIVERY_DATA, and only values above zero are passed on
     * to HomeFrag.
     */
    private String orderId = "0";
    /**
     * Read from preferences once, in onCreate. The offer receiver compares against these copies
     * while it re-reads the title, so later preference changes to these two keys are not seen
     * until the activity is created again.
     */
    private String customerOffer = "", offerEnabled = "";
    /**
     * Passed to TodaysOrderDialog. The receiver sets it to true when the row shows the plain
     * today's-price label and to false when it shows a customer offer title.
     */
    private boolean isTodayPrice = false;
    /**
     * Listens on the local broadcast action "tokenReceiver". It sends the device registration only
     * when the intent carries a token and a customer is loaded; a token that arrives before login
     * is ignored.
     */
    BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String token = intent.getStringExtra("token");
            if (token != null && customer != null) {
                // Token received, proceed with device ID/GCM server operations
                sendDeviceIdAndGCMoverServer(customer);
            }
        }
    };

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null once this activity is
     * gone. The logout dialog in showAlert calls through it, so it needs a live activity.
     */
    private static HomeActivity instace;

    private OnCompanySettingsReceived onCompanySettingsReceived;

    public static HomeActivity getInstance() {
        return instace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this));

        getIntentData();

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        sEdit = sPref.edit();
        // This preference value replaces the theme that getIntentData read from the intent, so the
        // stored preference always wins over the intent extra.
        theme = sPref.getString("theme", "");
        customerOffer = sPref.getString("both_offer_enabled", "");
        offerEnabled = sPref.getString("offer_enabled", "");
        title = sPref.getString("cust_offer_title_", "");
        updateVisitUsLabel = sPref.getString("visit_us_label", "");
        // Theme selection: "first" gives AppTheme, "second" gives AppTheme2, and any other value,
        // including "third", empty or missing, falls through to AppTheme3. setTheme has to run
        // before setContentView so the inflated views use the chosen style.
        if (Utils.getValidText(theme) && !TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("first")) {
            setTheme(R.style.AppTheme);
        } else if (Utils.getValidText(theme) && !TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("second")) {
            setTheme(R.style.AppTheme2);
        } else {
            setTheme(R.style.AppTheme3);
        }
        setContentView(R.layout.activity_main);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws its own system bar
        // backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.bg_color_crystal_flash));

        Bundle bundle = getIntent().getExtras();
        this.bundle = bundle;
        // A missing key gives "0", which keeps onResume from adding an orderId to HomeFrag.
        if (bundle != null)
            orderId = bundle.getString(Utils.DELIVERY_DATA, "0");

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Customeroffer_title = findViewById(R.id.Customeroffer_title);

        receiver = new MyBroadcastNotificationReceiver();
        // Registered on the application context with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it. onDestroy unregisters it from that same application context;
        // unregistering from the activity itself would not match this registration.
        getApplication().registerReceiver(receiver, new IntentFilter(MyBroadcastNotificationReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);

        if (getIntent().getExtras() != null) {
            isFirst = getIntent().getExtras().getBoolean("isFirst");
            cuponType = getIntent().getStringExtra("type");
        }

        sharedPrefDelivery = new SharedPrefDelivery(this);
        sharedPrefQuotation = new SharedPrefQuotation(this);
        IserverRequest = this;
        onCompanySettingsReceived = this;
        instace = this;
        context = this;
        DivisionSettingDao dao = new DivisionSettingDao(context);
        companySettingDao = new CompanySettingDao(context);
        companyDao = new CompanyDao(context);
        dialog = new ProgressDialog(context);
        icCheck = new InternetConnection(HomeActivity.this);
        instace = this;


        // The ANDROID_ID is stored in the GCM preferences under Utility.DEVICE_ID and also kept in
        // android_id, which getJsonRequest puts into the registration body.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        getSharedPreferences(Utility.GCM_PREF, MODE_PRIVATE).edit().putString(Utility.DEVICE_ID, android_id).apply();

        customer = new CustomerDao(this).getCustomer();

        addressDao = new AddressDao(this);

        checkPermission();

        // SyncServices starts only when it is not already running. Any exception from the check or
        // the start is logged, and startup continues without the service.
        try {
            if (context != null && !Utils.isServiceRunning(context, SyncServices.class)) {
                context.startService(new Intent(context, SyncServices.class));
            }
        } catch (Exception e) {
            Log.d("onCreate:", "onCreate: " + e);
        }
        // init must run before the code that follows, because it assigns iConnect and
        // progress_circular, which are used right after.
        init();

        LocalBroadcastManager.getInstance(HomeActivity.this).registerReceiver(tokenReceiver, new IntentFilter("tokenReceiver")); // Register receiver

        // The tank and fuel price request is sent on every create, whether or not a customer is
        // stored or the device is online.
        new GetTankSizeFuelPrice(context, false).getTankFuelPrice();
        // When offline, nothing further is requested. When online with a customer who has a
        // division, the division payment setting is read and orders are fetched, with the reply
        // going to onReceived. When online without such a customer, the spinner is hidden and the
        // login dialog opens only if IS_FIRST_TIME is unset or true, and the flag is then stored
        // as false.
        if (iConnect.isConnectingToInternet()) {
            if (customer != null && customer.getDivisionId() != null) {
                // Integer.parseInt throws NumberFormatException if the stored division id is not
                // numeric. The lookup runs twice: once as a null check and once to read the value.
                if (dao.getDivisionCompanySettings(Integer.parseInt(customer.getDivisionId()), Utility.PAYMENT) != null)
                    paymentType = dao.getDivisionCompanySettings(Integer.parseInt(customer.getDivisionId()), Utility.PAYMENT).getGetDropDownValue();

                new GetOrderFuel(context, IserverRequest, false, false, this).getOrderFuelApi();
            } else {
                progress_circular.setVisibility(View.GONE);
                if (sPref.getBoolean(Utility.IS_FIRST_TIME, true)) {
                    LoginDialog loginDialog = new LoginDialog(HomeActivity.this);
                    loginDialog.show(getFragmentManager(), "MyDP");
                    progress_circular.setVisibility(View.GONE);
                    sPref.edit().putBoolean(Utility.IS_FIRST_TIME, false).apply();
                }
            }

        }
    }

    /**
     * Copies the launch extras into fields. The theme read here is overwritten by the preference
     * in onCreate.
     */
    private void getIntentData() {
        if (getIntent().getExtras() != null) {
            isFirst = getIntent().getExtras().getBoolean("isFirst");
            cuponType = getIntent().getStringExtra("type");
            theme = getIntent().getExtras().getString("theme");
        }
    }


    /**
     * Posts the device registration only when the device is online and IS_DEVICE_TOKEN is not yet
     * true. onReceived sets that flag when the server answers "Successfully Registered", so each
     * token broadcast retries until that reply arrives. An empty stored token is still sent.
     */
    public void sendDeviceIdAndGCMoverServer(Customer customer) {

        if (icCheck.isConnectingToInternet()) {
            final String gcmDeviceToken;
            gcmDeviceToken = context.getSharedPreferences(Utility.GCM_PREF, MODE_PRIVATE).getString(Utility.GCM_DEVICE_TOKEN, "");

            System.out.println("devicetoekn===>" + gcmDeviceToken);
            if (!sPref.getBoolean(Utility.IS_DEVICE_TOKEN, false)) {
                final String URL = "https://app.fuelorders.example/companies/" + Constants.COMPANY_ID + "/" + Utility.DEVICE_TOKEN;
                new ServerRequest(HomeActivity.this, URL, ServerType.ServerRequestType.POST, getJsonRequest(gcmDeviceToken, customer), IserverRequest, false, false).execute();
            }
        } else {
            Utils.showToast(HomeActivity.this, "Please connect internet for better use of notification");
        }
    }

    /**
     * Both receivers are removed here. Each is unregistered from the same context it was
     * registered with: the application for the notification receiver and LocalBroadcastManager for
     * the token receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        instace = null;
        getApplication().unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenReceiver);
    }

    /**
     * If the container already holds a fragment, for example after the activity is recreated, its
     * drawer row is highlighted. Otherwise a HomeFrag is built. In both cases the fragment is
     * committed again through onChangeMethod. Only the selected colour is applied here; other rows
     * keep whatever colour they had.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment != null) {
            checkVisibility(false);
            setLogoBackground(fragment);

            if (fragment instanceof HomeFrag) {
                llHome.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
            if (fragment instanceof GetQuotaionFrag) {
                llGetQuotes.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
            if (fragment instanceof PreviousQuotesFrag) {
                llPreviousQuotes.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof DeliveryFrag) {
                llOrderDelivery.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof PreviousDeliveryFrag) {
                llPreviousDelivery.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof MakePaymentFragment) {
                ll_make_a_payment.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof FeedbackFrag) {
                llFeedback.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof ContactUsFrag) {
                llContactUs.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof CustomerProfileFrag) {
                lLogin.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof CouponFrag) {
                llCoupon.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }

            if (fragment instanceof LoyaltyProgramFragment) {
                llLoyaltyProgram.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
            if (fragment instanceof AgreementFormFragment) {
                llCustomerAgreement.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFirst", isFirst);
            // For example, an orderId of "57" puts "57" into the arguments, while "0" leaves the
            // key out. A non-numeric value throws here.
            if (Integer.parseInt(orderId) > 0) {
                bundle.putString("orderId", orderId);
            }
            fragment = new HomeFrag();
            fragment.setArguments(bundle);
            setLogoBackground(fragment);
        }
        onChangeMethod(fragment);
    }

    /**
     * Replaces the container without adding a back-stack entry, so the back button does not return
     * to the fragment that was replaced.
     */
    public void onChangeMethod(Fragment fragment1) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment1).commit();
    }

    public static void setLink(String link){
        tvVisitUsLablel.setText(link);
    }


    /**
     * Finds the toolbar and drawer views, applies theme tints and per-package branding, builds the
     * drawer toggle, then wires every drawer row to onClick. At the end it sets which rows are
     * shown, based on stored preferences.
     */
    private void init() {

        toolbar = findViewById(R.id.toolbar);
        ivBell = findViewById(R.id.iv_notification);
        ivCount = findViewById(R.id.iv_count);
        rlNotification = findViewById(R.id.rlNotification);
        iv_menu = findViewById(R.id.iv_menu);
        ivHomeLogo = findViewById(R.id.iv_logo);
        ivHomeLogoBigger = findViewById(R.id.iv_logoIV);
        ImageView imgDrawerLogo = findViewById(R.id.imageView);
        drawer = findViewById(R.id.drawer_layout);
        TextView buildversion = findViewById(R.id.tv_build_version);
        ll_count = findViewById(R.id.ll_count);
        tv_count = findViewById(R.id.tv_count);
        view_make_payment = findViewById(R.id.view_make_payment);
        progress_circular = findViewById(R.id.progress_circular);
        ivMainLogo = findViewById(R.id.iv_main_logo);
        iConnect = new InternetConnection(HomeActivity.this);
        llIvMenu = findViewById(R.id.ll_iv_menu);
        ImageView drawerLogo = findViewById(R.id.imageView);
        headerText = findViewById(R.id.header_text);
        LinearLayout nav_header_layout = findViewById(R.id.nav_header_layout);

        tvVisit = findViewById(R.id.tv_visit);
        llCoupon = findViewById(R.id.ll_coupon_list);
        // The height is 200 raw pixels, not density-independent units, so its size on screen
        // changes with screen density.
        toolbar.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                200));
        // Tints for the "third", "second" and "first" themes. Any other value, including an empty
        // one, matches no branch and leaves the layout's default colours.
        if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.app_theme_main));
            ivBell.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_blue)));
            iv_menu.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_blue)));
        } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("second")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.app_theme_main));
            ivBell.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            iv_menu.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("first")) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.app_theme_main));
            ivBell.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            iv_menu.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        }


        // For example, a versionName of "3.2" shows "V-3.2". If the package lookup fails, the text
        // is just "V-".
        buildversion.setText("V-" + getBuildVersion());

        ivMainLogo.setVisibility(GONE);


        // Each package check is a separate if, not an else chain, so every check below runs; where
        // two matched, the later one's settings would apply. Only the first package shows the main
        // logo; every other build goes through setHomeLogo.
        if ((getString(R.string.bayshores_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            ivMainLogo.setVisibility(View.VISIBLE);
            ivHomeLogo.setVisibility(View.GONE);
        } else {
            ivMainLogo.setVisibility(GONE);
            setHomeLogo();
        }

        if ((getString(R.string.wellspropane_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            ivHomeLogo.setImageDrawable(getDrawable(R.drawable.home_logo_wellspropane));
        }

        if ((getString(R.string.shotmeyer_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            nav_header_layout.setBackgroundColor(getColor(R.color.color_get_shotmeyer));
        }

        if ((getString(R.string.libertyoil_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            nav_header_layout.setBackgroundColor(getColor(R.color.color_libertyoil));
        }

        if ((getString(R.string.orderpropane_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            nav_header_layout.setBackgroundColor(getColor(R.color.bg_color_crystal_flash));
        }

        if ((getString(R.string.burlingtoncoop_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            nav_header_layout.setBackgroundColor(getColor(R.color.bg_color_crystal_flash));
        }


        if ((getString(R.string.yavapai_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            nav_header_layout.setBackgroundColor(getColor(R.color.bg_color_crystal_flash));
        }


        if ((getString(R.string.discountfuels_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
            nav_header_layout.setBackgroundColor(getColor(R.color.color_discountfuels));
        }

        if ((getString(R.string.goodrichgas_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));

        }

        if ((getString(R.string.freedomoilfield_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
        }

        if ((getString(R.string.centralmontanapropane_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));

        }

        if ((getString(R.string.globalpropaneinc_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
        }
        if ((getString(R.string.rackenargypackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setBackgroundColor(getColor(R.color.sky_color));
            ivHomeLogo.setScaleX(1.5f);
            ivHomeLogo.setScaleY(1.5f);

        }

        if ((getString(R.string.vesbachoilandpropane_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            ivHomeLogo.setScaleX(1.5f);
            ivHomeLogo.setScaleY(1.5f);

            // The cast assumes the home logo's parent is a RelativeLayout. The margin and the
            // drawer logo height are changed on the existing layout params objects, and they apply
            // when the views are laid out.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivHomeLogo.getLayoutParams();
            params.setMargins(500, 0, 0, 0); // Set the left margin to 500 pixels

            imgDrawerLogo.getLayoutParams().height = 500; // Set the height to 500 pixels
        }

        if ((getString(R.string.brownsmill_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
        }

        if ((getString(R.string.unionoilcompanypackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            ivHomeLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
            nav_header_layout.setBackgroundColor(getColor(R.color.union_fuel_color));

            }

        if ((getString(R.string.mineolafuelandHVAC_package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
            nav_header_layout.setBackgroundColor(getColor(R.color.mineola_slidebar_color));

        }

        if ((getString(R.string.t7package)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
        }

        if ((getString(R.string.candspackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            imgDrawerLogo.setImageDrawable(getDrawable(R.drawable.drawer_header_logo));
        }

        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            // Hides the keyboard whenever the drawer state changes
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                Utils.hideKeyBoard(HomeActivity.this);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Log.e(this.getClass().getName(), "Drawer Open");
            }
        };
        checkNotificationCount();


        // When Utility.CURRENT_FRAGMENT is 7, the bell acts as a home button: it opens HomeFrag
        // with orderId "0", resets both icons and recounts unread items. Otherwise it opens
        // notifications only for a stored customer, when the container holds a fragment that is
        // not already NotificationsFrag. It swaps the bell to the home icon and the menu to a back
        // arrow, and hides the badge. Every other case shows the login toast.
        ivBell.setOnClickListener(v -> {
            Utils.onHideKeyboard(HomeActivity.this);
            if (Utility.CURRENT_FRAGMENT == 7) {
                Bundle args = new Bundle();
                args.putString("orderId", "0");
                Fragment fragment = new HomeFrag();
                fragment.setArguments(args);
                onChangeMethod(fragment);
                iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_icon));
                ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
                checkNotificationCount();
            } else {
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
                if (customer != null && frag != null && !(frag instanceof NotificationsFrag)) {
                    Fragment fragment = new NotificationsFrag(getFragmentManager());
                    Bundle bundle = new Bundle();
                    bundle.putString("cuponType", cuponType);
                    fragment.setArguments(bundle);
                    Utils.navigateFrag(HomeActivity.this, fragment);
                    ivBell.setImageDrawable(getResources().getDrawable(R.drawable.home));
                    iv_menu.setImageResource(R.drawable.left_arrow);
                    ivCount.setVisibility(View.GONE);
                    ll_count.setVisibility(View.GONE);
                } else {
                    Utils.showToast(context, "You need login to get notifications");
                }
            }
        });

        // Does nothing when Utility.CURRENT_FRAGMENT is 0; otherwise it resets both toolbar icons
        // and navigates to a new HomeFrag.
        ivHomeLogo.setOnClickListener(v -> {
            if (Utility.CURRENT_FRAGMENT != 0) {
                fragment = new HomeFrag();
                iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_icon));
                ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
                Utils.navigateFrag(HomeActivity.this, fragment);
            }
        });

        // On the listed screens the menu button acts as back and goes through this class's
        // onBackPressed. On any other screen it opens the drawer.
        llIvMenu.setOnClickListener(view -> {
            Utils.onHideKeyboard(HomeActivity.this);
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
            if (frag instanceof NotificationsFrag) {
                onBackPressed();
            } else if (frag instanceof InvioceOrderFrag) {
                onBackPressed();
            } else if (frag instanceof PreviewOrderPaymentInvoiceFrag) {
                onBackPressed();
            } else if (frag instanceof MakePaymentFragment) {
                onBackPressed();
            } else if (frag instanceof PaymentRecord) {
                onBackPressed();
            } else if (frag instanceof CouponFrag) {
                // When Utility.APPLY_COUPON is set, HomeActivity.super calls AppCompatActivity's
                // back handling directly, skipping the icon resets in this class's onBackPressed.
                // When it is clear, the drawer opens instead.
                if (Utility.APPLY_COUPON) {
                    HomeActivity.super.onBackPressed();
                } else {
                    drawer.openDrawer(Gravity.LEFT);
                }
            } else if (frag instanceof LoyaltyProgramFragment) {
                onBackPressed();
            } else if (frag instanceof MakePaymentTabFragment) {
                onBackPressed();
            } else {
                drawer.openDrawer(Gravity.LEFT);
            }
        });

        lLogin = findViewById(R.id.ll_login);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserEmail = findViewById(R.id.tv_user_email);
        llSignOut = findViewById(R.id.ll_sign_out);
        lLogin.setOnClickListener(this);
        llSignOut.setOnClickListener(this);

        llHome = findViewById(R.id.ll_home);
        llHome.setOnClickListener(this);
        llGetQuotes = findViewById(R.id.ll_get_quotes);
        llGetQuotes.setOnClickListener(this);
        llPreviousQuotes = findViewById(R.id.ll_previous_quotes);
        llPreviousQuotes.setOnClickListener(this);

        llOrderDelivery = findViewById(R.id.ll_order_delivery);
        llOrderDelivery.setOnClickListener(this);
        llPreviousDelivery = findViewById(R.id.ll_previous_delivery);
        llPreviousDelivery.setOnClickListener(this);

        ll_make_a_payment = findViewById(R.id.ll_make_a_payment);
        ll_make_a_payment.setOnClickListener(this);

        llLoyaltyProgram = findViewById(R.id.ll_loyalty_program);
        llLoyaltyProgram.setOnClickListener(this);

        llCustomerAgreement = findViewById(R.id.ll_customer_agreement);
        llCustomerAgreement.setOnClickListener(this);

        llFeedback = findViewById(R.id.ll_feedback);
        llFeedback.setOnClickListener(this);

        ll_visit_us = findViewById(R.id.ll_visit_us);
        llDeleteAccount = findViewById(R.id.ll_delete_account);
        tvVisitUsLablel = findViewById(R.id.tv_visit_us);
        ll_visit_us.setOnClickListener(this);
        llDeleteAccount.setOnClickListener(this);

        llContactUs = findViewById(R.id.ll_contact_us);
        llContactUs.setOnClickListener(this);

        llShare = findViewById(R.id.ll_share);
        llShare.setOnClickListener(this);

        llSeePrice = findViewById(R.id.ll_see_price);
        llSeePrice.setOnClickListener(this);

        llCoupon = findViewById(R.id.ll_coupon_list);
        llCoupon.setOnClickListener(this);

        llCreditCard = findViewById(R.id.ll_credit_card);
        llCreditCard.setOnClickListener(this);
        View llGetQuotesView, llPreviousQuoutesView;

        llGetQuotesView = findViewById(R.id.ll_get_quotes_view);
        llPreviousQuoutesView = findViewById(R.id.ll_previous_quotes_view);
        setUser();
        // The two quote rows and their dividers are always hidden here, although onClick still has
        // branches for them.
        llGetQuotes.setVisibility(View.GONE);
        llPreviousQuotes.setVisibility(View.GONE);
        llPreviousQuoutesView.setVisibility(View.GONE);
        llGetQuotesView.setVisibility(View.GONE);

        tvVisitUsLablel.setText(updateVisitUsLabel);


        // A row is shown only when its preference holds "true", in any letter case; a missing key
        // reads as "" and hides it. setLoyaltyButtonView can change the loyalty row later.
        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        if (sPref.getString("loyalty_program_enable", "").equalsIgnoreCase("true")) {
            llLoyaltyProgram.setVisibility(View.VISIBLE);
        } else {
            llLoyaltyProgram.setVisibility(View.GONE);
        }

        if (sPref.getString("customer_agreement_enable", "").equalsIgnoreCase("true")) {
            llCustomerAgreement.setVisibility(View.VISIBLE);
        } else {
            llCustomerAgreement.setVisibility(View.GONE);
        }
    }

    /**
     * With the "first" theme the visit text stays hidden but is made clickable. With any other
     * theme the home logo is shown, and the hidden visit text is filled with the company name.
     * That path needs CompanyDao to return company details, because getName is called on the
     * result.
     */
    private void setHomeLogo() {
        if (!TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("first")) {
            tvVisit.setVisibility(GONE);
            tvVisit.setOnClickListener(this);
        } else if (!TextUtils.isEmpty(theme) && theme.equalsIgnoreCase("second")) {
            ivHomeLogo.setVisibility(VISIBLE);
            tvVisit.setVisibility(GONE);
            tvVisit.setText(companyDao.getCompanyDetails().getName());
        } else {
            ivHomeLogo.setVisibility(VISIBLE);
            tvVisit.setVisibility(GONE);
            tvVisit.setText(companyDao.getCompanyDetails().getName());
        }
    }

    /**
     * Acts only when a customer is stored and a PAYMENT_TYPE setting exists. It only shows rows
     * and never hides them, so if no entry mentions a credit card, the rows keep their earlier
     * visibility. The receiver and settingsReceived call this again whenever settings change.
     */
    public void visibilityOfMakePaymentOption() {

        if (customer != null) {
            if (companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE) != null) {

                String paymentOption = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue();
                // The stored option is a comma-separated list, for example "credit card,check"
                // becomes ["credit card", "check"]. The credit card row appears when any entry
                // contains "credit card", in any case (the company's list says "Credit Card").
                String[] separated = paymentOption.split(",");

                for (String s : separated) {
                    if (s.contains(",")) {
                        s = s.replace(",", "");
                    }
                    paymentList.add(s);
                    if (s.toLowerCase().contains("credit card")) {
                        ll_make_a_payment.setVisibility(VISIBLE);
                        view_make_payment.setVisibility(GONE);
                        // On a credit card entry, paymentType is read again from the PAYMENT
                        // setting, which must exist because getGetDropDownValue is called on it.
                        // The card row appears only when that value is "card_connect", in any
                        // case.
                        paymentType = companySettingDao.getCompanySettings(Utility.PAYMENT).getGetDropDownValue();
                        if (paymentType.equalsIgnoreCase("card_connect")) {
                            llCreditCard.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * With 3 unread notifications, the badge and its container are shown with "3"; with 0, both
     * are hidden. The DAO is queried again for the log line and for the text, so the count is read
     * three times.
     */
    private void checkNotificationCount() {
        if (new NotificationDao(this).getUnReadNotificationCount() > 0) {
            ivCount.setVisibility(VISIBLE);
            ll_count.setVisibility(VISIBLE);
            tv_count.setText("");
            System.out.println("count===>" + new NotificationDao(HomeActivity.this).getUnReadNotificationCount());
            tv_count.setText("" + new NotificationDao(HomeActivity.this).getUnReadNotificationCount());

        } else {
            ivCount.setVisibility(GONE);
            ll_count.setVisibility(GONE);
        }
    }

    /**
     * Returns the installed versionName, or "" if the package lookup throws.
     */
    private String getBuildVersion() {
        String version = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Reloads the customer from CustomerDao, which also refreshes the customer field used by every
     * login check in onClick. With a customer, the header reads "Profile" with the email and the
     * sign-out row is shown; without one, it offers login and hides both.
     */
    public void setUser() {
        Log.i("user_set====>", "user");

        customer = new CustomerDao(this).getCustomer();
        if (customer != null) {
            llSignOut.setVisibility(VISIBLE);
            tvUserName.setText("Profile");
            tvUserEmail.setVisibility(VISIBLE);
            tvUserEmail.setText(customer.getEmail());
        } else {
            tvUserName.setText(getString(R.string.login_sign_up));
            tvUserEmail.setVisibility(GONE);
            llSignOut.setVisibility(GONE);
        }
    }

    /**
     * Each branch either returns early after a login toast, acts on its own (dialogs, links,
     * logout), or sets fragment. After the chain, a non-null fragment is navigated to, and the
     * drawer closes. The early returns skip that close, so the drawer stays open behind the toast.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Fragment fragment = null;
        if (id == R.id.ll_login) {
            if (customer == null) {
                LoginDialog loginDialog = new LoginDialog(HomeActivity.this);
                loginDialog.show(getFragmentManager(), "MyDP");
            } else {
                isProfileDialogOpen = true;
                fragment = new CustomerProfileFrag();
            }

        } else if (id == R.id.ll_home) {
            setNavigationButton();
            if (Utility.CURRENT_FRAGMENT != 0) {
                checkVisibility(false);
            }
            fragment = new HomeFrag();

        } else if (id == R.id.ll_get_quotes) {
            // getFuelTypeList must run before the guest check, because it recomputes
            // isCustomerVerified. A guest reaches the quote screen only when no fuel type requires
            // verification.
            if (Utility.CURRENT_FRAGMENT != 3) {
                checkVisibility(false);
            }
            getFuelTypeList();
            if (customer == null) {
                if (isCustomerVerified) {
                    Utils.showToast(context, "You need login to get a quote");
                    return;
                } else {
                    fragment = new GetQuotaionFrag();
                }
            } else {
                fragment = new GetQuotaionFrag();
            }

        } else if (id == R.id.ll_previous_quotes) {
            // Here the verification flag is recomputed only when Utility.CURRENT_FRAGMENT is not
            // 4; otherwise the guest check reuses the value left by the last recompute.
            if (!(Utility.CURRENT_FRAGMENT == 4)) {
                getFuelTypeList();
            }
            if (customer == null) {
                if (isCustomerVerified) {
                    Utils.showToast(context, "You need login to view previous quotations");
                    return;
                } else {
                    fragment = new PreviousQuotesFrag();
                }
            } else {
                fragment = new PreviousQuotesFrag();
            }

        } else if (id == R.id.ll_order_delivery) {
            // Does nothing when Utility.CURRENT_FRAGMENT is 1. A stored announcement is shown
            // until the user picks the dialog's don't-show option. In that case fragment stays
            // null, because the dialog helper returns null and its buttons do the navigation. With
            // no announcement, a customer with no saved address goes to the profile screen;
            // otherwise Utils.checkFuelCylinderType picks the next screen.
            addressArrayList = addressDao.getAddress();
            if (!(Utility.CURRENT_FRAGMENT == 1)) {
                sPref = PreferenceManager.getDefaultSharedPreferences(this);
                announceMsg = sPref.getString("order_announcement_message", "");
                if (customer == null) {
                    Utils.showToast(context, "You need login before to order fuel");
                    return;
                } else {
                    if (announceMsg != null && !TextUtils.isEmpty(announceMsg) && !sPref.getBoolean(getString(R.string.is_announc_dialog), false)) {
                        fragment = showAlertDialogAnnouncementFrag();
                    } else {
                        checkVisibility(false);
                        if (addressArrayList.size() == 0) {
                            Utils.navigateFrag(HomeActivity.this, new CustomerProfileFrag(true, false, false));
                        } else {
                            new Utils().checkFuelCylinderType(HomeActivity.this);
                        }
                    }
                }
            }

        } else if (id == R.id.ll_previous_delivery) {
            if (!(Utility.CURRENT_FRAGMENT == 2)) {
                if (customer == null) {
                    Utils.showToast(this, "You need login to view previous orders");
                    return;
                } else {
                    checkVisibility(false);
                    fragment = new PreviousDeliveryFrag();
                }
            }

        } else if (id == R.id.ll_make_a_payment) {
            if (customer == null) {
                Utils.showToast(this, "You need login to make the payment");
                return;
            } else {
                // These Utility flags are set before MakePaymentTabFragment opens, so the payment
                // screens see the state for the drawer entry point.
                Utility.ORDER_ID_VISIBLE = true;
                Utility.IS_DELIVERED_ORDER_ID = false;
                checkVisibility(false);
                fragment = new MakePaymentTabFragment();
            }

        } else if (id == R.id.ll_feedback) {
            if (!(Utility.CURRENT_FRAGMENT == 6)) {
                if (customer == null) {
                    Utils.showToast(this, "You need login to submit your feedback");
                    return;
                } else {
                    checkVisibility(false);
                    fragment = new FeedbackFrag();
                }
            }

        } else if (id == R.id.ll_contact_us) {
            if (!(Utility.CURRENT_FRAGMENT == 5)) {
                checkVisibility(false);
                fragment = new ContactUsFrag();
            }

        } else if (id == R.id.ll_sign_out) {
            showAlert();

        } else if (id == R.id.ll_see_price) {
            // The reply comes back to onReceived, which hides the spinner and opens
            // TodaysOrderDialog because isTodayDialogOpen is set. Offline, only the internet alert
            // appears, and the drawer still closes.
            if (iConnect.isConnectingToInternet()) {
                if (customer == null) {
                    Utils.showToast(this, "You need login view Today's Fuel Price");
                    return;
                } else {
                    checkVisibility(false);
                    progress_circular.setVisibility(View.VISIBLE);
                    isTodayDialogOpen = true;
                    new GetOrderFuel(this, IserverRequest, true, false, this).getOrderFuelApi();
                }
            } else {
                Utils.showAlertDialogForInternetHome(this);
            }

        } else if (id == R.id.ll_credit_card) {
            if (customer == null) {
                Utils.showToast(this, "You need login view Credit card details");
                return;
            } else {
                checkVisibility(false);
                fragment = new CreditCardFrag();
            }

        } else if (id == R.id.ll_coupon_list) {
            if (customer == null) {
                Utils.showToast(this, "You need login to get coupons");
                return;
            } else {
                checkVisibility(false);
                // Both coupon flags are cleared, so the menu button on this CouponFrag opens the
                // drawer instead of going back.
                Utility.APPLY_COUPON = false;
                Utility.USED_COUPON = false;
                fragment = new CouponFrag(null);
            }

        } else if (id == R.id.ll_visit_us) {
            openVisitLink();

        } else if (id == R.id.ll_delete_account) {

            // Deletion always goes through the confirmation dialog; deleteAccount runs only when
            // the user picks Delete.
            if (customer == null) {
                Utils.showToast(context, "You need login before to order fuel");
                return;
            } else {
                showDeleteAccountConfirmation(customer);
            }

        } else if (id == R.id.tv_visit) {
            openVisitLink();

        } else if (id == R.id.ll_loyalty_program) {
            if (Utility.CURRENT_FRAGMENT != 12) {
                if (customer == null) {
                    Utils.showToast(this, "You need login to open loyalty program");
                    return;
                } else {
                    checkVisibility(false);
                    fragment = new LoyaltyProgramFragment();
                }
            }

        } else if (id == R.id.ll_customer_agreement) {
            if (Utility.CURRENT_FRAGMENT != 13) {
                if (customer == null) {
                    Utils.showToast(this, "You need login to open customer agreement");
                    return;
                } else {
                    checkVisibility(false);
                    fragment = new AgreementFormFragment(context, false);
                }
            }
        }

        // CreditCardFrag gets the toolbar style and an IS_CREDIT_DRAWER argument set to true.
        // Every fragment other than NotificationsFrag has the bell reset to its inactive icon
        // before navigating.
        if ((fragment) != null) {
            if (fragment instanceof CreditCardFrag) {
                setLogoBackground(fragment);
                Bundle args = new Bundle();
                args.putBoolean(Utils.IS_CREDIT_DRAWER, true);
                fragment.setArguments(args);
            } else if (fragment instanceof NotificationsFrag) {
            } else {
                ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
            }
            Utils.navigateFrag(HomeActivity.this, fragment);
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Shows a non-cancelable progress dialog and sends the delete call with a Bearer token from
     * Utils.getAccessToken. Retrofit runs the callbacks on the main thread, so they can touch
     * views and show toasts. On any outcome the progress dialog is dismissed.
     */
    private void deleteAccount(Customer customer) {
        ProgressDialog mProgress = new ProgressDialog(context);
        Utils.showProgressDialog(context, mProgress, false);
        String authToken = "Bearer " + Utils.getAccessToken(context);
        String authHeader = authToken;
        Call<Object> call = RetrofitNetwork.getRetrofitInstance()
                .deleteAccount(authHeader, customer.getId());
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(context, mProgress);
                    try {
                        // The untyped body is turned back into JSON text with Gson so that it can
                        // be read as a JSONObject. The user is signed out only when the reply has
                        // a "message" key; a successful reply without one only closes the progress
                        // dialog. A parse error is rethrown as an unchecked exception.
                        JSONObject reportObject = new JSONObject(new Gson().toJson(response.body()));
                        if (reportObject.has("message")) {
                            String message = reportObject.optString("message");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            Utils.signOut(context);
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Utils.dismissProgressDialog(context, mProgress);
                }
            }

            // Network or conversion failures show the throwable's message as a toast; the account
            // stays signed in.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Utils.dismissProgressDialog(context, mProgress);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the company's visit link when it is present and non-empty, and falls back to
     * Constants.VISIT_US otherwise. startActivity throws ActivityNotFoundException if no installed
     * app can view the URI.
     */
    private void openVisitLink() {
        String url;
        if (companyDao.getCompanyDetails().getVisitUsLink() != null && !TextUtils.isEmpty(companyDao.getCompanyDetails().getVisitUsLink())) {
            url = companyDao.getCompanyDetails().getVisitUsLink();
        } else {
            url = Constants.VISIT_US;
        }
        Log.i("link===>", url);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Stops at the first fuel type whose customer-verified value is "Enabled", in any case. An
     * empty list leaves the flag false. Every entry checked needs a non-null value, because
     * equalsIgnoreCase is called on it.
     */
    private void getFuelTypeList() {
        ArrayList<FuelTypes> arrayList = new FuelTypeDao(context).getFuelTypes();
        isCustomerVerified = false;
        for (FuelTypes fuelTypes : arrayList) {
            if (fuelTypes.getCustomerVerified().equalsIgnoreCase("Enabled")) {
                isCustomerVerified = true;
                return;
            }
        }
    }

    /**
     * Builds {"device_token": {"device_id", "customer_id", "gcm_device_id", "device_type":
     * "android"}}. Any exception while building returns null instead of a partial object.
     */
    private JSONObject getJsonRequest(String gcmDeviceId, Customer customer) {
        JSONObject json = null;
        try {
            Log.i("Device Id===", android_id);
            json = new JSONObject();
            JSONObject jsonApp = new JSONObject();
            jsonApp.put("device_id", android_id);
            jsonApp.put("customer_id", customer.getId());
            jsonApp.put("gcm_device_id", gcmDeviceId);
            jsonApp.put("device_type", "android");
            json.put("device_token", jsonApp);
        } catch (Exception e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    /**
     * An open drawer is closed and nothing else happens. Otherwise the first matching fragment
     * branch runs, then the shared block below. ProductDetailDeliveryFragment.getInstance must
     * return a live fragment for its branch. InvioceOrderFrag returns to previous deliveries,
     * using the activity's launch extras as arguments. PreviousDeliveryFrag goes home with orderId
     * "0".
     */
    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        Fragment myFragment = null;
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        } else if (fragment instanceof CustomerProfileFrag) {
            // With arguments present, the whole back stack is popped only when "OpenEditDialog"
            // equals "openDialog". Such arguments must carry that key, because equals is called on
            // the value. Without arguments, a new HomeActivity is started on top.
            Bundle bundle = fragment.getArguments();
            if (bundle != null) {
                String string = bundle.getString("OpenEditDialog");
                if (string.equals("openDialog")) {
                    getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            } else {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }
        } else if (fragment instanceof ProductDetailDeliveryFragment) {
            ProductDetailDeliveryFragment.getInstance().getData();
            sharedPrefDelivery.setCyinderInfo(true);
        } else if (fragment instanceof InvioceOrderFrag) {
            myFragment = new PreviousDeliveryFrag();
            myFragment.setArguments(bundle);
            setLogoBackground(myFragment);
            onChangeMethod(myFragment);
        } else if (fragment instanceof PreviousDeliveryFrag) {
            Bundle args = new Bundle();
            args.putString("orderId", "0");
            myFragment = new HomeFrag();
            myFragment.setArguments(args);
            onChangeMethod(myFragment);
            iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_icon));
            ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
            checkNotificationCount();
        }
        // This block runs after the fragment-specific chain above, whichever branch that chain
        // took, unless the drawer was just closed. Every screen except PaymentRecord also gets the
        // default back behaviour.
        if (fragment instanceof PaymentRecord) {
            ivBell.setVisibility(VISIBLE);
            ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
            iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.left_arrow));
        } else {
            super.onBackPressed();
            checkVisibility(false);
        }
        // These resets run for every fragment, so the header text is hidden and the bell and menu
        // icons return to their home state after any back press that did not just close the
        // drawer.
        headerText.setVisibility(GONE);
        ivBell.setVisibility(VISIBLE);
        ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
        iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_icon));
        // For PaymentRecord, the default back runs only here, after the resets above. The icons
        // set in this block are therefore the final ones, leaving the back arrow in place of the
        // menu icon.
        if (fragment instanceof PaymentRecord) {
            super.onBackPressed();
            setHomeLogo();
            ivBell.setVisibility(VISIBLE);
            ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
            iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.left_arrow));
        }
    }


    /**
     * First paints every drawer row with the base colour, then highlights the row that matches the
     * fragment's type. The one package matched here uses its own base and selected colours; every
     * other build uses app_theme_main and selected_item. A null fragment highlights the
     * today's-price row, since that entry opens a dialog rather than a fragment.
     */
    public void setOnItemSelected(Fragment fragment) {
        if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
            llHome.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llGetQuotes.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llPreviousQuotes.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llOrderDelivery.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llPreviousDelivery.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            ll_make_a_payment.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llFeedback.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            ll_visit_us.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llContactUs.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llShare.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llSeePrice.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llCreditCard.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            lLogin.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llCoupon.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llSignOut.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llLoyaltyProgram.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llCustomerAgreement.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));
            llDeleteAccount.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel));

        } else {
            llHome.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llGetQuotes.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llPreviousQuotes.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llOrderDelivery.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llPreviousDelivery.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            ll_make_a_payment.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llFeedback.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            ll_visit_us.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llContactUs.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llShare.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llSeePrice.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llCreditCard.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            lLogin.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llCoupon.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llLoyaltyProgram.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llCustomerAgreement.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));
            llDeleteAccount.setBackgroundColor(context.getResources().getColor(R.color.app_theme_main));

        }

        if (fragment instanceof HomeFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llHome.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llHome.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }
        if (fragment instanceof GetQuotaionFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llGetQuotes.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llGetQuotes.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }
        if (fragment instanceof PreviousQuotesFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llPreviousQuotes.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llPreviousQuotes.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof DeliveryFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llOrderDelivery.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llOrderDelivery.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof PreviousDeliveryFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llPreviousDelivery.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llPreviousDelivery.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof MakePaymentFragment) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                ll_make_a_payment.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                ll_make_a_payment.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof FeedbackFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llFeedback.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llFeedback.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof ContactUsFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llContactUs.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llContactUs.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof CreditCardFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llCreditCard.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llCreditCard.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof CustomerProfileFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                lLogin.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                lLogin.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof CouponFrag) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llCoupon.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llCoupon.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment instanceof LoyaltyProgramFragment) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llLoyaltyProgram.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llLoyaltyProgram.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }
        if (fragment instanceof AgreementFormFragment) {
            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llCustomerAgreement.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llCustomerAgreement.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }

        if (fragment == null) {

            if ((getString(R.string.candlpackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {
                llSeePrice.setBackgroundColor(context.getResources().getColor(R.color.c_l_fuel_selected));
            } else {
                llSeePrice.setBackgroundColor(context.getResources().getColor(R.color.selected_item));
            }
        }
    }


    /**
     * A reply equal to the unprocess_entity string opens the same-login logout dialog. Any other
     * reply must be JSON; a parse failure or any other exception is printed and the rest is
     * skipped. One reply can both end the today's-price flow and complete device registration.
     */
    @Override
    public void onReceived(String s) {
        try {
            if (s.equalsIgnoreCase(getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(this);
            } else {
                JSONObject json = new JSONObject(s);
                String message = json.optString("message");
                if (isTodayDialogOpen) {
                    isTodayDialogOpen = false;
                    progress_circular.setVisibility(View.GONE);

                    if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
                        ivHomeLogo.setVisibility(GONE);
                    } else {
                        ivHomeLogo.setVisibility(VISIBLE);
                    }

                    // The dialog opens only when the reply has a "fuel_types" key. isTodayPrice,
                    // set earlier by the offer receiver, decides which mode it receives.
                    if (json.has("fuel_types")) {
                        new TodaysOrderDialog(this, this, isTodayPrice);
                    }
                }
                // This exact message, in any case, marks registration as done, so
                // sendDeviceIdAndGCMoverServer stops posting. It then reloads the customer and
                // requests orders and division settings; the settings reply goes to
                // settingsReceived.
                if (message.equalsIgnoreCase("Successfully Registered")) {
                    sPref.edit().putBoolean(Utility.IS_DEVICE_TOKEN, true).apply();
                    customer = new CustomerDao(this).getCustomer();

                    new GetOrderFuel(context, this, true, true, this).getOrderFuelApi();
                    new GetDivisionCompanySettings(context, onCompanySettingsReceived, null).getDivisionCompanySettings();
                }

                if (customer != null) {
                    llDeleteAccount.setVisibility(VISIBLE);
                } else {
                    llDeleteAccount.setVisibility(GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API levels at or above S_V2, it checks the media-image and notification permissions;
     * below that, it checks external storage write. Camera is checked on every level. For example,
     * on a recent device with only camera granted, the request lists two permissions. When
     * everything is granted, no dialog appears.
     */
    protected void checkPermission() {
        List<String> permissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            addPermission(permissionsNeeded, android.Manifest.permission.READ_MEDIA_IMAGES);
            addPermission(permissionsNeeded, android.Manifest.permission.POST_NOTIFICATIONS);
        } else {
            addPermission(permissionsNeeded, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        addPermission(permissionsNeeded, android.Manifest.permission.CAMERA);
        if (permissionsNeeded.size() > 0) {
            /* Request permissions */
            requestPermissions(permissionsNeeded.toArray(new String[0]), REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
        }
    }

    /**
     * Adds the permission to the list only when it is not granted yet, so granted permissions are
     * never requested again.
     */
    private void addPermission(List<String> permissionsList, String permission) {
        /* Check for Rationale Permission */
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            /* Check for Rationale Option */
            shouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * The inner break leaves only the loop, so at most one settings dialog opens per result, for
     * the first denied permission that the system will no longer prompt for. Denials that can
     * still be prompted are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);

                        if (!showRationale) {
                            //execute when 'never Ask Again' tick and permission dialog not show
                            Utils.showSettingsDialog(context);
                            break;
                        }
                    }
                }
                break;
        }
    }

    private void showDeleteAccountConfirmation(Customer customer) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Account");
        builder.setMessage("Are you sure you want to delete your account? This action cannot be undone.");

        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteAccount(customer);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The three extras are handled independently and in order, so one intent may update the offer
     * row, react to a type and recheck payment settings together. Because it is an inner class, it
     * changes this activity's fields and views directly, and it relies on onReceive running on the
     * main thread.
     */
    public class MyBroadcastNotificationReceiver extends BroadcastReceiver {

        public static final String ACTION = "com.example.ACTION_CUSTOFFER";


        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            String custOffer = intent.getStringExtra("cust_offer");
            String companySettings = intent.getStringExtra("companySettings");

            // "cust_off" is cleared with a synchronous commit before the offer title is re-read.
            // The row is always made visible. What changes is the text and isTodayPrice: the offer
            // title when one exists and the offer flag allows it, and otherwise the today's-price
            // label.
            if (custOffer != null) {
                sEdit.putBoolean("cust_off", false);
                sEdit.commit();
                title = sPref.getString("cust_offer_title_", "");

                // With the "third" theme, the offer is allowed when customerOffer is "both" or
                // "true". Other themes require offerEnabled to be "true". Both fields keep their
                // onCreate values.
                if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
                    if (Utils.getValidText(title) && customerOffer != null && (customerOffer.equalsIgnoreCase("both") ||
                            customerOffer.equalsIgnoreCase("true"))) {
                        llSeePrice.setVisibility(VISIBLE);
                        isTodayPrice = false;
                        Customeroffer_title.setText(title);
                    } else {
                        llSeePrice.setVisibility(VISIBLE);
                        isTodayPrice = true;
                        Customeroffer_title.setText(getResources().getString(R.string.see_today_fuel_price));
                    }
                } else {
                    if (Utils.getValidText(title) && offerEnabled.equalsIgnoreCase("true")) {
                        llSeePrice.setVisibility(VISIBLE);
                        isTodayPrice = false;
                        Customeroffer_title.setText(title);
                    } else {
                        llSeePrice.setVisibility(VISIBLE);
                        isTodayPrice = true;
                        Customeroffer_title.setText(getResources().getString(R.string.see_today_fuel_price));
                    }
                }

            }

            // Types "1", "3" and "4" refresh an open delivery or quote list, and "2" reloads the
            // customer and profile. Any other value controls the credit card row: "card_connect",
            // in any case, shows it, and any other value, for example "x", hides it.
            if (type != null) {
                switch (type) {
                    case "1":
                    case "3":
                    case "4":
                        refreshPreviousFragment();
                        break;
                    case "2":
                        openProfileDialog();
                        break;
                    default:
                        if (type.equalsIgnoreCase("card_connect")) {
                            llCreditCard.setVisibility(View.VISIBLE);
                        } else {
                            llCreditCard.setVisibility(View.GONE);
                        }
                }
            }

            // A value of "companySettings", in any case, reruns the payment row check against the
            // stored settings.
            if (companySettings != null && companySettings.equalsIgnoreCase("companySettings")) {
                visibilityOfMakePaymentOption();
            }
        }
    }

    /**
     * May be invoked from a background thread, so all view work is posted with runOnUiThread.
     */
    @Override
    public void onNotifiactionUpdate() {
        com.welnelor.Utils.Utils.print("This is called in HomeActiviy  11");
        runOnUiThread(() -> {
            tv_count.setText("");
            int count = new NotificationDao(HomeActivity.this).getUnReadNotificationCount();
            // A count of 0 leaves the text empty. Unless the notifications screen is open, the
            // badge is still made visible afterwards, even at zero. An open NotificationsFrag is
            // told to refresh instead.
            tv_count.setText(count > 0 ? "" + count : "");

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof NotificationsFrag) {
                com.welnelor.Utils.Utils.print("This is called in HomeActiviy 22");
                ((NotificationsFrag) fragment).onNotifiaction();
            } else {
                ivCount.setVisibility(VISIBLE);
                ll_count.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * true hides the notification area and false shows it; every call in this class passes false.
     */
    public void checkVisibility(boolean isVisible) {
        if (isVisible) {
            rlNotification.setVisibility(GONE);
        } else {
            rlNotification.setVisibility(VISIBLE);
        }
    }

    /**
     * Confirming logout waits 2000 ms on a main-thread Handler, then signs out and refreshes the
     * header. The forgot_password_enable value is read before the default preferences are cleared
     * and written back afterwards, so it is the only key from them that survives. Both buttons
     * restyle the toolbar through getInstance, which requires this activity to still be alive.
     */
    public void showAlert() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.msg_sure_logged_out)
                .setPositiveButton(getString(R.string.btn_yes), (dialog, which) -> {
                    HomeActivity.getInstance().setLogoBackground(fragment);
                    ProgressDialog logOutProgress = new ProgressDialog(HomeActivity.this);
                    logOutProgress.setMessage(getString(R.string.please_wait));
                    logOutProgress.show();
                    new Handler().postDelayed(() -> {
                        String forgotPasswordEnable = sPref.getString("forgot_password_enable", "");
                        Utils.signOut(HomeActivity.this);
                        setUser();
                        SharedPreferences.Editor editor = sPref.edit();
                        editor.clear();
                        editor.apply();
                        sharedPrefDelivery.clearSharePrefDelivery();
                        sharedPrefQuotation.clearSharePrefQuotes();
                        SharedPreferences.Editor editor1 = sPref.edit();
                        editor1.putString("forgot_password_enable", forgotPasswordEnable);
                        editor1.apply();
                        if (HomeFrag.getInstance() != null) {
                            HomeFrag.getInstance().setUser();
                        }
                        Utils.showToast(HomeActivity.this, getString(R.string.msg_successfully_logged_out));
                        logOutProgress.dismiss();
                    }, 2000);
                })
                .setNegativeButton(getString(R.string.btn_no), (dialog, which) -> {
                    HomeActivity.getInstance().setLogoBackground(fragment);
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    /**
     * Refreshes the open list in place when it is a delivery or quote history; any other fragment
     * is left unchanged.
     */
    public void refreshPreviousFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PreviousDeliveryFrag) {
            ((PreviousDeliveryFrag) fragment).SetData();
        } else if (fragment instanceof PreviousQuotesFrag) {
            ((PreviousQuotesFrag) fragment).refreshData();
        }

    }

    /**
     * Reloads the customer and the drawer header. A CustomerInfo dialog is replaced only when one
     * exists and is showing; in that case the old one is dismissed and a new one is built from the
     * reloaded customer.
     */
    public void openProfileDialog() {
        customer = new CustomerDao(this).getCustomer();
        setUser();
        if (customerInfo != null && customerInfo.isShowing()) {
            customerInfo.dismiss();
            customerInfo = new CustomerInfo(this, customer);
        }
    }

    /**
     * Called from TodaysOrderDialog with the chosen fuel id, which DeliveryFrag receives under
     * "fuelId".
     */
    @Override
    public void onTodayFuel(int FuelId) {
        DeliveryFrag deliveryFrag = new DeliveryFrag();
        Bundle args = new Bundle();
        args.putInt("fuelId", FuelId);
        deliveryFrag.setArguments(args);
        Utils.navigateFrag(HomeActivity.this, deliveryFrag);
    }

    /**
     * Only results with REQUEST_CODE, RESULT_OK and non-null data are forwarded. Dialog targets
     * are found by tag in the framework FragmentManager, which is where this class shows its
     * dialogs, not the support one. Under HomeFrag, the "MyDP" dialog must be a SignUpDialog for
     * the cast to succeed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof HomeFrag) {
                    SignUpDialog fragment1 = (SignUpDialog) getFragmentManager().findFragmentByTag("MyDP");
                    if (fragment1 != null) {
                        fragment1.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (fragment instanceof LoyaltyProgramFragment) {
                    AddPointsDialog fragment1 = (AddPointsDialog) getFragmentManager().findFragmentByTag("AddPointsDialogTag");
                    if (fragment1 != null) {
                        fragment1.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (fragment instanceof CustomerProfileFrag) {
                    AddNewAddressDialogFragment addNewAddressDialogFragment = (AddNewAddressDialogFragment) getFragmentManager().findFragmentByTag("DIALOG");
                    if (addNewAddressDialogFragment != null) {
                        addNewAddressDialogFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else {
                    // Any other screen receives the result directly, which requires the container
                    // to hold a fragment at that moment.
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Handles an intent delivered to the running activity. getIntent still returns the launch
     * intent, because setIntent is not called. Unlike onChangeMethod, both branches add a
     * back-stack entry, so back returns to the screen that was replaced.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String menuFragment = intent.getStringExtra("menuFragment");
            cuponType = intent.getStringExtra("type");
            String data = "";
            if (intent.getStringExtra("data") != null) {
                data = intent.getStringExtra("data");
            }

            // A "notification" type opens the notifications list. The data extra is "" when
            // absent, so the data key is always set. With any other type, the coupon list opens
            // only when a menuFragment extra is present.
            if ("notification".equalsIgnoreCase(cuponType)) {
                Fragment myFragment = new NotificationsFrag(getFragmentManager());
                if (data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", data);
                    myFragment.setArguments(bundle);
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.container, myFragment).addToBackStack(null).commit();

            } else {
                if (menuFragment != null) {
                    Fragment couponFragment = new CouponFrag(null);

                    getSupportFragmentManager().beginTransaction().replace(R.id.container, couponFragment).addToBackStack(null).commit();
                }
            }
        }
    }

    @Override
    public void onCylinderResReceived(String response) {

    }

    /**
     * The session-expired string opens the logout dialog; any other reply reruns the payment-row
     * check against the settings just stored.
     */
    @Override
    public void settingsReceived(String s) {
        if (s.equalsIgnoreCase(getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(this);
        } else {
            visibilityOfMakePaymentOption();
        }
    }

    /**
     * Only the session-expired reply is acted on; all other address replies are ignored here.
     */
    @Override
    public void onAddressReceived(String s) {
        if (s.equalsIgnoreCase(getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(this);
        }
    }
    /**
     * Replaces the container and adds a back-stack entry, so back returns to the previous screen.
     * The allowStateLoss argument is not read.
     */
    public void replaceFragment(CustomerProfileFrag fragment, boolean allowStateLoss) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void replaceFragment(LoyaltyProgramFragment fragment, boolean allowStateLoss) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Restores the home toolbar state: menu icon, inactive bell and a fresh unread count.
     */
    public void setNavigationButton() {
        iv_menu.setImageDrawable(context.getResources().getDrawable(R.drawable.menu_icon));
        ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
        checkNotificationCount();
    }

    // Here navigation icon set on history toolbar
    public void setNavigationHistoryToolBar() {
        // Hides both logos, the bell and the badge, and shows the header text. Its colour follows
        // the theme: the brand colour for "third" and "second", and white otherwise.
        iv_menu.setImageResource(R.drawable.left_arrow);
        ivMainLogo.setVisibility(GONE);
        ivHomeLogo.setVisibility(GONE);
        ivBell.setVisibility(GONE);
        ivCount.setVisibility(GONE);
        ll_count.setVisibility(GONE);
        headerText.setVisibility(VISIBLE);
        if (Utils.getValidText(theme) && (theme.equalsIgnoreCase("third") || theme.equalsIgnoreCase("second"))) {
            headerText.setTextColor(context.getResources().getColor(R.color.bg_color_crystal_flash));
        } else {
            headerText.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * The bell becomes a home icon and the menu a back arrow, and the badge is hidden while this
     * state lasts.
     */
    public void setBackButton() {
        ivBell.setImageDrawable(getResources().getDrawable(R.drawable.home));
        iv_menu.setImageResource(R.drawable.left_arrow);
        ivCount.setVisibility(GONE);
        ll_count.setVisibility(GONE);
    }

    /**
     * Unlike setBackButton, this keeps the bell as notifications and recounts, so the badge can
     * reappear.
     */
    public void setBackButtonInvoice() {
        ivBell.setImageDrawable(getResources().getDrawable(R.drawable.icon_notofi_inactive));
        iv_menu.setImageResource(R.drawable.left_arrow);
        checkNotificationCount();
    }

    /**
     * Shows a non-cancelable dialog that can close only through its two buttons, and returns null
     * at once. The caller's fragment stays null, and navigation happens when a button is tapped.
     */
    private Fragment showAlertDialogAnnouncementFrag() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dailog_previous_order);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LinearLayoutCompat ll_announcement = dialog.findViewById(R.id.ll_announcement);
        TextView heading_txt = dialog.findViewById(R.id.text_previous_dialog_heading);
        // This heading is overwritten a few lines below by announceMsg, so the announcement text
        // is what appears.
        heading_txt.setText(getString(R.string.previous_order_alert_message));
        TextView txt_dont_show = dialog.findViewById(R.id.txt_dont_show);
        TextView txt_previous_dialog_ok = dialog.findViewById(R.id.txt_previous_dialog_ok);
        ll_announcement.setVisibility(View.VISIBLE);
        heading_txt.setText(announceMsg);
        // Both buttons run the same address check and navigation. This one also stores the
        // is_announc_dialog flag, which makes later delivery taps skip the announcement.
        txt_dont_show.setOnClickListener(view -> {
            dialog.dismiss();
            sPref.edit().putBoolean(getString(R.string.is_announc_dialog), true).apply();

            checkVisibility(false);
            if (addressArrayList.size() == 0) {
                Utils.navigateFrag(HomeActivity.this, new CustomerProfileFrag(true, false, false));
            } else {
                new Utils().checkFuelCylinderType(HomeActivity.this);
            }
        });
        txt_previous_dialog_ok.setOnClickListener(view -> {
            dialog.dismiss();
            checkVisibility(false);
            if (addressArrayList.size() == 0) {
                Utils.navigateFrag(HomeActivity.this, new CustomerProfileFrag(true, false, false));
            } else {
                new Utils().checkFuelCylinderType(HomeActivity.this);
            }
        });
        dialog.show();
        return null;
    }
    /**
     * For HomeFrag, the "third" and "second" themes get a white toolbar with dark icons and no
     * logo. Other themes get the brand-coloured toolbar with white icons, and two packages show
     * the larger logo in place of the normal one. Every other fragment gets the normal logo, with
     * the toolbar white or brand-coloured by theme. The visit text is hidden but kept clickable in
     * every branch.
     */
    public void setLogoBackground(Fragment fragment){
        if (fragment instanceof HomeFrag) {
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                ivBell.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_blue)));
                iv_menu.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark_blue)));
                ivHomeLogo.setVisibility(GONE);
                tvVisit.setVisibility(GONE);
                tvVisit.setOnClickListener(this);
            } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("second")) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                ivBell.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                iv_menu.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                ivHomeLogo.setVisibility(GONE);
                tvVisit.setVisibility(GONE);
                tvVisit.setOnClickListener(this);

            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_crystal_flash));
                ivBell.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                iv_menu.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
            if((getString(R.string.discountPropanePackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID) ||
                    (getString(R.string.propaneNvPackage)).equalsIgnoreCase(BuildConfig.APPLICATION_ID)) {

                ivHomeLogo.setVisibility(GONE);
                ivHomeLogoBigger.setVisibility(VISIBLE);
            } else {
                ivHomeLogo.setVisibility(VISIBLE);
                ivHomeLogoBigger.setVisibility(GONE);
            }
                tvVisit.setVisibility(GONE);
                tvVisit.setOnClickListener(this);
            }
        } else {
            // Iv_menu History toolbar of All Fragment
            if (Utils.getValidText(theme) && theme.equalsIgnoreCase("third")) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            } else if (Utils.getValidText(theme) && theme.equalsIgnoreCase("second")) {
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                toolbar.setBackgroundColor(getResources().getColor(R.color.bg_color_crystal_flash));
            }
            ivHomeLogo.setVisibility(VISIBLE);
            ivHomeLogoBigger.setVisibility(GONE);
            tvVisit.setVisibility(GONE);
            tvVisit.setOnClickListener(this);
        }
    }

    /**
     * Only "true", in any case, shows the loyalty row; null, empty or any other value hides it.
     */
    public void setLoyaltyButtonView( String loyaltyProgramEnabled) {
        if (Utils.getValidText(loyaltyProgramEnabled) && loyaltyProgramEnabled.equalsIgnoreCase("true")) {
            llLoyaltyProgram.setVisibility(View.VISIBLE);
        } else {
            llLoyaltyProgram.setVisibility(View.GONE);
        }
    }

    /**
     * Callback carrying a gallon amount as text together with the list position it was chosen at.
     */
    public interface GallonSeleted {
        void onSelectedGallons(String gallons, int position);
    }
}
