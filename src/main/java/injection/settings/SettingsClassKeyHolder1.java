/*
 * Exposes one class-key name string as a mutable public static field.
 */
package injection.settings;

public final class SettingsClassKeyHolder1 {
    public static String lazyClassKeyName = "ax.a";
}
