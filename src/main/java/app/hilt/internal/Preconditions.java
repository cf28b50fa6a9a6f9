/*
 * Argument, state and null checks that each throw the matching standard exception, formatting the
 * message with String.format only on failure.
 */
package app.hilt.internal;

public final class Preconditions {
    public static void checkArgument (boolean b, String format, Object... args) {
        if (!b) {
            throw new IllegalArgumentException(String.format(format, args));
        }
    }

    /**
     * Calling getClass() on null throws a NullPointerException with no message; otherwise the same
     * reference is returned unchanged.
     */
    public static <T> T checkNotNull(T object) {
        object.getClass();
        return object;
    }

    public static void checkState (boolean b, String format, Object... args) {
        if (!b) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    public static <T> T checkNotNull(T object, String msg) {
        if (object == null) {
            throw new NullPointerException(msg);
        }

        return object;
    }
}
