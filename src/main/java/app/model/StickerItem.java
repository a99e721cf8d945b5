package app.model;

/**
 * One sticker of a category page, named by its drawable resource id.
 */
public final class StickerItem {
    public final int drawableId;

    public StickerItem(int drawableId) {
        this.drawableId = drawableId;
    }
}
