/*
 * Holds int layout resource IDs, one public static final field per layout, so code can refer to a
 * layout by field name instead of by number. Every field except player is set inline from a hex
 * literal, which makes it a compile-time constant that the Java compiler copies into each class
 * that reads it; changing one of those values only reaches callers once they are recompiled. The
 * player field has no inline value, so readers load it from this class at run time. Down the
 * listing the values only increase, with gaps between some groups.
 */
package app.youtube2;

/**
 * Layout resource IDs
 */
final public class ResourceIds {
    /**
     * The abc_ group takes consecutive values 0x7f0e0000 through 0x7f0e001b, one step per field in
     * listed order, which gives 28 fields.
     */
    public static final int abc_action_bar_title_item=0x7f0e0000;
    public static final int abc_action_bar_up_container=0x7f0e0001;
    public static final int abc_action_menu_item_layout=0x7f0e0002;
    public static final int abc_action_menu_layout=0x7f0e0003;
    public static final int abc_action_mode_bar=0x7f0e0004;
    public static final int abc_action_mode_close_item_material=0x7f0e0005;
    public static final int abc_activity_chooser_view=0x7f0e0006;
    public static final int abc_activity_chooser_view_list_item=0x7f0e0007;
    public static final int abc_alert_dialog_button_bar_material=0x7f0e0008;
    public static final int abc_alert_dialog_material=0x7f0e0009;
    public static final int abc_alert_dialog_title_material=0x7f0e000a;
    public static final int abc_cascading_menu_item_layout=0x7f0e000b;
    public static final int abc_dialog_title_material=0x7f0e000c;
    public static final int abc_expanded_menu_layout=0x7f0e000d;
    public static final int abc_list_menu_item_checkbox=0x7f0e000e;
    public static final int abc_list_menu_item_icon=0x7f0e000f;
    public static final int abc_list_menu_item_layout=0x7f0e0010;
    public static final int abc_list_menu_item_radio=0x7f0e0011;
    public static final int abc_popup_menu_header_item_layout=0x7f0e0012;
    public static final int abc_popup_menu_item_layout=0x7f0e0013;
    public static final int abc_screen_content_include=0x7f0e0014;
    public static final int abc_screen_simple=0x7f0e0015;
    public static final int abc_screen_simple_overlay_action_mode=0x7f0e0016;
    public static final int abc_screen_toolbar=0x7f0e0017;
    public static final int abc_search_dropdown_item_icons_2line=0x7f0e0018;
    public static final int abc_search_view=0x7f0e0019;
    public static final int abc_select_dialog_material=0x7f0e001a;
    public static final int abc_tooltip=0x7f0e001b;
    /**
     * The value jumps here from 0x7f0e001b to 0x7f0e0041, and similar jumps recur below. Adding
     * one to a neighbour's value is therefore not a reliable way to reach the next layout, so read
     * each ID from its own field.
     */
    public static final int bottom_sheet_share_dialog=0x7f0e0041;
    /**
     * custom_dialog sits alone at 0x7f0e0057, and the next field skips 0x7f0e0058.
     */
    public static final int custom_dialog=0x7f0e0057;
    /**
     * The design_ group runs without gaps from 0x7f0e0059 to 0x7f0e0067, which is fifteen fields
     * in listed order.
     */
    public static final int design_bottom_navigation_item=0x7f0e0059;
    public static final int design_bottom_sheet_dialog=0x7f0e005a;
    public static final int design_layout_snackbar=0x7f0e005b;
    public static final int design_layout_snackbar_include=0x7f0e005c;
    public static final int design_layout_tab_icon=0x7f0e005d;
    public static final int design_layout_tab_text=0x7f0e005e;
    public static final int design_menu_item_action_area=0x7f0e005f;
    public static final int design_navigation_item=0x7f0e0060;
    public static final int design_navigation_item_header=0x7f0e0061;
    public static final int design_navigation_item_separator=0x7f0e0062;
    public static final int design_navigation_item_subheader=0x7f0e0063;
    public static final int design_navigation_menu=0x7f0e0064;
    public static final int design_navigation_menu_item=0x7f0e0065;
    public static final int design_text_input_end_icon=0x7f0e0066;
    public static final int design_text_input_start_icon=0x7f0e0067;
    /**
     * These two fields are adjacent values, 0x7f0e017b and 0x7f0e017c, well apart from the design_
     * group above.
     */
    public static final int ime_base_split_test_activity=0x7f0e017b;
    public static final int ime_secondary_split_test_activity=0x7f0e017c;
    /**
     * The m3_ group covers 0x7f0e01c6 to 0x7f0e01cc. The material_ group that follows starts at
     * 0x7f0e01ce, so 0x7f0e01cd is not used by any field here.
     */
    public static final int m3_alert_dialog=0x7f0e01c6;
    public static final int m3_alert_dialog_actions=0x7f0e01c7;
    public static final int m3_alert_dialog_title=0x7f0e01c8;
    public static final int m3_auto_complete_simple_item=0x7f0e01c9;
    public static final int m3_navigation_menu_divider=0x7f0e01ca;
    public static final int m3_navigation_menu_subheader=0x7f0e01cb;
    public static final int m3_side_sheet_dialog=0x7f0e01cc;
    public static final int material_chip_input_combo=0x7f0e01ce;
    public static final int material_clock_display=0x7f0e01cf;
    public static final int material_clock_display_divider=0x7f0e01d0;
    public static final int material_clock_period_toggle=0x7f0e01d1;
    public static final int material_clock_period_toggle_land=0x7f0e01d2;
    public static final int material_clockface_textview=0x7f0e01d3;
    public static final int material_clockface_view=0x7f0e01d4;
    public static final int material_radial_view_group=0x7f0e01d5;
    public static final int material_textinput_timepicker=0x7f0e01d6;
    public static final int material_time_chip=0x7f0e01d7;
    public static final int material_time_input=0x7f0e01d8;
    public static final int material_timepicker=0x7f0e01d9;
    public static final int material_timepicker_dialog=0x7f0e01da;
    public static final int material_timepicker_textinput_display=0x7f0e01db;
    /**
     * The mr_ group runs from 0x7f0e01e8 to 0x7f0e01f6, fifteen fields. The mtrl_ group then
     * continues at 0x7f0e01f7 with no gap.
     */
    public static final int mr_cast_dialog=0x7f0e01e8;
    public static final int mr_cast_group_item=0x7f0e01e9;
    public static final int mr_cast_group_volume_item=0x7f0e01ea;
    public static final int mr_cast_header_item=0x7f0e01eb;
    public static final int mr_cast_media_metadata=0x7f0e01ec;
    public static final int mr_cast_route_item=0x7f0e01ed;
    public static final int mr_chooser_dialog=0x7f0e01ee;
    public static final int mr_chooser_list_item=0x7f0e01ef;
    public static final int mr_controller_material_dialog_b=0x7f0e01f0;
    public static final int mr_controller_volume_item=0x7f0e01f1;
    public static final int mr_picker_dialog=0x7f0e01f2;
    public static final int mr_picker_header_item=0x7f0e01f3;
    public static final int mr_picker_route_item=0x7f0e01f4;
    public static final int mr_playback_control=0x7f0e01f5;
    public static final int mr_volume_control=0x7f0e01f6;
    /**
     * The mtrl_ group is the largest unbroken run, 0x7f0e01f7 through 0x7f0e0216, which is 32
     * fields.
     */
    public static final int mtrl_alert_dialog=0x7f0e01f7;
    public static final int mtrl_alert_dialog_actions=0x7f0e01f8;
    public static final int mtrl_alert_dialog_title=0x7f0e01f9;
    public static final int mtrl_alert_select_dialog_item=0x7f0e01fa;
    public static final int mtrl_alert_select_dialog_multichoice=0x7f0e01fb;
    public static final int mtrl_alert_select_dialog_singlechoice=0x7f0e01fc;
    public static final int mtrl_auto_complete_simple_item=0x7f0e01fd;
    public static final int mtrl_calendar_day=0x7f0e01fe;
    public static final int mtrl_calendar_day_of_week=0x7f0e01ff;
    public static final int mtrl_calendar_days_of_week=0x7f0e0200;
    public static final int mtrl_calendar_horizontal=0x7f0e0201;
    public static final int mtrl_calendar_month=0x7f0e0202;
    public static final int mtrl_calendar_month_labeled=0x7f0e0203;
    public static final int mtrl_calendar_month_navigation=0x7f0e0204;
    public static final int mtrl_calendar_months=0x7f0e0205;
    public static final int mtrl_calendar_vertical=0x7f0e0206;
    public static final int mtrl_calendar_year=0x7f0e0207;
    public static final int mtrl_layout_snackbar=0x7f0e0208;
    public static final int mtrl_layout_snackbar_include=0x7f0e0209;
    public static final int mtrl_navigation_rail_item=0x7f0e020a;
    public static final int mtrl_picker_actions=0x7f0e020b;
    public static final int mtrl_picker_dialog=0x7f0e020c;
    public static final int mtrl_picker_fullscreen=0x7f0e020d;
    public static final int mtrl_picker_header_dialog=0x7f0e020e;
    public static final int mtrl_picker_header_fullscreen=0x7f0e020f;
    public static final int mtrl_picker_header_selection_text=0x7f0e0210;
    public static final int mtrl_picker_header_title_text=0x7f0e0211;
    public static final int mtrl_picker_header_toggle=0x7f0e0212;
    public static final int mtrl_picker_text_input_date=0x7f0e0213;
    public static final int mtrl_picker_text_input_date_range=0x7f0e0214;
    public static final int mtrl_search_bar=0x7f0e0215;
    public static final int mtrl_search_view=0x7f0e0216;
    /**
     * The notification_ group is consecutive from 0x7f0e021c to 0x7f0e022a, fifteen fields.
     */
    public static final int notification_action=0x7f0e021c;
    public static final int notification_action_tombstone=0x7f0e021d;
    public static final int notification_media_action=0x7f0e021e;
    public static final int notification_media_cancel_action=0x7f0e021f;
    public static final int notification_template_big_media=0x7f0e0220;
    public static final int notification_template_big_media_custom=0x7f0e0221;
    public static final int notification_template_big_media_narrow=0x7f0e0222;
    public static final int notification_template_big_media_narrow_custom=0x7f0e0223;
    public static final int notification_template_custom_big=0x7f0e0224;
    public static final int notification_template_icon_group=0x7f0e0225;
    public static final int notification_template_lines_media=0x7f0e0226;
    public static final int notification_template_media=0x7f0e0227;
    public static final int notification_template_media_custom=0x7f0e0228;
    public static final int notification_template_part_chronometer=0x7f0e0229;
    public static final int notification_template_part_time=0x7f0e022a;
    /**
     * This is a blank final, so the static block must assign it exactly once. Because of that it
     * is not a constant expression: it cannot be used as a switch case label, and callers read the
     * current value instead of an inlined copy.
     */
    public static final int player;
    /**
     * These three select_dialog fields are consecutive, 0x7f0e028d to 0x7f0e028f.
     */
    public static final int select_dialog_item_material=0x7f0e028d;
    public static final int select_dialog_multichoice_material=0x7f0e028e;
    public static final int select_dialog_singlechoice_material=0x7f0e028f;
    public static final int share_intent_row=0x7f0e0292;
    public static final int support_simple_spinner_dropdown_item=0x7f0e0298;

    static {
        // This runs once during class initialization, which Java completes before another class
        // reads player.
        player=0x7f0e026e;
    }
}
