/*
 * Checks the app's start under Robolectric. SplashActivity loads the company and theme from the
 * backend before it opens HomeActivity with HomeFrag. The same hand-off must still happen when the
 * theme request fails. The tests also cover the update prompt for an older installed version and
 * the back key pressed while the drawer is open.
 */
package com.welnelor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.welnelor.AppHost;
import com.welnelor.Dao.CompanyDao;
import com.welnelor.orderpropane.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: SplashActivity, the company details and theme from the backend, then HomeActivity with HomeFrag. */
public class StartTest extends AppHost {

    @Test
    public void splashOpensTheHomeScreenOfTheBackendsTheme() {
        HomeActivity home = start();
        // The home fragment is committed only after the splash time and the activity's own start,
        // so the test polls.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);

        assertEquals("first", PreferenceManager.getDefaultSharedPreferences(home).getString("theme", ""));
        // The tag on rl_main tells which home layout was inflated for the stored theme.
        assertEquals("layout/home_main_0", home.findViewById(R.id.rl_main).getTag());
        assertEquals("Mesa Valley Propane", new CompanyDao(home).getCompanyDetails().getName());
        // On a first launch the login dialog is already shown under the tag MyDP.
        assertTrue(home.getFragmentManager().findFragmentByTag("MyDP") instanceof LoginDialog);
    }

    @Test
    public void aFailedThemeRequestStillOpensHomeAfterTheSplashTime() {
        // Routing HTTPS through a proxy on local port 9 keeps the theme request from reaching the
        // backend.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            // With the request failed, no theme is stored.
            assertEquals("", PreferenceManager.getDefaultSharedPreferences(splash).getString("theme", ""));
        } finally {
            // Cleared in the finally so later tests reach the backend again.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void homeAsksForTheUpdateWhenTheCompanysVersionIsNewer() {
        // The installed version is set to 2.6.9 before start; the test expects the company's
        // version from the backend to be newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.6.9";
        HomeActivity home = start();
        // Polls until the latest dialog has a heading view, since another dialog may be the latest
        // one before it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog_heading) != null);

        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.update_title), ((TextView) update.findViewById(R.id.text_dialog_heading)).getText().toString());
        assertNotNull(update.findViewById(R.id.btn_dialog));
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesTheDrawer() {
        HomeActivity home = start();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is open before back is pressed.
        drawer.openDrawer(Gravity.START, false);

        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFrag);
    }
}
