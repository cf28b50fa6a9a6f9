/*
 * Holds a single table of named int identifiers that other code reads by field name, so no caller
 * has to write a raw number. Most fields get their value straight from a literal. Five are blank
 * finals filled by the static block at the end. Every value in the table is different: the numbers
 * rise down the listing, so no two names share one. The table has no methods, so it is read only
 * through its static fields.
 */
package app.resources7;

/**
 * Every member is static, so callers use ViewIds.NAME and never need an instance. The class is
 * final, so it cannot be subclassed. A field set from a literal is a compile-time constant. Java
 * copies its number into each class that reads it when that class is compiled. If such a number is
 * changed here, the readers must be recompiled, or they keep the old value. Java does not stop two
 * fields from sharing a number. A duplicate would compile without complaint, and code using either
 * name would get the same id.
 */
public final class ViewIds {
    /**
     * The list follows character-code order: upper-case names first, then lower case, with digits
     * before letters and capitals before underscores. Values rise with that order. So BOTTOM_END,
     * at 2131427329, is the smallest value and zoom, at 2131429664, is the largest. Both are well
     * below Integer.MAX_VALUE (2147483647), so no value is negative.
     */
    public static final int BOTTOM_END = 2131427329;

    public static final int BOTTOM_START = 2131427330;

    /**
     * Numbers are not packed tightly. BOTTOM_START is 2131427330 and NO_DEBUG is 2131427338. Code
     * must not assume that a neighbour in this list is the previous value plus one.
     */
    public static final int NO_DEBUG = 2131427338;

    public static final int SHOW_ALL = 2131427340;

    public static final int SHOW_PATH = 2131427341;

    public static final int SHOW_PROGRESS = 2131427342;

    public static final int TOP_END = 2131427344;

    public static final int TOP_START = 2131427345;

    /**
     * After the upper-case block the values jump from 2131427345 (TOP_START) to 2131427372. This
     * shows again that position in the list and numeric distance are unrelated.
     */
    public static final int accelerate = 2131427372;

    public static final int accessibility_action_clickable_span = 2131427374;

    /**
     * The numbered action ids follow text order, not number order: _0 is 2131427375, _1 is
     * 2131427376, _10 is 2131427377, and so on through _19 at 2131427386. To map an index to its
     * id, keep an explicit array in index order. A base plus index gives wrong results after 1.
     */
    public static final int accessibility_custom_action_0 = 2131427375;

    public static final int accessibility_custom_action_1 = 2131427376;

    public static final int accessibility_custom_action_10 = 2131427377;

    public static final int accessibility_custom_action_11 = 2131427378;

    public static final int accessibility_custom_action_12 = 2131427379;

    public static final int accessibility_custom_action_13 = 2131427380;

    public static final int accessibility_custom_action_14 = 2131427381;

    public static final int accessibility_custom_action_15 = 2131427382;

    public static final int accessibility_custom_action_16 = 2131427383;

    public static final int accessibility_custom_action_17 = 2131427384;

    public static final int accessibility_custom_action_18 = 2131427385;

    public static final int accessibility_custom_action_19 = 2131427386;

    /**
     * This is where the text ordering shows: _2 is 2131427387, eleven above _1, because _10
     * through _19 sort between them. Likewise _3 is 2131427398 after the _20 to _29 run, and _4
     * through _9 run 2131427401 to 2131427406.
     */
    public static final int accessibility_custom_action_2 = 2131427387;

    public static final int accessibility_custom_action_20 = 2131427388;

    public static final int accessibility_custom_action_21 = 2131427389;

    public static final int accessibility_custom_action_22 = 2131427390;

    public static final int accessibility_custom_action_23 = 2131427391;

    public static final int accessibility_custom_action_24 = 2131427392;

    public static final int accessibility_custom_action_25 = 2131427393;

    public static final int accessibility_custom_action_26 = 2131427394;

    public static final int accessibility_custom_action_27 = 2131427395;

    public static final int accessibility_custom_action_28 = 2131427396;

    public static final int accessibility_custom_action_29 = 2131427397;

    public static final int accessibility_custom_action_3 = 2131427398;

    public static final int accessibility_custom_action_30 = 2131427399;

    /**
     * _31 (2131427400) is the highest index in this group. An index of 32 or more has no field
     * here, so any lookup array built from these fields has 32 entries, indices 0 to 31.
     */
    public static final int accessibility_custom_action_31 = 2131427400;

    public static final int accessibility_custom_action_4 = 2131427401;

    public static final int accessibility_custom_action_5 = 2131427402;

    public static final int accessibility_custom_action_6 = 2131427403;

    public static final int accessibility_custom_action_7 = 2131427404;

    public static final int accessibility_custom_action_8 = 2131427405;

    public static final int accessibility_custom_action_9 = 2131427406;

    /**
     * action0 (2131427409) comes before actionDown (2131427410) because a digit has a lower
     * character code than a capital letter. The same rule puts actionUp before action_bar, since a
     * capital sorts before an underscore.
     */
    public static final int action0 = 2131427409;

    public static final int actionDown = 2131427410;

    public static final int actionDownUp = 2131427411;

    public static final int actionIcon = 2131427412;

    public static final int actionUp = 2131427413;

    public static final int action_bar = 2131427414;

    public static final int action_bar_activity_content = 2131427415;

    public static final int action_bar_container = 2131427416;

    public static final int action_bar_root = 2131427417;

    public static final int action_bar_spinner = 2131427418;

    public static final int action_bar_subtitle = 2131427419;

    public static final int action_bar_title = 2131427420;

    public static final int action_container = 2131427421;

    public static final int action_context_bar = 2131427422;

    public static final int action_divider = 2131427423;

    public static final int action_fragment = 2131427424;

