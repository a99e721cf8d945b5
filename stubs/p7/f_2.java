// Stand-in for an obfuscated kotlinx.coroutines class (p7.f_2): a collector that may no longer
// collect; emit throws the exception it holds.
package p7;

public final class f_2 implements d_2<Object> {
    public final Throwable e;

    public f_2(Throwable e) {
        this.e = e;
    }

    @Override
    public void emit(Object value) {
        throw new IllegalStateException(e);
    }
}
