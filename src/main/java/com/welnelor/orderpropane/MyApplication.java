/*
 * Sets up crash reporting for the process. The ACRA annotation asks for crash reports to be posted
 * as JSON and shown to the user as a toast. Firebase is initialized and Crashlytics collection
 * switched on as soon as the base context is attached.
 */
package com.welnelor.orderpropane;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(
        formUri = "https://crash-reports.example/reports",
        reportType = HttpSender.Type.JSON,
        httpMethod = HttpSender.Method.POST,
        customReportContent = {
                ReportField.CUSTOM_DATA,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.ANDROID_VERSION,
                ReportField.PHONE_MODEL,
                ReportField.CUSTOM_DATA,
                ReportField.STACK_TRACE,
                ReportField.IS_SILENT
        },
        mode = ReportingInteractionMode.TOAST
)
public class MyApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        // super runs first so this Application has a base context before Firebase receives it.
        super.attachBaseContext(base);

        try {

            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Exception e) {
            // A Firebase failure does not stop startup: it is printed and passed to ACRA as a
            // silent report. A failure while doing that is only printed.
            try {

                e.printStackTrace();
                ACRA.getErrorReporter().handleSilentException(e);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


}
