/*
 * Notifications (jobs.md 1.21; 2 row 48): what the office's changes tell a customer, listed back to the app.
 * Each change to an order of the customer's (orderUpdated: the office sets its status) is recorded in
 * "notifications" with the words the app's list reads, beside data.json's notices of forms the office sent for
 * signing (reference_type and form_id); customer_notifications lists the customer's own.
 * The pushes' refreshes are served by the other areas' routes, but for the one address that only they fetch.
 * orderUpdated is public for the tests, and forwards to the running copy as Backend.state does.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.LOCK;
import static com.welnelor.backend.Backend.customerJson;
import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRoutes {
    static final String[] SHOWN = {"id", "order_id", "notes", "reference_type", "created_at", "updated_at", "title", "form_id", "reference", "image"};

    static void register() {
        route("GET", "/api/v2/notifications/customer_notifications", NotificationRoutes::customerNotifications);
        // one address, as the "Delivery Address updated" / "FuelTank updated" pushes refresh it (GetAddresses)
    }

    static MockResponse customerNotifications(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!customer.optString("id").equals(r.query("customer_id"))) return message(404, "Customer not found");
        stored("notifications");
        JSONArray messages = new JSONArray();
        for (JSONObject notification : list("notifications")) {
            if (notification.getInt("customer_id") != customer.getInt("id")) continue;
            JSONObject shown = new JSONObject();
            for (String key : SHOWN) shown.put(key, notification.get(key));
            messages.put(shown);
        }
        return ok(new JSONObject().put("messages", messages));
    }

    /** The office sets an order's status: the order takes it, and its customer is told. */
    public static void orderUpdated(int orderId, String status) {
        if (Backend.sandboxCopy()) {
            try {
                ClassLoader.getSystemClassLoader().loadClass(NotificationRoutes.class.getName())
                        .getMethod("orderUpdated", int.class, String.class).invoke(null, orderId, status);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        synchronized (LOCK) {
            try {
                stored("order_deliveries");
                JSONObject order = find("order_deliveries", orderId);
                if (order == null) throw new IllegalArgumentException("No order " + orderId);
                String now = QuoteRoutes.now();
                order.put("status", status).put("updated_at", now);
                String notes = switch (status) {
                    case "Scheduled" -> "Delivery is scheduled for order #" + orderId;
                    case "Confirmed" -> "Delivery is confirmed for order #" + orderId;
                    case "Delivered" -> "Delivery is completed for order #" + orderId;
                    case "Cancelled" -> "Your order #" + orderId + " has been cancelled.";
                    default -> "Your order #" + orderId + " has been updated.";
                };
                JSONArray notifications = stored("notifications");
                notifications.put(new JSONObject()
                        .put("id", notifications.length() + 1)
                        .put("customer_id", order.getInt("customer_id"))
                        .put("order_id", orderId)
                        .put("notes", notes)
                        .put("reference_type", "OrderDelivery")
                        .put("title", status.equals("Cancelled") ? "Order Cancelled" : "Order " + status)
                        .put("form_id", "")
                        .put("reference", new JSONObject().put("id", orderId))
                        .put("image", "false")
                        .put("created_at", now)
                        .put("updated_at", now));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
