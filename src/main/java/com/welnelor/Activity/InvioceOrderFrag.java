/*
 * Shows one delivery order, handed over as Gson JSON in the fragment arguments, as an invoice or,
 * when the order's invoice title is EstimateGallon, as a gallon or liter estimate. onCreateView
 * reads unit, pricing and display settings from the default SharedPreferences, decodes the order
 * and calls initVariables, which runs setDataOnUi and then setTitle, so setTitle can hide cost
 * rows that setDataOnUi filled. setDataOnUi merges addresses sharing an id, inflates a block per
 * address and a row per tank or cylinder, and sums their amounts into totalCost. It then adds
 * taxes and fees, subtracts discounts and assistance, and writes the total and balance due.
 */
package com.welnelor.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTank;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.PropotionalPrice;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityInvioceOrderFragBinding;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Most fields are filled once in onCreateView and initVariables. totalCost, discountPerGallons and
 * specialDiscountValue are then written by setDataOnUi, and totalCost is only ever added to.
 * setDataOnUi is reached only through initVariables, which onCreateView calls only while the
 * cached view is null, so the sums are built once per fragment object.
 */
public class InvioceOrderFrag extends Fragment {

    // Package name of the build that shows the compass preview and price-per-gallon columns
    private static final String COMPASS_PACKAGE = "com.example.compassapp";

    /**
     * Set when a fragment first builds its view and handed out by getInstance, so callers get null
     * until some instance has run onCreateView.
     */
    private static InvioceOrderFrag instance;
    ActivityInvioceOrderFragBinding invoiceOrderFragBinding;

    /**
     * Root view kept across view recreation. onCreateView inflates and binds only while this is
     * null, so the preferences are read and the invoice is computed once per fragment object, and
     * later calls return the same view unchanged.
     */
    private View view;
    /**
     * Preference that turns on the requested and delivered summary. In the fuel rows it also lets
     * delivered gallons replace the gauge reading when the order is delivered.
     */
    private boolean isTankSpotter;
    private FuelTypeDao fuelTypeDao;
    /**
     * Copied from the order. A null or empty title gives the heading Invoice. EstimateGallon
     * switches the amounts to volumes with gal. or ltr. suffixes, and any other text becomes the
     * heading as written.
     */
    private String invoice_title;
    private SharedPreferences sPrefs;
    /**
     * Output format for the completed-delivery date; stringToDate first parses the server's
     * year-month-day text into a Date.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
    /**
     * Running sum of the line items. In invoice mode it holds dollars. In estimate mode fuel rows
     * add gallons, but cylinder rows still add dollars. It starts at zero and is only added to.
     */
    private Float totalCost = 0.0f;
    /**
     * Decoded from the DELIVERY_DATA argument and left null when there are no arguments, in which
     * case setDataOnUi draws nothing. setAddressUniqueList replaces its address list, so the Pay
     * Here handler serializes the merged list.
     */
    private OrderDelivery orderDelivery;
    /**
     * Flat fee text from preferences that may carry a $ sign. setDataOnUi charges it once for each
     * distinct fuel name at each address.
     */
    private String deliveryFee;
    private String gallonFeeAmount;
    private String isGallonFee;
    /**
     * Preference fallback used by referenceType and by the address loop when the order carries no
     * reference type of its own.
     */
    private String fuelTankCylinder;
    /**
     * Customer's per-gallon discount from the local customer record. It only feeds the discount
     * label text and is not subtracted from any total.
     */
    private float discountPerGallons;
    /**
     * Unit preference. Only a case-insensitive match on Liters switches labels and suffixes; any
     * other value, including the empty default, keeps gallons.
     */
    public String gallonLiter;
    /**
     * The road, side road, color and fill-location flags are preference strings read in
     * setDataOnUi. Only the text true shows the matching note row.
     */
    public String crossRoadValue = "";
    public String sideRoadValue = "";
    public String colorStructureValue = "";
    public String fillLocationRoadValue = "";
    public String otherTankLocation = "";
    /**
     * Pricing mode preference. propotional_price makes fuel rows use calculateTotal's gallon
     * bands, and makes dollar-based rows estimate gallons from the proportional max price.
     */
    private String fuelPriceSelection;
    public String paymentType = "";
    /**
     * Expanded state of the billing section. It starts collapsed, and each tap on the expand icon
     * flips it together with the arrow image.
     */
    private boolean isShowing = false;
    /**
     * Special discount amount. It is set only when the special discount row is shown, then reduced
     * to its magnitude at two decimals before it is subtracted from the totals.
     */
    private float specialDiscountValue;
    /**
     * Collect-payment preference passed to Utils.cashToCod together with the order's payment type
     * and payment status.
     */
    private String afterDelivery = "";
    /**
     * When this preference is the text false, orders paid by Fuel Assistance get no special
     * discount row and no special discount in the totals.
     */
    private String applyDiscountForFuelAssistance = "";


