/*
 * Shows one customer's details in a dialog with no title that the back key and outside taps cannot
 * close; only the cancel icon dismisses it. The constructor calls show(), which runs onCreate.
 * onCreate inflates the layout, runs init to wire the cancel icon and the phone formatter, and
 * then fills the fields. Because the formatter is attached before the fields are filled, the
 * stored phone number is reformatted as it is loaded.
 */
package com.welnelor.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;

import androidx.annotation.NonNull;

import com.welnelor.Model.Customer;
import com.welnelor.orderpropane.databinding.CusotmerInfoBinding;

public class CustomerInfo extends Dialog {
    /**
     * Re-entry guard for the phone formatter, since its own setText fires afterTextChanged again.
     */
    boolean changeEdtPhoneAllowed = true;
    private CusotmerInfoBinding cusotmerInfoBinding;
    /**
     * May be null, in which case every field keeps its layout default.
     */
    private final Customer customer;

    public CustomerInfo(@NonNull Context context, Customer customer) {
        super(context);
        this.customer = customer;
        // Showing from the constructor means onCreate, and with it the field filling, runs as soon
        // as the dialog is built.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        cusotmerInfoBinding = CusotmerInfoBinding.inflate(getLayoutInflater());
        setContentView(cusotmerInfoBinding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        // init must come before setCustomerDetails so the watcher is in place when the phone text
        // is set.
        init();
        setCustomerDetails();
    }

    public void init() {
        cusotmerInfoBinding.ivCancel.setOnClickListener(view -> dismiss());

        // Formats the phone number as XXX-XXX-XXXX while typing
        cusotmerInfoBinding.tvCustPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changeEdtPhoneAllowed) {
                    // Dashes are stripped so the groups are rebuilt from the plain digits on every
                    // change.
                    String mobileNumberStr = cusotmerInfoBinding.tvCustPhone.getText().toString().replace("-", "");
                    int mobileNumberLength = mobileNumberStr.length();
                    // Cleared before setText so the nested afterTextChanged call does nothing,
                    // then restored afterwards.
                    changeEdtPhoneAllowed = false;
                    // Example: "5551234567" (10) gives "555-123-4567", "12345" gives "123-45", and
                    // more than ten digits stay in the last group, so "12345678901" gives
                    // "123-456-78901".
                    if (mobileNumberLength > 6)
                        mobileNumberStr = mobileNumberStr.substring(0, 3) + "-" + mobileNumberStr.substring(3, 6) + "-" + mobileNumberStr.substring(6, mobileNumberLength);
                    else if (mobileNumberLength > 3)
                        mobileNumberStr = mobileNumberStr.substring(0, 3) + "-" + mobileNumberStr.substring(3, mobileNumberLength);
                    cusotmerInfoBinding.tvCustPhone.setText(mobileNumberStr);
                    changeEdtPhoneAllowed = true;
                }
            }
        });
    }

    public void setCustomerDetails() {
        if (customer != null) {
            // Concatenating with "" turns the id into a String before it is shown.
            cusotmerInfoBinding.tvCustId.setText(customer.getId() + "");
            // Null fields are shown as empty text instead of being passed to setText.
            cusotmerInfoBinding.tvCustName.setText(customer.getName() != null ? customer.getName() : "");
            cusotmerInfoBinding.tvCustEmail.setText(customer.getEmail() != null ? customer.getEmail() : "");
            cusotmerInfoBinding.tvCustPhone.setText(customer.getPhoneNumber() != null ? customer.getPhoneNumber() : "");
            cusotmerInfoBinding.tvCustAccountNumber.setText(customer.getAccountNumber() != null ? customer.getAccountNumber() : "");
            cusotmerInfoBinding.tvCustSubAccountNumber.setText(customer.getSubAccount() != null ? customer.getSubAccount() : "");
            cusotmerInfoBinding.tvCustStreet.setText(customer.getStreet() != null ? customer.getStreet() : "");
            cusotmerInfoBinding.tvCustCity.setText(customer.getCity() != null ? customer.getCity() : "");
            cusotmerInfoBinding.tvCustState.setText(customer.getState() != null ? customer.getState() : "");
            cusotmerInfoBinding.tvCustZip.setText(customer.getZip() != null ? customer.getZip() : "");
            cusotmerInfoBinding.tvCustLocation.setText(customer.getLocation() != null ? customer.getLocation() : "");
        }
    }
}
