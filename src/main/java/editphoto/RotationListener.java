/*
 * Drives the rotation of the activity's rotationView from an animation: each update sets the
 * view's rotation, in degrees about its pivot, to the event value. The start and end callbacks do
 * nothing.
 */
package editphoto;

import android.view.View;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

import motion.UpdateEvent;
import motion.UpdateListener;

public final class RotationListener implements UpdateListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onAnimationEnd() {
   }

   @Override
   public final void onAnimationStart() {
   }

   public RotationListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(UpdateEvent event) {
      EditPhotoActivity editActivity = this.activity;
      View rotationView;
      // Updates that arrive while rotationView is null are ignored.
      if ((rotationView = editActivity.rotationView) != null) {
         rotationView.setRotation(event.value);
      }

   }
}
