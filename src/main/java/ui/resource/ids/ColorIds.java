package ui.resource.ids;

import com.renvolia.templateapp.R;

/**
 * Colour resource ids the code reads, taken from the generated R class.
 */
public final class ColorIds {
    public static final int colorPrimaryOT = R.color.colorPrimaryOT;
    public static final int notification_tint = R.color.notification_tint;
    public static final int whiteOT = R.color.whiteOT;
}
