/*
 * Gives fixed int values to color names so other code can refer to a color by name; each field is
 * a static final int with a literal value, and no two fields here share a value.
 */
package consent.resources;

/**
 * Resource IDs of the colors, in the manner of an R.color class.
 */
@SuppressWarnings("ALL")
public final class ColorIds {

    /**
     * Being compile-time constants, these values are copied into callers when they compile, so
     * changing one here means rebuilding the code that uses it.
     */
    public static final int defaultTextColor = 2131099777;
    public static final int textColor = 2131100828;

    public static final int black_bg = 2131099688;
    public static final int colorGrey = 2131099738;
    public static final int colorBlack = 2131099736;
    public static final int colorYellow = 2131099746;
    public static final int colorBlueAccent = 2131099737;
    public static final int colorLightYellow = 2131099739;
    public static final int colorRed = 2131099744;
    public static final int colorWhite = 2131099745;
    public static final int transparencyFillerBackground = 2131100835;
    public static final int toolbar_search_text_color = 2131100830;
    public static final int search_bar_light_color = 2131100811;
    public static final int search_bar_dark_color = 2131100810;
}
