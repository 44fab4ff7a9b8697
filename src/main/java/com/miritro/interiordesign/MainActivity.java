/*
 * Runs the main screen: a navigation drawer whose eight album entries each start a matching
 * DetailsActivity with an "albumname" extra, plus entries and button handlers that share text or
 * open web pages. onCreate first lets an intent carrying EXIT=true finish the activity. It then
 * either hands devices at Android 4.4 (KitKat) or below to MainActivity2, or builds the toolbar,
 * drawer, navigation listener, interstitial and banner ads and asks for storage permissions. The
 * interstitialAd and adView fields are set only in that layout branch, so the lifecycle hooks
 * check adView for null. When the network check passes, each album tap starts its activity and
 * then calls one of two ad providers.
 */
package com.miritro.interiordesign;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a.d;
import com.google.android.gms.ads.a.f;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Package-private and null until the layout branch of onCreate assigns it; the KitKat path
     * never sets it. The navigation handler and loadInterstitialAd use it without a check. That
     * holds because the navigation listener is registered only in the same branch, after this
     * field is assigned.
     */
    f interstitialAd;
    /**
     * Built with this while the instance is constructed, before onCreate has run. It is the
     * fallback in the album branches and receives calls in onPause and onResume on both startup
     * paths.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Belongs to this instance, so a destroyed screen and its banner are not kept. Every lifecycle
     * use checks it for null because it is only set in the layout branch of onCreate.
     */
    private AdView adView;

    /**
     * Builds a d through its a_2 builder and passes it to interstitialAd.a. It is called once in
     * onCreate right after interstitialAd is configured, and again from that object's listener, so
     * it must never run before onCreate assigns the field.
     */
    private void loadInterstitialAd() {
        d adRequest = new d.a_2().a();
        interstitialAd.a(adRequest);
    }

    /**
     * Maps each drawer item id to its action. The eight album ids start DetailsActivity1 to
     * DetailsActivity8 with "albumname" set to the matching string; for example, nav_third gives
     * DetailsActivity3 with "kitchen". Both branches of each network check start the same activity
     * with the same extra, and the check only decides whether ad calls follow. Any id, including
     * one that matches nothing, closes the drawer and returns true, so the tap counts as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_first) {
            // isNetworkAvailable is false with no active network, so in that case the activity
            // starts without either ad object being touched.
            if (!isNetworkAvailable()) {
                Intent intent = new Intent(this, DetailsActivity1.class);
                intent.putExtra("albumname", "childreen");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, DetailsActivity1.class);
                intent.putExtra("albumname", "childreen");
                startActivity(intent);
                // The ad calls come only after startActivity. When interstitialAd.a() is true,
                // interstitialAd.b() runs; otherwise startAppAd.a gets a listener whose four
                // callbacks do nothing, so its outcome changes nothing on this screen. Every album
                // entry below repeats this order.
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
        } else if (id == R.id.nav_second) {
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
        } else if (id == R.id.nav_third) {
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
        } else if (id == R.id.nav_fourth) {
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
        } else if (id == R.id.nav_fifth) {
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
        } else if (id == R.id.nav_sixth) {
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
        } else if (id == R.id.nav_seventh) {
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
        } else if (id == R.id.nav_eighth) {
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
        } else if (id == R.id.nav_share) {
            // Shares plain text. The subject is the app_name string and the body is the store
            // link, offered through a chooser titled "Share via", so the user picks the target app
            // each time.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (id == R.id.nav_send) {
            // Opens the store link with ACTION_VIEW in whichever app handles that URI.
            Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            // Opens the web address with ACTION_VIEW; no other activity of this app is involved.
            Uri webpage = Uri.parse("http://www.developer.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(intent);
        }

        // Runs after every branch above, so the drawer also closes after a share or a web page is
        // launched.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the same page as the nav_send entry. A public void method taking a View is the
     * signature that a layout's android:onClick attribute can call.
     */
    public void other(View view) {
        Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Opens the drawer from the start edge; it is the same drawer that onBackPressed closes first.
     */
    public void open(View view) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
    }

    /**
     * Repeats the nav_share branch with the same subject, body and chooser title.
     */
    public void share(View view) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Repeats the nav_about branch.
     */
    public void info(View view) {
        Uri webpage = Uri.parse("http://www.developer.example");
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(intent);
    }

    /**
     * Returns false when getActiveNetworkInfo gives null, meaning there is no default network. A
     * network that is still connecting already counts as available, so an ad call can follow
     * before the connection completes.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // While drawer.isDrawerOpen(GravityCompat.START) is true, back is consumed by
        // drawer.closeDrawer and the activity stays open. Otherwise the default back handling runs.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The StartApp setup runs before the EXIT check, so it also runs for an instance that
        // finishes right away.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.s();

        // MainActivity2's back handler starts this activity with FLAG_ACTIVITY_CLEAR_TOP and EXIT
        // set to true. When onCreate sees that extra, it finishes before any layout or ad setup,
        // and the return keeps the remaining steps from running on a finishing activity.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        // KITKAT is API level 19, so a device at 19 or below opens MainActivity2 and this activity
        // gets no layout, leaving interstitialAd and adView null; API 21, for example, takes the
        // else branch. This activity is not finished here and stays beneath MainActivity2.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(this, MainActivity2.class);
            startActivity(intent);
        } else {

            setContentView(R.layout.activity_main);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // The toggle links the toolbar's navigation icon to the drawer. Calling syncState
            // after registering the toggle makes the icon match whether the drawer is currently
            // open or closed.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = findViewById(R.id.nav_view);
            // Registers this activity, so drawer taps arrive in onNavigationItemSelected.
            navigationView.setNavigationItemSelectedListener(this);

            // The ad object is built and given its unit id from resources before any request is
            // made; loadInterstitialAd needs this field to be set.
            interstitialAd = new f(this);
            interstitialAd.a(getResources().getString(R.string.Interstitial_ad_unit_id));
            // Each time the listener's c() callback fires, loadInterstitialAd makes a fresh
            // request, so new requests keep following without any other code here.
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
            // A request built with no options is loaded into the view that R.id.adView resolves
            // to, which the field now holds. The lifecycle hooks below act on that same view.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // requestPermissions exists on Activity only from API 23 (M), so older devices skip
            // the request. The code 2909 is the one that onRequestPermissionsResult accepts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2909);
            }
        }
    }

    /**
     * Inflates R.menu.main into the toolbar menu; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * adView.c() runs before super.onDestroy. The null check covers the KitKat path and the EXIT
     * path, where adView is never set.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    /**
     * Adds no handling of its own; every item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner call comes before super.onPause and startAppAd.p() comes after it. startAppAd
     * needs no check because the field is set at construction.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
        startAppAd.p();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored. grantResults is empty when the request is
        // interrupted, and that counts as denied. Only grantResults[0], the write permission,
        // decides.
        if (requestCode != 2909) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Both outcomes are logged at error level under the "Permission" tag; only a denial
            // also shows a short "Error" toast.
            Log.e("Permission", "Granted");
            return;
        }
        Log.e("Permission", "Denied");
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

    }

    /**
     * The superclass runs first here, then adView.a() and startAppAd.h(). The banner call is
     * therefore on the opposite side of the superclass call from where it sits in onPause.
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
     * Only defers to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
}
