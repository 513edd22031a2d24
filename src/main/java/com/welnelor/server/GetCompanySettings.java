/*
 * Downloads the company's details, sends app and OS version headers, and rewrites the local
 * company, sub-company and company-settings tables from the response before reporting the raw text
 * to an optional IServerRequest. Parsing and database writes happen in doInBackground, off the
 * main thread, so the tables are already updated when onPostExecute runs. onPostExecute then
 * builds an UpdateDropDownSettings and, for a non-notification call from the main screen, chains
 * into GetOrderFuel. No progress dialog is shown.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.SubCompanyDao;
import com.welnelor.Model.Company;
import com.welnelor.Model.CompanySettings;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.UpdateDropDownSettings;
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

public class GetCompanySettings {
    private final Context context;
    private final boolean isNotify;
    private final IServerRequest iServerRequest;
    private final IAddressApiRequest iAddressApiRequest;
    private final boolean isFromMain;
    private final CompanySettingDao comSettingDao;

    public GetCompanySettings(Context context, boolean isNotify, IServerRequest iServerRequest,
                              IAddressApiRequest iAddressApiRequest, boolean isMain, boolean isCardsUpdated) {
        this.context = context;
        this.isNotify = isNotify;
        this.iServerRequest = iServerRequest;
        this.iAddressApiRequest = iAddressApiRequest;
        this.isFromMain = isMain;
        comSettingDao = new CompanySettingDao(context);
    }

    public void getCompanySettings() {
        // Unlike the company endpoint in GetCompanyDetail, this path has no api/v2 segment, and
        // the request carries no Authorization header.
        String url =  "https://app.service.example/companies/" + Constants.COMPANY_ID+ "/company_details";
        new GetCompanyDetails(context, url).execute();
    }

    private class GetCompanyDetails extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final String apiUrl;
        private ProgressDialog dialog;

        GetCompanyDetails(Context context, String url) {
            this.context = context;
            this.apiUrl = url;
            Log.i("URL--->>", apiUrl);
        }

        /**
         * Left empty, so nothing is shown before the request.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... params) {
            String result = "";
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                // The version headers are best-effort: if the package lookup throws, the exception
                // is logged and the request goes out without these headers.
                try {
                    PackageInfo packageInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
                    String versionName = packageInfo.versionName;
                    String release = Build.VERSION.RELEASE;
                    connection.setRequestProperty("app-type", "Android");
                    connection.setRequestProperty("app-version", versionName);
                    connection.setRequestProperty("device-software-version", release);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                connection.setRequestMethod("GET");
                // An error HTTP status makes getInputStream throw, skipping all parsing below and
                // leaving result empty.
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String line = "";
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                rd.close();
                Utils.print(response.toString());
                result = response.toString();

                // Each table is cleared and refilled in order: company, then sub-companies, then
                // settings; result is assigned before this, so a parse or database exception here
                // still returns the downloaded body.
                Company comp = Parsing.getCompany(result);
                CompanyDao companyDao = new CompanyDao(context);
                companyDao.clearTable();
                companyDao.insertcompany(comp);

                ArrayList<Company> list = Parsing.getSubCompanies(result);
                SubCompanyDao subCompanyDao = new SubCompanyDao(context);
                subCompanyDao.clearTable();
                subCompanyDao.insertSubcompany(list);

                ArrayList<CompanySettings> compSetList = Parsing.getCompanySettings(result, context);
                comSettingDao.clearTable();
                // Settings rows are inserted one at a time; an empty list leaves the settings
                // table empty after clearTable.
                for (CompanySettings comSet : compSetList) {
                    comSettingDao.insertComSettings(comSet);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An unprocessable-entity response yields its status message as the result
                try {
                    if (connection != null && connection.getResponseMessage().equalsIgnoreCase
                            (context.getString(R.string.unprocess_entity))) {
                        result = connection.getResponseMessage();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Disconnect only when openConnection succeeded; a malformed URL leaves connection
                // null.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The callback is optional; with null, only the drop-down update and the chaining run.
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(result);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            // Constructed for its constructor's effect and not kept; it runs after the callback
            // and after the tables were rewritten in doInBackground.
            new UpdateDropDownSettings(context);
            // Same chaining rule as in GetCompanyDetail: GetOrderFuel starts only when isNotify is
            // false and isFromMain is true, with the same callbacks and both boolean flags true.
            if (!isNotify) {
                if (isFromMain) {
                    new GetOrderFuel(context, iServerRequest, true, true,
                            iAddressApiRequest).getOrderFuelApi();
                }
            }
        }
    }
}
