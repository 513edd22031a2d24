/*
 * Downloads one delivery address by id, saves it into the local address table under the current
 * customer, and then passes the raw response text to IServerRequest. GetAddressApi builds the URL
 * from the constructor's addressId and the stored device id; GetAddressList performs the
 * authenticated GET, the parsing and the database write together in doInBackground, so the address
 * is stored off the main thread before the callback fires.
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
import com.welnelor.callback.IServerRequest;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;

public class GetAddresses {
    private Context context;
    IServerRequest iServerRequest;
    private AddressDao addressDao;
    private ProgressDialog dialog;
    int addressId;
    int customerId;

    public GetAddresses(Context context, IServerRequest iServerRequest, ProgressDialog dialog, int addressId) {
        this.context = context;
        this.iServerRequest = iServerRequest;
        this.dialog = dialog;
        this.addressId=addressId;
        addressDao=new AddressDao(context);
    }


    public void GetAddressApi() {

        SharedPreferences pTime = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String deviceID = pTime.getString(Utility.DEVICE_ID, null);

        // addressId is placed in the path as given; with no stored device id the query reads
        // device_id=null.
        String url = "https://app.fuelorders.example/api/v2/delivery_addresses/"+addressId+"?device_id="+deviceID;
        new GetAddressList(context, url, iServerRequest).execute();
    }


    class GetAddressList extends AsyncTask<Void, Void, String> {
        private String apiUrl;
        private Context context;
        private IServerRequest iServerRequest;

        GetAddressList(final Context context, final String addressType, IServerRequest iServerRequest) {
            this.context = context;
            this.apiUrl = addressType;
            this.iServerRequest = iServerRequest;
            Log.e("getAddress--->>", addressType);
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
                // HttpURLConnection throws here for error statuses, skipping parsing and storage
                // and leaving result empty.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                StringBuffer response = new StringBuffer();
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();
                System.out.println(response.toString());
                // result is set before parsing, so if getNewAddress, the customer lookup or the
                // insert throws, the exception is only printed and the callback still receives the
                // body even though nothing was stored.
                result = response.toString();
                Address address = Parsing.getNewAddress(response.toString(), context, false);
                CustomerDao customerDao = new CustomerDao(context);
                // The customer is looked up from CustomerDao at request time and its id becomes
                // the owner of the stored address.
                Customer customer = customerDao.getCustomer();
                addressDao.insertAddress(address,customer.getId());


            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    // If the reason phrase equals the unprocess_entity resource, ignoring case,
                    // that phrase is returned in place of the body.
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
            try {
                // There is no null check, so this class needs a non-null callback; a JSONException
                // it throws is rethrown unchecked on the main thread.
                iServerRequest.onReceived(result);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

    }
}
