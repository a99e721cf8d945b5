/*
 * Ad listener that owns a shimmer placeholder. When the ad fails to load, it stops the shimmer
 * animation and sets the layout to GONE so it takes no space. A successful load or a click leaves
 * the shimmer as it is.
 */
package ads;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ShimmerAdListener extends AdListener {
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerAdListener(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }
}
