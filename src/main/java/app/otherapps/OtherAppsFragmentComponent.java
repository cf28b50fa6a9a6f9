/*
 * Declares the injection entry point that OtherAppsFragmentBase casts its component to.
 */
package app.otherapps;

public interface OtherAppsFragmentComponent {
    void injectOtherAppsFragment(OtherAppsFragment otherAppsFragment);
}
