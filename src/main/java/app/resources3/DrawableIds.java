/*
 * Maps names to fixed int identifiers held as public static final fields, which other code reads
 * by name; there are no methods, no instance state and no call order to keep. The names run in
 * alphabetical order and the values rise strictly with them, so no two fields share a value. Every
 * field but the last is a compile-time constant that the compiler copies into each class that
 * reads it. The last field is set in a static initializer, so reading it loads and initializes
 * this class at run time.
 */
package app.resources3;

/**
 * The class is final, so no subclass can add to or hide these names. It holds only static fields,
 * so each use is a plain static read: DrawableIds.rewind, for example, yields 2131231827.
 */
public final class DrawableIds {
  /**
   * This field starts a run of 79 fields, ending at abc_vector_test, whose values have no gaps:
   * 2131230763 + 78 = 2131230841. Like every field above the static block, it is a constant
   * variable, so the compiler copies the number into each class that reads it. A changed value
   * therefore reaches those classes only after they are recompiled, and these fields can serve as
   * switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;

  public static final int abc_action_bar_item_background_material = 2131230764;

  public static final int abc_btn_borderless_material = 2131230765;

  public static final int abc_btn_check_material = 2131230766;

  /**
   * Because the values rise strictly from top to bottom, a reverse lookup from a number to a name
   * finds at most one field. Here 2131230766 + 1 = 2131230767, so inserting a name between two
   * fields in alphabetical order moves every later value in a gap-free run.
   */
  public static final int abc_btn_check_material_anim = 2131230767;

  /**
   * The digits at the end of a name do not show in its value: the _000 and _015 entries sit only
   * one apart, 2131230768 and 2131230769. The same holds for the _00001 and _00012 pair below.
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

  /**
   * A _dark entry and its _light partner are adjacent here, 2131230797 and 2131230798. That
   * happens only because nothing sorts between them alphabetically, and the ic_vol_type_speaker
   * pair further down shows a case where it does not.
   */
  public static final int abc_item_background_holo_dark = 2131230797;

  public static final int abc_item_background_holo_light = 2131230798;

  public static final int abc_list_divider_material = 2131230799;

  public static final int abc_list_divider_mtrl_alpha = 2131230800;

  public static final int abc_list_focused_holo = 2131230801;

  public static final int abc_list_longpressed_holo = 2131230802;

  public static final int abc_list_pressed_holo_dark = 2131230803;

  public static final int abc_list_pressed_holo_light = 2131230804;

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
   * This field closes the gap-free run that started at abc_ab_share_pack_mtrl_alpha with
   * 2131230841. No field of this class holds any value from 2131230842 through 2131231072.
   */
  public static final int abc_vector_test = 2131230841;

  /**
   * The values jump here from 2131230841 to 2131231073, a gap of 232. Gaps like this appear
   * throughout the file, so a value minus the first value is not a field's position in the list.
   */
  public static final int avd_hide_password = 2131231073;

  public static final int avd_show_password = 2131231074;

  /**
   * This value is 14 above avd_show_password's 2131231074. It is followed by eight btn_ fields
   * with consecutive values from 2131231089 through 2131231096.
   */
  public static final int broken_drawable = 2131231088;

  public static final int btn_checkbox_checked_mtrl = 2131231089;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231090;

  public static final int btn_checkbox_unchecked_mtrl = 2131231091;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231092;

  public static final int btn_radio_off_mtrl = 2131231093;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231094;

  public static final int btn_radio_on_mtrl = 2131231095;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231096;

  /**
   * The design_ fields take five consecutive values, 2131231202 through 2131231206, after a gap of
   * 106 from btn_radio_on_to_off_mtrl_animation.
   */
  public static final int design_fab_background = 2131231202;

  public static final int design_ic_visibility = 2131231203;

  public static final int design_ic_visibility_off = 2131231204;

  public static final int design_password_eye = 2131231205;

  public static final int design_snackbar_background = 2131231206;

  /**
   * This isolated value, 2131231321, is 115 above design_snackbar_background. The next field,
   * ic_arrow_back_black_24, is 15 further on at 2131231336.
   */
  public static final int fast_forward = 2131231321;

  public static final int ic_arrow_back_black_24 = 2131231336;

  public static final int ic_audiotrack_dark = 2131231340;

  public static final int ic_audiotrack_light = 2131231341;

  /**
   * The six ic_call_ fields are consecutive from 2131231343 to 2131231348. Each plain name comes
   * just before its _low partner because "_low" sorts after the bare name.
   */
  public static final int ic_call_answer = 2131231343;

  public static final int ic_call_answer_low = 2131231344;

  public static final int ic_call_answer_video = 2131231345;

  public static final int ic_call_answer_video_low = 2131231346;

  public static final int ic_call_decline = 2131231347;

  public static final int ic_call_decline_low = 2131231348;

  public static final int ic_checked_checkbox = 2131231351;

  public static final int ic_clear_black_24 = 2131231352;

  public static final int ic_clock_black_24dp = 2131231353;

  public static final int ic_dialog_close_dark = 2131231355;

  public static final int ic_dialog_close_light = 2131231356;

  public static final int ic_expand_less_22px = 2131231358;

  public static final int ic_expand_more_22px = 2131231359;

