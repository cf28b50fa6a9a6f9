/*
 * Holds a flat table of named int values, one public static final field per drawable name, and
 * does no work of its own. Callers read the fields through the class name. All but three fields
 * have constant initializers, so javac treats them as compile-time constants and copies their
 * values straight into each caller's bytecode; reading one of them never runs this class's
 * initializer. The other three are declared without a value and get it in the static initializer
 * at the end, so reading them makes the JVM initialize this class first. Fields are sorted by
 * name, and their values rise in that same order, so no value repeats.
 */
package app.resources2;

/**
 * The class holds only static fields and a static initializer, so it carries no instance state. A
 * new entry needs only a public static final int whose name and value both keep the sorted order.
 * Constant fields are inlined into callers when those callers compile. Changing an existing value
 * here therefore does not reach callers that were already compiled; they keep the old number until
 * they are rebuilt.
 */
public final class DrawableIds {
   /**
    * This is the smallest value in the class. The abc_ group that starts here runs without gaps up
    * to abc_vector_test at 2131230841. Since 2131230841 - 2131230763 = 78, the 79 fields from here
    * to there take each integer of that range exactly once, in name order.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;

   public static final int abc_action_bar_item_background_material = 2131230764;

   public static final int abc_btn_borderless_material = 2131230765;

   public static final int abc_btn_check_material = 2131230766;

   public static final int abc_btn_check_material_anim = 2131230767;

   /**
    * Two numbered names share a stem here and sit on adjacent values, 2131230768 and 2131230769.
    * The same one-apart pairing recurs for the radio stem (2131230774, 2131230775), the switch
    * stem (2131230776, 2131230777) and the scrubber stem (2131230817, 2131230818).
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;

   public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;

   public static final int abc_btn_colored_material = 2131230770;

   public static final int abc_btn_default_mtrl_shape = 2131230771;

   public static final int abc_btn_radio_material = 2131230772;

   public static final int abc_btn_radio_material_anim = 2131230773;

   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;

   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;

   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;

   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;

   public static final int abc_cab_background_internal_bg = 2131230778;

   public static final int abc_cab_background_top_material = 2131230779;

   public static final int abc_cab_background_top_mtrl_alpha = 2131230780;

   public static final int abc_control_background_material = 2131230781;

   public static final int abc_dialog_material_background = 2131230782;

   public static final int abc_edit_text_material = 2131230783;

   public static final int abc_ic_ab_back_material = 2131230784;

   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;

   public static final int abc_ic_clear_material = 2131230786;

   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;

   public static final int abc_ic_go_search_api_material = 2131230788;

   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;

   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;

   public static final int abc_ic_menu_overflow_material = 2131230791;

   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;

   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;

   public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;

   public static final int abc_ic_search_api_material = 2131230795;

   public static final int abc_ic_voice_search_api_material = 2131230796;

   public static final int abc_item_background_holo_dark = 2131230797;

   public static final int abc_item_background_holo_light = 2131230798;

   public static final int abc_list_divider_material = 2131230799;

   public static final int abc_list_divider_mtrl_alpha = 2131230800;

   public static final int abc_list_focused_holo = 2131230801;

   public static final int abc_list_longpressed_holo = 2131230802;

   public static final int abc_list_pressed_holo_dark = 2131230803;

   public static final int abc_list_pressed_holo_light = 2131230804;

   /**
    * The dark and light variants of each list stem always sit on consecutive values, dark first,
    * because "dark" sorts before "light". Here that gives 2131230805 and 2131230806. A new variant
    * pair has to keep that dark-then-light order to stay in sequence.
    */
   public static final int abc_list_selector_background_transition_holo_dark = 2131230805;

   public static final int abc_list_selector_background_transition_holo_light = 2131230806;

   public static final int abc_list_selector_disabled_holo_dark = 2131230807;

   public static final int abc_list_selector_disabled_holo_light = 2131230808;

   public static final int abc_list_selector_holo_dark = 2131230809;

   public static final int abc_list_selector_holo_light = 2131230810;

   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;

   public static final int abc_popup_background_mtrl_mult = 2131230812;

   public static final int abc_ratingbar_indicator_material = 2131230813;

   public static final int abc_ratingbar_material = 2131230814;

   public static final int abc_ratingbar_small_material = 2131230815;

   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;

   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;

   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;

   public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;

   public static final int abc_scrubber_track_mtrl_alpha = 2131230820;

   public static final int abc_seekbar_thumb_material = 2131230821;

   public static final int abc_seekbar_tick_mark_material = 2131230822;

