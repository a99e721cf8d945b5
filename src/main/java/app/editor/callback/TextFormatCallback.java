package app.editor.callback;

/**
 * Marks the screen whose text the format tool edits; the tool casts it to EditPhotoActivity.
 */
public interface TextFormatCallback {
}
