/*
 * Drives the loyalty program screen of the signed-in sample customer under Robolectric: adding a
 * receipt with a camera photo, redeeming points for a coupon, and refusing more points than the
 * balance. Each test opens the screen through openLoyaltyProgram, taps views and types into dialog
 * fields, and runs the main looper with idle or polls with waitFor. It then checks both the screen
 * and the JSON tables read through Backend.state. The static helpers read view text by id and find
 * dialog fragments by tag, so the dialog must already be shown and the looper idled.
 */
package com.welnelor.Activity.LoyaltyProgram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.Activity.HomeActivity;
import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;
import com.yalantis.ucrop.UCrop;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/**
 * Native graphics mode gives real bitmap pixels, so createBitmap, eraseColor and JPEG compress
 * below work on actual image data.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoyaltyProgramTest extends AppHost {

    @Test
    public void aReceiptWithItsPhotoIsSentAndListedAsPending() throws Exception {
        HomeActivity home = openLoyaltyProgram();
        RecyclerView receipts = home.findViewById(R.id.rv_saved_receipts);
        // The count is taken before the receipt is added, so the new receipt's row is expected at
        // index listed, one past the old last row.
        int listed = receipts.getAdapter().getItemCount();
        home.findViewById(R.id.btn_add_points).performClick();
        idle();
        // The add-points dialog is found in the framework fragment manager, while the coupon
        // dialogs below are in the support fragment manager; looking in the wrong one returns
        // null.
        View dialog = home.getFragmentManager().findFragmentByTag("AddPointsDialogTag").getView();
        ((EditText) dialog.findViewById(R.id.et_gallons_purchased)).setText("42.5");
        // The permission is granted before the tap, so the test expects the click to start the
        // camera activity for result rather than ask for the permission.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dialog.findViewById(R.id.ib_camera).performClick();

        // The camera writes its photo where it was asked to, then the crop screen answers with the cropped image.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        // The fill colour comes from the clock, so each run writes a photo with different content.
        photo.eraseColor((int) System.nanoTime());
        // The JPEG is written to the URI the app passed in the camera intent's EXTRA_OUTPUT,
        // standing in for what a camera app would save.
        try (OutputStream out = home.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data intent, so the app must read the photo from the output
        // URI it chose and then start the crop screen.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri.class);
        // The crop answer hands back the same output URI the crop intent asked for, and the image
        // view in the dialog should then be visible.
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ib_image_view).getVisibility());

        dialog.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Receipt submitted to office.".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> receipts.getAdapter().getItemCount() == listed + 1);
        // Scrolling first makes the RecyclerView lay out the new row; findViewByPosition returns
        // null for a position with no view attached.
        receipts.scrollToPosition(listed);
        idle();
        View row = receipts.getLayoutManager().findViewByPosition(listed);
        assertEquals("42.5", text(row, R.id.tv_gallons));
        assertEquals("Pending", text(row, R.id.tv_verification));
        // The newest receipt is taken as the last element of the stored array.
        JSONArray stored = new JSONArray(Backend.state("customer_receipts"));
        JSONObject receipt = stored.getJSONObject(stored.length() - 1);
        // The receipt must belong to customer 101, the id the order test also expects for this
        // signed-in customer.
        assertEquals(101, receipt.getInt("customer_id"));
        assertEquals(42.5, receipt.getDouble("gallons"), 0);
        assertEquals("Pending", receipt.getString("verification"));
    }

    @Test
    public void redeemingPointsLowersTheBalance() throws Exception {
        HomeActivity home = openLoyaltyProgram();
        float balance = Float.parseFloat(points(home));
        View generate = openGenerateCoupon(home);
        ((EditText) generate.findViewById(R.id.et_points)).setText("50");
        // Typing 50 points fills the value as 0.50 dollars, the same 100 points per dollar used
        // for the redeemable value below.
        assertEquals("0.50", text(generate, R.id.et_value));
        generate.findViewById(R.id.btn_generate_coupon).performClick();
        idle();
        View use = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UseCouponLoyaltyTag")).getView();
        ((EditText) use.findViewById(R.id.et_cashier_code)).setText("A7K");
        use.findViewById(R.id.btnRedeem).performClick();

        // The expected balance is formatted to two decimals, as tv_points shows it; a balance of
        // 320 is expected to become "270.00".
        String lowered = String.format("%.2f", balance - 50);
        waitFor(() -> lowered.equals(points(home)));
        // The redeemable value is the remaining points divided by 100; with 270 points left it
        // reads "Redeemable Value $2.70".
        assertEquals(String.format("Redeemable Value $%.2f", (balance - 50) / 100), ((TextView) home.findViewById(R.id.tv_redeemable_value)).getText().toString());
        assertEquals("Coupon Redeem Successfully", ShadowToast.getTextOfLatestToast());
        JSONArray coupons = new JSONArray(Backend.state("customer_coupons"));
        JSONObject coupon = coupons.getJSONObject(coupons.length() - 1);
        assertEquals("A7K", coupon.getString("cashier_code"));
        assertEquals(50, coupon.getDouble("points"), 0);
        assertEquals(0.5, coupon.getDouble("value"), 0);
    }

    @Test
    public void morePointsThanTheBalanceAreRefused() {
        HomeActivity home = openLoyaltyProgram();
        float balance = Float.parseFloat(points(home));
        View generate = openGenerateCoupon(home);
        ((EditText) generate.findViewById(R.id.et_points)).setText(String.valueOf((int) balance + 1));
        assertEquals("Entered points are greater than available points.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(generate, R.id.et_points));

        generate.findViewById(R.id.btn_generate_coupon).performClick();
        idle();
        // With the points field emptied by the refusal, generating is refused and no use-coupon
        // dialog fragment is ever added.
        assertEquals("Please enter valid points.", ShadowToast.getTextOfLatestToast());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("UseCouponLoyaltyTag"));
    }

    /** Starts, signs in and opens the drawer's loyalty row, waiting for the points to load. */
    private static HomeActivity openLoyaltyProgram() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        View row = home.findViewById(R.id.ll_loyalty_program);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // The wait holds until tv_points exists and shows text, so callers can pass points(home)
        // straight to Float.parseFloat.
        waitFor(() -> home.findViewById(R.id.tv_points) != null && !points(home).isEmpty());
        return home;
    }

    private static View openGenerateCoupon(HomeActivity home) {
        home.findViewById(R.id.btn_generate_coupon).performClick();
        idle();
        // The looper is idled first, so the dialog fragment is committed and its view exists when
        // looked up by tag.
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("GenerateCouponDialogTag")).getView();
    }

    private static String points(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_points)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Running every task queued on the main looper lets click handlers, fragment transactions
        // and toasts take effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
