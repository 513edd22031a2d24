/*
 * Drives the account screens of the running HomeActivity under Robolectric and checks each outcome
 * in two places. On the device it looks at CustomerDao, the saved access token, toasts and drawer
 * text; at the backend it reads tables as JSON text through Backend.state. Each test begins with
 * start() from AppHost, which leaves the login DialogFragment tagged MyDP on screen, and the
 * static helpers below type into whichever dialog holds that tag at the time. Request results
 * arrive after the click, so they are awaited with waitFor polls, and the main looper is idled
 * before a newly opened dialog is looked up.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welnelor.AppHost;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.Utils.Utils;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;
import com.welnelor.server.FireBaseMsgService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs (jobs.md 1.1-1.6, 1.20) from the app's start, against the backend stand-in. */
public class AccountTest extends AppHost {

    @Test
    public void signInFromTheDrawerShowsTheCustomerThere() {
        HomeActivity home = start();
        // Closes the dialog that start() left open; the idle lets the dismissal finish before
        // signIn runs.
        loginView(home).findViewById(R.id.iv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        signIn(home, "pat.morales@example.com", "propane123");
        assertEquals("Pat Morales", new CustomerDao(home).getCustomer().getName());
        // After sign-in the drawer's name line shows the fixed label Profile rather than the
        // customer's name, while the email line shows the login email.
        assertEquals("Profile", text(home, R.id.tv_user_name));
        assertEquals("pat.morales@example.com", text(home, R.id.tv_user_email));
        // Utils.getValidText must accept the stored access token, so the sign-in has to have saved
        // one.
        assertTrue(Utils.getValidText(Utils.getAccessToken(home)));
    }

    @Test
    public void severalAccountsForOneLoginLetTheUserPickOne() {
        HomeActivity home = start();
        enter(home, "lee.chen@example.com", "cedar456");
        // This login belongs to more than one account, so the app opens MultipleCustomerDialog for
        // a choice instead of signing straight in.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MultipleCustomerDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.rv_delivery_address);
        // Robolectric does not lay out the dialog's RecyclerView on its own. Measuring with zero
        // specs and laying it out in a 1000 by 1000 box creates the row views; without this,
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Taps the second row, index 1; the name asserted below is the account that row holds.
        list.getChildAt(1).performClick();
        // A row tap only marks the choice; the select button applies it.
        picker.findViewById(R.id.btn_select_cust).performClick();
        // The chosen account is stored asynchronously, so the test waits until CustomerDao returns
        // one.
        waitFor(() -> new CustomerDao(home).getCustomer() != null);
        assertEquals("Chen Ranch", new CustomerDao(home).getCustomer().getName());
    }

    @Test
    public void aWrongPasswordIsShownToTheUser() {
        HomeActivity home = start();
        loginView(home).findViewById(R.id.iv_cancel).performClick();
        // Reopens the login dialog from the drawer's login row, so the failing login goes through
        // that path.
        home.findViewById(R.id.ll_login_logout).performClick();
        enter(home, "pat.morales@example.com", "wrong-password");
        // The refusal comes in an alert after the progress dialog, and no customer may be stored.
        assertEquals("Invalid email or password.", alertMessage());
        assertNull(new CustomerDao(home).getCustomer());
    }

    @Test
    public void anEmptyEmailOrPasswordIsCaughtByTheDialog() {
        HomeActivity home = start();
        // An empty field is caught before any request is sent: the dialog shows a toast and stays
        // open, so the second enter() types into the same dialog.
        enter(home, "", "propane123");
        assertEquals("Please enter Email/Phone number", ShadowToast.getTextOfLatestToast());
        enter(home, "pat.morales@example.com", "");
        assertEquals("Please enter Password", ShadowToast.getTextOfLatestToast());
        assertTrue(loginView(home).isShown());
        assertNull(new CustomerDao(home).getCustomer());
    }

    @Test
    public void aNewCustomerSignsUpThenSignsIn() throws Exception {
        HomeActivity home = start();
        // signUp registers a fresh email with the company-owned tank choice and leaves the login
        // dialog up.
        String email = signUp(home, "secret1");
        assertEquals("You have signed up successfully. Please log in.", ShadowToast.getTextOfLatestToast());
        JSONObject stored = customerAt(email);
        // Choosing rb_fuel_no in signUp is what stores tank_owned_by as Company.
        assertEquals("Company", stored.getString("tank_owned_by"));
        signIn(home, email, "secret1");
        assertEquals("Robin Vale", new CustomerDao(home).getCustomer().getName());
    }

    @Test
    public void forgotPasswordSendsACodeThatSetsANewPassword() throws Exception {
        HomeActivity home = start();
        String email = signUp(home, "secret1");
        // The can't-log-in link opens the forgot-password dialog.
        loginView(home).findViewById(R.id.cant_log_in).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.et_email_forgotpassword)).setText(email);
        forgot.findViewById(R.id.btn_reset_password).performClick();
        assertEquals("Verification code has been sent to your email " + email, alertMessage());
        // Confirming the alert opens the update-password dialog; idling lets it show, so
        // getLatestDialog returns it and not the forgot-password dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog update = ShadowDialog.getLatestDialog();
        ((EditText) update.findViewById(R.id.et_verfication_code)).setText(codeFor(email));
        ((EditText) update.findViewById(R.id.et_update_password)).setText("secret2");
        ((EditText) update.findViewById(R.id.et_confirm_password)).setText("secret2");
        update.findViewById(R.id.btn_update_password).performClick();
        // The dialog closes only after the update succeeds.
        waitFor(() -> !update.isShowing());
        assertEquals("Password updated successfully", ShadowToast.getTextOfLatestToast());
        // The backend record holds the password as it was sent, so the new value can be compared
        // directly.
        assertEquals("secret2", customerAt(email).getString("password"));
    }

    @Test
    public void aSignedInCustomerChangesThePasswordFromTheProfile() throws Exception {
        HomeActivity home = start();
        String email = signUp(home, "secret1");
        signIn(home, email, "secret1");
        // The profile's reset button exists only once the signed-in screen has loaded.
        waitFor(() -> home.findViewById(R.id.btn_reset_password) != null);
        home.findViewById(R.id.btn_reset_password).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        ((EditText) reset.findViewById(R.id.et_password)).setText("secret3");
        ((EditText) reset.findViewById(R.id.et_confirm_password)).setText("secret3");
        // Unlike the forgotten-password path, this change needs no verification code, only the new
        // password twice.
        reset.findViewById(R.id.btn_update_password).performClick();
        waitFor(() -> !reset.isShowing());
        assertEquals("secret3", customerAt(email).getString("password"));
    }

    @Test
    public void signOutFromTheDrawerClearsTheCustomer() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        home.findViewById(R.id.ll_sign_out).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must reset: the stored customer is cleared and the drawer label goes back to the
        // login_sign_up string.
        waitFor(() -> new CustomerDao(home).getCustomer() == null && home.getString(R.string.login_sign_up).equals(text(home, R.id.tv_user_name)));
        assertEquals(View.GONE, home.findViewById(R.id.ll_sign_out).getVisibility());
        // Sign-out starts a theme reload that has to finish inside this test.
        settleAfterSignOut(home);
    }

    @Test
    public void deleteAccountRemovesItAtTheBackend() throws Exception {
        HomeActivity home = start();
        String email = signUp(home, "secret1");
        signIn(home, email, "secret1");
        home.findViewById(R.id.ll_delete_account).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> new CustomerDao(home).getCustomer() == null);
        assertEquals("Your account has been deleted successfully", ShadowToast.getTextOfLatestToast());
        assertNull(customerAt(email));
        // Deleting also signs the customer out, so the same theme reload is awaited.
        settleAfterSignOut(home);
    }

    @Test
    public void aNewPushTokenIsSentForTheSignedInCustomer() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        // Calls onNewToken directly on a newly created service, as Firebase does when it issues a
        // new push token.
        Robolectric.buildService(FireBaseMsgService.class).create().get().onNewToken("fcm-token-42");
        // The backend files the token under customer id 101, the account signed in above; tokenOf
        // is polled until the token appears.
        waitFor(() -> "fcm-token-42".equals(tokenOf(101)));
    }

    // ---- shared steps ----

    static View loginView(HomeActivity home) {
        // Idles first so that pending fragment transactions are committed.
        shadowOf(Looper.getMainLooper()).idle();
        // The MyDP tag is reused by the login dialog, the sign-up verification step and the
        // sign-up form in turn, so this returns whichever is current once its view exists.
        waitFor(() -> home.getFragmentManager().findFragmentByTag("MyDP") instanceof DialogFragment
                && ((DialogFragment) home.getFragmentManager().findFragmentByTag("MyDP")).getView() != null);
        return ((DialogFragment) home.getFragmentManager().findFragmentByTag("MyDP")).getView();
    }

    /** Types into the login dialog on screen and taps Login. */
    static void enter(HomeActivity home, String email, String password) {
        // Does not wait for the outcome; each caller waits for the toast, alert or stored customer
        // it expects.
        View login = loginView(home);
        ((EditText) login.findViewById(R.id.et_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.et_password_login)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs up a new customer (a new email) from the login dialog on screen; ends on the login dialog it opens. */
    static String signUp(HomeActivity home, String password) {
        // nanoTime makes the address unique for each call, so sign-ups in different tests never
        // hit an existing account.
        String email = "robin" + System.nanoTime() + "@example.com";
        // The sign-up link puts the email and phone step into the MyDP dialog.
        loginView(home).findViewById(R.id.tv_sign_up).performClick();
        View verify = loginView(home);
        ((EditText) verify.findViewById(R.id.et_email)).setText(email);
        ((EditText) verify.findViewById(R.id.et_Phone)).setText("928-555-0190");
        // Submitting that step swaps in the full sign-up form under the same tag.
        verify.findViewById(R.id.btn_signup).performClick();
        View form = loginView(home);
        ((EditText) form.findViewById(R.id.cs_et_name)).setText("Robin Vale");
        ((EditText) form.findViewById(R.id.cs_et_signup_street)).setText("7 Pinon Way");
        ((EditText) form.findViewById(R.id.cs_et_signup_city)).setText("Prescott");
        ((EditText) form.findViewById(R.id.cs_et_signup_state)).setText("AZ");
        ((EditText) form.findViewById(R.id.cs_et_signup_zip)).setText("86305");
        ((EditText) form.findViewById(R.id.cs_et_password)).setText(password);
        ((EditText) form.findViewById(R.id.cs_et_confirmpassword)).setText(password);
        // Choosing no skips the tank-ownership form that the yes choice opens before the sign-up
        // is sent.
        form.findViewById(R.id.rb_fuel_no).performClick();
        form.findViewById(R.id.btn_signup).performClick();
        // The sign-up is finished when the MyDP tag holds a LoginDialog again.
        waitFor(() -> home.getFragmentManager().findFragmentByTag("MyDP") instanceof LoginDialog);
        return email;
    }

    /** The message of the alert that follows the progress dialog of a request. */
    static String alertMessage() {
        // ProgressDialog extends AlertDialog, so the latest alert is the request's progress dialog
        // until the answer's alert replaces it; the wait skips past it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Signing out clears the stored theme, so the home screen asks for it again and then rebuilds the activity.
     * Let that happen within the test: an answer landing in the next test would rebuild this test's activity there.
     */
    static void settleAfterSignOut(HomeActivity home) {
        // The theme preference is empty after sign-out and is filled again when the home screen's
        // request for it returns.
        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(home).getString("theme", "").isEmpty());
        // Idling then runs the activity rebuild that the answer triggers, while this test still
        // owns the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    static JSONObject customerAt(String email) throws Exception {
        // Returns the first record whose email matches; a record with no email key would make
        // getString throw.
        JSONArray customers = new JSONArray(Backend.state("customers"));
        for (int i = 0; i < customers.length(); i++)
            if (customers.getJSONObject(i).getString("email").equals(email)) return customers.getJSONObject(i);
        // Null means the backend holds no such customer, which the delete test relies on.
        return null;
    }

    /** The verification code the stand-in mailed to this email. */
    static String codeFor(String email) throws Exception {
        // The same linear search over verification_codes, returning the first code filed for the
        // email.
        JSONArray codes = new JSONArray(Backend.state("verification_codes"));
        for (int i = 0; i < codes.length(); i++)
            if (codes.getJSONObject(i).getString("email").equals(email)) return codes.getJSONObject(i).getString("code");
        return null;
    }

    /** The push token the stand-in holds for the customer, or null. */
    static String tokenOf(int customerId) {
        try {
            String state = Backend.state("device_tokens");
            // Until a token is saved the table may be absent and state null, which is read as an
            // empty list.
            JSONArray tokens = new JSONArray(state == null ? "[]" : state);
            for (int i = 0; i < tokens.length(); i++)
                if (tokens.getJSONObject(i).optInt("customer_id") == customerId) return tokens.getJSONObject(i).optString("gcm_device_id");
            return null;
        } catch (Exception e) {
            // Failures are rethrown unchecked, so the method can be called inside the waitFor
            // condition.
            throw new IllegalStateException(e);
        }
    }
}
