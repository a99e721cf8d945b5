/*
 * Turns an offset into a shifted value that is never negative and passes it on to every listener
 * registered in the activity's onOffsetChangedListenerList.
 */
package editphoto;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import java.util.Iterator;

import listeners.OnOffsetChangedListener;

public final class FontSizeNotifier implements OnOffsetChangedListener {
   public final EditPhotoActivity activity;

   public FontSizeNotifier(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onOffsetChanged(int offset) {
      EditPhotoActivity editActivity = this.activity;
      // shift by half of the _60sdp dimension, never below zero
      int shifted = editActivity.getResources().getDimensionPixelSize(R.dimen._60sdp) / 2 + offset;
      // Example: if the dimension resolves to 120 px, half is 60; an offset of -20 gives 40, while
      // -80 gives -20, which is clamped to 0.
      int clamped = shifted;
      if (shifted < 0) {
         clamped = 0;
      }

      Iterator<OnOffsetChangedListener> iterator = editActivity.onOffsetChangedListenerList.iterator();

      while(iterator.hasNext()) {
         OnOffsetChangedListener listener = iterator.next();
         listener.onOffsetChanged(clamped);
      }

   }
}
