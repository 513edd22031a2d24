/*
 * Runs the password reset screen as a plain Dialog that shows itself from its constructor, which
 * makes onCreate run and wire the buttons. Resend code posts the stored email with the company and
 * customer id and toasts the message it gets back. Update password checks the code and both
 * password fields, then PUTs them; this dialog, as the IServerRequest, handles that reply in
 * onReceived. The customer id given to the constructor goes into both request bodies and into the
 * update path.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Window;
import android.widget.EditText;

import com.welnelor.Constants;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityUpdatePasswordBinding;
import com.welnelor.server.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of Forgotpassword: the verification code sent to the customer and the new password,
 * put to the server for that customer. "Resend code" repeats the reset_password request for the
 * email Forgotpassword stored in gcm_pref. Shows itself when built.
 */
public class UpdatePassword extends Dialog implements IServerRequest {
    private final Activity context;
    /**
     * Sent in both request bodies and placed in the path of the update-password request.
     */
    private final String customerID;
    private ActivityUpdatePasswordBinding updatePasswordBinding;

    public UpdatePassword(Activity context, String customerID) {
        super(context);
        this.context = context;
        this.customerID = customerID;
        // Calling show() here triggers onCreate, so callers only need to construct the dialog.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        updatePasswordBinding = ActivityUpdatePasswordBinding.inflate(getLayoutInflater());
        setContentView(updatePasswordBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        updatePasswordBinding.ivCancelUpdatepassword.setOnClickListener(view -> dismiss());
        updatePasswordBinding.ivShowPassword.setOnClickListener(view -> togglePassword(updatePasswordBinding.etUpdatePassword));
        updatePasswordBinding.ivShowConfirmPassword.setOnClickListener(view -> togglePassword(updatePasswordBinding.etConfirmPassword));
        updatePasswordBinding.resendCode.setOnClickListener(view -> {
            JSONObject jsonObject = new JSONObject();
            try {
                // Falls back to an empty email when Forgotpassword stored none under email_id.
                jsonObject.put("email", context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE).getString("email_id", ""));
                jsonObject.put("company_id", Constants.COMPANY_ID);
                jsonObject.put("customer_id", customerID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/reset_password", ServerType.ServerRequestType.POST,
                    jsonObject, response -> {
                // Empty replies and the unprocess_entity reply produce no toast here, unlike
                // onReceived.
                if (Utils.getValidText(response) && !response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                    Utils.showToast(context, new JSONObject(response).optString("message"));
                }
            }, true, false).execute();
        });
        updatePasswordBinding.btnUpdatePassword.setOnClickListener(view -> {
            String password = updatePasswordBinding.etUpdatePassword.getText().toString();
            // Order of checks: code, then password length, then match; only the first failure is
            // toasted.
            if (updatePasswordBinding.etVerficationCode.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, "Please enter Verification code");
            } else if (password.trim().length() <= 5) {
                Utils.showToast(context, "Password must be 6 or more character long");
            } else if (!password.equals(updatePasswordBinding.etConfirmPassword.getText().toString())) {
                Utils.showToast(context, "Password does not match");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("customer_id", customerID);
                    jsonObject.put("company_id", Constants.COMPANY_ID);
                    jsonObject.put("verification_code", updatePasswordBinding.etVerficationCode.getText().toString().trim());
                    jsonObject.put("password", password);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Passing this as the callback routes the reply to onReceived.
                new ServerRequest(context, "https://app.backend.example/api/v2/customers/" + customerID + "/update_customer_password",
                        ServerType.ServerRequestType.PUT, jsonObject, this, true, false).execute();
            }
        });
    }

    /**
     * Switches the field between masked and plain text, then puts the cursor back at the end of
     * the text.
     */
    private void togglePassword(EditText editText) {
        editText.setTransformationMethod(editText.getTransformationMethod() instanceof PasswordTransformationMethod
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.length());
    }

    /**
     * A reply with status "unprocessable_entity" (e.g. a wrong code) keeps the dialog open with its
     * message; any other reply is toasted and closes it, and the remembered login is dropped.
     */
    @Override
    public void onReceived(String response) throws JSONException {
        // An empty reply is ignored, and the dialog stays open.
        if (!Utils.getValidText(response)) {
            return;
        }
        // This reply string takes the session-conflict path instead of being parsed as JSON.
        if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
            Utils.showLogoutSameLoginDialog(context);
            return;
        }
        JSONObject jsonObject = new JSONObject(response);
        if (jsonObject.optString("status").equals("unprocessable_entity")) {
            Utils.showAlert(context, jsonObject.optString("message"));
        } else {
            Utils.showToast(context, jsonObject.optString("message"));
            // Only the saveLogin flag in loginPrefs is cleared; other stored login values are left
            // untouched.
            context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putBoolean("saveLogin", false).apply();
            dismiss();
        }
    }
}
