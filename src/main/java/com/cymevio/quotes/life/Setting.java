/*
 * Settings screen that lets the user pick one of four bundled backgrounds, a font size and a font
 * colour, or reset all three, and saves each choice through three small preference wrappers plus a
 * Save_Int index. onCreate reads those stored values back to paint the current background and the
 * "selected" labels, then wires one click listener per settings row. Background choices are stored
 * twice: as Base64 PNG text for rebuilding the bitmap, and as an index 0 to 3 for the label. A
 * banner ad is shown at the bottom, and an interstitial is preloaded so a back press can show it.
 */
package com.cymevio.quotes.life;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class Setting extends AppCompatActivity {
    SharedPreferences_Life_FontColor mSharedPreference_color;
    SharedPreferences_Life_FontSize mSharedPreference;
    /**
     * Reads and writes the same preference file and key as mSharedPreference_images below, so
     * either instance sees what the other stored.
     */
    SharedPreferences_Life_Images mSharedPreference_Images;
    TextView aboutus,selected_font,selected_bg;
    LinearLayout background, font_size, font_color,reset;
    RelativeLayout home_gb;
    /**
     * Stores which background is chosen as 0 to 3; onCreate turns it back into the "Background -
     * N" label.
     */
    Save_Int backgroundIndex;
    SharedPreferences sharedPreferences_saveint;
    /**
     * Callback for the colour picker: it only saves the chosen colour, and nothing on this screen
     * shows font colour, so there is no view to refresh.
     */
    ColorPickerDialog.OnColorChangedListener listener = new ColorPickerDialog.OnColorChangedListener() {

        @Override
        public void colorChanged(int color) {
            mSharedPreference_color.setColor(color);


        }
    };
    /**
     * Used only in onCreate to load the saved background; the background dialog and reset write
     * through mSharedPreference_Images.
     */
    SharedPreferences_Life_Images mSharedPreference_images;
    /**
     * Hold the Base64 text of the last background chosen in the dialog.
     */
    String a_string,b_string,c_string,d_string;
    Integer savedValue;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    /**
     * View.setBackground, used when restoring a saved bitmap, exists only from API 16 (Jelly
     * Bean), which this annotation records.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#034040")));

        mSharedPreference_color = new SharedPreferences_Life_FontColor(Setting.this);
        mSharedPreference = new SharedPreferences_Life_FontSize(Setting.this);
        backgroundIndex = new Save_Int(this);

        mSharedPreference_Images = new SharedPreferences_Life_Images(this);

        background = (LinearLayout) findViewById(R.id.background);
        font_size = (LinearLayout) findViewById(R.id.font_size);
        font_color = (LinearLayout) findViewById(R.id.font_color);
        reset = (LinearLayout) findViewById(R.id.reset);
        selected_font = (TextView) findViewById(R.id.selected_font);
        selected_bg = (TextView) findViewById(R.id.selected_bg);
        mSharedPreference_images = new SharedPreferences_Life_Images(Setting.this);

        home_gb = (RelativeLayout) findViewById(R.id.home_gb);
        // The stored value is Base64 PNG text written by the background dialog or reset; when
        // nothing has been saved, getImage returns its default "ABC", and this branch uses
        // drawable a.
        String image = mSharedPreference_images.getImage();
        if (image == "ABC") {
            home_gb.setBackgroundResource(R.drawable.a);
        } else {
            // StringToBitMap returns null if Base64 decoding throws.
            Bitmap loadedImage = mSharedPreference_images.StringToBitMap(image);
            Drawable d = new BitmapDrawable(getResources(), loadedImage);
            home_gb.setBackground(d);
        }

        // Maps the stored size to its label using the same numbers the size dialog writes: 10 is
        // Small, 20 is Large, and any other value, including the default 15, shows Normal.
        if (mSharedPreference.getFont() == 10) {
            selected_font.setText("Small");
        } else if (mSharedPreference.getFont() == 20) {
            selected_font.setText("Large");
        } else {
            selected_font.setText("Normal");
        }
        // Index 0 to 3 maps to "Background - 1" to "Background - 4"; any other value leaves the
        // label with whatever text the layout gives it.
        if (backgroundIndex.LoadInt() == 0) {
            selected_bg.setText("Background - 1");

        } else if (backgroundIndex.LoadInt() == 1) {
            selected_bg.setText("Background - 2");

        } else if (backgroundIndex.LoadInt() == 2) {
            selected_bg.setText("Background - 3");

        } else if (backgroundIndex.LoadInt() == 3) {

            selected_bg.setText("Background - 4");

        }

        // The banner's placement id comes from a string resource; the view is added to
        // banner_container before loading so it has a place on screen.
        mAdView = new AdView(this, getString(R.string.banner_home_footer), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(mAdView);
        mAdView.loadAd();

        // Loaded here so it is ready by the time onBackPressed checks it.
        mInterstitialAd = new InterstitialAd(this, getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd();


        background.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              // The labels and thumbnails are matched by position,
                                              // so the dialog's "which" value is both the array
                                              // index and the index saved to backgroundIndex.
                                              String[] items = {"Background - 1", "Background - 2", "Background - 3", "Background - 4"};
                                              Integer[] images = {R.drawable.a_thum, R.drawable.b_thum, R.drawable.c_thum, R.drawable.d_thum};

                                              //create an adapter which takes items as first parameter & icons as second parameter
                                              ArrayAdapterWithIcon adapter = new ArrayAdapterWithIcon(Setting.this, items, images);
                                              AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);

                                                      builder.setTitle("Select Background");

                                                      builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                                                          public void onClick(DialogInterface dialog, int which) {

                                                              switch (which) {
                                                                  case 0:

                                                                      // Each case decodes the full-size drawable, not the
                                                                      // thumbnail, converts it to Base64 PNG text, and
                                                                      // saves it so the next onCreate can rebuild the same
                                                                      // background. It also shows the drawable right away
                                                                      // and saves the index so the label survives a
                                                                      // restart.
                                                                      Bitmap bitmapA = BitmapFactory.decodeResource(getResources(),
                                                                              R.drawable.a);
                                                                      a_string = mSharedPreference_Images.BitMapToString(bitmapA);
                                                                      mSharedPreference_Images.setImage(a_string);
                                                                      home_gb.setBackgroundResource(R.drawable.a);

                                                                      backgroundIndex.SaveInt(0);
                                                                      selected_bg.setText("Background - 1");

                                                                      break;
                                                                  case 1:

                                                                      Bitmap bitmapB = BitmapFactory.decodeResource(getResources(),
                                                                              R.drawable.b);
                                                                      b_string = mSharedPreference_Images.BitMapToString(bitmapB);
                                                                      mSharedPreference_Images.setImage(b_string);
                                                                      home_gb.setBackgroundResource(R.drawable.b);
                                                                      backgroundIndex.SaveInt(1);
                                                                      selected_bg.setText("Background - 2");

                                                                      break;
                                                                  case 2:

                                                                      Bitmap bitmapC = BitmapFactory.decodeResource(getResources(),
                                                                              R.drawable.c);
                                                                      c_string = mSharedPreference_Images.BitMapToString(bitmapC);
                                                                      mSharedPreference_Images.setImage(c_string);
                                                                      home_gb.setBackgroundResource(R.drawable.c);
                                                                      backgroundIndex.SaveInt(2);
                                                                      selected_bg.setText("Background - 3");

                                                                      break;
                                                                  case 3:

                                                                      Bitmap bitmapD = BitmapFactory.decodeResource(getResources(),
                                                                              R.drawable.d);
                                                                      d_string = mSharedPreference_Images.BitMapToString(bitmapD);
                                                                      mSharedPreference_Images.setImage(d_string);
                                                                      home_gb.setBackgroundResource(R.drawable.d);
                                                                      backgroundIndex.SaveInt(3);
                                                                      selected_bg.setText("Background - 4");

                                                                      break;
                                                              }
                                                              // Shown after any pick.
                                                              Toast.makeText(getApplication(),
                                                                      "Update Successful", Toast.LENGTH_SHORT).show();
                                                          }
                                                      }).show();


                                          }

                                      }

        );

        // Puts back the values that match the preference defaults: font 15 (the default getFont
        // returns), white colour (the default getColor returns), and background a with index 0.
        // The image and index are both written so the saved bitmap and the label stay in step.
        reset.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {

                                         mSharedPreference.setFont(15);
                                         selected_font.setText("Normal");
                                         mSharedPreference_color.setColor(Color.WHITE);
                                         Bitmap bitmapA = BitmapFactory.decodeResource(getResources(),
                                                 R.drawable.a);
                                         String a_string = mSharedPreference_Images.BitMapToString(bitmapA);
                                         mSharedPreference_Images.setImage(a_string);
                                         home_gb.setBackgroundResource(R.drawable.a);
                                         selected_bg.setText("Background - 1");
                                         backgroundIndex.SaveInt(0);
                                         Toast.makeText(getApplication(),
                                                 "All Settings are Reset", Toast.LENGTH_SHORT).show();
                                     }

                                 }

        );

        font_size.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             AlertDialog.Builder ad = new AlertDialog.Builder(
                                                     Setting.this);
                                             ad.setTitle("Select Font Size");
                                             // Entries are added in the order Small, Normal,
                                             // Large, so which 0, 1 and 2 maps to those labels.
                                             final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Setting.this, android.R.layout.select_dialog_item);
                                             arrayAdapter.add("Small");
                                             arrayAdapter.add("Normal");
                                             arrayAdapter.add("Large");
                                             ad.setAdapter(arrayAdapter,
                                                     new DialogInterface.OnClickListener() {
                                                         @Override
                                                         public void onClick(DialogInterface dialog,
                                                                             int which) {
                                                             String strName = arrayAdapter
                                                                     .getItem(which);
                                                             // Writes 10, 15 or 20, the same sizes the onCreate
                                                             // label check and reset use. For example, choosing
                                                             // "Large" stores 20, so the next onCreate shows
                                                             // "Large".
                                                             if (strName == "Small") {
                                                                 mSharedPreference.setFont(10);
                                                                 selected_font.setText("Small");
                                                             } else if (strName == "Normal") {
                                                                 mSharedPreference.setFont(15);
                                                                 selected_font.setText("Normal");
                                                             } else if (strName == "Large") {
                                                                 mSharedPreference.setFont(20);
                                                                 selected_font.setText("Large");
                                                             }

                                                         }
                                                     });
                                             ad.show();

                                         }

                                     }

        );
        font_color.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // The chosen colour reaches the preferences only
                                              // through the listener field declared above.
                                              new ColorPickerDialog(Setting.this, listener, 0).show();
                                          }

                                      }

        );

    }

    /**
     * Returns true only when an active network exists and reports it is connected; a null from
     * getActiveNetworkInfo means there is no network and gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     * If the preloaded interstitial is ready, a back press shows it instead of leaving, so the
     * screen stays open underneath. If it is not ready, back behaves as normal.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isAdLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
