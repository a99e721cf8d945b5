/*
 * Completion handler that BaseApplication passes to MobileAds.initialize; on completion it only
 * reads BaseApplication.instance into a local.
 */
package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        BaseApplication application = BaseApplication.instance;
    }
}
