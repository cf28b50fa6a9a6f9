/*
 * Holds a single static provide() that always returns true and no state.
 */
package app.ondemand.detail;

public final class OnDemandDetailViewModelKeyModule {
  public static boolean provide() {
    return true;
  }
}