   public static final int abc_seekbar_track_material = 2131230823;

   public static final int abc_spinner_mtrl_am_alpha = 2131230824;

   public static final int abc_spinner_textfield_background_material = 2131230825;

   public static final int abc_star_black_48dp = 2131230826;

   public static final int abc_star_half_black_48dp = 2131230827;

   public static final int abc_switch_thumb_material = 2131230828;

   public static final int abc_switch_track_mtrl_alpha = 2131230829;

   public static final int abc_tab_indicator_material = 2131230830;

   public static final int abc_tab_indicator_mtrl_alpha = 2131230831;

   public static final int abc_text_cursor_material = 2131230832;

   public static final int abc_text_select_handle_left_mtrl = 2131230833;

   public static final int abc_text_select_handle_middle_mtrl = 2131230834;

   public static final int abc_text_select_handle_right_mtrl = 2131230835;

   public static final int abc_textfield_activated_mtrl_alpha = 2131230836;

   public static final int abc_textfield_default_mtrl_alpha = 2131230837;

   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;

   public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;

   public static final int abc_textfield_search_material = 2131230840;

   /**
    * This is the last value of the contiguous abc_ run. The next field, adtracking48, is
    * 2131230846, five higher, so no field in this class uses 2131230842 through 2131230845.
    */
   public static final int abc_vector_test = 2131230841;

   /**
    * Values are sorted but not dense. From this field's 2131230846 to aim_splash_background's
    * 2131231059 the step is 213, and no field in the class holds a value in that interval.
    */
   public static final int adtracking48 = 2131230846;

   public static final int aim_splash_background = 2131231059;

   public static final int aim_splash_logo = 2131231060;

   /**
    * This is a blank final with no initializer. Java requires it to be assigned exactly once in
    * the static initializer below, and compilation fails if that assignment is removed or a second
    * one is added. Its value there, 2131231066, lies between aim_splash_logo (2131231060) and
    * android_auto_lock_screen_icon (2131231067), so the ascending order holds.
    */
   public static final int android_auto_current_station;

   public static final int android_auto_lock_screen_icon = 2131231067;

   /**
    * This blank final is also filled in the static initializer, with 2131231068. That value sits
    * between android_auto_lock_screen_icon (2131231067) and android_auto_other_stations
    * (2131231069). The field is not a constant expression, so it cannot be a switch case label or
    * an annotation element value. Each read loads the field at run time instead of using an
    * inlined number.
    */
   public static final int android_auto_on_demand;

   public static final int android_auto_other_stations = 2131231069;

   public static final int atinternet_logo = 2131231071;

   public static final int audio = 2131231072;

   /**
    * The hide and show pair again share a stem and take adjacent values, 2131231073 and
    * 2131231074, with "hide" before "show" in both name and value.
    */
   public static final int avd_hide_password = 2131231073;

   public static final int avd_show_password = 2131231074;

   public static final int back64 = 2131231075;

   public static final int background_lock = 2131231077;

   public static final int blank = 2131231084;

   public static final int blank_button = 2131231085;

   public static final int broken_drawable = 2131231088;

   /**
    * The eight btn_ fields run contiguously from 2131231089 to 2131231096: 2131231096 - 2131231089
    * = 7, so eight values for eight fields. Each checked/unchecked or off/on state is followed in
    * name order by its transition variant.
    */
   public static final int btn_checkbox_checked_mtrl = 2131231089;

   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231090;

   public static final int btn_checkbox_unchecked_mtrl = 2131231091;

   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231092;

   public static final int btn_radio_off_mtrl = 2131231093;

   public static final int btn_radio_off_to_on_mtrl_animation = 2131231094;

   public static final int btn_radio_on_mtrl = 2131231095;

   public static final int btn_radio_on_to_off_mtrl_animation = 2131231096;

   /**
    * The nineteen common_ fields occupy 2131231181 through 2131231199 without a gap (2131231199 -
    * 2131231181 = 18). Within a colour, the base name comes first and its focused, normal and
    * normal_background variants follow in name order. The next field, database64, is 2131231201,
    * so 2131231200 is unused here.
    */
   public static final int common_full_open_on_phone = 2131231181;

   public static final int common_google_signin_btn_icon_dark = 2131231182;

   public static final int common_google_signin_btn_icon_dark_focused = 2131231183;

   public static final int common_google_signin_btn_icon_dark_normal = 2131231184;

   public static final int common_google_signin_btn_icon_dark_normal_background = 2131231185;

