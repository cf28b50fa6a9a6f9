/*
 * Holds one non-final static string key whose text matches the field in PlayerLazyKey.
 */
package player3;

public final class PlayerLazyKeyMap {
    public static String lazyClassKeyName = "tx.d";
}
