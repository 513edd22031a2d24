/*
 * Walks the cylinder order as the customer with two saved addresses, from the delivery-type choice
 * through product chips, sizes, the delivery details and the preview invoice, to the stored order.
 * openCylinders signs in, sets the home field and returns the product screen. Later steps locate
 * screens again through top, the fragment in the container, and dialogs through dialogWith. add,
 * proceed, preview and place must run in that order, as each one expects the screen the step
 * before it left. place finds the stored order by its unique note in Backend's order list.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ordering propane cylinders (jobs.md 1.11): the company offers tanks and cylinders, so the order starts with the delivery type. */
public class CylinderOrderTest extends AppHost {
    /**
     * Set by openCylinders and replaced after a recreate, because helpers read the current
     * activity from it.
     */
    private HomeActivity home;

    @Test
    public void cylindersArePickedPreviewedAndOrdered() throws JSONException {
        // Index 1 picks the second saved address row in the address dialog.
        View products = openCylinders(1);
        assertEquals("9 Sheldon Street, Prescott, AZ, 86303", text(products, R.id.cb_select_address));
        assertEquals("Large cylinders", text(((ViewGroup) products.findViewById(R.id.tag_group_products)).getChildAt(1)));
        assertEquals("20 $24.99", text(size(0), R.id.size_text) + " " + text(size(0), R.id.price_text));
        // The first add confirms the size in a dialog and the second only raises the quantity,
        // giving two of the first size.
        add(0);
        add(0);
        assertEquals("Propane cylinders(2)", text(((ViewGroup) products.findViewById(R.id.tag_group_products)).getChildAt(0)));
        // Two cylinders at 24.99 give the 49.98 subtotal.
        assertEquals("Qty:2 $49.98", text(products, R.id.tv_qty) + " " + text(products, R.id.tv_subtotal));

        View details = proceed(products);
        assertEquals("Qty: 2 $49.98", text(details, R.id.tv_qty) + " " + text(details, R.id.tv_subtotal));
        String note = "Leave by the shed " + System.nanoTime();
        ((EditText) details.findViewById(R.id.et_delivery_note)).setText(note);
        View preview = preview(details);
        View row = ((ViewGroup) preview.findViewById(R.id.ll_preview_tank_fuel)).getChildAt(0);
        // The preview row lists the size name with 20, the unit price, the quantity of 2 and the
        // line total.
        assertEquals("Propane cylinders(20) 24.99 2 49.98", text(row, R.id.tv_tank_size) + " " + text(row, R.id.tv_price) + " "
                + text(row, R.id.tv_cost) + " " + text(row, R.id.tv_cost_total));
        assertEquals("$5.00", text(preview, R.id.tv_delivery_fee)); // small cylinders only

        JSONObject order = place(preview, note);
        // 102 is the account signed in by openCylinders.
        assertEquals(102, order.getInt("customer_id"));
        assertEquals("Cash", order.getString("payment_type"));
        JSONObject line = order.getJSONArray("line_items").getJSONObject(0);
        assertEquals("PropaneCylinder", line.getString("reference_type"));
        assertEquals(1, line.getInt("reference_id"));
        assertEquals(512, line.getInt("delivery_address_id"));
        // The cylinder quantity, 2, is stored in the remaining_fuel field of the line item.
        assertEquals("2", line.getString("remaining_fuel"));
        assertEquals("49.98", line.getString("line_item_cost"));
        assertEquals(5.0, order.getDouble("delivery_fee"), 0);

        // entering the order screen attached every cylinder size to each saved address (GetCylinder)
        JSONArray tanks = address(102, 512).getJSONArray("cylinder_tanks");
        // The count of cylinder sizes attached to the address must equal the number of sizes
        // Backend offers.
        assertEquals(new JSONArray(Backend.state("propane_cylinders")).length(), tanks.length());
        for (int i = 0; i < tanks.length(); i++) assertEquals("1", tanks.getJSONObject(i).getString("quantity"));
    }

    @Test
    public void aCylinderOver20lbTakesTheLargeCylinderFee() throws JSONException {
        View products = openCylinders(0);
        // One small cylinder is added before switching to the large chip, so the order carries two
        // sizes.
        add(0);
        View large = ((ViewGroup) products.findViewById(R.id.tag_group_products)).getChildAt(1);
        large.performClick();
        // Waits for the large chip's list, whose first size reads 100.
        waitFor(() -> size(0) != null && "100".equals(text(size(0), R.id.size_text)));
        add(0);
        // The subtotal 133.99 minus the small cylinder's 24.99 leaves 109.00 for the large one.
        assertEquals("Qty:2 $133.99", text(products, R.id.tv_qty) + " " + text(products, R.id.tv_subtotal));

        String note = "Large fee " + System.nanoTime();
        View details = proceed(products);
        ((EditText) details.findViewById(R.id.et_delivery_note)).setText(note);
        View preview = preview(details);
        assertEquals("$10.00", text(preview, R.id.tv_delivery_fee));
        JSONObject order = place(preview, note);
        // One line item per size ordered, so 2 here.
        assertEquals(2, order.getJSONArray("line_items").length());
        assertEquals(10.0, order.getDouble("delivery_fee"), 0);
    }

