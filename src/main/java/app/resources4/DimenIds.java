package app.resources4;

import com.renvolia.templateapp.R;

/**
 * Dimension resource ids, one per dimen name the code reads. No numeric id of these is pinned, so
 * each is taken from the generated R class.
 */
public final class DimenIds {
    public static final int cb_menu_width = R.dimen.cb_menu_width;
    public static final int debug_dialog_height = R.dimen.debug_dialog_height;
    public static final int debug_dialog_width = R.dimen.debug_dialog_width;
    public static final int default_corner_radius = R.dimen.default_corner_radius;
    public static final int default_spacing = R.dimen.default_spacing;
    public static final int drawer_fade_overlay_height = R.dimen.drawer_fade_overlay_height;
    public static final int drawer_width = R.dimen.drawer_width;
    public static final int hero_background_blurred_image_size = R.dimen.hero_background_blurred_image_size;
    public static final int large_spacing = R.dimen.large_spacing;
    public static final int no_spacing = R.dimen.no_spacing;
    public static final int ot_detail_dialog_width = R.dimen.ot_detail_dialog_width;
    public static final int play_bar_card_width = R.dimen.play_bar_card_width;
    public static final int play_bar_height = R.dimen.play_bar_height;
    public static final int small_corner_radius = R.dimen.small_corner_radius;
    public static final int zero_dp = R.dimen.zero_dp;
}
