/*
 * Collects the app's drawable resource IDs under one class, so that code in this package can refer
 * to each drawable through a field named exactly like its resource. Each of the 409 fields copies
 * one value from the generated R.drawable class and holds no logic, so the values come entirely
 * from the resource build. There is no shared mutable state and no call order to respect, because
 * every field is static, final and set once when the class is initialized. A resource renamed or
 * removed without updating the matching field here stops the module from compiling, which keeps
 * this list and the resource set in step.
 */
package com.renvolia.framework.androidauto;

/**
 * Only static final int fields, each holding the same value as the R.drawable field of the same
 * name, so DrawableIds.x and R.drawable.x are interchangeable. The fields are in alphabetical
 * order of name, which makes it simple to find where a new entry belongs. Under Java's rules a
 * field here is a compile-time constant only if its R.drawable source is one; otherwise it is set
 * during class initialization and cannot be used as a switch case label.
 */
public final class DrawableIds {

    /**
     * Each right-hand side must name an existing R.drawable entry, or the file fails to compile;
     * the field takes its value from that entry and keeps no value of its own. Give a new field
     * the same name as its resource so lookups stay one-to-one and the order stays alphabetical.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

    public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

    public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

    public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;

    /**
     * The plain and the _anim names are two separate resources with two separate IDs; the shared
     * prefix does not tie their values together.
     */
    public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

    /**
     * Only the suffixes 000 and 015 appear for this prefix in this list, so code that builds names
     * with other suffixes finds no matching field here.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

    public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

    public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

    /**
     * The radio entries mirror the check entries above, one plain, one _anim and the suffixes 000
     * and 015, giving four fields each; adding to one set does not add to the other.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

    public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

    /**
     * Only the suffixes 00001 and 00012 exist for the switch prefix in this list.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

    public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

    public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = R.drawable.abc_control_background_material;

    public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

    public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;

    public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

    public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;

    public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

    public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

    public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

    public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

    public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;

    public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

    public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

    public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;

    public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

    /**
     * The list-selector entries come in _dark and _light pairs, each pair as two separate fields,
     * so a caller picking a theme must choose the matching field itself.
     */
    public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

    public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

    public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

    public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

    public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

    public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;

    public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

    public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

    public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

    public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

    public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;

    public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;

    public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

    public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

    public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

    public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

    public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

    public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

    /**
     * This field is copied like any other entry, so removing its resource breaks the build here
     * unless the field goes too.
     */
    public static final int abc_vector_test = R.drawable.abc_vector_test;

    /**
     * Field names do not prefix these IDs by owner, so the name alone is the only link between
     * this field and its resource.
     */
    public static final int android_auto_lock_screen_icon = R.drawable.android_auto_lock_screen_icon;

    public static final int avd_hide_password = R.drawable.avd_hide_password;

    public static final int avd_show_password = R.drawable.avd_show_password;

    public static final int background_lock = R.drawable.background_lock;

    /**
     * Its name stands as given; the field holds whatever ID R.drawable assigns to the resource of
     * that name.
     */
    public static final int broken_drawable = R.drawable.broken_drawable;

    /**
     * These four checkbox fields cover two states and one transition in each direction between
     * them: checked, checked to unchecked, unchecked, unchecked to checked.
     */
    public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

    public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

    /**
     * The radio fields follow the same shape as the checkbox fields above: off, off to on, on, on
     * to off, four fields in all.
     */
    public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

    public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

    public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

    public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

    public static final int design_fab_background = R.drawable.design_fab_background;

    /**
     * The password-visibility entries are split across this design_ group, the avd_ pair above and
     * the m3_ group below, as separate resources with separate IDs.
     */
    public static final int design_ic_visibility = R.drawable.design_ic_visibility;

    public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

    public static final int design_password_eye = R.drawable.design_password_eye;

    public static final int design_snackbar_background = R.drawable.design_snackbar_background;

    public static final int fast_forward = R.drawable.fast_forward;

    public static final int ic_arrow_back_black_24 = R.drawable.ic_arrow_back_black_24;

    public static final int ic_arrow_down_24dp = R.drawable.ic_arrow_down_24dp;

    /**
     * The ic_ entries with _dark and _light endings come in pairs with identical stems, so a
     * theme-dependent lookup needs both fields of a pair to exist.
     */
    public static final int ic_audiotrack_dark = R.drawable.ic_audiotrack_dark;

    public static final int ic_audiotrack_light = R.drawable.ic_audiotrack_light;

    /**
     * The call icons form three pairs, answer, answer video and decline, each with a _low variant,
     * six fields in all.
     */
    public static final int ic_call_answer = R.drawable.ic_call_answer;

