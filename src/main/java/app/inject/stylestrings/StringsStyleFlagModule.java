/*
 * Supplies a constant flag: provide() always returns true.
 */
package app.inject.stylestrings;

public final class StringsStyleFlagModule {
	public static boolean provide() {
		return true;
	}
}
