/*
 * Shows a payment message stored in shared preferences and, when its button is tapped, opens
 * MakePaymentFragment with the current order and amount. The order comes from the constructor or,
 * when present, from JSON in the arguments under Utils.DELIVERY_DATA. The amount comes from the
 * "amount" argument. onCreateView reads the arguments first and then calls initView, so the click
 * listener sees both values. On resume it registers itself with HomeActivity and records its
 * fragment number in Utility.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.databinding.CreditPaymentMessageFragBinding;
import com.google.gson.Gson;

public class CreditCardPaymentMessageFrag extends Fragment {
    private CreditPaymentMessageFragBinding creditCardPaymentMessageBinding;
    private String paymentMsg = "";
    private OrderDelivery orderDelivery;
    private String amount;

    /**
     * Lets the framework re-create the fragment without arguments; orderDelivery then stays null
     * unless the arguments supply DELIVERY_DATA.
     */
    public CreditCardPaymentMessageFrag() {

    }

    public CreditCardPaymentMessageFrag(OrderDelivery orderDelivery) {
        this.orderDelivery = orderDelivery;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.getInstance().setOnItemSelected(this);
        Utility.CURRENT_FRAGMENT = 9;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        creditCardPaymentMessageBinding = CreditPaymentMessageFragBinding.inflate(inflater, container, false);
        View view = creditCardPaymentMessageBinding.getRoot();
        // Casts the context to Activity, so this fragment must be hosted by an Activity.
        Utils.hideSoftKeyboard((Activity) getContext(), creditCardPaymentMessageBinding.btnPaymentMsg);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A non-empty JSON argument replaces any order passed to the constructor.
            if (null != bundle.getString(Utils.DELIVERY_DATA) && !TextUtils.isEmpty(bundle.getString(Utils.DELIVERY_DATA))) {
                orderDelivery = new Gson().fromJson(bundle.getString(Utils.DELIVERY_DATA), OrderDelivery.class);
            }
            // A missing or empty "amount" becomes "0"; if there are no arguments at all, amount
            // stays null and is forwarded as null.
            amount = !TextUtils.isEmpty(getArguments().getString("amount")) && getArguments().getString("amount").length() > 0 ? getArguments().getString("amount") : "0";
            Log.e("cost", "amount is : " + amount);
        }
        initView();
        return view;
    }

    private void initView() {
        paymentMsg = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("credit_card_payment_msg", "");
        // A stored literal "null", checked case-insensitively, is treated the same as an absent
        // message and shown as blank.
        if (null != paymentMsg && !paymentMsg.equalsIgnoreCase("null") && !paymentMsg.equalsIgnoreCase("")) {
            creditCardPaymentMessageBinding.tvPaymentMsg.setText(paymentMsg);
        } else {
            creditCardPaymentMessageBinding.tvPaymentMsg.setText("");
        }
        creditCardPaymentMessageBinding.btnPaymentMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen receives the amount, the source marker "preview" and
                // IS_CREDIT_DRAWER set to false.
                Bundle bundle = new Bundle();
                bundle.putString("amount", amount);
                bundle.putString("activity", "preview");
                bundle.putBoolean(Utils.IS_CREDIT_DRAWER, false);
                Fragment fragment = new MakePaymentFragment(orderDelivery);
                fragment.setArguments(bundle);
                // Passes this fragment to the Utils navigation helper along with the new
                // MakePaymentFragment.
                Utils.navigateFragNullBackStack(getActivity(), fragment, CreditCardPaymentMessageFrag.this);
            }
        });
    }
}
