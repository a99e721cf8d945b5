package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions against the context's display metrics.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * dp to whole pixels, rounded: 12 dp at density 2.75 gives 33 px.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
