package ads;

import prefs.Prefs;

/**
 * The application class named in the manifest: gives prefs.Prefs its SharedPreferences, then
 * BaseApplication sets up ads.
 */
public class App extends BaseApplication {
    @Override
    public void onCreate() {
        Prefs.preferences = getSharedPreferences("VideoMake", MODE_PRIVATE);
        super.onCreate();
    }
}
