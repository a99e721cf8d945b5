package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture state for PhotoEditorTouchListener: the two tracked pointers, the event the
 * gesture is measured from, and the spans, focus point and pressures of the latest event.
 */
public class MultiTouchHandler {
    public final GestureCallback listener;
    public int activeId0 = -1;
    public int activeId1 = -1;
    public MotionEvent prevEvent;
    public boolean invalidGesture;
    public boolean inProgress;
    /**
     * True when pointer 0 went down after pointer 1.
     */
    public boolean firstPointerMostRecent;
    /**
     * Focus point: midway between the two tracked pointers.
     */
    public float touchX;
    public float touchY;
    /**
     * From the first tracked pointer to the second in the latest event.
     */
    public final Vector2D referenceVector = new Vector2D();
    public float currPressure;
    public float prevPressure;
    /**
     * -1 until computed from the spans.
     */
    public float scaleFactor = -1.0F;
    public float currLength = -1.0F;
    public float prevLength = -1.0F;
    public float currSpanX;
    public float currSpanY;
    public float prevSpanX;
    public float prevSpanY;

    /**
     * Receives the gesture's start and end; PhotoEditorTouchListener's TransformListener.
     */
    public abstract static class GestureCallback {
    }

    public MultiTouchHandler(GestureCallback listener) {
        this.listener = listener;
    }

    /**
     * Forgets the pointers and the stored event; no gesture is in progress afterwards.
     */
    public void reset() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        inProgress = false;
        activeId0 = -1;
        activeId1 = -1;
        invalidGesture = false;
    }

    /**
     * Measures the event against prevEvent. A tracked pointer missing from either event makes the
     * gesture invalid until the next ACTION_DOWN.
     */
    public void updateState(View view, MotionEvent curr) {
        MotionEvent prev = prevEvent;
        currLength = -1.0F;
        prevLength = -1.0F;
        scaleFactor = -1.0F;
        referenceVector.set(0.0F, 0.0F);

        int prevIndex0 = prev.findPointerIndex(activeId0);
        int prevIndex1 = prev.findPointerIndex(activeId1);
        int currIndex0 = curr.findPointerIndex(activeId0);
        int currIndex1 = curr.findPointerIndex(activeId1);
        if (prevIndex0 < 0 || prevIndex1 < 0 || currIndex0 < 0 || currIndex1 < 0) {
            invalidGesture = true;
            return;
        }
        float px0 = prev.getX(prevIndex0);
        float py0 = prev.getY(prevIndex0);
        float cx0 = curr.getX(currIndex0);
        float cy0 = curr.getY(currIndex0);
        prevSpanX = prev.getX(prevIndex1) - px0;
        prevSpanY = prev.getY(prevIndex1) - py0;
        currSpanX = curr.getX(currIndex1) - cx0;
        currSpanY = curr.getY(currIndex1) - cy0;
        referenceVector.set(currSpanX, currSpanY);
        touchX = cx0 + currSpanX * 0.5F;
        touchY = cy0 + currSpanY * 0.5F;
        currPressure = curr.getPressure(currIndex0) + curr.getPressure(currIndex1);
        prevPressure = prev.getPressure(prevIndex0) + prev.getPressure(prevIndex1);
    }

    /**
     * First pointer index that is neither the removed one nor the other tracked pointer, or -1.
     */
    public static int findNewActiveIndex(MotionEvent event, int otherActiveId, int removedPointerIndex) {
        int pointerCount = event.getPointerCount();
        int otherActiveIndex = event.findPointerIndex(otherActiveId);
        for (int i = 0; i < pointerCount; i++) {
            if (i != removedPointerIndex && i != otherActiveIndex) {
                return i;
            }
        }
        return -1;
    }
}
