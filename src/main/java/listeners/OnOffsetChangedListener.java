package listeners;

/**
 * Receives a vertical offset in pixels, such as the soft keyboard's height.
 */
public interface OnOffsetChangedListener {
    void onOffsetChanged(int offset);
}
