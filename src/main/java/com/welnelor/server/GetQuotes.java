/*
 * Loads one page of quotations for a given customer id with a bearer token, replaces all stored
 * quotations with the parsed result and then starts an order refresh. GetQuotesApi builds the URL
 * from the saved device id, the customer id and the page number, then runs a GetQuotesList
 * AsyncTask. doInBackground does the request, the storage and the order refresh on a worker thread
 * and returns a string. onPostExecute hands that string to the IServerRequest callback on the main
 * thread. The string can be the body, an empty string, or the server's status phrase.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;

public class GetQuotes {

    private Context context;
    IServerRequest iServerRequest;
    private QuotationDao quotationDao;
    private Customer customer;
    int customerId;
    int pageNumber;
    private String lastUpdatedDate;

    /**
     * The URL is built from the customerId passed in here, not from the customer loaded from
     * CustomerDao.
     */
    public GetQuotes(Context context, int customerId, IServerRequest iServerRequest,int pageNumber) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.customerId = customerId;
        quotationDao = new QuotationDao(context);
        this.pageNumber = pageNumber;
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void GetQuotesApi() {
        SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String device_token = prefs.getString(Utility.DEVICE_ID, null);

        // With pageNumber 2 and customerId 15, the query ends "&customer_id=15&page=2".
        String apiUrl = "https://app.fueldelivery.example/api/v1/quotes?device_id=" + device_token +
                "&customer_id=" + customerId+ "&page=" + pageNumber;
        // AsyncTask requires execute to be called from the main thread.
        new GetQuotesList(context, apiUrl,iServerRequest).execute();
    }

    class GetQuotesList extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        private IServerRequest iServerRequest;

        GetQuotesList(Context context, String apiUrl, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = apiUrl;
            this.iServerRequest = iServerRequest;
            Log.i("URL--->>", apiUrl);
        }

        /**
         * response starts empty, so a failure before the body is read returns "" unless the status
         * check in finally replaces it.
         */
        protected String doInBackground(Void... unused) {
            String response = "";
            HttpURLConnection connection = null;
            try {
                URL u = new URL(apiUrl);
                connection = (HttpURLConnection) u.openConnection();
                connection.setRequestProperty("accept", "application/json");
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                connection.setRequestMethod("GET");

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(connection.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String line = "";
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
                System.out.println(sb.toString());
                // The raw body, not the parsed list, is what the callback receives.
                response = sb.toString();
                ArrayList<Quotation> quotationArrayList = Parsing.getQuotations(sb.toString(), context);
                // getQuotations runs before this delete, so if parsing throws, the stored
                // quotations are kept; once it succeeds, the stored set is replaced by this page
                // only.
                quotationDao.deleteQuotation();
                for (Quotation quotation : quotationArrayList) {
                    quotationDao.insertGetQuotation(quotation);
                }

                /*
                 * Refresh the customer's orders
                 * */
                GetOrder getOrder = new GetOrder(context, customerId, null, 1, false);
                // The order refresh starts from the worker thread only after the quotations are
                // stored, and it asks for page 1 with no callback.
                getOrder.getOrderApi();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // getResponseMessage gives the status reason phrase. When it matches the
                    // unprocess_entity string resource (case ignored), that phrase replaces the
                    // response so the caller can detect that status.
                    String statusCode = connection.getResponseMessage();
                    if (statusCode.equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        response = connection.getResponseMessage();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                connection.disconnect();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String data) {
            super.onPostExecute(data);
            // A null callback is allowed; the result is then dropped.
            if (iServerRequest != null) {
                try {
                    iServerRequest.onReceived(data);
                } catch (JSONException e) {
                    // A JSONException thrown by the callback is rethrown as an unchecked exception
                    // on the main thread.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
