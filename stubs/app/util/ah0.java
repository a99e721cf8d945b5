// Stand-in for an obfuscated library class (app.util.ah0): a constant object tagged with the int kind
// it was built with.
package app.util;

public final class ah0 {
    public final int a;

    public ah0(int kind) {
        this.a = kind;
    }
}
