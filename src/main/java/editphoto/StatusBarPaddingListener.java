/*
 * Applies an offset as bottom padding on the editor's content layout, but only on devices whose
 * platform resources define a positive status bar height.
 */
package editphoto;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

import listeners.OnOffsetChangedListener;

public final class StatusBarPaddingListener implements OnOffsetChangedListener {
   public final EditPhotoActivity activity;

   public StatusBarPaddingListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onOffsetChanged(int offset) {
      EditPhotoActivity editActivity = this.activity;
      // getIdentifier returns 0 when the platform has no such resource, and that case counts as a
      // height of 0.
      int statusBarHeightId = editActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
      // pad only when a status bar height is defined
      if ((statusBarHeightId > 0 ? editActivity.getResources().getDimensionPixelSize(statusBarHeightId) : 0) > 0) {
         // Left, top and right padding are reset to 0 on every call.
         editActivity.contentLayout.setPadding(0, 0, 0, offset);
      }

   }
}
