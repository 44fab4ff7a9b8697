/*
 * Shows a second main screen, without a drawer, which MainActivity opens on devices at Android 4.4
 * or below. onCreate always sets its layout and builds the same interstitial and banner ads as
 * MainActivity, so interstitialAd and adView are set once it completes. Eight openN handlers each
 * start one of DetailsActivity1 to DetailsActivity8 with an "albumname" extra and, when the
 * network check passes, then call one of two ad providers. Back sends an EXIT intent to
 * MainActivity, so leaving this screen also ends MainActivity instead of returning to it.
 */
package com.miritro.interiordesign;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.d;
import com.google.android.gms.ads.a.f;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity2 extends AppCompatActivity {

    /**
     * Package-private; assigned in onCreate before loadInterstitialAd first runs. It is used
     * without a check in every openN handler and in loadInterstitialAd.
     */
    f interstitialAd;
    /**
     * Belongs to this instance and is separate from MainActivity.adView. It is set in onCreate and
     * checked for null in each lifecycle hook.
     */
    private AdView adView;
    /**
     * Constructed with this during instance construction, before onCreate. It is the fallback in
     * the openN handlers and is called in onPause and onResume.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Passes a d built through d.a_2 to interstitialAd.a. It runs in onCreate and from the ad
     * listener, both after the field is assigned.
     */
    private void loadInterstitialAd() {
        d adRequest = new d.a_2().a();
        interstitialAd.a(adRequest);
    }

    /**
     * Starts DetailsActivity1 with "albumname" set to "childreen" whether or not a network is
     * present; the check only decides whether ad calls follow. open2 through open8 repeat this
     * with DetailsActivity2 to DetailsActivity8 and the strings living, kitchen, balcony, hallway,
     * bedroom, bathroom and studio. The View-taking signature is the one android:onClick can call.
     */
    public void open1(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity1.class);
            intent.putExtra("albumname", "childreen");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity1.class);
            intent.putExtra("albumname", "childreen");
            startActivity(intent);
            // When interstitialAd.a() returns true, interstitialAd.b() runs. Otherwise
            // startAppAd.a gets a listener whose four callbacks are empty, so nothing in this
            // activity reacts to its outcome.
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity2 and "living".
     */
    public void open2(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity2.class);
            intent.putExtra("albumname", "living");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity2.class);
            intent.putExtra("albumname", "living");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity3 and "kitchen".
     */
    public void open3(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity3.class);
            intent.putExtra("albumname", "kitchen");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity3.class);
            intent.putExtra("albumname", "kitchen");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity4 and "balcony".
     */
    public void open4(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity4.class);
            intent.putExtra("albumname", "balcony");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity4.class);
            intent.putExtra("albumname", "balcony");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity5 and "hallway".
     */
    public void open5(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity5.class);
            intent.putExtra("albumname", "hallway");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity5.class);
            intent.putExtra("albumname", "hallway");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity6 and "bedroom".
     */
    public void open6(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity6.class);
            intent.putExtra("albumname", "bedroom");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity6.class);
            intent.putExtra("albumname", "bedroom");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Same flow as open1, for DetailsActivity7 and "bathroom".
     */
    public void open7(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity7.class);
            intent.putExtra("albumname", "bathroom");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity7.class);
            intent.putExtra("albumname", "bathroom");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * The last album handler: DetailsActivity8 with "studio", with the same network check and ad
     * order as open1.
     */
    public void open8(View view) {
        if (!isNetworkAvailable()) {
            Intent intent = new Intent(this, DetailsActivity8.class);
            intent.putExtra("albumname", "studio");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DetailsActivity8.class);
            intent.putExtra("albumname", "studio");
            startActivity(intent);
            if (interstitialAd.a()) {
                interstitialAd.b();
            } else {
                startAppAd.a(new com.startapp.android.publish.adsCommon.b.a_2() {
                    @Override
                    public void d(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void c(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void b(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }

                    @Override
                    public void a(com.startapp.android.publish.adsCommon.a_2 arg0) {

                    }
                });
            }
        }
    }

    /**
     * Opens the store link with ACTION_VIEW, as MainActivity.other does.
     */
    public void other(View view) {
        Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * A plain-text share with the app_name subject and the store link, routed through a "Share
     * via" chooser; it matches MainActivity.share.
     */
    public void share(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Views the web address with ACTION_VIEW, like MainActivity.info.
     */
    public void info(View view) {
        Uri webpage = Uri.parse("http://www.developer.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Works like MainActivity.isNetworkAvailable: false when there is no active network, true once
     * one is connected or still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * super.onBackPressed is never called, so this activity is not simply popped.
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above MainActivity in the task, this one
     * included, and the EXIT extra makes MainActivity.onCreate finish when it receives the intent.
     * Back therefore ends both screens rather than returning to a MainActivity that has no layout
     * on this path.
     */
    @Override
    public void onBackPressed() {
        Intent exit = new Intent(getApplicationContext(), MainActivity.class);
        exit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        exit.putExtra("EXIT", true);
        startActivity(exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same StartApp setup as in MainActivity; it runs before the layout and ad objects are
        // created.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID",
                true);
        StartAppAd.s();

        // There is no SDK or EXIT check here, so the layout and both ad objects are always set up
        // by the end of onCreate.
        setContentView(R.layout.activity_main2);

        interstitialAd = new f(this);
        interstitialAd.a(getResources().getString(R.string.Interstitial_ad_unit_id));
        // Each c() callback on the listener triggers another loadInterstitialAd, so requests keep
        // following the first one made below.
        interstitialAd.a(new AdListener() {
            @Override
            public void c() {
                loadInterstitialAd();
            }
        });

        loadInterstitialAd();

        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.a);
        adView = findViewById(R.id.adView);
        // The request goes to the view found under R.id.adView, which the field now holds and the
        // lifecycle hooks act on.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * adView.c() runs before super.onDestroy, and the null check guards this hook the same way as
     * in MainActivity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    /**
     * Same order as MainActivity.onPause: the banner call before the superclass, startAppAd.p()
     * after it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
        startAppAd.p();
    }

    /**
     * Superclass first, then adView.a() and startAppAd.h(), matching MainActivity.onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
        startAppAd.h();
    }

    /**
     * Defers entirely to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
