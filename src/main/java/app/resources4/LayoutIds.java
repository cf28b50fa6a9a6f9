/*
 * Declares a flat table of named int constants, one per layout name, with no methods, no instance
 * state and no call order to respect. Each field is public static final and set from an int
 * literal, so each is a compile-time constant: Java copies its value into every class that reads
 * it. A class compiled against an old value keeps that value until it is recompiled. The values
 * form two runs. The first run mostly ascends in declaration order. The second run starts lower
 * again and fills many of the holes the first run leaves.
 */
package app.resources4;

/**
 * The class declares no constructor, so Java supplies an implicit public no-argument one. It can
 * therefore be instantiated, though an instance holds nothing, since every field is static.
 * Because it is final, it cannot be subclassed to add or shadow constants.
 */
public final class LayoutIds {
    /**
     * Underscores in a numeric literal only group digits for reading, so this value is 2131623936.
     * From here the values rise by exactly one per field, from 2_131_623_936 to 2_131_623_964,
     * across 29 consecutive declarations. This value is a compile-time constant, so it may also
     * serve as a case label in a switch. Two equal labels in one switch would not compile.
     */
    public static final int abc_action_bar_title_item = 2_131_623_936;
    public static final int abc_action_bar_up_container = 2_131_623_937;
    public static final int abc_action_menu_item_layout = 2_131_623_938;
    public static final int abc_action_menu_layout = 2_131_623_939;
    public static final int abc_action_mode_bar = 2_131_623_940;
    public static final int abc_action_mode_close_item_material = 2_131_623_941;
    public static final int abc_activity_chooser_view = 2_131_623_942;
    public static final int abc_activity_chooser_view_list_item = 2_131_623_943;
    public static final int abc_alert_dialog_button_bar_material = 2_131_623_944;
    public static final int abc_alert_dialog_material = 2_131_623_945;
    public static final int abc_alert_dialog_title_material = 2_131_623_946;
    public static final int abc_cascading_menu_item_layout = 2_131_623_947;
    public static final int abc_dialog_title_material = 2_131_623_948;
    public static final int abc_expanded_menu_layout = 2_131_623_949;
    public static final int abc_list_menu_item_checkbox = 2_131_623_950;
    public static final int abc_list_menu_item_icon = 2_131_623_951;
    public static final int abc_list_menu_item_layout = 2_131_623_952;
    public static final int abc_list_menu_item_radio = 2_131_623_953;
    public static final int abc_popup_menu_header_item_layout = 2_131_623_954;
    public static final int abc_popup_menu_item_layout = 2_131_623_955;
    public static final int abc_screen_content_include = 2_131_623_956;
    public static final int abc_screen_simple = 2_131_623_957;
    public static final int abc_screen_simple_overlay_action_mode = 2_131_623_958;
    public static final int abc_screen_toolbar = 2_131_623_959;
    public static final int abc_search_dropdown_item_icons_2line = 2_131_623_960;
    public static final int abc_search_view = 2_131_623_961;
    public static final int abc_select_dialog_material = 2_131_623_962;
    public static final int abc_tooltip = 2_131_623_963;
    /**
     * This field ends the first contiguous run at 2_131_623_964. The next field jumps to 968. Of
     * the skipped values, 966 belongs to activity_alarm_settings in the later run. No constant in
     * this class uses 965 or 967.
     */
    public static final int action_sheet_row_item = 2_131_623_964;
    public static final int activity_android_auto_lock_screen = 2_131_623_968;
    /**
     * This takes 971, leaving 969 and 970 between it and its predecessor. Both are filled in the
     * later run, by activity_areas and activity_categories.
     */
    public static final int activity_cmp = 2_131_623_971;
    /**
     * Declaration order and numeric order part ways here: 982 is declared before 978. Static final
     * constants do not depend on textual order, so this has no effect at run time. Anyone scanning
     * for the next free value must not assume the list is sorted.
     */
    public static final int activity_privacy_policy = 2_131_623_982;
    /**
     * This value, 978, sits between activity_intro at 976 and activity_news at 979 from the later
     * run. The only value between those two not taken in this class is 977.
     */
    public static final int activity_login_web_view = 2_131_623_978;
    /**
     * This takes 991, directly after activity_you_tube at 990 in the later run. Values 985 through
     * 990 all belong to that later run.
     */
    public static final int ad_companion_view = 2_131_623_991;
    public static final int admob_empty_layout = 2_131_623_992;
    /**
     * This field and the next take 994 and 995. The value 993 between admob_empty_layout and this
     * field belongs to alarm_day_check_list_row in the later run.
     */
    public static final int android_auto_lock_screen_custom_layout = 2_131_623_994;
    public static final int android_auto_lock_screen_layout = 2_131_623_995;
    /**
     * This takes 999. The three values just below it, 996 to 998, belong to area_row, back_to_live
     * and back_to_start in the later run.
     */
    public static final int banner_image_ad_view = 2_131_623_999;
    /**
     * The step from 2_131_623_999 to 2_131_624_000 is a plain +1. Only the digit grouping changes.
     * A contiguous run from 000 to 009 follows, across ten declarations.
     */
    public static final int base_bottom_sheet = 2_131_624_000;
    public static final int bottom_sheet_share_dialog = 2_131_624_001;
    public static final int browser_actions_context_menu_page = 2_131_624_002;
    public static final int browser_actions_context_menu_row = 2_131_624_003;
    public static final int cast_expanded_controller_activity = 2_131_624_004;
    public static final int cast_help_text = 2_131_624_005;
    public static final int cast_intro_overlay = 2_131_624_006;
    public static final int cast_mini_controller = 2_131_624_007;
    public static final int cast_tracks_chooser_dialog_layout = 2_131_624_008;
    public static final int cast_tracks_chooser_dialog_row_layout = 2_131_624_009;
    /**
     * After 009 the values jump to 018. In the later run, category_row takes 010 and
     * contact_item_grid_cell takes 017. Values 011 through 016 are used by no constant in this
     * class. A contiguous run from 018 to 024 starts here.
     */
    public static final int content_pc = 2_131_624_018;
    public static final int content_purpose_list = 2_131_624_019;
    public static final int content_sdk_list_filter = 2_131_624_020;
    public static final int content_uc_purposes = 2_131_624_021;
    public static final int content_uc_purposes_options = 2_131_624_022;
    public static final int custom_dialog = 2_131_624_023;
    public static final int debugger_layout = 2_131_624_024;
    /**
     * A long contiguous run starts here, from 2_131_624_025 to 2_131_624_159 across 135
     * declarations with no gaps. Adding a field inside it by shifting later values would renumber
     * every field below it. Because the constants are inlined, any class not recompiled would keep
     * the old numbers.
     */
    public static final int design_bottom_navigation_item = 2_131_624_025;
    public static final int design_bottom_sheet_dialog = 2_131_624_026;
    public static final int design_layout_snackbar = 2_131_624_027;
    public static final int design_layout_snackbar_include = 2_131_624_028;
    public static final int design_layout_tab_icon = 2_131_624_029;
    public static final int design_layout_tab_text = 2_131_624_030;
    public static final int design_menu_item_action_area = 2_131_624_031;
    public static final int design_navigation_item = 2_131_624_032;
    public static final int design_navigation_item_header = 2_131_624_033;
    public static final int design_navigation_item_separator = 2_131_624_034;
    public static final int design_navigation_item_subheader = 2_131_624_035;
    public static final int design_navigation_menu = 2_131_624_036;
    public static final int design_navigation_menu_item = 2_131_624_037;
    public static final int design_text_input_end_icon = 2_131_624_038;
    public static final int design_text_input_start_icon = 2_131_624_039;
    public static final int dialog_ccpa_privacy = 2_131_624_040;
    public static final int dialog_leg_interest = 2_131_624_041;
    public static final int dialog_legal_detail = 2_131_624_042;
    public static final int dialog_mspa_options = 2_131_624_043;
    public static final int dialog_mspa_privacy = 2_131_624_044;
    public static final int dialog_options = 2_131_624_045;
    public static final int dialog_partners = 2_131_624_046;
    public static final int dialog_partners_detail = 2_131_624_047;
    public static final int dialog_partners_disclosures = 2_131_624_048;
    public static final int dialog_stacks = 2_131_624_049;
    public static final int didomi_activity_tv_notice_dialog = 2_131_624_050;
    public static final int didomi_activity_tv_preferences_dialog = 2_131_624_051;
    public static final int didomi_fragment_consent_notice = 2_131_624_052;
    public static final int didomi_fragment_data_processing_detail = 2_131_624_053;
    public static final int didomi_fragment_device_storage_disclosure = 2_131_624_054;
    public static final int didomi_fragment_purpose_detail = 2_131_624_055;
    public static final int didomi_fragment_purpose_vendors = 2_131_624_056;
    public static final int didomi_fragment_purposes = 2_131_624_057;
    public static final int didomi_fragment_purposes_category = 2_131_624_058;
    public static final int didomi_fragment_sdk_storage_disclosure = 2_131_624_059;
    public static final int didomi_fragment_selected_disclosure_content = 2_131_624_060;
    public static final int didomi_fragment_tv_consent_notice = 2_131_624_061;
    public static final int didomi_fragment_tv_data_processing_detail = 2_131_624_062;
    public static final int didomi_fragment_tv_device_storage_disclosure_detail = 2_131_624_063;
    public static final int didomi_fragment_tv_purpose_additional_info = 2_131_624_064;
    public static final int didomi_fragment_tv_purpose_category = 2_131_624_065;
    public static final int didomi_fragment_tv_purpose_detail = 2_131_624_066;
    public static final int didomi_fragment_tv_purpose_vendors = 2_131_624_067;
    public static final int didomi_fragment_tv_purposes = 2_131_624_068;
    public static final int didomi_fragment_tv_qr_code = 2_131_624_069;
    public static final int didomi_fragment_tv_sdk_storage_disclosure = 2_131_624_070;
    public static final int didomi_fragment_tv_vendor_additional_info = 2_131_624_071;
    public static final int didomi_fragment_tv_vendor_data = 2_131_624_072;
    public static final int didomi_fragment_tv_vendor_data_category = 2_131_624_073;
    public static final int didomi_fragment_tv_vendor_detail = 2_131_624_074;
    public static final int didomi_fragment_tv_vendor_user_information = 2_131_624_075;
    public static final int didomi_fragment_tv_vendors = 2_131_624_076;
    public static final int didomi_fragment_user_info = 2_131_624_077;
    public static final int didomi_fragment_vendor_detail = 2_131_624_078;
    public static final int didomi_fragment_vendors = 2_131_624_079;
    public static final int didomi_fragment_webview_ui = 2_131_624_080;
    public static final int didomi_holder_device_storage_disclosure = 2_131_624_081;
    public static final int didomi_holder_purpose_additional_data_processing = 2_131_624_082;
    public static final int didomi_holder_purpose_bulk_action = 2_131_624_083;
    public static final int didomi_holder_purpose_category_header = 2_131_624_084;
    public static final int didomi_holder_purpose_footer = 2_131_624_085;
    public static final int didomi_holder_purpose_header = 2_131_624_086;
    public static final int didomi_holder_purpose_item = 2_131_624_087;
    public static final int didomi_holder_purpose_sdk_storage_disclosure = 2_131_624_088;
    public static final int didomi_holder_purpose_vendors_item = 2_131_624_089;
    public static final int didomi_holder_tv_footer = 2_131_624_090;
    public static final int didomi_holder_tv_purpose_additional_info_description = 2_131_624_091;
    public static final int didomi_holder_tv_purpose_additional_info_header = 2_131_624_092;
    public static final int didomi_holder_tv_purpose_additional_info_subtitle = 2_131_624_093;
    public static final int didomi_holder_tv_purpose_additional_info_title = 2_131_624_094;
    public static final int didomi_holder_tv_purpose_additional_info_vendors_count = 2_131_624_095;
    public static final int didomi_holder_tv_purpose_bulk = 2_131_624_096;
    public static final int didomi_holder_tv_purpose_data_processing_header = 2_131_624_097;
    public static final int didomi_holder_tv_purpose_data_processing_item = 2_131_624_098;
    public static final int didomi_holder_tv_purpose_description = 2_131_624_099;
    public static final int didomi_holder_tv_purpose_detail_arrow_link = 2_131_624_100;
    public static final int didomi_holder_tv_purpose_detail_consent = 2_131_624_101;
    public static final int didomi_holder_tv_purpose_detail_disclaimer = 2_131_624_102;
    public static final int didomi_holder_tv_purpose_detail_header = 2_131_624_103;
    public static final int didomi_holder_tv_purpose_detail_section_title = 2_131_624_104;
    public static final int didomi_holder_tv_purpose_detail_title = 2_131_624_105;
    public static final int didomi_holder_tv_purpose_divider = 2_131_624_106;
    public static final int didomi_holder_tv_purpose_header = 2_131_624_107;
    public static final int didomi_holder_tv_purpose_item = 2_131_624_108;
    public static final int didomi_holder_tv_purpose_sdk_storage_disclosure_item = 2_131_624_109;
    public static final int didomi_holder_tv_purpose_section = 2_131_624_110;
    public static final int didomi_holder_tv_purpose_title = 2_131_624_111;
    public static final int didomi_holder_tv_purpose_vendors_content = 2_131_624_112;
    public static final int didomi_holder_tv_purpose_vendors_header = 2_131_624_113;
    public static final int didomi_holder_tv_purpose_vendors_title = 2_131_624_114;
    public static final int didomi_holder_tv_user_information_header = 2_131_624_115;
    public static final int didomi_holder_tv_user_information_item = 2_131_624_116;
    public static final int didomi_holder_tv_user_information_title = 2_131_624_117;
    public static final int didomi_holder_tv_vendor_additional_info_description = 2_131_624_118;
    public static final int didomi_holder_tv_vendor_additional_info_footer = 2_131_624_119;
    public static final int didomi_holder_tv_vendor_additional_info_header = 2_131_624_120;
    public static final int didomi_holder_tv_vendor_additional_info_title = 2_131_624_121;
    public static final int didomi_holder_tv_vendor_bulk = 2_131_624_122;
    public static final int didomi_holder_tv_vendor_description = 2_131_624_123;
    public static final int didomi_holder_tv_vendor_detail_arrow_link = 2_131_624_124;
    public static final int didomi_holder_tv_vendor_detail_consent = 2_131_624_125;
    public static final int didomi_holder_tv_vendor_detail_cookie = 2_131_624_126;
    public static final int didomi_holder_tv_vendor_detail_disclaimer = 2_131_624_127;
    public static final int didomi_holder_tv_vendor_detail_header = 2_131_624_128;
    public static final int didomi_holder_tv_vendor_detail_legitimate_interest = 2_131_624_129;
    public static final int didomi_holder_tv_vendor_detail_section_title = 2_131_624_130;
    public static final int didomi_holder_tv_vendor_detail_title = 2_131_624_131;
    public static final int didomi_holder_tv_vendor_header = 2_131_624_132;
    public static final int didomi_holder_tv_vendor_item = 2_131_624_133;
    public static final int didomi_holder_tv_vendor_section = 2_131_624_134;
    public static final int didomi_holder_tv_vendor_title = 2_131_624_135;
    public static final int didomi_holder_tv_vendor_user_information = 2_131_624_136;
    public static final int didomi_holder_vendor_index_item = 2_131_624_137;
    public static final int didomi_holder_vendors_bulk_action = 2_131_624_138;
    public static final int didomi_holder_vendors_header = 2_131_624_139;
    public static final int didomi_holder_vendors_item = 2_131_624_140;
    public static final int didomi_view_additional_data_processing_item = 2_131_624_141;
    public static final int didomi_view_consent_notice_footer = 2_131_624_142;
    public static final int didomi_view_consent_notice_header = 2_131_624_143;
    public static final int didomi_view_data_category = 2_131_624_144;
    public static final int didomi_view_data_processing = 2_131_624_145;
    public static final int didomi_view_device_storage_disclosure_purpose_item = 2_131_624_146;
    public static final int didomi_view_header = 2_131_624_147;
    public static final int didomi_view_iab_tag = 2_131_624_148;
    public static final int didomi_view_purpose_choice = 2_131_624_149;
    public static final int didomi_view_purpose_illustrations = 2_131_624_150;
    public static final int didomi_view_purposes_footer = 2_131_624_151;
    public static final int didomi_view_sdk_storage_disclosure_item = 2_131_624_152;
    public static final int didomi_view_switch = 2_131_624_153;
    public static final int didomi_view_toggle = 2_131_624_154;
    public static final int didomi_view_tv_item_switch = 2_131_624_155;
    public static final int didomi_view_tv_preferences_menu = 2_131_624_156;
    public static final int didomi_view_tv_secondary_background = 2_131_624_157;
    public static final int didomi_view_user_info_content = 2_131_624_158;
    /**
     * This value, 159, ends the 135-field run. The next value in this run is 167. The seven values
     * between, 160 through 166, are filled exactly by drawer_station_view and the six empty_state_
     * fields in the later run.
     */
    public static final int didomi_view_vendors_footer = 2_131_624_159;

