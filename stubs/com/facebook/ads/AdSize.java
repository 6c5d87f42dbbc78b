// Stand-in for the Facebook Audience Network SDK, whose ad servers can't be reached here: the
// banner size that the screens ask for.
package com.facebook.ads;

/**
 * Carries no width or height, unlike the SDK's.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