    public static final int action_fragment_background = 2131427425;

    public static final int action_fragment_root = 2131427426;

    public static final int action_image = 2131427427;

    public static final int action_menu_divider = 2131427428;

    public static final int action_menu_presenter = 2131427429;

    public static final int action_mode_bar = 2131427430;

    public static final int action_mode_bar_stub = 2131427431;

    public static final int action_mode_close_button = 2131427432;

    public static final int action_text = 2131427433;

    /**
     * actions (2131427434) falls after action_text (2131427433) because an underscore sorts before
     * a lower-case s. Names that differ only by such suffixes are separate ids and cannot be
     * swapped for one another.
     */
    public static final int actions = 2131427434;

    public static final int activated = 2131427435;

    public static final int activity_chooser_view_content = 2131427436;

    public static final int add = 2131427444;

    public static final int advance = 2131427449;

    public static final int aim_tag = 2131427454;

    public static final int aim_tag_key = 2131427455;

    public static final int alertTitle = 2131427456;

    public static final int aligned = 2131427458;

    public static final int allStates = 2131427460;

    public static final int always = 2131427465;

    public static final int animateToEnd = 2131427474;

    public static final int animateToStart = 2131427475;

    public static final int antiClockwise = 2131427476;

    public static final int anticipate = 2131427477;

    public static final int arc = 2131427480;

    public static final int asConfigured = 2131427481;

    public static final int async = 2131427482;

    public static final int auto = 2131427484;

    public static final int autoComplete = 2131427485;

    public static final int autoCompleteToEnd = 2131427486;

    public static final int autoCompleteToStart = 2131427487;

    public static final int autoHide = 2131427488;

    public static final int autoLimit = 2131427489;

    public static final int availableSpace = 2131427492;

    public static final int background = 2131427501;

    public static final int background_container = 2131427502;

    public static final int background_imagein = 2131427504;

    public static final int background_imageout = 2131427505;

    /**
     * bar1, bar2 and bar3 are consecutive (2131427529 to 2131427531). Even so, code that steps by
     * one from bar1 would run on into barBackground at 2131427532 after the third. Use the three
     * named fields instead.
     */
    public static final int bar1 = 2131427529;

    public static final int bar2 = 2131427530;

    public static final int bar3 = 2131427531;

    public static final int barBackground = 2131427532;

    public static final int barCardView = 2131427533;

    public static final int barProgress = 2131427534;

    public static final int baseline = 2131427536;

    public static final int bestChoice = 2131427540;

    public static final int blocking = 2131427542;

    public static final int bottom = 2131427544;

    public static final int bottom_guideline = 2131427546;

    public static final int bottom_spacer = 2131427547;

    public static final int bounce = 2131427548;

    public static final int browse_container_dock = 2131427553;

    public static final int browse_dummy = 2131427554;

    public static final int browse_frame = 2131427555;

    public static final int browse_grid = 2131427556;

    public static final int browse_grid_dock = 2131427557;

    public static final int browse_headers = 2131427558;

    public static final int browse_headers_dock = 2131427559;

    public static final int browse_headers_root = 2131427560;

    public static final int browse_title_group = 2131427561;

    /**
     * The btn group is not consecutive: btnFastForward is 2131427570, btnPlayButton 2131427572 and
     * btnRewind 2131427578. Each must be referenced by name.
     */
    public static final int btnFastForward = 2131427570;

    public static final int btnPlayButton = 2131427572;

    public static final int btnPlayerNext = 2131427573;

    public static final int btnPlayerPlayStop = 2131427574;

    public static final int btnPlayerPrevious = 2131427575;

    public static final int btnRewind = 2131427578;

    /**
     * After bufferProgress (2131427605), button continues at 2131427606 and buttonPanel at
     * 2131427607. Names that merely share a prefix are still separate entries.
     */
    public static final int bufferProgress = 2131427605;

    public static final int button = 2131427606;

    public static final int buttonPanel = 2131427607;

    public static final int button_start = 2131427652;

    public static final int cancel_action = 2131427660;

    public static final int cancel_button = 2131427662;

    public static final int cardViewPlaybackController = 2131427666;

    public static final int carryVelocity = 2131427671;

    public static final int cbMenu = 2131427692;

    public static final int cbMenuHeadings = 2131427693;

    public static final int center = 2131427694;

    public static final int centerCrop = 2131427695;

    public static final int centerInside = 2131427696;

    public static final int chain = 2131427699;

    public static final int checkbox = 2131427702;

    public static final int checked = 2131427703;

    public static final int chronometer = 2131427706;

    public static final int circle_center = 2131427708;

    public static final int clear_text = 2131427712;

    public static final int clockwise = 2131427715;

    public static final int closest = 2131427723;

    public static final int column = 2131427726;

    public static final int compress = 2131427738;

    public static final int confirm_button = 2131427739;

    public static final int constraint = 2131427758;

    /**
     * container and container_list are distinct values (2131427759 and 2131427768), as are content
     * and its underscore variants that follow. Choosing the wrong near-duplicate name compiles and
     * quietly yields a different id.
     */
    public static final int container = 2131427759;

    public static final int container_list = 2131427768;

    public static final int content = 2131427771;

    public static final int contentPanel = 2131427772;

    public static final int content_browser_id = 2131427773;

    public static final int content_container = 2131427774;

    public static final int content_fragment = 2131427775;

    public static final int content_frame = 2131427776;

    public static final int content_text = 2131427777;

    public static final int contiguous = 2131427778;

    public static final int continuousVelocity = 2131427779;

    public static final int control_bar = 2131427780;

    public static final int controls_card = 2131427782;

    public static final int controls_card_right_panel = 2131427783;

    public static final int controls_container = 2131427784;

