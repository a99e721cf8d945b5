/*
 * Builds a tabbed pager of sticker pages, styles its tabs and routes a picked sticker's drawable
 * id to the photo editor. A StickerPagerAdapter on the child fragment manager supplies the pages.
 * The PagerCallback given to it passes each picked id to stickerListener, cast to
 * EditPhotoActivity. After setupWithViewPager creates the tabs, a loop walks the tab views and
 * sets a font on each title TextView.
 */
package app.sticker;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

public class StickerPagerFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Not assigned here; while it is null, picked stickers are dropped. StickerPageListener
     * declares no methods, so the call must go through the cast.
     */
    public StickerPageListener stickerListener;

    public interface StickerPageListener {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.frm_image_sticker, container, false);
        tabLayout = view.findViewById(R.id.tablayoutSticker);
        viewPager = view.findViewById(R.id.viewpagerSticker);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#EE904A"));
        // This is one density-independent pixel converted to pixels. Density 3.0 gives 3 px, and
        // density 1.5 gives 1 px because the cast truncates 1.5.
        tabLayout.setSelectedTabIndicatorHeight((int) ((1.0f * getResources().getDisplayMetrics().density)));
        // The first argument is the normal text color and the second the selected one, which
        // matches the indicator color.
        tabLayout.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#EE904A"));
        // The child manager ties the page fragments to this fragment's lifecycle instead of the
        // activity's.
        FragmentManager childManager = getChildFragmentManager();
        viewPager.setAdapter(new StickerPagerAdapter(childManager, new StickerPagerAdapter.PagerCallback() {
            @Override
            public void onStickerPicked(int drawableId) {
                // The listener must be an EditPhotoActivity, which places the sticker on the photo.
                if (stickerListener != null) {
                    ((EditPhotoActivity) stickerListener).addSticker(drawableId);
                }
            }
        }));
        // This creates one tab per adapter page. The font loop below must run after it, since no
        // tab views exist before.
        tabLayout.setupWithViewPager(viewPager);
        // Apply the custom font to every tab title
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/slabo.ttf"));
                }
            }
        }
        return view;
    }
}
