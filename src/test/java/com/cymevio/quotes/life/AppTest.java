/*
 * Base for the Robolectric tests. splash builds the splash screen from the real launch intent,
 * home waits past its delay, and follow and click open whatever the app started last after
 * checking its class. Every screen opened through follow is kept in a static list that is finished
 * after each test. idle drains the main looper so that posted work runs before asserts, and fav
 * reads the database file directly.
 */
package com.cymevio.quotes.life;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app as a user does: from the launcher through the splash, then into each screen with
 * the intent that the screen before it really sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the static helpers can record screens; it is emptied after every test.
     */
    private static final List<Activity> opened = new ArrayList<>();

    @After
    public void finishOpenedScreens() {
        // The full-screen view's promo thread keeps running; a finished screen shows no later dialog.
        for (Activity screen : opened) {
            screen.finish();
        }
        opened.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<Splash_Screen> splash() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Requires the manifest's launcher entry to be the splash, so tests start where users do.
        assertEquals(Splash_Screen.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Splash_Screen.class, launch).setup();
    }

    /** Launches the app, waits out the splash's 3 s and opens the screen that it starts. */
    static ActivityController<Home_Screen> home() throws InterruptedException {
        ActivityController<Splash_Screen> splash = splash();
        // 3300 ms gives a 300 ms margin over the splash's 3 s delay.
        Thread.sleep(3300);
        ActivityController<Home_Screen> home = follow(Home_Screen.class);
        // Lets the splash's onPause run after Home_Screen is built; JobsTest checks that this
        // leaves the splash finishing.
        splash.pause();
        return home;
    }

    /** Opens the activity that the app started last, which must be of the given class. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be followed
        // once; if nothing was started, next is null and the test fails with a
        // NullPointerException.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        opened.add(controller.get());
        // Runs what the new screen posted during setup before the caller asserts anything.
        idle();
        return controller;
    }

    static <T extends Activity> ActivityController<T> click(Activity screen, int id, Class<T> opens) {
        screen.findViewById(id).performClick();
        return follow(opens);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int drawableOf(View view) {
        // Reads back the resource id the ImageView's drawable was created from, so tests compare
        // it with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The fav column of the row with this status text, read from the app's database file. */
    static int fav(String status) {
        // Opens a separate read-only connection on each call, so it sees what the app has written;
        // moveToFirst is not checked, so an unknown status throws from getInt.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                app().getDatabasePath("mydb.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select fav from status_list where status = ?", new String[]{status})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }
}
