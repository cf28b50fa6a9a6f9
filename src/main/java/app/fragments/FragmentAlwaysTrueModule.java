/*
 * Supplies a constant boolean; its static provide method always returns true.
 */
package app.fragments;

public final class FragmentAlwaysTrueModule {

    public static boolean provide() {
        return true;
    }

}
