// Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served):
// the per-binding component handed to binders.
package androidx.databinding;

public interface DataBindingComponent {
}
