/*
 * Shows a list of status texts, passed in by intent, one per page in a swipeable pager that opens
 * at a given position over a background taken from saved preferences. Next and back buttons step
 * through the pages, and a heart icon marks the current text as a favourite in the SQLite
 * database. The icon is kept in step with the page on screen by querying the database on each page
 * change and on each toggle. While the activity is resumed, a handler task re-posts itself every
 * 15 seconds and tries to show a full-screen ad. That task is gated by the static Adshown flag:
 * pause, back and a home press set it to false, and resume sets it to true. A separate background
 * thread posts a dialog of store links to the UI thread every 90 seconds.
 */
package com.cymevio.quotes.life;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class Single_Status_View extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance of this activity, and the ad task reads it on each
     * tick and shows nothing while it is false. It starts true, and only onResume sets it back to
     * true after pause, back or a home press clears it.
     */
    public static boolean Adshown = true;
    /**
     * Status texts for the pager, taken from the ALLITEM extra; pages index into this list by
     * position, and favourite lookups use the text at the current index as their key.
     */
    ArrayList<String> allitem;
    /**
     * Starting page index from the MYPOSITION extra, 0 when that extra is absent.
     */
    int position;
    ViewPager viewPager;
    FullScreenImageAdapter adapter;
    ImageView next, back, fav_icon, copy, share;
    String stringData;
    RelativeLayout home_gb;
    SharedPreferences_Life_Images mSharedPreference_images;
    SharedPreferences_Life_FontColor mSharedPreference_color;

    // Facebook Ads
    InterstitialAd mInterstitialAd;
    AdView mAdView;


    HomeWatcher mHomeWatcher;

    /**
     * This handler and the one onCreate assigns later are both created on the main thread, so
     * runnables posted through either run on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * Reads go through getReadableDatabase, while the favourite writes go through the helper's db
     * field, which getFavID assigns on each call.
     */
    SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);

    // Adshow
    private int mInterval = 15000;
    /**
     * Each tick tries the interstitial only while Adshown is true. If an ad is loaded, it is shown
     * and the next one is requested; otherwise a load is requested before show is called. The
     * finally block reposts this same runnable after mInterval, so the chain continues even when a
     * call throws, until stopRepeatingTask removes it.
     */
    Runnable mInterstitialTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (Adshown){
                    if (mInterstitialAd.isAdLoaded()) {
                        mInterstitialAd.show();
                        mInterstitialAd.loadAd();

                    }else {
                        mInterstitialAd.loadAd();
                        mInterstitialAd.show();


                    }
                }

            }  finally {
                // 100% guarantee that this always happens, even if
                // your update method throws an exception
                mHandler.postDelayed(mInterstitialTask, mInterval);
            }
        }
    };


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single__status__view);

        getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#034040")));


        next = (ImageView) findViewById(R.id.next);
        back = (ImageView) findViewById(R.id.back);
        fav_icon= (ImageView) findViewById(R.id.fav_icon_full);

        // Started before the rest of setup; the thread sleeps before its first post, so the first
        // dialog appears no sooner than 90 seconds after this call.
        StartDialog();

        mSharedPreference_images = new SharedPreferences_Life_Images(this);
        mSharedPreference_color = new SharedPreferences_Life_FontColor(this);


        Intent intent = getIntent();
        home_gb = (RelativeLayout) findViewById(R.id.home_gb);

        String image = mSharedPreference_images.getImage();

        // Precondition: the starting intent must carry the ALLITEM list, because the adapter, the
        // favourite lookups and the size call below all read allitem.
        if (intent != null) {
            allitem = intent.getStringArrayListExtra("ALLITEM");
            position = intent.getIntExtra("MYPOSITION", 0);

        }


        // The marker string "ABC" selects the bundled drawable; any other stored value is treated
        // as an encoded image.
        if ("ABC".equals(image)) {
            home_gb.setBackgroundResource(R.drawable.a);
        }

        else {
            // The preferences helper turns the stored string back into a bitmap, which is wrapped
            // in a drawable built with this activity's resources.
            Bitmap b = mSharedPreference_images.StringToBitMap(image);

            BitmapDrawable background = new BitmapDrawable(getResources(), b);
            home_gb.setBackground(background);
        }



        //Banner Ad
        mAdView = new AdView(Single_Status_View.this, this.getString(R.string.banner_home_footer), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(mAdView);
        // Request an ad
        mAdView.loadAd();
        //interstitial Ad
        mInterstitialAd = new InterstitialAd(this, this.getString(R.string.interstitial_full_screen));

        // Requests the first interstitial here so that the ad task, which onResume runs at once,
        // may find one already loaded.
        mInterstitialAd.loadAd();


        // Replaces the handler from the field initializer before onResume first posts the ad task.
        // removeCallbacks in stopRepeatingTask only clears runnables queued through this same
        // instance.
        mHandler = new Handler();


        // A home press clears Adshown, so the running ad task skips showing until onResume sets
        // the flag again.
        mHomeWatcher = new HomeWatcher(this);

        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener()

        {
            @Override
            public void onHomePressed() {

                Adshown = false;

            }

            @Override

            public void onHomeLongPressed() {
            }


        }

        );


        mHomeWatcher.startWatch();


        // Saved font color, handed to the pager adapter along with the status list.
        Integer color = mSharedPreference_color.getColor();
        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new FullScreenImageAdapter(Single_Status_View.this,
                allitem,color);

        viewPager.setAdapter(adapter);

        // Moves to the tapped item before the page listener is attached, so the listener is not
        // told about this first move; the icon for the opening page is set further below instead.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Looks up the text of the page now shown: favh when getFavID finds it with fav =
                // 1, unfavh otherwise.
                if (dbHelper.getFavID(allitem.get(viewPager.getCurrentItem()))) {
                    fav_icon.setImageResource(R.drawable.favh);
                } else {
                    fav_icon.setImageResource(R.drawable.unfavh);
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Captured once; the list is not changed anywhere in this class, so the count stays valid
        // for the next and back handlers.
        final int totalitem = allitem.size();


        // Sets the icon for the opening page, which the page listener does not report. This call
        // also assigns the helper's db field that the favourite updates in the click handler write
        // through.
        if (dbHelper.getFavID(allitem.get(viewPager.getCurrentItem()))) {
            fav_icon.setImageResource(R.drawable.favh);
        } else {
            fav_icon.setImageResource(R.drawable.unfavh);
        }
        fav_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Toggle the favourite flag of the current status
                if (dbHelper.getFavID(allitem.get(viewPager.getCurrentItem()))) {
                    fav_icon.setImageResource(R.drawable.unfavh);
                    // The update goes through the helper's db field, which the getFavID call just
                    // above has assigned.
                    dbHelper.DeleteFavouritesforList(allitem.get(viewPager.getCurrentItem()));

                } else {
                    fav_icon.setImageResource(R.drawable.favh);
                    dbHelper.AddFavouritesforList(allitem.get(viewPager.getCurrentItem()));

                }
                // Notifies the adapter after the flag changes; the list passed to it is unchanged,
                // and only the database row has moved.
                adapter.notifyDataSetChanged();

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // The toast fires when the step will land on the last
                                        // page: with 10 items, pressing next on index 8 moves to
                                        // 9, the final one. On index 9, getItem(+1) gives 10,
                                        // which the pager clamps to the last page, and no toast
                                        // shows.
                                        if (viewPager.getCurrentItem() == (totalitem - 2)) {
                                            Toast toast = Toast.makeText(getApplication(), "This Last Status", Toast.LENGTH_SHORT);
                                            toast.show();
                                        }
                                        viewPager.setCurrentItem(getItem(+1), true);

                                    }
                                }
        );
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // True on index 1 or 0. From 1, the step reaches index 0,
                                        // the first status. From 0, getItem(-1) gives -1, which
                                        // the pager clamps to 0, and the toast shows again.
                                        if (viewPager.getCurrentItem() <= (1)) {
                                            Toast toast = Toast.makeText(getApplication(), "This First Status", Toast.LENGTH_SHORT);
                                            toast.show();


                                        }
                                        viewPager.setCurrentItem(getItem(-1), true);

                                    }
                                }
        );


    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving, so an ad tick that runs before onStop removes the task skips the
        // ad.
        Adshown = false;
        super.onBackPressed();

    }



    @Override
    public void onPause() {
        super.onPause();
        // Only the flag changes here; the task keeps reposting until onStop removes it, and each
        // tick skips the show meanwhile.
        Adshown = false;
        Log.d("Ad", "onPause() called");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the task starts, because startRepeatingTask runs the first tick at once and
        // that tick reads this flag.
        Adshown = true;
        startRepeatingTask();
        Log.d("Ad", "onResume() called");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the queued ad task; the next onResume starts a fresh chain.
        stopRepeatingTask();
        Log.d("Ad", "onStop() called");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing again has no effect when onStop has already emptied the queue of this task.
        stopRepeatingTask();
        Log.d("Ad", "onDestroy() called");
    }

    //    Side functions
    void startRepeatingTask() {
        // Drops a chain still queued from an earlier resume, then runs on the caller's thread right
        // away instead of waiting for the first delay.
        mHandler.removeCallbacks(mInterstitialTask);
        mInterstitialTask.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(mInterstitialTask);
    }

    /**
     * Target index for the next and back buttons: the current index plus i. There is no bounds
     * check here; the pager limits out-of-range values.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    //  Dialog
    public void StartDialog() {
        // Background thread that ends once the activity is finishing or being recreated. Every 90 s
        // it posts the dialog to the UI thread.
        new Thread(new Runnable() {
            public void run() {
                while (!isFinishing() && !isChangingConfigurations()) {
                    try {

                        // 90000 ms is 90 seconds. The loop condition is checked only between
                        // sleeps, so the thread can outlive the activity by up to that long.
                        Thread.sleep(90000);

                        // The dialog must be built on the UI thread, which is where mHandler was
                        // created.
                        mHandler.post(new Runnable() {  // This thread runs in the UI
                            @Override
                            public void run() {

                                // Skips the dialog while the activity is finishing.
                                if (!isFinishing()) {
                                    // Each post builds a new dialog from the custom_dialog layout,
                                    // with the activity as its context.
                                    final Dialog dialog = new Dialog(Single_Status_View.this);
                                    dialog.setContentView(R.layout.custom_dialog);
                                    dialog.setTitle("Try More Apps...!!!");


                                    // set the custom dialog components - images and button
                                    ImageView image = (ImageView) dialog.findViewById(R.id.app1);
                                    // Each of the six images opens a store page through an
                                    // ACTION_VIEW intent, with the package id taken from a string
                                    // resource; a click does not dismiss the dialog.
                                    image.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.kiss_status)));
                                            startActivity(myWebLink);

                                        }
                                    });


                                    ImageView image2 = (ImageView) dialog.findViewById(R.id.app2);
                                    image2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.valentine_status)));
                                            startActivity(myWebLink);

                                        }
                                    });
                                    ImageView image3 = (ImageView) dialog.findViewById(R.id.app3);
                                    image3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.love_status)));
                                            startActivity(myWebLink);

                                        }
                                    });
                                    ImageView image4 = (ImageView) dialog.findViewById(R.id.app4);
                                    image4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.friendship_status)));
                                            startActivity(myWebLink);

                                        }
                                    });
                                    ImageView image5 = (ImageView) dialog.findViewById(R.id.app5);
                                    image5.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.sad_status)));
                                            startActivity(myWebLink);

                                        }
                                    });

                                    ImageView image6 = (ImageView) dialog.findViewById(R.id.app6);
                                    image6.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getResources().getString(R.string.motivational_status)));
                                            startActivity(myWebLink);

                                        }
                                    });

                                    // The OK button opens a developer listing page in the store
                                    // rather than closing the dialog.
                                    Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
                                    dialogButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
                                            myWebLink.setData(Uri.parse("https://play.google.com/store/apps/developer?id=quotes_ltd"));
                                            startActivity(myWebLink);

                                        }
                                    });


                                    dialog.show();
                                }
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }



    /**
     * Gives false when the system reports no active network, and otherwise the connected state of
     * that network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
