/*
 * Downloads every delivery for the stored customer on a single-thread executor, replaces the local
 * delivery table with them, and closes the progress dialog of a PreviousDeliveryFrag when done.
 * getOrders builds the URL from the device id and the customer loaded at construction, then
 * submits the GetOrders runnable. No Authorization header is sent here and no callback receives
 * the body; the fragment is the only thing notified.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.welnelor.Activity.PreviousDeliveryFrag;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetOrderFromServer {
    private Context context;
    private Fragment fragment;
    private OrderDeliveryDao orderDao;
    private Customer customer;
    /**
     * A fresh single-thread pool is created and stored here on each getOrders call.
     */
    private ExecutorService executor;

    public GetOrderFromServer(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        orderDao = new OrderDeliveryDao(context);
        // getOrders calls customer.getId(), so a customer must exist in the local store when this
        // object is built.
        customer = new CustomerDao(context).getCustomer();
    }

    public void getOrders() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String deviceId = pref.getString(Utility.DEVICE_ID, null);

        String apiUrl = "https://app.fuel-service.example/order_deliveries/customer_deliveries?device_id=" + deviceId + "&customer_id=" + customer.getId();
        executor = Executors.newFixedThreadPool(1);
        executor.execute(new GetOrders(context, apiUrl));
    }

    class GetOrders implements Runnable {
        private Context context;
        private String apiUrl;

        GetOrders(Context context, String apiUrl) {
            Log.i("GET ORDER", apiUrl);
            this.context = context;
            this.apiUrl = apiUrl;
        }


        @Override
        public void run() {
            HttpURLConnection con = null;
            try {
                URL obj = new URL(apiUrl);
                con = (HttpURLConnection) obj.openConnection();
                con.setRequestProperty("accept", "application/json");
                con.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));

                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                System.out.println(response.toString());
                ArrayList<OrderDelivery> orderDeliveries = Parsing.getOrders(response.toString(), context);
                // Old rows are removed only when the response held at least one delivery, so an
                // empty list keeps the previously stored orders.
                if (orderDeliveries.size() > 0) {
                    orderDao.deleteOrders();
                }
                for (OrderDelivery order : orderDeliveries) {
                    orderDao.insertOrderDelivery(order);
                }
                // closeDialog runs on this worker thread, not the main thread; when it or any
                // earlier step throws, the catch below posts it to the main thread.
                if (fragment instanceof PreviousDeliveryFrag) {
                    ((PreviousDeliveryFrag) fragment).closeDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Posting to the main looper makes the fragment's dialog close on the main thread
                // after a failure.
                if (fragment instanceof PreviousDeliveryFrag) {
                    new Handler(Looper.getMainLooper()).post(((PreviousDeliveryFrag) fragment)::closeDialog);
                }
            } finally {
                con.disconnect();
            }
        }
    }
}
