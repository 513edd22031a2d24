/*
 * Fetches a single order delivery by its id on a background AsyncTask, stores the parsed delivery
 * through OrderDeliveryDao, and passes the raw response text to the IServerRequest callback.
 * getOrderApi builds a URL whose last path segment is the order id, then starts the inner task.
 * Parsing and storage run in doInBackground, and the callback runs afterwards on the main thread.
 * The customer is read from CustomerDao when the object is built.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class GetOrderCompleted {

    /**
     * Appended as the final path segment of the request URL.
     */
    int orderId;
    IServerRequest iServerRequest;
    private Context context;
    private Customer customer;
    private boolean isFromStart;

    private OrderDeliveryDao orderDao;

    public GetOrderCompleted(Context context, int orderId, IServerRequest iServerRequest) {
        this.context = context;
        this.orderId = orderId;
        this.iServerRequest = iServerRequest;
        orderDao = new OrderDeliveryDao(context);
        customer = new CustomerDao(context).getCustomer();
    }

    public void getOrderApi() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String deviceId = pref.getString(Utility.DEVICE_ID, null);

        String apiUrl =  "https://app.fuel-service.example/api/v2/order_deliveries/" + orderId ;

        // Returns immediately; the network work and the callback happen asynchronously.
        new GetOrderList(context, apiUrl, iServerRequest).execute();
    }


    /**
     * Declared as an inner class so it can use the outer orderDao and isFromStart.
     */
    class GetOrderList extends AsyncTask<Void, Void, String> {
        private Context context;
        private String apiUrl;
        private IServerRequest iServerRequest;

        GetOrderList(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }


        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            String result = "";
            try {
                URL url = new URL(apiUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("accept", "application/json");
                // The access token from Utils.getAccessToken is sent as a bearer Authorization
                // header.
                conn.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                conn.setRequestMethod("GET");

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                System.out.println(response.toString());
                result = response.toString();
                OrderDelivery orderDelivery = Parsing.getOrder(response.toString(), context);
                orderDao.insertOrderDelivery(orderDelivery);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // A response message equal to the unprocess_entity string resource, ignoring
                    // case, replaces the body as the result. Any other status keeps whatever was
                    // read.
                    if (conn.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = conn.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                conn.disconnect();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (iServerRequest != null)
                try {
                    iServerRequest.onReceived(s);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            if (isFromStart) {
                new GetPropotionalPrice(context, false).getPropotionalPrice();
            }
        }


    }
}
