package android.databinding;

/**
 * Handed through the generated bindings; no binding of this app asks it for an adapter instance.
 */
public interface DataBindingComponent {
}
