/*
 * Holds a flat table of public static final int fields, each binding a name to a fixed number,
 * with no methods and no instance state. Every field except db_pref_file_key is given an inline
 * constant expression, so it is a compile-time constant that javac copies into any class that
 * reads it. db_pref_file_key is a blank final filled in by the static initializer at the end of
 * the class. Callers therefore read that one field from this class at run time, and that read
 * triggers the class's initialization. The values rise in declaration order, so no two fields hold
 * the same number.
 */
package app.database2;

/**
 *   Help class for resource access
 */
public final class StringResources {

    /**
     * Like every inline-initialized field below, this value is copied into calling classes at
     * compile time. A change here reaches only the classes that are recompiled against this one.
     * Because it is a constant expression, it can also serve as a switch case label or an
     * annotation element value.
     */
    public static final int abc_action_bar_home_description = 2132017154;

    public static final int abc_action_bar_up_description = 2132017155;

    public static final int abc_action_menu_overflow_description = 2132017156;

    public static final int abc_action_mode_done = 2132017157;

    public static final int abc_activity_chooser_view_see_all = 2132017158;

    public static final int abc_activitychooserview_choose_application = 2132017159;

    public static final int abc_capital_off = 2132017160;

    public static final int abc_capital_on = 2132017161;

    public static final int abc_menu_alt_shortcut_label = 2132017162;

    public static final int abc_menu_ctrl_shortcut_label = 2132017163;

    public static final int abc_menu_delete_shortcut_label = 2132017164;

    public static final int abc_menu_enter_shortcut_label = 2132017165;

    public static final int abc_menu_function_shortcut_label = 2132017166;

    public static final int abc_menu_meta_shortcut_label = 2132017167;

    public static final int abc_menu_shift_shortcut_label = 2132017168;

    public static final int abc_menu_space_shortcut_label = 2132017169;

    public static final int abc_menu_sym_shortcut_label = 2132017170;

    public static final int abc_prepend_shortcut_label = 2132017171;

    public static final int abc_search_hint = 2132017172;

    public static final int abc_searchview_description_clear = 2132017173;

    public static final int abc_searchview_description_query = 2132017174;

    public static final int abc_searchview_description_search = 2132017175;

    public static final int abc_searchview_description_submit = 2132017176;

    public static final int abc_searchview_description_voice = 2132017177;

    public static final int abc_shareactionprovider_share_with = 2132017178;

    public static final int abc_shareactionprovider_share_with_application = 2132017179;

    public static final int abc_toolbar_collapse_description = 2132017180;

    /**
     * The values are not contiguous here: the previous field holds 2132017180 and this one holds
     * 2132017184. Code therefore cannot treat the fields as a dense range or step from one to the
     * next by adding one.
     */
    public static final int aim_basic_communication = 2132017184;

    public static final int aim_playback_control = 2132017185;

    public static final int analytics_mapping_file_url = 2132017193;

    public static final int androidx_startup = 2132017196;

    public static final int app_disabled_dialog_error_text = 2132017197;

    public static final int app_disabled_dialog_exit_button_text = 2132017198;

    public static final int app_disabled_dialog_title_text = 2132017199;

    public static final int app_disabled_for_app_version_dialog_error_text = 2132017200;

    public static final int app_disabled_for_device_dialog_error_text = 2132017201;

    public static final int app_level_control = 2132017202;

    public static final int app_name = 2132017203;

    public static final int appbar_scrolling_view_behavior = 2132017204;

    public static final int apps1_password = 2132017205;

    public static final int apps1_user_name = 2132017206;

    public static final int auth_network_error = 2132017215;

    public static final int bottom_sheet_behavior = 2132017217;

    public static final int bottomsheet_action_collapse = 2132017218;

    public static final int bottomsheet_action_expand = 2132017219;

    public static final int bottomsheet_action_expand_halfway = 2132017220;

    public static final int bottomsheet_drag_handle_content_description = 2132017221;

    public static final int call_notification_answer_action = 2132017225;

    public static final int call_notification_answer_video_action = 2132017226;

    public static final int call_notification_decline_action = 2132017227;

    public static final int call_notification_hang_up_action = 2132017228;

