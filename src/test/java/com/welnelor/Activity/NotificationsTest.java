package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.welnelor.AppHost;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.orderpropane.R;
import com.welnelor.server.FireBaseMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Notifications (jobs.md 1.21): the list from the toolbar bell and the push messages. */
public class NotificationsTest extends AppHost {

    @Test
    public void anOrderUpdatedPushIsStoredPostedAndReadInTheList() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        String message = "Delivery is scheduled for order #" + (System.nanoTime() % 100000);
        push("type", "Order updated", "message", message, "id", "1", "status", "Scheduled");

        com.welnelor.Model.Notification stored = new NotificationDao(home).getAllNOTIFICATION().get(0);
        assertEquals(message, stored.getNotes());
        assertEquals("Order updated", stored.getType());
        assertEquals(0, stored.getIsRead());
        List<Notification> posted = shadowOf(notificationManager(home)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(message, posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("my_channel_01", posted.get(0).getChannelId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_count).getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_count)).getText().toString());

        // Opening the list from the bell reads them all; the bell, now the home button, leaves no count.
        home.findViewById(R.id.iv_notification).performClick();
        waitFor(() -> home.findViewById(R.id.lv_notif) != null && ((ListView) home.findViewById(R.id.lv_notif)).getAdapter() != null);
        home.findViewById(R.id.iv_notification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.findViewById(R.id.ll_count).getVisibility());
        assertEquals(0, new NotificationDao(home).getUnReadNotificationCount());
    }

    @Test
    public void pushesWithNoCustomerSignedInAreIgnored() {
        HomeActivity home = start();
        push("type", "Order updated", "message", "Delivery is scheduled for order #7", "id", "7", "status", "Scheduled");
        push("type", "Coupon Code", "message", "A new coupon is waiting for you");

        assertTrue(new NotificationDao(home).getAllNOTIFICATION().isEmpty());
        assertTrue(shadowOf(notificationManager(home)).getAllNotifications().isEmpty());
    }

    /** A data message as Firebase hands it to the app's service. */
    private static void push(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.setupService(FireBaseMsgService.class).onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