    /**
     * Registers this fragment with the host HomeActivity each time it returns to the front, and
     * stores screen code 8 in Utility.CURRENT_FRAGMENT.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setOnItemSelected(this);
        HomeActivity.getInstance().setLogoBackground(this);
        Utility.CURRENT_FRAGMENT = 8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen only on the first call. The settings must be read before initVariables,
     * because initVariables and setDataOnUi use gallonLiter, isTankSpotter and the other
     * preference fields directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            invoiceOrderFragBinding = ActivityInvioceOrderFragBinding.inflate(inflater, container, false);
            view = invoiceOrderFragBinding.getRoot();
            instance = InvioceOrderFrag.this;
            // Casts the host to AppCompatActivity and blanks its action bar title, since the
            // invoice heading is drawn inside the layout.
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
            sPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Preference keys are read with empty defaults, so an unset unit or pricing setting
            // behaves as gallons and flat pricing.
            fuelPriceSelection = sPrefs.getString("fuel_price_enabled_", "");
            fuelTankCylinder = sPrefs.getString("fuelCylindeTank_", "");
            gallonLiter = sPrefs.getString("gallon_liter", "");
            isTankSpotter = sPrefs.getBoolean("isTankSpotter", false);
            afterDelivery = sPrefs.getString("collect_payment", "");
            applyDiscountForFuelAssistance = sPrefs.getString("apply_discount_for_fuel_assistance", "");
            // Without arguments orderDelivery stays null. setDataOnUi then skips everything, and
            // setTitle shows the plain Invoice heading.
            Bundle bundle = getArguments();
            if (bundle != null) {
                orderDelivery = new Gson().fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);
            }
            initVariables();
            // The host is looked up here with a null check before the back button and logo are set
            // up for this screen.
            if (HomeActivity.getInstance() != null) {
                HomeActivity.getInstance().setBackButtonInvoice();
                HomeActivity.getInstance().setLogoBackground(this);
            }
        }
        return view;
    }


    /**
     * Resets the cost, total and balance rows to visible, then hides them for estimates, so it
     * must run after setDataOnUi. orderDelivery is non-null in the estimate branch, because
     * invoice_title is only ever assigned from the order.
     */
    private void setTitle() {
        invoiceOrderFragBinding.llCostPayment.setVisibility(View.VISIBLE);
        invoiceOrderFragBinding.llTotal.setVisibility(View.VISIBLE);
        invoiceOrderFragBinding.layoutBalancedue.setVisibility(View.VISIBLE);
        invoiceOrderFragBinding.tvCostName.setText(getContext().getResources().getString(R.string.cos));
        if (TextUtils.isEmpty(invoice_title)) {
            invoiceOrderFragBinding.tvTitle.setText("Invoice");
        } else if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
            invoiceOrderFragBinding.llCostPayment.setVisibility(View.GONE);
            invoiceOrderFragBinding.tvTitle.setText("Estimate");
            invoiceOrderFragBinding.tvCostName.setText(getContext().getResources().getString(R.string.estimate_gallons));
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                invoiceOrderFragBinding.tvCostName.setText(getContext().getResources().getString(R.string.estimate_liters));
            }
            // A delivered estimate overrides both the gallons and the liters label, since this
            // check runs last.
            if (orderDelivery.getStatus() != null && orderDelivery.getStatus().equalsIgnoreCase("Delivered")) {
                invoiceOrderFragBinding.tvCostName.setText("Actual Delivered:");
            }
            invoiceOrderFragBinding.llTotal.setVisibility(View.GONE);
            invoiceOrderFragBinding.layoutBalancedue.setVisibility(View.GONE);
            invoiceOrderFragBinding.tvDiscount.setVisibility(View.VISIBLE);
        } else {
            invoiceOrderFragBinding.tvTitle.setText(invoice_title);
        }
    }

    /**
     * Returns the fragment that most recently created its view, or null before any fragment has.
     */
    public static InvioceOrderFrag getInstance() {
        return instance;
    }


    /**
     * Finishes setup after the preferences and order are loaded. It shows the compass preview only
     * when the compass_package string matches COMPASS_PACKAGE, caches the fee settings, copies the
     * invoice title from the order and wires the billing toggle. It then draws the data and the
     * title, in that order.
     */
    private void initVariables() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (!COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package)))
            invoiceOrderFragBinding.llCompassPreview.setVisibility(View.GONE);
        else
            invoiceOrderFragBinding.llCompassPreview.setVisibility(View.VISIBLE);
        // Fee settings come from a second handle on the default SharedPreferences, which is the
        // same store that sPrefs reads.
        deliveryFee = sharedPreferences.getString("deliveryFee_", "");
        gallonFeeAmount = sharedPreferences.getString("gallon_fee_amount", "0.0");
        // Only the liters unit changes the state label here; the gallon wording comes from the
        // layout.
        if (gallonLiter.equalsIgnoreCase("Liters")) {
            invoiceOrderFragBinding.tvStateText.setText(R.string.select_state_tex);
        }
        fuelTypeDao = new FuelTypeDao(getActivity());
        if (orderDelivery != null && orderDelivery.getInvoice_title() != null && orderDelivery.getInvoice_title() != null)
            invoice_title = orderDelivery.getInvoice_title();

        isGallonFee = sPrefs.getString("gallon_fee_enabled", "false");
        if (orderDelivery != null) {
            if (orderDelivery.getDeliveryDay() != null) {
                // Hides the delivery day row when the day is empty. setDataOnUi checks the day
                // again and hides the row if Utils.getValidText rejects it.
                invoiceOrderFragBinding.llDeliveryDay.setVisibility((TextUtils.isEmpty(orderDelivery.getDeliveryDay()) || orderDelivery.getDeliveryDay().length() <= 0) ? View.GONE : View.VISIBLE);
            }
        }
        // Each tap flips isShowing, swaps the arrow between up and down, and shows or hides the
        // billing details to match.
        invoiceOrderFragBinding.ivExpandBillingInvoice.setOnClickListener(v -> {
            if (!isShowing) {
                isShowing = true;
                invoiceOrderFragBinding.ivArrowInvoice.setImageDrawable(getResources().getDrawable(R.drawable.dropup_arrow1));
                invoiceOrderFragBinding.llBillingViewInvoice.setVisibility(View.VISIBLE);
            } else {
                isShowing = false;
                invoiceOrderFragBinding.ivArrowInvoice.setImageDrawable(getResources().getDrawable(R.drawable.dropdown_arrow));
                invoiceOrderFragBinding.llBillingViewInvoice.setVisibility(View.GONE);

            }
        });
        setDataOnUi();
        setTitle();

    }

    /**
     * Adds the order's price differential to a per-gallon price and returns the sum as text. It
     * falls back to the input when the sum is not positive, or when the differential is empty or
     * exactly 0.0. Example: 2.50 with a differential of -0.30 gives 2.2; with -3.00 the sum is
     * -0.5, so 2.50 is returned unchanged. Fuel rows and every band of calculateTotal pass their
     * prices through it; cylinder rows do not.
     */
    private String calculateDifferentialPrice(String priceEachGallon) {
        String priceDifferential = Utils.checkEmptyValue(orderDelivery.getPriceDifferential());
        if (!TextUtils.isEmpty(priceDifferential) && !priceDifferential.equals("0.0")) {
            // An empty input price counts as 0.0, so a positive differential alone is returned. A
            // differential written as 0.00 still enters this branch and returns the price
            // reformatted as a float string, for example 2.50 comes back as 2.5.
            Float price = Float.parseFloat(!TextUtils.isEmpty(priceEachGallon) ? priceEachGallon : "0.0") + Float.parseFloat(priceDifferential);
            if (price > 0) {
                Log.e("valueTobe", "==priceAfterCalculating==>" + price);
                return String.valueOf(price);
            }
            Log.e("valueTobe", "==price1==>" + priceEachGallon);
            return priceEachGallon;
        } else {
            Log.e("valueTobe", "==price2==>" + priceEachGallon);
            return priceEachGallon;
        }
    }

    /**
     * Fills the screen from orderDelivery in one pass: customer and delivery details, per-address
     * fuel or cylinder rows, fees, taxes and the final totals. The row loop fills totalCost and
     * the fuel name list, and the fee and total steps below read them, so the sections must keep
     * their order.
     */
    private void setDataOnUi() {
        if (orderDelivery != null) {

            // Pay Here appears only for a delivered order paid by credit card whose payment is
            // still pending. The row is hidden here only when one of the three fields is null;
            // otherwise it keeps its layout visibility.
            if (orderDelivery.getStatus() != null && orderDelivery.getPaymentType() != null && orderDelivery.getPaymentStatus() != null) {
                if (orderDelivery.getStatus().equalsIgnoreCase("Delivered") && orderDelivery.getPaymentType().contains("Credit Card") && orderDelivery.getPaymentStatus().equalsIgnoreCase("Pending")) {
                    Utility.ORDER_ID_VISIBLE = false;
                    invoiceOrderFragBinding.llPayHere.setVisibility(View.VISIBLE);
                    // The amount is read from tvTotalAmount at tap time, so it includes any coupon
                    // adjustment written later in this method. Only the $ sign and the gal. or
                    // ltr. suffix are removed, so thousands separators stay, e.g. $1,234.50
                    // becomes 1,234.50.
                    invoiceOrderFragBinding.btnPayHare.setOnClickListener(v -> {
                        Utility.IS_DELIVERED_ORDER_ID = true;
                        Bundle bundle = new Bundle();
                        bundle.putString(Utils.DELIVERY_DATA, new Gson().toJson(orderDelivery));
                        // getArguments is non-null here, because orderDelivery, and so this
                        // handler, only exists when arguments were supplied.
                        bundle.putString("delivered_order_id", getArguments().getString("delivered_order_id"));
                        String amount;
                        if (invoiceOrderFragBinding.tvTotalAmount.getText().toString().trim().contains("$")) {
                            amount = invoiceOrderFragBinding.tvTotalAmount.getText().toString().trim().replace("$", "");
                        } else
                            amount = invoiceOrderFragBinding.tvTotalAmount.getText().toString().trim();
                        if (amount.contains("gal.")) {
                            amount = amount.replace("gal.", "");
                        } else if (amount.contains("ltr.")) {
                            amount = amount.replace("ltr.", "");
                        }
                        bundle.putString("amount", amount);
                        bundle.putString("activity", "preview");
                        bundle.putBoolean(Utils.IS_CREDIT_DRAWER, false);
                        MakePaymentTabFragment makePaymentTabFragment = new MakePaymentTabFragment();
                        makePaymentTabFragment.setArguments(bundle);
                        Utils.navigateFrag(getActivity(), makePaymentTabFragment);
                    });
                }
            } else {
                invoiceOrderFragBinding.llPayHere.setVisibility(View.GONE);
            }
            invoiceOrderFragBinding.tvFullName.setText(Utils.checkEmptyValue(orderDelivery.getUserName()));
            invoiceOrderFragBinding.tvEmailAddress.setText(Utils.checkEmptyValue(orderDelivery.getUserEmail()));
            String guestNumber = Utils.checkEmptyValue(orderDelivery.getPhone());
            // Phone numbers without a dash that are longer than six characters are split 3-3-rest,
            // so 5551234567 becomes 555-123-4567 and 1234567 becomes 123-456-7. Numbers already
            // containing a dash are shown as given.
            if (orderDelivery.getPhone() != null && !orderDelivery.getPhone().contains("-") && orderDelivery.getPhone().length() > 6) {
                guestNumber = orderDelivery.getPhone().substring(0, 3) + "-" + orderDelivery.getPhone().substring(3, 6) + "-" + orderDelivery.getPhone().substring(6);
            }
            invoiceOrderFragBinding.tvPhone.setText(guestNumber);
            if (orderDelivery.getDeliveryDay() != null && Utils.getValidText(orderDelivery.getDeliveryDay())) {
                invoiceOrderFragBinding.tvDeliveryDay1.setText(Utils.checkEmptyValue(orderDelivery.getDeliveryDay()));
            } else {
                invoiceOrderFragBinding.llDeliveryDay.setVisibility(View.GONE);
            }

            if (Utils.getValidText(orderDelivery.getOrderInvoiceEnabled()) && orderDelivery.getOrderInvoiceEnabled().equalsIgnoreCase("true")) {
                invoiceOrderFragBinding.llOrderInvoice.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvInvoiceNote.setText(orderDelivery.getOrderInvoice());
            }

            // Both date labels use the order's own label plus a colon, or the delivery_day string
            // when the order has no valid label.
            invoiceOrderFragBinding.tvDeliveryDate.setText(Utils.getValidText(orderDelivery.getDeliveryDateLabel()) ? orderDelivery.getDeliveryDateLabel() + ":" : getString(R.string.delivery_day));
            invoiceOrderFragBinding.tvDeliveryDateLabel.setText(Utils.getValidText(orderDelivery.getDeliveryDateLabel()) ? orderDelivery.getDeliveryDateLabel() + ":" : getString(R.string.delivery_day));
            // Summed for the tank-spotter summary. Each scheduled delivery whose status contains
            // Delivered, and whose delivered value does not contain null, adds both its delivered
            // and requested amounts: deliveries of 100 of 120 and 50 of 50 give 150 delivered and
            // 170 requested.
            float totalRequestedGauges = 0.0f;
            float totalDeliveredGauges = 0.0f;
            if (orderDelivery != null && orderDelivery.getScheduledDeliveries() != null && orderDelivery.getScheduledDeliveries().size() > 0) {
                for (int j = 0; j < orderDelivery.getScheduledDeliveries().size(); j++) {
                    // Every delivered entry rewrites the completed-date text, so the date shown is
                    // that of the last delivered entry in the list.
                    if (orderDelivery.getScheduledDeliveries().get(j).getStatus().contains("Delivered")) {
                        Date date = stringToDate(orderDelivery.getScheduledDeliveries().get(j).getUpdated_at());
                        String deliveryDate = df.format(date);
                        invoiceOrderFragBinding.llDeliveryCompleted.setVisibility(View.VISIBLE);
                        invoiceOrderFragBinding.txtDeliveryDate.setText(deliveryDate);

                        if (!orderDelivery.getScheduledDeliveries().get(j).getGallons_delivered().contains("null")) {
                            totalDeliveredGauges += Float.parseFloat(orderDelivery.getScheduledDeliveries().get(j).getGallons_delivered());
                            totalRequestedGauges += Float.parseFloat(orderDelivery.getScheduledDeliveries().get(j).getGallons_requested());
                        }
                    }
                }
            }
            // Liters takes priority over the reference type. Cylinder orders in gallon mode count
            // units, so their headings read Quantity.
            String isReferenceType = "Gallons";
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                isReferenceType = "Liters";
            } else if (orderDelivery != null && orderDelivery.getReferenceType() != null && Utils.getValidText(orderDelivery.getReferenceType()) && (orderDelivery.getReferenceType().equalsIgnoreCase("CylinderTank") || orderDelivery.getReferenceType().equalsIgnoreCase("PropaneCylinder"))) {
                isReferenceType = "Quantity";
            }
            if (isTankSpotter) {
                // The unit word chosen above is put into the requested and delivered label
                // templates, and both sums are formatted with Utils.convert2DecimalPlace.
                String actualDelivery = String.format(getResources().getString(R.string.actual_gallons), isReferenceType);
                String deliveryRequest = String.format(getResources().getString(R.string.actual_gallons_requested), isReferenceType);
                invoiceOrderFragBinding.deliveryRequest.setText(deliveryRequest);
                invoiceOrderFragBinding.actualDelivery.setText(actualDelivery);
                String txtGallonsDelivered = Utils.convert2DecimalPlace(totalDeliveredGauges);
                String txtGallonsRequest = Utils.convert2DecimalPlace(totalRequestedGauges);
                invoiceOrderFragBinding.txtGallonsDelivered.setText(txtGallonsDelivered);
                invoiceOrderFragBinding.txtGallonsRequested.setText(txtGallonsRequest);
            } else {
                // Without tank spotter all four summary views are hidden, and the sums above are
                // not shown anywhere.
                invoiceOrderFragBinding.deliveryRequest.setVisibility(View.GONE);
                invoiceOrderFragBinding.actualDelivery.setVisibility(View.GONE);
                invoiceOrderFragBinding.txtGallonsDelivered.setVisibility(View.GONE);
                invoiceOrderFragBinding.txtGallonsRequested.setVisibility(View.GONE);
            }

            // The address type in the heading comes from the first non-null address in the order,
            // read before the addresses are merged.
            String deliveryAddress = String.format(getResources().getString(R.string.delivery_address1), getAddessType());
            invoiceOrderFragBinding.tvDeliveryAddress.setText(deliveryAddress);
            CustomerDao customerDao = new CustomerDao(getActivity());
            Customer customer = customerDao.getCustomer();
            // Organization customers also see the order's company name. The customer record comes
            // from the local database, not from the order.
            if (customer != null && customer.getUserType().equalsIgnoreCase("Organization")) {
                invoiceOrderFragBinding.llCompanyName.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.companyName.setText(Utils.checkEmptyValue(orderDelivery.getUserCompanyName()));
            }

            // An empty customer discount, or the exact text 0.0, leaves discountPerGallons at
            // zero.
            if (customer != null && !TextUtils.isEmpty(customer.getDiscount()) && !customer.getDiscount().equalsIgnoreCase("0.0")) {
                discountPerGallons = Float.parseFloat(customer.getDiscount());
            }

            // The special discount row depends only on the order carrying a nonzero special
            // discount.
            if (orderDelivery.getSpecialDiscount() != null && !TextUtils.isEmpty(orderDelivery.getSpecialDiscount()) && !orderDelivery.getSpecialDiscount().equalsIgnoreCase("0.0")) {
                // Even with a nonzero special discount, cylinder orders hide the row, and so do
                // Fuel Assistance orders when the preference is false. Only the shown case stores
                // specialDiscountValue, so in the hidden cases nothing is subtracted from the
                // totals.
                if (referenceType().equalsIgnoreCase("CylinderTank") || referenceType().equalsIgnoreCase("PropaneCylinder")) {
                    invoiceOrderFragBinding.llSpecialDiscount.setVisibility(View.GONE);
                } else {
                    if (Utils.getValidText(applyDiscountForFuelAssistance) && applyDiscountForFuelAssistance.equalsIgnoreCase("false") && orderDelivery != null && orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")) {
                        invoiceOrderFragBinding.llSpecialDiscount.setVisibility(View.GONE);
                    } else {
                        invoiceOrderFragBinding.llSpecialDiscount.setVisibility(View.VISIBLE);
                        if (Utils.getValidText(orderDelivery.getSpecialDiscount())) {
                            specialDiscountValue = Float.parseFloat(orderDelivery.getSpecialDiscount());
                        }
                    }
                }
            } else invoiceOrderFragBinding.llSpecialDiscount.setVisibility(View.GONE);
            invoiceOrderFragBinding.tvDeliveryDay.setText(Utils.checkEmptyValue(orderDelivery.getDeliveryDay()));
            invoiceOrderFragBinding.tvPipeInfo.setText(Utils.checkEmptyValue(orderDelivery.getTankPipeInfo()));
            invoiceOrderFragBinding.tvTankType.setText(Utils.checkEmptyValue(orderDelivery.getTankType()));
            invoiceOrderFragBinding.tvNotes.setText(Utils.checkEmptyValue(orderDelivery.getOrderNote()));

            // These flags are read from preferences on every call. Each road or location note row
            // is shown only when its flag is the text true, ignoring case.
            crossRoadValue = sPrefs.getString("cross_road", "");
            sideRoadValue = sPrefs.getString("side_road", "");
            colorStructureValue = sPrefs.getString("color_structure", "");
            fillLocationRoadValue = sPrefs.getString("fill_location_road", "");
            otherTankLocation = sPrefs.getString("tank_location_enabled", "");
            paymentType = sPrefs.getString("paymentType_", "");
            if (crossRoadValue.equalsIgnoreCase("true")) {
                invoiceOrderFragBinding.llNearestRoad.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvNearestRoad.setText(Utils.checkEmptyValue(orderDelivery.getCrossNote()));
            } else {

                invoiceOrderFragBinding.llNearestRoad.setVisibility(View.GONE);
            }
            if (sideRoadValue.equalsIgnoreCase("true")) {
                invoiceOrderFragBinding.llSideRoad.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvSideRoad.setText(Utils.checkEmptyValue(orderDelivery.getSideNote()));
            } else {
                invoiceOrderFragBinding.llSideRoad.setVisibility(View.GONE);
            }
            if (colorStructureValue.equalsIgnoreCase("true")) {
                invoiceOrderFragBinding.llColorType.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvColorNotes.setText(Utils.checkEmptyValue(orderDelivery.getColorNote()));
            } else {
                invoiceOrderFragBinding.llColorType.setVisibility(View.GONE);
            }
            if (fillLocationRoadValue.equalsIgnoreCase("true")) {
                invoiceOrderFragBinding.llFillingLocation.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvFillLocationNotes.setText(Utils.checkEmptyValue(orderDelivery.getFillLocationNote()));
            } else {
                invoiceOrderFragBinding.llFillingLocation.setVisibility(View.GONE);
            }
            // An inside/outside answer of N/A is replaced with the no_ans string; other values
            // appear as sent.
            if (Utils.getValidText(orderDelivery.getInsideOutsideLocation())) {
                invoiceOrderFragBinding.llSelectLocation.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvSelectFillLocation.setText(orderDelivery.getInsideOutsideLocation().equalsIgnoreCase("N/A") ? getString(R.string.no_ans) : orderDelivery.getInsideOutsideLocation());
            } else {
                invoiceOrderFragBinding.llSelectLocation.setVisibility(View.GONE);
            }
            // The free-text fill location is only shown for FuelTank orders; other types leave the
            // row in its layout state.
            if (Utils.getValidText(orderDelivery.getTankFillLocation())) {
                if (orderDelivery.getReferenceType() != null && orderDelivery.getReferenceType().equalsIgnoreCase("FuelTank")) {
                    invoiceOrderFragBinding.llOtherLocation.setVisibility(View.VISIBLE);
                    invoiceOrderFragBinding.tvOtherFillLocation.setText(Utils.checkEmptyValue(orderDelivery.getTankFillLocation()));
                }
            }
            Log.e("Address", "address====" + Utils.checkEmptyValue(orderDelivery.getBillingStreetAddress()));
            invoiceOrderFragBinding.tvStreetAddressBilling.setText(Utils.checkEmptyValue(orderDelivery.getBillingStreetAddress()) + ", " + orderDelivery.getBillingCity() + ", " + orderDelivery.getBillingState() + ", " + orderDelivery.getBillingZip());

            invoiceOrderFragBinding.tvAccountNumber.setText(customer != null ? customer.getAccountNumber() : "");
            // tvPreviewAddress is rewritten for each non-null address, so the last one in the list
            // is the one shown.
            if (orderDelivery.getAddressArrayList() != null)
                for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
                    Address address = orderDelivery.getAddressArrayList().get(i);
                    if (address != null) {
                        invoiceOrderFragBinding.tvPreviewAddress.setText(Utils.getAddress(address, getContext()));
                    }
                }

            // For Fuel Assistance payments the spent balance is shown as a negative dollar amount.
            // A remaining balance of exactly 0.00 is shown literally, and other values are
            // reformatted. Both texts may be rewritten by the assistance block at the end of this
            // method.
            if (orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")) {
                invoiceOrderFragBinding.llFuelAssistance.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.llFuelAssistanceBalance.setVisibility(View.GONE);
                invoiceOrderFragBinding.vFuelAssistance.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.vFuelAssistanceBalance.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvFuelAssistance.setText("-$" + Utils.formatWithCommasForDecimal(Float.parseFloat(orderDelivery.getSpendAssistanceBalance())));
                if (orderDelivery.getLeftAssistanceBalance().equalsIgnoreCase("0.00")) {
                    invoiceOrderFragBinding.tvFuelAssistanceBalance.setText("$0.00");
                } else
                    invoiceOrderFragBinding.tvFuelAssistanceBalance.setText("$" + Utils.formatWithCommasForDecimal(Float.parseFloat(orderDelivery.getLeftAssistanceBalance())));
            }

            // The payment label is set here first. With Liters and a Check payment it is replaced
            // by the cheque wording; every other combination repeats the same cashToCod call.
            invoiceOrderFragBinding.tvPaymentType.setText(Utils.cashToCod(getContext(), Utils.checkEmptyValue(orderDelivery.getPaymentType()), Utils.checkEmptyValue(orderDelivery.getPaymentStatus()), Utils.checkEmptyValue(afterDelivery)));
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                if (orderDelivery.getPaymentType().equalsIgnoreCase("Check")) {
                    invoiceOrderFragBinding.tvPaymentType.setText(R.string.payment_type_cheque);
                } else {
                    invoiceOrderFragBinding.tvPaymentType.setText(Utils.cashToCod(getContext(), Utils.checkEmptyValue(orderDelivery.getPaymentType()), Utils.checkEmptyValue(orderDelivery.getPaymentStatus()), Utils.checkEmptyValue(afterDelivery)));
                }
            } else
                invoiceOrderFragBinding.tvPaymentType.setText(Utils.cashToCod(getContext(), Utils.checkEmptyValue(orderDelivery.getPaymentType()), Utils.checkEmptyValue(orderDelivery.getPaymentStatus()), Utils.checkEmptyValue(afterDelivery)));


            // The address container is emptied first, so child index i below refers to the block
            // added in the same iteration.
            if (invoiceOrderFragBinding.llFuelFromAddress.getChildCount() > 0) {
                invoiceOrderFragBinding.llFuelFromAddress.removeAllViews();
            }

            // Merging must happen before the loop, so each address id gets one block holding all
            // its tanks or cylinders.
            setAddressUniqueList();
            // Gathers the distinct fuel names of each address, appended address by address, so the
            // same fuel at two addresses appears twice and is charged the delivery fee twice.
            ArrayList<String> final_fuel = new ArrayList<>();
            if (orderDelivery.getAddressArrayList() != null)
                for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
                    ArrayList<String> fuelName = new ArrayList<>();
                    Address address = orderDelivery.getAddressArrayList().get(i);
                    LayoutInflater inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View vi1 = inflater1.inflate(R.layout.preview_fuel_tank_from_address, null, false);
                    invoiceOrderFragBinding.llFuelFromAddress.addView(vi1);
                    TextView tvCostHeaderGauge = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_cost_gauge);
                    LinearLayout llPreviewTankFuel = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_preview_tank_fuel);
                    TextView tvGall = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_gal);
                    TextView tvCostgalDelivered = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_gal_delivered);
                    TextView tvPpg = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_ppg);
                    LinearLayout llFuelPreview = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_fuel_preview);
                    LinearLayout llCylinderPreview = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.ll_cylinder_preview);
                    TextView tvACtualGallon = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tvActualGallon);
                    TextView tvHeaderPrice = invoiceOrderFragBinding.llFuelFromAddress.getChildAt(i).findViewById(R.id.tv_header_price);
                    // Column heading: a matching compass package shows gal, otherwise the unit
                    // preference picks liters or gallons and the matching delivered heading. Tank
                    // spotter then replaces the first heading with the requested-amount wording in
                    // either case.
                    if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                        tvGall.setText(getString(R.string.gal));
                    } else if (gallonLiter.equalsIgnoreCase("Liters")) {
                        tvGall.setText(getString(R.string.liters));
                        tvCostgalDelivered.setText(getString(R.string.delivered_gallons_ltr));
                    } else {
                        tvGall.setText(getString(R.string.gallons));
                        tvCostgalDelivered.setText(getString(R.string.delivered_gallons));
                    }
                    if (isTankSpotter) {
                        if (gallonLiter.equalsIgnoreCase("Liters")) {
                            tvGall.setText(getString(R.string.req_gallons_ltr));
                        } else
                            tvGall.setText(getString(R.string.req_gallons));
                    }
                    if (address != null) {
                        // The reference type comes from the order, else from the stored
                        // preference. Cylinder types take the cylinder layout; anything else,
                        // including FuelTank, takes the fuel layout.
                        String refType;
                        if (orderDelivery.getReferenceType() != null)
                            refType = orderDelivery.getReferenceType();
                        else
                            refType = fuelTankCylinder;
                        if (refType.equalsIgnoreCase("CylinderTank") || refType.equalsIgnoreCase("PropaneCylinder")) {
                            llCylinderPreview.setVisibility(View.VISIBLE);
                            llFuelPreview.setVisibility(View.GONE);
                            // Estimates hide the price heading of the cylinder table, and each
                            // cylinder row below hides its price cell to match.
                            if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                tvHeaderPrice.setVisibility(View.GONE);
                            } else {
                                tvHeaderPrice.setVisibility(View.VISIBLE);
                            }
                            final ArrayList<TankCylinder> listTankClynder = new ArrayList<>();
                            if (llPreviewTankFuel.getChildCount() > 0) {
                                llPreviewTankFuel.removeAllViews();
                            }
                            if (address.getTankCylinderArrayList() != null) {
                                // Only cylinders with a non-empty size and a quantity above zero
                                // are listed. An empty quantity counts as zero, so such a cylinder
                                // is dropped.
                                for (int k = 0; k < address.getTankCylinderArrayList().size(); k++) {
                                    if (!TextUtils.isEmpty(address.getTankCylinderArrayList().get(k).getTankSize()) && Float.parseFloat(!TextUtils.isEmpty(address.getTankCylinderArrayList().get(k).getQuantity()) ? address.getTankCylinderArrayList().get(k).getQuantity() : "0") > 0) {
                                        listTankClynder.add(address.getTankCylinderArrayList().get(k));
                                    }
                                }
                                float maxNumbericValCylinder = 0;
                                // Every listed cylinder passes the size check again, so row index
                                // k matches the child index in llPreviewTankFuel, which was
                                // emptied above.
                                for (int k = 0; k < listTankClynder.size(); k++) {
                                    if (!TextUtils.isEmpty(listTankClynder.get(k).getTankSize())) {
                                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View vi = inflater.inflate(R.layout.cylinder_value_preview_address, null, false);
                                        llPreviewTankFuel.addView(vi);
                                        TextView tvCostgalCylinder = llPreviewTankFuel.getChildAt(k).findViewById(R.id.tv_tank_size);
                                        TextView tvCostPriceCyclinder = llPreviewTankFuel.getChildAt(k).findViewById(R.id.tv_price);
                                        TextView tvCostGaugeCylinder = llPreviewTankFuel.getChildAt(k).findViewById(R.id.tv_cost);
                                        TextView tvActualCostGaugeCylinder = llPreviewTankFuel.getChildAt(k).findViewById(R.id.tv_actual_cost);
                                        TextView tvCostTotalCylinder = llPreviewTankFuel.getChildAt(k).findViewById(R.id.tv_cost_total);

                                        if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                            tvCostPriceCyclinder.setVisibility(View.GONE);
                                        } else {
                                            tvCostPriceCyclinder.setVisibility(View.VISIBLE);
                                        }
                                        TankCylinder tankCylinder = listTankClynder.get(k);
                                        // The actual-quantity heading and cell appear once a
                                        // cylinder has an actual quantity that is not empty or the
                                        // text null.
                                        if (tankCylinder != null && tankCylinder.getActualQuantity() != null && !TextUtils.isEmpty(tankCylinder.getActualQuantity()) && !tankCylinder.getActualQuantity().equalsIgnoreCase("null")) {
                                            tvACtualGallon.setVisibility(View.VISIBLE);
                                            tvActualCostGaugeCylinder.setVisibility(View.VISIBLE);
                                            tvActualCostGaugeCylinder.setText(tankCylinder.getActualQuantity());
                                        }

                                        // The label reads name(size), e.g. Grill(20 lb), or is
                                        // empty when the name is missing or the text null.
                                        tvCostgalCylinder.setText(tankCylinder.getName() != null && !TextUtils.isEmpty(tankCylinder.getName()) && !tankCylinder.getName().equalsIgnoreCase("null") && tankCylinder.getName() != null ? tankCylinder.getName() + "(" + tankCylinder.getTankSize() + ")" : "");
                                        tvCostPriceCyclinder.setText(Utils.convert2DecimalPlace(Float.parseFloat(!TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0")));
                                        tvCostGaugeCylinder.setText(tankCylinder.getQuantity().contains(".") ? Utils.convert2DecimalPlace(Float.parseFloat(tankCylinder.getQuantity())) : tankCylinder.getQuantity());
                                        // Sizes not starting with a digit are overwritten with 0
                                        // on the model object itself. The filter above guarantees
                                        // a non-empty size, so substring(0, 1) has a character to
                                        // read.
                                        if (TextUtils.isDigitsOnly(tankCylinder.getTankSize().substring(0, 1))) {
                                            tankCylinder.setTankSize(tankCylinder.getTankSize());
                                        } else {
                                            tankCylinder.setTankSize("0");
                                        }
                                        if (Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0") > maxNumbericValCylinder) {
                                            maxNumbericValCylinder = Utils.getNumericPart(!TextUtils.isEmpty(tankCylinder.getTankSize()) ? tankCylinder.getTankSize() : "0");
                                        }

                                        float cylinder;
                                        float costRange;
                                        // Delivered orders bill the actual quantity when one is
                                        // recorded, otherwise the ordered quantity; the unit price
                                        // is the same in every case. Example: price 25.00, ordered
                                        // 3, actual 2 gives a line of 50.00.
                                        if (orderDelivery.getStatus().equalsIgnoreCase("Delivered")) {
                                            if (tankCylinder.getActualQuantity() != null && !tankCylinder.getActualQuantity().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getActualQuantity())) {
                                                costRange = Float.parseFloat(tankCylinder.getFuelTypePrice() != null && !tankCylinder.getFuelTypePrice().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0");
                                                cylinder = Float.parseFloat(tankCylinder.getActualQuantity() != null && !tankCylinder.getActualQuantity().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getActualQuantity()) ? tankCylinder.getActualQuantity() : "0");
                                            } else {
                                                costRange = Float.parseFloat(tankCylinder.getFuelTypePrice() != null && !tankCylinder.getFuelTypePrice().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0");
                                                cylinder = Float.parseFloat(tankCylinder.getQuantity() != null && !tankCylinder.getQuantity().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getQuantity()) ? tankCylinder.getQuantity() : "0");
                                            }
                                        } else {
                                            costRange = Float.parseFloat(tankCylinder.getFuelTypePrice() != null && !tankCylinder.getFuelTypePrice().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getFuelTypePrice()) ? tankCylinder.getFuelTypePrice() : "0");
                                            cylinder = Float.parseFloat(tankCylinder.getQuantity() != null && !tankCylinder.getQuantity().equalsIgnoreCase("null") && !TextUtils.isEmpty(tankCylinder.getQuantity()) ? tankCylinder.getQuantity() : "0");
                                        }
                                        float lineitemCost = costRange * cylinder;
                                        tvCostTotalCylinder.setText(Utils.convert2DecimalPlace(lineitemCost));
                                        // Cylinder line costs are added to totalCost in dollars
                                        // even when the screen is an estimate.
                                        totalCost += lineitemCost;
                                    }
                                }
                                Log.e("value", "=deliveryFees=>0.0");
                            }

                        } else {
                            // Fuel layout: the price-per-gallon column shows only when the compass
                            // package matches. Estimates replace the cost heading with the
                            // estimated-volume heading and hide the unit column.
                            llCylinderPreview.setVisibility(View.GONE);
                            llFuelPreview.setVisibility(View.VISIBLE);
                            if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                                tvPpg.setVisibility(View.VISIBLE);
                            } else {
                                tvPpg.setVisibility(View.GONE);
                            }
                            if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                tvCostHeaderGauge.setText(getContext().getResources().getString(R.string.Estimate_gallon));
                                if (gallonLiter.equalsIgnoreCase("Liters")) {
                                    tvCostHeaderGauge.setText(getContext().getResources().getString(R.string.Estimate_liter));
                                }
                                tvGall.setVisibility(View.GONE);
                            } else {
                                if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                                    tvCostHeaderGauge.setText(getContext().getResources().getString(R.string.sub_total));
                                } else {
                                    tvCostHeaderGauge.setText(getContext().getResources().getString(R.string.cost));
                                }
                                tvGall.setVisibility(View.VISIBLE);
                            }
                            // The delivered heading appears only for tank spotter with scheduled
                            // deliveries, a non-null title other than EstimateGallon, and a status
                            // that does not contain Open.
                            if (orderDelivery != null && orderDelivery.getScheduledDeliveries() != null && orderDelivery.getScheduledDeliveries().size() > 0) {
                                if (isTankSpotter) {
                                    if (invoice_title != null && !invoice_title.equalsIgnoreCase("EstimateGallon") && !orderDelivery.getStatus().contains("Open")) {
                                        tvCostgalDelivered.setVisibility(View.VISIBLE);
                                    } else
                                        tvCostgalDelivered.setVisibility(View.GONE);
                                } else {
                                    tvCostgalDelivered.setVisibility(View.GONE);
                                }

                            } else {
                                tvCostgalDelivered.setVisibility(View.GONE);
                            }

                            if (llPreviewTankFuel.getChildCount() > 0) {
                                llPreviewTankFuel.removeAllViews();
                            }
                            if (address.getFuelTypesArrayList() != null)
                                for (int j = 0; j < address.getFuelTypesArrayList().size(); j++) {
                                    FuelTank fuelTank = address.getFuelTypesArrayList().get(j);
                                    inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    vi1 = inflater1.inflate(R.layout.preview_tank_fuel_gauge, null, false);
                                    llPreviewTankFuel.addView(vi1);
                                    final TextView tvFuelName = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_fuelName);
                                    final TextView tvfuelReading = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_gauage);
                                    final TextView tvGall_delivered = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_gallon_delivered);
                                    final TextView tvfuelSize = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_size);
                                    final TextView tvfuelPrice = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_cost);
                                    final TextView tvfuelPPG = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_value_ppg);
                                    // The locally stored fuel type supplies the name and price
                                    // when the tank row carries none.
                                    FuelTypes fuelTypes = fuelTypeDao.getFuelTypes(address.getFuelTypesArrayList().get(j).getFuelTypeId());
                                    tvFuelName.setText(address.getFuelTypesArrayList().get(j).getFuelTypeName() != null ? address.getFuelTypesArrayList().get(j).getFuelTypeName() : fuelTypes.getName());
                                    final TextView tvfuelTankType = llPreviewTankFuel.getChildAt(j).findViewById(R.id.tv_tank_owned);
                                    // Ownership text: Customer maps to Yes, Company to No, and
                                    // anything else or a missing value to Unknown.
                                    if (address.getFuelTypesArrayList().get(j).getTankOwnedBy() != null) {
                                        if (address.getFuelTypesArrayList().get(j).getTankOwnedBy().contains("Customer")) {
                                            tvfuelTankType.setText("Yes");
                                        } else if (address.getFuelTypesArrayList().get(j).getTankOwnedBy().contains("Company")) {
                                            tvfuelTankType.setText("No");
                                        } else
                                            tvfuelTankType.setText("Unknown");

                                    } else
                                        tvfuelTankType.setText("Unknown");
                                    // The row's cost cell is hidden for estimates, though its text
                                    // and totalCost are still filled with gallons below.
                                    if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                        tvfuelPrice.setVisibility(View.GONE);
                                    } else
                                        tvfuelPrice.setVisibility(View.VISIBLE);

                                    if (orderDelivery != null && orderDelivery.getScheduledDeliveries() != null && orderDelivery.getScheduledDeliveries().size() > 0) {
                                        if (isTankSpotter) {
                                            if (invoice_title != null && !invoice_title.equalsIgnoreCase("EstimateGallon") && !orderDelivery.getStatus().contains("Open")) {
                                                tvGall_delivered.setVisibility(View.VISIBLE);
                                            } else
                                                tvGall_delivered.setVisibility(View.GONE);
                                        } else {
                                            tvGall_delivered.setVisibility(View.GONE);
                                        }

                                    } else {
                                        // Without scheduled deliveries, delivered orders and
                                        // amount-based readings show the delivered cell instead of
                                        // the gauge, and other readings show the gauge.
                                        if (orderDelivery.getStatus().equalsIgnoreCase("delivered")) {
                                            tvGall_delivered.setVisibility(View.VISIBLE);
                                            tvfuelReading.setVisibility(View.GONE);
                                        } else {
                                            if (fuelTank.getReadingValue().equalsIgnoreCase("amount")) {
                                                tvGall_delivered.setVisibility(View.VISIBLE);
                                                tvfuelReading.setVisibility(View.GONE);
                                            } else {
                                                tvGall_delivered.setVisibility(View.GONE);
                                                tvfuelReading.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    // totalFuelCost restarts at zero for each row.
                                    float totalFuelCost = 0.0f;
                                    String fuelGauge = fuelTank.getTankGauge();
                                    String readingValue = fuelTank.getReadingValue();
                                    String fuelPrice = fuelTank.getFuelTypePrice() != null ? fuelTank.getFuelTypePrice() : fuelTypes.getPrice();
                                    String estimateCost = "";
                                    // tank_reading rows take their quantity as the gauge value;
                                    // amount rows clear the gauge and keep the dollar estimate;
                                    // other reading types keep the raw gauge text.
                                    if (readingValue.equalsIgnoreCase("tank_reading")) {
                                        fuelGauge = fuelTank.getQuantity();
                                        estimateCost = "";
                                    } else if (readingValue.equalsIgnoreCase("amount")) {
                                        estimateCost = fuelTank.getEstimateCost();
                                        fuelGauge = "";
                                    }
                                    // With Utility.EZ_LINK set, an amount row uses its quantity as
                                    // the delivered gallons instead of the recorded delivered
                                    // value.
                                    String gallons_delivered = (Utility.EZ_LINK && readingValue.equalsIgnoreCase("amount")) ? fuelTank.getQuantity() : fuelTank.getGallonDelivered();
                                    // Dollar-based rows, meaning any reading other than gallon,
                                    // liter or tank_reading, derive gallons from the amount. The
                                    // else branch prices a known gallon quantity instead.
                                    if (!readingValue.equalsIgnoreCase("gallon") && !readingValue.equalsIgnoreCase("liter") && !readingValue.equalsIgnoreCase("tank_reading")) {
                                        String priceAfterDifferential = calculateDifferentialPrice(fuelPrice);
                                        Log.e("priceeee", "==range price==>" + fuelPrice);
                                        Log.e("priceeee", "==range priceAfterCalculating==>" + priceAfterDifferential);
                                        String newPrice = estimateCost.replace("$", "");
                                        // Estimated gallons are the dollar amount over the
                                        // adjusted price, e.g. $100.00 at 2.50 gives 40.0. The
                                        // value is 0 when either text is empty, and it only fills
                                        // gallons_delivered when no delivered figure exists.
                                        float value = !newPrice.equalsIgnoreCase("") && !priceAfterDifferential.equalsIgnoreCase("") ? (Float.parseFloat(!TextUtils.isEmpty(newPrice) ? newPrice : "0.0")) / (Float.parseFloat(priceAfterDifferential)) : 0.0f;
                                        if (gallons_delivered == null || gallons_delivered.equalsIgnoreCase("null") || TextUtils.isEmpty(gallons_delivered)) {
                                            gallons_delivered = value + "";
                                        }
                                        // Row cost order: the EZ link dollar estimate, then the
                                        // line item amount, then adjusted price times gallons.
                                        // This value only feeds the price-per-gallon column;
                                        // totalCost below takes the line item or estimate amount
                                        // instead.
                                        if (Utility.EZ_LINK && readingValue.equalsIgnoreCase("amount")) {
                                            totalFuelCost = Float.parseFloat(fuelTank.getEstimateCost());
                                        } else if (Utils.getValidText(fuelTank.getLineItemAmountCost())) {
                                            totalFuelCost = Float.parseFloat(fuelTank.getLineItemAmountCost());
                                        } else {
                                            float cost = Float.parseFloat(gallons_delivered);
                                            totalFuelCost = (Float.parseFloat(priceAfterDifferential)) * cost;
                                        }

                                        // With proportional pricing the gallon estimate is redone
                                        // from the proportional max price, e.g. $100 at a max of
                                        // 2.00 gives 50. Without a max price the adjusted fuel
                                        // price is used again, and the step is skipped when there
                                        // is no dollar amount.
                                        if (fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            PropotionalPrice propotionalPrice = address.getFuelTypesArrayList().get(j).getPropotionalPrice();
                                            if (propotionalPrice != null && !TextUtils.isEmpty(propotionalPrice.getMaxPrice())) {
                                                String rangePrice = calculateDifferentialPrice(propotionalPrice.getMaxPrice());
                                                value = Float.parseFloat(newPrice) / (Float.parseFloat(rangePrice));
                                            } else {
                                                String rangePrice = calculateDifferentialPrice(fuelPrice);
                                                if (!newPrice.isEmpty())
                                                    value = Float.parseFloat(newPrice) / (Float.parseFloat(rangePrice));
                                            }
                                        }
                                        if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                                            // The price per gallon here divides the amount by the
                                            // whole-number part of the gallon estimate, so $100
                                            // over 40.8 gallons uses 40 and gives 2.5.
                                            tvfuelPPG.setText(Utils.roundOffTwoDecimalPlaces(Float.parseFloat(newPrice) / ((int) value)) + "");
                                        }
                                        tvfuelReading.setText(fuelTank.getTankGauge());
                                        // Delivered gallons are formatted with
                                        // Utils.convertTenthDecimalPlace, or shown as a dash when
                                        // none is known.
                                        tvGall_delivered.setText((!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null")) ? Utils.convertTenthDecimalPlace(Float.parseFloat(gallons_delivered)) : "-");
                                        // Estimates put gallons, not dollars, in the cost cell and
                                        // in totalCost. Delivered orders use the delivered gallons
                                        // when known, otherwise the ordered quantity.
                                        if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {

                                            if (!address.getFuelTypesArrayList().get(j).getReadingValue().equalsIgnoreCase("gallon") && !address.getFuelTypesArrayList().get(j).getReadingValue().equalsIgnoreCase("liter")) {
                                                if (orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        tvfuelPrice.setText(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0");
                                                    } else {
                                                        tvfuelReading.setText(gallons_delivered != null ? gallons_delivered : "0");
                                                        tvfuelPrice.setText(gallons_delivered != null ? Utils.convert2DecimalPlace(Float.parseFloat(gallons_delivered)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(gallons_delivered != null ? gallons_delivered : "0");
                                                    }
                                                } else {
                                                    tvfuelPrice.setText(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() + " gal." : "0 gal.");
                                                    totalCost += Float.parseFloat(!TextUtils.isEmpty(fuelTank.getQuantity()) ? fuelTank.getQuantity() : "0");
                                                }
                                            } else {
                                                if (orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        // Removes everything except digits and the decimal
                                                        // point, so a gauge of "12.5" is read as 12.5. A gauge
                                                        // with no digits leaves "", and parsing that throws.
                                                        String charSequence = fuelTank.getTankGauge().replaceAll("[^\\d.]+", "");
                                                        tvfuelPrice.setText(fuelTank.getTankGauge() != null ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(charSequence != null ? charSequence : "0");
                                                    } else {
                                                        tvfuelPrice.setText(gallons_delivered != null ? Utils.convert2DecimalPlace(Float.parseFloat(gallons_delivered)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(gallons_delivered != null ? gallons_delivered : "0");
                                                    }
                                                } else {
                                                    String charSequence = fuelTank.getTankGauge().replaceAll("[^\\d.]+", "");
                                                    tvfuelPrice.setText(fuelTank.getTankGauge() != null ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                    totalCost += Float.parseFloat(charSequence != null ? charSequence : "0");
                                                }
                                            }
                                        } else {

                                            // Invoice amounts: EZ link amount rows show the dollar
                                            // estimate, delivered orders the line item amount, and
                                            // other orders the line item amount when present. In
                                            // that last case an empty amount adds zero.
                                            if (Utility.EZ_LINK && readingValue.equalsIgnoreCase("amount")) {
                                                tvfuelPrice.setText("$" + Float.parseFloat(fuelTank.getEstimateCost()));
                                                totalCost += Float.parseFloat(!TextUtils.isEmpty(fuelTank.getEstimateCost()) ? (fuelTank.getEstimateCost() + "") : "0");
                                            } else if (orderDelivery.getStatus().contains("Delivered")) {
                                                tvfuelPrice.setText("$" + Utils.convert2DecimalPlace(Float.parseFloat(fuelTank.getLineItemAmountCost())));
                                                totalCost += Float.parseFloat(fuelTank.getLineItemAmountCost());
                                            } else {
                                                if (fuelTank != null && Utils.getValidText(fuelTank.getLineItemAmountCost()))
                                                    tvfuelPrice.setText("$" + Float.parseFloat(fuelTank.getLineItemAmountCost()));
                                                totalCost += Float.parseFloat(!TextUtils.isEmpty(fuelTank.getLineItemAmountCost()) ? "" + fuelTank.getLineItemAmountCost() : "0");
                                            }
                                        }
                                    } else {
                                        // Known-quantity rows: gallons are the gauge value (the
                                        // quantity for tank_reading), or the delivered gallons for
                                        // delivered tank-spotter orders when recorded, times the
                                        // adjusted price. Example: 50 gallons at 2.00 with a
                                        // differential of 0.10 gives 105.0.
                                        float fuelPrices2;
                                        String priceAfterDifferential = calculateDifferentialPrice(fuelPrice);
                                        Log.e("priceeee", "==range price==>" + fuelPrice);
                                        Log.e("priceeee", "==range priceAfterCalculating==>" + priceAfterDifferential);
                                        if (isTankSpotter && orderDelivery.getStatus().contains("Delivered")) {
                                            if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null") || gallons_delivered == null) {
                                                fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                                totalFuelCost = fuelPrices2 * Float.parseFloat(priceAfterDifferential);
                                            } else {
                                                fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null") ? gallons_delivered : "0.0");
                                                totalFuelCost = fuelPrices2 * Float.parseFloat(priceAfterDifferential);
                                            }
                                        } else {
                                            fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                            totalFuelCost = fuelPrices2 * Float.parseFloat(Utils.getValidText(priceAfterDifferential) ? priceAfterDifferential : "0.0");
                                        }
                                        // Proportional pricing replaces the flat product with
                                        // calculateTotal's bands when the row has proportional
                                        // prices. Without them the result stays gallons times the
                                        // adjusted fuel price.
                                        if (fuelPriceSelection.equalsIgnoreCase("propotional_price")) {
                                            if (address.getFuelTypesArrayList().get(j).getPropotionalPrice() != null) {
                                                if (isTankSpotter && orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                                        totalFuelCost = calculateTotal(fuelPrices2, address.getFuelTypesArrayList().get(j).getPropotionalPrice(), address.getFuelTypesArrayList().get(j).getFuelTypePrice());
                                                    } else {
                                                        fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null") ? gallons_delivered : "0.0");
                                                        totalFuelCost = calculateTotal(fuelPrices2, address.getFuelTypesArrayList().get(j).getPropotionalPrice(), address.getFuelTypesArrayList().get(j).getFuelTypePrice());
                                                    }
                                                } else {
                                                    fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                                    totalFuelCost = calculateTotal(fuelPrices2, address.getFuelTypesArrayList().get(j).getPropotionalPrice(), address.getFuelTypesArrayList().get(j).getFuelTypePrice());
                                                }
                                            } else {
                                                String rangePrice = calculateDifferentialPrice(fuelPrice);
                                                if (isTankSpotter && orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                                        totalFuelCost = fuelPrices2 * Float.parseFloat(rangePrice);
                                                    } else {
                                                        fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null") ? gallons_delivered : "0.0");
                                                        totalFuelCost = fuelPrices2 * Float.parseFloat(priceAfterDifferential);
                                                    }
                                                } else {
                                                    fuelPrices2 = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                                    totalFuelCost = fuelPrices2 * Float.parseFloat(rangePrice);
                                                }
                                            }
                                        }
                                        if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                                            tvfuelPPG.setText(Utils.roundOffTwoDecimalPlaces(totalFuelCost / (Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0"))) + "");
                                        }
                                        // Reading cell: delivered tank-spotter estimates show
                                        // delivered gallons when known; everything else shows the
                                        // gauge value, or 0.0 when it is empty.
                                        if (isTankSpotter && invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                            if (orderDelivery.getStatus().contains("Delivered")) {
                                                if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                    tvfuelReading.setText(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? "" + fuelGauge : "0.0");
                                                } else
                                                    tvfuelReading.setText(!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null") ? gallons_delivered : "-");
                                            } else
                                                tvfuelReading.setText(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? "" + fuelGauge : "0.0");
                                        } else
                                            tvfuelReading.setText(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? "" + fuelGauge : "0.0");
                                        tvGall_delivered.setText((!TextUtils.isEmpty(gallons_delivered) && gallons_delivered != null && !gallons_delivered.equals("null")) ? gallons_delivered : "-");
                                        // Estimates of tank_reading rows turn the gauge percentage
                                        // and tank size into gallons through setQuantityCost, e.g.
                                        // propane at 30% of a 500 gal tank gives 250.0 before
                                        // formatting. Delivered orders with a delivered figure use
                                        // that figure instead.
                                        if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                                            if (!address.getFuelTypesArrayList().get(j).getReadingValue().equalsIgnoreCase("gallon") && !address.getFuelTypesArrayList().get(j).getReadingValue().equalsIgnoreCase("liter")) {

                                                if (orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        String charSequence = setQuantityCost(fuelTank.getTankGauge(), tvFuelName.getText().toString(), fuelTank.getTankSize().toLowerCase());
                                                        tvfuelPrice.setText(charSequence.length() > 0 ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(!(charSequence.length() > 0) ? "0" : charSequence);
                                                    } else {
                                                        tvfuelPrice.setText(gallons_delivered != null ? Utils.convert2DecimalPlace(Float.parseFloat(gallons_delivered)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(gallons_delivered != null ? gallons_delivered : "0");
                                                    }
                                                } else {
                                                    String charSequence = setQuantityCost(fuelTank.getTankGauge(), tvFuelName.getText().toString(), fuelTank.getTankSize().toLowerCase());
                                                    tvfuelPrice.setText(charSequence.length() > 0 ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                    totalCost += Float.parseFloat(!(charSequence.length() > 0) ? "0" : charSequence);
                                                }

                                            } else {
                                                // Gallon and liter readings already hold a volume,
                                                // so the digits of the gauge are used directly, e.g.
                                                // 120 gal reads as 120.
                                                if (orderDelivery.getStatus().contains("Delivered")) {
                                                    if (TextUtils.isEmpty(gallons_delivered) || gallons_delivered.equals("null")) {
                                                        String charSequence = fuelTank.getTankGauge().replaceAll("[^\\d.]+", "");
                                                        tvfuelPrice.setText(fuelTank.getTankGauge() != null ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(charSequence != null ? charSequence : "0");
                                                    } else {
                                                        tvfuelPrice.setText(gallons_delivered != null ? Utils.convert2DecimalPlace(Float.parseFloat(gallons_delivered)) + " gal." : "0 gal.");
                                                        totalCost += Float.parseFloat(gallons_delivered != null ? gallons_delivered : "0");
                                                    }
                                                } else {
                                                    String charSequence = fuelTank.getTankGauge().replaceAll("[^\\d.]+", "");
                                                    tvfuelPrice.setText(fuelTank.getTankGauge() != null ? Utils.convert2DecimalPlace(Float.parseFloat(charSequence)) + " gal." : "0 gal.");
                                                    totalCost += Float.parseFloat(charSequence != null ? charSequence : "0");
                                                }

                                            }
                                        } else if (Utility.EZ_LINK && readingValue.equalsIgnoreCase("amount")) {
                                            // Invoice amounts for these rows come from the EZ link
                                            // estimate or the line item amount, defaulting to 0.0,
                                            // rather than from totalFuelCost.
                                            tvfuelPrice.setText("$" + (Utils.getValidText(fuelTank.getEstimateCost()) ? Utils.convert2DecimalPlace(Float.parseFloat(fuelTank.getEstimateCost())) : "0.0"));
                                            totalCost += Float.parseFloat(Utils.getValidText(fuelTank.getEstimateCost()) ? fuelTank.getEstimateCost() : "0.0");
                                        } else {
                                            tvfuelPrice.setText("$" + (Utils.getValidText(fuelTank.getLineItemAmountCost()) ? Utils.convert2DecimalPlace(Float.parseFloat(fuelTank.getLineItemAmountCost())) : "0.0"));
                                            totalCost += Float.parseFloat(Utils.getValidText(fuelTank.getLineItemAmountCost()) ? fuelTank.getLineItemAmountCost() : "0.0");
                                        }

                                    }
                                    // Price per gallon is cost divided by the gauge. A gauge of 0
                                    // yields infinity or NaN, so the text set earlier is kept then.
                                    float fuelPrices = Float.parseFloat(!TextUtils.isEmpty(fuelGauge) && !fuelGauge.equals("null") ? fuelGauge : "0.0");
                                    float ppg = totalFuelCost / (fuelPrices);

                                    tvfuelSize.setText(fuelTank.getTankSize());
                                    if (COMPASS_PACKAGE.equalsIgnoreCase(getString(R.string.compass_package))) {
                                        tvfuelPPG.setVisibility(View.VISIBLE);
                                        if (fuelPrices != 0)
                                            tvfuelPPG.setText(Utils.convert2DecimalPlace(ppg));
                                    }
                                    // The displayed fuel name is collected so the delivery fee can
                                    // be counted per distinct fuel.
                                    fuelName.add(tvFuelName.getText().toString());
                                    if (isGallonFee.equalsIgnoreCase("false")) {
                                        Float.parseFloat(gallonFeeAmount);
                                        Float.parseFloat(!tvfuelReading.getText().toString().equals("-") && !tvfuelReading.getText().toString().equals("") && !tvfuelReading.getText().toString().equals("null") ? tvfuelReading.getText().toString() : "0");
                                    }
                                }

                        }
                        // Duplicates are removed within this address only, before the names are
                        // appended to final_fuel.
                        HashSet<String> hashSet = new HashSet<String>(fuelName);
                        ArrayList<String> list1 = new ArrayList<>(hashSet);
                        final_fuel.addAll(list1);
                    }
                }

            // The delivery fee equals the fee times the number of entries in final_fuel. Example:
            // a $5.00 fee with propane and kerosene at one address and propane at another gives 3
            // × 5.00 = 15.00. An empty fee gives 0.
            float deliveryFees = 0.0f;
            for (int i = 0; i < final_fuel.size(); i++) {
                System.out.println("final_fuel===>" + final_fuel.size());
                deliveryFees += (deliveryFee.length() > 0 ? Float.parseFloat(deliveryFee.replace("$", "")) : 0);
            }
            invoiceOrderFragBinding.tvDeliveryFee.setText("$" + Utils.convert2DecimalPlace(deliveryFees));

            // The tax rows start hidden, and each is shown only when some address has a positive
            // value for it.
            invoiceOrderFragBinding.llSales.setVisibility(View.GONE);
            invoiceOrderFragBinding.llCounty.setVisibility(View.GONE);
            invoiceOrderFragBinding.llState.setVisibility(View.GONE);
            invoiceOrderFragBinding.llCity.setVisibility(View.GONE);
            invoiceOrderFragBinding.llEzLink.setVisibility(View.GONE);
            //Tax of address
            float cityTaxes = 0.0f, stateTaxes = 0.0f, countyTaxes = 0.0f, salesTaxes = 0.0f;
            // Each address overwrites the shown value and stored amount of a tax type, so the last
            // address with a positive value wins. Values must parse as numbers.
            if (orderDelivery.getAddressArrayList() != null)
                for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
                    Address address = orderDelivery.getAddressArrayList().get(i);

                    if (!TextUtils.isEmpty(address.getSalesTax()) && Double.parseDouble(address.getSalesTax()) > 0) {
                        invoiceOrderFragBinding.tvSalesTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getSalesTax())));
                        invoiceOrderFragBinding.llSales.setVisibility(View.VISIBLE);
                        salesTaxes = Float.parseFloat(address.getSalesTax());
                    }
                    if (!TextUtils.isEmpty(address.getCountyTax()) && Double.parseDouble(address.getCountyTax()) > 0) {
                        invoiceOrderFragBinding.tvCountyTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getCountyTax())));
                        invoiceOrderFragBinding.llCounty.setVisibility(View.VISIBLE);
                        countyTaxes = Float.parseFloat(address.getCountyTax());
                    }
                    if (!TextUtils.isEmpty(address.getStateTax()) && Double.parseDouble(address.getStateTax()) > 0) {
                        invoiceOrderFragBinding.tvStateTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getStateTax())));
                        invoiceOrderFragBinding.llState.setVisibility(View.VISIBLE);
                        stateTaxes = Float.parseFloat(address.getStateTax());
                    }
                    if (!TextUtils.isEmpty(address.getCityTax()) && Double.parseDouble(address.getCityTax()) > 0) {
                        invoiceOrderFragBinding.tvCityTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getCityTax())));
                        invoiceOrderFragBinding.llCity.setVisibility(View.VISIBLE);
                        cityTaxes = Float.parseFloat(address.getCityTax());
                    }
                    if (!TextUtils.isEmpty(address.getEzLinkTax()) && Double.parseDouble(address.getEzLinkTax()) > 0) {
                        invoiceOrderFragBinding.tvEzLinkTax.setText("$" + String.format("%.2f", Double.parseDouble(address.getEzLinkTax())));
                        invoiceOrderFragBinding.llEzLink.setVisibility(View.VISIBLE);
                        cityTaxes = Float.parseFloat(address.getEzLinkTax());
                    }
                }
            // Itemized taxes from the order: the label is the text before _#, e.g. County_#3 shows
            // County, and keys without it get an empty label. Zero or negative values remove their
            // row but are still summed. The tax_rate entry is removed, and its subtract-then-add
            // leaves the sum unchanged. An entry that throws is logged and skipped.
            float totalTax = 0.0f;
            if (orderDelivery.getAllTaxes() != null) {
                Iterator<String> taxIter = orderDelivery.getAllTaxes().keys();
                if (invoiceOrderFragBinding.llTaxes.getChildCount() > 0) {
                    invoiceOrderFragBinding.llTaxes.removeAllViews();
                }
                for (int i = 0; i < orderDelivery.getAllTaxes().length(); i++) {
                    try {
                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View vi = inflater.inflate(R.layout.add_tax_view, null, false);
                        invoiceOrderFragBinding.llTaxes.addView(vi);
                        TextView tvTax = vi.findViewById(R.id.tv_tax);
                        TextView tvTaxValue = vi.findViewById(R.id.tv_tax_value);
                        String key = taxIter.next();
                        String val = orderDelivery.getAllTaxes().getString(key);
                        double value = Double.parseDouble(val);
                        if (value > 0) {
                            tvTax.setText(key.contains("_#") ? key.split("_#")[0] : "");
                            tvTaxValue.setText("$" + String.format("%.2f", Double.parseDouble(val)));
                        } else
                            invoiceOrderFragBinding.llTaxes.removeView(vi);
                        if (key.equalsIgnoreCase("tax_rate")) {
                            invoiceOrderFragBinding.llTaxes.removeView(vi);
                            totalTax -= Float.parseFloat(val);
                        }
                        totalTax += Float.parseFloat(val);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Other fees are listed under their own key and summed into the same totalTax, so fees
            // and itemized taxes reach the total together. Non-positive fees are removed from the
            // list but still summed.
            if (orderDelivery.getOtherFee() != null) {
                Iterator<String> iterator = orderDelivery.getOtherFee().keys();
                if (invoiceOrderFragBinding.llOtherFee.getChildCount() > 0) {
                    invoiceOrderFragBinding.llOtherFee.removeAllViews();
                }
                for (int i = 0; i < orderDelivery.getOtherFee().length(); i++) {
                    try {
                        // count is taken before the row is added, so it is the index of the new
                        // row.
                        int count = invoiceOrderFragBinding.llOtherFee.getChildCount();

                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View vi = inflater.inflate(R.layout.add_fee_view, null, false);
                        invoiceOrderFragBinding.llOtherFee.addView(vi);
                        TextView tvTax = invoiceOrderFragBinding.llOtherFee.getChildAt(count).findViewById(R.id.tv_other_fee);
                        TextView tvTaxValue = invoiceOrderFragBinding.llOtherFee.getChildAt(count).findViewById(R.id.tv_other_fee_value);
                        String key = iterator.next();
                        String val = orderDelivery.getOtherFee().getString(key);
                        double value = Double.parseDouble(val);
                        if (value > 0) {
                            tvTax.setText(key);
                            tvTaxValue.setText("$" + String.format("%.2f", Double.parseDouble(val)));
                        } else
                            invoiceOrderFragBinding.llOtherFee.removeView(vi);
                        totalTax += Float.parseFloat(val);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // In estimate mode the total volume is grouped with commas and suffixed gal. or ltr.;
            // invoices show dollars at two decimals.
            String totalCostFinal = "";
            DecimalFormat formatter = new DecimalFormat("#,###.00");
            totalCostFinal = formatter.format(totalCost);

            if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                invoiceOrderFragBinding.tvTotalCost.setText(totalCostFinal + " gal.");

                if (gallonLiter.equalsIgnoreCase("Liters")) {
                    invoiceOrderFragBinding.tvTotalCost.setText(totalCostFinal + " ltr.");
                }
            } else
                invoiceOrderFragBinding.tvTotalCost.setText("$" + Utils.convert2DecimalPlace(totalCost.floatValue()));

            //Total Amount calculation
            invoiceOrderFragBinding.tvSpecialDiscountType.setText("Discount/gal ($" + Utils.convert2DecimalPlace(discountPerGallons) + ")");
            // Liters replaces the per-gallon discount label set just above; discountPerGallons
            // appears only in this label.
            if (gallonLiter.equalsIgnoreCase("Liters")) {
                invoiceOrderFragBinding.tvSpecialDiscountType.setText("Discount/Liter ($" + Utils.convert2DecimalPlace(discountPerGallons) + ")");
            }
            // Only the magnitude of the special discount is subtracted, so -12.5 and 12.5 both
            // subtract 12.5; the magnitude is stored back in specialDiscountValue.
            float specialDiscounts = Float.parseFloat(Utils.convert2DecimalPlace(specialDiscountValue).contains("-") ?
                    Utils.convert2DecimalPlace(specialDiscountValue).replace("-", "") : Utils.convert2DecimalPlace(specialDiscountValue));
            invoiceOrderFragBinding.tvSpecialDiscount.setText("-$" + Utils.convert2DecimalPlace(specialDiscounts));
            specialDiscountValue = specialDiscounts;

            float specialDiscount = Float.parseFloat(TextUtils.isEmpty(Utils.convert2DecimalPlace(specialDiscountValue)) ?
                    "0.0" : Utils.convert2DecimalPlace(specialDiscountValue));
            // Each component is rounded to two places through its text form before the sums below.
            double cityTax = Double.parseDouble(TextUtils.isEmpty(Utils.convert2DecimalPlace(cityTaxes)) ?
                    "0.0" : Utils.convert2DecimalPlace(cityTaxes));
            double stateTax = Double.parseDouble(TextUtils.isEmpty(Utils.convert2DecimalPlace(stateTaxes)) ?
                    "0.0" : Utils.convert2DecimalPlace(stateTaxes));
            double countyTax = Double.parseDouble(TextUtils.isEmpty(Utils.convert2DecimalPlace(countyTaxes)) ?
                    "0.0" : Utils.convert2DecimalPlace(countyTaxes));
            double salesTax = Double.parseDouble(TextUtils.isEmpty(Utils.convert2DecimalPlace(salesTaxes)) ?
                    "0.0" : Utils.convert2DecimalPlace(salesTaxes));
            double allTaxes = Double.parseDouble(TextUtils.isEmpty(Utils.convert2DecimalPlace(totalTax)) ?
                    "0.0" : Utils.convert2DecimalPlace(totalTax));


            // A valid card fee shows its row and joins the total; otherwise the row is hidden and
            // the fee counts as zero.
            double creditCardFee = 0.0f;
            if (orderDelivery != null && Utils.getValidText(orderDelivery.getCreditCardFee())) {
                creditCardFee = Double.parseDouble(orderDelivery.getCreditCardFee());
                invoiceOrderFragBinding.llCreaditCardFee.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvCreditCardFee.setText("$" + Utils.convert2DecimalPlace(creditCardFee));
            } else {
                invoiceOrderFragBinding.llCreaditCardFee.setVisibility(View.GONE);
            }
            // Total is items plus city, state, county and sales taxes, itemized taxes and other
            // fees, and the card fee, minus the special discount. The balance due also subtracts
            // the spent assistance. Example: items 100, taxes and fees 6, card fee 3, special
            // discount 10, assistance 50 give total 99.00 and balance 49.00.
            double finalPricce = totalCost.floatValue() + cityTax + stateTax + countyTax + salesTax + allTaxes + creditCardFee;

            double validAssistanceBalance = 0;
            if (orderDelivery != null && Utils.getValidText(orderDelivery.getSpendAssistanceBalance())) {
                validAssistanceBalance = Double.parseDouble(Utils.checkEmptyValue(orderDelivery.getSpendAssistanceBalance()));
            }

            double balanceDue = totalCost.floatValue() + cityTax + stateTax + countyTax + salesTax + allTaxes + creditCardFee - specialDiscount - validAssistanceBalance;
            double finalValue = finalPricce - specialDiscount;
            String finalPrice = "0.00";
            String balancePrice = "0.00";
            // A zero or negative total leaves both amounts at 0.00. Otherwise the balance is shown
            // as its absolute value, so a balance of -20 reads 20.00.
            if (!(finalValue <= 0.0f) && !(String.valueOf(finalValue).equalsIgnoreCase("0.0"))) {
                finalPrice = new DecimalFormat("#,##0.00").format(finalValue);
                balancePrice = new DecimalFormat("#,##0.00").format(Math.abs(balanceDue));
            }


            // Estimates show the same total number with the volume suffix instead of dollars and
            // leave the balance text untouched.
            if (invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon")) {
                String amountGallon = finalPrice;
                invoiceOrderFragBinding.tvTotalAmount.setText(amountGallon + " gal.");
                if (gallonLiter.equalsIgnoreCase("Liters")) {
                    amountGallon = finalPrice;
                    invoiceOrderFragBinding.tvTotalAmount.setText(amountGallon + " ltr.");
                }
            } else {

                invoiceOrderFragBinding.tvTotalAmount.setText("$" + finalPrice);
                invoiceOrderFragBinding.tvBalanceDue.setText("$" + balancePrice);
            }
            // Coupon path: the total text just written is stripped of commas, $ and unit suffix,
            // parsed back, and reduced by the coupon's magnitude. Example: $1,050.00 with a -50
            // coupon gives $1,000.00.
            if (orderDelivery.getDiscount() != null && !orderDelivery.getDiscount().equalsIgnoreCase("null") && !TextUtils.isEmpty(orderDelivery.getDiscount())) {
                invoiceOrderFragBinding.llDiscount.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.llCouonCode.setVisibility(View.GONE);
                invoiceOrderFragBinding.tvCouponCode.setText("$" + Utils.checkEmptyValue(orderDelivery.getCouponCode()));
                String finaldue = invoiceOrderFragBinding.tvTotalAmount.getText().toString().contains(",") ? invoiceOrderFragBinding.tvTotalAmount.getText().toString().replace(",", "") : invoiceOrderFragBinding.tvTotalAmount.getText().toString();
                if (finaldue.contains("$"))
                    finaldue = finaldue.replace("$", "");
                if (finaldue.contains("gal.")) {
                    finaldue = finaldue.replace("gal.", "");
                } else if (finaldue.contains("ltr.")) {
                    finaldue = finaldue.replace("ltr.", "");
                }
                float couponDuePrice = Float.parseFloat(finaldue) - Float.parseFloat(orderDelivery.getDiscount().replace("-", ""));
                String couponDue = new DecimalFormat("#,##0.00").format(couponDuePrice);

                float assistanceDue = 0;
                if (orderDelivery != null && Utils.getValidText(orderDelivery.getSpendAssistanceBalance())) {
                    assistanceDue = Float.parseFloat(Utils.checkEmptyValue(orderDelivery.getSpendAssistanceBalance()));
                }

                // The balance starts from the same parsed total, which already excludes the
                // special discount, so the coupon and the spent assistance are the only further
                // deductions: with 200 assistance the example above gives $800.00.
                float balnceDue = Float.parseFloat(finaldue) - Float.parseFloat(orderDelivery.getDiscount().replace("-", ""));
                balnceDue = balnceDue - assistanceDue;
                String variadate1 = new DecimalFormat("#,##0.00").format(Math.abs(balnceDue));

                // The coupon label depends on getAmount. amount is a flat coupon, and
                // amount_per_gallon shows the per-gallon rate from getPercentageValue. Anything
                // else is treated as a percentage, with the colon left off for estimates. A
                // percentage value of the text null counts as 0.
                if (orderDelivery.getAmount().equalsIgnoreCase("amount")) {
                    invoiceOrderFragBinding.tvDiscountType.setText("Coupon Discount:");
                } else if (orderDelivery.getAmount().equalsIgnoreCase("amount_per_gallon")) {
                    String percent = !orderDelivery.getPercentageValue().equalsIgnoreCase("null") ? orderDelivery.getPercentageValue() : "0";

                    invoiceOrderFragBinding.tvDiscountType.setText("Coupon Discount: $" + Utils.convert2DecimalPlace(Float.parseFloat(percent)));

                } else {
                    String percent = !orderDelivery.getPercentageValue().equalsIgnoreCase("null") ? orderDelivery.getPercentageValue() : "0";

                    String discount = invoice_title != null && invoice_title.equalsIgnoreCase("EstimateGallon") ? "Coupon Discount" + "(" + percent + "%)" : "Coupon Discount" + "(" + percent + "%):";
                    invoiceOrderFragBinding.tvDiscountType.setText(discount);

                }
                // The delivery fee row's visibility is only set on this coupon path: it is shown
                // when the fee is nonzero and the type is not FuelTank.
                if (deliveryFees != 0 && !referenceType().equalsIgnoreCase("FuelTank"))
                    invoiceOrderFragBinding.llDeliveryFee.setVisibility(View.VISIBLE);
                else
                    invoiceOrderFragBinding.llDeliveryFee.setVisibility(View.GONE);

                invoiceOrderFragBinding.llDiscount.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvDiscount.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.tvDiscount.setText("-$" + Utils.convert2DecimalPlace(Float.parseFloat(orderDelivery.getDiscount())));
                // Both the total and the balance are rewritten with a $ sign here, replacing the
                // texts set above.
                invoiceOrderFragBinding.tvTotalAmount.setText("$" + couponDue);
                invoiceOrderFragBinding.tvBalanceDue.setText("$" + variadate1);
            }
            // Any positive spent assistance shows the assistance rows, even for other payment
            // types; the $ and minus signs are removed before the check.
            if (orderDelivery != null && Utils.getValidText(orderDelivery.getSpendAssistanceBalance()) && Float.parseFloat(orderDelivery.getSpendAssistanceBalance().replace("-", "").replace("$", "")) > 0) {
                invoiceOrderFragBinding.llFuelAssistance.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.llFuelAssistanceBalance.setVisibility(View.GONE);
                invoiceOrderFragBinding.vFuelAssistance.setVisibility(View.VISIBLE);
                invoiceOrderFragBinding.vFuelAssistanceBalance.setVisibility(View.VISIBLE);
            }

            // When both balances are present, their texts are rewritten from values with commas, $
            // and -$ removed, replacing the Fuel Assistance texts set earlier.
            if (orderDelivery != null && Utils.getValidText(orderDelivery.getSpendAssistanceBalance()) && Utils.getValidText(orderDelivery.getLeftAssistanceBalance())) {
                invoiceOrderFragBinding.tvFuelAssistance.setText("-$" + Utils.formatWithCommasForDecimal(Float.parseFloat(Utils.checkEmptyValueForCalculation(orderDelivery.getSpendAssistanceBalance().replace(",", "").replace("-$", "")))));
                invoiceOrderFragBinding.tvFuelAssistanceBalance.setText("$" + Utils.formatWithCommasForDecimal(Float.parseFloat(Utils.checkEmptyValueForCalculation(orderDelivery.getLeftAssistanceBalance().replace(",", "").replace("$", "")))));
            }


        }

    }

    /**
     * Returns the address type of the first non-null address, or an empty string when the list is
     * null or holds only nulls.
     */
    private String getAddessType() {
        if (orderDelivery.getAddressArrayList() != null)
            for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
                if (orderDelivery.getAddressArrayList().get(i) != null) {
                    return orderDelivery.getAddressArrayList().get(i).getAddressType();
                }
            }
        return "";
    }

    /**
     * Parses the leading year-month-day part of a timestamp. SimpleDateFormat.parse stops after
     * the pattern, so a trailing time part is ignored. It returns null after logging when the text
     * does not start with a date.
     */
    private Date stringToDate(String date) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parseDate = null;
        try {
            parseDate = originalFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parseDate;
    }

    /**
     * Prices a gallon amount in bands from the proportional prices, each passed through
     * calculateDifferentialPrice. Below 75 gallons it is min price per gallon plus the maximum
     * surcharge, and from 75 to under 100 min price plus the minimum surcharge. Exactly 100 is
     * billed at the min price. Above 100 up to 250 the first 100 are at min and the rest at max.
     * Above 250 all are at the steady price. Zero or negative gallons give 0. Missing prices fall
     * back to the fuel type price, missing surcharges to 0.
     */
    private float calculateTotal(float tankGauge, PropotionalPrice propotionalPrices, String price) {
        float fuelPrice = 0;
        Float fuelTypePrice = Float.parseFloat(TextUtils.isEmpty(price) ? "0.0" : price);
        String steadyPriceEach100Gal = !TextUtils.isEmpty(propotionalPrices.getSteadyPrice()) ? propotionalPrices.getSteadyPrice() : String.valueOf(fuelTypePrice);
        String priceEachGallon = !TextUtils.isEmpty(propotionalPrices.getMinPrice()) ? propotionalPrices.getMinPrice() : String.valueOf(fuelTypePrice);
        String firstPriceCustomer = !TextUtils.isEmpty(propotionalPrices.getMaxPrice()) ? propotionalPrices.getMaxPrice() : String.valueOf(fuelTypePrice);
        String priceRange = !TextUtils.isEmpty(propotionalPrices.getMaximumSurcharge()) ? propotionalPrices.getMaximumSurcharge() : "0.0";
        String secondPriceCustomer = !TextUtils.isEmpty(propotionalPrices.getMinimumSurcharge()) ? propotionalPrices.getMinimumSurcharge() : "0.0";
        // Example without differential, min 2.00, max 2.50, maximum surcharge 15: 50 gallons cost
        // 2.00 × 50 + 15 = 115, and 150 gallons cost 2.00 × 100 + 2.50 × 50 = 325.
        if (0 < tankGauge && tankGauge < 75) {
            fuelPrice = (Float.parseFloat(calculateDifferentialPrice(priceEachGallon)) * tankGauge) + (Float.parseFloat(priceRange));
        } else if (75 <= tankGauge && tankGauge < 100) {
            fuelPrice = (Float.parseFloat(calculateDifferentialPrice(priceEachGallon)) * tankGauge) + (Float.parseFloat(secondPriceCustomer));
        } else if (100 == tankGauge) {
            String rangePrice = calculateDifferentialPrice(priceEachGallon);
            // If the adjusted price text is empty, the raw fuel type price text is used instead.
            float price1 = Float.parseFloat(!TextUtils.isEmpty(rangePrice) ? rangePrice : price);
            fuelPrice = price1 * tankGauge;
        } else if (100 < tankGauge && tankGauge <= 250) {
            String rangePrice = calculateDifferentialPrice(priceEachGallon);
            String rangePrice2 = calculateDifferentialPrice(firstPriceCustomer);
            fuelPrice = (Float.parseFloat(rangePrice.equals("") ? "0" : rangePrice) * 100) + (Float.parseFloat(rangePrice2.equals("") ? "0" : rangePrice2) * (tankGauge - 100));
        } else if (250 < tankGauge) {
            String rangePrice = calculateDifferentialPrice(steadyPriceEach100Gal);
            float price2 = Float.parseFloat(!TextUtils.isEmpty(rangePrice) ? rangePrice : "0.0") * tankGauge;
            fuelPrice = price2;
        }

        return fuelPrice;
    }


    /**
     * Strips every non-digit but the decimal point from the gauge, and every non-digit from the
     * size, before computing the quantity, so "25.5%" reads as 25.5. Returns "" when the gauge or
     * the fuel name is empty, and callers then show "0 gal.".
     */
    public String setQuantityCost(String tankGauge, String fuelTypeName, String cylinderSize) {
        String finalNetCost = "";
        if (!TextUtils.isEmpty(tankGauge) && !TextUtils.isEmpty(fuelTypeName)) {
            String tankGauges = tankGauge.replaceAll("[^\\d.]+", "");
            // The size keeps only its digits, so 500 gal reads as 500. An empty result counts as 0
            // and gives a zero quantity.
            String cylinderSizes = cylinderSize.replaceAll("\\D+", "");
            float valueGauge = !TextUtils.isEmpty(tankGauges) ? Float.parseFloat(tankGauges) : 0;
            float valueCylinderSize = !TextUtils.isEmpty(cylinderSizes) ? Float.parseFloat(cylinderSizes) : 0;
            String getPropaneQuantity = getEachQuantity(fuelTypeName, valueGauge, valueCylinderSize);
            finalNetCost = "" + getPropaneQuantity;

        }
        return finalNetCost;
    }

    // Propane tanks are filled to 80% of their size, other fuels to 100%
    private String getEachQuantity(String fuelTypeName, float tankGauge, float cylinderSize) {
        // The fuel name is matched case-insensitively on propane anywhere in it. Other fuels use
        // 100, e.g. gauge 40 on a 275 size tank gives (100 - 40) × 275 / 100 = 165.0. A gauge
        // above the limit yields a negative amount.
        if (fuelTypeName != null && !TextUtils.isEmpty(fuelTypeName) && fuelTypeName.toLowerCase().contains("propane")) {
            return String.valueOf((80 - tankGauge) * cylinderSize / 100);
        }
        return String.valueOf((100 - tankGauge) * cylinderSize / 100);

    }


    /**
     * The order's reference type, or the stored preference when the order has none.
     */
    private String referenceType() {
        return orderDelivery.getReferenceType() != null ? orderDelivery.getReferenceType() : fuelTankCylinder;
    }

    /**
     * Merges address entries that share an id. The tanks or cylinders of every entry are appended
     * to one list per id, and the first entry with that id is kept and holds that list. The
     * order's address list is then replaced by the kept entries in first-seen order. Example: two
     * entries with id 7 holding propane and kerosene become one address 7 holding both.
     */
    private void setAddressUniqueList() {
        HashMap<Integer, ArrayList<FuelTank>> uniqueFuelAddressMap = new HashMap<>();
        HashMap<Integer, ArrayList<TankCylinder>> uniqueCylinderAddressMap = new HashMap<>();
        ArrayList<Address> addressDetails = new ArrayList<>();
        Address address = null;
        if (orderDelivery.getAddressArrayList() != null)
            for (int i = 0; i < orderDelivery.getAddressArrayList().size(); i++) {
                address = orderDelivery.getAddressArrayList().get(i);
                // The fuel-tank path is taken only when the reference type is FuelTank. Every
                // other type takes the cylinder path when the address has a cylinder list.
                if (referenceType().equalsIgnoreCase("FuelTank") && address != null && address.getFuelTypesArrayList() != null) {
                    for (FuelTank fuelTank : address.getFuelTypesArrayList()) {
                        // The empty-map case and the missing-key case do the same thing: start a
                        // new list for this id.
                        if (uniqueFuelAddressMap.size() == 0) {
                            ArrayList<FuelTank> fuelTankArrayList = new ArrayList<>();
                            fuelTankArrayList.add(fuelTank);
                            uniqueFuelAddressMap.put(address.getId(), fuelTankArrayList);
                        } else if (!uniqueFuelAddressMap.containsKey(address.getId())) {
                            ArrayList<FuelTank> fuelTankArrayList = new ArrayList<>();
                            fuelTankArrayList.add(fuelTank);
                            uniqueFuelAddressMap.put(address.getId(), fuelTankArrayList);
                        } else {
                            ArrayList<FuelTank> fuelTankArrayList = uniqueFuelAddressMap.get(address.getId());
                            fuelTankArrayList.add(fuelTank);
                            uniqueFuelAddressMap.put(address.getId(), fuelTankArrayList);
                        }
                    }

                    address.setFuelTypesArrayList(new ArrayList<>());
                    address.setFuelTypesArrayList(uniqueFuelAddressMap.get(address.getId()));
                } else if (address != null && address.getTankCylinderArrayList() != null) {
                    for (TankCylinder tankCylinder : address.getTankCylinderArrayList()) {
                        if (uniqueCylinderAddressMap.size() == 0) {
                            ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
                            tankCylinderArrayList.add(tankCylinder);
                            uniqueCylinderAddressMap.put(address.getId(), tankCylinderArrayList);
                        } else if (!uniqueCylinderAddressMap.containsKey(address.getId())) {
                            ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
                            tankCylinderArrayList.add(tankCylinder);
                            uniqueCylinderAddressMap.put(address.getId(), tankCylinderArrayList);
                        } else {
                            ArrayList<TankCylinder> tankCylinderArrayList = uniqueCylinderAddressMap.get(address.getId());
                            tankCylinderArrayList.add(tankCylinder);
                            uniqueCylinderAddressMap.put(address.getId(), tankCylinderArrayList);
                        }
                    }
                    address.setTankCylinderArrayList(new ArrayList<>());
                    address.setTankCylinderArrayList(uniqueCylinderAddressMap.get(address.getId()));

                }
                // Only the first entry for each id is kept; later duplicates contribute only their
                // tanks, through the shared list.
                if (address != null && getAddressId(addressDetails, address.getId()) == null)
                    addressDetails.add(address);
            }
        // The order now holds the merged list, which the row loop, the tax loop and the Pay Here
        // payload all read.
        orderDelivery.setAddressArrayList(addressDetails);

    }

    /**
     * Linear search by id through the kept addresses. It returns null when none matches, which
     * setAddressUniqueList takes as a first occurrence.
     */
    private Address getAddressId(ArrayList<Address> addressDetails, Integer id) {
        for (Address address : addressDetails) {
            if (address.getId() == id.intValue()) {
                return address;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
