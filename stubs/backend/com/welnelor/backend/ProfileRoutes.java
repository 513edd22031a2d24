/*
 * The profile's endpoints (jobs.md 1.7-1.9, 2.1 #10-11, 2.3 #17-24): a customer's delivery addresses with
 * their tanks (and tank photos) and cylinders, the address reference data, the fuel-assistance choice and
 * the tank-ownership answers. Addresses live in their customer's "delivery_addresses", as data.json holds
 * them, so customers/{id} shows what these endpoints changed.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.customerJson;
import static com.welnelor.backend.Backend.db;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ProfileRoutes {
    /** Rails reads "...[fuel_tanks_attributes][]tank_owned_by]" like "...[][tank_owned_by]", the form the app sends. */
    static final String TANKS = "delivery_address[fuel_tanks_attributes][]", CYLINDERS = "delivery_address[cylinder_tanks_attributes]";
    static final String PHOTO_URL = "https://app.fuelorders.example/uploads/fuel_tank/avatar/";
    /** Tank photos as uploaded, by the path part of their URL after PHOTO_URL ("{tank id}/{file}"). */
    static final Map<String, byte[]> photos = new HashMap<>();

    static void register() {
        route("GET", "/api/v2/delivery_addresses/address_types", ProfileRoutes::addressTypes);
        route("GET", "/api/v2/delivery_addresses/list_state_county", r -> ok(db.getJSONArray("state_counties")));
        route("GET", "/api/v2/companies/{cid}/vehicle_tanks", r -> ok(db.getJSONArray("vehicle_tanks")));
        route("GET", "/api/v2/delivery_addresses", ProfileRoutes::addresses);
        route("GET", "/api/v2/delivery_addresses/{id}", ProfileRoutes::address);
        route("POST", "/api/v2/delivery_addresses", r -> save(r, null));
        route("PUT", "/api/v2/delivery_addresses/{id}", r -> save(r, r.param("id")));
        route("DELETE", "/api/v2/delivery_addresses/{id}", ProfileRoutes::delete);
        route("GET", "/uploads/fuel_tank/avatar/{id}/{file}", ProfileRoutes::photo);
        route("POST", "/api/v2/companies/{cid}/customer_fa_program", ProfileRoutes::faProgram);
        route("POST", "/api/v2/companies/{cid}/update_fuel_ownership", ProfileRoutes::fuelOwnership);
    }

    static MockResponse addressTypes(Backend.Request r) throws JSONException {
        JSONArray types = new JSONArray();
        JSONArray names = db.getJSONArray("address_types");
        for (int i = 0; i < names.length(); i++) types.put(new JSONObject().put("address_type", names.getString(i)));
        return ok(types);
    }

    static MockResponse addresses(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!customer.optString("id").equals(r.query("customer_id"))) return message(404, "Customer not found");
        return ok(Backend.customerJson(customer).getJSONArray("delivery_addresses"));
    }

    static MockResponse address(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject address = byId(Backend.customerJson(customer).getJSONArray("delivery_addresses"), r.param("id"));
        return address == null ? message(404, "Delivery address not found") : ok(new JSONObject().put("delivery_address", address));
    }

    static MockResponse delete(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONArray addresses = customer.getJSONArray("delivery_addresses");
        JSONObject address = byId(addresses, r.param("id"));
        if (address == null) return message(404, "Delivery address not found");
        removeFrom(addresses, address);
        return ok(new JSONObject().put("message", "Delivery address deleted successfully"));
    }

    /**
     * Creates (id null) or updates an address. The form comes as multipart (the address dialog: fields
     * "delivery_address[...]", tanks as repeated "delivery_address[fuel_tanks_attributes][][...]" groups,
     * a group starting again when a field repeats, as Rails reads them) or as JSON (server/GetCylinder).
     * A tank or cylinder with an id updates that one, "_destroy" 1/true removes it; an empty avatar keeps
     * the stored photo.
     */
    static MockResponse save(Backend.Request r, String id) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject fields = new JSONObject();
        List<JSONObject> tanks = new ArrayList<>(), cylinders = new ArrayList<>();
        Map<JSONObject, Part> files = new HashMap<>();
        String type = r.recorded().getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            for (Part part : parts(r.recorded().getBody(), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"))) {
                String name = part.name;
                if (name.startsWith(TANKS)) {
                    String key = name.substring(TANKS.length()).replaceAll("[\\[\\]]", "");
                    JSONObject tank = group(tanks, key);
                    tank.put(key, part.fileName != null ? part.fileName : part.text());
                    if (part.fileName != null) files.put(tank, part);
                } else if (name.startsWith(CYLINDERS)) {
                    String key = name.substring(CYLINDERS.length()).replaceAll("[\\[\\]]", "");
                    group(cylinders, key).put(key, part.text());
                } else if (name.startsWith("delivery_address[")) {
                    fields.put(name.substring("delivery_address[".length(), name.length() - 1), part.text());
                }
            }
        } else {
            JSONObject in = r.json().optJSONObject("delivery_address");
            if (in == null) in = new JSONObject();
            for (String key : new String[]{"street", "city", "state", "county", "zip_code", "address_type", "sub_account_number", "division_id"})
                if (in.has(key)) fields.put(key, in.get(key));
            for (JSONObject attributes : values(in.optJSONObject("fuel_tanks_attributes"))) tanks.add(attributes);
            for (JSONObject attributes : values(in.optJSONObject("cylinder_tanks_attributes"))) cylinders.add(attributes);
        }
        JSONArray addresses = customer.getJSONArray("delivery_addresses");
        String now = now();
        JSONObject address;
        if (id == null) {
            address = new JSONObject().put("id", nextId("delivery_addresses")).put("street", "").put("city", "")
                    .put("state", "").put("zip_code", "").put("county", "").put("address_type", "").put("sub_account_number", "")
                    .put("service_address", false).put("created_at", now).put("fuel_tanks", new JSONArray()).put("cylinder_tanks", new JSONArray());
            addresses.put(address);
        } else {
            address = byId(addresses, id);
            if (address == null) return message(404, "Delivery address not found");
        }
        for (String key : new String[]{"street", "city", "state", "county", "zip_code", "address_type", "sub_account_number"})
            if (fields.has(key)) address.put(key, fields.getString(key).trim());
        address.put("division_id", fields.has("division_id") ? fields.getInt("division_id") : divisionOf(address.getString("zip_code")));
        address.put("updated_at", now);
        JSONArray storedTanks = address.getJSONArray("fuel_tanks");
        for (JSONObject in : tanks) {
            JSONObject tank = byId(storedTanks, in.optString("id"));
            if (destroy(in)) {
                if (tank != null) removeFrom(storedTanks, tank);
                continue;
            }
            if (tank == null) {
                tank = new JSONObject().put("id", nextId("fuel_tanks")).put("avatar", "").put("created_at", now);
                storedTanks.put(tank);
            }
            tank.put("tank_size", in.optString("tank_size")).put("fuel_type_id", in.optInt("fuel_type_id"))
                    .put("tank_owned_by", in.optString("tank_owned_by")).put("latitude", in.optString("latitude"))
                    .put("longitude", in.optString("longitude")).put("updated_at", now);
            Part photo = files.get(in);
            if (photo != null) {
                String path = tank.getInt("id") + "/" + photo.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                photos.put(path, photo.data);
                tank.put("avatar", PHOTO_URL + path);
            }
        }
        JSONArray storedCylinders = address.getJSONArray("cylinder_tanks");
        for (JSONObject in : cylinders) {
            JSONObject cylinder = byId(storedCylinders, in.optString("id"));
            if (destroy(in)) {
                if (cylinder != null) removeFrom(storedCylinders, cylinder);
                continue;
            }
            if (cylinder == null) {
                cylinder = new JSONObject().put("id", nextId("cylinder_tanks")).put("created_at", now);
                storedCylinders.put(cylinder);
            }
            cylinder.put("propane_cylinder_id", in.optInt("propane_cylinder_id")).put("quantity", in.optString("quantity"))
                    .put("updated_at", now);
        }
        return ok(new JSONObject().put("delivery_address", address));
    }

    static MockResponse photo(Backend.Request r) {
        byte[] bytes = photos.get(r.param("id") + "/" + r.param("file"));
        if (bytes == null) return message(404, "Not found");
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(bytes));
    }

    static MockResponse faProgram(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        if (!customer.optString("id").equals(in.optString("customer_id"))) return message(404, "Customer not found");
        JSONArray programs = db.getJSONObject("company").getJSONObject("company_setting").getJSONArray("fa_program");
        boolean known = false;
        for (int i = 0; i < programs.length(); i++) known |= programs.getString(i).equals(in.optString("fa_program"));
        if (!known) return message(422, "Unknown fuel assistance program");
        customer.put("fa_program", in.getString("fa_program"));
        return ok(new JSONObject().put("customer", customerJson(customer)));
    }

    /** Sets who owns each listed tank; the tank is found by its id within the given address. */
    static MockResponse fuelOwnership(Backend.Request r) throws JSONException {
        JSONArray in = r.json().optJSONArray("fuel_tank_objects");
        if (in == null) return message(422, "fuel_tank_objects missing");
        for (int i = 0; i < in.length(); i++) {
            JSONObject item = in.getJSONObject(i);
            JSONObject tank = null;
            for (JSONObject customer : list("customers")) {
                JSONObject address = byId(customer.getJSONArray("delivery_addresses"), item.optString("delivery_address_id"));
                if (address != null) tank = byId(address.getJSONArray("fuel_tanks"), item.optString("tank_id"));
                if (tank != null) break;
            }
            if (tank == null) return message(404, "Fuel tank not found");
            tank.put("tank_owned_by", item.optString("tank_owned_by")).put("updated_at", now());
        }
        return ok(new JSONObject().put("fuel_tank_objects", in));
    }

    // ---- helpers ----

    record Part(String name, String fileName, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body (read from a copy, so the body stays as it came). */
    static List<Part> parts(Buffer body, String boundary) {
        String raw = new String(body.clone().readByteArray(), StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        for (String chunk : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = chunk.substring(0, split);
            String content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            String fileName = headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            parts.add(new Part(name, fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
        }
        return parts;
    }

    /** The group a repeated field belongs to: the last one, or a new one when the last has that field already. */
    static JSONObject group(List<JSONObject> groups, String key) {
        if (groups.isEmpty() || groups.get(groups.size() - 1).has(key)) groups.add(new JSONObject());
        return groups.get(groups.size() - 1);
    }

    static List<JSONObject> values(JSONObject byIndex) throws JSONException {
        List<JSONObject> values = new ArrayList<>();
        if (byIndex == null) return values;
        for (java.util.Iterator<String> keys = byIndex.keys(); keys.hasNext(); ) values.add(byIndex.getJSONObject(keys.next()));
        return values;
    }

    static boolean destroy(JSONObject attributes) {
        String destroy = attributes.optString("_destroy");
        return destroy.equals("1") || destroy.equalsIgnoreCase("true");
    }

    static JSONObject byId(JSONArray items, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) if (items.getJSONObject(i).optString("id").equals(id)) return items.getJSONObject(i);
        return null;
    }

    static void removeFrom(JSONArray items, JSONObject item) throws JSONException {
        for (int i = items.length() - 1; i >= 0; i--) if (items.getJSONObject(i) == item) items.remove(i);
    }

    /** One more than the highest id of that kind (addresses, or the tanks/cylinders inside them) of any customer. */
    static int nextId(String kind) throws JSONException {
        int max = 0;
        for (JSONObject customer : list("customers")) {
            JSONArray addresses = customer.getJSONArray("delivery_addresses");
            for (int i = 0; i < addresses.length(); i++) {
                JSONObject address = addresses.getJSONObject(i);
                if (kind.equals("delivery_addresses")) max = Math.max(max, address.getInt("id"));
                else for (int j = 0; j < address.getJSONArray(kind).length(); j++)
                    max = Math.max(max, address.getJSONArray(kind).getJSONObject(j).getInt("id"));
            }
        }
        return max + 1;
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    /** The division whose delivery locations hold the zip, or 0. */
    static int divisionOf(String zip) throws JSONException {
        for (JSONObject division : list("divisions")) {
            JSONArray location = division.getJSONArray("delivery_location");
            for (int i = 0; i < location.length(); i++) if (location.getString(i).equals(zip)) return division.getInt("id");
        }
        return 0;
    }
}
