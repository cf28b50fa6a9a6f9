/*
 * Static lookup tables mapping the enum ordinals of InteractivityEvent and InteractiveTrackingKey
 * to case numbers 1 to 3, for switch statements over those enums. Each table is sized to its
 * enum's value count at runtime, and any constant not listed maps to 0.
 */
package interactive.detector;

import com.obleno.interactivead.InteractivityEvent;
import com.obleno.interactivead.o.InteractiveTrackingKey;

public abstract class InteractiveAdSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] eventMapping = new int[InteractivityEvent.values().length];
        // Each assignment has its own try, so a constant missing at runtime raises
        // NoSuchFieldError, which is ignored; that slot stays 0 while the others are still filled.
        try {
            eventMapping[InteractivityEvent.AD_WILL_BE_SKIPPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[InteractivityEvent.SKIP_AD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventMapping[InteractivityEvent.EXTEND_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = eventMapping;
        int[] detectionMapping = new int[InteractiveTrackingKey.values().length];
        try {
            detectionMapping[InteractiveTrackingKey.DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            detectionMapping[InteractiveTrackingKey.NOT_DETECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            detectionMapping[InteractiveTrackingKey.NO_SPEECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = detectionMapping;
    }
}
