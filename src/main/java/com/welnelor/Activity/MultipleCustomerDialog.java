/*
 * Non-cancelable dialog that lists accounts from a JSON array, lets the user check one, and routes
 * the choice by its flags. With isExistingCustomer it opens a prefilled SignUpDialog; with
 * isLoging it passes {"customer": entry} to the IVerification callback; otherwise it opens a new
 * LoginDialog. The constructor stores its arguments and then calls show, which triggers onCreate
 * to build the list. A row index maps back to the JSON index only while every array entry is an
 * object, because non-object entries are skipped when the list is built.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnelor.Model.Customer;
import com.welnelor.callback.IVerification;
import com.welnelor.dbadapter.MultipleCustomerAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.orderpropane.databinding.MultipleCustomerDialogBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultipleCustomerDialog extends Dialog {
    private Activity context;
    private ArrayList<Customer> customerArrayList = new ArrayList<>();
    private MultipleCustomerAdapter customerAdapter;
    private MultipleCustomerDialogBinding multipleCustomerDialogBinding;
    private JSONArray customers;
    private IVerification iVerification;
    private Boolean isExistingCustomer;
    private Boolean isLoging;
    private String fragment;


    /**
     * show is called last so every field is set before onCreate runs, since onCreate is first
     * called during the first show.
     */
    public MultipleCustomerDialog(Activity context, JSONArray customers, IVerification iVerification,
                                  Boolean isExistingCustomer, Boolean isLoging, String fragment) {
        super(context);
        this.context = context;
        this.customers = customers;
        this.iVerification = iVerification;
        this.isExistingCustomer = isExistingCustomer;
        this.isLoging = isLoging;
        this.fragment = fragment;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        multipleCustomerDialogBinding = MultipleCustomerDialogBinding.inflate(getLayoutInflater());
        setContentView(multipleCustomerDialogBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        initView();
    }

    public void initView() {
        multipleCustomerDialogBinding.rvDeliveryAddress.setLayoutManager(new LinearLayoutManager(context));
        // The prompt depends on the caller tag "login", "signup" or "forgotPassword", ignoring
        // case; any other tag keeps the layout's default text.
        if (fragment.equalsIgnoreCase("login")) {
            multipleCustomerDialogBinding.tvSelectCust.setText(context.getResources().getString(R.string.multiple_accounts_founds_select_one_to_login));
        } else if (fragment.equalsIgnoreCase("signup")) {
            multipleCustomerDialogBinding.tvSelectCust.setText(context.getResources().getString(R.string.multiple_accounts_founds_select_one_to_register));
        } else if (fragment.equalsIgnoreCase("forgotPassword")) {
            multipleCustomerDialogBinding.tvSelectCust.setText(context.getResources().getString(R.string.multiple_accounts_founds_select_one_to_forgot_password));
        }
        customerArrayList = new ArrayList<>();
        // Entries that are not JSON objects add no row; for example, [obj, null, obj] yields two
        // rows, and the second row pairs with JSON index 1.
        for (int i = 0; i < customers.length(); i++) {
            JSONObject accountData = customers.optJSONObject(i);
            Customer customer = new Customer();
            if (accountData != null) {
                // The display address is joined from the billing street, city, state and zip
                // fields.
                String tempAddress = com.welnelor.Utils.Utils.getAddressByStrings(com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("billing_street")), com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("billing_city")),
                        com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("billing_state")), com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("billing_zip")));
                customer.setName(com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("name")));
                customer.setEmail(com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("email")));
                customer.setPhoneNumber(com.welnelor.Utils.Utils.checkEmptyValue(accountData.optString("phone_number")));
                customer.setTempAddress(com.welnelor.Utils.Utils.checkEmptyValue(tempAddress));
                // Every row starts unchecked, so the select button has no effect until a row is
                // checked.
                customer.setChecked(false);
                customerArrayList.add(customer);
            }
        }
        customerAdapter = new MultipleCustomerAdapter(customerArrayList, context);
        multipleCustomerDialogBinding.rvDeliveryAddress.setAdapter(customerAdapter);

        multipleCustomerDialogBinding.ivCancelAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        multipleCustomerDialogBinding.btnSelectCust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each checked row is acted on in turn, and isExistingCustomer takes precedence
                // over isLoging.
                for (int i = 0; i < customerArrayList.size(); i++) {
                    if (customerArrayList.get(i).isChecked()) {
                        // The index guard skips checked rows that have no matching entry in the
                        // JSON array.
                        if (customers != null && customers.length() > 0 && customers.length() > i) {
                            if (isExistingCustomer) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("customer", customers.optJSONObject(i));
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }

                                SignUpDialog signUpDialog = new SignUpDialog(context, true, jsonObject, false, null);
                                // The cast requires the sign-up dialog's context to be a
                                // HomeActivity; any other host throws ClassCastException.
                                FragmentManager fm = ((HomeActivity) signUpDialog.context).getFragmentManager();
                                signUpDialog.show(fm, "MyDP");

                                dismiss();
                            } else if (isLoging) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("customer", customers.optJSONObject(i));
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                // In the login flow this hands the chosen entry to
                                // LoginDialog.onVerified, which sends the follow-up login request.
                                iVerification.onVerified(jsonObject);
                            } else {
                                // When neither flag is set, a new LoginDialog is shown on the
                                // activity's fragment manager.
                                LoginDialog dialog = new LoginDialog(context);
                                FragmentManager fm = context.getFragmentManager();
                                dialog.show(fm, "MyDP");
                                dismiss();
                            }
                        }
                    }
                    // dismiss runs after each row, checked or not, so any non-empty list closes
                    // the dialog on the first iteration while the loop still finishes.
                    dismiss();
                }
            }
        });
    }
}
