/*
 * Holds integer identifiers for drawable resources as public static final int fields and nothing
 * else, so callers read the fields directly. The fields are declared in alphabetical order of
 * their names, and their values rise strictly in that same order, which also makes each value
 * distinct. Most fields are constant expressions that the Java compiler copies into each class
 * that uses them. fast_forward and rewind are blank finals set in the static block, so they are
 * read at runtime after DrawableIds has been initialized. The class is final and cannot be
 * subclassed.
 */
package app.resources8;

/** Drawable resource IDs. */
public final class DrawableIds {

  /**
   * Starts a run of 79 fields, ending at abc_vector_test, whose values are contiguous from
   * 2131230763 through 2131230841, each one greater than the field above it. Every integer in that
   * range is taken, so a new entry cannot go in here with an unused value while keeping both the
   * alphabetical order and the ascending values.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
  public static final int abc_action_bar_item_background_material = 2131230764;
  public static final int abc_btn_borderless_material = 2131230765;
  public static final int abc_btn_check_material = 2131230766;
  public static final int abc_btn_check_material_anim = 2131230767;
  /**
   * The numeric suffixes in these names do not follow the values. _000 and _015 differ by fifteen
   * in name, but 2131230768 and 2131230769 differ by one, so a value cannot be computed from a
   * name's suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
  public static final int abc_btn_colored_material = 2131230770;
  public static final int abc_btn_default_mtrl_shape = 2131230771;
  public static final int abc_btn_radio_material = 2131230772;
  public static final int abc_btn_radio_material_anim = 2131230773;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
  /**
   * Same pattern: _00001 and _00012 sit at adjacent values 2131230776 and 2131230777.
   */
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
  /**
   * Likewise _000 and _005 map to adjacent values 2131230817 and 2131230818.
   */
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
  /**
   * Ordering is by character code, so the abc_text_ names come before the abc_textfield_ names,
   * because an underscore sorts below the letter f. The values follow suit: 2131230835 for the
   * last select handle, then 2131230836 for abc_textfield_activated_mtrl_alpha.
   */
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
   * Last of the contiguous abc_ run. The next field, btn_checkbox_checked_mtrl, jumps to
   * 2131231089, which is 248 higher, so values are ordered but not dense across groups.
   */
  public static final int abc_vector_test = 2131230841;
  /**
   * Eight btn_ fields with consecutive values 2131231089 through 2131231096, in alphabetical order
   * of their names.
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
   * Blank final with no initializer; its value comes from the static block at the end of the
   * class. It is not a constant expression, so a read from another class is a runtime field access
   * that first triggers initialization of DrawableIds. It also cannot serve as a case label in a
   * switch.
   */
  public static final int fast_forward;
  /**
   * After fast_forward's 2131231321, the ic_ group starts at 2131231340 and rises with small
   * skips. For example, it goes from 2131231341 here to 2131231343 on the next field, and
   * 2131231342 is used by no field in this class.
   */
  public static final int ic_audiotrack_dark = 2131231340;
  public static final int ic_audiotrack_light = 2131231341;
  /**
   * Six ic_call_ fields with consecutive values 2131231343 to 2131231348. Each _low name directly
   * follows its base name, both in spelling order and in value.
   */
  public static final int ic_call_answer = 2131231343;
  public static final int ic_call_answer_low = 2131231344;
  public static final int ic_call_answer_video = 2131231345;
  public static final int ic_call_answer_video_low = 2131231346;
  public static final int ic_call_decline = 2131231347;
  public static final int ic_call_decline_low = 2131231348;
  /**
   * Another skip: 2131231349 and 2131231350 belong to no field here, and the value after this one
   * is 2131231355.
   */
  public static final int ic_checked_checkbox = 2131231351;
  public static final int ic_dialog_close_dark = 2131231355;
  public static final int ic_dialog_close_light = 2131231356;
  /**
   * Sixteen fields numbered _00 to _15, each with a value of 2131231364 plus the index. For
   * example, ic_group_collapse_10 is 2131231364 + 10 = 2131231374.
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
   * Follows ic_group_collapse_15 with no gap. Each value is 2131231380 plus the index, so _15 ends
   * the run at 2131231395.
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
  /**
   * Three dark/light pairs with consecutive values 2131231405 to 2131231410. In each pair the
   * _dark field is one less than its _light twin, since dark sorts before light.
   */
  public static final int ic_media_pause_dark = 2131231405;
  public static final int ic_media_pause_light = 2131231406;
  public static final int ic_media_play_dark = 2131231407;
  public static final int ic_media_play_light = 2131231408;
  public static final int ic_media_stop_dark = 2131231409;
  public static final int ic_media_stop_light = 2131231410;
  /**
   * Sixty-two fields: indexes _00 to _30, each with a _dark and a _light entry. They are
   * interleaved so that index n has _dark = 2131231411 + 2n and _light one more. For n = 7 that
   * gives 2131231425 and 2131231426, which match ic_mr_button_connected_07_dark and _07_light
   * below.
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
  /**
   * Index 30 closes the run: 2131231411 + 2 × 30 = 2131231471 for _dark, and 2131231472 for
   * _light.
   */
  public static final int ic_mr_button_connected_30_dark = 2131231471;
  public static final int ic_mr_button_connected_30_light = 2131231472;
  /**
   * Same 62-field layout, starting right after connected_30_light: _dark for index n is 2131231473
   * + 2n, so _12 gives 2131231497 and 2131231498. The connected block precedes this one because
   * connecte sorts before connecti.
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
  /**
   * 2131231473 + 2 × 30 = 2131231533 for the final _dark, with _light at 2131231534.
   */
  public static final int ic_mr_button_connecting_30_dark = 2131231533;
  public static final int ic_mr_button_connecting_30_light = 2131231534;
  /**
   * Continues straight from connecting_30_light. The disabled and disconnected pairs take
   * 2131231535 to 2131231538, and ic_mr_button_grey, which has no dark/light pair, takes
   * 2131231539.
   */
  public static final int ic_mr_button_disabled_dark = 2131231535;
  public static final int ic_mr_button_disabled_light = 2131231536;
  public static final int ic_mr_button_disconnected_dark = 2131231537;
  public static final int ic_mr_button_disconnected_light = 2131231538;
  public static final int ic_mr_button_grey = 2131231539;
  /**
   * Jumps 17 from 2131231539 to 2131231556, then resumes one value per field.
   */
  public static final int ic_unchecked_checkbox = 2131231556;
  /**
   * Eight consecutive values, 2131231557 to 2131231564, ordered by full name rather than by pair.
   * ic_vol_type_speaker_dark comes before the two speaker_group fields, which come before
   * ic_vol_type_speaker_light, because d sorts before g and g before l.
   */
  public static final int ic_vol_mute = 2131231557;
  public static final int ic_vol_type_speaker_dark = 2131231558;
  public static final int ic_vol_type_speaker_group_dark = 2131231559;
  public static final int ic_vol_type_speaker_group_light = 2131231560;
  public static final int ic_vol_type_speaker_light = 2131231561;
  public static final int ic_vol_type_tv_dark = 2131231562;
  public static final int ic_vol_type_tv_light = 2131231563;
  public static final int ic_vol_unmute = 2131231564;
  /**
   * Twenty-eight mr_ fields with contiguous values 2131231656 through 2131231683.
   * mr_button_dark_static directly follows mr_button_dark because a name sorts right after any
   * name that is its prefix.
   */
  public static final int mr_button_connected_dark = 2131231656;
  public static final int mr_button_connected_light = 2131231657;
  public static final int mr_button_connecting_dark = 2131231658;
  public static final int mr_button_connecting_light = 2131231659;
  public static final int mr_button_dark = 2131231660;
  public static final int mr_button_dark_static = 2131231661;
  public static final int mr_button_light = 2131231662;
  public static final int mr_button_light_static = 2131231663;
  /**
   * The mr_cast_ entries follow all mr_button_ entries, since c sorts after b, and the values
   * continue without a gap at 2131231664.
   */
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
   * Thirteen contiguous values, 2131231727 to 2131231739. The run ends with
   * notify_panel_notification_icon_bg, which sorts after every notification_ name because y
   * follows i.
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
   * Sits after notify_panel_notification_icon_bg and before test_level_drawable, since r falls
   * between n and t. Its assigned value is 88 above the field before it and 18 below the field
   * after it.
   */
  public static final int rewind;
  /**
   * The last three fields are consecutive, 2131231845 to 2131231847. The largest value in the
   * class is well below Integer.MAX_VALUE (2147483647), so every value fits in an int as a
   * positive number.
   */
  public static final int test_level_drawable = 2131231845;
  public static final int tooltip_frame_dark = 2131231846;
  public static final int tooltip_frame_light = 2131231847;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Java requires each blank final static field to be assigned exactly once in a static
    // initializer, so removing either line or assigning twice is a compile error. Classes compiled
    // against the constant fields keep copies of those values. A change to these two fields, by
    // contrast, reaches their readers without recompiling them.
    fast_forward = 2131231321;
    // 2131231827 falls between notify_panel_notification_icon_bg and test_level_drawable, and
    // fast_forward's 2131231321 falls between btn_radio_on_to_off_mtrl_animation and
    // ic_audiotrack_dark. The ascending order therefore holds for the statically assigned fields
    // too.
    rewind = 2131231827;
  }
}
