/*
 * Declares the injection method that fills a SettingsFragment's dependencies.
 */
package app.settings2;

public interface SettingsComponent {
    void injectSettingsFragment(SettingsFragment fragment);
}
