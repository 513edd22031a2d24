/*
 * The stand-in's endpoints for ordering a fuel delivery and today's price (jobs.md 1.10, 1.18; 2.3-2.5):
 * the customer's delivery addresses and the reference data the order screen loads, zone prices, the
 * minimum gallons, the order calculation, taxes and fees, and the orders themselves ("order_deliveries").
 *
 * Prices follow the company setting fuel_price_enabled (fuel_price, tank_size_fuel_price, range_price,
 * propotional_price) plus the customer's and the zone's price differential, as the app's own estimates do.
 * Taxes are itemised (version2_tax): one "<name>_#<rate>" key per tax of the address's state/county/city,
 * the taxable "amount", and the legacy keys at 0.
 */
package com.welnelor.backend;

import static com.welnelor.backend.Backend.*;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderRoutes {
    static final int PAGE_SIZE = 10;

    static void register() {
        route("GET", "/api/v2/companies/{cid}/propane_cylinders", r -> ok(db.getJSONArray("propane_cylinders")));
        route("GET", "/api/v2/zone_prices/address_zone_prices", OrderRoutes::zonePrice);
        route("POST", "/api/v3/order_deliveries/fetch_minimum_gallons", OrderRoutes::minimumGallons);
        route("POST", "/api/v3/order_deliveries/calculate_order", OrderRoutes::calculate);
        route("POST", "/api/v3/order_deliveries/calculate_total_price_for_ezlink", OrderRoutes::calculate);
        route("POST", "/api/v2/companies/{cid}/taxes/calculate_taxes", OrderRoutes::taxes);
        route("POST", "/api/v2/order_deliveries", OrderRoutes::createOrder);
        route("GET", "/api/v2/order_deliveries", OrderRoutes::orders);
        route("GET", "/api/v2/order_deliveries/{id}", OrderRoutes::order);
        // the app never binds its {company_id} placeholder, so any company segment is taken here
        route("POST", "/api/v2/companies/{company}/fuel_types_for_ezlink", OrderRoutes::ezLinkPrice);
    }

    // ---- addresses and zone prices ----

    static MockResponse zonePrice(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject address = address(customer, parseInt(r.query("address_id")));
        if (address == null) return message(404, "Address not found");
        return ok(new JSONObject().put("zone_price", zone(address)));
    }

    /** The zone of the address's zip code without its zip list; an address outside every zone gets empty parts. */
    static JSONObject zone(JSONObject address) throws JSONException {
        for (JSONObject zone : list("zone_prices")) {
            JSONArray zips = zone.getJSONArray("zip_codes");
            for (int i = 0; i < zips.length(); i++) {
                if (zips.getString(i).equals(address.optString("zip_code"))) {
                    JSONObject answer = copy(zone);
                    answer.remove("zip_codes");
                    return answer;
                }
            }
        }
        return new JSONObject().put("price_differential", new JSONObject()).put("business_hours", new JSONObject())
                .put("fuel_additive_fee", new JSONObject()).put("out_of_fuel_fee", new JSONObject())
                .put("out_of_fuel_message", new JSONObject());
    }

    static MockResponse minimumGallons(Request r) throws JSONException {
        if (r.customer() == null) return sessionConflict();
        JSONObject in = r.json();
        for (JSONObject division : list("divisions")) {
            boolean byZip = contains(division.getJSONArray("delivery_location"), in.optString("zip_code"));
            if (division.optString("id").equals(in.optString("division_id")) || byZip)
                return ok(new JSONObject().put("minimum_gallons", division.getJSONObject("division_setting").optString("minimum_gallons"))
                        .put("status", "success"));
        }
        return json(404, new JSONObject().put("status", "error").put("message", "Division not found"));
    }

    // ---- calculation ----

    static MockResponse calculate(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        JSONObject address = address(customer, in.optInt("delivery_address_id"));
        if (address == null) return message(404, "Address not found");
        JSONArray types = in.optJSONArray("gallon_reading_type"), values = in.optJSONArray("remaining_fuel"),
                tankIds = in.optJSONArray("fuel_tank_id");
        JSONArray tanks = new JSONArray();
        for (int i = 0; tankIds != null && i < tankIds.length(); i++) {
            JSONObject tank = tank(address, tankIds.optInt(i));
            if (tank == null) return message(404, "Fuel tank not found");
            Line line = line(customer, address, tank, types.optString(i), values.optString(i));
            JSONObject fuel = find("fuel_types", tank.optInt("fuel_type_id"));
            tanks.put(new JSONObject().put("tank_owned_by", tank.optString("tank_owned_by")).put("fuel_name", fuel.optString("name"))
                    .put("fuel_code", fuel.optString("item_code")).put("tank_size", tank.optString("tank_size"))
                    .put("fuel_type_price", line.price).put("estimated_gallons", String.valueOf(line.gallons))
                    .put("sub_total", line.cost));
        }
        return ok(in.put("tanks", tanks));
    }

    record Line(double price, double gallons, double cost) {
    }

    /**
     * One tank's delivery: "gallon" orders the gallons given, "tank_reading" fills from the reading (a
     * percent) to 80% of the tank for propane and to full for other fuels, "fill up" fills an empty tank
     * that far, and "amount" buys as many gallons as the dollars given pay for.
     */
    static Line line(JSONObject customer, JSONObject address, JSONObject tank, String type, String value) throws JSONException {
        JSONObject fuel = find("fuel_types", tank.optInt("fuel_type_id"));
        double size = number(tank.optString("tank_size"));
        boolean propane = (fuel.optString("name") + fuel.optString("item_code")).toLowerCase().contains("propane")
                || fuel.optString("item_code").equalsIgnoreCase("LP");
        double fill = propane ? 80 : 100;
        double entered = number(value);
        double gallons;
        switch (type.replace('_', ' ').toLowerCase()) {
            case "tank reading" -> gallons = Math.max(0, (fill - entered) * size / 100);
            case "fill up" -> gallons = fill * size / 100;
            case "amount" -> gallons = entered / unitPrice(customer, address, tank, entered / fuel.optDouble("price"));
            default -> gallons = entered;
        }
        gallons = round(gallons);
        double cost = type.equalsIgnoreCase("amount") ? round(entered) : round(cost(customer, address, tank, gallons));
        return new Line(gallons > 0 ? round(cost / gallons) : unitPrice(customer, address, tank, gallons), gallons, cost);
    }

    static double cost(JSONObject customer, JSONObject address, JSONObject tank, double gallons) throws JSONException {
        if (!setting().optString("fuel_price_enabled").equals("propotional_price")) return gallons * unitPrice(customer, address, tank, gallons);
        JSONObject bands = null;
        for (JSONObject p : list("propotional_fuel_prices")) if (p.optInt("fuel_type_id") == tank.optInt("fuel_type_id")) bands = p;
        if (bands == null) return gallons * unitPrice(customer, address, tank, gallons);
        double diff = differential(customer, address, tank.optInt("fuel_type_id"));
        double min = bands.optDouble("minimum_price") + diff, max = bands.optDouble("maximum_price") + diff;
        if (gallons <= 0) return 0;
        if (gallons < 75) return gallons * min + bands.optDouble("maximum_surcharge");
        if (gallons < 100) return gallons * min + bands.optDouble("minimum_surcharge");
        if (gallons <= 100) return gallons * min;
        if (gallons <= 250) return 100 * min + (gallons - 100) * max;
        return gallons * (bands.optDouble("steady_price") + diff);
    }

    /** The price of a gallon of the tank's fuel at this address for an order of that many gallons. */
    static double unitPrice(JSONObject customer, JSONObject address, JSONObject tank, double gallons) throws JSONException {
        int fuelId = tank.optInt("fuel_type_id");
        double price = find("fuel_types", fuelId).optDouble("price");
        switch (setting().optString("fuel_price_enabled")) {
            case "tank_size_fuel_price" -> {
                for (JSONObject p : list("tank_size_fuel_prices")) {
                    if (p.optInt("fuel_type_id") == fuelId && p.optInt("division_id") == address.optInt("division_id")
                            && contains(p.getJSONArray("tank_size"), tank.optString("tank_size"))) {
                        price = p.optDouble("price");
                        break;
                    }
                }
            }
            case "range_price" -> {
                for (JSONObject p : list("range_fuel_prices")) {
                    if (p.optInt("fuel_type_id") == fuelId && gallons >= p.optDouble("gallon_start_range") && gallons <= p.optDouble("gallon_end_range")) {
                        price = p.optBoolean("customer_ppg_status") ? p.optDouble("customer_ppg") : p.optDouble("ppg");
                        break;
                    }
                }
            }
            default -> {
            }
        }
        return price + differential(customer, address, fuelId);
    }

    static double differential(JSONObject customer, JSONObject address, int fuelId) throws JSONException {
        return number(customer.optString("price_differential")) + zone(address).getJSONObject("price_differential").optDouble(String.valueOf(fuelId), 0);
    }

    // ---- taxes and fees ----

    static MockResponse taxes(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        JSONObject address = address(customer, in.optInt("address_id"));
        if (address == null) return message(404, "Address not found");
        JSONObject fees = fees(address, in.optJSONArray("fuel_amount"), in.optBoolean("same_day_fee"));
        return ok(new JSONObject().put("taxes", taxes(address, in.optDouble("amount", 0), feeTotal(fees) + in.optDouble("business_fee", 0)))
                .put("fees", fees));
    }

    /** The address's taxes on the fuel amount, and its delivery tax on the fees. */
    static JSONObject taxes(JSONObject address, double amount, double fees) throws JSONException {
        JSONObject taxes = new JSONObject().put("amount", round(amount));
        for (String legacy : new String[]{"state_tax", "county_tax", "city_tax", "sales_tax", "delivery_tax", "tax_rate"}) taxes.put(legacy, 0.0);
        for (JSONObject rate : list("taxes")) {
            if (!rate.optString("state").equalsIgnoreCase(address.optString("state"))
                    || !rate.optString("county").equalsIgnoreCase(address.optString("county"))) continue;
            tax(taxes, "State Tax", rate.optDouble("state_tax", 0), amount);
            tax(taxes, "County Tax", rate.optDouble("county_tax", 0), amount);
            tax(taxes, "City Tax", rate.getJSONObject("cities").optDouble(address.optString("city"), rate.optDouble("city_tax", 0)), amount);
            tax(taxes, "Sales Tax", rate.optDouble("sales_tax", 0), amount);
            tax(taxes, "Delivery Tax", rate.optDouble("delivery_tax", 0), fees);
        }
        return taxes;
    }

    static void tax(JSONObject taxes, String name, double percent, double base) throws JSONException {
        if (percent > 0) taxes.put(name + "_#" + percent, round(base * percent / 100));
    }

    /** The same-day fee of the address's division, and the zone's additive and out-of-fuel fees of the tanks that ask for them. */
    static JSONObject fees(JSONObject address, JSONArray lines, boolean sameDay) throws JSONException {
        JSONObject fees = new JSONObject();
        JSONObject division = find("divisions", address.optInt("division_id"));
        JSONObject setting = division == null ? new JSONObject() : division.getJSONObject("division_setting");
        if (sameDay && setting.optString("same_day_delivery_fee").equals("true") && number(setting.optString("same_day_fee_amount")) > 0)
            fees.put("Same Day Delivery Fee", number(setting.optString("same_day_fee_amount")));
        JSONObject zone = zone(address);
        for (int i = 0; lines != null && i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            String fuelId = line.optString("fuel_type_id");
            if (line.optBoolean("fuel_additive")) add(fees, "Fuel Additive Fee", zone.getJSONObject("fuel_additive_fee").optDouble(fuelId, 0));
            if (line.optBoolean("out_of_fuel")) add(fees, "Out of Fuel Fee", zone.getJSONObject("out_of_fuel_fee").optDouble(fuelId, 0));
        }
        return fees;
    }

    static void add(JSONObject fees, String name, double fee) throws JSONException {
        if (fee > 0) fees.put(name, round(fees.optDouble(name, 0) + fee));
    }

    static double feeTotal(JSONObject fees) {
        double total = 0;
        for (Iterator<String> keys = fees.keys(); keys.hasNext(); ) total += fees.optDouble(keys.next(), 0);
        return total;
    }

    // ---- orders ----

    static MockResponse createOrder(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        JSONObject in = r.json();
        JSONObject sent = in.optJSONObject("order_delivery");
        if (sent == null || sent.optInt("customer_id") != customer.getInt("id")) return message(422, "Invalid order");
        JSONObject items = sent.optJSONObject("line_items_attributes");
        JSONArray lineItems = new JSONArray(), feeLines = new JSONArray();
        JSONObject first = null;
        double amount = 0;
        for (Iterator<String> keys = items == null ? null : items.keys(); keys != null && keys.hasNext(); ) {
            JSONObject item = items.getJSONObject(keys.next());
            JSONObject address = address(customer, item.optInt("delivery_address_id"));
            if (CylinderRoutes.isCylinder(item)) {
                JSONObject line = address == null ? null : CylinderRoutes.lineItem(address, item, setting().optString("invoice_title"));
                if (line == null) return message(404, "Propane cylinder not found");
                if (first == null) first = address;
                amount += line.getDouble("line_item_cost");
                lineItems.put(line);
                continue;
            }
            JSONObject tank = address == null ? null : tank(address, item.optInt("reference_id"));
            if (tank == null) return message(404, "Fuel tank not found");
            if (first == null) first = address;
            Line line = line(customer, address, tank, item.optString("gallon_reading_type"), item.optString("remaining_fuel"));
            amount += line.cost;
            JSONObject fuel = find("fuel_types", tank.optInt("fuel_type_id"));
            lineItems.put(new JSONObject().put("delivery_address_id", address.getInt("id")).put("reference_id", tank.getInt("id"))
                    .put("reference_type", item.optString("reference_type")).put("out_of_fuel", item.optBoolean("out_of_fuel"))
                    .put("fuel_additive", item.optBoolean("fuel_additive")).put("gallon_reading_type", item.optString("gallon_reading_type"))
                    .put("gallon_required", String.valueOf(line.gallons)).put("gallons_delivered", "0")
                    .put("line_item_cost", String.valueOf(line.cost)).put("remaining_fuel", item.optString("remaining_fuel"))
                    .put("additional_info", new JSONObject().put("street", address.optString("street")).put("city", address.optString("city"))
                            .put("state", address.optString("state")).put("zip_code", address.optString("zip_code"))
                            .put("county", address.optString("county")).put("division_id", address.optInt("division_id"))
                            .put("address_type", address.optString("address_type")).put("tank_size", tank.optString("tank_size"))
                            .put("fuel_type_id", fuel.getInt("id")).put("fuel_name", fuel.optString("name"))
                            .put("tank_owned_by", tank.optString("tank_owned_by")).put("latitude", tank.optString("latitude"))
                            .put("longitude", tank.optString("longitude")).put("avatar", tank.optString("avatar"))
                            .put("fuel_type_price", String.valueOf(line.price)).put("invoice_title", setting().optString("invoice_title"))));
            feeLines.put(new JSONObject().put("fuel_type_id", fuel.getInt("id")).put("fuel_additive", item.optBoolean("fuel_additive"))
                    .put("out_of_fuel", item.optBoolean("out_of_fuel")));
        }
        if (first == null) return message(422, "The order has no items");
        double cylinderFee = CylinderRoutes.deliveryFee(first, lineItems);
        amount += cylinderFee;
        LocalDate day = deliveryDay(sent.optString("delivery_date"));
        JSONObject fees = fees(first, feeLines, day != null && !day.isAfter(LocalDate.now()));
        add(fees, sent.optString("business_hour_fee_name"), number(sent.optString("business_hour_fee_value")));
        JSONObject taxes = taxes(first, amount, feeTotal(fees));
        JSONArray orders = stored("order_deliveries");
        int id = 7001 + orders.length();
        String now = OffsetDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT);
        JSONObject order = new JSONObject().put("id", id).put("created_at", now).put("updated_at", now).put("status", "Open")
                .put("division_id", first.optInt("division_id")).put("coupon_type", "").put("coupon_amount", "")
                .put("remaining_payment_type", "").put("total_order_amount", sent.optString("final_order_amount"))
                .put("device_id", in.optString("device_id")).put("coupon_id", in.opt("coupon_id"))
                .put("billing_address", sent.optJSONObject("billing_address")).put("line_items", lineItems)
                .put("notes", new JSONArray()).put("scheduled_deliveries", new JSONArray());
        for (String key : new String[]{"delivery_date", "tank_fill_location", "special_discount", "order_notes", "user_name", "email",
                "company_name", "phone_number", "payment_type", "echeck_number", "cross_road", "side_road", "color_structure",
                "fill_location_road", "left_assistance_balance", "remaining_assistance_balance", "spend_assistance_balance",
                "final_order_amount", "tank_location", "customer_id", "discount", "coupon_code", "payment_status",
                "inside_outside_tank_location", "new_customer", "account_number", "deep_link", "business_hour_fee_name",
                "business_hour_fee_value", "fa_program"}) {
            if (sent.has(key)) order.put(key, sent.get(key));
        }
        taxes.remove("amount"); // the calculation's taxable amount: an order's tax_details hold only taxes
        order.put("orderid", in.optString("orderid")).put("retref", in.optString("retref")); // the card payment's, if paid first
        JSONObject sentInfo = sent.optJSONObject("additional_info");
        order.put("additional_info", new JSONObject().put("price_differential", customer.optString("price_differential"))
                .put("is_tax_before_discount", setting().optString("tax_before_discount"))
                .put("delivery_date_label", setting().optString("delivery_date_label"))
                .put("order_invoice_title", setting().optString("order_invoice_title"))
                .put("invoice_note_enabled", setting().optString("invoice_note_enabled"))
                .put("credit_card_fee_total", sentInfo == null ? "" : sentInfo.optString("credit_card_fee_total"))
                .put("fee_details", fees).put("tax_details", taxes));
        if (cylinderFee > 0) order.put("delivery_fee", cylinderFee);
        orders.put(order);
        return ok(new JSONObject().put("order", order).put("message", "Your order has been placed successfully."));
    }

    static MockResponse orders(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        int page = Math.max(1, parseInt(r.query("page")));
        JSONArray mine = new JSONArray();
        JSONArray orders = stored("order_deliveries");
        for (int i = orders.length() - 1; i >= 0; i--) {
            if (orders.getJSONObject(i).optInt("customer_id") == customer.getInt("id")) mine.put(orders.getJSONObject(i));
        }
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.length(), page * PAGE_SIZE); i++) answer.put(HistoryRoutes.withNotes(mine.getJSONObject(i)));
        return ok(answer);
    }

    static MockResponse order(Request r) throws JSONException {
        JSONObject customer = r.customer();
        if (customer == null) return sessionConflict();
        for (JSONObject order : list("order_deliveries")) {
            if (order.optString("id").equals(r.param("id")) && order.optInt("customer_id") == customer.getInt("id")) return ok(HistoryRoutes.withNotes(order));
        }
        return message(404, "Order Not Found");
    }

    static MockResponse ezLinkPrice(Request r) throws JSONException {
        JSONObject customer = find("customers", r.json().optInt("customer_id"));
        if (customer == null) return message(404, "Customer not found");
        JSONArray addresses = customer.getJSONArray("delivery_addresses");
        for (int i = 0; i < addresses.length(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            JSONArray tanks = address.getJSONArray("fuel_tanks");
            if (tanks.length() > 0) {
                JSONObject tank = tanks.getJSONObject(0);
                return ok(new JSONObject().put("customer_id", customer.optString("id")).put("fuel_type", new JSONObject()
                        .put("name", find("fuel_types", tank.optInt("fuel_type_id")).optString("name"))
                        .put("price", String.valueOf(round(unitPrice(customer, address, tank, 0))))));
            }
        }
        return message(404, "No fuel tank");
    }

    // ---- helpers ----

    static JSONObject setting() throws JSONException {
        return db.getJSONObject("company").getJSONObject("company_setting");
    }

    static JSONObject address(JSONObject customer, int id) throws JSONException {
        return byId(customer.getJSONArray("delivery_addresses"), id);
    }

    static JSONObject tank(JSONObject address, int id) throws JSONException {
        return byId(address.getJSONArray("fuel_tanks"), id);
    }

    static JSONObject byId(JSONArray items, int id) throws JSONException {
        for (int i = 0; i < items.length(); i++) if (items.getJSONObject(i).optInt("id") == id) return items.getJSONObject(i);
        return null;
    }

    static boolean contains(JSONArray values, String value) {
        for (int i = 0; i < values.length(); i++) if (values.optString(i).equals(value)) return true;
        return false;
    }

    /** The app's delivery dates are MM-dd-yyyy. */
    static LocalDate deliveryDay(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("MM-dd-yyyy"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The number in a text such as "250", "30%" or "Less than 10%"; 0 when there is none. */
    static double number(String text) {
        String digits = text == null ? "" : text.replaceAll("[^\\d.]", "");
        try {
            return digits.isEmpty() ? 0 : Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int parseInt(String text) {
        return (int) number(text);
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
