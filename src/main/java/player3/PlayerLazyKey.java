/*
 * Holds one non-final static string key, with the same text as the field in PlayerLazyKeyMap.
 */
package player3;

public final class PlayerLazyKey {
    public static String lazyClassKeyName = "tx.d";
}
