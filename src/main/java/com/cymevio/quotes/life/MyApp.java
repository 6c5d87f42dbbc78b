/*
 * When the application process starts, a Google Mobile Ads interstitial is loaded and a countdown
 * timer is started. The timer tries to show the ad on every tick and requests a new one each time.
 * The ad and its request are shared fields, reused by the timer's inner class.
 */
package com.cymevio.quotes.life;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {
    Context context;
    InterstitialAd mInterstitialAd;
    CounterClass mtimer;
    AdRequest adRequest;

    public void onCreate() {
        super.onCreate();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The total is 100,000,000 ms (about 27.8 hours) at a 10,000 ms interval, which gives
        // about 10,000 ticks, one every 10 seconds.
        mtimer = new CounterClass(100000000, 10000);
        mtimer.start();

    }

    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A loaded ad is shown and the next one is requested; otherwise a load is requested
            // first and then show is called.
            if (mInterstitialAd.isLoaded()) {

                mInterstitialAd.show();
                mInterstitialAd.loadAd(adRequest);
            } else {
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.show();

            }

        }

    }
}
