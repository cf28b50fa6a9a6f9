/*
 * Holds named int constants for layout resources in a final class with no instance members. Values
 * increase strictly in declaration order. They are consecutive inside each run of names, with gaps
 * between runs, so 181 constants spread over the 665 values from 2131623936 to 2131624600.
 * DataBinderMapperImpl reads only activity_login_web_view. It uses that one constant both as the
 * key in layoutIds and as the value returned by getLayoutId for the matching tag.
 */
package com.renvolia.templateapp.ninessologin;

public final class R2 {

    /**
     * Inside this run each value is one more than the previous one. abc_action_bar_title_item is
     * 2131623936, and abc_tooltip, 27 steps later, is 2131623963.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    public static final int abc_tooltip = 2131623963;

    /**
     * Jumps 15 from abc_tooltip (2131623963 to 2131623978). Passing this id to getDataBinder with
     * the tag layout/activity_login_web_view_0 is the only path that yields
     * ActivityLoginWebViewBinding.
     */
    public static final int activity_login_web_view = 2131623978;

    /**
     * A new run starts 23 above activity_login_web_view (2131623978 to 2131624001). Inside it,
     * values skip ahead again, for example 2131624003 to 2131624023 at custom_dialog.
     */
    public static final int bottom_sheet_share_dialog = 2131624001;
    public static final int browser_actions_context_menu_page = 2131624002;
    public static final int browser_actions_context_menu_row = 2131624003;
    public static final int custom_dialog = 2131624023;
    public static final int debugger_layout = 2131624024;
    public static final int design_bottom_navigation_item = 2131624025;
    public static final int design_bottom_sheet_dialog = 2131624026;
    public static final int design_layout_snackbar = 2131624027;
    public static final int design_layout_snackbar_include = 2131624028;
    public static final int design_layout_tab_icon = 2131624029;
    public static final int design_layout_tab_text = 2131624030;
    public static final int design_menu_item_action_area = 2131624031;
    public static final int design_navigation_item = 2131624032;
    public static final int design_navigation_item_header = 2131624033;
    public static final int design_navigation_item_separator = 2131624034;
    public static final int design_navigation_item_subheader = 2131624035;
    public static final int design_navigation_menu = 2131624036;
    public static final int design_navigation_menu_item = 2131624037;
    public static final int design_text_input_end_icon = 2131624038;
    public static final int design_text_input_start_icon = 2131624039;
    /**
     * Jumps 128 from design_text_input_start_icon (2131624039 to 2131624167). The run then resumes
     * at single steps.
     */
    public static final int equalizer_bar = 2131624167;
    public static final int equalizer_bar_wrapper = 2131624168;
    public static final int equalizer_layout = 2131624169;
    public static final int equalizer_preset_spinner_item = 2131624170;
    public static final int event_holder = 2131624171;
    public static final int event_viewer_layout = 2131624172;
    public static final int expand_button = 2131624185;
    public static final int expandable_playbar = 2131624186;
    public static final int fragment_debug_dialog = 2131624195;
    public static final int fragment_debug_home = 2131624196;
    public static final int fragment_dialog_login = 2131624198;
    public static final int hit_detail_viewer_layout = 2131624261;
    public static final int image_frame = 2131624314;
    public static final int ime_base_split_test_activity = 2131624315;
    public static final int ime_secondary_split_test_activity = 2131624316;
    public static final int layout_verticalseekbar = 2131624317;

    /**
     * Sits directly after layout_verticalseekbar's run ends, 72 further on (2131624317 to
     * 2131624389). DataBinderMapperImpl does not list this id, so getDataBinder returns null for
     * it and getLayoutId never produces it.
     */
    public static final int login_web_view = 2131624389;

