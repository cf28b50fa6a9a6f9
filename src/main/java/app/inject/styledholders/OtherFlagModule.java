/*
 * Supplies a constant flag: provide() always returns true.
 */
package app.inject.styledholders;

public final class OtherFlagModule {
	public static boolean provide() {
		return true;
	}
}
