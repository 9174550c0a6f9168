// Stand-in for Google Mobile Ads (not served here): names the AdMob network for request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
