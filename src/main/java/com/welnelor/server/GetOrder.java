/*
 * Fetches one page of a customer's order deliveries on a background AsyncTask, stores each parsed
 * delivery through OrderDeliveryDao, and then passes the raw response text to the IServerRequest
 * callback on the main thread. getOrderApi builds the query from three values: the device id kept
 * in shared preferences, the customer id and the page number. It then starts the inner task. When
 * isFromStart is set, the finished task also starts a GetPropotionalPrice request, which in turn
 * starts further price requests.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.OrderDeliveryDao;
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
import java.util.ArrayList;

import org.json.JSONException;

public class GetOrder {
    /**
     * Read by the inner task after it finishes; true makes the finished request go on to refresh
     * proportional prices.
     */
    private final boolean isFromStart;
    IServerRequest iServerRequest;
    private final Context context;
    private final OrderDeliveryDao orderDao;
    /**
     * Sent as the page query parameter and fixed for the life of the object, so fetching another
     * page needs a new GetOrder.
     */
    int pageNumber;
    int customerId;

    public GetOrder(Context context, int customerId, IServerRequest iServerRequest, int pageNumber, boolean isFromStart) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.customerId = customerId;
        orderDao = new OrderDeliveryDao(context);
        this.pageNumber = pageNumber;
        this.isFromStart = isFromStart;
    }

    public void getOrderApi() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        // The default is null, and string concatenation turns a missing id into the text "null" in
        // the device_id parameter.
        String deviceId = pref.getString(Utility.DEVICE_ID, null);

        String apiUrl =  "https://app.fuel-service.example/api/v2/order_deliveries?device_id=" + deviceId  + "&customer_id=" + customerId + "&page=" + pageNumber;
        // Returns at once; the request, the storage and the callback all happen later on the task.
        new GetOrderList(context, apiUrl, iServerRequest).execute();
    }

    /**
     * Declared as an inner (non-static) class so it can use the outer orderDao and isFromStart.
     */
    class GetOrderList extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final String apiUrl;
        private final IServerRequest iServerRequest;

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
                // The token from Utils.getAccessToken goes out as a bearer Authorization header.
                conn.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));

                conn.setRequestMethod("GET");

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                String inputLine;
                StringBuilder response = new StringBuilder();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                System.out.println(response);
                result = response.toString();
                ArrayList<OrderDelivery> orderDeliveries = Parsing.getOrders(response.toString(), context);
                // No rows are deleted before these inserts, unlike the full refresh in
                // GetOrderFromServer.
                for (OrderDelivery order : orderDeliveries) {
                    orderDao.insertOrderDelivery(order);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // When the server's response message matches the unprocess_entity string
                    // resource, ignoring case, that message replaces the body as the result the
                    // caller sees. getResponseMessage can itself throw an IOException, which is
                    // caught below.
                    if (conn != null && conn.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = conn.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.i("getOrderData", s);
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
