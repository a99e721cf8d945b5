package app.screens;

import android.util.Log;

/**
 * Process-wide uncaught-exception handler: logs the crash, then hands it on to the handler that
 * was installed before, so the process ends as it would have.
 */
public final class CrashLogger implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashLogger() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A recreated home screen installs a new logger: skip the old one so a crash is logged once.
        previous = current instanceof CrashLogger ? ((CrashLogger) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashLogger", "Uncaught exception in thread " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
