// Stand-in for Google Mobile Ads (not on Maven Central): only the members this app calls.
package com.google.android.gms.ads.initialization;

/** The state MobileAds.initialize reports. */
public interface InitializationStatus {
}
