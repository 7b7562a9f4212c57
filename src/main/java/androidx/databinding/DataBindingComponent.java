package androidx.databinding;

/**
 * The component type the binding classes receive. All binding adapters of the project are static,
 * so it declares no members.
 */
public interface DataBindingComponent {
}
