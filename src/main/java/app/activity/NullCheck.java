package app.activity;

public abstract class NullCheck {
    // Throws a ClassCastException for any non-null value.
    public static void requireNull(Object obj) {
        // A null passes silently; anything else fails as a cast error.
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
