/*
 * Holds the same key name string as PlayerLazyKeys.
 */
package app.playbar2;

final public class PlayerLazyKeysAlt {

    public static String lazyClassKeyName = "wr.c";

}
