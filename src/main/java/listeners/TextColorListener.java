package listeners;

/**
 * Marks the screen whose text the colour tool edits; the tool casts it to EditPhotoActivity.
 */
public interface TextColorListener {
}