    /**
     * Exactly one above login_web_view, so these two constants are adjacent values even though a
     * blank line separates them. The next gap is 2131624397, skipped between m3_side_sheet_dialog
     * and material_chip_input_combo.
     */
    public static final int m3_alert_dialog = 2131624390;
    public static final int m3_alert_dialog_actions = 2131624391;
    public static final int m3_alert_dialog_title = 2131624392;
    public static final int m3_auto_complete_simple_item = 2131624393;
    public static final int m3_navigation_menu_divider = 2131624394;
    public static final int m3_navigation_menu_subheader = 2131624395;
    public static final int m3_side_sheet_dialog = 2131624396;
    public static final int material_chip_input_combo = 2131624398;
    public static final int material_clock_display = 2131624399;
    public static final int material_clock_display_divider = 2131624400;
    public static final int material_clock_period_toggle = 2131624401;
    public static final int material_clock_period_toggle_land = 2131624402;
    public static final int material_clockface_textview = 2131624403;
    public static final int material_clockface_view = 2131624404;
    public static final int material_radial_view_group = 2131624405;
    public static final int material_textinput_timepicker = 2131624406;
    public static final int material_time_chip = 2131624407;
    public static final int material_time_input = 2131624408;
    public static final int material_timepicker = 2131624409;
    public static final int material_timepicker_dialog = 2131624410;
    public static final int material_timepicker_textinput_display = 2131624411;
    public static final int media_button = 2131624412;
    public static final int media_button_pause = 2131624413;
    public static final int media_button_play = 2131624414;
    public static final int media_button_stop = 2131624415;
    /**
     * Jumps 9 from media_button_stop (2131624415 to 2131624424). The values then run without gaps
     * through mtrl_search_view at 2131624470.
     */
    public static final int mr_cast_dialog = 2131624424;
    public static final int mr_cast_group_item = 2131624425;
    public static final int mr_cast_group_volume_item = 2131624426;
    public static final int mr_cast_header_item = 2131624427;
    public static final int mr_cast_media_metadata = 2131624428;
    public static final int mr_cast_route_item = 2131624429;
    public static final int mr_chooser_dialog = 2131624430;
    public static final int mr_chooser_list_item = 2131624431;
    public static final int mr_controller_material_dialog_b = 2131624432;
    public static final int mr_controller_volume_item = 2131624433;
    public static final int mr_picker_dialog = 2131624434;
    public static final int mr_picker_header_item = 2131624435;
    public static final int mr_picker_route_item = 2131624436;
    public static final int mr_playback_control = 2131624437;
    public static final int mr_volume_control = 2131624438;
    public static final int mtrl_alert_dialog = 2131624439;
    public static final int mtrl_alert_dialog_actions = 2131624440;
    public static final int mtrl_alert_dialog_title = 2131624441;
    public static final int mtrl_alert_select_dialog_item = 2131624442;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624443;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624444;
    public static final int mtrl_auto_complete_simple_item = 2131624445;
    public static final int mtrl_calendar_day = 2131624446;
    public static final int mtrl_calendar_day_of_week = 2131624447;
    public static final int mtrl_calendar_days_of_week = 2131624448;
    public static final int mtrl_calendar_horizontal = 2131624449;
    public static final int mtrl_calendar_month = 2131624450;
    public static final int mtrl_calendar_month_labeled = 2131624451;
    public static final int mtrl_calendar_month_navigation = 2131624452;
    public static final int mtrl_calendar_months = 2131624453;
    public static final int mtrl_calendar_vertical = 2131624454;
    public static final int mtrl_calendar_year = 2131624455;
    public static final int mtrl_layout_snackbar = 2131624456;
    public static final int mtrl_layout_snackbar_include = 2131624457;
    public static final int mtrl_navigation_rail_item = 2131624458;
    public static final int mtrl_picker_actions = 2131624459;
    public static final int mtrl_picker_dialog = 2131624460;
    public static final int mtrl_picker_fullscreen = 2131624461;
    public static final int mtrl_picker_header_dialog = 2131624462;
    public static final int mtrl_picker_header_fullscreen = 2131624463;
    public static final int mtrl_picker_header_selection_text = 2131624464;
    public static final int mtrl_picker_header_title_text = 2131624465;
    public static final int mtrl_picker_header_toggle = 2131624466;
    public static final int mtrl_picker_text_input_date = 2131624467;
    public static final int mtrl_picker_text_input_date_range = 2131624468;
    public static final int mtrl_search_bar = 2131624469;
    public static final int mtrl_search_view = 2131624470;
    /**
     * Jumps 6 from mtrl_search_view (2131624470 to 2131624476). The values step by one through
     * notification_template_part_time at 2131624490.
     */
    public static final int notification_action = 2131624476;
    public static final int notification_action_tombstone = 2131624477;
    public static final int notification_media_action = 2131624478;
    public static final int notification_media_cancel_action = 2131624479;
    public static final int notification_template_big_media = 2131624480;
    public static final int notification_template_big_media_custom = 2131624481;
    public static final int notification_template_big_media_narrow = 2131624482;
    public static final int notification_template_big_media_narrow_custom = 2131624483;
    public static final int notification_template_custom_big = 2131624484;
    public static final int notification_template_icon_group = 2131624485;
    public static final int notification_template_lines_media = 2131624486;
    public static final int notification_template_media = 2131624487;
    public static final int notification_template_media_custom = 2131624488;
    public static final int notification_template_part_chronometer = 2131624489;
    public static final int notification_template_part_time = 2131624490;
    public static final int offline_hits_holder = 2131624495;
    public static final int offline_hits_viewer_layout = 2131624496;
    /**
     * Jumps 55 from offline_hits_viewer_layout (2131624496 to 2131624551), the largest gap after
     * the one at equalizer_bar.
     */
    public static final int parameter_holder = 2131624551;
    public static final int play_and_progress_button = 2131624552;
    public static final int player = 2131624558;
    public static final int player_widget_4_2 = 2131624559;
    /**
     * Directly follows player_widget_4_2 (2131624559 to 2131624560). The preference run continues
     * one by one to 2131624575.
     */
    public static final int preference = 2131624560;
    public static final int preference_category = 2131624561;
    public static final int preference_category_material = 2131624562;
    public static final int preference_dialog_edittext = 2131624563;
    public static final int preference_dropdown = 2131624564;
    public static final int preference_dropdown_material = 2131624565;
    public static final int preference_information = 2131624566;
    public static final int preference_information_material = 2131624567;
    public static final int preference_list_fragment = 2131624568;
    public static final int preference_material = 2131624569;
    public static final int preference_recyclerview = 2131624570;
    public static final int preference_widget_checkbox = 2131624571;
    public static final int preference_widget_seekbar = 2131624572;
    public static final int preference_widget_seekbar_material = 2131624573;
    public static final int preference_widget_switch = 2131624574;
    public static final int preference_widget_switch_compat = 2131624575;
    /**
     * The last run is sparse: 2131624579, then 2131624589 to 2131624591, then 2131624594,
     * 2131624600.
     */
    public static final int progress_dialog = 2131624579;
    public static final int select_dialog_item_material = 2131624589;
    public static final int select_dialog_multichoice_material = 2131624590;
    public static final int select_dialog_singlechoice_material = 2131624591;
    public static final int share_intent_row = 2131624594;
    /**
     * The largest value in the class at 2131624600, 664 above the first constant. Every value is
     * positive and below Integer.MAX_VALUE, so none collides with the 0 that SparseIntArray and
     * getLayoutId use for "absent".
     */
    public static final int support_simple_spinner_dropdown_item = 2131624600;
}
