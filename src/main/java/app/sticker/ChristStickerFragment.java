/*
 * onCreateView builds a fresh list of 30 drawables each time the view is created. It wraps the
 * list in a StickerAdapter with this fragment as click listener and shows it under a four-column
 * GridLayoutManager. Taps come back through onStickerSelected, which relays the id only when
 * listener, a public field assigned from outside, is not null. That listener must be a
 * StickerPagerAdapter instance, since the relay casts to that class.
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

/**
 * Shows the christ drawables in a grid and passes the tapped drawable id on to the listener.
 */
public class ChristStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Stays null until something outside assigns it, and while it is null, selections are ignored.
     */
    public StickerCallback listener;
    /**
     * Holds the grid once onCreateView has run, and is null before the view is first created.
     */
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching it here as well would give it a parent first, and the later
        // add would throw.
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // With four columns, the 30 stickers give seven full rows and an eighth row of two.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.christ01));
        stickerList.add(new StickerItem(R.drawable.christ02));
        stickerList.add(new StickerItem(R.drawable.christ03));
        stickerList.add(new StickerItem(R.drawable.christ04));
        stickerList.add(new StickerItem(R.drawable.christ05));
        stickerList.add(new StickerItem(R.drawable.christ06));
        stickerList.add(new StickerItem(R.drawable.christ07));
        stickerList.add(new StickerItem(R.drawable.christ08));
        stickerList.add(new StickerItem(R.drawable.christ09));
        stickerList.add(new StickerItem(R.drawable.christ10));
        stickerList.add(new StickerItem(R.drawable.christ11));
        stickerList.add(new StickerItem(R.drawable.christ12));
        stickerList.add(new StickerItem(R.drawable.christ13));
        stickerList.add(new StickerItem(R.drawable.christ14));
        stickerList.add(new StickerItem(R.drawable.christ15));
        stickerList.add(new StickerItem(R.drawable.christ16));
        stickerList.add(new StickerItem(R.drawable.christ17));
        stickerList.add(new StickerItem(R.drawable.christ18));
        stickerList.add(new StickerItem(R.drawable.christ19));
        stickerList.add(new StickerItem(R.drawable.christ20));
        stickerList.add(new StickerItem(R.drawable.christ21));
        stickerList.add(new StickerItem(R.drawable.christ22));
        stickerList.add(new StickerItem(R.drawable.christ23));
        stickerList.add(new StickerItem(R.drawable.christ24));
        stickerList.add(new StickerItem(R.drawable.christ25));
        stickerList.add(new StickerItem(R.drawable.christ26));
        stickerList.add(new StickerItem(R.drawable.christ27));
        stickerList.add(new StickerItem(R.drawable.christ28));
        stickerList.add(new StickerItem(R.drawable.christ29));
        stickerList.add(new StickerItem(R.drawable.christ30));
        // The adapter gets this fragment as its OnStickerClickListener, which is how taps reach
        // onStickerSelected below.
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Read once into a local so the null check and the cast-and-call act on the same
        // reference.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
