/*
 * A payment fragment that charges a card or saves one, in one of four modes chosen by a stored
 * preference string: "stripe", "card_connect", "authorize_net" or "tiger_payment". onCreateView
 * reads the launch arguments and preferences, initView picks the mode, shows the matching year box
 * and loads saved cards, and initListner wires the text watchers and the saved-card spinner.
 * onClick validates the form and posts a JSON body through ServerRequest, or, for stripe, first
 * turns a typed card into a token. Those requests, and GetCardDetails, receive this fragment as
 * their IServerRequest, and onReceived sorts each JSON reply by its keys into a redrawn card list,
 * a refresh after a save or delete, or navigation after a payment. Fields such as paymentType,
 * datum, cardDetails, tokenValue and the delete button's label carry state between these steps.
 */
package com.welnelor.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.CardDetail;
import com.welnelor.Model.Customer;
import com.welnelor.Model.DeleteStripeCard;
import com.welnelor.Model.GetStripeCards.Datum;
import com.welnelor.Model.GetStripeCards.GetStripeCardsList;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.AnalyticsHelper;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.MakePaymentCardAdapter;
import com.welnelor.dbadapter.MakePaymentSpinCardAdapter;
import com.welnelor.dbadapter.MakeStripePaymentSpinCardAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.FragmentMakePaymentBinding;
import com.welnelor.retrofit.models.DeleteStripeModel;
import com.welnelor.retrofit.models.StripeTokenModel;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetCardDetails;
import com.welnelor.server.ServerRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakePaymentFragment extends Fragment implements View.OnClickListener, IServerRequest {
    View view;

    FragmentMakePaymentBinding makePaymentBinding;

    /**
     * Set to this fragment in onCreateView and handed to every ServerRequest and to
     * GetCardDetails, so their replies all arrive in onReceived.
     */
    private IServerRequest IserverRequest;
    /**
     * One shared, non-cancelable progress dialog. It is shown before card loads, deletes and card
     * saves, and each Retrofit callback dismisses it whether the call succeeds or fails.
     */
    private ProgressDialog dialog;
    /**
     * Add-card mode flag. It is read from the arguments, forced false by the pay button and true
     * by the add-card button, and it decides whether the JSON builders include an amount and
     * whether onReceived reloads cards or navigates after a successful reply.
     */
    private boolean isCreditDrawer;
    private int custId;
    /**
     * paymentType picks the gateway branch everywhere in this class and is matched
     * case-insensitively. stripeKey is the key passed to Stripe.createToken in generateToken.
     */
    private String paymentType = "", stripeKey = "";
    private Customer customer;
    /**
     * Holds the last "acctid" from a successful reply. checkViewSelcctOrNot copies it into a
     * selected card whose account id is "0".
     */
    private String accountId;
    /**
     * amount is the launch amount string and may hold commas, for example "1,250.00". It becomes
     * "0" when the arguments lack it and stays "" when there are no arguments. activity is
     * compared to "preview" to switch every layout and payload into its preview variant.
     */
    private String amount = "", activity = "";
    /**
     * The id of the last token from generateToken. getJsonRequestStripPayment sends it as "token"
     * for a card typed by hand.
     */
    private String tokenValue = "";
    /**
     * Order id sent as "id" in every payment payload. It stays 0 unless the delivery passed in
     * carries a positive server id.
     */
    private int tempOrderId = 0;
    /**
     * Value of the "collect_payment" preference. Several branches compare it to "after_delivery"
     * to choose the preview payment type and the navigation after success.
     */
    private String afterDelivery = "";

    /**
     * Order id from the arguments. It pre-fills the order field and, when
     * Utility.IS_DELIVERED_ORDER_ID is set, replaces the typed id as "payment_order_id".
     */
    private String deliveredOrderId = "";
    private InternetConnection iConnect;
    /**
     * The stripe card chosen in the spinner. It starts as an empty Datum, so getId() returns null
     * until a card is selected or loaded.
     */
    private Datum datum;
    /**
     * Stripe cards from the last Retrofit load. The spinner listener indexes into it by position,
     * and onClick uses its first entry only to decide between the saved-card and typed-card paths.
     */
    private List<Datum> datumArrayList;
    /**
     * cardDetails holds the saved cards parsed in onReceived for the non-stripe modes.
     * tempCardDetails is the list actually handed to the card adapters and can end up as the same
     * object as cardDetails.
     */
    private ArrayList<CardDetail> cardDetails, tempCardDetails = new ArrayList<>();
    /**
     * Card chosen in the spinner for card_connect. It starts as an empty CardDetail and is the
     * card sent by the delete requests.
     */
    private CardDetail cardDetailModel;
    private MakePaymentCardAdapter cardAdapter;
    private OrderDelivery orderDelivery;

    /**
     * Marks a payment for a service request. It sets "payment_type" to "Service Request" and sends
     * success handling to ServiceTypeDialog.
     */
    private Boolean isService = false;
    /**
     * The expiry-year box in use. card_connect uses yyBox, limited to 2 digits, and the other
     * modes use yyBoxStrip, limited to 4 digits. Validators, JSON builders and clearView all read
     * it through this field.
     */
    private TextInputEditText yyFinal;

    public MakePaymentFragment() {
    }

    /**
     * Takes the delivery directly. A JSON copy under Utils.DELIVERY_DATA in the arguments replaces
     * it in onCreateView.
     */
    public MakePaymentFragment(OrderDelivery orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    /**
     * Runs on every return to the screen. It re-registers this fragment with HomeActivity, writes
     * 9 into the shared Utility.CURRENT_FRAGMENT and restores the invoice back button, because
     * another screen may have changed all three.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setOnItemSelected(this);
        }
        Utility.CURRENT_FRAGMENT = 9;

        if (HomeActivity.getInstance() != null)
            HomeActivity.getInstance().setBackButtonInvoice();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view, then reads arguments before initView. initView and the later layout code
     * depend on activity, amount, isHistory and isCreditDrawer being set first.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        makePaymentBinding = FragmentMakePaymentBinding.inflate(inflater, container, false);
        view = makePaymentBinding.getRoot();

        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        if (HomeActivity.getInstance() != null) {
            HomeActivity.getInstance().setBackButtonInvoice();
        }

        // Without arguments, amount and activity keep their "" defaults. The later branches treat
        // that as a plain payment that is not a preview.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString(Utils.DELIVERY_DATA) != null && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA)))
                orderDelivery = new Gson().fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);

            // A missing or empty "amount" falls back to "0". activity and delivered_order_id fall
            // back to "".
            amount = !TextUtils.isEmpty(getArguments().getString("amount")) && !getArguments().getString("amount").isEmpty() ? getArguments().getString("amount") : "0";
            activity = !TextUtils.isEmpty(getArguments().getString("activity")) && !getArguments().getString("activity").isEmpty() ? getArguments().getString("activity") : "";
            isHistory = getArguments().getBoolean("isHistory", false);
            isService = getArguments().getBoolean("isService", false);
            deliveredOrderId = !TextUtils.isEmpty(getArguments().getString("delivered_order_id")) && !getArguments().getString("delivered_order_id").isEmpty() ? getArguments().getString("delivered_order_id") : "";

            Log.e("cost", "amount is : " + amount);

            // Missing keys read as false, so the screen opens in payment mode unless the caller
            // asks for add-card mode.
            isCreditDrawer = getArguments().getBoolean(Utils.IS_CREDIT_DRAWER);
        }

        // Pre-fills the amount for a known delivery unless its payment type is "Fuel Assistance".
        // Commas are removed before parsing, so "1,250.5" becomes 1250.5 and is shown with two
        // decimals.
        if (orderDelivery != null && Utils.getValidText(amount) && !orderDelivery.getPaymentType().equalsIgnoreCase("Fuel Assistance")) {
            // Shadows the field so the stored comma-formatted amount is left as it was.
            String amount = this.amount.replace(",", "");
            // This runs before initListner attaches the amount watcher, so this first fill does
            // not update the total or fee line.
            makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount)));
        }

        makePaymentBinding.etOrderId.setText(deliveredOrderId);

        // A server id of 0 or below leaves tempOrderId at 0 in the payload.
        if (orderDelivery != null && orderDelivery.getServerId() > 0)
            tempOrderId = orderDelivery.getServerId();

        // Must be set before initView, because initView may start GetCardDetails with this value
        // as its callback.
        IserverRequest = this;

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);

        cardDetailModel = new CardDetail();


        // Read once here. Later branches compare the stored value to "after_delivery".
        afterDelivery = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("collect_payment", "");

        // initView needs the binding and the argument fields set above. initListner then attaches
        // the watchers to the same views.
        initView();
        initListner();


        // The main button's label reflects the starting mode only. onClick later flips
        // isCreditDrawer without relabelling it.
        if (isCreditDrawer) {
            makePaymentBinding.btnPayment.setText(getResources().getString(R.string.add_card));
        } else {
            makePaymentBinding.btnPayment.setText(getResources().getString(R.string.make_payment));
        }

        return view;
    }

    /**
     * Attaches the order-id lookup, the card-number spacer, the saved-card spinner selection and
     * the two amount watchers that keep the total and fee line current.
     */
    private void initListner() {

        // Each edit re-enables the pay button. From five characters on, every further keystroke
        // starts a new order lookup, which may disable the button again for a cancelled order.
        makePaymentBinding.etOrderId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Looks up the order once the id reaches five characters, so shorter partial ids
                // are never sent.
                if (s.length() >= 5) {
                    String orderId = s.toString();
                    Utils.hideKeyBoard(getActivity());
                    checkOrderId(orderId);
                }
                // Runs on every change, even below five characters, so editing the id clears the
                // disabled state left by a cancelled order.
                makePaymentBinding.btnPayment.setEnabled(true);
                makePaymentBinding.btnPayment.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_save_and_send));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pressing Done looks up any non-empty id, even under five characters. It returns true to
        // consume the action only when a lookup was started.
        makePaymentBinding.etOrderId.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String orderId = makePaymentBinding.etOrderId.getText().toString();

                if (Utils.getValidText(orderId)) {
                    Utils.hideKeyBoard(getActivity());
                    checkOrderId(orderId);
                    return true;
                }

            }
            return false;
        });


        // Groups the card number into blocks of four separated by spaces. With the 19-character
        // filter set in initView, that allows 16 digits and 3 spaces.
        makePaymentBinding.creditCardBox.addTextChangedListener(new TextWatcher() {
            private static final char space = ' ';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remove spacing char
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    // A length that is a multiple of five ending in a space means a backspace
                    // removed the digit after a separator. The trailing space is dropped, so "1234
                    // " becomes "1234".
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        // A digit landing where a separator belongs gets a space inserted before
                        // it, for example "12345" becomes "1234 5". The change re-enters this
                        // watcher at length 6, which is no multiple of five, so it stops. Once
                        // three groups are already split, no further space is added.
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
            }
        });

        // The selected position is read from different lists by mode: datumArrayList for stripe,
        // cardDetails for card_connect. Other modes ignore the selection.
        makePaymentBinding.spPaymentCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (paymentType.equalsIgnoreCase("stripe")) {
                    datum = datumArrayList.get(position);
                } else if (paymentType.equalsIgnoreCase("card_connect")) {
                    cardDetailModel = cardDetails.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        makePaymentBinding.addedCardAmountToPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that does not parse as an amount, such as a lone ".", counts as empty; the fee is added
                // to the displayed total only, while the field itself keeps the raw amount.
                Float typed = parseTypedAmount(s);
                // With a parsable amount, the total line shows amount plus fee. For example, 50
                // with a 3 percent fee shows 51.50.
                if (typed != null) {
                    float cost = typed;
                    cost += getCreditCardFee(cost);
                    makePaymentBinding.tvAmountToPayFinal.setText(String.valueOf("Amount to Pay: $" + Utils.convert2DecimalPlace(cost)));
                } else if (makePaymentBinding.amountToPay.getVisibility() != View.VISIBLE) {
                    makePaymentBinding.tvAmountToPayFinal.setText("Amount to Pay: $" + "0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the watcher above for the manual-entry amount field. Each field writes zero only
        // when the other amount field is hidden, so clearing a hidden field does not wipe a total
        // the visible one produced.
        makePaymentBinding.amountToPay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Commas are stripped before parsing, so "1,000" counts as 1000.
                Float typed = parseTypedAmount(s);
                if (typed != null) {
                    float cost = typed;
                    cost += getCreditCardFee(cost);
                    makePaymentBinding.tvAmountToPayFinal.setText(String.valueOf("Amount to Pay: $" + Utils.convert2DecimalPlace(cost)));
                } else if (makePaymentBinding.addedCardAmountToPay.getVisibility() != View.VISIBLE) {
                    makePaymentBinding.tvAmountToPayFinal.setText("Amount to Pay: $" + "0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads the customer, chooses the payment mode from preferences, shows the matching year box
     * and starts loading saved cards. It then sets the length filters on the card inputs. The mode
     * chosen here decides which branch every later method takes.
     */
    private void initView() {
        Customer customer = new CustomerDao(getActivity()).getCustomer();
        this.customer = customer;
        // Without a stored customer, custId is 0 and customer stays null.
        custId = customer != null ? customer.getId() : 0;
        iConnect = new InternetConnection(getActivity());

        datum = new Datum();
        SharedPreferences sharedPreferenceVal = PreferenceManager.getDefaultSharedPreferences(getActivity());


        // An enabled "make payment" flag together with the invoice title "EstimateGallon" switches
        // the mode to "card_type_make_payment_". Otherwise the regular "payment_" preference
        // applies.
        String invoiceEnable = sharedPreferenceVal.getString("make_payment_enable_", "");
        String invoiceType = sharedPreferenceVal.getString("invoice_title_", "");

        if (Utils.getValidText(invoiceEnable) && invoiceEnable.equalsIgnoreCase("true") && invoiceType.equalsIgnoreCase("EstimateGallon")) {
            paymentType = sharedPreferenceVal.getString("card_type_make_payment_", "");
        } else {
            paymentType = sharedPreferenceVal.getString("payment_", "");
        }


        // Used only in generateToken as the key passed to Stripe.createToken.
        stripeKey = sharedPreferenceVal.getString("stripKey_", "");

        // A static switch decides whether the order-id row is shown at all.
        if(Utility.ORDER_ID_VISIBLE){
            makePaymentBinding.llOrderId.setVisibility(View.VISIBLE);
        }else{
            makePaymentBinding.llOrderId.setVisibility(View.GONE);
        }

        // In preview the amount and notes start hidden. The card-loading code shows them again
        // when a preview amount is present.
        if (activity.equalsIgnoreCase("preview")) {
            makePaymentBinding.txtLayoutAmount.setVisibility(View.GONE);
            makePaymentBinding.txtLayoutNotes.setVisibility(View.GONE);
        }

        Log.i("payment_type==>", paymentType);

        // Each recognised mode assigns yyFinal, which the input setup at the end of this method
        // and every validator read.
        if (paymentType.equalsIgnoreCase("card_connect")) {
            makePaymentBinding.yyBoxCardConnect.setVisibility(View.VISIBLE);
            yyFinal = makePaymentBinding.yyBox;
            makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
            makePaymentBinding.llAddCard.setVisibility(View.GONE);
            // Fetches saved cards through GetCardDetails. The reply reaches onReceived, which
            // parses the list and calls setAdapterView.
            getAuthAndConnectCards();
            makePaymentBinding.yyBoxCardConnect.setVisibility(View.VISIBLE);
            yyFinal = makePaymentBinding.yyBox;
        } else if (paymentType.equalsIgnoreCase("authorize_net")) {
            makePaymentBinding.yyBoxStripe.setVisibility(View.VISIBLE);
            yyFinal = makePaymentBinding.yyBoxStrip;
            makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
            makePaymentBinding.llAddCard.setVisibility(View.GONE);
            getAuthAndConnectCards();
        } else if (paymentType.equalsIgnoreCase("stripe")) {
            makePaymentBinding.yyBoxStripe.setVisibility(View.VISIBLE);
            yyFinal = makePaymentBinding.yyBoxStrip;

            if (iConnect.isConnectingToInternet()) {
                getStripeCardDetails();
            } else {
                Utils.showAlertDialogForInternet(getContext());
            }
        } else if (paymentType.equalsIgnoreCase("tiger_payment")) {
            makePaymentBinding.yyBoxStripe.setVisibility(View.VISIBLE);
            yyFinal = makePaymentBinding.yyBoxStrip;
            makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
            makePaymentBinding.llAddCard.setVisibility(View.GONE);
            // cardDetails is still null here, so setAdapterView takes its empty branch and shows
            // manual entry until GetCardDetails' reply redraws the list.
            setAdapterView();
            getAuthAndConnectCards();
        }

        // The four clickable views share onClick, which tells them apart by view id.
        makePaymentBinding.btnPayment.setOnClickListener(this);
        makePaymentBinding.btnAddCard.setOnClickListener(this);
        makePaymentBinding.btnDeleteCard.setOnClickListener(this);
        makePaymentBinding.tvAddCard.setOnClickListener(this);

        // Expiry month and CVV accept only digits. The card number uses the phone keypad so the
        // spacer's spaces can stay in the text.
        makePaymentBinding.mmBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        yyFinal.setInputType(InputType.TYPE_CLASS_NUMBER);
        makePaymentBinding.cvvBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        makePaymentBinding.creditCardBox.setInputType(InputType.TYPE_CLASS_PHONE);

        // card_connect expects a two-digit year, which checkValidation compares with the last two
        // digits of the current year. The other modes expect four digits, which checkStripeDetails
        // and checkDetails require.
        int expYr = paymentType.equalsIgnoreCase("card_connect") ? 2 : 4;

        makePaymentBinding.creditCardBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        makePaymentBinding.mmBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        // CVV allows up to 5 characters here. checkValidation still rejects fewer than 3.
        makePaymentBinding.cvvBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        yyFinal.setFilters(new InputFilter[]{new InputFilter.LengthFilter(expYr)});
    }

    /**
     * Starts the card-list request for the non-stripe modes, passing the shared dialog and this
     * fragment as callback. Without a connection it shows the internet alert and loads nothing.
     */
    private void getAuthAndConnectCards() {
        if (iConnect.isConnectingToInternet()) {
            new GetCardDetails(getActivity(), IserverRequest, dialog, paymentType).GetCardDetailsApi();

        } else {
            Utils.showAlertDialogForInternet(getContext());
        }

    }

    /**
     * Loads the stripe cards with the stored access token as a Bearer header and the company id.
     * Retrofit calls back on the main thread, so the callbacks can touch views directly.
     */
    private void getStripeCardDetails() {

        // Dismissed in both callbacks, so it closes on success, on an unsuccessful status and on a
        // network failure.
        dialog.show();
        String auth = "Bearer " + Utils.getAccessToken(getContext());

        Call<GetStripeCardsList> call = RetrofitNetwork.getRetrofitInstance().getCardDetails(auth, Constants.COMPANY_ID);
        call.enqueue(new Callback<GetStripeCardsList>() {
            @Override
            public void onResponse(Call<GetStripeCardsList> call, Response<GetStripeCardsList> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Log.e("GSuccess", new Gson().toJson(response.body()));
                    GetStripeCardsList getStripeCardsList = response.body();
                    // Replaces the whole list, so the spinner's positions match this latest load.
                    datumArrayList = getStripeCardsList.getData();
                    setStripeSpinnerAdapterView(datumArrayList);
                } else {
                    // An unsuccessful status is only logged. The previous list and spinner stay as
                    // they were.
                    Log.i("Failure", response.toString());
                }
            }

            @Override
            public void onFailure(Call<GetStripeCardsList> call, Throwable t) {
                dialog.dismiss();
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Chooses between the saved-card layout and manual entry from the stripe list. Preview,
     * preview without amount and normal payment each get their own visibility set, and history
     * mode locks the order id.
     */
    private void setStripeSpinnerAdapterView(List<Datum> datumList) {
        if (datumList != null && !datumList.isEmpty()) {
            makePaymentBinding.rvCardList.setVisibility(View.VISIBLE);

            // Preview with an amount shows amount and notes but hides the number, expiry and CVV
            // boxes, since a saved card pays. The amount is shown with two decimals and cannot be
            // edited.
            if (activity.equalsIgnoreCase("preview") && amount != null && !TextUtils.isEmpty(amount)) {
                makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
                makePaymentBinding.cardNumberBox.setVisibility(View.GONE);
                makePaymentBinding.llYearMonthBox.setVisibility(View.GONE);
                makePaymentBinding.cvvLayoutBox.setVisibility(View.GONE);

                if (Utils.getValidText(amount)) {
                    makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));
                }

                makePaymentBinding.amountToPay.setEnabled(false);
                makePaymentBinding.amountToPay.setClickable(false);
            } else if (activity.equalsIgnoreCase("preview")) {
                makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
            } else {
                // Outside preview, the added-card amount and notes are used and the manual card
                // form is hidden.
                makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
                makePaymentBinding.llAddedCardFields.setVisibility(View.VISIBLE);
            }

            // History payments arrive with a delivered order id. It is shown and locked so the
            // payment stays tied to that order.
            if (isHistory && Utils.getValidText(deliveredOrderId)) {
                makePaymentBinding.etOrderId.setText(deliveredOrderId);
                makePaymentBinding.etOrderId.setEnabled(false);
                makePaymentBinding.etOrderId.setClickable(false);
            }
            makePaymentBinding.llAddCard.setVisibility(View.VISIBLE);
            makePaymentBinding.tvAddCard.setVisibility(View.GONE);
            // Setting the adapter lets the spinner select position 0, and its listener then copies
            // that entry into datum.
            MakeStripePaymentSpinCardAdapter adapter = new MakeStripePaymentSpinCardAdapter(getActivity(), datumList);
            makePaymentBinding.spPaymentCards.setAdapter(adapter);
        } else {
            // With no cards, datum is reset to an empty Datum, so later saved-card code sees a
            // null id.
            datum = new Datum();
            makePaymentBinding.rvCardList.setVisibility(View.GONE);
            makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
            makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);

            // Preview with an amount shows the full manual form and a locked, preset amount, and
            // hides the add-card controls.
            if (activity.equalsIgnoreCase("preview") && amount != null && !TextUtils.isEmpty(amount)) {
                makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
                makePaymentBinding.cardNumberBox.setVisibility(View.VISIBLE);
                makePaymentBinding.llYearMonthBox.setVisibility(View.VISIBLE);
                makePaymentBinding.cvvLayoutBox.setVisibility(View.VISIBLE);

                if (Utils.getValidText(amount)) {
                    makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));
                }

                makePaymentBinding.amountToPay.setEnabled(false);
                makePaymentBinding.amountToPay.setClickable(false);

                makePaymentBinding.tvAddCard.setVisibility(View.GONE);
                makePaymentBinding.llAddCard.setVisibility(View.GONE);
            } else if (activity.equalsIgnoreCase("preview")) {
                makePaymentBinding.txtLayoutAmount.setVisibility(View.GONE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.GONE);
            } else {
                makePaymentBinding.tvAddCard.setVisibility(View.GONE);
                makePaymentBinding.llAddCard.setVisibility(View.GONE);
            }

            if (isHistory && Utils.getValidText(deliveredOrderId)) {
                makePaymentBinding.etOrderId.setText(deliveredOrderId);
                makePaymentBinding.etOrderId.setEnabled(false);
                makePaymentBinding.etOrderId.setClickable(false);
            }
        }
    }

    /**
     * Card list for the non-stripe modes. With saved cards it shows a RecyclerView of them.
     * Otherwise it switches to the manual form, filling a locked amount in preview and locking the
     * order id for history payments.
     */
    private void setAdapterView() {
        if (cardDetails != null && !cardDetails.isEmpty()) {

            // In preview the added-card amount is pre-filled from the launch amount. Because the
            // watcher is attached by then, this also updates the total and fee line.
            if (activity.equalsIgnoreCase("preview")) {
                makePaymentBinding.llAddedCardFields.setVisibility(View.VISIBLE);
                if (Utils.getValidText(amount))
                    makePaymentBinding.addedCardAmountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));
                makePaymentBinding.txtLayout.setEnabled(false);
                makePaymentBinding.txtLayout.setClickable(false);
            } else {
                makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
                makePaymentBinding.llAddedCardFields.setVisibility(View.VISIBLE);
                makePaymentBinding.llAddCard.setVisibility(View.VISIBLE);
            }

            makePaymentBinding.tvAddCard.setVisibility(View.GONE);
            makePaymentBinding.rvCardList.setVisibility(View.VISIBLE);
            makePaymentBinding.llAddCard.setVisibility(View.GONE);
            Log.i("Size:", "" + cardDetails.size());
            // With more than one saved card, tempCardDetails ends up holding only the first card.
            // With exactly one, it becomes the same list object as cardDetails.
            if (cardDetails.size() > 1) {
                for (int i = 0; i < 3; i++) {
                    tempCardDetails.clear();
                    tempCardDetails.add(cardDetails.get(0));
                }
            } else {
                tempCardDetails = cardDetails;
            }
            Log.i("Size", "" + tempCardDetails.size());
            // The adapter receives this fragment, custId, the mode and isCreditDrawer along with
            // the list.
            cardAdapter = new MakePaymentCardAdapter(getActivity(), tempCardDetails, this, custId, isCreditDrawer, paymentType);
            makePaymentBinding.rvCardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            makePaymentBinding.rvCardList.setAdapter(cardAdapter);

        } else {
            // With no saved cards, the manual form becomes the only way to pay.
            makePaymentBinding.rvCardList.setVisibility(View.GONE);
            makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
            makePaymentBinding.llAddCard.setVisibility(View.GONE);
            makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);

            if (activity.equalsIgnoreCase("preview") && amount != null && !TextUtils.isEmpty(amount)) {
                makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);

                if (Utils.getValidText(amount))
                    makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));
                makePaymentBinding.amountToPay.setEnabled(false);
                makePaymentBinding.amountToPay.setClickable(false);
            } else if (activity.equalsIgnoreCase("preview")) {
                makePaymentBinding.txtLayoutAmount.setVisibility(View.GONE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.GONE);
            }

            if (isHistory && Utils.getValidText(deliveredOrderId)) {
                makePaymentBinding.etOrderId.setText(deliveredOrderId);
                makePaymentBinding.etOrderId.setEnabled(false);
                makePaymentBinding.etOrderId.setClickable(false);
            }
            makePaymentBinding.tvAddCard.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the four buttons. Pay validates and charges by mode, add card either opens the form
     * or submits it, and delete card either cancels the add form or deletes the selected card
     * after confirmation.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == makePaymentBinding.btnPayment.getId()) {
            Utils.hideKeyBoard(getActivity());
            // Paying always leaves add-card mode, so the JSON builders include an amount and
            // onReceived navigates after success.
            isCreditDrawer = false;

            // Amount for the analytics event only. It is the manual amount if filled, else the
            // added-card amount, else "0.0".
            String amount = "0.0";

            if (Utils.getValidText(makePaymentBinding.amountToPay.getText().toString())) {
                amount = makePaymentBinding.amountToPay.getText().toString();
            } else if (Utils.getValidText(makePaymentBinding.addedCardAmountToPay.getText().toString())) {
                amount = makePaymentBinding.addedCardAmountToPay.getText().toString();
            }

            AnalyticsHelper.makePaymentEvent(getActivity(), amount, paymentType, "In Progress");

            // For authorize_net and stripe, the first saved card only decides whether a saved card
            // pays or the typed card is validated. The stripe saved-card request itself uses the
            // spinner-selected datum.
            if (paymentType.equalsIgnoreCase("authorize_net")) {
                if (checkEmptyValidationAuth(paymentType, (cardDetails != null && !cardDetails.isEmpty()) ? cardDetails.get(0) : null)) {
                    checkDetails(paymentType, (cardDetails != null && !cardDetails.isEmpty()) ? cardDetails.get(0) : null, false);
                }
            } else if (paymentType.equalsIgnoreCase("stripe")) {
                if (checkEmptyValidationStripe(paymentType, (datumArrayList != null && !datumArrayList.isEmpty()) ? datumArrayList.get(0) : null, false)) {
                    checkStripeDetails(paymentType, (datumArrayList != null && !datumArrayList.isEmpty()) ? datumArrayList.get(0) : null, false);
                }
            } else if (paymentType.equalsIgnoreCase("card_connect")) {
                // With the added-card fields showing, only the amount is checked before paying
                // with the selected or default saved card.
                if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                    if (checkValidation(false))
                        addPayment();
                } else {
                    // A selected card pays without the manual-form checks. Otherwise the typed
                    // card must pass checkValidation.
                    CardDetail cardDetail = checkViewSelcctOrNot();
                    if (cardDetail != null) {
                        addPayment();
                    } else {
                        if (checkValidation(false))
                            addPayment();
                    }
                }
            } else if (paymentType.equalsIgnoreCase("tiger_payment")) {
                // Tiger payments use the same field and amount checks as authorize_net, then post
                // the payment directly.
                if (checkEmptyValidationAuth(paymentType, (cardDetails != null && cardDetails.size() > 0) ? cardDetails.get(0) : null))
                    addTigerPayment();
            }
        } else if (v.getId() == makePaymentBinding.tvAddCard.getId()) {
            // The add-card link opens the manual form only when no card is saved. With any saved
            // card it shows the card-limit message instead.
            if (cardDetails.isEmpty()) {
                makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
                makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
                makePaymentBinding.tvAddCard.setText(getResources().getString(R.string.add_card));

                for (CardDetail cardDetail : cardDetails) {
                    cardDetail.setIsSelect(false);
                    cardAdapter.notifyDataSetChanged();
                }
            } else {
                makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getResources().getString(R.string.card_limit), Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == makePaymentBinding.btnAddCard.getId()) {
            // Add-card mode makes the JSON builders omit the amount and makes onReceived reload
            // cards instead of navigating.
            isCreditDrawer = true;
            // The first tap reveals the form, and a second tap with the form visible submits the
            // new card.
            if (makePaymentBinding.llPaymentEditCard.getVisibility() == View.VISIBLE) {
                // Stripe validates with the drawer flag, so no amount is required, then tokenizes
                // the card with isAdd true so the token goes to AddCardToAccount.
                if (paymentType.equalsIgnoreCase("stripe")) {
                    if (checkEmptyValidationStripe(paymentType, null, true)) {
                        checkStripeDetails(paymentType, null, true);
                    }
                } else if (paymentType.equalsIgnoreCase("card_connect")) {
                    // Reads the last saved card's account id for logging. cardDetails must be
                    // non-null here.
                    int size = cardDetails != null && cardDetails.size() > 0 ? cardDetails.size() - 1 : 0;
                    String getAccountId = cardDetails.get(size).getAccountId();
                    Log.i("SizeOfList", "" + cardDetails.size());
                    Log.i("Acct", "" + getAccountId);

                    // card_connect saves the card by posting create_profile. isPayment is false,
                    // so no amount is added, and the reply comes back through onReceived with an
                    // "acctid".
                    if (checkValidation(true)) {
                        String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/create_profile";
                        ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST, getJsonRequestNotes(false, String.valueOf(makePaymentBinding.etOrderId.getText())), IserverRequest, true, true);
                        request.execute();
                    }
                }
            } else {
                // Opening the form hides amount, notes and footer. Relabelling the delete button
                // "Cancel" marks add-card mode, which the delete button, AddCardToAccount and
                // onReceived all check.
                makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutAmount.setVisibility(View.GONE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.GONE);
                makePaymentBinding.llMakeFooter.setVisibility(View.GONE);
                makePaymentBinding.btnDeleteCard.setText("Cancel");
                makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);

            }

        } else if (v.getId() == makePaymentBinding.btnDeleteCard.getId()) {
            // With the "Cancel" label the button only leaves add-card mode. The same button
            // deletes a card otherwise.
            if (makePaymentBinding.btnDeleteCard.getText().toString().equalsIgnoreCase("cancel")) {
                makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
                changeUi();
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(getActivity().getResources().getString(R.string.want_delete)).setCancelable(false)
                        .setPositiveButton(R.string.btn_yes, (di, which) -> {
                            // The shared dialog is dismissed by the stripe delete callback or by
                            // the request's reply. Clearing the added-card amount and notes first
                            // leaves no stale amount for the next card.
                            dialog.show();
                            makePaymentBinding.addedCardAmountToPay.setText("");
                            makePaymentBinding.addedCardNotes.setText("");

                            // Stripe deletes by the selected card's id through Retrofit. With no
                            // id, no request is made.
                            if (paymentType.equalsIgnoreCase("stripe")) {
                                String publicKey = datum.getId();
                                if (publicKey != null)
                                    deleteStripeCard(publicKey);
                            } else if (paymentType.equalsIgnoreCase("card_connect")) {
                                // card_connect and authorize_net send a DELETE built from
                                // cardDetailModel. getJsonRequestCardDelete picks the body shape
                                // by mode.
                                String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/remove_card";
                                ServerRequest request = new ServerRequest(getContext(), url, ServerType.ServerRequestType.DELETE, getJsonRequestCardDelete(cardDetailModel), IserverRequest, true, true);
                                request.execute();
                            } else if (paymentType.equalsIgnoreCase("authorize_net")) {
                                String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/remove_card_detail";
                                ServerRequest request = new ServerRequest(getContext(), url, ServerType.ServerRequestType.DELETE, getJsonRequestCardDelete(cardDetailModel), IserverRequest, true, true);
                                request.execute();
                            }
                        }).setNegativeButton(R.string.btn_no, (di, which) -> {
                    dialog.dismiss();
                    di.dismiss();
                }).show();
            }

        }
    }

    /**
     * Leaves add-card mode. It restores the footer, amount, notes and pay button, sets the delete
     * label back so the mode checks read false, clears the inputs and reloads the card list for
     * the current mode.
     */
    private void changeUi() {
        makePaymentBinding.llMakeFooter.setVisibility(View.VISIBLE);
        makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
        makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
        makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
        makePaymentBinding.btnDeleteCard.setText("DELETE CARD");
        clearView();
        if (paymentType.equalsIgnoreCase("stripe")) {
            getStripeCardDetails();
        } else {
            getAuthAndConnectCards();
        }
    }

    /**
     * Field and minimum-amount checks for the authorize_net and tiger_payment pay paths, and for
     * stripe through this method's stripe branches. It shows a toast for the first failing rule
     * and returns false, or returns true when all pass.
     */
    @SuppressLint("SetTextI18n")
    private boolean checkEmptyValidationAuth(String type, CardDetail cardDetail) {
        boolean result = false;

        // With no saved card, the fields are checked in order: number, month, year, CVV, then the
        // amount outside preview.
        if (cardDetail == null) {
            if (Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter card number", Toast.LENGTH_SHORT)
                        .show();
                return false;
            } else if (Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter month");
                return result;
            } else if (Objects.requireNonNull(yyFinal.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter year");
                return result;
            } else if (Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter CVV number");
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter amount to pay");
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    type.equalsIgnoreCase("stripe") &&
                    !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString()) &&
                    Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    type.equalsIgnoreCase("authorize_net") &&
                    !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString()) &&
                    Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return result;
            }
        } else if (activity.equalsIgnoreCase("preview")) {
            // Preview with a saved card checks the launch amount against the mode minimum, for
            // example "0.30" fails the 0.50 stripe minimum.
            if (type.equalsIgnoreCase("stripe") &&
                    !TextUtils.isEmpty(amount) &&
                    Double.parseDouble(amount.replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return result;
            } else if (type.equalsIgnoreCase("authorize_net") &&
                    !TextUtils.isEmpty(amount) &&
                    Double.parseDouble(amount.replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return result;
            }

        } else {
            // With a saved card outside preview, the amount comes from whichever amount field is
            // showing.
            if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                if (Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString().length() == 0) {
                    Utils.showToast(getActivity(), "Please enter amount to pay");
                    return result;
                } else if (type.equalsIgnoreCase("authorize_net") && TextUtils.isEmpty(makePaymentBinding.addedCardAmountToPay.getText().toString()) ||
                        Double.parseDouble(makePaymentBinding.addedCardAmountToPay.getText().toString().replaceAll(",", "")) < 0.01) {
                    Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                    return result;
                } else if (type.equalsIgnoreCase("stripe") && TextUtils.isEmpty(makePaymentBinding.addedCardAmountToPay.getText().toString()) ||
                        Double.parseDouble(makePaymentBinding.addedCardAmountToPay.getText().toString().replaceAll(",", "")) < 0.50) {
                    Utils.showToast(getActivity(), getString(R.string.amount_validation));
                    return result;
                }
            } else {
                if (type.equalsIgnoreCase("authorize_net") && TextUtils.isEmpty(makePaymentBinding.amountToPay.getText().toString()) ||
                        Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.01) {
                    Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                    return result;
                } else if (type.equalsIgnoreCase("stripe") && TextUtils.isEmpty(makePaymentBinding.amountToPay.getText().toString()) ||
                        Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.50) {
                    Utils.showToast(getActivity(), getString(R.string.amount_validation));
                    return result;
                }
            }
        }

        // Reached only when no rule above returned early.
        return true;
    }

    /**
     * Charges a stripe card. With a typed card it validates every field with Stripe's Card checks
     * and requires a four-digit year before tokenizing. With a saved card it posts
     * deduct_stripe_payment built from the selected datum.
     */
    @SuppressLint("SetTextI18n")
    private void checkStripeDetails(String type, Datum datum, boolean isAdd) {
        if (datum == null) {
            // Integer.parseInt needs numeric month and year. checkEmptyValidationStripe runs first
            // and rejects empty fields, and both boxes accept digits only.
            Card card = new Card(
                    Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString(),
                    Integer.parseInt(Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString()),
                    Integer.parseInt(Objects.requireNonNull(yyFinal.getText()).toString()),
                    Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString()
            );
            boolean validation;
            boolean validation1;
            boolean validation2;
            boolean validation3;
            boolean isYearComplete = false;

            // All four fields are checked even after one fails, so every bad field is marked at
            // once. A failed Card check falls back to Utils.setErrorFields' result.
            if (Utils.checkText(makePaymentBinding.creditCardBox)) {
                validation = card.validateNumber() || Utils.setErrorFields(makePaymentBinding.creditCardBox,
                        "Please enter valid card number");
            } else {
                validation = Utils.setErrorFields(makePaymentBinding.creditCardBox,
                        "Please enter card number");
            }

            if (Utils.checkText(makePaymentBinding.cvvBox)) {
                validation1 = card.validateCVC() || Utils.setErrorFields(makePaymentBinding.cvvBox,
                        "Please enter valid cvv number");
            } else {
                validation1 = Utils.setErrorFields(makePaymentBinding.cvvBox,
                        "Please enter CVV number");
            }

            if (Utils.checkText(makePaymentBinding.mmBox)) {
                validation2 = card.validateExpiryDate() || Utils.setErrorFields(makePaymentBinding.mmBox,
                        "Please enter valid month");
            } else {
                validation2 = Utils.setErrorFields(makePaymentBinding.mmBox,
                        "Please enter month");
            }

            if (Utils.checkText(yyFinal)) {
                validation3 = (card.validateExpYear() || Utils.setErrorFields(yyFinal, "Please enter valid year"));
            } else {
                validation3 = Utils.setErrorFields(yyFinal, "Please enter year");
            }

            // A year that passes validateExpYear must also be four digits, so "29" fails while
            // "2029" passes.
            if (validation3) {
                isYearComplete = yyFinal.getText().toString().length() == 4 || Utils.setErrorFields(yyFinal, "Please enter valid year");
            }

            if (validation && validation1 && validation2 && validation3 && isYearComplete) {
                Log.d("Mask", Utils.maskCardNumber(card.getNumber()));

                // validateCard is a final whole-card check. When it fails, the decline message
                // shows and no token is requested.
                if (type.equalsIgnoreCase("stripe") && card.validateCard()) {
                    generateToken(card, isAdd);
                } else {
                    Utils.showToast(getContext(), getContext().getString(R.string.payment_decline));
                }
            }
        } else if (type.equalsIgnoreCase("stripe")) {
            // The selected datum supplies card id, expiry and amount. The reply arrives in
            // onReceived.
            String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_stripe_payment";
            ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                    getJsonRequestSelectedStripPayment(makePaymentBinding.etOrderId.getText().toString()), IserverRequest, true, true);
            request.execute();
        }
    }

    /**
     * Removes a stripe card by id through Retrofit. On success it toasts and reloads the card
     * list, which redraws the spinner and resets datum when no cards remain.
     */
    private void deleteStripeCard(String publicKey) {

        String auth = "Bearer " + Utils.getAccessToken(getContext());
        DeleteStripeModel stripeModel = new DeleteStripeModel(publicKey);

        Call<DeleteStripeCard> call = RetrofitNetwork.getRetrofitInstance().deleteCardDetails(auth, Constants.COMPANY_ID, stripeModel);
        call.enqueue(new Callback<DeleteStripeCard>() {
            @Override
            public void onResponse(Call<DeleteStripeCard> call, Response<DeleteStripeCard> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), "Card deleted successfully", Toast.LENGTH_SHORT).show();
                    getStripeCardDetails();
                } else {
                    Log.i("Failure", response.toString());
                }
            }

            @Override
            public void onFailure(Call<DeleteStripeCard> call, Throwable t) {
                dialog.dismiss();
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }

    /* ----------------This code for stripe payment implementation----------------- */

    private void AddCardToAccount(String cardId) {

        // Registers a Stripe token id as a saved card through Retrofit. A non-empty last4 in the
        // reply counts as success: the form is reset if add-card mode was open, and the stripe
        // list is reloaded.
        dialog.show();
        String auth = "Bearer " + Utils.getAccessToken(getContext());
        StripeTokenModel stripeTokenModel = new StripeTokenModel(cardId);

        Call<Datum> call = RetrofitNetwork.getRetrofitInstance().addCardDetails(auth, Constants.COMPANY_ID, stripeTokenModel);
        call.enqueue(new Callback<Datum>() {
            @Override
            public void onResponse(Call<Datum> call, Response<Datum> response) {
                dialog.dismiss();
                // An unsuccessful status is only logged, and the form keeps the typed card.
                if (response.isSuccessful()) {
                    String last4 = response.body().getLast4();
                    Log.e("MSuccess", new Gson().toJson(response.body()));
                    Log.i("Message", String.valueOf(response.message().length()));
                    if (last4 != null && !last4.isEmpty()) {
                        // The "Cancel" label means the add form is open, so it is closed and
                        // emptied here. The year is cleared through yyBoxStrip, the stripe year
                        // box.
                        if (makePaymentBinding.btnDeleteCard.getText().toString().equalsIgnoreCase("cancel")) {
                            makePaymentBinding.llMakeFooter.setVisibility(View.VISIBLE);
                            makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
                            makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
                            makePaymentBinding.btnDeleteCard.setText("DELETE CARD");

                            makePaymentBinding.creditCardBox.setText("");
                            makePaymentBinding.mmBox.setText("");
                            makePaymentBinding.yyBoxStrip.setText("");
                            makePaymentBinding.cvvBox.setText("");
                            makePaymentBinding.addedCardAmountToPay.setText("");
                            makePaymentBinding.addedCardNotes.setText("");
                        }

                        // Reloading replaces datumArrayList and the spinner, so the new card shows
                        // up.
                        getStripeCardDetails();
                    } else {
                        // A reply without last4 counts as a failed save, and the typed fields stay
                        // for correction.
                        Toast.makeText(getActivity(), "Invalid Card Details", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.i("Failure", response.toString());
                }
            }

            @Override
            public void onFailure(Call<Datum> call, Throwable t) {
                dialog.dismiss();
                Log.i("Fail", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Validator for card_connect. With the added-card fields visible it checks only the amount.
     * Otherwise it checks the typed card's fields, two-digit month, expiry against the current
     * month and year, and the amount unless selectedCard is true. It shows a toast on the first
     * failure and returns false.
     */
    private boolean checkValidation(boolean selectedCard) {
        Calendar ca1 = Calendar.getInstance();
        int year = ca1.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives months 1 to 12 to compare with the typed
        // month.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int num = 0;
        if (!TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim())) {
            num = Integer.parseInt(makePaymentBinding.mmBox.getText().toString().trim());
        }

        String getyy = Objects.requireNonNull(yyFinal.getText()).toString();
        String getyear = year + "";
        // The last two digits of the current year, to compare with the two-digit year card_connect
        // takes.
        String Lastthere = getyear.substring(Math.max(getyear.length() - 2, 0));
        // Length of the typed month. A single digit such as "5" is rejected below, so months must
        // be entered as "05".
        int lengh = makePaymentBinding.mmBox.getText().toString().trim().length();

        // With a saved card, a non-negative amount passes, or preview supplies it. selectedCard
        // true lets a negative amount through as well.
        if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
            if ((activity.equalsIgnoreCase("preview") ||
                    !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString()))
                    && (!(Float.parseFloat(Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString()) < 0) || selectedCard)) {
                return true;
            } else {
                Toast.makeText(getActivity(), "Please enter amount to pay", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter card number", Toast.LENGTH_SHORT)
                        .show();
                return false;
            } else if (makePaymentBinding.mmBox.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter month");
            } else if (yyFinal.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter year");
            } else if (Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter CVV number");
            } else if (makePaymentBinding.cvvBox.getText().toString().length() < 3) {
                Utils.showToast(getActivity(), "Please check CVV digits");
            } else if (lengh == 1 && num >= 1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.invalid_month_format), Toast.LENGTH_SHORT).show();
            } else if (lengh == 2 && num > 12) {
                Toast.makeText(getActivity(), getResources().getString(R.string.invalid_month), Toast.LENGTH_SHORT).show();
            } else if (num <= month && Integer.parseInt(getyy) <= Integer.parseInt(Lastthere)) {
                Toast.makeText(getActivity(), "Invalid expire date", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(getyy) < Integer.parseInt(Lastthere)) {
                Toast.makeText(getActivity(), "Invalid expire date", Toast.LENGTH_SHORT).show();
            } else {
                // A valid card passes in preview, with a non-empty amount, or when saving a card.
                if (activity.equalsIgnoreCase("preview") ||
                        !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString()) || selectedCard) {
                    return true;
                }
                Toast.makeText(getActivity(), "Please enter amount to pay", Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * Like checkEmptyValidationAuth but for stripe. mIsDrawer skips the amount requirement when
     * only saving a card, and with a saved card outside preview only the added-card amount is
     * checked.
     */
    @SuppressLint("SetTextI18n")
    private boolean checkEmptyValidationStripe(String type, Datum datum, Boolean mIsDrawer) {
        boolean result = false;

        // A typed card needs every field, then an amount of at least 0.50 for stripe unless adding
        // a card.
        if (datum == null) {
            if (Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().length() == 0) {
                Toast.makeText(getActivity(), "Please enter card number", Toast.LENGTH_SHORT)
                        .show();
                return false;
            } else if (Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter month");
                return result;
            } else if (Objects.requireNonNull(yyFinal.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter year");
                return result;
            } else if (Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter CVV number");
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString().length() == 0 && !mIsDrawer) {
                Utils.showToast(getActivity(), "Please enter amount to pay");
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    type.equalsIgnoreCase("stripe") &&
                    !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString()) &&
                    Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return result;
            } else if (!activity.equalsIgnoreCase("preview") &&
                    type.equalsIgnoreCase("authorize_net") &&
                    !TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString()) &&
                    Double.parseDouble(makePaymentBinding.amountToPay.getText().toString().replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return result;
            }
        } else if (activity.equalsIgnoreCase("preview")) {
            // Preview with a saved card checks the launch amount, for example "0.40" is refused
            // under stripe.
            if (type.equalsIgnoreCase("stripe") &&
                    !TextUtils.isEmpty(amount) &&
                    Double.parseDouble(amount.replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return result;
            } else if (type.equalsIgnoreCase("authorize_net") &&
                    !TextUtils.isEmpty(amount) &&
                    Double.parseDouble(amount.replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return result;
            }
        } else {
            // Outside preview a saved card needs an added-card amount of at least 0.50 for stripe.
            if (Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter amount to pay");
                return result;
            } else if (type.equalsIgnoreCase("stripe") && !TextUtils.isEmpty(makePaymentBinding.addedCardAmountToPay.getText().toString()) &&
                    Double.parseDouble(makePaymentBinding.addedCardAmountToPay.getText().toString().replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return result;
            }
        }

        return true;
    }

    /**
     * Charges through the authorize_net endpoint. A typed card is checked with Stripe's Card
     * validators and sent in full. A saved card sends the typed fields plus a card detail. A saved
     * card in stripe mode posts deduct_stripe_payment instead.
     */
    public void checkDetails(String type, CardDetail cardDetail, Boolean expClick) {
        String amountFinal = "";

        // Takes the displayed total with its label removed. Each request below uses it only when
        // it parses above zero, so a total including the fee is preferred to the raw amount.
        if (Utils.getValidText(makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "")) &&
                (!makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.00")
                        || !makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.0"))) {
            amountFinal = makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "");
        }

        // Typed-card path for every mode except stripe.
        if (cardDetail == null && !type.equalsIgnoreCase("stripe")) {
            Card card = new Card(
                    Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString(),
                    Integer.parseInt(Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString()),
                    Integer.parseInt(Objects.requireNonNull(yyFinal.getText()).toString()),
                    Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString()
            );

            boolean validation;
            boolean validation1;
            boolean validation2;
            boolean validation3;
            boolean isYearComplete = true;

            // All four checks run so each bad field is marked, and a four-digit year is then
            // required as in checkStripeDetails.
            if (Utils.checkText(makePaymentBinding.creditCardBox)) {
                validation = card.validateNumber() || Utils.setErrorFields(makePaymentBinding.creditCardBox,
                        "Please enter valid card number");
            } else {
                validation = Utils.setErrorFields(makePaymentBinding.creditCardBox,
                        "Please enter card number");
            }

            if (Utils.checkText(makePaymentBinding.cvvBox)) {
                validation1 = card.validateCVC() || Utils.setErrorFields(makePaymentBinding.cvvBox,
                        "Please enter valid cvv number");
            } else {
                validation1 = Utils.setErrorFields(makePaymentBinding.cvvBox,
                        "Please enter CVV number");
            }

            if (Utils.checkText(makePaymentBinding.mmBox)) {
                validation2 = card.validateExpiryDate() || Utils.setErrorFields(makePaymentBinding.mmBox,
                        "Please enter valid month");
            } else {
                validation2 = Utils.setErrorFields(makePaymentBinding.mmBox,
                        "Please enter month");
            }

            if (Utils.checkText(yyFinal)) {
                validation3 = (card.validateExpYear() || Utils.setErrorFields(yyFinal, "Please enter valid year"));
            } else {
                validation3 = Utils.setErrorFields(yyFinal, "Please enter year");
            }

            if (validation3) {
                isYearComplete = yyFinal.getText().toString().length() == 4 || Utils.setErrorFields(yyFinal, "Please enter valid year");
            }

            if (validation && validation1 && validation2 && validation3 && isYearComplete) {
                Log.d("Mask", Utils.maskCardNumber(card.getNumber()));

                if (type.equalsIgnoreCase("stripe") && card.validateCard()) {
                    generateToken(card, expClick);
                } else if (type.equalsIgnoreCase("authorize_net") && card.validateCard()) {
                    // Posts the typed card with its spaces removed and an expiry built as year,
                    // "-", month, for example "YYYY-MM".
                    String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_authorize_payment";
                    ServerRequest request = null;

                    // Notes come from whichever notes field belongs to the visible amount group.
                    String notes;
                    if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                        notes = Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString();
                    } else {
                        notes = Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                    }

                    if (activity.equalsIgnoreCase("preview")) {
                        // Preview sends the total or the comma-free launch amount through
                        // Double.parseDouble, so "1,250" goes out as "1250.0". The after-delivery
                        // flag follows afterDelivery, and no card detail is sent.
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST, Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                getActivity(), "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")), makePaymentBinding.creditCardBox.getText().toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + makePaymentBinding.mmBox.getText().toString().trim(),
                                makePaymentBinding.cvvBox.getText().toString().trim(), custId, customer.getEmail(), notes,
                                afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery"), null, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    } else {
                        // Outside preview the amount is the total or the typed amount. The flag is
                        // always true, and the first saved card, if any, goes with it.
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                                Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                        getActivity(), ((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : makePaymentBinding.amountToPay.getText().toString()).trim(), makePaymentBinding.creditCardBox.getText().toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + makePaymentBinding.mmBox.getText().toString().trim(),
                                        makePaymentBinding.cvvBox.getText().toString().trim(), custId, customer.getEmail(), notes, true,
                                        cardDetails != null && cardDetails.size() > 0 ? cardDetails.get(0) : null, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    }

                    request.execute();
                } else {
                    Utils.showToast(getContext(), getContext().getString(R.string.payment_decline));
                }
            }
        } else {
            // Saved-card path. The card fields are still read from the form.
            if (type.equalsIgnoreCase("authorize_net")) {
                String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_authorize_payment";
                // amount is empty only when the fragment started without arguments, so the amount
                // comes from the visible field.
                if (amount.isEmpty()) {
                    String notes = "";
                    String payment = "";
                    // The visible group supplies both notes and amount, the added-card fields when
                    // shown, else the manual ones.
                    if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                        notes = Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString();
                        payment = Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString();
                    } else {
                        notes = Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                        payment = Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString();
                    }

                    ServerRequest request = null;
                    // Preview sends the card passed in. Outside preview the first saved card goes
                    // with the request.
                    if (activity.equalsIgnoreCase("preview")) {
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST, Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                getActivity(), "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : payment.replaceAll(",", "")),
                                Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim(),
                                Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim(), custId, customer.getEmail(), notes,
                                afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery"), cardDetail, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    } else {
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                                Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                        getActivity(), (Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : payment,
                                        Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim(),
                                        Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim(), custId, customer.getEmail(), notes, true,
                                        cardDetails != null && cardDetails.size() > 0 ? cardDetails.get(0) : null, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    }
                    request.execute();
                } else {
                    // With a launch amount, preview uses it and other cases use the added-card
                    // amount, with the displayed total preferred when above zero.
                    String notes = "";
                    if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                        notes = Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString();
                    } else {
                        notes = Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                    }

                    ServerRequest request = null;
                    if (activity.equalsIgnoreCase("preview")) {
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                                Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                        getActivity(), "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")),
                                        Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim(),
                                        Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim(), custId, customer.getEmail(), notes,
                                        afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery"), cardDetail, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    } else {
                        request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                                Utils.getJsonRequestAuthorizeNetPayment(tempOrderId,
                                        getActivity(), (Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString().trim(),
                                        Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""), Objects.requireNonNull(makePaymentBinding.yyBoxStrip.getText()).toString().trim() + "-" + Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim(),
                                        Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim(), custId, customer.getEmail(), notes, true,
                                        cardDetails != null && cardDetails.size() > 0 ? cardDetails.get(0) : null, Utils.checkEmptyValue(String.valueOf(makePaymentBinding.etOrderId.getText()))),
                                IserverRequest, true, true);
                    }
                    request.execute();
                }

            } else if (type.equalsIgnoreCase("stripe")) {
                // A saved stripe card is charged by its selected datum, as in checkStripeDetails.
                String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_stripe_payment";
                ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                        getJsonRequestSelectedStripPayment(makePaymentBinding.etOrderId.getText().toString()), IserverRequest, true, true);
                request.execute();
            }
        }
    }

    /**
     * Posts a tiger_payment charge built by getJsonTigerRequest with isSave true so an amount is
     * included. The reply arrives in onReceived.
     */
    private void addTigerPayment() {
        String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_tiger_payment";
        ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                getJsonTigerRequest(true, String.valueOf(makePaymentBinding.etOrderId.getText())), IserverRequest, true, true);
        request.execute();
    }

    /**
     * Sends a card_connect request. It creates a profile for the typed card when saved cards exist
     * but none is selected, and charges through deduct_payment otherwise.
     */
    private void addPayment() {
        CardDetail cardDetail = checkViewSelcctOrNot();

        // Any saved card turns off add-card mode, so the profile fields below are not marked as a
        // default-account update.
        if (cardDetails != null && cardDetails.size() > 0) {
            isCreditDrawer = false;
        }

        String url;
        // For example, two saved cards and none selected go to create_profile, while a selected
        // card goes to deduct_payment.
        if ((cardDetails != null && cardDetail == null && cardDetails.size() > 0) || isCreditDrawer) {
            url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/create_profile";
        } else {
            url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_payment";
        }

        // isPayment true lets getJsonRequestNotes add an amount outside preview.
        ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST, getJsonRequestNotes(true, String.valueOf(makePaymentBinding.etOrderId.getText())), IserverRequest, true, true);
        request.execute();
    }

    /**
     * Builds the card_connect body: customer, order and device ids, a payment_history with card
     * data, amount and profile, the notes, the payment order id and a payment type chosen from
     * preview, service and after-delivery state. Any exception returns null.
     */
    @SuppressLint("SetTextI18n")
    private JSONObject getJsonRequestNotes(Boolean isPayment, String initialOrderId) {
        try {
            String amountFinal = "";
            String customNotes = "";

            // The displayed total with its label removed. Below it replaces the typed amount only
            // when it parses above zero.
            if (Utils.getValidText(makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "")) &&
                    (!makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.00")
                            || !makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.0"))) {
                amountFinal = makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "");
            }

            // The device id comes from the GCM preference file, not the default preferences used
            // elsewhere.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject object = new JSONObject();
            JSONObject payment_history = new JSONObject();

            payment_history.put("account", Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""));
            // Month and year are joined with no separator, so "07" and "29" become "0729".
            payment_history.put("expiry", Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim() + Objects.requireNonNull(yyFinal.getText()).toString().trim());

            // In preview the amount and notes are added only when paying, not when saving a card.
            if (activity.equalsIgnoreCase("preview")) {
                if (!isCreditDrawer) {
                    payment_history.put("amount", "" + ((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")));
                    customNotes = makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE ?
                            Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString() :
                            Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                }
            } else if (!isCreditDrawer && isPayment) {
                // Outside preview an amount goes in only for a payment that is not a card save.
                // The notes come from the visible group.
                float amountToPay = 0;
                if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                    String amount = (Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString().trim();
                    amountToPay = TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(makePaymentBinding.addedCardAmountToPay.getText().toString().trim());
                    customNotes = Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString();
                } else {
                    String amount = (Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString().trim();
                    amountToPay = TextUtils.isEmpty(amount) ? 0 : Float.parseFloat(makePaymentBinding.amountToPay.getText().toString().trim());
                    customNotes = Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                }

                payment_history.put("amount", "" + amountToPay);
            }

            // customer must be non-null here. A null customer throws and the catch returns null.
            payment_history.put("name", customer.getName());
            payment_history.put("address", customer.getStreet());
            payment_history.put("city", customer.getCity());
            payment_history.put("cvv2", Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim());

            // The selected card decides the profile reference sent below.
            CardDetail cardDetail = checkViewSelcctOrNot();
            // "Y" stays the profile value when no saved card carries a profile id.
            String accountId = "Y";

            // Uses the first saved card's profile id. A selected card outside add-card mode is
            // referenced by its own account id as "profile/account".
            if (cardDetails != null && cardDetails.size() > 0 && !TextUtils.isEmpty(cardDetails.get(0).getProfieId())) {
                if (cardDetail != null && !isCreditDrawer) {
                    accountId = cardDetails.get(0).getProfieId() + "/" + cardDetail.getAccountId();
                } else {
                    // Otherwise the next account number after the last saved card's is used. For
                    // example, profile "abc" with last account "3" gives "abc/4".
                    accountId = cardDetails.get(0).getProfieId() + "/" + (Integer.parseInt(cardDetails.get(cardDetails.size() - 1).getAccountId()) + 1);
                }
            }

            // Saving a card to an existing profile also marks the profile for update and the new
            // account as default. Without saved cards no profile fields go in.
            if (isCreditDrawer) {
                if (cardDetails.size() > 0) {
                    payment_history.put("profile", accountId);
                    payment_history.put("profileupdate", "Y");
                    payment_history.put("defaultaccount", "Y");
                }
            } else {
                payment_history.put("profile", accountId);
            }

            object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            object.put("customer_id", custId);
            object.put("id", tempOrderId);
            object.put("payment_history", payment_history);
            object.put("payment_notes", customNotes);

            // A static flag decides whether the delivered order id replaces the one typed into the
            // order field.
            if (Utility.IS_DELIVERED_ORDER_ID) {
                object.put("payment_order_id", deliveredOrderId);
            } else {
                object.put("payment_order_id", initialOrderId);
            }


            // Preview payments count as "App" after delivery and send an empty type otherwise.
            // Service requests send "Service Request", and the rest send "App".
            if (activity.equalsIgnoreCase("preview") && !isService) {
                if (afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                    object.put("payment_type", "App");
                } else {
                    object.put("payment_type", "");
                }

            } else if (isService) {
                object.put("payment_type", "Service Request");
            } else {
                object.put("payment_type", "App");
            }

            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the tiger_payment body with the same structure as getJsonRequestNotes, using the keys
     * ccnumber, ccexp, amount and cvv under "transactionRequest" and no profile fields. Any
     * exception returns null.
     */
    @SuppressLint("SetTextI18n")
    private JSONObject getJsonTigerRequest(Boolean isSave, String initialOrderId) {
        try {
            String amountFinal = "";
            String customNotes = "";

            if (Utils.getValidText(makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "")) &&
                    (!makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.00")
                            || !makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.0"))) {
                amountFinal = makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "");
            }
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject object = new JSONObject();
            JSONObject payment_history = new JSONObject();

            // Spaces from the card spacer are removed before sending.
            payment_history.put("ccnumber", Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).toString().trim().replace(" ", ""));
            payment_history.put("ccexp", Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim() + Objects.requireNonNull(yyFinal.getText()).toString().trim());
            // Preview sends the positive total or the comma-free launch amount, parsed, so "1,250"
            // goes out as "1250.0".
            if (activity.equalsIgnoreCase("preview")) {
                if (!isCreditDrawer) {
                    payment_history.put("amount", "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")));
                    customNotes = makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE ?
                            Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString() :
                            Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                }
            } else if (!isCreditDrawer && isSave) {
                float amountToPay = 0;
                if (makePaymentBinding.llAddedCardFields.getVisibility() == View.VISIBLE) {
                    amountToPay = TextUtils.isEmpty(Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0 ? amountFinal : Objects.requireNonNull(makePaymentBinding.addedCardAmountToPay.getText()).toString().trim()) ? 0 : Float.parseFloat(makePaymentBinding.addedCardAmountToPay.getText().toString().trim());
                    customNotes = Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).toString();
                } else {
                    // Manual entry prefers a positive total, then the typed amount, then 0 for an
                    // empty field.
                    if (Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0)
                        amountToPay = Float.parseFloat(amountFinal);
                    else
                        amountToPay = TextUtils.isEmpty(Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString().trim()) ? 0 : Float.parseFloat(makePaymentBinding.amountToPay.getText().toString().trim());
                    customNotes = Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim();
                }
                payment_history.put("amount", "" + amountToPay);
            }

            payment_history.put("cvv", Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).toString().trim());
            // The card data sits under "transactionRequest" rather than "payment_history".
            object.put("transactionRequest", payment_history);
            object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            object.put("customer_id", custId);
            object.put("id", tempOrderId);
            object.put("payment_notes", customNotes);
            if (Utility.IS_DELIVERED_ORDER_ID) {
                object.put("payment_order_id", deliveredOrderId);
            } else {
                object.put("payment_order_id", initialOrderId);
            }


            if (activity.equalsIgnoreCase("preview") && !isService) {
                if (afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                    object.put("payment_type", "App");
                } else {
                    object.put("payment_type", "");
                }

            } else if (isService) {
                object.put("payment_type", "Service Request");
            } else {
                object.put("payment_type", "App");
            }

            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Body for charging a freshly tokenized stripe card. Card number and CVC go out empty and the
     * card is identified by tokenValue. Month and year come from the form, and the amount from the
     * total or the typed amount. Any exception returns null.
     */
    @SuppressLint("SetTextI18n")
    private JSONObject getJsonRequestStripPayment(String initialOrderId) {
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject object = new JSONObject();
            JSONObject payment_history = new JSONObject();

            // Only the token identifies the typed card, so the raw number and CVC are sent as
            // empty strings.
            payment_history.put("number", "");
            payment_history.put("month", Objects.requireNonNull(makePaymentBinding.mmBox.getText()).toString().trim());

            String amountFinal = "";
            if (Utils.getValidText(makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "")) &&
                    (!makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.00")
                            || !makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.0"))) {
                amountFinal = makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "");
            }

            // Preview parses the positive total or the comma-free launch amount. Otherwise the
            // total or the manual amount goes out as text.
            if (activity.equalsIgnoreCase("preview")) {
                payment_history.put("amount", "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")));
            } else {
                payment_history.put("amount", "" + ((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).toString().trim()));
            }

            payment_history.put("year", Objects.requireNonNull(yyFinal.getText()).toString().trim());
            payment_history.put("cvc", "");
            // Set by generateToken's onSuccess just before this body is built.
            payment_history.put("token", tokenValue);
            object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            object.put("customer_id", custId);
            object.put("id", tempOrderId);
            object.put("payment_history", payment_history);

            // Notes and type depend on isHistory here. Preview outside history sends notes and
            // "App" after delivery, and empty values otherwise.
            if (activity.equalsIgnoreCase("preview") && !isHistory) {
                if (afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                    object.put("payment_notes", Objects.requireNonNull(makePaymentBinding.notes.getText()).toString().trim());
                    object.put("payment_type", "App");
                } else {
                    object.put("payment_notes", "");
                    object.put("payment_type", "");
                }

            } else if (isService) {
                object.put("payment_notes", Utils.checkEmptyValue(makePaymentBinding.notes.getText().toString()).trim());
                object.put("payment_type", "Service Request");
            } else {
                object.put("payment_notes", Utils.checkEmptyValue(Objects.requireNonNull(makePaymentBinding.notes.getText()).toString()).trim());
                object.put("payment_type", "App");
            }

            Log.i("Datum", "" + datum.getId());
            // datum is an empty Datum unless a saved card was loaded, and a null id is sent as "".
            object.put("card_id", datum.getId() != null ? datum.getId() : "");

            if (Utility.IS_DELIVERED_ORDER_ID) {
                object.put("payment_order_id", deliveredOrderId);
            } else {
                object.put("payment_order_id", initialOrderId);
            }
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Body for charging the saved stripe card held in datum. Expiry and card id come from datum,
     * token and CVC are empty, and the amount comes from the total, the launch amount in preview
     * or the added-card amount. Any exception returns null.
     */
    @SuppressLint("SetTextI18n")
    private JSONObject getJsonRequestSelectedStripPayment(String initialOrderId) {
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject object = new JSONObject();
            JSONObject payment_history = new JSONObject();

            payment_history.put("number", "");
            // The card's own expiry is sent, not the typed boxes.
            payment_history.put("month", datum.getExpMonth());

            String amountFinal = "";
            if (Utils.getValidText(makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "")) &&
                    (!makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.00")
                            || !makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "").equalsIgnoreCase("0.0"))) {
                amountFinal = makePaymentBinding.tvAmountToPayFinal.getText().toString().replace("Amount to Pay: $", "");
            }

            // Preview parses the positive total or comma-free launch amount. Otherwise the total
            // or the added-card amount is sent as typed.
            if (activity.equalsIgnoreCase("preview")) {
                payment_history.put("amount", "" + Double.parseDouble((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : amount.replaceAll(",", "")));
            } else {
                payment_history.put("amount", "" + ((Utils.getValidText(amountFinal) && Double.parseDouble(amountFinal) > 0) ? amountFinal : makePaymentBinding.addedCardAmountToPay.getText().toString().trim()));
            }

            payment_history.put("year", datum.getExpYear());
            payment_history.put("cvc", "");
            payment_history.put("token", "");
            object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            object.put("customer_id", custId);
            object.put("id", tempOrderId);
            object.put("payment_history", payment_history);

            // The manual notes win when filled, else the added-card notes are used.
            if (!TextUtils.isEmpty(makePaymentBinding.notes.getText().toString().trim())) {
                object.put("payment_notes", makePaymentBinding.notes.getText().toString().trim());
            } else {
                object.put("payment_notes", makePaymentBinding.addedCardNotes.getText().toString().trim());
            }

            if (activity.equalsIgnoreCase("preview") && !isService) {
                if (afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                    object.put("payment_type", "App");
                } else {
                    object.put("payment_type", "");
                }

            } else if (isService) {
                object.put("payment_type", "Service Request");
            } else {
                object.put("payment_type", "App");
            }

            object.put("card_id", datum.getId() != null ? datum.getId() : "");

            if (Utility.IS_DELIVERED_ORDER_ID) {
                object.put("payment_order_id", deliveredOrderId);
            } else {
                object.put("payment_order_id", initialOrderId);
            }

            Log.i("TAG3==>", object.toString());
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shared callback for every ServerRequest and GetCardDetails reply. It tells them apart by
     * content: a session error string, "acctid" after a card save, card or profile keys for a
     * list, delete or error messages, and anything else with status ok as a finished payment.
     */
    @Override
    public void onReceived(String result) {

        String amountFinal = "";
        try {

            // The amount reported to analytics is the manual field if filled, else the added-card
            // field.
            if (Utils.getValidText(makePaymentBinding.amountToPay.getText().toString())) {
                amountFinal = makePaymentBinding.amountToPay.getText().toString();
            } else if (Utils.getValidText(makePaymentBinding.addedCardAmountToPay.getText().toString())) {
                amountFinal = makePaymentBinding.addedCardAmountToPay.getText().toString();
            }

            // A reply equal to the unprocess_entity string is not JSON. It triggers the logout
            // dialog before parsing and ends processing.
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getActivity());
                AnalyticsHelper.makePaymentEvent(getActivity(), amountFinal, paymentType, result);
                return;
            }

            // A reply that is not JSON throws and is only printed by the catch below, so the
            // screen does not change.
            JSONObject jsonObject = new JSONObject(result);
            Log.i("Message:", "" + result);
            if (jsonObject.has("status")) {
                if (jsonObject.optString("status").equalsIgnoreCase("ok")) {
                    // An "acctid" means a card was saved. It is stored for checkViewSelcctOrNot
                    // and the list for the current mode is refreshed.
                    if (jsonObject.has("acctid")) {
                        accountId = jsonObject.optString("acctid");
                        AnalyticsHelper.makePaymentEvent(getActivity(), amountFinal, paymentType, "Success");
                        if (paymentType.equalsIgnoreCase("stripe")) {
                            getStripeCardDetails();
                        } else if (paymentType.equalsIgnoreCase("card_connect")) {
                            // card_connect refreshes only when the add form was open. changeUi
                            // closes the form and reloads.
                            if (makePaymentBinding.btnDeleteCard.getText().toString().equalsIgnoreCase("cancel")) {
                                changeUi();
                                getAuthAndConnectCards();
                            }
                        } else {
                            getAuthAndConnectCards();
                        }
                    } else {
                        // Any of these keys marks a card-list reply, which is parsed by mode and
                        // drawn as a list or spinner.
                        if (jsonObject.has("cards") || jsonObject.has("profile") || jsonObject.has("customer")) {
                            cardDetails = Parsing.getCardDetails(jsonObject, paymentType);

                            if (!paymentType.equalsIgnoreCase("stripe"))
                                setAdapterView();
                            else
                                setSpinnerAdapterView();

                            // Both branches show the pay button, so after any list load it stays
                            // visible.
                            if (isCreditDrawer) {
                                if (!cardDetails.isEmpty()) {
                                    makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
                                } else {
                                    makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
                                }
                            } else {
                                makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
                            }


                        } else {
                            // Successful deletes are recognised by their exact message and
                            // followed by a list reload.
                            if (jsonObject.optString("message").equalsIgnoreCase("Profile Deleted") ||
                                    jsonObject.optString("message").equalsIgnoreCase("Successfully deleted card")) {
                                getAuthAndConnectCards();
                            } else if (jsonObject.optString("message").equalsIgnoreCase("Invalid field") ||
                                    jsonObject.optString("message").equalsIgnoreCase("Profile not Found")) {
                                // These two messages are failures even with status ok, so they
                                // only close the shared dialog and show the message.
                                dialog.dismiss();
                                Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            } else {
                                // Any other ok reply is taken as a completed payment. orderid and
                                // retref identify the transaction for the invoice screen.
                                String id = jsonObject.optString("orderid");
                                String refId = jsonObject.optString("retref");

                                // Clearing the inputs fires the amount watcher, which writes a
                                // zero total unless the added-card amount is visible.
                                clearView();

                                // In add-card mode a success only reloads cards. In payment mode
                                // the next screen depends on how this fragment was opened.
                                if (!isCreditDrawer) {
                                    // Preview payments after delivery, or from history, go to
                                    // PreviousDeliveryFrag. Other previews report orderid and
                                    // retref to the invoice fragment.
                                    if (activity.equalsIgnoreCase("preview") && !isService) {
                                        if (afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                                            Utils.navigateFragAdd(getActivity(), new PreviousDeliveryFrag());
                                            Utils.showToast(getActivity(), "Payment done successfully");
                                        } else {
                                            if (isHistory) {
                                                Utils.navigateFragAdd(getActivity(), new PreviousDeliveryFrag());
                                                Utils.showToast(getActivity(), "Payment done successfully");
                                            } else {
                                                Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("KEY_ARRAYLIST", cardDetails);
                                                bundle.putString("orderId", id);
                                                bundle.putString("retRef", refId);
                                                PreviewOrderPaymentInvoiceFrag.getInstance().getSuccessPayment(id, refId);
                                            }
                                        }
                                    } else if (isService) {
                                        // Service payments notify ServiceTypeDialog and pop this
                                        // fragment off the back stack.
                                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                        ServiceTypeDialog.getInstance().getSuccessPayment();
                                        getParentFragmentManager().popBackStack();
                                    } else {
                                        // Any other payment returns to a new HomeActivity.
                                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), HomeActivity.class));
                                    }
                                } else {
                                    getAuthAndConnectCards();
                                }

                            }
                        }
                    }
                } else {
                    // A failed status shows, in turn, "message", "errors" or the generic decline
                    // text.
                    if (jsonObject.has("message")) {
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.has("errors")) {
                        Toast.makeText(getActivity(), jsonObject.optString("errors"), Toast.LENGTH_SHORT).show();
                    } else if (jsonObject.has("Invalid field")) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), jsonObject.optString("errors"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.payment_decline), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A reply with no status at all is handled like a failure.
                if (jsonObject.has("message")) {
                    Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("errors")) {
                    Toast.makeText(getActivity(), jsonObject.optString("errors"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("Invalid field")) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), jsonObject.optString("errors"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.payment_decline), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Spinner view for stripe card lists parsed in onReceived. With cards it fills
     * MakePaymentSpinCardAdapter and sets the layout by preview and after-delivery state. Without
     * cards it shows manual entry.
     */
    private void setSpinnerAdapterView() {
        if (cardDetails != null && !cardDetails.isEmpty()) {
            makePaymentBinding.rvCardList.setVisibility(View.VISIBLE);

            // Preview after delivery shows the manual form with a locked, preset amount next to
            // the spinner.
            if (activity.equalsIgnoreCase("preview") && amount != null && afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
                makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
                makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);

                if (Utils.getValidText(amount))
                    makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));

                makePaymentBinding.amountToPay.setEnabled(false);
                makePaymentBinding.amountToPay.setClickable(false);
            } else if (activity.equalsIgnoreCase("preview")) {
                makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
            } else {
                makePaymentBinding.llAddedCardFields.setVisibility(View.VISIBLE);
                makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
            }


            if (isHistory && Utils.getValidText(deliveredOrderId)) {
                makePaymentBinding.etOrderId.setText(deliveredOrderId);
                makePaymentBinding.etOrderId.setEnabled(false);
                makePaymentBinding.etOrderId.setClickable(false);
            }

            makePaymentBinding.tvAddCard.setVisibility(View.GONE);
            // More than three cards adds the first three to tempCardDetails. Three or fewer makes
            // tempCardDetails the same list as cardDetails.
            if (cardDetails.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    tempCardDetails.add(cardDetails.get(i));
                }
            } else {
                tempCardDetails = cardDetails;
            }

            // The spinner lists these CardDetail entries, while its listener reads datumArrayList
            // by position in stripe mode.
            MakePaymentSpinCardAdapter adapter = new MakePaymentSpinCardAdapter(getActivity(), tempCardDetails);
            makePaymentBinding.spPaymentCards.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            makePaymentBinding.rvCardList.setVisibility(View.GONE);
            makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
            makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
            makePaymentBinding.tvAddCard.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the typed card, the manual amount and both notes fields. The added-card amount is
     * kept.
     */
    private void clearView() {
        Objects.requireNonNull(makePaymentBinding.creditCardBox.getText()).clear();
        Objects.requireNonNull(makePaymentBinding.mmBox.getText()).clear();
        Objects.requireNonNull(yyFinal.getText()).clear();
        Objects.requireNonNull(makePaymentBinding.cvvBox.getText()).clear();
        // Clearing this field runs its watcher, so the total resets to zero only when the
        // added-card amount is hidden.
        Objects.requireNonNull(makePaymentBinding.amountToPay.getText()).clear();
        Objects.requireNonNull(makePaymentBinding.notes.getText()).clear();
        Objects.requireNonNull(makePaymentBinding.addedCardNotes.getText()).clear();
    }

    /**
     * Resets the form around the selected card. With a selection it hides the manual form, and in
     * add-card mode the pay button too. It then clears inputs, and in preview after delivery shows
     * a locked amount with the card boxes hidden.
     */
    public void setAccountid() {
        CardDetail cardDetail = checkViewSelcctOrNot();

        if (cardDetail != null) {
            makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
            if (isCreditDrawer)
                makePaymentBinding.btnPayment.setVisibility(View.GONE);
        }

        // Runs whether or not a card is selected, so any typed card data is dropped.
        clearView();

        if (activity.equalsIgnoreCase("preview") && amount != null && afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
            makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
            makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
            makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
            makePaymentBinding.cardNumberBox.setVisibility(View.GONE);
            makePaymentBinding.llYearMonthBox.setVisibility(View.GONE);
            makePaymentBinding.cvvLayoutBox.setVisibility(View.GONE);

            if (Utils.getValidText(amount))
                makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));

            makePaymentBinding.amountToPay.setEnabled(false);
            makePaymentBinding.amountToPay.setClickable(false);
        }
    }

    /**
     * Returns the first card marked selected, or null when none is or the list is null. A selected
     * card with account id "0" takes accountId from the last "acctid" reply, so "0" becomes "5"
     * after a reply with acctid 5.
     */
    private CardDetail checkViewSelcctOrNot() {
        if (cardDetails != null) {
            CardDetail cardDetail;
            for (Iterator<CardDetail> iterator = cardDetails.iterator(); iterator.hasNext(); ) {
                cardDetail = iterator.next();

                if (cardDetail.getIsSelect()) {
                    if (!TextUtils.isEmpty(cardDetail.getAccountId())) {
                        // The account id must be numeric here, since Integer.parseInt reads it.
                        if (Integer.parseInt(cardDetail.getAccountId()) == 0) {
                            cardDetail.setAccountId(accountId);
                        }
                    }
                    return cardDetail;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Layout after a profile is deleted. In add-card mode it offers the add link if cards remain,
     * else manual entry. In payment mode it falls back to manual entry only when no cards remain.
     */
    public void showViewAfterDltProfile() {
        makePaymentBinding.llPaymentEditCard.setVisibility(View.GONE);
        if (isCreditDrawer) {
            if (cardDetails.size() > 0) {
                makePaymentBinding.tvAddCard.setVisibility(View.VISIBLE);
                makePaymentBinding.btnPayment.setVisibility(View.GONE);
            } else {
                cardDetailView();
            }
        } else {
            if (cardDetails.size() <= 0) {
                cardDetailView();
            }
        }

    }

    /**
     * Resets to manual entry. It drops the saved cards, restores the plain amount hints, hides the
     * fee and added-card rows, shows the pay button, and fills and locks the amount in preview.
     */
    public void cardDetailView() {
        makePaymentBinding.txtLayout.setHint(getActivity().getResources().getString(R.string.amount_to_pay));
        makePaymentBinding.txtLayoutAmount.setHint(getActivity().getResources().getString(R.string.amount_to_pay));
        makePaymentBinding.llCreditCardFee.setVisibility(View.GONE);
        // A fresh empty list makes later checks, such as addPayment and the add link, treat the
        // customer as having no saved cards.
        cardDetails = new ArrayList<>();
        makePaymentBinding.tvAddCard.setVisibility(View.GONE);
        makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
        // Preview after delivery and preview with an amount both lock the amount. Only the first
        // also forces the card boxes visible.
        if (activity.equalsIgnoreCase("preview") && amount != null && afterDelivery != null && afterDelivery.equalsIgnoreCase("after_delivery")) {
            makePaymentBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
            makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
            makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);
            makePaymentBinding.cardNumberBox.setVisibility(View.VISIBLE);
            makePaymentBinding.llYearMonthBox.setVisibility(View.VISIBLE);
            makePaymentBinding.cvvLayoutBox.setVisibility(View.VISIBLE);
            if (Utils.getValidText(amount))
                makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));

            makePaymentBinding.amountToPay.setEnabled(false);
            makePaymentBinding.amountToPay.setClickable(false);
        } else if (activity.equalsIgnoreCase("preview") && amount != null && !TextUtils.isEmpty(amount)) {
            makePaymentBinding.txtLayoutAmount.setVisibility(View.VISIBLE);
            makePaymentBinding.txtLayoutNotes.setVisibility(View.VISIBLE);

            if (Utils.getValidText(amount))
                makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));

            makePaymentBinding.amountToPay.setEnabled(false);
            makePaymentBinding.amountToPay.setClickable(false);
        } else if (activity.equalsIgnoreCase("preview")) {
            makePaymentBinding.txtLayoutAmount.setVisibility(View.GONE);
            makePaymentBinding.txtLayoutNotes.setVisibility(View.GONE);
        }

        if (isHistory && Utils.getValidText(deliveredOrderId)) {
            makePaymentBinding.etOrderId.setText(deliveredOrderId);
            makePaymentBinding.etOrderId.setEnabled(false);
            makePaymentBinding.etOrderId.setClickable(false);
        }

        makePaymentBinding.btnPayment.setVisibility(View.VISIBLE);
        makePaymentBinding.llAddedCardFields.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard when leaving the screen so it does not stay open over the next one.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.hideKeyBoard(getActivity());
    }

    /**
     * Turns a typed card into a Stripe token using stripeKey, with its own progress dialog
     * separate from the shared one. On success the token id is stored. With isAdd true it is saved
     * through AddCardToAccount, otherwise it is charged through deduct_stripe_payment.
     */
    public void generateToken(Card card, Boolean isAdd) {
        ProgressDialog myPDialog;
        myPDialog = new ProgressDialog(getActivity());
        myPDialog.setMessage("Please wait...");
        myPDialog.setCanceledOnTouchOutside(false);
        myPDialog.show();

        // Stripe calls back into the TokenCallback below. The body for the charge is built only
        // after the token exists.
        Stripe stripe = new Stripe();
        stripe.createToken(
                card,
                stripeKey,
                new TokenCallback() {
                    public void onSuccess(Token token) {
                        myPDialog.dismiss();
                        // getJsonRequestStripPayment reads this field, so it must be set before
                        // the request below is built.
                        tokenValue = token.getId();
                        if (isAdd) {
                            AddCardToAccount(tokenValue);
                        } else {
                            String url = "https://app.fuel-orders.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_stripe_payment";
                            ServerRequest request = new ServerRequest(getActivity(), url, ServerType.ServerRequestType.POST,
                                    getJsonRequestStripPayment(makePaymentBinding.etOrderId.getText().toString()), IserverRequest, true, true);
                            request.execute();
                        }
                    }

                    public void onError(Exception error) {
                        myPDialog.dismiss();
                        // A card-number error from Stripe gets its own message. Every other error
                        // shows the generic decline text.
                        if (error.toString().contains("Your card number is incorrect")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.payment_card_details), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.payment_decline), Toast.LENGTH_SHORT).show();
                        }
                        Log.d("Error", "::" + error);
                    }
                }
        );
    }

    /**
     * Body for deleting a saved card. authorize_net sends the profile and payment-profile ids at
     * the top level, and other modes wrap the profile and account ids in payment_history with the
     * device and customer ids. Any exception returns null.
     */
    private JSONObject getJsonRequestCardDelete(CardDetail cardDetailModel) {

        Log.i("CardDetailprofileid", "" + cardDetailModel.getProfieId());
        Log.i("CardDetail", "" + cardDetailModel.getAccountId());
        Log.i("customer_id", "" + custId);
        try {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            String deviceId = sharedPreferences.getString(Utility.DEVICE_ID, "");
            Log.i("device_id", "" + deviceId);
            JSONObject object = new JSONObject();
            JSONObject payment_history = new JSONObject();

            if (paymentType.equalsIgnoreCase("authorize_net")) {
                object.put("profile_id", cardDetailModel.getProfieId());
                object.put("payment_profile_id", cardDetailModel.getCustPaymentProfieId());
            } else {
                // The card_connect shape identifies the card by "profileid" and "acctid".
                payment_history.put("profileid", cardDetailModel.getProfieId());
                payment_history.put("acctid", cardDetailModel.getAccountId());

                object.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
                object.put("customer_id", custId);
                object.put("payment_history", payment_history);
            }

            Log.i("TAG2==>", object.toString());
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Set from the "isHistory" argument. It locks the order id and changes the amount and
     * navigation for payments started from history.
     */
    private boolean isHistory = false;

    /**
     * Fetches an order by id with its own progress dialog and fills both amount fields with its
     * total. History mode keeps the launch amount, and a "Cancelled" status disables the pay
     * button.
     */
    private void checkOrderId(String orderId) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        Utils.showProgressDialog(getContext(), progressDialog, true);
        String auth = "Bearer " + Utils.getAccessToken(getContext());

        Call<OrderDelivery> call = RetrofitNetwork.getRetrofitInstance().getOrderDelivery(auth, orderId);
        call.enqueue(new Callback<OrderDelivery>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<OrderDelivery> call, Response<OrderDelivery> response) {
                if (response.isSuccessful()) {
                    Utils.dismissProgressDialog(getContext(), progressDialog);

                    OrderDelivery orderDelivery = response.body();
                    // Setting the amount fires the watcher, which recomputes the total and fee.
                    makePaymentBinding.amountToPay.setText(orderDelivery != null ? Utils.checkEmptyValue(orderDelivery.total_order_amount) : "");
                    // History payments keep their launch amount, shown with two decimals, over the
                    // fetched order total.
                    if (isHistory && Utils.getValidText(amount))
                        makePaymentBinding.amountToPay.setText(Utils.convert2DecimalPlace(Float.parseFloat(amount.replace(",", ""))));

                    makePaymentBinding.addedCardAmountToPay.setText(orderDelivery != null ? Utils.checkEmptyValue(orderDelivery.total_order_amount) : "");
                    // A cancelled order greys out and disables the pay button. Any other status
                    // re-enables it.
                    if(orderDelivery != null && Utils.getValidText(orderDelivery.getStatus())&& orderDelivery.getStatus().equalsIgnoreCase("Cancelled")){
                        if (getContext() != null){
                            Toast.makeText(getActivity(),"This order is cancelled. You Can't make payment",Toast.LENGTH_SHORT).show();
                            makePaymentBinding.btnPayment.setEnabled(false);
                            makePaymentBinding.btnPayment.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.drawable_qty));
                        }
                    }else{
                        if (getContext() != null){
                            makePaymentBinding.btnPayment.setEnabled(true);
                            makePaymentBinding.btnPayment.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.btn_save_and_send));
                        }
                    }
                } else {
                    // Unsuccessful responses only toast while the fragment is still attached.
                    if (getContext() != null) {
                        Utils.dismissProgressDialog(getContext(), progressDialog);
                        Toast.makeText(getContext(), "something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderDelivery> call, Throwable t) {
                // Network failures show the exception message.
                Utils.dismissProgressDialog(getContext(), progressDialog);
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Strips commas and parses, so "1,250.50" gives 1250.5. Empty text or a lone "." gives null
     * instead of an exception.
     */
    private Float parseTypedAmount(CharSequence s) {
        try {
            return Float.parseFloat(s.toString().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the card fee for an amount and shows it. The fee type and value come from
     * Utils.sPerfs. When either is missing the fee is 0 and the fee row is hidden.
     */
    private float getCreditCardFee(float amount) {
        String per_or_amo_check_ = Utils.sPerfs.getString("per_or_amo_check_", "");
        String percent_or_amount = Utils.sPerfs.getString("percent_or_amount_", "");
        float feeAmount = 0.0f;

        // The fee applies only when both the type and the value are set.
        if (Utils.getValidText(percent_or_amount) && Utils.getValidText(per_or_amo_check_)) {
            // A percentage fee scales with the amount: 3 percent of 50 is 1.50.
            if (per_or_amo_check_.equalsIgnoreCase("percentage")) {
                feeAmount = Float.parseFloat(percent_or_amount) * amount / 100;
                makePaymentBinding.llCreditCardFee.setVisibility(View.VISIBLE);
                makePaymentBinding.tvCreditCardFees.setText("Credit Card Fee(" + percent_or_amount + "%): $" + Utils.convert2DecimalPlace(feeAmount));
            } else {
                // Any other type means a flat fee, so "2" adds 2.00 whatever the amount.
                feeAmount = Float.parseFloat(percent_or_amount);
                makePaymentBinding.llCreditCardFee.setVisibility(View.VISIBLE);
                makePaymentBinding.tvCreditCardFees.setText("Credit Card Fee: $" + Utils.convert2DecimalPlace(feeAmount));
            }

            // With a fee, the inputs are relabelled as the order amount, since the total line now
            // shows the amount to pay.
            makePaymentBinding.txtLayout.setHint(getActivity().getResources().getString(R.string.order_amount));
            makePaymentBinding.txtLayoutAmount.setHint(getActivity().getResources().getString(R.string.order_amount));

        } else {
            // Without a fee, the inputs are labelled as the amount to pay again.
            makePaymentBinding.llCreditCardFee.setVisibility(View.GONE);
            makePaymentBinding.txtLayout.setHint(getActivity().getResources().getString(R.string.amount_to_pay));
            makePaymentBinding.txtLayoutAmount.setHint(getActivity().getResources().getString(R.string.amount_to_pay));
            feeAmount = 0.0f;
        }

        return feeAmount;
    }
}
