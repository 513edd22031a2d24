/*
 * Fetches the zone prices for one address with an authenticated GET and hands the raw body to an
 * IServerRequest callback, optionally behind a blocking progress dialog. The constructor stores
 * the caller's dialog and the isTrue flag and loads the stored customer. GetZonePriceApi then
 * builds the URL from addressId and starts the inner task. The task's constructor prepares the
 * dialog, doInBackground reads the reply, and onPostExecute dismisses the dialog before calling
 * the callback.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class GetZonePrice {
    private NotesDao notesDao;
    private Customer customer;
    IServerRequest iServerRequest;
    private Context context;
    /**
     * This is supplied by the caller and must be non-null even when isTrue is false, because the
     * task sets its message and checks isShowing either way.
     */
    private ProgressDialog dialog;
    private int addressId;
    /**
     * This gates both showing and dismissing the dialog. It must not be null, since it is unboxed
     * in the task.
     */
    private Boolean isTrue;


    public GetZonePrice(Context context, IServerRequest iServerRequest, ProgressDialog dialog, int addressId, Boolean isTrue) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.dialog = dialog;
        this.addressId = addressId;
        this.isTrue = isTrue;
        notesDao = new NotesDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    /**
     * Each call starts a new task. The id is appended as given, for example 42 gives
     * "?address_id=42".
     */
    public void GetZonePriceApi() {
        String apiUrl = "https://app.fuel-portal.example/api/v2/zone_prices/address_zone_prices?address_id=" + addressId;
        GetZonePrices obj = new GetZonePrices(context, apiUrl, iServerRequest);
        obj.execute();
    }

    class GetZonePrices extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private IServerRequest iServerRequest;
        private Context context;

        /**
         * Runs on the caller's thread when the task is created, so the dialog is configured and
         * shown before execute queues the background work; call this from the main thread.
         */
        GetZonePrices(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            if (isTrue)
                dialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            StringBuffer response = new StringBuffer();
            String outputString = "";
            HttpURLConnection conn = null;
            try {
                URL url = new URL(apiUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("accept", "application/json");
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                // An error status makes this throw, leaving outputString empty unless the
                // status-message check below replaces it.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                System.out.println(response.toString());
                outputString = response.toString();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An "unprocessable entity" status message replaces the response body
                try {
                    outputString = conn.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity)) ? conn.getResponseMessage() : outputString;
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                conn.disconnect();
            }
            return outputString;
        }

        @Override
        protected void onPostExecute(String result) {
            // isShowing guards against dismissing a dialog that the caller already closed; isTrue
            // limits dismissal to the case where this task showed it.
            if (dialog.isShowing() && isTrue)
                dialog.dismiss();
            super.onPostExecute(result);
            try {
                // Unlike the tax request, there is no null check here, so a non-null callback is
                // required.
                iServerRequest.onReceived(result);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
