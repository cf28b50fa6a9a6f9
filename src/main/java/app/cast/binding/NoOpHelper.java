/*
 * Offers a static method whose body does nothing when called.
 */
package app.cast.binding;

public final class NoOpHelper {

  public static void doNothing() {
    // No-op
  }
}
