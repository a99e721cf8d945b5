package app.editor.callback;

/**
 * Marks the screen whose text the spacing tool edits; the tool casts it to EditPhotoActivity.
 */
public interface SpacingCallback {
}
