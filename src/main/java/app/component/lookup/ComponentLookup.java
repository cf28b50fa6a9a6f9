package app.component.lookup;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.GeneratedComponent2;

/**
 * Resolves a component of the requested type from a holder.
 */
final public class ComponentLookup {

    @SuppressWarnings("unchecked")
    public static <T> T get(Object componentHolder, Class<T> clazz) {
        // A GeneratedComponent2 is cast directly; the cast throws ClassCastException if it is not
        // a T.
        if (componentHolder instanceof GeneratedComponent2) {
            return clazz.cast(componentHolder);
        } else if (componentHolder instanceof GeneratedComponent) {
            GeneratedComponent component = (GeneratedComponent) componentHolder;
            return get(component.generatedComponent(), clazz);
        } else {
            // A null holder fails on instanceof here and then throws NullPointerException on
            // getClass().
            throw new IllegalStateException(String.format(
                    "Given component holder %s does not implement %s or %s",
                    componentHolder.getClass(),
                    GeneratedComponent2.class,
                    GeneratedComponent.class));
        }
    }
}
