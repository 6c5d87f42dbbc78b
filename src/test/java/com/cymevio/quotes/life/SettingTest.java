/*
 * Covers the Setting screen beyond JobsTest: the other font sizes, the chosen colour reaching the
 * full-screen text, reset, back with a loaded interstitial, and a stored background that is no
 * image. pickColour and label reach into the colour dialog and the screen's labels. Checks reopen
 * screens through the home screen, so Setting must read stored values when it is created.
 */
package com.cymevio.quotes.life;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTest {
    /**
     * Opens the colour dialog and taps the swatch at this index in its single row; indexes follow
     * the order of ColorPickerDialog.COLORS.
     */
    static void pickColour(Setting setting, int swatch) {
        setting.findViewById(R.id.font_color).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(swatch).performClick();
    }

    static String label(Setting setting, int id) {
        return ((TextView) setting.findViewById(id)).getText().toString();
    }

    @Test
    public void smallAndNormalFontSizesStoreAndShowOnReopening() throws Exception {
        Home_Screen home = home().get();
        // Size entries 0 and 1 store 10 and 15 and show as Small and Normal; entry 2 is covered in
        // JobsTest.
        String[] labels = {"Small", "Normal"};
        float[] sizes = {10, 15};
        for (int i = 0; i < 2; i++) {
            Setting setting = click(home, R.id.setting, Setting.class).get();
            setting.findViewById(R.id.font_size).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            assertEquals(sizes[i], new SharedPreferences_Life_FontSize(app()).getFont(), 0);
            // A new Setting opened after the choice must show the matching label.
            assertEquals(labels[i], label(click(home, R.id.setting, Setting.class).get(), R.id.selected_font));
        }
    }

    @Test
    public void pickedColourIsTheFullScreenTextColour() throws Exception {
        Home_Screen home = home().get();
        // Swatch 6 is blue in ColorPickerDialog.COLORS.
        pickColour(click(home, R.id.setting, Setting.class).get(), 6);
        ListView list = (ListView) click(home, R.id.start, MainActivity.class).get().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Single_Status_View full = follow(Single_Status_View.class).get();
        ViewPager pager = (ViewPager) full.findViewById(R.id.pager);
        TextView text = (TextView) pager.getChildAt(0).findViewById(R.id.full_image_view);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
    }

    @Test
    public void resetRestoresSizeColourAndFirstBackground() throws Exception {
        Setting setting = click(home().get(), R.id.setting, Setting.class).get();
        setting.findViewById(R.id.background).performClick();
        // Moves all three settings off their defaults first (background entry 3, size Small,
        // colour red), so reset has something to undo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        setting.findViewById(R.id.font_size).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pickColour(setting, 2);

        // Reset must restore size 15, white, background index 0 and the first background's image,
        // and update the label on the same screen without reopening it.
        setting.findViewById(R.id.reset).performClick();
        assertEquals(15f, new SharedPreferences_Life_FontSize(app()).getFont(), 0);
        assertEquals(Color.WHITE, (int) new SharedPreferences_Life_FontColor(app()).getColor());
        assertEquals(0, (int) new Save_Int(app()).LoadInt());
        assertEquals("Background - 1", label(setting, R.id.selected_bg));
        SharedPreferences_Life_Images images = new SharedPreferences_Life_Images(app());
        // Compares encoded strings: the stored image must equal drawable a encoded by the same
        // BitMapToString.
        assertEquals(images.BitMapToString(BitmapFactory.decodeResource(app().getResources(), R.drawable.a)),
                images.getImage());
    }

    @Test
    public void backShowsALoadedInterstitialBeforeLeaving() throws Exception {
        Setting setting = click(home().get(), R.id.setting, Setting.class).get();
        // The first back shows the loaded interstitial and keeps the screen; the second finishes
        // it.
        setting.onBackPressed();
        assertFalse(setting.isFinishing());
        setting.onBackPressed();
        assertTrue(setting.isFinishing());
    }

    @Test
    public void aStoredBackgroundThatIsNoImageCrashesNoScreen() throws Exception {
        // Stores text that does not decode as an image before any screen starts; the test passes
        // if settings and the full screen open without throwing.
        new SharedPreferences_Life_Images(app()).setImage("not an image");
        Home_Screen home = home().get();
        click(home, R.id.setting, Setting.class);
        ListView list = (ListView) click(home, R.id.start, MainActivity.class).get().findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        follow(Single_Status_View.class);
    }
}