   public static final int common_google_signin_btn_icon_disabled = 2131231186;

   public static final int common_google_signin_btn_icon_light = 2131231187;

   public static final int common_google_signin_btn_icon_light_focused = 2131231188;

   public static final int common_google_signin_btn_icon_light_normal = 2131231189;

   public static final int common_google_signin_btn_icon_light_normal_background = 2131231190;

   public static final int common_google_signin_btn_text_dark = 2131231191;

   public static final int common_google_signin_btn_text_dark_focused = 2131231192;

   public static final int common_google_signin_btn_text_dark_normal = 2131231193;

   public static final int common_google_signin_btn_text_dark_normal_background = 2131231194;

   public static final int common_google_signin_btn_text_disabled = 2131231195;

   public static final int common_google_signin_btn_text_light = 2131231196;

   public static final int common_google_signin_btn_text_light_focused = 2131231197;

   public static final int common_google_signin_btn_text_light_normal = 2131231198;

   public static final int common_google_signin_btn_text_light_normal_background = 2131231199;

   public static final int database64 = 2131231201;

   public static final int design_fab_background = 2131231202;

   public static final int design_ic_visibility = 2131231203;

   public static final int design_ic_visibility_off = 2131231204;

   public static final int design_password_eye = 2131231205;

   public static final int design_snackbar_background = 2131231206;

   public static final int disconnect = 2131231234;

   public static final int download_notification_small_icon = 2131231235;

   public static final int empty_divider = 2131231236;

   public static final int error48 = 2131231237;

   /**
    * The values jump from error48 at 2131231237 to 2131231321 here, a step of 84 with no field in
    * between. Sorting by name still holds: "error48" comes before "fast_forward".
    */
   public static final int fast_forward = 2131231321;

   public static final int googleg_disabled_color_18 = 2131231324;

   public static final int googleg_standard_color_18 = 2131231325;

   public static final int header_background = 2131231328;

   public static final int ic_arrow_back_black_24 = 2131231336;

   public static final int ic_arrow_down_24dp = 2131231339;

   public static final int ic_audiotrack_dark = 2131231340;

   public static final int ic_audiotrack_light = 2131231341;

   public static final int ic_call_answer = 2131231343;

   public static final int ic_call_answer_low = 2131231344;

   public static final int ic_call_answer_video = 2131231345;

   public static final int ic_call_answer_video_low = 2131231346;

   public static final int ic_call_decline = 2131231347;

   public static final int ic_call_decline_low = 2131231348;

   public static final int ic_car = 2131231349;

   public static final int ic_checked_checkbox = 2131231351;

   public static final int ic_clear_black_24 = 2131231352;

   public static final int ic_clock_black_24dp = 2131231353;

   public static final int ic_dialog_close_dark = 2131231355;

   public static final int ic_dialog_close_light = 2131231356;

   public static final int ic_download_cancel_black_24dp = 2131231357;

   public static final int ic_expand_less_22px = 2131231358;

   public static final int ic_expand_more_22px = 2131231359;

   /**
    * For the collapse series the shown values follow 2131231364 + NN, for NN from 00 to 15. For
    * example, _07 is 2131231364 + 7 = 2131231371. The expand series follows directly as 2131231380
    * + NN, so collapse_15 (2131231379) and expand_00 (2131231380) are adjacent values.
    */
   public static final int ic_group_collapse_00 = 2131231364;

   public static final int ic_group_collapse_01 = 2131231365;

   public static final int ic_group_collapse_02 = 2131231366;

   public static final int ic_group_collapse_03 = 2131231367;

   public static final int ic_group_collapse_04 = 2131231368;

   public static final int ic_group_collapse_05 = 2131231369;

   public static final int ic_group_collapse_06 = 2131231370;

   public static final int ic_group_collapse_07 = 2131231371;

   public static final int ic_group_collapse_08 = 2131231372;

   public static final int ic_group_collapse_09 = 2131231373;

   public static final int ic_group_collapse_10 = 2131231374;

   public static final int ic_group_collapse_11 = 2131231375;

   public static final int ic_group_collapse_12 = 2131231376;

   public static final int ic_group_collapse_13 = 2131231377;

   public static final int ic_group_collapse_14 = 2131231378;

   public static final int ic_group_collapse_15 = 2131231379;

   /**
    * The expand series ends at _15 = 2131231380 + 15 = 2131231395, which uses 16 values, as the
    * collapse series does. Both formulas hold only while the 16 numbered fields stay in two-digit
    * name order.
    */
   public static final int ic_group_expand_00 = 2131231380;