  /**
   * The sixteen collapse entries are consecutive, so ic_group_collapse_NN equals 2131231364 + NN
   * for NN from 0 to 15. For example, NN = 9 gives 2131231373, which matches ic_group_collapse_09.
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
   * The expand entries follow straight on from the collapse entries: ic_group_expand_00 is
   * ic_group_collapse_15 + 1. That gives ic_group_expand_NN = 2131231380 + NN, so NN = 15 gives
   * 2131231395.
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

  /**
   * From this field down to ic_mr_button_grey, 138 fields take the consecutive values 2131231402
   * through 2131231539, since 2131231539 - 2131231402 + 1 = 138.
   */
  public static final int ic_m3_chip_check = 2131231402;

  public static final int ic_m3_chip_checked_circle = 2131231403;

  public static final int ic_m3_chip_close = 2131231404;

  /**
   * Each ic_media_ _light value is its _dark value plus one. Pause gives 2131231405 and
   * 2131231406, play 2131231407 and 2131231408, and stop 2131231409 and 2131231410.
   */
  public static final int ic_media_pause_dark = 2131231405;

  public static final int ic_media_pause_light = 2131231406;

  public static final int ic_media_play_dark = 2131231407;

  public static final int ic_media_play_light = 2131231408;

  public static final int ic_media_stop_dark = 2131231409;

  public static final int ic_media_stop_light = 2131231410;

  /**
   * The connected entries alternate dark and light for NN from 00 to 30, 62 fields in all. So
   * ic_mr_button_connected_NN_dark = 2131231411 + 2 × NN and the matching _light value is one
   * more. For NN = 7 that gives 2131231425 and 2131231426.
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
   * The connecting entries continue straight after connected_30_light at 2131231472. So
   * ic_mr_button_connecting_NN_dark = 2131231473 + 2 × NN with _light one above. NN = 30 gives
   * 2131231533 and 2131231534.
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
   * The disabled and disconnected pairs, 2131231535 to 2131231538, and ic_mr_button_grey at
   * 2131231539 end the 138-value gap-free run.
   */
  public static final int ic_mr_button_disabled_dark = 2131231535;

  public static final int ic_mr_button_disabled_light = 2131231536;

  public static final int ic_mr_button_disconnected_dark = 2131231537;

  public static final int ic_mr_button_disconnected_light = 2131231538;

  public static final int ic_mr_button_grey = 2131231539;

  /**
   * Two values, 2131231540 and 2131231541, are skipped before this field. The five ic_mtrl_ fields
   * then run from 2131231542 to 2131231546.
   */
  public static final int ic_mtrl_arrow_circle = 2131231542;

  public static final int ic_mtrl_checked_circle = 2131231543;

  public static final int ic_mtrl_chip_checked_black = 2131231544;

  public static final int ic_mtrl_chip_checked_circle = 2131231545;

  public static final int ic_mtrl_chip_close_circle = 2131231546;

  public static final int ic_search_black_24 = 2131231554;

  public static final int ic_unchecked_checkbox = 2131231556;

  public static final int ic_vol_mute = 2131231557;

  /**
   * Alphabetical order separates this pair: speaker_group_dark and speaker_group_light sort
   * between speaker_dark at 2131231558 and speaker_light at 2131231561. The partner is therefore 3
   * away here, not 1 as with the tv pair, 2131231562 and 2131231563.
   */
  public static final int ic_vol_type_speaker_dark = 2131231558;

  public static final int ic_vol_type_speaker_group_dark = 2131231559;

  public static final int ic_vol_type_speaker_group_light = 2131231560;

  public static final int ic_vol_type_speaker_light = 2131231561;

  public static final int ic_vol_type_tv_dark = 2131231562;

  public static final int ic_vol_type_tv_light = 2131231563;

  public static final int ic_vol_unmute = 2131231564;

  /**
   * After ic_vol_unmute's 2131231564 the values skip 61 to this 2131231625. The m3_ and material_
   * fields then fill 22 consecutive values through 2131231646.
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
   * The mr_ fields occupy 2131231656 through 2131231683, 28 consecutive values. Within them a
   * _dark name and its _light partner may be 1 apart, as with dialog_close, or 2 apart, as with
   * mr_button_dark at 2131231660 and mr_button_light at 2131231662, because the _static names sort
   * between.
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
   * The 37 mtrl_ fields take consecutive values from 2131231686 to 2131231722, so
   * mtrl_tabs_default_indicator is 2131231686 + 36.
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
   * The ten mtrl_switch_thumb entries, 2131231710 through 2131231719, are ordered by their full
   * names, so the state-sequence suffixes do not follow a numeric pattern.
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

  /**
   * navigation_empty_icon sits at 2131231724, and the notification_ and notify_ fields run from
   * 2131231727 to 2131231739 without gaps.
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
   * The value skips 88 here, from 2131231739 to 2131231827. test_level_drawable at 2131231845 and
   * the two tooltip_frame_ values at 2131231846 and 2131231847 follow.
   */
  public static final int rewind = 2131231827;

  public static final int test_level_drawable = 2131231845;

  public static final int tooltip_frame_dark = 2131231846;

  public static final int tooltip_frame_light = 2131231847;

  /**
   * This field has no initializer, which makes it a blank final and not a constant variable. The
   * compiler does not copy its value into other classes, a read from another class first triggers
   * this class's initialization, and it cannot be a switch case label or an annotation value. The
   * language also requires the static block to assign it exactly once.
   */
  public static final int widgets_small_notification_icon;

  static {
    // The assignment runs once, during class initialization. Any read that happens during that
    // initialization but before this line sees the default 0. The value 2131231858 is 11 above
    // tooltip_frame_light, so the strictly rising order of values holds through the last field.
    widgets_small_notification_icon = 2131231858;
  }
}
