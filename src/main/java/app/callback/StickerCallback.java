package app.callback;

/**
 * Receives the drawable id of a sticker tapped on a category page.
 */
public interface StickerCallback {
    void onStickerSelected(int drawableId);
}
