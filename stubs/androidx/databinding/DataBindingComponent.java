// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served).
// The app's bindings use only static binding adapters, so the component carries no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
