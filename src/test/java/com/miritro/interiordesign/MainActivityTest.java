/*
 * Drives the drawer screen, MainActivity, through its toolbar, navigation drawer, buttons,
 * permission answers and lifecycle. Album, share, store and site actions are reached both from
 * drawer items and from buttons, and the resulting intents are checked with the shared assertions
 * in Screens. The ad classes log under fixed tags, and the tests read those logs to tell which ad
 * was shown or resumed. Network state, API level and the shared log are static across the run, so
 * tests reset or restore them where order matters. Lifecycle tests also check that destroyed
 * screens can be garbage collected.
 */
package com.miritro.interiordesign;

import static com.miritro.interiordesign.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ordered like Screens.ALBUMS and SCREENS, so ITEMS[i] must open album i.
     */
    private static final int[] ITEMS = {R.id.nav_first, R.id.nav_second, R.id.nav_third, R.id.nav_fourth,
            R.id.nav_fifth, R.id.nav_sixth, R.id.nav_seventh, R.id.nav_eighth};

    private static Menu menu(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void startShowsToolbarClosedDrawerMenuAdsAndAsksForStorage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Interior Design", toolbar.getTitle());
        assertEquals(toolbar.getTitle(), activity.getSupportActionBar().getTitle());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        // 11 is the eight album items plus nav_share, nav_send and nav_about.
        assertEquals(11, menu(activity).size());
        // a() reports a loaded interstitial waiting to be shown; the interstitial loads only while
        // a network is connected, so this also relies on the default network state being
        // connected.
        assertTrue(activity.interstitialAd.a());
        assertTrue(logged("AdView", "load"));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The same code 2909 is the only one whose answer the permission test expects to be
        // handled.
        assertEquals(2909, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, request.requestedPermissions);
    }

    @Test
    public void eachAlbumItemOpensItsAlbumShowsTheInterstitialAndClosesTheDrawer() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        for (int i = 0; i < ITEMS.length; i++) {
            // Opening first makes the later closed-drawer assertion prove that choosing the item
            // closed it.
            drawer.openDrawer(GravityCompat.START);
            // Without settling, the drawer is still mid-animation and isDrawerOpen does not yet
            // report it open.
            settle(drawer);
            ShadowLog.clear();
            // performIdentifierAction returns true only when the item was handled.
            assertTrue(menu(activity).performIdentifierAction(ITEMS[i], 0));
            assertAlbum(next(activity), i);
            assertTrue(logged("Interstitial", "shown"));
            assertFalse(logged("StartAppAd", "show"));
            // The close animation started by the item has to finish before the state is checked.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void albumItemFallsBackToStartAppWithoutInterstitialAndTriesNoAdOffline() {
        // Must run before setupActivity so the interstitial load at creation sees no network.
        network(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        menu(activity).performIdentifierAction(R.id.nav_third, 0);
        assertAlbum(next(activity), 2);
        assertFalse(logged("StartAppAd", "show"));

        // The interstitial stays empty from the offline load, so going online only changes whether
        // the StartApp fallback is tried.
        network(true);
        menu(activity).performIdentifierAction(R.id.nav_third, 0);
        assertAlbum(next(activity), 2);
        assertTrue(logged("StartAppAd", "show"));
        // The log is not cleared between the two actions, so this holds for both.
        assertFalse(logged("Interstitial", "shown"));
    }

    @Test
    public void shareFromDrawerAndButton() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The drawer item and the "Share" button are expected to build the same chooser.
        menu(activity).performIdentifierAction(R.id.nav_share, 0);
        assertShare(next(activity));
        click(activity, "Share");
        assertShare(next(activity));
    }

    @Test
    public void moreAppsAndAboutFromDrawerAndButtons() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        menu(activity).performIdentifierAction(R.id.nav_send, 0);
        assertView(next(activity), STORE);
        click(activity, "More apps");
        assertView(next(activity), STORE);
        menu(activity).performIdentifierAction(R.id.nav_about, 0);
        assertView(next(activity), SITE);
        click(activity, "About");
        assertView(next(activity), SITE);
    }

    @Test
    public void openButtonAndToggleOpenTheDrawerAndBackClosesItBeforeLeaving() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // "Albums" is the button that opens the drawer.
        click(activity, "Albums");
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back is expected only to close it; the activity keeps running.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        ArrayList<View> toggle = new ArrayList<>();
        // The drawer toggle is found by its content description; get(0) throws if no such view
        // exists.
        drawer.findViewsWithText(toggle, "Open navigation drawer", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        drawer.closeDrawer(GravityCompat.START);
        settle(drawer);
        // With the drawer already closed, back falls through to the default and finishes the
        // screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAnswerLogsGrantAndToastsDenialForItsCodeOnly() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        String[] asked = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(2909, asked, new int[]{0, 0});
        assertTrue(logged("Permission", "Granted"));
        // An answer to another request code must leave no toast.
        activity.onRequestPermissionsResult(7, asked, new int[]{-1, -1});
        assertNull(ShadowToast.getLatestToast());
        // A single denial among two answers is enough for the "Error" toast.
        activity.onRequestPermissionsResult(2909, asked, new int[]{-1, 0});
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion sees only the toast caused by the empty answer.
        ShadowToast.reset();
        // Empty results, as when the request is interrupted, are expected to count as a denial.
        activity.onRequestPermissionsResult(2909, asked, new int[0]);
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuIsInflatedFromMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = new MenuBuilder(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // The screen inflates its menu resource into this fresh menu, and that resource is
        // expected to hold no items.
        assertEquals(0, menu.size());
    }

    @Test
    public void onApi19StartsTheButtonScreenWithoutALayout() {
        // SDK_INT is a static field shared by later tests, so it is saved here and restored in the
        // finally block even if an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            // Only onCreate runs; on API 19 it is expected to start MainActivity2 and never set
            // the drawer layout.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            assertEquals(MainActivity2.class.getName(), next(activity).getComponent().getClassName());
            assertNull(activity.findViewById(R.id.drawer_layout));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void adsFollowTheLifecycle() {
        // setup() runs through onResume, which is when both ads log "resume".
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("AdView", "resume"));
        assertTrue(logged("StartAppAd", "resume"));
        controller.pause();
        assertTrue(logged("AdView", "pause"));
        assertTrue(logged("StartAppAd", "pause"));
        controller.stop().destroy();
        assertTrue(logged("AdView", "destroy"));
        // Uses fresh instances rather than the controller's, which this method still holds
        // strongly.
        assertFreed(destroyed(MainActivity.class));
        assertFreed(destroyed(MainActivity2.class));
    }

    /** Runs a screen through to onDestroy and drops it, keeping only a weak reference. */
    private static WeakReference<Activity> destroyed(Class<? extends Activity> type) {
        // Neither the controller nor the activity is kept, so the WeakReference is the only
        // remaining link once this returns.
        return new WeakReference<>(Robolectric.buildActivity(type).setup().pause().stop().destroy().get());
    }

    /** Once destroyed and dropped, a screen and its banner are left for the collector. */
    private static void assertFreed(WeakReference<Activity> screen) {
        // System.gc() is only a request, so it runs up to 20 rounds; idling the main looper
        // between rounds runs pending messages that may still hold the screen. The loop stops as
        // soon as the reference clears.
        for (int i = 0; i < 20 && screen.get() != null; i++) {
            System.gc();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(screen.get());
    }
}
