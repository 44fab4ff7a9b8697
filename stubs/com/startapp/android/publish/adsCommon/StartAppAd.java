// Stand-in for the StartApp SDK's ad (no ad service here): it shows nothing and logs what it is
// asked to do under the tag "StartAppAd".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void s() {
    }

    /** Shows an ad. */
    public void a(com.startapp.android.publish.adsCommon.b.a_2 listener) {
        Log.i("StartAppAd", "show");
    }

    /** Pause. */
    public void p() {
        Log.i("StartAppAd", "pause");
    }

    /** Resume. */
    public void h() {
        Log.i("StartAppAd", "resume");
    }
}