    public static final int ic_call_answer_low = R.drawable.ic_call_answer_low;

    public static final int ic_call_answer_video = R.drawable.ic_call_answer_video;

    public static final int ic_call_answer_video_low = R.drawable.ic_call_answer_video_low;

    public static final int ic_call_decline = R.drawable.ic_call_decline;

    public static final int ic_call_decline_low = R.drawable.ic_call_decline_low;

    public static final int ic_car = R.drawable.ic_car;

    public static final int ic_checked_checkbox = R.drawable.ic_checked_checkbox;

    public static final int ic_clear_black_24 = R.drawable.ic_clear_black_24;

    public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;

    /**
     * The close icons come as a _dark and _light pair, and the mr_ prefix later in the file has
     * its own separate pair.
     */
    public static final int ic_dialog_close_dark = R.drawable.ic_dialog_close_dark;

    public static final int ic_dialog_close_light = R.drawable.ic_dialog_close_light;

    public static final int ic_expand_less_22px = R.drawable.ic_expand_less_22px;

    public static final int ic_expand_more_22px = R.drawable.ic_expand_more_22px;

    /**
     * The collapse group runs from suffix 00 to 15, which is 16 fields, and the expand group below
     * has the same 16 suffixes. Code that indexes these by number must stay within 0 to 15,
     * because no field exists beyond 15 in either group.
     */
    public static final int ic_group_collapse_00 = R.drawable.ic_group_collapse_00;

    public static final int ic_group_collapse_01 = R.drawable.ic_group_collapse_01;

    public static final int ic_group_collapse_02 = R.drawable.ic_group_collapse_02;

    public static final int ic_group_collapse_03 = R.drawable.ic_group_collapse_03;

    public static final int ic_group_collapse_04 = R.drawable.ic_group_collapse_04;

    public static final int ic_group_collapse_05 = R.drawable.ic_group_collapse_05;

    public static final int ic_group_collapse_06 = R.drawable.ic_group_collapse_06;

    public static final int ic_group_collapse_07 = R.drawable.ic_group_collapse_07;

    public static final int ic_group_collapse_08 = R.drawable.ic_group_collapse_08;

    /**
     * Suffixes keep two digits with a leading zero, so 09 is followed by 10 and the names sort
     * alphabetically in numeric order.
     */
    public static final int ic_group_collapse_09 = R.drawable.ic_group_collapse_09;

    public static final int ic_group_collapse_10 = R.drawable.ic_group_collapse_10;

    public static final int ic_group_collapse_11 = R.drawable.ic_group_collapse_11;

    public static final int ic_group_collapse_12 = R.drawable.ic_group_collapse_12;

    public static final int ic_group_collapse_13 = R.drawable.ic_group_collapse_13;

    public static final int ic_group_collapse_14 = R.drawable.ic_group_collapse_14;

    public static final int ic_group_collapse_15 = R.drawable.ic_group_collapse_15;

    /**
     * The expand group mirrors the collapse group above with suffixes 00 to 15; the two groups
     * must be changed together if their length changes, or the counts no longer match.
     */
    public static final int ic_group_expand_00 = R.drawable.ic_group_expand_00;

    public static final int ic_group_expand_01 = R.drawable.ic_group_expand_01;

    public static final int ic_group_expand_02 = R.drawable.ic_group_expand_02;

    public static final int ic_group_expand_03 = R.drawable.ic_group_expand_03;

    public static final int ic_group_expand_04 = R.drawable.ic_group_expand_04;

    public static final int ic_group_expand_05 = R.drawable.ic_group_expand_05;

    public static final int ic_group_expand_06 = R.drawable.ic_group_expand_06;

    public static final int ic_group_expand_07 = R.drawable.ic_group_expand_07;

    public static final int ic_group_expand_08 = R.drawable.ic_group_expand_08;

    public static final int ic_group_expand_09 = R.drawable.ic_group_expand_09;

    public static final int ic_group_expand_10 = R.drawable.ic_group_expand_10;

    public static final int ic_group_expand_11 = R.drawable.ic_group_expand_11;

    public static final int ic_group_expand_12 = R.drawable.ic_group_expand_12;

    public static final int ic_group_expand_13 = R.drawable.ic_group_expand_13;

    public static final int ic_group_expand_14 = R.drawable.ic_group_expand_14;

    public static final int ic_group_expand_15 = R.drawable.ic_group_expand_15;

    /**
     * The ic_keyboard, ic_lock and m3 chip entries are single resources with no dark/light or
     * numbered variants.
     */
    public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;

    public static final int ic_lock = R.drawable.ic_lock;

    public static final int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

    public static final int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