    public static final int call_notification_incoming_text = 2132017229;

    public static final int call_notification_ongoing_text = 2132017230;

    public static final int call_notification_screening_text = 2132017231;

    public static final int cancel = 2132017232;

    public static final int cannot_complete_operation_storage_not_mounted = 2132017234;

    public static final int car_app_library_version = 2132017235;

    public static final int casting_to = 2132017281;

    public static final int character_counter_content_description = 2132017287;

    public static final int character_counter_overflowed_content_description = 2132017288;

    public static final int character_counter_pattern = 2132017289;

    public static final int clear_text_end_icon_content_description = 2132017291;

    public static final int common_google_play_services_enable_button = 2132017318;

    public static final int common_google_play_services_enable_text = 2132017319;

    public static final int common_google_play_services_enable_title = 2132017320;

    public static final int common_google_play_services_install_button = 2132017321;

    public static final int common_google_play_services_install_text = 2132017322;

    public static final int common_google_play_services_install_title = 2132017323;

    public static final int common_google_play_services_notification_channel_name = 2132017324;

    public static final int common_google_play_services_notification_ticker = 2132017325;

    public static final int common_google_play_services_unknown_issue = 2132017326;

    public static final int common_google_play_services_unsupported_text = 2132017327;

    public static final int common_google_play_services_update_button = 2132017328;

    public static final int common_google_play_services_update_text = 2132017329;

    public static final int common_google_play_services_update_title = 2132017330;

    public static final int common_google_play_services_updating_text = 2132017331;

    public static final int common_google_play_services_wear_update_text = 2132017332;

    public static final int common_open_on_phone = 2132017333;

    public static final int common_signin_button_text = 2132017334;

    public static final int common_signin_button_text_long = 2132017335;

    public static final int config_url = 2132017336;

    public static final int connectivity_dialog_error_text = 2132017338;

    public static final int connectivity_dialog_exit_button_text = 2132017339;

    public static final int connectivity_dialog_settings_button_text = 2132017340;

    public static final int connectivity_dialog_title_text = 2132017341;

    public static final int connectivity_error = 2132017342;

    public static final int copy = 2132017345;

    public static final int copy_toast_msg = 2132017346;

    /**
     * Declared without an initializer, so the language requires exactly one assignment to it
     * before class initialization ends; that assignment is in the static block at the bottom.
     * Because it is not a constant expression, callers cannot use it as a switch case label. Each
     * read goes through this class instead of being copied into the caller.
     */
    public static final int db_pref_file_key;

    /**
     * Numbering continues right after db_pref_file_key's value: 2132017349 there is followed by
     * 2132017350 here. So the block-assigned field still fits the rising order of the inline
     * constants around it.
     */
    public static final int debug_dialog_home_title = 2132017350;

    public static final int debug_dialog_login_as_tester = 2132017351;

    public static final int debug_dialog_login_title = 2132017352;

    public static final int debug_dialog_send_bug_report = 2132017353;

    public static final int debug_dialog_send_bug_report_with_screenshot = 2132017354;

    public static final int debug_login_hint = 2132017355;

    public static final int debug_login_incorrect_password = 2132017356;

    /**
     * The largest jump in the table is here, from 2132017356 on the previous field to 2132017565.
     * Any lookup that assumed neighbouring fields differ by one would fail at this point.
     */
    public static final int download_notification_text_files_downloading = 2132017565;

    public static final int empty = 2132017568;

    public static final int equ_custom_preset = 2132017569;

    public static final int equ_fourteen_thousand_hertz = 2132017570;

    public static final int equ_nine_ten_hertz = 2132017571;

    public static final int equ_sixty_hertz = 2132017572;

    public static final int equ_three_six_hundred_hertz = 2132017573;

    public static final int equ_two_thirty_hertz = 2132017574;

    public static final int error_a11y_label = 2132017580;

    public static final int error_icon_content_description = 2132017581;

    public static final int event_detail = 2132017584;

    public static final int event_viewer = 2132017585;

    public static final int expand_button_title = 2132017640;

    public static final int exposed_dropdown_menu_content_description = 2132017641;

    public static final int fab_transformation_scrim_behavior = 2132017642;

