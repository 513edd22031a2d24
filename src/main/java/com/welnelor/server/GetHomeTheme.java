/*
 * Fetches the company's home-screen theme settings in the background and saves them to the default
 * shared preferences. GetHomeThemeApi builds a URL scoped to the company and starts the inner
 * AsyncTask. Its doInBackground sends a GET and returns the body, or the status message for an
 * unprocessable-entity reply. Its onPostExecute runs on the main thread and stores the theme,
 * coupon and visit-us values when the reply holds a "theme" key. The raw reply then goes to the
 * callback if one was given; otherwise the home fragment, if it exists, is told to change its
 * theme once those values are committed.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.welnelor.Activity.HomeFrag;
import com.welnelor.Constants;
import com.welnelor.Utils.Utility;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GetHomeTheme {
    private final Context context;
    /**
     * Receives the raw reply text. When it is null, onPostExecute calls HomeFrag instead.
     */
    IServerRequest iServerRequest;

    public GetHomeTheme(Context context, IServerRequest iServerRequest) {
        this.context = context;
        this.iServerRequest = iServerRequest;
    }

    /**
     * Only Constants.COMPANY_ID shapes the request. The call returns at once, and the results
     * arrive later in onPostExecute on the main thread.
     */
    public void GetHomeThemeApi() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, 0);
        String deviceID = pref.getString(Utility.DEVICE_ID, null);
        String url = "https://app.server.example/api/v2/companies/" + Constants.COMPANY_ID + "/company_theme";
        new GetHomeThemeList(context, url, iServerRequest).execute();
    }

    class GetHomeThemeList extends AsyncTask<Void, Void, String> {
        private final Context context;
        private final String apiUrl;
        private final IServerRequest iServerRequest;

        GetHomeThemeList(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection urlConnection = null;
            String retValue = "";
            try {

                URL url = new URL(apiUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("accept", "application/json");
                urlConnection.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(urlConnection.getInputStream()));
                String temp;
                StringBuilder response = new StringBuilder();
                // readLine drops the line breaks, so a multi-line JSON body is joined into one
                // string, which still parses.
                while ((temp = in.readLine()) != null) {
                    response.append(temp);
                }
                //close the reader; in this case it will be the buffered reader
                in.close();
                System.out.println(response);
                retValue = response.toString();
                Log.i("reslut===>", retValue);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // an unprocessable-entity reply is handed on as its status message
                try {
                    // A failed request leaves retValue as "". When the status message matches the
                    // string resource, that message becomes the result, so the caller gets the
                    // status text instead of JSON.
                    if (urlConnection.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        retValue = urlConnection.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                urlConnection.disconnect();
            }
            return retValue;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Text that is not JSON, such as that status message, makes JSONObject throw. The
            // catch below logs it and nothing is stored.
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("theme")) {

                        String theme = object.optString("theme");
                        // optString returns "" for a missing key, so a flag the server omits is
                        // stored as an empty string rather than left absent.
                        String isCouponEnabled = object.optString("is_coupon_enabled");
                        String visitUsEnabled = object.optString("visit_us_enabled");

                        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        pref.putString("theme", theme);
                        pref.putString("is_coupon_enabled", isCouponEnabled);
                        pref.putString("visit_us_enabled", visitUsEnabled);
                        // commit writes synchronously, so the new values are saved before
                        // changeTheme is called below.
                        pref.commit();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(s);
                } catch (JSONException e) {
                    // The callback may throw JSONException; it is wrapped unchecked, so it
                    // propagates out of onPostExecute on the main thread.
                    throw new RuntimeException(e);
                }
            } else {
                if (HomeFrag.getInstance() != null)
                    HomeFrag.getInstance().changeTheme();
            }
        }
    }
}
