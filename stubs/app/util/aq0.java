// Stand-in for an obfuscated library interface (app.util.aq0): something an hs0 consumer triggers.
package app.util;

public interface aq0 {
    void b();
}
