/*
 * Fetches one customer's record from the server by id on a background thread, saves the parsed
 * customer in the local customer table and reports back through two optional callbacks.
 * getCustomerInfoApi builds the request URL and starts the inner AsyncTask. Its doInBackground
 * sends an authenticated GET, parses the JSON body, stores the result and leaves the parsed
 * customer in the outer field tempCustomer. onPostExecute then runs on the UI thread, passing the
 * response text to IServerRequest and tempCustomer to ICustomer.
 */
package com.welnelor.server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ICustomer;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCustomerInformation {
    private Context context;
    int customerId;
    ICustomer iCustomer;
    /**
     * Written by the background task and read in onPostExecute; if the request or parsing fails it
     * keeps its earlier value, null on a fresh instance.
     */
    private Customer tempCustomer;

    private Customer customer;

    IServerRequest iServerRequest;

    public GetCustomerInformation(Context context, int customerId, IServerRequest iServerRequest, ICustomer iCustomer) {
        this.context = context;
        this.customerId = customerId;
        this.iServerRequest = iServerRequest;
        this.iCustomer = iCustomer;
        customer = new CustomerDao(context).getCustomer();
    }

    public void getCustomerInfoApi() {
        // The path ends with the customer id, so id 42 requests customers/42.
        final String API_URL = "https://app.fuelorders.example/api/v2/customers/" + customerId;
        GetCustomerInfo runner = new GetCustomerInfo(context, API_URL, iServerRequest, iCustomer);
        // An AsyncTask instance can be executed only once, so each call creates a new runner.
        runner.execute();

    }

    class GetCustomerInfo extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        private IServerRequest iServerRequest;
        ICustomer iCustomer;


        GetCustomerInfo(Context context, String apiUrl, IServerRequest iServerRequest, ICustomer iCustomer) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            this.iCustomer = iCustomer;
            Log.i("URL--->>", apiUrl);
        }

        protected String doInBackground(Void... urls) {
            String response = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");

                System.out.println("connection===>" + connection.getResponseCode());
                // HttpURLConnection throws an IOException here for error statuses, which skips
                // parsing and leaves response null.
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with carriage returns, which the JSON parser treats as
                    // whitespace.
                    buffer.append(line).append('\r');
                }
                reader.close();
                System.out.println("connection1===>" + connection.getResponseCode());

                response = buffer.toString().toString();
                System.out.println("Response---->>>>2" + response);
                JSONObject jsonObject = new JSONObject(response);
                // The customer is written to the local table first; a second parse supplies the
                // object later handed to ICustomer.
                new CustomerDao(context).insertData(Parsing.getCustomer(jsonObject, context));
                tempCustomer = Parsing.getCustomer(jsonObject, context);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // If the status message equals the unprocessable-entity string resource,
                    // callers receive that message instead of the body or null.
                    if (connection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        response = connection.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.disconnect();


            }

            // Holds the body text, the status message, or null when the request failed before the
            // body was read.
            return response;
        }


        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(result);
                } catch (JSONException e) {
                    // onReceived may throw a checked JSONException, which is rethrown unchecked
                    // here on the UI thread.
                    throw new RuntimeException(e);
                }
            }
            if (iCustomer != null) {
                // Called even after a failure, in which case the callback receives the earlier
                // tempCustomer value, null on a fresh instance.
                iCustomer.onDone(tempCustomer);
            }
        }
    }


}
