package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import editor.BitmapCallback;

/**
 * Saves the edited photo: folds any filter into the photo, draws the photo with its placed items
 * into a bitmap and writes it as a JPEG under the app's files directory.
 */
public class PhotoEditorHelper {
    public static final String DIRECTORY = "edited";

    public final PhotoEditor photoEditor;

    public interface SaveListener {
        void onStart();

        void onSuccess(String path);
    }

    public PhotoEditorHelper(PhotoEditor photoEditor) {
        this.photoEditor = photoEditor;
    }

    /**
     * onSuccess gets the written file's path; a failed write is logged and onSuccess not called.
     */
    public void save(final SaveListener listener) {
        listener.onStart();
        photoEditor.clearHelperBox();
        final PhotoEditorView view = photoEditor.parentView;
        view.applyFilter(new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap photo) {
                Bitmap result = draw(view, photo);
                File dir = new File(photoEditor.context.getFilesDir(), DIRECTORY);
                File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    }
                } catch (IOException e) {
                    Log.e("PhotoEditorHelper", "save failed", e);
                    return;
                }
                listener.onSuccess(file.getAbsolutePath());
            }
        });
    }

    /**
     * The area where the photo is drawn, with the items over it, as laid out (the whole view when
     * there is no photo); before layout only the photo itself.
     */
    public static Bitmap draw(PhotoEditorView view, Bitmap photo) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return photo;
        }
        RectF area = new RectF(0, 0, view.getWidth(), view.getHeight());
        Drawable drawable = view.source.getDrawable();
        if (drawable != null) {
            area.set(drawable.getBounds());
            view.source.getImageMatrix().mapRect(area);
            area.offset(view.source.getLeft() + view.source.getPaddingLeft(),
                    view.source.getTop() + view.source.getPaddingTop());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.round(area.width()), Math.round(area.height()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-area.left, -area.top);
        view.draw(canvas);
        return bitmap;
    }
}
