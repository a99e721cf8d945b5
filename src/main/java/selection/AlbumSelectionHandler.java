package selection;

import com.video.music.slideshowmaker.libs.matisse.ui.AlbumAdapter;

/**
 * Receives taps on the picker's album list.
 */
public interface AlbumSelectionHandler extends AlbumAdapter.AlbumClickListener {

    void onAlbumSelected(int position);
}
