package com.welnelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.os.AsyncTask;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import com.welnelor.Activity.HomeActivity;
import com.welnelor.Activity.SplashActivity;
import com.welnelor.Dao.CustomerDao;
import com.welnelor.backend.Backend;
import com.welnelor.dbadapter.DbHelper;
import com.welnelor.orderpropane.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.function.BooleanSupplier;

/**
 * What a device gives the app and Robolectric does not, for the tests and the start command: the Picasso
 * provider the manifest declares, Retrofit seeing an Android platform (its callbacks then come on the main
 * thread, as on a device), a fresh database and Firebase per test, and an HttpURLConnection that takes a
 * POST body without setDoOutput(true) as Android's does (the JDK's refuses it). The backend stand-in is reset to its
 * data file before each test, and
 * started by com.welnelor.backend.BackendListener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @Before
    public void setUpHost() throws Exception {
        // Retrofit picks its platform once, when retrofit2.Platform initializes; forcing that
        // while the VM name reads Dalvik makes it choose Android. The real name is restored
        // afterwards.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // The authority is the package name plus ".com.squareup.picasso", as the manifest
        // declares.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welnelor.orderpropane.com.squareup.picasso");
        // Drops the process-wide helper so this test opens a fresh database.
        DbHelper.instance = null;
        androidUrlConnections();
        Backend.reset();
    }

    /** Once per JVM: https connections are the JDK's own, opened ready for a request body (GET requests stay GET). */
    private static void androidUrlConnections() throws IOException {
        // Built before the factory exists, so it keeps the JDK's https handler; URLs resolved
        // against it reuse that handler instead of re-entering the factory.
        URL jdkHandler = new URL("https://localhost/");
        try {
            // Returning null leaves every other protocol on its default handler.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    URLConnection connection = new URL(jdkHandler, url.toString()).openConnection();
                    // With doOutput set, the JDK turns a request into POST only when a body is
                    // written.
                    connection.setDoOutput(true);
                    return connection;
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test of this JVM
        }
    }

    @After
    public void tearDownHost() throws Exception {
        // Tests and the start command get a fresh FirebaseApp each time.
        FirebaseApp.clearInstancesForTest();
        // FileProvider keeps each authority's roots for the life of the process; every test has a new data dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        DbHelper.instance = null;
    }

    /** The start as a user has it: SplashActivity, then the HomeActivity it opens once the splash time is over. */
    public static HomeActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits out the splash time; waitFor advances the looper's clock.
        waitFor(splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** Signs in as a user does: the login dialog (shown on the first launch, else from the drawer's login row). */
    public static void signIn(HomeActivity home, String email, String password) {
        // The dialog is already up on the first launch; otherwise it is opened from the drawer.
        if (home.getFragmentManager().findFragmentByTag("MyDP") == null) home.findViewById(R.id.ll_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) home.getFragmentManager().findFragmentByTag("MyDP")).getView();
        ((EditText) dialog.findViewById(R.id.et_email_login)).setText(email);
        ((EditText) dialog.findViewById(R.id.et_password_login)).setText(password);
        dialog.findViewById(R.id.btn_login).performClick();
        waitFor(() -> new CustomerDao(home).getCustomer() != null);
        // then the requests the sign-in starts (addresses, settings, prices) have come back, as a user waits for the screen
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> requests.getActiveCount() == 0 && requests.getQueue().isEmpty());
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; the app's HTTP runs on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        Instant end = Instant.now().plusSeconds(45); // real time: Robolectric's clock moves only as the looper idles
        while (!condition.getAsBoolean()) {
            if (Instant.now().isAfter(end)) throw new AssertionError("timed out");
            // Idling for 100 ms runs delayed posts; the sleep gives the HTTP threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
