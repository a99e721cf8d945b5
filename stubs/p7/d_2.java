// Stand-in for an obfuscated kotlinx.coroutines interface (p7.d_2, a flow collector).
package p7;

public interface d_2<T> {
    void emit(T value);
}
