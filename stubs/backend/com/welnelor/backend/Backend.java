/*
 * A stand-in for the company's backend, for the tests and the local start (see /work/shared/backend.md).
 * It serves HTTPS on 127.0.0.1:443 for the app's placeholder hosts (stubs/hosts, stubs/backend.p12) and
 * answers each request from its state and the request: what the company configures comes from
 * stubs/backend/data.json, and what the app sends is kept in memory for the life of the process.
 * Endpoints are rows of ROUTES (method, path with {params}, handler); repeated slashes are collapsed first.
 * The jobs' endpoints are registered by the <Area>Routes classes beside this one, with the package-private helpers here.
 *
 * One copy runs per test JVM, started by BackendListener outside any Robolectric sandbox. Robolectric loads
 * the classes a test names in its own class loader, so a test that calls Backend.state(...) or
 * Backend.approvePayments(...) reaches a second, empty copy of this class: those public methods therefore
 * forward to the copy of the system class loader (the running one), passing only JDK types (String, boolean).
 */
package com.welnelor.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend extends Dispatcher {
    static final Object LOCK = new Object();
    static MockWebServer server;
    /** data.json as loaded, plus the lists of what the app sent (e.g. "device_tokens"). */
    static JSONObject db;
    /** access token -> customer id; a new sign-in ends the customer's other session. */
    static final Map<String, Integer> sessions = new HashMap<>();
    static volatile boolean approvePayments;

    interface Handler {
        MockResponse answer(Request r) throws JSONException;
    }

    record Route(String method, Pattern path, Handler handler) {
    }

    static final List<Route> ROUTES = new ArrayList<>();

    static void route(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, Pattern.compile(path.replaceAll("\\{(\\w+)\\}", "(?<$1>[^/]+)")), handler));
    }

    static {
        route("GET", "/companies/{cid}/company_details", Backend::companyDetails);
        route("GET", "/api/v2/companies/{cid}/company_theme", r -> ok(db.getJSONObject("theme")));
        route("GET", "/api/v2/companies/{cid}/fuel_types", r -> ok(new JSONObject().put("fuel_types", withCompanyId("fuel_types"))));
        route("GET", "/api/v2/tank_size_fuel_prices", Backend::tankSizeFuelPrices);
        route("GET", "/api/v2/companies/{cid}/fuel_types/propotional_fuel_prices",
                r -> ok(new JSONObject().put("propotional_fuel_prices", withCompanyId("propotional_fuel_prices"))));
        route("GET", "/api/v2/companies/{cid}/fuel_types/range_fuel_prices",
                r -> ok(new JSONObject().put("range_fuel_prices", db.getJSONArray("range_fuel_prices"))));
        route("GET", "/api/v2/companies/{cid}/divisions",
                r -> r.customer() == null ? sessionConflict() : ok(new JSONObject().put("divisions", divisions())));
        route("GET", "/api/v2/customers/{id}", Backend::customer);
        route("POST", "/companies/{cid}/device_tokens", Backend::deviceToken);
        route("POST", "/api/v2/customers/sign_in", Backend::signIn);
        // each job's endpoints: a class <Area>Routes beside this one, registered here
        ProfileRoutes.register();
        QuoteRoutes.register();
        ServiceRoutes.register();
        ContactRoutes.register();
        AccountRoutes.register();
        LoyaltyRoutes.register();
        NotificationRoutes.register();
        OrderRoutes.register();
        AgreementRoutes.register();
        CouponRoutes.register();
        CylinderRoutes.register();
        HistoryRoutes.register();
        PaymentRoutes.register();
    }

    /** Starts the one server of this JVM (BackendListener calls it); later calls do nothing. */
    public static void start() throws Exception {
        synchronized (LOCK) {
            if (server != null) return;
            File stubs = new File(System.getProperty("javax.net.ssl.trustStore", "stubs/backend.p12")).getParentFile();
            load();
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(stubs, "backend.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keys.getKeyManagers(), null, null);
            MockWebServer s = new MockWebServer();
            s.useHttps(ssl.getSocketFactory(), false);
            s.setProtocolNegotiationEnabled(false);
            s.setDispatcher(new Backend());
            s.start(InetAddress.getByName("127.0.0.1"), 443);
            server = s;
        }
    }

    /** The local start: serves until the process is stopped. Run from the project directory. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /** Back to the company data of data.json alone, as a fresh start of the backend: every test begins here. */
    public static void reset() throws Exception {
        if (sandboxCopy()) {
            onSystemCopy("reset", new Class<?>[0]);
            return;
        }
        synchronized (LOCK) {
            load();
            sessions.clear();
            approvePayments = false;
        }
    }

    static void load() throws Exception {
        File stubs = new File(System.getProperty("javax.net.ssl.trustStore", "stubs/backend.p12")).getParentFile();
        db = new JSONObject(Files.readString(new File(stubs, "backend/data.json").toPath()));
    }

    /** Card payments are declined unless a test switches this on; nothing else sets it. */
    public static void approvePayments(boolean approve) {
        if (sandboxCopy()) {
            onSystemCopy("approvePayments", new Class<?>[]{boolean.class}, approve);
            return;
        }
        approvePayments = approve;
    }

    /** The JSON text of one part of the state (a data.json key or a list the app sent), or null. */
    public static String state(String name) {
        if (sandboxCopy()) return (String) onSystemCopy("state", new Class<?>[]{String.class}, name);
        synchronized (LOCK) {
            Object value = db.opt(name);
            return value == null ? null : value.toString();
        }
    }

    static boolean sandboxCopy() {
        return Backend.class.getClassLoader() != ClassLoader.getSystemClassLoader();
    }

    static Object onSystemCopy(String method, Class<?>[] types, Object... args) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass(Backend.class.getName())
                    .getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        String target = recorded.getPath();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
        synchronized (LOCK) {
            try {
                for (Route route : ROUTES) {
                    Matcher m = route.path.matcher(path);
                    if (!route.method.equals(recorded.getMethod()) || !m.matches()) continue;
                    if (route.path.pattern().contains("(?<cid>") && !m.group("cid").equals(db.getJSONObject("company").optString("id")))
                        return message(404, "Company not found");
                    return route.handler.answer(new Request(recorded, m, q < 0 ? "" : target.substring(q + 1), recorded.getBody().clone().readUtf8()));
                }
                return message(404, "Not found");
            } catch (Exception e) {
                return message(500, String.valueOf(e));
            }
        }
    }

    /** One request: its path parameters, query, JSON body and the customer its Bearer token belongs to. */
    record Request(RecordedRequest recorded, Matcher path, String query, String body) {
        String param(String name) {
            return path.group(name);
        }

        String query(String name) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name)) return kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
            return null;
        }

        JSONObject json() throws JSONException {
            return body.isEmpty() ? new JSONObject() : new JSONObject(body);
        }

        JSONObject customer() throws JSONException {
            String auth = recorded.getHeader("Authorization");
            Integer id = auth == null || !auth.startsWith("Bearer ") ? null : sessions.get(auth.substring(7));
            return id == null ? null : find("customers", id);
        }
    }

    // ---- company, settings, prices (jobs.md 2.2, 2.4) ----

    static MockResponse companyDetails(Request r) throws JSONException {
        JSONObject company = copy(db.getJSONObject("company"));
        JSONObject setting = company.getJSONObject("company_setting");
        Set<String> fuelNames = new LinkedHashSet<>();
        for (JSONObject fuel : list("fuel_types")) fuelNames.add(fuel.getString("name"));
        setting.put("fuel_type", new JSONArray(fuelNames));
        JSONArray divisions = new JSONArray();
        Set<String> zips = new LinkedHashSet<>();
        for (JSONObject division : list("divisions")) {
            JSONArray location = division.getJSONArray("delivery_location");
            divisions.put(new JSONObject().put("id", division.get("id")).put("name", division.get("name"))
                    .put("delivery_location", location));
            for (int i = 0; i < location.length(); i++) zips.add(location.getString(i));
        }
        setting.put("divisions", divisions);
        setting.put("delivery_location", new JSONArray(zips));
        return ok(new JSONObject().put("company", company).put("sub_companies", db.getJSONArray("sub_companies")));
    }

    /** The divisions, each delivery_days as the app reads it: the coming two weeks' dates (yyyy-MM-dd) on the weekdays it delivers. */
    static JSONArray divisions() throws JSONException {
        JSONArray divisions = new JSONArray(db.getJSONArray("divisions").toString());
        for (int i = 0; i < divisions.length(); i++) {
            JSONObject setting = divisions.getJSONObject(i).getJSONObject("division_setting");
            JSONObject weekdays = setting.optJSONObject("delivery_days"), dates = new JSONObject();
            for (LocalDate day = LocalDate.now().plusDays(1); weekdays != null && day.isBefore(LocalDate.now().plusDays(15)); day = day.plusDays(1))
                if (weekdays.optString(day.getDayOfWeek().name().toLowerCase()).equals("true")) dates.put(day.toString(), "true");
            setting.put("delivery_days", dates);
        }
        return divisions;
    }

    static MockResponse tankSizeFuelPrices(Request r) throws JSONException {
        JSONArray prices = new JSONArray();
        for (JSONObject price : list("tank_size_fuel_prices")) {
            prices.put(copy(price).put("fuel_name", find("fuel_types", price.getInt("fuel_type_id")).getString("name")));
        }
        return ok(prices);
    }

    // ---- customers (jobs.md 2.1) ----

    static MockResponse signIn(Request r) throws JSONException {
        JSONObject in = r.json().optJSONObject("customer");
        if (in == null) in = new JSONObject();
        String login = in.optString("email").trim();
        String account = in.optString("account_number").trim();
        String digits = login.replaceAll("\\D", "");
        List<JSONObject> accounts = new ArrayList<>();
        if (in.optString("company_id").equals(db.getJSONObject("company").optString("id"))) {
            for (JSONObject c : list("customers")) {
                boolean byLogin = !login.isEmpty() && (login.equalsIgnoreCase(c.optString("email"))
                        || (!digits.isEmpty() && digits.equals(c.optString("phone_number").replaceAll("\\D", ""))));
                boolean byAccount = login.isEmpty() && !account.isEmpty() && account.equalsIgnoreCase(c.optString("account_number"));
                if (byLogin || byAccount) accounts.add(c);
            }
        }
        if (accounts.isEmpty()) return ok(new JSONObject().put("message", "Please register your account first"));
        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject c : accounts) if (c.optString("password").equals(in.optString("password"))) matches.add(c);
        if (matches.isEmpty())
            return ok(new JSONObject().put("status", "unprocessable_entity").put("message", "Invalid email or password."));
        if (matches.size() > 1) {
            JSONArray customers = new JSONArray();
            for (JSONObject c : matches) customers.put(customerJson(c));
            return ok(new JSONObject().put("message", "Multiple accounts found.").put("customers", customers));
        }
        JSONObject customer = matches.get(0);
        if (!customer.optBoolean("approved", true))
            return ok(new JSONObject().put("message", "Your account registration is being validated and can login shortly."));
        int id = customer.getInt("id");
        sessions.values().removeIf(other -> other == id);
        String token = UUID.randomUUID().toString();
        sessions.put(token, id);
        return ok(new JSONObject().put("message", "Successfully logged in").put("access_token", token)
                .put("customer", customerJson(customer)));
    }

    static MockResponse customer(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        if (!r.param("id").equals(customer.optString("id")))
            return message(404, "Customer not found");
        return ok(new JSONObject().put("customer", customerJson(customer)));
    }

    static MockResponse deviceToken(Request r) throws JSONException {
        JSONObject token = r.json().getJSONObject("device_token");
        if (find("customers", token.optInt("customer_id")) == null)
            return message(404, "Customer not found");
        JSONArray tokens = stored("device_tokens");
        for (int i = tokens.length() - 1; i >= 0; i--) {
            if (tokens.getJSONObject(i).optString("device_id").equals(token.optString("device_id"))) tokens.remove(i);
        }
        tokens.put(token);
        return ok(new JSONObject().put("message", "Successfully Registered"));
    }

    /** A customer as Parsing.getCustomer reads it: no password, fuel names and company filled in. */
    static JSONObject customerJson(JSONObject stored) throws JSONException {
        JSONObject c = copy(stored);
        c.remove("password");
        c.remove("approved");
        c.put("company_id", db.getJSONObject("company").get("id"));
        c.put("company_name", db.getJSONObject("company").get("name"));
        JSONArray addresses = c.getJSONArray("delivery_addresses");
        for (int i = 0; i < addresses.length(); i++) {
            JSONArray tanks = addresses.getJSONObject(i).getJSONArray("fuel_tanks");
            for (int j = 0; j < tanks.length(); j++) {
                JSONObject fuel = find("fuel_types", tanks.getJSONObject(j).optInt("fuel_type_id"));
                tanks.getJSONObject(j).put("fuel_name", fuel == null ? "" : fuel.getString("name"));
            }
        }
        return c;
    }

    // ---- state helpers ----

    static List<JSONObject> list(String name) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        JSONArray array = db.getJSONArray(name);
        for (int i = 0; i < array.length(); i++) items.add(array.getJSONObject(i));
        return items;
    }

    static JSONObject find(String name, int id) throws JSONException {
        for (JSONObject item : list(name)) if (item.optInt("id") == id) return item;
        return null;
    }

    /** A list of what the app sent, created when first needed. */
    static JSONArray stored(String name) throws JSONException {
        if (!db.has(name)) db.put(name, new JSONArray());
        return db.getJSONArray(name);
    }

    static JSONArray withCompanyId(String name) throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject item : list(name)) items.put(copy(item).put("company_id", db.getJSONObject("company").get("id")));
        return items;
    }

    static JSONObject copy(JSONObject o) throws JSONException {
        return new JSONObject(o.toString());
    }

    // ---- answers ----

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    static MockResponse message(int code, String text) {
        return json(code, "{\"message\":" + JSONObject.quote(text) + "}");
    }

    /** The app's "logged in on another device" answer: its HTTP helpers compare this reason phrase. */
    static MockResponse sessionConflict() {
        return message(422, "Unprocessable Entity").setStatus("HTTP/1.1 422 Unprocessable Entity");
    }
}
