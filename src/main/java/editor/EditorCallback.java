package editor;

/**
 * Told how many items are placed over the photo each time one is added or removed.
 */
public interface EditorCallback {
    void onItemCountChanged(int count);
}
