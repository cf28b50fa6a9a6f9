/*
 * Single-method contract for anything that can hand out its component of type T.
 */
package app.hilt.internal;

public interface GeneratedComponent<T> {
    T generatedComponent();
}
