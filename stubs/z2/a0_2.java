// Stand-in for an obfuscated Firebase-components interface (z2.a0_2, a component container):
// a(type) gives the instance the container holds for that type.
package z2;

public interface a0_2 {
    <T> T a(Class<T> type);
}
