/*
 * Fades the editor's image during an animation: each update copies the event value into
 * ImageView.setImageAlpha, whose scale runs from 0, transparent, to 255, opaque. The start and end
 * callbacks do nothing.
 */
package editphoto;

import android.widget.ImageView;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

import motion.UpdateEvent;
import motion.UpdateListener;

public final class ImageAlphaListener implements UpdateListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onAnimationEnd() {
   }

   @Override
   public final void onAnimationStart() {
   }

   public ImageAlphaListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(UpdateEvent event) {
      EditPhotoActivity editActivity = this.activity;
      ImageView imageView;
      // Updates that arrive while there is no image view are dropped.
      if ((imageView = editActivity.imageView) != null) {
         imageView.setImageAlpha(event.value);
      }

   }
}