    /**
     * The blank line above carries no meaning. Values continue contiguously from 167 through 186
     * across this and the following fields, including equalizer_preset_spinner_item at 170 after
     * the next blank line.
     */
    public static final int equalizer_bar = 2_131_624_167;
    public static final int equalizer_bar_wrapper = 2_131_624_168;
    public static final int equalizer_layout = 2_131_624_169;

    public static final int equalizer_preset_spinner_item = 2_131_624_170;
    public static final int event_holder = 2_131_624_171;
    public static final int event_viewer_layout = 2_131_624_172;
    public static final int exo_list_divider = 2_131_624_173;
    public static final int exo_player_control_view = 2_131_624_174;
    public static final int exo_player_view = 2_131_624_175;
    public static final int exo_styled_player_control_ffwd_button = 2_131_624_176;
    public static final int exo_styled_player_control_rewind_button = 2_131_624_177;
    public static final int exo_styled_player_control_view = 2_131_624_178;
    public static final int exo_styled_player_view = 2_131_624_179;
    public static final int exo_styled_settings_list = 2_131_624_180;
    public static final int exo_styled_settings_list_item = 2_131_624_181;
    public static final int exo_styled_sub_settings_list_item = 2_131_624_182;
    public static final int exo_track_selection_dialog = 2_131_624_183;
    public static final int exo_video_view = 2_131_624_184;
    public static final int expand_button = 2_131_624_185;
    /**
     * This field ends a run at 186. The next value in this run is 195. In between, 188, 189, 190,
     * 192, 193 and 194 belong to fragment_ fields in the later run. No constant in this class uses
     * 187 or 191.
     */
    public static final int expandable_playbar = 2_131_624_186;
    /**
     * Values here are sparse: 195, 196, 198 and 200. In the later run,
     * fragment_default_station_selection takes 197. No constant in this class uses 199.
     */
    public static final int fragment_debug_dialog = 2_131_624_195;
    public static final int fragment_debug_home = 2_131_624_196;
    public static final int fragment_dialog_login = 2_131_624_198;
    /**
     * The next value after this 200 is 220. In the later run, 201, 203 to 206 and 208 to 219 are
     * taken by fragment_ fields. No constant in this class uses 202 or 207.
     */
    public static final int fragment_error_message = 2_131_624_200;
    /**
     * A contiguous run from 220 to 230 starts here, across eleven declarations, before the jump to
     * 233.
     */
    public static final int fragment_ot_age_gate = 2_131_624_220;
    public static final int fragment_ot_banner = 2_131_624_221;
    public static final int fragment_ot_pc = 2_131_624_222;
    public static final int fragment_ot_purpose_list = 2_131_624_223;
    public static final int fragment_ot_sdk_list = 2_131_624_224;
    public static final int fragment_ot_sdk_list_filter = 2_131_624_225;
    public static final int fragment_ot_tv_banner = 2_131_624_226;
    public static final int fragment_ot_tv_pc = 2_131_624_227;
    public static final int fragment_ot_uc_purposes = 2_131_624_228;
    public static final int fragment_ot_uc_purposes_options = 2_131_624_229;
    public static final int fragment_ot_vendors_list = 2_131_624_230;
    /**
     * The values 233 and 234 follow 230. In the later run, fragment_other_apps takes 231. No
     * constant in this class uses 232.
     */
    public static final int fragment_privacy_policy = 2_131_624_233;
    public static final int fragment_privacy_policy_uninstall = 2_131_624_234;
    /**
     * This takes 253, leaving 235 through 252 in the gap from 234. Of those, 238 through 252
     * belong to fragment_ fields in the later run. No constant in this class uses 235, 236 or 237.
     */
    public static final int fragment_why_this_ad = 2_131_624_253;
    /**
     * A short run from 258 to 261 starts here. Values 254 to 257 belong to the fragment_you_tube
     * fields in the later run.
     */
    public static final int gbc_privacy_screen = 2_131_624_258;
    public static final int gbc_purpose_container = 2_131_624_259;
    public static final int gdpr_privacy_bottom_sheet = 2_131_624_260;
    public static final int hit_detail_viewer_layout = 2_131_624_261;
    /**
     * This takes 314 after 261. The 52 values from 262 to 313 are filled exactly by the home_
     * fields in the later run. A contiguous run follows from 314 up to 387.
     */
    public static final int image_frame = 2_131_624_314;
    public static final int ime_base_split_test_activity = 2_131_624_315;
    public static final int ime_secondary_split_test_activity = 2_131_624_316;
    public static final int layout_verticalseekbar = 2_131_624_317;
    public static final int lb_action_1_line = 2_131_624_318;
    public static final int lb_action_2_lines = 2_131_624_319;
    public static final int lb_background_window = 2_131_624_320;
    public static final int lb_browse_fragment = 2_131_624_321;
    public static final int lb_browse_title = 2_131_624_322;
    public static final int lb_control_bar = 2_131_624_323;
    public static final int lb_control_button_primary = 2_131_624_324;
    public static final int lb_control_button_secondary = 2_131_624_325;
    public static final int lb_details_description = 2_131_624_326;
    public static final int lb_details_fragment = 2_131_624_327;
    public static final int lb_details_overview = 2_131_624_328;
    public static final int lb_divider = 2_131_624_329;
    public static final int lb_error_fragment = 2_131_624_330;
    public static final int lb_fullwidth_details_overview = 2_131_624_331;
    public static final int lb_fullwidth_details_overview_logo = 2_131_624_332;
    public static final int lb_guidance = 2_131_624_333;
    public static final int lb_guidedactions = 2_131_624_334;
    public static final int lb_guidedactions_datepicker_item = 2_131_624_335;
    public static final int lb_guidedactions_item = 2_131_624_336;
    public static final int lb_guidedbuttonactions = 2_131_624_337;
    public static final int lb_guidedstep_background = 2_131_624_338;
    public static final int lb_guidedstep_fragment = 2_131_624_339;
    public static final int lb_header = 2_131_624_340;
    public static final int lb_headers_fragment = 2_131_624_341;
    public static final int lb_image_card_view = 2_131_624_342;
    public static final int lb_image_card_view_themed_badge_left = 2_131_624_343;
    public static final int lb_image_card_view_themed_badge_right = 2_131_624_344;
    public static final int lb_image_card_view_themed_content = 2_131_624_345;
    public static final int lb_image_card_view_themed_title = 2_131_624_346;
    public static final int lb_list_row = 2_131_624_347;
    public static final int lb_list_row_hovercard = 2_131_624_348;
    public static final int lb_media_item_number_view_flipper = 2_131_624_349;
    public static final int lb_media_list_header = 2_131_624_350;
    public static final int lb_onboarding_fragment = 2_131_624_351;
    public static final int lb_picker = 2_131_624_352;
    public static final int lb_picker_column = 2_131_624_353;
    public static final int lb_picker_item = 2_131_624_354;
    public static final int lb_picker_separator = 2_131_624_355;
    public static final int lb_pinpicker_item = 2_131_624_356;
    public static final int lb_playback_controls = 2_131_624_357;
    public static final int lb_playback_controls_row = 2_131_624_358;
    public static final int lb_playback_fragment = 2_131_624_359;
    public static final int lb_playback_now_playing_bars = 2_131_624_360;
    public static final int lb_playback_transport_controls = 2_131_624_361;
    public static final int lb_playback_transport_controls_row = 2_131_624_362;
    public static final int lb_row_container = 2_131_624_363;
    public static final int lb_row_header = 2_131_624_364;
    public static final int lb_row_media_item = 2_131_624_365;
    public static final int lb_row_media_item_action = 2_131_624_366;
    public static final int lb_rows_fragment = 2_131_624_367;
    public static final int lb_search_bar = 2_131_624_368;
    public static final int lb_search_fragment = 2_131_624_369;
    public static final int lb_search_orb = 2_131_624_370;
    public static final int lb_section_header = 2_131_624_371;
    public static final int lb_shadow = 2_131_624_372;
    public static final int lb_speech_orb = 2_131_624_373;
    public static final int lb_title_view = 2_131_624_374;
    public static final int lb_vertical_grid = 2_131_624_375;
    public static final int lb_vertical_grid_fragment = 2_131_624_376;
    public static final int lb_video_surface = 2_131_624_377;
    public static final int list_item_disclosure = 2_131_624_378;
    public static final int list_item_non_switch = 2_131_624_379;
    public static final int list_item_stack = 2_131_624_380;
    public static final int list_item_switch = 2_131_624_381;
    public static final int list_item_switch_description = 2_131_624_382;
    public static final int list_item_switch_label = 2_131_624_383;
    public static final int list_leg_interest_menu = 2_131_624_384;
    public static final int list_partner_menu = 2_131_624_385;
    public static final int list_publisher_link = 2_131_624_386;
    public static final int live_indicator = 2_131_624_387;
    /**
     * This takes 389, one past live_indicator at 387. No constant in this class uses 388. From
     * here the values run contiguously to 415.
     */
    public static final int login_web_view = 2_131_624_389;
    public static final int m3_alert_dialog = 2_131_624_390;
    public static final int m3_alert_dialog_actions = 2_131_624_391;
    public static final int m3_alert_dialog_title = 2_131_624_392;
    public static final int m3_auto_complete_simple_item = 2_131_624_393;
    public static final int m3_navigation_menu_divider = 2_131_624_394;
    public static final int m3_navigation_menu_subheader = 2_131_624_395;
    public static final int m3_side_sheet_dialog = 2_131_624_396;
    public static final int map = 2_131_624_397;
    public static final int material_chip_input_combo = 2_131_624_398;
    public static final int material_clock_display = 2_131_624_399;
    public static final int material_clock_display_divider = 2_131_624_400;
    public static final int material_clock_period_toggle = 2_131_624_401;
    public static final int material_clock_period_toggle_land = 2_131_624_402;
    public static final int material_clockface_textview = 2_131_624_403;
    public static final int material_clockface_view = 2_131_624_404;
    public static final int material_radial_view_group = 2_131_624_405;
    public static final int material_textinput_timepicker = 2_131_624_406;
    public static final int material_time_chip = 2_131_624_407;
    public static final int material_time_input = 2_131_624_408;
    public static final int material_timepicker = 2_131_624_409;
    public static final int material_timepicker_dialog = 2_131_624_410;
    public static final int material_timepicker_textinput_display = 2_131_624_411;
    public static final int media_button = 2_131_624_412;
    public static final int media_button_pause = 2_131_624_413;
    public static final int media_button_play = 2_131_624_414;
    public static final int media_button_stop = 2_131_624_415;

