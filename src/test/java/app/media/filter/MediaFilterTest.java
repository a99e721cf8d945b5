/*
 * Checks MediaFilter's three single-type checks against fields set by hand: each only() call
 * builds a fresh filter from a flag and a MIME set and reads gif-only, image-only and video-only,
 * in that order.
 */
package app.media.filter;

import static org.junit.Assert.assertArrayEquals;

import app.mime.MimeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.EnumSet;

@RunWith(RobolectricTestRunner.class)
public class MediaFilterTest {

    private static boolean[] only(boolean enabled, EnumSet<MimeType> types) {
        MediaFilter filter = new MediaFilter();
        filter.mediaEnabled = enabled;
        filter.mediaTypes = types;
        return new boolean[]{filter.isGifOnly(), filter.isImageOnly(), filter.isVideoOnly()};
    }

    /** {gif only, image only, video only} for each set, and none while single-type is off. */
    @Test
    public void singleTypeChecksFollowTheMimeSet() {
        // A GIF-only set also counts as image-only; an empty set passes both the image and video
        // checks but not GIF; a disabled filter reports none.
        assertArrayEquals(new boolean[]{true, true, false}, only(true, EnumSet.of(MimeType.GIF)));
        assertArrayEquals(new boolean[]{false, true, false}, only(true, EnumSet.of(MimeType.JPEG, MimeType.GIF)));
        assertArrayEquals(new boolean[]{false, false, true}, only(true, EnumSet.of(MimeType.MP4, MimeType.MKV)));
        assertArrayEquals(new boolean[]{false, false, false}, only(true, EnumSet.of(MimeType.PNG, MimeType.MP4)));
        assertArrayEquals(new boolean[]{false, true, true}, only(true, EnumSet.noneOf(MimeType.class)));
        assertArrayEquals(new boolean[]{false, false, false}, only(false, EnumSet.of(MimeType.GIF)));
    }
}
