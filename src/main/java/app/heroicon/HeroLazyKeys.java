/*
 * Exposes a class key name as a public static string.
 */
package app.heroicon;

final public class HeroLazyKeys {

    public static String lazyClassKeyName = "wx.c";

}
