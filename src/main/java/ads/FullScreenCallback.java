/*
 * Ties a shown interstitial back to its InterstitialManager. Once the ad is on screen, the
 * manager's ad reference is cleared. When the ad is dismissed or fails to show, the manager's
 * current listener is told the ad closed and a new ad is loaded with the stored context. Clearing
 * the reference matters because loadAd returns early while an ad is held.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    private final Context context;
    private final InterstitialManager owner;

    public FullScreenCallback(InterstitialManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (owner.callback != null) {
            owner.callback.onAdClosed();
        }
        owner.loadAd(context);
    }

    /**
     * The ad that failed to show is dropped, and a new one is requested as after a dismissal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        if (owner.callback != null) {
            owner.callback.onAdClosed();
        }
        owner.interstitialAd = null;
        owner.loadAd(context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.interstitialAd = null;
    }
}
