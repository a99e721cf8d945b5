/*
 * A PointF subtype that holds the gesture direction vectors; ZERO is the constant 0.
 */
package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.graphics.PointF;

class Vector2D extends PointF {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public Vector2D() {
    }
}