    /**
     * The blank line above marks a jump from 415 to 424. In the later run, menu_grid_cell and
     * menu_list_row take 416 and 417. No constant in this class uses 418 through 423. A contiguous
     * run from 424 to 470 follows.
     */
    public static final int mr_cast_dialog = 2_131_624_424;
    public static final int mr_cast_group_item = 2_131_624_425;
    public static final int mr_cast_group_volume_item = 2_131_624_426;
    public static final int mr_cast_header_item = 2_131_624_427;
    public static final int mr_cast_media_metadata = 2_131_624_428;
    public static final int mr_cast_route_item = 2_131_624_429;
    public static final int mr_chooser_dialog = 2_131_624_430;
    public static final int mr_chooser_list_item = 2_131_624_431;
    public static final int mr_controller_material_dialog_b = 2_131_624_432;
    public static final int mr_controller_volume_item = 2_131_624_433;
    public static final int mr_picker_dialog = 2_131_624_434;
    public static final int mr_picker_header_item = 2_131_624_435;
    public static final int mr_picker_route_item = 2_131_624_436;
    public static final int mr_playback_control = 2_131_624_437;
    public static final int mr_volume_control = 2_131_624_438;
    public static final int mtrl_alert_dialog = 2_131_624_439;
    public static final int mtrl_alert_dialog_actions = 2_131_624_440;
    public static final int mtrl_alert_dialog_title = 2_131_624_441;
    public static final int mtrl_alert_select_dialog_item = 2_131_624_442;
    public static final int mtrl_alert_select_dialog_multichoice = 2_131_624_443;
    public static final int mtrl_alert_select_dialog_singlechoice = 2_131_624_444;
    public static final int mtrl_auto_complete_simple_item = 2_131_624_445;
    public static final int mtrl_calendar_day = 2_131_624_446;
    public static final int mtrl_calendar_day_of_week = 2_131_624_447;
    public static final int mtrl_calendar_days_of_week = 2_131_624_448;
    public static final int mtrl_calendar_horizontal = 2_131_624_449;
    public static final int mtrl_calendar_month = 2_131_624_450;
    public static final int mtrl_calendar_month_labeled = 2_131_624_451;
    public static final int mtrl_calendar_month_navigation = 2_131_624_452;
    public static final int mtrl_calendar_months = 2_131_624_453;
    public static final int mtrl_calendar_vertical = 2_131_624_454;
    public static final int mtrl_calendar_year = 2_131_624_455;
    public static final int mtrl_layout_snackbar = 2_131_624_456;
    public static final int mtrl_layout_snackbar_include = 2_131_624_457;
    public static final int mtrl_navigation_rail_item = 2_131_624_458;
    public static final int mtrl_picker_actions = 2_131_624_459;
    public static final int mtrl_picker_dialog = 2_131_624_460;
    public static final int mtrl_picker_fullscreen = 2_131_624_461;
    public static final int mtrl_picker_header_dialog = 2_131_624_462;
    public static final int mtrl_picker_header_fullscreen = 2_131_624_463;
    public static final int mtrl_picker_header_selection_text = 2_131_624_464;
    public static final int mtrl_picker_header_title_text = 2_131_624_465;
    public static final int mtrl_picker_header_toggle = 2_131_624_466;
    public static final int mtrl_picker_text_input_date = 2_131_624_467;
    public static final int mtrl_picker_text_input_date_range = 2_131_624_468;
    public static final int mtrl_search_bar = 2_131_624_469;
    public static final int mtrl_search_view = 2_131_624_470;
    /**
     * This takes 476 after 470. The five values 471 to 475 belong to the news_ fields in the later
     * run. From here the values run contiguously to 490.
     */
    public static final int notification_action = 2_131_624_476;
    public static final int notification_action_tombstone = 2_131_624_477;
    public static final int notification_media_action = 2_131_624_478;
    public static final int notification_media_cancel_action = 2_131_624_479;
    public static final int notification_template_big_media = 2_131_624_480;
    public static final int notification_template_big_media_custom = 2_131_624_481;
    public static final int notification_template_big_media_narrow = 2_131_624_482;
    public static final int notification_template_big_media_narrow_custom = 2_131_624_483;
    public static final int notification_template_custom_big = 2_131_624_484;
    public static final int notification_template_icon_group = 2_131_624_485;
    public static final int notification_template_lines_media = 2_131_624_486;
    public static final int notification_template_media = 2_131_624_487;
    public static final int notification_template_media_custom = 2_131_624_488;
    public static final int notification_template_part_chronometer = 2_131_624_489;
    public static final int notification_template_part_time = 2_131_624_490;
    /**
     * This takes 494 after 490. The three values 491 to 493 belong to the od_channel_item fields
     * in the later run.
     */
    public static final int offline_ads_dialog = 2_131_624_494;
    public static final int offline_hits_holder = 2_131_624_495;
    public static final int offline_hits_viewer_layout = 2_131_624_496;

