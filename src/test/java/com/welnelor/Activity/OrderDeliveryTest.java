/*
 * Walks the sample customer through ordering propane: choosing a tank reading, fill location,
 * delivery day and payment, calculating the sub-total, previewing taxes and paying. The order is
 * then found in the stored backend data, in the local database and in the order list with its
 * invoice. Other tests check that an empty or too small gallon count is refused, that accented
 * notes survive, that a leading decimal point is tolerated, and that today's price dialog lists
 * the division's fuels and leads to the order screen. Every helper reads views from the shared
 * home field, so openOrderScreen or the test must set it first.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welnelor.AppHost;
import com.welnelor.Dao.OrderDeliveryDao;
import com.welnelor.Model.OrderDelivery;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ordering a fuel delivery (jobs.md 1.10) and today's fuel price (1.18), as the sample customer. */
public class OrderDeliveryTest extends AppHost {
    /**
     * The activity under test, set by openOrderScreen or directly by the test and read by the
     * non-static helpers.
     */
    private HomeActivity home;

    @Test
    public void anOrderByGaugeForALaterDayIsCalculatedPreviewedPlacedListedAndInvoiced() throws JSONException {
        openOrderScreen(R.id.ll_order_delivery);
        String note = "Gate code " + System.nanoTime();
        home.findViewById(R.id.rb_tank_reading).performClick();
        shadowIdle(); // the screen laid out with the reading chosen
        Spinner gauge = home.findViewById(R.id.sp_tank_gauge);
        // Each item equal to "20%" is selected in turn; with no match the spinner keeps its
        // default reading.
        for (int i = 0; i < gauge.getCount(); i++) if (gauge.getItemAtPosition(i).equals("20%")) gauge.setSelection(i);
        home.findViewById(R.id.iv_three).performClick();
        Spinner days = home.findViewById(R.id.sp_delivery_days);
        days.setSelection(1); // the division's next delivery day after today
        // The chosen day's text is kept to match the stored order's delivery_date exactly.
        String day = days.getSelectedItem().toString();
        text(R.id.et_delivery_note, note);
        Spinner payment = home.findViewById(R.id.sp_payment_type);
        for (int i = 0; i < payment.getCount(); i++) if (payment.getItemAtPosition(i).equals("Check")) payment.setSelection(i);
        shadowIdle();
        text(R.id.et_check_note, "1042");

        double price = Double.parseDouble(fuelType(1).getString("price")); // Pat's one tank: 250 gal of propane, 20% to 80%
        // The sub-total is gallons times the fuel's price; at a price of 2.499, 150 gallons give
        // 374.85, shown as "$374.85".
        assertEquals(money(150 * price), calculate());

        home.findViewById(R.id.btn_get_delivery).performClick();
        // At least three tax rows, for state, county and city, mean the preview has loaded.
        waitFor(() -> taxes().size() >= 3);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours
        // The first tax entry holds percentage rates, so each expected tax is the sub-total times
        // its rate divided by 100.
        JSONObject rates = new JSONArray(Backend.state("taxes")).getJSONObject(0);
        Map<String, String> taxes = taxes();
        assertEquals(money(150 * price * rates.getDouble("state_tax") / 100), taxes.get("State Tax"));
        assertEquals(money(150 * price * rates.getDouble("county_tax") / 100), taxes.get("County Tax"));
        assertEquals(money(150 * price * rates.getJSONObject("cities").getDouble("Prescott") / 100), taxes.get("City Tax"));
        // The preview's total cost still shows the sub-total before taxes.
        assertEquals(money(150 * price), ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString());
        // The delivery day is after today, so the preview lists no same-day fee and the stored fee
        // details below have none either.
        assertFalse(texts(home.findViewById(R.id.ll_other_fee), R.id.tv_other_fee).contains("Same Day Delivery Fee"));

        home.findViewById(R.id.btn_pay).performClick();
        shadowIdle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        assertEquals("Your order has been placed successfully.", ((TextView) dialogWith(R.id.btnExit).findViewById(R.id.tv_mmessage)).getText().toString());

        JSONObject order = storedOrder(note);
        assertEquals(101, order.getInt("customer_id"));
        assertEquals("Check", order.getString("payment_type"));
        assertEquals("1042", order.getString("echeck_number"));
        assertEquals(day, order.getString("delivery_date"));
        assertFalse(order.getJSONObject("additional_info").getJSONObject("fee_details").has("Same Day Delivery Fee"));
        JSONObject line = order.getJSONArray("line_items").getJSONObject(0);
        assertEquals("tank_reading", line.getString("gallon_reading_type"));
        assertEquals(150, line.getDouble("gallon_required"), 0);
        assertEquals(701, line.getInt("reference_id"));

        tap(R.id.btnExit);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PreviousDeliveryFrag);
        OrderDelivery listed = null;
        // Only local orders with this run's note are taken, and a second one fails the test, so
        // the order must be saved exactly once.
        for (OrderDelivery o : new OrderDeliveryDao(home).getAllOrders()) if (note.equals(o.getOrderNote())) {
            assertNull("one row per order", listed);
            listed = o;
        }
        assertNotNull(listed);
        assertEquals(order.getInt("id"), listed.getServerId());

