/*
 * Maps field names to fixed int ids so other code can refer to an id by name instead of a bare
 * number. Most fields are constants whose value is written where they are declared. Eight are
 * blank finals, which the static initializer at the end of the class assigns. Read in declaration
 * order, the values rise strictly with the names in byte-wise ASCII order, usually one per step
 * but skipping numbers in places. The class has no methods and no mutable state, and the only
 * ordering rule is that the static initializer must run before a blank final can be read.
 */
package app.resources4;

/**
 * Being final, the class cannot be subclassed, and since every member is static, callers read the
 * fields through the class name. Renaming or removing a field breaks every reference at compile
 * time. Changing only a value causes no compile error anywhere, which is why the inlining rule
 * noted on the first field matters.
 */
public final class StringResourceIds {
    /**
     * This field has a literal initializer, so it is a constant variable in the Java sense: javac
     * copies 2132017152 into every class that reads it, and that class keeps the old number until
     * it is recompiled. Change a value only together with a rebuild of all code that reads it.
     * 2132017152 is also the smallest value in the class, and the ids climb from here.
     */
    public static final int aa_lockscreen_text_body = 2132017152;
    /**
     * The usual step between neighbours is one: 2132017152 + 1 = 2132017153. Where the step is
     * larger, the skipped numbers are pointed out at that place, so never compute an id from a
     * neighbour's value.
     */
    public static final int aa_lockscreen_text_body_sub = 2132017153;
    /**
     * The abc_ run covers 2132017154 to 2132017180 with no gaps: 2132017180 - 2132017154 + 1 = 27
     * values for the 27 abc_ declarations. That leaves no spare number inside it.
     */
    public static final int abc_action_bar_home_description = 2132017154;
    public static final int abc_action_bar_up_description = 2132017155;
    public static final int abc_action_menu_overflow_description = 2132017156;
    public static final int abc_action_mode_done = 2132017157;
    /**
     * Ordering is byte-wise. This name gets 2132017158 and
     * abc_activitychooserview_choose_application gets 2132017159, because after the shared
     * abc_activity the underscore (0x5F) sorts before the letter c (0x63). Use the same comparison
     * when deciding where a new name belongs.
     */
    public static final int abc_activity_chooser_view_see_all = 2132017158;
    public static final int abc_activitychooserview_choose_application = 2132017159;
    /**
     * The numbers follow spelling, not meaning: off comes before on because f sorts before n,
     * giving 2132017160 and 2132017161 in that order.
     */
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
     * access_data takes 2132017181, directly after abc_toolbar_collapse_description at 2132017180,
     * so no free number separates the two runs. Slotting a new abc_ name in while keeping the
     * order strict would mean renumbering everything after it.
     */
    public static final int access_data = 2132017181;
    public static final int agree_label = 2132017182;
    public static final int agree_to_all = 2132017183;
    public static final int aim_basic_communication = 2132017184;
    public static final int aim_playback_control = 2132017185;
    /**
     * The six alarm_ fields hold 2132017186 to 2132017191 consecutively. alarm_cancel comes first
     * because c sorts lowest among the second words.
     */
    public static final int alarm_cancel = 2132017186;
    public static final int alarm_exact_alarms_dialog_title_text = 2132017187;
    public static final int alarm_exact_alarms_permission_required = 2132017188;
    public static final int alarm_notification_text = 2132017189;
    public static final int alarm_settings = 2132017190;
    public static final int alarm_snooze = 2132017191;
    public static final int all_partners_toolbar_title = 2132017192;
    /**
     * This is a blank final with no value here, so the static block must assign it exactly once.
     * There it gets 2132017193, the number between all_partners_toolbar_title (2132017192) and the
     * next field (2132017194), so it keeps its alphabetical slot. It is not a constant variable:
     * its value is read from this class at run time rather than copied into callers, the first
     * read triggers this class's initialization, and it cannot be a switch case label or an
     * annotation element value.
     */
    public static final int analytics_mapping_file_url;
    /**
     * android_ sorts before androidx_ because the underscore (0x5F) is below x (0x78). These names
     * mix upper and lower case, but that does not affect their slot, since the difference is
     * decided earlier in the name.
     */
    public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2132017194;
    public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2132017195;
    public static final int androidx_startup = 2132017196;
    public static final int app_disabled_dialog_error_text = 2132017197;
    public static final int app_disabled_dialog_exit_button_text = 2132017198;
    public static final int app_disabled_dialog_title_text = 2132017199;
    public static final int app_disabled_for_app_version_dialog_error_text = 2132017200;
    public static final int app_disabled_for_device_dialog_error_text = 2132017201;
    public static final int app_level_control = 2132017202;
    /**
     * This is another blank final. The static block gives it 2132017203, one above
     * app_level_control and one below appbar_scrolling_view_behavior, so its value keeps its
     * alphabetical place even though it is not written here. Code that needs a compile-time
     * constant cannot use this field.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 2132017204;
    /**
     * appbar_scrolling_view_behavior comes before this field because b sorts before s after the
     * shared app. The two apps1_ fields then take 2132017205 and 2132017206, with password before
     * user_name.
     */
    public static final int apps1_password = 2132017205;
    public static final int apps1_user_name = 2132017206;
    /**
     * The sequence jumps here from 2132017206 to 2132017215, leaving the eight numbers 2132017207
     * through 2132017214 unused. Adding an offset to an earlier field would land on the wrong
     * value or on no field at all.
     */
    public static final int auth_network_error = 2132017215;
    public static final int back_button_text = 2132017216;
    public static final int bottom_sheet_behavior = 2132017217;
    public static final int bottomsheet_action_collapse = 2132017218;
    public static final int bottomsheet_action_expand = 2132017219;
    public static final int bottomsheet_action_expand_halfway = 2132017220;
    public static final int bottomsheet_drag_handle_content_description = 2132017221;
    public static final int btn_back_content_desc = 2132017222;
    public static final int btn_back_options_content_desc = 2132017223;
    public static final int btn_init_screen_text = 2132017224;
    /**
     * The call_notification_ fields hold 2132017225 to 2132017231, seven values with no gaps,
     * ordered by the word after the prefix.
     */
    public static final int call_notification_answer_action = 2132017225;
    public static final int call_notification_answer_video_action = 2132017226;
    public static final int call_notification_decline_action = 2132017227;
    public static final int call_notification_hang_up_action = 2132017228;
    public static final int call_notification_incoming_text = 2132017229;
    public static final int call_notification_ongoing_text = 2132017230;
    public static final int call_notification_screening_text = 2132017231;
    /**
     * cancel (2132017232) comes before cancel_label (2132017233) because a name that is a prefix
     * of another always sorts first.
     */
    public static final int cancel = 2132017232;
    public static final int cancel_label = 2132017233;
    public static final int cannot_complete_operation_storage_not_mounted = 2132017234;
    public static final int car_app_library_version = 2132017235;
    /**
     * The cast_ run covers 2132017236 to 2132017280 with no gaps: 2132017280 - 2132017236 + 1 = 45
     * values, one for each cast_ declaration.
     */
    public static final int cast_ad_label = 2132017236;
    public static final int cast_casting_to_device = 2132017237;
    public static final int cast_closed_captions = 2132017238;
    public static final int cast_closed_captions_unavailable = 2132017239;
    public static final int cast_connecting_to_device = 2132017240;
    public static final int cast_disconnect = 2132017241;
    public static final int cast_dynamic_group_name_format = 2132017242;
    public static final int cast_expanded_controller_ad_image_description = 2132017243;
    public static final int cast_expanded_controller_ad_in_progress = 2132017244;
    public static final int cast_expanded_controller_background_image = 2132017245;
    public static final int cast_expanded_controller_live_head_description = 2132017246;
    public static final int cast_expanded_controller_live_stream_indicator = 2132017247;
    public static final int cast_expanded_controller_loading = 2132017248;
    public static final int cast_expanded_controller_skip_ad_label = 2132017249;
    public static final int cast_expanded_controller_skip_ad_text = 2132017250;
    /**
     * A bare name comes before its suffixed forms, so cast_forward, cast_forward_10 and
     * cast_forward_30 get 2132017251, 2132017252 and 2132017253. The rewind trio below follows the
     * same pattern at 2132017265 to 2132017267, and a digit suffix sorts by its characters, not by
     * its numeric size.
     */
    public static final int cast_forward = 2132017251;
    public static final int cast_forward_10 = 2132017252;
    public static final int cast_forward_30 = 2132017253;
    public static final int cast_intro_overlay_button_text = 2132017254;
    public static final int cast_invalid_stream_duration_text = 2132017255;
    public static final int cast_invalid_stream_position_text = 2132017256;
    public static final int cast_live_label = 2132017257;
    public static final int cast_mute = 2132017258;
    public static final int cast_notification_connected_message = 2132017259;
    public static final int cast_notification_connecting_message = 2132017260;
    public static final int cast_notification_default_channel_name = 2132017261;
    public static final int cast_notification_disconnect = 2132017262;
    public static final int cast_pause = 2132017263;
    public static final int cast_play = 2132017264;
    public static final int cast_rewind = 2132017265;
    public static final int cast_rewind_10 = 2132017266;
    public static final int cast_rewind_30 = 2132017267;
    public static final int cast_seek_bar = 2132017268;
    public static final int cast_skip_next = 2132017269;
    public static final int cast_skip_prev = 2132017270;
    public static final int cast_stop = 2132017271;
    public static final int cast_stop_live_stream = 2132017272;
    public static final int cast_tracks_chooser_dialog_audio = 2132017273;
    public static final int cast_tracks_chooser_dialog_cancel = 2132017274;
    public static final int cast_tracks_chooser_dialog_closed_captions = 2132017275;
    public static final int cast_tracks_chooser_dialog_default_track_name = 2132017276;
    public static final int cast_tracks_chooser_dialog_none = 2132017277;
    public static final int cast_tracks_chooser_dialog_ok = 2132017278;
    public static final int cast_tracks_chooser_dialog_subtitles = 2132017279;
    public static final int cast_unmute = 2132017280;
    public static final int casting_to = 2132017281;
    /**
     * The four ccpa_ fields use 2132017282 to 2132017285. Sorting by the word after the prefix
     * puts consent_btn_message before consent_message, because b sorts before m.
     */
    public static final int ccpa_consent_btn_message = 2132017282;
    public static final int ccpa_consent_message = 2132017283;
    public static final int ccpa_content_message = 2132017284;
    public static final int ccpa_privacy_title = 2132017285;
    public static final int change_preferences = 2132017286;
    public static final int character_counter_content_description = 2132017287;
    public static final int character_counter_overflowed_content_description = 2132017288;
    public static final int character_counter_pattern = 2132017289;
    public static final int child_sensitive_purposes = 2132017290;
    public static final int clear_text_end_icon_content_description = 2132017291;
    public static final int close = 2132017292;
    public static final int cmp_start_message = 2132017293;
    /**
     * Between cmp_start_message (2132017293) and this field (2132017318), 24 numbers go unused:
     * 2132017318 - 2132017293 - 1 = 24. That is the widest skip in the class. From here the 18
     * fields sharing this prefix run without gaps to 2132017335.
     */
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
    /**
     * This is a blank final assigned in the static block. Its place between
     * common_signin_button_text_long and confirm_and_close in the list matches the value it
     * receives there. Other code reading it goes through the field at run time, so changing that
     * value needs no rebuild of callers, unlike the literal-initialized fields.
     */
    public static final int config_url;
    public static final int confirm_and_close = 2132017337;
    public static final int connectivity_dialog_error_text = 2132017338;
    public static final int connectivity_dialog_exit_button_text = 2132017339;
    public static final int connectivity_dialog_settings_button_text = 2132017340;
    public static final int connectivity_dialog_title_text = 2132017341;
    public static final int connectivity_error = 2132017342;
    public static final int consent_storage_method = 2132017343;
    /**
     * cookie_max_age (2132017344) and the later max_age_in_seconds (2132017776) are far apart
     * because only the first character decides their order. Names that look related are not
     * necessarily numbered near each other.
     */
    public static final int cookie_max_age = 2132017344;
    public static final int copy = 2132017345;
    public static final int copy_toast_msg = 2132017346;
    public static final int data_declarations = 2132017347;
    public static final int data_retention = 2132017348;
    /**
     * One number, 2132017349, is skipped between data_retention (2132017348) and this field
     * (2132017350).
     */
    public static final int debug_dialog_home_title = 2132017350;
    public static final int debug_dialog_login_as_tester = 2132017351;
    public static final int debug_dialog_login_title = 2132017352;
    public static final int debug_dialog_send_bug_report = 2132017353;
    public static final int debug_dialog_send_bug_report_with_screenshot = 2132017354;
    public static final int debug_login_hint = 2132017355;
    public static final int debug_login_incorrect_password = 2132017356;
    public static final int default_message_body = 2132017357;
    public static final int default_title = 2132017358;
    /**
     * Here 2132017359 goes unused, so delete_data is two above default_title (2132017358) rather
     * than one.
     */
    public static final int delete_data = 2132017360;
    public static final int detail_description_example = 2132017361;
    public static final int detail_legal_description_example = 2132017362;
    public static final int detail_legal_description_label = 2132017363;
    public static final int detail_title_text_example = 2132017364;
    /**
     * The longest unbroken run in the class starts here: 197 fields sharing one prefix, numbered
     * 2132017365 to 2132017561 (2132017561 - 2132017365 + 1 = 197) with no gaps. Inserting a name
     * anywhere inside it while keeping the order strict would shift every value after it.
     */
    public static final int didomi_accept_data_processing = 2132017365;
    public static final int didomi_accept_our_data_processing_and_close_notice = 2132017366;
    public static final int didomi_access_user_information = 2132017367;
    public static final int didomi_accessibility_screen_reader_long_chain_token = 2132017368;
    public static final int didomi_accessibility_screen_reader_long_chain_user_id = 2132017369;
    public static final int didomi_acknowledge_and_close_notice = 2132017370;
    public static final int didomi_additional_data_processing = 2132017371;
    public static final int didomi_agree_close_ea00d5ff = 2132017372;
    public static final int didomi_agree_to_all_5b7ca45d = 2132017373;
    public static final int didomi_agree_to_all_our_partners = 2132017374;
    public static final int didomi_agree_to_all_our_partners_except = 2132017375;
    public static final int didomi_agree_to_none_partners = 2132017376;
    public static final int didomi_all_partners = 2132017377;
    public static final int didomi_app_storage = 2132017378;
    public static final int didomi_authorize = 2132017379;
    public static final int didomi_block = 2132017380;
    public static final int didomi_browsing_session_storage_duration = 2132017381;
    public static final int didomi_bulk_action_on_purposes = 2132017382;
    public static final int didomi_bulk_action_on_purposes_mobile = 2132017383;
    public static final int didomi_bulk_action_on_vendors = 2132017384;
    public static final int didomi_bulk_action_section_title = 2132017385;
    public static final int didomi_by_the_following_providers_c86a92d7 = 2132017386;
    public static final int didomi_categories_of_data = 2132017387;
    public static final int didomi_ccpa_notice_consent = 2132017388;
    public static final int didomi_ccpa_notice_consent_complete = 2132017389;
    public static final int didomi_ccpa_notice_dismiss = 2132017390;
    public static final int didomi_ccpa_notice_learn_more = 2132017391;
    public static final int didomi_ccpa_notice_title = 2132017392;
    public static final int didomi_ccpa_preferences_consent = 2132017393;
    public static final int didomi_ccpa_preferences_title = 2132017394;
    public static final int didomi_ccpa_save_and_close = 2132017395;
    public static final int didomi_ccpa_sell_my_data_category_description = 2132017396;
    public static final int didomi_ccpa_sell_my_data_category_name = 2132017397;
    public static final int didomi_close = 2132017398;
    public static final int didomi_close_consent_notice = 2132017399;
    public static final int didomi_close_purpose_view = 2132017400;
    public static final int didomi_composed_duration = 2132017401;
    public static final int didomi_consent = 2132017402;
    public static final int didomi_consent_management = 2132017403;
    public static final int didomi_consent_off = 2132017404;
    public static final int didomi_consent_on = 2132017405;
    public static final int didomi_content_text_explanation_vendors_list_view = 2132017406;
    public static final int didomi_continue_without_agreeing = 2132017407;
    public static final int didomi_cookie_storage = 2132017408;
    public static final int didomi_copy_to_clipboard_action = 2132017409;
    public static final int didomi_data_processing_based_consent = 2132017410;
    public static final int didomi_data_processing_based_legitimate_interest = 2132017411;
    /**
     * plural sorts before singular because p comes before s, so each time-unit pair gives plural
     * the lower number. The pairs are day 2132017412/2132017413, hour 2132017447/2132017448,
     * minute 2132017461/2132017462, month 2132017464/2132017465, second 2132017516/2132017517 and
     * year 2132017559/2132017560.
     */
    public static final int didomi_day_plural = 2132017412;
    public static final int didomi_day_singular = 2132017413;
    public static final int didomi_decline_7eeb5ff4 = 2132017414;
    public static final int didomi_detailed_partners_count = 2132017415;
    public static final int didomi_device_storage = 2132017416;
    public static final int didomi_device_storage_link = 2132017417;
    public static final int didomi_disable_all_data_processing = 2132017418;
    public static final int didomi_disable_all_partners = 2132017419;
    public static final int didomi_disable_buttons_until_scroll_indicator = 2132017420;
    public static final int didomi_disable_consent_action = 2132017421;
    public static final int didomi_disable_li_action = 2132017422;
    public static final int didomi_disable_this_partner = 2132017423;
    public static final int didomi_disable_this_purpose = 2132017424;
    public static final int didomi_disabled = 2132017425;
    public static final int didomi_disabled_save_button_description = 2132017426;
    public static final int didomi_disagree_to_all_c0355616 = 2132017427;
    public static final int didomi_domain = 2132017428;
    public static final int didomi_double_tap_to_action = 2132017429;
    public static final int didomi_enable_all_data_processing = 2132017430;
    public static final int didomi_enable_all_partners = 2132017431;
    public static final int didomi_enable_consent_action = 2132017432;
    public static final int didomi_enable_li_action = 2132017433;
    public static final int didomi_enable_this_partner = 2132017434;
    public static final int didomi_enable_this_purpose = 2132017435;
    public static final int didomi_enabled = 2132017436;
    public static final int didomi_essential_purpose_label = 2132017437;
    public static final int didomi_except = 2132017438;
    public static final int didomi_expiration = 2132017439;
    public static final int didomi_external_link_description = 2132017440;
    public static final int didomi_go_back_to_category_configuration_view = 2132017441;
    public static final int didomi_go_back_to_partner_configuration_view = 2132017442;
    public static final int didomi_go_back_to_partners_list = 2132017443;
    public static final int didomi_go_back_to_purpose_configuration_view = 2132017444;
    public static final int didomi_go_back_to_purposes_list = 2132017445;
    public static final int didomi_go_to_purpose_configuration_view = 2132017446;
    public static final int didomi_hour_plural = 2132017447;
    public static final int didomi_hour_singular = 2132017448;
    public static final int didomi_iab_partners_count = 2132017449;
    public static final int didomi_iab_tag = 2132017450;
    public static final int didomi_iab_vendor_disclaimer = 2132017451;
    public static final int didomi_iab_vendor_disclaimer_li = 2132017452;
    public static final int didomi_know_more_about_this_purpose = 2132017453;
    public static final int didomi_learn_more_7a8d626 = 2132017454;
    public static final int didomi_legitimate_interest = 2132017455;
    public static final int didomi_link_iab_tcf_website = 2132017456;
    public static final int didomi_link_privacy_policy = 2132017457;
    public static final int didomi_list_of_additional_data_processing_on_purposes = 2132017458;
    public static final int didomi_manage_our_partners = 2132017459;
    public static final int didomi_manage_our_partners_with_counts = 2132017460;
    public static final int didomi_minute_plural = 2132017461;
    public static final int didomi_minute_singular = 2132017462;
    public static final int didomi_mix_status = 2132017463;
    public static final int didomi_month_plural = 2132017464;
    public static final int didomi_month_singular = 2132017465;
    public static final int didomi_name = 2132017466;
    public static final int didomi_next_additional_data_processing_title = 2132017467;
    public static final int didomi_next_device_storage_title = 2132017468;
    public static final int didomi_next_storage = 2132017469;
    public static final int didomi_no_sensitive_personal_info = 2132017470;
    public static final int didomi_non_iab_partners_count = 2132017471;
    public static final int didomi_non_iab_vendor_disclaimer = 2132017472;
    public static final int didomi_notice_banner_message = 2132017473;
    public static final int didomi_object_to_legitimate_interest = 2132017474;
    public static final int didomi_object_to_legitimate_interest_status_off = 2132017475;
    public static final int didomi_object_to_legitimate_interest_status_on = 2132017476;
    public static final int didomi_open_partner_details = 2132017477;
    public static final int didomi_opt_in = 2132017478;
    public static final int didomi_other_means_of_storage = 2132017479;
    public static final int didomi_our_partners_title = 2132017480;
    public static final int didomi_our_privacy_policy = 2132017481;
    public static final int didomi_partner_data_categories = 2132017482;
    public static final int didomi_partner_storage_disclosure = 2132017483;
    public static final int didomi_period_after_data_is_stored = 2132017484;
    public static final int didomi_preferences_message = 2132017485;
    public static final int didomi_press_select_to_action = 2132017486;
    public static final int didomi_previous_additional_data_processing_title = 2132017487;
    public static final int didomi_previous_device_storage_title = 2132017488;
    public static final int didomi_previous_storage = 2132017489;
    public static final int didomi_purpose_details = 2132017490;
    public static final int didomi_purpose_illustration_explanation = 2132017491;
    public static final int didomi_purpose_legal_description = 2132017492;
    public static final int didomi_purposes_mixed = 2132017493;
    public static final int didomi_purposes_off = 2132017494;
    public static final int didomi_purposes_on = 2132017495;
    public static final int didomi_read_more = 2132017496;
    public static final int didomi_refuse_data_processing = 2132017497;
    public static final int didomi_refuse_our_data_processing_and_close_notice = 2132017498;
    public static final int didomi_required_data_processing = 2132017499;
    public static final int didomi_reset_all_data_processing = 2132017500;
    public static final int didomi_reset_all_partners = 2132017501;
    public static final int didomi_reset_consent_action = 2132017502;
    public static final int didomi_reset_this_partner = 2132017503;
    public static final int didomi_reset_this_purpose = 2132017504;
    public static final int didomi_retention_time = 2132017505;
    public static final int didomi_right_arrow = 2132017506;
    public static final int didomi_save_11a80ec3 = 2132017507;
    public static final int didomi_save_data_processing_choices = 2132017508;
    public static final int didomi_save_single_vendor_choice = 2132017509;
    public static final int didomi_save_vendor_and_back_to_purpose = 2132017510;
    public static final int didomi_save_vendor_preferences_and_back_to_purpose = 2132017511;
    public static final int didomi_sdk_storage_disclosure_accessibility = 2132017512;
    public static final int didomi_sdk_storage_disclosure_description = 2132017513;
    public static final int didomi_sdk_storage_disclosure_title = 2132017514;
    public static final int didomi_sdk_storage_max_duration = 2132017515;
    public static final int didomi_second_plural = 2132017516;
    public static final int didomi_second_singular = 2132017517;
    public static final int didomi_section_title_on_categories = 2132017518;
    public static final int didomi_section_title_on_purposes = 2132017519;
    public static final int didomi_section_title_on_storage = 2132017520;
    public static final int didomi_select_colon = 2132017521;
    public static final int didomi_select_key = 2132017522;
    public static final int didomi_select_partners = 2132017523;
    public static final int didomi_settings = 2132017524;
    public static final int didomi_simple_partners_count = 2132017525;
    public static final int didomi_single_detailed_partner_count = 2132017526;
    public static final int didomi_single_iab_partner_count = 2132017527;
    public static final int didomi_single_non_iab_partner_count = 2132017528;
    public static final int didomi_single_partner_count = 2132017529;
    public static final int didomi_switch_all = 2132017530;
    public static final int didomi_tab_menu_description = 2132017531;
    public static final int didomi_type = 2132017532;
    public static final int didomi_unspecified = 2132017533;
    public static final int didomi_use_the_key_to_configure = 2132017534;
    public static final int didomi_used_for_purposes = 2132017535;
    public static final int didomi_user_information_copied = 2132017536;
    public static final int didomi_user_information_description = 2132017537;
    public static final int didomi_user_information_sdk_version = 2132017538;
    public static final int didomi_user_information_subtitle = 2132017539;
    public static final int didomi_user_information_title = 2132017540;
    public static final int didomi_user_information_token = 2132017541;
    public static final int didomi_user_information_user_id = 2132017542;
    public static final int didomi_vendor_device_storage_next_button = 2132017543;
    public static final int didomi_vendor_device_storage_previous_button = 2132017544;
    public static final int didomi_vendor_iab_transparency_button_title = 2132017545;
    public static final int didomi_vendor_privacy_policy_button_title = 2132017546;
    public static final int didomi_vendor_privacy_policy_screen_title = 2132017547;
    public static final int didomi_vendor_storage_duration = 2132017548;
    public static final int didomi_vendors_data_storage = 2132017549;
    public static final int didomi_view_all_partners = 2132017550;
    public static final int didomi_view_all_partners_with_count = 2132017551;
    public static final int didomi_view_all_purposes = 2132017552;
    public static final int didomi_view_partners_for_purpose = 2132017553;
    public static final int didomi_view_partners_for_purpose_consent = 2132017554;
    public static final int didomi_view_partners_for_purpose_li = 2132017555;
    public static final int didomi_view_privacy_policy = 2132017556;
    public static final int didomi_view_user_information = 2132017557;
    public static final int didomi_web_storage = 2132017558;
    public static final int didomi_year_plural = 2132017559;
    public static final int didomi_year_singular = 2132017560;
    public static final int didomi_you_allow = 2132017561;
    /**
     * disagree_to_all takes 2132017562, directly after the long prefixed run ends at 2132017561.
     * Before didomi sorts before disagree because o (0x6F) is below s (0x73) at the third
     * character.
     */
    public static final int disagree_to_all = 2132017562;
    public static final int disclosures = 2132017563;
    public static final int domain = 2132017564;
    public static final int download_notification_text_files_downloading = 2132017565;
    /**
     * This blank final gets 2132017566 in the static block, one above
     * download_notification_text_files_downloading. Like the other blank finals, its value is
     * looked up at run time.
     */
    public static final int dynamic_link_base_url;
    /**
     * empty has the value 2132017568, so 2132017567 is left unused right after the blank final
     * above.
     */
    public static final int empty = 2132017568;
    /**
     * The six equ_ fields take 2132017569 to 2132017574 in order of the words in their names:
     * custom, fourteen, nine, sixty, three, two. The numbers therefore say nothing about any
     * numeric order those words suggest.
     */
    public static final int equ_custom_preset = 2132017569;
    public static final int equ_fourteen_thousand_hertz = 2132017570;
    public static final int equ_nine_ten_hertz = 2132017571;
    public static final int equ_sixty_hertz = 2132017572;
    public static final int equ_three_six_hundred_hertz = 2132017573;
    public static final int equ_two_thirty_hertz = 2132017574;
    /**
     * err_ sorts before error_ because the underscore (0x5F) is below o (0x6F). The five err_ott_
     * fields therefore take 2132017575 to 2132017579, and the four error_ fields follow at
     * 2132017580 to 2132017583.
     */
    public static final int err_ott_callback_failure = 2132017575;
    public static final int err_ott_empty_parameters = 2132017576;
    public static final int err_ott_geoloc_callback_failure = 2132017577;
    public static final int err_ott_invalid_language_code = 2132017578;
    public static final int err_ott_multi_profile_max_limit = 2132017579;
    public static final int error_a11y_label = 2132017580;
    public static final int error_icon_content_description = 2132017581;
    public static final int error_message_description_text = 2132017582;
    public static final int error_message_text = 2132017583;
    public static final int event_detail = 2132017584;
    public static final int event_viewer = 2132017585;
    /**
     * The exo_ run covers 2132017586 to 2132017639 with no gaps: 2132017639 - 2132017586 + 1 = 54
     * values.
     */
    public static final int exo_controls_cc_disabled_description = 2132017586;
    public static final int exo_controls_cc_enabled_description = 2132017587;
    public static final int exo_controls_custom_playback_speed = 2132017588;
    public static final int exo_controls_fastforward_description = 2132017589;
    public static final int exo_controls_fullscreen_enter_description = 2132017590;
    public static final int exo_controls_fullscreen_exit_description = 2132017591;
    public static final int exo_controls_hide = 2132017592;
    public static final int exo_controls_next_description = 2132017593;
    public static final int exo_controls_overflow_hide_description = 2132017594;
    public static final int exo_controls_overflow_show_description = 2132017595;
    public static final int exo_controls_pause_description = 2132017596;
    public static final int exo_controls_play_description = 2132017597;
    public static final int exo_controls_playback_speed = 2132017598;
    public static final int exo_controls_playback_speed_normal = 2132017599;
    public static final int exo_controls_previous_description = 2132017600;
    public static final int exo_controls_repeat_all_description = 2132017601;
    public static final int exo_controls_repeat_off_description = 2132017602;
    public static final int exo_controls_repeat_one_description = 2132017603;
    public static final int exo_controls_rewind_description = 2132017604;
    public static final int exo_controls_seek_bar_description = 2132017605;
    public static final int exo_controls_settings_description = 2132017606;
    public static final int exo_controls_show = 2132017607;
    public static final int exo_controls_shuffle_off_description = 2132017608;
    public static final int exo_controls_shuffle_on_description = 2132017609;
    public static final int exo_controls_stop_description = 2132017610;
    public static final int exo_controls_time_placeholder = 2132017611;
    public static final int exo_controls_vr_description = 2132017612;
    public static final int exo_download_completed = 2132017613;
    public static final int exo_download_description = 2132017614;
    public static final int exo_download_downloading = 2132017615;
    public static final int exo_download_failed = 2132017616;
    public static final int exo_download_notification_channel_name = 2132017617;
    public static final int exo_download_paused = 2132017618;
    public static final int exo_download_paused_for_network = 2132017619;
    public static final int exo_download_paused_for_wifi = 2132017620;
    public static final int exo_download_removing = 2132017621;
    public static final int exo_item_list = 2132017622;
    public static final int exo_track_bitrate = 2132017623;
    public static final int exo_track_mono = 2132017624;
    public static final int exo_track_resolution = 2132017625;
    public static final int exo_track_role_alternate = 2132017626;
    public static final int exo_track_role_closed_captions = 2132017627;
    public static final int exo_track_role_commentary = 2132017628;
    public static final int exo_track_role_supplementary = 2132017629;
    public static final int exo_track_selection_auto = 2132017630;
    public static final int exo_track_selection_none = 2132017631;
    public static final int exo_track_selection_title_audio = 2132017632;
    public static final int exo_track_selection_title_text = 2132017633;
    public static final int exo_track_selection_title_video = 2132017634;
    public static final int exo_track_stereo = 2132017635;
    public static final int exo_track_surround = 2132017636;
    /**
     * exo_track_surround (2132017636) comes before its suffixed forms at 2132017637 and
     * 2132017638, and 5_point_1 comes before 7_point_1 because the character 5 sorts below 7.
     */
    public static final int exo_track_surround_5_point_1 = 2132017637;
    public static final int exo_track_surround_7_point_1 = 2132017638;
    public static final int exo_track_unknown = 2132017639;
    public static final int expand_button_title = 2132017640;
    public static final int exposed_dropdown_menu_content_description = 2132017641;
    public static final int fab_transformation_scrim_behavior = 2132017642;
    public static final int fab_transformation_sheet_behavior = 2132017643;
    /**
     * Three numbers, 2132017644 to 2132017646, go unused between fab_transformation_sheet_behavior
     * (2132017643) and this field (2132017647).
     */
    public static final int fallback_image_content_descriptor = 2132017647;
    public static final int fallback_menu_item_copy_link = 2132017648;
    public static final int fallback_menu_item_open_in_browser = 2132017649;
    public static final int fallback_menu_item_share_link = 2132017650;
    /**
     * This field sits at 2132017652, leaving 2132017651 unused after the fallback_ run. The next
     * field then jumps to 2132017665, skipping the twelve numbers 2132017653 to 2132017664:
     * 2132017665 - 2132017652 - 1 = 12.
     */
    public static final int fcm_fallback_notification_channel_label = 2132017652;
    public static final int flexible_purposes = 2132017665;
    public static final int gbc_description = 2132017666;
    /**
     * generic_location_request_notification_text is at 2132017668 rather than 2132017667, one
     * above gbc_description plus one skipped number.
     */
    public static final int generic_location_request_notification_text = 2132017668;
    public static final int go_to_detail_about_the_category = 2132017669;
    /**
     * Three numbers (2132017670 to 2132017672) go unused before this field at 2132017673. Single
     * numbers are then skipped at 2132017674 and 2132017676 before the next two entries, so this
     * short stretch has three separate holes.
     */
    public static final int google_consents = 2132017673;
    public static final int google_partners_toolbar_title = 2132017675;
    public static final int gps_required_dialog_error_text = 2132017677;
    public static final int gps_required_dialog_exit_button_text = 2132017678;
    public static final int gps_required_dialog_settings_button_text = 2132017679;
    public static final int gps_required_dialog_title_text = 2132017680;
    /**
     * The value 2132017681 goes unused between the last gps_ field (2132017680) and this one
     * (2132017682).
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2132017682;
    public static final int hit_detail = 2132017683;
    public static final int iab_partners_toolbar_title = 2132017684;
    public static final int ic_media_route_learn_more_accessibility = 2132017685;
    public static final int icon_content_description = 2132017686;
    public static final int internet_stream = 2132017687;
    public static final int item_view_role_description = 2132017688;
    /**
     * The lb_ run covers 2132017689 to 2132017726 with no gaps, 38 values. The camelCase
     * lb_navigation_menu_contentDescription still sorts by its first differing character, n.
     */
    public static final int lb_control_display_fast_forward_multiplier = 2132017689;
    public static final int lb_control_display_rewind_multiplier = 2132017690;
    public static final int lb_guidedaction_continue_title = 2132017691;
    public static final int lb_guidedaction_finish_title = 2132017692;
    public static final int lb_media_player_error = 2132017693;
    public static final int lb_navigation_menu_contentDescription = 2132017694;
    public static final int lb_onboarding_accessibility_next = 2132017695;
    public static final int lb_onboarding_get_started = 2132017696;
    public static final int lb_playback_controls_closed_captioning_disable = 2132017697;
    public static final int lb_playback_controls_closed_captioning_enable = 2132017698;
    public static final int lb_playback_controls_fast_forward = 2132017699;
    public static final int lb_playback_controls_fast_forward_multiplier = 2132017700;
    public static final int lb_playback_controls_hidden = 2132017701;
    public static final int lb_playback_controls_high_quality_disable = 2132017702;
    public static final int lb_playback_controls_high_quality_enable = 2132017703;
    public static final int lb_playback_controls_more_actions = 2132017704;
    public static final int lb_playback_controls_pause = 2132017705;
    public static final int lb_playback_controls_picture_in_picture = 2132017706;
    public static final int lb_playback_controls_play = 2132017707;
    public static final int lb_playback_controls_repeat_all = 2132017708;
    public static final int lb_playback_controls_repeat_none = 2132017709;
    public static final int lb_playback_controls_repeat_one = 2132017710;
    public static final int lb_playback_controls_rewind = 2132017711;
    public static final int lb_playback_controls_rewind_multiplier = 2132017712;
    public static final int lb_playback_controls_shown = 2132017713;
    public static final int lb_playback_controls_shuffle_disable = 2132017714;
    public static final int lb_playback_controls_shuffle_enable = 2132017715;
    public static final int lb_playback_controls_skip_next = 2132017716;
    public static final int lb_playback_controls_skip_previous = 2132017717;
    public static final int lb_playback_controls_thumb_down = 2132017718;
    public static final int lb_playback_controls_thumb_down_outline = 2132017719;
    public static final int lb_playback_controls_thumb_up = 2132017720;
    public static final int lb_playback_controls_thumb_up_outline = 2132017721;
    public static final int lb_playback_time_separator = 2132017722;
    public static final int lb_search_bar_hint = 2132017723;
    public static final int lb_search_bar_hint_speech = 2132017724;
    public static final int lb_search_bar_hint_with_title = 2132017725;
    public static final int lb_search_bar_hint_with_title_speech = 2132017726;
    public static final int leg_interest_all_partners_toolbar_title = 2132017727;
    public static final int leg_interest_iab_partners_toolbar_title = 2132017728;
    public static final int leg_interest_non_iab_partners_toolbar_title = 2132017729;
    public static final int legitimate_interest_consent_description = 2132017730;
    public static final int legitimate_interests = 2132017731;
    public static final int legitimate_interests_description = 2132017732;
    public static final int local_file = 2132017733;
    public static final int log_file = 2132017734;
    public static final int login_and_continue = 2132017735;
    /**
     * This blank final gets 2132017736 in the static block, between login_and_continue
     * (2132017735) and the first m3_ field (2132017737). logout sorts after login because u is
     * above i.
     */
    public static final int logout_aim_radio;
    /**
     * m3_ sorts before material_ because the digit 3 (0x33) is below the letter a (0x61). The 17
     * m3_ fields hold 2132017737 to 2132017753, and the material_ fields start at 2132017754.
     */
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
    /**
     * The material_ run covers 2132017754 to 2132017775 with no gaps, 22 values, and
     * max_age_in_seconds follows at 2132017776.
     */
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
    public static final int max_age_in_seconds = 2132017776;
    public static final int media_notification_channel_name = 2132017777;
    public static final int media_session_custom_action_name_fast_forward = 2132017778;
    public static final int media_session_custom_action_name_rewind = 2132017779;
    public static final int media_session_custom_action_return_to_live = 2132017780;
    /**
     * The mr_ run starts at 2132017782, leaving 2132017781 unused after the media_ fields, and
     * continues without gaps to 2132017819, 38 values in all.
     */
    public static final int mr_button_content_description = 2132017782;
    public static final int mr_cast_button_connected = 2132017783;
    public static final int mr_cast_button_connecting = 2132017784;
    public static final int mr_cast_button_disconnected = 2132017785;
    public static final int mr_cast_dialog_title_view_placeholder = 2132017786;
    public static final int mr_chooser_looking_for_devices = 2132017787;
    public static final int mr_chooser_searching = 2132017788;
    public static final int mr_chooser_title = 2132017789;
    public static final int mr_chooser_wifi_learn_more = 2132017790;
    public static final int mr_chooser_wifi_warning_description_car = 2132017791;
    public static final int mr_chooser_wifi_warning_description_phone = 2132017792;
    public static final int mr_chooser_wifi_warning_description_tablet = 2132017793;
    public static final int mr_chooser_wifi_warning_description_tv = 2132017794;
    public static final int mr_chooser_wifi_warning_description_unknown = 2132017795;
    public static final int mr_chooser_wifi_warning_description_watch = 2132017796;
    public static final int mr_chooser_zero_routes_found_title = 2132017797;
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
    public static final int mr_route_name_bluetooth = 2132017814;
    public static final int mr_route_name_speaker = 2132017815;
    public static final int mr_route_name_tv = 2132017816;
    public static final int mr_route_name_unknown = 2132017817;
    public static final int mr_system_route_name = 2132017818;
    public static final int mr_user_route_category_name = 2132017819;
    /**
     * The mtrl_ run covers 2132017820 to 2132017885 with no gaps: 2132017885 - 2132017820 + 1 = 66
     * values.
     */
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
    public static final int name = 2132017886;
    public static final int native_body = 2132017887;
    public static final int native_headline = 2132017888;
    public static final int native_media_view = 2132017889;
    public static final int nav_rail_collapsed_a11y_label = 2132017890;
    public static final int nav_rail_expanded_a11y_label = 2132017891;
    /**
     * Both this field and the next are blank finals. The static block gives them 2132017892 and
     * 2132017893, so close comes before open, matching c before o, and both sit between
     * nav_rail_expanded_a11y_label (2132017891) and no_event_detected (2132017894). nav_rail_
     * sorts before navigation_ because the underscore is below i.
     */
    public static final int navigation_drawer_close;
    public static final int navigation_drawer_open;
    public static final int no_event_detected = 2132017894;
    public static final int no_offline_hits = 2132017895;
    public static final int non_iab_partners_toolbar_title = 2132017896;
    public static final int not_set = 2132017897;
    public static final int notifications_permission_confirm = 2132017898;
    public static final int notifications_permission_decline = 2132017899;
    public static final int notifications_permission_title = 2132017900;
    public static final int object_to_all = 2132017901;
    public static final int offline_dialog_image_description = 2132017902;
    public static final int offline_dialog_text = 2132017903;
    public static final int offline_hits = 2132017904;
    public static final int offline_notification_title = 2132017905;
    public static final int offline_notification_title_with_advertiser = 2132017906;
    public static final int offline_opt_in_confirm = 2132017907;
    public static final int offline_opt_in_decline = 2132017908;
    public static final int offline_opt_in_message = 2132017909;
    public static final int offline_opt_in_title = 2132017910;
    public static final int options_description = 2132017911;
    public static final int options_partners_description = 2132017912;
    public static final int orb_search_action = 2132017913;
    /**
     * The ot_ run covers 2132017914 to 2132017950 with no gaps, 37 values. It ends just before the
     * ott_ fields, since ot_ sorts below ott_ by the underscore at the third character.
     */
    public static final int ot_all_consent_allowed = 2132017914;
    public static final int ot_allow_all = 2132017915;
    public static final int ot_always_active = 2132017916;
    public static final int ot_confirm_my_choices = 2132017917;
    public static final int ot_cookie_settings = 2132017918;
    public static final int ot_download_sdk_data = 2132017919;
    public static final int ot_filled_bullet = 2132017920;
    public static final int ot_hint_search_vendor = 2132017921;
    public static final int ot_legitimate_interest = 2132017922;
    public static final int ot_manage_cookies_preferences = 2132017923;
    public static final int ot_powered_by_one_trust = 2132017924;
    public static final int ot_privacy_preference_center = 2132017925;
    public static final int ot_sdk_filter_message = 2132017926;
    public static final int ot_sdk_version_code = 2132017927;
    public static final int ot_sdk_version_name = 2132017928;
    public static final int ot_search = 2132017929;
    public static final int ot_str_no_data_to_update = 2132017930;
    public static final int ot_str_reject_all = 2132017931;
    public static final int ot_title_consent = 2132017932;
    public static final int ot_title_leg_interest = 2132017933;
    public static final int ot_title_vendor_details = 2132017934;
    public static final int ot_title_vendor_list = 2132017935;
    public static final int ot_tv_pc_close_ui = 2132017936;
    /**
     * Uppercase letters (0x41 to 0x5A) sort below both the underscore and lowercase letters. So
     * LIPurposes (2132017937) comes before LI_title (2132017938), because P (0x50) is below _
     * (0x5F), and all four capitalised ot_vd_ names come before ot_vd_consent_title (2132017941).
     */
    public static final int ot_vd_LIPurposes_consent_title = 2132017937;
    public static final int ot_vd_LI_title = 2132017938;
    public static final int ot_vd_SpFeature_consent_title = 2132017939;
    public static final int ot_vd_SpPurposes_consent_title = 2132017940;
    public static final int ot_vd_consent_title = 2132017941;
    public static final int ot_vd_data_declaration_title = 2132017942;
    public static final int ot_vd_data_retention_title = 2132017943;
    public static final int ot_vd_feature_consent_title = 2132017944;
    public static final int ot_vd_purposes_consent_title = 2132017945;
    public static final int ot_vd_standard_data_retention = 2132017946;
    public static final int ot_vendor_detail_privacy_notice = 2132017947;
    public static final int ot_vendors_list = 2132017948;
    public static final int ot_vendors_name = 2132017949;
    public static final int ot_view_privacy_notice = 2132017950;
    /**
     * The eight ott_ fields hold 2132017951 to 2132017958 consecutively, directly after the last
     * ot_ value.
     */
    public static final int ott_data_parsed_with_existing_data = 2132017951;
    public static final int ott_profile_already_active = 2132017952;
    public static final int ott_profile_delete_profile_error = 2132017953;
    public static final int ott_profile_delete_profile_success = 2132017954;
    public static final int ott_profile_rename_profile_error = 2132017955;
    public static final int ott_profile_rename_profile_success = 2132017956;
    public static final int ott_profile_sdk_not_initialized = 2132017957;
    public static final int ott_profile_switch_profile_not_supported = 2132017958;
    public static final int partners = 2132017959;
    public static final int partners_description = 2132017960;
    public static final int partners_detail_item_template = 2132017961;
    public static final int partners_legitimate_interests_example = 2132017962;
    public static final int partners_special_features_example = 2132017963;
    public static final int password_toggle_content_description = 2132017964;
    public static final int path_password_eye = 2132017965;
    public static final int path_password_eye_mask_strike_through = 2132017966;
    public static final int path_password_eye_mask_visible = 2132017967;
    public static final int path_password_strike_through = 2132017968;
    public static final int playback_error = 2132017969;
    public static final int playlist_parse_error = 2132017970;
    public static final int preference_copied = 2132017971;
    public static final int privacy_policy = 2132017972;
    public static final int progress_dialog_progress_text = 2132017973;
    /**
     * 2132017974 is unused, so purpose_name is two above progress_dialog_progress_text
     * (2132017973).
     */
    public static final int purpose_name = 2132017975;
    public static final int purposes = 2132017976;
    public static final int qr_code = 2132017977;
    public static final int reject_all_label = 2132017978;
    public static final int remove_objections = 2132017979;
    public static final int s1 = 2132017980;
    public static final int s2 = 2132017981;
    public static final int s3 = 2132017982;
    public static final int s4 = 2132017983;
    public static final int s5 = 2132017984;
    public static final int s6 = 2132017985;
    public static final int s7 = 2132017986;
    public static final int save_and_exit = 2132017987;
    public static final int search_menu_title = 2132017988;
    public static final int searchbar_scrolling_view_behavior = 2132017989;
    public static final int searchview_clear_text_content_description = 2132017990;
    public static final int searchview_navigation_content_description = 2132017991;
    public static final int send_email = 2132017992;
    public static final int sensitive_purposes = 2132017993;
    public static final int share_with = 2132017994;
    public static final int show_all_vendors = 2132017995;
    public static final int show_google_vendors = 2132017996;
    public static final int show_iab_vendors = 2132017997;
    public static final int show_non_iab_vendors = 2132017998;
    public static final int show_options_label = 2132017999;
    public static final int show_partners = 2132018000;
    public static final int side_sheet_accessibility_pane_title = 2132018001;
    public static final int side_sheet_behavior = 2132018002;
    public static final int special_features = 2132018003;
    public static final int special_purposes = 2132018004;
    public static final int stack_name = 2132018005;
    public static final int stack_state_none = 2132018006;
    public static final int status_bar_notification_info_overflow = 2132018007;
    /**
     * The str_ run covers 2132018008 to 2132018026 with no gaps, 19 values. str_ada_ sorts first
     * because a is the lowest next letter.
     */
    public static final int str_ada_copy = 2132018008;
    public static final int str_ada_open_link = 2132018009;
    public static final int str_back = 2132018010;
    public static final int str_consent = 2132018011;
    public static final int str_filter_item_checkbox_action_select = 2132018012;
    public static final int str_ot_close_icon_desc = 2132018013;
    public static final int str_ot_close_text_desc = 2132018014;
    public static final int str_ot_logo_description = 2132018015;
    public static final int str_ot_options = 2132018016;
    public static final int str_ot_renderui_error_msg = 2132018017;
    public static final int str_ot_ucp_title = 2132018018;
    public static final int str_ot_vl_back_desc = 2132018019;
    public static final int str_pc_ot_logo_description = 2132018020;
    public static final int str_preference_center_view_close = 2132018021;
    public static final int str_qr_code_description = 2132018022;
    public static final int str_tv_a_f = 2132018023;
    public static final int str_tv_g_l = 2132018024;
    public static final int str_tv_m_r = 2132018025;
    public static final int str_tv_s_z = 2132018026;
    public static final int subtitle_format = 2132018027;
    public static final int summary_collapsed_preference_list = 2132018028;
    public static final int talkback_buffering_button = 2132018029;
    public static final int talkback_disconnect = 2132018030;
    public static final int talkback_pause_button = 2132018031;
    public static final int talkback_play_button = 2132018032;
    public static final int talkback_stop_button = 2132018033;
    public static final int talkback_volume_control = 2132018034;
    public static final int type = 2132018035;
    public static final int uses_non_cookie_access = 2132018036;
    public static final int v7_preference_off = 2132018037;
    public static final int v7_preference_on = 2132018038;
    public static final int warn_invalid_lang = 2132018039;
    public static final int warn_ot_failure = 2132018040;
    public static final int watermark_label_prefix = 2132018041;
    public static final int we_value_your_privacy = 2132018042;
    public static final int wearable_communicating_with_wearable_app = 2132018043;
    /**
     * widgets_app_starting_up is at 2132018045, with 2132018044 unused, so this is the last skip
     * in the sequence.
     */
    public static final int widgets_app_starting_up = 2132018045;
    /**
     * This is the last declared field and a blank final. The static block gives it 2132018046, the
     * largest value in the class. The 834 fields span 2132017152 to 2132018046, which is 895
     * numbers, so 61 numbers in that span are unused.
     */
    public static final int you_tube_api_key;

    static {
        // The static initializer runs once, during class initialization, and is the only place the
        // eight blank finals receive values. Each must be assigned exactly once: leaving one out
        // is a compile error because a blank final static field must be definitely assigned by the
        // end of the static initializers, and assigning the same field twice is also rejected.
        analytics_mapping_file_url = 2132017193;
        app_name = 2132017203;
        // 2132017336 sits between common_signin_button_text_long (2132017335) and
        // confirm_and_close (2132017337), matching the field's declared position.
        config_url = 2132017336;
        // 2132017566 is followed by the unused 2132017567 and then empty at 2132017568.
        dynamic_link_base_url = 2132017566;
        // 2132017736 fills the only number between login_and_continue and the first m3_ field, so
        // there is no room to add another name in this slot.
        logout_aim_radio = 2132017736;
        // The close and open values, 2132017892 and 2132017893, are consecutive. Swapping them
        // would break the strict name order every other value keeps.
        navigation_drawer_close = 2132017892;
        navigation_drawer_open = 2132017893;
        // 2132018046 is one above the last literal value, 2132018045, so the largest id is
        // assigned here rather than in a declaration. A new field sorting after this name would
        // need a value above 2132018046 to keep the order strict.
        you_tube_api_key = 2132018046;
    }
}
