// Stand-in for the Facebook Audience Network SDK, whose ad servers can't be reached here: a banner
// view that the screens add to their banner_container. It draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Fetches nothing, unlike the SDK's loadAd.
     */
    public void loadAd() {
    }
}
