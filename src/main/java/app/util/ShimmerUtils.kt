/*
 * Holds one suspend helper that drains a channel into a collector, several shared preset objects,
 * and fixed arrays of Android attribute ids. The helper loops on the channel's receive result
 * until a closed result ends it, passing each plain element to the collector. When asked to
 * consume, it cancels the channel in its finally block, so the channel is released whether the
 * loop ends normally or by an exception. The class itself implements hs0 and y1_2 through two
 * small overrides that keep no state of their own.
 */
package app.util

import app.util.ah0
import app.util.aq0
import app.util.d11
import app.util.el0
import app.util.hs0
import app.util.vi0
import com.video.slideshowmaker.R
import h2.na
import m2.a2_2
import m2.y1_2
import o7.i_2
import o7.o_2
import p7.d_2
import p7.f_2
import java.util.concurrent.CancellationException

class ShimmerUtils() : hs0, y1_2 {

    /**
     * The Int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(i: Int) : this()

    companion object {

        // Emits every element received from the channel into the collector; when consume is set,
        // the channel is cancelled afterwards, with the failure cause if the collector failed.
        @JvmStatic
        suspend fun <T> emitAllFromChannel(collector: d_2<T>, channel: o_2<T>, consume: Boolean) {
            // A collector of type f_2 is rejected with NullPointerException before anything is
            // received, so the channel is not touched or cancelled in that case.
            if (collector is f_2) {
                throw NullPointerException()
            }
            var failure: Throwable? = null
            try {
                while (true) {
                    // Each pass takes the next receive result and reads its payload, which is
                    // either a plain element or one of the i_2 marker results checked below.
                    val received = channel.n().a
                    // A closed result ends the stream: if it carries a cause, that cause is
                    // thrown; if not, the loop breaks and the helper returns normally.
                    if (received is i_2.a_2) {
                        received.a?.let { throw it }
                        break
                    }
                    // A failed result that is not a closed one has no cause to rethrow, so it
                    // becomes an IllegalStateException that names the result.
                    if (received is i_2.b_2) {
                        if (received is i_2.a_2) {
                            received.a?.let { throw it }
                        }
                        throw IllegalStateException("Trying to call 'getOrThrow' on a failed channel result: $received")
                    }
                    @Suppress("UNCHECKED_CAST")
                    collector.emit(received as T)
                }
            } catch (e: Throwable) {
                // The failure is recorded before rethrowing so the finally block can pick the
                // cancellation cause, and the caller still sees the original exception.
                failure = e
                throw e
            } finally {
                if (consume) {
                    // With no failure the channel is cancelled with null. For example, if the
                    // collector throws an IOException, the channel gets a new
                    // CancellationException whose cause is that IOException, while the IOException
                    // itself still propagates from the catch.
                    var cancellation: CancellationException? = null
                    if (failure != null) {
                        // A failure that is already a CancellationException is passed to the
                        // channel as it is, without wrapping.
                        cancellation = failure as? CancellationException
                        if (cancellation == null) {
                            cancellation = CancellationException("Channel was consumed, consumer had failed")
                            cancellation.initCause(failure)
                        }
                    }
                    channel.a(cancellation)
                }
            }
        }

        @JvmField
        val LISTENER = vi0(1)

        @JvmField
        val INSTANCE = ShimmerUtils()

        @JvmField
        val CALLBACK = ah0(1)

        @JvmField
        val OBSERVER = el0(2)

        @JvmField
        val HANDLER = d11(3)

        // Each ShimmerUtils() call makes a new object, so DEFAULT and INSTANCE are two distinct
        // instances.
        @JvmField
        val DEFAULT = ShimmerUtils()


        // Holds 22 ids, framework ones first. If passed to obtainStyledAttributes, an attribute's
        // position here is the index it is read back at (maxHeight at 1, backgroundTint at 3), so
        // inserting or reordering entries shifts every later index.
        @JvmField
        val CUSTOM_ATTRS = intArrayOf(
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint, com.video.slideshowmaker.R.attr.behavior_draggable,
            com.video.slideshowmaker.R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents,
            com.video.slideshowmaker.R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable,
            R.attr.behavior_peekHeight, com.video.slideshowmaker.R.attr.behavior_saveFlags,
            R.attr.behavior_skipCollapsed, com.video.slideshowmaker.R.attr.gestureInsetBottomIgnored,
            com.video.slideshowmaker.R.attr.marginLeftSystemWindowInsets, com.video.slideshowmaker.R.attr.marginRightSystemWindowInsets,
            com.video.slideshowmaker.R.attr.marginTopSystemWindowInsets, com.video.slideshowmaker.R.attr.paddingBottomSystemWindowInsets,
            com.video.slideshowmaker.R.attr.paddingLeftSystemWindowInsets, com.video.slideshowmaker.R.attr.paddingRightSystemWindowInsets,
            com.video.slideshowmaker.R.attr.paddingTopSystemWindowInsets, com.video.slideshowmaker.R.attr.shapeAppearance,
            com.video.slideshowmaker.R.attr.shapeAppearanceOverlay
        )

        // Holds 14 ids in a fixed order, so the same position-as-index rule applies to any reader
        // of this array.
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            com.video.slideshowmaker.R.attr.cv_border, com.video.slideshowmaker.R.attr.cv_border_color, com.video.slideshowmaker.R.attr.cv_border_color_direction,
            com.video.slideshowmaker.R.attr.cv_border_color_end, com.video.slideshowmaker.R.attr.cv_border_color_start, com.video.slideshowmaker.R.attr.cv_border_width,
            com.video.slideshowmaker.R.attr.cv_color, com.video.slideshowmaker.R.attr.cv_color_direction, com.video.slideshowmaker.R.attr.cv_color_end,
            com.video.slideshowmaker.R.attr.cv_color_start, com.video.slideshowmaker.R.attr.cv_shadow, com.video.slideshowmaker.R.attr.cv_shadow_color,
            com.video.slideshowmaker.R.attr.cv_shadow_gravity, com.video.slideshowmaker.R.attr.cv_shadow_radius
        )

        // Holds 38 ids; any code that reads values back by position depends on this exact order.
        @JvmField
        val RANGE_SEEKBAR_ATTRS = intArrayOf(
            com.video.slideshowmaker.R.attr.isb_clear_default_padding, com.video.slideshowmaker.R.attr.isb_indicator_color, com.video.slideshowmaker.R.attr.isb_indicator_content_layout,
            com.video.slideshowmaker.R.attr.isb_indicator_text_color, com.video.slideshowmaker.R.attr.isb_indicator_text_size, com.video.slideshowmaker.R.attr.isb_indicator_top_content_layout,
            com.video.slideshowmaker.R.attr.isb_max, com.video.slideshowmaker.R.attr.isb_min, com.video.slideshowmaker.R.attr.isb_only_thumb_draggable,
            com.video.slideshowmaker.R.attr.isb_progress, com.video.slideshowmaker.R.attr.isb_progress_value_float, com.video.slideshowmaker.R.attr.isb_r2l,
            com.video.slideshowmaker.R.attr.isb_seek_smoothly, com.video.slideshowmaker.R.attr.isb_show_indicator, com.video.slideshowmaker.R.attr.isb_show_thumb_text,
            com.video.slideshowmaker.R.attr.isb_show_tick_marks_type, com.video.slideshowmaker.R.attr.isb_show_tick_texts, com.video.slideshowmaker.R.attr.isb_thumb_adjust_auto,
            com.video.slideshowmaker.R.attr.isb_thumb_color, com.video.slideshowmaker.R.attr.isb_thumb_drawable, com.video.slideshowmaker.R.attr.isb_thumb_size,
            com.video.slideshowmaker.R.attr.isb_thumb_text_color, com.video.slideshowmaker.R.attr.isb_tick_marks_color, com.video.slideshowmaker.R.attr.isb_tick_marks_drawable,
            com.video.slideshowmaker.R.attr.isb_tick_marks_ends_hide, com.video.slideshowmaker.R.attr.isb_tick_marks_size, com.video.slideshowmaker.R.attr.isb_tick_marks_swept_hide,
            com.video.slideshowmaker.R.attr.isb_tick_texts_array, com.video.slideshowmaker.R.attr.isb_tick_texts_color, com.video.slideshowmaker.R.attr.isb_tick_texts_size,
            com.video.slideshowmaker.R.attr.isb_tick_texts_typeface, com.video.slideshowmaker.R.attr.isb_ticks_count, com.video.slideshowmaker.R.attr.isb_track_background_color,
            com.video.slideshowmaker.R.attr.isb_track_background_size, com.video.slideshowmaker.R.attr.isb_track_progress_color, com.video.slideshowmaker.R.attr.isb_track_progress_size,
            com.video.slideshowmaker.R.attr.isb_track_rounded_corners, com.video.slideshowmaker.R.attr.isb_user_seekable
        )

        @JvmField
        val TAB_INDICATOR_ATTRS = intArrayOf(com.video.slideshowmaker.R.attr.tib_drawable_off, com.video.slideshowmaker.R.attr.tib_drawable_on)
    }

    override fun zza_4(): Any? {
        val cached = a2_2.a
        // Returns whatever na.r.zza().zzo() yields, with no caching in this class.
        return na.r.zza().zzo()
    }

    /**
     * A null argument or one that is not an aq0 makes the cast throw before b() runs.
     */
    override fun zza(o: Any?) {
        (o as aq0).b()
    }
}
