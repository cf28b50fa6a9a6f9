package app.injection2;

/**
 * Holds a class name as a string rather than as a class reference.
 */
public final class LazyClassKeyHolder {
        // Class name used as the key for lazy class-keyed bindings.
        public static String lazyClassKeyName="dq.a";
}
