/*
 * Lets a customer pay an order by credit card, or manage saved cards in drawer mode, through one
 * of three gateways named by a stored preference: card_connect, authorize_net, or a Stripe path
 * used for any other value. onCreateView reads the arguments and calls initView, which loads the
 * customer and preferences, picks the year field and fetches saved cards, either through
 * GetCardDetails or through Retrofit. Clicks validate the typed fields and post a charge or
 * profile request through ServerRequest; Stripe payments first create a token asynchronously.
 * Server replies come back to onReceived, which tells a card list, a new account id and a finished
 * payment apart by their JSON keys. The fields cardDetails, datumArrayList, datum, accountId,
 * tokenValue and yyFinal carry state between these steps.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.CardDetail;
import com.welnelor.Model.Customer;
import com.welnelor.Model.GetStripeCards.Datum;
import com.welnelor.Model.GetStripeCards.GetStripeCardsList;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.MakePaymentCardAdapter;
import com.welnelor.dbadapter.MakeStripePaymentSpinCardAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityCreditCardBinding;
import com.welnelor.retrofit.models.StripeTokenModel;
import com.welnelor.retrofit.network.RetrofitNetwork;
import com.welnelor.server.GetCardDetails;
import com.welnelor.server.ServerRequest;
import com.google.gson.Gson;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditCardFrag extends Fragment implements View.OnClickListener, IServerRequest {

    /**
     * Inflated in onCreateView; every view is reached through it, so no method may run before
     * onCreateView.
     */
    private ActivityCreditCardBinding creditCardBinding;
    /**
     * Saved cards parsed in onReceived. It stays null until the first card-list reply arrives, and
     * is read by click handling and by the request builders.
     */
    private ArrayList<CardDetail> cardDetails;
    private MakePaymentCardAdapter cardAdapter;
    /**
     * The list actually handed to the adapter, holding at most three cards.
     */
    private ArrayList<CardDetail> tempCardDetails = new ArrayList<>();
    /**
     * Stripe cards from the Retrofit call. Spinner positions index straight into it because the
     * spinner adapter is built from this list.
     */
    private List<Datum> datumArrayList;
    /**
     * Shared progress dialog, shown by the Retrofit calls and handed to GetCardDetails so that it
     * can show and hide the same instance.
     */
    private ProgressDialog dialog;
    /**
     * 0 when no customer is stored locally.
     */
    private int custId;
    /**
     * accountId comes from an "acctid" reply. amount may contain thousands commas, which are
     * stripped before parsing. paymentType selects the gateway and stripeKey is the publishable
     * key, both read from preferences. tokenValue is filled by generateToken before the Stripe
     * charge body is built.
     */
    private String accountId, amount, paymentType = "", stripeKey = "",tokenValue="";
    /**
     * This fragment as the callback handed to requests, so that their replies reach onReceived.
     */
    private IServerRequest IserverRequest;
    /**
     * Expiry-year input for the active gateway. It is chosen in initView and must be set before
     * any validation, clearView or request builder uses it.
     */
    private EditText yyFinal;
    /**
     * Stripe card picked in the spinner. It is set to an empty Datum when the fetched list is
     * empty.
     */
    private Datum datum;
    /**
     * True in card-management mode, where the button reads add card and no amount is sent; false
     * when paying an order.
     */
    private boolean isCreditDrawer;
    private Customer customer;
    /**
     * Parsed from the arguments JSON and passed on after a successful payment. It is null when no
     * delivery data was given.
     */
    private OrderDelivery orderDelivery;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so this fragment registers again with the host activity and stores
        // 9 as the current-fragment marker each time it comes back.
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before anything else because initView and the button label below
        // both reach views through it.
        creditCardBinding = ActivityCreditCardBinding.inflate(inflater, container, false);
        View v = creditCardBinding.getRoot();

        Utils.hideSoftKeyboard((Activity) getContext(), creditCardBinding.btnPayment);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((TextView) v.findViewById(R.id.tv_title)).setText(getResources().getString(R.string.credit_card));
        // Without arguments, orderDelivery and amount stay null and isCreditDrawer stays false.
        if (getArguments() != null) {
            Gson g = new Gson();
            orderDelivery = g.fromJson(getArguments().getString(Utils.DELIVERY_DATA), OrderDelivery.class);
            // A missing or empty "amount" becomes "0", so later parseDouble calls get a number;
            // for example, an absent key yields "0".
            amount = !TextUtils.isEmpty(getArguments().getString("amount")) && getArguments().getString("amount").length() > 0 ? getArguments().getString("amount") : "0";
            Log.e("cost", "amount is : " + amount);
            isCreditDrawer = getArguments().getBoolean(Utils.IS_CREDIT_DRAWER);
        }

        // Both must be set before initView, because initView hands them to GetCardDetails.
        IserverRequest = this;
        dialog = new ProgressDialog(getActivity());
        initView();

        // The label is set after initView, which only changes visibility and never the text.
        if (isCreditDrawer) {
            creditCardBinding.btnPayment.setText(getResources().getString(R.string.add_card));
        } else {
            creditCardBinding.btnPayment.setText(getResources().getString(R.string.make_payment));
        }
        return v;
    }

    /**
     * Configures the form for the active gateway, starts the saved-card fetch and wires the
     * listeners. The order matters: yyFinal is only chosen in the branches, and the input type and
     * filter calls further down use it.
     */
    private void initView() {
        CustomerDao customerDao = new CustomerDao(getActivity());
        customer = customerDao.getCustomer();
        // With no stored customer the id falls back to 0. Request builders that read customer
        // fields still need a non-null customer.
        custId = customer != null ? customer.getId() : 0;
        InternetConnection connection = new InternetConnection(getActivity());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        paymentType = prefs.getString("payment_", "");
        stripeKey = prefs.getString("stripKey_", "");

        // The amount is shown only for a delivered order paid by credit card whose payment is
        // still pending. Otherwise the field stays empty, although amount is still sent in
        // requests.
        if (orderDelivery != null && orderDelivery.getStatus().equalsIgnoreCase("Delivered") && orderDelivery.getPaymentType().contains("Credit Card")
                && orderDelivery.getPaymentStatus().equalsIgnoreCase("Pending")) {
            creditCardBinding.amountToPay.setText(amount);
        }

        Log.i("payment_type==>", paymentType);
        // card_connect hides the entry form and the pay button, uses the short year box, and loads
        // saved cards through GetCardDetails. The reply arrives in onReceived.
        if (paymentType.equalsIgnoreCase("card_connect")) {
            creditCardBinding.yyBox.setVisibility(View.VISIBLE);
            creditCardBinding.llAddCard.setVisibility(View.GONE);
            yyFinal = creditCardBinding.yyBox;
            creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
            creditCardBinding.btnPayment.setVisibility(View.GONE);
            if (connection.isConnectingToInternet()) {
                new GetCardDetails(getActivity(), IserverRequest, dialog, paymentType).GetCardDetailsApi();
            } else
                Utils.showAlertDialogForInternet(getContext());
        } else if (paymentType.equalsIgnoreCase("authorize_net")) {
            creditCardBinding.yyBoxStrip.setVisibility(View.VISIBLE);
            creditCardBinding.llAddCard.setVisibility(View.GONE);
            yyFinal = creditCardBinding.yyBoxStrip;
            creditCardBinding.btnPayment.setVisibility(View.VISIBLE);
            if (connection.isConnectingToInternet()) {
                new GetCardDetails(getActivity(), IserverRequest, dialog, paymentType).GetCardDetailsApi();
            } else
                Utils.showAlertDialogForInternet(getContext());
        } else {
            creditCardBinding.yyBoxStrip.setVisibility(View.VISIBLE);
            yyFinal = creditCardBinding.yyBoxStrip;
            if (connection.isConnectingToInternet()) {
                getCardDetails();
            } else
                Utils.showAlertDialogForInternet(getContext());
        }
        creditCardBinding.btnPayment.setOnClickListener(this);
        creditCardBinding.btnAddCard.setOnClickListener(this);
        creditCardBinding.btnDeleteCard.setOnClickListener(this);
        creditCardBinding.tvAddCard.setOnClickListener(this);

        creditCardBinding.mmBox.setInputType(Integer.parseInt("2"));
        yyFinal.setInputType(Integer.parseInt("2"));
        creditCardBinding.cvvBox.setInputType(Integer.parseInt("2"));
        creditCardBinding.creditCardBox.setInputType(Integer.parseInt("3"));

        // card_connect takes a two-digit year. The other gateways allow four digits, and
        // checkDetails and checkStripeDetails accept only exactly four.
        int cardLength = 4;
        if (paymentType.equalsIgnoreCase("card_connect")) {
            cardLength = 2;
        }
        // A limit of 19 leaves room for 16 digits plus the three group spaces the watcher inserts.
        creditCardBinding.creditCardBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        creditCardBinding.mmBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        creditCardBinding.cvvBox.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        yyFinal.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardLength)});
        // Formats the card number into groups of four separated by spaces while the user types or
        // deletes.
        creditCardBinding.creditCardBox.addTextChangedListener(new TextWatcher() {
            private static final char space = ' ';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Not used
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A trailing space at a length that is a multiple of five is removed, so deleting
                // the first digit of a group also removes its separator. For example, "1234 "
                // becomes "1234".
                if (s.length() > 0 && (s.length() % 5) == 0) {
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
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
            }
        });

        creditCardBinding.spPaymentCards.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (paymentType.equalsIgnoreCase("stripe")) {
                    // Only the stripe value records the choice. The index matches datumArrayList
                    // because the spinner adapter was built from that list.
                    datum = datumArrayList.get(i);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches saved Stripe cards with the stored bearer token and company id. The dialog is
     * dismissed in both callbacks. A non-success reply is only logged and leaves the previous list
     * and views as they were. This is called from initView, from Cancel and after a card is added.
     */
    private void getCardDetails() {

        dialog.show();
        String auth = "Bearer " +
                Utils.getAccessToken(getContext());
        RetrofitNetwork.getRetrofitInstance().getCardDetails(auth, Constants.COMPANY_ID).enqueue(new Callback<GetStripeCardsList>() {
            @Override
            public void onResponse(Call<GetStripeCardsList> call, Response<GetStripeCardsList> response) {

                dialog.dismiss();
                if (response.isSuccessful()) {
                    Log.e("GSuccess", new Gson().toJson(response.body()));
                    GetStripeCardsList data = response.body();
                    // The list may be null. setStripeSpinnerAdapterView treats null the same as
                    // empty.
                    datumArrayList = data.getData();
                    setStripeSpinnerAdapterView(datumArrayList);
                } else {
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
     * With cards, it shows the list and the add-card row, hides the entry form and fills the
     * spinner. With none, it sets datum to a fresh empty Datum and shows the form so that a card
     * can be typed in.
     */
    private void setStripeSpinnerAdapterView(List<Datum> datumArrayList) {
        if (datumArrayList != null && datumArrayList.size() > 0) {
            creditCardBinding.rvCardList.setVisibility(View.VISIBLE);
            creditCardBinding.llAddCard.setVisibility(View.VISIBLE);
            creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
            MakeStripePaymentSpinCardAdapter spinCardAdapter = new MakeStripePaymentSpinCardAdapter(getActivity(),datumArrayList);
            creditCardBinding.spPaymentCards.setAdapter(spinCardAdapter);
        }else {
            datum = new Datum();
            creditCardBinding.rvCardList.setVisibility(View.GONE);
            creditCardBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
            creditCardBinding.llAddCard.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the cards parsed in onReceived. It shows the list when cards exist and the entry
     * form when none do, and it hides the add link in both cases.
     */
    private void setAdapterView() {

        if (cardDetails != null && cardDetails.size() > 0) {
            creditCardBinding.rvCardList.setVisibility(View.VISIBLE);
            creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
            creditCardBinding.tvAddCard.setVisibility(View.GONE);

            // With five cards, only indices 0–2 are copied. With three or fewer, the same list
            // object is shared, so selection changes the adapter makes also show up in
            // cardDetails.
            if (cardDetails.size() > 3) {
                // Show at most the first three cards
                tempCardDetails = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    tempCardDetails.add(cardDetails.get(i));
                }
            } else {
                tempCardDetails = cardDetails;
            }
            // The adapter receives this fragment, the customer id, the drawer flag and the
            // gateway.
            cardAdapter = new MakePaymentCardAdapter(getActivity(), tempCardDetails, this, custId, isCreditDrawer, paymentType);
            creditCardBinding.rvCardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            creditCardBinding.rvCardList.setAdapter(cardAdapter);
        } else {
            creditCardBinding.rvCardList.setVisibility(View.GONE);
            creditCardBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
            creditCardBinding.tvAddCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Click handling is dispatched by view id. Each branch validates and then submits through
        // the gateway's own path.
        if (v.getId() == creditCardBinding.btnPayment.getId()) {
            Utils.hideSoftKeyboard((Activity) getContext(), creditCardBinding.btnPayment);
            if (paymentType.equalsIgnoreCase("authorize_net")) {
                // The first saved card is passed, or null when there is none. Null means the typed
                // fields are checked and charged; a card skips the field checks.
                if (checkEmptyValidationAuth(paymentType, cardDetails != null && cardDetails.size() > 0 ? cardDetails.get(0) : null)) {
                    checkDetails(paymentType, cardDetails != null && cardDetails.size() > 0 ? cardDetails.get(0) : null);
                }
            } else if (paymentType.equalsIgnoreCase("stripe")) {
                // The first fetched Stripe card is passed, or null when the list is empty or not
                // loaded. Null sends the typed card to tokenising.
                if (checkEmptyValidationStripe(paymentType, datumArrayList != null && datumArrayList.size() > 0 ? datumArrayList.get(0) : null, isCreditDrawer)) {
                    checkStripeDetails(paymentType, datumArrayList != null && datumArrayList.size() > 0 ? datumArrayList.get(0) : null, isCreditDrawer);
                }
            } else if (checkViewSelcctOrNot() != null || checkValidation()) {
                addPayment();
            }
        } else if (v.getId() == creditCardBinding.btnAddCard.getId()) {

            // The first press reveals the form and turns the delete button into Cancel. A press
            // while the form is visible submits a new Stripe card with isAddCard true, which skips
            // the minimum-amount check.
            if (creditCardBinding.llPaymentEditCard.getVisibility() == View.VISIBLE) {
                if (paymentType.equalsIgnoreCase("stripe")) {
                    if (checkEmptyValidationStripe(paymentType, null, true)) {
                        checkStripeDetails(paymentType, null, true);
                    }
                }

            } else {
                creditCardBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
                creditCardBinding.btnDeleteCard.setText("Cancel");
            }
        } else if (v.getId() == creditCardBinding.btnDeleteCard.getId()) {
            // The button text doubles as state. Cancel clears the typed fields, restores the label
            // and fetches the Stripe cards again.
            if (creditCardBinding.btnDeleteCard.getText().toString().equalsIgnoreCase("cancel")) {
                creditCardBinding.btnDeleteCard.setText("DELETE CARD");
                creditCardBinding.creditCardBox.setText("");
                creditCardBinding.mmBox.setText("");
                creditCardBinding.yyBoxStrip.setText("");
                creditCardBinding.cvvBox.setText("");
                getCardDetails();
            } else {
                // Any other label opens a yes/no prompt built from string resources. No dismisses
                // both the progress dialog and the prompt.
                new AlertDialog.Builder(getContext())
                        .setMessage(getActivity().getResources().getString(R.string.want_delete))
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_yes, (dialogInterface, which) -> {
                            dialog.show();
                        })
                        .setNegativeButton(R.string.btn_no, (dialogInterface, which) -> {
                            dialog.dismiss();
                            dialogInterface.dismiss();
                        }).show();
            }
        } else if (v.getId() == creditCardBinding.tvAddCard.getId()) {
            // cardDetails must already be loaded here. With no saved cards the form and pay button
            // are shown; otherwise a card-limit toast appears and the form is hidden.
            if (cardDetails.size() < 1) {
                creditCardBinding.btnPayment.setVisibility(View.VISIBLE);
                creditCardBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
                creditCardBinding.tvAddCard.setText(getResources().getString(R.string.add_card));
                for (CardDetail cardDetail : cardDetails) {
                    cardDetail.setIsSelect(false);
                    cardAdapter.notifyDataSetChanged();
                }
            } else {
                creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getResources().getString(R.string.card_limit), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * With no saved card, it checks number, month, year and CVV in that order and stops at the
     * first empty one with a toast. After that it applies the gateway's minimum amount: 0.50 for
     * stripe and 0.01 for authorize_net, after removing commas, so "1,250.00" becomes 1250.0. A
     * saved card returns true without any checks.
     */
    private boolean checkEmptyValidationAuth(String paymentType, CardDetail detail) {
        if (detail == null) {
            if (creditCardBinding.creditCardBox.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.credit_card_validation), Toast.LENGTH_SHORT).show();
                return false;
            } else if (creditCardBinding.mmBox.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), getString(R.string.credit_card_month_validation));
                return false;
            } else if (yyFinal.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), getString(R.string.credit_card_year_validation));
                return false;
            } else if (creditCardBinding.cvvBox.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter CVV number");
                return false;
            } else if (paymentType.equalsIgnoreCase("stripe") && !TextUtils.isEmpty(amount) && Double.parseDouble(amount.replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return false;
            } else if (paymentType.equalsIgnoreCase("authorize_net") && !TextUtils.isEmpty(amount) && Double.parseDouble(amount.replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return false;
            }
        }
        return true;
    }

    /**
     * With no saved card, it builds a Stripe Card from the typed fields and tokenises it. With a
     * saved card, it posts a charge directly. Month and year go through Integer.parseInt, so
     * checkEmptyValidationStripe must run first to guarantee they are not empty.
     */
    private void checkStripeDetails(String paymentType, Datum datum, boolean isAddCard) {

        if (datum == null) {
            Card card = new Card(creditCardBinding.creditCardBox.getText().toString(), Integer.valueOf(Integer.parseInt(creditCardBinding.mmBox.getText().toString())),
                    Integer.valueOf(Integer.parseInt(yyFinal.getText().toString())), creditCardBinding.cvvBox.getText().toString());

            boolean validNumber;
            if (Utils.checkText(creditCardBinding.creditCardBox)) {
                // In each check, setErrorFields only runs when validation fails, and its return
                // value becomes the flag. Every field is checked on its own, so each invalid field
                // gets its own error marker.
                validNumber = card.validateNumber() || Utils.setErrorFields(creditCardBinding.creditCardBox, "Please enter valid card number");
            } else {
                validNumber = Utils.setErrorFields(creditCardBinding.creditCardBox, "Please enter card number");
            }

            boolean validCvv;
            if (Utils.checkText(creditCardBinding.cvvBox)) {
                validCvv = card.validateCVC() || Utils.setErrorFields(creditCardBinding.cvvBox, "Please enter valid cvv number");
            } else {
                validCvv = Utils.setErrorFields(creditCardBinding.cvvBox, "Please enter CVV number");
            }

            boolean validMonth;
            if (Utils.checkText(creditCardBinding.mmBox)) {
                // The month is checked with validateExpiryDate, which uses month and year
                // together. checkDetails checks the month alone.
                validMonth = card.validateExpiryDate() || Utils.setErrorFields(creditCardBinding.mmBox, "Please enter valid month");
            } else {
                validMonth = Utils.setErrorFields(creditCardBinding.mmBox, "Please enter month");
            }

            boolean validYear;
            if (Utils.checkText(yyFinal)) {
                validYear = card.validateExpYear() || Utils.setErrorFields(yyFinal, "Please enter valid year");
            } else {
                validYear = Utils.setErrorFields(yyFinal, "Please enter year");
            }
            // Even after validateExpYear passes, the year must have exactly four characters; a
            // two-digit entry such as "27" is rejected here.
            boolean validatefourCardLength = true;
            if (validYear) {
                if (yyFinal.getText().toString().length() != 4) {
                    validatefourCardLength = Utils.setErrorFields(yyFinal, "Please enter valid year");
                }
            }

            if (validNumber && validCvv && validMonth && validYear && validatefourCardLength) {

                String date = creditCardBinding.mmBox.getText().toString();
                String mm = yyFinal.getText().toString();

                // Only the masked number is logged.
                String first = Utils.maskCardNumber(card.getNumber());
                Log.d("Mask", first);

                // Before tokenising, the gateway and the whole card are checked again. Any other
                // outcome shows the decline message.
                if (paymentType.equalsIgnoreCase("stripe") && card.validateCard()) {
                    generateToken(card, isAddCard);
                } else {
                    Utils.showToast(getContext(), String.valueOf(getContext().getString(R.string.payment_decline)));
                }
            }
        } else {

            if (paymentType.equalsIgnoreCase("stripe")) {
                // The charge body is built from the field datum, which is set by the spinner or
                // the empty-list case, not from this method's parameter.
                String addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_stripe_payment";
                new ServerRequest(getActivity(), addPayment, ServerType.ServerRequestType.POST,
                        getJsonRequestSelectedStripPayment(), IserverRequest, true, true).execute();
            }
        }
    }

    /**
     * Builds the charge body for a saved Stripe card. The number, cvc and token are sent empty,
     * while month and year come from the saved card. The amount is normalised through parseDouble,
     * so "1,250.50" is sent as "1250.5". Any exception, such as a null datum or amount, makes it
     * return null.
     */
    private JSONObject getJsonRequestSelectedStripPayment() {

        try {
            SharedPreferences preferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            JSONObject historyJson = new JSONObject();
            historyJson.put("number", "");
            historyJson.put("month", datum.getExpMonth());
            historyJson.put("amount", "" + Double.parseDouble(amount.replaceAll(",", "")));
            historyJson.put("year", datum.getExpYear());
            historyJson.put("cvc", "");
            historyJson.put("token", "");
            json.put("device_id", preferences.getString(Utility.DEVICE_ID, ""));
            json.put("customer_id", custId);
            json.put("payment_history", historyJson);
            json.put("payment_notes", "");
            json.put("payment_type", "App");

            Log.i("Datum", datum.getId() + "");
            // A card without an id is sent with an empty card_id.
            json.put("card_id", datum.getId() != null ? datum.getId() : "");
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Validates typed card_connect-style details, including the two-digit year. It stops at the
     * first failing rule, shows a toast and returns false. The month is 1-based because
     * Calendar.MONTH counts from 0.
     */
    private boolean checkValidation() {

        boolean status = true;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int month = 0;
        if (!TextUtils.isEmpty(creditCardBinding.mmBox.getText().toString().trim())) {
            month = Integer.parseInt(creditCardBinding.mmBox.getText().toString().trim());
        }
        String yy = yyFinal.getText().toString();
        String productyear = year + "";
        // Keeps the last two digits of the current year; 2031 gives "31", which is compared with
        // the two-digit year the user entered.
        String currentYearFrom = productyear.substring(Math.max(productyear.length() - 2, 0));
        int value = creditCardBinding.mmBox.getText().toString().trim().length();

        if (creditCardBinding.creditCardBox.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), getString(R.string.credit_card_validation), Toast.LENGTH_SHORT).show();
            return false;
        } else if (creditCardBinding.mmBox.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), getString(R.string.credit_card_month_validation));
            status = false;
        } else if (yyFinal.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), getString(R.string.credit_card_year_validation));
            status = false;
        } else if (creditCardBinding.cvvBox.getText().toString().length() == 0) {
            Utils.showToast(getActivity(), getString(R.string.credit_card_cvv_validation));
            status = false;
        } else if (creditCardBinding.cvvBox.getText().toString().length() < 3) {
            Utils.showToast(getActivity(), getString(R.string.credit_card_cvv_digit_validation));
            status = false;
        }  else if (value== 1 && month >= 1) {
            Toast.makeText(getActivity(), getResources().getString(R.string.invalid_month_format), Toast.LENGTH_SHORT).show();
            status = false;
        } else if (value == 2 && month > 12) {
            Toast.makeText(getActivity(), getResources().getString(R.string.invalid_month), Toast.LENGTH_SHORT).show();
            status = false;
        }else if (month <= currentMonth && Integer.parseInt(yy) <= Integer.parseInt(currentYearFrom)) {
            Toast.makeText(getActivity(), getString(R.string.credit_card_expire_date), Toast.LENGTH_SHORT).show();
            status = false;
        } else if (Integer.parseInt(yy) < Integer.parseInt(currentYearFrom)) {
            Toast.makeText(getActivity(), getString(R.string.credit_card_expire_date), Toast.LENGTH_SHORT).show();
            status = false;
        }
        return status;
    }

    /**
     * This mirrors checkEmptyValidationAuth, but the Stripe minimum of 0.50 is skipped when a card
     * is only being added, so no amount is required in that case.
     */
    private boolean checkEmptyValidationStripe(String paymentType, Datum datum, boolean isAddCard) {
        if (datum == null) {
            if (creditCardBinding.creditCardBox.getText().toString().length() == 0) {
                Toast.makeText(getActivity(), getString(R.string.credit_card_validation), Toast.LENGTH_SHORT).show();
                return false;
            } else if (creditCardBinding.mmBox.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), getString(R.string.credit_card_month_validation));
                return false;
            } else if (yyFinal.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), getString(R.string.credit_card_year_validation));
                return false;
            } else if (creditCardBinding.cvvBox.getText().toString().length() == 0) {
                Utils.showToast(getActivity(), "Please enter CVV number");
                return false;
            } else if (!isAddCard && paymentType.equalsIgnoreCase("stripe") && !TextUtils.isEmpty(amount) && Double.parseDouble(amount.replaceAll(",", "")) < 0.50) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation));
                return false;
            } else if (paymentType.equalsIgnoreCase("authorize_net") && !TextUtils.isEmpty(amount) && Double.parseDouble(amount.replaceAll(",", "")) < 0.01) {
                Utils.showToast(getActivity(), getString(R.string.amount_validation_authorize_net));
                return false;
            }
        }
        return true;
    }

    /**
     * Handles authorize_net, and also stripe, for the first saved card or for typed details. Typed
     * details are validated like the Stripe path, but the month is checked on its own with
     * validateExpMonth. customer must be non-null because its email goes into the request.
     */
    public void checkDetails(String paymentType, CardDetail detail) {

        if (detail == null) {
            Card card = new Card(creditCardBinding.creditCardBox.getText().toString(), Integer.valueOf(Integer.parseInt(creditCardBinding.mmBox.getText().toString())),
                    Integer.valueOf(Integer.parseInt(yyFinal.getText().toString())), creditCardBinding.cvvBox.getText().toString());

            boolean validNumber;
            if (Utils.checkText(creditCardBinding.creditCardBox)) {
                validNumber = card.validateNumber() || Utils.setErrorFields(creditCardBinding.creditCardBox, "Please enter valid card number");
            } else {
                validNumber = Utils.setErrorFields(creditCardBinding.creditCardBox, "Please enter card number");
            }

            boolean validCvv;
            if (Utils.checkText(creditCardBinding.cvvBox)) {
                validCvv = card.validateCVC() || Utils.setErrorFields(creditCardBinding.cvvBox, "Please enter valid cvv number");
            } else {
                validCvv = Utils.setErrorFields(creditCardBinding.cvvBox, "Please enter CVV number");
            }

            boolean validMonth;
            if (Utils.checkText(creditCardBinding.mmBox)) {
                validMonth = card.validateExpMonth() || Utils.setErrorFields(creditCardBinding.mmBox, "Please enter valid month");
            } else {
                validMonth = Utils.setErrorFields(creditCardBinding.mmBox, "Please enter month");
            }

            boolean validYear;
            if (Utils.checkText(yyFinal)) {
                validYear = card.validateExpYear() || Utils.setErrorFields(yyFinal, "Please enter valid year");
            } else {
                validYear = Utils.setErrorFields(yyFinal, "Please enter year");
            }
            boolean validatefourCardLength = true;
            if (validYear) {

                if (yyFinal.getText().toString().length() != 4) {
                    validatefourCardLength = Utils.setErrorFields(yyFinal, "Please enter valid year");
                }
            }

            if (validNumber && validCvv && validMonth && validYear && validatefourCardLength) {
                String first = Utils.maskCardNumber(card.getNumber());
                Log.d("Mask", first);

                // With stripe the card is tokenised as a payment, not as an addition.
                if (paymentType.equalsIgnoreCase("stripe") && card.validateCard()) {
                    generateToken(card, false);
                } else if (paymentType.equalsIgnoreCase("authorize_net") && card.validateCard()) {
                    // The body carries the number with spaces removed and an expiry built as
                    // year-dash-month from the Stripe-style year box; "2031" and "07" give
                    // "2031-07". In this gateway yyBoxStrip is the same view as yyFinal.
                    String addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_authorize_payment";
                    new ServerRequest(getActivity(), addPayment, ServerType.ServerRequestType.POST,
                            Utils.getJsonRequestAuthorizeNetPayment(0, getActivity(), "" + Double.parseDouble(amount.replaceAll(",", "")),
                                    creditCardBinding.creditCardBox.getText().toString().trim().replace(" ", ""), creditCardBinding.yyBoxStrip.getText().toString().trim() + "-" +
                                            creditCardBinding.mmBox.getText().toString().trim(), creditCardBinding.cvvBox.getText().toString().trim(), custId,
                                    customer.getEmail(), "", false, null, ""), IserverRequest, true, true).execute();
                } else {
                    Utils.showToast(getContext(), String.valueOf(getContext().getString(R.string.payment_decline)));
                }
            }
        } else {

            if (paymentType.equalsIgnoreCase("authorize_net")) {
                // With a saved card, the detail object is passed to the body builder together with
                // whatever is in the typed fields.
                String addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_authorize_payment";
                new ServerRequest(getActivity(), addPayment, ServerType.ServerRequestType.POST,
                        Utils.getJsonRequestAuthorizeNetPayment(0, getActivity(), "" + Double.parseDouble(amount.replaceAll(",", "")),
                                creditCardBinding.creditCardBox.getText().toString().trim().replace(" ", ""), creditCardBinding.yyBoxStrip.getText().toString().trim() + "-" +
                                        creditCardBinding.mmBox.getText().toString().trim(), creditCardBinding.cvvBox.getText().toString().trim(), custId,
                                customer.getEmail(), "", false, detail, ""), IserverRequest, true, true).execute();
            }
        }
    }

    /**
     * Picks an endpoint and posts getJsonRequestNotes. Because && binds tighter than ||, the
     * profile-creation endpoint is chosen in drawer mode, or when saved cards exist but none is
     * selected. Otherwise the charge endpoint is used. For example, paying with two saved cards
     * and none selected creates a profile, and paying with no saved cards charges directly.
     */
    private void addPayment() {
        String addPayment;
        CardDetail cardDetail = checkViewSelcctOrNot();

        if (cardDetails != null && cardDetail == null && cardDetails.size() > 0 || isCreditDrawer) {
            addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/create_profile";
        } else {
            addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_payment";
        }
        new ServerRequest(getActivity(), addPayment, ServerType.ServerRequestType.POST, getJsonRequestNotes(), IserverRequest, true, true).execute();
    }

    /**
     * Builds the card_connect-style body from the typed card and the stored customer. Any
     * exception, such as a null customer or amount, makes it return null.
     */
    private JSONObject getJsonRequestNotes() {

        try {
            SharedPreferences preferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            JSONObject historyJson = new JSONObject();
            historyJson.put("account", creditCardBinding.creditCardBox.getText().toString().trim().replace(" ", ""));
            // The expiry is month followed by year with no separator, so "07" and "31" become
            // "0731".
            historyJson.put("expiry", creditCardBinding.mmBox.getText().toString().trim() + yyFinal.getText().toString().trim());
            if (!isCreditDrawer) {
                historyJson.put("amount", "" + Double.parseDouble(amount.replaceAll(",", "")));
            }
            historyJson.put("name", customer.getName());
            historyJson.put("address", customer.getStreet());
            historyJson.put("city", customer.getCity());
            historyJson.put("cvv2", creditCardBinding.cvvBox.getText().toString().trim());
            CardDetail cardDetail = checkViewSelcctOrNot();
            // The profile defaults to "Y" when there are no saved cards or the first card has no
            // profile id. With profile id P, a selected card in pay mode gives "P/<its account
            // id>". Otherwise it is P plus the last card's account id plus one, so a last id of
            // "3" gives "P/4".
            String accountId = "Y";
            if (cardDetails != null && cardDetails.size() > 0) {
                if (!TextUtils.isEmpty(cardDetails.get(0).getProfieId())) {
                    if (cardDetail != null && !isCreditDrawer) {
                        accountId = cardDetails.get(0).getProfieId() + "/" + cardDetail.getAccountId();
                    } else {
                        accountId = cardDetails.get(0).getProfieId() + "/" + (Integer.parseInt(cardDetails.get(cardDetails.size() - 1).getAccountId()) + 1);
                    }
                }
            }

            // In drawer mode cardDetails must be non-null here, and the profile is sent only once
            // cards exist. Pay mode always sends it.
            if (isCreditDrawer) {
                if (cardDetails.size() > 0) {
                    historyJson.put("profile", accountId);
                }
            } else {
                historyJson.put("profile", accountId);
            }
            json.put("device_id", preferences.getString(Utility.DEVICE_ID, ""));
            json.put("customer_id", custId);
            json.put("payment_history", historyJson);

            return json;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the Stripe charge body for a typed card. Only the token identifies the card; number
     * and cvc go out empty. tokenValue must already be set, which generateToken does before
     * calling this.
     */
    private JSONObject getJsonRequestStripPayment() {

        try {
            SharedPreferences preferences = getActivity().getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject json = new JSONObject();
            JSONObject historyJson = new JSONObject();
            historyJson.put("number", "");
            historyJson.put("month", creditCardBinding.mmBox.getText().toString().trim());
            historyJson.put("amount", "" + Double.parseDouble(amount.replaceAll(",", "")));
            historyJson.put("year", yyFinal.getText().toString().trim());
            historyJson.put("cvc", "");
            historyJson.put("token", tokenValue);
            json.put("device_id", preferences.getString(Utility.DEVICE_ID, ""));
            json.put("customer_id", custId);
            json.put("payment_history", historyJson);

            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onReceived(String result) {
        try {
            // This resource string marks a session rejected by the server, and a logout dialog is
            // shown instead of parsing the reply.
            if (result.equalsIgnoreCase(getActivity().getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(getContext());
            } else {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("status")) {
                    if (jsonObject.optString("status").equalsIgnoreCase("ok")) {
                        // A new account id is kept for checkViewSelcctOrNot, and the card list is
                        // fetched again.
                        if (jsonObject.has("acctid")) {
                            accountId = jsonObject.optString("acctid");
                            new GetCardDetails(getActivity(), IserverRequest, dialog, paymentType).GetCardDetailsApi();
                        } else if (jsonObject.has("cards") || jsonObject.has("profile") || jsonObject.has("customer")) {
                            cardDetails = Parsing.getCardDetail(jsonObject, paymentType);
                            setAdapterView();
                            // In drawer mode the pay button, which saves a card there, is hidden
                            // once any card exists. In pay mode it always stays visible.
                            if (isCreditDrawer) {
                                if (cardDetails.size() > 0) {
                                    creditCardBinding.btnPayment.setVisibility(View.GONE);
                                } else {
                                    creditCardBinding.btnPayment.setVisibility(View.VISIBLE);
                                }
                            } else {
                                creditCardBinding.btnPayment.setVisibility(View.VISIBLE);
                            }
                        } else {

                            // Any other OK reply is taken as a finished payment, and the typed
                            // card fields are cleared.
                            String orderId = jsonObject.optString("orderid");
                            String retRef = jsonObject.optString("retref");
                            clearView();
                            if (!isCreditDrawer) {
                                Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                Utils.onBackPressed(getActivity());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("KEY_ARRAYLIST", cardDetails);
                                Gson g = new Gson();
                                bundle.putString(Utils.DELIVERY_DATA, g.toJson(orderDelivery));
                                bundle.putString("orderId", orderId);
                                bundle.putString("retRef", retRef);
                                // After navigating back, the order id and reference are handed to
                                // the payment-preview fragment's shared instance.
                                PreviewOrderPaymentInvoiceFrag.getInstance().getSuccessPayment(orderId, retRef);
                            } else {
                                // In drawer mode a success only refreshes the saved cards.
                                new GetCardDetails(getActivity(), IserverRequest, dialog, paymentType).GetCardDetailsApi();
                            }
                        }
                    } else {
                        // A failed status shows the server's message, then its errors, and falls
                        // back to the generic decline text.
                        if (jsonObject.has("message")) {
                            Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.has("errors")) {
                            Toast.makeText(getActivity(), jsonObject.optString("errors"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.payment_decline), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (jsonObject.has("message")) {
                    Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                } else if (jsonObject.has("errors")) {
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
     * Empties all four inputs. yyFinal must already be chosen. requireNonNull throws if a field
     * returns no Editable.
     */
    private void clearView() {
        Objects.requireNonNull(creditCardBinding.creditCardBox.getText()).clear();
        Objects.requireNonNull(creditCardBinding.mmBox.getText()).clear();
        Objects.requireNonNull(yyFinal.getText()).clear();
        Objects.requireNonNull(creditCardBinding.cvvBox.getText()).clear();
    }

    /**
     * When a saved card is selected, it hides the entry form, and in drawer mode also the pay
     * button. The typed fields are cleared in every case.
     */
    public void setAccountid() {
        if (checkViewSelcctOrNot() != null) {
            creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
            if (isCreditDrawer) {
                creditCardBinding.btnPayment.setVisibility(View.GONE);
            }
        }
        clearView();
    }

    /**
     * Returns the first selected card, or null when cardDetails is null or nothing is selected. A
     * selected card whose account id parses to 0 is changed in place to the last accountId from an
     * acctid reply. A non-numeric account id throws NumberFormatException.
     */
    private CardDetail checkViewSelcctOrNot() {
        if (cardDetails != null) {
            for (CardDetail cardDetail : cardDetails) {
                if (cardDetail.getIsSelect()) {
                    if (!TextUtils.isEmpty(cardDetail.getAccountId()) && Integer.parseInt(cardDetail.getAccountId()) == 0) {
                        cardDetail.setAccountId(accountId);
                    }
                    return cardDetail;
                }
            }
        }
        return null;
    }

    /**
     * Shows the entry form and the pay button and hides the add-card link.
     */
    public void cardDetailView() {
        creditCardBinding.tvAddCard.setVisibility(View.GONE);
        creditCardBinding.llPaymentEditCard.setVisibility(View.VISIBLE);
        creditCardBinding.btnPayment.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the entry form. In drawer mode, with cards left it shows the add link and hides the
     * pay button, and with none it shows the form again. In pay mode the form reappears only when
     * no cards remain. cardDetails must be non-null.
     */
    public void showViewAfterDltProfile() {
        creditCardBinding.llPaymentEditCard.setVisibility(View.GONE);
        if (isCreditDrawer) {
            if (cardDetails.size() > 0) {
                creditCardBinding.tvAddCard.setVisibility(View.VISIBLE);
                creditCardBinding.btnPayment.setVisibility(View.GONE);
            } else {
                cardDetailView();
            }
        } else if (cardDetails.size() <= 0) {
            cardDetailView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the fragment leaves the foreground.
        Utils.hideKeyBoard(getActivity());
    }

    /**
     * Uses its own progress dialog, separate from the shared one, and tokenises with the
     * publishable key from preferences. Outside touches do not cancel the dialog while the request
     * is pending.
     */
    public void generateToken(Card card, boolean isAddCard) {
        ProgressDialog myPDialog;
        myPDialog = new ProgressDialog(getActivity());
        myPDialog.setMessage("Please wait...");
        myPDialog.setCanceledOnTouchOutside(false);
        myPDialog.show();

        String publishableApiKey = stripeKey;
        Stripe stripe = new Stripe();
        // Token creation is asynchronous. tokenValue must be stored before the request body is
        // built, because getJsonRequestStripPayment reads it. A card being added is saved with
        // the token instead of paying with it.
        stripe.createToken(card, publishableApiKey, new TokenCallback() {
            @Override
            public void onSuccess(Token token) {
                myPDialog.dismiss();
                tokenValue = token.getId();
                if (isAddCard) {
                    addCardToAccount(tokenValue);
                    return;
                }
                String addPayment = "https://payments.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/deduct_stripe_payment";
                new ServerRequest(getActivity(), addPayment, ServerType.ServerRequestType.POST,
                        getJsonRequestStripPayment(), IserverRequest, true, true).execute();
            }

            @Override
            public void onError(Exception error) {
                myPDialog.dismiss();
                // On failure the dialog closes and the error is only logged, with no message shown
                // to the user.
                Log.d("Error", "::" + error.toString());
            }
        });
    }

    /**
     * Saves the card behind a Stripe token to the customer, then closes the entry form and
     * reloads the saved cards as Cancel does.
     */
    private void addCardToAccount(String token) {
        dialog.show();
        String auth = "Bearer " + Utils.getAccessToken(getContext());
        // The token is sent wrapped in StripeTokenModel with the bearer token. A failure is only
        // logged, and the form, the Cancel label and the typed fields stay as they were.
        RetrofitNetwork.getRetrofitInstance().addCardDetails(auth, Constants.COMPANY_ID, new StripeTokenModel(token)).enqueue(new Callback<Datum>() {
            @Override
            public void onResponse(Call<Datum> call, Response<Datum> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // Restores the label that Cancel replaced, so the next press of that button is
                    // treated as a delete again.
                    creditCardBinding.btnDeleteCard.setText("DELETE CARD");
                    clearView();
                    getCardDetails();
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

}
