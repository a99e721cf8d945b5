/*
 * Lists 18 emoji drawables in a four-column grid and forwards the drawable id of a tapped cell to
 * an outside StickerCallback. onCreateView builds the list and gives it to a StickerAdapter with
 * this fragment as click listener, so taps come back to onStickerSelected. That method relays the
 * id only once the public listener field is set, and the listener must be a StickerPagerAdapter
 * for the cast to succeed.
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

public class EmojiStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Null until assigned from outside, and taps are dropped while it is null.
     */
    public StickerCallback listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // With four columns, the 18 emoji fill four full rows and a fifth row of two.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Grid order follows list order row by row: em10, at index 9, is in row 2, column 1,
        // counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.em01));
        stickerList.add(new StickerItem(R.drawable.em02));
        stickerList.add(new StickerItem(R.drawable.em03));
        stickerList.add(new StickerItem(R.drawable.em04));
        stickerList.add(new StickerItem(R.drawable.em05));
        stickerList.add(new StickerItem(R.drawable.em06));
        stickerList.add(new StickerItem(R.drawable.em07));
        stickerList.add(new StickerItem(R.drawable.em08));
        stickerList.add(new StickerItem(R.drawable.em09));
        stickerList.add(new StickerItem(R.drawable.em10));
        stickerList.add(new StickerItem(R.drawable.em11));
        stickerList.add(new StickerItem(R.drawable.em12));
        stickerList.add(new StickerItem(R.drawable.em13));
        stickerList.add(new StickerItem(R.drawable.em14));
        stickerList.add(new StickerItem(R.drawable.em15));
        stickerList.add(new StickerItem(R.drawable.em16));
        stickerList.add(new StickerItem(R.drawable.em17));
        stickerList.add(new StickerItem(R.drawable.em18));
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // A single read into a local keeps the null check and the call on the same reference.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
