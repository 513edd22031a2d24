/*
 * Performs an authorised GET against a caller-supplied URL and delivers the raw response text to
 * an IServerRequest on the main thread. GetCouponApi starts one inner GetCoupon task per call; the
 * task reads the body in doInBackground and calls onReceived in onPostExecute. No progress dialog
 * is shown.
 */
package com.welnelor.server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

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

public class GetCoupons {

    private Context context;
    private IServerRequest iServerRequest;
    /**
     * Used as given; an empty or malformed value makes new URL throw in doInBackground.
     */
    private String url;


    public GetCoupons(Context context, IServerRequest iServerRequest, String url) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.url = url;

    }


    public void GetCouponApi() {
        context.getSharedPreferences(Utility.GCM_PREF, 0);

        new GetCoupon(context, url, iServerRequest).execute();
    }

    class GetCoupon extends AsyncTask<Void, Void, String> {

        private IServerRequest iServerRequest;
        private Context context;
        private String apiUrl;


        GetCoupon(Context context, String url, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = url;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected String doInBackground(Void... args) {
            String result = "";
            HttpURLConnection connection = null;
            try {
                URL url = new URL(apiUrl);

                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("accept", "application/json");
                // The bearer token is read from Utils.getAccessToken when the request runs, not
                // when GetCoupons is constructed.
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");
                // An error HTTP status makes getInputStream throw, so result stays empty unless
                // the status message check below replaces it.
                BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer response = new StringBuffer();
                String line = "";
                // Lines are joined without separators, so a multi-line body arrives as one string.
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
                    if (connection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = connection.getResponseMessage();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                connection.disconnect();
            }
            // Returns the body, the matching status message, or an empty string.
            return result;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A JSONException thrown by onReceived is wrapped in a RuntimeException, so it
            // surfaces on the main thread instead of being swallowed.
            try {
                iServerRequest.onReceived(result);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }


}
