package app.injection2;

/**
 * Holds the same class name string as LazyClassKeyHolder; the two fields are independent and can
 * drift apart if one is reassigned.
 */
public final class LazyClassKeyHolderAlt {
        // Class name used as the key for lazy class-keyed bindings.
        public static String lazyClassKeyName="dq.a";
}