    @Test
    public void aQuantityBackToZeroIsRefused() {
        View products = openCylinders(0);
        add(0);
        // Minus takes the one cylinder back to a quantity of 0.
        size(0).findViewById(R.id.iv_qty_minus).performClick();
        idle();
        assertEquals("0", text(size(0), R.id.qty_text));
        products.findViewById(R.id.btn_continue).performClick();
        idle();
        assertEquals("Please select a cylinder.", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the product screen in place.
        assertTrue(top() instanceof ChooseProductFragment);
    }

    @Test
    public void theCylinderScreenRecreatedBySystemKeepsItsAddress() {
        openCylinders(1);
        // Recreating the activity rebuilds the fragments, the case the test checks for the chosen
        // address.
        home.recreate(); // e.g. the phone turned
        idle();
        // The old activity object is gone after recreate, so the helpers must switch to the new
        // instance.
        home = HomeActivity.getInstance();
        waitFor(() -> top() instanceof ChooseProductFragment && top().getView() != null
                && ((RecyclerView) top().getView().findViewById(R.id.rvChooseProductDetail)).getChildCount() > 0);
        View products = top().getView();
        assertEquals("9 Sheldon Street, Prescott, AZ, 86303", text(products, R.id.cb_select_address));
        add(0);
        // proceed asserts that the details screen opens after the recreate.
        proceed(products);
    }

    // ---- steps ----

    /**
     * Signs in as the customer with two addresses, opens the order from the drawer, past the announcement,
     * chooses cylinders and the address (FuelDialog in cylinder mode); returns the product chips' screen once
     * the first chip's sizes are listed.
     */
    private View openCylinders(int address) {
        home = start();
        signIn(home, "dana.whitfield@example.com", "propane123");
        home.findViewById(R.id.ll_order_delivery).performClick();
        tap(R.id.txt_previous_dialog_ok);
        tap(R.id.btn_cylinder_type);
        // Waits until the dialog holding the address list is a FuelDialog, which is the
        // cylinder-mode address picker.
        waitFor(() -> dialogWith(R.id.rv_delivery_address) instanceof FuelDialog);
        Dialog addresses = dialogWith(R.id.rv_delivery_address);
        RecyclerView rows = addresses.findViewById(R.id.rv_delivery_address);
        // Both saved addresses must be listed before one is chosen by index.
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(address).findViewById(R.id.radio1).performClick();
        addresses.findViewById(R.id.btn_select_address).performClick();
        waitFor(() -> top() instanceof ChooseProductFragment && top().getView() != null
                && ((RecyclerView) top().getView().findViewById(R.id.rvChooseProductDetail)).getChildCount() > 0);
        return top().getView();
    }

    private View size(int index) {
        // Returns null when the index is past the attached rows.
        return ((RecyclerView) top().getView().findViewById(R.id.rvChooseProductDetail)).getChildAt(index);
    }

    /** One more of a size; the first one is confirmed in the size dialog. */
    private void add(int index) {
        // Reads the quantity before clicking, because only the click from 0 shows the confirm
        // dialog.
        boolean first = "0".equals(text(size(index), R.id.qty_text));
        size(index).findViewById(R.id.iv_qty_plus).performClick();
        idle();
        if (first) tap(R.id.btn_dialog_right);
    }

    private View proceed(View products) {
        products.findViewById(R.id.btn_continue).performClick();
        idle();
        // Fails the test at once if continue does not lead to the delivery details screen.
        assertTrue(top() instanceof ProductDetailDeliveryFragment);
        return top().getView();
    }

    /** The preview invoice once its taxes have come. */
    private View preview(View details) {
        details.findViewById(R.id.btn_continue).performClick();
        idle();
        assertTrue(top() instanceof PreviewOrderPaymentInvoiceFrag);
        View preview = top().getView();
        // The invoice counts as ready once it shows three or more tax rows.
        waitFor(() -> ((ViewGroup) preview.findViewById(R.id.ll_taxes)).getChildCount() >= 3);
        if (dialogWith(R.id.btn_proceed) != null) tap(R.id.btn_proceed); // after business hours
        return preview;
    }

    /** Places the previewed order (cash) and returns what the stand-in stored. */
    private JSONObject place(View preview, String note) throws JSONException {
        preview.findViewById(R.id.btn_pay).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogWith(R.id.btnExit) != null);
        assertEquals("Your order has been placed successfully.", text(dialogWith(R.id.btnExit).findViewById(R.id.tv_mmessage)));
        JSONArray orders = new JSONArray(Backend.state("order_deliveries"));
        for (int i = 0; i < orders.length(); i++) if (note.equals(orders.getJSONObject(i).optString("order_notes"))) return orders.getJSONObject(i);
        // Ends the test when no stored order carries this run's note.
        throw new AssertionError("order not stored");
    }

    private Fragment top() {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void tap(int id) {
        waitFor(() -> dialogWith(id) != null);
        dialogWith(id).findViewById(id).performClick();
        idle();
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    private static JSONObject address(int customerId, int addressId) throws JSONException {
        // Looks up a saved address inside Backend's customer list by customer id and address id;
        // returns null when either is absent.
        JSONArray customers = new JSONArray(Backend.state("customers"));
        for (int i = 0; i < customers.length(); i++) {
            if (customers.getJSONObject(i).getInt("id") != customerId) continue;
            JSONArray addresses = customers.getJSONObject(i).getJSONArray("delivery_addresses");
            for (int j = 0; j < addresses.length(); j++) if (addresses.getJSONObject(j).getInt("id") == addressId) return addresses.getJSONObject(j);
        }
        return null;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
