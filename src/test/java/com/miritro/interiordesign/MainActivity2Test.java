/*
 * Drives the button screen, MainActivity2, by pressing its labelled buttons. The tests check the
 * album, share, store and site intents it starts and which ad tags it logs. Ad behaviour depends
 * on the network state set through Screens.network before or between clicks. The shared log is
 * cleared or read cumulatively on purpose, as noted per test.
 */
package com.miritro.interiordesign;

import static com.miritro.interiordesign.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /**
     * Button labels in the same order as Screens.ALBUMS and SCREENS, so "Children" at index 0 must
     * open album "childreen".
     */
    private static final String[] WORDS = {"Children", "Living room", "Kitchen", "Balcony", "Hallway", "Bedroom",
            "Bathroom", "Studio"};

    @Test
    public void eachAlbumButtonOpensItsAlbumAndShowsTheInterstitial() {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        for (int i = 0; i < WORDS.length; i++) {
            // Clearing per click makes each logged check see only the current click.
            ShadowLog.clear();
            click(activity, WORDS[i]);
            assertAlbum(next(activity), i);
            // The interstitial is used up when shown, so this passes on every pass of the loop
            // only if a fresh ad is loaded after each show.
            assertTrue(logged("Interstitial", "shown"));
            assertFalse(logged("StartAppAd", "show"));
        }
    }

    @Test
    public void albumButtonFallsBackToStartAppWithoutInterstitialAndTriesNoAdOffline() {
        // Set before the screen is created, so the interstitial loaded at creation finds no
        // network and stays unfilled.
        network(false);
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        click(activity, "Studio");
        assertAlbum(next(activity), 7);
        // Offline, neither ad type is expected to show.
        assertFalse(logged("StartAppAd", "show"));

        // The interstitial was loaded offline and is still empty, so this click is expected to
        // fall back to the StartApp ad.
        network(true);
        click(activity, "Studio");
        assertAlbum(next(activity), 7);
        assertTrue(logged("StartAppAd", "show"));
        // The log is not cleared in this test, so this covers both clicks: no interstitial was
        // shown at any point.
        assertFalse(logged("Interstitial", "shown"));
    }

    @Test
    public void shareMoreAppsAndAboutButtons() {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        click(activity, "Share");
        assertShare(next(activity));
        click(activity, "More apps");
        assertView(next(activity), STORE);
        click(activity, "About");
        assertView(next(activity), SITE);
    }

    @Test
    public void backAsksMainActivityToExit() {
        MainActivity2 activity = Robolectric.setupActivity(MainActivity2.class);
        activity.onBackPressed();
        // Back does not just finish this screen; it starts MainActivity.
        Intent exit = next(activity);
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        // Masking checks that CLEAR_TOP is set while allowing other flags on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only create() runs, so MainActivity must decide to finish from this intent during
        // onCreate alone.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).create().get().isFinishing());
    }
}
