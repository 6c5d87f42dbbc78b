// Stand-in for the Facebook Audience Network SDK, whose ad servers can't be reached here. An ad
// counts as loaded after loadAd(); show() draws nothing and leaves it not loaded, as a shown and
// closed ad would.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // Marked loaded at once, unlike the SDK's asynchronous network load.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
