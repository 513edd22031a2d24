/*
 * Downloads the range-based fuel prices for the configured company and replaces the stored
 * RangeFuelPrice rows with them. getRangeFuelPrice builds a URL from Constants.COMPANY_ID and runs
 * a GetRangePrice runnable on a new one-thread executor. The runnable sends an authenticated GET
 * and checks that the body is usable and is a non-empty JSON object. It parses the prices with
 * Parsing.getRangeFuelPrices, clears the table and inserts each price. Nothing is reported back to
 * the caller; success or failure is visible only in the stored rows and the logs.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.RangeFuelPriceDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.RangeFuelPrice;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class GetRangeFuelPrice {

    private ExecutorService executor;
    private Context context;
    private boolean isNotification;
    private RangeFuelPriceDao rangeFuelPriceDao;
    private Customer customer;
    /**
     * The constructor keeps isNotification and loads the stored customer into fields.
     */
    public GetRangeFuelPrice(Context context,boolean isNotification) {
        this.context = context;
        this.isNotification = isNotification;
        rangeFuelPriceDao = new RangeFuelPriceDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void getRangeFuelPrice(){
        SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,
                Context.MODE_PRIVATE);
        String device_token = prefs.getString(Utility.DEVICE_ID, null);

        // The path has only the company id in it, so the result does not depend on the customer or
        // the device.
        String apiUrl = "https://app.fueldelivery.example/api/v2/companies/"+Constants.COMPANY_ID+"/fuel_types/range_fuel_prices";
        // A new single-thread pool per call keeps the network request off the calling thread.
        executor = Executors.newFixedThreadPool(1);
        executor.execute(new GetRangePrice(context,apiUrl));
    }

    class GetRangePrice implements Runnable {
        private String apiUrl;
        private Context context;
        GetRangePrice(Context context,String apiUrl) {
            Log.i("GET RANGE FUEL",apiUrl);
            this.context = context;
            this.apiUrl = apiUrl;
        }

        public void run() {
            HttpURLConnection connection = null;
            try {
                URL u = new URL(apiUrl);
                connection = (HttpURLConnection) u.openConnection();
                connection.setRequestProperty("accept", "application/json");
                // The bearer token is read from Utils.getAccessToken each time the request runs.
                connection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));

                connection.setRequestMethod("GET");
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb=new StringBuffer();
                String line="";
                while((line=br.readLine())!=null) {
                    sb.append(line);
                }
                br.close();
                System.out.println(sb.toString());
                // The body is parsed only when Utils.getValidText accepts it; otherwise the stored
                // prices are left as they are.
                if (Utils.getValidText(sb.toString())) {
                    // If the body is not a JSON object, this constructor throws JSONException and
                    // control jumps to the catch block before anything is deleted.
                    JSONObject responseObject = new JSONObject(sb.toString());
                    // An empty object such as {} has length 0, so it keeps the existing rows
                    // instead of clearing them.
                    if (responseObject.length() > 0) {
                        ArrayList<RangeFuelPrice> rangeFuelPriceArrayList = Parsing.getRangeFuelPrices(responseObject);
                        // The delete happens only after parsing has succeeded, so a bad list never
                        // leaves the table empty.
                        rangeFuelPriceDao.deleteRangePrice();
                        for (RangeFuelPrice rangeFuelPrice : rangeFuelPriceArrayList) {
                            rangeFuelPriceDao.insertRangeFuelPriceTank(rangeFuelPrice);
                        }
                    }
                }
            } catch (Exception e) {
                // Errors are only printed; no callback or flag tells the caller the refresh
                // failed.
                e.printStackTrace();
            } finally {
                connection.disconnect();
            }
        }

    }
}
