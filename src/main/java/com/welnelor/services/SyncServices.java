/*
 * Runs a repeating background task that pushes pending quotations and order deliveries to the
 * server. Each start command rebuilds the connection checker and both DAOs, but creates the timer
 * only if none exists yet. Every 10 seconds, starting at once, the task checks connectivity,
 * lazily creates one ConnectServer and calls sendToServer only when the two pending counts sum
 * above zero. onDestroy and stopService cancel the timer and leave the foreground state.
 */
package com.welnelor.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.Utils.InternetConnection;
import com.welnelor.Utils.Utils;
import com.welnelor.orderpropane.R;
import com.welnelor.server.ConnectServer;

import java.util.Timer;
import java.util.TimerTask;

public class SyncServices extends Service {

    private InternetConnection iConnection;
    private ConnectServer server;
    private QuotationDao quotesDao;
    private OrderDeliveryDao orderDoa;
    public static boolean inProgress;
    private long lastAwakeTime;
    private Timer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        iConnection = new InternetConnection(this);
        quotesDao = new QuotationDao(SyncServices.this);
        orderDoa = new OrderDeliveryDao(SyncServices.this);
        // Later start commands reuse the running timer; because the task reads the fields on each
        // tick, it picks up the DAOs and connection checker created by the most recent start.
        if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (iConnection.isConnectingToInternet()) {
                        Utils.print("TImer call==>");
                        // The server connection is created on the timer thread on the first
                        // connected tick and kept for all later ticks.
                        if(server == null) {
                            server = new ConnectServer(SyncServices.this);
                        }
                            int qoutations = quotesDao.getAsyncCount();
                            int orders = orderDoa.getAsyncCount();
                        Utils.print("TImer call==>"+qoutations+ "  "+orders);
                        // For example, 0 quotations and 3 orders sum to 3, so a send runs; 0 and 0
                        // skips the send until the next tick.
                        if( (qoutations+orders) > 0) {
                            server.sendToServer();
                        }
                    } else {
                        Log.i("Sync Data on server", "internet not connected");
                    }
                }

            }, 0, 10000);//put here time 1000 milliseconds=1 second
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer can still be null if the service is destroyed before any start command ran.
        if (timer != null) {
            timer.cancel();
        }
        stopForeground(true);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Unlike onDestroy, this does not call stopSelf, so the service keeps existing after its timer
     * is cancelled.
     */
    public void stopService() {
        if (timer != null) {
            timer.cancel();
        }
        stopForeground(true);
    }

    /**
     * Creates a silent channel with IMPORTANCE_NONE, which needs API 26 or later, builds an
     * ongoing notification on it and promotes the service to the foreground under notification id
     * 2.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "my_service";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.home_logo)
                .setContentTitle("Sample Fuel Service")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notification);
    }
}
