/*
 * Runs an authenticated GET on a background thread, replaces the local division and
 * division-settings tables with the parsed response, then notifies the callback and creates
 * UpdateDropDownSettings on the UI thread. getDivisionCompanySettings builds the URL and starts
 * the inner AsyncTask, which uses the DAOs created in the constructor. Because every failure is
 * caught and only printed, onPostExecute runs and notifies the callback whether or not the tables
 * were updated.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.Dao.DivisionSettingDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Division;
import com.welnelor.Model.DivisionSettings;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.UpdateDropDownSettings;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.OnCompanySettingsReceived;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Gets the company's divisions and division settings from the server and stores them
 */
public class GetDivisionCompanySettings {
    private Context context;
    private Customer customer;
    OnCompanySettingsReceived compSettings;
    /**
     * Created in the constructor and used from the background thread to replace division rows.
     */
    DivisionDao divisionDao;
    private DivisionSettingDao divisionSettingDao;

    public GetDivisionCompanySettings(Context context, OnCompanySettingsReceived compSettings, ProgressDialog progressDialog) {
        this.context = context;
        this.customer = new CustomerDao(context).getCustomer();
        divisionDao = new DivisionDao(context);
        divisionSettingDao = new DivisionSettingDao(context);
        this.compSettings = compSettings;


    }

    public void getDivisionCompanySettings() {
        // Scoped to the fixed company id in Constants, not to the stored customer.
        String API_URL = "https://app.fuelorders.example/api/v2/companies/" + Constants.COMPANY_ID + "/divisions";
        GetDivisionCompanyDetails runner = new GetDivisionCompanyDetails(context, API_URL);
        // A new task is created per call because an AsyncTask instance can be executed only once.
        runner.execute();
    }

    private class GetDivisionCompanyDetails extends AsyncTask<Void, Void, String> {
        private Context context;
        private String apiUrl;

        GetDivisionCompanyDetails(Context context, String apiUrl) {
            this.context = context;
            this.apiUrl = apiUrl;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Void... urls) {
            String response = "";
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");

                // Error statuses throw here, so neither table is touched and response stays the
                // empty string.
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator before parsing.
                    buffer.append(line);
                }
                reader.close();
                Utils.print(buffer.toString());


                Log.i("Divisionsres======>", buffer.toString());
                response = buffer.toString();
                // Divisions and settings are both parsed from this same body.
                ArrayList<Division> divisions = Parsing.getDivisions(response);

                Log.i("Divisions======>", divisions.size() + "");
                // Cleared only after parsing succeeded, so a body that fails to parse keeps the
                // old divisions; the table then holds exactly the divisions of this response.
                divisionDao.clearTable();
                for (Division div : divisions) {
                    divisionDao.insertDivision(div);
                }
                ArrayList<DivisionSettings> divSettings = Parsing.getDivisionSettings(response, context);
                // If parsing the settings throws, divisions are already replaced but the old
                // settings remain.
                divisionSettingDao.clearTable();
                for (DivisionSettings divSetting : divSettings) {
                    divisionSettingDao.insertDivisionComSettings(divSetting);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // If the status message equals the unprocessable-entity string resource, that
                    // message becomes the task's result.
                    if (connection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        response = connection.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.disconnect();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Reached after both success and failure, since doInBackground catches every
            // exception.
            if (compSettings != null) {
                compSettings.settingsReceived("result");
            }
            // The instance is not kept; it is created only after the background task has finished
            // writing both tables.
            new UpdateDropDownSettings(context);

        }
    }
}
