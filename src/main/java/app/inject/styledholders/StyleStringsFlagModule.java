/*
 * Supplies a constant flag: provide() always returns true.
 */
package app.inject.styledholders;

public final class StyleStringsFlagModule {
	public static boolean provide() {
		return true;
	}
}
