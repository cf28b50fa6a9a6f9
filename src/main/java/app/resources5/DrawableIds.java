/*
 * Holds a fixed table of named int constants and nothing else, with no methods, no changing state
 * and no required call order. Every value shares the high half 0x7f08, and the list is in strictly
 * ascending value order, so no two names share a value. The names also run in ASCII order
 * alongside the values. Each field is static final with a constant initializer, so Java inlines
 * the number into every class that reads it at compile time, and a changed value reaches those
 * classes only after they are recompiled.
 */
package app.resources5;

/**
 * Final, so no subclass can extend or shadow this table; callers read each entry as
 * DrawableIds.name, and because every value is a compile-time constant it can also serve as a case
 * label in a switch.
 */
public final class DrawableIds {
  /**
   * The block of names sharing this first prefix is contiguous. It runs from 0x7f08002b to
   * 0x7f080079 with no skipped value, 79 constants in all, each exactly one above the line before
   * it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08002b;
  public static final int abc_action_bar_item_background_material = 0x7f08002c;
  public static final int abc_btn_borderless_material = 0x7f08002d;
  public static final int abc_btn_check_material = 0x7f08002e;
  /**
   * The plain name and its _anim variant sit on adjacent values (0x7f08002e and 0x7f08002f) only
   * because the longer name sorts directly after the shorter one, not through any rule that pairs
   * them.
   */
  public static final int abc_btn_check_material_anim = 0x7f08002f;
  /**
   * The numeric suffixes do not match the spacing of the values. _000 is 0x7f080030 and _015 is
   * 0x7f080031, a gap of one, not fifteen, so a suffix number can never be added to a base value
   * to reach a neighbouring id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080030;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080031;
  public static final int abc_btn_colored_material = 0x7f080032;
  public static final int abc_btn_default_mtrl_shape = 0x7f080033;
  /**
   * The radio entries repeat the layout of the check entries four lines up. The plain name, then
   * _anim, then the _000 and _015 pair take four consecutive values, 0x7f080034 through
   * 0x7f080037.
   */
  public static final int abc_btn_radio_material = 0x7f080034;
  public static final int abc_btn_radio_material_anim = 0x7f080035;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080036;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080037;
  /**
   * The suffixes 00001 and 00012 again land on adjacent values (0x7f080038 and 0x7f080039), so the
   * suffix digits carry no arithmetic meaning for the value.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080038;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080039;
  public static final int abc_cab_background_internal_bg = 0x7f08003a;
  public static final int abc_cab_background_top_material = 0x7f08003b;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08003c;
  public static final int abc_control_background_material = 0x7f08003d;
  public static final int abc_dialog_material_background = 0x7f08003e;
  public static final int abc_edit_text_material = 0x7f08003f;
  /**
   * Within this prefix block the entries are ordered purely by name. For example, ab_back at
   * 0x7f080040 comes before arrow_drop_right at 0x7f080041 because "ab" sorts before "ar",
   * whatever the two entries are used for.
   */
  public static final int abc_ic_ab_back_material = 0x7f080040;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080041;
  public static final int abc_ic_clear_material = 0x7f080042;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080043;
  public static final int abc_ic_go_search_api_material = 0x7f080044;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080045;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080046;
  public static final int abc_ic_menu_overflow_material = 0x7f080047;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080048;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080049;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08004a;
  public static final int abc_ic_search_api_material = 0x7f08004b;
  public static final int abc_ic_voice_search_api_material = 0x7f08004c;
  /**
   * Dark and light twins that differ only in their last word sort next to each other, so each pair
   * here takes consecutive values, dark first: 0x7f08004d, then 0x7f08004e.
   */
  public static final int abc_item_background_holo_dark = 0x7f08004d;
  public static final int abc_item_background_holo_light = 0x7f08004e;
  public static final int abc_list_divider_material = 0x7f08004f;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080050;
  public static final int abc_list_focused_holo = 0x7f080051;
  public static final int abc_list_longpressed_holo = 0x7f080052;
  public static final int abc_list_pressed_holo_dark = 0x7f080053;
  public static final int abc_list_pressed_holo_light = 0x7f080054;
  /**
   * Because the ordering is by name, the _dark and _light forms of the same base name are adjacent
   * (0x7f080055 and 0x7f080056). The next pair, for a longer base name, continues at 0x7f080057.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080055;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080056;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080057;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080058;
  public static final int abc_list_selector_holo_dark = 0x7f080059;
  public static final int abc_list_selector_holo_light = 0x7f08005a;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08005b;
  public static final int abc_popup_background_mtrl_mult = 0x7f08005c;
  public static final int abc_ratingbar_indicator_material = 0x7f08005d;
  public static final int abc_ratingbar_material = 0x7f08005e;
  public static final int abc_ratingbar_small_material = 0x7f08005f;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080060;
  /**
   * The _000 and _005 frames sit on consecutive values 0x7f080061 and 0x7f080062, so a
   * suffix-to-value mapping would have to be written out by hand rather than computed.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080061;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080062;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080063;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080064;
  public static final int abc_seekbar_thumb_material = 0x7f080065;
  public static final int abc_seekbar_tick_mark_material = 0x7f080066;
  public static final int abc_seekbar_track_material = 0x7f080067;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080068;
  public static final int abc_spinner_textfield_background_material = 0x7f080069;
  public static final int abc_star_black_48dp = 0x7f08006a;
  public static final int abc_star_half_black_48dp = 0x7f08006b;
  public static final int abc_switch_thumb_material = 0x7f08006c;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08006d;
  public static final int abc_tab_indicator_material = 0x7f08006e;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08006f;
  /**
   * "text_" sorts before "textfield" because the underscore (0x5f) is lower than the letter f
   * (0x66) in ASCII. That is why the cursor and handle entries take 0x7f080070 through 0x7f080073,
   * ahead of the textfield entries.
   */
  public static final int abc_text_cursor_material = 0x7f080070;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080071;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080072;
  public static final int abc_text_select_handle_right_mtrl = 0x7f080073;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080074;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080075;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080076;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080077;
  public static final int abc_textfield_search_material = 0x7f080078;
  public static final int abc_vector_test = 0x7f080079;
  /**
   * The first gap in the table falls here. The previous value is 0x7f080079 and this one is
   * 0x7f080158, a jump of 0xdf (223), so code must not assume the next name in the list has the
   * next integer.
   */
  public static final int alarm_notification_small_icon = 0x7f080158;
  public static final int alarm_notification_status = 0x7f080159;
  public static final int avd_hide_password = 0x7f080161;
  public static final int avd_show_password = 0x7f080162;
  /**
   * These two entries are 0x7f080161 and 0x7f080162, and this value is 0x7f080170. The gap of 0xe
   * shows again that spacing between entries is not uniform, even where the names are close.
   */
  public static final int broken_drawable = 0x7f080170;
  /**
   * The eight btn_ entries are contiguous, 0x7f080171 to 0x7f080178. Sorting by name places each
   * static state directly before its transition animation, for example checked at 0x7f080171 and
   * checked_to_unchecked at 0x7f080172.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080171;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080172;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080173;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080174;
  public static final int btn_radio_off_mtrl = 0x7f080175;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080176;
  public static final int btn_radio_on_mtrl = 0x7f080177;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080178;
  /**
   * Five contiguous values, 0x7f0801e2 through 0x7f0801e6, follow a jump of 0x6a from 0x7f080178.
   */
  public static final int design_fab_background = 0x7f0801e2;
  public static final int design_ic_visibility = 0x7f0801e3;
  public static final int design_ic_visibility_off = 0x7f0801e4;
  public static final int design_password_eye = 0x7f0801e5;
  public static final int design_snackbar_background = 0x7f0801e6;
  /**
   * This entry is 0x7f080259. The entry named rewind near the end of the table is 0x7f080453,
   * because placement follows the spelling of a name and never groups related entries together.
   */
  public static final int fast_forward = 0x7f080259;
  /**
   * Even inside one prefix the values are not always contiguous. The second entry here is
   * 0x7f080266 and the next is 0x7f080268, skipping 0x7f080267, so every id must be read by name.
   */
  public static final int ic_alarm_cancel_black_24dp = 0x7f080265;
  public static final int ic_alarm_snooze_black_24dp = 0x7f080266;
  public static final int ic_arrow_back_black_24 = 0x7f080268;
  public static final int ic_arrow_down_24dp = 0x7f08026b;
  public static final int ic_audiotrack_dark = 0x7f08026c;
  public static final int ic_audiotrack_light = 0x7f08026d;
  /**
   * Six contiguous values, 0x7f08026f to 0x7f080274. Each base name is followed directly by its
   * _low form, and the video variants sort between answer and decline.
   */
  public static final int ic_call_answer = 0x7f08026f;
  public static final int ic_call_answer_low = 0x7f080270;
  public static final int ic_call_answer_video = 0x7f080271;
  public static final int ic_call_answer_video_low = 0x7f080272;
  public static final int ic_call_decline = 0x7f080273;
  public static final int ic_call_decline_low = 0x7f080274;
  public static final int ic_checked_checkbox = 0x7f080277;
  public static final int ic_clear_black_24 = 0x7f080278;
  public static final int ic_clock_black_24dp = 0x7f080279;
  /**
   * The close entries follow the same dark-then-light adjacency as the other twin pairs, at
   * 0x7f08027b and 0x7f08027c. The expand entries after them start two values on, at 0x7f08027e.
   */
  public static final int ic_dialog_close_dark = 0x7f08027b;
  public static final int ic_dialog_close_light = 0x7f08027c;
  public static final int ic_expand_less_22px = 0x7f08027e;
  public static final int ic_expand_more_22px = 0x7f08027f;
  /**
   * The sixteen collapse frames 00 to 15 are contiguous. Frame n has the value 0x7f080284 + n; for
   * example, frame 07 is 0x7f080284 + 7 = 0x7f08028b. This holds for the values shown, but reading
   * each constant by name avoids depending on it.
   */
  public static final int ic_group_collapse_00 = 0x7f080284;
  public static final int ic_group_collapse_01 = 0x7f080285;
  public static final int ic_group_collapse_02 = 0x7f080286;
  public static final int ic_group_collapse_03 = 0x7f080287;
  public static final int ic_group_collapse_04 = 0x7f080288;
  public static final int ic_group_collapse_05 = 0x7f080289;
  public static final int ic_group_collapse_06 = 0x7f08028a;
  public static final int ic_group_collapse_07 = 0x7f08028b;
  public static final int ic_group_collapse_08 = 0x7f08028c;
  public static final int ic_group_collapse_09 = 0x7f08028d;
  public static final int ic_group_collapse_10 = 0x7f08028e;
  public static final int ic_group_collapse_11 = 0x7f08028f;
  public static final int ic_group_collapse_12 = 0x7f080290;
  public static final int ic_group_collapse_13 = 0x7f080291;
  public static final int ic_group_collapse_14 = 0x7f080292;
  public static final int ic_group_collapse_15 = 0x7f080293;
  /**
   * The expand frames continue right after the last collapse frame. Frame n is 0x7f080294 + n,
   * which is collapse frame n plus 16; for example, expand_15 is 0x7f080294 + 15 = 0x7f0802a3.
   */
  public static final int ic_group_expand_00 = 0x7f080294;
  public static final int ic_group_expand_01 = 0x7f080295;
  public static final int ic_group_expand_02 = 0x7f080296;
  public static final int ic_group_expand_03 = 0x7f080297;
  public static final int ic_group_expand_04 = 0x7f080298;
  public static final int ic_group_expand_05 = 0x7f080299;
  public static final int ic_group_expand_06 = 0x7f08029a;
  public static final int ic_group_expand_07 = 0x7f08029b;
  public static final int ic_group_expand_08 = 0x7f08029c;
  public static final int ic_group_expand_09 = 0x7f08029d;
  public static final int ic_group_expand_10 = 0x7f08029e;
  public static final int ic_group_expand_11 = 0x7f08029f;
  public static final int ic_group_expand_12 = 0x7f0802a0;
  public static final int ic_group_expand_13 = 0x7f0802a1;
  public static final int ic_group_expand_14 = 0x7f0802a2;
  public static final int ic_group_expand_15 = 0x7f0802a3;
  public static final int ic_keyboard_black_24dp = 0x7f0802a6;
  /**
   * Three contiguous values, 0x7f0802aa to 0x7f0802ac. The suffixes check, checked_circle and
   * close sort in that order because "check" is a prefix of "checked" and both come before
   * "close".
   */
  public static final int ic_m3_chip_check = 0x7f0802aa;
  public static final int ic_m3_chip_checked_circle = 0x7f0802ab;
  public static final int ic_m3_chip_close = 0x7f0802ac;
  /**
   * Six contiguous values, 0x7f0802ad to 0x7f0802b2, in pause, play, stop name order. Each dark
   * entry comes directly before its light twin.
   */
  public static final int ic_media_pause_dark = 0x7f0802ad;
  public static final int ic_media_pause_light = 0x7f0802ae;
  public static final int ic_media_play_dark = 0x7f0802af;
  public static final int ic_media_play_light = 0x7f0802b0;
  public static final int ic_media_stop_dark = 0x7f0802b1;
  public static final int ic_media_stop_light = 0x7f0802b2;
  /**
   * The connected frames 00 to 30 make 31 frames and 62 constants, interleaved dark and light.
   * Dark frame n is 0x7f0802b3 + 2n and light is one more; for example, n = 30 gives 0x7f0802b3 +
   * 60 = 0x7f0802ef for dark and 0x7f0802f0 for light.
   */
  public static final int ic_mr_button_connected_00_dark = 0x7f0802b3;
  public static final int ic_mr_button_connected_00_light = 0x7f0802b4;
  public static final int ic_mr_button_connected_01_dark = 0x7f0802b5;
  public static final int ic_mr_button_connected_01_light = 0x7f0802b6;
  public static final int ic_mr_button_connected_02_dark = 0x7f0802b7;
  public static final int ic_mr_button_connected_02_light = 0x7f0802b8;
  public static final int ic_mr_button_connected_03_dark = 0x7f0802b9;
  public static final int ic_mr_button_connected_03_light = 0x7f0802ba;
  public static final int ic_mr_button_connected_04_dark = 0x7f0802bb;
  public static final int ic_mr_button_connected_04_light = 0x7f0802bc;
  public static final int ic_mr_button_connected_05_dark = 0x7f0802bd;
  public static final int ic_mr_button_connected_05_light = 0x7f0802be;
  public static final int ic_mr_button_connected_06_dark = 0x7f0802bf;
  public static final int ic_mr_button_connected_06_light = 0x7f0802c0;
  public static final int ic_mr_button_connected_07_dark = 0x7f0802c1;
  public static final int ic_mr_button_connected_07_light = 0x7f0802c2;
  public static final int ic_mr_button_connected_08_dark = 0x7f0802c3;
  public static final int ic_mr_button_connected_08_light = 0x7f0802c4;
  public static final int ic_mr_button_connected_09_dark = 0x7f0802c5;
  public static final int ic_mr_button_connected_09_light = 0x7f0802c6;
  public static final int ic_mr_button_connected_10_dark = 0x7f0802c7;
  public static final int ic_mr_button_connected_10_light = 0x7f0802c8;
  public static final int ic_mr_button_connected_11_dark = 0x7f0802c9;
  public static final int ic_mr_button_connected_11_light = 0x7f0802ca;
  public static final int ic_mr_button_connected_12_dark = 0x7f0802cb;
  public static final int ic_mr_button_connected_12_light = 0x7f0802cc;
  public static final int ic_mr_button_connected_13_dark = 0x7f0802cd;
  public static final int ic_mr_button_connected_13_light = 0x7f0802ce;
  public static final int ic_mr_button_connected_14_dark = 0x7f0802cf;
  public static final int ic_mr_button_connected_14_light = 0x7f0802d0;
  public static final int ic_mr_button_connected_15_dark = 0x7f0802d1;
  public static final int ic_mr_button_connected_15_light = 0x7f0802d2;
  public static final int ic_mr_button_connected_16_dark = 0x7f0802d3;
  public static final int ic_mr_button_connected_16_light = 0x7f0802d4;
  public static final int ic_mr_button_connected_17_dark = 0x7f0802d5;
  public static final int ic_mr_button_connected_17_light = 0x7f0802d6;
  public static final int ic_mr_button_connected_18_dark = 0x7f0802d7;
  public static final int ic_mr_button_connected_18_light = 0x7f0802d8;
  public static final int ic_mr_button_connected_19_dark = 0x7f0802d9;
  public static final int ic_mr_button_connected_19_light = 0x7f0802da;
  public static final int ic_mr_button_connected_20_dark = 0x7f0802db;
  public static final int ic_mr_button_connected_20_light = 0x7f0802dc;
  public static final int ic_mr_button_connected_21_dark = 0x7f0802dd;
  public static final int ic_mr_button_connected_21_light = 0x7f0802de;
  public static final int ic_mr_button_connected_22_dark = 0x7f0802df;
  public static final int ic_mr_button_connected_22_light = 0x7f0802e0;
  public static final int ic_mr_button_connected_23_dark = 0x7f0802e1;
  public static final int ic_mr_button_connected_23_light = 0x7f0802e2;
  public static final int ic_mr_button_connected_24_dark = 0x7f0802e3;
  public static final int ic_mr_button_connected_24_light = 0x7f0802e4;
  public static final int ic_mr_button_connected_25_dark = 0x7f0802e5;
  public static final int ic_mr_button_connected_25_light = 0x7f0802e6;
  public static final int ic_mr_button_connected_26_dark = 0x7f0802e7;
  public static final int ic_mr_button_connected_26_light = 0x7f0802e8;
  public static final int ic_mr_button_connected_27_dark = 0x7f0802e9;
  public static final int ic_mr_button_connected_27_light = 0x7f0802ea;
  public static final int ic_mr_button_connected_28_dark = 0x7f0802eb;
  public static final int ic_mr_button_connected_28_light = 0x7f0802ec;
  public static final int ic_mr_button_connected_29_dark = 0x7f0802ed;
  public static final int ic_mr_button_connected_29_light = 0x7f0802ee;
  public static final int ic_mr_button_connected_30_dark = 0x7f0802ef;
  public static final int ic_mr_button_connected_30_light = 0x7f0802f0;
  /**
   * The connecting frames start at the very next value after connected_30_light and use the same
   * interleaving. Dark frame n is 0x7f0802f1 + 2n; for example, n = 30 gives 0x7f0802f1 + 0x3c =
   * 0x7f08032d, with light at 0x7f08032e.
   */
  public static final int ic_mr_button_connecting_00_dark = 0x7f0802f1;
  public static final int ic_mr_button_connecting_00_light = 0x7f0802f2;
  public static final int ic_mr_button_connecting_01_dark = 0x7f0802f3;
  public static final int ic_mr_button_connecting_01_light = 0x7f0802f4;
  public static final int ic_mr_button_connecting_02_dark = 0x7f0802f5;
  public static final int ic_mr_button_connecting_02_light = 0x7f0802f6;
  public static final int ic_mr_button_connecting_03_dark = 0x7f0802f7;
  public static final int ic_mr_button_connecting_03_light = 0x7f0802f8;
  public static final int ic_mr_button_connecting_04_dark = 0x7f0802f9;
  public static final int ic_mr_button_connecting_04_light = 0x7f0802fa;
  public static final int ic_mr_button_connecting_05_dark = 0x7f0802fb;
  public static final int ic_mr_button_connecting_05_light = 0x7f0802fc;
  public static final int ic_mr_button_connecting_06_dark = 0x7f0802fd;
  public static final int ic_mr_button_connecting_06_light = 0x7f0802fe;
  public static final int ic_mr_button_connecting_07_dark = 0x7f0802ff;
  public static final int ic_mr_button_connecting_07_light = 0x7f080300;
  public static final int ic_mr_button_connecting_08_dark = 0x7f080301;
  public static final int ic_mr_button_connecting_08_light = 0x7f080302;
  public static final int ic_mr_button_connecting_09_dark = 0x7f080303;
  public static final int ic_mr_button_connecting_09_light = 0x7f080304;
  public static final int ic_mr_button_connecting_10_dark = 0x7f080305;
  public static final int ic_mr_button_connecting_10_light = 0x7f080306;
  public static final int ic_mr_button_connecting_11_dark = 0x7f080307;
  public static final int ic_mr_button_connecting_11_light = 0x7f080308;
  public static final int ic_mr_button_connecting_12_dark = 0x7f080309;
  public static final int ic_mr_button_connecting_12_light = 0x7f08030a;
  public static final int ic_mr_button_connecting_13_dark = 0x7f08030b;
  public static final int ic_mr_button_connecting_13_light = 0x7f08030c;
  public static final int ic_mr_button_connecting_14_dark = 0x7f08030d;
  public static final int ic_mr_button_connecting_14_light = 0x7f08030e;
  public static final int ic_mr_button_connecting_15_dark = 0x7f08030f;
  public static final int ic_mr_button_connecting_15_light = 0x7f080310;
  public static final int ic_mr_button_connecting_16_dark = 0x7f080311;
  public static final int ic_mr_button_connecting_16_light = 0x7f080312;
  public static final int ic_mr_button_connecting_17_dark = 0x7f080313;
  public static final int ic_mr_button_connecting_17_light = 0x7f080314;
  public static final int ic_mr_button_connecting_18_dark = 0x7f080315;
  public static final int ic_mr_button_connecting_18_light = 0x7f080316;
  public static final int ic_mr_button_connecting_19_dark = 0x7f080317;
  public static final int ic_mr_button_connecting_19_light = 0x7f080318;
  public static final int ic_mr_button_connecting_20_dark = 0x7f080319;
  public static final int ic_mr_button_connecting_20_light = 0x7f08031a;
  public static final int ic_mr_button_connecting_21_dark = 0x7f08031b;
  public static final int ic_mr_button_connecting_21_light = 0x7f08031c;
  public static final int ic_mr_button_connecting_22_dark = 0x7f08031d;
  public static final int ic_mr_button_connecting_22_light = 0x7f08031e;
  public static final int ic_mr_button_connecting_23_dark = 0x7f08031f;
  public static final int ic_mr_button_connecting_23_light = 0x7f080320;
  public static final int ic_mr_button_connecting_24_dark = 0x7f080321;
  public static final int ic_mr_button_connecting_24_light = 0x7f080322;
  public static final int ic_mr_button_connecting_25_dark = 0x7f080323;
  public static final int ic_mr_button_connecting_25_light = 0x7f080324;
  public static final int ic_mr_button_connecting_26_dark = 0x7f080325;
  public static final int ic_mr_button_connecting_26_light = 0x7f080326;
  public static final int ic_mr_button_connecting_27_dark = 0x7f080327;
  public static final int ic_mr_button_connecting_27_light = 0x7f080328;
  public static final int ic_mr_button_connecting_28_dark = 0x7f080329;
  public static final int ic_mr_button_connecting_28_light = 0x7f08032a;
  public static final int ic_mr_button_connecting_29_dark = 0x7f08032b;
  public static final int ic_mr_button_connecting_29_light = 0x7f08032c;
  public static final int ic_mr_button_connecting_30_dark = 0x7f08032d;
  public static final int ic_mr_button_connecting_30_light = 0x7f08032e;
  /**
   * The five entries that close this prefix are contiguous, 0x7f08032f to 0x7f080333. "disabled"
   * sorts before "disconnected" because a comes before c only after the shared "dis".
   */
  public static final int ic_mr_button_disabled_dark = 0x7f08032f;
  public static final int ic_mr_button_disabled_light = 0x7f080330;
  public static final int ic_mr_button_disconnected_dark = 0x7f080331;
  public static final int ic_mr_button_disconnected_light = 0x7f080332;
  public static final int ic_mr_button_grey = 0x7f080333;
  /**
   * Five contiguous values, 0x7f080336 to 0x7f08033a, after a skip over 0x7f080334 and 0x7f080335.
   */
  public static final int ic_mtrl_arrow_circle = 0x7f080336;
  public static final int ic_mtrl_checked_circle = 0x7f080337;
  public static final int ic_mtrl_chip_checked_black = 0x7f080338;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080339;
  public static final int ic_mtrl_chip_close_circle = 0x7f08033a;
  public static final int ic_search_black_24 = 0x7f080342;
  /**
   * This unchecked entry is 0x7f080344, while the checked entry with the matching pattern is
   * 0x7f080277, because the two names begin with different letters after the shared prefix.
   */
  public static final int ic_unchecked_checkbox = 0x7f080344;
  public static final int ic_vol_mute = 0x7f080345;
  /**
   * Sorting by name splits these twins. speaker_dark is 0x7f080346 but speaker_light is
   * 0x7f080349, because the speaker_group pair at 0x7f080347 and 0x7f080348 sorts between them;
   * unlike the media icons, dark and light are not always adjacent.
   */
  public static final int ic_vol_type_speaker_dark = 0x7f080346;
  public static final int ic_vol_type_speaker_group_dark = 0x7f080347;
  public static final int ic_vol_type_speaker_group_light = 0x7f080348;
  public static final int ic_vol_type_speaker_light = 0x7f080349;
  public static final int ic_vol_type_tv_dark = 0x7f08034a;
  public static final int ic_vol_type_tv_light = 0x7f08034b;
  public static final int ic_vol_unmute = 0x7f08034c;
  /**
   * Twelve contiguous values, 0x7f080389 to 0x7f080394, after a jump of 0x3d from 0x7f08034c.
   */
  public static final int m3_avd_hide_password = 0x7f080389;
  public static final int m3_avd_show_password = 0x7f08038a;
  public static final int m3_bottom_sheet_drag_handle = 0x7f08038b;
  public static final int m3_password_eye = 0x7f08038c;
  public static final int m3_popupmenu_background_overlay = 0x7f08038d;
  public static final int m3_radiobutton_ripple = 0x7f08038e;
  public static final int m3_selection_control_ripple = 0x7f08038f;
  public static final int m3_split_button_chevron_avd = 0x7f080390;
  public static final int m3_tabs_background = 0x7f080391;
  public static final int m3_tabs_line_indicator = 0x7f080392;
  public static final int m3_tabs_rounded_line_indicator = 0x7f080393;
  public static final int m3_tabs_transparent_background = 0x7f080394;
  /**
   * This block starts at 0x7f080395, directly after the last entry with the previous prefix, and
   * runs without a gap to 0x7f08039e, ten values. The digit 3 sorts before every letter, which is
   * why that shorter prefix comes first.
   */
  public static final int material_cursor_drawable = 0x7f080395;
  public static final int material_ic_calendar_black_24dp = 0x7f080396;
  public static final int material_ic_clear_black_24dp = 0x7f080397;
  public static final int material_ic_edit_black_24dp = 0x7f080398;
  /**
   * The four arrow entries are ordered left, next, previous, right by spelling. Their values
   * 0x7f080399 to 0x7f08039c therefore say nothing about direction.
   */
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080399;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08039a;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08039b;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08039c;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08039d;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08039e;
  /**
   * Twenty-eight contiguous values, 0x7f0803a8 to 0x7f0803c3. "connected" sorts before
   * "connecting" because e comes before i after the shared "connect".
   */
  public static final int mr_button_connected_dark = 0x7f0803a8;
  public static final int mr_button_connected_light = 0x7f0803a9;
  public static final int mr_button_connecting_dark = 0x7f0803aa;
  public static final int mr_button_connecting_light = 0x7f0803ab;
  /**
   * The _static forms sort directly after their base names, so the order is dark, dark_static,
   * light, light_static, at 0x7f0803ac through 0x7f0803af.
   */
  public static final int mr_button_dark = 0x7f0803ac;
  public static final int mr_button_dark_static = 0x7f0803ad;
  public static final int mr_button_light = 0x7f0803ae;
  public static final int mr_button_light_static = 0x7f0803af;
  public static final int mr_cast_checkbox = 0x7f0803b0;
  public static final int mr_cast_group_seekbar_track = 0x7f0803b1;
  public static final int mr_cast_mute_button = 0x7f0803b2;
  public static final int mr_cast_route_seekbar_track = 0x7f0803b3;
  public static final int mr_cast_stop = 0x7f0803b4;
  public static final int mr_cast_thumb = 0x7f0803b5;
  public static final int mr_dialog_close_dark = 0x7f0803b6;
  public static final int mr_dialog_close_light = 0x7f0803b7;
  public static final int mr_dialog_material_background_dark = 0x7f0803b8;
  public static final int mr_dialog_material_background_light = 0x7f0803b9;
  public static final int mr_group_collapse = 0x7f0803ba;
  public static final int mr_group_expand = 0x7f0803bb;
  public static final int mr_media_pause_dark = 0x7f0803bc;
  public static final int mr_media_pause_light = 0x7f0803bd;
  public static final int mr_media_play_dark = 0x7f0803be;
  public static final int mr_media_play_light = 0x7f0803bf;
  public static final int mr_media_stop_dark = 0x7f0803c0;
  public static final int mr_media_stop_light = 0x7f0803c1;
  public static final int mr_vol_type_audiotrack_dark = 0x7f0803c2;
  public static final int mr_vol_type_audiotrack_light = 0x7f0803c3;
  /**
   * Thirty-seven contiguous values, 0x7f0803c6 to 0x7f0803ea. The prefix sorts after the previous
   * one because t follows r in the second letter.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0803c6;
  /**
   * The ten checkbox_button entries run from 0x7f0803c7 to 0x7f0803d0. Every name containing
   * "icon" sorts between checked_unchecked and unchecked_checked, so those two plain transitions
   * end up nine values apart.
   */
  public static final int mtrl_checkbox_button = 0x7f0803c7;
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803c8;
  public static final int mtrl_checkbox_button_icon = 0x7f0803c9;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803ca;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803cb;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803cc;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803cd;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803ce;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803cf;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803d0;
  public static final int mtrl_dialog_background = 0x7f0803d1;
  public static final int mtrl_dropdown_arrow = 0x7f0803d2;
  public static final int mtrl_ic_arrow_drop_down = 0x7f0803d3;
  public static final int mtrl_ic_arrow_drop_up = 0x7f0803d4;
  public static final int mtrl_ic_cancel = 0x7f0803d5;
  /**
   * "check_mark" sorts before "checkbox" because the underscore (0x5f) is lower than b (0x62).
   * That gives 0x7f0803d6 for check_mark and 0x7f0803d7 for the first checkbox entry.
   */
  public static final int mtrl_ic_check_mark = 0x7f0803d6;
  public static final int mtrl_ic_checkbox_checked = 0x7f0803d7;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f0803d8;
  public static final int mtrl_ic_error = 0x7f0803d9;
  public static final int mtrl_ic_indeterminate = 0x7f0803da;
  public static final int mtrl_navigation_bar_item_background = 0x7f0803db;
  public static final int mtrl_popupmenu_background = 0x7f0803dc;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0803dd;
  /**
   * The ten switch_thumb entries run from 0x7f0803de to 0x7f0803e7. Opposite transitions are not
   * neighbours: checked_unchecked is 0x7f0803e1 and unchecked_checked is 0x7f0803e6, five values
   * apart.
   */
  public static final int mtrl_switch_thumb = 0x7f0803de;
  public static final int mtrl_switch_thumb_checked = 0x7f0803df;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803e0;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803e1;
  public static final int mtrl_switch_thumb_pressed = 0x7f0803e2;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803e3;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803e4;
  public static final int mtrl_switch_thumb_unchecked = 0x7f0803e5;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803e6;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803e7;
  public static final int mtrl_switch_track = 0x7f0803e8;
  public static final int mtrl_switch_track_decoration = 0x7f0803e9;
  public static final int mtrl_tabs_default_indicator = 0x7f0803ea;
  /**
   * This value skips 0x7f0803eb, sitting one past the gap after 0x7f0803ea.
   */
  public static final int navigation_empty_icon = 0x7f0803ec;
  /**
   * Twelve contiguous values, 0x7f0803ef to 0x7f0803fa. The entry that follows, with the related
   * prefix, takes 0x7f0803fb because "notific" sorts before "notify".
   */
  public static final int notification_action_background = 0x7f0803ef;
  public static final int notification_bg = 0x7f0803f0;
  public static final int notification_bg_low = 0x7f0803f1;
  public static final int notification_bg_low_normal = 0x7f0803f2;
  public static final int notification_bg_low_pressed = 0x7f0803f3;
  public static final int notification_bg_normal = 0x7f0803f4;
  public static final int notification_bg_normal_pressed = 0x7f0803f5;
  public static final int notification_icon_background = 0x7f0803f6;
  public static final int notification_oversize_large_icon_bg = 0x7f0803f7;
  public static final int notification_template_icon_bg = 0x7f0803f8;
  public static final int notification_template_icon_low_bg = 0x7f0803f9;
  public static final int notification_tile_bg = 0x7f0803fa;
  public static final int notify_panel_notification_icon_bg = 0x7f0803fb;
  /**
   * A jump of 0x2a from 0x7f0803fb to 0x7f080425 appears here. Another jump follows to 0x7f080453
   * for the next entry, so neighbours in the list can be far apart in value.
   */
  public static final int preference_list_divider_material = 0x7f080425;
  public static final int rewind = 0x7f080453;
  /**
   * The last three values are 0x7f080465, 0x7f080466 and 0x7f080467, contiguous after a jump of
   * 0x12.
   */
  public static final int test_level_drawable = 0x7f080465;
  public static final int tooltip_frame_dark = 0x7f080466;
  /**
   * This is the largest value in the table, 0x7f080467. Every value here is below 0x80000000, so
   * all are positive ints, and sorting or comparing them as signed ints gives the same order in
   * which they are listed.
   */
  public static final int tooltip_frame_light = 0x7f080467;
}
