/* Stand-in for the androidx data-binding runtime (androidx.databinding, not served here). */
package androidx.databinding;

/**
 * Carries the app's binding adapters; this app declares none, so the interface has no getters and
 * bindings accept null as their component.
 */
public interface DataBindingComponent {
}
