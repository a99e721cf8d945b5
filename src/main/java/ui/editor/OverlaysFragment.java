/*
 * Builds the overlay panel: a tabbed ViewPager of overlay pages whose picks go to the editor's
 * showOverlay, plus a swatch row and a colour-wheel button wired to the host activity. Once the
 * pager is linked to the tabs, every text view inside the tabs gets a font loaded from assets.
 * Both the listener field and the host activity are cast to EditPhotoActivity, so this fragment
 * only works inside that activity.
 */
package ui.editor;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import app.editor.adapter.ColorPickerAdapter;
import editphoto.ColorPickerClickListener;
import editphoto.ColorSelectCallback;
import overlays.OverlaysPagerAdapter;

public class OverlaysFragment extends Fragment {
    public ViewPager viewPager;
    /**
     * While null, overlay picks are dropped.
     */
    public OverlayCallback listener;
    public TabLayout tabLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frm_image_overlays, container, false);
        tabLayout = (TabLayout)root.findViewById(R.id.tablayoutOverlays);
        viewPager = (ViewPager)root.findViewById(R.id.viewpagerOverlays);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EE904A"));
        // A 1 dp indicator in pixels: density 2.0 gives 2 px, while 1.5 truncates to 1 px.
        tabLayout.setSelectedTabIndicatorHeight((int)(1.0f * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#EE904A"));
        // The child manager ties the page fragments to this fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        OverlaysPagerAdapter.Listener callback = new OverlaysPagerAdapter.Listener() {
            @Override
            public void onOverlayPicked(int drawableId) {
                // The listener must be an EditPhotoActivity, which shows the overlay on the photo.
                if (listener != null) {
                    ((EditPhotoActivity) listener).showOverlay(drawableId);
                }
            }
        };
        OverlaysPagerAdapter overlaysAdapter = new OverlaysPagerAdapter(fragmentManager, callback);
        viewPager.setAdapter(overlaysAdapter);
        // This builds the tabs from the adapter's pages, so it must follow setAdapter and precede
        // the font loop below.
        tabLayout.setupWithViewPager(this.viewPager);
        // Keeps up to nine pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(9);
        viewPager.setCurrentItem(0);
        // The overlay's colour controls: a swatch row and the colour wheel button both tint it.
        EditPhotoActivity editor = (EditPhotoActivity) getActivity();
        RecyclerView colorList = (RecyclerView) root.findViewById(R.id.recycler_color_overlay);
        colorList.setLayoutManager(new LinearLayoutManager(editor, LinearLayoutManager.HORIZONTAL, false));
        // Swatch taps go to a ColorSelectCallback bound to the editor.
        colorList.setAdapter(new ColorPickerAdapter(editor, new ColorSelectCallback(editor)));
        root.findViewById(R.id.btn_picker_color_overlay).setOnClickListener(new ColorPickerClickListener(editor));
        // Assumes the TabLayout's first child is the strip holding one ViewGroup per tab; each
        // TextView inside a tab gets the font.
        ViewGroup tabStrip = (ViewGroup)tabLayout.getChildAt(0);
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            ViewGroup child = (ViewGroup)tabStrip.getChildAt(i);
            int count = child.getChildCount();
            for (int j = 0; j < count; j++) {
                View view = child.getChildAt(j);
                if (view instanceof TextView) {
                    Context activity = getActivity();
                    AssetManager assets = activity.getAssets();
                    ((TextView) view).setTypeface(Typeface.createFromAsset(assets, "font/slabo.ttf"));
                }
            }
        }
        return root;
    }

    public interface OverlayCallback {
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
