// Stand-in for the ad SDK's listener (no ad service here): c() is called when a shown ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void c() {
    }
}
