/*
 * Fetches stored payment-card details for the current customer from the server and hands the raw
 * response text to an IServerRequest callback. The constructor loads the customer from
 * CustomerDao, GetCardDetailsApi picks an endpoint from the payment type, and the inner GetCard
 * task performs an authorised GET off the main thread. The ProgressDialog passed in is shown when
 * GetCard is constructed and dismissed in onPostExecute just before the callback runs.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotesDao;
import com.welnelor.Model.Customer;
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

public class GetCardDetails {

    private Context context;
    private IServerRequest iServerRequest;
    private ProgressDialog dialog;
    private String pType;
    private NotesDao notesDao;
    /**
     * Read once at construction, so later changes to the stored customer are not seen by this
     * instance.
     */
    private Customer customer;

    public GetCardDetails(Context context, IServerRequest iServerRequest, ProgressDialog dialog, String paymentType) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.dialog = dialog;
        this.pType = paymentType;
        notesDao = new NotesDao(context);
        CustomerDao custDao = new CustomerDao(context);
        customer = custDao.getCustomer();
    }


    public void GetCardDetailsApi() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, 0);
        String device_id = pref.getString(Utility.DEVICE_ID, null);
        String url = "";
        // Payment type is matched case-insensitively: authorize_net and tiger_payment each have
        // their own fetch endpoint, and any other value falls to the customer-specific endpoint
        // that carries device_id and customer_id as query parameters.
        if (pType.equalsIgnoreCase("authorize_net"))
            url = "https://app.service.example//api/v2/companies/" + Constants.COMPANY_ID + "/payments/fetch_card_details";
        else if(pType.equalsIgnoreCase("tiger_payment"))
            url = "https://app.service.example//api/v2/companies/" + Constants.COMPANY_ID + "/payments/fetch_tiger_card_details";
        else {
            // If the id fails this check, url stays empty; new URL("") then throws inside
            // doInBackground, connection remains null, and the callback receives an empty string.
            if (Utils.getValidText(String.valueOf(customer.getId())))
                url = "https://app.service.example/api/v2/companies/" + Constants.COMPANY_ID + "/payments/customer_card_details?device_id=" + device_id +
                        "&customer_id=" + customer.getId();
        }
        new GetCard(context, url, iServerRequest).execute();
    }

    class GetCard extends AsyncTask<Void, Void, String> {

        private IServerRequest iServerRequest;
        private Context context;
        private String apiUrl;

        GetCard(Context context, String url, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = url;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);

            // Runs on the thread that builds the task, so the dialog is already visible before the
            // request starts.
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(Void... args) {
            String result = "";
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestMethod("GET");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                // Lines are appended without separators, so a multi-line body arrives as one
                // string; an error HTTP status makes getInputStream throw, leaving result empty.
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String line = "";
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                System.out.println(response.toString());
                result = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An unprocessable-entity response yields its status message as the result
                try {
                    // The null check matters because an empty or malformed URL fails before
                    // openConnection assigns the connection.
                    if (connection != null && connection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = connection.getResponseMessage();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                if (connection != null)
                    connection.disconnect();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            // Dismissed before the callback so the dialog closes even if onReceived throws; a
            // JSONException from the callback is rethrown unchecked on the main thread.
            dialog.dismiss();
            super.onPostExecute(result);
            try {
                iServerRequest.onReceived(result);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
