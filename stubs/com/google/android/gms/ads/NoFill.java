// Part of the Google Mobile Ads stand-in (not the real SDK): the one failure every load here ends in.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Hands a no-fill LoadAdError to a load callback on the main looper. */
public final class NoFill {
    private NoFill() {
    }

    public static void report(Consumer<LoadAdError> callback) {
        LoadAdError error = new LoadAdError("No fill.");
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(error));
    }
}
