package app.editor.callback;

/**
 * Marks the screen whose text the highlight tool edits; the tool casts it to EditPhotoActivity.
 */
public interface HighlightCallback {
}
