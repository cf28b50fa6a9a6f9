/*
 * Defines 623 public static final int fields, each marked @IdRes, that other code reads directly
 * as ViewIds.NAME. There are no methods, no instance state and nothing mutable. Most fields are
 * compile-time constants set where they are declared. Three fields, prgWebView, progress and
 * webView, are blank finals that the static block at the end fills in. Those three are read at run
 * time, while the others are copied into callers when those callers are compiled. The class has no
 * logic, so its only contract is the set of names and the int each name holds.
 */
package com.renvolia.templateapp.ninessologin;

import androidx.annotation.IdRes;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers never
 * need an instance. Java does not check that values are unique: two fields with the same number
 * would compile without complaint, and nothing in this class checks for it. A mistyped name is
 * caught by the compiler, but a wrong number is not caught anywhere here.
 */
public final class ViewIds {

    /**
     * This holds the smallest value in the file, 2131427329, and BOTTOM_START is one above it.
     * Because this and most other fields are compile-time constants, javac copies the literal into
     * every class that reads ViewIds.BOTTOM_END. If this value changes, callers that are not
     * recompiled keep using 2131427329. These constants can also serve as case labels in a switch
     * statement, which the three blank finals below cannot.
     */
    @IdRes
    public static final int BOTTOM_END = 2131427329;
    @IdRes
    public static final int BOTTOM_START = 2131427330;
    /**
     * BOTTOM_START is 2131427330 and this field is 2131427338, a gap of 8. Gaps like this appear
     * throughout the file, so one id can never be derived from another by adding an offset. Look
     * up each field by name instead.
     */
    @IdRes
    public static final int NO_DEBUG = 2131427338;
    @IdRes
    public static final int SHOW_ALL = 2131427340;
    @IdRes
    public static final int SHOW_PATH = 2131427341;
    @IdRes
    public static final int SHOW_PROGRESS = 2131427342;
    @IdRes
    public static final int TOP_END = 2131427344;
    @IdRes
    public static final int TOP_START = 2131427345;
    /**
     * The uppercase names end at TOP_START, 2131427345, and the lowercase names begin here at
     * 2131427372. Declaration order mostly follows character order, with uppercase before
     * lowercase, and the values rise along with it. Some declarations break that pattern, as noted
     * below, but where a field sits in the file has no effect on its value.
     */
    @IdRes
    public static final int accelerate = 2131427372;
    @IdRes
    public static final int accessibility_action_clickable_span = 2131427374;
    /**
     * This starts a run of 32 fields, suffixes 0 through 31, sorted as text rather than by number.
     * So _1 is followed by _10 through _19 and only then by _2. The values follow the text order,
     * not the numeric suffix. Worked example: _0 is 2131427375 and _2 is 2131427387, a difference
     * of 12, not 2. Code that needs the field for index n must name it explicitly or map n through
     * a table, not compute base + n.
     */
    @IdRes
    public static final int accessibility_custom_action_0 = 2131427375;
    @IdRes
    public static final int accessibility_custom_action_1 = 2131427376;
    @IdRes
    public static final int accessibility_custom_action_10 = 2131427377;
    @IdRes
    public static final int accessibility_custom_action_11 = 2131427378;
    @IdRes
    public static final int accessibility_custom_action_12 = 2131427379;
    @IdRes
    public static final int accessibility_custom_action_13 = 2131427380;
    @IdRes
    public static final int accessibility_custom_action_14 = 2131427381;
    @IdRes
    public static final int accessibility_custom_action_15 = 2131427382;
    @IdRes
    public static final int accessibility_custom_action_16 = 2131427383;
    @IdRes
    public static final int accessibility_custom_action_17 = 2131427384;
    @IdRes
    public static final int accessibility_custom_action_18 = 2131427385;
    @IdRes
    public static final int accessibility_custom_action_19 = 2131427386;
    /**
     * Because of the text ordering, this field, 2131427387, is exactly one more than
     * accessibility_custom_action_19, 2131427386. It is also twelve more than
     * accessibility_custom_action_0, so a larger suffix does not mean a larger id.
     */
    @IdRes
    public static final int accessibility_custom_action_2 = 2131427387;
    @IdRes
    public static final int accessibility_custom_action_20 = 2131427388;
    @IdRes
    public static final int accessibility_custom_action_21 = 2131427389;
    @IdRes
    public static final int accessibility_custom_action_22 = 2131427390;
    @IdRes
    public static final int accessibility_custom_action_23 = 2131427391;
    @IdRes
    public static final int accessibility_custom_action_24 = 2131427392;
    @IdRes
    public static final int accessibility_custom_action_25 = 2131427393;
    @IdRes
    public static final int accessibility_custom_action_26 = 2131427394;
    @IdRes
    public static final int accessibility_custom_action_27 = 2131427395;
    @IdRes
    public static final int accessibility_custom_action_28 = 2131427396;
    @IdRes
    public static final int accessibility_custom_action_29 = 2131427397;
    @IdRes
    public static final int accessibility_custom_action_3 = 2131427398;
    @IdRes
    public static final int accessibility_custom_action_30 = 2131427399;
    @IdRes
    public static final int accessibility_custom_action_31 = 2131427400;
    @IdRes
    public static final int accessibility_custom_action_4 = 2131427401;
    @IdRes
    public static final int accessibility_custom_action_5 = 2131427402;
    @IdRes
    public static final int accessibility_custom_action_6 = 2131427403;
    @IdRes
    public static final int accessibility_custom_action_7 = 2131427404;
    @IdRes
    public static final int accessibility_custom_action_8 = 2131427405;
    @IdRes
    public static final int accessibility_custom_action_9 = 2131427406;
    /**
     * The value is 2131427409, one below actionDown, 2131427410, which is declared much further
     * down. Ordering by value and ordering by declaration diverge here.
     */
    @IdRes
    public static final int action0 = 2131427409;
    @IdRes
    public static final int action_bar = 2131427414;
    @IdRes
    public static final int action_bar_activity_content = 2131427415;
    @IdRes
    public static final int action_bar_container = 2131427416;
    @IdRes
    public static final int action_bar_root = 2131427417;
    @IdRes
    public static final int action_bar_spinner = 2131427418;
    @IdRes
    public static final int action_bar_subtitle = 2131427419;
    @IdRes
    public static final int action_bar_title = 2131427420;
    @IdRes
    public static final int action_container = 2131427421;
    @IdRes
    public static final int action_context_bar = 2131427422;
    @IdRes
    public static final int action_divider = 2131427423;
    @IdRes
    public static final int action_image = 2131427427;
    @IdRes
    public static final int action_menu_divider = 2131427428;
    @IdRes
    public static final int action_menu_presenter = 2131427429;
    @IdRes
    public static final int action_mode_bar = 2131427430;
    @IdRes
    public static final int action_mode_bar_stub = 2131427431;
    @IdRes
    public static final int action_mode_close_button = 2131427432;
    @IdRes
    public static final int action_text = 2131427433;
    @IdRes
    public static final int actions = 2131427434;
    /**
     * This field, together with actionDownUp and actionUp, is declared after actions, 2131427434,
     * yet its value 2131427410 falls between action0 (2131427409) and action_bar (2131427414).
     * Code that assumes declaration order matches numeric order, for example a binary search over
     * these fields, would go wrong here.
     */
    @IdRes
    public static final int actionDown = 2131427410;
    @IdRes
    public static final int actionDownUp = 2131427411;
    /**
     * actionUp is 2131427413, two above actionDownUp at 2131427411. There is no field holding
     * 2131427412, so a gap can sit even inside a run of similar names.
     */
    @IdRes
    public static final int actionUp = 2131427413;
    @IdRes
    public static final int activity_chooser_view_content = 2131427436;
    @IdRes
    public static final int add = 2131427444;
    @IdRes
    public static final int adjust_height = 2131427447;
    @IdRes
    public static final int adjust_width = 2131427448;
    @IdRes
    public static final int advance = 2131427449;
    /**
     * aim_tag (2131427454) and aim_tag_key (2131427455) are consecutive. Consecutive values are a
     * fact of the numbers as written, not a link that the code relies on anywhere in this class.
     */
    @IdRes
    public static final int aim_tag = 2131427454;
    @IdRes
    public static final int aim_tag_key = 2131427455;
    @IdRes
    public static final int alertTitle = 2131427456;
    @IdRes
    public static final int aligned = 2131427458;
    @IdRes
    public static final int allStates = 2131427460;
    @IdRes
    public static final int animateToEnd = 2131427474;
    @IdRes
    public static final int animateToStart = 2131427475;
    @IdRes
    public static final int antiClockwise = 2131427476;
    @IdRes
    public static final int anticipate = 2131427477;
    @IdRes
    public static final int arc = 2131427480;
    @IdRes
    public static final int asConfigured = 2131427481;
    @IdRes
    public static final int async = 2131427482;
    @IdRes
    public static final int auto = 2131427484;
    @IdRes
    public static final int autoComplete = 2131427485;
    @IdRes
    public static final int autoCompleteToEnd = 2131427486;
    @IdRes
    public static final int autoCompleteToStart = 2131427487;
    @IdRes
    public static final int autoHide = 2131427488;
    @IdRes
    public static final int autoLimit = 2131427489;
    @IdRes
    public static final int availableSpace = 2131427492;
    /**
     * backToEventViewer is 2131427494 and backToPreviousView is 2131427495, but the next field,
     * barBackground, jumps to 2131427532, a gap of 37. Gaps of that size are ordinary in this
     * file.
     */
    @IdRes
    public static final int backToEventViewer = 2131427494;
    @IdRes
    public static final int backToPreviousView = 2131427495;
    @IdRes
    public static final int barBackground = 2131427532;
    @IdRes
    public static final int barCardView = 2131427533;
    @IdRes
    public static final int barProgress = 2131427534;
    @IdRes
    public static final int baseline = 2131427536;
    @IdRes
    public static final int bestChoice = 2131427540;
    @IdRes
    public static final int blocking = 2131427542;
    @IdRes
    public static final int bottom = 2131427544;
    @IdRes
    public static final int bottom_guideline = 2131427546;
    @IdRes
    public static final int bounce = 2131427548;
    @IdRes
    public static final int browser_actions_header_text = 2131427562;
    @IdRes
    public static final int browser_actions_menu_item_icon = 2131427563;
    @IdRes
    public static final int browser_actions_menu_item_text = 2131427564;
    @IdRes
    public static final int browser_actions_menu_items = 2131427565;
    @IdRes
    public static final int browser_actions_menu_view = 2131427566;
    @IdRes
    public static final int btnFastForward = 2131427570;
    @IdRes
    public static final int btnPlayButton = 2131427572;
    @IdRes
    public static final int btnPlayerNext = 2131427573;
    @IdRes
    public static final int btnPlayerPlayStop = 2131427574;
    @IdRes
    public static final int btnPlayerPrevious = 2131427575;
    @IdRes
    public static final int btnRewind = 2131427578;
    @IdRes
    public static final int bufferProgress = 2131427605;
    @IdRes
    public static final int buttonPanel = 2131427607;
    @IdRes
    public static final int callMeasure = 2131427659;
    @IdRes
    public static final int cancel_action = 2131427660;
    @IdRes
    public static final int cancel_button = 2131427662;
    @IdRes
    public static final int carryVelocity = 2131427671;
    @IdRes
    public static final int center = 2131427694;
    @IdRes
    public static final int centerCrop = 2131427695;
    @IdRes
    public static final int centerInside = 2131427696;
    @IdRes
    public static final int chain = 2131427699;
    @IdRes
    public static final int chain2 = 2131427700;
    /**
     * checkbox (2131427702) and checked (2131427703) differ only in their endings and hold
     * adjacent values. If one name is typed where the other was meant, the code still compiles, so
     * only a code reader or a lint check on usage will notice.
     */
    @IdRes
    public static final int checkbox = 2131427702;
    @IdRes
    public static final int checked = 2131427703;
    @IdRes
    public static final int chronometer = 2131427706;
    @IdRes
    public static final int circle_center = 2131427708;
    @IdRes
    public static final int clear_text = 2131427712;
    @IdRes
    public static final int clockwise = 2131427715;
    @IdRes
    public static final int closest = 2131427723;
    @IdRes
    public static final int compress = 2131427738;
    @IdRes
    public static final int confirm_button = 2131427739;
    @IdRes
    public static final int constraint = 2131427758;
    @IdRes
    public static final int container = 2131427759;
    @IdRes
    public static final int content = 2131427771;
    @IdRes
    public static final int contentPanel = 2131427772;
    @IdRes
    public static final int contiguous = 2131427778;
    @IdRes
    public static final int continuousVelocity = 2131427779;
    @IdRes
    public static final int coordinator = 2131427792;
    @IdRes
    public static final int cos = 2131427794;
    @IdRes
    public static final int counterclockwise = 2131427795;
    @IdRes
    public static final int cradle = 2131427797;
    @IdRes
    public static final int currentState = 2131427798;
    @IdRes
    public static final int custom = 2131427800;
    @IdRes
    public static final int customPanel = 2131427801;
    @IdRes
    public static final int cut = 2131427802;
    @IdRes
    public static final int dark = 2131427804;
    @IdRes
    public static final int dataBinding = 2131427805;
    /**
     * This field is 2131427806 and sits between dataBinding (2131427805) and date_picker_actions
     * (2131427807). Camel-case and underscore names are mixed freely, and the ordering treats the
     * uppercase T in dateTextView as coming before the underscore in date_picker_actions.
     */
    @IdRes
    public static final int dateTextView = 2131427806;
    @IdRes
    public static final int date_picker_actions = 2131427807;
    @IdRes
    public static final int decelerate = 2131427808;
    @IdRes
    public static final int decelerateAndComplete = 2131427809;
    @IdRes
    public static final int decor_content_parent = 2131427810;
    @IdRes
    public static final int default_activity_button = 2131427811;
    @IdRes
    public static final int deleteEventsImageView = 2131427812;
    @IdRes
    public static final int deleteOfflineHits = 2131427813;
    @IdRes
    public static final int deltaRelative = 2131427814;
    @IdRes
    public static final int design_bottom_sheet = 2131427819;
    @IdRes
    public static final int design_menu_item_action_area = 2131427820;
    @IdRes
    public static final int design_menu_item_action_area_stub = 2131427821;
    @IdRes
    public static final int design_menu_item_text = 2131427822;
    @IdRes
    public static final int design_navigation_view = 2131427823;
    @IdRes
    public static final int dialog_button = 2131427839;
    @IdRes
    public static final int disjoint = 2131427885;
    @IdRes
    public static final int dragAnticlockwise = 2131427890;
    @IdRes
    public static final int dragClockwise = 2131427891;
    @IdRes
    public static final int dragDown = 2131427892;
    @IdRes
    public static final int dragEnd = 2131427893;
    @IdRes
    public static final int dragLeft = 2131427894;
    @IdRes
    public static final int dragRight = 2131427895;
    @IdRes
    public static final int dragStart = 2131427896;
    @IdRes
    public static final int dragUp = 2131427897;
    @IdRes
    public static final int dropdown_menu = 2131427899;
    @IdRes
    public static final int easeIn = 2131427905;
    @IdRes
    public static final int easeInOut = 2131427906;
    @IdRes
    public static final int easeOut = 2131427907;
    @IdRes
    public static final int east = 2131427908;
    @IdRes
    public static final int edge = 2131427909;
    @IdRes
    public static final int edit_query = 2131427910;
    @IdRes
    public static final int edit_text_id = 2131427911;
    @IdRes
    public static final int elastic = 2131427914;
    @IdRes
    public static final int embed = 2131427915;
    @IdRes
    public static final int end = 2131427918;
    @IdRes
    public static final int endToStart = 2131427919;
    @IdRes
    public static final int end_padder = 2131427920;
    @IdRes
    public static final int entireSpace = 2131427925;
    @IdRes
    public static final int escape = 2131427934;
    @IdRes
    public static final int eventListView = 2131427935;
    @IdRes
    public static final int eventViewer = 2131427936;
    @IdRes
    public static final int expand_activities_button = 2131427990;
    @IdRes
    public static final int expanded_menu = 2131427992;
    @IdRes
    public static final int fade = 2131427997;
    @IdRes
    public static final int fill = 2131427999;
    @IdRes
    public static final int filled = 2131428002;
    @IdRes
    public static final int fit = 2131428007;
    @IdRes
    public static final int fitCenter = 2131428008;
    @IdRes
    public static final int fitEnd = 2131428009;
    @IdRes
    public static final int fitStart = 2131428010;
    @IdRes
    public static final int fitXY = 2131428012;
    @IdRes
    public static final int fixed = 2131428013;
    @IdRes
    public static final int fixed_height = 2131428014;
    @IdRes
    public static final int fixed_width = 2131428015;
    @IdRes
    public static final int flip = 2131428018;
    @IdRes
    public static final int floating = 2131428019;
    @IdRes
    public static final int forever = 2131428026;
    @IdRes
    public static final int fragment_container_view_tag = 2131428028;
    @IdRes
    public static final int fragment_content = 2131428029;
    @IdRes
    public static final int frost = 2131428031;
    @IdRes
    public static final int fullscreen_header = 2131428033;
    @IdRes
    public static final int ghost_view = 2131428047;
    @IdRes
    public static final int ghost_view_holder = 2131428048;
    @IdRes
    public static final int glide_custom_view_target_tag = 2131428049;
    @IdRes
    public static final int glide_tag = 2131428050;
    @IdRes
    public static final int goToOfflineHitsImageView = 2131428051;
    @IdRes
    public static final int gone = 2131428052;
    @IdRes
    public static final int group_divider = 2131428057;
    @IdRes
    public static final int headerDetailView = 2131428099;
    @IdRes
    public static final int header_title = 2131428108;
    @IdRes
    public static final int hidden = 2131428110;
    @IdRes
    public static final int hide_ime_id = 2131428111;
    @IdRes
    public static final int hitDetailViewer = 2131428114;
    @IdRes
    public static final int hitTextView = 2131428115;
    @IdRes
    public static final int home = 2131428116;
    @IdRes
    public static final int honorRequest = 2131428118;
    @IdRes
    public static final int horizontal_only = 2131428120;
    @IdRes
    public static final int icon = 2131428133;
    @IdRes
    public static final int iconHitImageView = 2131428134;
    @IdRes
    public static final int icon_frame = 2131428135;
    @IdRes
    public static final int icon_group = 2131428136;
    @IdRes
    public static final int icon_only = 2131428137;
    @IdRes
    public static final int ignore = 2131428140;
    @IdRes
    public static final int ignoreRequest = 2131428141;
    @IdRes
    public static final int image = 2131428143;
    @IdRes
    public static final int imageView = 2131428144;
    @IdRes
    public static final int imgVw = 2131428190;
    @IdRes
    public static final int imgVwArt = 2131428194;
    @IdRes
    public static final int immediateStop = 2131428233;
    @IdRes
    public static final int included = 2131428237;
    @IdRes
    public static final int indeterminate = 2131428238;
    @IdRes
    public static final int info = 2131428239;
    @IdRes
    public static final int inside = 2131428247;
    @IdRes
    public static final int invisible = 2131428248;
    @IdRes
    public static final int inward = 2131428249;
    @IdRes
    public static final int italic = 2131428251;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131428257;
    @IdRes
    public static final int jumpToEnd = 2131428262;
    @IdRes
    public static final int jumpToStart = 2131428263;
    @IdRes
    public static final int keyView = 2131428264;
    @IdRes
    public static final int labeled = 2131428266;
    @IdRes
    public static final int layout = 2131428268;
    @IdRes
    public static final int left = 2131428307;
    @IdRes
    public static final int leftToRight = 2131428308;
    @IdRes
    public static final int left_guideline = 2131428309;
    @IdRes
    public static final int legacy = 2131428313;
    @IdRes
    public static final int light = 2131428321;
    /**
     * line1 is 2131428322 and line3 is 2131428323. The digits in a name say nothing about how far
     * apart the values are.
     */
    @IdRes
    public static final int line1 = 2131428322;
    @IdRes
    public static final int line3 = 2131428323;
    @IdRes
    public static final int linear = 2131428325;
    @IdRes
    public static final int listMode = 2131428327;
    @IdRes
    public static final int list_item = 2131428337;
    @IdRes
    public static final int lytButtons = 2131428375;
    @IdRes
    public static final int lytContent = 2131428383;
    @IdRes
    public static final int lytEquBar = 2131428391;
    @IdRes
    public static final int lytEquBars = 2131428392;
    @IdRes
    public static final int m3_side_sheet = 2131428451;
    @IdRes
    public static final int marquee = 2131428463;
    @IdRes
    public static final int masked = 2131428464;
    @IdRes
    public static final int match_constraint = 2131428465;
    @IdRes
    public static final int match_parent = 2131428466;
    @IdRes
    public static final int material_clock_display = 2131428467;
    @IdRes
    public static final int material_clock_display_and_toggle = 2131428468;
    @IdRes
    public static final int material_clock_face = 2131428469;
    @IdRes
    public static final int material_clock_hand = 2131428470;
    @IdRes
    public static final int material_clock_level = 2131428471;
    @IdRes
    public static final int material_clock_period_am_button = 2131428472;
    @IdRes
    public static final int material_clock_period_pm_button = 2131428473;
    @IdRes
    public static final int material_clock_period_toggle = 2131428474;
    @IdRes
    public static final int material_hour_text_input = 2131428475;
    @IdRes
    public static final int material_hour_tv = 2131428476;
    @IdRes
    public static final int material_label = 2131428477;
    @IdRes
    public static final int material_minute_text_input = 2131428478;
    @IdRes
    public static final int material_minute_tv = 2131428479;
    @IdRes
    public static final int material_textinput_timepicker = 2131428480;
    @IdRes
    public static final int material_timepicker_cancel_button = 2131428481;
    @IdRes
    public static final int material_timepicker_container = 2131428482;
    @IdRes
    public static final int material_timepicker_mode_button = 2131428483;
    @IdRes
    public static final int material_timepicker_ok_button = 2131428484;
    @IdRes
    public static final int material_timepicker_view = 2131428485;
    @IdRes
    public static final int material_value_index = 2131428486;
    @IdRes
    public static final int matrix = 2131428487;
    @IdRes
    public static final int maxPlaceholder = 2131428489;
    @IdRes
    public static final int maxPlaceholderLayout = 2131428490;
    @IdRes
    public static final int media_actions = 2131428501;
    @IdRes
    public static final int media_controller_compat_view_tag = 2131428502;
    @IdRes
    public static final int message = 2131428507;
    @IdRes
    public static final int middle = 2131428509;
    @IdRes
    public static final int minPlaceholder = 2131428510;
    @IdRes
    public static final int minPlaceholderLayout = 2131428511;
    @IdRes
    public static final int mini = 2131428512;
    @IdRes
    public static final int month_grid = 2131428513;
    @IdRes
    public static final int month_navigation_bar = 2131428514;
    @IdRes
    public static final int month_navigation_fragment_toggle = 2131428515;
    @IdRes
    public static final int month_navigation_next = 2131428516;
    @IdRes
    public static final int month_navigation_previous = 2131428517;
    @IdRes
    public static final int month_title = 2131428518;
    @IdRes
    public static final int motion_base = 2131428520;
    /**
     * This starts a long block of fields whose names share one prefix, and their values run mostly
     * one apart, from 2131428521 through 2131428581. Within the block,
     * mr_chooser_route_progress_bar (2131428548) to mr_chooser_title (2131428551) skips two
     * values, and mr_chooser_title to mr_close (2131428556) skips four.
     */
    @IdRes
    public static final int mr_art = 2131428521;
    @IdRes
    public static final int mr_cast_checkbox = 2131428522;
    @IdRes
    public static final int mr_cast_close_button = 2131428523;
    @IdRes
    public static final int mr_cast_divider = 2131428524;
    @IdRes
    public static final int mr_cast_group_icon = 2131428525;
    @IdRes
    public static final int mr_cast_group_name = 2131428526;
    @IdRes
    public static final int mr_cast_group_progress_bar = 2131428527;
    @IdRes
    public static final int mr_cast_header_name = 2131428528;
    @IdRes
    public static final int mr_cast_list = 2131428529;
    @IdRes
    public static final int mr_cast_meta_art = 2131428530;
    @IdRes
    public static final int mr_cast_meta_background = 2131428531;
    @IdRes
    public static final int mr_cast_meta_black_scrim = 2131428532;
    @IdRes
    public static final int mr_cast_meta_subtitle = 2131428533;
    @IdRes
    public static final int mr_cast_meta_title = 2131428534;
    @IdRes
    public static final int mr_cast_mute_button = 2131428535;
    @IdRes
    public static final int mr_cast_route_icon = 2131428536;
    @IdRes
    public static final int mr_cast_route_name = 2131428537;
    @IdRes
    public static final int mr_cast_route_progress_bar = 2131428538;
    @IdRes
    public static final int mr_cast_stop_button = 2131428539;
    @IdRes
    public static final int mr_cast_volume_layout = 2131428540;
    @IdRes
    public static final int mr_cast_volume_slider = 2131428541;
    @IdRes
    public static final int mr_chooser_list = 2131428542;
    @IdRes
    public static final int mr_chooser_route_desc = 2131428545;
    @IdRes
    public static final int mr_chooser_route_icon = 2131428546;
    @IdRes
    public static final int mr_chooser_route_name = 2131428547;
    @IdRes
    public static final int mr_chooser_route_progress_bar = 2131428548;
    @IdRes
    public static final int mr_chooser_title = 2131428551;
    @IdRes
    public static final int mr_close = 2131428556;
    @IdRes
    public static final int mr_control_divider = 2131428557;
    @IdRes
    public static final int mr_control_playback_ctrl = 2131428558;
    @IdRes
    public static final int mr_control_subtitle = 2131428559;
    @IdRes
    public static final int mr_control_title = 2131428560;
    @IdRes
    public static final int mr_control_title_container = 2131428561;
    @IdRes
    public static final int mr_custom_control = 2131428562;
    @IdRes
    public static final int mr_default_control = 2131428563;
    @IdRes
    public static final int mr_dialog_area = 2131428564;
    @IdRes
    public static final int mr_expandable_area = 2131428565;
    @IdRes
    public static final int mr_group_expand_collapse = 2131428566;
    @IdRes
    public static final int mr_group_volume_route_name = 2131428567;
    @IdRes
    public static final int mr_media_main_control = 2131428568;
    @IdRes
    public static final int mr_name = 2131428569;
    @IdRes
    public static final int mr_picker_close_button = 2131428570;
    @IdRes
    public static final int mr_picker_header_name = 2131428571;
    @IdRes
    public static final int mr_picker_list = 2131428572;
    @IdRes
    public static final int mr_picker_route_icon = 2131428573;
    @IdRes
    public static final int mr_picker_route_name = 2131428574;
    @IdRes
    public static final int mr_picker_route_progress_bar = 2131428575;
    @IdRes
    public static final int mr_playback_control = 2131428576;
    @IdRes
    public static final int mr_title_bar = 2131428577;
    @IdRes
    public static final int mr_volume_control = 2131428578;
    @IdRes
    public static final int mr_volume_group_list = 2131428579;
    @IdRes
    public static final int mr_volume_item_icon = 2131428580;
    @IdRes
    public static final int mr_volume_slider = 2131428581;
    /**
     * The block of fields with this prefix runs from 2131428584 to 2131428605, with the values in
     * declaration order. Reordering these declarations in the source would not change any value,
     * because each value is written out literally.
     */
    @IdRes
    public static final int mtrl_calendar_day_selector_frame = 2131428584;
    @IdRes
    public static final int mtrl_calendar_days_of_week = 2131428585;
    @IdRes
    public static final int mtrl_calendar_frame = 2131428586;
    @IdRes
    public static final int mtrl_calendar_main_pane = 2131428587;
    @IdRes
    public static final int mtrl_calendar_months = 2131428588;
    @IdRes
    public static final int mtrl_calendar_selection_frame = 2131428589;
    @IdRes
    public static final int mtrl_calendar_text_input_frame = 2131428590;
    @IdRes
    public static final int mtrl_calendar_year_selector_frame = 2131428591;
    @IdRes
    public static final int mtrl_card_checked_layer_id = 2131428592;
    @IdRes
    public static final int mtrl_child_content_container = 2131428593;
    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131428594;
    @IdRes
    public static final int mtrl_motion_snapshot_view = 2131428595;
    @IdRes
    public static final int mtrl_picker_fullscreen = 2131428596;
    @IdRes
    public static final int mtrl_picker_header = 2131428597;
    @IdRes
    public static final int mtrl_picker_header_selection_text = 2131428598;
    @IdRes
    public static final int mtrl_picker_header_title_and_selection = 2131428599;
    @IdRes
    public static final int mtrl_picker_header_toggle = 2131428600;
    @IdRes
    public static final int mtrl_picker_text_input_date = 2131428601;
    @IdRes
    public static final int mtrl_picker_text_input_range_end = 2131428602;
    @IdRes
    public static final int mtrl_picker_text_input_range_start = 2131428603;
    @IdRes
    public static final int mtrl_picker_title_text = 2131428604;
    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131428605;
    @IdRes
    public static final int multiply = 2131428607;
    /**
     * The navigation_bar_item fields hold 2131428612 through 2131428619, eight consecutive values
     * in the same order as their names.
     */
    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 2131428612;
    @IdRes
    public static final int navigation_bar_item_content_container = 2131428613;
    @IdRes
    public static final int navigation_bar_item_icon_container = 2131428614;
    @IdRes
    public static final int navigation_bar_item_icon_view = 2131428615;
    @IdRes
    public static final int navigation_bar_item_inner_content_container = 2131428616;
    @IdRes
    public static final int navigation_bar_item_labels_group = 2131428617;
    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131428618;
    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131428619;
    @IdRes
    public static final int navigation_header_container = 2131428620;
    @IdRes
    public static final int navigation_menu_subheader_label = 2131428621;
    @IdRes
    public static final int neverCompleteToEnd = 2131428624;
    @IdRes
    public static final int neverCompleteToStart = 2131428625;
    @IdRes
    public static final int noEvents = 2131428627;
    @IdRes
    public static final int noOfflineHits = 2131428628;
    @IdRes
    public static final int noState = 2131428630;
    @IdRes
    public static final int none = 2131428631;
    @IdRes
    public static final int normal = 2131428632;
    @IdRes
    public static final int north = 2131428633;
    @IdRes
    public static final int notification_background = 2131428634;
    @IdRes
    public static final int notification_main_column = 2131428635;
    @IdRes
    public static final int notification_main_column_container = 2131428636;
    @IdRes
    public static final int off = 2131428639;
    @IdRes
    public static final int offlineHitsListView = 2131428640;
    @IdRes
    public static final int offlineViewer = 2131428641;
    @IdRes
    public static final int on = 2131428645;
    @IdRes
    public static final int onAttachStateChangeListener = 2131428646;
    @IdRes
    public static final int onDateChanged = 2131428647;
    /**
     * The open_search fields run from 2131428652 to 2131428668. The field after the block,
     * outline, jumps to 2131428758, a gap of 90.
     */
    @IdRes
    public static final int open_search_bar_placeholder_text_view = 2131428652;
    @IdRes
    public static final int open_search_bar_text_view = 2131428653;
    @IdRes
    public static final int open_search_bar_text_view_container = 2131428654;
    @IdRes
    public static final int open_search_view_background = 2131428655;
    @IdRes
    public static final int open_search_view_clear_button = 2131428656;
    @IdRes
    public static final int open_search_view_content_container = 2131428657;
    @IdRes
    public static final int open_search_view_divider = 2131428658;
    @IdRes
    public static final int open_search_view_dummy_toolbar = 2131428659;
    @IdRes
    public static final int open_search_view_edit_text = 2131428660;
    @IdRes
    public static final int open_search_view_header_container = 2131428661;
    @IdRes
    public static final int open_search_view_root = 2131428662;
    @IdRes
    public static final int open_search_view_scrim = 2131428663;
    @IdRes
    public static final int open_search_view_search_prefix = 2131428664;
    @IdRes
    public static final int open_search_view_status_bar_spacer = 2131428665;
    @IdRes
    public static final int open_search_view_text_container = 2131428666;
    @IdRes
    public static final int open_search_view_toolbar = 2131428667;
    @IdRes
    public static final int open_search_view_toolbar_container = 2131428668;
    @IdRes
    public static final int outline = 2131428758;
    @IdRes
    public static final int outside = 2131428759;
    @IdRes
    public static final int outward = 2131428760;
    @IdRes
    public static final int overshoot = 2131428761;
    @IdRes
    public static final int packed = 2131428762;
    @IdRes
    public static final int parallax = 2131428766;
    @IdRes
    public static final int parametersListView = 2131428767;
    @IdRes
    public static final int parent = 2131428768;
    @IdRes
    public static final int parentPanel = 2131428769;
    @IdRes
    public static final int parentRelative = 2131428770;
    @IdRes
    public static final int parent_matrix = 2131428777;
    @IdRes
    public static final int password_toggle = 2131428783;
    @IdRes
    public static final int path = 2131428784;
    @IdRes
    public static final int pathRelative = 2131428785;
    @IdRes
    public static final int percent = 2131428795;
    @IdRes
    public static final int pin = 2131428805;
    @IdRes
    public static final int player = 2131428812;
    @IdRes
    public static final int position = 2131428815;
    @IdRes
    public static final int postLayout = 2131428816;
    @IdRes
    public static final int preferences_detail = 2131428817;
    @IdRes
    public static final int preferences_header = 2131428818;
    @IdRes
    public static final int preferences_sliding_pane_layout = 2131428820;
    @IdRes
    public static final int pressed = 2131428821;
    @IdRes
    public static final int prgBar = 2131428822;
    @IdRes
    public static final int prgBarIndeterminate = 2131428823;
    /**
     * This is a blank final with no initializer, so the static block below must assign it exactly
     * once. That assignment stores 2131428825. The field is not a compile-time constant, so
     * callers read it at run time, and reading it makes the JVM initialize ViewIds first. Unlike
     * the literal fields, it cannot appear as a case label in a switch statement. Its value falls
     * between prgBarIndeterminate (2131428823) and progressBar (2131428834).
     */
    @IdRes
    public static final int prgWebView;
    /**
     * This is also a blank final, set to 2131428833 in the static block, one below progressBar at
     * 2131428834. The two names share a prefix, but only this one is assigned at run time, so only
     * progressBar is inlined into callers and usable in a switch case.
     */
    @IdRes
    public static final int progress;
    /**
     * This field is a compile-time constant, 2131428834. Code that switches on ViewIds.progressBar
     * compiles, while the same switch on ViewIds.progress does not.
     */
    @IdRes
    public static final int progressBar = 2131428834;
    @IdRes
    public static final int progress_circular = 2131428837;
    @IdRes
    public static final int progress_horizontal = 2131428839;
    @IdRes
    public static final int radio = 2131428863;
    @IdRes
    public static final int rectangles = 2131428871;
    /**
     * recyclerView (2131428874) and recycler_view (2131428875) are separate fields with adjacent
     * values. Java treats them as unrelated names, so choosing the wrong one compiles and silently
     * yields the other id.
     */
    @IdRes
    public static final int recyclerView = 2131428874;
    @IdRes
    public static final int recycler_view = 2131428875;
    @IdRes
    public static final int refreshOfflineHits = 2131428876;
    @IdRes
    public static final int removeOfflineHit = 2131428880;
    @IdRes
    public static final int report_drawn = 2131428881;
    @IdRes
    public static final int retreat = 2131428882;
    @IdRes
    public static final int reverseSawtooth = 2131428883;
    @IdRes
    public static final int right = 2131428884;
    @IdRes
    public static final int rightToLeft = 2131428885;
    @IdRes
    public static final int right_guideline = 2131428886;
    @IdRes
    public static final int right_icon = 2131428887;
    @IdRes
    public static final int right_side = 2131428888;
    @IdRes
    public static final int rounded = 2131428891;
    @IdRes
    public static final int row_index_key = 2131428896;
    @IdRes
    public static final int save_non_transition_alpha = 2131428918;
    @IdRes
    public static final int save_overlay_view = 2131428919;
    @IdRes
    public static final int sawtooth = 2131428923;
    @IdRes
    public static final int scale = 2131428926;
    @IdRes
    public static final int screen = 2131428928;
    @IdRes
    public static final int scrollIndicatorDown = 2131428930;
    @IdRes
    public static final int scrollIndicatorUp = 2131428931;
    @IdRes
    public static final int scrollView = 2131428932;
    @IdRes
    public static final int scrollable = 2131428939;
    @IdRes
    public static final int search_badge = 2131428969;
    @IdRes
    public static final int search_bar = 2131428970;
    @IdRes
    public static final int search_button = 2131428972;
    @IdRes
    public static final int search_close_btn = 2131428973;
    @IdRes
    public static final int search_edit_frame = 2131428974;
    @IdRes
    public static final int search_go_btn = 2131428975;
    @IdRes
    public static final int search_mag_icon = 2131428976;
    @IdRes
    public static final int search_plate = 2131428978;
    @IdRes
    public static final int search_src_text = 2131428980;
    @IdRes
    public static final int search_voice_btn = 2131428982;
    /**
     * seekBar (2131428986) and seekbar (2131428989) differ only in letter case. Java names are
     * case-sensitive, so these are two distinct fields whose values are three apart.
     */
    @IdRes
    public static final int seekBar = 2131428986;
    @IdRes
    public static final int seekbar = 2131428989;
    @IdRes
    public static final int seekbar_value = 2131428990;
    @IdRes
    public static final int select_dialog_listview = 2131428991;
    @IdRes
    public static final int selected = 2131428992;
    @IdRes
    public static final int selection_type = 2131428996;
    /**
     * shortcut is declared before sharedValueSet and sharedValueUnset, yet its value 2131429003 is
     * greater than both of theirs, 2131429001 and 2131429002. This is another place where the
     * order in the file is not the order of the values.
     */
    @IdRes
    public static final int shortcut = 2131429003;
    @IdRes
    public static final int sharedValueSet = 2131429001;
    @IdRes
    public static final int sharedValueUnset = 2131429002;
    @IdRes
    public static final int sin = 2131429012;
    @IdRes
    public static final int skipped = 2131429015;
    @IdRes
    public static final int slide = 2131429016;
    @IdRes
    public static final int snackbar_action = 2131429021;
    @IdRes
    public static final int snackbar_text = 2131429022;
    @IdRes
    public static final int south = 2131429025;
    @IdRes
    public static final int spacer = 2131429030;
    @IdRes
    public static final int special_effects_controller_view_tag = 2131429031;
    @IdRes
    public static final int spinner = 2131429034;
    @IdRes
    public static final int spinnerPresets = 2131429035;
    @IdRes
    public static final int spline = 2131429037;
    @IdRes
    public static final int split_action_bar = 2131429038;
    @IdRes
    public static final int spread = 2131429039;
    @IdRes
    public static final int spread_inside = 2131429040;
    @IdRes
    public static final int spring = 2131429041;
    @IdRes
    public static final int square = 2131429042;
    @IdRes
    public static final int src_atop = 2131429043;
    @IdRes
    public static final int src_in = 2131429044;
    @IdRes
    public static final int src_over = 2131429045;
    @IdRes
    public static final int standard = 2131429047;
    /**
     * wrap_content (2131429658) and the next field, wrap_content_constrained (2131429659), are
     * declared between standard (2131429047) and start (2131429048), far from their values. By
     * number they belong right after wrap (2131429657) and before x_left (2131429662).
     */
    @IdRes
    public static final int wrap_content = 2131429658;
    @IdRes
    public static final int wrap_content_constrained = 2131429659;
    /**
     * start is 2131429048, exactly one above standard at 2131429047. The two wrap_content fields
     * declared between them do not affect either value.
     */
    @IdRes
    public static final int start = 2131429048;
    @IdRes
    public static final int startHorizontal = 2131429049;
    @IdRes
    public static final int startToEnd = 2131429050;
    @IdRes
    public static final int startVertical = 2131429051;
    @IdRes
    public static final int start_center = 2131429052;
    @IdRes
    public static final int staticLayout = 2131429055;
    @IdRes
    public static final int staticPostLayout = 2131429056;
    @IdRes
    public static final int status_bar_latest_event_content = 2131429058;
    @IdRes
    public static final int stop = 2131429060;
    @IdRes
    public static final int stretch = 2131429061;
    @IdRes
    public static final int submenuarrow = 2131429077;
    @IdRes
    public static final int submit_area = 2131429078;
    @IdRes
    public static final int switchWidget = 2131429085;
    @IdRes
    public static final int tabMode = 2131429093;
    /**
     * The tag_ fields hold 2131429096 through 2131429110, fifteen consecutive values declared in
     * the same order.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131429096;
    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131429097;
    @IdRes
    public static final int tag_accessibility_heading = 2131429098;
    @IdRes
    public static final int tag_accessibility_pane_title = 2131429099;
    @IdRes
    public static final int tag_compat_insets_dispatch = 2131429100;
    @IdRes
    public static final int tag_on_apply_window_listener = 2131429101;
    @IdRes
    public static final int tag_on_receive_content_listener = 2131429102;
    @IdRes
    public static final int tag_on_receive_content_mime_types = 2131429103;
    @IdRes
    public static final int tag_screen_reader_focusable = 2131429104;
    @IdRes
    public static final int tag_state_description = 2131429105;
    @IdRes
    public static final int tag_system_bar_state_monitor = 2131429106;
    @IdRes
    public static final int tag_transition_group = 2131429107;
    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131429108;
    @IdRes
    public static final int tag_unhandled_key_listeners = 2131429109;
    @IdRes
    public static final int tag_window_insets_animation_callback = 2131429110;
    /**
     * text is 2131429118 and text2 is 2131429119. The numeric suffix in the name does not work as
     * an offset; it is simply part of the name.
     */
    @IdRes
    public static final int text = 2131429118;
    @IdRes
    public static final int text2 = 2131429119;
    @IdRes
    public static final int textSpacerNoButtons = 2131429121;
    @IdRes
    public static final int textSpacerNoTitle = 2131429122;
    @IdRes
    public static final int textView = 2131429126;
    @IdRes
    public static final int textWatcher = 2131429127;
    @IdRes
    public static final int text_input_end_icon = 2131429203;
    @IdRes
    public static final int text_input_error_icon = 2131429204;
    @IdRes
    public static final int text_input_start_icon = 2131429205;
    @IdRes
    public static final int textinput_counter = 2131429236;
    @IdRes
    public static final int textinput_error = 2131429237;
    @IdRes
    public static final int textinput_helper_text = 2131429238;
    @IdRes
    public static final int textinput_placeholder = 2131429239;
    @IdRes
    public static final int textinput_prefix_text = 2131429240;
    @IdRes
    public static final int textinput_suffix_text = 2131429241;
    @IdRes
    public static final int thumb = 2131429243;
    @IdRes
    public static final int thumbCardView = 2131429244;
    @IdRes
    public static final int thumbPlaceholder = 2131429245;
    @IdRes
    public static final int time = 2131429247;
    @IdRes
    public static final int timeTextView = 2131429248;
    @IdRes
    public static final int title = 2131429251;
    @IdRes
    public static final int titleDividerNoCustom = 2131429252;
    @IdRes
    public static final int title_template = 2131429256;
    @IdRes
    public static final int toolbar = 2131429267;
    @IdRes
    public static final int top = 2131429276;
    @IdRes
    public static final int topPanel = 2131429277;
    @IdRes
    public static final int top_center = 2131429278;
    @IdRes
    public static final int top_guideline = 2131429279;
    @IdRes
    public static final int touch_outside = 2131429281;
    @IdRes
    public static final int transition_clip = 2131429285;
    @IdRes
    public static final int transition_current_scene = 2131429286;
    @IdRes
    public static final int transition_image_transform = 2131429287;
    @IdRes
    public static final int transition_layout_save = 2131429288;
    @IdRes
    public static final int transition_pause_alpha = 2131429289;
    @IdRes
    public static final int transition_position = 2131429290;
    @IdRes
    public static final int transition_scene_layoutid_cache = 2131429291;
    @IdRes
    public static final int transition_transform = 2131429292;
    @IdRes
    public static final int triangle = 2131429294;
    /**
     * From triangle (2131429294) to this field (2131429441) is a gap of 147, the widest between
     * neighbouring declarations in this part of the file. No field covers the values in between.
     */
    @IdRes
    public static final int txtVersion = 2131429441;
    @IdRes
    public static final int txtViewProgress = 2131429442;
    @IdRes
    public static final int txtVwDB = 2131429452;
    @IdRes
    public static final int txtVwFreqBand = 2131429457;
    @IdRes
    public static final int txtVwText = 2131429480;
    @IdRes
    public static final int txtVwTitle = 2131429482;
    @IdRes
    public static final int typeHitImageView = 2131429484;
    @IdRes
    public static final int unchecked = 2131429486;
    @IdRes
    public static final int uniform = 2131429487;
    @IdRes
    public static final int unlabeled = 2131429489;
    @IdRes
    public static final int up = 2131429490;
    @IdRes
    public static final int valueView = 2131429502;
    @IdRes
    public static final int vertical_only = 2131429576;
    @IdRes
    public static final int view_offset_helper = 2131429610;
    @IdRes
    public static final int view_transition = 2131429621;
    @IdRes
    public static final int view_tree_disjoint_parent = 2131429622;
    @IdRes
    public static final int view_tree_lifecycle_owner = 2131429623;
    @IdRes
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429624;
    @IdRes
    public static final int view_tree_saved_state_registry_owner = 2131429625;
    @IdRes
    public static final int view_tree_view_model_store_owner = 2131429626;
    @IdRes
    public static final int visible = 2131429628;
    @IdRes
    public static final int visible_removing_fragment_view_tag = 2131429629;
    @IdRes
    public static final int volume_item_container = 2131429636;
    /**
     * The four vtv fields hold 2131429637 through 2131429640. Odd names like these are kept as
     * written, and only their stated values can be relied on.
     */
    @IdRes
    public static final int vtvDowntoup = 2131429637;
    @IdRes
    public static final int vtvLefttoright = 2131429638;
    @IdRes
    public static final int vtvRighttoleft = 2131429639;
    @IdRes
    public static final int vtvUptodown = 2131429640;
    /**
     * This is the third blank final, set to 2131429645 in the static block. By number it falls
     * between vtvUptodown (2131429640) and west (2131429647). As with the other two blank finals,
     * every read happens at run time and first initializes ViewIds.
     */
    @IdRes
    public static final int webView;
    @IdRes
    public static final int west = 2131429647;
    @IdRes
    public static final int wide = 2131429653;
    @IdRes
    public static final int with_icon = 2131429655;
    @IdRes
    public static final int withinBounds = 2131429656;
    @IdRes
    public static final int wrap = 2131429657;
    @IdRes
    public static final int x_left = 2131429662;
    @IdRes
    public static final int x_right = 2131429663;
    /**
     * This holds the largest value, 2131429664. Worked example: from 2131427329 (BOTTOM_END) to
     * 2131429664 is a range of 2336 possible values, while the file declares 623 fields, so most
     * values in the range have no field. Every value is positive and well below Integer.MAX_VALUE
     * (2147483647), so each fits a plain int literal. A literal above that limit would not
     * compile.
     */
    @IdRes
    public static final int zoom = 2131429664;

    static {
        // Static initialization runs in textual order, so these three assignments happen only
        // after all earlier field declarations. No other static initializer in this class reads
        // these fields, so nothing observes them before they are set. Each blank final must be
        // assigned exactly once: leaving an assignment out, or repeating one, is a compile error.
        prgWebView = 2131428825;
        // The value 2131428833 lands here at class initialization. Any caller compiled against
        // this class reads progress through a field access and so always sees this assignment.
        progress = 2131428833;
        // webView receives 2131429645, the last of the three run-time assignments. After this line
        // class initialization ends, and every field holds its final value.
        webView = 2131429645;
    }

}
