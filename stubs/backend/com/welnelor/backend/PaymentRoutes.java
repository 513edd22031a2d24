/*
 * Card payments and saved cards (jobs.md 1.13-1.15, 2.11) for the four gateways a company may use
 * (card_connect, authorize_net, stripe, tiger_payment), and the customer's payment history.
 * A charge is billing: it is declined unless a test called Backend.approvePayments(true); every
 * attempt is kept in "payments" with its merchant status, and an approved one marks the customer's order it
 * names ("id") paid. Saved cards are kept in "saved_cards".
 * Stripe tokens come only from Stripe's own servers, so no token is known here.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.find;
import static com.welnelor.backend.Backend.message;
import static com.welnelor.backend.Backend.ok;
import static com.welnelor.backend.Backend.route;
import static com.welnelor.backend.Backend.sessionConflict;
import static com.welnelor.backend.Backend.stored;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PaymentRoutes {
    static final int PAGE_SIZE = 10;
    static final String P = "/api/v2/companies/{cid}/payments";

    interface CustomerHandler {
        MockResponse answer(Backend.Request r, JSONObject customer) throws JSONException;
    }

    static void register() {
        signedIn("GET", P, PaymentRoutes::history);
        signedIn("GET", P + "/customer_card_details", PaymentRoutes::cardConnectCards);
        signedIn("POST", P + "/create_profile", PaymentRoutes::createProfile);
        signedIn("POST", P + "/deduct_payment", PaymentRoutes::deductPayment);
        signedIn("DELETE", P + "/remove_card", PaymentRoutes::removeCard);
        signedIn("GET", P + "/fetch_card_details", PaymentRoutes::authorizeCards);
        signedIn("POST", P + "/deduct_authorize_payment", PaymentRoutes::deductAuthorizePayment);
        signedIn("DELETE", P + "/remove_card_detail", PaymentRoutes::removeCardDetail);
        signedIn("GET", P + "/fetch_tiger_card_details", PaymentRoutes::tigerCard);
        signedIn("POST", P + "/deduct_tiger_payment", PaymentRoutes::deductTigerPayment);
        signedIn("GET", P + "/delete_tiger_card_detail", PaymentRoutes::deleteTigerCard);
        signedIn("GET", P + "/retrieve_stripe_card", PaymentRoutes::stripeCards);
        signedIn("POST", P + "/add_stripe_card", (r, c) -> message(404, "No such token: " + r.json().optString("token")));
        signedIn("DELETE", P + "/remove_stripe_card", PaymentRoutes::removeStripeCard);
        signedIn("POST", P + "/deduct_stripe_payment", PaymentRoutes::deductStripePayment);
    }

    /** Every payment endpoint is Bearer: no session gives the app's "logged in elsewhere" answer. */
    static void signedIn(String method, String path, CustomerHandler handler) {
        route(method, path, r -> {
            JSONObject customer = r.customer();
            return customer == null ? sessionConflict() : handler.answer(r, customer);
        });
    }

    // ---- history ----

    /** The customer's payments, newest first, PAGE_SIZE a page. */
    static MockResponse history(Backend.Request r, JSONObject customer) throws JSONException {
        String pageText = r.query("page");
        int page = pageText == null || !pageText.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageText));
        List<JSONObject> mine = new ArrayList<>();
        JSONArray payments = stored("payments");
        for (int i = payments.length() - 1; i >= 0; i--)
            if (payments.getJSONObject(i).optInt("customer_id") == customer.getInt("id")) mine.add(payments.getJSONObject(i));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) out.put(mine.get(i));
        return ok(out);
    }

    // ---- card_connect ----

    static MockResponse cardConnectCards(Backend.Request r, JSONObject customer) throws JSONException {
        JSONArray cards = new JSONArray();
        for (JSONObject card : cards(customer, "card_connect")) {
            cards.put(new JSONObject().put("profileid", card.get("profileid")).put("acctid", card.get("acctid"))
                    .put("defaultacct", card.get("defaultacct")).put("accttype", card.get("accttype"))
                    .put("token", card.get("token")).put("name", card.get("name")).put("expiry", card.get("expiry"))
                    .put("address", card.get("address")).put("city", card.get("city")).put("postal", card.get("postal"))
                    .put("country", "US").put("region", card.get("region")).put("gsacard", "N")
                    .put("auoptout", "N").put("cofpermission", "Y"));
        }
        return ok(new JSONObject().put("status", "ok").put("cards", cards));
    }

    /** Saves a card to the customer's profile (a new profile for the first card); nothing is charged. */
    static MockResponse createProfile(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject in = r.json().optJSONObject("payment_history");
        if (in == null) in = new JSONObject();
        String expiry = in.optString("expiry");
        String error = cardError(in.optString("account"), expiry.length() == 4 ? expiry.substring(0, 2) : "", expiry.length() == 4 ? expiry.substring(2) : "");
        if (error != null) return ok(new JSONObject().put("status", "error").put("message", error));
        JSONObject card = save(customer, "card_connect", in.optString("account"), expiry);
        card.put("name", in.optString("name")).put("address", in.optString("address")).put("city", in.optString("city"));
        return ok(new JSONObject().put("status", "ok").put("profileid", card.get("profileid")).put("acctid", card.get("acctid")));
    }

    /** Charges the typed card, or with no card number the saved card that "profile" (profileid/acctid) names. */
    static MockResponse deductPayment(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject body = r.json();
        JSONObject in = body.optJSONObject("payment_history");
        if (in == null) in = new JSONObject();
        if (in.optString("account").isEmpty()) {
            String[] profile = in.optString("profile").split("/");
            JSONObject card = profile.length == 2 ? card(customer, "card_connect", "profileid", profile[0], "acctid", profile[1]) : null;
            if (card == null) return ok(new JSONObject().put("status", "error").put("message", "Profile not Found"));
        } else {
            String expiry = in.optString("expiry");
            String error = cardError(in.optString("account"), expiry.length() == 4 ? expiry.substring(0, 2) : "", expiry.length() == 4 ? expiry.substring(2) : "");
            if (error != null) return ok(new JSONObject().put("status", "error").put("message", error));
        }
        return ok(charge(customer, "card_connect", in.optString("amount"), body));
    }

    /** Removes one account from the customer's profile; the profile goes with its last account. */
    static MockResponse removeCard(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject in = r.json().optJSONObject("payment_history");
        if (in == null) in = new JSONObject();
        JSONObject card = card(customer, "card_connect", "profileid", in.optString("profileid"), "acctid", in.optString("acctid"));
        if (card == null) return ok(new JSONObject().put("status", "error").put("message", "Profile not Found"));
        remove(card);
        boolean last = cards(customer, "card_connect").isEmpty();
        return ok(new JSONObject().put("status", "ok").put("message", last ? "Profile Deleted" : "Successfully deleted card"));
    }

    // ---- authorize_net ----

    static MockResponse authorizeCards(Backend.Request r, JSONObject customer) throws JSONException {
        JSONArray profiles = new JSONArray();
        String profileId = "";
        for (JSONObject card : cards(customer, "authorize_net")) {
            profileId = card.getString("profileid");
            profiles.put(new JSONObject().put("customerPaymentProfileId", card.get("acctid"))
                    .put("payment", new JSONObject().put("creditCard", new JSONObject()
                            .put("cardNumber", "XXXX" + card.getString("last4")).put("expirationDate", "XXXX"))));
        }
        return ok(new JSONObject().put("status", "ok")
                .put("profile", new JSONObject().put("customerProfileId", profileId).put("paymentProfiles", profiles)));
    }

    /** Charges the typed card (saved when create_profile is "yes" and the charge goes through) or a saved payment profile. */
    static MockResponse deductAuthorizePayment(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject body = r.json();
        JSONObject request = body.optJSONObject("createTransactionRequest");
        JSONObject in = request == null ? null : request.optJSONObject("transactionRequest");
        if (in == null) in = new JSONObject();
        JSONObject profile = in.optJSONObject("profile");
        JSONObject typed = in.optJSONObject("payment") == null ? null : in.getJSONObject("payment").optJSONObject("creditCard");
        if (profile != null) {
            JSONObject paymentProfile = profile.optJSONObject("paymentProfile");
            JSONObject card = card(customer, "authorize_net", "profileid", profile.optString("customerProfileId"),
                    "acctid", paymentProfile == null ? "" : paymentProfile.optString("paymentProfileId"));
            if (card == null) return ok(new JSONObject().put("status", "error").put("message", "Profile not Found"));
            return ok(charge(customer, "authorize_net", in.optString("amount"), body));
        }
        if (typed == null) typed = new JSONObject();
        String[] expiry = typed.optString("expirationDate").split("-");
        String error = cardError(typed.optString("cardNumber"), expiry.length == 2 ? expiry[1] : "", expiry[0]);
        if (error != null) return ok(new JSONObject().put("status", "error").put("message", error));
        JSONObject answer = charge(customer, "authorize_net", in.optString("amount"), body);
        if ("ok".equals(answer.optString("status")) && "yes".equals(body.optString("create_profile")))
            save(customer, "authorize_net", typed.optString("cardNumber"), typed.optString("expirationDate"));
        return ok(answer);
    }

    static MockResponse removeCardDetail(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject in = r.json();
        JSONObject card = card(customer, "authorize_net", "profileid", in.optString("profile_id"), "acctid", in.optString("payment_profile_id"));
        if (card == null) return ok(new JSONObject().put("status", "error").put("message", "Profile not Found"));
        remove(card);
        return ok(new JSONObject().put("status", "ok").put("message", "Successfully deleted card"));
    }

    // ---- tiger_payment: one vault card a customer, kept from the last paid new card ----

    static MockResponse tigerCard(Backend.Request r, JSONObject customer) throws JSONException {
        List<JSONObject> cards = cards(customer, "tiger_payment");
        if (cards.isEmpty()) return ok(new JSONObject().put("status", "ok").put("customer", JSONObject.NULL));
        JSONObject card = cards.get(0);
        String last4 = card.getString("last4");
        return ok(new JSONObject().put("status", "ok").put("customer", new JSONObject()
                .put("id", card.get("acctid")).put("customer_vault_id", card.get("profileid"))
                .put("address_1", customer.optString("billing_street")).put("city", customer.optString("billing_city"))
                .put("postal_code", customer.optString("billing_zip")).put("email", customer.optString("email"))
                .put("cc_number", card.getString("bin") + "******" + last4).put("cc_exp", card.get("expiry"))
                .put("cc_type", card.get("accttype")).put("created", card.get("created_at")).put("updated", card.get("created_at"))));
    }

    static MockResponse deductTigerPayment(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject body = r.json();
        JSONObject in = body.optJSONObject("transactionRequest");
        if (in == null) in = new JSONObject();
        String number = in.optString("ccnumber");
        String expiry = in.optString("ccexp");
        if (number.isEmpty()) {
            if (cards(customer, "tiger_payment").isEmpty())
                return ok(new JSONObject().put("status", "error").put("message", "Profile not Found"));
            return ok(charge(customer, "tiger_payment", in.optString("amount"), body));
        }
        String error = cardError(number, expiry.length() >= 4 ? expiry.substring(0, 2) : "", expiry.length() >= 4 ? expiry.substring(2) : "");
        if (error != null) return ok(new JSONObject().put("status", "error").put("message", error));
        JSONObject answer = charge(customer, "tiger_payment", in.optString("amount"), body);
        if ("ok".equals(answer.optString("status"))) {
            for (JSONObject old : cards(customer, "tiger_payment")) remove(old);
            save(customer, "tiger_payment", number, expiry);
        }
        return ok(answer);
    }

    static MockResponse deleteTigerCard(Backend.Request r, JSONObject customer) throws JSONException {
        List<JSONObject> cards = cards(customer, "tiger_payment");
        if (cards.isEmpty()) return message(404, "Profile not Found");
        for (JSONObject card : cards) remove(card);
        return ok(new JSONObject().put("status", "ok").put("message", "Successfully deleted card"));
    }

    // ---- stripe: cards are added only with a Stripe token, which this stand-in cannot resolve ----

    static MockResponse stripeCards(Backend.Request r, JSONObject customer) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject card : cards(customer, "stripe")) {
            String expiry = card.getString("expiry");
            data.put(new JSONObject().put("id", card.get("acctid")).put("object", "card").put("brand", card.get("accttype"))
                    .put("last4", card.get("last4")).put("exp_month", Integer.parseInt(expiry.substring(0, 2)))
                    .put("exp_year", Integer.parseInt(expiry.substring(2))).put("metadata", new JSONObject()));
        }
        return ok(new JSONObject().put("object", "list").put("data", data));
    }

    static MockResponse removeStripeCard(Backend.Request r, JSONObject customer) throws JSONException {
        String id = r.json().optString("card_id");
        JSONObject card = card(customer, "stripe", "acctid", id, "acctid", id);
        if (card == null) return message(404, "No such card: " + id);
        remove(card);
        return ok(new JSONObject().put("id", id).put("deleted", true));
    }

    static MockResponse deductStripePayment(Backend.Request r, JSONObject customer) throws JSONException {
        JSONObject body = r.json();
        JSONObject in = body.optJSONObject("payment_history");
        if (in == null) in = new JSONObject();
        String cardId = body.optString("card_id");
        if (cardId.isEmpty() || card(customer, "stripe", "acctid", cardId, "acctid", cardId) == null)
            return ok(new JSONObject().put("status", "error").put("message",
                    cardId.isEmpty() ? "No such token: " + in.optString("token") : "No such card: " + cardId));
        return ok(charge(customer, "stripe", in.optString("amount"), body));
    }

    // ---- charging and cards ----

    /**
     * One charge attempt, kept in "payments": approved only when Backend.approvePayments is on.
     * The answer carries the gateway's order id (the one sent, else the payment's) and retrieval reference.
     */
    static JSONObject charge(JSONObject customer, String gateway, String amount, JSONObject body) throws JSONException {
        double value;
        try {
            value = Double.parseDouble(amount.replace(",", ""));
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (!(value > 0)) return new JSONObject().put("status", "error").put("message", "Invalid amount");
        JSONArray payments = stored("payments");
        int id = payments.length() + 1;
        boolean approved = Backend.approvePayments;
        String retref = String.format(Locale.US, "%012d", 300000000000L + id);
        String orderId = body.optString("payment_order_id");
        String now = QuoteRoutes.now();
        payments.put(new JSONObject().put("id", id).put("customer_id", customer.getInt("id")).put("gateway", gateway)
                .put("payment_amount", String.format(Locale.US, "%.2f", value))
                .put("merchant_status", approved ? "Approval" : "Declined")
                .put("payment_notes", body.optString("payment_notes")).put("payment_order_id", orderId)
                .put("payment_type", body.optString("payment_type")).put("order_id", body.optInt("id"))
                .put("retref", retref).put("created_at", now).put("updated_at", now));
        if (!approved) return new JSONObject().put("status", "declined").put("message", "Your card was declined.");
        String paidId = orderId.isEmpty() ? String.valueOf(id) : orderId;
        stored("order_deliveries");
        JSONObject order = find("order_deliveries", body.optInt("id"));
        if (order != null && order.optInt("customer_id") == customer.getInt("id")) // an order paid after it was placed
            order.put("payment_status", "Successful").put("orderid", paidId).put("retref", retref);
        return new JSONObject().put("status", "ok").put("message", "Payment successful")
                .put("orderid", paidId).put("retref", retref);
    }

    /** Why a typed card can't be used (not a valid card number, a bad or past expiry), or null. */
    static String cardError(String number, String month, String year) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{13,19}")) return "Invalid card number";
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) return "Invalid card number";
        if (!month.matches("\\d{2}") || !year.matches("\\d{2}|\\d{4}")) return "Invalid expiry date";
        int m = Integer.parseInt(month);
        int y = Integer.parseInt(year) + (year.length() == 2 ? 2000 : 0);
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (m < 1 || m > 12 || y * 12 + m < current) return "Card expired";
        return null;
    }

    /** Stores a card in the customer's profile for the gateway: the profile id is the customer's one, the account id the next. */
    static JSONObject save(JSONObject customer, String gateway, String number, String expiry) throws JSONException {
        String digits = number.replace(" ", "");
        List<JSONObject> cards = cards(customer, gateway);
        JSONArray all = stored("saved_cards");
        String profileId = cards.isEmpty() ? String.valueOf(700000 + all.length() + 1) : cards.get(0).getString("profileid");
        int acctid = 1;
        for (JSONObject card : cards) acctid = Math.max(acctid, Integer.parseInt(card.getString("acctid").replaceAll("\\D", "")) + 1);
        String last4 = digits.substring(digits.length() - 4);
        JSONObject card = new JSONObject().put("customer_id", customer.getInt("id")).put("gateway", gateway)
                .put("profileid", profileId).put("acctid", (gateway.equals("stripe") ? "card_" : "") + acctid)
                .put("defaultacct", cards.isEmpty() ? "Y" : "N").put("accttype", brand(digits))
                .put("token", String.format(Locale.US, "9%0" + (digits.length() - 5) + "d", Long.parseLong(profileId) * 10 + acctid) + last4)
                .put("bin", digits.substring(0, 6)).put("last4", last4).put("expiry", expiry)
                .put("name", customer.optString("name")).put("address", customer.optString("billing_street"))
                .put("city", customer.optString("billing_city")).put("postal", customer.optString("billing_zip"))
                .put("region", customer.optString("billing_state")).put("created_at", QuoteRoutes.now());
        all.put(card);
        return card;
    }

    static String brand(String digits) {
        switch (digits.charAt(0)) {
            case '4': return "VISA";
            case '5': return "MC";
            case '3': return "AMEX";
            case '6': return "DISC";
            default: return "";
        }
    }

    static List<JSONObject> cards(JSONObject customer, String gateway) throws JSONException {
        List<JSONObject> cards = new ArrayList<>();
        JSONArray all = stored("saved_cards");
        for (int i = 0; i < all.length(); i++) {
            JSONObject card = all.getJSONObject(i);
            if (card.getInt("customer_id") == customer.getInt("id") && card.getString("gateway").equals(gateway)) cards.add(card);
        }
        return cards;
    }

    static JSONObject card(JSONObject customer, String gateway, String key1, String value1, String key2, String value2) throws JSONException {
        for (JSONObject card : cards(customer, gateway))
            if (card.getString(key1).equals(value1) && card.getString(key2).equals(value2)) return card;
        return null;
    }

    static void remove(JSONObject card) throws JSONException {
        JSONArray all = stored("saved_cards");
        for (int i = all.length() - 1; i >= 0; i--) if (all.getJSONObject(i) == card) all.remove(i);
    }
}
