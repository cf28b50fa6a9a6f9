/*
 * Supplies a constant true flag from one static method with no state.
 */
package app.styles.di;

public final class StyledViewEnabledProvider {

      public static boolean provide() { return true; }
}
