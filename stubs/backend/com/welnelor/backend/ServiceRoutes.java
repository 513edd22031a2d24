/*
 * Service requests (jobs.md 1.19, 2.12): the form sent as multipart with an optional photo (plain, "Other" or
 * emergency), the company's service types, and a paid service submitted with its payment type; and the customer's
 * addresses, which the form's AddressDialog loads (jobs.md 2, #17).
 * What the app sends is kept in the lists "service_requests" and "submitted_service_requests".
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.copy;
import static com.welnelor.backend.Backend.db;
import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceRoutes {
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("; filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type: *(\\S+)");

    /** One part of a multipart body; fileName is null for a plain field. */
    record Part(String fileName, String contentType, String text) {
    }

    static void register() {
        route("POST", "/api/v2/service_requests", ServiceRoutes::serviceRequest);
        route("GET", "/api/v2/service_request_types", ServiceRoutes::serviceTypes);
        route("POST", "/api/v2/submit_service_request", ServiceRoutes::submit);
    }

    static MockResponse serviceRequest(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        Map<String, Part> parts = parts(r);
        if (!customer.optString("id").equals(text(parts, "service_request[customer_id]")))
            return message(404, "Customer not found");
        if (address(customer, text(parts, "service_request[delivery_address_id]")) == null)
            return message(404, "Delivery address not found");
        JSONArray requests = stored("service_requests");
        JSONObject request = new JSONObject().put("id", requests.length() + 1).put("device_id", text(parts, "device_id"));
        for (String field : new String[]{"customer_id", "company_id", "delivery_address_id", "address", "email",
                "phone_number", "message", "service_type"}) {
            request.put(field, text(parts, "service_request[" + field + "]"));
        }
        Part avatar = parts.get("service_request[avatar]");
        request.put("avatar", avatar == null ? JSONObject.NULL
                : new JSONObject().put("file_name", avatar.fileName()).put("content_type", avatar.contentType()));
        request.put("created_at", Instant.now().toString());
        requests.put(request);
        return ok(new JSONObject().put("message", "Service request " + request.getInt("id") + " received. "
                + db.getJSONObject("company").getJSONObject("company_setting").optString("service_req_mess"))
                .put("service_request", request));
    }

    static MockResponse serviceTypes(Backend.Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        if (!db.getJSONObject("company").optString("id").equals(r.query("company_id")))
            return message(404, "Company not found");
        return ok(new JSONObject().put("service_items", db.getJSONArray("service_request_types")));
    }

    static MockResponse submit(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        JSONObject service = find("service_request_types", in.optInt("id"));
        if (service == null) return message(404, "Service not found");
        if (in.optInt("customer_id") != customer.getInt("id")) return message(404, "Customer not found");
        JSONArray submitted = stored("submitted_service_requests");
        JSONObject request = copy(in).put("service_request_type_id", in.getInt("id")).put("id", submitted.length() + 1)
                .put("title", service.getString("title")).put("price", service.getString("price"))
                .put("created_at", Instant.now().toString());
        submitted.put(request);
        return ok(new JSONObject().put("message", "Your request for " + service.getString("title") + " is received ("
                + request.getString("payment_status") + ", " + request.optString("payment_type") + ")."));
    }

    static JSONObject address(JSONObject customer, String id) throws JSONException {
        JSONArray addresses = customer.getJSONArray("delivery_addresses");
        for (int i = 0; i < addresses.length(); i++) {
            if (addresses.getJSONObject(i).optString("id").equals(id)) return addresses.getJSONObject(i);
        }
        return null;
    }

    static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? "" : part.text();
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, Part> parts(Backend.Request r) {
        Map<String, Part> parts = new HashMap<>();
        String type = String.valueOf(r.recorded().getHeader("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : r.body().split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher name = NAME.matcher(head);
            if (!name.find()) continue;
            Matcher file = FILE_NAME.matcher(head);
            Matcher contentType = TYPE.matcher(head);
            String text = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                    contentType.find() ? contentType.group(1) : null, text));
        }
        return parts;
    }
}
