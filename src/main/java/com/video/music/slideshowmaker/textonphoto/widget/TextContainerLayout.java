package com.video.music.slideshowmaker.textonphoto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.widget.BackgroundDelegate;

/**
 * Holds a text item's text; its delegate paints the highlight behind it.
 */
public class TextContainerLayout extends FrameLayout {
    private final BackgroundDelegate delegate;

    public TextContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new BackgroundDelegate(this);
    }

    public BackgroundDelegate getDelegate() {
        return delegate;
    }
}