   public static final int ic_group_expand_01 = 2131231381;

   public static final int ic_group_expand_02 = 2131231382;

   public static final int ic_group_expand_03 = 2131231383;

   public static final int ic_group_expand_04 = 2131231384;

   public static final int ic_group_expand_05 = 2131231385;

   public static final int ic_group_expand_06 = 2131231386;

   public static final int ic_group_expand_07 = 2131231387;

   public static final int ic_group_expand_08 = 2131231388;

   public static final int ic_group_expand_09 = 2131231389;

   public static final int ic_group_expand_10 = 2131231390;

   public static final int ic_group_expand_11 = 2131231391;

   public static final int ic_group_expand_12 = 2131231392;

   public static final int ic_group_expand_13 = 2131231393;

   public static final int ic_group_expand_14 = 2131231394;

   public static final int ic_group_expand_15 = 2131231395;

   public static final int ic_keyboard_black_24dp = 2131231398;

   public static final int ic_lock = 2131231401;

   public static final int ic_m3_chip_check = 2131231402;

   public static final int ic_m3_chip_checked_circle = 2131231403;

   public static final int ic_m3_chip_close = 2131231404;

   /**
    * The media pause, play and stop icons each come as a dark/light pair on consecutive values,
    * from 2131231405 to 2131231410.
    */
   public static final int ic_media_pause_dark = 2131231405;

   public static final int ic_media_pause_light = 2131231406;

   public static final int ic_media_play_dark = 2131231407;

   public static final int ic_media_play_light = 2131231408;

   public static final int ic_media_stop_dark = 2131231409;

   public static final int ic_media_stop_light = 2131231410;

   /**
    * For the connected series the shown values follow dark = 2131231411 + 2×NN and light = dark +
    * 1, for NN from 00 to 30. The 31 pairs therefore fill 62 consecutive values ending at
    * 2131231472. For example, NN = 12 gives 2131231411 + 24 = 2131231435 for _12_dark and
    * 2131231436 for _12_light, which match the fields.
    */
   public static final int ic_mr_button_connected_00_dark = 2131231411;

   public static final int ic_mr_button_connected_00_light = 2131231412;

   public static final int ic_mr_button_connected_01_dark = 2131231413;

   public static final int ic_mr_button_connected_01_light = 2131231414;

   public static final int ic_mr_button_connected_02_dark = 2131231415;

   public static final int ic_mr_button_connected_02_light = 2131231416;

   public static final int ic_mr_button_connected_03_dark = 2131231417;

   public static final int ic_mr_button_connected_03_light = 2131231418;

   public static final int ic_mr_button_connected_04_dark = 2131231419;

   public static final int ic_mr_button_connected_04_light = 2131231420;

   public static final int ic_mr_button_connected_05_dark = 2131231421;

   public static final int ic_mr_button_connected_05_light = 2131231422;

   public static final int ic_mr_button_connected_06_dark = 2131231423;

   public static final int ic_mr_button_connected_06_light = 2131231424;

   public static final int ic_mr_button_connected_07_dark = 2131231425;

   public static final int ic_mr_button_connected_07_light = 2131231426;

   public static final int ic_mr_button_connected_08_dark = 2131231427;

   public static final int ic_mr_button_connected_08_light = 2131231428;

   public static final int ic_mr_button_connected_09_dark = 2131231429;

   public static final int ic_mr_button_connected_09_light = 2131231430;

   public static final int ic_mr_button_connected_10_dark = 2131231431;

   public static final int ic_mr_button_connected_10_light = 2131231432;

   public static final int ic_mr_button_connected_11_dark = 2131231433;

   public static final int ic_mr_button_connected_11_light = 2131231434;

   public static final int ic_mr_button_connected_12_dark = 2131231435;

   public static final int ic_mr_button_connected_12_light = 2131231436;

   public static final int ic_mr_button_connected_13_dark = 2131231437;

   public static final int ic_mr_button_connected_13_light = 2131231438;

   public static final int ic_mr_button_connected_14_dark = 2131231439;

   public static final int ic_mr_button_connected_14_light = 2131231440;

   public static final int ic_mr_button_connected_15_dark = 2131231441;

   public static final int ic_mr_button_connected_15_light = 2131231442;

   public static final int ic_mr_button_connected_16_dark = 2131231443;

   public static final int ic_mr_button_connected_16_light = 2131231444;

   public static final int ic_mr_button_connected_17_dark = 2131231445;

   public static final int ic_mr_button_connected_17_light = 2131231446;

