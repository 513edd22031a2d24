/*
 * Fetches the customer's notifications from a company-scoped quotes endpoint and passes the parsed
 * list to an optional callback, without writing anything to the database. getNotifications builds
 * the URL from the stored device ID, Constants.COMPANY_ID and the customer loaded in the
 * constructor, then runs AsyncTaskView. Its onPreExecute resets the list, doInBackground downloads
 * and parses into it, and onPostExecute hands it over on the main thread. The Runnable
 * GetNotifications does the same download but calls the callback directly on whatever thread runs
 * it.
 */
package com.welnelor.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.welnelor.Constants;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Notification;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.callback.GetNotificationBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class GetNotificationFromServer {
     /**
      * Only the two-argument constructor sets this. AsyncTaskView checks it for null before
      * calling it.
      */
     GetNotificationBack  getNotificationBack;
     private NotificationDao notificationDao;
     private Customer customer;

    ArrayList<Notification> notifications=new ArrayList<>();
    private Context context;
    private ExecutorService executor;
    private Fragment fragment;

    /**
     * getNotifications later reads customer.getId(), so a customer must already be stored when
     * that runs.
     */
    public GetNotificationFromServer(Context context)
    {
    this.context=context;
        notificationDao=new NotificationDao(context);
        customer = new CustomerDao(context).getCustomer();
    }
    public GetNotificationFromServer(Context context, GetNotificationBack getNotificationBack)
    {
        this.getNotificationBack=getNotificationBack;
    this.context=context;
        notificationDao=new NotificationDao(context);
        customer = new CustomerDao(context).getCustomer();
    }

    /**
     * A missing device ID appears as the text "null" in the query string.
     */
    public void getNotifications()
    {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, 0);
        String deviceID = pref.getString(Utility.DEVICE_ID,null);
        String notificationsURL="https://app.server.example/companies/"+Constants.COMPANY_ID+"/quotes/customer_notifications?device_id="+deviceID+"&customer_id="+customer.getId();
        // The parsed list is handed to the callback, if one was given, on the main thread.
        new AsyncTaskView(context,notificationsURL).execute();
    }

    class AsyncTaskView  extends AsyncTask
    {
        private Context context;
        private String apiUrl;
        /**
         * Shadows the outer list of the same name. The callback receives this inner one.
         */
        ArrayList<Notification> notifications;
        AsyncTaskView(Context context,String apiUrl)
        {
            Log.i("GET NOTIFICATION",apiUrl);
            this.context=context;
            this.apiUrl=apiUrl;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before each run, so if the request fails before parsing, the callback gets an
            // empty list rather than a stale one.
            notifications=new ArrayList<>();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            HttpURLConnection urlConnection = null;
            try
            {
                URL url = new URL(apiUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("accept", "application/json");
                urlConnection.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream()));
                String temp = null;
                StringBuffer response = new StringBuffer();
                // readLine drops the line breaks, so the JSON arrives as one joined string.
                while ((temp = in.readLine()) != null)
                {
                    response.append(temp);
                }
                //close the reader; in this case it will be the buffered reader
                in.close();
                System.out.println(response);

                // Replaced only if parsing returns normally. On an exception the empty list from
                // onPreExecute stays.
                notifications=Parsing.getNotifications(response.toString(),context);


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                urlConnection.disconnect();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // onPostExecute runs on the main thread, so the callback may touch views.
            if (getNotificationBack != null)
                getNotificationBack.onGettingNotifiaction(notifications);
        }
    }

    /**
     * The callback runs on whatever thread executes run, not necessarily the main thread.
     */
    class GetNotifications implements Runnable
    {
        private Context context;
        private String apiUrl;
        GetNotifications(Context context,String apiUrl)
        {
            Log.i("GET NOTIFICATION",apiUrl);
            this.context=context;
            this.apiUrl=apiUrl;

        }

        @Override
        public void run()
        {

            HttpURLConnection urlConnection = null;
            try
            {
                URL url = new URL(apiUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("accept", "application/json");
                urlConnection.setRequestMethod("GET");
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                urlConnection.getInputStream()));
                String temp = null;
                StringBuffer response = new StringBuffer();
                while ((temp = in.readLine()) != null) {
                    response.append(temp);
                }
                //close the reader; in this case it will be the buffered reader
                in.close();
                System.out.println(response);

             ArrayList<Notification> notifications=Parsing.getNotifications(response.toString(),context);

                // Reached only after a successful download and parse. On any failure the callback
                // is never called, whereas AsyncTaskView always reports a list.
                getNotificationBack.onGettingNotifiaction(notifications);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                urlConnection.disconnect();
            }
        }
    }
}
