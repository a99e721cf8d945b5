package editphoto;

import android.content.res.Resources;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

/**
 * Tints tab icons and switches between the first tab's layout and the layout shared by all other
 * tabs.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   public TabSelectionListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      EditPhotoActivity editActivity = this.activity;
      Resources resources = editActivity.getResources();
      int orange = R.color.orange;
      tab.getIcon().setTint(resources.getColor(orange));
      // The position is stored before the layouts switch.
      editActivity.selectedTab = tab.getPosition();
      // 8 is View.GONE and 0 is View.VISIBLE, so only one of the two layouts shows at a time.
      if (tab.getPosition() == 0) {
         FrameLayout otherTabsLayout = editActivity.otherTabsLayout;
         otherTabsLayout.setVisibility(8);
         RelativeLayout firstTabLayout = editActivity.firstTabLayout;
         firstTabLayout.setVisibility(0);
      } else {
         FrameLayout otherTabsLayout = editActivity.otherTabsLayout;
         otherTabsLayout.setVisibility(0);
         RelativeLayout firstTabLayout = editActivity.firstTabLayout;
         firstTabLayout.setVisibility(8);
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      EditPhotoActivity editActivity = this.activity;
      // Every tab needs an icon, or this throws NullPointerException.
      tab.getIcon().setTint(editActivity.getResources().getColor(R.color.black));
   }
}
