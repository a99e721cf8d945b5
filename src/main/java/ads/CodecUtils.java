/*
 * Collects static helpers behind one shared instance: an interrupt check for blocking I/O, a
 * stack-trace trimmer that collapses repeated frame cycles, and a lookup from a Kotlin class to
 * its boxed Java class. It also holds a continuation wrapper, UTF-8 decoding steps that write into
 * a caller's char array, and a factory that turns a one-based style number and a page list into a
 * TransitionSet. The helpers share no state. getTrimmedStackTrace relies on cycleStartsAt, both
 * UTF-8 decoders use the trail-byte test, and each createTransitions style builds its own
 * transition list for the pages.
 */
package ads;

import android.graphics.Color;

import com.google.protobuf.InvalidProtocolBufferException;

import h2.na;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import m2.a2_2;
import m2.y1_2;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import slideshow.TransitionSet;

import page.PageList;

import effect.DefaultEffect;
import effect.Effect;

import transition.BlankTransition;
import transition.DelayTransition;
import transition.EffectTransition;
import transition.EmptyTransition;
import transition.FlipTransition;
import transition.GapTransition;
import transition.ScaleTransition;
import transition.SlideTransition;
import transition.SolidTransition;
import transition.Transition;
import transition.WipeTransition;
import transition.ZoomTransition;

public class CodecUtils implements y1_2, StackTraceTrimmingStrategy {
    /**
     * Shared instance, usable wherever a y1_2 or a StackTraceTrimmingStrategy object is expected.
     */
    public static final CodecUtils INSTANCE = new CodecUtils();

    /**
     * Thread.interrupted() clears the flag, so it is set again before throwing, and callers
     * further up still see the thread as interrupted.
     */
    public void throwIfInterrupted() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    @Override
    public Object zza_4() {
        List list = a2_2.a;
        return na.r.zza().zzp();
    }

