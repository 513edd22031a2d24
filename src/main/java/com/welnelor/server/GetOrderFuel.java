/*
 * Downloads the company's fuel types on an AsyncTask while a progress dialog is shown, replaces
 * the local fuel type table with the parsed list, and then notifies the caller. getOrderFuelApi
 * builds the URL from Constants.COMPANY_ID and starts the task. onPreExecute shows the dialog on
 * the main thread, doInBackground fetches and stores the list, and onPostExecute passes the raw
 * body to IServerRequest only when isHomeFrag is set. When isFromStart is false, onPostExecute
 * also starts a GetTankSizeFuelPrice request before dismissing the dialog.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;

public class GetOrderFuel {
    IServerRequest iServerRequest;
    private Context context;
    /**
     * Only when true does onPostExecute forward the response to iServerRequest.
     */
    private boolean isHomeFrag;
    /**
     * When false, a tank-size fuel price refresh follows this request; when true, it is skipped.
     */
    private boolean isFromStart;
    private Customer customer;
    private IAddressApiRequest iAddressApiRequest;


    public GetOrderFuel(Context context, IServerRequest iServerRequest, boolean isHomeFrag, boolean isFromStart, IAddressApiRequest iAddressApiRequest) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.isHomeFrag = isHomeFrag;
        this.isFromStart = isFromStart;
        this.iAddressApiRequest = iAddressApiRequest;
        customer = new CustomerDao(context).getCustomer();
    }


    public void getOrderFuelApi() {
        FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
        FuelTypes fuelTypes = fuelTypeDao.getMaxDateTimeFuelTypes();
        String dateTime = "";
        if (fuelTypes != null) {
            dateTime = fuelTypes.getUpdatedAt();
        }
        if (dateTime != null && dateTime.contains("+")) {
            String[] dateArr = dateTime.split("\\+");
            dateTime = dateArr[0];
        }

        // The URL depends only on the company id, so every customer on a device gets the same fuel
        // type list.
        String apiUrl = "https://app.fuel-service.example/api/v2/companies/" + Constants.COMPANY_ID + "/fuel_types";
        new GetOrderFuels(context, apiUrl, iServerRequest).execute();
    }


    private class GetOrderFuels extends AsyncTask<Void, Void, String> {
        private Context context;
        private String apiUrl;
        IServerRequest iServerRequest;
        /**
         * Created in onPreExecute and dismissed in onPostExecute. On failure it is also dismissed
         * from doInBackground.
         */
        private ProgressDialog dialog;

        GetOrderFuels(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(context);
            Utils.showProgressDialog(context, dialog, false);
        }


        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection conn = null;
            String result = "";
            try {

                URL url = new URL(apiUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("accept", "application/json");
                conn.setRequestMethod("GET");

                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));

                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                Utils.print(response.toString());
                result = response.toString();

                ArrayList<FuelTypes> fuelTypes = Parsing.parseFuelTypes(result.toString());

                FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
                // The table is cleared only when at least one fuel type was parsed, so an empty
                // response leaves the previous fuel types in place.
                if (fuelTypes.size() > 0) {
                    fuelTypeDao.clearTable();
                }
                for (int j = 0; j < fuelTypes.size(); j++) {
                    fuelTypeDao.insertFuelType(fuelTypes.get(j));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute still runs after this catch and dismisses the same dialog again.
                Utils.dismissProgressDialog(context, dialog);
            } finally {
                try {
                    // A response message equal to the unprocess_entity string resource, ignoring
                    // case, becomes the result in place of the body.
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
            if (isHomeFrag) {
                if (iServerRequest != null)
                    try {
                        iServerRequest.onReceived(s);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
            }
            if (!isFromStart) {
                new GetTankSizeFuelPrice(context, false).getTankFuelPrice();

            }
            // Reached after the callback and the optional follow-up request, so the dialog stays
            // up until both have been started.
            Utils.dismissProgressDialog(context, dialog);
        }
    }


}
