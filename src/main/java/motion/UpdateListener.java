package motion;

/**
 * Frame callbacks of an animation run by IntAnimation.
 */
public interface UpdateListener {
    void onAnimationStart();

    void onAnimationUpdate(UpdateEvent event);

    void onAnimationEnd();
}