   public static final int ic_mr_button_connected_18_dark = 2131231447;

   public static final int ic_mr_button_connected_18_light = 2131231448;

   public static final int ic_mr_button_connected_19_dark = 2131231449;

   public static final int ic_mr_button_connected_19_light = 2131231450;

   public static final int ic_mr_button_connected_20_dark = 2131231451;

   public static final int ic_mr_button_connected_20_light = 2131231452;

   public static final int ic_mr_button_connected_21_dark = 2131231453;

   public static final int ic_mr_button_connected_21_light = 2131231454;

   public static final int ic_mr_button_connected_22_dark = 2131231455;

   public static final int ic_mr_button_connected_22_light = 2131231456;

   public static final int ic_mr_button_connected_23_dark = 2131231457;

   public static final int ic_mr_button_connected_23_light = 2131231458;

   public static final int ic_mr_button_connected_24_dark = 2131231459;

   public static final int ic_mr_button_connected_24_light = 2131231460;

   public static final int ic_mr_button_connected_25_dark = 2131231461;

   public static final int ic_mr_button_connected_25_light = 2131231462;

   public static final int ic_mr_button_connected_26_dark = 2131231463;

   public static final int ic_mr_button_connected_26_light = 2131231464;

   public static final int ic_mr_button_connected_27_dark = 2131231465;

   public static final int ic_mr_button_connected_27_light = 2131231466;

   public static final int ic_mr_button_connected_28_dark = 2131231467;

   public static final int ic_mr_button_connected_28_light = 2131231468;

   public static final int ic_mr_button_connected_29_dark = 2131231469;

   public static final int ic_mr_button_connected_29_light = 2131231470;

   public static final int ic_mr_button_connected_30_dark = 2131231471;

   public static final int ic_mr_button_connected_30_light = 2131231472;

   /**
    * The connecting series begins right after connected_30_light (2131231472) and follows dark =
    * 2131231473 + 2×NN, light = dark + 1. For example, NN = 30 gives 2131231473 + 60 = 2131231533
    * for _30_dark and 2131231534 for _30_light. A field added inside either series breaks these
    * formulas unless every later value in that series moves up with it.
    */
   public static final int ic_mr_button_connecting_00_dark = 2131231473;

   public static final int ic_mr_button_connecting_00_light = 2131231474;

   public static final int ic_mr_button_connecting_01_dark = 2131231475;

   public static final int ic_mr_button_connecting_01_light = 2131231476;

   public static final int ic_mr_button_connecting_02_dark = 2131231477;

   public static final int ic_mr_button_connecting_02_light = 2131231478;

   public static final int ic_mr_button_connecting_03_dark = 2131231479;

   public static final int ic_mr_button_connecting_03_light = 2131231480;

   public static final int ic_mr_button_connecting_04_dark = 2131231481;

   public static final int ic_mr_button_connecting_04_light = 2131231482;

   public static final int ic_mr_button_connecting_05_dark = 2131231483;

   public static final int ic_mr_button_connecting_05_light = 2131231484;

   public static final int ic_mr_button_connecting_06_dark = 2131231485;

   public static final int ic_mr_button_connecting_06_light = 2131231486;

   public static final int ic_mr_button_connecting_07_dark = 2131231487;

   public static final int ic_mr_button_connecting_07_light = 2131231488;

   public static final int ic_mr_button_connecting_08_dark = 2131231489;

   public static final int ic_mr_button_connecting_08_light = 2131231490;

   public static final int ic_mr_button_connecting_09_dark = 2131231491;

   public static final int ic_mr_button_connecting_09_light = 2131231492;

   public static final int ic_mr_button_connecting_10_dark = 2131231493;

   public static final int ic_mr_button_connecting_10_light = 2131231494;

   public static final int ic_mr_button_connecting_11_dark = 2131231495;

   public static final int ic_mr_button_connecting_11_light = 2131231496;

   public static final int ic_mr_button_connecting_12_dark = 2131231497;

   public static final int ic_mr_button_connecting_12_light = 2131231498;

   public static final int ic_mr_button_connecting_13_dark = 2131231499;

   public static final int ic_mr_button_connecting_13_light = 2131231500;

   public static final int ic_mr_button_connecting_14_dark = 2131231501;

   public static final int ic_mr_button_connecting_14_light = 2131231502;

   public static final int ic_mr_button_connecting_15_dark = 2131231503;

   public static final int ic_mr_button_connecting_15_light = 2131231504;

   public static final int ic_mr_button_connecting_16_dark = 2131231505;

