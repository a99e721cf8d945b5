// Stand-in for an obfuscated library class (app.util.vi0): a constant object tagged with the int kind
// it was built with.
package app.util;

public final class vi0 {
    public final int a;

    public vi0(int kind) {
        this.a = kind;
    }
}
