/*
 * Checks favourite marking from three sides: two heart taps undo each other in the database and
 * the icon, clearFavourites resets a marked row, and unmarking in the full-screen view leaves the
 * re-created favourites list empty.
 */
package com.cymevio.quotes.life;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class FavouritesTest extends AppTest {
    @Test
    public void aSecondHeartTapUnmarks() throws Exception {
        ListView list = (ListView) click(home().get(), R.id.start, MainActivity.class).get().findViewById(R.id.list);
        View heart = list.getChildAt(5).findViewById(R.id.fav_icon);
        String status = (String) list.getAdapter().getItem(5);
        heart.performClick();
        // The second tap sets fav back to 0 and the icon back to unfavh.
        heart.performClick();
        assertEquals(0, fav(status));
        assertEquals(R.drawable.unfavh, drawableOf(heart));

        // A third tap marks the row again, so clearFavourites has a row to reset.
        heart.performClick();
        assertTrue(new SqlLiteDbHelper(app()).clearFavourites());
        assertEquals(0, fav(status));
    }

    @Test
    public void favouritesFollowAnUnmarkInTheFullScreenView() throws Exception {
        Home_Screen home = home().get();
        ListView all = (ListView) click(home, R.id.start, MainActivity.class).get().findViewById(R.id.list);
        // Marks the seventh row only, so the favourites list holds exactly one entry.
        all.getChildAt(6).findViewById(R.id.fav_icon).performClick();

        ActivityController<My_Fav_List> favs = click(home, R.id.fav_list, My_Fav_List.class);
        ListView list = (ListView) favs.get().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Single_Status_View full = follow(Single_Status_View.class).get();
        assertEquals(R.drawable.favh, drawableOf(full.fav_icon));
        full.fav_icon.performClick();
        full.finish();

        // restart runs MainActivity's onRestart, which finishes this instance and starts a fresh
        // My_Fav_List that reads the now empty favourites.
        favs.pause().stop().restart();
        assertTrue(favs.get().isFinishing());
        ListView again = (ListView) follow(My_Fav_List.class).get().findViewById(R.id.list);
        assertEquals(0, again.getAdapter().getCount());
    }
}
