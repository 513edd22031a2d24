/*
 * The account jobs' endpoints (jobs.md 1.1-1.6, 2.1): sign-in for EZ_LINK customers and for one account picked
 * from several, sign-up, forgot password (a verification code, kept in the list "verification_codes" as the
 * mail the customer would get), password change and account deletion.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.customerJson;
import static com.welnelor.backend.Backend.db;
import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.json;
import static com.welnelor.backend.Backend.list;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.sessions;
import static com.welnelor.backend.Backend.stored;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AccountRoutes {
    static final Random RANDOM = new Random();

    static void register() {
        route("POST", "/api/v2/customers/sign_in_for_ezlink_customer", Backend::signIn);
        route("POST", "/api/v2/customers/login_selected_customer", AccountRoutes::loginSelectedCustomer);
        route("POST", "/api/v2/customers/sign_up/?", AccountRoutes::signUp);
        route("POST", "/api/v2/customers/reset_password", AccountRoutes::resetPassword);
        route("PUT", "/api/v2/customers/{id}/update_customer_password", AccountRoutes::updatePassword);
        route("DELETE", "/api/v2/customers/{id}/delete_customer", AccountRoutes::deleteCustomer);
    }

    static boolean ourCompany(JSONObject in) throws JSONException {
        return in.optString("company_id").equals(db.getJSONObject("company").optString("id"));
    }

    /** The company's customers an email or phone number (or, without those, a customer code) names. */
    static List<JSONObject> accounts(String login, String account) throws JSONException {
        String digits = login.replaceAll("\\D", "");
        List<JSONObject> accounts = new ArrayList<>();
        for (JSONObject c : list("customers")) {
            boolean byLogin = !login.isEmpty() && (login.equalsIgnoreCase(c.optString("email"))
                    || (!digits.isEmpty() && digits.equals(c.optString("phone_number").replaceAll("\\D", ""))));
            boolean byAccount = login.isEmpty() && !account.isEmpty() && account.equalsIgnoreCase(c.optString("account_number"));
            if (byLogin || byAccount) accounts.add(c);
        }
        return accounts;
    }

    /** The account the user picked after "Multiple accounts found.": it must be one the login names, with that password. */
    static MockResponse loginSelectedCustomer(Backend.Request r) throws JSONException {
        JSONObject in = r.json().getJSONObject("customer");
        JSONObject customer = null;
        if (ourCompany(in)) {
            for (JSONObject c : accounts(in.optString("email").trim(), in.optString("account_number").trim()))
                if (c.optString("id").equals(in.optString("customer_id"))) customer = c;
        }
        if (customer == null) return ok(new JSONObject().put("message", "Please register your account first"));
        if (!customer.optString("password").equals(in.optString("password")))
            return ok(new JSONObject().put("status", "unprocessable_entity").put("message", "Invalid email or password."));
        if (!customer.optBoolean("approved", true))
            return ok(new JSONObject().put("message", "Your account registration is being validated and can login shortly."));
        int id = customer.getInt("id");
        sessions.values().removeIf(other -> other == id);
        String token = UUID.randomUUID().toString();
        sessions.put(token, id);
        return ok(new JSONObject().put("message", "Successfully logged in").put("access_token", token)
                .put("customer", customerJson(customer)));
    }

    /**
     * The multipart part "customer" (JSON). A new customer is created with what the form gave; an existing
     * one (by id, code, email or phone) gets the password. New sign-ups can log in at once when the company's
     * setting customer_approved is "true", else they wait for the office.
     */
    static MockResponse signUp(Backend.Request r) throws JSONException {
        JSONObject in = new JSONObject(part(r, "customer"));
        if (!ourCompany(in)) return message(404, "Company not found");
        boolean approved = db.getJSONObject("company").getJSONObject("company_setting").optString("customer_approved").equals("true");
        JSONObject customer;
        if (in.optBoolean("existing_customer")) {
            List<JSONObject> matches = new ArrayList<>();
            for (JSONObject c : list("customers")) {
                if (in.has("customer_id") ? c.optString("id").equals(in.optString("customer_id"))
                        : same(in, c, "account_number") || same(in, c, "email") || same(in, c, "phone_number")) matches.add(c);
            }
            if (matches.isEmpty()) return message(404, "No account found with these details");
            if (matches.size() > 1) {
                JSONArray customers = new JSONArray();
                for (JSONObject c : matches) customers.put(customerJson(c));
                return json(422, new JSONObject().put("message", "Multiple accounts found.").put("customers", customers));
            }
            customer = matches.get(0);
            if (!customer.optString("password").isEmpty())
                return message(422, "This account is already registered, please log in");
        } else {
            for (JSONObject c : list("customers")) {
                if (same(in, c, "email")) return message(422, "Email has already been taken");
            }
            int id = 0;
            for (JSONObject c : list("customers")) id = Math.max(id, c.getInt("id"));
            customer = new JSONObject().put("id", id + 1);
            for (String key : new String[]{"name", "email", "phone_number", "phone2", "account_number", "street", "city",
                    "state", "zip", "location"}) customer.put(key, in.optString(key));
            customer.put("billing_street", in.optString("street")).put("billing_city", in.optString("city"))
                    .put("billing_state", in.optString("state")).put("billing_zip", in.optString("zip"));
            customer.put("division_id", division(in.optString("zip")));
            customer.put("payment_type", db.getJSONObject("company").getJSONObject("company_setting").getJSONArray("payment_type"));
            customer.put("tank_owned_by", in.optString("tank_owned_by")).put("current_assistance_balance", "0")
                    .put("fa_program", JSONObject.NULL).put("login_through", in.optString("login_through", "app"));
            customer.put("delivery_addresses", new JSONArray());
            stored("customers").put(customer);
        }
        customer.put("password", in.optString("password")).put("approved", approved);
        if (in.has("form_id")) customer.put("form_id", in.get("form_id"));
        return ok(new JSONObject().put("message", "Signed up successfully").put("customer", customerJson(customer)));
    }

    static boolean same(JSONObject in, JSONObject c, String key) {
        String value = in.optString(key).trim();
        return !value.isEmpty() && value.equalsIgnoreCase(c.optString(key));
    }

    /** The division that delivers to the zip code; the company's first one otherwise. */
    static Object division(String zip) throws JSONException {
        List<JSONObject> divisions = list("divisions");
        for (JSONObject division : divisions) {
            JSONArray zips = division.getJSONArray("delivery_location");
            for (int i = 0; i < zips.length(); i++) if (zips.getString(i).equals(zip)) return division.get("id");
        }
        return divisions.get(0).get("id");
    }

    /** Sends (stores) a verification code for the one account the email/phone, or the picked customer_id, names. */
    static MockResponse resetPassword(Backend.Request r) throws JSONException {
        JSONObject in = r.json();
        List<JSONObject> accounts = ourCompany(in) ? accounts(in.optString("email").trim(), "") : new ArrayList<>();
        if (in.has("customer_id")) accounts.removeIf(c -> !c.optString("id").equals(in.optString("customer_id")));
        if (accounts.isEmpty()) return ok(new JSONObject().put("message", "No account found with this email/phone number"));
        if (accounts.size() > 1) {
            JSONArray customers = new JSONArray();
            for (JSONObject c : accounts) customers.put(customerJson(c));
            return ok(new JSONObject().put("message", "Multiple accounts found.").put("customers", customers));
        }
        JSONObject customer = accounts.get(0);
        JSONArray codes = stored("verification_codes");
        for (int i = codes.length() - 1; i >= 0; i--)
            if (codes.getJSONObject(i).optInt("customer_id") == customer.getInt("id")) codes.remove(i);
        codes.put(new JSONObject().put("customer_id", customer.getInt("id")).put("email", customer.optString("email"))
                .put("code", String.format("%06d", RANDOM.nextInt(1_000_000))));
        return ok(new JSONObject().put("message", "Verification code has been sent to your email " + customer.optString("email"))
                .put("email", customer.optString("email")).put("id", customer.getInt("id")));
    }

    /** A new password, with the mailed verification code (forgot password) or without (change password in the profile). */
    static MockResponse updatePassword(Backend.Request r) throws JSONException {
        JSONObject in = r.json();
        JSONObject customer = find("customers", Integer.parseInt(r.param("id")));
        if (customer == null || !ourCompany(in))
            return ok(new JSONObject().put("status", "unprocessable_entity").put("message", "Customer not found"));
        if (in.has("verification_code")) {
            JSONArray codes = stored("verification_codes");
            int match = -1;
            for (int i = 0; i < codes.length(); i++) {
                JSONObject code = codes.getJSONObject(i);
                if (code.optInt("customer_id") == customer.getInt("id") && code.optString("code").equals(in.optString("verification_code")))
                    match = i;
            }
            if (match < 0)
                return ok(new JSONObject().put("status", "unprocessable_entity").put("message", "Invalid verification code"));
            codes.remove(match);
        }
        customer.put("password", in.optString("password"));
        return ok(new JSONObject().put("message", "Password updated successfully"));
    }

    static MockResponse deleteCustomer(Backend.Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!r.param("id").equals(customer.optString("id"))) return message(404, "Customer not found");
        JSONArray customers = stored("customers");
        for (int i = customers.length() - 1; i >= 0; i--)
            if (customers.getJSONObject(i).optInt("id") == customer.getInt("id")) customers.remove(i);
        sessions.values().removeIf(id -> id == customer.optInt("id"));
        return ok(new JSONObject().put("message", "Your account has been deleted successfully"));
    }

    /** One part of a multipart body: the text after its headers, up to the next boundary. */
    static String part(Backend.Request r, String name) {
        String type = r.recorded().getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        for (String part : r.body().split(Pattern.quote(boundary))) {
            int body = part.indexOf("\r\n\r\n");
            if (body >= 0 && part.substring(0, body).contains("name=\"" + name + "\""))
                return part.substring(body + 4).replaceFirst("\r\n$", "");
        }
        return "{}";
    }
}
