/*
 * Checks card payments through the UI against Backend, which declines charges until a test calls
 * Backend.approvePayments(true); the After method switches approval off again. signedInWith signs
 * in, waits for background work through settle, and then rewrites the stored card gateway in the
 * database and preferences before refreshing the drawer. From there, makePaymentForm or
 * payCardOrder leads to a card form, and fillCard fills it. The tests then read the toasts and
 * dialogs, and the JSON lists Backend stores for payments, orders and saved cards. Tests that sign
 * in with start and signIn alone keep the gateway the sign-in stored.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.dbadapter.DbHelper;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Paying by card (jobs.md 1.13-1.15): a card order, a payment from the drawer and its history, the saved
 * cards, the card form's checks. The stand-in declines charges unless a test approves them.
 */
public class PaymentTest extends AppHost {

    /**
     * Restores the declining default so a test that approved payments cannot affect the next one.
     */
    @After
    public void declineAgain() {
        Backend.approvePayments(false);
    }

    @Test
    public void drawerPaymentIsDeclinedByDefaultThenChargedAndListedInHistory() throws Exception {
        HomeActivity home = signedInWith("card_connect");
        View form = makePaymentForm(home);
        String note = "Drawer payment " + System.nanoTime();
        // A two-digit year goes into the yyBox field, the one used by the card_connect form.
        fillCard(form, "4111 1111 1111 1111", "30");
        ((EditText) form.findViewById(R.id.amountToPay)).setText("25.00");
        ((EditText) form.findViewById(R.id.notes)).setText(note);
        // 25.00 plus a 3% fee of 0.75 gives 25.75.
        assertEquals("Amount to Pay: $25.75", text(form, R.id.tv_amount_to_pay_final)); // 3% card fee
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        // The declined attempt is stored too, with its merchant status.
        assertEquals("Declined", storedPayment(note).getString("merchant_status"));

        Backend.approvePayments(true);
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> "Payment successful".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject payment = storedPayment(note);
        assertEquals("Approval", payment.getString("merchant_status"));
        // The stored amount is the 25.00 typed, not the 25.75 with the fee.
        assertEquals("25.00", payment.getString("payment_amount"));

        home.findViewById(R.id.ll_make_a_payment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.container);
        ((TabLayout) tabs.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView history = tabs.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_history);
        // The newest payment is listed first, so child 0 is the approved one and child 1 the
        // earlier decline.
        waitFor(() -> history.getChildCount() > 0 && text(history.getChildAt(0), R.id.tv_notes).equals("Notes: " + note));
        assertEquals("$25.00", text(history.getChildAt(0), R.id.tv_amount));
        assertEquals("Successful", text(history.getChildAt(0), R.id.tv_status));
        assertEquals("Declined", text(history.getChildAt(1), R.id.tv_status));

        history.getChildAt(0).findViewById(R.id.card_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View record = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The record screen writes the amount with a space after the dollar sign.
        assertEquals("$ 25.00", text(record, R.id.et_amount));
        assertEquals("Successful", text(record, R.id.et_status));
        assertEquals(note, text(record, R.id.et_notes));
    }

    @Test
    public void aLoneDecimalPointInTheAmountIsNoAmountYet() throws Exception {
        HomeActivity home = signedInWith("card_connect");
        View form = makePaymentForm(home);
        ((EditText) form.findViewById(R.id.amountToPay)).setText(".");
        ((EditText) form.findViewById(R.id.amountToPay)).setText("10");
        assertEquals("Amount to Pay: $10.30", text(form, R.id.tv_amount_to_pay_final)); // 3% card fee
    }

    @Test
    public void aCardOrderIsDeclinedByDefaultThenPaidAndPlacedAsPaid() throws Exception {
        HomeActivity home = signedInWith("card_connect");
        String note = "Card order " + System.nanoTime();
        View form = payCardOrder(home, note);
        // For an order the form's button reads as a payment, unlike the saved-card screen's "Add
        // Card".
        assertEquals(home.getString(R.string.make_payment), text(form, R.id.btn_payment));
        fillCard(form, "4111 1111 1111 1111", "30");
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        // The card order's payment has empty notes, so the latest payment with empty notes is
        // read.
        assertEquals("Declined", storedPayment("").getString("merchant_status"));
        // A declined charge leaves no order stored.
        assertNull(storedOrder(note));

        Backend.approvePayments(true);
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        assertEquals("Your order has been placed successfully.", text(dialogWith(R.id.btnExit), R.id.tv_mmessage));
        JSONObject payment = storedPayment("");
        assertEquals("Approval", payment.getString("merchant_status"));
        JSONObject order = storedOrder(note);
        assertEquals("Credit Card", order.getString("payment_type"));
        assertEquals("Successful", order.getString("payment_status"));
        // The order and its payment share the retref, which links the two records.
        assertEquals(payment.getString("retref"), order.getString("retref"));
        assertEquals(order.getString("final_order_amount"), payment.getString("payment_amount")); // with the 3% card fee
    }

    @Test
    public void aCardIsSavedAndRemovedFromTheDrawersCreditCardRow() throws Exception {
        HomeActivity home = signedInWith("card_connect");
        // The credit card row is shown once the gateway is card_connect.
        View row = home.findViewById(R.id.ll_credit_card);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView cards = screen.findViewById(R.id.rv_card_list);
        // With no saved cards, the list is hidden and the form shown.
        waitFor(() -> cards.getVisibility() == View.GONE);
        fillCard(screen, "5555 5555 5555 4444", "30");
        assertEquals("Add Card", text(screen, R.id.btn_payment));
        screen.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> cards.getVisibility() == View.VISIBLE && cards.getChildCount() == 1);
        // The card is shown masked, keeping only its last four digits.
        assertEquals("XXXX XXXX XXXX 4444", text(cards.getChildAt(0), R.id.textPaymentInformation));
        assertEquals(1, savedCards().length());
        assertEquals("4444", savedCards().getJSONObject(0).getString("last4"));

        cards.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Confirms the delete question with the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Profile Deleted".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cards.getChildCount());
        // With the last card removed, the card edit form is shown again.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPaymentEditCard).getVisibility());
        assertEquals(0, savedCards().length());
    }