        ViewGroup rows = home.findViewById(R.id.lv_orders);
        // Rows are matched on the server id shown in tv_order_id; the same list's index then picks
        // the child to click.
        waitFor(() -> texts(rows, R.id.tv_order_id).contains(order.optString("id")));
        rows.getChildAt(texts(rows, R.id.tv_order_id).indexOf(order.optString("id"))).findViewById(R.id.btn_see_invoice).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InvioceOrderFrag);
        // The invoice total must equal the stored final order amount formatted by money.
        assertEquals(money(order.getDouble("final_order_amount")), ((TextView) home.findViewById(R.id.tv_total_amount)).getText().toString());
    }

    @Test
    public void anEmptyReadingAndTooFewGallonsAreRefused() throws JSONException {
        // This path starts from the home screen's logo instead of the drawer row.
        openOrderScreen(R.id.ll_middle_logo);
        fillTank("");
        home.findViewById(R.id.calculate_total).performClick();
        shadowIdle();
        assertEquals("Please enter no. of gallons", ShadowToast.getTextOfLatestToast());
        // With no gallons the calculation stops at the toast and the total stays empty.
        assertEquals("", ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString());

        fillTank("50");
        assertEquals(money(50 * Double.parseDouble(fuelType(1).getString("price"))), calculate());
        // The number of dialogs already shown is recorded, so the next one shown is at that index.
        int dialogs = ShadowDialog.getShownDialogs().size();
        home.findViewById(R.id.btn_get_delivery).performClick();
        shadowIdle();
        Dialog alert = ShadowDialog.getShownDialogs().get(dialogs);
        // The expected minimum comes from the first division's settings; 50 gallons is taken to be
        // below it.
        String minimum = new JSONArray(Backend.state("divisions")).getJSONObject(0).getJSONObject("division_setting").getString("minimum_gallons");
        assertEquals("Minimum gallons should be " + minimum + " gallons", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // The refusal leaves the delivery screen in the container instead of moving on.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeliveryFrag);
    }

    @Test
    public void aNoteWithAccentsReachesTheOrderAsTyped() throws JSONException {
        openOrderScreen(R.id.ll_order_delivery);
        // The accented characters and the unique suffix make the note both a test of the text and
        // a key to find the stored order.
        String note = "Leave it by the café gate, señor " + System.nanoTime();
        fillTank("150");
        text(R.id.et_delivery_note, note);
        Spinner payment = home.findViewById(R.id.sp_payment_type);
        for (int i = 0; i < payment.getCount(); i++) if (payment.getItemAtPosition(i).equals("Cash")) payment.setSelection(i);
        shadowIdle();
        // Only the calculation is needed here; the returned total is not checked.
        calculate();
        home.findViewById(R.id.btn_get_delivery).performClick();
        waitFor(() -> taxes().size() >= 3);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours

        home.findViewById(R.id.btn_pay).performClick();
        shadowIdle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        assertNotNull(storedOrder(note));
    }

    @Test
    public void aDecimalPointTypedFirstIsTakenForNoGallonsYet() throws JSONException {
        openOrderScreen(R.id.ll_middle_logo);
        // A lone "." is typed first and then replaced by "50"; the sub-total must come out as for
        // 50 gallons.
        fillTank(".");
        text(R.id.et_gallons, "50");
        assertEquals(money(50 * Double.parseDouble(fuelType(1).getString("price"))), calculate());
    }

    @Test
    public void todaysPriceShowsTheDivisionsFuelsAndOrdersFromThere() throws JSONException {
        home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        home.findViewById(R.id.ll_see_price).performClick();
        // The wait holds until exactly two fuel rows are visible in the price dialog.
        waitFor(() -> dialogWith(R.id.rv_Today_Fuel) != null && rows(dialogWith(R.id.rv_Today_Fuel)).size() == 2);
        Map<String, String> rows = rows(dialogWith(R.id.rv_Today_Fuel));
        // The price list shows three decimals, so a stored price of 2.499 reads "$2.499", unlike
        // the two-decimal order amounts.
        assertEquals(String.format("$%.3f", Double.parseDouble(fuelType(2).getString("price"))), rows.get(fuelType(2).getString("name")));
        assertTrue(rows.containsKey(fuelType(1).getString("name")));

        // Ordering from the price dialog must pass the announcement and then offer the fuel type
        // choice on the delivery screen.
        tap(R.id.btn_order_fuel);
        tap(R.id.txt_previous_dialog_ok);
        waitFor(() -> dialogWith(R.id.btn_fuel_type) != null);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DeliveryFrag);
    }

    // ---- steps ----

    /** Signs in and opens the order screen (the drawer's row or the home screen's logo), past the announcement, for a tank. */
    private void openOrderScreen(int orderButton) {
        home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        if (orderButton == R.id.ll_middle_logo) { // signing in shows the profile: go home first
            home.findViewById(R.id.ll_home).performClick();
            waitFor(() -> home.findViewById(R.id.ll_middle_logo) != null);
        }
        home.findViewById(orderButton).performClick();
        // The announcement dialog is closed and a fuel type chosen before the gallons field
        // appears.
        tap(R.id.txt_previous_dialog_ok);
        tap(R.id.btn_fuel_type);
        waitFor(() -> home.findViewById(R.id.et_gallons) != null);
    }

    /** The tank's reading as a number of gallons, and a fill location. */
    private void fillTank(String gallons) {
        home.findViewById(R.id.rb_no_gauge).performClick();
        text(R.id.et_gallons, gallons);
        home.findViewById(R.id.iv_three).performClick();
    }

    /** Taps CALCULATE and returns the sub-total shown. */
    private String calculate() {
        home.findViewById(R.id.calculate_total).performClick();
        // The total is empty until calculated, so a leading "$" shows the calculation finished.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString().startsWith("$"));
        return ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString();
    }

    private void text(int id, String text) {
        ((EditText) home.findViewById(id)).setText(text);
        shadowIdle();
    }

    private void tap(int id) {
        waitFor(() -> dialogWith(id) != null);
        dialogWith(id).findViewById(id).performClick();
        shadowIdle();
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The invoice's tax rows: label -> amount. */
    private Map<String, String> taxes() {
        Map<String, String> taxes = new HashMap<>();
        ViewGroup rows = home.findViewById(R.id.ll_taxes);
        // A missing tax container yields an empty map, which keeps the callers' waits polling.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++)
            taxes.put(((TextView) rows.getChildAt(i).findViewById(R.id.tv_tax)).getText().toString(),
                    ((TextView) rows.getChildAt(i).findViewById(R.id.tv_tax_value)).getText().toString());
        return taxes;
    }

    /** The text of each row's view with that id. */
    private static List<String> texts(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        // Every child must contain a TextView with that id, or the lookup throws.
        for (int i = 0; i < rows.getChildCount(); i++) texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    /** Today's price rows that show: fuel -> price. */
    private static Map<String, String> rows(Dialog dialog) {
        Map<String, String> rows = new HashMap<>();
        ViewGroup list = dialog.findViewById(R.id.rv_Today_Fuel);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows whose fuel name is visible are kept.
            if (row.findViewById(R.id.radio1).getVisibility() == View.VISIBLE)
                rows.put(((TextView) row.findViewById(R.id.radio1)).getText().toString(), ((TextView) row.findViewById(R.id.tvFuelPrice)).getText().toString());
        }
        return rows;
    }

    private static JSONObject fuelType(int id) throws JSONException {
        JSONArray fuels = new JSONArray(Backend.state("fuel_types"));
        for (int i = 0; i < fuels.length(); i++) if (fuels.getJSONObject(i).getInt("id") == id) return fuels.getJSONObject(i);
        // null is returned when no fuel has that id.
        return null;
    }

    private static JSONObject storedOrder(String note) throws JSONException {
        JSONArray orders = new JSONArray(Backend.state("order_deliveries"));
        for (int i = 0; i < orders.length(); i++) if (note.equals(orders.getJSONObject(i).optString("order_notes"))) return orders.getJSONObject(i);
        // null is returned when no stored order has exactly this note.
        return null;
    }

    private static String money(double amount) {
        // Amounts are rounded to cents before formatting; 374.8499 becomes 37484.99, rounds to
        // 37485, and reads "$374.85".
        return String.format("$%.2f", Math.round(amount * 100) / 100.0);
    }
}
