/*
 * Exposes a class key name as a public static string.
 */
package app.playbar2;

final public class PlayerLazyKeys {

    public static String lazyClassKeyName = "wr.c";

}
