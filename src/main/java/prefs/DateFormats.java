package prefs;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date and time formats. SimpleDateFormat is not thread-safe: use them on the main thread.
 */
public final class DateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private DateFormats() {
    }
}
