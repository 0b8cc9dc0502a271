// Stand-in for SafeDK's com.safedk.android.utils.Logger: not served here; only the members this project calls.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
