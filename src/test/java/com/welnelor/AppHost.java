package com.welnelor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import com.welnelor.dbadapter.DbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * What a device gives the app and Robolectric does not, for the tests and the start command: the Picasso
 * provider the manifest declares, Retrofit seeing an Android platform (its callbacks then come on the main
 * thread, as on a device), a fresh database and Firebase per test. The backend stand-in is started by
 * com.welnelor.backend.BackendListener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    @Before
    public void setUpHost() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welnelor.orderpropane.com.squareup.picasso");
        DbHelper.instance = null;
    }

    @After
    public void tearDownHost() {
        FirebaseApp.clearInstancesForTest();
        DbHelper.instance = null;
    }

    /** Runs the main looper (and its delayed posts) until the condition holds; the app's HTTP runs on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
