// Stand-in for an obfuscated Firebase-components class (z2.b_2): a factory that always gives the
// value it was built with.
package z2;

public final class b_2 implements f_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    @Override
    public Object c(a0_2 container) {
        return value;
    }
}
