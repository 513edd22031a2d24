/*
 * Tests the quote screens reached from HomeActivity: requesting a quote, syncing it to Backend
 * through SyncServices, listing previous quotes with load-more and refresh, sending a note on a
 * quote, and refusing an undelivered zip. Every test signs in as the same customer, opens screens
 * through HomeActivity.onClick, and checks views or Backend state. A SyncServices instance that a
 * test starts is kept in a field so it is destroyed after that test.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.Dao.QuotationDao;
import com.welnelor.backend.Backend;
import com.welnelor.dbadapter.QuotationAdapter;
import com.welnelor.orderpropane.R;
import com.welnelor.services.SyncServices;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

public class QuotesTest extends AppHost {
    /**
     * Set only by runSyncService; destroyed in stopSync.
     */
    private ServiceController<SyncServices> sync;

    @After
    public void stopSync() {
        // Null when the test never ran the sync service.
        if (sync != null) sync.destroy();
    }

    @Test
    public void quoteIsSyncedAndListedWithItsEstimate() throws Exception {
        HomeActivity home = signedIn();
        View form = open(home, R.id.ll_get_quotes);
        ((Spinner) form.findViewById(R.id.sp_fuel_type)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_gallons)).setText("150");
        // The nanoTime suffix makes the note unique, so waitForStoredQuote finds this quote among
        // any already in Backend.
        String note = "Quote " + System.nanoTime();
        ((EditText) form.findViewById(R.id.et_note)).setText(note);
        form.findViewById(R.id.btn_save).performClick();
        // Robolectric only records started services, so the saved quote reaches Backend only once
        // the recorded SyncServices is run here.
        runSyncService(home);

        JSONObject stored = waitForStoredQuote(note);
        assertEquals(101, stored.getInt("customer_id"));
        assertEquals("493.50", stored.getString("total_estimated_cost")); // 150 gal x Propane 3.29

        View list = open(home, R.id.ll_previous_quotes);
        list.findViewById(R.id.btnRefreshPreviousQuote).performClick();
        RecyclerView quotes = list.findViewById(R.id.lv_quotes);
        // Waits until the top row shows the stored quote's id, which means the refreshed list
        // lists this quote first.
        waitFor(() -> quotes.getChildCount() > 0
                && text(quotes.getChildAt(0), R.id.tv_quote_id).equals(stored.optString("id")));
        View row = quotes.getChildAt(0);
        assertEquals("$493.50", text(row, R.id.tv_quote));
        assertEquals("Propane", text(row, R.id.tv_fuel_type));
        assertEquals("Open", text(row, R.id.tv_quote_status));

        ((EditText) row.findViewById(R.id.et_message)).setText("Is Friday possible?");
        row.findViewById(R.id.iv_message_send).performClick();
        // The note must appear in Backend and also as the first chat line under the quote row.
        waitFor(() -> Backend.state("notes") != null && Backend.state("notes").contains("Is Friday possible?"));
        waitFor(() -> {
            RecyclerView chat = quotes.getChildAt(0).findViewById(R.id.lv_chat);
            return chat.getChildCount() > 0 && text(chat.getChildAt(0), R.id.tv_query).equals("Is Friday possible?");
        });
    }

    @Test
    public void refreshedListLeavesOneNotesReceiver() {
        HomeActivity home = signedIn();
        View list = open(home, R.id.ll_previous_quotes);
        list.findViewById(R.id.btnRefreshPreviousQuote).performClick();
        // The hidden progress bar marks that the refresh has finished.
        waitFor(() -> list.findViewById(R.id.pbQuotes).getVisibility() == View.GONE);

        // Exactly one notes receiver after the refresh means repeated loads do not stack
        // registrations.
        assertEquals(1, shadowOf(home.getApplication()).getReceiversForIntent(new Intent(QuotationAdapter.MyBroadcastNotesReceiver.ACTION)).stream()
                .filter(r -> r instanceof QuotationAdapter.MyBroadcastNotesReceiver).count());
    }

    @Test
    public void refreshAfterLoadMoreListsTheNewestQuotesAgain() throws Exception {
        HomeActivity home = signedIn();
        View form = open(home, R.id.ll_get_quotes);
        ((Spinner) form.findViewById(R.id.sp_fuel_type)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_gallons)).setText("150");
        // Eleven quotes is one more than the ten the first page is expected to hold when checked
        // at the end.
        for (int i = 0; i < 11; i++) {
            Thread.sleep(5); // the form takes a quote's local id from the clock
            form.findViewById(R.id.btn_save).performClick();
            // Three seconds of looper time lets each save finish and show its dialog. Dismissing
            // it lets the next click reach the form.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            ShadowDialog.getLatestDialog().dismiss();
        }
        runSyncService(home);
        waitFor(() -> new QuotationDao(home).getAsyncCount() == 0);

        View list = open(home, R.id.ll_previous_quotes);
        RecyclerView quotes = list.findViewById(R.id.lv_quotes);
        // Scrolling to position 10 reaches the end of the first page, where the load-more button
        // should be visible.
        quotes.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.bt_load_more).getVisibility());
        list.findViewById(R.id.bt_load_more).performClick();
        waitFor(() -> quotes.getAdapter().getItemCount() < 10); // the older page alone
        list.findViewById(R.id.btnRefreshPreviousQuote).performClick();
        // After refresh, the list holds the first page of ten again instead of staying on the
        // older page.
        waitFor(() -> quotes.getAdapter().getItemCount() == 10);
    }

    @Test
    public void leavingTheQuotesBeforeTheirReplyKeepsTheAppRunning() {
        HomeActivity home = signedIn();
        View list = open(home, R.id.ll_previous_quotes);
        list.findViewById(R.id.btnRefreshPreviousQuote).performClick();
        // Leaves the quotes screen while the refresh request may still be running.
        home.onBackPressed();
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Waits until the AsyncTask pool has no running or queued work, then idles the main looper
        // so the late reply is delivered after the screen is gone.
        waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CustomerProfileFrag); // where the sign-in led
    }

    @Test
    public void zipOutsideTheDeliveryZipsIsRefused() {
        HomeActivity home = signedIn();
        View form = open(home, R.id.ll_get_quotes);
        ((Spinner) form.findViewById(R.id.sp_fuel_type)).setSelection(1);
        ((EditText) form.findViewById(R.id.et_gallons)).setText("150");
        ((EditText) form.findViewById(R.id.et_zip)).setText("99999");
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        // The earlier dialog is dismissed first, so the refusal shown by this save is the latest
        // dialog.
        form.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals(home.getString(R.string.service_area), ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // A refused zip must also leave nothing in the local quotation store.
        assertTrue(new QuotationDao(home).getAllQuotation().isEmpty());
    }

    private static HomeActivity signedIn() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        return home;
    }

    /** Opens a drawer row's screen through HomeActivity's click handler (the quote rows are hidden in this build). */
    private static View open(HomeActivity home, int row) {
        // Hands the row view straight to onClick, so no click on the hidden row is needed.
        home.onClick(home.findViewById(row));
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Runs the SyncServices HomeActivity started; Robolectric records started services but does not run them. */
    private void runSyncService(HomeActivity home) {
        Intent intent;
        // Skips other started services until the SyncServices intent is found.
        do {
            intent = shadowOf(home).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(SyncServices.class.getName()));
        // create() and then startCommand(0, 1) run onStartCommand with the recorded intent.
        sync = Robolectric.buildService(SyncServices.class, intent).create().startCommand(0, 1);
    }

    private static JSONObject waitForStoredQuote(String query) throws Exception {
        // A one-element array lets the lambda hand its result out.
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            try {
                // Backend has no quotes state until the first quote is stored, so null is read as
                // an empty list.
                JSONArray quotes = new JSONArray(Backend.state("quotes") == null ? "[]" : Backend.state("quotes"));
                for (int i = 0; i < quotes.length(); i++)
                    if (quotes.getJSONObject(i).optString("query").equals(query)) found[0] = quotes.getJSONObject(i);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
