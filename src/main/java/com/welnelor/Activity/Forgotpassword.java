/*
 * Runs the forgot-password flow as a dialog that posts the entered email or phone number to the
 * reset endpoint. The dialog is its own server callback, so replies arrive in onReceived. When the
 * reply lists several accounts, a MultipleCustomerDialog lets the user choose one, and that choice
 * comes back through onVerified, which resends the request with the chosen customer's id. A reply
 * carrying an email stores it in preferences and shows the server message, whose OK button opens
 * UpdatePassword for that user id.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import com.welnelor.Constants;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.IVerification;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.ActivityForgotpasswordBinding;
import com.welnelor.server.ServerRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forgotpassword extends Dialog implements IServerRequest, IVerification {

    private final Activity context;
    /**
     * Holds this dialog as the IServerRequest passed to every ServerRequest, so each reset reply
     * is handled by onReceived.
     */
    private final IServerRequest IserverRequest;
    ActivityForgotpasswordBinding forgotPasswordBinding;
    String email_id;
    private FragmentManager manager;
    private IVerification iVerification;

    /**
     * The dialog shows itself from the constructor, and Dialog.show runs onCreate on the first
     * show, so the fields are assigned before show() is called.
     */
    public Forgotpassword(Activity context, FragmentManager manager1) {
        super(context);
        this.context = context;
        this.IserverRequest = this;
        manager = manager1;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        forgotPasswordBinding = ActivityForgotpasswordBinding.inflate(getLayoutInflater());
        setContentView(forgotPasswordBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do nothing; only the cancel icon, the sign-up link or a
        // server reply closes the dialog.
        setCancelable(false);
        // Routes account choices from MultipleCustomerDialog back to this dialog's own onVerified.
        iVerification=this::onVerified;

        initView();
    }

    private void initView() {
        forgotPasswordBinding.btnResetPassword.setOnClickListener(view1 -> {
            // The emptiness check uses the trimmed text, but the untrimmed text is what goes into
            // the request.
            if (forgotPasswordBinding.etEmailForgotpassword.getText().toString().trim().length() == 0) {
                Utils.showToast(context, "Please enter email/phone number");
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("email", forgotPasswordBinding.etEmailForgotpassword.getText().toString());
                    jsonObject.put("company_id", Constants.COMPANY_ID);
                    Log.e("jsonObject", "jsonObject===" + jsonObject);

                    jsonObject.get("email");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/reset_password",
                        ServerType.ServerRequestType.POST, jsonObject, IserverRequest,
                        true, false).execute();
            }
        });
        forgotPasswordBinding.ivForgotpasswordCancel.setOnClickListener(v -> dismiss());
        // Opens the login dialog only when a FragmentManager was supplied; this dialog is
        // dismissed either way.
        forgotPasswordBinding.tvSignUp.setOnClickListener(v -> {

            LoginDialog loginDialog=new LoginDialog(context);
            if (manager != null) {
               loginDialog.show(manager, "MyDP");
                dismiss();
            }
            dismiss();
        });
    }

    @Override
    public void onReceived(String response) {
        try {
            // A reply equal to the unprocess_entity string opens the logout dialog instead of
            // being parsed as JSON.
            if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
               Utils.showLogoutSameLoginDialog(context);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // This branch needs all three: a customers array, more than one entry in it, and a
                // message containing "Multiple accounts found.".
                if (jsonObject.has("customers") && jsonObject.getJSONArray("customers").length() > 1
                        && jsonObject.optString("message").contains("Multiple accounts found.")) {
                    try {
                        JSONArray jArray = jsonObject.getJSONArray("customers");


                        if (jArray.length() > 0) {
                            // The chosen account comes back through iVerification to onVerified,
                            // and the picker's window is then sized to fill the screen before this
                            // dialog closes.
                            MultipleCustomerDialog multipleCustomerDialog = new MultipleCustomerDialog(context, jArray, iVerification, false, true,"forgotPassword");
                            Window window = multipleCustomerDialog.getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            }
                            dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (jsonObject.has("email")) {
                    email_id = jsonObject.getString("email");
                    String userId=jsonObject.getString("id");
                    Log.e("email_id", "email_id=====" + email_id);
                    // The email is saved under "email_id" in the GCM_PREF preferences.
                    SharedPreferences regID = context.getSharedPreferences(Utility.GCM_PREF,
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = regID.edit();
                    editor.putString("email_id", email_id);
                    editor.apply();

                    dismiss();
                    // The alert is built on the activity because this dialog is dismissed just
                    // before it.
                    new AlertDialog.Builder(context)
                            .setMessage(jsonObject.optString("message"))
                            .setPositiveButton("OK", (dialog, which) -> {
                                new UpdatePassword(context, userId);
                                dialog.dismiss();
                            }).show();
                }

                // Runs after either branch above; the server message is toasted unless it contains
                // "Verification code has been sent".
                if (!jsonObject.optString("message").contains("Verification code has been sent")) {
                    Utils.showToast(context, jsonObject.optString("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVerified(JSONObject customersJsonObject) {
        if (customersJsonObject != null) {
            Customer customer = Parsing.getCustomer(customersJsonObject, context);
            if (customer != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("email", customer.getEmail());
                    jsonObject.put("company_id", Constants.COMPANY_ID);
                    // customer_id makes the repeated request target the one account the user
                    // picked; its reply again lands in onReceived.
                    jsonObject.put("customer_id", customer.getId());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/reset_password",
                        ServerType.ServerRequestType.POST, jsonObject, IserverRequest,
                        true, false).execute();
            }

        }
    }


}
