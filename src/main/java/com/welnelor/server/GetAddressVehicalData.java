/*
 * Requests the company's address types, shows a progress dialog while the request runs, and passes
 * the raw response to IServerRequest. When created with isNotify false and isFromMain true,
 * onPostExecute then starts GetOrderFuel with the same callbacks, so the order list load follows
 * the address-type load. The dialog made in onPreExecute belongs to the task and is dismissed on
 * the error path and again at the end of onPostExecute.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

/**
 * This class is used to interact with server and get address vehical data and if not from notification then order list on app start.
 */


public class GetAddressVehicalData {
    private IServerRequest iServerRequest;
    private Context context;
    private boolean isFromMain;

    private boolean isNotify;
    private IAddressApiRequest iAddressApiRequest;
    private CompanySettingDao comSettingDao;

    public GetAddressVehicalData(Context context, boolean isNotify, IServerRequest iServerRequest, IAddressApiRequest iAddressApiRequest, boolean isFromMain) {
        this.context = context;
        this.isNotify = isNotify;
        this.iServerRequest = iServerRequest;
        this.iAddressApiRequest = iAddressApiRequest;
        this.isFromMain = isFromMain;
        comSettingDao = new CompanySettingDao(context);
    }
/*Create the address vehical url */

    public void getAddressVehicalApi() {

        // The URL carries only the company id; no device id is added, and the request below sends
        // no Authorization header.
        String addressType = "https://app.fuelorders.example/api/v2/companies/" + Constants.COMPANY_ID + "/address_types";

        new GetAddressVehicalDetails(context, addressType).execute();


    }
/* Async task to run in background and get data from server.*/

    private class GetAddressVehicalDetails extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        private ProgressDialog dialog;

        GetAddressVehicalDetails(final Context context, final String addressVehical) {
            this.context = context;
            this.apiUrl = addressVehical;
            Log.i("URL--->>", addressVehical);
        }

        @Override
        protected void onPreExecute() {
            // Each execution gets its own dialog, so the show and dismiss calls of one request
            // never touch another's.
            dialog = new ProgressDialog(context);
            Utils.showProgressDialog(context, dialog, false);
        }


        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection con = null;
            String result = "";
            try {
                URL obj = new URL(apiUrl);
                con = (HttpURLConnection) obj.openConnection();
                con.setRequestProperty("accept", "application/json");
                con.setRequestMethod("GET");
                // For HTTP error statuses getInputStream throws, so result stays empty unless the
                // reason-phrase check below changes it.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                Utils.print(response.toString());
                result = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // The dialog is dismissed here on failure; onPostExecute still runs afterwards,
                // delivers the empty or reason-phrase result and calls dismiss again.
                Utils.dismissProgressDialog(context, dialog);

            } finally {
                try {
                    // A reason phrase matching the unprocess_entity resource, ignoring case,
                    // becomes the result instead of the body.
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
            // The order fetch starts only after the callback has received the address types, and
            // only for a main-screen launch not caused by a notification.
            if (!isNotify && isFromMain) {
                new GetOrderFuel(context, iServerRequest, true, true, iAddressApiRequest).getOrderFuelApi();
            }
            // Dismissing last keeps the dialog up until the callback and any chained request have
            // been started.
            Utils.dismissProgressDialog(context, dialog);
        }

    }
}