    public static final int fab_transformation_sheet_behavior = 2132017643;

    public static final int fallback_menu_item_copy_link = 2132017648;

    public static final int fallback_menu_item_open_in_browser = 2132017649;

    public static final int fallback_menu_item_share_link = 2132017650;

    public static final int generic_location_request_notification_text = 2132017668;

    public static final int gps_required_dialog_error_text = 2132017677;

    public static final int gps_required_dialog_exit_button_text = 2132017678;

    public static final int gps_required_dialog_settings_button_text = 2132017679;

    public static final int gps_required_dialog_title_text = 2132017680;

    public static final int hide_bottom_view_on_scroll_behavior = 2132017682;

    public static final int hit_detail = 2132017683;

    public static final int icon_content_description = 2132017686;

    public static final int internet_stream = 2132017687;

    public static final int item_view_role_description = 2132017688;

    public static final int local_file = 2132017733;

    public static final int log_file = 2132017734;

    public static final int m3_exceed_max_badge_text_suffix = 2132017737;

    public static final int m3_loading_indicator_content_description = 2132017738;

    public static final int m3_ref_typeface_brand_medium = 2132017739;

    public static final int m3_ref_typeface_brand_regular = 2132017740;

    public static final int m3_ref_typeface_plain_medium = 2132017741;

    public static final int m3_ref_typeface_plain_regular = 2132017742;

    public static final int m3_sys_motion_easing_emphasized = 2132017743;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017744;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017745;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2132017746;

    public static final int m3_sys_motion_easing_legacy = 2132017747;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2132017748;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2132017749;

    public static final int m3_sys_motion_easing_linear = 2132017750;

    public static final int m3_sys_motion_easing_standard = 2132017751;

    public static final int m3_sys_motion_easing_standard_accelerate = 2132017752;

    public static final int m3_sys_motion_easing_standard_decelerate = 2132017753;

    public static final int material_clock_display_divider = 2132017754;

    public static final int material_clock_toggle_content_description = 2132017755;

    public static final int material_hour_24h_suffix = 2132017756;

    public static final int material_hour_selection = 2132017757;

    public static final int material_hour_suffix = 2132017758;

    public static final int material_minute_selection = 2132017759;

    public static final int material_minute_suffix = 2132017760;

    public static final int material_motion_easing_accelerated = 2132017761;

    public static final int material_motion_easing_decelerated = 2132017762;

    public static final int material_motion_easing_emphasized = 2132017763;

    public static final int material_motion_easing_linear = 2132017764;

    public static final int material_motion_easing_standard = 2132017765;

    public static final int material_slider_range_end = 2132017766;

    public static final int material_slider_range_start = 2132017767;

    public static final int material_slider_value = 2132017768;

    public static final int material_timepicker_am = 2132017769;

    public static final int material_timepicker_clock_mode_description = 2132017770;

    public static final int material_timepicker_hour = 2132017771;

    public static final int material_timepicker_minute = 2132017772;

    public static final int material_timepicker_pm = 2132017773;

    public static final int material_timepicker_select_time = 2132017774;

    public static final int material_timepicker_text_input_mode_description = 2132017775;

    public static final int media_session_custom_action_name_fast_forward = 2132017778;

    public static final int media_session_custom_action_name_rewind = 2132017779;

    public static final int mr_button_content_description = 2132017782;

    public static final int mr_cast_button_connected = 2132017783;

    public static final int mr_cast_button_connecting = 2132017784;

    public static final int mr_cast_button_disconnected = 2132017785;

    public static final int mr_cast_dialog_title_view_placeholder = 2132017786;

    public static final int mr_chooser_searching = 2132017788;

    public static final int mr_chooser_title = 2132017789;

    public static final int mr_controller_album_art = 2132017798;

    public static final int mr_controller_casting_screen = 2132017799;

    public static final int mr_controller_close_description = 2132017800;

    public static final int mr_controller_collapse_group = 2132017801;

    public static final int mr_controller_disconnect = 2132017802;

    public static final int mr_controller_expand_group = 2132017803;

    public static final int mr_controller_no_info_available = 2132017804;

    public static final int mr_controller_no_media_selected = 2132017805;

