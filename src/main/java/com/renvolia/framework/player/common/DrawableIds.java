/*
 * Holds drawable resource ids as public static final int fields that other code reads by name; the
 * class has no methods and no instance state. Most fields take their value from an initializer and
 * are compile-time constants, while five (disconnect, pause_button, play_button, status,
 * stop_button) are blank finals set by the static block at the end, so callers see those only once
 * DrawableIds has been initialized. Down the list the names are in character-code order and the
 * values strictly rise with them, so no two fields share a value and an id maps back to at most
 * one name.
 */
package com.renvolia.framework.player.common;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
	/**
	 * Like every field here that has an initializer, this is a constant variable. javac copies
	 * 2131230763 into each class that reads it, so a class compiled against an older value keeps
	 * that value until it is recompiled. Reading it also does not trigger initialization of
	 * DrawableIds.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131230763;
	public final static int abc_action_bar_item_background_material = 2131230764;
	public final static int abc_btn_borderless_material = 2131230765;
	public final static int abc_btn_check_material = 2131230766;
	public final static int abc_btn_check_material_anim = 2131230767;
	/**
	 * The two numbered entries for each of check and radio sit on adjacent values: 2131230768 and
	 * 2131230769 here, and 2131230774 and 2131230775 below.
	 */
	public final static int abc_btn_check_to_on_mtrl_000 = 2131230768;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131230769;
	public final static int abc_btn_colored_material = 2131230770;
	public final static int abc_btn_default_mtrl_shape = 2131230771;
	public final static int abc_btn_radio_material = 2131230772;
	public final static int abc_btn_radio_material_anim = 2131230773;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131230774;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131230775;
	/**
	 * The two switch entries are also adjacent, 2131230776 and 2131230777.
	 */
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
	public final static int abc_cab_background_internal_bg = 2131230778;
	public final static int abc_cab_background_top_material = 2131230779;
	public final static int abc_cab_background_top_mtrl_alpha = 2131230780;
	public final static int abc_control_background_material = 2131230781;
	public final static int abc_dialog_material_background = 2131230782;
	public final static int abc_edit_text_material = 2131230783;
	public final static int abc_ic_ab_back_material = 2131230784;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131230785;
	public final static int abc_ic_clear_material = 2131230786;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
	public final static int abc_ic_go_search_api_material = 2131230788;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131230790;
	public final static int abc_ic_menu_overflow_material = 2131230791;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131230794;
	public final static int abc_ic_search_api_material = 2131230795;
	public final static int abc_ic_voice_search_api_material = 2131230796;
	public final static int abc_item_background_holo_dark = 2131230797;
	public final static int abc_item_background_holo_light = 2131230798;
	public final static int abc_list_divider_material = 2131230799;
	public final static int abc_list_divider_mtrl_alpha = 2131230800;
	public final static int abc_list_focused_holo = 2131230801;
	public final static int abc_list_longpressed_holo = 2131230802;
	public final static int abc_list_pressed_holo_dark = 2131230803;
	public final static int abc_list_pressed_holo_light = 2131230804;
	public final static int abc_list_selector_background_transition_holo_dark = 2131230805;
	public final static int abc_list_selector_background_transition_holo_light = 2131230806;
	public final static int abc_list_selector_disabled_holo_dark = 2131230807;
	public final static int abc_list_selector_disabled_holo_light = 2131230808;
	public final static int abc_list_selector_holo_dark = 2131230809;
	public final static int abc_list_selector_holo_light = 2131230810;
	/**
	 * The abc run has no gaps here either: 2131230811 is exactly 48 above the first entry,
	 * 2131230763, and this is the 49th field.
	 */
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
	public final static int abc_popup_background_mtrl_mult = 2131230812;
	public final static int abc_ratingbar_indicator_material = 2131230813;
	public final static int abc_ratingbar_material = 2131230814;
	public final static int abc_ratingbar_small_material = 2131230815;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131230816;
	/**
	 * The two numbered scrubber entries are adjacent, 2131230817 and 2131230818, and fall between
	 * the off and primary entries.
	 */
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131230819;
	public final static int abc_scrubber_track_mtrl_alpha = 2131230820;
	public final static int abc_seekbar_thumb_material = 2131230821;
	public final static int abc_seekbar_tick_mark_material = 2131230822;
	public final static int abc_seekbar_track_material = 2131230823;
	public final static int abc_spinner_mtrl_am_alpha = 2131230824;
	public final static int abc_spinner_textfield_background_material = 2131230825;
	public final static int abc_star_black_48dp = 2131230826;
	public final static int abc_star_half_black_48dp = 2131230827;
	public final static int abc_switch_thumb_material = 2131230828;
	public final static int abc_switch_track_mtrl_alpha = 2131230829;
	public final static int abc_tab_indicator_material = 2131230830;
	public final static int abc_tab_indicator_mtrl_alpha = 2131230831;
	public final static int abc_text_cursor_material = 2131230832;
	public final static int abc_text_select_handle_left_mtrl = 2131230833;
	public final static int abc_text_select_handle_middle_mtrl = 2131230834;
	public final static int abc_text_select_handle_right_mtrl = 2131230835;
	public final static int abc_textfield_activated_mtrl_alpha = 2131230836;
	public final static int abc_textfield_default_mtrl_alpha = 2131230837;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131230838;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131230839;
	public final static int abc_textfield_search_material = 2131230840;
	/**
	 * This closes an unbroken run that starts at 2131230763 on the first field: 79 fields, each
	 * exactly one above the previous. Any ordinal n inside the run gives 2131230763 + n; for
	 * example, the 79th field at n = 78 is 2131230841.
	 */
	public final static int abc_vector_test = 2131230841;
	/**
	 * Values jump here from 2131230841 to 2131231073. No field in this class holds a value between
	 * the two, so a reverse lookup over these fields finds nothing for an id in that range.
	 */
	public final static int avd_hide_password = 2131231073;
	public final static int avd_show_password = 2131231074;
	public final static int blank = 2131231084;
	public final static int blank_button = 2131231085;
	public final static int broken_drawable = 2131231088;
	/**
	 * These eight btn_ entries run without gaps from 2131231089 to 2131231096. For both checkbox
	 * and radio, the two static states alternate with their two animation entries.
	 */
	public final static int btn_checkbox_checked_mtrl = 2131231089;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231090;
	public final static int btn_checkbox_unchecked_mtrl = 2131231091;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231092;
	public final static int btn_radio_off_mtrl = 2131231093;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131231094;
	public final static int btn_radio_on_mtrl = 2131231095;
	public final static int btn_radio_on_to_off_mtrl_animation = 2131231096;
	/**
	 * The five design_ entries are consecutive, 2131231202 to 2131231206.
	 */
	public final static int design_fab_background = 2131231202;
	public final static int design_ic_visibility = 2131231203;
	public final static int design_ic_visibility_off = 2131231204;
	public final static int design_password_eye = 2131231205;
	public final static int design_snackbar_background = 2131231206;
	/**
	 * A blank final with no initializer; the static block assigns 2131231234. It is not a constant
	 * expression, so it cannot be a switch case label or an annotation element value, and each
	 * read is a field load at run time that first forces DrawableIds to initialize. Its value
	 * still falls between design_snackbar_background (2131231206) and empty_divider (2131231236),
	 * which keeps the rising order.
	 */
	public final static int disconnect;
	public final static int empty_divider = 2131231236;
	public final static int fast_forward = 2131231321;
	public final static int ic_arrow_back_black_24 = 2131231336;
	public final static int ic_audiotrack_dark = 2131231340;
	public final static int ic_audiotrack_light = 2131231341;
	/**
	 * The six ic_call_ entries are consecutive, 2131231343 to 2131231348.
	 */
	public final static int ic_call_answer = 2131231343;
	public final static int ic_call_answer_low = 2131231344;
	public final static int ic_call_answer_video = 2131231345;
	public final static int ic_call_answer_video_low = 2131231346;
	public final static int ic_call_decline = 2131231347;
	public final static int ic_call_decline_low = 2131231348;
	public final static int ic_checked_checkbox = 2131231351;
	public final static int ic_clear_black_24 = 2131231352;
	public final static int ic_clock_black_24dp = 2131231353;
	public final static int ic_dialog_close_dark = 2131231355;
	public final static int ic_dialog_close_light = 2131231356;
	public final static int ic_expand_less_22px = 2131231358;
	public final static int ic_expand_more_22px = 2131231359;
	/**
	 * ic_group_collapse_00 to _15 are sixteen consecutive values, so the entry numbered n holds
	 * 2131231364 + n. For example, _05 is 2131231364 + 5 = 2131231369, which matches the listed
	 * value.
	 */
	public final static int ic_group_collapse_00 = 2131231364;
	public final static int ic_group_collapse_01 = 2131231365;
	public final static int ic_group_collapse_02 = 2131231366;
	public final static int ic_group_collapse_03 = 2131231367;
	public final static int ic_group_collapse_04 = 2131231368;
	public final static int ic_group_collapse_05 = 2131231369;
	public final static int ic_group_collapse_06 = 2131231370;
	public final static int ic_group_collapse_07 = 2131231371;
	public final static int ic_group_collapse_08 = 2131231372;
	public final static int ic_group_collapse_09 = 2131231373;
	public final static int ic_group_collapse_10 = 2131231374;
	public final static int ic_group_collapse_11 = 2131231375;
	public final static int ic_group_collapse_12 = 2131231376;
	public final static int ic_group_collapse_13 = 2131231377;
	public final static int ic_group_collapse_14 = 2131231378;
	public final static int ic_group_collapse_15 = 2131231379;
	/**
	 * The expand set follows directly after collapse_15 (2131231379) and has the same layout: the
	 * entry numbered n holds 2131231380 + n, so _15 is 2131231380 + 15 = 2131231395.
	 */
	public final static int ic_group_expand_00 = 2131231380;
	public final static int ic_group_expand_01 = 2131231381;
	public final static int ic_group_expand_02 = 2131231382;
	public final static int ic_group_expand_03 = 2131231383;
	public final static int ic_group_expand_04 = 2131231384;
	public final static int ic_group_expand_05 = 2131231385;
	public final static int ic_group_expand_06 = 2131231386;
	public final static int ic_group_expand_07 = 2131231387;
	public final static int ic_group_expand_08 = 2131231388;
	public final static int ic_group_expand_09 = 2131231389;
	public final static int ic_group_expand_10 = 2131231390;
	public final static int ic_group_expand_11 = 2131231391;
	public final static int ic_group_expand_12 = 2131231392;
	public final static int ic_group_expand_13 = 2131231393;
	public final static int ic_group_expand_14 = 2131231394;
	public final static int ic_group_expand_15 = 2131231395;
	public final static int ic_keyboard_black_24dp = 2131231398;
	public final static int ic_m3_chip_check = 2131231402;
	public final static int ic_m3_chip_checked_circle = 2131231403;
	public final static int ic_m3_chip_close = 2131231404;
	/**
	 * These six ic_media_ entries, 2131231405 to 2131231410, run straight into the ic_mr_button
	 * block with no gap.
	 */
	public final static int ic_media_pause_dark = 2131231405;
	public final static int ic_media_pause_light = 2131231406;
	public final static int ic_media_play_dark = 2131231407;
	public final static int ic_media_play_light = 2131231408;
	public final static int ic_media_stop_dark = 2131231409;
	public final static int ic_media_stop_light = 2131231410;
	/**
	 * Entries 00 to 30 alternate _dark and _light on consecutive values, 62 fields in all. Entry n
	 * dark holds 2131231411 + 2n and its light partner that value + 1. For example, entry 10 dark
	 * is 2131231411 + 20 = 2131231431 and entry 10 light is 2131231432, both as listed. The last,
	 * 30_light, is 2131231472.
	 */
	public final static int ic_mr_button_connected_00_dark = 2131231411;
	public final static int ic_mr_button_connected_00_light = 2131231412;
	public final static int ic_mr_button_connected_01_dark = 2131231413;
	public final static int ic_mr_button_connected_01_light = 2131231414;
	public final static int ic_mr_button_connected_02_dark = 2131231415;
	public final static int ic_mr_button_connected_02_light = 2131231416;
	public final static int ic_mr_button_connected_03_dark = 2131231417;
	public final static int ic_mr_button_connected_03_light = 2131231418;
	public final static int ic_mr_button_connected_04_dark = 2131231419;
	public final static int ic_mr_button_connected_04_light = 2131231420;
	public final static int ic_mr_button_connected_05_dark = 2131231421;
	public final static int ic_mr_button_connected_05_light = 2131231422;
	public final static int ic_mr_button_connected_06_dark = 2131231423;
	public final static int ic_mr_button_connected_06_light = 2131231424;
	public final static int ic_mr_button_connected_07_dark = 2131231425;
	public final static int ic_mr_button_connected_07_light = 2131231426;
	public final static int ic_mr_button_connected_08_dark = 2131231427;
	public final static int ic_mr_button_connected_08_light = 2131231428;
	public final static int ic_mr_button_connected_09_dark = 2131231429;
	public final static int ic_mr_button_connected_09_light = 2131231430;
	public final static int ic_mr_button_connected_10_dark = 2131231431;
	public final static int ic_mr_button_connected_10_light = 2131231432;
	public final static int ic_mr_button_connected_11_dark = 2131231433;
	public final static int ic_mr_button_connected_11_light = 2131231434;
	public final static int ic_mr_button_connected_12_dark = 2131231435;
	public final static int ic_mr_button_connected_12_light = 2131231436;
	public final static int ic_mr_button_connected_13_dark = 2131231437;
	public final static int ic_mr_button_connected_13_light = 2131231438;
	public final static int ic_mr_button_connected_14_dark = 2131231439;
	public final static int ic_mr_button_connected_14_light = 2131231440;
	public final static int ic_mr_button_connected_15_dark = 2131231441;
	public final static int ic_mr_button_connected_15_light = 2131231442;
	public final static int ic_mr_button_connected_16_dark = 2131231443;
	public final static int ic_mr_button_connected_16_light = 2131231444;
	public final static int ic_mr_button_connected_17_dark = 2131231445;
	public final static int ic_mr_button_connected_17_light = 2131231446;
	public final static int ic_mr_button_connected_18_dark = 2131231447;
	public final static int ic_mr_button_connected_18_light = 2131231448;
	public final static int ic_mr_button_connected_19_dark = 2131231449;
	public final static int ic_mr_button_connected_19_light = 2131231450;
	public final static int ic_mr_button_connected_20_dark = 2131231451;
	public final static int ic_mr_button_connected_20_light = 2131231452;
	public final static int ic_mr_button_connected_21_dark = 2131231453;
	public final static int ic_mr_button_connected_21_light = 2131231454;
	public final static int ic_mr_button_connected_22_dark = 2131231455;
	public final static int ic_mr_button_connected_22_light = 2131231456;
	public final static int ic_mr_button_connected_23_dark = 2131231457;
	public final static int ic_mr_button_connected_23_light = 2131231458;
	public final static int ic_mr_button_connected_24_dark = 2131231459;
	public final static int ic_mr_button_connected_24_light = 2131231460;
	public final static int ic_mr_button_connected_25_dark = 2131231461;
	public final static int ic_mr_button_connected_25_light = 2131231462;
	public final static int ic_mr_button_connected_26_dark = 2131231463;
	public final static int ic_mr_button_connected_26_light = 2131231464;
	public final static int ic_mr_button_connected_27_dark = 2131231465;
	public final static int ic_mr_button_connected_27_light = 2131231466;
	public final static int ic_mr_button_connected_28_dark = 2131231467;
	public final static int ic_mr_button_connected_28_light = 2131231468;
	public final static int ic_mr_button_connected_29_dark = 2131231469;
	public final static int ic_mr_button_connected_29_light = 2131231470;
	public final static int ic_mr_button_connected_30_dark = 2131231471;
	public final static int ic_mr_button_connected_30_light = 2131231472;
	/**
	 * The connecting set has the same dark/light layout and starts right after connected_30_light.
	 * Entry n dark holds 2131231473 + 2n, so entry 30 dark is 2131231473 + 60 = 2131231533, and
	 * 30_light ends the set at 2131231534.
	 */
	public final static int ic_mr_button_connecting_00_dark = 2131231473;
	public final static int ic_mr_button_connecting_00_light = 2131231474;
	public final static int ic_mr_button_connecting_01_dark = 2131231475;
	public final static int ic_mr_button_connecting_01_light = 2131231476;
	public final static int ic_mr_button_connecting_02_dark = 2131231477;
	public final static int ic_mr_button_connecting_02_light = 2131231478;
	public final static int ic_mr_button_connecting_03_dark = 2131231479;
	public final static int ic_mr_button_connecting_03_light = 2131231480;
	public final static int ic_mr_button_connecting_04_dark = 2131231481;
	public final static int ic_mr_button_connecting_04_light = 2131231482;
	public final static int ic_mr_button_connecting_05_dark = 2131231483;
	public final static int ic_mr_button_connecting_05_light = 2131231484;
	public final static int ic_mr_button_connecting_06_dark = 2131231485;
	public final static int ic_mr_button_connecting_06_light = 2131231486;
	public final static int ic_mr_button_connecting_07_dark = 2131231487;
	public final static int ic_mr_button_connecting_07_light = 2131231488;
	public final static int ic_mr_button_connecting_08_dark = 2131231489;
	public final static int ic_mr_button_connecting_08_light = 2131231490;
	public final static int ic_mr_button_connecting_09_dark = 2131231491;
	public final static int ic_mr_button_connecting_09_light = 2131231492;
	public final static int ic_mr_button_connecting_10_dark = 2131231493;
	public final static int ic_mr_button_connecting_10_light = 2131231494;
	public final static int ic_mr_button_connecting_11_dark = 2131231495;
	public final static int ic_mr_button_connecting_11_light = 2131231496;
	public final static int ic_mr_button_connecting_12_dark = 2131231497;
	public final static int ic_mr_button_connecting_12_light = 2131231498;
	public final static int ic_mr_button_connecting_13_dark = 2131231499;
	public final static int ic_mr_button_connecting_13_light = 2131231500;
	public final static int ic_mr_button_connecting_14_dark = 2131231501;
	public final static int ic_mr_button_connecting_14_light = 2131231502;
	public final static int ic_mr_button_connecting_15_dark = 2131231503;
	public final static int ic_mr_button_connecting_15_light = 2131231504;
	public final static int ic_mr_button_connecting_16_dark = 2131231505;
	public final static int ic_mr_button_connecting_16_light = 2131231506;
	public final static int ic_mr_button_connecting_17_dark = 2131231507;
	public final static int ic_mr_button_connecting_17_light = 2131231508;
	public final static int ic_mr_button_connecting_18_dark = 2131231509;
	public final static int ic_mr_button_connecting_18_light = 2131231510;
	public final static int ic_mr_button_connecting_19_dark = 2131231511;
	public final static int ic_mr_button_connecting_19_light = 2131231512;
	public final static int ic_mr_button_connecting_20_dark = 2131231513;
	public final static int ic_mr_button_connecting_20_light = 2131231514;
	public final static int ic_mr_button_connecting_21_dark = 2131231515;
	public final static int ic_mr_button_connecting_21_light = 2131231516;
	public final static int ic_mr_button_connecting_22_dark = 2131231517;
	public final static int ic_mr_button_connecting_22_light = 2131231518;
	public final static int ic_mr_button_connecting_23_dark = 2131231519;
	public final static int ic_mr_button_connecting_23_light = 2131231520;
	public final static int ic_mr_button_connecting_24_dark = 2131231521;
	public final static int ic_mr_button_connecting_24_light = 2131231522;
	public final static int ic_mr_button_connecting_25_dark = 2131231523;
	public final static int ic_mr_button_connecting_25_light = 2131231524;
	public final static int ic_mr_button_connecting_26_dark = 2131231525;
	public final static int ic_mr_button_connecting_26_light = 2131231526;
	public final static int ic_mr_button_connecting_27_dark = 2131231527;
	public final static int ic_mr_button_connecting_27_light = 2131231528;
	public final static int ic_mr_button_connecting_28_dark = 2131231529;
	public final static int ic_mr_button_connecting_28_light = 2131231530;
	public final static int ic_mr_button_connecting_29_dark = 2131231531;
	public final static int ic_mr_button_connecting_29_light = 2131231532;
	public final static int ic_mr_button_connecting_30_dark = 2131231533;
	public final static int ic_mr_button_connecting_30_light = 2131231534;
	/**
	 * The remaining five ic_mr_button_ entries continue without a gap from the connecting set,
	 * 2131231535 to 2131231539.
	 */
	public final static int ic_mr_button_disabled_dark = 2131231535;
	public final static int ic_mr_button_disabled_light = 2131231536;
	public final static int ic_mr_button_disconnected_dark = 2131231537;
	public final static int ic_mr_button_disconnected_light = 2131231538;
	public final static int ic_mr_button_grey = 2131231539;
	/**
	 * The five ic_mtrl_ entries are consecutive, 2131231542 to 2131231546.
	 */
	public final static int ic_mtrl_arrow_circle = 2131231542;
	public final static int ic_mtrl_checked_circle = 2131231543;
	public final static int ic_mtrl_chip_checked_black = 2131231544;
	public final static int ic_mtrl_chip_checked_circle = 2131231545;
	public final static int ic_mtrl_chip_close_circle = 2131231546;
	public final static int ic_search_black_24 = 2131231554;
	public final static int ic_unchecked_checkbox = 2131231556;
	/**
	 * The eight ic_vol_ entries are consecutive, 2131231557 to 2131231564.
	 */
	public final static int ic_vol_mute = 2131231557;
	public final static int ic_vol_type_speaker_dark = 2131231558;
	public final static int ic_vol_type_speaker_group_dark = 2131231559;
	public final static int ic_vol_type_speaker_group_light = 2131231560;
	public final static int ic_vol_type_speaker_light = 2131231561;
	public final static int ic_vol_type_tv_dark = 2131231562;
	public final static int ic_vol_type_tv_light = 2131231563;
	public final static int ic_vol_unmute = 2131231564;
	/**
	 * The m3_ and material_ entries form a single gapless run of 22 values, 2131231625 to
	 * 2131231646, across both prefixes.
	 */
	public final static int m3_avd_hide_password = 2131231625;
	public final static int m3_avd_show_password = 2131231626;
	public final static int m3_bottom_sheet_drag_handle = 2131231627;
	public final static int m3_password_eye = 2131231628;
	public final static int m3_popupmenu_background_overlay = 2131231629;
	public final static int m3_radiobutton_ripple = 2131231630;
	public final static int m3_selection_control_ripple = 2131231631;
	public final static int m3_split_button_chevron_avd = 2131231632;
	public final static int m3_tabs_background = 2131231633;
	public final static int m3_tabs_line_indicator = 2131231634;
	public final static int m3_tabs_rounded_line_indicator = 2131231635;
	public final static int m3_tabs_transparent_background = 2131231636;
	public final static int material_cursor_drawable = 2131231637;
	public final static int material_ic_calendar_black_24dp = 2131231638;
	public final static int material_ic_clear_black_24dp = 2131231639;
	public final static int material_ic_edit_black_24dp = 2131231640;
	public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231641;
	public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231642;
	public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231643;
	public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231644;
	public final static int material_ic_menu_arrow_down_black_24dp = 2131231645;
	public final static int material_ic_menu_arrow_up_black_24dp = 2131231646;
	/**
	 * The 28 mr_ entries run without gaps from 2131231656 to 2131231683. The _dark/_light pairs
	 * sit on adjacent values, with _dark always the lower one.
	 */
	public final static int mr_button_connected_dark = 2131231656;
	public final static int mr_button_connected_light = 2131231657;
	public final static int mr_button_connecting_dark = 2131231658;
	public final static int mr_button_connecting_light = 2131231659;
	public final static int mr_button_dark = 2131231660;
	public final static int mr_button_dark_static = 2131231661;
	public final static int mr_button_light = 2131231662;
	public final static int mr_button_light_static = 2131231663;
	public final static int mr_cast_checkbox = 2131231664;
	public final static int mr_cast_group_seekbar_track = 2131231665;
	public final static int mr_cast_mute_button = 2131231666;
	public final static int mr_cast_route_seekbar_track = 2131231667;
	public final static int mr_cast_stop = 2131231668;
	public final static int mr_cast_thumb = 2131231669;
	public final static int mr_dialog_close_dark = 2131231670;
	public final static int mr_dialog_close_light = 2131231671;
	public final static int mr_dialog_material_background_dark = 2131231672;
	public final static int mr_dialog_material_background_light = 2131231673;
	public final static int mr_group_collapse = 2131231674;
	public final static int mr_group_expand = 2131231675;
	public final static int mr_media_pause_dark = 2131231676;
	public final static int mr_media_pause_light = 2131231677;
	public final static int mr_media_play_dark = 2131231678;
	public final static int mr_media_play_light = 2131231679;
	public final static int mr_media_stop_dark = 2131231680;
	public final static int mr_media_stop_light = 2131231681;
	public final static int mr_vol_type_audiotrack_dark = 2131231682;
	public final static int mr_vol_type_audiotrack_light = 2131231683;
	/**
	 * The mtrl_ entries form one gapless run of 37 values, 2131231686 to 2131231722.
	 * navigation_empty_icon follows after a single unused value, at 2131231724.
	 */
	public final static int mtrl_bottomsheet_drag_handle = 2131231686;
	public final static int mtrl_checkbox_button = 2131231687;
	public final static int mtrl_checkbox_button_checked_unchecked = 2131231688;
	public final static int mtrl_checkbox_button_icon = 2131231689;
	public final static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231690;
	public final static int mtrl_checkbox_button_icon_checked_unchecked = 2131231691;
	public final static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231692;
	public final static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231693;
	public final static int mtrl_checkbox_button_icon_unchecked_checked = 2131231694;
	public final static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231695;
	public final static int mtrl_checkbox_button_unchecked_checked = 2131231696;
	public final static int mtrl_dialog_background = 2131231697;
	public final static int mtrl_dropdown_arrow = 2131231698;
	public final static int mtrl_ic_arrow_drop_down = 2131231699;
	public final static int mtrl_ic_arrow_drop_up = 2131231700;
	public final static int mtrl_ic_cancel = 2131231701;
	public final static int mtrl_ic_check_mark = 2131231702;
	public final static int mtrl_ic_checkbox_checked = 2131231703;
	public final static int mtrl_ic_checkbox_unchecked = 2131231704;
	public final static int mtrl_ic_error = 2131231705;
	public final static int mtrl_ic_indeterminate = 2131231706;
	public final static int mtrl_navigation_bar_item_background = 2131231707;
	public final static int mtrl_popupmenu_background = 2131231708;
	public final static int mtrl_popupmenu_background_overlay = 2131231709;
	/**
	 * The ten mtrl_switch_thumb entries take 2131231710 to 2131231719, and the two switch track
	 * entries continue at 2131231720 and 2131231721.
	 */
	public final static int mtrl_switch_thumb = 2131231710;
	public final static int mtrl_switch_thumb_checked = 2131231711;
	public final static int mtrl_switch_thumb_checked_pressed = 2131231712;
	public final static int mtrl_switch_thumb_checked_unchecked = 2131231713;
	public final static int mtrl_switch_thumb_pressed = 2131231714;
	public final static int mtrl_switch_thumb_pressed_checked = 2131231715;
	public final static int mtrl_switch_thumb_pressed_unchecked = 2131231716;
	public final static int mtrl_switch_thumb_unchecked = 2131231717;
	public final static int mtrl_switch_thumb_unchecked_checked = 2131231718;
	public final static int mtrl_switch_thumb_unchecked_pressed = 2131231719;
	public final static int mtrl_switch_track = 2131231720;
	public final static int mtrl_switch_track_decoration = 2131231721;
	public final static int mtrl_tabs_default_indicator = 2131231722;
	public final static int navigation_empty_icon = 2131231724;
	/**
	 * The thirteen notification entries are consecutive, 2131231727 to 2131231739.
	 */
	public final static int notification_action_background = 2131231727;
	public final static int notification_bg = 2131231728;
	public final static int notification_bg_low = 2131231729;
	public final static int notification_bg_low_normal = 2131231730;
	public final static int notification_bg_low_pressed = 2131231731;
	public final static int notification_bg_normal = 2131231732;
	public final static int notification_bg_normal_pressed = 2131231733;
	public final static int notification_icon_background = 2131231734;
	public final static int notification_oversize_large_icon_bg = 2131231735;
	public final static int notification_template_icon_bg = 2131231736;
	public final static int notification_template_icon_low_bg = 2131231737;
	public final static int notification_tile_bg = 2131231738;
	public final static int notify_panel_notification_icon_bg = 2131231739;
	/**
	 * pause is an inlined constant, but the next field, pause_button, one above at 2131231771, is
	 * a blank final. The two neighbours therefore behave differently for callers: pause can be a
	 * switch case label, while pause_button has to be compared with if/else.
	 */
	public final static int pause = 2131231770;
	/**
	 * Assigned 2131231771 in the static block. Reading it triggers initialization of DrawableIds,
	 * unlike reading pause.
	 */
	public final static int pause_button;
	/**
	 * play and play_button form the same kind of pair as pause and pause_button: a constant at
	 * 2131231775 followed by a blank final at 2131231776.
	 */
	public final static int play = 2131231775;
	public final static int play_button;
	/**
	 * rewind, skip_next and skip_previous are ordinary inlined constants; the two skip_ entries
	 * are adjacent, 2131231833 and 2131231834.
	 */
	public final static int rewind = 2131231827;
	public final static int skip_next = 2131231833;
	public final static int skip_previous = 2131231834;
	/**
	 * status is a blank final set to 2131231838. It directly precedes stop (2131231839) and
	 * stop_button (2131231840), so these three fields are consecutive even though only stop is a
	 * constant variable.
	 */
	public final static int status;
	public final static int stop = 2131231839;
	public final static int stop_button;
	/**
	 * test_level_drawable and the two tooltip_frame_ entries are consecutive constants, 2131231845
	 * to 2131231847.
	 */
	public final static int test_level_drawable = 2131231845;
	public final static int tooltip_frame_dark = 2131231846;
	public final static int tooltip_frame_light = 2131231847;
	/**
	 * widgets_small_notification_icon, at 2131231858, holds the largest value in the class, and
	 * this field holds the one just below it.
	 */
	public final static int widget_background = 2131231857;
	public final static int widgets_small_notification_icon = 2131231858;

	// Assigned at class initialization, so these ids are not inlined as constants.
	static {
		// Runs once, when DrawableIds is initialized, for example on the first read of any of
		// these five fields. Each blank final must be definitely assigned exactly once here, so
		// dropping a line or assigning a field twice is a compile error. The written values keep
		// the class-wide rising order: 2131231234 lies between the neighbouring constants
		// 2131231206 and 2131231236.
		disconnect = 2131231234;
		// pause_button is set one above pause (2131231770), and the next line sets play_button one
		// above play (2131231775).
		pause_button = 2131231771;
		play_button = 2131231776;
		// status is set one below stop (2131231839), and the next line sets stop_button one above
		// it, at 2131231840.
		status = 2131231838;
		stop_button = 2131231840;
	}
}
