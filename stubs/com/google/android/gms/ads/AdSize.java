// Stand-in for the ad SDK's banner sizes (no ad service here): a is the one the app uses.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize a = new AdSize();
}
