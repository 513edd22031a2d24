/*
 * Refreshes the local copy of all of the customer's delivery addresses and reports the raw
 * response to IAddressApiRequest. The constructor reads the customer from CustomerDao,
 * GetAllAddressesApi builds the URL from that customer's id and the stored device id, and
 * GetAllAddressesList fetches, parses and rewrites the address table in doInBackground. The
 * caller's ProgressDialog is shown only when isTrue is set, and dismissed whenever isTrue is set
 * or the dialog is already showing.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IAddressApiRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class GetAllAddresses {
    private Context context;
    IAddressApiRequest iAddressApiRequest;
    private AddressDao addressDao;
    private ProgressDialog dialog;
    private Customer customer;
    private Boolean isTrue;

    public GetAllAddresses(Context context, IAddressApiRequest iAddressApiRequest, ProgressDialog dialog, Boolean isTrue) {
        this.context = context;
        this.dialog = dialog;
        this.iAddressApiRequest = iAddressApiRequest;
        this.addressDao = new AddressDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        // The customer is read once, here, and its id is what GetAllAddressesApi puts into the
        // URL.
        customer = customerDao.getCustomer();
        this.isTrue = isTrue;
    }

    public void GetAllAddressesApi() {

        SharedPreferences pTime = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String deviceID = pTime.getString(Utility.DEVICE_ID, null);
        String url = "https://app.fuelorders.example/api/v2/delivery_addresses?customer_id=" + customer.getId() + "&device_id=" + deviceID;
        new GetAllAddressesList(context, url).execute();
    }


    class GetAllAddressesList extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;

        GetAllAddressesList(final Context context, final String addressType) {
            this.context = context;
            this.apiUrl = addressType;
            Log.e("getAddress--->>", addressType);
        }

        @Override
        protected void onPreExecute() {
            // With isTrue false nothing is shown here, but a dialog the caller already displayed
            // is still dismissed later through the isShowing check.
            if (isTrue) {
                Utils.showProgressDialog(context, dialog, false);
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection con = null;
            String result = "";
            try {
                URL obj = new URL(apiUrl);
                con = (HttpURLConnection) obj.openConnection();
                con.setRequestProperty("accept", "application/json");
                String accessToken = Utils.getAccessToken(context);
                con.setRequestProperty("Authorization", "Bearer " + accessToken);
                con.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                System.out.println(response.toString());
                result = response.toString();
                ArrayList<Address> addressArrayList = new ArrayList<Address>();
                addressArrayList.addAll(Parsing.getAllAddress(response.toString(), context));
                CustomerDao customerDao = new CustomerDao(context);
                Customer customer = customerDao.getCustomer();
                // The table is cleared only when the server returned at least one address: with
                // three parsed addresses the old rows are deleted and three inserted, but with
                // zero the existing rows stay, so an empty list never wipes local data.
                if (addressArrayList.size() > 0) {
                    addressDao.clearTable();
                }
                for (Address address : addressArrayList) {
                    addressDao.insertAddress(address, customer.getId());
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On failure the dialog is dismissed early under the same condition onPostExecute
                // uses, and onPostExecute still runs afterwards.
                if (isTrue || dialog.isShowing()) {
                    Utils.dismissProgressDialog(context, dialog);
                }

            } finally {
                try {
                    // A reason phrase equal to the unprocess_entity resource, ignoring case,
                    // replaces the result.
                    if (con.getResponseMessage().equalsIgnoreCase(context.getString(R.string.unprocess_entity))) {
                        result = con.getResponseMessage();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                con.disconnect();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (iAddressApiRequest != null) {
                // The callback receives the raw response string, not the parsed list; when it
                // fires, the address table has already been rewritten.
                iAddressApiRequest.onAddressReceived(result);
            }
            if (isTrue || dialog.isShowing()) {
                Utils.dismissProgressDialog(context, dialog);
            }
        }


    }
}
