/*
 * Runs the cylinder delivery step of an order. The constructor flattens grouped product selections
 * into tank entries, a total quantity and a subtotal. onCreateView then reads the customer,
 * company and division settings and uses them to build the delivery date controls, the payment
 * types, the optional note sections and the delivery address. The division's delivery-day,
 * same-day, same-day-fee and scheduling settings decide which date controls appear and which days
 * fill the spinner. A recent cylinder order, if one exists, pre-fills notes and selections.
 * Continue builds an OrderDelivery from the form and opens the preview fragment with it and the
 * fuel object.
 */
package com.welnelor.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ProductDetails;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ProductDetailDeliveryBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Fragment for the delivery form; it implements IServerRequest so that a server reply can hide the
 * progress panel.
 */
public class ProductDetailDeliveryFragment extends Fragment implements IServerRequest {

    private ProductDetailDeliveryBinding productDetailsBinding;
    /**
     * Backs the delivery-day spinner; setSpinnerValues replaces it with a new list each time, so
     * only the latest list matches the spinner's adapter.
     */
    private ArrayList<String> deliveryDaysList = new ArrayList<>();
    /**
     * Backs the payment-type spinner; addPayment fills it, and getRecentDataa looks up indexes in
     * it.
     */
    private ArrayList<String> paymentList = new ArrayList<>();
    /**
     * Raw comma-separated "delivery_days" division setting; setSpinnerValues expects its entries
     * as yyyy-MM-dd.
     */
    private String deliveryDays = "";
    private String sameDay = "";
    /**
     * Shared MM-dd-yyyy format for today's date and for every entry shown in the delivery-day
     * spinner, so string equality with dateValue identifies today.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("MM-dd-yyyy");
    private String invoice_title = "";
    /**
     * Total units across all selected tank entries, summed in the constructor and shown as "Qty:
     * n".
     */
    private int qty = 0;
    private Customer customer;
    /**
     * Holds the single address passed to the constructor; orderData attaches the tank list to
     * index 0.
     */
    private final ArrayList<Address> addressArrayList = new ArrayList<>();
    private final ArrayList<TankCylinder> tankCylinderArrayList = new ArrayList<>();
    private SharedPreferences sPerfs;
    /**
     * Each of these four holds a preference string; setData shows the matching note section only
     * when the value equals "true", ignoring case.
     */
    public String crossRoad = "";
    public String sideRoad = "";
    public String colorStructure = "";
    public String fillLocationRoad = "";
    /**
     * Today's date as MM-dd-yyyy; set in initView and again in orderData before the delivery day
     * is read.
     */
    private String dateValue;
    private JSONObject fuelObj;
    private OrderDeliveryDao orderDeliveryDao;
    /**
     * First holds the most recent stored cylinder order, used to pre-fill the form; getData later
     * overwrites it with the order built from the form.
     */
    private OrderDelivery order;
    /**
     * Sum of the first product's subtotal in each product group, computed in the constructor.
     */
    private double subTotal;
    private SharedPrefDelivery sharedPrefDelivery;
    private Address address;
    private CustomerDao customerDao;
    private CompanySettingDao companySettingDao;
    private String updatePaymentLabel, updateCheckLable;
    /**
     * Value of the "same_day_delivery_fee" division setting; it stays null when that setting is
     * missing.
     */
    private String sameDayDelivery;
    /**
     * Value of the "delivery_scheduled" division setting; the date controls compare it with "true"
     * and "false".
     */
    private String isDeliveryDateEnabled;

    public ProductDetailDeliveryFragment() {
    }

    /**
     * Fuel assistance balance read in initView; when it is zero or less, addPayment leaves "Fuel
     * Assistance" out of the payment list.
     */
    private float currentAssistanceBalance = 0f;

    /**
     * Set to the fragment whose view was most recently created; getInstance returns null until
     * onCreateView has run.
     */
    private static ProductDetailDeliveryFragment instance ;

