/*
 * Acts as the app's full-screen home screen. It loads the background from stored preferences,
 * places a banner ad, preloads an interstitial, and wires three buttons that open MainActivity,
 * My_Fav_List and Setting. Each button first starts its activity and then runs the same
 * interstitial show-and-reload sequence. The back key opens a rating dialog until "Love it!"
 * stores rate=true in the "rating" preferences; after that, back behaves normally. onRestart
 * recreates the activity, so onCreate runs again and rereads the stored background.
 */
package com.cymevio.quotes.life;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class Home_Screen extends Activity {

    ImageView start, fav_list, setting ;
    AlertDialog alertDialog;
    SharedPreferences sharedPreferences_rating;
    InterstitialAd mInterstitialAd;
    RelativeLayout home_gb;
    SharedPreferences_Life_Images mSharedPreference_images;
    AdView mAdView ;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home__screen);
        sharedPreferences_rating = getSharedPreferences("rating", MODE_PRIVATE);
        mSharedPreference_images = new SharedPreferences_Life_Images(this);

        Log.w("path= ", "/data/data/" + SqlLiteDbHelper.class.getPackage().getName() + "/databases/");
        home_gb = (RelativeLayout) findViewById(R.id.home_gb);
        String getImage = mSharedPreference_images.getImage();
        if (getImage == "ABC")

        {
            home_gb.setBackgroundResource(R.drawable.a);
        }
        else
        {
            // StringToBitMap turns the stored string back into a Bitmap, which is then wrapped as
            // a drawable for the layout background.
            Bitmap b = mSharedPreference_images.StringToBitMap(getImage);
            Drawable d = new BitmapDrawable(getResources(), b);
            // setBackground needs API 16, which is why onCreate carries the TargetApi(JELLY_BEAN)
            // annotation.
            home_gb.setBackground(d);
        }

        // The banner is built in code from the placement id in resources at 50dp height, and it is
        // added to its container before loading starts.
        mAdView = new AdView(this, getString(R.string.banner_home_footer), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(mAdView);

        mAdView.loadAd();



        // The interstitial starts loading here, so it has time to be ready before the first button
        // tap.
        mInterstitialAd = new InterstitialAd(this, getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd();

        TextView appname = (TextView) findViewById(R.id.appname);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "abc.TTF");
        appname.setTypeface(myTypeface);
        appname.setText(R.string.app_name);

        start = (ImageView) findViewById(R.id.start);

        start.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent n = new Intent(getApplicationContext(), MainActivity.class);
                // The target activity is started first, and only then is the interstitial shown.
                startActivity(n);

                // When an ad is ready, it is shown and a new load starts for later taps; otherwise
                // a load is requested, show is called, and loadAd is called once more.
                if(mInterstitialAd.isAdLoaded())
                {

                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();

                }
                else {
                    mInterstitialAd.loadAd();
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                }
            }
        });

        fav_list= (ImageView) findViewById(R.id.fav_list);
        fav_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent n= new Intent(getApplicationContext(), My_Fav_List.class);
                startActivity(n);

                // Same show-then-reload sequence as the start button.
                if(mInterstitialAd.isAdLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                }
                else {
                    mInterstitialAd.loadAd();
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                }
            }
        });
        setting= (ImageView) findViewById(R.id.setting);
        setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent n= new Intent(getApplicationContext(), Setting.class);
                startActivity(n);

                // Same show-then-reload sequence as the start button.
                if(mInterstitialAd.isAdLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                }
                else {
                    mInterstitialAd.loadAd();
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                }
            }
        });
    }
    public void onRestart()
    {

        super.onRestart();
        // Finishing and restarting with the same intent replaces this instance each time the user
        // comes back from another screen.
        finish();
        startActivity(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 limits handling to the first press, so holding back
        // does not open several dialogs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            String rate = sharedPreferences_rating.getString("rate", "");
            // An empty or missing "rate" value means "Love it!" has not been chosen yet.
            if (rate.contentEquals(""))
            {
                show_alert();
            }
            else
            {
                onBackPressed();
            }

            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
    public void show_alert() {
        alertDialog = new AlertDialog.Builder(Home_Screen.this).create();
        alertDialog.setTitle("Rate App ");
        alertDialog.setMessage("If you enjoy this app, Please Take a moment to rate this app.\nIt won't take more than a minute. \nThank you for your support !!");
        // "Later" closes the dialog and finishes the activity without storing anything, so the
        // prompt returns on the next back press in a later visit.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                        finish();
                    }
                });
        // "Needs work" starts a plain-text send intent with the feedback address and subject
        // filled in; the activity stays open.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Needs work",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "improvement");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(sendIntent);
                    }
                });
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Love it!",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // "true" is written before the store is opened, so later back presses skip
                        // the dialog; commit writes synchronously.
                        SharedPreferences.Editor editor = sharedPreferences_rating.edit();
                        editor.putString("rate", "true");
                        editor.commit();
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id="
                                            + appPackageName)));
                        }
                    }
                });

        alertDialog.show();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection at all; otherwise the result is whether that
        // network reports being connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
