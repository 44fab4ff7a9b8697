// Stand-in for the ad SDK's interstitial (no ad service here): a load fills only while the device
// reports a connected network; showing uses the ad up, logs "shown" under the tag "Interstitial"
// and reports the close through the listener's c().
package com.google.android.gms.ads.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class f {

    private final Context context;
    private AdListener listener;
    private boolean filled;

    public f(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(d request) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        filled = network != null && network.isConnected();
    }

    /** Whether a loaded ad waits to be shown. */
    public boolean a() {
        return filled;
    }

    /** Shows the waiting ad. */
    public void b() {
        if (filled) {
            filled = false;
            Log.i("Interstitial", "shown");
            if (listener != null) {
                listener.c();
            }
        }
    }
}