    public static final int controls_dock = 2131427785;

    public static final int coordinator = 2131427792;

    public static final int cos = 2131427794;

    public static final int counterclockwise = 2131427795;

    public static final int cradle = 2131427797;

    public static final int currentState = 2131427798;

    public static final int current_time = 2131427799;

    public static final int custom = 2131427800;

    public static final int customPanel = 2131427801;

    public static final int cut = 2131427802;

    public static final int dataBinding = 2131427805;

    public static final int date_picker_actions = 2131427807;

    public static final int decelerate = 2131427808;

    public static final int decelerateAndComplete = 2131427809;

    public static final int decor_content_parent = 2131427810;

    public static final int default_activity_button = 2131427811;

    public static final int deltaRelative = 2131427814;

    public static final int description = 2131427816;

    public static final int description_dock = 2131427817;

    public static final int design_bottom_sheet = 2131427819;

    public static final int design_menu_item_action_area = 2131427820;

    public static final int design_menu_item_action_area_stub = 2131427821;

    public static final int design_menu_item_text = 2131427822;

    public static final int design_navigation_view = 2131427823;

    public static final int details_background_view = 2131427828;

    public static final int details_fragment_root = 2131427829;

    public static final int details_frame = 2131427830;

    public static final int details_overview = 2131427831;

    public static final int details_overview_actions = 2131427832;

    public static final int details_overview_actions_background = 2131427833;

    public static final int details_overview_description = 2131427834;

    public static final int details_overview_image = 2131427835;

    public static final int details_overview_right_panel = 2131427836;

    public static final int details_root = 2131427837;

    public static final int details_rows_dock = 2131427838;

    public static final int dialog_button = 2131427839;

    public static final int disjoint = 2131427885;

    public static final int dragAnticlockwise = 2131427890;

    public static final int dragClockwise = 2131427891;

    public static final int dragDown = 2131427892;

    public static final int dragEnd = 2131427893;

    public static final int dragLeft = 2131427894;

    public static final int dragRight = 2131427895;

    public static final int dragStart = 2131427896;

    public static final int dragUp = 2131427897;

    public static final int dropdown_menu = 2131427899;

    public static final int dummy = 2131427904;

    public static final int easeIn = 2131427905;

    public static final int easeInOut = 2131427906;

    public static final int easeOut = 2131427907;

    public static final int east = 2131427908;

    public static final int edge = 2131427909;

    public static final int edit_query = 2131427910;

    public static final int edit_text_id = 2131427911;

    public static final int elastic = 2131427914;

    public static final int embed = 2131427915;

    public static final int end = 2131427918;

    public static final int endToStart = 2131427919;

    public static final int end_padder = 2131427920;

    public static final int entireSpace = 2131427925;

    public static final int error_frame = 2131427926;

    public static final int escape = 2131427934;

    public static final int expand_activities_button = 2131427990;

    public static final int expanded_menu = 2131427992;

    public static final int extra = 2131427993;

    public static final int extra_badge = 2131427994;

    public static final int fade = 2131427997;

    public static final int fade_out_edge = 2131427998;

    public static final int fill = 2131427999;

    public static final int filled = 2131428002;

    public static final int fit = 2131428007;

    public static final int fitCenter = 2131428008;

    public static final int fitEnd = 2131428009;

    public static final int fitStart = 2131428010;

    public static final int fitXY = 2131428012;

    public static final int fixed = 2131428013;

    public static final int fixed_height = 2131428014;

    public static final int fixed_width = 2131428015;

    public static final int flip = 2131428018;

    public static final int floating = 2131428019;

    /**
     * This is a blank final: it has no initializer, so its value comes only from the static block.
     * Reads of it are resolved at run time rather than copied into the reading class. Because it
     * is not a constant expression, it cannot be a case label in a switch or an annotation element
     * value. The first such read causes the class to be initialized if that has not happened yet.
     */
    public static final int focusable_tag_key;

    /**
     * foreground_container (2131428025) follows focusable_tag_key's value of 2131428022 from the
     * static block, so ordering by value still matches ordering by name across the blank finals.
     */
    public static final int foreground_container = 2131428025;

    public static final int forever = 2131428026;

    public static final int fragment_container_view_tag = 2131428028;

    public static final int frost = 2131428031;

    public static final int fullscreen_header = 2131428033;

    public static final int ghost_view = 2131428047;

    public static final int ghost_view_holder = 2131428048;

    public static final int glide_custom_view_target_tag = 2131428049;

    public static final int glide_tag = 2131428050;

    public static final int gone = 2131428052;

    public static final int grid_frame = 2131428055;

    public static final int group_divider = 2131428057;

    public static final int guidance_breadcrumb = 2131428070;

    public static final int guidance_container = 2131428071;

    public static final int guidance_description = 2131428072;

    public static final int guidance_icon = 2131428073;

    public static final int guidance_title = 2131428074;

    public static final int guidedactions_activator_item = 2131428075;

    public static final int guidedactions_content = 2131428076;

    public static final int guidedactions_content2 = 2131428077;

    public static final int guidedactions_item_checkmark = 2131428078;

    public static final int guidedactions_item_chevron = 2131428079;

    public static final int guidedactions_item_content = 2131428080;

    /**
     * The guidedactions fields with and without a trailing 2 are different ids. For example
     * guidedactions_content is 2131428076 and guidedactions_content2 is 2131428077, and
     * guidedactions_list is 2131428084 while guidedactions_list2 is 2131428085.
     */
    public static final int guidedactions_item_description = 2131428081;

    public static final int guidedactions_item_icon = 2131428082;

    public static final int guidedactions_item_title = 2131428083;

    public static final int guidedactions_list = 2131428084;

    public static final int guidedactions_list2 = 2131428085;