    public static final int ic_m3_chip_close = R.drawable.ic_m3_chip_close;

    /**
     * The media icons come in three _dark/_light pairs, pause, play and stop, and the mr_media_
     * prefix further down repeats the same three pairs as distinct resources.
     */
    public static final int ic_media_pause_dark = R.drawable.ic_media_pause_dark;

    public static final int ic_media_pause_light = R.drawable.ic_media_pause_light;

    public static final int ic_media_play_dark = R.drawable.ic_media_play_dark;

    public static final int ic_media_play_light = R.drawable.ic_media_play_light;

    public static final int ic_media_stop_dark = R.drawable.ic_media_stop_dark;

    public static final int ic_media_stop_light = R.drawable.ic_media_stop_light;

    /**
     * The connected group runs from suffix 00 to 30, which is 31 numbers, each in a _dark and a
     * _light field, so 62 fields in all. Each number appears once per theme, in the order 00 dark,
     * 00 light, 01 dark and so on.
     */
    public static final int ic_mr_button_connected_00_dark = R.drawable.ic_mr_button_connected_00_dark;

    public static final int ic_mr_button_connected_00_light = R.drawable.ic_mr_button_connected_00_light;

    public static final int ic_mr_button_connected_01_dark = R.drawable.ic_mr_button_connected_01_dark;

    public static final int ic_mr_button_connected_01_light = R.drawable.ic_mr_button_connected_01_light;

    public static final int ic_mr_button_connected_02_dark = R.drawable.ic_mr_button_connected_02_dark;

    public static final int ic_mr_button_connected_02_light = R.drawable.ic_mr_button_connected_02_light;

    public static final int ic_mr_button_connected_03_dark = R.drawable.ic_mr_button_connected_03_dark;

    public static final int ic_mr_button_connected_03_light = R.drawable.ic_mr_button_connected_03_light;

    public static final int ic_mr_button_connected_04_dark = R.drawable.ic_mr_button_connected_04_dark;

    public static final int ic_mr_button_connected_04_light = R.drawable.ic_mr_button_connected_04_light;

    public static final int ic_mr_button_connected_05_dark = R.drawable.ic_mr_button_connected_05_dark;

    public static final int ic_mr_button_connected_05_light = R.drawable.ic_mr_button_connected_05_light;

    public static final int ic_mr_button_connected_06_dark = R.drawable.ic_mr_button_connected_06_dark;

    public static final int ic_mr_button_connected_06_light = R.drawable.ic_mr_button_connected_06_light;

    public static final int ic_mr_button_connected_07_dark = R.drawable.ic_mr_button_connected_07_dark;

    public static final int ic_mr_button_connected_07_light = R.drawable.ic_mr_button_connected_07_light;

    public static final int ic_mr_button_connected_08_dark = R.drawable.ic_mr_button_connected_08_dark;

    public static final int ic_mr_button_connected_08_light = R.drawable.ic_mr_button_connected_08_light;

    public static final int ic_mr_button_connected_09_dark = R.drawable.ic_mr_button_connected_09_dark;

    public static final int ic_mr_button_connected_09_light = R.drawable.ic_mr_button_connected_09_light;

    /**
     * From suffix 10 on, the two-digit suffix still sorts correctly after 09, so the alphabetical
     * order of the fields matches numeric order.
     */
    public static final int ic_mr_button_connected_10_dark = R.drawable.ic_mr_button_connected_10_dark;

    public static final int ic_mr_button_connected_10_light = R.drawable.ic_mr_button_connected_10_light;

    public static final int ic_mr_button_connected_11_dark = R.drawable.ic_mr_button_connected_11_dark;

    public static final int ic_mr_button_connected_11_light = R.drawable.ic_mr_button_connected_11_light;

    public static final int ic_mr_button_connected_12_dark = R.drawable.ic_mr_button_connected_12_dark;

    public static final int ic_mr_button_connected_12_light = R.drawable.ic_mr_button_connected_12_light;

    public static final int ic_mr_button_connected_13_dark = R.drawable.ic_mr_button_connected_13_dark;

    public static final int ic_mr_button_connected_13_light = R.drawable.ic_mr_button_connected_13_light;

    public static final int ic_mr_button_connected_14_dark = R.drawable.ic_mr_button_connected_14_dark;

    public static final int ic_mr_button_connected_14_light = R.drawable.ic_mr_button_connected_14_light;

    public static final int ic_mr_button_connected_15_dark = R.drawable.ic_mr_button_connected_15_dark;

    public static final int ic_mr_button_connected_15_light = R.drawable.ic_mr_button_connected_15_light;

    public static final int ic_mr_button_connected_16_dark = R.drawable.ic_mr_button_connected_16_dark;

