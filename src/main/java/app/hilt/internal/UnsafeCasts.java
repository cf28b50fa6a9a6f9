/*
 * Casts without a runtime check, so a wrong type shows up as ClassCastException where the caller
 * uses the result.
 */
package app.hilt.internal;

public final class UnsafeCasts {
    public static <T> T unsafeCast(Object obj) {
        return (T) obj;
    }
}
