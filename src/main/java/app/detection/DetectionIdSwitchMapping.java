/*
 * Maps each DetectionId ordinal to a switch case number from 1 to 4, filling the table once when
 * the class loads.
 */
package app.detection;

import com.obleno.interactivead.internal.detection.Detector.DetectionId;

public abstract class DetectionIdSwitchMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[DetectionId.values().length];
        // Each try guards one constant on its own: a constant missing from the loaded enum leaves
        // its slot at 0, and the remaining slots still fill.
        try {
            iArr[DetectionId.SHAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DetectionId.IN_APP_NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DetectionId.SPEECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DetectionId.TAP_TAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
