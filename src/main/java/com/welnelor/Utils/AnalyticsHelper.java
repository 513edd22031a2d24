/*
 * Logs two kinds of Firebase Analytics events, placed orders and payments, both under the
 * SELECT_CONTENT event name with a Bundle of string parameters. Each method looks up the stored
 * customer through CustomerDao on every call, fills in shared fields (user id, company id,
 * message, platform, OS version and device model), then adds its own fields and logs the event.
 * The methods are static and use no activity state.
 */
package com.welnelor.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.OrderDelivery;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper extends AppCompatActivity {

    public static void placeOrderEvent(Context context, OrderDelivery orderDelivery, String message) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Customer customer = new CustomerDao(context).getCustomer();
        Bundle bundle = new Bundle();
        // A missing customer or an id of zero or less is sent as an empty user_id rather than
        // being skipped.
        bundle.putString("user_id", (customer != null && customer.getId() > 0) ? String.valueOf(customer.getId()) : "");
        bundle.putString("company_id", Constants.COMPANY_ID);
        // A null order still produces an event, with empty order_status and order_id.
        bundle.putString("order_status", orderDelivery != null ? orderDelivery.getStatus() : "");
        bundle.putString("message", message);
        // The order id is sent only when Utils.getValidText accepts it; otherwise an empty string
        // is sent.
        bundle.putString("order_id", (orderDelivery != null && Utils.getValidText(orderDelivery.getOrderId())) ? orderDelivery.getOrderId() : "");
        bundle.putString("platform", "Android");
        bundle.putString("system_version", Utils.getOsVersion(context));
        bundle.putString("device_name", Build.MODEL);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Unlike placeOrderEvent, the amount and gateway are passed through as given, with no null or
     * empty checks.
     */
    public static void makePaymentEvent(Activity activity, String paidAmount, String methodType, String message) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Customer customer = new CustomerDao(activity).getCustomer();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", (customer != null && customer.getId() > 0) ? String.valueOf(customer.getId()) : "");
        bundle.putString("company_id", Constants.COMPANY_ID);
        bundle.putString("amount", paidAmount);
        bundle.putString("payment_gateway", methodType);
        bundle.putString("message", message);
        bundle.putString("platform", "Android");
        bundle.putString("system_version", Utils.getOsVersion(activity));
        bundle.putString("device_name", Build.MODEL);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

}
