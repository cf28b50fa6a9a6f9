/*
 * Gives fixed int IDs to named elements such as toolbars, buttons, lists and text fields, as
 * public static final int compile-time constants with literal values and no methods or state.
 * Names with a shared stem, such as the tv_disclosure_* fields and their *_label partners, hold
 * separate values, so each constant must be used under its exact name. Blank lines split the
 * fields into three groups with no effect on the code.
 */
package consent.resources;

/**
 * No two fields here share a value, so an ID maps back to exactly one name; a new value has to
 * stay distinct from all of them.
 */
public final class ViewIds {
    /**
     * guideline 2131428095 before container_fl 2131427767 shows that declaration order does not
     * follow value order, and nothing in the class depends on either order.
     */
    public static final int guideline = 2131428095;
    public static final int container_fl = 2131427767;
    public static final int chx_ccpa_consent = 2131427707;
    public static final int tv_ccpa_content = 2131429314;
    public static final int container_vs = 2131427770;
    public static final int img_view = 2131428232;
    public static final int tv_message = 2131429372;
    public static final int bottom_container = 2131427545;
    public static final int btn_preferences = 2131427598;
    /**
     * The toolbar fields run from toolbar 2131429267 through toolbar_title 2131429273, with
     * toolbar_container at 2131429269, and their values rise as the names sort alphabetically.
     */
    public static final int toolbar = 2131429267;
    public static final int toolbar_container = 2131429269;
    public static final int gbc_fragment_container = 2131428034;
    public static final int gbc_purpose_divider = 2131428035;
    public static final int tv_gbc_description = 2131429350;
    public static final int child_sensitive_purposes_divider = 2131427705;
    public static final int sensitive_purposes_divider = 2131428997;
    public static final int tv_disclosures = 2131429342;
    /**
     * rv_disclosures 2131428900 and tv_disclosures 2131429342 are two different IDs despite the
     * shared stem; using one where the other is meant compiles but refers to a different ID.
     */
    public static final int rv_disclosures = 2131428900;
    public static final int disclosure_divider = 2131427850;
    public static final int purposes_divider = 2131428849;
    public static final int tv_show_partners = 2131429403;
    public static final int partners_divider = 2131428782;
    public static final int iv_stack_more_info = 2131428261;
    public static final int tv_options_description = 2131429374;
    public static final int options_container = 2131428670;
    public static final int section_partners = 2131428985;
    public static final int item_divider = 2131428252;
    public static final int special_features_divider = 2131429032;
    public static final int iv_cmp_logo = 2131428260;
    public static final int toolbar_icon = 2131429270;
    public static final int toolbar_title = 2131429273;
    public static final int sv_container = 2131429082;
    public static final int toolbar_search = 2131429272;
    public static final int toolbar_menu = 2131429271;

