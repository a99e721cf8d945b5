// Stand-in for Google Mobile Ads (not on Maven Central): only the members this app calls.
package com.google.android.gms.ads.nativead;

/** A loaded native ad (never produced by this stand-in, whose loads fail). */
public abstract class NativeAd {

    /** Hears of each loaded native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