    /**
     * Turns each product group into tank entries. Only the group's first product adds its
     * subtotal, while every product with a positive quantity becomes a TankCylinder named after
     * the group's first product and adds to qty. For example, a group with quantities 2 and 0 adds
     * one entry, raises qty by 2 and adds only the first product's subtotal.
     */
    ProductDetailDeliveryFragment(String zip, ArrayList<ArrayList<ProductDetails>> productList, Address address, JSONObject fuelObj, boolean isFirstTimeOpen) {
        this.zip = zip;
        this.address = address;
        this.fuelObj = fuelObj;
        this.isFirstTimeOpen = isFirstTimeOpen;
        addressArrayList.add(address);
        for (int i = 0; i < productList.size(); i++) {
            ArrayList<ProductDetails> productList2 = productList.get(i);
            for (int j = 0; j < productList2.size(); j++) {
                ProductDetails productDetails = productList2.get(j);
                TankCylinder tankCylinder = new TankCylinder();
                // The subtotal is added for the first product even when its quantity is zero, so a
                // group's subtotal counts once whatever was picked.
                if (j == 0) {
                    subTotal += productDetails.getSubtotal();
                }
                if (productDetails.getQuantity() > 0) {
                    tankCylinder.setId(productDetails.getId());
                    tankCylinder.setQuantity(productDetails.getQuantity() + "");
                    tankCylinder.setTankSize(productDetails.getSize());
                    tankCylinder.setName(productList2.get(0).getName());
                    tankCylinder.setFuelTypePrice(productDetails.getPrice());
                    qty += productDetails.getQuantity();
                    tankCylinderArrayList.add(tankCylinder);
                }
            }
        }
    }

