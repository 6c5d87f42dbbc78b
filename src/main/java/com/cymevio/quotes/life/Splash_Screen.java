/*
 * Shows a full-screen splash over the saved background, copies the bundled SQLite database out of
 * assets on the first launch, and then opens the home screen from a background thread after three
 * seconds. The copy runs on the UI thread inside onCreate, before the timer thread starts. A
 * private "copying" preferences file records whether the copy has succeeded. Any pause finishes
 * the activity.
 */
package com.cymevio.quotes.life;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

public class Splash_Screen extends Activity {
    RelativeLayout home_gb;
    SharedPreferences_Life_Images mSharedPreference_images;
    SharedPreferences sharedPreferences_copying;
    SqlLiteDbHelper dbHelper;

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        dbHelper = new SqlLiteDbHelper(this);
        sharedPreferences_copying = getSharedPreferences("copying", MODE_PRIVATE);
        mSharedPreference_images = new SharedPreferences_Life_Images(this);
        home_gb = (RelativeLayout) findViewById(R.id.home_gb);



        String image = mSharedPreference_images.getImage();
        if ("ABC".equals(image)){
            home_gb.setBackgroundResource(R.drawable.a);
        }else {
            Bitmap b = mSharedPreference_images.StringToBitMap(image);

            BitmapDrawable background = new BitmapDrawable(getResources(), b);
            home_gb.setBackground(background);
        }

        // Copy the bundled database on first launch only
        if (sharedPreferences_copying.getString("copy", "").contentEquals("")) {
            try {
                dbHelper.CopyDataBaseFromAsset();
                // The flag is written only after a copy that succeeded, so a failed copy is
                // retried on the next launch.
                SharedPreferences.Editor editor = sharedPreferences_copying.edit();
                editor.putString("copy", "true");
                editor.commit();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        // Loads abc.TTF from assets once; both splash text views share this Typeface.
        Typeface typeFace=Typeface.createFromAsset(getAssets(),"abc.TTF");
        TextView tv1 = (TextView)findViewById(R.id.text1);
        tv1.setTypeface(typeFace);

        TextView tv2 = (TextView)findViewById(R.id.text2);
        tv2.setTypeface(typeFace);


        // The wait happens off the UI thread, and startActivity is called directly from this
        // thread.
        Thread background = new Thread() {
            public void run() {

                try {
                    // Thread will sleep for 3 seconds
                    sleep(3 * 1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                finally{
                    // Then redirect to the home screen
                    Intent i=new Intent(Splash_Screen.this,Home_Screen.class);
                    // Skipped when the activity is already finishing, for example when a pause
                    // during the wait has called finish.
                    if (!isFinishing()) startActivity(i);

                }


            }
        };

        // start thread
        background.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishes on any pause, including the one caused by starting the home screen, so pressing
        // back from there does not return to the splash.
        finish();
    }


}
