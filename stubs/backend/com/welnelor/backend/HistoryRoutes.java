/*
 * Order history (jobs.md 1.16, 2.6): the notes a customer writes to the office in an order's chat. They are
 * kept in the list "notes" beside the quotes' notes (one id sequence), and each order the stand-in lists
 * carries its own notes, as Parsing.getOrders reads them.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.copy;
import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryRoutes {

    /** Registered after QuoteRoutes, whose note route hands notes on anything but a quote to this one. */
    static void register() {
        route("POST", "/api/v2/notes", HistoryRoutes::note);
    }

    /** A customer's note on one of their orders (Bearer), answered as the single note the app stores. */
    static MockResponse note(Backend.Request r) throws JSONException {
        JSONObject in = r.json().optJSONObject("note");
        if (in == null || !"OrderDelivery".equals(in.optString("commentable_type"))) return message(422, "Invalid note");
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        stored("order_deliveries");
        JSONObject order = find("order_deliveries", in.optInt("commentable_id"));
        if (order == null || order.optInt("customer_id") != customer.getInt("id")) return message(404, "Order Not Found");
        JSONArray notes = stored("notes");
        int id = 1;
        for (int i = 0; i < notes.length(); i++) id = Math.max(id, notes.getJSONObject(i).optInt("id") + 1);
        String now = QuoteRoutes.now();
        JSONObject note = new JSONObject().put("id", id).put("created_at", now).put("updated_at", now)
                .put("message", in.optString("message")).put("commentable_id", order.getInt("id"))
                .put("commentable_type", "OrderDelivery").put("employee_id", 0).put("customer_id", customer.getInt("id"));
        notes.put(note);
        return ok(note);
    }

    /** A stored order as the app reads it, with the notes written on it so far. */
    static JSONObject withNotes(JSONObject order) throws JSONException {
        JSONArray notes = new JSONArray();
        JSONArray all = stored("notes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject note = all.getJSONObject(i);
            if ("OrderDelivery".equals(note.optString("commentable_type")) && note.optInt("commentable_id") == order.getInt("id"))
                notes.put(note);
        }
        return copy(order).put("notes", notes);
    }
}
