/*
 * Fetches the company's proportional fuel prices on a single-thread executor using the stored
 * access token, and replaces the local proportional price table with the parsed list.
 * getPropotionalPrice builds the URL from Constants.COMPANY_ID and submits the GetPrice runnable.
 * When isNotification is false, a successful refresh then starts a GetRangeFuelPrice request, so a
 * single call leads to a chain of price updates. Nothing is returned to the caller; the results
 * are visible only through PropotionalPriceDao.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.PropotionalPriceDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.PropotionalPrice;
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

public class GetPropotionalPrice {
    private PropotionalPriceDao propotionalPriceDao;
    /**
     * When true, the work stops after the proportional prices are stored. When false, it also
     * triggers the range price fetch.
     */
    private boolean isNotification;
    private Customer customer;
    private ExecutorService executor;
    private Context context;

    public GetPropotionalPrice(Context context, boolean isNotification) {
        this.context = context;
        propotionalPriceDao = new PropotionalPriceDao(context);
        this.isNotification = isNotification;
        customer = new CustomerDao(context).getCustomer();
    }

    public void getPropotionalPrice() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, Context.MODE_PRIVATE);
        String deviceId = pref.getString(Utility.DEVICE_ID, null);

        String apiUrl = "https://app.fuel-service.example/api/v2/companies/" + Constants.COMPANY_ID + "/fuel_types/propotional_fuel_prices" ;

        // A new single-thread pool is created for each call.
        executor = Executors.newFixedThreadPool(1);
        executor.execute(new GetPrice(context, apiUrl));
    }


    class GetPrice implements Runnable {
        private Context context;
        private String apiUrl;

        GetPrice(Context context, String apiUrl) {
            Log.i("GET NOTIFICATION", apiUrl);
            this.context = context;
            this.apiUrl = apiUrl;
        }


        @Override
        public void run() {
            HttpURLConnection con = null;
            try {
                URL obj = new URL(apiUrl);
                con = (HttpURLConnection) obj.openConnection();
                con.setRequestProperty("accept", "application/json");
                con.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
                con.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(con.getInputStream()));

                String inputLine;
                StringBuffer response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
                in.close();

                System.out.println(response.toString());
                ArrayList<PropotionalPrice> proptionalPrices = Parsing.getProptionalPrices(new JSONObject(response.toString()));

                // The delete runs whatever the list size, so a response that parses to no prices
                // leaves the table empty.
                propotionalPriceDao.deletePropotionalPrice();
                for (PropotionalPrice propotionalPrice : proptionalPrices) {
                    propotionalPriceDao.insertPropotionalPriceTank(propotionalPrice);
                }
                if (!isNotification) {
                    // Reached only if every earlier step succeeded, since any exception skips
                    // straight to the catch.
                    new GetRangeFuelPrice(context, false).getRangeFuelPrice();
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                con.disconnect();
            }
        }
    }

}
