/*
 * Scales a bitmap once when constructed, then blurs it on a fixed thread pool sized to the
 * processor count. blur copies the pixels into one int array shared by every task and builds one
 * pass-1 task and one pass-2 task per thread, each given its slice index. invokeAll runs each pass
 * to completion, and the array is then wrapped in a new ARGB_8888 bitmap. The pool is static, so
 * every BlurFilter instance shares it.
 */
package image.blur;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BlurFilter {
    public final static int cpuCount;
    public final static ExecutorService workerPool;
    public final BlurWorker worker;
    public final Bitmap bitmap;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        workerPool = Executors.newFixedThreadPool(cpuCount);
    }

    /**
     * If scaling throws OutOfMemoryError, the error is swallowed and the unscaled bitmap is kept;
     * with scale 0.5 an 800x600 input becomes 400x300.
     */
    public BlurFilter(Bitmap bitmap, float scale) {
        try {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.getWidth(),
                bitmap.getHeight(),
                matrix,
                true
            );
        } catch (OutOfMemoryError ignored) {
        }

        this.bitmap = bitmap;
        this.worker = new BlurWorker();
    }

    public Bitmap blur(int radius) {
        Bitmap inBitmap = bitmap;
        float blurRadius = radius;
        final int w = inBitmap.getWidth(), h = inBitmap.getHeight();
        // One int per pixel, so a 400x300 bitmap needs 120000 entries.
        final int[] rgb = new int[w * h];

        inBitmap.getPixels(rgb, 0, w, 0, 0, w, h);

        // The task count equals the pool size, so each slice can get its own thread.
        final int threads = cpuCount;
        final ArrayList<BlurWorker.Task> horiz = new ArrayList<>(threads), vert = new ArrayList<>(threads);

        // one slice per thread; every pass-1 task finishes before the pass-2 tasks start
        for (int i = 0; i < threads; i++) {
            // The cast truncates the radius; every task also gets the thread count and its index,
            // so it can find its own slice.
            horiz.add(new BlurWorker.Task(rgb, w, h, (int) blurRadius, threads, i, 1));
            vert.add(new BlurWorker.Task(rgb, w, h, (int) blurRadius, threads, i, 2));
        }

        try {
            workerPool.invokeAll(horiz);
            workerPool.invokeAll(vert);
        } catch (InterruptedException e) {
            // When interrupted, null is returned and rgb may hold a partly blurred image.
            return null;
        }
        return Bitmap.createBitmap(rgb, w, h, Bitmap.Config.ARGB_8888);
    }
}
