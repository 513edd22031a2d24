/*
 * Tests the notification list opened from the toolbar bell and the app's handling of Firebase data
 * messages. One test places a real order through the order screens, has the backend mark it
 * delivered, and follows the listed notification to that order's invoice. Another feeds a push
 * straight to FireBaseMsgService and checks the stored row, the posted system notification and the
 * unread badge. A third checks that pushes arriving with nobody signed in leave nothing stored or
 * posted. Helpers find shown dialogs by a child view id, tap inside them, and force the ListView
 * to lay out so its rows can be read.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.backend.NotificationRoutes;
import com.welnelor.Dao.NotificationDao;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.orderpropane.R;
import com.welnelor.server.FireBaseMsgService;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Notifications (jobs.md 1.21): the list from the toolbar bell and the push messages. */
public class NotificationsTest extends AppHost {

    @Test
    public void anOrderUpdateIsListedAndOpensThatOrdersInvoice() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        // The nanosecond suffix makes the note unique, so placeOrder can find this run's order
        // among the stored ones.
        String note = "Gate code " + System.nanoTime();
        int orderId = placeOrder(home, note);
        // The backend marks the order Delivered, and the list is then expected to show "Delivery
        // is completed for order #" followed by the id.
        NotificationRoutes.orderUpdated(orderId, "Delivered");

        home.findViewById(R.id.iv_notification).performClick();
        String notes = "Delivery is completed for order #" + orderId;
        // row returns null until the list is shown and holds that message, so the wait polls until
        // the notification has loaded.
        waitFor(() -> row(home, notes) != null);
        TextView open = row(home, notes).findViewById(R.id.click_text);
        assertEquals("Click here to see more details.", open.getText().toString());
        open.performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InvioceOrderFrag);
        View invoice = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals(note, ((TextView) invoice.findViewById(R.id.tv_notes)).getText().toString());
        // Opening the notification must also have written the new status into the local order row
        // found by its server id.
        assertEquals("Delivered", new OrderDeliveryDao(home).getOrdersByServerId(orderId).getStatus());
    }

    @Test
    public void anOrderUpdatedPushIsStoredPostedAndReadInTheList() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        String message = "Delivery is scheduled for order #42";
        // Keys and values alternate; the id and status fields accompany the Order updated type.
        push("type", "Order updated", "message", message, "id", "42", "status", "Scheduled");

        // Index 0 is taken as this push's row, so the test relies on the notification table being
        // empty before the push.
        com.welnelor.Model.Notification stored = new NotificationDao(home).getAllNOTIFICATION().get(0);
        assertEquals(message, stored.getNotes());
        assertEquals("Order updated", stored.getType());
        // A value of 0 means unread, which is what makes the badge below show a count of 1.
        assertEquals(0, stored.getIsRead());
        List<Notification> posted = shadowOf(notificationManager(home)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(message, posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("my_channel_01", posted.get(0).getChannelId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_count).getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_count)).getText().toString());

        // Opening the list from the bell reads them all; the bell, now the home button, leaves no count.
        home.findViewById(R.id.iv_notification).performClick();
        // Both the ListView and its adapter must exist before the second tap, or the list would
        // not yet have marked the notifications read.
        waitFor(() -> home.findViewById(R.id.lv_notif) != null && ((ListView) home.findViewById(R.id.lv_notif)).getAdapter() != null);
        // The second tap on the same icon goes home; the badge and the unread count are then
        // checked as cleared.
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

    /** Places an order for Pat's tank as the order screen does (150 gallons, paid by check); returns its id. */
    private static int placeOrder(HomeActivity home, String note) throws Exception {
        // The same screens OrderDeliveryTest drives are followed here: announcement, fuel type,
        // gallons with no gauge, fill location, note, check payment, calculate, preview, pay and
        // confirm.
        home.findViewById(R.id.ll_order_delivery).performClick();
        tap(R.id.txt_previous_dialog_ok);
        tap(R.id.btn_fuel_type);
        waitFor(() -> home.findViewById(R.id.et_gallons) != null);
        home.findViewById(R.id.rb_no_gauge).performClick();
        ((EditText) home.findViewById(R.id.et_gallons)).setText("150");
        home.findViewById(R.id.iv_three).performClick();
        ((EditText) home.findViewById(R.id.et_delivery_note)).setText(note);
        Spinner payment = home.findViewById(R.id.sp_payment_type);
        // Each item equal to "Check" is selected in turn, so the last match wins; with no match
        // the default payment stays selected.
        for (int i = 0; i < payment.getCount(); i++) if (payment.getItemAtPosition(i).equals("Check")) payment.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.et_check_note)).setText("1042");
        home.findViewById(R.id.calculate_total).performClick();
        // The total starts empty and only begins with "$" once calculated, so this waits for the
        // calculation.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString().startsWith("$"));
        home.findViewById(R.id.btn_get_delivery).performClick();
        waitFor(() -> home.findViewById(R.id.btn_pay) != null);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours
        home.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        tap(R.id.btnExit);
        JSONArray orders = new JSONArray(Backend.state("order_deliveries"));
        // The id comes from the stored order whose notes match exactly; the unique note keeps
        // earlier orders from matching.
        for (int i = 0; i < orders.length(); i++) if (note.equals(orders.getJSONObject(i).optString("order_notes"))) return orders.getJSONObject(i).getInt("id");
        throw new AssertionError("order not stored");
    }

    /** The notification list's row showing these notes, laid out as on screen. */
    static View row(HomeActivity home, String notes) {
        ListView list = home.findViewById(R.id.lv_notif);
        // Null is returned while the list or its adapter is missing, so callers can keep waiting.
        if (list == null || list.getAdapter() == null) return null;
        // A ListView creates child views only during layout and only for rows that fit, so it is
        // laid out 1000 wide and up to 5000 tall; rows below that height would not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a tv_message TextView, or the text lookup throws.
            TextView message = list.getChildAt(i).findViewById(R.id.tv_message);
            if (notes.equals(message.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static void tap(int id) {
        // The tap waits for a showing dialog holding the view, then idles so the click's effects
        // land.
        waitFor(() -> dialogWith(id) != null);
        dialogWith(id).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog dialogWith(int id) {
        // Only dialogs still showing count, and the first one that holds the id is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** A data message as Firebase hands it to the app's service. */
    private static void push(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read in key, value pairs, so an odd count runs past the end of the array.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        // setupService builds the service through its lifecycle before the message, built from the
        // bundle, is delivered.
        Robolectric.setupService(FireBaseMsgService.class).onMessageReceived(new RemoteMessage(data));
        // Idling lets work the service posted to the main thread, such as updating the badge,
        // finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
