/*
 * Holds 71 int constants, sorted by name and numbered one apart from 2130837504 through
 * 2130837574, so an entry's value is 2130837504 plus its zero-based position. Shared prefixes
 * group the names into runs, a first run of mixed names followed by lb_, m3_, mtrl_ and ot_, and
 * because the numbering follows the sort, each run occupies a contiguous block of values.
 */
package app.resources4;

public final class DrawableIds {
    /**
     * Position 0, so this is the base value; animator_drawer_out right after it is base + 1 =
     * 2130837505.
     */
    public static final int animator_drawer_in = 2130837504;
    public static final int animator_drawer_out = 2130837505;
    public static final int app_bar_not_elevated = 2130837506;
    public static final int chevron_checked_unchecked = 2130837507;
    public static final int chevron_unchecked_checked = 2130837508;
    public static final int design_appbar_state_list_animator = 2130837509;
    public static final int design_fab_hide_motion_spec = 2130837510;
    public static final int design_fab_show_motion_spec = 2130837511;
    /**
     * The four flip_ entries occupy positions 8 to 11; a name that extends another, such as
     * flip_in_reverse after flip_in, sorts directly after it and takes the next value.
     */
    public static final int flip_in = 2130837512;
    public static final int flip_in_reverse = 2130837513;
    public static final int flip_out = 2130837514;
    public static final int flip_out_reverse = 2130837515;
    public static final int fragment_close_enter = 2130837516;
    public static final int fragment_close_exit = 2130837517;
    public static final int fragment_fade_enter = 2130837518;
    public static final int fragment_fade_exit = 2130837519;
    public static final int fragment_open_enter = 2130837520;
    public static final int fragment_open_exit = 2130837521;
    /**
     * The lb_ run starts at position 18 (2130837504 + 18 = 2130837522) and has 21 entries, ending
     * with lb_playback_rows_fade_out at 2130837542.
     */
    public static final int lb_guidedactions_item_pressed = 2130837522;
    public static final int lb_guidedactions_item_unpressed = 2130837523;
    public static final int lb_guidedstep_slide_down = 2130837524;
    public static final int lb_guidedstep_slide_up = 2130837525;
    public static final int lb_onboarding_description_enter = 2130837526;
    public static final int lb_onboarding_logo_enter = 2130837527;
    public static final int lb_onboarding_logo_exit = 2130837528;
    public static final int lb_onboarding_page_indicator_enter = 2130837529;
    public static final int lb_onboarding_page_indicator_fade_in = 2130837530;
    public static final int lb_onboarding_page_indicator_fade_out = 2130837531;
    public static final int lb_onboarding_start_button_fade_in = 2130837532;
    public static final int lb_onboarding_start_button_fade_out = 2130837533;
    public static final int lb_onboarding_title_enter = 2130837534;
    public static final int lb_playback_bg_fade_in = 2130837535;
    public static final int lb_playback_bg_fade_out = 2130837536;
    public static final int lb_playback_controls_fade_in = 2130837537;
    public static final int lb_playback_controls_fade_out = 2130837538;
    public static final int lb_playback_description_fade_in = 2130837539;
    public static final int lb_playback_description_fade_out = 2130837540;
    public static final int lb_playback_rows_fade_in = 2130837541;
    public static final int lb_playback_rows_fade_out = 2130837542;
    /**
     * The m3_ run covers positions 39 to 54, which is 16 entries with values 2130837543 to
     * 2130837558.
     */
    public static final int m3_appbar_state_list_animator = 2130837543;
    public static final int m3_btn_elevated_btn_state_list_anim = 2130837544;
    public static final int m3_btn_state_list_anim = 2130837545;
    public static final int m3_card_elevated_state_list_anim = 2130837546;
    public static final int m3_card_state_list_anim = 2130837547;
    public static final int m3_chip_state_list_anim = 2130837548;
    public static final int m3_elevated_chip_state_list_anim = 2130837549;
    public static final int m3_extended_fab_change_size_collapse_motion_spec = 2130837550;
    public static final int m3_extended_fab_change_size_expand_motion_spec = 2130837551;
    public static final int m3_extended_fab_hide_motion_spec = 2130837552;
    public static final int m3_extended_fab_show_motion_spec = 2130837553;
    public static final int m3_extended_fab_state_list_animator = 2130837554;
    public static final int m3_fab_state_list_animator = 2130837555;
    public static final int m3_split_button_chevron_overshoot_interpolator = 2130837556;
    public static final int m3_split_button_chevron_reverse_rotation = 2130837557;
    public static final int m3_split_button_chevron_rotation = 2130837558;
    /**
     * The mtrl_ run covers positions 55 to 67, values 2130837559 to 2130837571; because the digit
     * in 'm3' sorts before the letter in 'mt', the m3_ run precedes it.
     */
    public static final int mtrl_btn_state_list_anim = 2130837559;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837560;
    public static final int mtrl_card_state_list_anim = 2130837561;
    public static final int mtrl_chip_state_list_anim = 2130837562;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837563;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837564;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837565;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837566;
    public static final int mtrl_extended_fab_state_list_animator = 2130837567;
    public static final int mtrl_fab_hide_motion_spec = 2130837568;
    public static final int mtrl_fab_show_motion_spec = 2130837569;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837570;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837571;
    /**
     * The last three entries, the ot_ run, take positions 68 to 70; ot_round_btn_focus_in closes
     * the list at 2130837574, making 71 values in all.
     */
    public static final int ot_focus_in = 2130837572;
    public static final int ot_focus_in_tt = 2130837573;
    public static final int ot_round_btn_focus_in = 2130837574;
}
