/*
 * Application base class that sets up ads when the process starts. onCreate keeps the first
 * instance in a static field and asks the shared InterstitialManager to load an ad unless the user
 * is pro. It then initializes the Mobile Ads SDK with an InitializationListener and creates the
 * AppOpenManager. attachBaseContext installs MultiDex.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.ads.control.AppOpenManager;
import com.ads.control.funtion.UtilsApp;
import com.google.android.gms.ads.MobileAds;

public abstract class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;
        }
        InterstitialManager adManager = InterstitialManager.getInstance();
        if (!UtilsApp.isPro(this)) {
            adManager.loadAd(this);
        }
        MobileAds.initialize(this, new InitializationListener());
        this.appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void attachBaseContext(@NonNull Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }
}
