/*
 * Contract for putting Uri images into views: two methods fill an ImageViewTouch at a given width
 * and height, and two fill a plain ImageView using an int resource and an error Drawable.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public interface ImageLoader {

    void loadImage(Context context, int width, int height, ImageViewTouch imageView, Uri uri);

    void loadZoomImage(Context context, int width, int height, ImageViewTouch imageView, Uri uri);

    void loadThumbnail(Context context, int resource, Drawable errorDrawable, ImageView imageView, Uri uri);

    void loadPreviewThumbnail(Context context, int resource, Drawable errorDrawable, ImageView imageView, Uri uri);
}
