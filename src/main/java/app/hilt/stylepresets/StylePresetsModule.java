package app.hilt.stylepresets;

/**
 * Constant provider that always returns true.
 */
public final class StylePresetsModule {

    /**
     * @return Always {@code true}.
     */
    public static boolean provide() {
        return true;
    }
}
