/*
 * Marks the selected tab by tinting its icon orange, and turns the icon black again when the tab
 * loses selection; reselecting a tab changes nothing.
 */
package editphoto;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
      EditPhotoActivity editActivity = this.activity;
      int color = ContextCompat.getColor(editActivity, R.color.black);
      Drawable icon = tab.getIcon();
      // SRC_IN keeps the icon's shape and alpha but replaces all of its colors; a tab with no icon
      // makes getIcon() return null, and this line then throws.
      icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
   }

   public TabColorListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      EditPhotoActivity editActivity = this.activity;
      int color = ContextCompat.getColor(editActivity, R.color.orange);
      Drawable icon = tab.getIcon();
      icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
   }
}
