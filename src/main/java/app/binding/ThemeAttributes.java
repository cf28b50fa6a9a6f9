package app.binding;

import com.renvolia.templateapp.R;

/**
 * Theme attribute ids the code resolves at run time, taken from the generated R class.
 */
public final class ThemeAttributes {
    public static final int homeAsUpIndicator = R.attr.homeAsUpIndicator;
    public static final int mediaRouteButtonStyle = R.attr.mediaRouteButtonStyle;
}
