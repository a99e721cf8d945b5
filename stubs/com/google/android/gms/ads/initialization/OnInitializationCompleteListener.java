// Stand-in for Google Mobile Ads (not on Maven Central): only the members this app calls.
package com.google.android.gms.ads.initialization;

/** Hears when MobileAds.initialize has completed. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
