// Stand-in for an obfuscated library class (app.util.d11): a constant object tagged with the int kind
// it was built with.
package app.util;

public final class d11 {
    public final int a;

    public d11(int kind) {
        this.a = kind;
    }
}