   public static final int ic_mr_button_connecting_16_light = 2131231506;

   public static final int ic_mr_button_connecting_17_dark = 2131231507;

   public static final int ic_mr_button_connecting_17_light = 2131231508;

   public static final int ic_mr_button_connecting_18_dark = 2131231509;

   public static final int ic_mr_button_connecting_18_light = 2131231510;

   public static final int ic_mr_button_connecting_19_dark = 2131231511;

   public static final int ic_mr_button_connecting_19_light = 2131231512;

   public static final int ic_mr_button_connecting_20_dark = 2131231513;

   public static final int ic_mr_button_connecting_20_light = 2131231514;

   public static final int ic_mr_button_connecting_21_dark = 2131231515;

   public static final int ic_mr_button_connecting_21_light = 2131231516;

   public static final int ic_mr_button_connecting_22_dark = 2131231517;

   public static final int ic_mr_button_connecting_22_light = 2131231518;

   public static final int ic_mr_button_connecting_23_dark = 2131231519;

   public static final int ic_mr_button_connecting_23_light = 2131231520;

   public static final int ic_mr_button_connecting_24_dark = 2131231521;

   public static final int ic_mr_button_connecting_24_light = 2131231522;

   public static final int ic_mr_button_connecting_25_dark = 2131231523;

   public static final int ic_mr_button_connecting_25_light = 2131231524;

   public static final int ic_mr_button_connecting_26_dark = 2131231525;

   public static final int ic_mr_button_connecting_26_light = 2131231526;

   public static final int ic_mr_button_connecting_27_dark = 2131231527;

   public static final int ic_mr_button_connecting_27_light = 2131231528;

   public static final int ic_mr_button_connecting_28_dark = 2131231529;

   public static final int ic_mr_button_connecting_28_light = 2131231530;

   public static final int ic_mr_button_connecting_29_dark = 2131231531;

   public static final int ic_mr_button_connecting_29_light = 2131231532;

   public static final int ic_mr_button_connecting_30_dark = 2131231533;

   public static final int ic_mr_button_connecting_30_light = 2131231534;

   /**
    * The disabled, disconnected and grey fields continue directly after the two numbered series,
    * from 2131231535 to 2131231539. "disabled" and "disconnected" sort after "connecting" and keep
    * the dark-then-light pairing.
    */
   public static final int ic_mr_button_disabled_dark = 2131231535;

   public static final int ic_mr_button_disabled_light = 2131231536;

   public static final int ic_mr_button_disconnected_dark = 2131231537;

   public static final int ic_mr_button_disconnected_light = 2131231538;

   public static final int ic_mr_button_grey = 2131231539;

   public static final int ic_mtrl_arrow_circle = 2131231542;

   public static final int ic_mtrl_checked_circle = 2131231543;

   public static final int ic_mtrl_chip_checked_black = 2131231544;

   public static final int ic_mtrl_chip_checked_circle = 2131231545;

   public static final int ic_mtrl_chip_close_circle = 2131231546;

   public static final int ic_search_black_24 = 2131231554;

   public static final int ic_unchecked_checkbox = 2131231556;

   public static final int ic_vol_mute = 2131231557;

   public static final int ic_vol_type_speaker_dark = 2131231558;

   public static final int ic_vol_type_speaker_group_dark = 2131231559;

   public static final int ic_vol_type_speaker_group_light = 2131231560;

   public static final int ic_vol_type_speaker_light = 2131231561;

   public static final int ic_vol_type_tv_dark = 2131231562;

   public static final int ic_vol_type_tv_light = 2131231563;

   public static final int ic_vol_unmute = 2131231564;

   public static final int info48 = 2131231565;

   public static final int launcher = 2131231567;

   public static final int layout_background = 2131231568;

   public static final int location_request_notification_small_icon = 2131231622;

   /**
    * The m3_ and material_ fields form one unbroken run of 22 values, from 2131231625 to
    * 2131231646 (2131231646 - 2131231625 = 21). The name order across the two prefixes matches the
    * value order.
    */
   public static final int m3_avd_hide_password = 2131231625;

   public static final int m3_avd_show_password = 2131231626;

   public static final int m3_bottom_sheet_drag_handle = 2131231627;

   public static final int m3_password_eye = 2131231628;

   public static final int m3_popupmenu_background_overlay = 2131231629;

   public static final int m3_radiobutton_ripple = 2131231630;

   public static final int m3_selection_control_ripple = 2131231631;

   public static final int m3_split_button_chevron_avd = 2131231632;

