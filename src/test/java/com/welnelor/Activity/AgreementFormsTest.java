/*
 * Signs customer agreements and tank-ownership forms through the running app with native graphics,
 * so the drawn signature and the tank photo become real JPEG files. A form is reached from the
 * drawer, from a notification on the bell's list, or from a sign-up in which the customer owns the
 * tank. Each test draws one stroke on the signature pad, submits, and reads the backend's
 * signed_agreements table through Backend.state. New forms are appended, so the table length is
 * taken before submitting, while forms the office sent are updated in place at their own index.
 * text() returns null for a missing view and form() falls back to the container, so waitFor
 * conditions keep polling instead of throwing.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Base64;

/** Real bitmaps and JPEGs (native graphics): the signature and tank photo travel as image files. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreementFormsTest extends AppHost {

    /** A new process holds no signature (AppSingleton keeps the last one for the process's life). */
    @Before
    public void noSignatureYet() {
        // Without this reset, a signature saved by an earlier test in the same process could pass
        // the mandatory-signature check of a later one.
        AppSingleton.getInstance().setCustomerSig(null);
    }

    @Test
    public void customerAgreementIsSignedAndStored() throws Exception {
        HomeActivity home = openAgreementFromDrawer();
        // The form comes prefilled with the signed-in customer's name and the agreement text the
        // backend holds.
        assertEquals("Pat Morales", text(form(home), R.id.tv_customer_name));
        assertEquals("The customer agrees to keep the tank accessible for delivery and to report any gas smell at once.",
                text(form(home), R.id.tv_agreement_discription));
        // Because new forms are appended, the count taken before submitting is the index of the
        // record this submit adds.
        int before = signedForms().length();

        sign(form(home), R.id.rl_cust_sig);
        // The date the form shows is read before submitting and must equal the stored signed_date.
        String signedDate = text(form(home), R.id.tv_date);
        form(home).findViewById(R.id.btn_submit).performClick();
        waitFor(() -> signedForms().length() > before);
        JSONObject stored = signedForms().getJSONObject(before);
        assertEquals("Agreement Form", stored.getString("form_type"));
        assertEquals(101, stored.getInt("customer_id"));
        assertEquals(signedDate, stored.getString("signed_date"));
        // The drawn signature is uploaded as the avatar attachment, encoded as JPEG.
        assertEquals("image/jpeg", stored.getJSONObject("avatar").getString("content_type"));
        // The success toast can appear after the record is stored, so it is awaited as well.
        waitFor(() -> "Form has been updated successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Dana's "Customer Agreement" notification (data.json): the office's form, signed from the bell's list. */
    @Test
    public void customerAgreementTheOfficeSentIsSignedFromItsNotificationAndThenShownLocked() throws Exception {
        String notes = "Please read and sign our customer agreement.";
        HomeActivity home = openDanasNotification(notes);
        // The notification opens the same customer-agreement screen in the container, filled in
        // with the recipient's name.
        waitFor(() -> "Customer agreement".equals(text(form(home), R.id.tv_title)));
        assertEquals("Dana Whitfield", text(form(home), R.id.tv_customer_name));
        sign(form(home), R.id.rl_cust_sig);
        String signedDate = text(form(home), R.id.tv_date);
        form(home).findViewById(R.id.btn_submit).performClick();
        // The office's form is record 0 and is updated in place, so the test waits for its
        // signed_date to match rather than for the table to grow.
        waitFor(() -> signedDate.equals(signedForms().optJSONObject(0).optString("signed_date")));
        assertEquals("image/jpeg", signedForms().getJSONObject(0).getJSONObject("avatar").getString("content_type"));

        // back on the list, the same notification opens the signed form, locked
        waitFor(() -> NotificationsTest.row(home, notes) != null);
        NotificationsTest.row(home, notes).findViewById(R.id.click_text).performClick();
        waitFor(() -> signedDate.equals(text(form(home), R.id.tv_date)));
        // A signed form is read-only: submit is disabled and the signature area no longer opens
        // the pad. The stored signature loads into the image view later, hence the wait.
        assertFalse(form(home).findViewById(R.id.btn_submit).isEnabled());
        assertFalse(form(home).findViewById(R.id.rl_cust_sig).isClickable());
        waitFor(() -> ((ImageView) form(home).findViewById(R.id.iv_delivery_cust_sig)).getDrawable() != null);
    }

    @Test
    public void submittingWithoutASignatureIsRefused() throws Exception {
        HomeActivity home = openAgreementFromDrawer();
        int before = signedForms().length();
        // Submits an untouched form; the idle lets the refusal toast post before it is read.
        form(home).findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("Customer signature is mandatory", ShadowToast.getTextOfLatestToast());
        // The refusal adds no record.
        assertEquals(before, signedForms().length());
    }

    @Test
    public void tankOwnershipFormOfASignUpIsSentWithSerialLocationAndPhoto() throws Exception {
        HomeActivity home = start();
        // Granting both permissions up front keeps the camera and location steps from stopping at
        // a permission prompt.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.5412);
        here.setLongitude(-112.4701);
        here.setTime(System.currentTimeMillis());
        // The tank-location button reads this simulated fix; its latitude is shown on the form and
        // both coordinates are sent.
        shadowOf(home.getSystemService(LocationManager.class)).simulateLocation(here);

        // sign-up as a new customer who owns the tank: the form opens before the sign-up is sent
        dialogView(home, "MyDP").findViewById(R.id.tv_sign_up).performClick();
        idle();
        View verification = dialogView(home, "MyDP");
        setText(verification, R.id.et_email, "lee.ortiz@example.com");
        setText(verification, R.id.et_Phone, "5555550177");
        verification.findViewById(R.id.btn_signup).performClick();
        idle();
        View signUp = dialogView(home, "MyDP");
        setText(signUp, R.id.cs_et_name, "Lee Ortiz");
        setText(signUp, R.id.cs_et_signup_street, "9 Quarry Road");
        setText(signUp, R.id.cs_et_signup_city, "Prescott");
        setText(signUp, R.id.cs_et_signup_state, "AZ");
        setText(signUp, R.id.cs_et_signup_zip, "86301");
        setText(signUp, R.id.cs_et_password, "tanks123");
        setText(signUp, R.id.cs_et_confirmpassword, "tanks123");
        // Owning the tank opens the tank-ownership form before the sign-up is sent.
        signUp.findViewById(R.id.rb_fuel_yes).performClick();
        signUp.findViewById(R.id.btn_signup).performClick();
        View form = tankForm(home, "Lee Ortiz", "9 Quarry Road, Prescott", "SN-48213");
        // The agreement body is built from the typed name, the size 500 and the serial.
        assertTrue(text(form, R.id.tv_agreement_body).startsWith("I, Lee Ortiz, do hereby attest to the fact that the 500 SN-48213 tank"));

        form.findViewById(R.id.getTankLocation).performClick();
        // The latitude line is the prefix Lat: followed by the simulated value, 34.5412.
        assertEquals("Lat: 34.5412", text(form, R.id.tv_lat));

        // the tank photo: the camera writes its picture, then uCrop hands back the cropped one
        form.findViewById(R.id.ll_take_photo).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        // The camera is started for a result, with EXTRA_OUTPUT naming the URI the picture must be
        // written to, so the result intent sent back can stay empty.
        Intent camera = shadowHome.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 64 by 36 gray picture; its width of 64 is checked again after the uploaded photo is
        // decoded.
        Bitmap picture = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = home.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowHome.receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
        // After the camera result the app starts uCrop, whose intent names the output URI.
        Intent crop = shadowHome.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Hands that URI back, as uCrop does on success.
        shadowHome.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        idle();
        // Once a photo is present, the take-photo row hides and the preview row shows.
        assertEquals(View.GONE, form.findViewById(R.id.ll_take_photo).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_show_photo).getVisibility());

        int before = signedForms().length();
        form.findViewById(R.id.btn_submit).performClick();
        // A photo and a location do not replace the signature: submit is refused until the pad has
        // been used.
        assertEquals("Customer signature is mandatory", ShadowToast.getTextOfLatestToast());
        sign(form, R.id.rl_cust_sig);
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> signedForms().length() > before);
        JSONObject stored = signedForms().getJSONObject(before);
        assertEquals("Tank Ownership Form", stored.getString("form_type"));
        // Values arrive as strings: from_signup is the text true, and the size and coordinates are
        // text too.
        assertEquals("true", stored.getString("from_signup"));
        assertEquals("SN-48213", stored.getString("tank_serial_number"));
        assertEquals("500", stored.getString("tank_size"));
        assertEquals("34.5412", stored.getString("tank_latitude"));
        assertEquals("-112.4701", stored.getString("tank_longitude"));
        // The tank photo travels as base64 in tank_image.data; decoding it gives back an image 64
        // pixels wide.
        byte[] photo = Base64.getDecoder().decode(stored.getJSONObject("tank_image").getString("data"));
        assertEquals(64, BitmapFactory.decodeByteArray(photo, 0, photo.length).getWidth());
        assertEquals("image/jpeg", stored.getJSONObject("avatar").getString("content_type"));
        // The tank form's dialog fragment is removed after a successful submit.
        waitFor(() -> home.getFragmentManager().findFragmentByTag("TankOwnershipAgreementFragment") == null);
    }

    /** Dana's "Tank Ownership Form" notification (data.json): the office's form, filled, signed and sent from the bell's list. */
    @Test
    public void tankOwnershipFormTheOfficeSentIsFilledSignedAndSentFromItsNotification() throws Exception {
        HomeActivity home = openDanasNotification("Please fill in and sign the tank ownership form for your tank.");
        View form = tankForm(home, "Dana Whitfield", "48 Granite Dells Road, Prescott", "SN-77120");
        sign(form, R.id.rl_cust_sig);
        // This form shows its date in tv_date_time, not in tv_date as the customer agreement does.
        String signedDate = text(form, R.id.tv_date_time);
        form.findViewById(R.id.btn_submit).performClick();

        // the office's form 2 now holds what was filled in, signed
        waitFor(() -> signedDate.equals(signedForms().optJSONObject(1).optString("signed_date")));
        JSONObject stored = signedForms().getJSONObject(1);
        assertEquals("48 Granite Dells Road, Prescott", stored.getString("customer_address"));
        assertEquals("SN-77120", stored.getString("tank_serial_number"));
        assertEquals("image/jpeg", stored.getJSONObject("avatar").getString("content_type"));
        // There are still two records, because the submit filled record 1 instead of appending a
        // new one.
        assertEquals(2, signedForms().length());
        waitFor(() -> home.getFragmentManager().findFragmentByTag("TankOwnershipAgreementFragment") == null);
    }

    /** Signs in as Dana, opens the bell's list and taps "Please click here" on the notification with these notes. */
    private static HomeActivity openDanasNotification(String notes) {
        HomeActivity home = start();
        signIn(home, "dana.whitfield@example.com", "propane123");
        home.findViewById(R.id.iv_notification).performClick();
        // The notifications list loads after the bell is tapped, so the test waits for the row
        // with these notes.
        waitFor(() -> NotificationsTest.row(home, notes) != null);
        TextView open = NotificationsTest.row(home, notes).findViewById(R.id.click_text);
        // The row's link text is checked; tapping it opens the form the notification refers to.
        assertEquals("Please click here", open.getText().toString());
        open.performClick();
        return home;
    }

    /** The tank-ownership form once shown, filled in for a 500 gal tank. */
    private static View tankForm(HomeActivity home, String name, String address, String serial) {
        // Idles so that the transaction showing the form commits before the lookup.
        idle();
        View form = dialogView(home, "TankOwnershipAgreementFragment");
        // Waits for the title so the form is bound before typing; the size is always 500 here,
        // which the body text and stored tank_size checks rely on.
        waitFor(() -> "Tank ownership agreement".equals(text(form, R.id.tv_form_title)));
        setText(form, R.id.et_customer_name, name);
        setText(form, R.id.et_address, address);
        setText(form, R.id.et_tank_size, "500");
        setText(form, R.id.et_tank_serial, serial);
        return form;
    }

    private static HomeActivity openAgreementFromDrawer() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        View row = home.findViewById(R.id.ll_customer_agreement);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // The agreement opens in HomeActivity's container, not as a dialog, so it is found through
        // form().
        waitFor(() -> "Customer agreement".equals(text(form(home), R.id.tv_title)));
        return home;
    }

    /** The screen in HomeActivity's container. */
    private static View form(HomeActivity home) {
        // Uses the support fragment manager, unlike the dialogs, which are found through the
        // framework one.
        androidx.fragment.app.Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.container);
        // Falls back to the container view while there is no fragment or no fragment view yet, so
        // polls on text() see null instead of failing.
        return fragment == null || fragment.getView() == null ? home.findViewById(R.id.container) : fragment.getView();
    }

    /** Taps the signature area, draws a stroke on the pad and saves it. */
    private static void sign(View root, int area) {
        // Tapping the signature area opens the pad dialog; the idle lets it show.
        root.findViewById(area).performClick();
        idle();
        Dialog pad = ShadowDialog.getLatestDialog();
        View canvas = pad.findViewById(R.id.signatureCanvas);
        // One stroke: down at (20, 20), move to (80, 60), up at (120, 40), with event times 10 ms
        // apart sharing one down time.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80f, 60f, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120f, 40f, 0));
        // Save closes the pad; the hidden tap-to-sign hint on the form shows that the signature
        // was taken.
        pad.findViewById(R.id.btnSavesignature).performClick();
        idle();
        assertEquals(View.GONE, root.findViewById(R.id.tvTabToSign).getVisibility());
    }

    private static JSONArray signedForms() {
        // The table is absent until something is stored, so a null state reads as an empty list.
        String forms = Backend.state("signed_agreements");
        try {
            return new JSONArray(forms == null ? "[]" : forms);
        } catch (Exception e) {
            // Unparseable JSON fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    private static View dialogView(HomeActivity home, String tag) {
        // No wait and no null check: the fragment with this tag must already exist and have its
        // view.
        return ((DialogFragment) home.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Null for a missing view, so waitFor conditions keep polling.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static void setText(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static void idle() {
        // Runs pending main-looper work, such as posted clicks, toasts and fragment transactions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