    public static final int ic_mr_button_connected_16_light = R.drawable.ic_mr_button_connected_16_light;

    public static final int ic_mr_button_connected_17_dark = R.drawable.ic_mr_button_connected_17_dark;

    public static final int ic_mr_button_connected_17_light = R.drawable.ic_mr_button_connected_17_light;

    public static final int ic_mr_button_connected_18_dark = R.drawable.ic_mr_button_connected_18_dark;

    public static final int ic_mr_button_connected_18_light = R.drawable.ic_mr_button_connected_18_light;

    public static final int ic_mr_button_connected_19_dark = R.drawable.ic_mr_button_connected_19_dark;

    public static final int ic_mr_button_connected_19_light = R.drawable.ic_mr_button_connected_19_light;

    /**
     * Suffix 20 dark and light continue the same pairing, and any gap in numbering here would
     * leave a number without a field for either theme.
     */
    public static final int ic_mr_button_connected_20_dark = R.drawable.ic_mr_button_connected_20_dark;

    public static final int ic_mr_button_connected_20_light = R.drawable.ic_mr_button_connected_20_light;

    public static final int ic_mr_button_connected_21_dark = R.drawable.ic_mr_button_connected_21_dark;

    public static final int ic_mr_button_connected_21_light = R.drawable.ic_mr_button_connected_21_light;

    public static final int ic_mr_button_connected_22_dark = R.drawable.ic_mr_button_connected_22_dark;

    public static final int ic_mr_button_connected_22_light = R.drawable.ic_mr_button_connected_22_light;

    public static final int ic_mr_button_connected_23_dark = R.drawable.ic_mr_button_connected_23_dark;

    public static final int ic_mr_button_connected_23_light = R.drawable.ic_mr_button_connected_23_light;

    public static final int ic_mr_button_connected_24_dark = R.drawable.ic_mr_button_connected_24_dark;

    public static final int ic_mr_button_connected_24_light = R.drawable.ic_mr_button_connected_24_light;

    public static final int ic_mr_button_connected_25_dark = R.drawable.ic_mr_button_connected_25_dark;

    public static final int ic_mr_button_connected_25_light = R.drawable.ic_mr_button_connected_25_light;

    public static final int ic_mr_button_connected_26_dark = R.drawable.ic_mr_button_connected_26_dark;

    public static final int ic_mr_button_connected_26_light = R.drawable.ic_mr_button_connected_26_light;

    public static final int ic_mr_button_connected_27_dark = R.drawable.ic_mr_button_connected_27_dark;

    public static final int ic_mr_button_connected_27_light = R.drawable.ic_mr_button_connected_27_light;

    public static final int ic_mr_button_connected_28_dark = R.drawable.ic_mr_button_connected_28_dark;

    public static final int ic_mr_button_connected_28_light = R.drawable.ic_mr_button_connected_28_light;

    public static final int ic_mr_button_connected_29_dark = R.drawable.ic_mr_button_connected_29_dark;

    public static final int ic_mr_button_connected_29_light = R.drawable.ic_mr_button_connected_29_light;

    /**
     * Suffix 30 is the last number in the connected group; a lookup for 31 finds no field.
     */
    public static final int ic_mr_button_connected_30_dark = R.drawable.ic_mr_button_connected_30_dark;

    public static final int ic_mr_button_connected_30_light = R.drawable.ic_mr_button_connected_30_light;

    /**
     * The connecting group repeats the layout of the connected group: suffixes 00 to 30, 31
     * numbers, dark and light for each, 62 fields. Together the two groups hold 124 of the file's
     * 409 fields.
     */
    public static final int ic_mr_button_connecting_00_dark = R.drawable.ic_mr_button_connecting_00_dark;

    public static final int ic_mr_button_connecting_00_light = R.drawable.ic_mr_button_connecting_00_light;

    public static final int ic_mr_button_connecting_01_dark = R.drawable.ic_mr_button_connecting_01_dark;

    public static final int ic_mr_button_connecting_01_light = R.drawable.ic_mr_button_connecting_01_light;

    public static final int ic_mr_button_connecting_02_dark = R.drawable.ic_mr_button_connecting_02_dark;

    public static final int ic_mr_button_connecting_02_light = R.drawable.ic_mr_button_connecting_02_light;

    public static final int ic_mr_button_connecting_03_dark = R.drawable.ic_mr_button_connecting_03_dark;

    public static final int ic_mr_button_connecting_03_light = R.drawable.ic_mr_button_connecting_03_light;

    public static final int ic_mr_button_connecting_04_dark = R.drawable.ic_mr_button_connecting_04_dark;

