/*
 * Shows a non-cancelable login form as a DialogFragment, posts the entered identifiers and
 * password as JSON through ServerRequest, and handles every reply in onReceived. initView wires
 * the fields so that the customer code and the email/phone field disable each other, and the
 * remember checkbox decides whether credentials stay in the "loginPrefs" file. When the server
 * reports several matching accounts, a MultipleCustomerDialog is opened with this dialog as its
 * IVerification; its onVerified callback re-sends the stored identifiers plus the chosen customer
 * id through loginRequest, whose reply returns to onReceived. On success the token and customer
 * are stored, the home screen is refreshed and a follow-up screen may be opened.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welnelor.Activity.LoyaltyProgram.LoyaltyProgramDailog;
import com.welnelor.Activity.LoyaltyProgram.LoyaltyProgramFragment;
import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.IVerification;
import com.welnelor.callback.IcylinderResponseReceived;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityLoginBinding;
import com.welnelor.server.GetCompanySettings;
import com.welnelor.server.ServerRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives server replies through IServerRequest.onReceived and the chosen account through
 * IVerification.onVerified; the cylinder callback is implemented as a no-op.
 */
public class LoginDialog extends DialogFragment implements IServerRequest, IcylinderResponseReceived, IVerification {
    /**
     * Starts as the default preferences in the constructor and is replaced in initView by the
     * private "loginPrefs" file, which later reads and writes of saved credentials and the
     * first-time flag use.
     */
    private SharedPreferences sPref;
    /**
     * Set by the argument constructor, or filled from the hosting activity in initView when the
     * framework used the no-argument constructor.
     */
    private Activity context;
    private IServerRequest IserverRequest;
    private SharedPreferences.Editor loginPrefsEditor;
    private SharedPreferences.Editor sEdit;
    private SharedPreferences sPerfs;
    private String username;
    /**
     * Raw password from the last login click, reused by loginRequest so the follow-up request
     * sends what was typed even when remember is off.
     */
    private String password;
    private String customerCode;
    private String theme;
    private SharedPrefDelivery sharedPrefDelivery;
    private ActivityLoginBinding loginBinding;
    /**
     * Fragments recreated by the framework come through this constructor, which leaves context
     * null until initView fills it.
     */
    public LoginDialog() {
    }

    public LoginDialog(Activity context) {
        this.context = context;
        this.IserverRequest = this;
        sPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Read from default preferences; only the value "true", ignoring case, shows the can't-log-in
     * link, and a missing or empty value hides it.
     */
    private String forgotPasswordEnable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginBinding = ActivityLoginBinding.inflate(inflater, container, false);
        View view = loginBinding.getRoot();
        // Back press and outside taps do not close the dialog; only the cancel icon and the flows
        // that call dismiss do.
        setCancelable(false);
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        // The window background is made transparent so only the inflated layout's own drawables
        // are visible around the form.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sPerfs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        sEdit = sPerfs.edit();
        forgotPasswordEnable = sPerfs.getString("forgot_password_enable","");
        if (Utils.getValidText(forgotPasswordEnable)) {
            if (forgotPasswordEnable.equalsIgnoreCase("true")) {
                loginBinding.cantLogIn.setVisibility(View.VISIBLE);
            } else {
                loginBinding.cantLogIn.setVisibility(View.GONE);
            }
        } else {
            loginBinding.cantLogIn.setVisibility(View.GONE);
        }
        initView();
        return view;
    }


