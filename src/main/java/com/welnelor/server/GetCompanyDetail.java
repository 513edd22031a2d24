/*
 * Requests the company record for Constants.COMPANY_ID with a GET that carries no Authorization
 * header and passes the response text to an optional IServerRequest. The inner GetCompanyDetails
 * task owns its own ProgressDialog, created in onPreExecute and dismissed in onPostExecute, and
 * also in the catch block when the request fails. When isNotify is false and isFromMain is true,
 * it then chains into GetOrderFuel, so the company request finishes before that one starts.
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

public class GetCompanyDetail {
    private Context context;
    /**
     * When true, onPostExecute skips the follow-up GetOrderFuel request regardless of isFromMain.
     */
    private boolean isNotify;
    private IServerRequest iServerRequest;
    private IAddressApiRequest iAddressApiRequest;
    private boolean isFromMain;
    private CompanySettingDao comSettingDao;

    public GetCompanyDetail(Context context, boolean isNotify, IServerRequest iServerRequest, IAddressApiRequest iAddressApiRequest, boolean isMain) {
        this.context = context;
        this.isNotify = isNotify;
        this.iServerRequest = iServerRequest;
        this.iAddressApiRequest = iAddressApiRequest;
        this.isFromMain = isMain;
        comSettingDao = new CompanySettingDao(context);
    }

    public void getCompanyDetailApi() {
        String url = "https://app.service.example/api/v2/companies/" + Constants.COMPANY_ID;
        new GetCompanyDetails(context, url).execute();
    }

    /**
     * Created only by getCompanyDetailApi, one new task per call.
     */
    private class GetCompanyDetails extends AsyncTask<Void, Void, String> {
        private Context context;
        private String apiUrl;
        private ProgressDialog dialog;

        GetCompanyDetails(Context context, String url) {
            this.context = context;
            this.apiUrl = url;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected void onPreExecute() {
            // A new dialog per task, so separate calls each show and dismiss their own;
            // onPreExecute runs on the main thread before doInBackground.
            dialog = new ProgressDialog(context);
            Utils.showProgressDialog(context,dialog,false);
        }

        @Override
        protected String doInBackground(Void... params) {
            String result = "";
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestMethod("GET");
                // Any failure, including an error HTTP status that makes getInputStream throw,
                // lands in the catch with result still empty.
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String line = "";
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                Utils.print(response.toString());
                result = response.toString();
            } catch (Exception e) {
                e.printStackTrace();
                Utils.dismissProgressDialog(context,dialog);
            } finally {
                // An unprocessable-entity response yields its status message as the result
                try {
                    if (connection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = connection.getResponseMessage();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                connection.disconnect();
            }
            // Returns the raw body, the matched status message, or an empty string if reading
            // failed.
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The callback is optional here; null skips straight to the chaining check.
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(result);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            if (!isNotify) {
                if (isFromMain) {
                    // Passes the same callbacks on, with both boolean arguments true.
                    new GetOrderFuel(context, iServerRequest, true, true,
                            iAddressApiRequest).getOrderFuelApi();
                }
            }

            // Dismissal comes last, so the dialog stays up while the callback and the GetOrderFuel
            // start-up run.
            Utils.dismissProgressDialog(context,dialog);
        }
    }
}
