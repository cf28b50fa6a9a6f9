/*
 * Maps each named string to a fixed int id, one public static final field per name, so that other
 * code can refer to the name instead of a raw number. Most fields are compile-time constants set
 * where they are declared. Three are blank finals that get their values in the static initializer,
 * so they are not constant variables: reading them loads and initializes this class. Every value
 * is distinct, and values rise strictly with declaration order, which follows the alphabetical
 * order of the names. This holds for the three late-assigned fields as well.
 */
package com.renvolia.framework.core;

/**
 * String resource ids of the core framework module.
 */
public final class StringResourceIds {
    /**
     * All values in the class share the high half 0x7f14, so only the low 16 bits tell entries
     * apart. This first run, from 0x7f140002 through 0x7f14001c, has no gaps: each field is
     * exactly one more than the field above it, 27 entries in all.
     */
    public static final int abc_action_bar_home_description = 0x7f140002;
    public static final int abc_action_bar_up_description = 0x7f140003;
    public static final int abc_action_menu_overflow_description = 0x7f140004;
    public static final int abc_action_mode_done = 0x7f140005;
    public static final int abc_activity_chooser_view_see_all = 0x7f140006;
    public static final int abc_activitychooserview_choose_application = 0x7f140007;
    public static final int abc_capital_off = 0x7f140008;
    public static final int abc_capital_on = 0x7f140009;
    public static final int abc_menu_alt_shortcut_label = 0x7f14000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f14000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f14000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f14000d;
    public static final int abc_menu_function_shortcut_label = 0x7f14000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f14000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f140010;
    public static final int abc_menu_space_shortcut_label = 0x7f140011;
    public static final int abc_menu_sym_shortcut_label = 0x7f140012;
    public static final int abc_prepend_shortcut_label = 0x7f140013;
    public static final int abc_search_hint = 0x7f140014;
    public static final int abc_searchview_description_clear = 0x7f140015;
    public static final int abc_searchview_description_query = 0x7f140016;
    public static final int abc_searchview_description_search = 0x7f140017;
    public static final int abc_searchview_description_submit = 0x7f140018;
    public static final int abc_searchview_description_voice = 0x7f140019;
    public static final int abc_shareactionprovider_share_with = 0x7f14001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f14001b;
    public static final int abc_toolbar_collapse_description = 0x7f14001c;
    /**
     * The sequence jumps here from 0x7f14001c to 0x7f140020, so 0x7f14001d, 0x7f14001e and
     * 0x7f14001f are not bound to any name in this class.
     */
    public static final int aim_basic_communication = 0x7f140020;
    public static final int aim_playback_control = 0x7f140021;
    /**
     * The next value up, 0x7f14002d, belongs to the field declared just below, even though the
     * static block assigns it later. Ordering by value therefore still matches ordering by
     * declaration.
     */
    public static final int androidx_startup = 0x7f14002c;
    /**
     * A blank final: the static initializer must assign it exactly once, or javac rejects the
     * class. Because the declaration has no initializer, it is not a constant variable. Other
     * classes read it at run time rather than inlining 0x7f14002d, and it cannot serve as a switch
     * case label or an annotation element value.
     */
    public static final int app_disabled_dialog_error_text;
    public static final int app_disabled_dialog_exit_button_text = 0x7f14002e;
    public static final int app_disabled_dialog_title_text = 0x7f14002f;
    /**
     * Same blank-final form as the error text above. It receives 0x7f140030, the value directly
     * after app_disabled_dialog_title_text at 0x7f14002f.
     */
    public static final int app_disabled_for_app_version_dialog_error_text;
    /**
     * Receives 0x7f140031, leaving no gap before app_level_control at 0x7f140032. Once the static
     * block has run, the span from 0x7f14002c through 0x7f140034 is therefore fully contiguous.
     * Until then this field reads as 0, but nothing in this class reads it earlier, because every
     * other initializer is a literal.
     */
    public static final int app_disabled_for_device_dialog_error_text;
    public static final int app_level_control = 0x7f140032;
    public static final int app_name = 0x7f140033;
    public static final int appbar_scrolling_view_behavior = 0x7f140034;
    public static final int auth_network_error = 0x7f14003f;
    public static final int bottom_sheet_behavior = 0x7f140041;
    public static final int bottomsheet_action_collapse = 0x7f140042;
    public static final int bottomsheet_action_expand = 0x7f140043;
    public static final int bottomsheet_action_expand_halfway = 0x7f140044;
    public static final int bottomsheet_drag_handle_content_description = 0x7f140045;
    public static final int call_notification_answer_action = 0x7f140049;
    public static final int call_notification_answer_video_action = 0x7f14004a;
    public static final int call_notification_decline_action = 0x7f14004b;
    public static final int call_notification_hang_up_action = 0x7f14004c;
    public static final int call_notification_incoming_text = 0x7f14004d;
    public static final int call_notification_ongoing_text = 0x7f14004e;
    public static final int call_notification_screening_text = 0x7f14004f;
    public static final int cannot_complete_operation_storage_not_mounted = 0x7f140052;
    public static final int car_app_library_version = 0x7f140053;
    /**
     * Values jump from 0x7f140053 to 0x7f140087 here, so the 51 numbers from 0x7f140054 through
     * 0x7f140086 have no name in this class.
     */
    public static final int character_counter_content_description = 0x7f140087;
    public static final int character_counter_overflowed_content_description = 0x7f140088;
    public static final int character_counter_pattern = 0x7f140089;
    public static final int clear_text_end_icon_content_description = 0x7f14008b;
    public static final int connectivity_dialog_error_text = 0x7f1400ba;
    public static final int connectivity_dialog_exit_button_text = 0x7f1400bb;
    public static final int connectivity_dialog_settings_button_text = 0x7f1400bc;
    public static final int connectivity_dialog_title_text = 0x7f1400bd;
    public static final int connectivity_error = 0x7f1400be;
    public static final int copy = 0x7f1400c1;
    /**
     * The largest gap in the table comes before this field: from 0x7f1400c1 to 0x7f1401ac, which
     * leaves 234 values, 0x7f1400c2 through 0x7f1401ab, unnamed.
     */
    public static final int error_a11y_label = 0x7f1401ac;
    public static final int error_icon_content_description = 0x7f1401ad;
    public static final int expand_button_title = 0x7f1401e8;
    public static final int exposed_dropdown_menu_content_description = 0x7f1401e9;
    public static final int fab_transformation_scrim_behavior = 0x7f1401ea;
    public static final int fab_transformation_sheet_behavior = 0x7f1401eb;
    public static final int gps_required_dialog_error_text = 0x7f14020d;
    public static final int gps_required_dialog_exit_button_text = 0x7f14020e;
    public static final int gps_required_dialog_settings_button_text = 0x7f14020f;
    public static final int gps_required_dialog_title_text = 0x7f140210;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f140212;
    public static final int icon_content_description = 0x7f140216;
    public static final int item_view_role_description = 0x7f140218;
    /**
     * From this field down to material_timepicker_text_input_mode_description, the values climb by
     * one per declaration with no break. That is 39 consecutive entries, from 0x7f140249 to
     * 0x7f14026f.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f140249;
    public static final int m3_loading_indicator_content_description = 0x7f14024a;
    public static final int m3_ref_typeface_brand_medium = 0x7f14024b;
    public static final int m3_ref_typeface_brand_regular = 0x7f14024c;
    public static final int m3_ref_typeface_plain_medium = 0x7f14024d;
    public static final int m3_ref_typeface_plain_regular = 0x7f14024e;
    public static final int m3_sys_motion_easing_emphasized = 0x7f14024f;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f140250;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f140251;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f140252;
    public static final int m3_sys_motion_easing_legacy = 0x7f140253;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f140254;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f140255;
    public static final int m3_sys_motion_easing_linear = 0x7f140256;
    public static final int m3_sys_motion_easing_standard = 0x7f140257;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f140258;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f140259;
    public static final int material_clock_display_divider = 0x7f14025a;
    public static final int material_clock_toggle_content_description = 0x7f14025b;
    public static final int material_hour_24h_suffix = 0x7f14025c;
    public static final int material_hour_selection = 0x7f14025d;
    public static final int material_hour_suffix = 0x7f14025e;
    public static final int material_minute_selection = 0x7f14025f;
    public static final int material_minute_suffix = 0x7f140260;
    public static final int material_motion_easing_accelerated = 0x7f140261;
    public static final int material_motion_easing_decelerated = 0x7f140262;
    public static final int material_motion_easing_emphasized = 0x7f140263;
    public static final int material_motion_easing_linear = 0x7f140264;
    public static final int material_motion_easing_standard = 0x7f140265;
    public static final int material_slider_range_end = 0x7f140266;
    public static final int material_slider_range_start = 0x7f140267;
    public static final int material_slider_value = 0x7f140268;
    public static final int material_timepicker_am = 0x7f140269;
    public static final int material_timepicker_clock_mode_description = 0x7f14026a;
    public static final int material_timepicker_hour = 0x7f14026b;
    public static final int material_timepicker_minute = 0x7f14026c;
    public static final int material_timepicker_pm = 0x7f14026d;
    public static final int material_timepicker_select_time = 0x7f14026e;
    public static final int material_timepicker_text_input_mode_description = 0x7f14026f;
    /**
     * After 0x7f14026f the table skips two values and resumes at 0x7f140272. Another skip of two
     * follows, to 0x7f140276, before the next name.
     */
    public static final int media_session_custom_action_name_fast_forward = 0x7f140272;
    public static final int media_session_custom_action_name_rewind = 0x7f140273;
    public static final int mr_button_content_description = 0x7f140276;
    public static final int mr_cast_button_connected = 0x7f140277;
    public static final int mr_cast_button_connecting = 0x7f140278;
    public static final int mr_cast_button_disconnected = 0x7f140279;
    public static final int mr_cast_dialog_title_view_placeholder = 0x7f14027a;
    public static final int mr_chooser_searching = 0x7f14027c;
    public static final int mr_chooser_title = 0x7f14027d;
    /**
     * A contiguous run of 16 entries starts here, from 0x7f140286 through 0x7f140295. It follows a
     * skip over nine values after 0x7f14027d.
     */
    public static final int mr_controller_album_art = 0x7f140286;
    public static final int mr_controller_casting_screen = 0x7f140287;
    public static final int mr_controller_close_description = 0x7f140288;
    public static final int mr_controller_collapse_group = 0x7f140289;
    public static final int mr_controller_disconnect = 0x7f14028a;
    public static final int mr_controller_expand_group = 0x7f14028b;
    public static final int mr_controller_no_info_available = 0x7f14028c;
    public static final int mr_controller_no_media_selected = 0x7f14028d;
    public static final int mr_controller_pause = 0x7f14028e;
    public static final int mr_controller_play = 0x7f14028f;
    public static final int mr_controller_stop = 0x7f140290;
    public static final int mr_controller_stop_casting = 0x7f140291;
    public static final int mr_controller_volume_slider = 0x7f140292;
    public static final int mr_dialog_default_group_name = 0x7f140293;
    public static final int mr_dialog_groupable_header = 0x7f140294;
    public static final int mr_dialog_transferable_header = 0x7f140295;
    /**
     * Starting here, each field is one more than the last, through mtrl_timepicker_confirm at
     * 0x7f1402dd. That makes 68 consecutive entries, from 0x7f14029a, the longest unbroken run in
     * the class.
     */
    public static final int mr_system_route_name = 0x7f14029a;
    public static final int mr_user_route_category_name = 0x7f14029b;
    public static final int mtrl_badge_numberless_content_description = 0x7f14029c;
    public static final int mtrl_button_collapsed_content_description = 0x7f14029d;
    public static final int mtrl_button_expanded_content_description = 0x7f14029e;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f14029f;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1402a0;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1402a1;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1402a2;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1402a3;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1402a4;
    public static final int mtrl_checkbox_button_path_name = 0x7f1402a5;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1402a6;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1402a7;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1402a8;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1402a9;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1402aa;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1402ab;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1402ac;
    public static final int mtrl_picker_a11y_next_month = 0x7f1402ad;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1402ae;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1402af;
    public static final int mtrl_picker_announce_current_selection = 0x7f1402b0;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1402b1;
    public static final int mtrl_picker_cancel = 0x7f1402b2;
    public static final int mtrl_picker_confirm = 0x7f1402b3;
    public static final int mtrl_picker_date_header_selected = 0x7f1402b4;
    public static final int mtrl_picker_date_header_title = 0x7f1402b5;
    public static final int mtrl_picker_date_header_unselected = 0x7f1402b6;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1402b7;
    public static final int mtrl_picker_end_date_description = 0x7f1402b8;
    public static final int mtrl_picker_invalid_format = 0x7f1402b9;
    public static final int mtrl_picker_invalid_format_example = 0x7f1402ba;
    public static final int mtrl_picker_invalid_format_use = 0x7f1402bb;
    public static final int mtrl_picker_invalid_range = 0x7f1402bc;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1402bd;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1402be;
    public static final int mtrl_picker_out_of_range = 0x7f1402bf;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1402c0;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1402c1;
    public static final int mtrl_picker_range_header_selected = 0x7f1402c2;
    public static final int mtrl_picker_range_header_title = 0x7f1402c3;
    public static final int mtrl_picker_range_header_unselected = 0x7f1402c4;
    public static final int mtrl_picker_save = 0x7f1402c5;
    public static final int mtrl_picker_start_date_description = 0x7f1402c6;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1402c7;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1402c8;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1402c9;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1402ca;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1402cb;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1402cc;
    public static final int mtrl_picker_today_description = 0x7f1402cd;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1402ce;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1402cf;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1402d0;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1402d1;
    public static final int mtrl_picker_toggled_to_day_selection = 0x7f1402d2;
    public static final int mtrl_picker_toggled_to_year_selection = 0x7f1402d3;
    public static final int mtrl_switch_thumb_group_name = 0x7f1402d4;
    public static final int mtrl_switch_thumb_path_checked = 0x7f1402d5;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f1402d6;
    public static final int mtrl_switch_thumb_path_name = 0x7f1402d7;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f1402d8;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1402d9;
    public static final int mtrl_switch_track_decoration_path = 0x7f1402da;
    public static final int mtrl_switch_track_path = 0x7f1402db;
    public static final int mtrl_timepicker_cancel = 0x7f1402dc;
    public static final int mtrl_timepicker_confirm = 0x7f1402dd;
    /**
     * After 0x7f1402dd the ids resume at 0x7f1402e2. From here to the end, gaps between neighbours
     * are frequent and runs are short.
     */
    public static final int nav_rail_collapsed_a11y_label = 0x7f1402e2;
    public static final int nav_rail_expanded_a11y_label = 0x7f1402e3;
    public static final int not_set = 0x7f1402e9;
    /**
     * Six consecutive values, 0x7f14032c through 0x7f140331, the longest run after the large block
     * above. It follows a jump of 0x43 from not_set at 0x7f1402e9.
     */
    public static final int password_toggle_content_description = 0x7f14032c;
    public static final int path_password_eye = 0x7f14032d;
    public static final int path_password_eye_mask_strike_through = 0x7f14032e;
    public static final int path_password_eye_mask_visible = 0x7f14032f;
    public static final int path_password_strike_through = 0x7f140330;
    public static final int playback_error = 0x7f140331;
    public static final int preference_copied = 0x7f140333;
    public static final int search_menu_title = 0x7f140344;
    public static final int searchbar_scrolling_view_behavior = 0x7f140345;
    public static final int searchview_clear_text_content_description = 0x7f140346;
    public static final int searchview_navigation_content_description = 0x7f140347;
    /**
     * send_email at 0x7f140348 closes a run of five values that starts at 0x7f140344. share_with
     * then skips one value, to 0x7f14034a.
     */
    public static final int send_email = 0x7f140348;
    public static final int share_with = 0x7f14034a;
    public static final int side_sheet_accessibility_pane_title = 0x7f140351;
    public static final int side_sheet_behavior = 0x7f140352;
    public static final int status_bar_notification_info_overflow = 0x7f140357;
    public static final int summary_collapsed_preference_list = 0x7f14036c;
    public static final int v7_preference_off = 0x7f140375;
    /**
     * The highest value held by any field, 0x7f140376. Every field, including the three assigned
     * in the static block, lies between 0x7f140002 and this value.
     */
    public static final int v7_preference_on = 0x7f140376;

    static {
        // The static initializer runs once, when the class is first initialized, and gives each of
        // the three blank finals its only value. The assignments do not depend on each other or on
        // any other field, so their order inside the block does not change any result. Each fills
        // a hole in the otherwise ascending sequence: 0x7f14002d sits between androidx_startup at
        // 0x7f14002c and app_disabled_dialog_exit_button_text at 0x7f14002e.
        app_disabled_dialog_error_text = 0x7f14002d;
        // 0x7f140030 fits between app_disabled_dialog_title_text at 0x7f14002f and the device
        // variant assigned next at 0x7f140031, so the neighbours by value are also the neighbours
        // by declaration.
        app_disabled_for_app_version_dialog_error_text = 0x7f140030;
        // The last assignment in the block. After it, no field of this class still holds the
        // default value 0, and every one of the three late-assigned ids matches the position its
        // name takes in the ascending order.
        app_disabled_for_device_dialog_error_text = 0x7f140031;
    }
}
