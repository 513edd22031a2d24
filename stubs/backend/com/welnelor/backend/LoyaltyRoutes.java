/*
 * Loyalty program (jobs.md 1.24, 2.10). A customer earns points only for receipts the office has
 * marked "Successful" (gallons / gallons * gallon_points of loyalty_settings); redeemed coupons take
 * their points off. Points are worth dollar_points -> dollar. Receipts the app sends are "customer_receipts"
 * (data.json holds the seeded ones), redeemed coupons "customer_coupons".
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.db;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoyaltyRoutes {
    static final String DUPLICATE = "Duplicate receipt found. Please check Transaction# and enter again.";

    static void register() {
        route("GET", "/api/v2/loyalty_points/loyalty_data", LoyaltyRoutes::loyaltyData);
        route("POST", "/api/v2/loyalty_points/submit_customer_receipt", LoyaltyRoutes::submitReceipt);
        route("POST", "/api/v2/loyalty_points/redeem_customer_coupon", LoyaltyRoutes::redeemCoupon);
    }

    static MockResponse loyaltyData(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!customer.optString("id").equals(r.query("customer_id"))) return message(404, "Customer not found");
        JSONArray receipts = new JSONArray();
        for (JSONObject receipt : list("customer_receipts")) {
            if (receipt.optInt("customer_id") != customer.getInt("id")) continue;
            JSONObject shown = new JSONObject();
            for (String key : new String[]{"gallons", "time", "date", "avatar", "verification"}) shown.put(key, receipt.get(key));
            receipts.put(shown);
        }
        double points = points(customer.getInt("id"));
        return ok(new JSONObject().put("status", "success").put("data", new JSONObject()
                .put("points", points)
                .put("points_value", value(points))
                .put("customer_receipts", receipts)
                .put("loyalty_settings", db.getJSONObject("loyalty_settings"))));
    }

    /** Multipart customer_receipt[...] parts; the same receipt image sent again is a duplicate. */
    static MockResponse submitReceipt(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        Map<String, String> parts = parts(r);
        if (!customer.optString("id").equals(parts.get("customer_receipt[customer_id]")))
            return message(404, "Customer not found");
        if (!db.getJSONObject("company").optString("id").equals(parts.get("customer_receipt[company_id]")))
            return message(404, "Company not found");
        String image = parts.get("customer_receipt[avatar]");
        double gallons;
        try {
            gallons = Double.parseDouble(parts.getOrDefault("customer_receipt[gallons]", ""));
        } catch (NumberFormatException e) {
            return message(422, "Gallons must be a number");
        }
        if (image == null || image.isEmpty() || gallons <= 0) return message(422, "Gallons and a receipt image are required");
        String digest = digest(image);
        for (JSONObject receipt : list("customer_receipts")) {
            if (digest.equals(receipt.optString("avatar_digest"))) return ok(new JSONObject().put("message", DUPLICATE));
        }
        JSONArray receipts = stored("customer_receipts");
        int id = receipts.length() + 1;
        JSONObject receipt = new JSONObject()
                .put("id", id)
                .put("customer_id", customer.getInt("id"))
                .put("date", parts.getOrDefault("customer_receipt[date]", ""))
                .put("time", parts.getOrDefault("customer_receipt[time]", ""))
                .put("gallons", gallons)
                .put("verification", parts.getOrDefault("customer_receipt[verification]", "Pending"))
                .put("avatar", "https://app.orderhub.example/uploads/customer_receipt/avatar/" + id + "/" + parts.get("filename"))
                .put("avatar_digest", digest);
        receipts.put(receipt);
        return ok(new JSONObject().put("message", "Receipt submitted successfully").put("id", id));
    }

    /** {"customer_coupon":{company_id, customer_id, cashier_code, points, value, date, time}}; the value is the server's. */
    static MockResponse redeemCoupon(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json().optJSONObject("customer_coupon");
        if (in == null) in = new JSONObject();
        if (!customer.optString("id").equals(in.optString("customer_id"))) return message(404, "Customer not found");
        if (!db.getJSONObject("company").optString("id").equals(in.optString("company_id")))
            return message(404, "Company not found");
        double points = in.optDouble("points", 0);
        if (!(points > 0) || points > points(customer.getInt("id"))) return message(422, "Not enough points");
        JSONArray coupons = stored("customer_coupons");
        JSONObject coupon = new JSONObject()
                .put("id", coupons.length() + 1)
                .put("customer_id", customer.getInt("id"))
                .put("cashier_code", in.optString("cashier_code"))
                .put("points", points)
                .put("value", value(points))
                .put("date", in.optString("date"))
                .put("time", in.optString("time"));
        coupons.put(coupon);
        return ok(new JSONObject().put("message", "Coupon redeemed successfully").put("customer_coupon", coupon));
    }

    static double points(int customerId) throws JSONException {
        JSONObject settings = db.getJSONObject("loyalty_settings");
        double points = 0;
        for (JSONObject receipt : list("customer_receipts")) {
            if (receipt.optInt("customer_id") == customerId && receipt.optString("verification").equalsIgnoreCase("Successful"))
                points += receipt.getDouble("gallons") / settings.getDouble("gallons") * settings.getDouble("gallon_points");
        }
        JSONArray coupons = stored("customer_coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).optInt("customer_id") == customerId) points -= coupons.getJSONObject(i).getDouble("points");
        }
        return points;
    }

    static double value(double points) throws JSONException {
        JSONObject settings = db.getJSONObject("loyalty_settings");
        return BigDecimal.valueOf(points / settings.getDouble("dollar_points") * settings.getDouble("dollar"))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The form fields of a multipart body by name, and the file part's name under "filename". */
    static Map<String, String> parts(Backend.Request r) {
        Map<String, String> parts = new HashMap<>();
        Matcher type = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.recorded().getHeader("Content-Type")));
        if (!type.find()) return parts;
        for (String part : r.body().split("--" + Pattern.quote(type.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String content = part.substring(split + 4);
            parts.put(name.group(1), content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) parts.put("filename", file.group(1));
        }
        return parts;
    }

    static String digest(String content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
