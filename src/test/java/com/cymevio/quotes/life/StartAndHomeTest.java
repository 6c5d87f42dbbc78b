/*
 * Checks the launch-time database copy and the rating prompt's other two buttons. A copy made once
 * is kept, so marks survive a later launch, and a failed copy leaves the flag unset and is
 * retried. The negative button starts a plain-text mail and keeps home open; the positive one
 * closes home without storing a rating.
 */
package com.cymevio.quotes.life;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartAndHomeTest extends AppTest {

    @Test
    public void laterLaunchesKeepTheCopiedDatabase() throws Exception {
        ListView list = (ListView) click(home().get(), R.id.start, MainActivity.class).get().findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.fav_icon).performClick();
        String first = (String) list.getAdapter().getItem(0);

        // A second launch through the splash must not copy over the existing file, or fav would
        // read 0.
        home();
        assertEquals(1, fav(first));
    }

    @Test
    public void aFailedCopyIsRetriedAtTheNextLaunch() {
        File database = app().getDatabasePath("mydb.sqlite");
        // A directory where the database file belongs makes the copy fail, so the copying flag
        // must stay empty.
        assertTrue(database.mkdirs());
        splash().pause();
        assertEquals("", app().getSharedPreferences("copying", 0).getString("copy", ""));

        // With the directory removed, the next launch copies the file and sets the flag.
        assertTrue(database.delete());
        splash().pause();
        assertEquals("true", app().getSharedPreferences("copying", 0).getString("copy", ""));
        assertTrue(database.isFile());
    }

    @Test
    public void needsWorkMailsAndLaterClosesWithoutStoring() throws Exception {
        Home_Screen home = home().get();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent mail = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        // The mail must name exactly one recipient.
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertFalse(home.isFinishing());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Positive finishes home but leaves rate empty.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        assertEquals("", app().getSharedPreferences("rating", 0).getString("rate", ""));
    }
}