    /**
     * Resolves the context, loads the login preferences, attaches the field watchers and the
     * login, sign-up and forgot-password click handlers, and restores saved credentials.
     */
    private void initView() {
        if (context == null) {
            context = getActivity();
            IserverRequest = this;
        }
        if (context != null) {
            sharedPrefDelivery = new SharedPrefDelivery(context);
            loginBinding.ivCancel.setOnClickListener(view -> {
                dismiss();
            });
            // Overwrites the preferences set in the constructor, so the saved-login keys below
            // come from "loginPrefs" rather than the default file.
            sPref = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            loginPrefsEditor = sPref.edit();
            theme = sPref.getString("theme", "");
        }

        // Typing a customer code disables the email/phone field; for example, entering "A12"
        // disables it and deleting back to empty re-enables it, so only one identifier is filled
        // at a time.
        loginBinding.etLoginCustomerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means whitespace alone counts as empty and leaves the other field
                // enabled.
                if (!editable.toString().trim().isEmpty()) {
                    loginBinding.etEmailLogin.setEnabled(false);
                    loginBinding.etLoginCustomerCode.setBackgroundResource(R.drawable.et_coupon_search);
                } else {
                    loginBinding.etEmailLogin.setEnabled(true);
                    loginBinding.etLoginCustomerCode.setBackgroundResource(R.drawable.bg_border);
                }
            }
        });

        // Mirror of the customer-code watcher: text here disables the customer-code field and
        // switches this field's background.
        loginBinding.etEmailLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().isEmpty()) {
                    loginBinding.etLoginCustomerCode.setEnabled(false);
                    loginBinding.etEmailLogin.setBackgroundResource(R.drawable.et_coupon_search);
                } else {
                    loginBinding.etLoginCustomerCode.setEnabled(true);
                    loginBinding.etEmailLogin.setBackgroundResource(R.drawable.bg_border);
                }
            }
        });

        // The password watcher only switches the background; it does not enable or disable any
        // other field.
        loginBinding.etPasswordLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().trim().isEmpty()) {
                    loginBinding.etPasswordLogin.setBackgroundResource(R.drawable.et_coupon_search);
                } else {
                    loginBinding.etPasswordLogin.setBackgroundResource(R.drawable.bg_border);
                }
            }
        });


        // Saved values are restored only when the previous login stored saveLogin as true.
        if (sPref.getBoolean("saveLogin", false)) {
            loginBinding.etLoginCustomerCode.setText(sPref.getString("customer_code", ""));
            loginBinding.etEmailLogin.setText(sPref.getString("username", ""));
            loginBinding.etPasswordLogin.setText(sPref.getString("password", ""));
            loginBinding.cbRememberPassword.setChecked(true);
        }
        // The customer-code field and the "or" label appear only when EZ_LINK is set; the
        // email/phone field is shown in both modes.
        if (Utility.EZ_LINK) {
            loginBinding.etLoginCustomerCode.setVisibility(View.VISIBLE);
            loginBinding.tvOr.setVisibility(View.VISIBLE);
            loginBinding.etEmailLogin.setVisibility(View.VISIBLE);
        } else {
            loginBinding.etLoginCustomerCode.setVisibility(View.GONE);
            loginBinding.tvOr.setVisibility(View.GONE);
            loginBinding.etEmailLogin.setVisibility(View.VISIBLE);
        }
        // The checkbox state is read only when login is clicked, so this listener does nothing.
        loginBinding.cbRememberPassword.setOnCheckedChangeListener((compoundButton, b) -> {

        });

        loginBinding.btnLogin.setOnClickListener(view -> {
            if (validation()) {
                // Dashes are removed, so "555-123-4567" is stored as "5551234567"; the request
                // body below reads the fields directly, so this stripped value reaches only the
                // preferences and loginRequest.
                username = loginBinding.etEmailLogin.getText().toString().replace("-", "");
                customerCode = loginBinding.etLoginCustomerCode.getText().toString();
                password = loginBinding.etPasswordLogin.getText().toString();
                // Starts the company-settings fetch, with this dialog as callback, before the
                // sign-in request is sent.
                getCompany();
                if (loginBinding.cbRememberPassword.isChecked()) {
                    loginPrefsEditor.putBoolean("saveLogin", true);
                    loginPrefsEditor.putString("username", username);
                    loginPrefsEditor.putString("customer_code", customerCode);
                    loginPrefsEditor.putString("password", password);
                } else {
                    // On commit, clear removes every key in "loginPrefs", including saveLogin, the
                    // saved password and theme, and the puts that follow are applied after the
                    // clear.
                    loginPrefsEditor.clear();
                }
                // Username and customer code are written even when remember is off, because
                // loginRequest reads them back after a multiple-accounts reply.
                loginPrefsEditor.putString("username", username);
                loginPrefsEditor.putString("customer_code", customerCode);
                // commit writes synchronously, so the values exist before the server reply can
                // reach onReceived.
                loginPrefsEditor.commit();

                // The body has the shape {"customer": {account_number, email, password,
                // company_id}}; the identifier the user left blank is sent as an empty string.
                JSONObject jsonObject = new JSONObject();
                JSONObject customerObject = new JSONObject();
                try {
                    customerObject.put("account_number", loginBinding.etLoginCustomerCode.getText().toString().trim());
                    customerObject.put("email", loginBinding.etEmailLogin.getText().toString().trim());
                    customerObject.put("password", loginBinding.etPasswordLogin.getText().toString().trim());
                    customerObject.put("company_id", Constants.COMPANY_ID);
                    jsonObject.put("customer", customerObject);
                    // EZ_LINK selects the customer-code sign-in endpoint; otherwise the standard
                    // sign-in endpoint is used, and both replies go to onReceived.
                    if (Utility.EZ_LINK) {
                        new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/sign_in_for_ezlink_customer",
                                ServerType.ServerRequestType.POST, jsonObject, IserverRequest, true, false).execute();

                    } else {
                        new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/sign_in", ServerType.ServerRequestType.POST,
                                jsonObject, IserverRequest, true, false).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The keyboard is hidden whether or not validation passed.
            Utils.onHideKeyboard(getActivity());

        });

        // Sign-up closes this dialog and opens one of three flows: the loyalty dialog when the
        // package resource equals the fixed package string and loyalty_program_enable is "true",
        // otherwise the sign-up dialog in EZ_LINK mode, otherwise account verification.
        loginBinding.tvSignUp.setOnClickListener(view -> {
            dismiss();
            SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String isLoyaltyFirst = sPrefs.getString("loyalty_program_enable", "");
            if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.kreiserfuelspackage)) &&
                    Utils.getValidText(isLoyaltyFirst) && isLoyaltyFirst.equalsIgnoreCase("true")) {
                LoyaltyProgramDailog loyaltyProgramDailog = new LoyaltyProgramDailog(getActivity());
                loyaltyProgramDailog.show();
            } else {
                if (Utility.EZ_LINK) {
                    SignUpDialog signUpDialog = new SignUpDialog(context, false, null, false, null);
                    FragmentManager fm = getActivity().getFragmentManager();
                    signUpDialog.show(fm, "MyDP");
                } else {
                    AccountVerificationDialog verificationDialog = new AccountVerificationDialog(context, null, null);
                    FragmentManager fm = getActivity().getFragmentManager();
                    verificationDialog.show(fm, "MyDP");
                }
            }
        });

        // Closes this dialog and hands the activity and its fragment manager to Forgotpassword.
        loginBinding.cantLogIn.setOnClickListener(view -> {
            dismiss();
            new Forgotpassword(getActivity(),getActivity().getFragmentManager());
        });
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a toast and returning
     * false; without EZ_LINK the email/phone field is required, and with EZ_LINK either the code
     * or email/phone is enough.
     */
    public boolean validation() {
        if (!Utility.EZ_LINK) {
            if (loginBinding.etEmailLogin.getText().toString().trim().length() == 0) {
                Utils.showToast(context, "Please enter Email/Phone number");
                return false;
            }
        }
        if (loginBinding.etEmailLogin.getText().toString().trim().length() > 0 && Utils.isValidEmail(loginBinding.etEmailLogin.getText().toString().trim())) {
            Utils.showToast(context, "Please enter correct Email/Phone number");
            return false;
        }
        if (Utility.EZ_LINK) {
            if (loginBinding.etLoginCustomerCode.getText().toString().trim().length() == 0 &&
                    loginBinding.etEmailLogin.getText().toString().trim().length() == 0) {
                Utils.showToast(context, "Please enter Customer Code or Email/Phone number");
                return false;
            }
        }
        // The password must contain a non-space character; a value of only spaces fails here.
        if (loginBinding.etPasswordLogin.getText().toString().trim().length() == 0) {
            Utils.showToast(context, "Please enter Password");
            return false;
        }
        return true;
    }

    /**
     * Handles replies from both sign-in endpoints and from loginRequest; a blank response is
     * ignored and the dialog stays open.
     */
    @Override
    public void onReceived(String response) {
        if (Utils.getValidText(response)) {
            try {
                // A reply equal to the unprocess_entity string resource, ignoring case, is treated
                // as a same-login conflict and is not parsed as JSON.
                if (response.equalsIgnoreCase(context.getResources().getString(R.string.unprocess_entity))) {
                    Utils.showLogoutSameLoginDialog(context);

                } else {
                    JSONObject object = new JSONObject(response);
                    // The message defaults to "", so when the reply has none, the contains checks
                    // below all fail and nothing happens.
                    String message = "";
                    if(Utils.getValidText(object.optString("message"))){
                        message = object.optString("message");
                    }
                    // A status of "unprocessable_entity" with a message only shows that message;
                    // no login state changes.
                    if(object.optString("status").equals("unprocessable_entity") && Utils.getValidText(message)){
                        Utils.showAlert(context,message);
                    }else{
                        // Branches are chosen by substrings of the server message; a message
                        // matching none of them leaves the dialog open with no change.
                        if (message.contains("Multiple accounts found.") && object.has("customers")) {
                            JSONArray customers = object.optJSONArray("customers");
                            // The picker opens only for more than one account; with one or none,
                            // nothing happens and the login dialog stays open.
                            if (customers.length() > 1) {
                                // The picker shows itself in its constructor; isExistingCustomer
                                // false and isLoging true make its selection call onVerified on
                                // this instance, which keeps its fields after being dismissed.
                                Window windows = new MultipleCustomerDialog(getActivity(), customers, this, false, true, "login").getWindow();
                                if (windows != null) {
                                    windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.MATCH_PARENT);
                                }
                                dismiss();
                            }
                        } else if (message.contains("Successfully logged in")) {
                            // These reads assume a nested "customer" object; if it is missing, the
                            // resulting exception is caught by the outer catch and the remaining
                            // success steps are skipped.
                            sharedPrefDelivery.set_SHOW_ALERT(true);
                            sharedPrefDelivery.setCustOwned(object.optJSONObject("customer").optString("tank_owned_by"));
                            sharedPrefDelivery.setCURRENT_FUEL_ASSISTANCE_VALUE(object.optJSONObject("customer").optString("current_assistance_balance"));
                            sharedPrefDelivery.setCURRENT_FUEL_ASSISTANCE_COMPANY(object.optJSONObject("customer").optString("fa_program"));

                            // Written to sPref, which after initView is the "loginPrefs" file.
                            sPref.edit().putBoolean(Utility.IS_FIRST_TIME, false).apply();
                            dismiss();
                            // The access token is stored before the customer is parsed and
                            // inserted into the local database.
                            Utils.putAcessToken(object.optString("access_token"), context);
                            Customer customer = Parsing.getCustomer(object, context);

                            new CustomerDao(context).insertData(customer);
                            // The Thread object is used only as a Runnable; it is never started,
                            // and its body runs on the UI thread to refresh the home activity's
                            // user.
                            context.runOnUiThread(new Thread(() -> {
                                if (HomeActivity.getInstance() != null)
                                    HomeActivity.getInstance().setUser();
                                dismiss();

                            }));

                            // The home fragment is refreshed and shows its tank-owner dialog only
                            // when an instance exists.
                            if (HomeFrag.getInstance() != null) {
                                HomeFrag.getInstance().setUser();
                                HomeFrag.getInstance().showTankOwnerDialog();
                            }
                            // Registers the device with the server for the logged-in customer.
                            HomeActivity.getInstance().sendDeviceIdAndGCMoverServer(customer);

                            HomeActivity.getInstance().sendDeviceIdAndGCMoverServer(customer);

                            // Chooses a follow-up screen, and the inner catch keeps a failure here
                            // from undoing the login already stored above.
                            try {
                                String faProgram = "";
                                String strLoginThrough = "";
                                if (object.optJSONObject("customer") != null && object.optJSONObject("customer").has("fa_program")) {
                                    faProgram = object.optJSONObject("customer").optString("fa_program");
                                }
                                if (object.optJSONObject("customer") != null && object.optJSONObject("customer").has("login_through")) {
                                    strLoginThrough = object.optJSONObject("customer").optString("login_through");
                                }
                                SharedPreferences sPrefs = getActivity().getSharedPreferences("FuelAssistance", 0);
                                Boolean isFuelVisible = sPrefs.getBoolean("fa_program", false);
                                // The loyalty screen is chosen when the package matches,
                                // login_through is "loyalty_program" and the customer has no
                                // addresses.
                                if ("com.welnelor.yavapaibottlegas".equalsIgnoreCase(getString(R.string.kreiserfuelspackage)) &&
                                        Utils.getValidText(strLoginThrough) && strLoginThrough.equalsIgnoreCase("loyalty_program") &&
                                        customer.getAddressArrayList().isEmpty()) {
                                    LoyaltyProgramFragment loyaltyProgramFragment = new LoyaltyProgramFragment();
                                    HomeActivity.getInstance().replaceFragment(loyaltyProgramFragment, true);
                                } else if (HomeActivity.getInstance() != null && (faProgram.isEmpty() || faProgram.equalsIgnoreCase("null") || faProgram.equalsIgnoreCase("Any")) && !isFuelVisible) {
                                    CustomerProfileFrag fragment = new CustomerProfileFrag();
                                    HomeActivity.getInstance().replaceFragment(fragment, true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (message.contains("Your account registration is being validated and can login shortly.")) {
                            dismiss();
                            Utils.showAlert(context, message);
                        } else if (message.contains("Please register your account first")) {
                            dismiss();
                            Utils.showAlert(context, message);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-sends login for the account chosen in the picker, using the customer code and username
     * saved in "loginPrefs" at the last login click, plus the selected customer id.
     */
    private void loginRequest(String customer_id){
        String customer= "";
        String username= "";
        String password= "";
        customer = sPref.getString("customer_code", "");
        username = sPref.getString("username", "");
        // Prefers the password typed at the last click and falls back to the saved one when the
        // field is null, as in a recreated instance.
        password = this.password != null ? this.password : sPref.getString("password", "");
        JSONObject jsonObject = new JSONObject();
        JSONObject customerObject = new JSONObject();
        try {
            customerObject.put("account_number", Utils.checkEmptyValue(customer));
            customerObject.put("email", Utils.checkEmptyValue(username));
            customerObject.put("password", Utils.checkEmptyValue(password));
            customerObject.put("customer_id",Utils.checkEmptyValue(customer_id));
            customerObject.put("company_id", Constants.COMPANY_ID);
            jsonObject.put("customer", customerObject);
            // The reply goes to onReceived, where a "Successfully logged in" message follows the
            // same success path as a normal sign-in.
            new ServerRequest(context, "https://app.fuelorders.example//api/v2/customers/login_selected_customer ",
                    ServerType.ServerRequestType.POST, jsonObject, IserverRequest, true, false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void getCompany() {
        new GetCompanySettings(context, false, this, null, false, false).getCompanySettings();
    }

    /**
     * Called by MultipleCustomerDialog with {"customer": selectedEntry}; the parsed customer's id
     * is sent as a string through loginRequest.
     */
    @Override
    public void onVerified(JSONObject multipleCdataposition) {
        Customer customer = Parsing.getCustomer(multipleCdataposition,context);
        loginRequest(String.valueOf(customer.getId()));

    }

    @Override
    public void onCylinderResReceived(String response) {

    }
}
