package app.binding;

import com.renvolia.templateapp.R;

/**
 * Styleable arrays and attribute indices of the app's custom views, taken from the generated R
 * class. An array field holds the attr ids of one declare-styleable block; an index field is the
 * position of one attr in that array, for TypedArray getters.
 */
public final class StyleableAttributes {
    public static final int[] AIMExoVideoView = R.styleable.AIMExoVideoView;
    public static final int AIMExoVideoView_exo_vv_overscan_adjust = R.styleable.AIMExoVideoView_exo_vv_overscan_adjust;
    public static final int[] AIMExpandablePlayBar = R.styleable.AIMExpandablePlayBar;
    public static final int AIMExpandablePlayBar_epBottomOffset = R.styleable.AIMExpandablePlayBar_epBottomOffset;
    public static final int AIMExpandablePlayBar_epEdgeToEdge = R.styleable.AIMExpandablePlayBar_epEdgeToEdge;
    public static final int AIMExpandablePlayBar_epOutlineCornerRadius = R.styleable.AIMExpandablePlayBar_epOutlineCornerRadius;
    public static final int AIMExpandablePlayBar_epOutlineSpacing = R.styleable.AIMExpandablePlayBar_epOutlineSpacing;
    public static final int[] AIMPlayAndProgressButton = R.styleable.AIMPlayAndProgressButton;
    public static final int AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering = R.styleable.AIMPlayAndProgressButton_ppbHidePlayButtonWhenBuffering;
    public static final int AIMPlayAndProgressButton_ppbPauseDrawable = R.styleable.AIMPlayAndProgressButton_ppbPauseDrawable;
    public static final int AIMPlayAndProgressButton_ppbPlayDrawable = R.styleable.AIMPlayAndProgressButton_ppbPlayDrawable;
    public static final int AIMPlayAndProgressButton_ppbShowDeterminateProgress = R.styleable.AIMPlayAndProgressButton_ppbShowDeterminateProgress;
    public static final int AIMPlayAndProgressButton_ppbStopDrawable = R.styleable.AIMPlayAndProgressButton_ppbStopDrawable;
    public static final int[] AIMPlayButton = R.styleable.AIMPlayButton;
    public static final int AIMPlayButton_pbPauseDrawable = R.styleable.AIMPlayButton_pbPauseDrawable;
    public static final int AIMPlayButton_pbPlayDrawable = R.styleable.AIMPlayButton_pbPlayDrawable;
    public static final int AIMPlayButton_pbStopDrawable = R.styleable.AIMPlayButton_pbStopDrawable;
    public static final int[] AIMRadioButton = R.styleable.AIMRadioButton;
    public static final int AIMRadioButton_radFont = R.styleable.AIMRadioButton_radFont;
    public static final int[] AIMTVButton = R.styleable.AIMTVButton;
    public static final int AIMTVButton_tvFocusBehaviour = R.styleable.AIMTVButton_tvFocusBehaviour;
    public static final int[] AIMTVContentRows = R.styleable.AIMTVContentRows;
    public static final int AIMTVContentRows_crHeaderView = R.styleable.AIMTVContentRows_crHeaderView;
    public static final int[] AIMTabLayout = R.styleable.AIMTabLayout;
    public static final int AIMTabLayout_autoAdjustTabMode = R.styleable.AIMTabLayout_autoAdjustTabMode;
    public static final int[] AimButton = R.styleable.AimButton;
    public static final int AimButton_buttonFont = R.styleable.AimButton_buttonFont;
    public static final int[] AimTextView = R.styleable.AimTextView;
    public static final int AimTextView_textFont = R.styleable.AimTextView_textFont;
    public static final int[] ThemeableMediaRouteButton = R.styleable.ThemeableMediaRouteButton;
    public static final int ThemeableMediaRouteButton_android_minHeight = R.styleable.ThemeableMediaRouteButton_android_minHeight;
    public static final int ThemeableMediaRouteButton_android_minWidth = R.styleable.ThemeableMediaRouteButton_android_minWidth;
    public static final int ThemeableMediaRouteButton_iconColor = R.styleable.ThemeableMediaRouteButton_iconColor;
    public static final int ThemeableMediaRouteButton_routeEnabledDrawable = R.styleable.ThemeableMediaRouteButton_routeEnabledDrawable;
}
