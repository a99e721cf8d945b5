// Stand-in for an obfuscated kotlinx.coroutines interface (o7.o_2, a receive channel): n() takes
// the next result, a(cause) cancels the channel (cause null for a normal end).
package o7;

import java.util.concurrent.CancellationException;

public interface o_2<T> {
    i_2 n();

    void a(CancellationException cause);
}
