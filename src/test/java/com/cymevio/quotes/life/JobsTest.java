/*
 * Follows the app's jobs, one per test, from the launcher on: the first start copies the bundled
 * database and records the copy in preferences, the home screen opens each other screen and
 * rebuilds itself, back raises a rating prompt, the lists show and toggle favourites, the
 * full-screen pager marks, moves, copies and shares, and the settings dialogs store their choices.
 * Each test starts from a fresh launch through AppTest's helpers and checks both what is shown and
 * what was stored, by reading preferences, the database file or the intents started.
 */
package com.cymevio.quotes.life;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** One test for each of the app's jobs, from the launcher on. */
public class JobsTest extends AppTest {
    /**
     * Text of the first status row in the bundled database; tests use it to check list order and
     * what a heart tap writes.
     */
    static final String FIRST = "Every morning is a fresh page: write something kind on it.";

    @Test
    public void startCopiesTheDatabaseAndOpensHome() throws Exception {
        // Requires the application to have its interstitial loaded before any screen runs.
        assertTrue(((MyApp) app()).mInterstitialAd.isLoaded());
        ActivityController<Splash_Screen> controller = splash();
        Splash_Screen splash = controller.get();
        // Setup alone must copy the database file and set copy to "true" in the copying
        // preferences.
        assertTrue(app().getDatabasePath("mydb.sqlite").exists());
        assertEquals("true", app().getSharedPreferences("copying", 0).getString("copy", ""));
        // The splash's background comes from drawable a, and text1 uses the font asset named
        // abc.TTF.
        assertEquals(R.drawable.a, shadowOf(splash.findViewById(R.id.home_gb).getBackground()).getCreatedFromResId());
        TextView text1 = (TextView) splash.findViewById(R.id.text1);
        assertTrue(shadowOf(text1.getTypeface()).getFontDescription().getFamilyName().contains("abc.TTF"));
        // Nothing is started during setup; the home screen opens only after the delay.
        assertNull(shadowOf(app()).getNextStartedActivity());

        Thread.sleep(3300);
        follow(Home_Screen.class);
        controller.pause();
        // Pausing the splash after Home_Screen is built leaves it finishing, so back from home
        // never lands on the splash.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeOpensEachScreenAndIsRecreatedOnReturn() throws Exception {
        ActivityController<Home_Screen> controller = home();
        Home_Screen home = controller.get();
        assertEquals("Life Quotes", ((TextView) home.findViewById(R.id.appname)).getText().toString());
        // The first child of banner_container is the ad banner.
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // Home is never paused between these clicks, so each one must start its own screen
        // straight away.
        click(home, R.id.start, MainActivity.class);
        click(home, R.id.fav_list, My_Fav_List.class);
        click(home, R.id.setting, Setting.class);

        // Returning to home runs its onRestart, which finishes it, like MainActivity; follow then
        // checks that a new Home_Screen was started.
        controller.pause().stop().restart();
        assertTrue(home.isFinishing());
        follow(Home_Screen.class);
    }

    @Test
    public void ratingPromptUntilLoveIt() throws Exception {
        Home_Screen home = home().get();
        // The first back press opens the rating prompt and does not leave.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(home.isFinishing());

        // The neutral button stores rate as "true" in the rating preferences and opens the store
        // page for this package.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("true", app().getSharedPreferences("rating", 0).getString("rate", ""));
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("market://details?id=com.cymevio.quotes.life", store.getDataString());

        // Clears the recorded dialog so the null check below sees only what the second back press
        // shows.
        ShadowAlertDialog.reset();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With the rating stored, back shows no prompt and finishes home.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(home.isFinishing());
    }

