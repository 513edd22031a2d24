/*
 * Reports any uncaught throwable to Mint and Firebase Crashlytics, then shows a crash toast,
 * finishes the activity passed in and ends the process with exit status 2.
 */
package com.welnelor.services;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.splunk.mint.Mint;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    private AppCompatActivity activity;

    public MyExceptionHandler(AppCompatActivity a) {
        activity = a;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        try {
            // A null throwable skips reporting, but the toast, finish and exit below still run.
            if (exception != null) {
                Exception ex = new Exception(exception);
                Mint.logException(ex);
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        } catch (Exception e) {
            // A failure while reporting is itself logged to Mint so that the shutdown steps still
            // run.
            Mint.logException(e);
        }
        Toast.makeText(activity, "Application crash", Toast.LENGTH_LONG).show();
        activity.finish();
        System.exit(2);
    }

}
