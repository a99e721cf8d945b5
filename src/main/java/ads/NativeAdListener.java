/*
 * Runs as the loader's loaded-ad callback: the ad is stored on the shared manager, then the
 * loading placeholder's animation is stopped and the view is removed from the layout.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps a loaded native ad in the manager and stops and hides the shimmer placeholder.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final InterstitialManager manager;
    public final ShimmerFrameLayout shimmerLayout;
    public final Activity activity;

    public NativeAdListener(InterstitialManager manager, ShimmerFrameLayout shimmerLayout, Activity activity) {
        this.manager = manager;
        this.shimmerLayout = shimmerLayout;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        manager.nativeAd = nativeAd;
        shimmerLayout.stopShimmer();
        // GONE rather than INVISIBLE, so the placeholder stops taking up space.
        shimmerLayout.setVisibility(View.GONE);
    }
}
