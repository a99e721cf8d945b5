package image.blur;

import java.util.concurrent.Callable;

/**
 * Box-blur worker for BlurFilter: each Task blurs one slice of the pixels in place.
 */
public final class BlurWorker {

    /**
     * Blurs slice index of threads: pass 1 blurs that share of the rows, pass 2 that share of the
     * columns. Each channel (alpha too) becomes the mean over radius pixels either side, the edge
     * pixel standing in past the edges; a radius below 1 leaves the pixels as they are.
     */
    public static final class Task implements Callable<Void> {
        private final int[] rgb;
        private final int w;
        private final int h;
        private final int radius;
        private final int threads;
        private final int index;
        private final int pass;

        public Task(int[] rgb, int w, int h, int radius, int threads, int index, int pass) {
            this.rgb = rgb;
            this.w = w;
            this.h = h;
            this.radius = radius;
            this.threads = threads;
            this.index = index;
            this.pass = pass;
        }

        @Override
        public Void call() {
            if (radius < 1) {
                return null;
            }
            if (pass == 1) {
                // Rows index*h/threads up to (index+1)*h/threads: step 1 along a row.
                int[] line = new int[w];
                for (int y = index * h / threads; y < (index + 1) * h / threads; y++) {
                    blurLine(y * w, 1, w, line);
                }
            } else {
                // Columns index*w/threads up to (index+1)*w/threads: step w down a column.
                int[] line = new int[h];
                for (int x = index * w / threads; x < (index + 1) * w / threads; x++) {
                    blurLine(x, w, h, line);
                }
            }
            return null;
        }

        // Blurs the n pixels at start, start + step, ... with a running sum per channel.
        private void blurLine(int start, int step, int n, int[] line) {
            for (int i = 0; i < n; i++) {
                line[i] = rgb[start + i * step];
            }
            int window = 2 * radius + 1;
            long a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = line[clamp(k, n)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < n; i++) {
                rgb[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = line[clamp(i - radius, n)];
                int in = line[clamp(i + radius + 1, n)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }

        private static int clamp(int i, int n) {
            return i < 0 ? 0 : (i >= n ? n - 1 : i);
        }
    }
}
