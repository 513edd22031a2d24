/*
 * Shows the preview invoice for a fuel-tank or cylinder delivery order, prices it and submits it.
 * onCreateView reads preferences and arguments, and initVariables sums quantities and prices and
 * sends the first tax request. Each server reply reaches onReceived, which copies taxes, fees, a
 * coupon discount or the created order onto the shared orderDelivery and redraws through
 * setDataOnUi. Coupon, payment and submit steps read totals back from TextViews, so setDataOnUi
 * must have run before them. The pay button leads to a card-payment screen or to a confirmation
 * dialog ending in submitOrder, which saves the order locally and posts it.
 */
package com.welnelor.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.icu.text.DecimalFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Coupon;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.AnalyticsHelper;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.ISuccessDialog;
import com.welnelor.dbadapter.AddressAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityPreviewOrderPaymentInvoiceBinding;
import com.welnelor.server.CreateRequest;
import com.welnelor.server.GetZipTaxes;
import com.welnelor.server.ServerRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PreviewOrderPaymentInvoiceFrag extends Fragment implements View.OnClickListener, ISuccessDialog, IServerRequest {

    /**
     * Holds the fragment that last inflated its view in onCreateView. getInstance returns it, and
     * it stays null until the first inflation.
     */
    private static PreviewOrderPaymentInvoiceFrag instance;
    /**
     * Request code for the CALL_PHONE permission asked for in onSuccessCallback and matched again
     * in onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE_CALL = 1;
    private ActivityPreviewOrderPaymentInvoiceBinding previewOrderPaymentInvoiceBinding;
    private View view;
    /**
     * pDialog is shown while the first tax request runs and is dismissed when onReceived gets any
     * reply or when the device is offline. dialog is created in initVariables and only checked and
     * dismissed here, by setDataOnUi, onReceived and the broadcast receiver.
     */
    private ProgressDialog dialog, pDialog;
    private SuccessDialog successDialog;
    /**
     * fuelTankCylinder comes from the fuel_option argument and is handed to CouponFrag and saved
     * by submitOrder. gallonLiter equal to Liters, ignoring case, switches units and labels
     * throughout the invoice.
     */
    private String fuelTankCylinder, gallonLiter, orderType;
    /**
     * coupon, percentageValue and amountType are filled from a successful coupon reply in
     * onReceived and copied onto the order in submitOrder, which turns null into an empty string.
     */
    private String coupon, percentageValue = "", amountType = "", orderInvoice, deliveryDateLabel, isOrderInvoiceEnabled;
    /**
     * formattedTotalCost is the order total before any card fee, formatted to two decimals without
     * commas. setDataOnUi writes it; the coupon branch of onReceived and creditCardPayment read
     * it.
     */
    private String formattedTotalCost = "", invoice_title, smallDeliveryFee, largeDeliveryFee, isDeliveryDateEnabled, isTankLocationEnabled;
    private ISuccessDialog iSuccessDialog;
    private IServerRequest iServerRequest;
    private InternetConnection iConnect;
    private OrderDelivery orderDelivery;
    private OrderDeliveryDao orderDeliveryDao;
    private String orderId, retRef;
    private FuelTypeDao fuelTypeDao;
    private Context mContext;
    private Division division;
    private boolean isClickOrderItem = false;
    private BroadcastReceiver receiver;
    /**
     * totalFeeTaxValue is the total minus the product cost, so fees, taxes and card fee net of
     * discounts. discountPerGallons is the customer's per-unit discount; it keeps its last value
     * between setDataOnUi calls.
     */
    private float totalFeeTaxValue = 0, discountPerGallons;
    /**
     * Gets the id of every fuel tank that initVariables keeps, each followed by a comma.
     */
    private final StringBuilder sbFuelIds = new StringBuilder();
    /**
     * Summed once in initVariables: gallons from the kept fuel-tank quantities, total from
     * fuel-tank totals or from cylinder price times quantity plus a delivery fee. Every tax
     * request sends this total rounded to two decimals.
     */
    private float gallons = 0, total = 0;
    private SharedPreferences sPrefs;
    private String isGallonFee, gallonFeeAmount;
    /**
     * Coupon id from the last coupon reply. It is 0 until one arrives and is sent with the order
     * by submitOrder.
     */
    private int couponId;
    private Coupon couponObj;
    /**
     * Built only on the pay-after-delivery path of onClick. submitOrder receives it from there and
     * from getSuccessPayment; on every other path it is null.
     */
    private Uri dynamicLinkUri;
    /**
     * Preference flags read in setDataOnUi. Each optional location row is shown only when its flag
     * equals true, ignoring case.
     */
    public String crossRoad = "", sideRoad = "", colorStructure = "", fillLocationRoad = "", otherTankLocation = "";
    private String paymentMsg = "", showPaymentMsg = "", afterDelivery = "";
    /**
     * Whether the billing details panel is expanded; the expand icon set up in initVariables flips
     * it.
     */
    private boolean isShowing = false;
    /**
     * When this preference is false, a coupon reply triggers a fresh tax request that includes the
     * coupon discount.
     */
    String taxBeforeDiscount = "";
    /**
     * Last coupon discount as plain digits. setDataOnUi subtracts it from the total, and the
     * coupon branch of onReceived adds it back before applying a new one.
     */
    String tempFormattedDiscount = "";
    /**
     * Set to true when the customer picks business-hours delivery and back to false on proceed.
     * While true, getBusinessHourFee reports regular hours and getOrderDay never asks for a
     * same-day fee.
     */
    private boolean isDuringBusinessHours = false;
    private SharedPrefDelivery sharedPrefDelivery;
    /**
     * Fuel Assistance balance available, parsed from SharedPrefDelivery when the view is built; it
     * stays 0 when the stored text is not valid.
     */
    private float currentAssistanceBalance = 0;
    /**
     * Part of the total that the Fuel Assistance balance does not cover, set by
     * setFARemainingData. Above 0 it sends the pay button to the remaining-balance sheet and
     * becomes the amount for a card payment.
     */
    float remainingBalance = 0;
    public String updatePaymentLabel, updateCheckLabel;
    /**
     * Payment type picked for the remainder in the bottom sheet. It is reset to Credit Card each
     * time the sheet opens.
     */
    String secondPaymentType = "";
    String applyDiscountForFuelAssistance = "";
    String billingAddressEnable = "";
    /**
     * Zone pricing JSON from the two-argument constructor. Its business_hours object drives the
     * closed-day test, the regular or after-hours fee and the business-hours message; when it is
     * null all of that is skipped.
     */
    private JSONObject zonePrice;


    /**
     * Registers this fragment with HomeActivity again on every resume, so item selection and logo
     * background follow the screen when it returns from later fragments.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setOnItemSelected(this);
        HomeActivity.getInstance().setLogoBackground(this);
        Utility.CURRENT_FRAGMENT = 8;
    }

    /**
     * Used when the framework recreates the fragment. zonePrice then stays null and orderDelivery
     * must come from the DELIVERY_DATA argument, since initVariables reads its address list
     * without a null check.
     */
    public PreviewOrderPaymentInvoiceFrag() {
    }


    /**
     * Supplies zone pricing and the order directly. A non-empty DELIVERY_DATA argument, when
     * present, replaces this order in onCreateView.
     */
    public PreviewOrderPaymentInvoiceFrag(JSONObject zonePriceObj, OrderDelivery orderDelivery) {
        this.zonePrice = zonePriceObj;
        this.orderDelivery = orderDelivery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * mContext is kept for the order request in submitOrder and for string lookups in onReceived
     * and the success message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so returning to this fragment skips every step below,
        // including the receiver registration, the argument reads and the tax request.
        if (view == null) {
            previewOrderPaymentInvoiceBinding = ActivityPreviewOrderPaymentInvoiceBinding.inflate(inflater, container, false);
            view = previewOrderPaymentInvoiceBinding.getRoot();
            instance = this;
            // Casts the context to AppCompatActivity to blank the action-bar title, so the host
            // must be one.
            if (getContext() != null && ((AppCompatActivity) getContext()).getSupportActionBar() != null) {
                ((AppCompatActivity) getContext()).getSupportActionBar().setTitle("");
            }
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().setBackButtonInvoice();
            }
            receiver = new MyBroadcastReceiver();
            pDialog = new ProgressDialog(getContext());
            // Registered only for broadcasts from this app; onDestroy unregisters it.
            requireActivity().registerReceiver(receiver, new IntentFilter(MyBroadcastReceiver.ACTION), Context.RECEIVER_NOT_EXPORTED);
            iServerRequest = this;
            sPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            gallonLiter = sPrefs.getString("gallon_liter", "");
            invoice_title = sPrefs.getString("invoice_title_", "");
            // The card message text and its show flag decide in creditCardPayment whether
            // CreditCardPaymentMessageFrag comes before MakePaymentFragment. collect_payment equal
            // to after_delivery defers card payment to after delivery.
            paymentMsg = sPrefs.getString("credit_card_payment_msg", "");
            showPaymentMsg = sPrefs.getString("show_credit_card_payment_msg", "");
            afterDelivery = sPrefs.getString("collect_payment", "");
            // Reads the stored Fuel Assistance balance through two separate SharedPrefDelivery
            // objects; text that getValidText rejects leaves 0.
            currentAssistanceBalance = getActivity() != null && Utils.getValidText(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) ? Float.parseFloat(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) : 0;
            // Labels shown above the note field for Cash and Check in the remaining-balance sheet.
            updatePaymentLabel = sPrefs.getString("payment_label", "");
            updateCheckLabel = sPrefs.getString("cheque_label", "");
            // When true, the customer per-unit discount applies only to Fuel Assistance payments,
            // both in the tax request and in the special-discount row.
            applyDiscountForFuelAssistance = sPrefs.getString("apply_discount_for_fuel_assistance", "");
            billingAddressEnable = sPrefs.getString("billing_address_enable","");
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A non-empty serialized order in the arguments replaces any order passed to the
                // constructor.
                if (bundle.getString(Utils.DELIVERY_DATA) != null && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA))) {
                    orderDelivery = new Gson().fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);
                }
                // Gson yields null when the coupon argument is absent, so couponObj stays null
                // when no coupon was chosen.
                couponObj = new Gson().fromJson(bundle.getString(CouponFrag.DISCOUNT_VALUE), Coupon.class);
                // orderId and retRef start from the arguments; getSuccessPayment overwrites them
                // after a card payment.
                orderId = getArguments().getString("orderId");
                retRef = getArguments().getString("retRef");
                // When the screen is opened from an order item, initVariables hides the pay
                // button.
                isClickOrderItem = getArguments().getBoolean(Utils.IS_ORDER_CLICK_ITEM);
                fuelTankCylinder = getArguments().getString("fuel_option");
            }
            HomeActivity.getInstance().setLogoBackground(this);
            // Reassigns sPrefs to the default preferences obtained through the activity before
            // reading tax_before_discount.
            sPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            taxBeforeDiscount = sPrefs.getString("tax_before_discount", "");
            // Must follow the preference and argument reads, because it uses the invoice settings,
            // the order and isClickOrderItem.
            initVariables();
            // The business-hours message dialog is shown only when checkCurrentDayOnOff and
            // checkBusinessHours are both true and the zone's business_hours text holds a
            // non-empty message. The customer's answer returns through onSuccessCallback as
            // business_hours or proceed.
            if (checkCurrentDayOnOff()) {
                if (zonePrice != null && zonePrice.optJSONObject("business_hours") != null && zonePrice.optJSONObject("business_hours").toString().contains("message")) {
                    String message = zonePrice.optJSONObject("business_hours").optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        if (checkBusinessHours()) {
                            successDialog = new SuccessDialog((getActivity()), message, iSuccessDialog, true);
                            successDialog.show();
                        }
                    }
                }
            }
            // Only an explicit true or false changes the billing section; any other value leaves
            // the layout's own visibility.
            if (Utils.getValidText(billingAddressEnable) && billingAddressEnable.equalsIgnoreCase("true")){
                previewOrderPaymentInvoiceBinding.llBillingAddressView.setVisibility(View.VISIBLE);
            }else if (Utils.getValidText(billingAddressEnable) && billingAddressEnable.equalsIgnoreCase("false")){
                previewOrderPaymentInvoiceBinding.llBillingAddressView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Switches labels between invoice and estimate mode. With invoice_title empty the title is
     * Invoice; EstimateGallon hides the cost, total and balance rows and labels the quantity in
     * gallons or liters; any other value becomes the title as is.
     */
    private void setTitle() {
        previewOrderPaymentInvoiceBinding.llCostPayment.setVisibility(View.VISIBLE);
        previewOrderPaymentInvoiceBinding.llTotal.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            previewOrderPaymentInvoiceBinding.tvCostName.setText(getContext().getResources().getString(R.string.cos));
        }
        previewOrderPaymentInvoiceBinding.layoutBalancedue.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(invoice_title)) {
            previewOrderPaymentInvoiceBinding.tvTitle.setText("Invoice");
        } else {
            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                previewOrderPaymentInvoiceBinding.llCostPayment.setVisibility(View.GONE);
                previewOrderPaymentInvoiceBinding.tvTitle.setText("Estimate");
                previewOrderPaymentInvoiceBinding.tvCostName.setText(getContext().getResources().getString(R.string.estimate_gallons));
                if (gallonLiter.equalsIgnoreCase("Liters")) {
                    previewOrderPaymentInvoiceBinding.tvCostName.setText(getContext().getResources().getString(R.string.estimate_liters));
                }
                previewOrderPaymentInvoiceBinding.llTotal.setVisibility(View.GONE);
                previewOrderPaymentInvoiceBinding.layoutBalancedue.setVisibility(View.GONE);

                // In estimate mode a percentage coupon hides the discount row, whether it is found
                // on the order's amount or on couponObj; other coupons keep the row visible.
                if (orderDelivery != null && (orderDelivery.getAmount().equalsIgnoreCase("percentage"))) {
                    previewOrderPaymentInvoiceBinding.tvDiscount.setVisibility(View.GONE);
                } else if (couponObj != null && couponObj.getType().equalsIgnoreCase("percentage")) {
                    previewOrderPaymentInvoiceBinding.tvDiscount.setVisibility(View.GONE);
                } else {
                    previewOrderPaymentInvoiceBinding.tvDiscount.setVisibility(View.VISIBLE);
                }
            } else {
                previewOrderPaymentInvoiceBinding.tvTitle.setText(invoice_title);
            }
        }
    }

    /**
     * Returns the fragment that last built its view, or null if none has.
     */
    public static PreviewOrderPaymentInvoiceFrag getInstance() {
        return instance;
    }

    /**
     * Loads invoice settings, reads division fees, filters the order's items, computes gallons and
     * total and sends the first tax request under pDialog. It needs orderDelivery set, and the tax
     * request reads its first address.
     */
    private void initVariables() {
        isGallonFee = sPrefs.getString("gallon_fee_enabled", "false");
        deliveryDateLabel = sPrefs.getString("delivery_date_label", "");
        orderInvoice = sPrefs.getString("order_invoice_title", "");
        isOrderInvoiceEnabled = sPrefs.getString("invoice_note_enabled", "false");
        if (Utils.getValidText(gallonLiter) && gallonLiter.equalsIgnoreCase("Liters"))
            previewOrderPaymentInvoiceBinding.tvStateText.setText(R.string.select_state_tex);
        // The configured delivery-date label gets a trailing colon; an empty label falls back to
        // the delivery_day string.
        previewOrderPaymentInvoiceBinding.tvDeliveryDay.setText(!TextUtils.isEmpty(deliveryDateLabel) && deliveryDateLabel != null ? deliveryDateLabel + ":" : getString(R.string.delivery_day));
        previewOrderPaymentInvoiceBinding.tvDeliveryDateLabel.setText(!TextUtils.isEmpty(deliveryDateLabel) && deliveryDateLabel != null ? deliveryDateLabel + ":" : getString(R.string.delivery_day));
        // The invoice note row appears only when invoice_note_enabled is true and the note text is
        // not empty.
        if (isOrderInvoiceEnabled.equalsIgnoreCase("true") && !TextUtils.isEmpty(orderInvoice) && orderInvoice != null) {
            previewOrderPaymentInvoiceBinding.llOrderInvoice.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvInvoiceNote.setText(orderInvoice);
        }
        DivisionDao divisionDao = new DivisionDao(getActivity());
        DivisionSettingDao divisionSettingDao = new DivisionSettingDao(getActivity());
        iConnect = new InternetConnection(getActivity());
        dialog = new ProgressDialog(getActivity());

        if (getActivity() != null) {
            sharedPrefDelivery = new SharedPrefDelivery(getActivity());
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Orders opened from an order item are view-only, so the pay button is hidden.
        previewOrderPaymentInvoiceBinding.btnPay.setVisibility(isClickOrderItem ? View.GONE :
                View.VISIBLE);

        // The build whose compass_package resource equals this package name uses its own preview
        // block and hides the other-location row; other builds show that row for fuel-tank orders.
        if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
            previewOrderPaymentInvoiceBinding.llCompassPreview.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.llOtherLocation.setVisibility(View.GONE);
        } else {
            previewOrderPaymentInvoiceBinding.llCompassPreview.setVisibility(View.GONE);
            if (orderDelivery!=null&&orderDelivery.getReferenceType() != null && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                previewOrderPaymentInvoiceBinding.llOtherLocation.setVisibility(View.VISIBLE);
            }
        }

        gallonFeeAmount = defaultSharedPreferences.getString("gallon_fee_amount", "0.0");
        iSuccessDialog = this;
        orderDeliveryDao = new OrderDeliveryDao(getActivity());
        fuelTypeDao = new FuelTypeDao(getActivity());
        previewOrderPaymentInvoiceBinding.btnPay.setOnClickListener(this);
        previewOrderPaymentInvoiceBinding.tvApplyCoupon.setOnClickListener(this);
        // The division comes from the first address. With no addresses division stays null and the
        // fee and flag settings below stay null too.
        if (!orderDelivery.getAddressArrayList().isEmpty()) {
            division = divisionDao.getDivisionDetailsByDivisionId(orderDelivery.getAddressArrayList().get(0).getDivisionId());
        }

        if (division != null) {

            // Each setting is fetched twice, once to test for null and once to read its drop-down
            // value; a missing setting leaves the field null.
            if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.DELIVERY_SMALL_CYLINDER_FEE) != null) {
                smallDeliveryFee = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.DELIVERY_SMALL_CYLINDER_FEE).getGetDropDownValue();
            }
            if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.DELIVERY_LARGE_CYLINDER_FEE) != null) {
                largeDeliveryFee = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.DELIVERY_LARGE_CYLINDER_FEE).getGetDropDownValue();
            }
            if (divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION) != null) {
                isTankLocationEnabled = divisionSettingDao.getDivisionCompanySettings(division.getId(), Utility.TANK_LOCATION).getGetDropDownValue();
            }

            if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled") != null) {
                isDeliveryDateEnabled = divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_scheduled").getGetDropDownValue();
            }
        }
        ArrayList<FuelTank> fuelTypesArrayList = new ArrayList<>();


        // For fuel-tank orders, items with a quantity above 0 are kept unless EZ_LINK is set, in
        // which case every item is kept. Example without EZ_LINK: quantities 100, blank and 50
        // keep two items and give gallons 150.
        if (orderDelivery != null && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank") && !orderDelivery.getAddressArrayList().isEmpty()) {
            for (int j = 0; j < orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size(); j++) {
                FuelTank fuelTank = orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j);
                if (!Utility.EZ_LINK && Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0") > 0) {
                    sbFuelIds.append(fuelTank.getId()).append(",");
                    fuelTypesArrayList.add(fuelTank);
                    gallons = gallons + Float.parseFloat(fuelTank.getQuantity());
                    total = total + fuelTank.getTotal();
                } else if (Utility.EZ_LINK) {
                    sbFuelIds.append(fuelTank.getId()).append(",");
                    fuelTypesArrayList.add(fuelTank);
                    if (fuelTank.getQuantity().equalsIgnoreCase(""))
                        gallons = Float.parseFloat("0.00");
                    else gallons = gallons + Float.parseFloat(fuelTank.getQuantity());
                    total = total + fuelTank.getTotal();
                }
            }
            orderType = "Fuel";

            // The first address's list is replaced with the kept items only, so setDataOnUi and
            // every tax request see the filtered list.
            orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().clear();
            orderDelivery.getAddressArrayList().get(0).setFuelTypesArrayList(fuelTypesArrayList);
        } else if (orderDelivery != null && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder")) && !orderDelivery.getAddressArrayList().isEmpty()) {
            if (orderDelivery.getAddressArrayList().get(0).getTankCylinderArrayList().size() > 0) {
                float smallDeliveryFeeAmount = Float.parseFloat(!TextUtils.isEmpty(smallDeliveryFee) ? smallDeliveryFee : "0"), largeDeliveryFeeAmount = Float.parseFloat(!TextUtils.isEmpty(largeDeliveryFee) ? largeDeliveryFee : "0");
                float maxTank = 0;
                for (TankCylinder tankCylinder : orderDelivery.getAddressArrayList().get(0).getTankCylinderArrayList()) {

                    if (tankCylinder != null && !TextUtils.isEmpty(tankCylinder.getQuantity()) && Integer.parseInt(tankCylinder.getQuantity()) > 0) {
                        if (Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0") > maxTank) {
                            maxTank = Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0");
                        }
                        total = total + Float.parseFloat(!TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0") * Float.parseFloat(tankCylinder.getQuantity());
                    }
                }
                orderType = "Cylinder";

                // A largest size of 20 or less, including 0 when nothing was counted, adds the
                // small fee; above 20 adds the large fee. Example: two cylinders at 25.00 with
                // largest size 20 and a small fee of 5 give 55.00.
                float finalCost = maxTank <= 20 ? smallDeliveryFeeAmount :
                        (maxTank > 20 ?
                                largeDeliveryFeeAmount : 0);
                total = total + finalCost;
                Log.i("final_total===>", total + "");
                // The cylinder total, delivery fee included, is stored on the first address.
                orderDelivery.getAddressArrayList().get(0).setTotal(total);

            }

        }
        setTitle();
        // Delivery-day and tank-location rows follow their division settings; this overrides the
        // earlier package-based choice for the location row.
        previewOrderPaymentInvoiceBinding.llDeliveryDay.setVisibility(!TextUtils.isEmpty(isDeliveryDateEnabled) && isDeliveryDateEnabled.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
        previewOrderPaymentInvoiceBinding.llOtherLocation.setVisibility(!TextUtils.isEmpty(isTankLocationEnabled) && isTankLocationEnabled.equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);
        pDialog.setMessage(getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();
        // Customer per-unit discount times each quantity on the first address, sent as the tax
        // request's discount. Example: 100 gallons at 0.10 gives 10.0.
        Customer customer = new CustomerDao(getActivity()).getCustomer();
        float customerDiscount = Utils.getValidText(customer.getDiscount()) ? Float.parseFloat(customer.getDiscount()) : 0;
        float discountTotal = 0.0f;
        if (orderDelivery != null && orderDelivery.getAddressArrayList().size() > 0 && orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size() > 0) {
            for (int j = 0; j < orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size(); j++) {
                if (Utils.getValidText(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity())) {
                    discountTotal += Float.parseFloat(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity()) * customerDiscount;
                }
            }
        }
        // The total is rounded to two decimals before sending. Offline, the progress dialog closes
        // and an internet alert shows instead; otherwise the reply arrives in onReceived.
        if (iConnect.isConnectingToInternet()) {
            new GetZipTaxes(getContext(), iServerRequest, getJsonRequestTax(orderDelivery.getAddressArrayList().get(0).getId(), Float.parseFloat(String.format("%.02f", total)), orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList(), orderType, String.valueOf(discountTotal))).getZipTaxesApi();
        } else {
            pDialog.dismiss();
            Utils.showAlertDialogForInternet(getContext());
        }

        // Each tap flips isShowing and swaps the arrow image and the billing panel between shown
        // and hidden.
        previewOrderPaymentInvoiceBinding.ivExpandBilling.setOnClickListener(view -> {
            if (!isShowing) {
                isShowing = true;
                previewOrderPaymentInvoiceBinding.ivArrowPreview.setImageDrawable(getResources().getDrawable(R.drawable.dropup_arrow1));
                previewOrderPaymentInvoiceBinding.llBillingViewPreview.setVisibility(View.VISIBLE);
            } else {
                isShowing = false;
                previewOrderPaymentInvoiceBinding.ivArrowPreview.setImageDrawable(getResources().getDrawable(R.drawable.dropdown_arrow));
                previewOrderPaymentInvoiceBinding.llBillingViewPreview.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Builds the tax request body from the order and the given address, total, items, order type
     * and discount. Any exception, including prfs staying null with no activity, is logged and
     * null is returned.
     */
    private JSONObject getJsonRequestTax(int addressId, float total, ArrayList<FuelTank> fuelTypesArrayList, String orderType, String discount) {
        try {
            SharedPreferences prfs = null;
            if (getActivity() != null) {
                prfs = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            }
            JSONObject jsonRequest = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonRequest.put("address_id", addressId);
            // With the Fuel Assistance discount setting true, the discount is sent only for Fuel
            // Assistance payments; with it unset or anything else it is always sent.
            if (Utils.getValidText(applyDiscountForFuelAssistance)
                    && applyDiscountForFuelAssistance.equalsIgnoreCase("true")){
                if (orderDelivery!=null&& orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")){
                    jsonRequest.put("discount", discount);
                }
            }else {
                jsonRequest.put("discount", discount);
            }

            // The payment type goes through Utils.codToCash; with no order it is empty.
            jsonRequest.put("payment_type", orderDelivery != null ? Utils.codToCash(getActivity(), orderDelivery.getPaymentType(), false) : "");
            Log.i("total===>", total + "");
            jsonRequest.put("amount", total);
            // A business fee is added only when the zone has a non-empty business_hours object:
            // the fuel fee for fuel tanks, or a size-based cylinder fee for cylinder orders.
            if (zonePrice != null && zonePrice.optJSONObject("business_hours") != null && zonePrice.optJSONObject("business_hours").length() > 0) {
                JSONObject fuelDeliveryFee = zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee");
                String regularHourFee = fuelDeliveryFee != null ? fuelDeliveryFee.optString("regular_hour_fee") : "";
                String afterHourFee = fuelDeliveryFee != null ? fuelDeliveryFee.optString("after_hour_fee") : "";

                if (zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee") != null
                        && zonePrice.optJSONObject("business_hours").has("fuel_delivery_fee")
                        && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                    getFuelCylinderAfterRegularFee(regularHourFee, afterHourFee, jsonRequest);
                } else if (zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee") != null
                        && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder"))) {
                    String regularHour20Below = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_less_equal_20_fee");
                    String regularHour20Greater = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_greater_20_fee");
                    // A largest cylinder of 20 or less picks the less_equal_20 fees and above 20
                    // the greater_20 fees. Example: a largest size of 30 chooses
                    // regular_hour_greater_20_fee and after_hour_greater_20_fee.
                    float regularHourMaxTankCylinder = getMaxTankCylinder();
                    regularHourFee = regularHourMaxTankCylinder <= 20 ? regularHour20Below :
                            regularHourMaxTankCylinder > 20 ? regularHour20Greater : regularHourFee;
                    String afterHour20Below = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("after_hour_less_equal_20_fee");
                    String afterHour20Greater = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("after_hour_greater_20_fee");
                    float afterHourMaxTankCylinder = getMaxTankCylinder();
                    afterHourFee = afterHourMaxTankCylinder <= 20 ? afterHour20Below :
                            afterHourMaxTankCylinder > 20 ? afterHour20Greater : afterHourFee;

                    getFuelCylinderAfterRegularFee(regularHourFee, afterHourFee, jsonRequest);
                }
            }
            jsonRequest.put("order_type", orderType);
            // True only when getOrderDay finds the delivery day is today or earlier and
            // business-hours delivery was not chosen.
            jsonRequest.put("same_day_fee", getOrderDay());
            // Only fuel-tank orders send per-item lines and total gallons; each line carries fuel
            // type, amount, quantity, gauge, additive, out-of-fuel flag and tank size.
            if (orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                if (fuelTypesArrayList != null && fuelTypesArrayList.size() > 0) {
                    for (FuelTank tankFuelType : fuelTypesArrayList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fuel_type_id", tankFuelType.getFuelTypeId());
                        jsonObject.put("sub_amount", tankFuelType.getTotal());
                        // A blank quantity is sent as 0.
                        jsonObject.put("sub_gallon", Float.parseFloat(!TextUtils.isEmpty(tankFuelType.getQuantity()) ? tankFuelType.getQuantity() : "0"));
                        jsonObject.put("tank_reading", tankFuelType.getTankGauge());
                        jsonObject.put("fuel_additive", tankFuelType.isFeeAdditive());
                        Log.i("out_of_fuel===>", tankFuelType.isOutOfFuel() + "");
                        jsonObject.put("out_of_fuel", tankFuelType.isOutOfFuel());
                        jsonObject.put("tank_size", tankFuelType.getTankSize());
                        jsonArray.put(jsonObject);
                    }
                }
                jsonRequest.put("fuel_amount", jsonArray);
                jsonRequest.put("gallons", gallons);
                Log.i("gallons==>", gallons + "");
            }
            // device_id comes from the GCM preferences and is empty when missing.
            jsonRequest.put("device_id", prfs.getString(Utility.DEVICE_ID, ""));
            Log.i("json===>", jsonRequest.toString());
            return jsonRequest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds business_fee to the request only when checkCurrentDayOnOff is true: the regular fee
     * when checkBusinessHours is false, the after-hours fee when it is true. Empty fee text adds
     * nothing; a non-numeric fee is logged and skipped.
     */
    private void getFuelCylinderAfterRegularFee(String regularHourFee, String afterHourFee, JSONObject jsonRequest) {
        try {
            if (checkCurrentDayOnOff()) {
                if (!checkBusinessHours()) {
                    if (regularHourFee != null && !regularHourFee.equalsIgnoreCase("")) {
                        jsonRequest.put("business_fee", Float.parseFloat(regularHourFee));
                    }

                } else {
                    if (afterHourFee != null && !afterHourFee.equalsIgnoreCase("")) {
                        jsonRequest.put("business_fee", Float.parseFloat(afterHourFee));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the delivery day as MM-dd-yyyy, which gives midnight of that day, and compares it
     * with the current time.
     */
    private boolean getOrderDay() {
        String selectedDate = orderDelivery.getDeliveryDay();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
        boolean sameDayFee = false;
        if (selectedDate != null) {
            try {
                Date selectDateS = format.parse(selectedDate);
                Date currentDate = new Date();
                // Now is after that midnight for today or any earlier day, so those days ask for
                // the fee unless business-hours delivery was chosen. A future day, a null day or
                // an unparsable one returns false.
                if (currentDate.after(selectDateS)) {
                    sameDayFee = isDuringBusinessHours ? false : true;
                }
                Log.i("select_day===>", selectDateS + "  Current====>" + currentDate);
                Log.i("day===>", sameDayFee + "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return sameDayFee;
    }

    /**
     * Handles the pay button and the apply-coupon link. Both read orderDelivery, and the coupon
     * link also needs division set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == previewOrderPaymentInvoiceBinding.btnPay.getId()) {
            Utility.ORDER_ID_VISIBLE = false;
            Utility.IS_DELIVERED_ORDER_ID = false;
            // Any type containing Credit Card, its after-delivery form included, takes the card
            // branch. Other types confirm directly, or open the remaining-balance sheet when Fuel
            // Assistance leaves a balance.
            if (!orderDelivery.getPaymentType().contains("Credit Card")) {
                if (orderDelivery.getPaymentType().contains("Fuel Assistance") && remainingBalance > 0) {
                    displayRemainingBalanceBottomSheet();
                } else {
                    showAlertDialog(null);
                }

            } else {
                // Unless payment is collected after delivery, the card is charged now through
                // creditCardPayment; otherwise a dynamic link is built and passed into the
                // confirmation and on to the order request.
                if (!afterDelivery.equalsIgnoreCase("after_delivery")) {
                    creditCardPayment();
                } else {
                    dynamicLinkUri = FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(Uri.parse("https://app.fuelorders.example/"))
                            .setDomainUriPrefix("https://links.fuelorders.example")
                            .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                            .setIosParameters(new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                    .setAppStoreId("YOUR_APP_STORE_ID").build())
                            .buildDynamicLink()
                            .getUri();
                    showAlertDialog(dynamicLinkUri);
                }
            }

        } else if (v.getId() == previewOrderPaymentInvoiceBinding.tvApplyCoupon.getId()) {
            // Both coupon flags are set before moving to CouponFrag.
            Utility.APPLY_COUPON = true;
            Utility.USED_COUPON = true;
            Bundle bundle = new Bundle();
            String divisionId = String.valueOf(division.getId());
            // Keeps only digits and dots in the order amount, so $1,234.50 becomes 1234.50 before
            // CouponFrag gets the order.
            orderDelivery.setAmount(orderDelivery.getAmount().replaceAll("[^\\d.]", ""));
            bundle.putString(Utils.FUEL_OPTION, fuelTankCylinder);
            bundle.putString(Utils.DIVISON_ID, divisionId);
            // Gallons summed in initVariables, or the last coupon's matched gallons, are passed as
            // text.
            bundle.putString(Utils.ORDER_GALLONS, String.valueOf(gallons));
            Fragment fragment = new CouponFrag(orderDelivery);
            fragment.setArguments(bundle);
            Utils.navigateFrag(getActivity(), fragment);
        }
    }

    /**
     * Works out the amount for the card screen from the displayed total minus the card fee.
     * Example: displayed $1030.00, formattedTotalCost 1000.00 and a 3 percent fee give 1030.00 −
     * 30.00 = 1000.0.
     */
    private void creditCardPayment() {
        Bundle bundle = new Bundle();
        String balacneDue;
        if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("$")) {
            balacneDue = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().replace("$", "");
        } else {
            balacneDue = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim();
        }
        // A gal. or ltr. suffix is dropped, and commas below, so the text parses as a number.
        if (balacneDue.contains("gal.")) {
            if (balacneDue.contains("gal.")) {
                balacneDue = balacneDue.replace("gal.", "");
            }
        } else if (balacneDue.contains("ltr.")) {
            if (balacneDue.contains("ltr.")) {
                balacneDue = balacneDue.replace("ltr.", "");
            }
        }
        // The fee is recomputed from formattedTotalCost, the total before the fee, so subtracting
        // it returns that figure.
        float creditCardFees = getCreditCardFee(Utils.getValidText(formattedTotalCost) ? Float.parseFloat(formattedTotalCost) : 0.0f);
        float finalTotalAmount = Float.parseFloat(balacneDue.replace(",", "")) - creditCardFees;
        // Fuel Assistance orders send only the uncovered remainder.
        if (orderDelivery.getPaymentType().contains("Fuel Assistance")) {
            bundle.putString("amount", Utils.convert2DecimalPlace(remainingBalance));
        } else {
            bundle.putString("amount", String.valueOf(finalTotalAmount));
        }
        bundle.putString("activity", "preview");
        bundle.putBoolean(Utils.IS_CREDIT_DRAWER, false);
        // The message screen comes first only when show_credit_card_payment_msg is true and the
        // message is set and not the text null; every other case goes straight to
        // MakePaymentFragment.
        if (showPaymentMsg != null && !showPaymentMsg.equalsIgnoreCase("null") && !TextUtils.isEmpty(showPaymentMsg)
                && (showPaymentMsg.equalsIgnoreCase("true"))) {
            if (paymentMsg != null && !paymentMsg.equalsIgnoreCase("null") && !TextUtils.isEmpty(paymentMsg)) {
                Fragment fragment = new CreditCardPaymentMessageFrag(orderDelivery);
                fragment.setArguments(bundle);
                Utils.navigateFrag(getActivity(), fragment);
            } else {
                Fragment fragment = new MakePaymentFragment(orderDelivery);
                fragment.setArguments(bundle);
                Utils.navigateFrag(getActivity(), fragment);
            }
        } else {
            Fragment fragment = new MakePaymentFragment(orderDelivery);
            fragment.setArguments(bundle);
            Utils.navigateFrag(getActivity(), fragment);
        }
    }

    /**
     * Returns true, meaning the after-hours fee applies, unless getBusinessHourFee finds the
     * current time inside today's hours or business-hours delivery was chosen. With no
     * business_hours object it returns true.
     */
    private boolean checkBusinessHours() {
        boolean isRegular = true;
        if (zonePrice != null && zonePrice.optJSONObject("business_hours") != null && zonePrice.optJSONObject("business_hours").length() > 0) {
            JSONObject jsonObject = zonePrice.optJSONObject("business_hours");
            Date time = new Date(), currenttime = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            // Formats now as weekday, date and time, then splits on commas into the weekday name,
            // the date and the time, the last two with a leading space.
            SimpleDateFormat format = new SimpleDateFormat("EEEE, MM-dd-yyyy, HH:mm aa");
            String formatted = format.format(Calendar.getInstance().getTime());
            String[] formattedDateNTime = formatted.split(",");
            try {
                currenttime = sdf.parse(formattedDateNTime[1]);
                if (orderDelivery != null && Utils.getValidText(orderDelivery.getDeliveryDay())) {
                    time = sdf.parse(orderDelivery.getDeliveryDay());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // With no delivery day, or a delivery day equal to today, today's hours are checked; a
            // different delivery day checks them only when business-hours delivery was chosen.
            if (orderDelivery.getDeliveryDay() == null) {
                isRegular = getBusinessHourFee(jsonObject, formattedDateNTime, isRegular);
            }
            if (orderDelivery.getDeliveryDay() != null && currenttime.equals(time)) {
                isRegular = getBusinessHourFee(jsonObject, formattedDateNTime, isRegular);
            } else {
                if (isDuringBusinessHours) {
                    isRegular = getBusinessHourFee(jsonObject, formattedDateNTime, isRegular);
                }
            }
        }
        return isRegular;
    }

    /**
     * Reads as many keys from the given iterator as the object has and returns true when a key
     * containing the lowercase weekday and closed holds the text true. Example: Monday matches a
     * key such as monday_closed set to true.
     */
    private boolean checkDayOffOn(JSONObject jsonObject, String day, Iterator<String> keys) {
        boolean isDayOffOn = false;
        try {
            for (int i = 0; i < jsonObject.length(); i++) {
                String key = keys.next();
                if (key.contains(day.toLowerCase()) && key.contains("closed")) {
                    if (jsonObject.getString(key).equalsIgnoreCase("true")) {
                        isDayOffOn = true;
                        return isDayOffOn;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isDayOffOn;
    }

    /**
     * Once CALL_PHONE is granted, callCompany is called with an empty string.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_CALL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.callCompany(getActivity(), "");
            }
        }
    }

    /**
     * Asks for confirmation, then submits with the given link, which is null for non-card orders.
     * setFARemainingData can set the payment status for Fuel Assistance, so whichever of it and
     * setPaymentStatus runs last decides the status sent.
     */
    private void showAlertDialog(Uri uri) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(R.string.proceed_order);
        alertDialog.setPositiveButton(getString(R.string.btn_yes), (dialogInterface, i) -> {
            // When checkCurrentDayOnOff and checkBusinessHours are both true, the order is
            // submitted only if the business_hours text has a message; otherwise yes does nothing
            // more.
            if (checkCurrentDayOnOff()) {
                if (!checkBusinessHours()) {
                    orderDelivery.setPaymentStatus("Pending");
                    setFARemainingData();
                    submitOrder(uri);
                } else {
                    if (zonePrice != null && zonePrice.optJSONObject("business_hours") != null && zonePrice.optJSONObject("business_hours").toString().contains("message")) {
                        setFARemainingData();
                        orderDelivery.setPaymentStatus("Pending");
                        submitOrder(uri);
                    }
                }
            } else {
                orderDelivery.setPaymentStatus("Pending");
                setFARemainingData();
                submitOrder(uri);
            }
        }).setNegativeButton(getString(R.string.btn_no), (dialogInterface, i) -> dialogInterface.dismiss());
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.show();
    }

    /**
     * Fills every section of the invoice from orderDelivery and computes the totals. It rebuilds
     * its dynamic rows each time, so it can run after every tax or coupon reply, and ends by
     * storing the final total, amount and card fee on the order.
     */
    private void setDataOnUi() {
        Log.i("nor====>", orderDelivery.getUserName());
        previewOrderPaymentInvoiceBinding.tvFullName.setText(orderDelivery.getUserName());
        previewOrderPaymentInvoiceBinding.tvEmailAddress.setText(orderDelivery.getUserEmail());
        String unFormatPhone = orderDelivery.getPhone();
        Customer customer = new CustomerDao(getActivity()).getCustomer();
        // Organization customers also see the company name row.
        if (customer != null && customer.getUserType().equalsIgnoreCase("Organization")) {
            previewOrderPaymentInvoiceBinding.llCompanyName.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.companyName.setText(orderDelivery.getUserCompanyName());
        }
        String formatPhone = unFormatPhone;
        // A dash-free number longer than six characters is split 3-3-rest, so 5551234567 becomes
        // 555-123-4567; shorter or already dashed numbers stay as they are.
        if (!orderDelivery.getPhone().contains("-") && orderDelivery.getPhone().length() > 6) {
            formatPhone = orderDelivery.getPhone().substring(0, 3) + "-" + orderDelivery.getPhone().substring(3, 6) + "-" + orderDelivery.getPhone().substring(6, orderDelivery.getPhone().length());
        }
        previewOrderPaymentInvoiceBinding.tvPhone.setText(formatPhone);
        previewOrderPaymentInvoiceBinding.tvDeliveryDay.setText(orderDelivery.getDeliveryDay());
        previewOrderPaymentInvoiceBinding.tvPipeInfo.setText(orderDelivery.getTankPipeInfo());
        // N/A shows the no-answer string; the matching build fills its own field and other builds
        // the other-location field.
        if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
            previewOrderPaymentInvoiceBinding.tvFillLocation.setText(orderDelivery.getTankFillLocation().equalsIgnoreCase("N/A") ? getString(R.string.no_ans) : orderDelivery.getTankFillLocation());
        } else {
            previewOrderPaymentInvoiceBinding.tvOtherFillLocation.setText(orderDelivery.getTankFillLocation().equalsIgnoreCase("N/A") ? getString(R.string.no_ans) : orderDelivery.getTankFillLocation());
        }
        previewOrderPaymentInvoiceBinding.tvTankType.setText(orderDelivery.getTankType());
        // The special-discount row needs a customer discount that is not empty or 0.0 and a
        // non-cylinder order; with the Fuel Assistance setting true it also needs a Fuel
        // Assistance payment.
        if (customer != null && !TextUtils.isEmpty(customer.getDiscount()) && !customer.getDiscount().equalsIgnoreCase("0.0")) {
            if (!orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") && !orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder")) {
                if (Utils.getValidText(applyDiscountForFuelAssistance)
                        && applyDiscountForFuelAssistance.equalsIgnoreCase("true")){
                    if (orderDelivery!=null&& orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")) {
                        previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.VISIBLE);
                        discountPerGallons = Float.parseFloat(customer.getDiscount());
                    }else {
                        previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.GONE);
                    }
                }else {
                    previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.VISIBLE);
                    discountPerGallons = Float.parseFloat(customer.getDiscount());
                }
            } else {
                previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.GONE);
            }
        } else {
            previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.GONE);
        }
        previewOrderPaymentInvoiceBinding.tvNotes.setText(orderDelivery.getOrderNote());
        previewOrderPaymentInvoiceBinding.tvSideRoad.setText(orderDelivery.getSideNote());
        // Each optional location note row is shown only when its preference is true and hidden
        // otherwise.
        crossRoad = sPrefs.getString("cross_road", "");
        sideRoad = sPrefs.getString("side_road", "");
        colorStructure = sPrefs.getString("color_structure", "");
        fillLocationRoad = sPrefs.getString("fill_location_road", "");
        otherTankLocation = sPrefs.getString("tank_location_enabled", "");

        if (Utils.getValidText(orderDelivery.getInsideOutsideLocation())) {
            previewOrderPaymentInvoiceBinding.llSelectTankLocation.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvSelectFillLocation.setText(orderDelivery.getInsideOutsideLocation().equalsIgnoreCase("N/A") ? getString(R.string.no_ans) : orderDelivery.getInsideOutsideLocation());
        } else
            previewOrderPaymentInvoiceBinding.llSelectTankLocation.setVisibility(View.GONE);

        if (crossRoad.equalsIgnoreCase("true")) {
            previewOrderPaymentInvoiceBinding.llNearest.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvNearestRoad.setText(orderDelivery.getCrossNote());

        } else
            previewOrderPaymentInvoiceBinding.llNearest.setVisibility(View.GONE);
        if (sideRoad.equalsIgnoreCase("true")) {
            previewOrderPaymentInvoiceBinding.llSideRoad.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvSideRoad.setText(orderDelivery.getSideNote());
        } else
            previewOrderPaymentInvoiceBinding.llSideRoad.setVisibility(View.GONE);
        if (colorStructure.equalsIgnoreCase("true")) {
            previewOrderPaymentInvoiceBinding.llColorType.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvColorNotes.setText(orderDelivery.getColorNote());
        } else
            previewOrderPaymentInvoiceBinding.llColorType.setVisibility(View.GONE);
        if (fillLocationRoad.equalsIgnoreCase("true")) {
            previewOrderPaymentInvoiceBinding.llFillingLoc.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvFillLocationNotes.setText(orderDelivery.getFillLocationNote());
        } else
            previewOrderPaymentInvoiceBinding.llFillingLoc.setVisibility(View.GONE);
        // Tank location changes the row only when its preference is true, then shows it only for a
        // non-empty fill location.
        if (otherTankLocation.equalsIgnoreCase("true")) {
            if (orderDelivery.getTankFillLocation() != null && !orderDelivery.getTankFillLocation().isEmpty()) {
                previewOrderPaymentInvoiceBinding.llOtherLocation.setVisibility(View.VISIBLE);
                previewOrderPaymentInvoiceBinding.tvOtherFillLocation.setText(orderDelivery.getTankFillLocation());
            } else {
                previewOrderPaymentInvoiceBinding.llOtherLocation.setVisibility(View.GONE);
            }
        }

        Log.e("Address", "address===="+orderDelivery.getBillingStreetAddress());
        // The billing line is written when any billing part is non-empty, joining all four with
        // commas.
        if (!orderDelivery.getBillingStreetAddress().equalsIgnoreCase("") ||
                !orderDelivery.getBillingCity().equalsIgnoreCase("")||
                !orderDelivery.getBillingState().equalsIgnoreCase("") ||
                !orderDelivery.getBillingZip().equalsIgnoreCase("")){
            previewOrderPaymentInvoiceBinding.tvStreetAddressBilling.setText(orderDelivery.getBillingStreetAddress()+", "+orderDelivery.getBillingCity()+", "+orderDelivery.getBillingState()+", "+orderDelivery.getBillingZip());
        }

        // Each non-null address overwrites the text, so the last one is shown.
        for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
            Address address = orderDelivery.getAddressArrayList().get(i);
            if (address != null) {
                previewOrderPaymentInvoiceBinding.tvPreviewAddress.setText(Utils.getAddress(address, getContext()));
            }
        }
        previewOrderPaymentInvoiceBinding.tvAccountNumber.setText(customer != null ? customer.getAccountNumber() : "");
        previewOrderPaymentInvoiceBinding.tvPaymentType.setText(orderDelivery.getPaymentType());
        // In liters mode a Check payment is shown with the cheque string.
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            if (orderDelivery.getPaymentType().equalsIgnoreCase("Check")) {
                previewOrderPaymentInvoiceBinding.tvPaymentType.setText(R.string.payment_type_cheque);
            } else
                previewOrderPaymentInvoiceBinding.tvPaymentType.setText(orderDelivery.getPaymentType());
        } else previewOrderPaymentInvoiceBinding.tvPaymentType.setText(orderDelivery.getPaymentType());

        if (orderDelivery.getDeliveryDay() != null && !TextUtils.isEmpty(orderDelivery.getDeliveryDay())) {
            previewOrderPaymentInvoiceBinding.llDeliveryDay.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.tvDeliveryDay1.setText(orderDelivery.getDeliveryDay());
        } else
            previewOrderPaymentInvoiceBinding.tvDeliveryDay1.setText(orderDelivery.getDeliveryDay());
        if (!TextUtils.isEmpty(orderDelivery.getDeliveryDateLabel()) && orderDelivery.getDeliveryDateLabel() != null) {
            previewOrderPaymentInvoiceBinding.tvDeliveryDateLabel.setText(orderDelivery.getDeliveryDateLabel());
        }
        // Button text follows the same rules onClick uses: Submit in estimate mode, Submit order
        // for non-card or card-after-delivery, Pay for paying by card now.
        if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
            previewOrderPaymentInvoiceBinding.btnPay.setText(getResources().getString(R.string.btn_submit));
        } else if (!orderDelivery.getPaymentType().contains("Credit Card")) {
            previewOrderPaymentInvoiceBinding.btnPay.setText(getResources().getString(R.string.submit_order));
        } else if (!afterDelivery.equalsIgnoreCase("after_delivery")) {
            previewOrderPaymentInvoiceBinding.btnPay.setText(getResources().getString(R.string.pay));
        } else {
            previewOrderPaymentInvoiceBinding.btnPay.setText(getResources().getString(R.string.submit_order));
        }


        // Old address rows are removed first, so getChildAt(i) below finds the row just added for
        // address i.
        if (previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildCount() > 0) {
            previewOrderPaymentInvoiceBinding.llFuelFromAddress.removeAllViews();
        }
        // Merges addresses that share an id first, so each id gets one row.
        setAddressUniqueList();
        ArrayList<String> addressAllFuelList = new ArrayList<>();
        // Accumulated across all addresses: delivery fees for cylinder orders, totalCosts for
        // product cost or quantity, specialDiscounts from quantity times the per-unit discount.
        float deliveryFees = 0.0f, totalCosts = 0.00f, specialDiscounts = 0.0f;
        for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
            ArrayList<String> getFuelData = new ArrayList<>();
            Address address = orderDelivery.getAddressArrayList().get(i);
            Object dynamicViews = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutInflater inflater = (LayoutInflater) dynamicViews;
            View view = inflater.inflate(R.layout.preview_fuel_tank_from_address, null, false);
            previewOrderPaymentInvoiceBinding.llFuelFromAddress.addView(view);
            final TextView tvCostGauge = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_cost_gauge);
            final LinearLayout llPreviewTankFuel = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_preview_tank_fuel);
            final TextView tvGal = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_gal);
            final TextView tvPpg = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_ppg);
            final LinearLayout llFuelPreview = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_fuel_preview);
            final LinearLayout llCylinderPreview = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_cylinder_preview);
            TextView tvEstimateCost = previewOrderPaymentInvoiceBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_header_price);

            if (address != null) {
                if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
                    tvGal.setText(getString(R.string.gal));
                } else {
                    if (gallonLiter.equalsIgnoreCase("Liters")) {
                        tvGal.setText(getString(R.string.liters));
                    } else tvGal.setText(getString(R.string.gallons));
                }

            }
            String deliveryData = String.format(getResources().getString(R.string.delivery_address1), getAddressType());
            previewOrderPaymentInvoiceBinding.tvDeliveryAddress.setText(deliveryData);

            if (address != null) {
                // Cylinder orders list cylinders that have a size and a positive quantity, sorted
                // by size, and add one delivery fee per address.
                if (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder")) {
                    llCylinderPreview.setVisibility(View.VISIBLE);
                    llFuelPreview.setVisibility(View.GONE);
                    if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                        tvEstimateCost.setVisibility(View.GONE);
                    } else {
                        tvEstimateCost.setVisibility(View.VISIBLE);
                    }
                    ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
                    if (llPreviewTankFuel.getChildCount() > 0) {
                        llPreviewTankFuel.removeAllViews();
                    }
                    if (address.getTankCylinderArrayList() != null) {
                        for (int j = 0; j < address.getTankCylinderArrayList().size(); j++) {
                            Log.e("checking", " and size is : " + address.getTankCylinderArrayList().size());
                            if (!TextUtils.isEmpty(address.getTankCylinderArrayList().get(j).getTankSize()) &&
                                    Float.parseFloat(!TextUtils.isEmpty(address.getTankCylinderArrayList().get(j).getQuantity()) ? address.getTankCylinderArrayList().get(j).getQuantity() : "0") > 0) {
                                tankCylinderArrayList.add(address.getTankCylinderArrayList().get(j));
                            }

                        }
                        // Sorts by the digits and dots of the size read as an integer, so 100
                        // follows 20. Rows are added in this order, which lets index j find row j.
                        Collections.sort(tankCylinderArrayList, Comparator.comparing(obj -> Integer.valueOf(obj.getTankSize().replaceAll("[^\\d.]", ""))));
                        float maxTank = 0;

                        for (int j = 0; j < tankCylinderArrayList.size(); j++) {
                            Log.e("checking", " and size is : " + tankCylinderArrayList.size());
                            if (!TextUtils.isEmpty(tankCylinderArrayList.get(j).getTankSize())) {
                                View view1 = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cylinder_value_preview_address, null, false);
                                llPreviewTankFuel.addView(view1);
                                TextView tvTankSize = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_size);
                                TextView tvTankPrice = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_price);
                                TextView tvTankCost = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_cost);
                                TextView tvTotal = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_cost_total);
                                if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                    tvTankPrice.setVisibility(View.GONE);
                                } else {
                                    tvTankPrice.setVisibility(View.VISIBLE);
                                }
                                String tankSize = "";
                                TankCylinder tankCylinder = tankCylinderArrayList.get(j);

                                if (!TextUtils.isEmpty(tankCylinder.getName()) && (!tankCylinder.getName().equalsIgnoreCase("null")) && tankCylinder.getName() != null) {
                                    tankSize = tankCylinder.getName() + "(" + tankCylinder.getTankSize() + ")";
                                }
                                tvTankSize.setText(tankSize);
                                tvTankPrice.setText(Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ?
                                        tankCylinder.getFuelTypePrice() : "0")));
                                // A quantity with a decimal point goes through
                                // convert2DecimalPlace; a whole number is shown as typed.
                                tvTankCost.setText(tankCylinder.getQuantity().contains(".") ? Utils.convert2DecimalPlace(Float.parseFloat(tankCylinder.getQuantity())) : tankCylinder.getQuantity());
                                maxTank = Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0") > maxTank ? Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0") : maxTank;
                                // Row total is price times quantity: 3 at 20.00 gives 60.00, added
                                // to totalCosts.
                                float totals = Float.parseFloat(!TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0") * Float.parseFloat(tankCylinder.getQuantity());
                                tvTotal.setText(Utils.convert2DecimalPlace(totals));
                                totalCosts += totals;
                            }

                        }
                        // totalCosts runs across addresses, so the value stored here is the sum up
                        // to and including this address.
                        address.setTotal(totalCosts);
                        float smallDeliveryFeeAmount = Float.parseFloat(!TextUtils.isEmpty(smallDeliveryFee) ? smallDeliveryFee : "0"), largeDeliveryFeeAmount = Float.parseFloat(!TextUtils.isEmpty(largeDeliveryFee) ? largeDeliveryFee : "0");
                        // Per address, a largest size of 20 or less adds the small fee, otherwise
                        // the large one.
                        deliveryFees += (maxTank <= 20 ? smallDeliveryFeeAmount : largeDeliveryFeeAmount);

                        Log.e("value", "=deliveryFees=>" + deliveryFees);
                    }

                } else {

                    // Fuel orders list one row per item, with the price-per-unit column shown only
                    // in the matching build.
                    llCylinderPreview.setVisibility(View.GONE);
                    llFuelPreview.setVisibility(View.VISIBLE);
                    if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
                        tvPpg.setVisibility(View.VISIBLE);
                    } else {
                        tvPpg.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(invoice_title) && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                        tvCostGauge.setText(getContext().getResources().getString(R.string.Estimate_gallon));
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvCostGauge.setText(getContext().getResources().getString(R.string.Estimate_liter));
                        }
                        tvGal.setVisibility(View.GONE);
                    } else {
                        if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
                            tvCostGauge.setText(getContext().getResources().getString(R.string.sub_total));
                        } else {
                            tvCostGauge.setText(getContext().getResources().getString(R.string.cost));
                        }
                        tvGal.setVisibility(View.VISIBLE);
                    }
                    if (llPreviewTankFuel.getChildCount() > 0) {
                        llPreviewTankFuel.removeAllViews();
                    }

                    if (address.getFuelTypesArrayList() != null) {
                        for (int j = 0; j < address.getFuelTypesArrayList().size(); j++) {
                            FuelTank fuelTank = (FuelTank) address.getFuelTypesArrayList().get(j);
                            Log.e("checking", " size is " + address.getFuelTypesArrayList().size());
                            String s1, s3;
                            View view1 = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.preview_tank_fuel_gauge, null, false);
                            llPreviewTankFuel.addView(view1);
                            TextView tvFuelName = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_fuelName);
                            TextView tvGauge = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_gauage);
                            TextView tvdelivered = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_gallon_delivered);
                            final TextView tvValuePpg = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_value_ppg);
                            final TextView tvTank_Size = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_size);
                            TextView tvCost = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_cost);
                            TextView tvTankOwnerBy = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_owned);

                            // Owner text containing Customer shows Yes and Company shows No;
                            // anything else, or null, shows Unknown.
                            if (address.getFuelTypesArrayList().get(j).getTankOwnedBy() != null) {
                                if (address.getFuelTypesArrayList().get(j).getTankOwnedBy().contains("Customer")) {
                                    tvTankOwnerBy.setText("Yes");
                                } else if (address.getFuelTypesArrayList().get(j).getTankOwnedBy().contains("Company")) {
                                    tvTankOwnerBy.setText("No");
                                } else {
                                    tvTankOwnerBy.setText("Unknown");
                                }


                            } else {
                                tvTankOwnerBy.setText("Unknown");
                            }

                            if (invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                tvCost.setVisibility(View.GONE);
                            } else {
                                tvCost.setVisibility(View.VISIBLE);
                            }

                            FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(fuelTank.getFuelTypeId());
                            tvFuelName.setText(fuelTypes != null ? fuelTypes.getName() : "");

                            // A missing cost or quantity counts as 0.0, and a dollar sign is
                            // removed before parsing.
                            if (!TextUtils.isEmpty(fuelTank.getEstimateCost())) {
                                s1 = fuelTank.getEstimateCost();
                            } else {
                                s1 = "0.0";
                            }
                            if (s1.contains("$")) {
                                s1 = s1.replace("$", "");
                            }
                            if (!TextUtils.isEmpty(fuelTank.getQuantity())) {
                                s3 = fuelTank.getQuantity();
                            } else {
                                s3 = "0.0";
                            }

                            // In estimate mode totalCosts adds quantities, so the total row shows
                            // gallons or liters; otherwise it adds item costs.
                            if (!TextUtils.isEmpty(invoice_title) && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                tvCost.setText(Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0")) + " gal.");
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    tvCost.setText(Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0")) + " ltr.");
                                }
                                totalCosts = totalCosts + Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0");

                                tvCost.setVisibility(View.GONE);
                            } else {
                                tvCost.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(s1)));
                                totalCosts = totalCosts + Float.parseFloat(s1);

                                tvCost.setVisibility(View.VISIBLE);
                            }
                            tvGauge.setText(!TextUtils.isEmpty(fuelTank.getQuantity()) ? Utils.convertTenthDecimalPlace(Float.parseFloat(fuelTank.getQuantity())) : "0");
                            tvTank_Size.setText(fuelTank.getTankSize());
                            // Per-unit discount: 150 gallons at 0.10 adds 15.0 to
                            // specialDiscounts.
                            specialDiscounts = specialDiscounts + Float.parseFloat(s3) * discountPerGallons;
                            // The running totalCosts is also stored on the address.
                            orderDelivery.getAddressArrayList().get(i).setTotal(totalCosts);
                            getFuelData.add(fuelTypes != null ? fuelTypes.getName() : "");
                            if ("com.example.partnerapp".equalsIgnoreCase(getString(R.string.compass_package))) {
                                tvValuePpg.setVisibility(View.VISIBLE);
                                String estimateCost1;
                                if (!TextUtils.isEmpty(fuelTank.getEstimateCost())) {
                                    estimateCost1 = fuelTank.getEstimateCost();
                                } else {
                                    estimateCost1 = "0";
                                }
                                if (estimateCost1.contains("$")) {
                                    estimateCost1 = estimateCost1.replace("$", "");
                                }

                                // Price per unit is cost divided by quantity with commas removed,
                                // then rounded by roundOffThreeDecimalPlaces: 450.00 over 150
                                // gives 3.0 before rounding.
                                tvValuePpg.setText("" + Utils.roundOffThreeDecimalPlaces(Float.parseFloat(estimateCost1)
                                        / Float.parseFloat(replaceComma(s3))));
                            }
                            if (isGallonFee.equalsIgnoreCase("false")) {
                                float gallonFee = Float.parseFloat(gallonFeeAmount);
                                float  gallons = Float.parseFloat(tvGauge.getText().toString());

                            }
                        }
                    }
                    // Fuel names are deduplicated per address before being collected.
                    HashSet<String> hashSetObj = new HashSet<>(getFuelData);
                    addressAllFuelList.addAll(new ArrayList<>(hashSetObj));

                }
            }
        }

        // The delivery-fee row shows only for non-fuel-tank orders with a non-zero fee.
        if (deliveryFees != 0 && !orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
            previewOrderPaymentInvoiceBinding.viewDeliveryFee.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.llDeliveryFee.setVisibility(View.VISIBLE);
        } else {
            previewOrderPaymentInvoiceBinding.llDeliveryFee.setVisibility(View.GONE);
            previewOrderPaymentInvoiceBinding.viewDeliveryFee.setVisibility(View.GONE);
        }
        previewOrderPaymentInvoiceBinding.tvDeliveryFee.setText("$" + Utils.convert2DecimalPlace(deliveryFees));
        previewOrderPaymentInvoiceBinding.llSales.setVisibility(View.GONE);
        previewOrderPaymentInvoiceBinding.llCounty.setVisibility(View.GONE);
        previewOrderPaymentInvoiceBinding.llState.setVisibility(View.GONE);
        previewOrderPaymentInvoiceBinding.llCity.setVisibility(View.GONE);
        previewOrderPaymentInvoiceBinding.llEzlink.setVisibility(View.GONE);
        // Per-address tax rows show a tax only when it parses above 0. Each value is assigned, not
        // added, so with several addresses the last positive one counts.
        float cityTaxValue = 0, stateTaxValue = 0, countyTaxValue = 0, salesTaxValue = 0, ezLinkTaxValue = 0;
        for (int k = 0; k < orderDelivery.getAddressArrayList().size(); k++) {
            Address address = orderDelivery.getAddressArrayList().get(k);
            if (!TextUtils.isEmpty(address.getSalesTax()) && Double.parseDouble(address.getSalesTax()) > 0) {
                previewOrderPaymentInvoiceBinding.tvSalesTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getSalesTax())));
                previewOrderPaymentInvoiceBinding.llSales.setVisibility(View.VISIBLE);
                salesTaxValue = Float.parseFloat(address.getSalesTax());
            }
            if (!TextUtils.isEmpty(address.getCountyTax()) && Double.parseDouble(address.getCountyTax()) > 0) {
                previewOrderPaymentInvoiceBinding.tvCountyTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getCountyTax())));
                previewOrderPaymentInvoiceBinding.llCounty.setVisibility(View.VISIBLE);
                countyTaxValue = Float.parseFloat(address.getCountyTax());
            }
            if (!TextUtils.isEmpty(address.getStateTax()) && Double.parseDouble(address.getStateTax()) > 0) {
                previewOrderPaymentInvoiceBinding.tvStateTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getStateTax())));
                previewOrderPaymentInvoiceBinding.llState.setVisibility(View.VISIBLE);
                stateTaxValue = Float.parseFloat(address.getStateTax());
            }
            if (!TextUtils.isEmpty(address.getCityTax()) && Double.parseDouble(address.getCityTax()) > 0) {
                previewOrderPaymentInvoiceBinding.tvCityTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getCityTax())));
                previewOrderPaymentInvoiceBinding.llCity.setVisibility(View.VISIBLE);
                cityTaxValue = Float.parseFloat(address.getCityTax());
            }
            if (!TextUtils.isEmpty(address.getEzLinkTax()) && Double.parseDouble(address.getEzLinkTax()) > 0) {
                previewOrderPaymentInvoiceBinding.tvEzlinkTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getEzLinkTax())));
                previewOrderPaymentInvoiceBinding.llEzlink.setVisibility(View.VISIBLE);
                ezLinkTaxValue = Float.parseFloat(address.getEzLinkTax());
            }

        }
        // Each positive entry of allTaxes gets a row labelled with the part of its key before _#,
        // or blank. The amount key is dropped from rows and sum, and tax_rate is dropped from rows
        // and subtracted back out. Example: a labelled tax of 4.50, amount 200 and tax_rate 0.07
        // give taxValues 4.50.
        float taxValues = 0.00f;
        if (orderDelivery.getAllTaxes() != null) {
            Iterator<String> iterator = orderDelivery.getAllTaxes().keys();
            if (previewOrderPaymentInvoiceBinding.llTaxes.getChildCount() > 0) {
                previewOrderPaymentInvoiceBinding.llTaxes.removeAllViews();
            }
            for (int i = 0; i < orderDelivery.getAllTaxes().length(); i++) {
                // A key whose value fails to parse is logged and skipped; the loop goes on with
                // the next key.
                try {
                    String key = iterator.next();
                    String value = orderDelivery.getAllTaxes().getString(key);
                    if (Double.parseDouble(value) > 0) {
                        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_tax_view, null, false);
                        previewOrderPaymentInvoiceBinding.llTaxes.addView(view);
                        TextView tvTax = view.findViewById(R.id.tv_tax);
                        TextView tvTaxValue = view.findViewById(R.id.tv_tax_value);
                        if (Double.parseDouble(value) > 0) {
                            tvTax.setText(key.contains("_#") ? key.split("_#")[0] : "");
                            tvTaxValue.setText("$" + String.format("%.2f", Double.parseDouble(value)));
                        } else {
                            previewOrderPaymentInvoiceBinding.llTaxes.removeView(view);
                        }
                        if (key.equalsIgnoreCase("amount")) {
                            previewOrderPaymentInvoiceBinding.llTaxes.removeView(view);
                        }
                        if (!key.equalsIgnoreCase("amount")) {
                            taxValues = taxValues + Float.parseFloat(value);
                        }
                        if (key.equalsIgnoreCase("tax_rate")) {
                            previewOrderPaymentInvoiceBinding.llTaxes.removeView(view);
                            taxValues = taxValues - Float.parseFloat(value);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Each fee key gets a row; rows with zero or negative values are removed, but every parsed
        // value is still added to otherFees.
        float otherFees = 0.0f;
        if (orderDelivery.getOtherFee() != null) {
            Iterator<String> keys = orderDelivery.getOtherFee().keys();
            if (previewOrderPaymentInvoiceBinding.llOtherFee.getChildCount() > 0) {
                previewOrderPaymentInvoiceBinding.llOtherFee.removeAllViews();
            }
            for (int i = 0; i < orderDelivery.getOtherFee().length(); i++) {
                try {
                    View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_fee_view, null, false);
                    previewOrderPaymentInvoiceBinding.llOtherFee.addView(view);
                    // Fields are looked up on the inflated row itself, because removeView on a
                    // zero fee shifts the child indexes.
                    TextView tvOtherFee = view.findViewById(R.id.tv_other_fee);
                    TextView tvOtherFeeValue = view.findViewById(R.id.tv_other_fee_value);
                    String key = keys.next();
                    String value = orderDelivery.getOtherFee().getString(key);
                    if (Double.parseDouble(value) > 0) {
                        tvOtherFee.setText(key);
                        tvOtherFeeValue.setText("$" + String.format("%.2f", Double.parseDouble(value)));
                    } else {
                        previewOrderPaymentInvoiceBinding.llOtherFee.removeView(view);
                    }

                    otherFees = otherFees + Float.parseFloat(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A zonePrice lacking business_hours skips the business-hours fee row.
        if (zonePrice != null && zonePrice.optJSONObject("business_hours") != null && (zonePrice.optJSONObject("business_hours").has("fuel_delivery_fee")
                || zonePrice.optJSONObject("business_hours").has("cylinder_delivery_fee"))) {
            // The business-hours fee row is added last and filled by calculateFuelCylinderFee,
            // which hides it for an empty or 0 fee; its amount joins otherFees.
            if (checkCurrentDayOnOff()) {
                View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.add_fee_view, null, false);
                previewOrderPaymentInvoiceBinding.llOtherFee.addView(view);
                int length = previewOrderPaymentInvoiceBinding.llOtherFee.getChildCount();
                TextView tvOtherFee = previewOrderPaymentInvoiceBinding.llOtherFee.getChildAt(length - 1).findViewById(R.id.tv_other_fee);
                TextView tvOtherFeeValue = previewOrderPaymentInvoiceBinding.llOtherFee.getChildAt(length - 1).findViewById(R.id.tv_other_fee_value);
                LinearLayout llFee = previewOrderPaymentInvoiceBinding.llOtherFee.getChildAt(length - 1).findViewById(R.id.ll_other_fee_value);
                otherFees = otherFees + calculateFuelCylinderFee(tvOtherFee, tvOtherFeeValue, llFee);
            }
        }

        // The total-cost row shows gallons or liters in estimate mode and dollars otherwise.
        String tempFiledTotalCost = Utils.getPriceInfraction(Double.parseDouble(String.valueOf(totalCosts)));
        previewOrderPaymentInvoiceBinding.tvTotalCost.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? tempFiledTotalCost + " gal." : "$" + tempFiledTotalCost);
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            previewOrderPaymentInvoiceBinding.tvTotalCost.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? tempFiledTotalCost + " ltr." : "$" + tempFiledTotalCost);
        }
        // The label shows the per-unit rate, per gallon or per liter.
        previewOrderPaymentInvoiceBinding.tvSpecialDiscountType.setText("Discount/gal ($" + Utils.convert2DecimalPlace(discountPerGallons) + ")");
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            previewOrderPaymentInvoiceBinding.tvSpecialDiscountType.setText("Discount/Liter ($" + Utils.convert2DecimalPlace(discountPerGallons) + ")");
        }
        previewOrderPaymentInvoiceBinding.tvSpecialDiscount.setText("-$" + Utils.convert2DecimalPlace(specialDiscounts));
        // The row hides only when the sum is exactly zero.
        if (String.valueOf(specialDiscounts).equalsIgnoreCase("0.0")) {
            previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.GONE);
        } else
            previewOrderPaymentInvoiceBinding.llSpecialDiscount.setVisibility(View.VISIBLE);

        // Re-parsed from the same convert2DecimalPlace text that is displayed, so the subtraction
        // uses the figure shown.
        float specialDiscount = Float.parseFloat(Utils.convert2DecimalPlace(specialDiscounts));
        float discount = Utils.getValidText(tempFormattedDiscount) ? Float.parseFloat(tempFormattedDiscount) : 0.0f;
        // Grand total before any card fee. Example: 200.00 cost + 14.00 taxes + 5.00 fees − 15.00
        // special discount − 0 coupon = 204.00.
        float totalCost = deliveryFees + totalCosts + cityTaxValue + stateTaxValue + countyTaxValue + salesTaxValue + ezLinkTaxValue + taxValues + otherFees - specialDiscount - discount;

        formattedTotalCost = String.format("%.2f", totalCost);
        formattedTotalCost = formattedTotalCost.replace(",", "");
        // A 3 percent card fee on 204.00 is 6.12, so the total amount is 210.12; estimate mode
        // shows the figure without the fee.
        float cardFee = getCreditCardFee(Utils.getValidText(formattedTotalCost) ? Float.parseFloat(formattedTotalCost) : 0.0f);
        previewOrderPaymentInvoiceBinding.tvTotalAmount.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? Utils.getPriceInfraction(Double.valueOf(formattedTotalCost)) + " gal." : "$" + Utils.getPriceInfraction(Double.valueOf(formattedTotalCost) + cardFee));

        if (gallonLiter.equalsIgnoreCase("Liters")) {
            previewOrderPaymentInvoiceBinding.tvTotalAmount.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? Utils.getPriceInfraction(Double.valueOf(formattedTotalCost)) + " ltr." : "$" + Utils.getPriceInfraction(Double.valueOf(formattedTotalCost) + cardFee));
        }
        // Everything except product cost, card fee included; getDiscountedValueAfterChosen adds it
        // back to a coupon's eligible amount.
        totalFeeTaxValue = deliveryFees + cityTaxValue + ezLinkTaxValue + stateTaxValue + countyTaxValue + salesTaxValue + taxValues + otherFees + cardFee - specialDiscount - discount;
        // Final total, balance due and the order's amount all include the card fee.
        orderDelivery.setFinalOrderTotal(Utils.getPriceInfraction(Double.parseDouble(formattedTotalCost) + cardFee));
        previewOrderPaymentInvoiceBinding.tvBalanceDue.setText("$" + Utils.getPriceInfraction(Double.parseDouble(formattedTotalCost) + cardFee));
        orderDelivery.setAmount(Utils.getPriceInfraction(Double.parseDouble(formattedTotalCost) + cardFee));
        orderDelivery.setCreditCardFee(Utils.getPriceInfraction(Double.parseDouble(String.valueOf(cardFee))));
        // Must follow the tvTotalAmount update, because it reads that text.
        setFARemainingData();
        // Closes dialog if showing; pDialog is closed in onReceived.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * For Fuel Assistance orders, splits the displayed total between the assistance balance and a
     * remainder. Example: total 300, spend 250 and balance 400 leave 50 due, status Pending and
     * 150 left; spend 350 is capped to 300, leaving 0 due, status Successful and 100 left.
     */
    private void setFARemainingData() {
        if (orderDelivery != null && Utils.getValidText(orderDelivery.getPaymentType()) && orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")) {
            previewOrderPaymentInvoiceBinding.llFuelAssistance.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.llFuelAssistanceBalance.setVisibility(View.GONE);
            previewOrderPaymentInvoiceBinding.vFuelAssistance.setVisibility(View.VISIBLE);
            previewOrderPaymentInvoiceBinding.vFuelAssistanceBalance.setVisibility(View.VISIBLE);
            // Reads the total back from the TextView, so it must already hold the latest total.
            String totalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().replace(",", "").replace("$", "");
            try {
                float left = 0;
                if (Utils.getValidText(orderDelivery.getSpendAssistanceBalance())) {
                    // A spend above the total is capped to the total before the balance left is
                    // computed.
                    if (Utils.getValidText(orderDelivery.getSpendAssistanceBalance()) && Float.parseFloat(orderDelivery.getSpendAssistanceBalance()) > Float.parseFloat(totalAmount)) {
                        previewOrderPaymentInvoiceBinding.tvFuelAssistance.setText("-$" + Utils.formatWithCommasForDecimal(Float.parseFloat(totalAmount)));
                        orderDelivery.setSpendAssistanceBalance(totalAmount.replace(",", "").replace("-$", ""));
                    } else {
                        previewOrderPaymentInvoiceBinding.tvFuelAssistance.setText("-$" + Utils.formatWithCommasForDecimal(Float.parseFloat(Utils.checkEmptyValueForCalculation(orderDelivery.getSpendAssistanceBalance().replace(",", "").replace("-$", "")))));
                    }
                    left = currentAssistanceBalance - Float.parseFloat(Utils.checkEmptyValueForCalculation(orderDelivery.getSpendAssistanceBalance().replace(",", "")));
                    float remainingAssistanceBalances = Float.parseFloat(totalAmount) - Float.parseFloat(Utils.checkEmptyValueForCalculation(orderDelivery.getSpendAssistanceBalance().replace(",", "").replace("-$", "")));
                    if (remainingAssistanceBalances > 0) {
                        previewOrderPaymentInvoiceBinding.tvRemainingBalance.setVisibility(View.VISIBLE);
                        previewOrderPaymentInvoiceBinding.vRemainingBalance.setVisibility(View.VISIBLE);
                        remainingBalance = remainingAssistanceBalances;
                        orderDelivery.setPaymentStatus("Pending");
                        previewOrderPaymentInvoiceBinding.tvRemainingBalance.setText("Your Fuel Assistance balance isn't enough to cover " +
                                "the total cost of this order. Please pick a payment method on the next screen to " +
                                "settle the remaining $" + Utils.formatWithCommasForDecimal(remainingAssistanceBalances));
                    } else {
                        previewOrderPaymentInvoiceBinding.tvRemainingBalance.setVisibility(View.GONE);
                        previewOrderPaymentInvoiceBinding.vRemainingBalance.setVisibility(View.GONE);
                        orderDelivery.setRemainingAssistanceBalance("");
                        orderDelivery.setPaymentStatus("Successful");
                        remainingBalance = 0;
                    }
                } else {
                    // With no spend set, nothing is applied and the whole balance remains.
                    previewOrderPaymentInvoiceBinding.tvFuelAssistance.setText("-$" + Utils.formatWithCommasForDecimal(0));
                    left = currentAssistanceBalance;
                }
                previewOrderPaymentInvoiceBinding.tvFuelAssistanceBalance.setText("$" + Utils.formatWithCommasForDecimal(left));

            } catch (Exception e) {
                e.printStackTrace();
            }
            //set value in submit order data
            orderDelivery.setSpendAssistanceBalance(previewOrderPaymentInvoiceBinding.tvFuelAssistance.getText().toString().replace(",", "").replace("-$", ""));
            orderDelivery.setRemainingAssistanceBalance(String.valueOf(remainingBalance).replace(",", ""));
            orderDelivery.setLeftAssistanceBalance(previewOrderPaymentInvoiceBinding.tvFuelAssistanceBalance.getText().toString().replace(",", "").replace("$", ""));

        }
    }

    /**
     * Fills the fee row and returns its amount: the regular fee when checkBusinessHours is false,
     * the after-hours fee when true, each picked for fuel tanks or by largest cylinder size, and
     * records name and value on the order.
     */
    private float calculateFuelCylinderFee(TextView feeName, TextView feeValue, LinearLayout llFee) {
        float fee = 0.0f;
        if (!checkBusinessHours()) {
            String regularHourFee = "", regular20BelowHour = "", regulerHour20Greater = "";
            if (zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee") != null
                    && zonePrice.optJSONObject("business_hours").has("fuel_delivery_fee")
                    && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                regularHourFee = zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee").optString("regular_hour_fee");
            } else if (zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee") != null && zonePrice.optJSONObject("business_hours").has("cylinder_delivery_fee")
                    && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder"))) {
                regular20BelowHour = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_less_equal_20_fee");
                regulerHour20Greater = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_greater_20_fee");
                float maxTank = getMaxTankCylinder();
                regularHourFee = maxTank <= 20 ? regular20BelowHour : maxTank > 20 ? regulerHour20Greater : regularHourFee;

            }
            String text_name = zonePrice.optJSONObject("business_hours").optString("regular_hour_fee_name");
            // Only the exact text 0 hides the row; 0.00 still shows as $0.00.
            if (!TextUtils.isEmpty(regularHourFee) && !regularHourFee.equalsIgnoreCase("0")) {
                llFee.setVisibility(View.VISIBLE);
                feeName.setText(text_name);
                feeValue.setText("$" + String.format("%.2f", Double.parseDouble(regularHourFee)));
            } else {
                llFee.setVisibility(View.GONE);
            }
            fee = fee + Float.parseFloat(!TextUtils.isEmpty(regularHourFee) ? regularHourFee : "0");
            orderDelivery.setBusinessHoursFeeName(feeName.getText().toString());
            orderDelivery.setBusinessHoursFeeValue(String.format("%.2f", Double.parseDouble(!TextUtils.isEmpty(regularHourFee) ? regularHourFee : "0")));
        } else {
            // The after-hours name is set even when the row is hidden; an empty fee leaves the
            // order's stored value and the returned amount untouched.
            String afterHourFee = "", after20Below = "", after20Greater = "";
            if (zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee") != null && zonePrice.optJSONObject("business_hours").has("fuel_delivery_fee")
                    && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                afterHourFee = zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee").optString("after_hour_fee");
            } else if (zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee") != null && zonePrice.optJSONObject("business_hours").has("cylinder_delivery_fee")
                    && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder"))) {
                after20Below = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("after_hour_less_equal_20_fee");
                after20Greater = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("after_hour_greater_20_fee");
                float afterMaxTank = getMaxTankCylinder();
                afterHourFee = afterMaxTank <= 20 ? after20Below : afterMaxTank > 20 ? after20Greater : afterHourFee;

            }
            feeName.setText(zonePrice.optJSONObject("business_hours").optString("after_hour_fee_name"));
            if (!TextUtils.isEmpty(afterHourFee) && !afterHourFee.equalsIgnoreCase("0")) {
                llFee.setVisibility(View.VISIBLE);
                feeValue.setText("$" + String.format("%.2f", Double.parseDouble(afterHourFee)));
            } else {
                llFee.setVisibility(View.GONE);
            }
            orderDelivery.setBusinessHoursFeeName(feeName.getText().toString());
            if (!TextUtils.isEmpty(afterHourFee)) {
                orderDelivery.setBusinessHoursFeeValue(String.format("%.2f", Double.parseDouble(afterHourFee)));
                fee = fee + Float.parseFloat(afterHourFee);
            }
        }
        return fee;
    }

    /**
     * Largest size among cylinders with quantity > 0 at the first address. Like the loop in
     * initVariables, it uses the numeric part of each size.
     */
    public float getMaxTankCylinder() {
        float maxTank = 0;
        for (TankCylinder tankCylinder : orderDelivery.getAddressArrayList().get(0).getTankCylinderArrayList()) {
            // Quantities are parsed as whole numbers, so a quantity such as 1.5 throws
            // NumberFormatException here.
            if (tankCylinder != null && !TextUtils.isEmpty(tankCylinder.getQuantity()) && Integer.parseInt(tankCylinder.getQuantity()) > 0) {
                if (Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0") > maxTank) {
                    maxTank = Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0");
                }
            }
        }
        return maxTank;
    }

    /**
     * Returns true only when business_hours is non-empty and either the order has a delivery day
     * and checkDayOffOn finds today's weekday marked closed as true, or it has none and
     * business-hours delivery was chosen. Otherwise it returns false.
     */
    private boolean checkCurrentDayOnOff() {
        JSONObject jsonObject = zonePrice != null ? zonePrice.optJSONObject("business_hours") : null;
        boolean day = false;
        if (jsonObject != null && jsonObject.length() > 0) {
            Iterator<String> keys = jsonObject.keys();
            Date time = new Date(), currenttime = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            SimpleDateFormat format = new SimpleDateFormat("EEEE, MM-dd-yyyy, HH:mm aa");
            String formatted = format.format(Calendar.getInstance().getTime());
            // Index 0 is today's weekday name and index 1 today's date; checkDayOffOn tests
            // today's weekday, not the delivery day's.
            String[] formattedDateNTime = formatted.split(",");
            try {
                currenttime = sdf.parse(formattedDateNTime[1]);
                if (orderDelivery != null && Utils.getValidText(orderDelivery.getDeliveryDay()))
                    time = sdf.parse(orderDelivery.getDeliveryDay());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (currenttime != null) {
                if (orderDelivery != null && Utils.getValidText(orderDelivery.getDeliveryDay())) {
                    day = checkDayOffOn(jsonObject, formattedDateNTime[0], keys);
                    if (!day) return day;
                } else {
                    if (orderDelivery != null && Utils.getValidText(orderDelivery.getDeliveryDay()) && currenttime.equals(time)) {
                        day = checkDayOffOn(jsonObject, formattedDateNTime[0], keys);
                    } else {
                        day = isDuringBusinessHours;
                    }
                    if (!day) return day;
                }
                day = true;
            }
        }
        return day;
    }

    /**
     * Removes every comma: 1,250.5 becomes 1250.5.
     */
    private String replaceComma(String str) {
        String no_comma = str;
        if (str.contains(",")) {
            no_comma = str.replace(",", "");
        }
        return no_comma;
    }

    /**
     * Merges addresses that share an id into one entry holding all their fuel tanks or cylinders,
     * keeps the first address of each id in order, then replaces the order's list. Example: two
     * entries for one id with one tank each become one entry with two tanks.
     */
    private void setAddressUniqueList() {
        HashMap<Integer, ArrayList<FuelTank>> valueMap = new HashMap<>();
        HashMap<Integer, ArrayList<TankCylinder>> tankMap = new HashMap<>();
        ArrayList<Address> addressArrayList = new ArrayList<>();
        for (int k = 0; k < orderDelivery.getAddressArrayList().size(); k++) {
            Address address = orderDelivery.getAddressArrayList().get(k);
            if (orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank") && address != null && address.getFuelTypesArrayList() != null) {
                for (FuelTank fuelTanks : address.getFuelTypesArrayList()) {
                    if (valueMap.size() == 0) {
                        ArrayList<FuelTank> tempArray = new ArrayList<>();
                        tempArray.add(fuelTanks);
                        valueMap.put(address.getId(), tempArray);
                    } else {
                        if (!valueMap.containsKey(address.getId())) {
                            ArrayList<FuelTank> tempArray = new ArrayList<>();
                            tempArray.add(fuelTanks);
                            valueMap.put(address.getId(), tempArray);
                        } else {
                            ArrayList<FuelTank> mapArray = valueMap.get(address.getId());
                            if (mapArray != null) {
                                mapArray.add(fuelTanks);
                            }
                            valueMap.put(address.getId(), mapArray);
                        }
                    }
                }
                // Each address gets the shared list from the map, so items added by a later
                // duplicate also appear on the kept first entry.
                address.setFuelTypesArrayList(new ArrayList<>());
                address.setFuelTypesArrayList(valueMap.get(address.getId()));
            } else {
                // Non-fuel-tank orders are grouped by their cylinders instead.
                for (TankCylinder tankCylinder : address.getTankCylinderArrayList()) {
                    if (tankMap.size() == 0) {
                        ArrayList<TankCylinder> tempCylinder = new ArrayList<>();
                        tempCylinder.add(tankCylinder);
                        tankMap.put(address.getId(), tempCylinder);
                    } else {
                        if (!tankMap.containsKey(address.getId())) {
                            ArrayList<TankCylinder> tempArray = new ArrayList<>();
                            tempArray.add(tankCylinder);
                            tankMap.put(address.getId(), tempArray);
                        } else {
                            ArrayList<TankCylinder> mapArray = tankMap.get(address.getId());
                            if (mapArray != null) {
                                mapArray.add(tankCylinder);
                            }
                            tankMap.put(address.getId(), mapArray);
                        }
                    }
                }
                address.setTankCylinderArrayList(new ArrayList<>());
                address.setTankCylinderArrayList(tankMap.get(address.getId()));
            }
            if (getAddressId(addressArrayList, address.getId()) == null) {
                addressArrayList.add(address);
            }
        }
        orderDelivery.setAddressArrayList(addressArrayList);
    }

    /**
     * Returns the address in the list with this id, or null.
     */
    private Address getAddressId(ArrayList<Address> addressArrayList, Integer id) {
        for (Address address : addressArrayList) {
            if (address.getId() == id) {
                return address;
            }
        }
        return null;
    }

    /**
     * Handles answers from SuccessDialog by their callback string; any other string does nothing.
     */
    @Override
    public void onSuccessCallback(String callback) throws ParseException {
        // add_more goes back, pops the back stack and adds a fresh DeliveryFrag onto it.
        if (callback.equals("add_more")) {
            Utils.onBackPressed(getActivity());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragmentManager.popBackStack();
            transaction.add(R.id.container, new DeliveryFrag());
            transaction.addToBackStack(null).commit();
        } else if (callback.equalsIgnoreCase("business_hours")) {
            // business_hours moves delivery into business hours: the flag forces the regular fee,
            // and deliverDuringBusinessHours sets a new day and asks for taxes again.
            isDuringBusinessHours = true;
            successDialog.dismiss();
            deliverDuringBusinessHours();
        } else if (callback.equalsIgnoreCase("exit")) {
            // exit clears the back stack and opens PreviousDeliveryFrag.
            Utils.clearBackStackFragment(getActivity().getSupportFragmentManager());
            Utils.navigateFrag(getActivity(), new PreviousDeliveryFrag(true));
        } else if (callback.equalsIgnoreCase("proceed")) {
            // proceed keeps the after-hours choice, marks the order Pending and refreshes the Fuel
            // Assistance split.
            isDuringBusinessHours = false;
            orderDelivery.setPaymentStatus("Pending");
            setFARemainingData();
            successDialog.dismiss();
        } else if (callback.equalsIgnoreCase("phn")) {
            // phn calls the displayed phone number, asking for CALL_PHONE first when it is not
            // granted.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
            } else {
                Utils.callCompany(getActivity(), previewOrderPaymentInvoiceBinding.tvPhone.getText().toString());
            }
        }
    }

    /**
     * Takes the payment ids after a card payment, marks the order Successful and submits it with
     * dynamicLinkUri.
     */
    public void getSuccessPayment(String orderId, String retRef) {
        this.orderId = orderId;
        this.retRef = retRef;
        orderDelivery.setPaymentStatus("Successful");
        submitOrder(dynamicLinkUri);
    }

    /**
     * Copies payment ids, discounts and invoice settings onto the order, saves it locally, then
     * posts it when online. The server reply comes back through the order branch of onReceived.
     */
    private void submitOrder(Uri dynamicLink) {

        orderDelivery.setOrderId(orderId);
        orderDelivery.setRetRef(retRef);
        orderDelivery.setCouponId(couponId);
        // The price differential comes from the first address and is empty when missing.
        orderDelivery.setPriceDifferential(orderDelivery != null && orderDelivery.getAddressArrayList().get(0) != null && orderDelivery.getAddressArrayList().get(0).getPriceDifferential() != null ?
                orderDelivery.getAddressArrayList().get(0).getPriceDifferential() : "");
        String specialDiscounts = "0";
        // Discounts are read back from their TextViews with the -$ prefix stripped, so setDataOnUi
        // and the coupon reply must have filled them.
        if (previewOrderPaymentInvoiceBinding.tvSpecialDiscount.getText().toString().contains("-$")) {
            specialDiscounts = previewOrderPaymentInvoiceBinding.tvSpecialDiscount.getText().toString().replace("-$", "");
        } else {
            specialDiscounts = previewOrderPaymentInvoiceBinding.tvSpecialDiscount.getText().toString();
        }
        String couponDiscount;
        if (previewOrderPaymentInvoiceBinding.tvDiscount.getText().toString().contains("-$")) {
            couponDiscount = previewOrderPaymentInvoiceBinding.tvDiscount.getText().toString().replace("-$", "");
        } else {
            couponDiscount = previewOrderPaymentInvoiceBinding.tvDiscount.getText().toString();
        }
        orderDelivery.setDiscount(couponDiscount);
        orderDelivery.setUserAccountNumber(orderDelivery != null && Utils.getValidText(orderDelivery.getUserAccountNumber()) ? orderDelivery.getUserAccountNumber() : "");
        orderDelivery.setSpecialDiscount(specialDiscounts);
        orderDelivery.setCouponCode(coupon == null ? "" : coupon);
        orderDelivery.setPercentageValue(percentageValue == null ? "" : percentageValue);
        orderDelivery.setAmount(amountType == null ? "" : amountType);
        orderDelivery.setOrderInvoice(orderInvoice == null ? "" : orderInvoice);
        orderDelivery.setDeliveryDateLabel(deliveryDateLabel == null ? "" : deliveryDateLabel);
        orderDelivery.setOrderInvoiceEnabled(isOrderInvoiceEnabled != null ? isOrderInvoiceEnabled : "");
        // Fuel Assistance company name from SharedPrefDelivery, passed through checkEmptyValue.
        orderDelivery.setFaCompanyName(Utils.checkEmptyValue(sharedPrefDelivery.getCURRENT_FUEL_ASSISTANCE_COMPANY()));
        // Cylinder orders drop any fuel items from the first address before saving.
        if (orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder") || orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank")) {
            orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().clear();
        }
        // The id returned by the local insert, cast to int, becomes the order's id; onReceived
        // passes it to updateServerId.
        int orderId = (int) orderDeliveryDao.insertOrderDelivery(orderDelivery);
        orderDelivery.setId(orderId);
        sharedPrefDelivery.setFuelCylinderBoth(fuelTankCylinder);
        // Offline, the order stays saved locally and a toast reports the connection.
        if (iConnect.isConnectingToInternet()) {
            ServerRequest serverRequest = new ServerRequest(mContext, "https://app.fuelorders.example/api/v2/order_deliveries",
                    ServerType.ServerRequestType.POST, CreateRequest.getRequestForOrder(getActivity(), orderDelivery, dynamicLink), iServerRequest, true, true);
            AnalyticsHelper.placeOrderEvent(getActivity(), orderDelivery, "Order Placed");
            serverRequest.execute();
        } else {
            Toast.makeText(getActivity(), getString(R.string.check_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unregisters the receiver registered in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Handles every server reply from the tax, coupon and order requests. Progress dialogs close
     * first; the reply is then matched by its content, not by which request sent it.
     */
    @Override
    public void onReceived(String message) {
        Log.i("Message:", message + "");
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // The unprocessable-entity string triggers the same-login logout dialog; null shows a
            // generic error.
            if (message != null && message.equalsIgnoreCase(mContext.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getActivity());
                AnalyticsHelper.placeOrderEvent(getActivity(), orderDelivery, message);
            } else if (message == null) {
                AnalyticsHelper.placeOrderEvent(getActivity(), orderDelivery, "Something went wrong");
                Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
            } else if (message != null && !message.equalsIgnoreCase("")) {
                // A reply that is not a JSON object throws JSONException, which the outer catch
                // logs.
                JSONObject jsonObject = new JSONObject(message);
                JSONObject jsonOrderObject = jsonObject.optJSONObject("order");
                // Any reply without an order object redraws the invoice first, before the branches
                // below adjust it.
                if (jsonOrderObject == null) {
                    setDataOnUi();
                }
                if (new JSONTokener(message).nextValue() instanceof JSONObject) {
                    // A reply carrying discount is a coupon result.
                    if (jsonObject.has("discount")) {
                        Customer customer = new CustomerDao(getActivity()).getCustomer();
                        float customerDiscount = Utils.getValidText(customer.getDiscount()) ? Float.parseFloat(customer.getDiscount()) : 0;
                        float discountTotal = 0.0f;
                        if (orderDelivery != null && !orderDelivery.getAddressArrayList().isEmpty() && !orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().isEmpty()) {
                            for (int j = 0; j < orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size(); j++) {
                                if (Utils.getValidText(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity())) {
                                    discountTotal += Float.parseFloat(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity()) * customerDiscount;
                                }
                            }
                        }
                        // totalDiscount becomes the coupon discount plus the customer per-unit
                        // discount: coupon 5.00 and 100 gallons at 0.10 give 15.0.
                        String totalDiscount = jsonObject.optString("sub_total");
                        String subTotalDiscount = jsonObject.optString("discount");
                        totalDiscount = Utils.getPriceInfraction(Double.parseDouble(totalDiscount));
                        subTotalDiscount = Utils.getPriceInfraction(Double.parseDouble(subTotalDiscount));
                        float subTotals = Float.parseFloat(subTotalDiscount.replace(",", ""));
                        totalDiscount = String.valueOf(subTotals + discountTotal);
                        // Only when tax_before_discount is false are taxes fetched again with that
                        // combined discount; the reply arrives in the taxes branch.
                        if (Utils.getValidText(taxBeforeDiscount) && taxBeforeDiscount.equalsIgnoreCase("false")){
                            if (iConnect.isConnectingToInternet()) {
                                new GetZipTaxes(getContext(), iServerRequest, getJsonRequestTax(orderDelivery.getAddressArrayList().get(0).getId(),
                                        Float.parseFloat(String.format("%.02f", total)),
                                        orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList(), orderType, totalDiscount)).getZipTaxesApi();
                            } else {
                                pDialog.dismiss();
                                Utils.showAlertDialogForInternet(getContext());
                            }

                        }


                        // A missing coupon_id gives 0.
                        couponId = jsonObject.optInt("coupon_id");
                        previewOrderPaymentInvoiceBinding.tvApplyCoupon.setText(getActivity().getResources().getString(R.string.applied_coupon));
                        String formattedTemp = formattedTotalCost.replace(",", "");
                        // The previous coupon discount is saved before tempFormattedDiscount takes
                        // the new one.
                        float previousDiscount = Utils.getValidText(tempFormattedDiscount) ? Float.parseFloat(tempFormattedDiscount) : 0.0f;
                        tempFormattedDiscount = subTotalDiscount.replace(",", "");
                        // Balance due equals the last computed total, with any earlier coupon
                        // discount added back, minus the coupon discount, with the card fee on
                        // top. For example, 214.00 − 5.00 = 209.00, plus 3% =
                        // 215.27.
                        float balanceDue = Float.parseFloat(formattedTemp) + previousDiscount - Float.parseFloat(tempFormattedDiscount);
                        // getCreditCardFee also shows or hides the card-fee row.
                        float creditCardAmount = getCreditCardFee( balanceDue);
                        previewOrderPaymentInvoiceBinding.tvTotalAmount.setText("$" + Utils.getPriceInfractionFloat(balanceDue + creditCardAmount));
                        previewOrderPaymentInvoiceBinding.tvBalanceDue.setText("$" + Utils.getPriceInfractionFloat(balanceDue + creditCardAmount));

                        // The order stores the new total with the card fee; setFARemainingData
                        // then reads the updated total text.
                        orderDelivery.setFinalOrderTotal(String.valueOf(balanceDue + creditCardAmount));
                        orderDelivery.setCreditCardFee(Utils.getPriceInfraction(Double.parseDouble(String.valueOf(creditCardAmount))));
                        setFARemainingData();
                        previewOrderPaymentInvoiceBinding.llDiscount.setVisibility(View.VISIBLE);
                        previewOrderPaymentInvoiceBinding.llCouonCode.setVisibility(View.GONE);
                        coupon = jsonObject.optString("code");
                        // Discount label: amount shows plain text, amount_per_gallon shows the
                        // per-unit value, anything else the percentage.
                        if (couponObj != null) {
                            percentageValue = couponObj.getDiscount();
                            amountType = couponObj.getType();
                            if (amountType.equalsIgnoreCase("amount")) {
                                previewOrderPaymentInvoiceBinding.tvDiscountType.setText("Coupon Discount:");
                            } else if (amountType.equalsIgnoreCase("amount_per_gallon")) {
                                String discountValue = !couponObj.getDiscount().equalsIgnoreCase("null") ? couponObj.getDiscount() : "0";
                                previewOrderPaymentInvoiceBinding.tvDiscountType.setText("Coupon Discount: $" + Utils.convert2DecimalPlace(Float.parseFloat(discountValue)));
                            } else {
                                String discountValue = !couponObj.getDiscount().equalsIgnoreCase("null") ? couponObj.getDiscount() : "0";
                                previewOrderPaymentInvoiceBinding.tvDiscountType.setText(invoice_title.equalsIgnoreCase("EstimateGallon") ? "Coupon Discount(" + discountValue + "%)" : "Coupon Discount(" + discountValue + "%):");
                            }

                        }
                        previewOrderPaymentInvoiceBinding.tvCouponCode.setText("$" + coupon);
                        // The #,###.00 pattern groups thousands and keeps two decimals with no
                        // forced leading zero: 1234.5 gives 1,234.50 and 0.5 gives .50.
                        previewOrderPaymentInvoiceBinding.tvDiscount.setText("-$" + new DecimalFormat("#,###.00").format(Utils.roundOffTwoDecimalPlaces(Float.parseFloat(jsonObject.optString("discount")))));


                    } else if (jsonObject.has("taxes")) {
                        // A reply with taxes copies each tax to every address. A missing key gives
                        // NaN, whose text fails the above-zero check in setDataOnUi and hides that
                        // row.
                        JSONObject taxJsonObject = jsonObject.optJSONObject("taxes");
                        JSONObject feeJsonObject = jsonObject.optJSONObject("fees");
                        for (int k = 0; k < orderDelivery.getAddressArrayList().size(); k++) {
                            if (taxJsonObject != null) {
                                orderDelivery.getAddressArrayList().get(k).setCountyTax(String.valueOf(taxJsonObject.optDouble("county_tax")));
                                orderDelivery.getAddressArrayList().get(k).setCityTax(String.valueOf(taxJsonObject.optDouble("city_tax")));
                                orderDelivery.getAddressArrayList().get(k).setStateTax(String.valueOf(taxJsonObject.optDouble("state_tax")));
                                orderDelivery.getAddressArrayList().get(k).setSalesTax(String.valueOf(taxJsonObject.optDouble("sales_tax")));
                                orderDelivery.getAddressArrayList().get(k).setAddressDeliveryTax(String.valueOf(taxJsonObject.optDouble("delivery_tax")));
                                orderDelivery.getAddressArrayList().get(k).setEzLinkTax(String.valueOf(taxJsonObject.optDouble("tax_rate")));
                            }
                        }
                        // The fees and taxes objects replace the order's other fees and tax map
                        // only when present.
                        if (feeJsonObject != null) {
                            orderDelivery.setOtherFee(feeJsonObject);
                        }
                        if (taxJsonObject != null) {
                            orderDelivery.setAllTaxes(taxJsonObject);
                        }
                        setDataOnUi();
                        // After the taxes arrive, a coupon chosen before this screen is sent once;
                        // one the server has applied (its coupon_id kept) is not sent again.
                        if (couponObj != null)
                            getDiscountedValueAfterChosen(couponObj, couponId == 0 ? null : "coupon_applied");
                    } else if (jsonOrderObject != null) {
                        // A reply with an order object is the created order: its server id is
                        // saved to the local row and the success dialog shows Utility.MESSAGE.
                        OrderDelivery orderDeliveryFromServer = Parsing.getOrderDeliveryFromServer(message, getActivity());
                        orderDeliveryDao.updateServerId(orderDelivery.getId(), orderDeliveryFromServer);
                        AddressAdapter.isFuelUpdateDialogShow = false;
                        successDialog = new SuccessDialog(getActivity(), Utility.MESSAGE, iSuccessDialog, false);
                        successDialog.show();

                        AnalyticsHelper.placeOrderEvent(getActivity(), orderDelivery, "Success");
                    } else {
                        // Any other JSON object shows its message text when non-empty.
                        String msg = jsonObject.optString("message");
                        if (msg.length() > 0) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                // An empty reply just redraws the invoice.
                setDataOnUi();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the card fee for a total and shows or hides the fee row. Only Credit Card and Credit
     * Card After Delivery pay it, and both preferences must be set; otherwise the fee is 0.
     */
    private float getCreditCardFee(float totalAmount) {
        String priceOrAmount = sPrefs.getString("per_or_amo_check_", "");
        String payAmount = sPrefs.getString("percent_or_amount_", "");
        float creditCardFee;
        if (Utils.getValidText(payAmount) && Utils.getValidText(priceOrAmount) && (orderDelivery.getPaymentType().equalsIgnoreCase("Credit Card") || orderDelivery.getPaymentType().equalsIgnoreCase("Credit Card After Delivery"))) {
            // percentage: 3 on 200.00 gives 6.0. Any other type uses the amount as a flat fee
            // whatever the total.
            if(priceOrAmount.equalsIgnoreCase("percentage")){
                creditCardFee = (Float.parseFloat(payAmount) * totalAmount) / 100;
                previewOrderPaymentInvoiceBinding.llCreaditCardFee.setVisibility(View.VISIBLE);
                previewOrderPaymentInvoiceBinding.tvCreditCardFee.setText("$"+Utils.convert2DecimalPlace(creditCardFee));
            }else {

                creditCardFee=Float.parseFloat(payAmount);
                previewOrderPaymentInvoiceBinding.llCreaditCardFee.setVisibility(View.VISIBLE);
                previewOrderPaymentInvoiceBinding.tvCreditCardFee.setText("$"+Utils.convert2DecimalPlace(creditCardFee));
            }


        } else {
            previewOrderPaymentInvoiceBinding.llCreaditCardFee.setVisibility(View.GONE);
            creditCardFee = 0.0f;

        }

        return creditCardFee;
    }

    /**
     * Sends a coupon to the promo request with the amount it covers. When a coupon is already
     * current and isCouponApply is set, the same code returns without a request and a different
     * code first adds back the old discount. The reply arrives in the discount branch of
     * onReceived.
     */
    public void getDiscountedValueAfterChosen(Coupon couponObj, String isCouponApply) {
        String payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim();
        if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("ltr")) {
            if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains(",") || previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("ltr")) {
                // The regex keeps digits and dots and drops a dot not followed by a digit:
                // $1,250.75 gives 1250.75 and 150.00 gal. gives 150.00.
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
            } else {
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString();
            }
            if (payableTotalAmount.contains("$")) {
                payableTotalAmount = payableTotalAmount.replace("$", "");
            }

        } else if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("gal")) {
            if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains(",") || previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("gal")) {
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
            } else {
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString();
            }
            if (payableTotalAmount.contains("$")) {
                payableTotalAmount = payableTotalAmount.replace("$", "");
            }
        } else {
            if (previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains(",") || previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().trim().contains("gal")) {
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString().replaceAll("[^\\d.]+|\\.(?!\\d)", "");
            } else {
                payableTotalAmount = previewOrderPaymentInvoiceBinding.tvTotalAmount.getText().toString();
            }
            if (payableTotalAmount.contains("$")) {
                payableTotalAmount = payableTotalAmount.replace("$", "");
            }
        }

        // Amount coupons add back their face value; others add back the digits of the shown
        // discount.
        if (this.couponObj != null && isCouponApply != null) {
            if (!this.couponObj.getCouponCode().equalsIgnoreCase(couponObj.getCouponCode())) {
                float preDiscountValue = this.couponObj.getType().equalsIgnoreCase("amount") ? Float.parseFloat(this.couponObj.getDiscount()) :
                        Float.parseFloat(previewOrderPaymentInvoiceBinding.tvDiscount.getText().toString().replaceAll("[^\\d.]", ""));
                payableTotalAmount = "" + (Float.parseFloat(payableTotalAmount) + preDiscountValue);

            } else {
                return;
            }
        }

        // The new coupon becomes current before the amount is worked out.
        this.couponObj = couponObj;
        String[] fuelIds = couponObj.getFuelTypeIds().split(",");

        float gallons = 0, sum = 0;
        // Fuel coupons count only items whose fuel type id is in the coupon's comma list. Example:
        // ids 3,7 with item 3 at 100 gallons and 300.00 and item 5 at 50 gallons give gallons 100
        // and sum 300.00.
        if (this.couponObj.getReferenceType().equalsIgnoreCase("Fuel")) {
            for (int i = 0; i < orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size(); i++) {
                FuelTank fuelType = orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(i);
                if (fuelType != null && this.couponObj.getFuelTypeIds().length() > 0) {
                    for (String id : fuelIds) {
                        if (fuelType.getFuelTypeId() == Integer.parseInt(id)) {
                            gallons = gallons + Float.parseFloat(fuelType.getQuantity().length() > 0 ? fuelType.getQuantity() : "0");
                            sum += fuelType.getTotal();
                        }
                    }
                }
            }
        } else if (this.couponObj.getReferenceType().equalsIgnoreCase("Cylinder")) {
            // Cylinder coupons use the payable total minus fees and taxes, which leaves the
            // product cost.
            sum = Float.parseFloat(payableTotalAmount);
            sum = (sum - totalFeeTaxValue) + gallons;
        }
        // The gallons field is replaced only when the coupon matched some; otherwise the earlier
        // figure is sent.
        if (gallons > 0)
            this.gallons = gallons;
        Log.i("total_gallons====>", this.gallons + "");
        Log.i("total====>", (sum + totalFeeTaxValue) + "");
        // Sends sum plus totalFeeTaxValue: 300.00 with 20.00 of fees and taxes is 320.0.
        ServerRequest serverRequest = new ServerRequest(getActivity(), "https://app.fuelorders.example/api/v2/order_deliveries/apply_promo",
                ServerType.ServerRequestType.POST,
                CreateRequest.getRequestForCoupon(getActivity(), String.valueOf(sum + totalFeeTaxValue), couponObj.getCouponCode(), couponObj.getId(), this.gallons),
                iServerRequest, true, true);
        Log.d("Gallons======++++++++>", String.valueOf(serverRequest));
        serverRequest.execute();
    }

    /**
     * Returns false, meaning regular hours, when the current time lies within today's start and
     * end times inclusive, or business-hours delivery was chosen; otherwise returns isRegular
     * unchanged.
     */
    private boolean getBusinessHourFee(JSONObject jsonObject, String[] formattedDateNTime, boolean isRegular) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm aa");
        Iterator<String> keys = jsonObject.keys();
        Date start = null, currentime = null, end = null;
        for (int i = 0; i < jsonObject.length(); i++) {
            try {
                String key = keys.next();
                String value = jsonObject.getString(key);
                // Only keys whose text before the first underscore equals today's weekday name,
                // ignoring case, are used; a start key sets the opening time and an end key the
                // closing time.
                String day = key.split("_")[0];
                try {
                    if (day.equalsIgnoreCase(formattedDateNTime[0])) {
                        currentime = sdf.parse(formattedDateNTime[2]);
                        if (key.contains("start"))
                            start = sdf.parse(value);
                        else if (key.contains("end")) {
                            end = sdf.parse(value);
                            // The scan stops at today's end key, so a start key must come earlier
                            // in the key order to be seen.
                            break;
                        }
                    }
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Inside today's business hours, or delivery moved to business hours: no after-hours fee
        if (((currentime != null && start != null && end != null) &&
                (currentime.getTime() >= start.getTime() && currentime.getTime() <= end.getTime())) || isDuringBusinessHours) {
            isRegular = false;
        }
        return isRegular;
    }

    /**
     * Type of the first non-null address, or empty when none.
     */
    private String getAddressType() {
        for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
            if (orderDelivery.getAddressArrayList().get(i) != null) {
                return orderDelivery.getAddressArrayList().get(i).getAddressType();
            }
        }
        return "";
    }

    /**
     * Moves the order into business hours: picks the next listed delivery day, records the regular
     * fee on the order and fetches taxes again, whose reply redraws the invoice.
     */
    private void deliverDuringBusinessHours() throws ParseException {
        DivisionSettingDao divisionSettingDao = new DivisionSettingDao(getContext());
        String getDropDownValue = "";
        // delivery_days holds comma-separated yyyy-MM-dd dates; with no setting the list stays
        // empty.
        if (divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_days") != null) {
            getDropDownValue = divisionSettingDao.getDivisionCompanySettings(division.getId(), "delivery_days").getGetDropDownValue();
        }
        String day[] = getDropDownValue != null ? getDropDownValue.split(",") : new String[0];
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ArrayList<String> dayList = new ArrayList<>();

        if (getDropDownValue != null && !getDropDownValue.equalsIgnoreCase("")) {
            for (String dayListString : day) {
                try {
                    Date date = formatter.parse(dayListString);
                    // Only dates after now are kept, in listed order, and the first kept one
                    // becomes the delivery day; with none, the old day remains.
                    if (date != null && date.compareTo(calendar.getTime()) > 0)
                        dayList.add(formatter.format(date));
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        String deliveryDay = !TextUtils.isEmpty(getDropDownValue) && !getDropDownValue.equalsIgnoreCase("") && dayList.size() > 0 ? dayList.get(0) : "";
        if (deliveryDay != null && !deliveryDay.equalsIgnoreCase("")) {
            orderDelivery.setDeliveryDay(deliveryDay);
        }
        // Regular fee: the fuel fee for fuel tanks, or by a largest cylinder of 20 or less versus
        // above 20; an empty fee is stored as 0.00.
        String regularHourFee = "", regular20BelowHour = "", regulerHour20Greater = "";
        if (zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee") != null
                && zonePrice.optJSONObject("business_hours").has("fuel_delivery_fee")
                && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
            regularHourFee = zonePrice.optJSONObject("business_hours").optJSONObject("fuel_delivery_fee").optString("regular_hour_fee");
        } else if (zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee") != null && zonePrice.optJSONObject("business_hours").has("cylinder_delivery_fee")
                && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder"))) {
            regular20BelowHour = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_less_equal_20_fee");
            regulerHour20Greater = zonePrice.optJSONObject("business_hours").optJSONObject("cylinder_delivery_fee").optString("regular_hour_greater_20_fee");
            float maxTank = getMaxTankCylinder();
            regularHourFee = maxTank <= 20 ? regular20BelowHour : maxTank > 20 ? regulerHour20Greater : regularHourFee;

        }
        String text_name = zonePrice.optJSONObject("business_hours").optString("regular_hour_fee_name");
        orderDelivery.setBusinessHoursFeeName(text_name);
        orderDelivery.setBusinessHoursFeeValue(String.format("%.2f", Double.parseDouble(!TextUtils.isEmpty(regularHourFee) ? regularHourFee : "0")));
        // The same per-unit discount total as in initVariables, sent with the new tax request.
        Customer customer = new CustomerDao(getActivity()).getCustomer();
        float customerDiscount = Utils.getValidText(customer.getDiscount()) ? Float.parseFloat(customer.getDiscount()) : 0;
        float discountTotal = 0.0f;
        if (orderDelivery != null && orderDelivery.getAddressArrayList().size() > 0 && orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size() > 0) {
            for (int j = 0; j < orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().size(); j++) {
                if (Utils.getValidText(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity())) {
                    discountTotal += Float.parseFloat(orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList().get(j).getQuantity()) * customerDiscount;
                }
            }
        }
        if (iConnect.isConnectingToInternet()) {
            new GetZipTaxes(getContext(), iServerRequest, getJsonRequestTax(orderDelivery.getAddressArrayList().get(0).getId(),
                    Float.parseFloat(String.format("%.02f", total)),
                    orderDelivery.getAddressArrayList().get(0).getFuelTypesArrayList(), orderType, String.valueOf(discountTotal))).getZipTaxesApi();
        } else {
            pDialog.dismiss();
            Utils.showAlertDialogForInternet(getContext());
        }
    }

    /**
     * Full-height sheet that touches outside cannot dismiss, asking how to pay the Fuel Assistance
     * remainder.
     */
    private void displayRemainingBalanceBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View bottomSheetView = LayoutInflater.from(requireContext()).inflate(R.layout.bottomsheet_remaining_balance, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheetDialog.show();
        AppCompatTextView tvRemainingBalance = bottomSheetView.findViewById(R.id.tv_remaining_balance);
        RadioGroup rgPay = bottomSheetView.findViewById(R.id.rg_pay);
        RadioButton rbCredit = bottomSheetView.findViewById(R.id.rb_credit_card);
        RadioButton rbCash = bottomSheetView.findViewById(R.id.rb_cash);
        RadioButton rbCheck = bottomSheetView.findViewById(R.id.rb_check);
        AppCompatButton btnProceed = bottomSheetView.findViewById(R.id.btn_proceed);
        AppCompatButton btnCancel = bottomSheetView.findViewById(R.id.btn_cancel);
        AppCompatTextView tvPleaseDetail = bottomSheetView.findViewById(R.id.tv_please_detail);
        AppCompatEditText etPleaseDetail = bottomSheetView.findViewById(R.id.et_please_detail);
        ConstraintLayout clRemaining = bottomSheetView.findViewById(R.id.cl_remaining_bottom_sheet);
        clRemaining.setOnClickListener(view -> Utils.hideKeyBoard(requireActivity()));
        // The balance is bolded by finding its text in the message.
        String balance = "$" + Utils.getPriceInfraction(Double.parseDouble(String.valueOf(remainingBalance)));
        String message = "Your Fuel Assistance balance isn't enough to cover the total cost of this order. Please pick a " +
                "payment method below for the remaining " + balance;
        SpannableString ss = new SpannableString(message);
        int start = message.indexOf(balance);
        int end = start + balance.length();
        ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Credit Card is the default until another button is picked.
        secondPaymentType = "Credit Card";
        tvRemainingBalance.setText(ss);
        // Cash and Check show the detail field with their configured labels; any other id means
        // Billed in the Office. Each change clears the detail text.
        rgPay.setOnCheckedChangeListener((radioGroup, selectedId) -> {
            etPleaseDetail.setText("");
            if (selectedId == rbCredit.getId()) {
                tvPleaseDetail.setVisibility(View.GONE);
                etPleaseDetail.setVisibility(View.GONE);
                secondPaymentType = "Credit Card";
            } else if (selectedId == rbCash.getId()) {
                tvPleaseDetail.setVisibility(View.VISIBLE);
                tvPleaseDetail.setText(updatePaymentLabel);
                etPleaseDetail.setVisibility(View.VISIBLE);
                secondPaymentType = "Cash";
            } else if (selectedId == rbCheck.getId()) {
                tvPleaseDetail.setVisibility(View.VISIBLE);
                tvPleaseDetail.setText(updateCheckLabel);
                etPleaseDetail.setVisibility(View.VISIBLE);
                secondPaymentType = "Check";
            } else {
                tvPleaseDetail.setVisibility(View.GONE);
                etPleaseDetail.setVisibility(View.GONE);
                secondPaymentType = "Billed in the Office";
            }
        });
        // Proceed stores the choice and its note on the order, then card goes to creditCardPayment
        // with the remainder and the rest to the confirmation dialog.
        btnProceed.setOnClickListener(view -> {
            if (orderDelivery != null) {
                orderDelivery.setRemainingPaymentType(secondPaymentType);
                orderDelivery.setSecondPaymentType(secondPaymentType);
                orderDelivery.setSecondPaymentNote(Utils.checkEmptyValue(etPleaseDetail.getText().toString()));
            }
            bottomSheetDialog.dismiss();
            // The branch follows whether rbCredit is checked.
            if (rbCredit.isChecked()) {
                creditCardPayment();
            } else showAlertDialog(null);
        });
        btnCancel.setOnClickListener(view -> bottomSheetDialog.dismiss());
    }

    /**
     * Receives this app's broadcast carrying the message shown after an order.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Action the receiver is registered for in onCreateView.
         */
        public static final String ACTION = "com.example.ACTION_SOMETHING";

        @Override
        public void onReceive(Context context, Intent intent) {
            String dataPassed = intent.getStringExtra("dataToPass");
            Utility.MESSAGE = dataPassed;
            // Stores the message, and only while dialog is showing replaces it with the success
            // dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                AddressAdapter.isFuelUpdateDialogShow = false;
                successDialog = new SuccessDialog(getActivity(), Utility.MESSAGE, iSuccessDialog, false);
                successDialog.show();
            }
        }
    }
}
