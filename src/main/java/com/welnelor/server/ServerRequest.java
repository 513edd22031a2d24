/*
 * Generic JSON request task: it sends jParams to apiUrl using the method chosen by servertype,
 * optionally with a bearer token and a progress dialog, and returns the reply text to an
 * IServerRequest callback. onPreExecute shows the dialog. doInBackground sets the headers, writes
 * a body for POST, PUT and DELETE, and reads the reply. onPostExecute calls the callback and then
 * dismisses the dialog. On failure the callback receives null, or the status message when it
 * matches the unprocessable-entity resource.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.android.internal.http.multipart.MultipartEntity;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest extends AsyncTask<Void, Void, String> {
    private ProgressDialog dialog;
    private JSONObject jParams;
    private IServerRequest iServerRequest;
    private ServerType.ServerRequestType servertype;
    private MultipartEntity multipartEntity;
    private Customer customer;
    private Context context;
    private String apiUrl;
    private boolean isProgress;
    private boolean isAuthorization;

    /**
     * jParams must be non-null for every request type, since it is logged here. For types other
     * than POST, PUT and DELETE, it is never sent.
     */
    public ServerRequest(Context context, String apiUrl, ServerType.ServerRequestType servertype, JSONObject jParams, IServerRequest iServerRequest, boolean isProgress, boolean isAuthorization) {
        this.servertype = servertype;
        this.jParams = jParams;
        this.iServerRequest = iServerRequest;
        this.isProgress = isProgress;
        this.context = context;
        this.apiUrl = apiUrl;
        this.isAuthorization = isAuthorization;
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
        Log.i("jParams===>", jParams.toString());
    }

    /**
     * The dialog is created only when isProgress is true. Otherwise it stays null, and every later
     * dismiss is guarded by a null check.
     */
    @Override
    protected void onPreExecute() {
        if (isProgress) {
            dialog = new ProgressDialog(context);
            Utils.showProgressDialog(context, dialog, false);
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        // Both of these stay null if the request fails, so a failed call passes null to the
        // callback rather than an empty string.
        StringBuffer response = null;
        String outputString = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(apiUrl);
            Log.i("url===>", apiUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("accept", "application/json");
            String appVersionName;
            String appVersionCode;
            // The version headers are best effort: if the package lookup throws, the request still
            // goes out without them.
            try {
                PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionName = pinfo.versionName;
                // This holds the Android OS release string, not an app version code. It is sent as
                // device-software-version.
                appVersionCode = Build.VERSION.RELEASE;
                conn.setRequestProperty("app-type", "Android");
                conn.setRequestProperty("app-version", appVersionName);
                conn.setRequestProperty("device-software-version", appVersionCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isAuthorization) {
                conn.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
            }
            conn.setRequestProperty("Connection", "close");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            // Output is enabled only for the three body-carrying methods. For any other type no
            // method is set, so the connection uses its default, GET, with no body.
            conn.setDoOutput(servertype == ServerType.ServerRequestType.POST || servertype == ServerType.ServerRequestType.DELETE || servertype == ServerType.ServerRequestType.PUT);

            // Each branch sets the method before getOutputStream, because opening the output
            // stream connects and the method can no longer be changed after that.
            switch (servertype) {
                case POST:
                    Log.i("request==>", jParams.toString());
                    conn.setRequestMethod("POST");
                    DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                    // The JSON is encoded as UTF-8 explicitly, so non-ASCII text is sent intact.
                    wr.write(jParams.toString().getBytes("UTF-8"));
                    wr.flush();
                    wr.close();
                    break;
                case DELETE:
                    conn.setRequestMethod("DELETE");
                    DataOutputStream wr1 = new DataOutputStream(conn.getOutputStream());
                    wr1.write(jParams.toString().getBytes("UTF-8"));
                    wr1.flush();
                    wr1.close();
                    break;
                case PUT:
                    conn.setRequestMethod("PUT");
                    DataOutputStream wr2 = new DataOutputStream(conn.getOutputStream());
                    wr2.write(jParams.toString().getBytes("UTF-8"));
                    wr2.flush();
                    wr2.close();
                    break;

            }
            InputStream is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            response = new StringBuffer();
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // A carriage return follows every line, so a two-line body "a", "b" is returned as
                // "a\rb\r".
                response.append('\r');
            }
            rd.close();
            System.out.println("Response---->>>>3" + response.toString());
            outputString = response.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // Closes the dialog as soon as a failure is caught. onPostExecute still runs and calls
            // the dismiss helper again.
            if (dialog != null)
                Utils.dismissProgressDialog(context, dialog);
        } finally {
            // An "unprocessable entity" status message replaces the response body
            try {
                outputString = conn.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity)) ? conn.getResponseMessage() : outputString;
            } catch (IOException ioException) {
                ioException.printStackTrace();
                if (dialog != null)
                    Utils.dismissProgressDialog(context, dialog);
            }
            conn.disconnect();
        }
        return outputString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // The callback runs while the dialog is still showing. If it throws, the exception is
            // rethrown before the dismiss below, so the dialog stays up.
            iServerRequest.onReceived(result);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        if (dialog != null)
            Utils.dismissProgressDialog(context, dialog);
    }
}