    public static final int ic_mr_button_connecting_04_light = R.drawable.ic_mr_button_connecting_04_light;

    public static final int ic_mr_button_connecting_05_dark = R.drawable.ic_mr_button_connecting_05_dark;

    public static final int ic_mr_button_connecting_05_light = R.drawable.ic_mr_button_connecting_05_light;

    public static final int ic_mr_button_connecting_06_dark = R.drawable.ic_mr_button_connecting_06_dark;

    public static final int ic_mr_button_connecting_06_light = R.drawable.ic_mr_button_connecting_06_light;

    public static final int ic_mr_button_connecting_07_dark = R.drawable.ic_mr_button_connecting_07_dark;

    public static final int ic_mr_button_connecting_07_light = R.drawable.ic_mr_button_connecting_07_light;

    public static final int ic_mr_button_connecting_08_dark = R.drawable.ic_mr_button_connecting_08_dark;

    public static final int ic_mr_button_connecting_08_light = R.drawable.ic_mr_button_connecting_08_light;

    public static final int ic_mr_button_connecting_09_dark = R.drawable.ic_mr_button_connecting_09_dark;

    public static final int ic_mr_button_connecting_09_light = R.drawable.ic_mr_button_connecting_09_light;

    /**
     * Connecting suffix 10 onward keeps the two-digit form, so the order stays numeric.
     */
    public static final int ic_mr_button_connecting_10_dark = R.drawable.ic_mr_button_connecting_10_dark;

    public static final int ic_mr_button_connecting_10_light = R.drawable.ic_mr_button_connecting_10_light;

    public static final int ic_mr_button_connecting_11_dark = R.drawable.ic_mr_button_connecting_11_dark;

    public static final int ic_mr_button_connecting_11_light = R.drawable.ic_mr_button_connecting_11_light;

    public static final int ic_mr_button_connecting_12_dark = R.drawable.ic_mr_button_connecting_12_dark;

    public static final int ic_mr_button_connecting_12_light = R.drawable.ic_mr_button_connecting_12_light;

    public static final int ic_mr_button_connecting_13_dark = R.drawable.ic_mr_button_connecting_13_dark;

    public static final int ic_mr_button_connecting_13_light = R.drawable.ic_mr_button_connecting_13_light;

    public static final int ic_mr_button_connecting_14_dark = R.drawable.ic_mr_button_connecting_14_dark;

    public static final int ic_mr_button_connecting_14_light = R.drawable.ic_mr_button_connecting_14_light;

    public static final int ic_mr_button_connecting_15_dark = R.drawable.ic_mr_button_connecting_15_dark;

    public static final int ic_mr_button_connecting_15_light = R.drawable.ic_mr_button_connecting_15_light;

    public static final int ic_mr_button_connecting_16_dark = R.drawable.ic_mr_button_connecting_16_dark;

    public static final int ic_mr_button_connecting_16_light = R.drawable.ic_mr_button_connecting_16_light;

    public static final int ic_mr_button_connecting_17_dark = R.drawable.ic_mr_button_connecting_17_dark;

    public static final int ic_mr_button_connecting_17_light = R.drawable.ic_mr_button_connecting_17_light;

    public static final int ic_mr_button_connecting_18_dark = R.drawable.ic_mr_button_connecting_18_dark;

    public static final int ic_mr_button_connecting_18_light = R.drawable.ic_mr_button_connecting_18_light;

    public static final int ic_mr_button_connecting_19_dark = R.drawable.ic_mr_button_connecting_19_dark;

    public static final int ic_mr_button_connecting_19_light = R.drawable.ic_mr_button_connecting_19_light;

    /**
     * Suffix 20 of the connecting group, still paired dark and light, matching the connected
     * group's suffix 20.
     */
    public static final int ic_mr_button_connecting_20_dark = R.drawable.ic_mr_button_connecting_20_dark;

    public static final int ic_mr_button_connecting_20_light = R.drawable.ic_mr_button_connecting_20_light;

    public static final int ic_mr_button_connecting_21_dark = R.drawable.ic_mr_button_connecting_21_dark;

    public static final int ic_mr_button_connecting_21_light = R.drawable.ic_mr_button_connecting_21_light;

    public static final int ic_mr_button_connecting_22_dark = R.drawable.ic_mr_button_connecting_22_dark;

    public static final int ic_mr_button_connecting_22_light = R.drawable.ic_mr_button_connecting_22_light;

    public static final int ic_mr_button_connecting_23_dark = R.drawable.ic_mr_button_connecting_23_dark;

    public static final int ic_mr_button_connecting_23_light = R.drawable.ic_mr_button_connecting_23_light;

