/*
 * Fills, once at class initialization, the lookup a switch over CompanionResourceType reads; a
 * constant missing from the enum at runtime raises NoSuchFieldError, is skipped, and leaves its
 * slot at 0.
 */
package app.companion;

import com.ad.core.companion.CompanionResourceType;

// Maps each CompanionResourceType ordinal to its branch index for switch statements.
public abstract class CompanionResourceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values() so every ordinal is a valid index; constants not listed below keep 0.
        int[] mapping = new int[CompanionResourceType.values().length];
        try {
            mapping[CompanionResourceType.STATIC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CompanionResourceType.HTML.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[CompanionResourceType.IFRAME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
