/*
 * Downloads the company's propane cylinder list, stores it locally, then sends one PUT per saved
 * delivery address that lists each stored cylinder together with the address's matching tank
 * entry. getCylinderApi reads the device id from preferences, builds the URL and starts
 * GetCylinderDetails. Its doInBackground fetches and stores the cylinders. onPostExecute reads
 * cylinders and addresses back from the local tables, builds each address body through
 * getJsonRequestAddress and getCylinderTankRequest, and hands it to ServerRequest. The context
 * passed in is cast to IServerRequest for those requests, so it must implement that interface.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.AddressDao;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.PropaneCylinderDao;
import com.welnelor.Model.Address;
import com.welnelor.Model.Customer;
import com.welnelor.Model.PropaneCylinder;
import com.welnelor.Model.TankCylinder;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.ServerType;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.callback.IcylinderResponseReceived;
import com.welnelor.orderpropane.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCylinder implements IServerRequest {
    private Context context;
    private boolean type;
    private boolean isNotify;
    /**
     * Loaded once at construction; supplies the customer_id of every address request.
     */
    private Customer customer;

    public GetCylinder(Context context, boolean isNotify) {
        this.context = context;
        this.type = type;
        this.isNotify = isNotify;
        customer = new CustomerDao(context).getCustomer();
    }

    public void getCylinderApi() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        // With no stored device id, getString returns null and string concatenation puts
        // device_id=null into the query.
        String tokenKey = sharedPreferences.getString(Utility.DEVICE_ID, null);
        String API_URL = "https://app.fuelorders.example/api/v2/companies/" + Constants.COMPANY_ID + "/propane_cylinders?device_id=" + tokenKey;
        GetCylinderDetails runner = new GetCylinderDetails(context, API_URL);
        runner.execute();
    }

    /**
     * Does nothing; responses to the address PUTs go to the context instead of this object.
     */
    @Override
    public void onReceived(String response) {

    }

    class GetCylinderDetails extends AsyncTask<Void, Void, String> {
        private Context context;
        private IcylinderResponseReceived icylinderResponseReceived;
        private String apiUrl;

        GetCylinderDetails(Context context, String apiUrl) {
            this.context = context;

            this.apiUrl = apiUrl;
            this.icylinderResponseReceived = icylinderResponseReceived;
            Log.i("URL--->>", apiUrl);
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

                // For error statuses this throws, skipping parsing and storage, and response stays
                // the empty string.
                InputStream in = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined with no separator.
                    buffer.append(line);
                }
                reader.close();
                Utils.print(buffer.toString());
                response = buffer.toString();
                // Every parsed cylinder is inserted before onPostExecute runs, so the stored list
                // it reads includes this download.
                ArrayList<PropaneCylinder> cylinders = Parsing.parsePropaneCylinder(context, buffer.toString());
                PropaneCylinderDao cylinderDao = new PropaneCylinderDao(context);
                for (PropaneCylinder cylinder : cylinders) {
                    cylinderDao.insertPropaneCylinder(cylinder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // If the status message equals the unprocessable-entity string resource, that
                    // message becomes the result passed to the callback.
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
            // Reads from the local table rather than the downloaded list, so the PUTs are still
            // sent after a failed download, using cylinders stored earlier.
            ArrayList<PropaneCylinder> cylinders = new PropaneCylinderDao(context).getPropaneCylinder();
            ArrayList<Address> addressArrayList = new AddressDao(context).getAddress();
            for (int i = 0; i < addressArrayList.size(); i++) {
                Log.i("address_size===>", addressArrayList.size() + "");
                Address address = addressArrayList.get(i);
                JSONObject jCylinderObject = new JSONObject();
                try {
                    // Addresses with an id of zero or below get no entries, so an empty
                    // cylinder_tanks_attributes object is sent for them.
                    if (address.getId() > 0 && cylinders != null) {
                        for (int indx = 0; indx < cylinders.size(); indx++) {
                            PropaneCylinder cylinder1 = cylinders.get(indx);
                            ArrayList<TankCylinder> cylinderArrayList = address.getTankCylinderArrayList();
                            TankCylinder cylinder = null;
                            // Linear search for the first tank on this address whose propane
                            // cylinder id matches the stored cylinder; later matches are ignored.
                            for (int cIndx = 0; cIndx < cylinderArrayList.size(); cIndx++) {
                                if (cylinderArrayList.get(cIndx).getPropaneCylinderId() == cylinder1.getId()) {
                                    cylinder = cylinderArrayList.get(cIndx);
                                    break;
                                }
                            }
                            // Keys are list positions as strings, so three stored cylinders give
                            // keys "0", "1" and "2". For cylinder 7 with matching tank 15 not
                            // marked for removal, the entry is quantity "1", propane_cylinder_id
                            // "7", id "15", _destroy false. Without a match, id is "0" and is then
                            // left out.
                            jCylinderObject.put(indx + "", getCylinderTankRequest(address.getId(), "1", cylinder1 != null ? cylinder1.getId() + "" : "0", cylinder != null ? cylinder.getId() + "" : "0", (cylinder != null ? cylinder.isRemove() : false)));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure while building entries still lets the loop send a PUT with
                    // whatever entries were added before it.
                    if (icylinderResponseReceived != null) {
                        icylinderResponseReceived.onCylinderResReceived(result);
                    }
                }
                String URL = "https://app.fuelorders.example/api/v2/delivery_addresses/" + address.getId();
                // Address ids of zero or below produce a URL ending in that number.
                ServerRequest serverRequest = new ServerRequest(context, URL, ServerType.ServerRequestType.PUT, getJsonRequestAddress(address, jCylinderObject), (IServerRequest) context, false, true);
                serverRequest.execute();
            }
            // Runs once, after every address request has been started, not after they finish.
            if (icylinderResponseReceived != null) {
                icylinderResponseReceived.onCylinderResReceived(result);
            }
        }

    }

    /**
     * Builds the PUT body: customer_id, company_id, device_id and order_propane at top level, with
     * the address fields, an empty fuel_tanks_attributes object and the given cylinder object
     * nested under delivery_address. Any exception, such as a null street, is caught and null is
     * returned, and that null is what the caller passes to ServerRequest.
     */
    private JSONObject getJsonRequestAddress(Address address, JSONObject cylinderTankObj) {
        final String KEY_CUSTOMER_ID = "customer_id", KEY_COMPANY_ID = "company_id", KEY_DELIVERY_ADDRESS = "delivery_address", KEY_STREET = "street", KEY_CITY = "city", KEY_STATE = "state", KEY_ZIP = "zip_code", KEY_CYLINDER_TANK_ATTR = "cylinder_tanks_attributes",
                KEY_FUEL_TANK_ATTR = "fuel_tanks_attributes", KEY_ORDER_PROPANE = "order_propane", KEY_SUB_ACCOUNT_NUM = "sub_account_number";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
            JSONObject jsonObject = new JSONObject();
            JSONObject addrObj = new JSONObject();
            jsonObject.put(KEY_CUSTOMER_ID, customer.getId());
            jsonObject.put(KEY_COMPANY_ID, Constants.COMPANY_ID);
            addrObj.put(KEY_STREET, address.getStreet().toString().trim());
            addrObj.put(KEY_CITY, address.getCity().toString().trim());
            addrObj.put(KEY_STATE, address.getState().toString().trim());
            addrObj.put(KEY_ZIP, address.getZip().toString().trim());
            addrObj.put(KEY_SUB_ACCOUNT_NUM, address.getSubAccountNo().toString().trim());
            addrObj.put(KEY_FUEL_TANK_ATTR, new JSONObject());
            addrObj.put(KEY_CYLINDER_TANK_ATTR, cylinderTankObj);
            // Defaults to an empty string here, unlike the query string in getCylinderApi.
            jsonObject.put("device_id", sharedPreferences.getString(Utility.DEVICE_ID, ""));
            jsonObject.put(KEY_ORDER_PROPANE, true);
            jsonObject.put(KEY_DELIVERY_ADDRESS, addrObj);
            return jsonObject;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds one cylinder entry. id and _destroy are added only for positive address ids, and id
     * only when it parses as a positive integer; "0" or "null" leaves it out. A non-numeric id
     * throws NumberFormatException, which is not a JSONException, so it reaches the catch in
     * onPostExecute.
     */
    private JSONObject getCylinderTankRequest(int addressId, String quantity, String propaneCyId, String id, boolean isRemove) {
        final String KEY_PROPANE_CYLINDER_ID = "propane_cylinder_id", KEY_ID = "id", KEY_DESTROY = "_destroy", KEY_QUANTITY = "quantity";
        JSONObject jCylinderTankObj = new JSONObject();
        try {
            jCylinderTankObj.put(KEY_QUANTITY, quantity);
            jCylinderTankObj.put(KEY_PROPANE_CYLINDER_ID, propaneCyId);
            if (addressId > 0) {
                if (id != null && !id.equalsIgnoreCase("null") && Integer.parseInt(id) > 0) {
                    jCylinderTankObj.put(KEY_ID, id);
                }
                // _destroy is the number 1 when removing and the boolean false otherwise.
                jCylinderTankObj.put(KEY_DESTROY, isRemove ? 1 : false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("Address Obj--->>", jCylinderTankObj.toString());
        return jCylinderTankObj;
    }
}
