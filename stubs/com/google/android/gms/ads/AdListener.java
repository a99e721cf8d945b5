// Stand-in for Google Mobile Ads (not on Maven Central): only the members this app calls.
package com.google.android.gms.ads;

/** Ad events of a loader; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
