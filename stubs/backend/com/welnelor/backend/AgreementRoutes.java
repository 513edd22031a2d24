/*
 * Agreement forms (jobs.md 1.25, 1.26; endpoints 76-78): the company's form templates (data.json "forms"),
 * the forms the office sent a customer for signing and those a customer signed (state "signed_agreements", each
 * with its uploaded files) and the files served back.
 */
package com.welnelor.backend;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AgreementRoutes {
    static final String[] FIELDS = {"customer_name", "customer_address", "tank_size", "tank_serial_number",
            "tank_latitude", "tank_longitude", "signed_date", "from_signup"};
    static final String[] FILES = {"avatar", "tank_image"};

    static void register() {
        Backend.route("GET", "/api/v2/customers/fetch_tank_ownership_form", AgreementRoutes::template);
        // ahead of GET /api/v2/customers/{id}, which would take this path for a customer id
        Backend.ROUTES.add(0, Backend.ROUTES.remove(Backend.ROUTES.size() - 1));
        Backend.route("POST", "/companies/{cid}/signed_agreements/update_signature_in_form", AgreementRoutes::update);
        Backend.route("GET", "/companies/{cid}/signed_agreements/fetch_customer_signed_agreement", AgreementRoutes::fetch);
        Backend.route("GET", "/signed_agreements/{id}/{file}", AgreementRoutes::file);
    }

    /** The company's blank form of a type: form{title, body}. No sign-in needed (sign-up shows it). */
    static MockResponse template(Backend.Request r) throws JSONException {
        if (!Backend.db.getJSONObject("company").optString("id").equals(r.query("company_id")))
            return Backend.message(404, "Company not found");
        JSONObject form = template(r.query("form_type"));
        return form == null ? Backend.message(404, "Form not found") : Backend.ok(new JSONObject().put("form", Backend.copy(form)));
    }

    static JSONObject template(String formType) throws JSONException {
        for (JSONObject form : Backend.list("forms")) if (form.optString("form_type").equals(formType)) return form;
        return null;
    }

    /**
     * Signs a form: the one named by form_id, or a new one from the template of form_type when form_id is empty.
     * A signed-in customer signs for themself; without a session only a sign-up's tank ownership form is taken.
     */
    static MockResponse update(Backend.Request r) throws JSONException {
        Map<String, Part> parts = parts(r);
        JSONObject customer = r.customer();
        boolean fromSignup = parts.containsKey("from_signup") && parts.get("from_signup").text().equals("true");
        if (customer == null && !fromSignup) return Backend.sessionConflict();
        String formId = parts.containsKey("form_id") ? parts.get("form_id").text() : "";
        JSONObject form;
        if (formId.isEmpty()) {
            String formType = parts.containsKey("form_type") ? parts.get("form_type").text() : "";
            JSONObject template = template(formType);
            if (template == null) return Backend.message(404, "Form not found");
            form = new JSONObject().put("id", Backend.stored("signed_agreements").length() + 1).put("form_type", formType)
                    .put("title", template.get("title")).put("body", template.get("body"))
                    .put("customer_id", customer == null ? JSONObject.NULL : customer.get("id"));
            Backend.stored("signed_agreements").put(form);
        } else {
            form = signedForm(formId);
            if (form == null || !ownedBy(form, customer)) return Backend.message(404, "Form not found");
        }
        if (customer != null && !form.has("customer_name")) form.put("customer_name", customer.optString("name"));
        for (String field : FIELDS) if (parts.containsKey(field)) form.put(field, parts.get(field).text());
        for (String file : FILES) {
            Part part = parts.get(file);
            if (part == null || part.filename() == null) continue;
            form.put(file, new JSONObject().put("filename", part.filename()).put("content_type", part.contentType())
                    .put("data", Base64.getEncoder().encodeToString(part.bytes())));
        }
        return Backend.ok(new JSONObject().put("message", "Form has been updated successfully.").put("form_id", form.get("id")));
    }

    /** A form of the signed-in customer, signed or sent by the office for signing (fields empty): data{...} with its files as links. */
    static MockResponse fetch(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return Backend.sessionConflict();
        JSONObject form = signedForm(r.query("form_id"));
        if (form == null || !ownedBy(form, customer)) return Backend.message(404, "Form not found");
        JSONObject data = new JSONObject().put("form_id", form.get("id")).put("customer_id", form.get("customer_id"))
                .put("title", form.get("title")).put("body", form.get("body"));
        for (String field : FIELDS) if (!field.equals("from_signup")) data.put(field, form.optString(field));
        for (String file : FILES) {
            data.put(file, form.has(file) ? "https://" + r.recorded().getHeader("Host") + "/signed_agreements/" + form.get("id") + "/" + file : "");
        }
        return Backend.ok(new JSONObject().put("data", data));
    }

    static MockResponse file(Backend.Request r) throws JSONException {
        JSONObject form = signedForm(r.param("id"));
        JSONObject file = form == null ? null : form.optJSONObject(r.param("file"));
        if (file == null) return Backend.message(404, "Not found");
        return new MockResponse().setHeader("Content-Type", file.getString("content_type"))
                .setBody(new Buffer().write(Base64.getDecoder().decode(file.getString("data"))));
    }

    /** The form of that id; an id is read as a number, so "2.0" (Gson's reading of the fetched form_id) is form 2. */
    static JSONObject signedForm(String id) throws JSONException {
        JSONArray forms = Backend.stored("signed_agreements");
        String number = id == null ? null : id.replaceFirst("\\.0+$", "");
        for (int i = 0; i < forms.length(); i++) if (forms.getJSONObject(i).optString("id").equals(number)) return forms.getJSONObject(i);
        return null;
    }

    /** A customer's own form; without a session, a form of no customer yet (a sign-up's). */
    static boolean ownedBy(JSONObject form, JSONObject customer) throws JSONException {
        return customer == null ? form.isNull("customer_id") : customer.get("id").equals(form.opt("customer_id"));
    }

    // ---- multipart/form-data ----

    record Part(String filename, String contentType, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The parts by name, read from the raw body bytes (file parts are binary). */
    static Map<String, Part> parts(Backend.Request r) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = String.valueOf(r.recorded().getHeader("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "");
        byte[] body = r.recorded().getBody().snapshot().toByteArray();
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        int start = raw.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int end = raw.indexOf("\r\n" + boundary, headersStart);
            int headersEnd = raw.indexOf("\r\n\r\n", headersStart);
            if (end < 0 || headersEnd < 0 || headersEnd > end) break;
            String name = null, filename = null, contentType = "text/plain";
            for (String header : raw.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = header.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(header, "name");
                    filename = attribute(header, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = header.substring(13).trim();
                }
            }
            byte[] bytes = new byte[end - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
            if (name != null) parts.put(name, new Part(filename, contentType, bytes));
            start = end + 2;
        }
        return parts;
    }

    static String attribute(String header, String key) {
        int i = header.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return header.substring(from, header.indexOf('"', from));
    }
}
