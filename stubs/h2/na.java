// Stand-in for an obfuscated Google library class (h2.na): a flag holder. r is the shared holder,
// zza() the flag values it serves now; zzo() is a boolean flag, zzp() a long flag, both at their
// defaults (false, 0) in this stand-in.
package h2;

public final class na {
    public static final na r = new na();

    private final Values values = new Values(false, 0L);

    public Values zza() {
        return values;
    }

    /** One snapshot of the flag values. */
    public static final class Values {
        private final boolean o;
        private final long p;

        Values(boolean o, long p) {
            this.o = o;
            this.p = p;
        }

        public Object zzo() {
            return o;
        }

        public Object zzp() {
            return p;
        }
    }
}