    /**
     * This takes 501 after 496. The four values 497 to 500 belong to the on_demand_item fields in
     * the later run. From here the values run contiguously to 529.
     */
    public static final int ot_banner_content = 2_131_624_501;
    public static final int ot_banner_tvfragment = 2_131_624_502;
    public static final int ot_general_vendor_details_purpose_item = 2_131_624_503;
    public static final int ot_general_vendors_details_fragment = 2_131_624_504;
    public static final int ot_google_vendor_list_item = 2_131_624_505;
    public static final int ot_iab_illustration_details_purpose_item = 2_131_624_506;
    public static final int ot_iab_illustration_details_purpose_tv_item = 2_131_624_507;
    public static final int ot_iab_illustrations_details_fragment = 2_131_624_508;
    public static final int ot_pc_content_tvfrgament = 2_131_624_509;
    public static final int ot_pc_groupdetail_tv = 2_131_624_510;
    public static final int ot_pc_groupitem_tv = 2_131_624_511;
    public static final int ot_pc_illustration_detail_tv = 2_131_624_512;
    public static final int ot_pc_list_item_tv = 2_131_624_513;
    public static final int ot_pc_list_item_tv_wcag = 2_131_624_514;
    public static final int ot_pc_main_tvfragment = 2_131_624_515;
    public static final int ot_pc_subgroupdetail_tv = 2_131_624_516;
    public static final int ot_pc_tv_dsid_layout = 2_131_624_517;
    public static final int ot_pc_tvfragment = 2_131_624_518;
    public static final int ot_preference_center_details_fragment = 2_131_624_519;
    public static final int ot_preference_center_details_item = 2_131_624_520;
    public static final int ot_preference_center_item = 2_131_624_521;
    public static final int ot_preference_center_subgrp_item = 2_131_624_522;
    public static final int ot_purpose_list_item = 2_131_624_523;
    public static final int ot_sdk_details_tv_fragment = 2_131_624_524;
    public static final int ot_sdk_list_filter_item = 2_131_624_525;
    public static final int ot_sdk_list_item = 2_131_624_526;
    public static final int ot_sdk_list_layout = 2_131_624_527;
    public static final int ot_sdk_list_tvfragment = 2_131_624_528;
    public static final int ot_sync_notification = 2_131_624_529;

