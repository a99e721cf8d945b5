/*
 * Save callback that closes the editor once the save succeeds, without using the returned result
 * string; nothing happens when the save starts.
 */
package editphoto;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorHelper;

public final class SaveFinishListener implements PhotoEditorHelper.SaveListener {
   public final EditPhotoActivity activity;

   @Override
   public final void onStart() {
   }

   public SaveFinishListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onSuccess(String result) {
      EditPhotoActivity editActivity = this.activity;
      editActivity.finish();
   }
}