    public static final int mr_controller_pause = 2132017806;

    public static final int mr_controller_play = 2132017807;

    public static final int mr_controller_stop = 2132017808;

    public static final int mr_controller_stop_casting = 2132017809;

    public static final int mr_controller_volume_slider = 2132017810;

    public static final int mr_dialog_default_group_name = 2132017811;

    public static final int mr_dialog_groupable_header = 2132017812;

    public static final int mr_dialog_transferable_header = 2132017813;

    public static final int mr_system_route_name = 2132017818;

    public static final int mr_user_route_category_name = 2132017819;

    public static final int mtrl_badge_numberless_content_description = 2132017820;

    public static final int mtrl_button_collapsed_content_description = 2132017821;

    public static final int mtrl_button_expanded_content_description = 2132017822;

    public static final int mtrl_checkbox_button_icon_path_checked = 2132017823;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2132017824;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017825;

    public static final int mtrl_checkbox_button_icon_path_name = 2132017826;

    public static final int mtrl_checkbox_button_path_checked = 2132017827;

    public static final int mtrl_checkbox_button_path_group_name = 2132017828;

    public static final int mtrl_checkbox_button_path_name = 2132017829;

    public static final int mtrl_checkbox_button_path_unchecked = 2132017830;

    public static final int mtrl_checkbox_state_description_checked = 2132017831;

    public static final int mtrl_checkbox_state_description_indeterminate = 2132017832;

    public static final int mtrl_checkbox_state_description_unchecked = 2132017833;

    public static final int mtrl_chip_close_icon_content_description = 2132017834;

    public static final int mtrl_exceed_max_badge_number_content_description = 2132017835;

    public static final int mtrl_exceed_max_badge_number_suffix = 2132017836;

    public static final int mtrl_picker_a11y_next_month = 2132017837;

    public static final int mtrl_picker_a11y_prev_month = 2132017838;

    public static final int mtrl_picker_announce_current_range_selection = 2132017839;

    public static final int mtrl_picker_announce_current_selection = 2132017840;

    public static final int mtrl_picker_announce_current_selection_none = 2132017841;

    public static final int mtrl_picker_cancel = 2132017842;

    public static final int mtrl_picker_confirm = 2132017843;

    public static final int mtrl_picker_date_header_selected = 2132017844;

    public static final int mtrl_picker_date_header_title = 2132017845;

    public static final int mtrl_picker_date_header_unselected = 2132017846;

    public static final int mtrl_picker_day_of_week_column_header = 2132017847;

    public static final int mtrl_picker_end_date_description = 2132017848;

    public static final int mtrl_picker_invalid_format = 2132017849;

    public static final int mtrl_picker_invalid_format_example = 2132017850;

    public static final int mtrl_picker_invalid_format_use = 2132017851;

    public static final int mtrl_picker_invalid_range = 2132017852;

    public static final int mtrl_picker_navigate_to_current_year_description = 2132017853;

    public static final int mtrl_picker_navigate_to_year_description = 2132017854;

    public static final int mtrl_picker_out_of_range = 2132017855;

    public static final int mtrl_picker_range_header_only_end_selected = 2132017856;

    public static final int mtrl_picker_range_header_only_start_selected = 2132017857;

    public static final int mtrl_picker_range_header_selected = 2132017858;

    public static final int mtrl_picker_range_header_title = 2132017859;

    public static final int mtrl_picker_range_header_unselected = 2132017860;

    public static final int mtrl_picker_save = 2132017861;

    public static final int mtrl_picker_start_date_description = 2132017862;

    public static final int mtrl_picker_text_input_date_hint = 2132017863;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2132017864;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2132017865;

    public static final int mtrl_picker_text_input_day_abbr = 2132017866;

    public static final int mtrl_picker_text_input_month_abbr = 2132017867;

    public static final int mtrl_picker_text_input_year_abbr = 2132017868;

    public static final int mtrl_picker_today_description = 2132017869;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017870;

    public static final int mtrl_picker_toggle_to_day_selection = 2132017871;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2132017872;

    public static final int mtrl_picker_toggle_to_year_selection = 2132017873;

