/*
 * Covers coupons end to end through the UI: finding one by code, claiming it, and applying it to a
 * delivery order's invoice. Every test first runs signedIn, which sets the home field that all the
 * step helpers read. Screens are reached by clicking drawer rows, home buttons and dialog buttons,
 * with waitFor polling until the expected view, label or toast shows up. search, claim and row
 * work on whatever fragment currently fills the container, matching coupon cards by their
 * upper-cased code. The results are then checked against the invoice's text and the JSON lists
 * Backend keeps.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupons (jobs.md 1.12): found by code, claimed, listed and applied to an order's invoice, as the sample customer. */
public class CouponTest extends AppHost {
    /**
     * Set by signedIn at the start of each test and read by every non-static helper.
     */
    private HomeActivity home;

    @Test
    public void aClaimedCouponIsAppliedToAnOrder() throws JSONException {
        signedIn();
        home.findViewById(R.id.ll_home).performClick();
        // Runs the pending fragment transaction so the home screen's coupon button exists before
        // it is clicked.
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_my_coupons).performClick();
        View found = search("save10");
        assertEquals("$10.00 OFF", text(found, R.id.tv_discount));
        assertEquals("12-31-2099", text(found, R.id.tv_date));
        claim(found);
        // The check matches the stored claim as exact JSON text, so key order and the number types
        // must match.
        assertTrue(Backend.state("coupon_claims").contains("{\"customer_id\":101,\"coupon_id\":1}"));
        // Once the coupon is claimed, its card on this list hides the use button.
        waitFor(() -> row("SAVE10") != null && row("SAVE10").findViewById(R.id.btn_use).getVisibility() == View.GONE);

        String note = "Coupon order " + System.nanoTime();
        preview("150", "Cash", note);
        // The invoice total before the coupon, kept to check the discount against.
        float total = amount(R.id.tv_total_amount);
        home.findViewById(R.id.tv_apply_coupon).performClick();
        // Opened from the invoice, the same claimed coupon is offered with a "Use" label instead
        // of being hidden.
        waitFor(() -> row("SAVE10") != null && text(row("SAVE10"), R.id.btn_use).equals("Use"));
        row("SAVE10").findViewById(R.id.btn_use).performClick();

        waitFor(() -> home.findViewById(R.id.tv_discount) != null && text(home.getWindow().getDecorView(), R.id.tv_discount).equals("-$10.00"));
        // The total must drop by exactly the coupon's ten dollars; for example, a total of 412.50
        // would have to become 402.50, within 0.001.
        assertEquals(total - 10, amount(R.id.tv_total_amount), 0.001);
        assertEquals("Coupon Discount:", text(home.getWindow().getDecorView(), R.id.tv_discount_type));

