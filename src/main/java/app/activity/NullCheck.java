package app.activity;

public abstract class NullCheck {
    // Throws a ClassCastException for any non-null value.
    public static void requireNull(Object value) {
        // A null passes silently; anything else fails as a cast error.
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
