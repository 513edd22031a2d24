/*
 * Propane cylinders (jobs.md 1.11, 2 #20, #33, #34): the company's cylinder products (one chip each) with the
 * cylinder sizes each offers, the JSON update of a delivery address that GetCylinder sends to attach every
 * cylinder size to it (cylinder_tanks_attributes, Rails nested-attribute style), and the cylinder lines and
 * delivery fee of an order (OrderRoutes.createOrder): the small_cylinder_fee of the address's division when no
 * cylinder ordered is over 20 lb, else its large_cylinder_fee, as the app's preview adds it.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;


import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CylinderRoutes {

    static void register() {
        route("GET", "/api/v2/companies/{cid}/fuel_cylinders/?", CylinderRoutes::fuelCylinders);
        route("GET", "/api/v2/companies/{cid}/fuel_cylinders/{id}/propane_cylinders", CylinderRoutes::productSizes);
    }

    /** The products, as GetFuelCylinder reads them: id and fuel_name. */
    static MockResponse fuelCylinders(Backend.Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        JSONArray products = new JSONArray();
        for (JSONObject product : list("fuel_cylinders"))
            products.put(new JSONObject().put("id", product.get("id")).put("fuel_name", product.get("fuel_name")));
        return ok(products);
    }

    /** The cylinder sizes one product offers, as ProductDetails reads them (the propane_cylinders records). */
    static MockResponse productSizes(Backend.Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        JSONObject product = find("fuel_cylinders", Integer.parseInt(r.param("id")));
        if (product == null) return message(404, "Fuel cylinder not found");
        JSONArray ids = product.getJSONArray("propane_cylinder_ids");
        JSONArray sizes = new JSONArray();
        for (int i = 0; i < ids.length(); i++) sizes.put(find("propane_cylinders", ids.getInt(i)));
        return ok(sizes);
    }

    static boolean isCylinder(JSONObject item) {
        return item.optString("reference_type").equals("PropaneCylinder") || item.optString("reference_type").equals("CylinderTank");
    }

    /** An order's cylinder line: the quantity (remaining_fuel) of one cylinder size at its price; null for an unknown size. */
    static JSONObject lineItem(JSONObject address, JSONObject item, String invoiceTitle) throws JSONException {
        JSONObject cylinder = find("propane_cylinders", item.optInt("reference_id"));
        if (cylinder == null) return null;
        String product = "";
        for (JSONObject p : list("fuel_cylinders")) {
            JSONArray ids = p.getJSONArray("propane_cylinder_ids");
            for (int i = 0; i < ids.length(); i++) if (ids.getInt(i) == cylinder.getInt("id")) product = p.getString("fuel_name");
        }
        int quantity = item.optInt("remaining_fuel");
        return new JSONObject().put("delivery_address_id", address.getInt("id")).put("reference_id", cylinder.getInt("id"))
                .put("reference_type", item.optString("reference_type")).put("gallon_reading_type", item.optString("gallon_reading_type"))
                .put("remaining_fuel", String.valueOf(quantity)).put("gallons_delivered", "0")
                .put("line_item_cost", String.valueOf(OrderRoutes.round(quantity * cylinder.getDouble("price"))))
                .put("additional_info", new JSONObject().put("street", address.optString("street")).put("city", address.optString("city"))
                        .put("state", address.optString("state")).put("zip_code", address.optString("zip_code"))
                        .put("county", address.optString("county")).put("division_id", address.optInt("division_id"))
                        .put("address_type", address.optString("address_type")).put("propane_cylinder_id", cylinder.getInt("id"))
                        .put("tank_size", cylinder.getString("tank_size")).put("fuel_type_price", cylinder.getString("price"))
                        .put("fuel_name", product).put("invoice_title", invoiceTitle));
    }

    /** The cylinder delivery fee of an order's lines (0 without cylinder lines), from the address's division settings. */
    static double deliveryFee(JSONObject address, JSONArray lineItems) throws JSONException {
        double largest = -1;
        for (int i = 0; i < lineItems.length(); i++) {
            JSONObject line = lineItems.getJSONObject(i);
            if (isCylinder(line)) largest = Math.max(largest, OrderRoutes.number(line.getJSONObject("additional_info").getString("tank_size")));
        }
        if (largest < 0) return 0;
        JSONObject setting = find("divisions", address.optInt("division_id")).getJSONObject("division_setting");
        return OrderRoutes.number(setting.optString(largest <= 20 ? "small_cylinder_fee" : "large_cylinder_fee"));
    }
}
