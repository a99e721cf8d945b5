package imaging;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Tints an image with one colour. The source bitmap is never changed, so a later colour replaces
 * the earlier one instead of mixing with it.
 */
public final class ColorTint {
    private ColorTint() {
    }

    /**
     * Shows in view a copy of source whose pixels take the colour's red, green and blue and keep
     * their own alpha. Does nothing while there is no image to tint.
     */
    public static void apply(Bitmap source, ImageView view, int color) {
        if (source == null) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int rgb = color & 0x00FFFFFF;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFF000000) | rgb;
        }
        view.setImageBitmap(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
    }
}
