/*
 * Drives HomeActivity's service-request screens under Robolectric by clicking through the UI: a
 * plain request with a camera photo, a paid service paid in cash, the emergency alert and form
 * with an empty message, and rotations while a request is still in flight. Each test starts the
 * activity and signs in, then calls screen, which idles the main looper and checks which fragment
 * sits in R.id.container. Outcomes are checked on screen, through the alert text awaitMessage
 * waits for, and in the JSON array strings Backend.state returns. Issue texts carry
 * System.nanoTime so find and submitThenRotate can tell this run's entry apart from others in the
 * same list.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.Dao.AddressDao;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Instant;

/** Native graphics: the photo preview decodes the cropped image through ImageDecoder, which legacy mode lacks. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceRequestTest extends AppHost {

    @Test
    public void plainRequestWithPhotoIsStored() throws Exception {
        HomeActivity home = start();
        View form = plainForm(home);
        assertEquals("9 Sheldon Street, Prescott, AZ, 86303", text(form, R.id.etAddress));

        // The permission is granted before the click; the test then expects the next started
        // activity to be the camera capture intent.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        form.findViewById(R.id.ll_take_photo).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        // Writes a real 160x90 JPEG to the EXTRA_OUTPUT Uri the app chose, so the later crop and
        // preview steps have an image file to read.
        try (OutputStream out = home.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A RESULT_OK camera result must make the app start UCropActivity next; the crop is then
        // answered with the same output URI the app asked for.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The photo row must be visible after the crop, and tapping it must open ShowImageDialog;
        // that dialog is dismissed so awaitMessage's latest-dialog check later finds the reply
        // alert.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_show_photo).getVisibility());
        form.findViewById(R.id.tv_photo).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowImageDialog);
        ShadowDialog.getLatestDialog().dismiss();

        String issue = "Furnace will not light " + System.nanoTime();
        ((EditText) form.findViewById(R.id.etIssue)).setText(issue);
        form.findViewById(R.id.btn_contact_submit).performClick();
        String shown = awaitMessage();

        // The stored row's id must appear in the shown message, and address 512 must be the one
        // picked in plainForm.
        JSONObject stored = find(Backend.state("service_requests"), "message", issue);
        assertEquals("Service request " + stored.getInt("id") + " received. Our technician will call you to schedule the visit.", shown);
        assertEquals("512", stored.getString("delivery_address_id"));
        assertEquals("dana.whitfield@example.com", stored.getString("email"));
        assertEquals("service_request", stored.getString("service_type"));
        assertTrue(stored.getJSONObject("avatar").getString("file_name").endsWith(".jpg"));
        assertEquals("image/jpg", stored.getJSONObject("avatar").getString("content_type"));
    }

    @Test
    public void requestRotatedBeforeItsReplyKeepsTheAppRunning() throws Exception {
        // Passes when recreating during the request throws nothing and the new instance still
        // shows ServiceRequestFrag.
        HomeActivity home = start();
        submitThenRotate(home, plainForm(home), "Regulator hisses");
        screen(HomeActivity.getInstance(), ServiceRequestFrag.class);
    }

    @Test
    public void paidServiceIsSubmittedWithCash() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        // Taken before the purchase, so the new request must be the entry at index before, with
        // the length one greater.
        int before = count(Backend.state("submitted_service_requests"));
        home.findViewById(R.id.ll_home).performClick();
        RecyclerView services = openServices(home);
        // Row 0 is Leak check, as openServices asserts; btn_next then puts ServiceTypeDialog in
        // the container.
        services.getChildAt(0).performClick();
        home.findViewById(R.id.btn_next).performClick();
        View sheet = screen(home, ServiceTypeDialog.class);
        assertEquals("Leak check", text(sheet, R.id.tv_heading));
        assertEquals("Price: $75.0", text(sheet, R.id.tv_price));
        Spinner payment = sheet.findViewById(R.id.sp_payment_type);
        // The spinner holds two choices with Credit Card at index 1; index 0 is reported in the
        // reply as "Cash (COD)".
        assertEquals(2, payment.getCount());
        assertEquals("Credit Card", payment.getItemAtPosition(1));
        payment.setSelection(0);
        sheet.findViewById(R.id.btn_purchase).performClick();

        assertEquals("Your request for Leak check is received (Pending, Cash (COD)).", awaitMessage());
        JSONArray submitted = new JSONArray(Backend.state("submitted_service_requests"));
        assertEquals(before + 1, submitted.length());
        JSONObject stored = submitted.getJSONObject(before);
        assertEquals(1, stored.getInt("service_request_type_id"));
        assertEquals(101, stored.getInt("customer_id"));
        assertEquals("Pending", stored.getString("payment_status"));
    }

    @Test
    public void emergencyAlertThenEmptyMessageIsCaught() throws Exception {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        waitFor(() -> new AddressDao(home).getAddress().size() == 1); // loaded by the profile page sign-in opens
        home.findViewById(R.id.ll_home).performClick();
        RecyclerView services = openServices(home);
        // Row 3 is Emergency, which shows an alert before any form; only its positive button leads
        // to EmergencyServiceFrag.
        services.getChildAt(3).performClick();
        home.findViewById(R.id.btn_next).performClick();
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("In case of emergency, call 911 and call the office at this number 5555550100",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View form = screen(home, EmergencyServiceFrag.class);
        assertEquals("Emergency Service", text(form, R.id.tv_title));

        int before = count(Backend.state("service_requests"));
        // etIssue is left empty; idling the looper lets the toast post, and the stored count must
        // stay the same.
        form.findViewById(R.id.btn_contact_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please describe your issue.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, count(Backend.state("service_requests")));
    }

    @Test
    public void emergencyFormOutlivesARotation() {
        HomeActivity home = start();
        emergencyForm(home);

        // recreate replaces the activity, so the check uses HomeActivity.getInstance rather than
        // the old, destroyed home.
        home.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        View form = screen(HomeActivity.getInstance(), EmergencyServiceFrag.class);
        assertEquals("Emergency Service", text(form, R.id.tv_title));
    }

    @Test
    public void emergencyRotatedBeforeItsReplyKeepsTheAppRunning() throws Exception {
        HomeActivity home = start();
        submitThenRotate(home, emergencyForm(home), "Gas smell at the meter");
        screen(HomeActivity.getInstance(), EmergencyServiceFrag.class);
    }

    /** Signed in as a customer with a service address, the plain form (the company's setting as the app stores it) with that address picked. */
    private static View plainForm(HomeActivity home) {
        signIn(home, "dana.whitfield@example.com", "propane123");
        // commit writes the value before the click, and with it the ll_service_request click opens
        // ServiceRequestFrag, where openServices gets the ServiceRequestDialog list.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("service_request_type_enable", "false").commit();
        home.findViewById(R.id.ll_home).performClick();
        // Runs the home fragment's pending transaction so ll_service_request is in the view tree
        // before findViewById.
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_service_request).performClick();
        View form = screen(home, ServiceRequestFrag.class);
        // The address dialog shows without a click; the wait ends once it is showing and its
        // select button is visible.
        waitFor(() -> addressDialog() != null && addressDialog().findViewById(R.id.btn_select_address).getVisibility() == View.VISIBLE);
        AddressDialog addresses = addressDialog();
        RecyclerView rows = addresses.findViewById(R.id.rv_delivery_Address);
        waitFor(() -> rows.getChildCount() == 1); // only the service address of the two
        // Picks the single row, then confirms; this fills etAddress, which the plain-request test
        // checks.
        rows.getChildAt(0).findViewById(R.id.llAddress).performClick();
        addresses.findViewById(R.id.btn_select_address).performClick();
        return form;
    }

    /** The emergency form, reached through the service list and its alert. */
    private static View emergencyForm(HomeActivity home) {
        signIn(home, "pat.morales@example.com", "propane123");
        waitFor(() -> new AddressDao(home).getAddress().size() == 1);
        home.findViewById(R.id.ll_home).performClick();
        RecyclerView services = openServices(home);
        services.getChildAt(3).performClick();
        home.findViewById(R.id.btn_next).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen(home, EmergencyServiceFrag.class);
    }

    /** Submits the form, rotates before the reply, then waits until the stand-in has stored it and a second for the reply. */
    private static void submitThenRotate(HomeActivity home, View form, String issue) {
        // The nanoTime suffix lets the wait below match this submission's text.
        String sent = issue + " " + System.nanoTime();
        ((EditText) form.findViewById(R.id.etIssue)).setText(sent);
        form.findViewById(R.id.btn_contact_submit).performClick();
        // recreate runs straight after the click, so the reply arrives after the activity that
        // sent it was destroyed.
        home.recreate();
        // state may be null before any request is stored, hence the null check before contains.
        waitFor(() -> Backend.state("service_requests") != null && Backend.state("service_requests").contains(sent));
        // Waits a further second of wall-clock time so the reply is handled while the test still
        // runs and any crash from it fails the test.
        Instant replied = Instant.now().plusSeconds(1);
        waitFor(() -> Instant.now().isAfter(replied));
    }

    private static RecyclerView openServices(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_service_request).performClick();
        RecyclerView services = screen(home, ServiceRequestDialog.class).findViewById(R.id.rv_services);
        // All four rows must be laid out; callers click by index, relying on row 0 being Leak
        // check and row 3 Emergency, as asserted next.
        waitFor(() -> services.getChildCount() == 4);
        assertEquals("Leak check", ((TextView) services.getChildAt(0).findViewById(R.id.radio_button)).getText().toString());
        assertEquals("Emergency", ((TextView) services.getChildAt(3).findViewById(R.id.radio_button)).getText().toString());
        return services;
    }

    private static View screen(HomeActivity home, Class<? extends Fragment> type) {
        // Idling first runs pending fragment transactions and posted work; the assert message
        // prints the fragment actually found when the type differs.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), type.isInstance(shown));
        return shown.getView();
    }

    private static AddressDialog addressDialog() {
        // Scans every shown dialog rather than the latest one; null means not yet showing, which
        // keeps the waitFor in plainForm looping.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AddressDialog && d.isShowing()) return (AddressDialog) d;
        return null;
    }

    /** The message of the alert the screen shows once the stand-in has answered. */
    private static String awaitMessage() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // ProgressDialog extends AlertDialog, so it is excluded so that a loading dialog does
            // not count as the reply.
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(String list) throws Exception {
        // A null list, meaning nothing stored yet, counts as zero.
        return list == null ? 0 : new JSONArray(list).length();
    }

    private static JSONObject find(String list, String key, String value) throws Exception {
        JSONArray items = new JSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (value.equals(items.getJSONObject(i).optString(key))) return items.getJSONObject(i);
        }
        // Fails the test with the whole list in the message when no entry matches.
        throw new AssertionError(value + " not in " + list);
    }
}