    public static final int ic_mr_button_connecting_24_dark = R.drawable.ic_mr_button_connecting_24_dark;

    public static final int ic_mr_button_connecting_24_light = R.drawable.ic_mr_button_connecting_24_light;

    public static final int ic_mr_button_connecting_25_dark = R.drawable.ic_mr_button_connecting_25_dark;

    public static final int ic_mr_button_connecting_25_light = R.drawable.ic_mr_button_connecting_25_light;

    public static final int ic_mr_button_connecting_26_dark = R.drawable.ic_mr_button_connecting_26_dark;

    public static final int ic_mr_button_connecting_26_light = R.drawable.ic_mr_button_connecting_26_light;

    public static final int ic_mr_button_connecting_27_dark = R.drawable.ic_mr_button_connecting_27_dark;

    public static final int ic_mr_button_connecting_27_light = R.drawable.ic_mr_button_connecting_27_light;

    public static final int ic_mr_button_connecting_28_dark = R.drawable.ic_mr_button_connecting_28_dark;

    public static final int ic_mr_button_connecting_28_light = R.drawable.ic_mr_button_connecting_28_light;

    public static final int ic_mr_button_connecting_29_dark = R.drawable.ic_mr_button_connecting_29_dark;

    public static final int ic_mr_button_connecting_29_light = R.drawable.ic_mr_button_connecting_29_light;

    /**
     * Suffix 30 closes the connecting group, the same upper bound as the connected group above.
     */
    public static final int ic_mr_button_connecting_30_dark = R.drawable.ic_mr_button_connecting_30_dark;

    public static final int ic_mr_button_connecting_30_light = R.drawable.ic_mr_button_connecting_30_light;

    /**
     * The disabled and disconnected entries carry no number, one _dark and one _light field each,
     * and ic_mr_button_grey stands alone without a theme pair.
     */
    public static final int ic_mr_button_disabled_dark = R.drawable.ic_mr_button_disabled_dark;

    public static final int ic_mr_button_disabled_light = R.drawable.ic_mr_button_disabled_light;

    public static final int ic_mr_button_disconnected_dark = R.drawable.ic_mr_button_disconnected_dark;

    public static final int ic_mr_button_disconnected_light = R.drawable.ic_mr_button_disconnected_light;

    public static final int ic_mr_button_grey = R.drawable.ic_mr_button_grey;

    /**
     * The ic_mtrl_ entries are separate from the mtrl_ entries further down; sharing letters in
     * the name does not share an ID.
     */
    public static final int ic_mtrl_arrow_circle = R.drawable.ic_mtrl_arrow_circle;

    public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;

    public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

    public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

    public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

    public static final int ic_search_black_24 = R.drawable.ic_search_black_24;

    public static final int ic_unchecked_checkbox = R.drawable.ic_unchecked_checkbox;

    public static final int ic_vol_mute = R.drawable.ic_vol_mute;

    /**
     * Each volume type comes as a _dark/_light pair (speaker, speaker group, tv), six fields,
     * while mute and unmute are single fields with no theme pair.
     */
    public static final int ic_vol_type_speaker_dark = R.drawable.ic_vol_type_speaker_dark;

    public static final int ic_vol_type_speaker_group_dark = R.drawable.ic_vol_type_speaker_group_dark;

    public static final int ic_vol_type_speaker_group_light = R.drawable.ic_vol_type_speaker_group_light;

    public static final int ic_vol_type_speaker_light = R.drawable.ic_vol_type_speaker_light;

    public static final int ic_vol_type_tv_dark = R.drawable.ic_vol_type_tv_dark;

    public static final int ic_vol_type_tv_light = R.drawable.ic_vol_type_tv_light;

    public static final int ic_vol_unmute = R.drawable.ic_vol_unmute;

    /**
     * The m3_ entries sort before material_ because the character 3 sorts before a, which places
     * them here in the alphabetical order.
     */
    public static final int m3_avd_hide_password = R.drawable.m3_avd_hide_password;

    public static final int m3_avd_show_password = R.drawable.m3_avd_show_password;

    public static final int m3_bottom_sheet_drag_handle = R.drawable.m3_bottom_sheet_drag_handle;

    public static final int m3_password_eye = R.drawable.m3_password_eye;

    public static final int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;

    public static final int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;

    public static final int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;

    public static final int m3_split_button_chevron_avd = R.drawable.m3_split_button_chevron_avd;

    public static final int m3_tabs_background = R.drawable.m3_tabs_background;

    public static final int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;

    public static final int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;

    public static final int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

    public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;

    /**
     * The material_ icon entries are single fields each; the arrow ones cover left, next, previous
     * and right plus menu down and up, six arrow fields.
     */
    public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;