    /**
     * Despite the blank line above, this value, 530, directly follows 529. Blank lines in this
     * class mark no break in numbering and can be moved freely.
     */
    public static final int ot_tv_purpose_filter = 2_131_624_530;
    public static final int ot_tv_purpose_filter_item = 2_131_624_531;
    public static final int ot_tv_sync_notification = 2_131_624_532;
    public static final int ot_tv_vendor_details_purpose_item = 2_131_624_533;
    public static final int ot_tv_vendor_details_purpose_title_item = 2_131_624_534;
    public static final int ot_tv_vendor_details_standard_retention_item = 2_131_624_535;
    public static final int ot_tv_vendor_disclosure_item = 2_131_624_536;
    public static final int ot_tv_vendor_domains_used_item = 2_131_624_537;
    public static final int ot_tv_vendor_qrcode = 2_131_624_538;

    /**
     * Again the blank line hides no gap: this takes 539, one past the 538 above it. The run
     * continues through 549.
     */
    public static final int ot_uc_purposes_item_list = 2_131_624_539;
    public static final int ot_uc_purposes_list = 2_131_624_540;
    public static final int ot_uc_purposes_options_item = 2_131_624_541;
    public static final int ot_vendor_details_purpose_item = 2_131_624_542;
    public static final int ot_vendor_details_tv_fragment = 2_131_624_543;
    public static final int ot_vendor_disclosure_item = 2_131_624_544;
    public static final int ot_vendor_domains_used_item = 2_131_624_545;
    public static final int ot_vendor_list_tvfragment = 2_131_624_546;
    public static final int ot_vendors_details_fragment = 2_131_624_547;
    public static final int ot_vendors_list_item = 2_131_624_548;
    public static final int ot_vendors_list_layout = 2_131_624_549;

