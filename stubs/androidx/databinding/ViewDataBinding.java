// Stand-in for androidx.databinding.ViewDataBinding (the databinding runtime is not served): the
// binding of one inflated layout; this app's mappers bind no layouts.
package androidx.databinding;

public abstract class ViewDataBinding {
}
