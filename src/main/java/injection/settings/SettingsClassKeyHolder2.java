/*
 * Holds the same class-key name string as SettingsClassKeyHolder1, in a public static field.
 */
package injection.settings;

public final class SettingsClassKeyHolder2 {
    public static String lazyClassKeyName = "ax.a";
}
