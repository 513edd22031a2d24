/*
 * Shows the sign-up form, switches between the existing-customer and new-customer field groups
 * with a radio group, and pre-fills both groups from customerObject. A Sign up click runs
 * validation(); then either the tank ownership form opens, whose onSuccess callback calls
 * signUp(), or signUp() runs at once. signUp() builds the customer JSON from whichever group is
 * checked and posts it. The reply leads to LoginDialog on success, to MultipleCustomerDialog on a
 * multiple-account error, or to an alert otherwise. ownershipRequest is the state shared between
 * the form callback and signUp().
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.welnelor.Constants;
import com.welnelor.Model.Customer;
import com.welnelor.Model.TankOwnershipRequest;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.OwnershipFormCallback;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivitySignUpBinding;
import com.welnelor.retrofit.APIClient;
import com.welnelor.retrofit.ApiInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up form, as a new customer or as an existing customer of the company (found by customer
 * code, email or phone), or for the loyalty program only. The customer is sent as the JSON part
 * "customer" of SignUpNewUser. A fuel-ordering customer who owns the tanks first fills in the tank
 * ownership form, whose form_id goes with the sign-up. The declared answer type (JSONObject) gets
 * no fields from Gson, so success is read from the HTTP status and errors from the error body:
 * "Multiple accounts found." with customers[] opens the account picker, which reopens this dialog
 * for the chosen account.
 */
public class SignUpDialog extends DialogFragment implements OwnershipFormCallback {
    /**
     * The same tag is used to show the ownership form and to find it again in onActivityResult, so
     * both uses must stay equal.
     */
    private static final String OWNERSHIP_FORM_TAG = "TankOwnershipAgreementFragment";
    Activity context;
    /**
     * Only sets the starting radio choice; validation() and signUp() read existingCust.isChecked()
     * instead.
     */
    private boolean isExistingCustomer;
    private JSONObject customerObject;
    private boolean isLoyalty;
    /**
     * Null until the ownership form reports success; once set, a later Sign up click skips the
     * form and the form_id goes with the sign-up.
     */
    private TankOwnershipRequest ownershipRequest;
    private ActivitySignUpBinding signUpBinding;

    public SignUpDialog() {
    }

