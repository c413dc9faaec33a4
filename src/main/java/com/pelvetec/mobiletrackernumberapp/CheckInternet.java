/*
 * Reports whether the device has an active network that is connected or about to be, by asking
 * ConnectivityManager for its active network.
 */
package com.pelvetec.mobiletrackernumberapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckInternet {

    /**
     * Returns true when the active network is connected or still connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives a null info, which is read as offline instead of being
        // dereferenced.
        return info != null && info.isConnectedOrConnecting();
    }
}
