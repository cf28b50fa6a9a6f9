package app.heroicon;

/**
 * Holds a single flag method with no state.
 */
public final class HeroFeatureModule {
    // Always present: flags the class key as bound.
    public static boolean provide() {
        return true;
    }
}
