package app.editor.callback;

/**
 * Marks the screen whose text the font tool edits; the tool casts it to EditPhotoActivity.
 */
public interface FontCallback {
}
