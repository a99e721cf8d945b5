package editor;

/**
 * Kind of item placed over the photo; each kind has its own item layout.
 */
public enum StickerTag {
    TEXT,
    EMOJI,
    IMAGE
}
