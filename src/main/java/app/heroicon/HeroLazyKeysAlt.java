/*
 * Holds the same key name string as HeroLazyKeys.
 */
package app.heroicon;

final public class HeroLazyKeysAlt {

    public static String lazyClassKeyName = "wx.c";

}
