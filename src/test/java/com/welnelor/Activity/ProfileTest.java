/*
 * Drives HomeActivity's profile screen under Robolectric. Each test signs in, opens the profile,
 * works the address form, tank rows, delete confirmation or sign-in dialogs, and checks both the
 * views and the JSON that Backend keeps. The static helpers find views (the profile fragment,
 * address rows, the form dialog fragment and spinners), fake the device location and the
 * camera-then-crop round trip, and read Backend state. Most steps end with idle() or waitFor(...)
 * because the screens react on the main looper and on background requests. The spinner property is
 * set before each test and cleared after it, so it is in place before any screen is built.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.Utils.Utility;
import com.welnelor.backend.Backend;
import com.welnelor.dbadapter.AddressAdapter;
import com.welnelor.dbadapter.SharedPrefDelivery;
import com.welnelor.orderpropane.R;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.imageio.ImageIO;

/**
 * Profile and delivery addresses, the fuel-assistance choice and the tank-ownership prompt (jobs.md 1.7-1.9).
 * Native graphics: the tank photo is decoded and shown with setImageURI, which the legacy graphics can't do.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppHost {

    /** A spinner reports a selection when it is laid out, as on a device (not at once on setSelection). */
    @Before
    public void realSpinnerSelection() {
        // This is set before the test starts the activity, so every spinner the test creates uses
        // real selection; select() depends on it by idling after setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinnerSelection() {
        // The property is process-wide, so clearing it keeps it from carrying into other tests run
        // in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addsAnAddressWithATankAndEditsIt() throws Exception {
        HomeActivity home = openProfile("robin.ortiz@example.com");
        assertEquals("Robin Ortiz", ((TextView) profile(home).findViewById(R.id.tv_cust_name)).getText().toString());
        assertEquals("14 Granite Street, Prescott, AZ, 86301", ((TextView) profile(home).findViewById(R.id.tv_billing_address)).getText().toString());
        // openForm returns only after the address type spinner has entries, so select() can find
        // "Residential".
        View form = openForm(home, R.id.btn_new);
        select(form, R.id.sp_address_type, "Residential");
        ((EditText) form.findViewById(R.id.et_Street)).setText("40 Ponderosa Drive");
        ((EditText) form.findViewById(R.id.sp_city)).setText("Prescott");
        ((EditText) form.findViewById(R.id.et_zip)).setText("86303");
        // Idling lets the form react to the zip; the refused-zip test shows that the tank spinners
        // stay empty until a zip is accepted.
        idle();
        // The new form starts with one tank row, the first child of ll_tank.
        View tank = ((ViewGroup) form.findViewById(R.id.ll_tank)).getChildAt(0);
        select(tank, R.id.sp_tank_size, "500");
        select(tank, R.id.sp_fuel_type, "Propane");
        tank.findViewById(R.id.txt_tankOwnerShip).performClick();
        select(tank, R.id.sp_fuel_tank_ownership, "Customer");
        // The simulated fix of 34.5501, -112.4602 reappears below as the stored tank's latitude
        // and longitude strings.
        captureLocation(home, tank);
        takePhoto(home, tank);
        form.findViewById(R.id.btn_save).performClick();

        // The expected row contains Yavapai, a value no field above was set to, so the app adds it
        // to the address.
        waitFor(() -> addressRows(home).contains("40 Ponderosa Drive, Prescott, Yavapai, AZ, 86303"));
        assertEquals("Propane 500", shownTanks(home));
        JSONObject storedTank = storedAddress(105, "40 Ponderosa Drive").getJSONArray("fuel_tanks").getJSONObject(0);
        // Joining the five stored fields into one string lets a single assertion show every
        // mismatch at once.
        assertEquals("500 1 Customer 34.5501 -112.4602", storedTank.getString("tank_size") + " " + storedTank.getInt("fuel_type_id")
                + " " + storedTank.getString("tank_owned_by") + " " + storedTank.getString("latitude") + " " + storedTank.getString("longitude"));
        byte[] photo = download(storedTank.getString("avatar"));
        assertEquals((byte) 0xD8, photo[1]); // a JPEG

        // edit it: the stored photo is downloaded into the form and sent again with the changed tank
        File photos = new File(home.getFilesDir(), "OrderPropane");
        // Names of the files that exist before the edit, so the wait below can tell the newly
        // downloaded copy from the file the camera wrote.
        List<String> before = Arrays.asList(photos.list());
        form = openForm(home, R.id.btn_edit);
        // Waits for a new file whose bytes match the uploaded photo. read() returns null on
        // failure, and Arrays.equals treats null as unequal, so the wait simply keeps polling.
        waitFor(() -> Arrays.stream(photos.listFiles()).anyMatch(f -> !before.contains(f.getName()) && Arrays.equals(read(f), photo)));
        idle();
        tank = ((ViewGroup) form.findViewById(R.id.ll_tank)).getChildAt(0);
        // The image frame is visible in edit mode only once the downloaded photo has been loaded
        // into the tank row.
        assertEquals(View.VISIBLE, tank.findViewById(R.id.fl_img).getVisibility());
        select(tank, R.id.sp_tank_size, "250");
        form.findViewById(R.id.btn_save).performClick();

        waitFor(() -> shownTanks(home).equals("Propane 250"));
        JSONObject edited = storedAddress(105, "40 Ponderosa Drive").getJSONArray("fuel_tanks").getJSONObject(0);
        // An unchanged tank id shows that the save updated the existing tank rather than adding a
        // new one.
        assertEquals(storedTank.getInt("id"), edited.getInt("id"));
        assertEquals("250", edited.getString("tank_size"));
        // The photo is sent again byte for byte, even though only the tank size changed.
        assertArrayEquals(photo, download(edited.getString("avatar")));
    }

    @Test
    public void deletesTheChosenAddress() throws Exception {
        HomeActivity home = openProfile("robin.ortiz@example.com");
        // addressRow returns null past the last row, which ends the loop. Each call scrolls that
        // row into view, so the row is fetched again inside the loop before its text is read.
        for (int i = 0; addressRow(home, i) != null; i++) {
            View row = addressRow(home, i);
            if (((TextView) row.findViewById(R.id.tv_address)).getText().toString().startsWith("9 Canyon Road")) row.performClick();
        }
        idle();
        // The profile shows the tanks of the selected address, so this checks that the click
        // picked 9 Canyon Road.
        assertEquals("Propane 120", shownTanks(home));
        profile(home).findViewById(R.id.btn_dlt).performClick();
        // Idling shows the confirmation dialog before its positive button is pressed.
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The deletion is checked in both places: the list and the Backend's stored addresses.
        waitFor(() -> !addressRows(home).contains("9 Canyon Road"));
        assertTrue(addressRows(home).contains("14 Granite Street"));
        assertNull(storedAddress(105, "9 Canyon Road"));
        assertNotNull(storedAddress(105, "14 Granite Street"));
    }

    @Test
    public void reopenedProfileLeavesOneAddressListListening() {
        HomeActivity home = openProfile("robin.ortiz@example.com");
        // Leaving for home and returning to the profile builds the address list a second time.
        home.findViewById(R.id.ll_home).performClick();
        idle();
        home.findViewById(R.id.ll_login).performClick();
        waitFor(() -> !addressRows(home).isEmpty());

        // Counts only AddressAdapter.MyReceiver registrations for the action. Exactly one means
        // the first list's receiver was not left registered alongside the second.
        assertEquals(1, shadowOf(home.getApplication()).getReceiversForIntent(new Intent(Utility.MY_RECEIVER_ACTION)).stream()
                .filter(r -> r instanceof AddressAdapter.MyReceiver).count());
    }

    @Test
    public void refusesAZipOutsideEveryDivision() {
        HomeActivity home = openProfile("robin.ortiz@example.com");
        View form = openForm(home, R.id.btn_new);
        ((EditText) form.findViewById(R.id.sp_city)).setText("Prescott");
        ((EditText) form.findViewById(R.id.et_zip)).setText("90210");
        // Idling lets the zip check run and show its alert, which the assertion reads as the
        // latest AlertDialog.
        idle();

        assertEquals("We do not deliver to this zip code yet.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        View tank = ((ViewGroup) form.findViewById(R.id.ll_tank)).getChildAt(0);
        // When the zip is refused, neither tank spinner gets any entries.
        assertEquals(0, ((Spinner) tank.findViewById(R.id.sp_tank_size)).getCount());
        assertEquals(0, ((Spinner) tank.findViewById(R.id.sp_fuel_type)).getCount());
    }

    @Test
    public void choosesAFuelAssistanceCompany() throws Exception {
        // Uses start() rather than openProfile, because this customer's sign-in must open the
        // profile and the company prompt by itself.
        HomeActivity home = start();
        signIn(home, "casey.nguyen@example.com", "propane123");
        // no company chosen yet: signing in opens the profile, which asks
        waitFor(() -> shownDialogWith(Spinner.class) != null);
        // The prompt has no id to look it up by, so it is recognised as the showing dialog that
        // contains a Spinner.
        android.app.AlertDialog ask = (android.app.AlertDialog) shownDialogWith(Spinner.class);
        Spinner companies = find(ask.getWindow().getDecorView(), Spinner.class);
        // Picks the second entry, which the checks below expect to be County Energy Assistance.
        companies.setSelection(1);
        // With real spinner selection, the choice is reported only after a layout pass, so idling
        // comes before OK.
        idle();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the answer is kept for the order screens
        waitFor(() -> "County Energy Assistance".equals(new SharedPrefDelivery(home).getCURRENT_FUEL_ASSISTANCE_COMPANY()));
        // The choice lands in three places: SharedPrefDelivery, the profile labels and the
        // Backend's fa_program.
        assertEquals("County Energy Assistance", ((TextView) profile(home).findViewById(R.id.tv_set_fuel_assis_company)).getText().toString());
        assertEquals("$250.00", ((TextView) profile(home).findViewById(R.id.tv_fuel_assis_balance)).getText().toString());
        assertEquals("County Energy Assistance", stored(103).getString("fa_program"));
    }

    @Test
    public void asksWhoOwnsATankWithoutAnOwner() throws Exception {
        // isAreadyShow is a static and keeps its value between tests in one process, so it is
        // reset before this customer signs in.
        Utility.isAreadyShow = false; // as in a freshly started app
        HomeActivity home = start();
        signIn(home, "jordan.pike@example.com", "propane123");
        // The ownership prompt is recognised as the showing dialog that contains a RecyclerView.
        waitFor(() -> shownDialogWith(RecyclerView.class) != null);
        android.app.Dialog ask = shownDialogWith(RecyclerView.class);
        // Idling lets the RecyclerView lay out its rows before getChildAt(0) is read.
        idle();
        RecyclerView tanks = ask.findViewById(R.id.rv_fuel_tanks);
        assertEquals("Propane", ((TextView) tanks.getChildAt(0).findViewById(R.id.tv_tank_name)).getText().toString());
        assertEquals("500", ((TextView) tanks.getChildAt(0).findViewById(R.id.tv_tank_quantity)).getText().toString());
        select(tanks.getChildAt(0), R.id.sp_option, "No");
        ask.findViewById(R.id.btn_dialog_ok).performClick();

        // The answer "No" is expected to become tank_owned_by "Company" on the first tank of the
        // first stored address.
        waitFor(() -> "Company".equals(stored(104).optJSONArray("delivery_addresses").optJSONObject(0)
                .optJSONArray("fuel_tanks").optJSONObject(0).optString("tank_owned_by")));
    }

    /**
     * Signs in and grants location and camera up front, so captureLocation and takePhoto are not
     * stopped by permission requests. It then opens the profile through ll_login and returns once
     * the address list has at least one row.
     */
    static HomeActivity openProfile(String email) {
        HomeActivity home = start();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        signIn(home, email, "propane123");
        home.findViewById(R.id.ll_login).performClick();
        waitFor(() -> !addressRows(home).isEmpty());
        return home;
    }

    /** The profile screen's view, once it is the screen shown. */
    static View profile(HomeActivity home) {
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Returns null while another fragment fills the container, so polling callers see null
        // rather than the wrong screen.
        return shown instanceof CustomerProfileFrag ? shown.getView() : null;
    }

    /** The address list's rows, scrolled through one by one as a user would (the list scrolls inside the screen). */
    static String addressRows(HomeActivity home) {
        StringBuilder rows = new StringBuilder();
        View row;
        // Stops at the first position addressRow cannot produce.
        for (int i = 0; (row = addressRow(home, i)) != null; i++)
            rows.append(((TextView) row.findViewById(R.id.tv_address)).getText()).append('\n');
        return rows.toString();
    }

    static View addressRow(HomeActivity home, int position) {
        // Returns null when the profile isn't shown, when there is no adapter, when the position
        // is past the end, or when no holder is bound even after scrolling.
        if (profile(home) == null) return null;
        RecyclerView list = profile(home).findViewById(R.id.rv_address_list);
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return null;
        // A RecyclerView binds only the rows it lays out, so the row is scrolled to and the looper
        // idled before its holder is asked for.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** Opens the address form (new or edit) and waits until it has loaded its lists. */
    static View openForm(HomeActivity home, int button) {
        profile(home).findViewById(button).performClick();
        // Waits for both the dialog fragment and its address type entries, because the lists load
        // after the form opens.
        waitFor(() -> form(home) != null && ((Spinner) form(home).findViewById(R.id.sp_address_type)).getCount() > 0);
        idle();
        return form(home);
    }

    static View form(HomeActivity home) {
        // The form is an android.app.DialogFragment, so it is looked up through the framework
        // fragment manager under the tag "DIALOG", not through the support manager.
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("DIALOG");
        return dialog == null ? null : dialog.getView();
    }

    static void select(View row, int spinner, String item) {
        Spinner s = row.findViewById(spinner);
        // There is no break, so if an item appears twice the last match is selected. If there is
        // no match, the assertion fails and names the expected item; String.valueOf handles a null
        // selection.
        for (int i = 0; i < s.getCount(); i++) if (s.getItemAtPosition(i).toString().equals(item)) s.setSelection(i);
        assertEquals(item, String.valueOf(s.getSelectedItem()));
        // Idling lets the real-selection listener fire, and the form reacts to the choice.
        idle();
    }

    /** The device's position, then the row's capture button and the confirmation's Proceed. */
    static void captureLocation(HomeActivity home, View tank) {
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.5501);
        here.setLongitude(-112.4602);
        here.setTime(System.currentTimeMillis());
        // The provider is enabled before the fix is simulated, so the app can get the location
        // when the capture button asks for it.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        tank.findViewById(R.id.btn_captureLongLat).performClick();
        // The capture shows a confirmation dialog, which is taken as the latest dialog before its
        // Proceed is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        idle();
    }

    /** The camera writes its picture where the app asked, then the crop hands its output back. */
    static void takePhoto(HomeActivity home, View tank) throws Exception {
        tank.findViewById(R.id.iv_take_photo).performClick();
        // The camera intent's EXTRA_OUTPUT URI is where the app reads the picture from. The test
        // writes a 160 by 90 JPEG there with desktop ImageIO.
        Intent camera = startedForResult(home, MediaStore.ACTION_IMAGE_CAPTURE);
        try (OutputStream out = home.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        // The picture is already in the output file, so the result carries no data intent.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The crop activity's intent is matched by a null action.
        Intent crop = startedForResult(home, null);
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri.class);
        // The crop result returns the same output URI the app handed to UCrop.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        idle();
        assertEquals(View.VISIBLE, tank.findViewById(R.id.fl_img).getVisibility());
    }

    /** The last activity the app started for a result with that action (skipping permission requests). */
    static Intent startedForResult(HomeActivity home, String action) {
        Intent found = null;
        // Drains the queue of started-for-result intents and keeps the last one whose action
        // matches. Permission requests carry a different action and are skipped, and later calls
        // see only newer starts.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(home).getNextStartedActivityForResult()) != null; )
            if (Objects.equals(next.intent.getAction(), action)) found = next.intent;
        return found;
    }

    /** The tanks of the address the profile shows: "fuel size" per row. */
    static String shownTanks(HomeActivity home) {
        // Each child of ll_tank_fuel is one tank row of the selected address.
        ViewGroup rows = profile(home).findViewById(R.id.ll_tank_fuel);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++)
            shown.append(i > 0 ? "\n" : "").append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_fuel_type)).getText())
                    .append(' ').append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_tank_size)).getText());
        return shown.toString();
    }

    static byte[] download(String url) throws Exception {
        // Fetches the avatar URL over the network from the test JVM, as a client would.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static byte[] read(File file) {
        try {
            // Returns null on any read error, because the file is polled while it may still be
            // missing or being written.
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return null;
        }
    }

    static android.app.Dialog shownDialogWith(Class<? extends View> content) {
        // Takes the first dialog that is still showing and whose view tree holds that type.
        // getShownDialogs also keeps dialogs that have been dismissed, hence the isShowing check.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), content) != null) return dialog;
        return null;
    }

    /**
     * Depth-first search that checks the root before its children and returns the first match.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** What the stand-in holds for a customer. */
    static JSONObject stored(int customerId) {
        try {
            // Any parse error is turned into an AssertionError, so lambdas inside waitFor can call
            // this without checked exceptions.
            JSONArray customers = new JSONArray(Backend.state("customers"));
            for (int i = 0; i < customers.length(); i++)
                if (customers.getJSONObject(i).getInt("id") == customerId) return customers.getJSONObject(i);
            // Returns null when no customer has that id.
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject storedAddress(int customerId, String street) throws Exception {
        // Throws when the customer has no delivery_addresses array, and returns null when no
        // address has that street.
        JSONArray addresses = stored(customerId).getJSONArray("delivery_addresses");
        for (int i = 0; i < addresses.length(); i++)
            if (addresses.getJSONObject(i).getString("street").equals(street)) return addresses.getJSONObject(i);
        return null;
    }

    static void idle() {
        // Advances the main looper clock by 100 ms, running tasks that are due, including delayed
        // posts within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