    public static final int guidedactions_list_background = 2131428086;

    public static final int guidedactions_list_background2 = 2131428087;

    public static final int guidedactions_root = 2131428088;

    public static final int guidedactions_root2 = 2131428089;

    public static final int guidedactions_sub_list = 2131428090;

    public static final int guidedactions_sub_list_background = 2131428091;

    public static final int guidedstep_background = 2131428092;

    public static final int guidedstep_background_view_root = 2131428093;

    public static final int guidedstep_root = 2131428094;

    public static final int header_title = 2131428108;

    public static final int hidden = 2131428110;

    public static final int hide_ime_id = 2131428111;

    public static final int home = 2131428116;

    public static final int honorRequest = 2131428118;

    public static final int horizontal_only = 2131428120;

    public static final int hovercard_panel = 2131428121;

    public static final int icon = 2131428133;

    public static final int icon_frame = 2131428135;

    public static final int icon_group = 2131428136;

    public static final int ignore = 2131428140;

    public static final int ignoreRequest = 2131428141;

    public static final int image = 2131428143;

    public static final int imageView = 2131428144;

    public static final int imgBtCustomLeft = 2131428162;

    public static final int imgBtCustomRight = 2131428163;

    public static final int imgBtPlay = 2131428173;

    public static final int imgBtSeekBack = 2131428176;

    public static final int imgBtSeekForward = 2131428177;

    public static final int imgBtSkipBack = 2131428179;

    public static final int imgBtSkipForward = 2131428180;

    public static final int imgVw = 2131428190;

    public static final int imgVwArt = 2131428194;

    public static final int immediateStop = 2131428233;

    public static final int included = 2131428237;

    public static final int indeterminate = 2131428238;

    public static final int info = 2131428239;

    public static final int infoOver = 2131428240;

    public static final int infoUnder = 2131428241;

    public static final int infoUnderWithExtra = 2131428242;

    public static final int info_field = 2131428243;

    public static final int initial = 2131428244;

    public static final int inside = 2131428247;

    public static final int invisible = 2131428248;

    public static final int inward = 2131428249;

    public static final int italic = 2131428251;

    public static final int item_touch_helper_previous_elevation = 2131428257;

    public static final int jumpToEnd = 2131428262;

    public static final int jumpToStart = 2131428263;

    public static final int label = 2131428265;

    public static final int labeled = 2131428266;

    public static final int layout = 2131428268;

    /**
     * The lb_ fields form one run from 2131428275 to 2131428306. Two of them,
     * lb_search_bar_speech_orb and lb_search_text_editor, are blank finals, so this run mixes
     * constant and run-time fields.
     */
    public static final int lb_action_button = 2131428275;

    public static final int lb_control_closed_captioning = 2131428276;

    public static final int lb_control_fast_forward = 2131428277;

    public static final int lb_control_fast_rewind = 2131428278;

    public static final int lb_control_high_quality = 2131428279;

    public static final int lb_control_more_actions = 2131428280;

    public static final int lb_control_picture_in_picture = 2131428281;

    public static final int lb_control_play_pause = 2131428282;

    public static final int lb_control_repeat = 2131428283;

    public static final int lb_control_shuffle = 2131428284;

    public static final int lb_control_skip_next = 2131428285;

    public static final int lb_control_skip_previous = 2131428286;

    public static final int lb_control_thumbs_down = 2131428287;

    public static final int lb_control_thumbs_up = 2131428288;

    public static final int lb_details_description_body = 2131428289;

    public static final int lb_details_description_subtitle = 2131428290;

    public static final int lb_details_description_title = 2131428291;

    public static final int lb_focus_animator = 2131428292;

    public static final int lb_guidedstep_background = 2131428293;

    public static final int lb_parallax_source = 2131428294;

    public static final int lb_results_frame = 2131428295;

    public static final int lb_row_container_header_dock = 2131428296;

    public static final int lb_search_bar = 2131428297;

    public static final int lb_search_bar_badge = 2131428298;

    public static final int lb_search_bar_items = 2131428299;

    /**
     * This is a blank final filled in the static block with 2131428300, one above
     * lb_search_bar_items. It carries the same limits as focusable_tag_key: not usable in a switch
     * case or annotation, and read at run time.
     */
    public static final int lb_search_bar_speech_orb;

    public static final int lb_search_frame = 2131428301;

    /**
     * This is another blank final, filled in the static block with 2131428302, which sits between
     * lb_search_frame (2131428301) and lb_shadow_focused (2131428303). It carries the same switch
     * and annotation limits.
     */
    public static final int lb_search_text_editor;

    public static final int lb_shadow_focused = 2131428303;

    public static final int lb_shadow_impl = 2131428304;

    public static final int lb_shadow_normal = 2131428305;

    public static final int lb_slide_transition_value = 2131428306;

    public static final int left = 2131428307;

    public static final int leftToRight = 2131428308;

    public static final int left_guideline = 2131428309;

    public static final int legacy = 2131428313;

    /**
     * line1 and line3 hold neighbouring values, 2131428322 and 2131428323. No line2 field exists
     * between them, so the digit in the name is not an index to compute from.
     */
    public static final int line1 = 2131428322;

    public static final int line3 = 2131428323;

    public static final int linear = 2131428325;

    public static final int listMode = 2131428327;

    public static final int list_item = 2131428337;

    public static final int logo = 2131428360;

    public static final int lytButtons = 2131428375;

    public static final int lytContent = 2131428383;

    public static final int lytContentBrowserView = 2131428384;

    public static final int lytEquBar = 2131428391;

    public static final int lytEquBars = 2131428392;

    /**
     * This is a blank final set to 2131428416 in the static block, between lytEquBars (2131428392)
     * and m3_side_sheet (2131428451). A switch over view ids must test it with an if, not a case
     * label.
     */
    public static final int lytPlaybackControls;