    public static final int mtrl_picker_toggled_to_day_selection = 2132017874;

    public static final int mtrl_picker_toggled_to_year_selection = 2132017875;

    public static final int mtrl_switch_thumb_group_name = 2132017876;

    public static final int mtrl_switch_thumb_path_checked = 2132017877;

    public static final int mtrl_switch_thumb_path_morphing = 2132017878;

    public static final int mtrl_switch_thumb_path_name = 2132017879;

    public static final int mtrl_switch_thumb_path_pressed = 2132017880;

    public static final int mtrl_switch_thumb_path_unchecked = 2132017881;

    public static final int mtrl_switch_track_decoration_path = 2132017882;

    public static final int mtrl_switch_track_path = 2132017883;

    public static final int mtrl_timepicker_cancel = 2132017884;

    public static final int mtrl_timepicker_confirm = 2132017885;

    public static final int nav_rail_collapsed_a11y_label = 2132017890;

    public static final int nav_rail_expanded_a11y_label = 2132017891;

    public static final int no_event_detected = 2132017894;

    public static final int no_offline_hits = 2132017895;

    public static final int not_set = 2132017897;

    public static final int offline_hits = 2132017904;

    public static final int offline_notification_title = 2132017905;

    public static final int offline_opt_in_confirm = 2132017907;

    public static final int offline_opt_in_decline = 2132017908;

    public static final int offline_opt_in_message = 2132017909;

    public static final int offline_opt_in_title = 2132017910;

    public static final int password_toggle_content_description = 2132017964;

    public static final int path_password_eye = 2132017965;

    public static final int path_password_eye_mask_strike_through = 2132017966;

    public static final int path_password_eye_mask_visible = 2132017967;

    public static final int path_password_strike_through = 2132017968;

    public static final int playback_error = 2132017969;

    public static final int playlist_parse_error = 2132017970;

    public static final int preference_copied = 2132017971;

    public static final int progress_dialog_progress_text = 2132017973;

    /**
     * The seven fields s1 through s7 take consecutive values from 2132017980 to 2132017986. They
     * sit between progress_dialog_progress_text at 2132017973 and search_menu_title at 2132017988,
     * so the rising order holds across them.
     */
    public static final int s1 = 2132017980;

    public static final int s2 = 2132017981;

    public static final int s3 = 2132017982;

    public static final int s4 = 2132017983;

    public static final int s5 = 2132017984;

    public static final int s6 = 2132017985;

    public static final int s7 = 2132017986;

    public static final int search_menu_title = 2132017988;

    public static final int searchbar_scrolling_view_behavior = 2132017989;

    public static final int searchview_clear_text_content_description = 2132017990;

    public static final int searchview_navigation_content_description = 2132017991;

    public static final int send_email = 2132017992;

    public static final int share_with = 2132017994;

    public static final int side_sheet_accessibility_pane_title = 2132018001;

    public static final int side_sheet_behavior = 2132018002;

    public static final int status_bar_notification_info_overflow = 2132018007;

    public static final int summary_collapsed_preference_list = 2132018028;

    public static final int talkback_buffering_button = 2132018029;

    public static final int talkback_disconnect = 2132018030;

    public static final int talkback_pause_button = 2132018031;

    public static final int talkback_play_button = 2132018032;

    public static final int talkback_stop_button = 2132018033;

    public static final int talkback_volume_control = 2132018034;

    public static final int v7_preference_off = 2132018037;

    public static final int v7_preference_on = 2132018038;

    /**
     * Last and largest value in the table, 2132018045. It is also the last compile-time constant
     * before the static initializer. Inserting a field with a smaller number after it would break
     * the rising order the rest of the table keeps.
     */
    public static final int widgets_app_starting_up = 2132018045;

    // Assigned at class initialization, so it is not a compile-time constant.
    static {
        // This is the only assignment to db_pref_file_key; removing it, or adding a second
        // assignment to the final field, is a compile error. It runs once, when the JVM first
        // initializes this class, for example on the first read of db_pref_file_key from another
        // class. Reads of the inlined constants alone do not start that initialization, because
        // their values are already compiled into the reader.
        db_pref_file_key = 2132017349;
    }
}