    public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;

    public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

    public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;

    public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;

    public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;

    /**
     * The mr_button_ entries without numbers come as dark and light pairs for connected and
     * connecting, plus a plain and a _static field per theme, eight fields from here to
     * mr_button_light_static.
     */
    public static final int mr_button_connected_dark = R.drawable.mr_button_connected_dark;

    public static final int mr_button_connected_light = R.drawable.mr_button_connected_light;

    public static final int mr_button_connecting_dark = R.drawable.mr_button_connecting_dark;

    public static final int mr_button_connecting_light = R.drawable.mr_button_connecting_light;

    public static final int mr_button_dark = R.drawable.mr_button_dark;

    public static final int mr_button_dark_static = R.drawable.mr_button_dark_static;

    public static final int mr_button_light = R.drawable.mr_button_light;

    public static final int mr_button_light_static = R.drawable.mr_button_light_static;

    /**
     * The mr_cast_ entries are single resources with no theme pair, six fields.
     */
    public static final int mr_cast_checkbox = R.drawable.mr_cast_checkbox;

    public static final int mr_cast_group_seekbar_track = R.drawable.mr_cast_group_seekbar_track;

    public static final int mr_cast_mute_button = R.drawable.mr_cast_mute_button;

    public static final int mr_cast_route_seekbar_track = R.drawable.mr_cast_route_seekbar_track;

    public static final int mr_cast_stop = R.drawable.mr_cast_stop;

    public static final int mr_cast_thumb = R.drawable.mr_cast_thumb;

    /**
     * Dialog close and dialog background each come as a _dark/_light pair under the mr_ prefix.
     */
    public static final int mr_dialog_close_dark = R.drawable.mr_dialog_close_dark;

    public static final int mr_dialog_close_light = R.drawable.mr_dialog_close_light;

    public static final int mr_dialog_material_background_dark = R.drawable.mr_dialog_material_background_dark;

    public static final int mr_dialog_material_background_light = R.drawable.mr_dialog_material_background_light;

    /**
     * mr_group_collapse and mr_group_expand are single fields, apart from the 16-entry numbered
     * ic_group_ groups above, and hold their own IDs.
     */
    public static final int mr_group_collapse = R.drawable.mr_group_collapse;

    public static final int mr_group_expand = R.drawable.mr_group_expand;

    /**
     * The mr_media_ entries repeat the pause, play and stop pairs under a separate prefix, six
     * fields with their own IDs.
     */
    public static final int mr_media_pause_dark = R.drawable.mr_media_pause_dark;

    public static final int mr_media_pause_light = R.drawable.mr_media_pause_light;

    public static final int mr_media_play_dark = R.drawable.mr_media_play_dark;

    public static final int mr_media_play_light = R.drawable.mr_media_play_light;

    public static final int mr_media_stop_dark = R.drawable.mr_media_stop_dark;

    public static final int mr_media_stop_light = R.drawable.mr_media_stop_light;

    /**
     * One _dark/_light pair closes the mr_ prefix.
     */
    public static final int mr_vol_type_audiotrack_dark = R.drawable.mr_vol_type_audiotrack_dark;

    public static final int mr_vol_type_audiotrack_light = R.drawable.mr_vol_type_audiotrack_light;

    public static final int mtrl_bottomsheet_drag_handle = R.drawable.mtrl_bottomsheet_drag_handle;

    /**
     * The mtrl checkbox entries cover three icon states, checked, unchecked and indeterminate, and
     * a field for every ordered pair of distinct states, 3 × 2 = 6 transition fields from
     * checked_indeterminate to unchecked_indeterminate. Adding a fourth state would need 4 × 3 =
     * 12 transition fields to keep that full coverage.
     */
    public static final int mtrl_checkbox_button = R.drawable.mtrl_checkbox_button;

    /**
     * The two button-level transitions, checked_unchecked and unchecked_checked, are separate from
     * the six icon-level transitions below.
     */
    public static final int mtrl_checkbox_button_checked_unchecked = R.drawable.mtrl_checkbox_button_checked_unchecked;

    public static final int mtrl_checkbox_button_icon = R.drawable.mtrl_checkbox_button_icon;

    public static final int mtrl_checkbox_button_icon_checked_indeterminate = R.drawable.mtrl_checkbox_button_icon_checked_indeterminate;

    public static final int mtrl_checkbox_button_icon_checked_unchecked = R.drawable.mtrl_checkbox_button_icon_checked_unchecked;

    public static final int mtrl_checkbox_button_icon_indeterminate_checked = R.drawable.mtrl_checkbox_button_icon_indeterminate_checked;

    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = R.drawable.mtrl_checkbox_button_icon_indeterminate_unchecked;

