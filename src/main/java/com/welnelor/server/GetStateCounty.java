/*
 * Requests the list of states and counties for the configured company and device and passes the
 * raw response string to an ICountyAddressServerRequest. getStateCountyApi builds the URL and runs
 * the private GetStateCountyDetails AsyncTask. Its doInBackground sends an authenticated GET and
 * collects the body. onPostExecute then delivers the result on the main thread. Nothing is parsed
 * or stored here; the callback receives the body, an empty string, or the server's status phrase.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.ICountyAddressServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetStateCounty {

    private Context context;
    ICountyAddressServerRequest iServerRequest;
    private Customer customer;

    /**
     * The constructor keeps the callback and loads the stored customer into a field.
     */
    public GetStateCounty(Context context, ICountyAddressServerRequest iServerRequest) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void getStateCountyApi() {
        SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,
                Context.MODE_PRIVATE);
        String device_token = prefs.getString(Utility.DEVICE_ID, null);
        // company_id comes from Constants and device_id from shared preferences; a missing device
        // id is sent as the text "null".
        String apiUrl = "https://app.fueldelivery.example/api/v2/delivery_addresses/list_state_county?" +
                "company_id=" + Constants.COMPANY_ID + "&device_id=" + device_token;
        // Like any AsyncTask, this must be started from the main thread.
        new GetStateCountyDetails(context, apiUrl, iServerRequest).execute();
    }

    /**
     * The class is private, so instances are created only through getStateCountyApi.
     */
    private class GetStateCountyDetails extends AsyncTask<Void, Void, String> {
        private Context context;
        private String apiUrl;
        ICountyAddressServerRequest iServerRequest;

        GetStateCountyDetails(Context context, String apiUrl, ICountyAddressServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }

        /**
         * response defaults to "" so the callback receives an empty string rather than null when
         * the request fails.
         */
        protected String doInBackground(Void... unused) {
            String response = "";
            HttpURLConnection connection = null;
            try {
                URL u = new URL(apiUrl);
                connection = (HttpURLConnection) u.openConnection();
                // HTTP header names are case-insensitive, so "Accept" here is the same header as
                // "accept" in the other requests.
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                System.out.println(sb.toString());
                response = sb.toString();
                // The full body is also logged at error level, which puts it in the log output
                // even on success.
                Log.e("Response", sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // If the reason phrase equals the unprocess_entity string resource (case
                    // ignored), the phrase replaces the response so the caller can tell that
                    // status from a normal body.
                    String statusCode = connection.getResponseMessage();
                    if (statusCode.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        response = connection.getResponseMessage();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                connection.disconnect();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            if (iServerRequest != null) {
                // The callback receives one of three values: the body, "" on failure, or the
                // matching status phrase.
                iServerRequest.onAddressReceived(data);
            }
        }
    }
}