    @Test
    public void allStatusesListEveryRowAndTogglesAndOpensOne() throws Exception {
        MainActivity list = click(home().get(), R.id.start, MainActivity.class).get();
        ListView view = (ListView) list.findViewById(R.id.list);
        // The bundled database holds ten statuses, and MainActivity shows all of them.
        assertEquals(10, view.getAdapter().getCount());
        assertEquals(FIRST, view.getAdapter().getItem(0));
        TextView text = (TextView) view.getChildAt(0).findViewById(R.id.item);
        assertEquals(FIRST, text.getText().toString());
        // 15 is the size used with no stored preference; SettingTest's Normal choice stores the
        // same value.
        assertEquals(15f, text.getTextSize(), 0.01);

        View heart = view.getChildAt(0).findViewById(R.id.fav_icon);
        // A fresh row shows unfavh; one tap writes fav 1 to the database and switches the icon to
        // favh at once.
        assertEquals(R.drawable.unfavh, drawableOf(heart));
        heart.performClick();
        assertEquals(1, fav(FIRST));
        assertEquals(R.drawable.favh, drawableOf(heart));

        // The intent must carry the very list the screen loaded and the tapped index 3.
        view.performItemClick(view.getChildAt(3), 3, 3);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Single_Status_View.class.getName(), open.getComponent().getClassName());
        assertEquals(list.allitem, open.getStringArrayListExtra("ALLITEM"));
        assertEquals(3, open.getIntExtra("MYPOSITION", -1));
    }

    @Test
    public void favouritesListOnlyTheMarkedRows() throws Exception {
        Home_Screen home = home().get();
        ListView all = (ListView) click(home, R.id.start, MainActivity.class).get().findViewById(R.id.list);
        // Marks rows 1 and 4; the favourites list keeps their database order, so row 1 comes
        // first.
        all.getChildAt(1).findViewById(R.id.fav_icon).performClick();
        all.getChildAt(4).findViewById(R.id.fav_icon).performClick();

        ListView favs = (ListView) click(home, R.id.fav_list, My_Fav_List.class).get().findViewById(R.id.list);
        assertEquals(2, favs.getAdapter().getCount());
        assertEquals(all.getAdapter().getItem(1), favs.getAdapter().getItem(0));
        assertEquals(all.getAdapter().getItem(4), favs.getAdapter().getItem(1));
        // Rows in the favourites list show the marked icon.
        assertEquals(R.drawable.favh, drawableOf(favs.getChildAt(0).findViewById(R.id.fav_icon)));
    }

    @Test
    public void fullScreenTogglesMovesCopiesAndShares() throws Exception {
        ListView list = (ListView) click(home().get(), R.id.start, MainActivity.class).get().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Single_Status_View full = follow(Single_Status_View.class).get();
        ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
        // Opening row 2 puts the pager at index 2.
        assertEquals(2, pager.getCurrentItem());
        // allitem of the full screen is the list that arrived in the intent.
        String third = full.allitem.get(2);
        // ViewPager keeps only the current page and its neighbours as children, with no fixed
        // child order, so pages are found by their text.
        assertEquals(third, ((TextView) page(pager, third).findViewById(R.id.full_image_view)).getText().toString());
        // With no stored colour the status text is white.
        assertEquals(Color.WHITE, ((TextView) page(pager, third).findViewById(R.id.full_image_view)).getCurrentTextColor());
        // The ad banner must sit directly inside banner_container.
        assertEquals(R.id.banner_container, ((View) full.mAdView.getParent()).getId());

        // The heart in the full view writes the same fav column as the list does.
        full.fav_icon.performClick();
        assertEquals(1, fav(third));

        full.next.performClick();
        // idle lets the page change settle before the fourth page is looked up.
        idle();
        assertEquals(3, pager.getCurrentItem());
        String fourth = full.allitem.get(3);
        // Copy puts the page's own text on the clipboard and confirms it with a toast.
        page(pager, fourth).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(fourth, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Status Copied ", ShadowToast.getTextOfLatestToast());

        // Share starts a chooser whose wrapped intent carries the status as EXTRA_TEXT.
        page(pager, fourth).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(fourth, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsStoreBackgroundFontSizeAndColour() throws Exception {
        Home_Screen home = home().get();
        Setting setting = click(home, R.id.setting, Setting.class).get();

        setting.findViewById(R.id.background).performClick();
        AlertDialog backgrounds = ShadowAlertDialog.getLatestAlertDialog();
        // The background dialog offers four entries built with ArrayAdapterWithIcon; entry 2 reads
        // "Background - 3" and carries a left drawable.
        assertEquals(4, backgrounds.getListView().getAdapter().getCount());
        TextView row = (TextView) backgrounds.getListView().getAdapter().getView(2, null, backgrounds.getListView());
        assertEquals("Background - 3", row.getText().toString());
        assertNotNull(row.getCompoundDrawables()[0]);
        // Picking entry 2 stores 2 through Save_Int and an image string that decodes back to a
        // bitmap through SharedPreferences_Life_Images.
        shadowOf(backgrounds).clickOnItem(2);
        assertEquals(2, (int) new Save_Int(app()).LoadInt());
        assertNotNull(new SharedPreferences_Life_Images(app()).StringToBitMap(new SharedPreferences_Life_Images(app()).getImage()));

        setting.findViewById(R.id.font_size).performClick();
        // Size entry 2 stores 20; SettingTest covers entry 0 storing 10 and entry 1 storing 15.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(20f, new SharedPreferences_Life_FontSize(app()).getFont(), 0);

        setting.findViewById(R.id.font_color).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The content frame's first child is ColorPickerDialog's row, and swatch 2 in it is red.
        ViewGroup swatches = (ViewGroup) picker.findViewById(android.R.id.content);
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(Color.RED, (int) new SharedPreferences_Life_FontColor(app()).getColor());
        // A swatch tap also dismisses the picker.
        assertFalse(picker.isShowing());

        // A freshly opened Setting must read the stored choices back: background index 2 shows
        // "Background - 3" and size 20 shows "Large".
        Setting reopened = click(home, R.id.setting, Setting.class).get();
        assertEquals("Background - 3", ((TextView) reopened.findViewById(R.id.selected_bg)).getText().toString());
        assertEquals("Large", ((TextView) reopened.findViewById(R.id.selected_font)).getText().toString());
    }

    /** The pager page that shows this text. */
    static View page(ViewPager pager, String text) {
        // Scans only the pager's current children and fails the test when none shows the text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.full_image_view)).getText().toString().equals(text)) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + text);
    }
}
