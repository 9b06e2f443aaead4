package androidx.databinding;

/**
 * The component passed through DataBindingUtil; no binding adapter here is an instance method, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
