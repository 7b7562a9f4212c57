package androidx.databinding;

/**
 * The app's binding component, passed through DataBindingUtil to the bindings. All binding
 * adapters of the app are static, so it provides no adapter instances.
 */
public interface DataBindingComponent {
}
