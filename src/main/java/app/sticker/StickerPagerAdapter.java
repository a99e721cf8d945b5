/*
 * getItem builds a new page fragment for a position and sets this adapter as its listener. A tap
 * on any page therefore calls onStickerSelected, which forwards the drawable id unchanged to the
 * one PagerCallback given at construction. The page count and tab titles both come from TITLES, so
 * its order must match the switch: position 3 is titled "Emoji" and builds EmojiStickerFragment.
 */
package app.sticker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.callback.StickerCallback;

/**
 * The ten sticker category pages. Each page reports its taps here, and every pick goes on to the
 * PagerCallback.
 */
public final class StickerPagerAdapter extends FragmentPagerAdapter implements StickerCallback {
    /**
     * Indexed by page position; getCount returns its length. A title added without a matching case
     * in getItem would get the Travel page.
     */
    public static final String[] TITLES = {"Birth", "Christ", "Cute", "Emoji", "Food", "Fun", "Love", "Misc",
            "Summer", "Travel"};
    public final PagerCallback callback;

    /**
     * Receives the drawable id of every sticker picked on any page.
     */
    public interface PagerCallback {
        void onStickerPicked(int drawableId);
    }

    public StickerPagerAdapter(FragmentManager manager, PagerCallback callback) {
        // FragmentPagerAdapter keeps the pages it creates in the manager and calls getItem only
        // for a position that has no page yet.
        super(manager);
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                BirthStickerFragment page = new BirthStickerFragment();
                // Pages report to this adapter, not to the PagerCallback, so every pick passes
                // through the one forwarding method.
                page.listener = this;
                return page;
            }
            case 1: {
                ChristStickerFragment page = new ChristStickerFragment();
                page.listener = this;
                return page;
            }
            case 2: {
                CuteStickerFragment page = new CuteStickerFragment();
                page.listener = this;
                return page;
            }
            case 3: {
                EmojiStickerFragment page = new EmojiStickerFragment();
                page.listener = this;
                return page;
            }
            case 4: {
                FoodStickerFragment page = new FoodStickerFragment();
                page.listener = this;
                return page;
            }
            case 5: {
                FunStickerFragment page = new FunStickerFragment();
                page.listener = this;
                return page;
            }
            case 6: {
                LoveStickerFragment page = new LoveStickerFragment();
                page.listener = this;
                return page;
            }
            case 7: {
                MiscStickerFragment page = new MiscStickerFragment();
                page.listener = this;
                return page;
            }
            case 8: {
                SummerStickerFragment page = new SummerStickerFragment();
                page.listener = this;
                return page;
            }
            // Position 9, and any number past 8, lands here and gives the Travel page.
            default: {
                TravelStickerFragment page = new TravelStickerFragment();
                page.listener = this;
                return page;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }

    @Override
    public void onStickerSelected(int drawableId) {
        callback.onStickerPicked(drawableId);
    }
}
