package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnelor.AppHost;
import com.welnelor.backend.Backend;
import com.welnelor.orderpropane.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CouponTest extends AppHost {

    @Test
    public void couponIsFoundByCodeClaimedAndListed() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        home.findViewById(R.id.ll_home).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        home.findViewById(R.id.ll_my_coupons).performClick();
        View screen = screen(home);

        View found = search(screen, "save10");
        assertEquals("$10.00 OFF", text(found, R.id.tv_discount));
        assertEquals("12-31-2099", text(found, R.id.tv_date));
        assertEquals("Claim", text(found, R.id.btn_use));
        found.findViewById(R.id.btn_use).performClick();

        waitFor(() -> "Coupon Claimed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.state("coupon_claims").contains("{\"customer_id\":101,\"coupon_id\":1}"));
        RecyclerView list = screen.findViewById(R.id.rv_coupon_list);
        waitFor(() -> row(list, "SAVE10") != null && row(list, "SAVE10").findViewById(R.id.btn_use).getVisibility() == View.GONE);
    }

    @Test
    public void unknownCodeIsRefused() {
        HomeActivity home = start();
        signIn(home, "pat.morales@example.com", "propane123");
        home.findViewById(R.id.ll_coupon_list).performClick();
        View screen = screen(home);
        waitFor(() -> screen.findViewById(R.id.progress_circular).getVisibility() == View.GONE);

        ((EditText) screen.findViewById(R.id.et_coupon_code)).setText("NOSUCH1");
        screen.findViewById(R.id.btn_search).performClick();

        waitFor(() -> "Coupon not found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("NOSUCH1", ((EditText) screen.findViewById(R.id.et_coupon_code)).getText().toString());
    }

    private static View screen(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Types a code into the coupon screen's search box and waits for the coupon it finds. */
    private static View search(View screen, String code) {
        waitFor(() -> screen.findViewById(R.id.progress_circular).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.et_coupon_code)).setText(code);
        screen.findViewById(R.id.btn_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_coupon_list);
        waitFor(() -> row(list, code.toUpperCase()) != null && text(row(list, code.toUpperCase()), R.id.btn_use).equals("Claim"));
        return row(list, code.toUpperCase());
    }

    private static View row(RecyclerView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.tv_coupon_code).equals(code)) return list.getChildAt(i);
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
