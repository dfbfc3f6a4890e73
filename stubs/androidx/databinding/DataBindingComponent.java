/* Stand-in for the androidx data-binding runtime (not served by any reachable registry). */
package androidx.databinding;

/** Supplies binding adapters to generated bindings; the app's layouts use none. */
public interface DataBindingComponent {
}
