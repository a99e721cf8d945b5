package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.graphics.Bitmap;
import android.view.View;

import editor.FilterGLView;

/**
 * Hands each new photo bitmap to the editor view's filter layer, which rebuilds its texture on the
 * next frame.
 */
public class FilterImageListener implements PhotoSourceView.OnImageChangedListener {
    public final PhotoEditorView editorView;

    public FilterImageListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public void onImageChanged(Bitmap bitmap) {
        FilterGLView filterView = editorView.filterView;
        filterView.sourceBitmap = bitmap;
        filterView.filterEnabled = false;
        if (filterView.getVisibility() == View.VISIBLE) {
            filterView.requestRender();
        }
    }
}
