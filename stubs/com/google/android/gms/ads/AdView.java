// Stand-in for the ad SDK's banner view (no ad service here): it shows nothing and logs what it is
// asked to do under the tag "AdView".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "load");
    }

    /** Resume. */
    public void a() {
        Log.i("AdView", "resume");
    }

    /** Pause. */
    public void b() {
        Log.i("AdView", "pause");
    }

    /** Destroy. */
    public void c() {
        Log.i("AdView", "destroy");
    }
}