    /**
     * This takes 551 after 549. In the later run, other_apps_grid_cell takes 550.
     */
    public static final int parameter_holder = 2_131_624_551;

    public static final int play_and_progress_button = 2_131_624_552;
    /**
     * This takes 558 after 552. The five values 553 to 557 belong to the playbar fields in the
     * later run. A contiguous run to 575 follows.
     */
    public static final int player = 2_131_624_558;
    public static final int player_widget_4_2 = 2_131_624_559;
    public static final int preference = 2_131_624_560;
    public static final int preference_category = 2_131_624_561;
    public static final int preference_category_material = 2_131_624_562;
    public static final int preference_dialog_edittext = 2_131_624_563;
    public static final int preference_dropdown = 2_131_624_564;
    public static final int preference_dropdown_material = 2_131_624_565;
    public static final int preference_information = 2_131_624_566;
    public static final int preference_information_material = 2_131_624_567;
    public static final int preference_list_fragment = 2_131_624_568;
    public static final int preference_material = 2_131_624_569;
    public static final int preference_recyclerview = 2_131_624_570;
    public static final int preference_widget_checkbox = 2_131_624_571;
    public static final int preference_widget_seekbar = 2_131_624_572;
    public static final int preference_widget_seekbar_material = 2_131_624_573;
    public static final int preference_widget_switch = 2_131_624_574;
    public static final int preference_widget_switch_compat = 2_131_624_575;

    /**
     * This takes 579 after 575. No constant in this class uses 576, 577 or 578.
     */
    public static final int progress_dialog = 2_131_624_579;
    public static final int record_button_view = 2_131_624_580;
    public static final int sample_native_message_v6 = 2_131_624_581;
    /**
     * This takes 589 after 581. The seven values 582 to 588 belong to the schedule_ and search_
     * fields in the later run.
     */
    public static final int select_dialog_item_material = 2_131_624_589;
    public static final int select_dialog_multichoice_material = 2_131_624_590;
    public static final int select_dialog_singlechoice_material = 2_131_624_591;
    /**
     * This takes 594 after 591. In the later run, setting_link_row takes 592 and setting_row takes
     * 593.
     */
    public static final int share_intent_row = 2_131_624_594;
    /**
     * This takes 596 after 594. In the later run, social_item_row takes 595.
     */
    public static final int splash_image_ad_view = 2_131_624_596;
    public static final int splash_video_ad_view = 2_131_624_597;
    /**
     * This takes 600 after 597. In the later run, station_item_grid_cell and station_switcher take
     * 598 and 599. A contiguous run to 612 follows.
     */
    public static final int support_simple_spinner_dropdown_item = 2_131_624_600;
    public static final int tc_pc_category_layout = 2_131_624_601;
    public static final int tc_pc_consent_element_view = 2_131_624_602;
    public static final int tc_pc_header_view = 2_131_624_603;
    public static final int tc_pc_home_fragment = 2_131_624_604;
    public static final int tc_pc_manage_purposes_fragment_layout = 2_131_624_605;
    public static final int tc_pc_manage_vendors_fragment_layout = 2_131_624_606;
    public static final int tc_pc_privacy_center_layout = 2_131_624_607;
    public static final int tc_pc_purposes_details_fragment_layout = 2_131_624_608;
    public static final int tc_pc_simple_label_view = 2_131_624_609;
    public static final int tc_pc_sub_category_layout = 2_131_624_610;
    public static final int tc_pc_vendor_disclosures_layout = 2_131_624_611;
    public static final int tc_pc_vendor_drop_down_layout = 2_131_624_612;
    /**
     * This takes 614 after 612. In the later run, toolbar_common_actions takes 613.
     */
    public static final int toolbar_main = 2_131_624_614;
    /**
     * This takes 621 after 614. The six values 615 to 620 belong to the track_ and triton_ fields
     * in the later run. This run ends at 626.
     */
    public static final int tv_content_view_layout = 2_131_624_621;
    public static final int tv_now_playing_view = 2_131_624_622;
    public static final int tv_playback_controller = 2_131_624_623;
    public static final int tv_playbar_header = 2_131_624_624;
    public static final int tv_search_header = 2_131_624_625;
    public static final int video_surface_fragment = 2_131_624_626;

