/*
 * Fetches the customer's quotations from the server on a background thread, turns the JSON body
 * into Quotation objects and stores each one through QuotationDao. It then closes the progress
 * indicator of a PreviousQuotesFrag host. The constructor loads the stored customer once.
 * getQuotes reads the device id from shared preferences, builds the query URL and gives a
 * GetQuotes runnable to a new one-thread executor. The runnable is an inner class, so it uses the
 * outer quotationDao and fragment directly.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.welnelor.Activity.PreviousQuotesFrag;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Quotation;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GetQuotationFromNetwork {

    private ExecutorService executor;
    private Context context;
    private Fragment fragment;
    private QuotationDao quotationDao;
    private Customer customer;
    /**
     * The customer is read once here, so every later getQuotes call puts this customer's id in the
     * URL; customer.getId() needs getCustomer to have returned a stored customer.
     */
    public GetQuotationFromNetwork(Context context,Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        quotationDao = new QuotationDao(context);
        CustomerDao customerDao = new CustomerDao(context);
        customer = customerDao.getCustomer();
    }

    public void getQuotes(){
        SharedPreferences prefs = context.getSharedPreferences(Utility.GCM_PREF,
                Context.MODE_PRIVATE);
        // When no device id is saved, getString returns null and string concatenation writes the
        // text "null" into the query.
        String device_token = prefs.getString(Utility.DEVICE_ID, null);
        String lastUpdatedDate = "";
        // lastUpdatedDate stays empty unless getMaxQuotation returns a stored quotation, in which
        // case it takes that quotation's updated-at value.
        Quotation quotation = quotationDao.getMaxQuotation();
        if (quotation != null)
            lastUpdatedDate = quotation.getUpdatedAt();

        String apiUrl = "https://app.fueldelivery.example/quotes/customer_quotes?device_id="+device_token+"&customer_id="+customer.getId();
        // Each call creates a new single-thread pool and overwrites the field, so the request
        // always runs off the calling thread.
        executor = Executors.newFixedThreadPool(1);
        executor.execute(new GetQuotes(context,apiUrl));

    }

    class GetQuotes implements Runnable {
        private String apiUrl;
        private Context context;
        GetQuotes(Context context,String apiUrl) {
            Log.i("GET QUOTATION",apiUrl);
            this.context = context;
            this.apiUrl = apiUrl;
        }

        public void run() {
            HttpURLConnection connection = null;
            try {
                URL u = new URL(apiUrl);
                connection = (HttpURLConnection) u.openConnection();

                connection.setRequestProperty("accept", "application/json");
                connection.setRequestMethod("GET");
                // For error status codes (400 and above) getInputStream throws, so control skips
                // parsing and storage and goes to the catch block.
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb=new StringBuffer();
                String line="";
                // readLine drops line terminators, so the body is rebuilt as one line before it is
                // parsed as JSON.
                while((line=br.readLine())!=null) {
                    sb.append(line);
                }
                br.close();
                System.out.println(sb.toString());
                ArrayList<Quotation> quotationArrayList = Parsing.getQuotations(sb.toString(),context);
                // Each parsed quotation is inserted one by one; nothing is deleted first in this
                // path.
                for(Quotation quotation:quotationArrayList){
                    quotationDao.insertGetQuotation(quotation);
                }
                // The instanceof test also fails for a null fragment, so no callback is made
                // unless the host is a PreviousQuotesFrag.
                if(fragment instanceof PreviousQuotesFrag)
                    ((PreviousQuotesFrag)fragment).closeProgress();

            } catch (Exception e) {
                e.printStackTrace();
                // Posting to the main looper makes closeProgress run on the UI thread when the
                // request fails.
                if(fragment instanceof PreviousQuotesFrag)
                    new Handler(Looper.getMainLooper()).post(((PreviousQuotesFrag)fragment)::closeProgress);
            } finally {
                connection.disconnect();
            }
        }

    }
}
