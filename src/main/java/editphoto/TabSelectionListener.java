/*
 * Handles tab changes in the editor. It tints the selected tab's icon orange and the unselected
 * one black, and stores the selected index in the activity's selectedTab. It also switches between
 * two panels: tab 0 shows firstTabLayout and any other tab shows otherTabsLayout.
 */
package editphoto;

import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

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
      tab.getIcon().setTint(resources.getColor(R.color.orange));
      editActivity.selectedTab = tab.getPosition();
      // Only one of the two layouts shows at a time.
      if (tab.getPosition() == 0) {
         FrameLayout otherTabsLayout = editActivity.otherTabsLayout;
         otherTabsLayout.setVisibility(View.GONE);
         RelativeLayout firstTabLayout = editActivity.firstTabLayout;
         firstTabLayout.setVisibility(View.VISIBLE);
      } else {
         FrameLayout otherTabsLayout = editActivity.otherTabsLayout;
         otherTabsLayout.setVisibility(View.VISIBLE);
         RelativeLayout firstTabLayout = editActivity.firstTabLayout;
         firstTabLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      EditPhotoActivity editActivity = this.activity;
      // Only the icon tint is reset here; panel visibility is left to the next onTabSelected.
      tab.getIcon().setTint(editActivity.getResources().getColor(R.color.black));
   }
}