   public static final int m3_tabs_background = 2131231633;

   public static final int m3_tabs_line_indicator = 2131231634;

   public static final int m3_tabs_rounded_line_indicator = 2131231635;

   public static final int m3_tabs_transparent_background = 2131231636;

   public static final int material_cursor_drawable = 2131231637;

   public static final int material_ic_calendar_black_24dp = 2131231638;

   public static final int material_ic_clear_black_24dp = 2131231639;

   public static final int material_ic_edit_black_24dp = 2131231640;

   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231641;

   public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231642;

   public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231643;

   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231644;

   public static final int material_ic_menu_arrow_down_black_24dp = 2131231645;

   public static final int material_ic_menu_arrow_up_black_24dp = 2131231646;

   /**
    * The 28 mr_ fields from here to mr_vol_type_audiotrack_light take 2131231656 through
    * 2131231683 without gaps (2131231683 - 2131231656 = 27).
    */
   public static final int mr_button_connected_dark = 2131231656;

   public static final int mr_button_connected_light = 2131231657;

   public static final int mr_button_connecting_dark = 2131231658;

   public static final int mr_button_connecting_light = 2131231659;

   public static final int mr_button_dark = 2131231660;

   public static final int mr_button_dark_static = 2131231661;

   public static final int mr_button_light = 2131231662;

   public static final int mr_button_light_static = 2131231663;

   public static final int mr_cast_checkbox = 2131231664;

   public static final int mr_cast_group_seekbar_track = 2131231665;

   public static final int mr_cast_mute_button = 2131231666;

   public static final int mr_cast_route_seekbar_track = 2131231667;

   public static final int mr_cast_stop = 2131231668;

   public static final int mr_cast_thumb = 2131231669;

   public static final int mr_dialog_close_dark = 2131231670;

   public static final int mr_dialog_close_light = 2131231671;

   public static final int mr_dialog_material_background_dark = 2131231672;

   public static final int mr_dialog_material_background_light = 2131231673;

   public static final int mr_group_collapse = 2131231674;

   public static final int mr_group_expand = 2131231675;

   public static final int mr_media_pause_dark = 2131231676;

   public static final int mr_media_pause_light = 2131231677;

   public static final int mr_media_play_dark = 2131231678;

   public static final int mr_media_play_light = 2131231679;

   public static final int mr_media_stop_dark = 2131231680;

   public static final int mr_media_stop_light = 2131231681;

   public static final int mr_vol_type_audiotrack_dark = 2131231682;

   public static final int mr_vol_type_audiotrack_light = 2131231683;

   /**
    * The 37 mtrl_ fields run contiguously from 2131231686 to mtrl_tabs_default_indicator at
    * 2131231722. The checkbox, switch thumb and switch track entries are ordered purely by name,
    * so states such as checked, pressed and unchecked appear in alphabetical order, not in any
    * state order.
    */
   public static final int mtrl_bottomsheet_drag_handle = 2131231686;

   public static final int mtrl_checkbox_button = 2131231687;

   public static final int mtrl_checkbox_button_checked_unchecked = 2131231688;

   public static final int mtrl_checkbox_button_icon = 2131231689;

   public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231690;

   public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231691;

   public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231692;

   public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231693;

   public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231694;

   public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231695;

   public static final int mtrl_checkbox_button_unchecked_checked = 2131231696;

   public static final int mtrl_dialog_background = 2131231697;

   public static final int mtrl_dropdown_arrow = 2131231698;

   public static final int mtrl_ic_arrow_drop_down = 2131231699;

   public static final int mtrl_ic_arrow_drop_up = 2131231700;

   public static final int mtrl_ic_cancel = 2131231701;

   public static final int mtrl_ic_check_mark = 2131231702;

   public static final int mtrl_ic_checkbox_checked = 2131231703;

   public static final int mtrl_ic_checkbox_unchecked = 2131231704;

   public static final int mtrl_ic_error = 2131231705;

   public static final int mtrl_ic_indeterminate = 2131231706;

   public static final int mtrl_navigation_bar_item_background = 2131231707;

   public static final int mtrl_popupmenu_background = 2131231708;

   public static final int mtrl_popupmenu_background_overlay = 2131231709;

   /**
    * The ten switch thumb fields take 2131231710 through 2131231719. The bare name comes first,
    * then its suffixed variants, because a name sorts before any longer name that starts with it.
    */
   public static final int mtrl_switch_thumb = 2131231710;

   public static final int mtrl_switch_thumb_checked = 2131231711;