    /**
     * A second run starts here at 2_131_623_966, below where the first run ended. Its values slot
     * into gaps left above. None of them repeats a value declared above, so every constant in the
     * class is distinct. Before adding a value in either run, check both runs for it.
     */
    public static final int activity_alarm_settings = 2_131_623_966;
    public static final int activity_areas = 2_131_623_969;
    public static final int activity_categories = 2_131_623_970;
    public static final int activity_default_station_selection = 2_131_623_972;
    /**
     * This takes 975 after 972. No constant in this class uses 973 or 974.
     */
    public static final int activity_home = 2_131_623_975;
    public static final int activity_intro = 2_131_623_976;
    /**
     * This takes 979. Together with 976 above, it brackets activity_login_web_view at 978 in the
     * first run. No constant in this class uses 977.
     */
    public static final int activity_news = 2_131_623_979;
    public static final int activity_on_demand = 2_131_623_980;
    /**
     * This takes 985 after 980. In the gap, activity_privacy_policy in the first run takes 982. No
     * constant in this class uses 981, 983 or 984.
     */
    public static final int activity_schedule = 2_131_623_985;
    public static final int activity_splash_ad = 2_131_623_986;
    public static final int activity_station_change = 2_131_623_987;
    public static final int activity_video = 2_131_623_988;
    public static final int activity_web_view = 2_131_623_989;
    public static final int activity_you_tube = 2_131_623_990;
    /**
     * This value, 993, fits exactly between admob_empty_layout at 992 and
     * android_auto_lock_screen_custom_layout at 994 in the first run.
     */
    public static final int alarm_day_check_list_row = 2_131_623_993;
    public static final int area_row = 2_131_623_996;
    public static final int back_to_live = 2_131_623_997;
    public static final int back_to_start = 2_131_623_998;
    /**
     * This takes 2_131_624_010, the value just after cast_tracks_chooser_dialog_row_layout at 009.
     * The next field, at 017, sits just below content_pc at 018.
     */
    public static final int category_row = 2_131_624_010;
    public static final int contact_item_grid_cell = 2_131_624_017;
    /**
     * These seven fields take 160 through 166. That is exactly the gap between the end of the
     * 135-field run at 159 and equalizer_bar at 167.
     */
    public static final int drawer_station_view = 2_131_624_160;
    public static final int empty_state_favourite_tracks_view = 2_131_624_161;
    public static final int empty_state_news_recycler_view = 2_131_624_162;
    public static final int empty_state_od_recycler_view = 2_131_624_163;
    public static final int empty_state_schedule_episodes_recycler_view = 2_131_624_164;
    public static final int empty_state_social_recycler_view = 2_131_624_165;
    public static final int empty_state_yt_recycler_view = 2_131_624_166;

    /**
     * This takes 188. The next two fields take 189 and 190, then fragment_areas jumps to 192. No
     * constant in this class uses 191.
     */
    public static final int fragment_action_bottom_sheet = 2_131_624_188;
    public static final int fragment_alarm_settings = 2_131_624_189;
    public static final int fragment_alarm_settings_days = 2_131_624_190;
    public static final int fragment_areas = 2_131_624_192;
    public static final int fragment_categories = 2_131_624_193;
    public static final int fragment_contacts = 2_131_624_194;

    /**
     * This takes 197, between fragment_debug_home at 196 and fragment_dialog_login at 198 in the
     * first run.
     */
    public static final int fragment_default_station_selection = 2_131_624_197;
    public static final int fragment_favourite_tracks = 2_131_624_201;
    public static final int fragment_frequencies = 2_131_624_203;
    public static final int fragment_home = 2_131_624_204;
    public static final int fragment_home2 = 2_131_624_205;
    /**
     * This takes 206. The next field, fragment_news, takes 208. No constant in this class uses
     * 207. The values continue contiguously to 219, just below fragment_ot_age_gate at 220.
     */
    public static final int fragment_home2_pager = 2_131_624_206;

    public static final int fragment_news = 2_131_624_208;
    public static final int fragment_news_detail = 2_131_624_209;
    public static final int fragment_news_detail_pager = 2_131_624_210;
    public static final int fragment_news_feed = 2_131_624_211;
    public static final int fragment_news_gallery_item = 2_131_624_212;
    public static final int fragment_news_search = 2_131_624_213;
    public static final int fragment_on_demand = 2_131_624_214;
    public static final int fragment_on_demand_channels = 2_131_624_215;
    public static final int fragment_on_demand_detail = 2_131_624_216;
    public static final int fragment_on_demand_downloads = 2_131_624_217;
    public static final int fragment_on_demand_search = 2_131_624_218;
    public static final int fragment_on_demand_search_result = 2_131_624_219;

    /**
     * This takes 231, the value just after fragment_ot_vendors_list at 230.
     */
    public static final int fragment_other_apps = 2_131_624_231;
    /**
     * This takes 238. A contiguous run to 252 follows, stopping below fragment_why_this_ad at 253,
     * then resuming with 254 to 257.
     */
    public static final int fragment_push_notification_token_action = 2_131_624_238;
    public static final int fragment_record_message = 2_131_624_239;
    public static final int fragment_schedule = 2_131_624_240;
    public static final int fragment_schedule_day = 2_131_624_241;
    public static final int fragment_schedule_detail = 2_131_624_242;
    public static final int fragment_schedule_detail_pager = 2_131_624_243;
    public static final int fragment_search = 2_131_624_244;
    public static final int fragment_settings = 2_131_624_245;
    public static final int fragment_sleep_timer = 2_131_624_246;
    public static final int fragment_social = 2_131_624_247;
    public static final int fragment_stations = 2_131_624_248;
    public static final int fragment_tracks = 2_131_624_249;
    public static final int fragment_video = 2_131_624_250;
    public static final int fragment_web_detail = 2_131_624_251;
    public static final int fragment_web_view = 2_131_624_252;
    public static final int fragment_you_tube = 2_131_624_254;
    public static final int fragment_you_tube_detail = 2_131_624_255;
    public static final int fragment_you_tube_detail_pager = 2_131_624_256;
    public static final int fragment_you_tube_feed = 2_131_624_257;
    /**
     * A contiguous run of 52 fields starts here, from 262 to 313. It fills exactly the gap between
     * hit_detail_viewer_layout at 261 and image_frame at 314 in the first run.
     */
    public static final int home_content_belt_advert = 2_131_624_262;
    /**
     * Within each theme group the values follow the alphabetical order of the names, not the
     * number words. For example, theme_one takes 263, theme_three takes 264 and theme_two takes
     * 265. Code that picks a theme by adding an offset to one value would therefore land on the
     * alphabetical neighbour.
     */
    public static final int home_content_belt_catchup_item_view_theme_one = 2_131_624_263;
    public static final int home_content_belt_catchup_item_view_theme_three = 2_131_624_264;
    public static final int home_content_belt_catchup_item_view_theme_two = 2_131_624_265;
    public static final int home_content_belt_news_item_view_theme_one = 2_131_624_266;
    public static final int home_content_belt_news_item_view_theme_three = 2_131_624_267;
    public static final int home_content_belt_news_item_view_theme_two = 2_131_624_268;
    public static final int home_content_belt_od_channel_item_view_theme_one = 2_131_624_269;
    public static final int home_content_belt_od_channel_item_view_theme_three = 2_131_624_270;
    public static final int home_content_belt_od_channel_item_view_theme_two = 2_131_624_271;
    public static final int home_content_belt_od_item_view_theme_one = 2_131_624_272;
    public static final int home_content_belt_od_item_view_theme_three = 2_131_624_273;
    public static final int home_content_belt_od_item_view_theme_two = 2_131_624_274;
    public static final int home_content_belt_schedule_item_view_theme_one = 2_131_624_275;
    public static final int home_content_belt_schedule_item_view_theme_three = 2_131_624_276;
    public static final int home_content_belt_schedule_item_view_theme_two = 2_131_624_277;
    public static final int home_content_belt_social_item_view = 2_131_624_278;
    public static final int home_content_belt_social_profiles = 2_131_624_279;
    /**
     * This stations group has four variants. Alphabetically, theme_four comes first, so it takes
     * the lowest value, 280, before one, three and two at 281 to 283.
     */
    public static final int home_content_belt_stations_item_view_theme_four = 2_131_624_280;
    public static final int home_content_belt_stations_item_view_theme_one = 2_131_624_281;
    public static final int home_content_belt_stations_item_view_theme_three = 2_131_624_282;
    public static final int home_content_belt_stations_item_view_theme_two = 2_131_624_283;
    public static final int home_content_belt_theme_one = 2_131_624_284;
    public static final int home_content_belt_theme_three = 2_131_624_285;
    public static final int home_content_belt_theme_two = 2_131_624_286;
    public static final int home_content_belt_track_item_view_theme_one = 2_131_624_287;
    public static final int home_content_belt_track_item_view_theme_three = 2_131_624_288;
    public static final int home_content_belt_track_item_view_theme_two = 2_131_624_289;
    public static final int home_content_belt_web_item_view_theme_one = 2_131_624_290;
    public static final int home_content_belt_web_item_view_theme_three = 2_131_624_291;
    public static final int home_content_belt_web_item_view_theme_two = 2_131_624_292;
    public static final int home_content_belt_yt_item_view_theme_one = 2_131_624_293;
    public static final int home_content_belt_yt_item_view_theme_three = 2_131_624_294;
    public static final int home_content_belt_yt_item_view_theme_two = 2_131_624_295;
    public static final int home_drawer_layout_content = 2_131_624_296;
    public static final int home_hero_default1 = 2_131_624_297;
    public static final int home_hero_default2 = 2_131_624_298;
    public static final int home_hero_image1 = 2_131_624_299;
    public static final int home_hero_latest_podcast1 = 2_131_624_300;
    public static final int home_hero_layout = 2_131_624_301;
    public static final int home_hero_now_playing1 = 2_131_624_302;
    public static final int home_hero_now_playing2 = 2_131_624_303;
    public static final int home_hero_now_playing3 = 2_131_624_304;
    public static final int home_hero_options_horizontal = 2_131_624_305;
    public static final int home_hero_podcasts1 = 2_131_624_306;
    public static final int home_hero_schedule1 = 2_131_624_307;
    public static final int home_hero_tracks1 = 2_131_624_308;
    public static final int home_hero_video1 = 2_131_624_309;
    public static final int home_hero_weblink1 = 2_131_624_310;
    public static final int home_two_hero_layout = 2_131_624_311;
    public static final int home_two_hero_now_playing = 2_131_624_312;
    public static final int home_two_hero_video = 2_131_624_313;

