// Stand-in for an obfuscated library class (app.util.el0): a constant object tagged with the int kind
// it was built with.
package app.util;

public final class el0 {
    public final int a;

    public el0(int kind) {
        this.a = kind;
    }
}
