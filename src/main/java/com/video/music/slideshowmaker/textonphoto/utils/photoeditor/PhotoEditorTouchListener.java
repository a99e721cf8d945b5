/*
 * Moves, scales and rotates an overlay view on the photo from raw touch events. onTouch first
 * drives a MultiTouchHandler by hand: it tracks two pointer ids, the previous event, the spans and
 * the pressure. On each two-finger move it turns the span ratio and the angle between reference
 * vectors into scale, rotation and translation. TransformListener captures the focus point, the
 * start vector and any text size when a two-finger gesture begins. The same event then goes to a
 * GestureDetector, which reports taps, double taps and long presses to TouchCallback. A one-finger
 * drag path moves the view while no two-finger gesture is in progress. A view released outside the
 * frame image animates back to zero translation.
 */
package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.music.slideshowmaker.textonphoto.widget.StrokeTextView;
import com.video.slideshowmaker.R;

import editor.EditorCallback;
import editor.StickerTag;

/**
 * Touch listener for the views placed over the photo. It moves them with one finger and
 * scales and rotates them with two; text views are resized through their text size.
 */
public final class PhotoEditorTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * Returned by beginGesture, so it decides whether a two-finger gesture starts at all.
     */
    public boolean movable;
    /**
     * The frame image whose on-screen rectangle decides on release whether the view snaps back.
     */
    public ImageView frameView;
    public Context context;

    /**
     * Drag anchor in the view's own coordinates. As the view follows the finger, the finger's
     * local position returns to this point, so current minus anchor is the distance still to move.
     */
    public float downX;
    public float downY;
    /**
     * Pointer that drives the one-finger drag; -1 means none.
     */
    public int activePointerId = -1;
    /**
     * Reused on every release, so no Rect or int[] is allocated per event.
     */
    public Rect bounds;
    public int[] location = new int[2];
    public EditorCallback callback;
    public TouchCallback listener;
    public MultiTouchHandler gestureHandler;

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener == null) {
                return true;
            }
            listener.onClick();
            return true;
        }


        @Override
        public boolean onDown(MotionEvent e) {
            if (listener != null) {
                listener.onDown();
            }
            return super.onDown(e);
        }


        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (listener != null) {
                listener.onLongPress();
            }
        }

        /**
         * @param event The touch_screen event.
         * @return Always true.
         */
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (listener == null) {
                return true;
            }
            listener.onDoubleTap();
            return true;
        }
    }

    public final class TransformListener extends MultiTouchHandler.GestureCallback {

        /**
         * Touch point of the handler when the gesture began; the translation on each move is
         * measured from it.
         */
        public float focusX;
        public float focusY;
        /**
         * Copy of the handler's reference vector at gesture start. The move step normalizes it in
         * place, so after the first move it holds a unit vector.
         */
        public Vector2D direction;
        public StrokeTextView textView;
        /**
         * Text size in pixels captured at gesture start; -1 means no text view was found.
         */
        public int textSize;

        public TransformListener() {
            direction = new Vector2D();
            textSize = -1;
        }

        /**
         * The text view is looked up inside the touched view. When found, scaling changes its font
         * size instead of the view's scale.
         */
        public boolean beginGesture(View view, MultiTouchHandler handler) {

            // try to get text view
            View textView = view.findViewById(R.id.tvPhotoEditorText);
            if (textView != null && textView instanceof StrokeTextView) {
                this.textView = (StrokeTextView) textView;
                textSize = (int) this.textView.getTextSize();
            }
            focusX = handler.touchX;
            focusY = handler.touchY;
            direction.set(handler.referenceVector);
            return movable;
        }

        /**
         * Clears the text target so the next gesture looks it up again.
         */
        public void resetGesture() {
            textSize = -1;
            textView = null;
        }
    }

    public interface TouchCallback {
        void onClick();

        void onDown();

        void onDoubleTap();

        void onLongPress();
    }

    public PhotoEditorTouchListener(Context context, ImageView frameView, boolean movable, EditorCallback callback) {
        this.context = context;
        this.movable = movable;
        this.gestureHandler = new MultiTouchHandler(new TransformListener());
        this.gestureDetector = new GestureDetector(new GestureListener());
        this.frameView = frameView;
        this.callback = callback;
        this.bounds = new Rect();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //Handle multitouch gesture on touch
        MultiTouchHandler handler = gestureHandler;
        // Masked action, so a pointer index in the upper bits does not hide ACTION_POINTER_DOWN or
        // ACTION_POINTER_UP.
        int handlerAction = event.getActionMasked();
        if (handlerAction == MotionEvent.ACTION_DOWN) {
            // A new first finger drops any state left over from the previous gesture.
            handler.reset();
        }
        // While the handler marks the gesture invalid, the whole two-finger path is skipped and
        // only the detector and drag steps below run.
        if (!handler.invalidGesture) {
            if (!handler.inProgress) {
                if (handlerAction == MotionEvent.ACTION_DOWN) {
                    handler.activeId0 = event.getPointerId(0);
                    handler.firstPointerMostRecent = true;
                } else if (handlerAction == MotionEvent.ACTION_UP) {
                    handler.reset();
                } else if (handlerAction == MotionEvent.ACTION_POINTER_DOWN) {
                    MotionEvent previous = handler.prevEvent;
                    if (previous != null) {
                        previous.recycle();
                    }
                    handler.prevEvent = MotionEvent.obtain(event);
                    int actionIndex = event.getActionIndex();
                    int firstIndex = event.findPointerIndex(handler.activeId0);
                    int secondId = handler.activeId1 = event.getPointerId(actionIndex);
                    // If the first tracked pointer has gone or is the one that just went down,
                    // another pointer, not the second, takes its place.
                    if (firstIndex < 0 || firstIndex == actionIndex) {
                        handler.activeId0 = event.getPointerId(MultiTouchHandler.findNewActiveIndex(event, secondId, -1));
                    }
                    handler.firstPointerMostRecent = false;
                    handler.updateState(view, event);
                    handler.inProgress = ((TransformListener) handler.listener).beginGesture(view, handler);
                }
            } else if (handlerAction == MotionEvent.ACTION_UP) {
                handler.reset();
            } else if (handlerAction == MotionEvent.ACTION_MOVE) {
                handler.updateState(view, event);
                // skip the update when the pressure drops too much between events
                if (handler.currPressure / handler.prevPressure > 0.67F) {
                    TransformListener transform = (TransformListener) handler.listener;
                    // -1 means the factor is not computed yet, so it is derived from the span
                    // lengths. Example: current spans (30, 40) give 50, previous spans (15, 20)
                    // give 25, and the factor is 2.
                    if (handler.scaleFactor == -1.0F) {
                        if (handler.currLength == -1.0F) {
                            float spanX = handler.currSpanX;
                            float spanY = handler.currSpanY;
                            handler.currLength = (float) Math.sqrt(spanY * spanY + spanX * spanX);
                        }
                        float currLength = handler.currLength;
                        if (handler.prevLength == -1.0F) {
                            float prevSpanX = handler.prevSpanX;
                            float prevSpanY = handler.prevSpanY;
                            handler.prevLength = (float) Math.sqrt(prevSpanY * prevSpanY + prevSpanX * prevSpanX);
                        }
                        handler.scaleFactor = currLength / handler.prevLength;
                    }
                    float scale = handler.scaleFactor;
                    PointF startVector = transform.direction;
                    PointF currentVector = handler.referenceVector;
                    float startX = startVector.x;
                    float startY = startVector.y;
                    // Both vectors are divided by their own length here, in place, so the angle
                    // depends only on direction.
                    float startLength = (float) Math.sqrt(startY * startY + startX * startX);
                    startVector.x /= startLength;
                    startVector.y /= startLength;
                    float currentX = currentVector.x;
                    float currentY = currentVector.y;
                    float currentLength = (float) Math.sqrt(currentY * currentY + currentX * currentX);
                    float normalizedX = currentVector.x /= currentLength;
                    // angle between both vectors, radians to degrees
                    float angle = (float) ((Math.atan2(currentVector.y /= currentLength, normalizedX)
                            - Math.atan2(startVector.y, startVector.x)) * 57.29577951308232);
                    float deltaX = handler.touchX - transform.focusX;
                    float touchY = handler.touchY;
                    float pivotY = transform.focusY;
                    float deltaY = touchY - pivotY;
                    float pivotX = transform.focusX;
                    Context viewContext = this.context;
                    TextView textView = transform.textView;
                    int textSize = transform.textSize;
                    if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
                        // move the pivot without moving the view on screen
                        float[] before = {0.0F, 0.0F};
                        view.getMatrix().mapPoints(before);
                        view.setPivotX(pivotX);
                        view.setPivotY(pivotY);
                        float[] after = {0.0F, 0.0F};
                        view.getMatrix().mapPoints(after);
                        float afterX = after[0];
                        float beforeX = before[0];
                        float offsetY = after[1] - before[1];
                        view.setTranslationX(view.getTranslationX() - (afterX - beforeX));
                        view.setTranslationY(view.getTranslationY() - offsetY);
                    }
                    // Moves the view by how far the touch point has drifted from the gesture's
                    // starting focus.
                    translateView(view, deltaX, deltaY);
                    // Clamped to 0.1 to 10. Example: a scale of 8 times a factor of 1.5 gives 12,
                    // which becomes 10.
                    float newScale = Math.max(0.1F, Math.min(10.0F, view.getScaleX() * scale));
                    if (textView != null) {
                        // The pixel size times the scale is divided by densityDpi/160 to get the
                        // sp value the int setTextSize takes. Example: 96 px at scale 1.5 on a 480
                        // dpi screen gives 96 × 1.5 / 3 = 48.
                        textView.setTextSize((int) (textSize * newScale
                                / (viewContext.getResources().getDisplayMetrics().densityDpi / 160.0F)));
                    } else {
                        view.setScaleX(newScale);
                        view.setScaleY(newScale);
                        View border = view.findViewById(R.id.frmBorder);
                        ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) border.getLayoutParams();
                        // The dimen is divided by the scale so the border's margin stays the same
                        // on screen. Example: 20 px at scale 2 becomes 10 local, which shows as
                        // 20.
                        int margin = (int) (viewContext.getResources().getDimension(R.dimen.frame_margin) / newScale);
                        layoutParams.setMargins(margin, margin, margin, margin);
                        border.setLayoutParams(layoutParams);
                        // keep the corner buttons at their size
                        View closeButton = view.findViewById(R.id.imgPhotoEditorClose);
                        // Each button is scaled by 1/scale around its own corner: close at
                        // top-left, align at bottom-left, zoom at bottom-right. This keeps each
                        // one pinned to its corner of the frame.
                        closeButton.setPivotX(0.0F);
                        closeButton.setPivotY(0.0F);
                        float inverseScale = 1.0F / newScale;
                        closeButton.setScaleX(inverseScale);
                        closeButton.setScaleY(inverseScale);
                        View alignButton = view.findViewById(R.id.imgPhotoEditorAlign);
                        alignButton.setPivotX(0.0F);
                        alignButton.setPivotY(alignButton.getHeight());
                        alignButton.setScaleX(inverseScale);
                        alignButton.setScaleY(inverseScale);
                        View zoomButton = view.findViewById(R.id.imgPhotoEditorZoom);
                        zoomButton.setPivotX(zoomButton.getWidth());
                        zoomButton.setPivotY(zoomButton.getHeight());
                        zoomButton.setScaleX(inverseScale);
                        zoomButton.setScaleY(inverseScale);
                    }
                    float rotation = view.getRotation() + angle;
                    // Keeps the rotation within -180 to 180. Example: 170 plus 30 gives 200, which
                    // wraps to -160.
                    if (rotation > 180.0F) {
                        rotation -= 360.0F;
                    } else if (rotation < -180.0F) {
                        rotation += 360.0F;
                    }
                    view.setRotation(rotation);
                    if (!movable) {
                        // When movable is false, the stored event is replaced by this one, so the
                        // next move compares against it.
                        handler.prevEvent.recycle();
                        handler.prevEvent = MotionEvent.obtain(event);
                    }
                }
            } else if (handlerAction == MotionEvent.ACTION_CANCEL) {
                ((TransformListener) handler.listener).resetGesture();
                handler.reset();
            } else if (handlerAction == MotionEvent.ACTION_POINTER_DOWN) {
                ((TransformListener) handler.listener).resetGesture();
                int firstId = handler.activeId0;
                int secondId = handler.activeId1;
                handler.reset();
                handler.prevEvent = MotionEvent.obtain(event);
                // A third finger restarts the gesture. It keeps whichever of the two tracked
                // pointers went down more recently and pairs it with the new finger.
                handler.activeId0 = !handler.firstPointerMostRecent ? secondId : firstId;
                handler.activeId1 = event.getPointerId(event.getActionIndex());
                handler.firstPointerMostRecent = false;
                // If the kept pointer is not in this event or equals the new one, a different
                // pointer takes the first slot.
                if (event.findPointerIndex(handler.activeId0) < 0 || handler.activeId0 == handler.activeId1) {
                    handler.activeId0 = event.getPointerId(MultiTouchHandler.findNewActiveIndex(event, handler.activeId1, -1));
                }
                handler.updateState(view, event);
                handler.inProgress = ((TransformListener) handler.listener).beginGesture(view, handler);
            } else if (handlerAction == MotionEvent.ACTION_POINTER_UP) {
                // With more than two fingers down, a lifted tracked pointer is first swapped for
                // another one. break otherPointerUp and break noReplacement jump to the refresh
                // steps after their blocks. The steps below end the gesture only when two fingers
                // were down or no replacement pointer was found.
                int pointerCount = event.getPointerCount();
                int actionIndex = event.getActionIndex();
                int pointerId = event.getPointerId(actionIndex);
                boolean gestureEnded = true;
                if (pointerCount > 2) {
                    int firstId = handler.activeId0;
                    noReplacement:
                    {
                        otherPointerUp:
                        {
                            boolean firstMostRecent;
                            if (pointerId == firstId) {
                                // The first tracked pointer was lifted; look for another pointer
                                // that is neither the second tracked one nor the lifted one.
                                int newIndex = MultiTouchHandler.findNewActiveIndex(event, handler.activeId1, actionIndex);
                                if (newIndex < 0) {
                                    break noReplacement;
                                }
                                ((TransformListener) handler.listener).resetGesture();
                                handler.activeId0 = event.getPointerId(newIndex);
                                firstMostRecent = true;
                            } else {
                                if (pointerId != handler.activeId1) {
                                    break otherPointerUp;
                                }
                                int newIndex = MultiTouchHandler.findNewActiveIndex(event, firstId, actionIndex);
                                if (newIndex < 0) {
                                    break otherPointerUp;
                                }
                                ((TransformListener) handler.listener).resetGesture();
                                handler.activeId1 = event.getPointerId(newIndex);
                                firstMostRecent = false;
                            }
                            handler.firstPointerMostRecent = firstMostRecent;
                            handler.prevEvent = MotionEvent.obtain(event);
                            handler.updateState(view, event);
                            handler.inProgress = ((TransformListener) handler.listener).beginGesture(view, handler);
                        }
                        handler.prevEvent.recycle();
                        handler.prevEvent = MotionEvent.obtain(event);
                        handler.updateState(view, event);
                        gestureEnded = false;
                    }
                    handler.prevEvent.recycle();
                    handler.prevEvent = MotionEvent.obtain(event);
                    handler.updateState(view, event);
                }
                if (gestureEnded) {
                    handler.updateState(view, event);
                    // The tracked pointer that was not lifted stays as the only one. Its position
                    // becomes the touch point, so a new second finger starts a gesture from there.
                    int remainingId = handler.activeId0;
                    if (pointerId == remainingId) {
                        remainingId = handler.activeId1;
                    }
                    int remainingIndex = event.findPointerIndex(remainingId);
                    handler.touchX = event.getX(remainingIndex);
                    handler.touchY = event.getY(remainingIndex);
                    ((TransformListener) handler.listener).resetGesture();
                    handler.reset();
                    handler.activeId0 = remainingId;
                    handler.firstPointerMostRecent = true;
                }
            }
        }

        // Every event reaches the detector, including those the two-finger code used, so taps and
        // long presses are reported independently of it.
        gestureDetector.onTouchEvent(event);

        final int action = event.getAction();

        final int screenX = (int) event.getRawX();
        final int screenY = (int) event.getRawY();

        // Because the masked bits are a subset of the action, this equals event.getActionMasked().
        int maskedAction = action & event.getActionMasked();

        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();

                //Get x and y position of touch_screen
                final float x = event.getRawX();
                final float y = event.getRawY();

                activePointerId = event.getPointerId(0);

                // Draws the touched view above its siblings.
                view.bringToFront();
                Object tag = view.getTag();

                if (callback != null && tag != null) {
                    if (tag instanceof StickerTag) {
                        StickerTag properties = (StickerTag) view.getTag();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                View frame = frameView;
                // The frame's drawing rectangle is local, so it is shifted by the frame's screen
                // position to compare with raw coordinates. Example: a frame at (0, 200) of size
                // 1080 gives bounds from y 200 to 1280, so a release at y 1400 is outside.
                frame.getDrawingRect(bounds);

                frame.getLocationOnScreen(location);
                bounds.offset(location[0], location[1]);

                if (!bounds.contains(screenX, screenY)) {
                    // A ViewPropertyAnimator starts on its own, so no start call is needed.
                    view.animate()
                            .translationX(0)
                            .translationY(0);
                }

                tag = view.getTag();

                if (callback != null && tag != null) {
                    if (tag instanceof StickerTag) {
                        StickerTag properties = (StickerTag) view.getTag();
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                // -1 means the drag pointer is not in this event, and the move is skipped.
                final int pointerIndexMove = event.findPointerIndex(activePointerId);
                if (pointerIndexMove != -1) {
                    float currX = event.getX(pointerIndexMove);
                    float currY = event.getY(pointerIndexMove);
                    // The drag only moves the view while no two-finger gesture is running, so the
                    // two paths never translate the view at the same time.
                    if (!gestureHandler.inProgress) {
                        float deltaX = currX - this.downX;
                        float deltaY = currY - this.downY;
                        translateView(view, deltaX, deltaY);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:

                //Extract the index of the pointer that left the touch_screen
                int pointerIndexPointerUp = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndexPointerUp);

                if (pointerId == activePointerId) {
                    int newPointerIndex;

                    // The drag passes to pointer 1 or 0, whichever was not lifted. The anchor is
                    // reset to that pointer so the view does not jump.
                    if (pointerIndexPointerUp == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }

                    downX = event.getX(newPointerIndex);
                    downY = event.getY(newPointerIndex);
                    activePointerId = event.getPointerId(newPointerIndex);
                }

                break;
        }

        // Returning true consumes ACTION_DOWN, which is what makes the view receive the rest of
        // the gesture.
        return true;
    }

    /**
     * mapVectors applies the view's scale and rotation but not its translation, turning a local
     * delta into a parent-space one. Example: at 90° rotation a local (10, 0) becomes (0, 10); at
     * scale 2 it becomes (20, 0).
     */
    public static void translateView(View view, float dx, float dy) {
        float[] points = new float[]{dx, dy};
        view.getMatrix().mapVectors(points);
        view.setTranslationX(view.getTranslationX() + points[0]);
        view.setTranslationY(view.getTranslationY() + points[1]);
    }

}
