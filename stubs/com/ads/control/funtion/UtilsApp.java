// Stand-in for the billing library's UtilsApp (not on Maven Central): nobody has paid unless a
// test sets it.
package com.ads.control.funtion;

import android.content.Context;

/** Answers whether the user bought the pro version. */
public final class UtilsApp {
    private static boolean pro = false;

    private UtilsApp() {
    }

    public static boolean isPro(Context context) {
        return pro;
    }

    /** For tests only: marks the user as paid or unpaid. */
    public static void setPro(boolean value) {
        pro = value;
    }
}
