/*
 * Exercises CodecUtils against fixed inputs: the transition-list builder for each style number,
 * stack-trace trimming, the interrupt check, the UTF-8 byte decoders, boxing of Kotlin classes and
 * the holder returned by wrapResult. Each test calls the static or INSTANCE methods directly and
 * asserts on the returned values, the exception types thrown or object identity. styles() fixes
 * the page list and the third argument, so only the style varies between calls.
 */
package ads;

import static org.junit.Assert.*;

import com.google.protobuf.InvalidProtocolBufferException;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.Test;
import page.PageList;
import transition.*;

public class CodecUtilsTest {
    private static final PageList THREE = new PageList(Arrays.asList("a", "b", "c"));
    private static final PageList NONE = new PageList(Arrays.<String>asList());

    /**
     * Builds for the three pages with 1000 as the last argument and keeps only the transition
     * list, so each assertion below reads positions in it.
     */
    private static List<?> styles(int style) {
        return CodecUtils.createTransitions(THREE, style, 1000).transitions;
    }

    @Test
    public void createTransitionsBuildsEachStyle() {
        // Style 1 is the only one checked by a range, six to nine steps, yet its first step is a
        // zoom.
        List<?> random = styles(1);
        assertTrue(random.size() >= 6 && random.size() <= 9);
        assertTrue(random.get(0) instanceof ZoomTransition);
        List<?> flips = styles(2);
        assertEquals(4, flips.size());
        assertEquals(1, ((FlipTransition) flips.get(1)).axis);
        assertEquals(1500, ((DelayTransition) flips.get(3)).duration);
        assertEquals(4, styles(3).size());
        assertTrue(styles(4).get(2) instanceof EffectTransition);
        List<?> slides = styles(5);
        assertEquals(7, slides.size());
        // The second slide has offset 0, not the 1 that the five-value constructor fills in, so
        // the builder passed it explicitly.
        assertEquals(0f, ((SlideTransition) slides.get(1)).offset, 0f);
        List<?> solids = styles(6);
        assertEquals(5, solids.size());
        // A solid step's colour starts at 0, so opaque black here means style 6 set it.
        assertEquals(0xFF000000, ((SolidTransition) solids.get(0)).color);
        assertEquals(1, ((WipeTransition) styles(7).get(1)).direction);
        List<?> zooms = styles(8);
        assertEquals(5, zooms.size());
        assertEquals(1.05f, ((ZoomTransition) zooms.get(2)).fromScale, 0f);
        assertTrue(styles(9).get(0) instanceof BlankTransition);
        // The result holds the caller's page list instance itself, not a copy.
        assertSame(THREE, CodecUtils.createTransitions(THREE, 9, 1).pages);
        // The two style numbers outside 1 to 9 differ: 10 returns null, while 0 throws
        // NullPointerException.
        assertNull(CodecUtils.createTransitions(THREE, 10, 1000));
        assertThrows(NullPointerException.class, () -> CodecUtils.createTransitions(THREE, 0, 1000));
        // Style 6 on the empty list fails with IndexOutOfBoundsException rather than returning an
        // empty result.
        assertThrows(IndexOutOfBoundsException.class, () -> CodecUtils.createTransitions(NONE, 6, 1000));
    }

    @Test
    public void stackTraceTrimmingCollapsesRepeats() {
        StackTraceElement frame = new StackTraceElement("C", "m", "C.java", 1);
        StackTraceElement[] same = new StackTraceElement[15];
        Arrays.fill(same, frame);
        // Fifteen identical frames come back as ten, while two distinct frames come back as the
        // very same array.
        assertEquals(10, CodecUtils.INSTANCE.getTrimmedStackTrace(same).length);
        StackTraceElement[] distinct = {frame, new StackTraceElement("D", "n", "D.java", 2)};
        assertSame(distinct, CodecUtils.INSTANCE.getTrimmedStackTrace(distinct));
    }

    @Test
    public void throwIfInterruptedKeepsTheFlag() throws Exception {
        CodecUtils.INSTANCE.throwIfInterrupted();
        Thread.currentThread().interrupt();
        assertThrows(InterruptedIOException.class, CodecUtils.INSTANCE::throwIfInterrupted);
        // Thread.interrupted() both reads and clears the flag, so this proves the throw left the
        // flag set and also keeps the interrupt from leaking into later tests on this thread.
        assertTrue(Thread.interrupted());
    }

    @Test
    public void decodesUtf8AndRejectsMalformedInput() throws Exception {
        char[] out = new char[2];
        // E2 82 AC carries the bits 0010, 000010 and 101100, which join to 0x20AC.
        CodecUtils.decodeThreeByteUtf8((byte) 0xE2, (byte) 0x82, (byte) 0xAC, out, 0);
        assertEquals('\u20AC', out[0]);
        // F0 9F 98 80 gives code point 0x1F600; minus 0x10000 that is 0xF600, whose top ten bits
        // 0x3D and low ten bits 0x200 make the pair D83D DE00 across both slots.
        CodecUtils.decodeFourByteUtf8((byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x80, out, 0);
        assertEquals("\uD83D\uDE00", new String(out));
        // The three rejects are an overlong encoding, the surrogate 0xD800 and the code point
        // 0x110000, one past 0x10FFFF, all barred by UTF-8.
        assertThrows(InvalidProtocolBufferException.class, () -> CodecUtils.decodeThreeByteUtf8((byte) 0xE0, (byte) 0x80, (byte) 0x80, out, 0));
        assertThrows(InvalidProtocolBufferException.class, () -> CodecUtils.decodeThreeByteUtf8((byte) 0xED, (byte) 0xA0, (byte) 0x80, out, 0));
        assertThrows(InvalidProtocolBufferException.class, () -> CodecUtils.decodeFourByteUtf8((byte) 0xF4, (byte) 0x90, (byte) 0x80, (byte) 0x80, out, 0));
        // 0xBF is 10111111, a continuation byte, while 'A' is 0x41, a byte that stands alone.
        assertFalse(CodecUtils.isNotUtf8TrailByte((byte) 0xBF));
        assertTrue(CodecUtils.isNotUtf8Continuation((byte) 'A'));
    }

    @Test
    public void getBoxedClassMapsPrimitives() {
        // A primitive's KClass maps to its wrapper class; a reference class comes back as itself.
        assertEquals(Integer.class, CodecUtils.getBoxedClass(JvmClassMappingKt.getKotlinClass(int.class)));
        assertEquals(String.class, CodecUtils.getBoxedClass(JvmClassMappingKt.getKotlinClass(String.class)));
        assertThrows(NullPointerException.class, () -> CodecUtils.getBoxedClass(null));
    }

    @Test
    public void wrapResultReusesOnlyDispatchedHolders() {
        Continuation<Object> plain = new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        };
        // A plain continuation gets a holder with resume mode 1; one wrapped in an r7.c_2 gets
        // mode 2.
        assertEquals(1, CodecUtils.wrapResult(plain).resumeMode);
        r7.c_2<Object> dispatched = new r7.c_2<>(plain);
        m7.h_2 first = CodecUtils.wrapResult(dispatched);
        assertEquals(2, first.resumeMode);
        // For the r7.c_2 the second call hands back the same holder instead of building another.
        assertSame(first, CodecUtils.wrapResult(dispatched));
    }
}