    /**
     * m3_side_sheet sorts before main because the digit 3 has a lower character code than the
     * letter a.
     */
    public static final int m3_side_sheet = 2131428451;

    public static final int main = 2131428452;

    public static final int mainOnly = 2131428453;

    public static final int main_icon = 2131428455;

    public static final int main_image = 2131428456;

    public static final int marquee = 2131428463;

    public static final int masked = 2131428464;

    public static final int match_constraint = 2131428465;

    public static final int match_parent = 2131428466;

    public static final int material_clock_display = 2131428467;

    public static final int material_clock_display_and_toggle = 2131428468;

    public static final int material_clock_face = 2131428469;

    public static final int material_clock_hand = 2131428470;

    public static final int material_clock_level = 2131428471;

    public static final int material_clock_period_am_button = 2131428472;

    public static final int material_clock_period_pm_button = 2131428473;

    public static final int material_clock_period_toggle = 2131428474;

    public static final int material_hour_text_input = 2131428475;

    public static final int material_hour_tv = 2131428476;

    public static final int material_label = 2131428477;

    public static final int material_minute_text_input = 2131428478;

    public static final int material_minute_tv = 2131428479;

    public static final int material_textinput_timepicker = 2131428480;

    public static final int material_timepicker_cancel_button = 2131428481;

    public static final int material_timepicker_container = 2131428482;

    public static final int material_timepicker_mode_button = 2131428483;

    public static final int material_timepicker_ok_button = 2131428484;

    public static final int material_timepicker_view = 2131428485;

    public static final int material_value_index = 2131428486;

    public static final int matrix = 2131428487;

    public static final int maxPlaceholder = 2131428489;

    public static final int maxPlaceholderLayout = 2131428490;

    public static final int mediaItemActionsContainer = 2131428491;

    public static final int mediaItemDetails = 2131428492;

    public static final int mediaItemDuration = 2131428493;

    public static final int mediaItemName = 2131428494;

    /**
     * mediaItemNumberViewFlipper and the other mediaItem fields run consecutively from 2131428491
     * to 2131428496. media_actions (2131428501) comes after the mediaRow fields because capitals
     * sort before an underscore.
     */
    public static final int mediaItemNumberViewFlipper = 2131428495;

    public static final int mediaItemRow = 2131428496;

    public static final int mediaListHeader = 2131428497;

    public static final int mediaRowSelector = 2131428499;

    public static final int mediaRowSeparator = 2131428500;

    public static final int media_actions = 2131428501;

    public static final int media_controller_compat_view_tag = 2131428502;

    public static final int message = 2131428507;

    public static final int middle = 2131428509;

    public static final int minPlaceholder = 2131428510;

    public static final int minPlaceholderLayout = 2131428511;

    public static final int mini = 2131428512;

    public static final int month_grid = 2131428513;

    public static final int month_navigation_bar = 2131428514;

    public static final int month_navigation_fragment_toggle = 2131428515;

    public static final int month_navigation_next = 2131428516;

    public static final int month_navigation_previous = 2131428517;

    public static final int month_title = 2131428518;

    public static final int more_actions_dock = 2131428519;

    public static final int motion_base = 2131428520;

    /**
     * The mr_ fields cover 2131428521 to 2131428581 with a few gaps, for example after
     * mr_chooser_list (2131428542). Code must not scan this range assuming every number has a
     * name.
     */
    public static final int mr_art = 2131428521;

    public static final int mr_cast_checkbox = 2131428522;

    public static final int mr_cast_close_button = 2131428523;

    public static final int mr_cast_divider = 2131428524;

    public static final int mr_cast_group_icon = 2131428525;

    public static final int mr_cast_group_name = 2131428526;

    public static final int mr_cast_group_progress_bar = 2131428527;

    public static final int mr_cast_header_name = 2131428528;

    public static final int mr_cast_list = 2131428529;

    public static final int mr_cast_meta_art = 2131428530;

    public static final int mr_cast_meta_background = 2131428531;

    public static final int mr_cast_meta_black_scrim = 2131428532;

    public static final int mr_cast_meta_subtitle = 2131428533;

    public static final int mr_cast_meta_title = 2131428534;

    public static final int mr_cast_mute_button = 2131428535;

    public static final int mr_cast_route_icon = 2131428536;

    public static final int mr_cast_route_name = 2131428537;

    public static final int mr_cast_route_progress_bar = 2131428538;

    public static final int mr_cast_stop_button = 2131428539;

    public static final int mr_cast_volume_layout = 2131428540;

    public static final int mr_cast_volume_slider = 2131428541;

    public static final int mr_chooser_list = 2131428542;

    public static final int mr_chooser_route_desc = 2131428545;

    public static final int mr_chooser_route_icon = 2131428546;

    public static final int mr_chooser_route_name = 2131428547;

    public static final int mr_chooser_route_progress_bar = 2131428548;

    public static final int mr_chooser_title = 2131428551;

    public static final int mr_close = 2131428556;

    public static final int mr_control_divider = 2131428557;

    public static final int mr_control_playback_ctrl = 2131428558;

    public static final int mr_control_subtitle = 2131428559;

    public static final int mr_control_title = 2131428560;

    public static final int mr_control_title_container = 2131428561;

    public static final int mr_custom_control = 2131428562;

    public static final int mr_default_control = 2131428563;

    public static final int mr_dialog_area = 2131428564;

    public static final int mr_expandable_area = 2131428565;

    public static final int mr_group_expand_collapse = 2131428566;

    public static final int mr_group_volume_route_name = 2131428567;

    public static final int mr_media_main_control = 2131428568;

    public static final int mr_name = 2131428569;

