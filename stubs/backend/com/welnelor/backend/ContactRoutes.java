package com.welnelor.backend;

import static com.welnelor.backend.Backend.*;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** Contact us and feedback (jobs.md 1.22, 1.23, 2.13): what the customer sends is kept in "contact_details" and "feed_backs". */
class ContactRoutes {

    static void register() {
        route("POST", "/api/v2/contact_details", ContactRoutes::contactDetails);
        route("POST", "/api/v2/feed_backs", ContactRoutes::feedBacks);
    }

    /** The multipart form of ContactUsFrag: contact_detail[...] fields, device_id and an optional contact_detail[avatar] file. */
    static MockResponse contactDetails(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        Map<String, String> parts = parts(r);
        if (!db.getJSONObject("company").optString("id").equals(parts.get("contact_detail[company_id]")))
            return message(404, "Company not found");
        if (!customer.optString("id").equals(parts.get("contact_detail[customer_id]"))) return message(404, "Customer not found");
        JSONObject contact = new JSONObject().put("device_id", parts.get("device_id"));
        for (String key : new String[]{"customer_id", "category_name", "message", "email", "phone_number", "existing_customer",
                "service_type", "avatar"}) {
            contact.put(key, parts.get("contact_detail[" + key + "]"));
        }
        stored("contact_details").put(contact);
        return ok(new JSONObject().put("message", db.getJSONObject("company").getJSONObject("company_setting").optString("contact_us_mess")));
    }

    /** {device_id, feed_back:{message, customer_email, rating, customer_id}}; the app reads nothing back. */
    static MockResponse feedBacks(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject feedBack = r.json().getJSONObject("feed_back").put("device_id", r.json().optString("device_id"));
        if (feedBack.optInt("customer_id") != customer.getInt("id")) return message(404, "Customer not found");
        stored("feed_backs").put(feedBack);
        return ok(new JSONObject().put("feed_back", feedBack));
    }

    /** Form-data parts by name: a field's text, or a file part's file name. */
    static Map<String, String> parts(Request r) {
        String type = r.recorded().getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        Map<String, String> parts = new HashMap<>();
        for (String part : r.body().split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String file = head.replaceAll("(?s).*\\bfilename=\"([^\"]*)\".*", "$1");
            parts.put(name, file.equals(head) ? part.substring(split + 4, part.length() - 2) : file);
        }
        return parts;
    }
}
