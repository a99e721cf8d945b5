package settings;

import java.util.Collections;
import java.util.List;

import config.RemoteConfig;

/**
 * The configs the settings read from.
 */
public final class SettingsCache {
    public static final List<RemoteConfig> ENTRIES = Collections.singletonList(RemoteConfig.instance);

    private SettingsCache() {
    }
}