    public static final int mr_picker_close_button = 2131428570;

    public static final int mr_picker_header_name = 2131428571;

    public static final int mr_picker_list = 2131428572;

    public static final int mr_picker_route_icon = 2131428573;

    public static final int mr_picker_route_name = 2131428574;

    public static final int mr_picker_route_progress_bar = 2131428575;

    public static final int mr_playback_control = 2131428576;

    public static final int mr_title_bar = 2131428577;

    public static final int mr_volume_control = 2131428578;

    public static final int mr_volume_group_list = 2131428579;

    public static final int mr_volume_item_icon = 2131428580;

    public static final int mr_volume_slider = 2131428581;

    public static final int mtrl_calendar_day_selector_frame = 2131428584;

    public static final int mtrl_calendar_days_of_week = 2131428585;

    public static final int mtrl_calendar_frame = 2131428586;

    public static final int mtrl_calendar_main_pane = 2131428587;

    public static final int mtrl_calendar_months = 2131428588;

    public static final int mtrl_calendar_selection_frame = 2131428589;

    public static final int mtrl_calendar_text_input_frame = 2131428590;

    public static final int mtrl_calendar_year_selector_frame = 2131428591;

    public static final int mtrl_card_checked_layer_id = 2131428592;

    public static final int mtrl_child_content_container = 2131428593;

    public static final int mtrl_internal_children_alpha_tag = 2131428594;

    public static final int mtrl_motion_snapshot_view = 2131428595;

    public static final int mtrl_picker_fullscreen = 2131428596;

    public static final int mtrl_picker_header = 2131428597;

    public static final int mtrl_picker_header_selection_text = 2131428598;

    public static final int mtrl_picker_header_title_and_selection = 2131428599;

    public static final int mtrl_picker_header_toggle = 2131428600;

    public static final int mtrl_picker_text_input_date = 2131428601;

    public static final int mtrl_picker_text_input_range_end = 2131428602;

    public static final int mtrl_picker_text_input_range_start = 2131428603;

    public static final int mtrl_picker_title_text = 2131428604;

    public static final int mtrl_view_tag_bottom_padding = 2131428605;

    public static final int multiply = 2131428607;

    public static final int navigation_bar_item_active_indicator_view = 2131428612;

    public static final int navigation_bar_item_content_container = 2131428613;

    public static final int navigation_bar_item_icon_container = 2131428614;

    public static final int navigation_bar_item_icon_view = 2131428615;

    public static final int navigation_bar_item_inner_content_container = 2131428616;

    public static final int navigation_bar_item_labels_group = 2131428617;

    public static final int navigation_bar_item_large_label_view = 2131428618;

    public static final int navigation_bar_item_small_label_view = 2131428619;

    public static final int navigation_header_container = 2131428620;

    public static final int navigation_menu_subheader_label = 2131428621;

    public static final int navigator_container = 2131428622;

    public static final int neverCompleteToEnd = 2131428624;

    public static final int neverCompleteToStart = 2131428625;

    public static final int noState = 2131428630;

    public static final int none = 2131428631;

    public static final int normal = 2131428632;

    public static final int north = 2131428633;

    public static final int notification_background = 2131428634;

    public static final int notification_main_column = 2131428635;

    public static final int notification_main_column_container = 2131428636;

    public static final int off = 2131428639;

    public static final int on = 2131428645;

    public static final int onAttachStateChangeListener = 2131428646;

    public static final int onDateChanged = 2131428647;

    public static final int onboarding_fragment_root = 2131428649;

    public static final int open_search_bar_placeholder_text_view = 2131428652;

    public static final int open_search_bar_text_view = 2131428653;

    public static final int open_search_bar_text_view_container = 2131428654;

    public static final int open_search_view_background = 2131428655;

    public static final int open_search_view_clear_button = 2131428656;

    public static final int open_search_view_content_container = 2131428657;

    public static final int open_search_view_divider = 2131428658;

    public static final int open_search_view_dummy_toolbar = 2131428659;

    public static final int open_search_view_edit_text = 2131428660;

    public static final int open_search_view_header_container = 2131428661;

    public static final int open_search_view_root = 2131428662;

    public static final int open_search_view_scrim = 2131428663;

    public static final int open_search_view_search_prefix = 2131428664;

    public static final int open_search_view_status_bar_spacer = 2131428665;

    public static final int open_search_view_text_container = 2131428666;

    public static final int open_search_view_toolbar = 2131428667;

    public static final int open_search_view_toolbar_container = 2131428668;

    public static final int outline = 2131428758;

    public static final int outside = 2131428759;

    public static final int outward = 2131428760;

    public static final int overshoot = 2131428761;

    public static final int packed = 2131428762;

    public static final int page_container = 2131428764;

    public static final int page_indicator = 2131428765;

    public static final int parallax = 2131428766;

    public static final int parent = 2131428768;

    public static final int parentPanel = 2131428769;

    public static final int parentRelative = 2131428770;

    public static final int parent_matrix = 2131428777;

    public static final int password_toggle = 2131428783;

    public static final int path = 2131428784;

    public static final int pathRelative = 2131428785;

    public static final int paused = 2131428786;

    public static final int percent = 2131428795;

    public static final int picker = 2131428804;

    public static final int pin = 2131428805;

    public static final int playback_controls_dock = 2131428808;

    public static final int playback_fragment_background = 2131428809;

    public static final int playback_fragment_root = 2131428810;

    public static final int playback_progress = 2131428811;

    public static final int playing = 2131428813;

    public static final int position = 2131428815;

    public static final int postLayout = 2131428816;

    public static final int preferences_detail = 2131428817;

    public static final int preferences_header = 2131428818;

    public static final int preferences_sliding_pane_layout = 2131428820;

