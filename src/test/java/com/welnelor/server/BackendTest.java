/*
 * Robolectric tests that drive the app's own request classes, ServerRequest and
 * GetCompanySettings, against the backend and check what comes back. Each request reports through
 * a Reply, whose await idles the main looper until onReceived fires or 10 seconds pass. signIn
 * posts the customer JSON to the sign-in endpoint and returns the raw response text. The company
 * test then reads the company tables through the DAOs, after the settings response has been
 * handled.
 */
package com.welnelor.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.welnelor.Constants;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.Dao.CompanySettingDao;
import com.welnelor.Dao.SubCompanyDao;
import com.welnelor.Utils.ServerType;
import com.welnelor.callback.IServerRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own HTTP classes against the backend stand-in (stubs/backend), which the test JVM reaches at 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signInChecksThePassword() throws Exception {
        // The correct password must give the success message, customer 101 and a non-empty access
        // token.
        JSONObject right = new JSONObject(signIn("pat.morales@example.com", "propane123"));
        assertEquals("Successfully logged in", right.getString("message"));
        assertEquals(101, right.getJSONObject("customer").getInt("id"));
        assertFalse(right.getString("access_token").isEmpty());

        // A password that differs by one character must give status unprocessable_entity and no
        // token.
        JSONObject wrong = new JSONObject(signIn("pat.morales@example.com", "propane124"));
        assertEquals("unprocessable_entity", wrong.getString("status"));
        assertFalse(wrong.has("access_token"));
    }

    @Test
    public void companyDetailsFillTheCompanyTables() {
        Reply reply = new Reply();
        new GetCompanySettings(context, true, reply, null, false, false).getCompanySettings();
        // The table reads below rely on GetCompanySettings having stored the response by the time
        // onReceived fires.
        reply.await();

        assertEquals("Mesa Valley Propane", new CompanyDao(context).getCompanyDetails().getName());
        assertEquals("Mesa Valley Propane - Chino Valley", new SubCompanyDao(context).getSubCompanyDetails().getName());
        // The tank_size drop-down values are kept as one comma-joined string that ends with a
        // comma.
        assertEquals("100,120,250,500,1000,", new CompanySettingDao(context).getCompanySettings("tank_size").getGetDropDownValue());
    }

    private String signIn(String email, String password) throws Exception {
        // account_number is sent empty, so this login goes by email and password for the app's
        // COMPANY_ID.
        JSONObject customer = new JSONObject().put("account_number", "").put("email", email)
                .put("password", password).put("company_id", Constants.COMPANY_ID);
        Reply reply = new Reply();
        new ServerRequest(context, "https://app.fuelorders.example/api/v2/customers/sign_in", ServerType.ServerRequestType.POST,
                new JSONObject().put("customer", customer), reply, false, false).execute();
        return reply.await();
    }

    /** The callback of an AsyncTask: its onPostExecute runs when the test idles the main looper. */
    private static class Reply implements IServerRequest {
        /**
         * Set only by onReceived. It is read in await on the same test thread, because
         * onPostExecute runs while await idles the looper.
         */
        private boolean done;
        private String response;

        @Override
        public void onReceived(String response) {
            this.response = response;
            done = true;
        }

        String await() {
            // The 10 000 ms deadline stops a request that never answers from hanging the test run.
            long end = System.currentTimeMillis() + 10_000;
            while (!done && System.currentTimeMillis() < end) {
                // Runs the tasks queued on the main looper, including the posted onPostExecute
                // once the background work has finished. The 10 ms sleep gives the background
                // thread time between polls.
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt ends the wait as a test failure instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
            // On timeout the test fails with this message, so the null response is never returned.
            assertTrue("no answer within 10 s", done);
            return response;
        }
    }
}
