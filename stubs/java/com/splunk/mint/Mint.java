/*
 * Stand-in for the Splunk MINT crash-reporting SDK, which no registry serves: a reporting service
 * is not rebuilt here. A session start is remembered and exceptions go to the log.
 */
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

public final class Mint {
    private static String apiKey;

    private Mint() {
    }

    /**
     * Stores the key; starts no session.
     */
    public static void initAndStartSession(Application application, String key) {
        apiKey = key;
    }

    public static void logException(Exception exception) {
        Log.e("Mint", "exception (session " + (apiKey != null) + ")", exception);
    }
}
