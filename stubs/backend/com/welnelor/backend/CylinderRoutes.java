/*
 * Propane cylinders (jobs.md 1.11, 2 #20, #25, #33, #34): the company's cylinder sizes, its cylinder products
 * (one chip each) with the sizes each offers, and the JSON update of a delivery address that GetCylinder sends
 * to attach every cylinder size to it (cylinder_tanks_attributes, Rails nested-attribute style).
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;

import java.time.Instant;
import java.util.Iterator;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CylinderRoutes {

    static void register() {
        route("GET", "/api/v2/companies/{cid}/propane_cylinders", CylinderRoutes::propaneCylinders);
        route("GET", "/api/v2/companies/{cid}/fuel_cylinders/?", CylinderRoutes::fuelCylinders);
        route("GET", "/api/v2/companies/{cid}/fuel_cylinders/{id}/propane_cylinders", CylinderRoutes::productSizes);
        route("PUT", "/api/v2/delivery_addresses/{id}", CylinderRoutes::attachCylinders);
    }

    static MockResponse propaneCylinders(Backend.Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        return ok(Backend.db.getJSONArray("propane_cylinders"));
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

    /**
     * GetCylinder's JSON PUT: the address fields it sends, and each cylinder_tanks_attributes entry created
     * (no id), updated (its id) or removed (_destroy 1). Answered with the saved address.
     */
    static MockResponse attachCylinders(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject address = ServiceRoutes.address(customer, r.param("id"));
        if (address == null) return message(404, "Delivery address not found");
        JSONObject in = r.json().optJSONObject("delivery_address");
        if (in == null) return message(422, "Delivery address missing");
        for (String field : new String[]{"street", "city", "state", "zip_code", "sub_account_number"}) {
            if (in.has(field)) address.put(field, in.getString(field));
        }
        JSONObject attributes = in.optJSONObject("cylinder_tanks_attributes");
        JSONArray tanks = address.getJSONArray("cylinder_tanks");
        String now = Instant.now().toString();
        for (Iterator<String> keys = attributes == null ? null : attributes.keys(); keys != null && keys.hasNext(); ) {
            JSONObject entry = attributes.getJSONObject(keys.next());
            int cylinderId = entry.optInt("propane_cylinder_id");
            if (find("propane_cylinders", cylinderId) == null) return message(422, "Propane cylinder not found");
            int index = entry.has("id") ? indexOf(tanks, entry.optInt("id")) : -1;
            if (entry.has("id") && index < 0) return message(404, "Cylinder tank not found");
            boolean destroy = "1".equals(entry.optString("_destroy")) || "true".equals(entry.optString("_destroy"));
            if (destroy) {
                if (index >= 0) tanks.remove(index);
                continue;
            }
            JSONObject tank = index >= 0 ? tanks.getJSONObject(index)
                    : new JSONObject().put("id", nextTankId()).put("created_at", now);
            tank.put("propane_cylinder_id", cylinderId).put("quantity", entry.optString("quantity")).put("updated_at", now);
            if (index < 0) tanks.put(tank);
        }
        address.put("updated_at", now);
        JSONArray addresses = Backend.customerJson(customer).getJSONArray("delivery_addresses");
        for (int i = 0; i < addresses.length(); i++) {
            if (addresses.getJSONObject(i).optString("id").equals(r.param("id")))
                return ok(new JSONObject().put("delivery_address", addresses.getJSONObject(i)));
        }
        return message(404, "Delivery address not found");
    }

    static int indexOf(JSONArray tanks, int id) throws JSONException {
        for (int i = 0; i < tanks.length(); i++) if (tanks.getJSONObject(i).optInt("id") == id) return i;
        return -1;
    }

    /** Cylinder tank ids are unique over every customer's addresses. */
    static int nextTankId() throws JSONException {
        int max = 900;
        for (JSONObject customer : list("customers")) {
            JSONArray addresses = customer.getJSONArray("delivery_addresses");
            for (int i = 0; i < addresses.length(); i++) {
                JSONArray tanks = addresses.getJSONObject(i).optJSONArray("cylinder_tanks");
                for (int j = 0; tanks != null && j < tanks.length(); j++) max = Math.max(max, tanks.getJSONObject(j).optInt("id"));
            }
        }
        return max + 1;
    }
}
