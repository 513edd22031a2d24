/*
 * Drives the order history of HomeActivity under Robolectric as the signed-in sample customer. It
 * covers invoices, notes to the office, reordering, paying a balance and opening an order from a
 * link. Each test signs in through start and signIn, opens the history, and finds an order's row
 * with row, which polls through waitFor and scrolls the RecyclerView until that row is bound. What
 * the app sent is read back as JSON through Backend.state, keyed by record type. screen reads
 * whatever fragment currently fills R.id.container, so every check follows the app's own fragment
 * transactions.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.Utils.Utils;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Previous deliveries (jobs.md 1.16) and the deep link to an order (1.17), as the sample customer, whose
 * history in the stand-in holds a delivered card order (6901, payment pending) and an open fuel-assistance
 * order with a balance left to pay (6902).
 */
public class OrderHistoryTest extends AppHost {

    @Test
    public void anOrderPlacedEarlierShowsInTheHistoryWithItsInvoice() {
        HomeActivity home = signedIn();
        home.findViewById(R.id.ll_previous_delivery).performClick();
        // Payment status and note come from the stored order 6901, not from anything this test
        // entered.
        View row = row(home, "6901");
        assertEquals("Pending", text(row, R.id.tv_payment_status));
        assertEquals("Dog in the yard", text(row, R.id.tv_order_note));

        row.findViewById(R.id.btn_see_invoice).performClick();
        // Idling the main looper commits the fragment transaction the click posts, so screen then
        // returns the invoice.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(home) instanceof InvioceOrderFrag);
        View invoice = screen(home).getView();
        // The billing section is expanded first, and the next line checks that it became visible.
        invoice.findViewById(R.id.iv_expand_billing_invoice).performClick();
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_billing_view_invoice).getVisibility());
        assertEquals("Pat Morales", text(invoice, R.id.tv_full_name));
        assertEquals("$488.57", text(invoice, R.id.tv_total_cost)); // 148.5 gal delivered
        Map<String, String> taxes = new HashMap<>();
        ViewGroup rows = invoice.findViewById(R.id.ll_taxes);
        // Collects the tax rows into a map keyed by label, so the comparison below does not depend
        // on the order the rows were added in.
        for (int i = 0; i < rows.getChildCount(); i++)
            taxes.put(text(rows.getChildAt(i), R.id.tv_tax), text(rows.getChildAt(i), R.id.tv_tax_value));
        assertEquals(Map.of("State Tax", "$27.36", "County Tax", "$3.66", "City Tax", "$11.97"), taxes);
        // The total is the cost plus the taxes: 488.57 + 27.36 + 3.66 + 11.97 = 531.56.
        assertEquals("$531.56", text(invoice, R.id.tv_total_amount));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_pay_here).getVisibility()); // delivered, card, pending
    }

    @Test
    public void aNoteToTheOfficeIsStoredAndShownButNotOnADeliveredOrder() throws Exception {
        HomeActivity home = signedIn();
        // Goes back to the home screen and enters the history through ll_previous_order there,
        // instead of the ll_previous_delivery the other tests use.
        home.findViewById(R.id.ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_previous_order).performClick();
        View row = row(home, "6902");
        // nanoTime makes the text unique, so the searches below match this note and not one
        // already in the backend's data.
        String message = "Please call before " + System.nanoTime();
        ((EditText) row.findViewById(R.id.et_message)).setText(message);
        row.findViewById(R.id.iv_message_send).performClick();

        // The send goes over HTTP off the main thread, so the test polls the backend's notes until
        // this message arrives.
        waitFor(() -> Backend.state("notes") != null && Backend.state("notes").contains(message));
        JSONObject note = null;
        JSONArray notes = new JSONArray(Backend.state("notes"));
        // Keeps the last note whose message matches; if none matched, note stays null and the next
        // line fails with a NullPointerException.
        for (int i = 0; i < notes.length(); i++) if (notes.getJSONObject(i).getString("message").equals(message)) note = notes.getJSONObject(i);
        assertEquals("OrderDelivery", note.getString("commentable_type"));
        assertEquals(6902, note.getInt("commentable_id"));
        assertEquals(101, note.getInt("customer_id"));
        // row is called again on every poll rather than reusing the earlier view, so a rebound
        // list is still read correctly.
        waitFor(() -> chat(row(home, "6902")).contains(message));

        // Order 6901 is delivered, so its send button is disabled.
        assertFalse(row(home, "6901").findViewById(R.id.iv_message_send).isEnabled());
    }

    @Test
    public void reorderOpensTheDeliveryScreenFilledWithTheOrder() {
        HomeActivity home = signedIn();
        home.findViewById(R.id.ll_previous_delivery).performClick();
        // The order's past delivery date is not among the days offered: the screen selects position -1, which
        // a device ignores while Robolectric's own spinner selection hands it to the listener.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The finally clears the property even if the wait times out, so later tests keep
        // Robolectric's default spinner selection.
        try {
            row(home, "6902").findViewById(R.id.btn_again_order).performClick();
            // Waits for both the DeliveryFrag and its et_gallons field, since the reorder reaches
            // the screen only after the main looper runs its posted work.
            waitFor(() -> screen(home) instanceof DeliveryFrag && home.findViewById(R.id.et_gallons) != null);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        View delivery = screen(home).getView();
        // The form comes filled from order 6902: no-gauge mode, 100 gallons and both of its notes.
        assertTrue(((RadioButton) delivery.findViewById(R.id.rb_no_gauge)).isChecked());
        assertEquals("100", text(delivery, R.id.et_gallons));
        assertEquals("Gate code 4412", text(delivery, R.id.et_delivery_note));
        assertEquals("Willow Creek Rd", text(delivery, R.id.et_cross_note));
    }

    @Test
    public void theBalanceLeftOnAnOrderOpensThePayment() {
        HomeActivity home = signedIn();
        home.findViewById(R.id.ll_previous_delivery).performClick();
        // Order 6901 has no balance left, so its balance section is gone.
        assertEquals(View.GONE, row(home, "6901").findViewById(R.id.ll_remaining_balance).getVisibility());
        View row = row(home, "6902");
        assertEquals("$157.95", text(row, R.id.tv_remaining_balance));
        // Pay opens MakePaymentFragment with the order id already filled in, as the last line
        // checks.
        row.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(home) instanceof MakePaymentFragment);
        assertEquals("6902", text(screen(home).getView(), R.id.et_order_id));
    }

    @Test
    public void aDeliveredCardOrderPaidFromItsInvoiceIsListedAsPaid() throws Exception {
        HomeActivity home = PaymentTest.signedInWith("card_connect");
        // the company's setting as stored on the device: the card charged after delivery
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("collect_payment", "after_delivery").commit();
        // With approvePayments(true) set, the payment record below is expected to carry
        // merchant_status Approval.
        Backend.approvePayments(true);
        home.findViewById(R.id.ll_previous_delivery).performClick();
        row(home, "6901").findViewById(R.id.btn_see_invoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The payment form then opens as the first child fragment of the current screen, which the
        // next lines read.
        screen(home).getView().findViewById(R.id.btn_pay_hare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = screen(home).getChildFragmentManager().getFragments().get(0).getView();
        // Card details are entered only once rv_card_list is hidden; waitFor is needed because
        // that change comes from the form's asynchronous work.
        waitFor(() -> form.findViewById(R.id.rv_card_list).getVisibility() == View.GONE);
        PaymentTest.fillCard(form, "4111 1111 1111 1111", "30");
        form.findViewById(R.id.btn_payment).performClick();
        waitFor(() -> "Payment done successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the first stored payment and order delivery; the assertions check that the payment
        // is for order 6901 and that the order carries the same retref.
        JSONObject payment = new JSONArray(Backend.state("payments")).getJSONObject(0);
        assertEquals("Approval", payment.getString("merchant_status"));
        assertEquals("6901", payment.getString("payment_order_id"));
        JSONObject order = new JSONArray(Backend.state("order_deliveries")).getJSONObject(0);
        assertEquals("Successful", order.getString("payment_status"));
        assertEquals(payment.getString("retref"), order.getString("retref"));
        // The history row shows Successful only after the list reloads, so the test polls.
        waitFor(() -> text(row(home, "6901"), R.id.tv_payment_status).equals("Successful"));
    }

    @Test
    public void aLinksOrderIdOpensThatOrder() {
        HomeActivity home = signedIn();
        home.findViewById(R.id.ll_previous_delivery).performClick();
        row(home, "6902"); // the orders are stored on the device, as the splash's fetch does for a link

        // Builds a second HomeActivity as if opened from a link, relying on the orders the first
        // one stored on the device.
        HomeActivity linked = linked("6902");
        assertTrue(screen(linked) instanceof InvioceOrderFrag);
        assertEquals("Gate code 4412", text(screen(linked).getView(), R.id.tv_notes));

        // An id with no stored order falls back to the history list instead of an invoice.
        assertTrue(screen(linked("6999")) instanceof PreviousDeliveryFrag);
    }

    // ---- steps ----

    private static HomeActivity signedIn() {
        // Starts from the splash and signs in as the sample customer whose orders the tests
        // expect.
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        return home;
    }

    /** HomeActivity as SplashActivity starts it for a link carrying the order id. */
    private static HomeActivity linked(String orderId) {
        // The order id travels in DELIVERY_DATA, and IS_ORDER_CLICK_ITEM marks the launch as an
        // order link.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(Utils.DELIVERY_DATA, orderId).putExtra(Utils.IS_ORDER_CLICK_ITEM, true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // setup runs the activity up to resumed; idling then commits the fragment it shows for the
        // link.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static Fragment screen(HomeActivity home) {
        // Null when no fragment is in the container.
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The history's row for an order id, once the list shows it, scrolling down to it. */
    private static View row(HomeActivity home, String orderId) {
        // One-element arrays let the lambda keep the match and the scroll position across polls,
        // since captured locals must be effectively final.
        View[] found = new View[1];
        int[] next = {0};
        waitFor(() -> {
            // Returns false until the history fragment is current and its view exists; waitFor
            // keeps idling the looper meanwhile.
            if (!(screen(home) instanceof PreviousDeliveryFrag) || screen(home).getView() == null) return false;
            RecyclerView list = screen(home).getView().findViewById(R.id.lv_orders);
            for (int i = 0; i < list.getChildCount(); i++)
                if (text(list.getChildAt(i), R.id.tv_order_id).equals(orderId)) found[0] = list.getChildAt(i);
            if (found[0] == null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0)
                list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            return found[0] != null;
        });
        return found[0];
    }

    private static String chat(View row) {
        StringBuilder messages = new StringBuilder();
        RecyclerView chat = row.findViewById(R.id.lv_chat);
        // Joins the tv_query text of each laid-out chat row, one per line, for the contains
        // checks.
        for (int i = 0; i < chat.getChildCount(); i++) messages.append(text(chat.getChildAt(i), R.id.tv_query)).append('\n');
        return messages.toString();
    }

    private static String text(View view, int id) {
        // A view without that id gives a NullPointerException, which fails the test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