    // Collapses repeated cycles of frames, keeping at most 10 repetitions of each cycle
    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] frames) {
        // In the worst case nothing is trimmed, so the scratch array is sized to the input.
        StackTraceElement[] kept = new StackTraceElement[frames.length];
        // Maps each frame to the index where it was last recorded; a hit marks a candidate start
        // of a repeated cycle.
        HashMap<StackTraceElement, Integer> lastIndex = new HashMap<>();
        int index = 0;
        int keptCount = 0;
        int repetitions = 1;
        while (index < frames.length) {
            int next = index + 1;
            StackTraceElement frame = frames[index];
            Integer previousIndex = lastIndex.get(frame);
            // A cycle counts only when the frames from the earlier index up to here repeat exactly
            // from here on. Example: for A B A B A B, at index 2 A was last seen at 0, A B matches
            // A B, and the cycle length is 2.
            if (previousIndex != null && cycleStartsAt(frames, previousIndex, index)) {
                int cycleLength = index - previousIndex;
                // The first occurrence was already copied frame by frame, so at most 9 more copies
                // are added, which makes 10 in all; further copies are skipped whole by jumping
                // cycleLength frames.
                if (repetitions < 10) {
                    System.arraycopy(frames, index, kept, keptCount, cycleLength);
                    keptCount += cycleLength;
                    repetitions++;
                }
                next = index + cycleLength;
            } else {
                kept[keptCount] = frames[index];
                keptCount++;
                // Any frame that does not start a repeat ends the current run, so the repetition
                // count starts again.
                repetitions = 1;
            }
            // Only the frame at the current index is recorded; frames inside a copied or skipped
            // cycle are jumped over and keep their older index.
            lastIndex.put(frame, index);
            index = next;
        }
        StackTraceElement[] result = new StackTraceElement[keptCount];
        System.arraycopy(kept, 0, result, 0, keptCount);
        // The input array itself is returned when nothing was removed.
        return keptCount < frames.length ? result : frames;
    }

    /**
     * Compares the length frames starting at first with the same number starting at second;
     * returns false when the second run would pass the end of the array.
     */
    private static boolean cycleStartsAt(StackTraceElement[] frames, int first, int second) {
        int length = second - first;
        if (second + length > frames.length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (!frames[first + offset].equals(frames[second + offset])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a Kotlin class to its Java class and turns primitive classes into their wrapper types;
     * for example, a class whose Java form is int gives Integer.class.
     */
    public static final Class<?> getBoxedClass(kotlin.reflect.KClass kClass) {
        // Throws when kClass is null, naming the receiver parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast needs a KClass implementation of this container type; any other implementation
        // fails with ClassCastException.
        Class<?> jClass = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }


        // For primitive classes, Class.getName returns the keyword, and that is what the switch
        // matches.
        String name = jClass.getName();
        switch (name) {
            case "long":
                return Long.class;
            case "void":
                return Void.class;
            case "short":
                return Short.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "boolean":
                return Boolean.class;
            case "int":
                return Integer.class;
            case "float":
                return Float.class;
            case "double":
                return Double.class;
        }
        // All nine primitive names, void included, are matched above; any other name falls back to
        // the class itself.
        return jClass;
    }


    /**
     * Reuses the holder returned by k() only when it is non-null and u() returns true. Otherwise a
     * new m7.h_2 is built, with first argument 2 for r7.c_2 continuations and 1 for all others.
     */
    public static m7.h_2 wrapResult(kotlin.coroutines.Continuation continuationCallback) {
        if (continuationCallback instanceof r7.c_2) {
            m7.h_2 resultHolder = ((r7.c_2) continuationCallback).k();
            if (resultHolder != null && !resultHolder.u()) {
                resultHolder = null;
            }
            return resultHolder == null ? new m7.h_2(2, continuationCallback) : resultHolder;
        }
        return new m7.h_2(1, continuationCallback);
    }

    /**
     * A UTF-8 trail byte is 0x80 to 0xBF, which as a signed byte is -128 to -65, so anything above
     * -65 is not one. Example: 0x41 is 65 and gives true; 0x9F is -97 and gives false.
     */
    public static boolean isNotUtf8TrailByte(byte b) {
        return b > -65;
    }

    /**
     * Same test as isNotUtf8TrailByte under a second name.
     */
    public static boolean isNotUtf8Continuation(byte b) {
        return b > -65;
    }

    /**
     * lead is not range-checked on its own; its low bits feed the combined range test below.
     */
    public static void decodeFourByteUtf8(byte lead, byte second, byte third, byte fourth, char[] out, int offset) throws InvalidProtocolBufferException {
        // The middle test shifts lead's low four bits to the top of an int and adds second + 112.
        // A result that is nonzero after shifting right by 30 means a code point below U+10000 or
        // above U+10FFFF. Example: lead 0xF0 with second 0x8F gives -1 and fails as overlong. Lead
        // 0xF4 with second 0x90 gives 0x40000000, which shifts to 1 and fails as too large. Lead
        // 0xF0 with second 0x9F gives 15 and passes.
        if (isNotUtf8TrailByte(second) || (((second + 112) + (lead << 28)) >> 30) != 0 || isNotUtf8TrailByte(third) || isNotUtf8TrailByte(fourth)) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        // Takes 3 bits from the lead and 6 from each trail byte, 21 bits in all.
        int codePoint = ((lead & 7) << 18) | ((second & 63) << 12) | ((third & 63) << 6) | (fourth & 63);
        // Writes a surrogate pair at offset and offset + 1, so the caller must leave room for two
        // chars.
        // Example: U+1F600 gives D83D DE00.
        out[offset] = (char) ((codePoint >>> 10) + 55232);
        // The high half adds 55232, which is 0xD800 minus 0x40 and so also removes the 0x10000
        // offset before the top 10 bits are used; the low 10 bits go on top of 0xDC00.
        out[offset + 1] = (char) ((codePoint & 1023) + Character.MIN_LOW_SURROGATE);
    }


    /**
     * Rejects a bad trail byte, an overlong form (lead 0xE0 with second below 0xA0, that is below
     * U+0800) and the surrogate range (lead 0xED with second 0xA0 or above, that is U+D800 to
     * U+DFFF).
     */
    public static void decodeThreeByteUtf8(byte lead, byte second, byte third, char[] out, int offset) throws InvalidProtocolBufferException {
        if (isNotUtf8TrailByte(second) || ((lead == -32 && second < -96) || ((lead == -19 && second >= -96) || isNotUtf8TrailByte(third)))) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
        // Uses 4 bits from the lead and 6 from each trail byte. Example: E2 82 AC gives 0x2000 |
        // 0x80 | 0x2C, which is U+20AC.
        out[offset] = (char) (((lead & 15) << 12) | ((second & 63) << 6) | (third & 63));
    }

    // style is one-based; 0 is not a valid style
    public static TransitionSet createTransitions(PageList pageList, int style, int duration) {
        // throw null raises a NullPointerException, so style 0 fails before any list is built.
        if (style == 0) {
            throw null;
        }
        // The switch is zero-based: cases 0 to 8 cover styles 1 to 9, and any other style,
        // negative ones included, returns null from the default branch.
        switch (style - 1) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // Each page draws one of seven patterns. Each pattern adds either two entries (a
                // zoom, then a slide or flip) or three (a zoom, a gap or wipe, then a second
                // zoom), so a page gives 2 or 3 entries.
                for (int page = 0; page < pageList.size(); page++) {
                    Transition transition = null;
                    // A new Random is made for each page; nextInt(7) yields 0 to 6, and every case
                    // assigns transition, so null is never added.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            Transition zoomTransition = new ZoomTransition(duration, 1.0f, 1.1f);
                            arrayList.add(zoomTransition);
                            transition = new SlideTransition(-1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 0.0f);
                            break;
                        case 1:
                            Transition zoomTransition2 = new ZoomTransition(duration, 1.0f, 1.1f);
                            arrayList.add(zoomTransition2);
                            transition = new SlideTransition(-1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 0.0f);
                            break;
                        case 2:
                            Transition zoomTransition3 = new ZoomTransition(duration, 1.0f, 1.1f);
                            arrayList.add(zoomTransition3);
                            transition = new SlideTransition(0.0f, 1.0f, 0.0f, -1.0f, 0.0f, 1.0f);
                            break;
                        case 3:
                            // Integer halving: duration = 1001 gives 500 for each half.
                            Transition zoomTransition4 = new ZoomTransition(duration / 2, 1.0f, 1.1f);
                            arrayList.add(zoomTransition4);
                            arrayList.add(new GapTransition(duration));
                            transition = new ZoomTransition(duration / 2, 1.05f, 1.0f);
                            break;
                        case 4:
                            Transition zoomTransition5 = new ZoomTransition(duration / 2, 1.0f, 1.1f);
                            arrayList.add(zoomTransition5);
                            arrayList.add(new WipeTransition(0, duration));
                            transition = new ZoomTransition(duration / 2, 1.0f, 1.05f);
                            break;
                        case 5:
                            Transition zoomTransition6 = new ZoomTransition(duration / 2, 1.0f, 1.1f);
                            arrayList.add(zoomTransition6);
                            arrayList.add(new WipeTransition(1, duration));
                            transition = new ZoomTransition(duration / 2, 1.0f, 1.05f);
                            break;
                        case 6:
                            Transition zoomTransition7 = new ZoomTransition(duration, 1.0f, 1.1f);
                            arrayList.add(zoomTransition7);
                            transition = new FlipTransition(duration, 1);
                            break;
                    }
                    arrayList.add(transition);
                }
                return new TransitionSet(pageList, arrayList);
            case 1:
                ArrayList arrayList2 = new ArrayList();
                int axis = 0;
                // Adds one flip per gap between pages, cycling the axis argument through 0, 1, 2.
                // Four pages give flips with 0, 1, 2, then a scale and a fixed 1500 delay, five
                // entries; one page gives just the scale and delay.
                for (int page = 0; page < pageList.size() - 1; page++) {
                    arrayList2.add(new FlipTransition(duration, axis));
                    axis++;
                    if (axis == 3) {
                        axis = 0;
                    }
                }
                arrayList2.add(new ScaleTransition(duration, 1.0f, 1.1f));
                arrayList2.add(new DelayTransition(1500));
                return new TransitionSet(pageList, arrayList2);
            case 2:
                ArrayList arrayList3 = new ArrayList(pageList.size() + 1);
                int scales = 0;
                while (scales < pageList.size()) {
                    // One scale per page, plus one trailing delay of the same duration, which matches
                    // the size + 1 capacity.
                    arrayList3.add(new ScaleTransition(duration, 10.0f, 1.0f));
                    scales++;
                }
                arrayList3.add(new DelayTransition(duration));
                return new TransitionSet(pageList, arrayList3);
            case 3:
                ArrayList arrayList4 = new ArrayList(pageList.size() + 1);
                int gaps = 0;
                // Adds one empty transition per gap between pages and a single effect transition
                // at the end, so n pages give n entries; an empty page list still gets the effect.
                while (gaps < pageList.size() - 1) {
                    arrayList4.add(new EmptyTransition());
                    gaps++;
                }
                arrayList4.add(new EffectTransition(new Effect[]{new DefaultEffect()}, duration));
                return new TransitionSet(pageList, arrayList4);
            case 4:
                // Seven fixed entries whatever the page count; the two five-argument slides get
                // offset 0 after construction.
                ArrayList arrayList5 = new ArrayList(7);
                arrayList5.add(new Transition(duration));
                SlideTransition slideTransition = new SlideTransition(2.1f, 1.0f, 2.1f, -1.0f, -1.1f);
                slideTransition.offset = 0.0f;
                arrayList5.add(slideTransition);
                arrayList5.add(new SlideTransition(-1.0f, 1.0f, 1.0f, -1.0f, 0.0f, 0.0f));
                SlideTransition slideTransition2 = new SlideTransition(-1.0f, -2.1f, 1.0f, -2.1f, 1.1f);
                slideTransition2.offset = 0.0f;
                arrayList5.add(slideTransition2);
                arrayList5.add(new SlideTransition(0.0f, 1.0f, 0.0f, -1.0f, 0.0f, 1.0f));
                arrayList5.add(new SlideTransition(-1.0f, 0.0f, 1.0f, 0.0f, -1.0f, 0.0f));
                arrayList5.add(new DelayTransition(1500));
                return new TransitionSet(pageList, arrayList5);
            case 5:
                ArrayList arrayList6 = new ArrayList();
                // Each page adds a black solid and then a wipe, and the last wipe is removed, so n
                // pages give 2n - 1 entries ending in a solid. The removal needs at least one
                // page; with none, remove gets index -1 and throws IndexOutOfBoundsException.
                for (int page = 0; page < pageList.size(); page++) {
                    SolidTransition solidTransition = new SolidTransition(duration);
                    solidTransition.color = Color.BLACK;
                    arrayList6.add(solidTransition);
                    arrayList6.add(new WipeTransition(0, duration));
                }
                arrayList6.remove(arrayList6.size() - 1);
                return new TransitionSet(pageList, arrayList6);
            case 6:
                ArrayList arrayList7 = new ArrayList();
                int solids = 0;
                // Same shape as the previous style, but the wipe gets 1 instead of 0; the page
                // list again must not be empty.
                while (solids < pageList.size()) {
                    SolidTransition solidTransition2 = new SolidTransition(duration);
                    solidTransition2.color = Color.BLACK;
                    arrayList7.add(solidTransition2);
                    arrayList7.add(new WipeTransition(1, duration));
                    solids++;
                }
                arrayList7.remove(arrayList7.size() - 1);
                return new TransitionSet(pageList, arrayList7);
            case 7:
                ArrayList arrayList8 = new ArrayList(pageList.size());
                // One zoom per page with a gap only between pages, giving 2n - 1 entries; only the
                // first zoom starts at 1.0, and later ones start at 1.05.
                for (int page = 0; page < pageList.size(); page++) {
                    arrayList8.add(page == 0 ? new ZoomTransition(duration, 1.0f, 1.1f) : new ZoomTransition(duration, 1.05f, 1.1f));
                    if (page < pageList.size() - 1) {
                        arrayList8.add(new GapTransition(duration));
                    }
                }
                return new TransitionSet(pageList, arrayList8);
            case 8:
                List list = new ArrayList<>();
                // A single blank transition, whatever the page count.
                list.add(new BlankTransition());
                return new TransitionSet(pageList, list);
            default:
                return null;
        }
    }
}
