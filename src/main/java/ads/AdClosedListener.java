package ads;

/**
 * Callers resume their flow here whether or not an ad appeared.
 */
public interface AdClosedListener {

    /**
     * Called when an interstitial was dismissed, failed to show or was not shown at all.
     */
    void onAdClosed();
}
