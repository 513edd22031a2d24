/*
 * Shows a splash screen that holds for at least SPLASH_TIME milliseconds, then opens HomeActivity
 * and closes itself. onCreate opens the database, sets Utility.EZ_LINK, asks Firebase for a
 * pending dynamic link, and starts the company-settings and home-theme requests with this activity
 * as their callback. onReceived decides when to leave: if the minimum time has not yet passed, a
 * background thread sleeps and calls doStart to request the theme again. An order id taken from
 * the dynamic link is stored in orderId and, when present, is handed to HomeActivity.
 */
package com.welnelor.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welnelor.Dao.CustomerDao;
import com.welnelor.Model.Customer;
import com.welnelor.Utils.Utility;
import com.welnelor.Utils.Utils;
import com.welnelor.callback.IServerRequest;
import com.welnelor.dbadapter.DbHelper;
import com.welnelor.orderpropane.R;
import com.welnelor.server.GetCompanySettings;
import com.welnelor.server.GetHomeTheme;
import com.welnelor.server.GetOrder;
import com.welnelor.server.GetOrderFuel;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.splunk.mint.Mint;

import java.util.Date;

import org.json.JSONObject;

public class SplashActivity extends Activity implements IServerRequest {
    /**
     * Minimum splash duration in milliseconds, compared against the time since currentTime was set
     * in onCreate.
     */
    private final int SPLASH_TIME = 2000;
    long currentTime = 0;
    /**
     * Starts empty so the length check in onReceived sees no deep-link order until the link
     * callback fills it.
     */
    String[] orderId = new String[0];
    IServerRequest iServerRequest;
    private SharedPreferences.Editor sEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mint.initAndStartSession(getApplication(), Utility.SPLUNK_API_KEY);
        try {
            DbHelper.getInstance(SplashActivity.this).openToWrite();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // EZ_LINK is true only when the literal package string matches one of the three string
        // resources, compared without regard to case.
        if ("com.example.fuelclient".equalsIgnoreCase(getString(R.string.gasequipmentpackage)) || "com.example.fuelclient".equalsIgnoreCase(getString(R.string.mcqueenpackage)) || "com.example.fuelclient".equalsIgnoreCase(getString(R.string.eastcoastpropanepackage))) {
            Utility.EZ_LINK = true;
        } else {
            Utility.EZ_LINK = false;
        }
        // The link lookup runs asynchronously, so its listener may fire before or after the theme
        // response, and onReceived only sees an order id that has already been stored.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
                            if (deepLink != null) {

                                // Splits the whole link on "=", so a link ending in id=42 gives
                                // two elements and orderId[1] is "42"; text after a second "="
                                // lands in a third element that is never read.
                                orderId = deepLink.toString().split("=");
                                Customer customer = new CustomerDao(SplashActivity.this).getCustomer();
                                // With no stored customer, orderId is still set, so HomeActivity
                                // is opened with the order id but no order or fuel requests are
                                // made here.
                                if (customer != null) {
                                    GetOrder getOrder = new GetOrder(SplashActivity.this, customer.getId(), null, 1, false);
                                    getOrder.getOrderApi();
                                    GetOrderFuel getOrderFuel = new GetOrderFuel(getApplicationContext(), iServerRequest, false, false, null);
                                    getOrderFuel.getOrderFuelApi();
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
        // Reference time for the SPLASH_TIME check; it is set after the link lookup starts and
        // before either network request is made.
        currentTime = new Date().getTime();
        sEdit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // Both requests pass this activity as their callback, so each response goes through
        // onReceived.
        getCompany();
        doStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    void getCompany() {
        GetCompanySettings companySettings = new GetCompanySettings(SplashActivity.this, false, this, null, false, false);
        companySettings.getCompanySettings();
    }

    void doStart() {
        GetHomeTheme getHomeTheme = new GetHomeTheme(SplashActivity.this, this);
        getHomeTheme.GetHomeThemeApi();
    }

    @Override
    public void onReceived(String response) {
        if (response != null && !TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("theme")) {
                    String theme = jsonObject.optString("theme");
                    // For example, a reply after 800 ms fails this check and triggers a 2000 ms
                    // sleep and a fresh theme request, whose reply comes after more than 2800 ms
                    // and passes.
                    if (new Date().getTime() - currentTime > SPLASH_TIME) {
                        Utils.print("111111");
                        if (!TextUtils.isEmpty(theme)) {
                            // The cust_off flag is set to true on every path that opens
                            // HomeActivity and is written with commit before the activity starts.
                            sEdit.putBoolean("cust_off", true);
                            sEdit.commit();
                            // A length above one means the dynamic link contained an "=", and
                            // orderId[1] is passed as the delivery data with the order-click flag.
                            if (orderId != null && orderId.length > 1) {
                                Utility.FROM_DEEP_LINK = true;
                                Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                                Bundle b = new Bundle();
                                b.putString(Utils.DELIVERY_DATA, orderId[1]);
                                b.putBoolean(Utils.IS_ORDER_CLICK_ITEM, true);
                                intent.putExtras(b);
                                startActivity(intent);

                            } else {
                                // Once a deep link has opened HomeActivity, FROM_DEEP_LINK stays
                                // true and later plain launches from here are skipped.
                                if (!Utility.FROM_DEEP_LINK) {
                                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                                }
                            }
                        } else if (!Utility.FROM_DEEP_LINK) {
                            sEdit.putBoolean("cust_off", true);
                            sEdit.commit();
                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        }
                        // finish runs even when the theme string is empty; that case still opens
                        // HomeActivity first, as a null response does.
                        finish();
                    } else {
                        Thread splashThread = new Thread() {
                            public void run() {
                                threadSplash();

                            }
                        };
                        splashThread.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // A null or empty reply uses the same time check, but always opens HomeActivity after
            // the delay, without looking at the theme or the deep link.
            if (new Date().getTime() - currentTime > SPLASH_TIME) {
                Utils.print("111111");
                sEdit.putBoolean("cust_off", true);
                sEdit.commit();
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();

            } else {
                Thread splashThread = new Thread() {
                    public void run() {
                        threadSplash();

                    }
                };
                splashThread.start();
            }
        }
    }

    /**
     * Runs on its own thread, so the sleep does not block the UI; doStart runs in the finally
     * block, so a new theme request is made even if the sleep is interrupted.
     */
    private void threadSplash() {
        try {

            Utils.print("222222");
            Thread.sleep(SPLASH_TIME);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            doStart();
        }
    }
}
