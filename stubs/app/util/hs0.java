// Stand-in for an obfuscated library interface (app.util.hs0): a consumer of one object.
package app.util;

public interface hs0 {
    void zza(Object o);
}