    @Test
    public void aStripeCardAddedFromTheDrawerGoesToStripeWithoutAnAmount() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        // settle lets the sign-in's requests finish, so the drawer shows the rows for the gateway
        // that sign-in stored.
        settle();
        home.findViewById(R.id.ll_credit_card).performClick(); // the company's gateway: stripe
        shadowOf(Looper.getMainLooper()).idle();
        View screen = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Waits for the loading dialog to close, which happens once the saved cards have been
        // fetched.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the saved cards: none
        // A four-digit year goes into the yyBoxStrip field, the one used by this gateway's form.
        fillCard(screen, "4242 4242 4242 4242", "2030");
        assertEquals("Add Card", text(screen, R.id.btn_payment));
        screen.findViewById(R.id.btn_payment).performClick();
        // The token request shows a progress dialog first.
        ProgressDialog token = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please wait...", shadowOf(token).getMessage());
        waitFor(() -> !token.isShowing()); // Stripe cannot be reached
    }

    @Test
    public void anInvalidCardNumberIsCaughtByTheFormAndStripeCannotBeReached() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        settle();
        View form = makePaymentForm(home); // the company's gateway: stripe
        String note = "Stripe payment " + System.nanoTime();
        fillCard(form, "4111 1111 1111 1112", "2030");
        ((EditText) form.findViewById(R.id.amountToPay)).setText("40");
        ((EditText) form.findViewById(R.id.notes)).setText(note);
        form.findViewById(R.id.btn_payment).performClick();
        // The form sets an error on the card field, read here as text.
        assertEquals("Please enter valid card number", String.valueOf(((EditText) form.findViewById(R.id.creditCardBox)).getError()));

        ((EditText) form.findViewById(R.id.creditCardBox)).setText("4242 4242 4242 4242");
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> home.getString(R.string.payment_decline).equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored with this note, because the card could not be tokenized.
        assertNull(storedPayment(note));
    }

    /**
     * Signs in, then switches the card gateway the app stored from company_details (table and preference),
     * and lets the drawer show its rows for it as it does when settings arrive.
     */
    static HomeActivity signedInWith(String gateway) {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        settle();
        ContentValues value = new ContentValues();
        value.put("drop_down_value", gateway);
        // Overwrites the payment_card_type setting in the local company_settings table, where the
        // app keeps company details.
        DbHelper.getInstance(home).getWritableDatabase().update("company_settings", value, "drop_down_name = ?", new String[]{"payment_card_type"});
        // commit writes the preference synchronously, so the drawer refresh on the next line reads
        // the new gateway.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("payment_", gateway).commit();
        // Refreshes the drawer rows the way the app does when settings arrive.
        home.visibilityOfMakePaymentOption();
        return home;
    }

    /** Runs the main looper until the start's and the sign-in's background requests are done. */
    private static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // An int array so the lambda can change the count between polls.
        int[] calm = {0};
        waitFor(() -> {
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
            // Counts consecutive idle polls and resets to 0 on any busy one; it takes 10 in a row,
            // so a request that starts after 4 quiet polls begins the count again.
            calm[0] = idle ? calm[0] + 1 : 0;
            return calm[0] >= 10;
        });
    }

    /**
     * Orders 150 gallons for Pat's tank paid by credit card, from the drawer's order row through the
     * preview invoice and the card payment message to the card form.
     */
    private static View payCardOrder(HomeActivity home, String note) {
        home.findViewById(R.id.ll_order_delivery).performClick();
        tap(R.id.txt_previous_dialog_ok);
        tap(R.id.btn_fuel_type);
        waitFor(() -> home.findViewById(R.id.et_gallons) != null);
        home.findViewById(R.id.rb_no_gauge).performClick();
        ((EditText) home.findViewById(R.id.et_gallons)).setText("150");
        home.findViewById(R.id.iv_three).performClick();
        ((EditText) home.findViewById(R.id.et_delivery_note)).setText(note);
        Spinner payment = home.findViewById(R.id.sp_payment_type);
        // Selects the item equal to "Credit Card"; no match leaves the spinner as it was.
        for (int i = 0; i < payment.getCount(); i++) if (payment.getItemAtPosition(i).equals("Credit Card")) payment.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.calculate_total).performClick();
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_total_cost).startsWith("$"));
        home.findViewById(R.id.btn_get_delivery).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PreviewOrderPaymentInvoiceFrag
                && ((ViewGroup) home.findViewById(R.id.ll_taxes)).getChildCount() > 0);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours
        home.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View message = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The card order first shows a message that the card is charged after the delivery; its
        // button opens the card form.
        assertEquals("Your card is charged after the delivery.", text(message, R.id.tv_payment_msg));
        message.findViewById(R.id.btn_payment_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The form is returned once the saved-card list is hidden.
        waitFor(() -> form.findViewById(R.id.rv_card_list).getVisibility() == View.GONE);
        return form;
    }

    private static void tap(int id) {
        waitFor(() -> dialogWith(id) != null);
        dialogWith(id).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogWith(int id) {
        // Returns the dialog's decor view rather than the dialog, so callers can search it like
        // any view.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.getWindow().getDecorView();
        return null;
    }

    /** The drawer's make-a-payment row: the tab screen's first page, once its saved cards are loaded. */
    private static View makePaymentForm(HomeActivity home) {
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_make_a_payment).getVisibility());
        home.findViewById(R.id.ll_make_a_payment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(tabs instanceof MakePaymentTabFragment);
        // The first child fragment of the tab screen is the payment form.
        View form = tabs.getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> form.findViewById(R.id.rv_card_list).getVisibility() == View.GONE);
        return form;
    }

    static void fillCard(View form, String number, String year) {
        ((EditText) form.findViewById(R.id.creditCardBox)).setText(number);
        ((EditText) form.findViewById(R.id.mmBox)).setText("12");
        ((EditText) form.findViewById(year.length() == 2 ? R.id.yyBox : R.id.yyBoxStrip)).setText(year);
        ((EditText) form.findViewById(R.id.cvvBox)).setText("123");
    }

    /** The stand-in's latest payment with these notes. */
    private static JSONObject storedPayment(String note) throws Exception {
        // A null state counts as an empty list; the search runs from the end, so the newest
        // matching payment wins.
        JSONArray payments = new JSONArray(Backend.state("payments") == null ? "[]" : Backend.state("payments"));
        for (int i = payments.length() - 1; i >= 0; i--)
            if (payments.getJSONObject(i).optString("payment_notes").equals(note)) return payments.getJSONObject(i);
        return null;
    }

    private static JSONObject storedOrder(String note) throws Exception {
        // Returns null when no stored order carries the note, which lets a test assert that none
        // was placed.
        JSONArray orders = new JSONArray(Backend.state("order_deliveries") == null ? "[]" : Backend.state("order_deliveries"));
        for (int i = 0; i < orders.length(); i++) if (note.equals(orders.getJSONObject(i).optString("order_notes"))) return orders.getJSONObject(i);
        return null;
    }

    /** The signed-in customer's saved card_connect cards in the stand-in. */
    private static JSONArray savedCards() throws Exception {
        JSONArray all = new JSONArray(Backend.state("saved_cards") == null ? "[]" : Backend.state("saved_cards"));
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).getInt("customer_id") == 101 && all.getJSONObject(i).getString("gateway").equals("card_connect")) mine.put(all.getJSONObject(i));
        return mine;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
