/*
 * Supplies a constant flag: provide() always returns true.
 */
package app.inject.strings;

public final class StringsFlagModule {
	public static boolean provide() {
		return true;
	}
}
