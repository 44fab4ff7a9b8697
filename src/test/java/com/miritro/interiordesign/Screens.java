/*
 * Actions and checks shared by the tests of both main screens. Test classes import it statically
 * and call click, settle and network as a user or device would. After each action, next pops the
 * started intent and assertAlbum, assertShare or assertView compare it with the constants below.
 * logged reads what the ad classes wrote under their tags.
 */
package com.miritro.interiordesign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;

/** What the tests of both main screens do as a user would, and the results they share. */
final class Screens {

    /**
     * Expected share text and "More apps" target.
     */
    static final String STORE = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    /**
     * Expected "About" target.
     */
    static final String SITE = "http://www.developer.example";
    /**
     * Album names by index, paired with SCREENS; index i in both must match the i-th album button
     * and drawer item.
     */
    static final String[] ALBUMS = {"childreen", "living", "kitchen", "balcony", "hallway", "bedroom", "bathroom", "studio"};
    static final Class<?>[] SCREENS = {DetailsActivity1.class, DetailsActivity2.class, DetailsActivity3.class,
            DetailsActivity4.class, DetailsActivity5.class, DetailsActivity6.class, DetailsActivity7.class,
            DetailsActivity8.class};

    /** Clicks the button that shows the given word. */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the word, ignoring case, so a
        // longer label containing it also matches.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // The first Button in traversal order is clicked; matching non-button views such as plain
        // texts are skipped.
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + word);
    }

    /** Lets the drawer's animation run to its end. */
    static void settle(DrawerLayout drawer) {
        // 60 steps of 20 ms advance 1200 ms of looper time; calling computeScroll each step moves
        // the drawer's scroll along with the clock.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected reports an active Wi-Fi network; disconnected reports no active network at
        // all, which the interstitial load treats as offline.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Whether a stand-in ad logged what it was asked to do, since the last clear. */
    static boolean logged(String tag, String message) {
        // The message must match exactly; the tag only selects which log entries are searched.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    static Intent next(Activity activity) {
        // Removes the intent from the started queue and returns null when none is left, so each
        // call consumes one start and tests read starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertAlbum(Intent intent, int i) {
        assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
        assertEquals(ALBUMS[i], intent.getStringExtra("albumname"));
    }

    static void assertShare(Intent chooser) {
        // The share action is wrapped in a chooser titled "Share via"; the actual ACTION_SEND
        // intent is inside EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Interior Design", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    static void assertView(Intent intent, String uri) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Compares the full data URI as a string, so scheme and path must match exactly.
        assertEquals(uri, intent.getDataString());
    }
}
