// Stand-in for Google Mobile Ads, whose ad servers can't be reached here. An ad counts as loaded
// after loadAd(); show() draws nothing and leaves it not loaded, as a shown and closed ad would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        // Marked loaded at once, unlike the SDK's asynchronous fetch.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
