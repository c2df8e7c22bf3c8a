// The data binding compiler generates this interface in every app that uses data binding; this build has no such step.
package androidx.databinding;

public interface DataBindingComponent {
}
