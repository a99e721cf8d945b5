/*
 * Holds one interstitial ad at a time for the whole app and shows it on request, at most once per
 * 30 seconds. loadAd requests an ad only when none is held, stores it on success and attaches a
 * FullScreenCallback, which clears the held ad once it shows and reloads after it closes. showAd
 * either shows the held ad, keeping the listener for the callback to call, or calls the listener
 * right away.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ads.control.funtion.UtilsApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.video.slideshowmaker.R;

public final class InterstitialManager {
    /**
     * Created lazily by getInstance on first use and shared afterwards.
     */
    public static InterstitialManager instance;
    public AdClosedListener callback;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;

    /**
     * Millisecond timestamp of the last show; starting at 0 lets the first ad show at once.
     */
    public long lastShownTime = 0;
    /**
     * Set after one failed load and cleared on success, so each run of failures gets just one
     * retry.
     */
    public boolean loadFailed = false;

    // Shows at most once every 30 seconds and never for pro users; otherwise the listener is called directly
    public final void showAd(Activity activity, AdClosedListener callback) {
        // The instanceof test fails only for a null activity. Example: a show at 100000 ms blocks
        // further shows until the clock passes 130000.
        if (!UtilsApp.isPro(activity) && lastShownTime + 30000 < System.currentTimeMillis() && this.interstitialAd != null && activity instanceof Activity) {
            this.callback = callback;
            this.interstitialAd.show(activity);
            // The timestamp is taken after show() is called, so the 30-second window counts from
            // here.
            lastShownTime = System.currentTimeMillis();
            return;
        }
        callback.onAdClosed();
    }

    public static InterstitialManager getInstance() {
        // Check if the instance is null before creating a new one
        if (instance == null) {
            instance = new InterstitialManager();
        }
        // Return the newly created or existing instance
        return instance;
    }

    public final void loadAd(Context context) {
        if (this.interstitialAd != null) {
            return;
        }
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from the admob_full string resource of the given context.
        InterstitialAd.load(context, context.getString(R.string.admob_full), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                // Retry once until the next successful load
                if (!loadFailed) {
                    loadFailed = true;
                    loadAd(context);
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                InterstitialManager manager = InterstitialManager.this;
                manager.interstitialAd = interstitialAd;
                manager.loadFailed = false;
                manager.interstitialAd.setFullScreenContentCallback(new FullScreenCallback(manager, context));
            }
        });
    }
}
