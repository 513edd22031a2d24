/*
 * Downloads the customer's notifications with a bearer token, stores them locally and hands them,
 * newest first, to a callback while a non-cancelable progress dialog is shown. The constructor
 * loads the current customer and the notification DAO. onPreExecute shows the dialog.
 * doInBackground fetches, parses, stores and sorts into the shared notifications field.
 * onPostExecute passes that field to the callback and dismisses the dialog. Because the field
 * starts as an empty list, a failed fetch still reaches the callback, with an empty list.
 */
package com.welnelor.server;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Model.Customer;
import com.welnelor.Model.Notification;
import com.welnelor.Utils.Parsing;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.GetNotificationBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GetNotificationFromAyncServer extends AsyncTask {
    GetNotificationBack getNotificationBack;
    private Context context;
    private ProgressDialog dialog;
    /**
     * Written on the worker thread and read in onPostExecute. AsyncTask runs onPostExecute after
     * doInBackground returns, so the callback sees the final list.
     */
    ArrayList<Notification> notifications = new ArrayList<>();
    NotificationDao notificationDao;
    /**
     * Loaded once in the constructor. Its id is put into every request URL.
     */
    Customer customer;

    public GetNotificationFromAyncServer(Context context, GetNotificationBack getNotificationBack, ProgressDialog dialog) {
        this.getNotificationBack = getNotificationBack;
        this.context = context;
        customer = new CustomerDao(context).getCustomer();
        this.dialog = dialog;
        notificationDao = new NotificationDao(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dialog.setMessage("Please wait...");
        // Non-cancelable, so the user cannot close the dialog before onPostExecute dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A missing device ID is concatenated as the text "null" in the query string.
     */
    public String getNotificationsURL() {
        SharedPreferences pref = context.getSharedPreferences(Utility.GCM_PREF, 0);
        String deviceID = pref.getString(Utility.DEVICE_ID, null);
        String notificationsURL="https://app.server.example/api/v2/notifications/customer_notifications?device_id=" +deviceID + "&customer_id=" + customer.getId();
        Log.d("getNotificationsURL", "getNotificationsURL: "+notificationsURL);
        return notificationsURL;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(getNotificationsURL());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("accept", "application/json");
            urlConnection.setRequestProperty("Authorization", "Bearer " + Utils.getAccessToken(context));
            urlConnection.setRequestMethod("GET");
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(
                            urlConnection.getInputStream()));
            String temp = null;
            StringBuffer response = new StringBuffer();
            Log.i("onPostExecute", response.toString());
            while ((temp = in.readLine()) != null) {
                response.append(temp);
            }
            //close the reader; in this case it will be the buffered reader
            in.close();
            System.out.println(response);

            notifications = Parsing.getNotifications(response.toString(), context);
            // The table is cleared only when the reply holds at least one notification. An empty
            // or unparsable reply keeps the rows already stored; otherwise old rows are replaced,
            // not merged.
            if (notifications.size() > 0) {
                notificationDao.clearTable();
            }
            for (Notification notification : notifications) {
               notificationDao.insertNotification(notification);
            }
            // newest first
            Collections.sort(notifications, new Comparator<Notification>() {
                @Override
                public int compare(Notification o1, Notification o2) {
                    return o2.getUpdatedAt().compareTo(o1.getUpdatedAt());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return null;
    }


    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The callback runs before the dialog is dismissed.
        getNotificationBack.onGettingNotifiaction(notifications);
        dialog.dismiss();
    }

    /**
     * Looks up the stored notification under notificationID and updates it when its order ID
     * equals that same number. Otherwise, including when the order ID is null, the given
     * notification is inserted as a new row.
     */
    private void compareNotificationID(int notificationID, Notification notification) {
        Notification notific = notificationDao.getNotificationById(notificationID);
        if (notific.getOrderID() != null) {
            if (notific.getOrderID().intValue() == notificationID) {
                notificationDao.updateNotification(notificationID, notification);
            } else {
                notificationDao.insertNotification(notification);
            }
        } else {
            notificationDao.insertNotification(notification);
        }
    }


}
