package com.video.music.slideshowmaker.libs.matisse.ui;

/**
 * Receives the remove and edit buttons of the selected-items strip.
 */
public interface EditableItemHost extends EditableItemAdapter.ItemActionListener {

    void removeItem(int position);

    void editItem(int position);
}
