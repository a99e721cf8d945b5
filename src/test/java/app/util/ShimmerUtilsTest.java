/*
 * Tests emitAllFromChannel by feeding it a Channel that serves a fixed queue of results and logs
 * each cancellation, together with a continuation that ignores its result. The tests then check
 * what reached the collector, what was thrown and whether the channel was cancelled. A last test
 * checks that zza calls the object it is given.
 */
package app.util;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import o7.i_2;
import o7.o_2;
import org.junit.Test;
import p7.f_2;

public class ShimmerUtilsTest {
    /** A channel serving the given results, recording its cancellations. */
    static final class Channel implements o_2<String> {
        final ArrayDeque<Object> results;
        final List<CancellationException> cancels = new ArrayList<>();
        Channel(Object... results) { this.results = new ArrayDeque<>(Arrays.asList(results)); }
        /**
         * Each n() call pops the next queued result and wraps it; once the queue is empty, poll
         * gives null and that is wrapped.
         */
        public i_2 n() { return new i_2(results.poll()); }
        public void a(CancellationException cause) { cancels.add(cause); }
    }

    private static final Continuation<Object> DONE = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }
    };

    @Test
    public void emitAllFromChannelEmitsUntilClosed() throws Throwable {
        List<String> got = new ArrayList<>();
        Channel channel = new Channel("a", "b", new i_2.a_2(null));
        ShimmerUtils.emitAllFromChannel(got::add, channel, true, DONE);
        assertEquals(Arrays.asList("a", "b"), got);
        // With the flag true the channel is cancelled once, with a null cause, after the ending
        // result; with the flag false it is left alone.
        assertEquals(Arrays.asList((CancellationException) null), channel.cancels);

        Channel open = new Channel("c", new i_2.a_2(null));
        ShimmerUtils.emitAllFromChannel(got::add, open, false, DONE);
        assertTrue(open.cancels.isEmpty());
    }

    @Test
    public void emitAllFromChannelFailures() {
        IOException cause = new IOException("gone");
        Channel closed = new Channel("a", new i_2.a_2(cause));
        // The IOException held by the ending result is rethrown as the same object and is also the
        // cause of the cancellation sent to the channel.
        assertSame(cause, assertThrows(IOException.class,
                () -> ShimmerUtils.emitAllFromChannel(v -> { }, closed, true, DONE)));
        assertSame(cause, closed.cancels.get(0).getCause());

        Channel failed = new Channel(new i_2.b_2());
        assertThrows(IllegalStateException.class,
                () -> ShimmerUtils.emitAllFromChannel(v -> { }, failed, false, DONE));

        Channel untouched = new Channel("a");
        assertThrows(NullPointerException.class, () -> ShimmerUtils.emitAllFromChannel(
                new f_2(new IOException()), (o_2) untouched, true, DONE));
        // The one queued result is still there, so the NullPointerException came before anything
        // was read from the channel.
        assertEquals(1, untouched.results.size());
    }

    @Test
    public void zzaTriggersTheObject() {
        boolean[] triggered = {false};
        // The lambda only sets a flag, so a true flag means zza invoked it.
        ShimmerUtils.INSTANCE.zza((aq0) () -> triggered[0] = true);
        assertTrue(triggered[0]);
    }
}