    /**
     * customerObject is {"customer":{…}} (an account picked from several, or the email/phone given
     * in AccountVerificationDialog) and fills the form; ownershipRequest is a tank ownership form
     * already submitted for this sign-up, or null.
     */
    public SignUpDialog(Activity context, boolean isExistingCustomer, JSONObject customerObject, boolean isLoyalty,
                        TankOwnershipRequest ownershipRequest) {
        this.context = context;
        this.isExistingCustomer = isExistingCustomer;
        this.customerObject = customerObject;
        this.isLoyalty = isLoyalty;
        this.ownershipRequest = ownershipRequest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        signUpBinding = ActivitySignUpBinding.inflate(inflater, container, false);
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // When getValidText rejects the stored message, including when no message was stored, the
        // banner is hidden.
        String signUpMessage = PreferenceManager.getDefaultSharedPreferences(context).getString("sign_up_message_", "");
        signUpBinding.layoutSignupMessage.setVisibility(Utils.getValidText(signUpMessage) ? View.VISIBLE : View.GONE);
        signUpBinding.signupMessage.setText(signUpMessage);
        // Exactly one of the loyalty and fuel-ordering sections is visible, chosen by isLoyalty.
        signUpBinding.llLoyaltyProgram.setVisibility(isLoyalty ? View.VISIBLE : View.GONE);
        signUpBinding.llFuelOrdering.setVisibility(isLoyalty ? View.GONE : View.VISIBLE);

        // The listener is attached before the radios are checked, so later changes swap the
        // layouts. The explicit showCustomerType call below covers the case where setChecked does
        // not change the state and so fires no listener.
        signUpBinding.radiogrp.setOnCheckedChangeListener((group, checkedId) -> showCustomerType(checkedId == R.id.existing_cust));
        signUpBinding.existingCust.setChecked(isExistingCustomer);
        signUpBinding.newCust.setChecked(!isExistingCustomer);
        showCustomerType(isExistingCustomer);

        if (customerObject != null) {
            // Both the existing-customer fields (etEmail, etPhone) and the new-customer fields
            // (csEt…) are filled, so the form is pre-filled whichever radio the user picks.
            Customer customer = Parsing.getSignUpCustomer(customerObject, context);
            signUpBinding.etCustomerCode.setText(customer.getAccountNumber());
            signUpBinding.etEmail.setText(customer.getEmail());
            signUpBinding.csEtEmail.setText(customer.getEmail());
            signUpBinding.etPhone.setText(customer.getPhoneNumber());
            signUpBinding.csEtSignupPhone.setText(customer.getPhoneNumber());
            signUpBinding.csEtName.setText(customer.getName());
            signUpBinding.etSignupStreet.setText(customer.getStreet());
            signUpBinding.etSignupZip.setText(customer.getZip());
        }

        signUpBinding.btnCancel.setOnClickListener(view -> dismiss());
        signUpBinding.btnSignup.setOnClickListener(view -> {
            Utils.onHideKeyboard(context);
            if (validation()) {
                // A customer who owns the tanks signs the ownership form first; onSuccess then
                // sends the sign-up.
                if (!isLoyalty && signUpBinding.rbFuelYes.isChecked() && ownershipRequest == null) {
                    // The dialog passes itself as the OwnershipFormCallback, so the form's result
                    // comes back through onSuccess or onFailure below.
                    TankOwnershipAgreementFragment ownershipForm = new TankOwnershipAgreementFragment(getFragmentManager(), context, this, false, context);
                    ownershipForm.setStyle(TankOwnershipAgreementFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                    ownershipForm.show(getFragmentManager(), OWNERSHIP_FORM_TAG);
                } else {
                    signUp();
                }
            }
        });
        return signUpBinding.getRoot();
    }

    /**
     * Exactly one of the two field groups is visible at a time.
     */
    private void showCustomerType(boolean existing) {
        signUpBinding.layoutExistingCust.setVisibility(existing ? View.VISIBLE : View.GONE);
        signUpBinding.layoutNewCust.setVisibility(existing ? View.GONE : View.VISIBLE);
    }

    /**
     * Stops at the first failing rule and shows only that rule's toast. An existing customer needs
     * any one of code, email or phone. A new customer needs name, email and phone, plus the full
     * address unless signing up for loyalty only. Both modes then share the password rules.
     */
    private boolean validation() {
        if (signUpBinding.existingCust.isChecked()) {
            if (text(signUpBinding.etCustomerCode).isEmpty() && text(signUpBinding.etEmail).isEmpty() && text(signUpBinding.etPhone).isEmpty()) {
                Utils.showToast(context, "Please enter Customer Code or Email/Phone number");
                return false;
            }
        } else {
            if (text(signUpBinding.csEtName).isEmpty()) {
                Utils.showToast(context, "Please enter Name");
                return false;
            }
            if (text(signUpBinding.csEtEmail).isEmpty() || Utils.isValidEmail(text(signUpBinding.csEtEmail))) {
                Utils.showToast(context, "Please enter correct Email");
                return false;
            }
            if (text(signUpBinding.csEtSignupPhone).isEmpty()) {
                Utils.showToast(context, "Please enter Phone number");
                return false;
            }
            if (!isLoyalty && (text(signUpBinding.csEtSignupStreet).isEmpty() || text(signUpBinding.csEtSignupCity).isEmpty()
                    || text(signUpBinding.csEtSignupState).isEmpty() || text(signUpBinding.csEtSignupZip).isEmpty())) {
                Utils.showToast(context, "Please enter Street, City, State and Zip");
                return false;
            }
        }
        // Trimmed before counting, so "  abc12  " counts as 5 characters and is rejected.
        if (text(signUpBinding.csEtPassword).length() < 6) {
            Utils.showToast(context, "Password must be 6 or more character long");
            return false;
        }
        if (!text(signUpBinding.csEtPassword).equals(text(signUpBinding.csEtConfirmpassword))) {
            Utils.showToast(context, "Password does not match");
            return false;
        }
        return true;
    }

    /**
     * Builds the customer object from the checked group. If a put throws, the exception is only
     * printed, and the request still goes out with the keys added so far.
     */
    private void signUp() {
        JSONObject customer = new JSONObject();
        try {
            boolean existing = signUpBinding.existingCust.isChecked();
            customer.put("company_id", Constants.COMPANY_ID);
            customer.put("existing_customer", existing);
            if (existing) {
                // Only an account picked from MultipleCustomerDialog can carry an "id"; the object
                // from AccountVerificationDialog holds only email and phone_number, so no
                // customer_id is sent for it.
                if (customerObject != null && customerObject.optJSONObject("customer") != null
                        && customerObject.optJSONObject("customer").has("id")) {
                    customer.put("customer_id", customerObject.optJSONObject("customer").optString("id"));
                }
                customer.put("account_number", text(signUpBinding.etCustomerCode));
                customer.put("email", text(signUpBinding.etEmail));
                // Dashes are stripped from every phone field, as in AccountVerificationDialog.
                customer.put("phone_number", text(signUpBinding.etPhone).replace("-", ""));
                customer.put("street", text(signUpBinding.etSignupStreet));
                customer.put("zip", text(signUpBinding.etSignupZip));
            } else {
                customer.put("account_number", text(signUpBinding.csEtCustomerCode));
                customer.put("name", text(signUpBinding.csEtName));
                customer.put("company_name", text(signUpBinding.csCompanyName));
                customer.put("email", text(signUpBinding.csEtEmail));
                customer.put("phone_number", text(signUpBinding.csEtSignupPhone).replace("-", ""));
                customer.put("phone2", text(signUpBinding.csEtSignupAlternativePhone).replace("-", ""));
                customer.put("street", text(signUpBinding.csEtSignupStreet));
                customer.put("city", text(signUpBinding.csEtSignupCity));
                customer.put("state", text(signUpBinding.csEtSignupState));
                customer.put("zip", text(signUpBinding.csEtSignupZip));
                customer.put("location", text(signUpBinding.csEtSignupLocation));
            }
            // Both modes read the password from the same field pair that validation() checked.
            customer.put("password", text(signUpBinding.csEtPassword));
            // A loyalty sign-up sends login_through and never tank_owned_by. For fuel ordering,
            // tank_owned_by is added only when one of the two radios is checked and is left out
            // when neither is.
            if (isLoyalty) {
                customer.put("login_through", "loyalty_program");
            } else if (signUpBinding.rbFuelYes.isChecked() || signUpBinding.rbFuelNo.isChecked()) {
                customer.put("tank_owned_by", signUpBinding.rbFuelYes.isChecked() ? "Customer" : "Company");
                // form_id is sent only when the customer owns the tanks and the ownership form has
                // already returned a request.
                if (signUpBinding.rbFuelYes.isChecked() && ownershipRequest != null) {
                    customer.put("form_id", ownershipRequest.getFormId());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The spinner and the disabled button stop a second submit while the call is running; both
        // onResponse and onFailure undo them.
        signUpBinding.pbSingupLoder.setVisibility(View.VISIBLE);
        signUpBinding.btnSignup.setEnabled(false);
        RequestBody customerPart = RequestBody.create(MediaType.parse("application/json"), customer.toString());
        APIClient.buildHTTPClient().create(ApiInterface.class).SignUpNewUser(customerPart).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                signUpBinding.pbSingupLoder.setVisibility(View.GONE);
                signUpBinding.btnSignup.setEnabled(true);
                // A 2xx status is taken as success whatever the body holds; the user is then sent
                // to log in.
                if (response.isSuccessful()) {
                    dismiss();
                    Utils.showToast(context, "You have signed up successfully. Please log in.");
                    new LoginDialog(context).show(context.getFragmentManager(), "MyDP");
                    return;
                }
                String message = "";
                try {
                    // An error body that is not JSON throws into the catch below; message stays
                    // empty and the generic alert is shown.
                    JSONObject error = new JSONObject(response.errorBody().string());
                    message = error.optString("message");
                    JSONArray customers = error.optJSONArray("customers");
                    // Needs at least two accounts: a "Multiple accounts found." reply whose
                    // customers array holds a single entry falls through to the alert.
                    if (message.contains("Multiple accounts found.") && customers != null && customers.length() > 1) {
                        // Dialog.getWindow() can return null, hence the check; when the picker is
                        // used, this dialog is dismissed and the method returns before any alert.
                        Window window = new MultipleCustomerDialog(context, customers, null, true, false, "signup").getWindow();
                        if (window != null) {
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        }
                        dismiss();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty or missing message falls back to the generic text.
                Utils.showAlert(context, Utils.getValidText(message) ? message : "Sign up failed, please try again.");
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                signUpBinding.pbSingupLoder.setVisibility(View.GONE);
                signUpBinding.btnSignup.setEnabled(true);
                Utils.showToast(context, t.getMessage());
            }
        });
    }

    /**
     * Every field is trimmed, so input made only of spaces counts as empty in validation().
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onSuccess(TankOwnershipRequest ownershipRequest) {
        this.ownershipRequest = ownershipRequest;
        signUp();
    }

    @Override
    public void onFailure(String message) {
        Utils.showToast(context, message);
    }

    /**
     * HomeActivity hands the crop result (the tank photo of the ownership form) to this dialog,
     * which passes it on to the form.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the form is not currently added under OWNERSHIP_FORM_TAG.
        Fragment ownershipForm = getFragmentManager().findFragmentByTag(OWNERSHIP_FORM_TAG);
        if (ownershipForm != null) {
            ownershipForm.onActivityResult(requestCode, resultCode, data);
        }
    }
}
