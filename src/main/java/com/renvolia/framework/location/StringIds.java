/*
 * Holds @StringRes int ids of string resources, one public static final field per name, with names
 * in alphabetical order and values rising along with them. Callers pass these ints to resource
 * APIs such as Context.getString, and the class has no methods or other state. All but two fields
 * are compile-time constants, which javac copies into each class that reads them. app_name and
 * generic_location_request_notification_text are blank finals set in the static block, so a read
 * of either one loads this class and fetches the value at run time.
 */
package com.renvolia.framework.location;

import androidx.annotation.StringRes;

/**
 * String resource ids.
 */
public final class StringIds {
	@StringRes
	public static final int abc_action_bar_home_description = 2132017154;
	@StringRes
	public static final int abc_action_bar_up_description = 2132017155;
	@StringRes
	public static final int abc_action_menu_overflow_description = 2132017156;
	@StringRes
	public static final int abc_action_mode_done = 2132017157;
	@StringRes
	public static final int abc_activity_chooser_view_see_all = 2132017158;
	@StringRes
	public static final int abc_activitychooserview_choose_application = 2132017159;
	@StringRes
	public static final int abc_capital_off = 2132017160;
	@StringRes
	public static final int abc_capital_on = 2132017161;
	@StringRes
	public static final int abc_menu_alt_shortcut_label = 2132017162;
	@StringRes
	public static final int abc_menu_ctrl_shortcut_label = 2132017163;
	@StringRes
	public static final int abc_menu_delete_shortcut_label = 2132017164;
	@StringRes
	public static final int abc_menu_enter_shortcut_label = 2132017165;
	@StringRes
	public static final int abc_menu_function_shortcut_label = 2132017166;
	@StringRes
	public static final int abc_menu_meta_shortcut_label = 2132017167;
	@StringRes
	public static final int abc_menu_shift_shortcut_label = 2132017168;
	@StringRes
	public static final int abc_menu_space_shortcut_label = 2132017169;
	@StringRes
	public static final int abc_menu_sym_shortcut_label = 2132017170;
	@StringRes
	public static final int abc_prepend_shortcut_label = 2132017171;
	@StringRes
	public static final int abc_search_hint = 2132017172;
	@StringRes
	public static final int abc_searchview_description_clear = 2132017173;
	@StringRes
	public static final int abc_searchview_description_query = 2132017174;
	@StringRes
	public static final int abc_searchview_description_search = 2132017175;
	@StringRes
	public static final int abc_searchview_description_submit = 2132017176;
	@StringRes
	public static final int abc_searchview_description_voice = 2132017177;
	@StringRes
	public static final int abc_shareactionprovider_share_with = 2132017178;
	@StringRes
	public static final int abc_shareactionprovider_share_with_application = 2132017179;
	@StringRes
	public static final int abc_toolbar_collapse_description = 2132017180;
	/**
	 * Values jump from 2132017180 to 2132017184 here, so no field in this class holds 2132017181
	 * to 2132017183; gaps like this recur below.
	 */
	@StringRes
	public static final int aim_basic_communication = 2132017184;
	@StringRes
	public static final int aim_playback_control = 2132017185;
	/**
	 * After 2132017185 the next value is 2132017196, which leaves the ten ids from 2132017186 to
	 * 2132017195 without a field.
	 */
	@StringRes
	public static final int androidx_startup = 2132017196;
	/**
	 * The five app_disabled ids take 2132017197 to 2132017201 in a row, and app_level_control
	 * follows at 2132017202.
	 */
	@StringRes
	public static final int app_disabled_dialog_error_text = 2132017197;
	@StringRes
	public static final int app_disabled_dialog_exit_button_text = 2132017198;
	@StringRes
	public static final int app_disabled_dialog_title_text = 2132017199;
	@StringRes
	public static final int app_disabled_for_app_version_dialog_error_text = 2132017200;
	@StringRes
	public static final int app_disabled_for_device_dialog_error_text = 2132017201;
	@StringRes
	public static final int app_level_control = 2132017202;
	/**
	 * This blank final gets 2132017203 from the static block, which places it exactly between
	 * app_level_control (2132017202) and appbar_scrolling_view_behavior (2132017204). Because it
	 * is not a constant expression, it cannot be used as a switch case label. A change to its
	 * value also reaches already-compiled callers without recompiling them, unlike the inlined
	 * fields around it.
	 */
	@StringRes
	public static final int app_name;
	@StringRes
	public static final int appbar_scrolling_view_behavior = 2132017204;
	/**
	 * 2132017215 after 2132017204 leaves ten ids unnamed, and bottom_sheet_behavior at 2132017217
	 * then skips 2132017216 too.
	 */
	@StringRes
	public static final int auth_network_error = 2132017215;
	@StringRes
	public static final int bottom_sheet_behavior = 2132017217;
	/**
	 * The four bottomsheet ids fill 2132017218 to 2132017221 with no gap.
	 */
	@StringRes
	public static final int bottomsheet_action_collapse = 2132017218;
	@StringRes
	public static final int bottomsheet_action_expand = 2132017219;
	@StringRes
	public static final int bottomsheet_action_expand_halfway = 2132017220;
	@StringRes
	public static final int bottomsheet_drag_handle_content_description = 2132017221;
	/**
	 * The seven call_notification ids run consecutively from 2132017225 to 2132017231.
	 */
	@StringRes
	public static final int call_notification_answer_action = 2132017225;
	@StringRes
	public static final int call_notification_answer_video_action = 2132017226;
	@StringRes
	public static final int call_notification_decline_action = 2132017227;
	@StringRes
	public static final int call_notification_hang_up_action = 2132017228;
	@StringRes
	public static final int call_notification_incoming_text = 2132017229;
	@StringRes
	public static final int call_notification_ongoing_text = 2132017230;
	@StringRes
	public static final int call_notification_screening_text = 2132017231;
	/**
	 * After 2132017231 the values resume at 2132017234, and car_app_library_version takes
	 * 2132017235.
	 */
	@StringRes
	public static final int cannot_complete_operation_storage_not_mounted = 2132017234;
	@StringRes
	public static final int car_app_library_version = 2132017235;
	/**
	 * This is the largest jump so far: from 2132017235 to 2132017287, so the 51 ids between them
	 * have no field here.
	 */
	@StringRes
	public static final int character_counter_content_description = 2132017287;
	@StringRes
	public static final int character_counter_overflowed_content_description = 2132017288;
	@StringRes
	public static final int character_counter_pattern = 2132017289;
	/**
	 * 2132017291 follows 2132017289 with one id skipped.
	 */
	@StringRes
	public static final int clear_text_end_icon_content_description = 2132017291;
	/**
	 * The five connectivity ids run 2132017338 to 2132017342 in a row.
	 */
	@StringRes
	public static final int connectivity_dialog_error_text = 2132017338;
	@StringRes
	public static final int connectivity_dialog_exit_button_text = 2132017339;
	@StringRes
	public static final int connectivity_dialog_settings_button_text = 2132017340;
	@StringRes
	public static final int connectivity_dialog_title_text = 2132017341;
	@StringRes
	public static final int connectivity_error = 2132017342;
	/**
	 * Values leap from 2132017342 to 2132017580, so 237 ids lie between these neighbours unnamed;
	 * the error pair takes 2132017580 and 2132017581.
	 */
	@StringRes
	public static final int error_a11y_label = 2132017580;
	@StringRes
	public static final int error_icon_content_description = 2132017581;
	/**
	 * exposed_dropdown_menu_content_description and the two fab ids fill 2132017641 to 2132017643
	 * in a row.
	 */
	@StringRes
	public static final int exposed_dropdown_menu_content_description = 2132017641;
	@StringRes
	public static final int fab_transformation_scrim_behavior = 2132017642;
	@StringRes
	public static final int fab_transformation_sheet_behavior = 2132017643;
	/**
	 * This is the second blank final, and it is assigned 2132017668 in the static block. That
	 * value places it after fab_transformation_sheet_behavior (2132017643) and before
	 * gps_required_dialog_error_text (2132017677), so the rising order holds here as well.
	 */
	@StringRes
	public static final int generic_location_request_notification_text;
	/**
	 * The four gps_required_dialog ids run 2132017677 to 2132017680. The next three fields take
	 * 2132017682, 2132017686 and 2132017688, with a gap before each of them.
	 */
	@StringRes
	public static final int gps_required_dialog_error_text = 2132017677;
	@StringRes
	public static final int gps_required_dialog_exit_button_text = 2132017678;
	@StringRes
	public static final int gps_required_dialog_settings_button_text = 2132017679;
	@StringRes
	public static final int gps_required_dialog_title_text = 2132017680;
	@StringRes
	public static final int hide_bottom_view_on_scroll_behavior = 2132017682;
	@StringRes
	public static final int icon_content_description = 2132017686;
	@StringRes
	public static final int item_view_role_description = 2132017688;
	/**
	 * The m3 group is 17 fields on 17 consecutive values, 2132017737 to 2132017753.
	 */
	@StringRes
	public static final int m3_exceed_max_badge_text_suffix = 2132017737;
	@StringRes
	public static final int m3_loading_indicator_content_description = 2132017738;
	@StringRes
	public static final int m3_ref_typeface_brand_medium = 2132017739;
	@StringRes
	public static final int m3_ref_typeface_brand_regular = 2132017740;
	@StringRes
	public static final int m3_ref_typeface_plain_medium = 2132017741;
	@StringRes
	public static final int m3_ref_typeface_plain_regular = 2132017742;
	@StringRes
	public static final int m3_sys_motion_easing_emphasized = 2132017743;
	@StringRes
	public static final int m3_sys_motion_easing_emphasized_accelerate = 2132017744;
	@StringRes
	public static final int m3_sys_motion_easing_emphasized_decelerate = 2132017745;
	@StringRes
	public static final int m3_sys_motion_easing_emphasized_path_data = 2132017746;
	@StringRes
	public static final int m3_sys_motion_easing_legacy = 2132017747;
	@StringRes
	public static final int m3_sys_motion_easing_legacy_accelerate = 2132017748;
	@StringRes
	public static final int m3_sys_motion_easing_legacy_decelerate = 2132017749;
	@StringRes
	public static final int m3_sys_motion_easing_linear = 2132017750;
	@StringRes
	public static final int m3_sys_motion_easing_standard = 2132017751;
	@StringRes
	public static final int m3_sys_motion_easing_standard_accelerate = 2132017752;
	@StringRes
	public static final int m3_sys_motion_easing_standard_decelerate = 2132017753;
	/**
	 * The material ids take 22 values in a row, 2132017754 through 2132017775, so the m3 and
	 * material names together form one unbroken run of 39 ids.
	 */
	@StringRes
	public static final int material_clock_display_divider = 2132017754;
	@StringRes
	public static final int material_clock_toggle_content_description = 2132017755;
	@StringRes
	public static final int material_hour_24h_suffix = 2132017756;
	@StringRes
	public static final int material_hour_selection = 2132017757;
	@StringRes
	public static final int material_hour_suffix = 2132017758;
	@StringRes
	public static final int material_minute_selection = 2132017759;
	@StringRes
	public static final int material_minute_suffix = 2132017760;
	@StringRes
	public static final int material_motion_easing_accelerated = 2132017761;
	@StringRes
	public static final int material_motion_easing_decelerated = 2132017762;
	@StringRes
	public static final int material_motion_easing_emphasized = 2132017763;
	@StringRes
	public static final int material_motion_easing_linear = 2132017764;
	@StringRes
	public static final int material_motion_easing_standard = 2132017765;
	@StringRes
	public static final int material_slider_range_end = 2132017766;
	@StringRes
	public static final int material_slider_range_start = 2132017767;
	@StringRes
	public static final int material_slider_value = 2132017768;
	@StringRes
	public static final int material_timepicker_am = 2132017769;
	@StringRes
	public static final int material_timepicker_clock_mode_description = 2132017770;
	@StringRes
	public static final int material_timepicker_hour = 2132017771;
	@StringRes
	public static final int material_timepicker_minute = 2132017772;
	@StringRes
	public static final int material_timepicker_pm = 2132017773;
	@StringRes
	public static final int material_timepicker_select_time = 2132017774;
	@StringRes
	public static final int material_timepicker_text_input_mode_description = 2132017775;
	/**
	 * Two ids are skipped after 2132017775 before the media_session pair at 2132017778 and
	 * 2132017779.
	 */
	@StringRes
	public static final int media_session_custom_action_name_fast_forward = 2132017778;
	@StringRes
	public static final int media_session_custom_action_name_rewind = 2132017779;
	/**
	 * The mr names are not contiguous: 2132017782 to 2132017786, then 2132017788 and 2132017789
	 * with 2132017787 unnamed, then a further block from 2132017798.
	 */
	@StringRes
	public static final int mr_button_content_description = 2132017782;
	@StringRes
	public static final int mr_cast_button_connected = 2132017783;
	@StringRes
	public static final int mr_cast_button_connecting = 2132017784;
	@StringRes
	public static final int mr_cast_button_disconnected = 2132017785;
	@StringRes
	public static final int mr_cast_dialog_title_view_placeholder = 2132017786;
	@StringRes
	public static final int mr_chooser_searching = 2132017788;
	@StringRes
	public static final int mr_chooser_title = 2132017789;
	/**
	 * This block of mr_controller and mr_dialog ids runs 2132017798 to 2132017813 without a gap,
	 * 16 fields in all.
	 */
	@StringRes
	public static final int mr_controller_album_art = 2132017798;
	@StringRes
	public static final int mr_controller_casting_screen = 2132017799;
	@StringRes
	public static final int mr_controller_close_description = 2132017800;
	@StringRes
	public static final int mr_controller_collapse_group = 2132017801;
	@StringRes
	public static final int mr_controller_disconnect = 2132017802;
	@StringRes
	public static final int mr_controller_expand_group = 2132017803;
	@StringRes
	public static final int mr_controller_no_info_available = 2132017804;
	@StringRes
	public static final int mr_controller_no_media_selected = 2132017805;
	@StringRes
	public static final int mr_controller_pause = 2132017806;
	@StringRes
	public static final int mr_controller_play = 2132017807;
	@StringRes
	public static final int mr_controller_stop = 2132017808;
	@StringRes
	public static final int mr_controller_stop_casting = 2132017809;
	@StringRes
	public static final int mr_controller_volume_slider = 2132017810;
	@StringRes
	public static final int mr_dialog_default_group_name = 2132017811;
	@StringRes
	public static final int mr_dialog_groupable_header = 2132017812;
	@StringRes
	public static final int mr_dialog_transferable_header = 2132017813;
	/**
	 * These two mr ids at 2132017818 and 2132017819 lead straight into the mtrl group at
	 * 2132017820.
	 */
	@StringRes
	public static final int mr_system_route_name = 2132017818;
	@StringRes
	public static final int mr_user_route_category_name = 2132017819;
	/**
	 * The mtrl group is the longest unbroken run here: 66 fields on 2132017820 through 2132017885.
	 * Each value is therefore 2132017820 plus the field's position in the group, counting from 0.
	 * For example, mtrl_picker_a11y_next_month is at position 17, and 2132017820 + 17 =
	 * 2132017837.
	 */
	@StringRes
	public static final int mtrl_badge_numberless_content_description = 2132017820;
	@StringRes
	public static final int mtrl_button_collapsed_content_description = 2132017821;
	@StringRes
	public static final int mtrl_button_expanded_content_description = 2132017822;
	@StringRes
	public static final int mtrl_checkbox_button_icon_path_checked = 2132017823;
	@StringRes
	public static final int mtrl_checkbox_button_icon_path_group_name = 2132017824;
	@StringRes
	public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132017825;
	@StringRes
	public static final int mtrl_checkbox_button_icon_path_name = 2132017826;
	@StringRes
	public static final int mtrl_checkbox_button_path_checked = 2132017827;
	@StringRes
	public static final int mtrl_checkbox_button_path_group_name = 2132017828;
	@StringRes
	public static final int mtrl_checkbox_button_path_name = 2132017829;
	@StringRes
	public static final int mtrl_checkbox_button_path_unchecked = 2132017830;
	@StringRes
	public static final int mtrl_checkbox_state_description_checked = 2132017831;
	@StringRes
	public static final int mtrl_checkbox_state_description_indeterminate = 2132017832;
	@StringRes
	public static final int mtrl_checkbox_state_description_unchecked = 2132017833;
	@StringRes
	public static final int mtrl_chip_close_icon_content_description = 2132017834;
	@StringRes
	public static final int mtrl_exceed_max_badge_number_content_description = 2132017835;
	@StringRes
	public static final int mtrl_exceed_max_badge_number_suffix = 2132017836;
	@StringRes
	public static final int mtrl_picker_a11y_next_month = 2132017837;
	@StringRes
	public static final int mtrl_picker_a11y_prev_month = 2132017838;
	@StringRes
	public static final int mtrl_picker_announce_current_range_selection = 2132017839;
	@StringRes
	public static final int mtrl_picker_announce_current_selection = 2132017840;
	@StringRes
	public static final int mtrl_picker_announce_current_selection_none = 2132017841;
	@StringRes
	public static final int mtrl_picker_cancel = 2132017842;
	@StringRes
	public static final int mtrl_picker_confirm = 2132017843;
	@StringRes
	public static final int mtrl_picker_date_header_selected = 2132017844;
	@StringRes
	public static final int mtrl_picker_date_header_title = 2132017845;
	@StringRes
	public static final int mtrl_picker_date_header_unselected = 2132017846;
	@StringRes
	public static final int mtrl_picker_day_of_week_column_header = 2132017847;
	@StringRes
	public static final int mtrl_picker_end_date_description = 2132017848;
	/**
	 * mtrl_picker_invalid_format sits at position 29 in the mtrl run, and 2132017820 + 29 gives
	 * its value of 2132017849.
	 */
	@StringRes
	public static final int mtrl_picker_invalid_format = 2132017849;
	@StringRes
	public static final int mtrl_picker_invalid_format_example = 2132017850;
	@StringRes
	public static final int mtrl_picker_invalid_format_use = 2132017851;
	@StringRes
	public static final int mtrl_picker_invalid_range = 2132017852;
	@StringRes
	public static final int mtrl_picker_navigate_to_current_year_description = 2132017853;
	@StringRes
	public static final int mtrl_picker_navigate_to_year_description = 2132017854;
	@StringRes
	public static final int mtrl_picker_out_of_range = 2132017855;
	@StringRes
	public static final int mtrl_picker_range_header_only_end_selected = 2132017856;
	@StringRes
	public static final int mtrl_picker_range_header_only_start_selected = 2132017857;
	@StringRes
	public static final int mtrl_picker_range_header_selected = 2132017858;
	@StringRes
	public static final int mtrl_picker_range_header_title = 2132017859;
	@StringRes
	public static final int mtrl_picker_range_header_unselected = 2132017860;
	@StringRes
	public static final int mtrl_picker_save = 2132017861;
	@StringRes
	public static final int mtrl_picker_start_date_description = 2132017862;
	@StringRes
	public static final int mtrl_picker_text_input_date_hint = 2132017863;
	@StringRes
	public static final int mtrl_picker_text_input_date_range_end_hint = 2132017864;
	@StringRes
	public static final int mtrl_picker_text_input_date_range_start_hint = 2132017865;
	@StringRes
	public static final int mtrl_picker_text_input_day_abbr = 2132017866;
	@StringRes
	public static final int mtrl_picker_text_input_month_abbr = 2132017867;
	@StringRes
	public static final int mtrl_picker_text_input_year_abbr = 2132017868;
	@StringRes
	public static final int mtrl_picker_today_description = 2132017869;
	@StringRes
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132017870;
	@StringRes
	public static final int mtrl_picker_toggle_to_day_selection = 2132017871;
	@StringRes
	public static final int mtrl_picker_toggle_to_text_input_mode = 2132017872;
	@StringRes
	public static final int mtrl_picker_toggle_to_year_selection = 2132017873;
	@StringRes
	public static final int mtrl_picker_toggled_to_day_selection = 2132017874;
	@StringRes
	public static final int mtrl_picker_toggled_to_year_selection = 2132017875;
	/**
	 * mtrl_switch_thumb_group_name sits at position 56, and 2132017820 + 56 = 2132017876.
	 */
	@StringRes
	public static final int mtrl_switch_thumb_group_name = 2132017876;
	@StringRes
	public static final int mtrl_switch_thumb_path_checked = 2132017877;
	@StringRes
	public static final int mtrl_switch_thumb_path_morphing = 2132017878;
	@StringRes
	public static final int mtrl_switch_thumb_path_name = 2132017879;
	@StringRes
	public static final int mtrl_switch_thumb_path_pressed = 2132017880;
	@StringRes
	public static final int mtrl_switch_thumb_path_unchecked = 2132017881;
	@StringRes
	public static final int mtrl_switch_track_decoration_path = 2132017882;
	@StringRes
	public static final int mtrl_switch_track_path = 2132017883;
	@StringRes
	public static final int mtrl_timepicker_cancel = 2132017884;
	@StringRes
	public static final int mtrl_timepicker_confirm = 2132017885;
	/**
	 * The nav_rail pair at 2132017890 and 2132017891 comes four ids after 2132017885.
	 */
	@StringRes
	public static final int nav_rail_collapsed_a11y_label = 2132017890;
	@StringRes
	public static final int nav_rail_expanded_a11y_label = 2132017891;
	/**
	 * Values jump from 2132017891 to 2132017964. The password and path ids, followed by
	 * playback_error, then fill 2132017964 to 2132017969 consecutively.
	 */
	@StringRes
	public static final int password_toggle_content_description = 2132017964;
	@StringRes
	public static final int path_password_eye = 2132017965;
	@StringRes
	public static final int path_password_eye_mask_strike_through = 2132017966;
	@StringRes
	public static final int path_password_eye_mask_visible = 2132017967;
	@StringRes
	public static final int path_password_strike_through = 2132017968;
	@StringRes
	public static final int playback_error = 2132017969;
	/**
	 * The search, searchbar, searchview and send_email ids run in a row from 2132017988 to
	 * 2132017992, and share_with at 2132017994 skips one.
	 */
	@StringRes
	public static final int search_menu_title = 2132017988;
	@StringRes
	public static final int searchbar_scrolling_view_behavior = 2132017989;
	@StringRes
	public static final int searchview_clear_text_content_description = 2132017990;
	@StringRes
	public static final int searchview_navigation_content_description = 2132017991;
	@StringRes
	public static final int send_email = 2132017992;
	@StringRes
	public static final int share_with = 2132017994;
	/**
	 * The side_sheet pair at 2132018001 and 2132018002 follows share_with at 2132017994, with six
	 * ids between them unnamed.
	 */
	@StringRes
	public static final int side_sheet_accessibility_pane_title = 2132018001;
	@StringRes
	public static final int side_sheet_behavior = 2132018002;
	/**
	 * This last field holds the highest value, 2132018007, five above side_sheet_behavior.
	 */
	@StringRes
	public static final int status_bar_notification_info_overflow = 2132018007;

	// Assigned here rather than inline so the values are not compile-time constants
	static {
		// This block runs once, during class initialization. Reading app_name or
		// generic_location_request_notification_text triggers it, while reading any other field
		// does not, because those reads were replaced by the constant when the caller was
		// compiled.
		app_name = 2132017203;
		// Each blank final must be assigned exactly once here, so dropping either line or adding a
		// second assignment is a compile error.
		generic_location_request_notification_text = 2132017668;
	}
}
