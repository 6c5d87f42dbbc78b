// Stand-in for Google Mobile Ads, whose ad servers can't be reached here: an ad request, built
// with AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Offers no targeting setters, unlike the SDK's.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