    private String zip;
    private boolean isFirstTimeOpen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        productDetailsBinding = ProductDetailDeliveryBinding.inflate(inflater, container, false);
        View view = productDetailsBinding.getRoot();
        // Recorded before initView so that getInstance can reach this fragment while the form is
        // being set up.
        instance = this;
        initView();
        return view;
    }

    public static ProductDetailDeliveryFragment getInstance(){
        return instance;
    }

    /**
     * The order of steps matters. The settings and preferences must be read before setDate and
     * setDeliveryDateAdapter use them. The balance must be set before addPayment filters the
     * payment types. getRecentDataa comes after both spinners are filled, because it selects by
     * index in their lists.
     */
    private void initView() {
        sharedPrefDelivery = new SharedPrefDelivery(getActivity());
        companySettingDao = new CompanySettingDao(getActivity());

        DivisionSettingDao divisionSettingDao = new DivisionSettingDao(getActivity());
        DivisionDao divisionDao = new DivisionDao(getActivity());

        customerDao = new CustomerDao(getActivity());
        orderDeliveryDao = new OrderDeliveryDao(getActivity());
        // Division is looked up by the zip passed to the constructor; its id keys every division
        // setting read below.
        Division city = divisionDao.getDivisionDetailsByZipCode(zip);
        customer = customerDao.getCustomer();
        invoice_title = companySettingDao.getCompanySettings("invoice_title").getGetDropDownValue();
        Calendar currentDate = Calendar.getInstance();
        dateValue = df.format(currentDate.getTime());
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        crossRoad = sPerfs.getString("cross_road", "");
        sideRoad = sPerfs.getString("side_road", "");
        colorStructure = sPerfs.getString("color_structure", "");
        fillLocationRoad = sPerfs.getString("fill_location_road", "");
        updatePaymentLabel = sPerfs.getString("payment_label", "");
        updateCheckLable = sPerfs.getString("cheque_label", "");

        // Parses the stored assistance value only when Utils.getValidText accepts it; otherwise,
        // or with no activity attached, the balance is 0.
        currentAssistanceBalance = getActivity() == null ? 0f : Utils.getValidText(new SharedPrefDelivery(
                getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE())
                ? Float.parseFloat(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE())
                : 0f;

        String deliveryLbl = sPerfs.getString("delivery_date_label", "");

        // A missing setting leaves the field at its default: "" for the first two and null for the
        // fee and scheduling values.
        if (divisionSettingDao.getDivisionCompanySettings(city.getId(), "delivery_days") != null) {
            deliveryDays = divisionSettingDao.getDivisionCompanySettings(city.getId(), "delivery_days").getGetDropDownValue();
        }
        if(divisionSettingDao.getDivisionCompanySettings(city.getId(), "same_day_delivery") != null){
            sameDay = divisionSettingDao.getDivisionCompanySettings(city.getId(), "same_day_delivery").getGetDropDownValue();
        }
        if(divisionSettingDao.getDivisionCompanySettings(city.getId() , "same_day_delivery_fee") != null){
            sameDayDelivery = divisionSettingDao.getDivisionCompanySettings(city.getId() ,  "same_day_delivery_fee").getGetDropDownValue();
        }
        if(divisionSettingDao.getDivisionCompanySettings(city.getId() ,  "delivery_scheduled") != null){
            isDeliveryDateEnabled = divisionSettingDao.getDivisionCompanySettings(city.getId() ,  "delivery_scheduled").getGetDropDownValue();
        }
        productDetailsBinding.tvDeliveryLabel.setText(TextUtils.isEmpty(deliveryLbl) ? getString(R.string.delivery_day) : deliveryLbl);
        setDate();
        setDeliveryDateAdapter();
        setTitleInvoice();
        productDetailsBinding.tvQty.setText("Qty: " + qty);
        // The subtotal is rounded to two decimal places before formatting, so a sum such as 12.345
        // is shown from its rounded value.
        productDetailsBinding.tvSubtotal.setText(("$" + Utils.getPriceInfraction(Double.parseDouble(Utils.convert2DecimalPlace(subTotal)))));
        setData();

        // Code to set data from recent order
        getRecentDataa();
// end of recent order
        productDetailsBinding.btnContinue.setOnClickListener(v -> {
            // Builds the order from the current form before the preview fragment receives it.
            getData();
            Bundle bundle = new Bundle();
            bundle.putString(Utils.FUEL_OPTION, "PropaneCylinder");
            PreviewOrderPaymentInvoiceFrag fragment = new PreviewOrderPaymentInvoiceFrag(fuelObj, order);
            fragment.setArguments(bundle);
            Utils.navigateFragAdd(getActivity(), fragment);
        });

        // Runs before the checkbox listener is registered, so the setChecked calls inside it do
        // not trigger the listener during setup.
        setInDeliveryDetails(true);
        productDetailsBinding.chBillingDetails.setOnCheckedChangeListener((v, checked) -> {
            setInDeliveryDetails(checked);
        });
    }

    /**
     * Shows each optional note section only when its preference flag is "true"; any other value,
     * including "", hides it.
     */
    private void setData() {
        if (crossRoad.equalsIgnoreCase("true")) {
            productDetailsBinding.llCrossRoad.setVisibility(View.VISIBLE);
        } else {
            productDetailsBinding.llCrossRoad.setVisibility(View.GONE);
        }

        if (sideRoad.equalsIgnoreCase("true")) {
            productDetailsBinding.llSideNote.setVisibility(View.VISIBLE);
        } else {
            productDetailsBinding.llSideNote.setVisibility(View.GONE);
        }

        if (colorStructure.equalsIgnoreCase("true")) {
            productDetailsBinding.llColorNotes.setVisibility(View.VISIBLE);
        } else {
            productDetailsBinding.llColorNotes.setVisibility(View.GONE);
        }

        if (fillLocationRoad.equalsIgnoreCase("true")) {
            productDetailsBinding.llFillLocation.setVisibility(View.VISIBLE);
        } else {
            productDetailsBinding.llFillLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the order from the form and the stored customer. Billing fields come from the
     * constructor's address, and delivery fields come from the edited address boxes.
     */
    private OrderDelivery orderData() {
        // Truncates the millisecond time to int and negates it when positive, so the generated id
        // is never positive.
        int orderId = (int) new Date().getTime() > 0 ? ((int) new Date().getTime() * -1) : ((int) new Date().getTime());
        int customerId = customerDao.getCustomer().getId();
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z' zzz yyyy", Locale.US).format(new Date());
        String crossNote = productDetailsBinding.etCrossNote.getText().toString();
        // The side note is kept only when the spinner has a non-empty selection and its section is
        // visible; otherwise it is "".
        String sideNote = (productDetailsBinding.spSideNote.getSelectedItem() == null || productDetailsBinding.spSideNote.getSelectedItem().toString().equalsIgnoreCase(""))
                ? "" : productDetailsBinding.llSideNote.getVisibility() == View.VISIBLE
                ? productDetailsBinding.spSideNote.getSelectedItem().toString() : "";
        String colorNote = productDetailsBinding.etColorNote.getText().toString();
        String fillLocationNote = (productDetailsBinding.spFillLocationNote.getSelectedItem() == null || productDetailsBinding.spFillLocationNote.getSelectedItem().toString().equalsIgnoreCase("")) ? "" : productDetailsBinding.llFillLocation.getVisibility() == View.VISIBLE ? productDetailsBinding.spFillLocationNote.getSelectedItem().toString() : "";
        Calendar currentDate = Calendar.getInstance();
        dateValue = df.format(currentDate.getTime());
        // A "yes" on today-delivery forces today's date; otherwise the spinner's selected day is
        // used, or "" if nothing is selected.
        String delivery_day = productDetailsBinding.rbTodayDeliveryYes.isChecked() ? dateValue : (productDetailsBinding.spDeliveryDays.getSelectedItem() != null ? productDetailsBinding.spDeliveryDays.getSelectedItem().toString() : "");
        OrderDelivery delivery = new OrderDelivery(orderId, customerId,
                customer.getName(), customer.getEmail(), "", customer.getPhoneNumber(),
                address.getStreet(), address.getCity(), address.getState(), address.getZip(),
                productDetailsBinding.etAddress.getText().toString().trim(), productDetailsBinding.etCity.getText().toString().trim(),
                productDetailsBinding.etState.getText().toString().trim(), productDetailsBinding.etZip.getText().toString().trim(),
                productDetailsBinding.etDeliveryNote.getText().toString(), -1, date, date,
                productDetailsBinding.spPaymentType.getSelectedItem().toString(), "Open", customer.getAccountNumber(),
                0, "", "", "",
                "", "PropaneCylinder", invoice_title, delivery_day, "", "", productDetailsBinding.etCheckNote.getText().toString(),
                crossNote, sideNote, colorNote, fillLocationNote, "", "");
        // Index 0 is the constructor's address, which always carries the full tank list into the
        // order.
        addressArrayList.get(0).setTankCylinderArrayList(tankCylinderArrayList);
        delivery.setAddressArrayList(addressArrayList);
        return delivery;
    }



    /**
     * Restores fields from the most recent cylinder order. The delivery-day and payment selections
     * are restored only when the cylinder-info flag is set, while the notes are always restored.
     * The side and fill-location spinners are matched by position in their string arrays.
     */
    private void getRecentDataa() {
        order = orderDeliveryDao.getRecentCylinderOrderDelivery();
        if (order != null) {
            //  Assigning the note to edit text
            if (sharedPrefDelivery.getCyinderInfo()) {
                // indexOf gives -1 when the stored value is not in the current list, for example a
                // past delivery day that setSpinnerValues dropped.
                productDetailsBinding.spDeliveryDays.setSelection(deliveryDaysList.indexOf(order.getDeliveryDay()));
                productDetailsBinding.spPaymentType.setSelection(paymentList.indexOf(order.getPaymentType()));
            }
            productDetailsBinding.etCheckNote.setText(order.getCheckNote());
            String[] sideNotes = getResources().getStringArray(R.array.select_side_notes);
            String[] fillOptions = getResources().getStringArray(R.array.select_fill_location);
            productDetailsBinding.etCrossNote.setText(order.getCrossNote());
            productDetailsBinding.spSideNote.setSelection(Arrays.asList(sideNotes).indexOf(order.getSideNote()));
            productDetailsBinding.etColorNote.setText(order.getColorNote());
            productDetailsBinding.etDeliveryNote.setText(order.getOrderNote());
            productDetailsBinding.spFillLocationNote.setSelection(Arrays.asList(fillOptions).indexOf(order.getFillLocationNote()));
        }
    }

    /**
     * Fills the delivery address boxes. When the box is checked, the first selected address is
     * used, either as the saved same-as-billing choice or as true when no previous form was saved.
     * If that yields false, or no address is selected, the customer's own address is used and the
     * box is re-checked. An unchecked box always uses the customer's address.
     */
    public void setInDeliveryDetails(boolean isChecked) {
        if (isChecked && addressArrayList.size() > 0) {
            boolean data = false;
            int k = 0;
            for (int i = 0; i < addressArrayList.size(); i++) {
                if (addressArrayList.get(i).isSelected()) {
                    k = i;
                    if (sharedPrefDelivery.getIsPreviousFormForAddress()) {
                        data = sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK();
                        productDetailsBinding.chBillingDetails.setChecked(sharedPrefDelivery.getIS_SAME_AS_BILLING_ADDRESS_CHECK());
                    } else {
                        productDetailsBinding.chBillingDetails.setChecked(true);
                        data = true;
                    }
                    break;
                }
            }
            if (data) {
                productDetailsBinding.etAddress.setText(addressArrayList.get(k).getStreet());
                productDetailsBinding.etCity.setText(addressArrayList.get(k).getCity());
                productDetailsBinding.etState.setText(addressArrayList.get(k).getState());
                productDetailsBinding.etZip.setText(addressArrayList.get(k).getZip());
            } else {
                productDetailsBinding.chBillingDetails.setChecked(true);
                setCustDetails();
            }
        } else {
            setCustDetails();
        }
    }

    /**
     * Called by Continue; replaces the pre-filled recent order with one built from the current
     * form.
     */
    public void getData() {
        order = orderData();
    }

    private void setCustDetails() {
        productDetailsBinding.etAddress.setText(customer.getStreet());
        productDetailsBinding.etCity.setText(customer.getCity());
        productDetailsBinding.etState.setText(customer.getState());
        productDetailsBinding.etZip.setText(customer.getZip());
    }

    /**
     * Sets up the delivery controls. The label is shown only when "delivery_scheduled" is "true",
     * and the date card is then shown as well. The radio listener switches the day list between
     * today only and the scheduled days. The payment spinner is then filled and wired to show the
     * note or balance that fits each type.
     */
    private void setDeliveryDateAdapter() {
        if(sameDay.equalsIgnoreCase("true")){
            productDetailsBinding.tvDeliveryLabel.setVisibility(View.VISIBLE);
        }else{
            productDetailsBinding.tvDeliveryLabel.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(isDeliveryDateEnabled) && isDeliveryDateEnabled.equalsIgnoreCase("true")){
            productDetailsBinding.tvDeliveryLabel.setVisibility(View.VISIBLE);
            productDetailsBinding.cardDelivery.setVisibility( TextUtils.isEmpty(isDeliveryDateEnabled)  ? View.GONE : isDeliveryDateEnabled.equalsIgnoreCase("true")  ? View.VISIBLE  : View.GONE);
        }else{
            productDetailsBinding.tvDeliveryLabel.setVisibility(View.GONE);
        }

        productDetailsBinding.rgTodayDelivery.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checkedRadioButton = group.findViewById(checkedId);
            final boolean isTodayDeliverySelected = checkedRadioButton == productDetailsBinding.rbTodayDeliveryYes;
            if (isTodayDeliverySelected) {
                productDetailsBinding.spDeliveryDays.setEnabled(false);
                productDetailsBinding.ivDeliverySpinArrow.setVisibility(View.INVISIBLE);
                // Same-day enabled, no same-day fee and scheduling on: choosing today narrows the
                // list to today's date alone.
                if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")){
                    deliveryDaysList = new ArrayList<>();
                    deliveryDaysList.add(0, dateValue);
                    setSpinnerValues(String.valueOf(deliveryDaysList.get(0)).split(","));
                }else{
                    // In every other case, choosing today lists the configured days, filtered to
                    // today or later.
                    setSpinnerValues(deliveryDays.split(","));
                }
            } else {
                // Only in the same-day, no-fee, scheduled case does "no" restore the list as today
                // followed by the configured days and re-enable the spinner; in other cases the
                // spinner stays as it was.
                if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")){
                    String[] deliveryDaysArray = deliveryDays.split(",");
                    deliveryDaysList = new ArrayList<>();
                    for (int i = 0; i < deliveryDaysArray.length; i++) {
                        deliveryDaysList.add(deliveryDaysArray[i]);
                        Log.e("deliveryDay", deliveryDaysArray[i]);
                    }
                    setSpinnerValues(insertDate(deliveryDaysList.toArray(new String[0]), dateValue));
                    productDetailsBinding.spDeliveryDays.setEnabled(true);
                    productDetailsBinding.ivDeliverySpinArrow.setVisibility(View.VISIBLE);
                }

            }

        });
        addPayment();
        // Payment spinner adapter whose closed view draws the text at 17sp; the drop-down rows use
        // the platform layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, android.R.id.text1, paymentList) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TextView textView = (TextView) row.findViewById(android.R.id.text1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                return row;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productDetailsBinding.spPaymentType.setAdapter(adapter);
        productDetailsBinding.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // When the fragment was opened for the first time, any check note is cleared on
                // every selection, including the one Android reports when the adapter is set.
                if (isFirstTimeOpen)
                    productDetailsBinding.etCheckNote.getText().clear();
                productDetailsBinding.llCheckNote.setVisibility(View.GONE);
                final String paymentType = productDetailsBinding.spPaymentType.getSelectedItem().toString();
                // These labels are compared with the strings that addPayment builds through
                // Utils.cashToCod, so they must match its output.
                if (paymentType.equalsIgnoreCase("Cash (COD)")) {
                    productDetailsBinding.llCheckNote.setVisibility(View.VISIBLE);
                    productDetailsBinding.tvCashNote.setVisibility(View.VISIBLE);
                    productDetailsBinding.tvCashNote.setText(updatePaymentLabel);
                    productDetailsBinding.tvCheckNote.setVisibility(View.GONE);
                    productDetailsBinding.tvBalance.setVisibility(View.GONE);
                } else if (paymentType.equalsIgnoreCase("Check") || paymentType.equalsIgnoreCase("Cheque")) {
                    productDetailsBinding.llCheckNote.setVisibility(View.VISIBLE);
                    productDetailsBinding.tvCheckNote.setVisibility(View.VISIBLE);
                    productDetailsBinding.tvCheckNote.setText(updateCheckLable);
                    productDetailsBinding.tvCashNote.setVisibility(View.GONE);
                    productDetailsBinding.tvBalance.setVisibility(View.GONE);
                } else if (paymentType.equalsIgnoreCase("Fuel Assistance")) {
                    productDetailsBinding.llCheckNote.setVisibility(View.GONE);
                    productDetailsBinding.tvCheckNote.setVisibility(View.GONE);
                    productDetailsBinding.tvCashNote.setVisibility(View.GONE);
                    productDetailsBinding.tvBalance.setVisibility(View.VISIBLE);
                    productDetailsBinding.tvBalance.setText("Balance: $" +
                            Utils.formatWithCommasForDecimal(currentAssistanceBalance));
                } else {
                    productDetailsBinding.tvBalance.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns a new array with new_day first and every given day after it. For example, two
     * configured days plus today gives three entries with today at index 0.
     */
    private String[] insertDate(String[] deliveryDays, String new_day) {
        String[] result = new String[deliveryDays.length + 1];
        System.arraycopy(deliveryDays, 0, result, 0, 0);
        result[0] = new_day;
        System.arraycopy(deliveryDays, 0, result, 1, deliveryDays.length);
        return result;
    }
    /**
     * Rebuilds the spinner list. An entry equal to today's MM-dd-yyyy string is kept as is, and
     * any other entry is parsed as yyyy-MM-dd and kept, reformatted, only if it is not earlier
     * than today. An entry that fails to parse is logged and skipped. Duplicates are then removed,
     * keeping the first occurrence, so today added twice appears once.
     */
    private void setSpinnerValues(String[] deliveryDays) {
        deliveryDaysList = new ArrayList<>();
        for (String deliveryDay : deliveryDays) {
            Date myDate = null;
            try {
                if (dateValue.equals(deliveryDay)) {
                    deliveryDaysList.add(deliveryDay);
                } else {
                    myDate = stringToDate(deliveryDay);
                }
                Date currentDate = df.parse(dateValue);
                // myDate is still null when the entry equalled today; that entry was already added
                // and is not added again here.
                if (myDate != null && myDate.compareTo(currentDate) >= 0) {
                    String formattedDate = df.format(myDate);
                    deliveryDaysList.add(formattedDate);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        ArrayList<String> deliveryDaysListTemp = new ArrayList<>(deliveryDaysList);
        deliveryDaysList.clear();
        for (String day : deliveryDaysListTemp) {
            if (!deliveryDaysList.contains(day))
                deliveryDaysList.add(day);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, deliveryDaysList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productDetailsBinding.spDeliveryDays.setAdapter(adapter);
    }

    /**
     * This function converts string to date
     *
     * @param date2 date in string to be converted
     * @return date object
     * @throws ParseException
     */
    private Date stringToDate(final String date2) throws ParseException {
        // Parses the yyyy-MM-dd string, then formats and reparses it as MM-dd-yyyy, which gives
        // midnight of that day in the same form as dateValue for comparison.
        final SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd");
        final Date date = sourceFormat.parse(date2);
        final Object dateObject = (date == null) ? "" : date;
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("MM-dd-yyyy");
        return formatter.parse(formatter.format(dateObject));
    }

    /**
     * Uses the customer's comma-separated payment types and falls back to the company's
     * payment-type setting when the customer's first entry is empty. Each type's display label
     * comes from Utils.cashToCod. Fuel assistance types are dropped while the balance is zero or
     * less.
     */
    private void addPayment() {
        paymentList = new ArrayList<>();
        paymentList = new ArrayList<>();
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getContext());
        sPerfs.edit();
        String[] paymentTypes = customerDao.getCustomer().getPaymentType().split(",");
        // Splitting "" gives one empty element, so an empty customer setting is caught by the
        // isEmpty check.
        if (paymentTypes.length == 0 || TextUtils.isEmpty(paymentTypes[0])) {
            paymentTypes = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue().split(",");
        }
        for (String paymentType : paymentTypes) {
            if (paymentType.contains(","))
                paymentType.replace(",", "");
            String cashLable = Utils.cashToCod(getActivity(), paymentType, "", "");

            if (!((paymentType.contains("Fuel Assistance")) && currentAssistanceBalance <= 0f)) {
                paymentList.add(cashLable);
            }
        }
    }

    /**
     * The continue button reads "Preview Invoice" when no title is set, "Preview Estimate" for
     * EstimateGallon, and "Preview " followed by the title otherwise.
     */
    private void setTitleInvoice() {
        if (TextUtils.isEmpty(invoice_title))
            productDetailsBinding.btnContinue.setText("Preview Invoice");
        else if (invoice_title.equalsIgnoreCase("EstimateGallon"))
            productDetailsBinding.btnContinue.setText("Preview Estimate");
        else
            productDetailsBinding.btnContinue.setText("Preview " + invoice_title);
    }

    @Override
    public void onReceived(String response) {
        // Any server reply only hides the progress panel when it is showing.
        if (productDetailsBinding.llProgress.getVisibility() == View.VISIBLE)
            productDetailsBinding.llProgress.setVisibility(View.GONE);
    }

    /**
     * Chooses the date controls from three settings. Same-day with fee and scheduling on lists
     * today plus the configured days and hides the today radio group. Same-day with scheduling off
     * shows only the radio group. Same-day off with scheduling on lists the configured days.
     * Same-day without fee and scheduling on shows both controls with today first. Any other mix
     * hides both controls but still fills the spinner when days are configured.
     */
    private void setDate() {
        if (deliveryDays != null) {
            String[] deliveryDaysArray = deliveryDays.split(",");
            if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("true") && isDeliveryDateEnabled.equalsIgnoreCase("true")){
                deliveryDaysList = new ArrayList<>();
                // Today is listed first, and setSpinnerValues drops it again if a configured day
                // equals it.
                deliveryDaysList.add(dateValue);
                for (int i = 0; i < deliveryDaysArray.length; i++) {
                    deliveryDaysList.add(deliveryDaysArray[i]);
                    Log.e("deliveryDay", deliveryDaysArray[i]);
                }
                setSpinnerValues(deliveryDaysList.toArray(new String[0]));
                productDetailsBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                productDetailsBinding.rlTodayDelivery.setVisibility(View.GONE);
            }else if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("true") && isDeliveryDateEnabled.equalsIgnoreCase("false")){
                productDetailsBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
                productDetailsBinding.llDeliveryDate.setVisibility(View.GONE);
            }else if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("false")){
                productDetailsBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
                productDetailsBinding.llDeliveryDate.setVisibility(View.GONE);
            }else if(sameDay.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")){
                deliveryDaysList = new ArrayList<>();
                // This seeded list is discarded, because setSpinnerValues builds a new one from
                // the configured days only.
                deliveryDaysList.add(dateValue);
                setSpinnerValues(deliveryDaysArray);
                productDetailsBinding.tvDeliveryLabel.setVisibility(View.VISIBLE);
                productDetailsBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                productDetailsBinding.rlTodayDelivery.setVisibility(View.GONE);
            }else if(sameDay.equalsIgnoreCase("true") && sameDayDelivery.equalsIgnoreCase("false") && isDeliveryDateEnabled.equalsIgnoreCase("true")){
                deliveryDaysList = new ArrayList<>();
                deliveryDaysList.add(dateValue);
                setSpinnerValues(insertDate(deliveryDaysArray, dateValue));
                productDetailsBinding.llDeliveryDate.setVisibility(View.VISIBLE);
                productDetailsBinding.rlTodayDelivery.setVisibility(View.VISIBLE);
            }
            else{
                productDetailsBinding.rlTodayDelivery.setVisibility(View.GONE);
                productDetailsBinding.llDeliveryDate.setVisibility(View.GONE);
                deliveryDaysList = new ArrayList<>();
                // An empty "delivery_days" setting leaves the spinner without an adapter in this
                // branch.
                if(deliveryDays.length()!=0) {
                    setSpinnerValues(deliveryDaysArray);
                }


            }
        }
    }
}
