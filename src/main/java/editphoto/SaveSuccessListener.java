/*
 * Save callback that, on success, posts a PhotoSavedEvent to the shared EventDispatcher and then
 * closes the editor. The event carries the result string and the activity's itemPosition. The
 * start callback does nothing.
 */
package editphoto;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorHelper;

import events.EventDispatcher;

import model.PhotoSavedEvent;

public final class SaveSuccessListener implements PhotoEditorHelper.SaveListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onStart() {
   }

   public SaveSuccessListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String result) {
      EditPhotoActivity editActivity = this.activity;
      // The event is posted before finish(), so it goes out before the editor is asked to close.
      EventDispatcher.getInstance().post(new PhotoSavedEvent(result, editActivity.itemPosition));
      editActivity.finish();
   }
}
