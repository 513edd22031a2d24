/*
 * Checks the email and phone number typed into the form, wraps them as
 * {"customer":{"email":…,"phone_number":…}} and passes that to a new SignUpDialog with the
 * new-customer choice, no loyalty flag and no ownership form, dismissing itself first. The
 * Activity given to the constructor supplies the toasts and the fragment manager used to show the
 * next dialog.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.databinding.AccountVerificationDialogBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First step of sign-up: asks for the email and phone number the customer is known by and opens
 * SignUpDialog with them. The server matches them against the company's existing customers when
 * the sign-up is sent.
 */
public class AccountVerificationDialog extends DialogFragment {
    /**
     * Used for toasts and for getFragmentManager(); stays null when the fragment is built through
     * the empty constructor.
     */
    private Activity context;
    private String email;
    private String phoneNumber;
    private AccountVerificationDialogBinding verificationBinding;

    /**
     * Android needs a public no-argument constructor to re-create a fragment; it sets no fields,
     * so email, phone number and context stay null.
     */
    public AccountVerificationDialog() {
    }

    /**
     * email and phoneNumber fill the form when not null.
     */
    public AccountVerificationDialog(Activity context, String email, String phoneNumber) {
        this.context = context;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because DialogFragment adds the returned view to its dialog
        // itself.
        verificationBinding = AccountVerificationDialogBinding.inflate(inflater, container, false);
        // Back and outside taps are ignored, so only Cancel or Sign up can close the form.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verificationBinding.etEmail.setText(Utils.checkEmptyValue(email));
        verificationBinding.etPhone.setText(Utils.checkEmptyValue(phoneNumber));

        verificationBinding.btnCancel.setOnClickListener(view -> dismiss());
        verificationBinding.btnSignup.setOnClickListener(view -> {
            String email = verificationBinding.etEmail.getText().toString().trim();
            // Dashes are removed before sending, so "555-123-4567" goes out as "5551234567".
            String phone = verificationBinding.etPhone.getText().toString().trim().replace("-", "");
            // The email is checked before the phone, so only the first failing field's message is
            // shown.
            if (email.isEmpty() || Utils.isValidEmail(email)) {
                Utils.showToast(context, "Please enter correct Email");
            } else if (phone.isEmpty()) {
                Utils.showToast(context, "Please enter Phone number");
            } else {
                JSONObject customerObject = new JSONObject();
                try {
                    // This nesting is the shape SignUpDialog reads through
                    // Parsing.getSignUpCustomer to pre-fill its fields; it carries no "id".
                    customerObject.put("customer", new JSONObject().put("email", email).put("phone_number", phone));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Dismissed before the next dialog opens, so the two forms are never on screen
                // together.
                dismiss();
                new SignUpDialog(context, false, customerObject, false, null).show(context.getFragmentManager(), "MyDP");
            }
        });
        return verificationBinding.getRoot();
    }
}
