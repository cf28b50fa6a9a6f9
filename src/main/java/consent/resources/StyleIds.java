package consent.resources;

/**
 * Resource IDs of the styles, in the manner of an R.style class.
 */
@SuppressWarnings("ALL")
public final class StyleIds {
    /**
     * Style and theme IDs, in the manner of an R.style class. They must match the packaged styles,
     * and a theme ID must name a theme, or applying it to a dialog or activity fails at runtime.
     */
    public static final int AppTheme_BottomSheetDialogOverlay = 2132082700;

    public static final int ToolbarTheme = 2132083789;
    public static final int PrivacyButtonStyle = 2132083199;
    public static final int BlueGrayButtonStyle = 2132082985;
    public static final int CCPALinkTextView = 2132082986;
    public static final int SheetDialog = 2132083314;
    public static final int CmpActivityTheme = 2132082994;
}