    public static final int mtrl_checkbox_button_icon_unchecked_checked = R.drawable.mtrl_checkbox_button_icon_unchecked_checked;

    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = R.drawable.mtrl_checkbox_button_icon_unchecked_indeterminate;

    public static final int mtrl_checkbox_button_unchecked_checked = R.drawable.mtrl_checkbox_button_unchecked_checked;

    /**
     * The mtrl_ single icons and backgrounds from here to mtrl_popupmenu_background_overlay have
     * no theme or state variants.
     */
    public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;

    public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

    public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

    public static final int mtrl_ic_check_mark = R.drawable.mtrl_ic_check_mark;

    public static final int mtrl_ic_checkbox_checked = R.drawable.mtrl_ic_checkbox_checked;

    public static final int mtrl_ic_checkbox_unchecked = R.drawable.mtrl_ic_checkbox_unchecked;

    public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;

    public static final int mtrl_ic_indeterminate = R.drawable.mtrl_ic_indeterminate;

    public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;

    /**
     * This field and m3_popupmenu_background_overlay above share a stem but differ in prefix, so
     * they are two resources with two IDs.
     */
    public static final int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

    /**
     * The switch thumb entries use three states, checked, pressed and unchecked: one plain field,
     * one per state, and one per ordered pair of distinct states, 1 + 3 + 6 = 10 fields.
     */
    public static final int mtrl_switch_thumb = R.drawable.mtrl_switch_thumb;

    public static final int mtrl_switch_thumb_checked = R.drawable.mtrl_switch_thumb_checked;

    public static final int mtrl_switch_thumb_checked_pressed = R.drawable.mtrl_switch_thumb_checked_pressed;

    /**
     * Transition names read first state then second, so checked_unchecked and unchecked_checked
     * are two directions and two fields.
     */
    public static final int mtrl_switch_thumb_checked_unchecked = R.drawable.mtrl_switch_thumb_checked_unchecked;

    public static final int mtrl_switch_thumb_pressed = R.drawable.mtrl_switch_thumb_pressed;

    public static final int mtrl_switch_thumb_pressed_checked = R.drawable.mtrl_switch_thumb_pressed_checked;

    public static final int mtrl_switch_thumb_pressed_unchecked = R.drawable.mtrl_switch_thumb_pressed_unchecked;

    public static final int mtrl_switch_thumb_unchecked = R.drawable.mtrl_switch_thumb_unchecked;

    public static final int mtrl_switch_thumb_unchecked_checked = R.drawable.mtrl_switch_thumb_unchecked_checked;

    public static final int mtrl_switch_thumb_unchecked_pressed = R.drawable.mtrl_switch_thumb_unchecked_pressed;

    /**
     * The track has a plain field and a decoration field, with none of the state variants the
     * thumb has.
     */
    public static final int mtrl_switch_track = R.drawable.mtrl_switch_track;

    public static final int mtrl_switch_track_decoration = R.drawable.mtrl_switch_track_decoration;

    public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

    /**
     * This icon field is alone in its prefix and has no variants.
     */
    public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;

    /**
     * The notification backgrounds split into normal and low, each with a pressed variant, plus a
     * plain bg and bg_low; the icon and tile backgrounds that follow are single fields.
     */
    public static final int notification_action_background = R.drawable.notification_action_background;

    public static final int notification_bg = R.drawable.notification_bg;

    public static final int notification_bg_low = R.drawable.notification_bg_low;

    public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;

    public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;

    public static final int notification_bg_normal = R.drawable.notification_bg_normal;

    public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

    public static final int notification_icon_background = R.drawable.notification_icon_background;

    /**
     * The oversize large icon background is a single field, and the two template backgrounds below
     * come as a plain and a _low variant.
     */
    public static final int notification_oversize_large_icon_bg = R.drawable.notification_oversize_large_icon_bg;

    public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

    public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

    public static final int notification_tile_bg = R.drawable.notification_tile_bg;

    /**
     * notify_ sorts after notification_ because y sorts after c in the name, which sets its place
     * in this order.
     */
    public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

    public static final int preference_list_divider_material = R.drawable.preference_list_divider_material;

    /**
     * fast_forward above and rewind here are plain names without the ic_ prefix, so they sort by
     * their bare name.
     */
    public static final int rewind = R.drawable.rewind;

    /**
     * A field is kept only while its R.drawable entry exists, so this one goes away together with
     * its resource.
     */
    public static final int test_level_drawable = R.drawable.test_level_drawable;

    /**
     * The tooltip frames close the list as a _dark/_light pair, the last two of the 409 fields.
     */
    public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;

    public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
}
