/*
 * Checks the album screen end to end. The fifth drawer item on the main screen starts an album,
 * and the test feeds that intent to an album screen and counts the pictures it adds. Then it
 * reuses the same intent with an album name that has no assets and expects an empty list.
 */
package com.miritro.interiordesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * Always builds DetailsActivity5, whatever component the intent names, so only the intent's
     * "albumname" extra matters; setup() runs the screen through onCreate, which fills the list.
     */
    private static LinearLayout pictures(Intent intent) {
        return Robolectric.buildActivity(DetailsActivity5.class, intent).setup().get().findViewById(R.id.pictures);
    }

    @Test
    public void albumOpenedFromTheDrawerShowsItsPicturesAndAnUnknownAlbumNone() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_fifth, 0);
        // Takes the intent the drawer item started; per Screens.ALBUMS index 4, its album is
        // "hallway".
        Intent intent = Screens.next(main);
        LinearLayout pictures = pictures(intent);
        // Passes only while assets/hallway holds exactly three files, since the screen adds one
        // ImageView per listed file.
        assertEquals(3, pictures.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) pictures.getChildAt(i)).getDrawable());
        }

        // Overwrites the extra on the same intent, so the second screen differs from the first
        // only in its album name.
        intent.putExtra("albumname", "attic");
        assertEquals(0, pictures(intent).getChildCount());
    }
}
