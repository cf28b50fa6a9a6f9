package app.playbar2;

/**
 * Holds a single flag method with no state.
 */
public final class PlayerFeatureModule
{
    // Always present: flags the class key as bound.
    public static boolean provide() {
        return true;
    }
}