        home.findViewById(R.id.btn_pay).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        // The nanoTime note makes this lookup find this run's order among earlier ones.
        JSONObject order = storedOrder(note);
        assertEquals("SAVE10", order.getString("coupon_code"));
        assertEquals(1, order.getInt("coupon_id"));
        assertEquals(10, order.getDouble("discount"), 0.001);
    }

    @Test
    public void unknownCodeIsRefused() {
        signedIn();
        home.findViewById(R.id.ll_coupon_list).performClick();
        View screen = screen();
        // Searches only after the screen's first load has hidden its progress spinner.
        waitFor(() -> screen.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.et_coupon_code)).setText("NOSUCH1");
        screen.findViewById(R.id.btn_search).performClick();

        waitFor(() -> "Coupon not found.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code stays in the search box.
        assertEquals("NOSUCH1", ((EditText) screen.findViewById(R.id.et_coupon_code)).getText().toString());
    }

    @Test
    public void couponUnderItsMinimumGallonsIsRefused() {
        signedIn();
        // The order is 120 gallons, below the 150 the coupon requires.
        preview("120", "Credit Card", "Short order " + System.nanoTime()); // CENTS5 needs 150 gallons
        // The total is kept as text so the unchanged invoice can be compared exactly after the
        // refusal.
        String total = text(home.getWindow().getDecorView(), R.id.tv_total_amount);
        home.findViewById(R.id.tv_apply_coupon).performClick();
        claim(search("cents5"));
        waitFor(() -> row("CENTS5") != null && text(row("CENTS5"), R.id.btn_use).equals("Use"));
        row("CENTS5").findViewById(R.id.btn_use).performClick();
        idle();

        Dialog refusal = dialogWith(R.id.text_dialog_message);
        assertEquals(home.getString(R.string.payment_req), text(refusal.getWindow().getDecorView(), R.id.text_dialog_message));
        // The refusal dialog names the coupon's minimum as "150 gallons".
        assertEquals("150 gallons", text(refusal.getWindow().getDecorView(), R.id.tv_min_gallon));
        refusal.findViewById(R.id.btn_dialog).performClick();
        // After the dialog, back must return to the invoice with its total untouched.
        home.onBackPressed();
        idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PreviewOrderPaymentInvoiceFrag);
        assertEquals(total, text(home.getWindow().getDecorView(), R.id.tv_total_amount));
    }

    @Test
    public void aCouponUsedFromItsNotificationIsAppliedToTheOrderItStarts() {
        signedIn();
        home.findViewById(R.id.ll_home).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_my_coupons).performClick();
        // CYL15 is claimed first from the home screen's coupon list, before any order exists.
        claim(search("cyl15"));
        // An order is previewed and the coupon screen opened from it, then left with back, so the
        // notification below arrives while an invoice is already there.
        preview("150", "Cash", "Looked first " + System.nanoTime());
        home.findViewById(R.id.tv_apply_coupon).performClick();
        idle();
        home.onBackPressed();
        idle();
        // Delivers a new intent to the running activity with the extras a coupon notification
        // carries, which must reopen the coupon list.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home,
                new Intent(home, HomeActivity.class).putExtra("type", "coupon").putExtra("menuFragment", "coupon"));
        waitFor(() -> row("CYL15") != null && text(row("CYL15"), R.id.btn_use).equals("Use"));
        row("CYL15").findViewById(R.id.btn_use).performClick();
        // Using the coupon this way starts a new order, so the fuel type is chosen and the
        // delivery screen filled again.
        tap(R.id.btn_fuel_type);
        order("200", "Cash", "Coupon from its notification " + System.nanoTime());
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_coupon_code).equals("$CYL15")); // the invoice's coupon row, filled by the server's answer
        // Only the sign of the discount is checked, as the amount comes from the server's answer.
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_discount).startsWith("-$"));
    }

    // ---- steps ----

    private void signedIn() {
        home = start();
        signIn(home, "pat.morales@example.com", "propane123");
    }

    /** Orders the customer's tank from the drawer: gallons, payment and note, calculated and previewed with its taxes. */
    private void preview(String gallons, String payment, String note) {
        // The order row first shows an announcement and then the tank/cylinder choice, which are
        // confirmed in that order.
        home.findViewById(R.id.ll_order_delivery).performClick();
        tap(R.id.txt_previous_dialog_ok);
        tap(R.id.btn_fuel_type);
        order(gallons, payment, note);
    }

    /** Fills the delivery screen shown: gallons, payment and note, calculated and previewed with its taxes. */
    private void order(String gallons, String payment, String note) {
        waitFor(() -> home.findViewById(R.id.et_gallons) != null);
        // Chooses the no-gauge option, after which the gallon amount is typed.
        home.findViewById(R.id.rb_no_gauge).performClick();
        ((EditText) home.findViewById(R.id.et_gallons)).setText(gallons);
        home.findViewById(R.id.iv_three).performClick();
        ((EditText) home.findViewById(R.id.et_delivery_note)).setText(note);
        Spinner payments = home.findViewById(R.id.sp_payment_type);
        // Selects the item that equals the payment name; if none matches, the spinner keeps its
        // current choice.
        for (int i = 0; i < payments.getCount(); i++) if (payments.getItemAtPosition(i).equals(payment)) payments.setSelection(i);
        // Idles so the spinner's selection is handled before the total is calculated.
        idle();
        home.findViewById(R.id.calculate_total).performClick();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_total_cost)).getText().toString().startsWith("$"));
        home.findViewById(R.id.btn_get_delivery).performClick();
        // The invoice is treated as ready once it has at least three tax rows.
        waitFor(() -> home.findViewById(R.id.ll_taxes) != null && ((android.view.ViewGroup) home.findViewById(R.id.ll_taxes)).getChildCount() >= 3);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours
    }

    /** Types a code into the coupon screen's search box and waits for the coupon it finds, offered to claim. */
    private View search(String code) {
        View screen = screen();
        waitFor(() -> screen.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.et_coupon_code)).setText(code);
        screen.findViewById(R.id.btn_search).performClick();
        // A card is ready when its button reads "Claim", meaning it is found but not yet claimed;
        // codes are matched in upper case, so "save10" finds "SAVE10".
        waitFor(() -> row(code.toUpperCase()) != null && text(row(code.toUpperCase()), R.id.btn_use).equals("Claim"));
        return row(code.toUpperCase());
    }

    private static void claim(View found) {
        found.findViewById(R.id.btn_use).performClick();
        // Waits for the success toast, so the claim has been answered before the test goes on.
        waitFor(() -> "Coupon Claimed successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }

    private View screen() {
        // Idles first so a fragment swap from the last click has finished.
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The coupon screen's card for a code, or null. */
    private View row(String code) {
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Only the RecyclerView's attached children are scanned, so a card scrolled off screen
        // counts as absent.
        RecyclerView list = screen == null ? null : screen.findViewById(R.id.rv_coupon_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_coupon_code).equals(code)) return list.getChildAt(i);
        return null;
    }

    private float amount(int id) {
        // Strips dollar signs and commas, e.g. "$1,234.50" parses to 1234.5.
        return Float.parseFloat(text(home.getWindow().getDecorView(), id).replaceAll("[$,]", ""));
    }

    private void tap(int id) {
        waitFor(() -> dialogWith(id) != null);
        // dialogWith is called again after the wait, so the dialog clicked is the one showing now.
        dialogWith(id).findViewById(id).performClick();
        idle();
    }

    private static Dialog dialogWith(int id) {
        // getShownDialogs also keeps dialogs that have since closed, so only those still showing
        // are searched; the first one holding the id is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static JSONObject storedOrder(String note) throws JSONException {
        JSONArray orders = new JSONArray(Backend.state("order_deliveries"));
        for (int i = 0; i < orders.length(); i++) if (note.equals(orders.getJSONObject(i).optString("order_notes"))) return orders.getJSONObject(i);
        // Returns null when no stored order carries the note.
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