    public static final int tv_title = 2131429418;
    public static final int tv_purposes = 2131429384;
    public static final int rv_purposes_list = 2131428907;
    public static final int tv_special_purposes = 2131429406;
    public static final int rv_special_features_list = 2131428910;
    public static final int tv_sensitive_purposes = 2131429400;
    public static final int rv_sensitive_purposes_list = 2131428909;
    public static final int tv_child_sensitive_purposes = 2131429315;
    public static final int rv_child_sensitive_purposes_list = 2131428899;
    public static final int privacy_container = 2131428826;
    public static final int rv_privacy_policy = 2131428905;
    public static final int consent_divider = 2131427741;
    /**
     * Each tv_disclosure_*_label field is one above its partner, e.g. tv_disclosure_name_label
     * 2131429337 and tv_disclosure_name 2131429336, and the same holds for domain, max_age,
     * purposes and type; swapping a label for its value compiles silently since both are plain
     * ints.
     */
    public static final int tv_disclosure_name_label = 2131429337;
    public static final int tv_disclosure_name = 2131429336;
    public static final int line_item = 2131428324;
    public static final int tv_disclosure_domain_label = 2131429333;
    public static final int tv_disclosure_domain = 2131429332;
    public static final int tv_disclosure_max_age_label = 2131429335;
    public static final int tv_disclosure_max_age = 2131429334;
    public static final int tv_disclosure_purposes_label = 2131429339;
    public static final int tv_disclosure_purposes = 2131429338;
    public static final int tv_disclosure_type_label = 2131429341;
    public static final int tv_disclosure_type = 2131429340;
    public static final int sc_description_container = 2131428924;
    public static final int tv_special_purposes_and_features_label = 2131429407;
    public static final int tv_special_purposes_label = 2131429408;
    public static final int tv_purposes_label = 2131429385;
    public static final int tv_features_label = 2131429349;
    public static final int tv_legitimate_interests_label = 2131429362;
    public static final int tv_data_declarations_label = 2131429328;
    public static final int tv_cookie_max_age = 2131429326;
    public static final int tv_features = 2131429348;
    public static final int tv_legitimate_interests = 2131429361;
    public static final int tv_data_declarations = 2131429327;
    public static final int partners_container = 2131428781;
    public static final int tv_partners_label = 2131429375;
    public static final int tv_partners_options = 2131429377;
    public static final int rv_partners_list = 2131428903;
    public static final int tv_privacy_policy_link = 2131429382;
    public static final int legal_detail_container = 2131428314;
    /**
     * detail_legal_description_label 2131427826 is one above detail_legal_description 2131427825,
     * the same label-above-value step as the disclosure fields, and shares its name but not its
     * value with StringIds.detail_legal_description_label 2132017363.
     */
    public static final int detail_title = 2131427827;
    public static final int detail_description = 2131427824;
    public static final int detail_legal_description_label = 2131427826;
    public static final int detail_legal_description = 2131427825;
    public static final int rv_purpose_partners_list = 2131428906;
    public static final int tv_data_retention = 2131429329;
    public static final int sc_detail_container = 2131428925;
    public static final int tv_special_features = 2131429404;
    public static final int scroll_message = 2131428936;
    /**
     * The four menu_* fields take consecutive values 2131428503 to 2131428506 in the alphabetical
     * order all, google, iab, non_iab, though they are declared in another order.
     */
    public static final int menu_google_vendors = 2131428504;
    public static final int menu_iab_vendors = 2131428505;
    public static final int menu_non_iab_vendors = 2131428506;
    public static final int menu_all_vendors = 2131428503;
    public static final int cv_menu_item = 2131427803;
    /**
     * The tv_menu_* fields follow the same pattern at 2131429368 to 2131429371, with tv_menu_all
     * lowest.
     */
    public static final int tv_menu_google = 2131429369;
    public static final int tv_menu_iab = 2131429370;
    public static final int tv_menu_non_iab = 2131429371;
    public static final int tv_menu_all = 2131429368;
    public static final int tv_non_switch_label = 2131429373;
    public static final int cl_item_container = 2131427710;
    public static final int switch_item = 2131429088;
    /**
     * tv_switch_description 2131429413 and tv_switch_label 2131429414, though declared apart, are
     * again a description and a label one value apart.
     */
    public static final int tv_switch_description = 2131429413;
    public static final int stacks_container = 2131429046;
    public static final int tv_stack_name = 2131429409;
    public static final int tv_stack_selected_state = 2131429410;
    public static final int mspa_options_container = 2131428583;
    public static final int tv_access_data_link = 2131429295;
    public static final int tv_delete_data_link = 2131429330;
    public static final int btn_ccpa_consent = 2131427589;
    public static final int tv_switch_label = 2131429414;
    public static final int container_ccpa_links = 2131427761;
    public static final int rv_switch_item_list = 2131428912;
    public static final int tv_special_features_label = 2131429405;
    public static final int tv_leg_interests_label = 2131429359;
    public static final int leg_interests_divider = 2131428312;

    /**
     * From here to the end, fields are declared in alphabetical order and their values rise in
     * that same order, from btn_agree 2131427585 to tv_uses_non_cookie_access 2131429419.
     */
    public static final int btn_agree = 2131427585;
    public static final int btn_agree_to_all = 2131427586;
    public static final int btn_confirm = 2131427590;
    public static final int btn_disagree = 2131427592;
    public static final int btn_disagree_to_all = 2131427593;
    public static final int btn_more_options = 2131427594;
    public static final int btn_object_to_all = 2131427597;
    public static final int btn_remove_objections = 2131427602;
    public static final int btn_save_and_exit = 2131427603;
    public static final int cl_publisher_container = 2131427711;
    public static final int leg_interest_container = 2131428311;
    public static final int rv_google_purposes_list = 2131428901;
    public static final int rv_stacks_list = 2131428911;
    public static final int rv_vendors_leg_interest_list = 2131428913;
    public static final int section_legitimate_int = 2131428984;
    public static final int tv_description = 2131429331;
    public static final int tv_google_consents = 2131429351;
    public static final int tv_login_and_continue = 2131429365;
    public static final int tv_publisher_link_name = 2131429383;
    /**
     * tv_purposes_label1 2131429386 sits one above tv_purposes_label 2131429385; the two are
     * separate IDs and reading one never yields the other.
     */
    public static final int tv_purposes_label1 = 2131429386;
    public static final int tv_switch_name = 2131429415;
    /**
     * tv_uses_non_cookie_access 2131429419 is the largest value here, still below the int limit
     * 2147483647, and differs from StringIds.uses_non_cookie_access 2132018036 despite the shared
     * name.
     */
    public static final int tv_uses_non_cookie_access = 2131429419;
}
