/*
 * Named int constants, all public static final, so other code can refer to these values by name
 * instead of literal numbers. Most are assigned inline as compile-time constants, which javac
 * copies into each class that uses them. The two media_session fields are assigned in the static
 * initializer instead, so their values are read from this class at run time. No two fields share a
 * value, and the values rise in declaration order.
 */
package app.resources8;

/**
 * Final, so it cannot be subclassed; it holds only static fields and a static initializer.
 */
public final class StringIds {
  /**
   * The abc_ fields form one unbroken run, 2132017154 through 2132017180, one value per field in
   * declaration order.
   */
  public static final int abc_action_bar_home_description = 2132017154;
  
  public static final int abc_action_bar_up_description = 2132017155;
  
  public static final int abc_action_menu_overflow_description = 2132017156;
  
  public static final int abc_action_mode_done = 2132017157;
  
  public static final int abc_activity_chooser_view_see_all = 2132017158;
  
  public static final int abc_activitychooserview_choose_application = 2132017159;
  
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
  
  public static final int aim_basic_communication = 2132017184;
  
  public static final int aim_playback_control = 2132017185;
  
  public static final int androidx_startup = 2132017196;
  
  public static final int app_level_control = 2132017202;
  
  public static final int app_name = 2132017203;
  
  public static final int auth_network_error = 2132017215;
  
  /**
   * The seven call_notification_ fields run consecutively from 2132017225 to 2132017231.
   */
  public static final int call_notification_answer_action = 2132017225;
  
  public static final int call_notification_answer_video_action = 2132017226;
  
  public static final int call_notification_decline_action = 2132017227;
  
  public static final int call_notification_hang_up_action = 2132017228;
  
  public static final int call_notification_incoming_text = 2132017229;
  
  public static final int call_notification_ongoing_text = 2132017230;
  
  public static final int call_notification_screening_text = 2132017231;
  
  public static final int cannot_complete_operation_storage_not_mounted = 2132017234;
  
  public static final int connectivity_error = 2132017342;
  
  /**
   * A blank final assigned in the static block, so it is not a constant variable: uses read the
   * field instead of inlining the number, and it cannot serve as a switch case label.
   */
  public static final int media_session_custom_action_name_fast_forward;
  
  /**
   * Same as the field above: assigned later in the static block, so not usable where a
   * compile-time constant is required.
   */
  public static final int media_session_custom_action_name_rewind;
  
  /**
   * The mr_ values are not fully contiguous: 2132017782 to 2132017786, then 2132017788 and
   * 2132017789, 2132017798 to 2132017813, and 2132017818 and 2132017819.
   */
  public static final int mr_button_content_description = 2132017782;
  
  public static final int mr_cast_button_connected = 2132017783;
  
  public static final int mr_cast_button_connecting = 2132017784;
  
  public static final int mr_cast_button_disconnected = 2132017785;
  
  public static final int mr_cast_dialog_title_view_placeholder = 2132017786;
  
  public static final int mr_chooser_searching = 2132017788;
  
  public static final int mr_chooser_title = 2132017789;
  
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
  
  public static final int mr_system_route_name = 2132017818;
  
  public static final int mr_user_route_category_name = 2132017819;
  
  public static final int playback_error = 2132017969;
  
  public static final int search_menu_title = 2132017988;
  
  public static final int status_bar_notification_info_overflow = 2132018007;
  
  static {
    // Each blank final must be assigned exactly once here or the class fails to compile; these two
    // get the adjacent values 2132017778 and 2132017779.
    media_session_custom_action_name_fast_forward = 2132017778;
    media_session_custom_action_name_rewind = 2132017779;
  }
}
