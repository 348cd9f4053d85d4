// Stand-in for android.databinding.DataBindingComponent, which the data-binding compiler generates
// per app (no registry serves it): this app declares no binding adapters that need a component,
// so the interface has no members.
package android.databinding;

public interface DataBindingComponent {
}
