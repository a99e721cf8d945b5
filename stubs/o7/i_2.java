// Stand-in for an obfuscated kotlinx.coroutines class (o7.i_2, a channel receive result): a holds
// the element received, or an a_2 (channel closed, with its cause or null) / b_2 (failed) marker.
package o7;

public final class i_2 {
    public final Object a;

    public i_2(Object a) {
        this.a = a;
    }

    /** Marker of a failed receive. */
    public static class b_2 {
    }

    /** Marker of a closed channel; a is the cause it was closed with, null when closed normally. */
    public static final class a_2 extends b_2 {
        public final Throwable a;

        public a_2(Throwable a) {
            this.a = a;
        }
    }
}
