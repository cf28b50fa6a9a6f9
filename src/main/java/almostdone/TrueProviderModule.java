/*
 * Supplies a constant flag: provide() returns true on every call.
 */
package almostdone;

public final class TrueProviderModule {
	public static boolean provide() {
		return true;
	}
}
