/*
 * Wraps ValueAnimator.ofInt so callers get three plain callbacks: start, each frame's int in an
 * UpdateEvent, and end. The animator is already started when it is returned, so the caller keeps
 * it only to cancel or query it.
 */
package motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Runs an int from one value to another over a duration and hands each frame to an UpdateListener.
 */
public final class IntAnimation {
    private IntAnimation() {
    }

    public static ValueAnimator start(int from, int to, long durationMs, final UpdateListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer because the animator was built with ofInt.
                listener.onAnimationUpdate(new UpdateEvent((Integer) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the listener sees an end
                // either way.
                listener.onAnimationEnd();
            }
        });
        animator.start();
        return animator;
    }
}
