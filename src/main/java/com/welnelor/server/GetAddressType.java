/*
 * Fetches the address types for the configured company and this device and hands the raw response
 * text to the caller's IServerRequest. getAddressTypeApi builds the URL on the calling thread and
 * starts GetAddressTypeDetails, whose doInBackground runs the authenticated GET off the main
 * thread and whose onPostExecute delivers the result on the main thread. Nothing is stored
 * locally; the callback is the only output.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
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

public class GetAddressType {
    private Context context;
    IServerRequest iServerRequest;

    public GetAddressType(Context context, IServerRequest iServerRequest) {
        this.context = context;
        this.iServerRequest = iServerRequest;

    }


    public void getAddressTypeApi() {
        SharedPreferences pTime = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        // When no device ID is stored, getString returns null and the concatenation below puts the
        // text null into the query.
        String deviceID = pTime.getString(Utility.DEVICE_ID, null);
        String addressTypeApi = "https://app.fuelorders.example/api/v2/delivery_addresses/address_types?company_id=" + Constants.COMPANY_ID + "&device_id=" + deviceID;
        // A new task is created per call because an AsyncTask instance can be executed only once.
        new GetAddressTypeDetails(context, addressTypeApi, iServerRequest).execute();


    }


    private class GetAddressTypeDetails extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        IServerRequest iServerRequest;

        GetAddressTypeDetails(final Context context, final String addressType, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = addressType;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", addressType);
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection con = null;
            String result = "";
            try {
                URL obj = new URL(apiUrl);
                con = (HttpURLConnection) obj.openConnection();
                con.setRequestProperty("Accept", "application/json");
                String accessToken = Utils.getAccessToken(context);
                // The access token is read on the background thread for each execution and sent as
                // a Bearer header.
                con.setRequestProperty("Authorization", "Bearer " + accessToken);
                con.setRequestMethod("GET");
                // getInputStream sends the request; for HTTP error statuses HttpURLConnection
                // throws here, so no body is read and result keeps its empty default.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                System.out.println(response.toString());
                result = response.toString();
                Log.e("Response", response.toString());

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    // When the HTTP reason phrase equals the unprocess_entity string resource,
                    // ignoring case, the phrase replaces the result so the callback can tell that
                    // status apart from a body or an empty string.
                    if (con.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = con.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                con.disconnect();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(result);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
