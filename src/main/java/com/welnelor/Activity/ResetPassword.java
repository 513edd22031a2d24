/*
 * A dialog that lets a customer set a new password and sends it to the server. The constructor
 * shows the dialog immediately, and onCreate builds its view. The update button checks the two
 * fields in order and then sends a PUT request with the customer id, company id and password. The
 * reply comes back to onReceived on this same object, which shows the server's message, clears the
 * saved-login flag and closes the dialog.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welnelor.Constants;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;
import com.welnelor.server.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassword extends Dialog implements IServerRequest {
    private final Activity context;
    private EditText etPassword, etConfirmPassword;
    private Button btnUpdatePassword;
    private ImageView icCancel;
    private String customerID;
    private final IServerRequest IserverRequest;

    public ResetPassword(@NonNull Activity context,
                         String customerID) {
        super(context);
        this.context = context;
        IserverRequest = this;
        this.customerID = customerID;
        // Calling show() here triggers onCreate, so callers only need to construct the dialog.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reset_password);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and taps outside do not close the dialog; only the cancel icon or a server
        // reply closes it.
        setCancelable(false);

        initView();
        initListener();
    }

    private void initView() {
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        btnUpdatePassword = findViewById(R.id.btn_update_password);
        icCancel = findViewById(R.id.iv_cancel_updatepassword);
    }

    private void initListener() {
        btnUpdatePassword.setOnClickListener(view -> {
            if (etPassword.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, "Please enter Password");
            } else if (etPassword.length() <= 5) {
                Utils.showToast(context, "Password must be 6 or more character long");
            } else if (etConfirmPassword.getText().toString().trim().isEmpty()) {
                Utils.showToast(context, "Please enter Confirm Password");
            } else if (etPassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                String url = "https://app.backend.example/api/v2/customers/" + customerID + "/update_customer_password";

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("customer_id", customerID);
                    jsonObject.put("company_id", Constants.COMPANY_ID);
                    jsonObject.put("password", etPassword.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ServerRequest(context, url, ServerType.ServerRequestType.PUT, jsonObject, IserverRequest, true, false).execute();
            } else {
                Utils.showToast(context, "Password does not match");
            }
        });

        icCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onReceived(String response) {
        try {
            if (response.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                Utils.showLogoutSameLoginDialog(context);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                Utils.showToast(context, jsonObject.optString("message"));
                // Runs for any non-logout reply that parses as JSON, whatever its message, and
                // sets saveLogin to false in loginPrefs.
                context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().putBoolean("saveLogin", false).apply();
            }
            // The dialog closes on every path, including a non-JSON reply, which throws and
            // reaches the catch block.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }
}
