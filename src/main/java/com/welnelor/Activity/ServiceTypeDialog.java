/*
 * Shows one service item as a dialog fragment with its title, bulleted description and price, lets
 * the user pick a payment type that both the company settings and the item allow, and submits a
 * service request to the server. The purchase button routes by payment type. Credit card opens the
 * card payment screen, fuel assistance checks the entered amount against the stored balance and
 * the price, and any other type submits at once as Pending. When assistance covers only part of
 * the price, a bottom sheet asks how to pay the rest and reuses the same card or submit paths. The
 * customer, the assistance balance, the program and the labels are loaded in onCreateView before
 * initView wires the views.
 */
package com.welnelor.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Company;
import com.welnelor.Model.Customer;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Model.ServiceItems;
import com.welnelor.Model.ServiceRequestBody;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentServiceTypeDialogBinding;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceTypeDialog extends DialogFragment {

    /**
     * The item being offered. It is set by the one-argument constructor or restored from the
     * arguments in onCreate, and is read by initView, the purchase handler, the bottom sheet and
     * submitServiceRequest.
     */
    private ServiceItems selectedServiceItem;
    private FragmentServiceTypeDialogBinding fragmentServiceTypeDialogBinding;
    private String orderId, coupon, orderInvoice, deliveryDateLabel, fuelTankCylinder, retRef, isOrderInvoiceEnabled;
    private SharedPreferences sPrefs;
    public String updateCheckLabel, updatePaymentLabel;
    private  Company company;
    private OrderDelivery orderDelivery;
    /**
     * Stored fuel assistance balance, parsed in onCreateView. It stays 0 when no valid value is
     * stored, and then the Fuel Assistance option is left out of the spinner and its amount input
     * stays hidden.
     */
    private float currentAssistanceBalance = 0;
    /**
     * Payment method for the remainder, written by the bottom sheet's radio group listener. It
     * starts as Credit Card.
     */
    String remainingPaymentType = "Credit Card";
    /**
     * Item price minus the entered assistance. It is set each time the bottom sheet opens and is
     * passed to payByCard when the remainder is paid by card.
     */
    Double remainingBalanceToPay = 0.0;
    private String paymentMsg = "", showPaymentMsg = "";
    private Context mContext;
    private String percentageValue = "", amountType = "";
    private boolean isDuringBusinessHours = false;
    private InternetConnection iConnect;
    private IServerRequest iServerRequest;
    private JSONObject zonePrice;
    private SharedPrefDelivery sharedPrefDelivery;
    /**
     * Fuel assistance program name sent in the request body. It is empty when none is stored.
     */
    private String faProgram = "";
    /**
     * Holds the most recent dialog whose view was created and is returned by getInstance.
     */
    private static ServiceTypeDialog instance;
    private OrderDeliveryDao orderDeliveryDao;
    private int couponId;
    private Customer customer;

    public ServiceTypeDialog() {
    }

    /**
     * Keeps the item in the field and also as JSON in the arguments under service_item, which
     * onCreate reads back when the field is null.
     */
    public ServiceTypeDialog(ServiceItems selectedServiceItem) {
        this.selectedServiceItem = selectedServiceItem;
        Bundle bundle = new Bundle();
        bundle.putString("service_item", new Gson().toJson(selectedServiceItem));
        setArguments(bundle);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is kept in the arguments, so a dialog the system recreates gets it back.
        if (selectedServiceItem == null && getArguments() != null) {
            selectedServiceItem = new Gson().fromJson(getArguments().getString("service_item"), ServiceItems.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentServiceTypeDialogBinding = FragmentServiceTypeDialogBinding.inflate(inflater, container, false);
        View root = fragmentServiceTypeDialogBinding.getRoot();
        CustomerDao getCustomerDao = new CustomerDao(getActivity());
        customer = getCustomerDao.getCustomer();
        // The stored text is parsed only when it passes Utils.getValidText, otherwise the balance
        // is 0. Float.parseFloat throws if the stored text is not a number.
        currentAssistanceBalance = getActivity() != null && Utils.getValidText(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) ? Float.parseFloat(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_VALUE()) : 0;
        faProgram = getActivity() != null && Utils.getValidText(new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_COMPANY()) ? new SharedPrefDelivery(getActivity()).getCURRENT_FUEL_ASSISTANCE_COMPANY() : "";
        // Labels for the payment and check detail fields and the invoice settings come from
        // default preferences. They default to empty, and the invoice flag defaults to the text
        // false.
        sPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        updatePaymentLabel = sPrefs.getString("payment_label", "");
        updateCheckLabel = sPrefs.getString("cheque_label", "");
        orderInvoice = sPrefs.getString("order_invoice_title", "");
        deliveryDateLabel = sPrefs.getString("delivery_date_label", "");
        isOrderInvoiceEnabled = sPrefs.getString("invoice_note_enabled", "false");

        // Delivery data, order id, reference and fuel option are optional extras. Each stays null
        // when its key is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString(Utils.DELIVERY_DATA) != null && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA))) {
                orderDelivery = new Gson().fromJson(getArguments().getString(Utils.DELIVERY_DATA), OrderDelivery.class);
            }
            orderId = getArguments().getString("orderId");
            retRef = getArguments().getString("retRef");
            fuelTankCylinder = getArguments().getString("fuel_option");
        }
        // Published before initView so getInstance can return this dialog once its view exists.
        instance = this;
        initView();
        return root;
    }

    /**
     * Posts the service request with the given status, then on success shows the server message
     * and returns to the home screen. The deducted amount is the typed assistance only when Fuel
     * Assistance is the selected type, otherwise it is sent as 0.00.
     */
    private void submitServiceRequest(String status) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        Utils.showProgressDialog(getActivity(), progressDialog, false);
        String deductedAmount = fragmentServiceTypeDialogBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Fuel Assistance") ? fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString() : "";
        // Balance left after this request. For example, a stored 50 with 20 entered gives 30.0,
        // and with no deduction it is the full stored balance.
        float remainingBalance = currentAssistanceBalance - Float.parseFloat(Utils.getValidText(deductedAmount) ? deductedAmount : "0.00");
        // Amount still owed is price minus the assistance entered; "0.00" is sent when there is
        // no price. With price 40 and 20 entered, that gives "20.0".
        String amountToBePaid = selectedServiceItem != null && selectedServiceItem.getPrice() != null ? String.valueOf(Float.parseFloat(String.valueOf(selectedServiceItem.getPrice())) - Float.parseFloat(Utils.getValidText(deductedAmount) ? deductedAmount : "0.00")) : "0.00";
        String authToken = "Bearer " + Utils.getAccessToken(getContext());
        // Body fields in order: item id, payment type text, customer id, company id from
        // Constants, status, remaining balance, deducted amount, amount to pay and program.
        // customer was loaded in onCreateView.
        ServiceRequestBody body = new ServiceRequestBody(selectedServiceItem.getId(), fragmentServiceTypeDialogBinding.spPaymentType.getSelectedItem().toString()
                , customer.getId(), Integer.parseInt(Constants.COMPANY_ID), status, String.valueOf(remainingBalance), Utils.getValidText(deductedAmount) ? deductedAmount : "0.00", amountToBePaid, faProgram);
        RetrofitNetwork.getRetrofitInstance().submitServiceRequest(authToken, body).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The progress dialog is dismissed first on both the success and failure paths.
                Utils.dismissProgressDialog(getActivity(), progressDialog);
                if (response.isSuccessful()) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    // Message precedence is a message key in the response body, then the stored
                    // SERVICE_REQUEST_MESSAGE, then a fixed thank-you text.
                    String msg = sharedPreferences.getString(Utility.SERVICE_REQUEST_MESSAGE, "");
                    try {
                        // The body arrives as an untyped Object, so Gson turns it back into JSON
                        // text to read the message key.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                        if (jsonObject.has("message")){
                            msg = jsonObject.optString("message");
                        } else if (!Utils.getValidText(msg)) {
                            msg = "Thank you. Someone will contact you shortly.";
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // The dialog is not cancelable, so OK is the only way to close it.
                    new AlertDialog.Builder(getActivity())
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, id) -> {
                        dialog.dismiss();
                        // Pops two back stack entries, then synchronously replaces the container
                        // with a new HomeFrag.
                        getParentFragmentManager().popBackStack();
                        getParentFragmentManager().popBackStack();
                        HomeFrag homeFrag = new HomeFrag();
                        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFrag).commitNow();
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
                } else {
                    // A non-success HTTP response only shows a toast, and the dialog stays open.
                    Toast.makeText(getActivity(), "Failed to submit service request", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Utils.dismissProgressDialog(getActivity(), progressDialog);
                // A network failure shows the exception message as a toast.
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the views from selectedServiceItem and wires the buttons and the payment spinner. It
     * assumes selectedServiceItem is not null, since its first line dereferences it.
     */
    private void initView() {
        fragmentServiceTypeDialogBinding.tvHeading.setText(selectedServiceItem.getTitle());
        if (Utils.getValidText(selectedServiceItem.getDescription())) {
            SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
            // The HTML description is rendered to text and split on newlines, and each non-blank
            // line becomes a bullet. For example, two paragraphs give two bullet lines.
            String[] items = String.valueOf(Html.fromHtml(selectedServiceItem.getDescription(), Html.FROM_HTML_MODE_LEGACY)).split("\n");
            for (String line : items) {
                if (Utils.getValidText(line)) {
                    contentBuilder.append("●  ").append(line).append("\n");
                }
            }
            fragmentServiceTypeDialogBinding.tvServiceContent.setText(contentBuilder);
        }
        SpannableString spannableString;
        // A null price shows as $0.0. The underline covers only the price part, so Price: $25.0 is
        // underlined from index 7 to the end.
        String priceInfa = "$" + (selectedServiceItem.getPrice() != null ? selectedServiceItem.getPrice() : 0.0);
        String content = "Price: " + priceInfa;
        spannableString = new SpannableString(content);
        int startIndex = content.indexOf(priceInfa);
        int endIndex = startIndex + priceInfa.length();
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);
        fragmentServiceTypeDialogBinding.tvPrice.setText(spannableString);
        // Cancel pops the back stack without sending anything.
        fragmentServiceTypeDialogBinding.tvCancel.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        fragmentServiceTypeDialogBinding.btnPurchase.setOnClickListener(v -> {
            // An empty assistance field counts as 0.0.
            Double addOnAssistancePrice = (Utils.getValidText(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString())) ? Double.parseDouble(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString()) : 0.0;
            Double servicePrice = selectedServiceItem.getPrice();
            // Credit card charges the full item price.
            if (fragmentServiceTypeDialogBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Credit Card")) {
                payByCard(String.valueOf(selectedServiceItem.getPrice()));
            } else if (fragmentServiceTypeDialogBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Fuel Assistance")) {
                // The checks run in this order: missing or non-positive amount, more than the
                // stored balance, more than the price, less than the price, then equal, which
                // submits as Completed. For example, with balance 100 and price 40, an entry of 25
                // opens the bottom sheet for the remaining 15.
                if (fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString().isEmpty() || (Utils.getValidText(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString())) && Float.parseFloat(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString()) <= 0) {
                    Toast.makeText(getActivity(), "Please enter fuel assistance amount.", Toast.LENGTH_SHORT).show();
                }
                else if(addOnAssistancePrice > currentAssistanceBalance) {
                    showAmountExceedDialog();
                }
                else if (addOnAssistancePrice > servicePrice) {
                    Toast.makeText(getActivity(), "Fuel Assistance amount used more than required!", Toast.LENGTH_SHORT).show();
                } else if (addOnAssistancePrice < servicePrice) {
                    displayRemainingBalanceBottomSheet();
                } else if ((BigDecimal.valueOf(addOnAssistancePrice).compareTo(BigDecimal.valueOf(servicePrice))) == 0) {
                    submitServiceRequest("Completed");
                }
            }
            else {
                // Any other type, such as cash or check, submits at once as Pending.
                submitServiceRequest("Pending");
            }
        });
        fragmentServiceTypeDialogBinding.spPaymentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The assistance input appears only for Fuel Assistance with a positive balance.
                // The balance text is filled in but stays hidden in both branches.
                if (fragmentServiceTypeDialogBinding.spPaymentType.getSelectedItem().toString().equalsIgnoreCase("Fuel Assistance") && currentAssistanceBalance > 0) {
                    fragmentServiceTypeDialogBinding.llFuelAssistanceAddon.setVisibility(View.VISIBLE);
                    fragmentServiceTypeDialogBinding.tvBalance.setVisibility(View.GONE);
                    // The balance is rounded to two places and parsed again before comma
                    // formatting.
                    String convertedBalance = Utils.convert2DecimalPlace(currentAssistanceBalance);
                    float formattedBalance = Float.parseFloat(convertedBalance);
                    fragmentServiceTypeDialogBinding.tvBalance.setText("Balance: $" + Utils.formatWithCommasForDecimal(formattedBalance));
                } else {
                    fragmentServiceTypeDialogBinding.tvBalance.setVisibility(View.GONE);
                    fragmentServiceTypeDialogBinding.llFuelAssistanceAddon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Hides the keyboard on touch and returns false so the spinner still opens.
        fragmentServiceTypeDialogBinding.spPaymentType.setOnTouchListener((v, event) -> {
            Utils.hideKeyBoard(getActivity());
            return false;
        });
        // The spinner list follows the order of the company settings and keeps only the types the
        // item also allows, compared without regard to case. It assumes getPaymentType is not
        // null.
        if (selectedServiceItem != null && !selectedServiceItem.getPaymentType().isEmpty()) {
            List<String> payments = new ArrayList<>();
            CompanySettingDao companySettingDao = new CompanySettingDao(getActivity());
            // The company PAYMENT_TYPE drop-down value is one comma-separated string.
            String[] settings = companySettingDao.getCompanySettings(Utility.PAYMENT_TYPE).getGetDropDownValue().split(",");

            for (String setting : settings) {
                String option = setting;
                if (setting.contains(",")) {
                    option = setting.replace(",", "");
                }
                for (String pay : selectedServiceItem.getPaymentType()) {
                    if (pay.equalsIgnoreCase(option)) {
                        // The display text passes through Utils.cashToCod. Fuel Assistance is
                        // skipped when the balance is zero or less.
                        String displayOption = Utils.cashToCod(getActivity(), option, "", "");
                        if (setting.contains("Fuel Assistance") && currentAssistanceBalance <= 0)
                            continue;
                        payments.add(displayOption);
                    }
                }
            }
            ArrayAdapter<String> adapter = getPaymentTypeAdapter(payments);
            fragmentServiceTypeDialogBinding.spPaymentType.setAdapter(adapter);
        }
    }

    /**
     * Builds an adapter that draws the closed spinner text in black at 17sp, while the drop-down
     * list uses the standard dropdown layout.
     */
    private ArrayAdapter<String> getPaymentTypeAdapter(List<String> payments) {
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(requireActivity(),
                android.R.layout.simple_spinner_item, android.R.id.text1, payments) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                return v;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Shows the office phone from CompanyDao when one is present, otherwise the number is left
     * blank in the sentence. Any exception while loading or showing is only printed.
     */
    private void showAmountExceedDialog() {
        try {
            CompanyDao companyDao = new CompanyDao(getActivity());
            company = companyDao.getCompanyDetails();
            String message = "";
            message = "Entered amount exceeds your available fuel assistance balance. Please contact the office at " +
                        (company != null && Utils.getValidText(company.getPhoneNumber()) ? company.getPhoneNumber() : "") +
                        " for further assistance.";
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                    .setTitle("Balance Exceeded")
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the dialog last set in onCreateView, or null if no view has been created yet.
     */
    public static ServiceTypeDialog getInstance() {
        return instance;
    }
    /**
     * Opens the card payment for the amount; the request is sent after it, via getSuccessPayment.
     */
    private void payByCard(String amount) {
        // Clears two static Utility flags before opening the payment screen.
        Utility.ORDER_ID_VISIBLE = false;
        Utility.IS_DELIVERED_ORDER_ID = false;
        Bundle bundle = new Bundle();
        // The arguments mark this as a service payment opened from preview, outside the credit
        // drawer. The amount is the text of a Double, for example 40.0.
        bundle.putString("amount", amount);
        bundle.putString("activity","preview");
        bundle.putBoolean("isService", true);
        bundle.putBoolean(Utils.IS_CREDIT_DRAWER,false);
        MakePaymentFragment paymentFragment = new MakePaymentFragment();
        paymentFragment.setArguments(bundle);
        Utils.navigateFrag(getActivity(), paymentFragment);
    }

    /**
     * Always submits the request with status Completed.
     */
    public void getSuccessPayment() {
        submitServiceRequest("Completed");
    }

    /**
     * Opens a full-height, non-cancelable bottom sheet that shows the unpaid remainder in bold and
     * asks how to pay it.
     */
    private void displayRemainingBalanceBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View bottomView = LayoutInflater.from(requireContext()).inflate(R.layout.bottomsheet_remaining_balance, null);
        bottomSheetDialog.setContentView(bottomView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // The sheet is expanded, skips the collapsed state and is forced to MATCH_PARENT height so
        // it fills the screen.
        FrameLayout frameLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setSkipCollapsed(true);
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        frameLayout.setLayoutParams(params);
        bottomSheetDialog.show();
        AppCompatTextView tvRemainingBalance = bottomView.findViewById(R.id.tv_remaining_balance);
        RadioGroup rgPay = bottomView.findViewById(R.id.rg_pay);
        RadioButton rbCreditCard = bottomView.findViewById(R.id.rb_credit_card);
        RadioButton rbCash = bottomView.findViewById(R.id.rb_cash);
        RadioButton rbCheck = bottomView.findViewById(R.id.rb_check);
        RadioButton rbBilled = bottomView.findViewById(R.id.rb_billed);
        AppCompatButton btnProceed = bottomView.findViewById(R.id.btn_proceed);
        AppCompatButton btnCancel = bottomView.findViewById(R.id.btn_cancel);
        AppCompatTextView tvPleaseDetail = bottomView.findViewById(R.id.tv_please_detail);
        AppCompatEditText etPleaseDetail = bottomView.findViewById(R.id.et_please_detail);
        ConstraintLayout cl = bottomView.findViewById(R.id.cl_remaining_bottom_sheet);
        cl.setOnClickListener(v -> {
            Utils.hideKeyBoard(requireActivity());
        });

        Double addOnAssistancePrice = (Utils.getValidText(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString())) ? Double.parseDouble(fragmentServiceTypeDialogBinding.tvAddonAssistance.getText().toString()) : 0.0;
        // For example, price 40 with 25 of assistance gives 15.0, which is shown through
        // Utils.getPriceInfraction.
        remainingBalanceToPay = (selectedServiceItem.getPrice()) - addOnAssistancePrice;
        String firstMessageWithBalance = "$" + Utils.getPriceInfraction(remainingBalanceToPay);
        String message = "Your Fuel Assistance balance isn't enough to cover the total cost of this order. Please pick a payment method below for the remaining " + firstMessageWithBalance;
        SpannableString spannableString = new SpannableString(message);
        int startIndex = message.indexOf(firstMessageWithBalance);
        int endIndex = startIndex + firstMessageWithBalance.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemainingBalance.setText(spannableString);

        // Each radio choice sets remainingPaymentType. Cash and check also show a detail field
        // labelled with the stored payment or check label.
        rgPay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbCreditCard.getId()) {
                tvPleaseDetail.setVisibility(View.GONE);
                etPleaseDetail.setVisibility(View.GONE);
                remainingPaymentType = "Credit Card";
            } else if (checkedId == rbCash.getId()) {
                tvPleaseDetail.setVisibility(View.VISIBLE);
                tvPleaseDetail.setText(updatePaymentLabel);
                etPleaseDetail.setVisibility(View.VISIBLE);
                orderDelivery.setOrderNote(etPleaseDetail.getText().toString());
                remainingPaymentType = "Cash";
            } else if (checkedId == (rbCheck.getId())) {
                tvPleaseDetail.setVisibility(View.VISIBLE);
                tvPleaseDetail.setText(updateCheckLabel);
                etPleaseDetail.setVisibility(View.VISIBLE);
                orderDelivery.setOrderNote(etPleaseDetail.getText().toString());
                remainingPaymentType = "Check";
            } else {
                tvPleaseDetail.setVisibility(View.GONE);
                etPleaseDetail.setVisibility(View.GONE);
                remainingPaymentType = "Billed in the office";
            }
        });
        // A new OrderDelivery replaces any loaded from the arguments and takes
        // remainingPaymentType as it is when the sheet opens.
        orderDelivery = new OrderDelivery();
        orderDelivery.setRemainingPaymentType(remainingPaymentType);

        // The sheet closes before the choice is checked, so if nothing was picked the toast shows
        // and Purchase must be pressed again.
        btnProceed.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if (!rbCreditCard.isChecked() && !rbCheck.isChecked() && !rbBilled.isChecked() && !rbCash.isChecked()) {
                Toast.makeText(getActivity(), "Please choose a payment method", Toast.LENGTH_SHORT).show();
            } else if (rbCreditCard.isChecked()) {
                // The card pays the remainder; the request is sent after it, via getSuccessPayment.
                payByCard(String.valueOf(remainingBalanceToPay));
            } else {
                // Cash, check and billed all submit as Pending.
                submitServiceRequest("Pending");
            }
        });
        // Cancel only closes the sheet, and nothing is sent.
        btnCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }
}
