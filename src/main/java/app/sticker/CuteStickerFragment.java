/*
 * Shows 54 cute sticker drawables in a four-column grid and forwards the drawable id of a tapped
 * cell to an outside StickerCallback. Each call to onCreateView inflates the shared sticker layout
 * and builds a new list and a new StickerAdapter. It installs them on the RecyclerView, so
 * recreating the view rebuilds everything. The adapter reports taps back through
 * onStickerSelected, this fragment's OnStickerClickListener method. That method relays the id only
 * when the public listener field has been assigned, and it requires that listener to be a
 * StickerPagerAdapter.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.slideshowmaker.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.StickerCallback;
import app.model.StickerItem;

public class CuteStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Assigned from outside after construction. While it is null, taps are silently ignored, and a
     * value that is not a StickerPagerAdapter fails the cast in onStickerSelected.
     */
    public StickerCallback listener;
    /**
     * Kept after onCreateView so the grid can be reached later, and null until the view has been
     * created.
     */
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the view returned from onCreateView
        // to the container itself.
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // Four columns lay the 54 stickers out as thirteen full rows of four (52 stickers) and a
        // fourteenth row holding the last two.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Cells fill row by row in list order, so index i sits in row i / 4 and column i % 4. For
        // example, cute30 at index 29 is in row 7, column 1, counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.cute01));
        stickerList.add(new StickerItem(R.drawable.cute02));
        stickerList.add(new StickerItem(R.drawable.cute03));
        stickerList.add(new StickerItem(R.drawable.cute04));
        stickerList.add(new StickerItem(R.drawable.cute05));
        stickerList.add(new StickerItem(R.drawable.cute06));
        stickerList.add(new StickerItem(R.drawable.cute07));
        stickerList.add(new StickerItem(R.drawable.cute08));
        stickerList.add(new StickerItem(R.drawable.cute09));
        stickerList.add(new StickerItem(R.drawable.cute10));
        stickerList.add(new StickerItem(R.drawable.cute11));
        stickerList.add(new StickerItem(R.drawable.cute12));
        stickerList.add(new StickerItem(R.drawable.cute13));
        stickerList.add(new StickerItem(R.drawable.cute14));
        stickerList.add(new StickerItem(R.drawable.cute15));
        stickerList.add(new StickerItem(R.drawable.cute16));
        stickerList.add(new StickerItem(R.drawable.cute17));
        stickerList.add(new StickerItem(R.drawable.cute18));
        stickerList.add(new StickerItem(R.drawable.cute19));
        stickerList.add(new StickerItem(R.drawable.cute20));
        stickerList.add(new StickerItem(R.drawable.cute21));
        stickerList.add(new StickerItem(R.drawable.cute22));
        stickerList.add(new StickerItem(R.drawable.cute23));
        stickerList.add(new StickerItem(R.drawable.cute24));
        stickerList.add(new StickerItem(R.drawable.cute25));
        stickerList.add(new StickerItem(R.drawable.cute26));
        stickerList.add(new StickerItem(R.drawable.cute27));
        stickerList.add(new StickerItem(R.drawable.cute28));
        stickerList.add(new StickerItem(R.drawable.cute29));
        stickerList.add(new StickerItem(R.drawable.cute30));
        stickerList.add(new StickerItem(R.drawable.cute31));
        stickerList.add(new StickerItem(R.drawable.cute32));
        stickerList.add(new StickerItem(R.drawable.cute33));
        stickerList.add(new StickerItem(R.drawable.cute34));
        stickerList.add(new StickerItem(R.drawable.cute35));
        stickerList.add(new StickerItem(R.drawable.cute36));
        stickerList.add(new StickerItem(R.drawable.cute37));
        stickerList.add(new StickerItem(R.drawable.cute38));
        stickerList.add(new StickerItem(R.drawable.cute39));
        stickerList.add(new StickerItem(R.drawable.cute40));
        stickerList.add(new StickerItem(R.drawable.cute41));
        stickerList.add(new StickerItem(R.drawable.cute42));
        stickerList.add(new StickerItem(R.drawable.cute43));
        stickerList.add(new StickerItem(R.drawable.cute44));
        stickerList.add(new StickerItem(R.drawable.cute45));
        stickerList.add(new StickerItem(R.drawable.cute46));
        stickerList.add(new StickerItem(R.drawable.cute47));
        stickerList.add(new StickerItem(R.drawable.cute48));
        stickerList.add(new StickerItem(R.drawable.cute49));
        stickerList.add(new StickerItem(R.drawable.cute50));
        stickerList.add(new StickerItem(R.drawable.cute51));
        stickerList.add(new StickerItem(R.drawable.cute52));
        stickerList.add(new StickerItem(R.drawable.cute53));
        stickerList.add(new StickerItem(R.drawable.cute54));
        // Passing this as the click listener closes the loop: the adapter calls onStickerSelected
        // with the tapped item's drawable id.
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Copying the field to a local means the null check and the call see the same object.
        StickerCallback sticker = this.listener;
        // Only a non-null listener gets the id, so taps made before the listener is set are lost
        // rather than queued.
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
