// Stand-in for an obfuscated kotlinx.coroutines class (m7.h_2, a cancellable continuation): it
// wraps a kotlin-stdlib Continuation and resumes it once per wait. Mode 2 holders are reusable:
// they register with the r7.c_2 they wrap, and u() readies them for the next wait.
package m7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class h_2<T> implements Continuation<T> {
    public final int resumeMode;
    public final Continuation<T> delegate;
    private boolean resumed;

    public h_2(int resumeMode, Continuation<T> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        if (resumeMode == 2 && delegate instanceof r7.c_2) {
            ((r7.c_2<T>) delegate).reusable = this;
        }
    }

    /** Resets a reusable holder for its next wait; false (nothing reset) for a one-shot one. */
    public boolean u() {
        if (resumeMode != 2) {
            return false;
        }
        synchronized (this) {
            resumed = false;
        }
        return true;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    /** Hands the result on to the wrapped continuation; a second resume in one wait throws. */
    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (resumed) {
                throw new IllegalStateException("Already resumed");
            }
            resumed = true;
        }
        delegate.resumeWith(result);
    }
}
