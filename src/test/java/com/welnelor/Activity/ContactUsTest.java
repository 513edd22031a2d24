/*
 * Checks the contact-us, feedback and visit-us screens by driving a signed-in HomeActivity under
 * Robolectric and reading what Backend stored. Each test reaches a screen through open, which
 * clicks a drawer row or home button, idles the main looper and returns the view of whatever
 * fragment now fills the container. After a submit, the test waits for the app's dialog or toast.
 * It then reads the last JSON object Backend holds under the list's name, so every check relies on
 * a new submission being appended at the end of that array.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.Dao.DivisionDao;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact us, feedback and visit us (jobs.md 1.22, 1.23, 1.28). */
public class ContactUsTest extends AppHost {

    @Test
    public void contactMessageIsStoredWithItsCategory() throws Exception {
        HomeActivity home = signedIn();
        // Waits until the local division table holds two rows, the same count the other-locations
        // list is later expected to show.
        waitFor(() -> new DivisionDao(home).getDivisionDetails().size() == 2);
        // Contact-us is reached here from the home screen's button rather than the drawer row,
        // which the empty-message test uses instead.
        View homeScreen = open(home, drawer(home, R.id.ll_home));
        View screen = open(home, homeScreen.findViewById(R.id.ll_contact_us));
        assertEquals("Mesa Valley Propane", text(screen, R.id.tv_company_name));
        assertEquals("12 Depot Road, Prescott, AZ", text(screen, R.id.tv_address));
        screen.findViewById(R.id.tv_other_locations).performClick();
        RecyclerView locations = ShadowDialog.getLatestDialog().findViewById(R.id.rv_Other_Locations);
        // A RecyclerView inside a dialog gets no layout pass under Robolectric, so the test
        // measures and lays it out by hand; a 1000 by 1000 box is enough room for both location
        // rows to be bound as children.
        locations.measure(0, 0);
        locations.layout(0, 0, 1000, 1000);
        assertEquals(2, locations.getChildCount());
        // Closing the locations dialog matters because the submit below is checked through
        // ShadowDialog.getLatestDialog, which must then be the reply alert.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancelOtherLocations).performClick();

        screen.findViewById(R.id.new_cust).performClick();
        // Idles the looper so the category choice takes effect before the message is typed.
        shadowOf(Looper.getMainLooper()).idle();
        // The nanoTime suffix keeps the message unique even though Backend's list keeps earlier
        // entries, so the stored row can be told apart.
        String message = "Please quote a 500 gallon tank " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.etAnswer)).setText(message);
        screen.findViewById(R.id.btn_contact_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Call us or send a message; we answer within one business day.", shown.getText().toString());

        // getString also accepts a stored number or boolean, which is why customer_id and
        // existing_customer are compared as the strings "101" and "false".
        JSONObject sent = last("contact_details");
        assertEquals(message, sent.getString("message"));
        assertEquals("Is this a new installation?", sent.getString("category_name"));
        assertEquals("new", sent.getString("service_type"));
        assertEquals("false", sent.getString("existing_customer"));
        assertEquals("pat.morales@example.com", sent.getString("email"));
        assertEquals("101", sent.getString("customer_id"));
    }

    @Test
    public void feedbackIsSentWithItsRating() throws Exception {
        HomeActivity home = signedIn();
        View screen = open(home, drawer(home, R.id.ll_feedback));
        assertEquals("pat.morales@example.com", text(screen, R.id.et_email_feed));
        String message = "Driver was on time " + System.nanoTime();
        ((EditText) screen.findViewById(R.id.et_message_feed)).setText(message);
        ((RatingBar) screen.findViewById(R.id.rt_feedback_rate)).setRating(4);
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        assertEquals("We appreciated your valuable feedback. Thanks", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_mmessage));

        JSONObject sent = last("feed_backs");
        assertEquals(message, sent.getString("message"));
        // setRating(4) is expected back as exactly 4.0, hence the zero tolerance.
        assertEquals(4.0, sent.getDouble("rating"), 0);
        assertEquals(101, sent.getInt("customer_id"));
    }

    @Test
    public void feedbackLeftBeforeItsReplyIsStoredAndTheNextOneAnswered() throws Exception {
        HomeActivity home = signedIn();
        View screen = open(home, drawer(home, R.id.ll_feedback));
        ((EditText) screen.findViewById(R.id.et_message_feed)).setText("Driver was on time");
        screen.findViewById(R.id.btn_feedback_submit).performClick();
        // Cancelling the dialog and pressing back leaves the feedback screen while its request may
        // still be running; the wait below proves the entry is stored anyway.
        ShadowDialog.getLatestDialog().cancel();
        home.onBackPressed();
        // Backend.state returns null until anything has been stored under the key, so it is
        // null-checked before contains.
        waitFor(() -> Backend.state("feed_backs") != null && Backend.state("feed_backs").contains("Driver was on time"));

        View again = open(home, drawer(home, R.id.ll_feedback));
        ((EditText) again.findViewById(R.id.et_message_feed)).setText("Tank was filled");
        again.findViewById(R.id.btn_feedback_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // Only the second message is checked, as the newest entry, to show that reopening the
        // screen sends a fresh request.
        assertEquals("Tank was filled", last("feed_backs").getString("message"));
    }

    @Test
    public void anEmptyMessageIsCaughtByTheForm() {
        HomeActivity home = signedIn();
        View contact = open(home, drawer(home, R.id.ll_contact_us));
        contact.findViewById(R.id.btn_contact_submit).performClick();
        // The toast appears without waiting, so the empty message is refused on the click itself.
        assertEquals("Please describe your issue.", ShadowToast.getTextOfLatestToast());

        View feedback = open(home, drawer(home, R.id.ll_feedback));
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("Please write few words for us", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitUsOpensTheCompanyWebsite() {
        // Uses start without signing in, so the visit-us row works for a signed-out user.
        HomeActivity home = start();
        drawer(home, R.id.ll_visit_us).performClick();
        // getNextStartedActivity returns the intent the click fired, which must be a plain view of
        // the website address.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.mesavalley.example/", intent.getDataString());
    }

    private static HomeActivity signedIn() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A row of the drawer (the home screen has buttons with some of the same ids). */
    private static View drawer(HomeActivity home, int id) {
        // Child 1 of the drawer layout is the drawer panel; searching only inside it avoids
        // matching the home screen's buttons that share these ids.
        return ((ViewGroup) home.findViewById(R.id.drawer_layout)).getChildAt(1).findViewById(id);
    }

    /** Clicks a drawer row or home button and returns the screen it puts in the container. */
    private static View open(HomeActivity home, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null-safe only as far as a fragment exists in the container; a click that opens
        // nothing makes this call throw.
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JSONObject last(String list) throws Exception {
        JSONArray stored = new JSONArray(Backend.state(list));
        // An empty stored array gives index -1 here, and getJSONObject then throws a
        // JSONException.
        return stored.getJSONObject(stored.length() - 1);
    }
}
