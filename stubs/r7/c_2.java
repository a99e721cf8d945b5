// Stand-in for an obfuscated kotlinx.coroutines class (r7.c_2, a dispatched continuation): wraps
// a kotlin-stdlib Continuation; k() claims the reusable m7.h_2 registered with it, if any.
package r7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class c_2<T> implements Continuation<T> {
    public final Continuation<T> continuation;
    public m7.h_2<T> reusable;

    public c_2(Continuation<T> continuation) {
        this.continuation = continuation;
    }

    public m7.h_2<T> k() {
        return reusable;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
