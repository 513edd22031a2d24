/*
 * Coupons (jobs.md 1.12, 2.9 and 2.6 #38): the company's coupons (data.json "coupons"), found by code and
 * claimed by the signed-in customer (kept in "coupon_claims" as {customer_id, coupon_id}), the customer's claimed
 * coupons listed back, and a claimed coupon's discount on an order, computed from its type ("amount",
 * "amount_per_gallon", else a percent), its cap (maximum_amount), its expiry and its minimum gallons.
 * Refusals are a 200 {message}: the app's HTTP helpers pass only a successful body to the screens.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import java.time.LocalDate;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CouponRoutes {

    static void register() {
        route("GET", "/api/v2/companies/{cid}/coupons", CouponRoutes::claimedCoupons);
        route("GET", "/api/v2/companies/{cid}/coupons/search", CouponRoutes::search);
        route("POST", "/api/v2/companies/{cid}/coupons/claim_coupon", CouponRoutes::claim);
        route("POST", "/api/v2/order_deliveries/apply_promo", CouponRoutes::applyPromo);
    }

    /** The signed-in customer's claimed coupons that have not expired. */
    static MockResponse claimedCoupons(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONArray coupons = new JSONArray();
        for (JSONObject coupon : list("coupons"))
            if (valid(coupon) && claimed(customer.getInt("id"), coupon.getInt("id"))) coupons.put(coupon);
        return ok(coupons);
    }

    /** The valid coupon whose code is the one typed (any case). */
    static MockResponse search(Backend.Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        String code = r.query("coupon_code");
        for (JSONObject coupon : list("coupons"))
            if (valid(coupon) && coupon.getString("code").equalsIgnoreCase(code == null ? "" : code.trim()))
                return ok(new JSONArray().put(coupon));
        return message("Coupon not found.");
    }

    /** Claims a coupon for the signed-in customer while fewer customers than its redemption limit have it. */
    static MockResponse claim(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject coupon = find("coupons", r.json().optInt("coupon_id"));
        if (coupon == null || !valid(coupon)) return message("Coupon not found.");
        int customerId = customer.getInt("id");
        if (claimed(customerId, coupon.getInt("id"))) return message("Coupon already claimed.");
        int limit = coupon.optInt("redemption_limit");
        JSONArray claims = stored("coupon_claims");
        int taken = 0;
        for (int i = 0; i < claims.length(); i++)
            if (claims.getJSONObject(i).getInt("coupon_id") == coupon.getInt("id")) taken++;
        if (limit > 0 && taken >= limit) return message("Coupon redemption limit reached.");
        claims.put(new JSONObject().put("customer_id", customerId).put("coupon_id", coupon.getInt("id")));
        return message("Coupon Claimed successfully.");
    }

    /** The discount of a claimed coupon on the order amount and gallons the app sends. */
    static MockResponse applyPromo(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        JSONObject coupon = find("coupons", in.optInt("coupon_id"));
        if (coupon == null || !coupon.getString("code").equalsIgnoreCase(in.optString("code")))
            return message("Coupon not found.");
        if (!claimed(customer.getInt("id"), coupon.getInt("id"))) return message("Please claim this coupon first.");
        if (!valid(coupon)) return message("This coupon has expired.");
        double minimum = coupon.optDouble("minimum_gallons", 0);
        double gallons = in.optDouble("total_gallons", 0);
        if (minimum > 0 && gallons < minimum)
            return message("This coupon needs an order of at least " + coupon.getString("minimum_gallons") + " gallons.");
        double amount = in.optDouble("amount", 0);
        double value = coupon.optDouble("amount", 0);
        String type = coupon.getString("type");
        double discount;
        if (type.equals("amount")) discount = value;
        else if (type.equals("amount_per_gallon")) discount = value * gallons;
        else discount = amount * value / 100;
        double cap = coupon.optDouble("maximum_amount", 0);
        if (!type.equals("amount") && cap > 0) discount = Math.min(discount, cap);
        discount = Math.min(discount, amount);
        return ok(new JSONObject()
                .put("discount", money(discount))
                .put("sub_total", money(amount - discount))
                .put("coupon_id", coupon.getInt("id"))
                .put("code", coupon.getString("code")));
    }

    static boolean claimed(int customerId, int couponId) throws JSONException {
        JSONArray claims = stored("coupon_claims");
        for (int i = 0; i < claims.length(); i++) {
            JSONObject claim = claims.getJSONObject(i);
            if (claim.getInt("customer_id") == customerId && claim.getInt("coupon_id") == couponId) return true;
        }
        return false;
    }

    static boolean valid(JSONObject coupon) {
        String until = coupon.optString("valid_until", "null");
        return until.equals("null") || !LocalDate.parse(until).isBefore(LocalDate.now());
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static MockResponse message(String text) {
        return Backend.message(200, text);
    }
}