    /**
     * These two fields take 416 and 417, the values just after media_button_stop at 415.
     */
    public static final int menu_grid_cell = 2_131_624_416;
    public static final int menu_list_row = 2_131_624_417;
    /**
     * These five fields take 471 to 475, exactly the gap between mtrl_search_view at 470 and
     * notification_action at 476. Again, theme_one is 472, theme_three is 473 and theme_two is
     * 474, in alphabetical order.
     */
    public static final int news_item_view_advert = 2_131_624_471;
    public static final int news_item_view_theme_one = 2_131_624_472;
    public static final int news_item_view_theme_three = 2_131_624_473;
    public static final int news_item_view_theme_two = 2_131_624_474;
    public static final int news_tab_view = 2_131_624_475;

    /**
     * These three fields take 491 to 493, exactly the gap between notification_template_part_time
     * at 490 and offline_ads_dialog at 494.
     */
    public static final int od_channel_item_theme_one = 2_131_624_491;
    public static final int od_channel_item_theme_three = 2_131_624_492;
    public static final int od_channel_item_theme_two = 2_131_624_493;

    /**
     * These four fields take 497 to 500, exactly the gap between offline_hits_viewer_layout at 496
     * and ot_banner_content at 501.
     */
    public static final int on_demand_item_theme_one = 2_131_624_497;
    public static final int on_demand_item_theme_three = 2_131_624_498;
    public static final int on_demand_item_theme_two = 2_131_624_499;
    public static final int on_demand_item_view_advert = 2_131_624_500;
    /**
     * This takes 550, between ot_vendors_list_layout at 549 and parameter_holder at 551. The next
     * five fields take 553 to 557, between 552 and 558.
     */
    public static final int other_apps_grid_cell = 2_131_624_550;
    public static final int playbar = 2_131_624_553;
    public static final int playbar_carousel_now_playing = 2_131_624_554;
    public static final int playbar_carousel_service = 2_131_624_555;
    public static final int playbar_expandable_card = 2_131_624_556;
    public static final int playbar_expanded = 2_131_624_557;
    /**
     * These seven fields, through search_view, take 582 to 588, exactly the gap between 581 and
     * select_dialog_item_material at 589.
     */
    public static final int schedule_catchup_item_row = 2_131_624_582;
    public static final int schedule_episode_item = 2_131_624_583;
    public static final int schedule_tab_view = 2_131_624_584;
    public static final int search_theme_one = 2_131_624_585;
    public static final int search_theme_three = 2_131_624_586;
    public static final int search_theme_two = 2_131_624_587;
    public static final int search_view = 2_131_624_588;
    /**
     * This field and the next take 592 and 593. social_item_row then takes 595, between
     * share_intent_row at 594 and splash_image_ad_view at 596.
     */
    public static final int setting_link_row = 2_131_624_592;
    public static final int setting_row = 2_131_624_593;
    public static final int social_item_row = 2_131_624_595;

    /**
     * These two fields take 598 and 599, between splash_video_ad_view at 597 and
     * support_simple_spinner_dropdown_item at 600.
     */
    public static final int station_item_grid_cell = 2_131_624_598;
    public static final int station_switcher = 2_131_624_599;

    /**
     * This takes 613, between tc_pc_vendor_drop_down_layout at 612 and toolbar_main at 614.
     */
    public static final int toolbar_common_actions = 2_131_624_613;

    /**
     * These six fields take 615 to 620, exactly the gap between toolbar_main at 614 and
     * tv_content_view_layout at 621.
     */
    public static final int track_item_view_advert = 2_131_624_615;
    public static final int track_item_view_theme_one = 2_131_624_616;
    public static final int track_item_view_theme_three = 2_131_624_617;
    public static final int track_item_view_theme_two = 2_131_624_618;
    public static final int track_preview_view = 2_131_624_619;
    public static final int triton_banner_ad = 2_131_624_620;
    /**
     * These fields take 629 to 635. No constant in this class uses 627 or 628. Value 635 is the
     * highest in the class. An int can hold values only up to 2_147_483_647, which leaves
     * 15_859_012 values above it. A literal beyond that limit would not compile as an int.
     */
    public static final int web_item_theme_one = 2_131_624_629;
    public static final int web_item_theme_three = 2_131_624_630;
    public static final int web_item_theme_two = 2_131_624_631;

    public static final int you_tube_tab_view = 2_131_624_632;
    public static final int yt_item_theme_one = 2_131_624_633;
    public static final int yt_item_theme_three = 2_131_624_634;
    public static final int yt_item_theme_two = 2_131_624_635;
}
