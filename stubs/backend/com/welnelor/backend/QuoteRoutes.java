/*
 * Quotes (jobs.md 1.27, 2.7): a quote request the app uploads from its quotation table, the customer's
 * quotes listed back with their estimate and notes, and the notes a customer writes on a quote.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.copy;
import static com.welnelor.backend.Backend.db;
import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuoteRoutes {
    static final int PAGE_SIZE = 10;

    static void register() {
        route("POST", "/companies/{cid}/quotes", QuoteRoutes::create);
        route("GET", "/api/v1/quotes", QuoteRoutes::quotes);
        route("POST", "/api/v2/notes", QuoteRoutes::note);
    }

    /** A quote request (ConnectServer, no auth): stored with its estimate, answered as CreateRequest's caller reads it. */
    static MockResponse create(Backend.Request r) throws JSONException {
        JSONObject in = r.json().optJSONObject("quote");
        if (in == null) return message(422, "Quote missing");
        int customerId = in.optInt("customer_id");
        if (customerId != 0 && find("customers", customerId) == null) return message(404, "Customer not found");
        JSONObject fuel = find("fuel_types", in.optInt("fuel_type_id"));
        if (fuel == null) return message(422, "Fuel type not found");
        String price = price(fuel, in.optString("tank_size"));
        float gallons = gallons(in, fuel);
        String now = now();
        JSONArray quotes = stored("quotes");
        JSONObject quote = new JSONObject()
                .put("id", quotes.length() + 1)
                .put("created_at", now).put("updated_at", now)
                .put("query", in.optString("query"))
                .put("user_name", in.optString("user_name"))
                .put("email", in.optString("email"))
                .put("phone_number", in.optString("phone_number"))
                .put("street", in.optString("street"))
                .put("city", in.optString("city"))
                .put("state", in.optString("state"))
                .put("zip", in.optString("zip"))
                .put("account_number", in.optString("account_number"))
                .put("fuel_type_id", fuel.getInt("id"))
                .put("tank_size", in.optString("tank_size"))
                .put("remaining_fuel", in.optString("remaining_fuel"))
                .put("gallon_reading_type", in.optString("gallon_reading_type"))
                .put("total_estimated_cost", String.format(Locale.US, "%.2f", gallons * Float.parseFloat(price)))
                .put("quote_status", "Open")
                .put("customer_id", customerId)
                .put("device_id", r.json().optString("device_id"))
                .put("additional_info", new JSONObject()
                        .put("tank_size", in.optString("tank_size"))
                        .put("fuel_type_id", fuel.getInt("id"))
                        .put("fuel_type_price", price)
                        .put("fuel_name", fuel.getString("name"))
                        .put("invoice_title", db.getJSONObject("company").getJSONObject("company_setting").optString("invoice_title")));
        quotes.put(quote);
        return ok(new JSONObject().put("status", "ok").put("quote", answer(quote).put("address", quote.get("street"))));
    }

    /** The signed-in customer's quotes, newest first, PAGE_SIZE a page, each with its notes. */
    static MockResponse quotes(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!customer.optString("id").equals(r.query("customer_id"))) return message(404, "Customer not found");
        String pageText = r.query("page");
        int page = pageText == null || !pageText.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageText));
        JSONArray mine = new JSONArray();
        JSONArray quotes = stored("quotes");
        for (int i = quotes.length() - 1; i >= 0; i--) {
            JSONObject quote = quotes.getJSONObject(i);
            if (quote.optInt("customer_id") == customer.getInt("id")) mine.put(quote);
        }
        JSONArray pageOut = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.length(), page * PAGE_SIZE); i++)
            pageOut.put(answer(mine.getJSONObject(i)));
        return ok(pageOut);
    }

    /** A customer's note on one of their quotes (Bearer); a note on anything else goes to the next route for this path. */
    static MockResponse note(Backend.Request r) throws JSONException {
        JSONObject in = r.json().optJSONObject("note");
        if (in == null || !"Quote".equals(in.optString("commentable_type"))) return next(r);
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject quote = find("quotes", in.optInt("commentable_id"));
        if (quote == null || quote.optInt("customer_id") != customer.getInt("id")) return message(404, "Quote not found");
        JSONArray notes = stored("notes");
        int id = 1;
        for (int i = 0; i < notes.length(); i++) id = Math.max(id, notes.getJSONObject(i).optInt("id") + 1);
        String now = now();
        JSONObject note = new JSONObject().put("id", id).put("created_at", now).put("updated_at", now)
                .put("message", in.optString("message")).put("commentable_id", quote.getInt("id"))
                .put("commentable_type", "Quote").put("employee_id", 0).put("customer_id", customer.getInt("id"));
        notes.put(note);
        return ok(note);
    }

    /** Another job's handler for the notes path (order notes), if one is registered after this one. */
    static MockResponse next(Backend.Request r) throws JSONException {
        boolean past = false;
        for (Backend.Route route : Backend.ROUTES) {
            if (!route.method().equals("POST") || !route.path().matcher("/api/v2/notes").matches()) continue;
            if (past) return route.handler().answer(r);
            past = true;
        }
        return message(404, "Not found");
    }

    /** A stored quote as the app reads it: its notes attached, the stand-in's own keys left out. */
    static JSONObject answer(JSONObject quote) throws JSONException {
        JSONObject out = copy(quote);
        out.remove("device_id");
        out.remove("gallon_reading_type");
        out.remove("account_number");
        JSONArray notes = new JSONArray();
        JSONArray all = stored("notes");
        for (int i = 0; i < all.length(); i++) {
            JSONObject note = all.getJSONObject(i);
            if ("Quote".equals(note.optString("commentable_type")) && note.optInt("commentable_id") == quote.getInt("id"))
                notes.put(copy(note).put("quote_id", quote.getInt("id")));
        }
        return out.put("notes", notes);
    }

    /** The price a gallon: the fuel's tank-size price for that tank size, else the fuel type's price. */
    static String price(JSONObject fuel, String tankSize) throws JSONException {
        String size = tankSize.replaceAll("\\D+", "");
        for (JSONObject p : list("tank_size_fuel_prices")) {
            if (p.getInt("fuel_type_id") != fuel.getInt("id")) continue;
            JSONArray sizes = p.getJSONArray("tank_size");
            for (int i = 0; i < sizes.length(); i++) if (sizes.getString(i).equals(size)) return p.getString("price");
        }
        return fuel.getString("price");
    }

    /**
     * Gallons asked for: the number typed, or for a gauge reading what fills the tank to 80% (propane)
     * or 95% (other fuels) from the reading's percentage, as the app's own estimate does.
     */
    static float gallons(JSONObject in, JSONObject fuel) {
        String digits = in.optString("remaining_fuel").replaceAll("\\D+", "");
        float value = digits.isEmpty() ? 0 : Float.parseFloat(digits);
        if (!"tank_reading".equals(in.optString("gallon_reading_type"))) return value;
        String size = in.optString("tank_size").replaceAll("\\D+", "");
        float full = fuel.optString("name").equalsIgnoreCase("Propane") ? 80 : 95;
        return Math.max(0, (full - value) * (size.isEmpty() ? 0 : Float.parseFloat(size)) / 100);
    }

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
