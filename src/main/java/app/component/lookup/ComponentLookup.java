/*
 * Resolves a component of the requested type from a holder object. A GeneratedComponent is
 * returned as that type, a GeneratedComponentManager is unwrapped through generatedComponent() and
 * resolved again, and any other holder is rejected with IllegalStateException.
 */
package app.component.lookup;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

final public class ComponentLookup {

    @SuppressWarnings("unchecked")
    public static <T> T get(Object componentHolder, Class<T> clazz) {
        // A GeneratedComponent is cast directly; the cast throws ClassCastException if it is not
        // a T.
        if (componentHolder instanceof GeneratedComponent) {
            return clazz.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponentManager) {
            GeneratedComponentManager component = (GeneratedComponentManager) componentHolder;
            // Recursing on the manager's component unwraps one manager per call, so nested
            // managers are followed until a GeneratedComponent or an unsupported holder is
            // reached.
            return get(component.generatedComponent(), clazz);
        } else {
            throw new IllegalStateException(String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.getClass(),
                    GeneratedComponent.class,
                    GeneratedComponentManager.class));
        }
    }
}