    public static final int pressed = 2131428821;

    public static final int prgBar = 2131428822;

    public static final int prgBarIndeterminate = 2131428823;

    public static final int progress = 2131428833;

    public static final int progressBar = 2131428834;

    public static final int progress_circular = 2131428837;

    public static final int progress_horizontal = 2131428839;

    public static final int radio = 2131428863;

    public static final int recVwRows = 2131428869;

    public static final int recVwRowsWrapper = 2131428870;

    public static final int rectangles = 2131428871;

    /**
     * recyclerView (2131428874) and recycler_view (2131428875) differ only in case and underscore,
     * yet they are separate ids. Swapping one for the other compiles and silently targets
     * something else.
     */
    public static final int recyclerView = 2131428874;

    public static final int recycler_view = 2131428875;

    public static final int report_drawn = 2131428881;

    public static final int retreat = 2131428882;

    public static final int reverseSawtooth = 2131428883;

    public static final int right = 2131428884;

    public static final int rightToLeft = 2131428885;

    public static final int right_guideline = 2131428886;

    public static final int right_icon = 2131428887;

    public static final int right_side = 2131428888;

    public static final int rounded = 2131428891;

    public static final int row_content = 2131428893;

    public static final int row_header = 2131428894;

    public static final int row_header_description = 2131428895;

    public static final int row_index_key = 2131428896;

    public static final int save_non_transition_alpha = 2131428918;

    public static final int save_overlay_view = 2131428919;

    public static final int sawtooth = 2131428923;

    public static final int scale = 2131428926;

    public static final int scale_frame = 2131428927;

    public static final int screen = 2131428928;

    public static final int scrollIndicatorDown = 2131428930;

    public static final int scrollIndicatorUp = 2131428931;

    public static final int scrollView = 2131428932;

    public static final int scrollable = 2131428939;

    public static final int search = 2131428967;

    public static final int search_badge = 2131428969;

    public static final int search_bar = 2131428970;

    public static final int search_button = 2131428972;

    public static final int search_close_btn = 2131428973;

    public static final int search_edit_frame = 2131428974;

    public static final int search_go_btn = 2131428975;

    public static final int search_mag_icon = 2131428976;

    public static final int search_orb = 2131428977;

    public static final int search_plate = 2131428978;

    public static final int search_src_text = 2131428980;

    public static final int search_voice_btn = 2131428982;

    public static final int secondary_controls_dock = 2131428983;

    /**
     * seekBar (2131428986) and seekbar (2131428989) are likewise different values, and
     * seekbar_value follows at 2131428990. Match the exact spelling used where the id is assigned.
     */
    public static final int seekBar = 2131428986;

    public static final int seekbar = 2131428989;

    public static final int seekbar_value = 2131428990;

    public static final int select_dialog_listview = 2131428991;

    public static final int selected = 2131428992;

    public static final int selection_type = 2131428996;

    public static final int separate_time = 2131428998;

    public static final int separator = 2131428999;

    public static final int sharedValueSet = 2131429001;

    public static final int sharedValueUnset = 2131429002;

    public static final int shortcut = 2131429003;

    public static final int sin = 2131429012;

    public static final int skipped = 2131429015;

    public static final int slide = 2131429016;

    public static final int snackbar_action = 2131429021;

    public static final int snackbar_text = 2131429022;

    public static final int south = 2131429025;

    /**
     * This is a blank final given 2131429026 in the static block, between south (2131429025) and
     * spacer (2131429030). It has the same run-time read and no-case-label rules as the other four
     * blank finals.
     */
    public static final int spaceMenu;

    public static final int spacer = 2131429030;

    public static final int special_effects_controller_view_tag = 2131429031;

    public static final int spinner = 2131429034;

    public static final int spinnerPresets = 2131429035;

    public static final int spline = 2131429037;

    public static final int split_action_bar = 2131429038;

    public static final int spread = 2131429039;

    public static final int spread_inside = 2131429040;

    public static final int spring = 2131429041;

    public static final int square = 2131429042;

    public static final int src_atop = 2131429043;

    public static final int src_in = 2131429044;

    public static final int src_over = 2131429045;

    public static final int standard = 2131429047;

    public static final int start = 2131429048;

    public static final int startHorizontal = 2131429049;

    public static final int startToEnd = 2131429050;

    public static final int startVertical = 2131429051;

    public static final int start_center = 2131429052;

    public static final int staticLayout = 2131429055;

    public static final int staticPostLayout = 2131429056;

    public static final int status_bar_latest_event_content = 2131429058;

    public static final int stop = 2131429060;

    public static final int stretch = 2131429061;

    public static final int submenuarrow = 2131429077;

    public static final int submit_area = 2131429078;

    public static final int switchWidget = 2131429085;

    public static final int tabMode = 2131429093;

    /**
     * The tag_ fields run consecutively from 2131429096 to 2131429110. Each one is a separate key,
     * and they must not be derived from tag_accessibility_actions by adding an offset.
     */
    public static final int tag_accessibility_actions = 2131429096;

    public static final int tag_accessibility_clickable_spans = 2131429097;

    public static final int tag_accessibility_heading = 2131429098;

    public static final int tag_accessibility_pane_title = 2131429099;

    public static final int tag_compat_insets_dispatch = 2131429100;

    public static final int tag_on_apply_window_listener = 2131429101;

    public static final int tag_on_receive_content_listener = 2131429102;

    public static final int tag_on_receive_content_mime_types = 2131429103;

    public static final int tag_screen_reader_focusable = 2131429104;

    public static final int tag_state_description = 2131429105;

    public static final int tag_system_bar_state_monitor = 2131429106;

    public static final int tag_transition_group = 2131429107;

    public static final int tag_unhandled_key_event_manager = 2131429108;

