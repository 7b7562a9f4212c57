package app.component;

import android.content.Context;

import components.ComponentResolver;
import components.ComponentSpec;
import components.DependencySpec;

/**
 * Creates components that publish a name and a version.
 */
public class ComponentFactory {

    /**
     * Initialization for a dynamic component with no dependency on the context.
     *
     * @param name dynamic component's name
     * @param version dynamic component's version
     */
    public static ComponentSpec<?> forNameAndVersion(String name, String version) {
        // The entry is built eagerly, so the version is fixed at registration.
        return ComponentSpec.ofInstance(VersionInfo.of(name, version), VersionInfo.class);
    }

    /**
     * Initialization for a dynamic component whose version is read from the app context.
     *
     * @param name dynamic component's name
     * @param versionProvider supplies the dynamic component's version
     */
    public static ComponentSpec<?> forContext(
            String name, StringSupplier<Context> versionProvider) {
        // Registered as a set element, so several such components can coexist. The version is read
        // only when the container builds the element, after Context is resolved.
        return ComponentSpec.setElementBuilder(VersionInfo.class)
                .add(DependencySpec.of(Context.class))
                .factory(container -> createFromContext(name, versionProvider, container))
                .build();
    }

    /**
     * Raw StringSupplier, so the resolved Context is passed to provide without a type check.
     */
    private static VersionInfo createFromContext(
            String name, StringSupplier versionProvider, ComponentResolver container) {
        return VersionInfo.of(
                name, versionProvider.provide(container.get(Context.class)));
    }

    /**
     * Simple supplier of a string that takes run-time dependencies.
     */
    public interface StringSupplier<T> {
        String provide(T t);
    }
}
