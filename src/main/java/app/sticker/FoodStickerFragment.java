/*
 * Presents 37 food sticker drawables in a four-column grid and reports the drawable id of a tapped
 * cell to an outside StickerCallback. Every call to onCreateView inflates the layout, builds a new
 * list and attaches a new StickerAdapter that uses this fragment as its click listener. The
 * adapter calls onStickerSelected on a tap. That method forwards the id only when the public
 * listener field is non-null, and it needs that listener to be a StickerPagerAdapter, since it
 * casts to that class.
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

public class FoodStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Set from outside the fragment, and nothing is forwarded until it is. Any StickerCallback
     * other than a StickerPagerAdapter fails the cast in onStickerSelected.
     */
    public StickerCallback listener;
    /**
     * Holds the grid once onCreateView has run, and is null before that.
     */
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // Four columns place the 37 stickers in nine full rows (36 stickers), with the last one
        // alone at the start of a tenth row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Index i in this list goes to row i / 4 and column i % 4, so food37, at index 36, is row
        // 9, column 0, counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.food01));
        stickerList.add(new StickerItem(R.drawable.food02));
        stickerList.add(new StickerItem(R.drawable.food03));
        stickerList.add(new StickerItem(R.drawable.food04));
        stickerList.add(new StickerItem(R.drawable.food05));
        stickerList.add(new StickerItem(R.drawable.food06));
        stickerList.add(new StickerItem(R.drawable.food07));
        stickerList.add(new StickerItem(R.drawable.food08));
        stickerList.add(new StickerItem(R.drawable.food09));
        stickerList.add(new StickerItem(R.drawable.food10));
        stickerList.add(new StickerItem(R.drawable.food11));
        stickerList.add(new StickerItem(R.drawable.food12));
        stickerList.add(new StickerItem(R.drawable.food13));
        stickerList.add(new StickerItem(R.drawable.food14));
        stickerList.add(new StickerItem(R.drawable.food15));
        stickerList.add(new StickerItem(R.drawable.food16));
        stickerList.add(new StickerItem(R.drawable.food17));
        stickerList.add(new StickerItem(R.drawable.food18));
        stickerList.add(new StickerItem(R.drawable.food19));
        stickerList.add(new StickerItem(R.drawable.food20));
        stickerList.add(new StickerItem(R.drawable.food21));
        stickerList.add(new StickerItem(R.drawable.food22));
        stickerList.add(new StickerItem(R.drawable.food23));
        stickerList.add(new StickerItem(R.drawable.food24));
        stickerList.add(new StickerItem(R.drawable.food25));
        stickerList.add(new StickerItem(R.drawable.food26));
        stickerList.add(new StickerItem(R.drawable.food27));
        stickerList.add(new StickerItem(R.drawable.food28));
        stickerList.add(new StickerItem(R.drawable.food29));
        stickerList.add(new StickerItem(R.drawable.food30));
        stickerList.add(new StickerItem(R.drawable.food31));
        stickerList.add(new StickerItem(R.drawable.food32));
        stickerList.add(new StickerItem(R.drawable.food33));
        stickerList.add(new StickerItem(R.drawable.food34));
        stickerList.add(new StickerItem(R.drawable.food35));
        stickerList.add(new StickerItem(R.drawable.food36));
        stickerList.add(new StickerItem(R.drawable.food37));
        // The adapter gets this fragment as listener, which routes taps to onStickerSelected
        // below.
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Reading the field once into a local keeps the null check and the call on the same
        // object.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
