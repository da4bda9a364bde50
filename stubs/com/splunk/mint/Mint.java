// Stand-in for Splunk MINT (a crash-report service): logs the session it would start and sends
// nothing.
package com.splunk.mint;

import android.content.Context;
import android.util.Log;

public class Mint {

    private static String environment = "";

    public static void setApplicationEnvironment(final String environment) {
        Mint.environment = environment;
    }

    public static void initAndStartSession(final Context context, final String apiKey) {
        Log.i("Mint", "session started (" + environment + ")");
    }
}
