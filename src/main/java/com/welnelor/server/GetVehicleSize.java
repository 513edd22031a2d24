/*
 * Downloads the vehicle tank sizes for the configured company and hands the body to
 * Parsing.getVehicleSizeData. A progress dialog is shown while the request runs. GetVehicleApi
 * first reads the updated-at value of the newest stored vehicle size item into existingDate and
 * date. It then builds the URL from the company id and device id and runs the GetVehicle
 * AsyncTask. The task shows the dialog in onPreExecute, does the request in doInBackground and
 * dismisses the dialog in onPostExecute.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.VehicleSizeDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetVehicleSize {

    private Context context;
    private VehicleSizeDao vehicleSizeDao;
    private Customer customer;
    private boolean isNotify;
    private Date existingDate = null;
    private String date = "";
    /**
     * The quoted 'T' and 'Z' are matched as literal characters, so a trailing Z is not read as a
     * time zone; the text is interpreted in the default zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    public GetVehicleSize(Context context,boolean isNotify) {
        this.context = context;
        this.isNotify = isNotify;
        vehicleSizeDao = new VehicleSizeDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void GetVehicleApi() {
        try {
            // When no item or no updated-at value is stored, updatedAt is "", and parsing ""
            // throws ParseException, which leaves existingDate and date unchanged.
            String updatedAt = vehicleSizeDao.getMaxDateVehicleSizeItem() != null && vehicleSizeDao.getMaxDateVehicleSizeItem().getUpdatedAt() != null ? vehicleSizeDao.getMaxDateVehicleSizeItem().getUpdatedAt() : "";
            existingDate = sdf.parse(updatedAt);
            // Reformatting the parsed Date writes date back in the same pattern, with milliseconds
            // padded to three digits.
            date = existingDate != null ? sdf.format(existingDate) : "";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String device_token = prefs.getString(Utility.DEVICE_ID, null);

        // The query uses only the company id and device id; date is not sent.
        String apiUrl = "https://app.fueldelivery.example/api/v2/companies/" + Constants.COMPANY_ID + "/vehicle_tanks?" +
                "device_id=" + device_token ;
        new GetVehicle(context, apiUrl).execute();
    }

    class GetVehicle extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        ProgressDialog dialog;

        GetVehicle(Context context, String apiUrl) {
            this.context = context;
            this.apiUrl = apiUrl;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the dialog is created
            // and shown there.
            dialog = new ProgressDialog(context);
            Utils.showProgressDialog(context,dialog,false);
        }

        protected String doInBackground(Void... unused) {
            String response = "";
            HttpURLConnection connection = null;
            try {
                URL u = new URL(apiUrl);
                connection = (HttpURLConnection) u.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                System.out.println(sb.toString());
                response = sb.toString();
                 // The body is passed to Parsing together with the context, and any return value
                 // is not kept here.
                 Parsing.getVehicleSizeData(context,sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
                Utils.dismissProgressDialog(context,dialog);
            } finally {
                connection.disconnect();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            // onPostExecute runs on the main thread after both success and failure, so the dialog
            // is dismissed in either case.
            Utils.dismissProgressDialog(context,dialog);
        }
    }
}
