// Stand-in for an obfuscated crash-reporting interface (m3.b_2): a strategy that trims a stack
// trace before it is reported.
package m3;

public interface b_2 {
    StackTraceElement[] a(StackTraceElement[] stackTrace);
}