   public static final int mtrl_switch_thumb_checked_pressed = 2131231712;

   public static final int mtrl_switch_thumb_checked_unchecked = 2131231713;

   public static final int mtrl_switch_thumb_pressed = 2131231714;

   public static final int mtrl_switch_thumb_pressed_checked = 2131231715;

   public static final int mtrl_switch_thumb_pressed_unchecked = 2131231716;

   public static final int mtrl_switch_thumb_unchecked = 2131231717;

   public static final int mtrl_switch_thumb_unchecked_checked = 2131231718;

   public static final int mtrl_switch_thumb_unchecked_pressed = 2131231719;

   public static final int mtrl_switch_track = 2131231720;

   public static final int mtrl_switch_track_decoration = 2131231721;

   public static final int mtrl_tabs_default_indicator = 2131231722;

   public static final int navigation_empty_icon = 2131231724;

   public static final int no_event_background = 2131231726;

   /**
    * The thirteen notification_ fields run from 2131231727 to 2131231739, and
    * notify_panel_notification_icon_bg takes the last of those values. "notification" sorts before
    * "notify" because 'i' comes before 'y'.
    */
   public static final int notification_action_background = 2131231727;

   public static final int notification_bg = 2131231728;

   public static final int notification_bg_low = 2131231729;

   public static final int notification_bg_low_normal = 2131231730;

   public static final int notification_bg_low_pressed = 2131231731;

   public static final int notification_bg_normal = 2131231732;

   public static final int notification_bg_normal_pressed = 2131231733;

   public static final int notification_icon_background = 2131231734;

   public static final int notification_oversize_large_icon_bg = 2131231735;

   public static final int notification_template_icon_bg = 2131231736;

   public static final int notification_template_icon_low_bg = 2131231737;

   public static final int notification_tile_bg = 2131231738;

   public static final int notify_panel_notification_icon_bg = 2131231739;

   /**
    * The bare name and its _button variant sit on adjacent values for pause (2131231770,
    * 2131231771), play (2131231775, 2131231776) and stop (2131231839, 2131231840).
    */
   public static final int pause = 2131231770;

   public static final int pause_button = 2131231771;

   public static final int play = 2131231775;

   public static final int play_button = 2131231776;

   public static final int preference_list_divider_material = 2131231781;

   public static final int product = 2131231782;

   /**
    * refresh64 is 2131231824, and the next constant field, rewind, is 2131231827. The blank final
    * between them in name order receives 2131231826 in the static initializer, and 2131231825 is
    * unused.
    */
   public static final int refresh64 = 2131231824;

   /**
    * This blank final gets 2131231826 at the end of the class. Reading it is not a constant read,
    * so code that touches only this field still triggers the static initializer, and that one run
    * also performs the other two assignments.
    */
   public static final int return_to_live;

   public static final int rewind = 2131231827;

   public static final int save48 = 2131231831;

   public static final int sent48 = 2131231832;

   public static final int skip_next = 2131231833;

   public static final int skip_previous = 2131231834;

   public static final int smartphone48 = 2131231836;

   public static final int status = 2131231838;

   public static final int stop = 2131231839;

   public static final int stop_button = 2131231840;

   public static final int test_level_drawable = 2131231845;

   public static final int tooltip_frame_dark = 2131231846;

   public static final int tooltip_frame_light = 2131231847;

   public static final int touch48 = 2131231848;

   public static final int trash48 = 2131231849;

   public static final int trash64 = 2131231850;

   public static final int video = 2131231854;

   public static final int widget_background = 2131231857;

   /**
    * This is the largest value, 2131231858. The 474 fields span 2131231858 - 2131230763 = 1095, a
    * window of 1096 integers. Every value is a positive int, and the largest lies 16,251,789 below
    * Integer.MAX_VALUE (2147483647).
    */
   public static final int widgets_small_notification_icon = 2131231858;

   // Assigned at class initialization, so these are not compile-time constants
   static {
      // The three assignments run once, when the class initializes, and before any read of these
      // fields returns. None of them reads another field, so their relative order does not matter.
      // Each value was chosen to sit between its name neighbours' values.
      android_auto_current_station = 2131231066;
      // 2131231068 is the only integer between android_auto_lock_screen_icon (2131231067) and
      // android_auto_other_stations (2131231069), so no other value keeps this field in sorted
      // position.
      android_auto_on_demand = 2131231068;
      // 2131231826 sits above refresh64 (2131231824) and below rewind (2131231827), which keeps
      // the ascending order.
      return_to_live = 2131231826;
   }
}
