/*
 * Exercises Single_Status_View as reached from the all-statuses list: next and back at the ends of
 * the ten statuses, the interstitial flag cleared by a home-key broadcast, the background promo
 * threads ending when the screen goes away, and the dialog shown after ninety seconds. open keeps
 * the screen in full so tests can reach its public views.
 */
package com.cymevio.quotes.life;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FullScreenTest extends AppTest {
    Single_Status_View full;

    /** Opens the full-screen view from the all-statuses list at this row. */
    Single_Status_View open(int row) throws Exception {
        ListView list = (ListView) click(home().get(), R.id.start, MainActivity.class).get().findViewById(R.id.list);
        // A null view is enough because MainActivity's click listener uses only the position.
        list.performItemClick(null, row, row);
        full = follow(Single_Status_View.class).get();
        return full;
    }

    @Test
    public void nextAndBackToastAtTheEnds() throws Exception {
        ViewPager pager = (ViewPager) open(7).findViewById(R.id.pager);
        assertEquals(7, pager.getCurrentItem());
        // From item 7 the first next moves to 8 with no toast; the second lands on 9, the last of
        // ten, and that move already shows the toast.
        full.next.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
        full.next.performClick();
        assertEquals("This Last Status", ShadowToast.getTextOfLatestToast());
        assertEquals(9, pager.getCurrentItem());

        pager.setCurrentItem(2, false);
        full.back.performClick();
        // Moving from 2 to 1 adds no toast, so the count stays at the single toast from the last
        // status; the next back reaches 0 and toasts.
        assertEquals(1, ShadowToast.shownToastCount());
        full.back.performClick();
        assertEquals("This First Status", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeKeyStopsTheRepeatingInterstitial() throws Exception {
        open(0);
        assertTrue(Single_Status_View.Adshown);
        // The same action and reason that HomeWatcher maps to onHomePressed.
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        assertFalse(Single_Status_View.Adshown);
    }

    @Test
    public void promoThreadEndsWhenTheScreenIsRecreatedOrLeft() throws Exception {
        open(0).finish();
        ActivityController<Single_Status_View> again = Robolectric.buildActivity(Single_Status_View.class, full.getIntent()).setup();
        again.recreate();
        again.get().finish();
        int ended = 0;
        // Finds every thread whose stack runs code from the view's inner classes, interrupts it
        // and requires it to end within 2 s; three instances were created (open, the rebuilt one
        // and its recreate), hence at least three.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (Arrays.toString(thread.getStackTrace()).contains(Single_Status_View.class.getName() + "$")) {
                thread.interrupt();
                thread.join(2000);
                assertFalse(thread.isAlive());
                ended++;
            }
        }
        assertTrue(ended >= 3);
    }

    @Test
    public void tryMoreAppsDialogAfterNinetySeconds() throws Exception {
        open(0);
        // A wall-clock wait, because the promo timing runs on a background thread; idle then runs
        // whatever reached the main looper meanwhile.
        Thread.sleep(90500);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // app1 and OK each start a view intent, and the asserts check the URIs they carry.
        dialog.findViewById(R.id.app1).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app().getString(R.string.kiss_status),
                shadowOf(app()).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=quotes_ltd",
                shadowOf(app()).getNextStartedActivity().getDataString());
    }
}