    public static final int tag_unhandled_key_listeners = 2131429109;

    public static final int tag_window_insets_animation_callback = 2131429110;

    /**
     * text (2131429118) and text2 (2131429119) are consecutive, while textView jumps to
     * 2131429126. Nearby names are still not offsets of one another.
     */
    public static final int text = 2131429118;

    public static final int text2 = 2131429119;

    public static final int textSpacerNoButtons = 2131429121;

    public static final int textSpacerNoTitle = 2131429122;

    public static final int textView = 2131429126;

    public static final int textWatcher = 2131429127;

    public static final int text_input_end_icon = 2131429203;

    public static final int text_input_error_icon = 2131429204;

    public static final int text_input_start_icon = 2131429205;

    public static final int textinput_counter = 2131429236;

    public static final int textinput_error = 2131429237;

    public static final int textinput_helper_text = 2131429238;

    public static final int textinput_placeholder = 2131429239;

    public static final int textinput_prefix_text = 2131429240;

    public static final int textinput_suffix_text = 2131429241;

    public static final int thumb = 2131429243;

    public static final int thumbCardView = 2131429244;

    public static final int thumbPlaceholder = 2131429245;

    public static final int thumbs_row = 2131429246;

    public static final int time = 2131429247;

    public static final int title = 2131429251;

    public static final int titleDividerNoCustom = 2131429252;

    public static final int title_badge = 2131429253;

    public static final int title_orb = 2131429255;

    public static final int title_template = 2131429256;

    public static final int title_text = 2131429257;

    public static final int top = 2131429276;

    public static final int topPanel = 2131429277;

    public static final int top_center = 2131429278;

    public static final int top_guideline = 2131429279;

    public static final int total_time = 2131429280;

    public static final int touch_outside = 2131429281;

    public static final int transitionPosition = 2131429282;

    public static final int transition_clip = 2131429285;

    public static final int transition_current_scene = 2131429286;

    public static final int transition_image_transform = 2131429287;

    public static final int transition_layout_save = 2131429288;

    public static final int transition_pause_alpha = 2131429289;

    public static final int transition_position = 2131429290;

    public static final int transition_scene_layoutid_cache = 2131429291;

    public static final int transition_transform = 2131429292;

    public static final int transport_row = 2131429293;

    public static final int triangle = 2131429294;

    /**
     * After the transition and triangle fields the values jump to 2131429442 for txtViewProgress,
     * a gap of over a hundred numbers with no names in between.
     */
    public static final int txtViewProgress = 2131429442;

    public static final int txtVwDB = 2131429452;

    public static final int txtVwFreqBand = 2131429457;

    public static final int txtVwText = 2131429480;

    public static final int txtVwTitle = 2131429482;

    public static final int unchecked = 2131429486;

    public static final int uniform = 2131429487;

    public static final int unlabeled = 2131429489;

    public static final int up = 2131429490;

    public static final int vertical_only = 2131429576;

    public static final int video_surface = 2131429580;

    public static final int video_surface_container = 2131429581;

    public static final int view_offset_helper = 2131429610;

    public static final int view_transition = 2131429621;

    public static final int view_tree_disjoint_parent = 2131429622;

    public static final int view_tree_lifecycle_owner = 2131429623;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429624;

    public static final int view_tree_saved_state_registry_owner = 2131429625;

    public static final int view_tree_view_model_store_owner = 2131429626;

    public static final int visible = 2131429628;

    public static final int visible_removing_fragment_view_tag = 2131429629;

    public static final int volume_item_container = 2131429636;

    /**
     * The four vtv fields are consecutive (2131429637 to 2131429640) but appear in name order:
     * Downtoup, Lefttoright, Righttoleft, Uptodown. That order is not a direction order.
     */
    public static final int vtvDowntoup = 2131429637;

    public static final int vtvLefttoright = 2131429638;

    public static final int vtvRighttoleft = 2131429639;

    public static final int vtvUptodown = 2131429640;

    public static final int west = 2131429647;

    public static final int with_icon = 2131429655;

    public static final int withinBounds = 2131429656;

    public static final int wrap = 2131429657;

    public static final int wrap_content = 2131429658;

    public static final int wrap_content_constrained = 2131429659;

    public static final int x_left = 2131429662;

    public static final int x_right = 2131429663;

    /**
     * zoom is the last name and holds the largest value in the table, 2131429664. A new field
     * placed after it in name order would need a larger number to keep the rising order.
     */
    public static final int zoom = 2131429664;

    // Assigned here rather than inline so these are not compile-time constants.
    static {
        // The static block runs once, when the class is initialized, and fills the five blank
        // finals. Java requires each blank final to be assigned exactly once here: dropping a line
        // or assigning a field twice is a compile error. No other static initializer reads these
        // fields, so nothing sees them before they are set. Here focusable_tag_key gets
        // 2131428022, which fits between floating (2131428019) and foreground_container
        // (2131428025).
        focusable_tag_key = 2131428022;
        // This value is one above lb_search_bar_items (2131428299) and one below lb_search_frame
        // (2131428301), so the rising order still holds across the constant and run-time fields.
        lb_search_bar_speech_orb = 2131428300;
        // This value, 2131428302, is one above lb_search_frame (2131428301) and one below
        // lb_shadow_focused (2131428303), keeping the rising order.
        lb_search_text_editor = 2131428302;
        // This value, 2131428416, lies between lytEquBars (2131428392) and m3_side_sheet
        // (2131428451), with no other named value in that span.
        lytPlaybackControls = 2131428416;
        // This is the last blank final set. Its value, 2131429026, is one above south
        // (2131429025), so all five blank finals keep the table's values unique.
        spaceMenu = 2131429026;
    }
}
