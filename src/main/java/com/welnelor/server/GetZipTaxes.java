/*
 * Posts a JSON parameter object to the company's tax-calculation endpoint and hands the raw reply
 * text back through an IServerRequest callback. getZipTaxesApi starts a background AsyncTask. The
 * task sends the outer object's jParams as the POST body with a bearer token, reads the reply, and
 * delivers it on the main thread in onPostExecute. A failed request yields an empty string, unless
 * the status message matches the unprocessable-entity string resource.
 */
package com.welnelor.server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.FuelTypeDao;
import com.welnelor.Model.FuelTypes;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetZipTaxes {
    private final Context context;
    IServerRequest iServerRequest;
    /**
     * This is serialised with toString only when the task sends it, so changes the caller makes to
     * the object before then are included in the body.
     */
    private final JSONObject jParams;

    public GetZipTaxes(Context context, IServerRequest iServerRequest, JSONObject jParams) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.jParams = jParams;        
    }

    /**
     * Returns at once after queuing one new task per call. The result arrives later through
     * iServerRequest.
     */
    public void getZipTaxesApi() {
        String updated_at = "";
        FuelTypeDao fuelTypeDao = new FuelTypeDao(context);
        FuelTypes fuelTypes = fuelTypeDao.getMaxDateTimeFuelTypes();

        updated_at = fuelTypes != null ? fuelTypes.getUpdatedAt() : "";

        if (updated_at.contains("+"))
            updated_at = updated_at.split("\\+")[0];

        String apiUrl = "https://app.fuel-portal.example/api/v2/companies/" + Constants.COMPANY_ID + "/taxes/calculate_taxes";
        new GetZipTaxesDetails(context, apiUrl, iServerRequest).execute();
    }

    /**
     * The task is a non-static inner class so that it can read the enclosing instance's jParams.
     * It keeps its own references to the context and the callback.
     */
    private class GetZipTaxesDetails extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final String apiUrl;
        IServerRequest iServerRequest;

        GetZipTaxesDetails(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
        }


        @Override
        protected String doInBackground(Void... params) {
            String response = "";
            HttpURLConnection conn = null;
            try {
                URL url = new URL(apiUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-type", "application/json");
                conn.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                conn.setRequestMethod("POST");

                // Opening the output stream connects, so the headers and the method must all be
                // set before this line.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(jParams.toString());
                wr.flush();
                wr.close();

                // getInputStream throws for error statuses, so on such a reply control jumps to
                // the catch and response stays empty.
                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine drops line terminators, so the lines of the body are joined with
                // nothing between them.
                while ((line = rd.readLine()) != null) {
                    sb.append(line);
                }
                rd.close();
                Utils.print(sb.toString());
                response = sb.toString();
                Log.e("Response", sb.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // An "unprocessable entity" status message replaces the response body
                try {
                    // For example, if an error reply made getInputStream throw, response is still
                    // empty here; when the status message equals the resource string, the callback
                    // gets that message instead.
                    response = conn.getResponseMessage().equalsIgnoreCase(context.getResources().getString(R.string.unprocess_entity)) ? conn.getResponseMessage() : response;
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
                conn.disconnect();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // With no callback, the reply is dropped.
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(result);
                } catch (JSONException e) {
                    // Rethrown unchecked, so a parse failure in the callback propagates out of
                    // onPostExecute on the main thread.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
