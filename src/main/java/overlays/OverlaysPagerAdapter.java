package overlays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The overlays pager: one page, a grid of overlay images whose picks go to the Listener.
 */
public final class OverlaysPagerAdapter extends FragmentPagerAdapter {
    public final Listener listener;

    /**
     * Receives the drawable id of the picked overlay.
     */
    public interface Listener {
        void onOverlayPicked(int drawableId);
    }

    public OverlaysPagerAdapter(FragmentManager manager, Listener listener) {
        super(manager);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        OverlayPageFragment page = new OverlayPageFragment();
        page.listener = listener;
        return page;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Overlays";
    }
}
