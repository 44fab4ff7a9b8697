// Stand-in for the ad SDK's interstitial request (no ad service here): it carries nothing.
package com.google.android.gms.ads.a;

public class d {

    public static class a_2 {

        /** Builds the request. */
        public d a() {
            return new d();
        }
    }
}
