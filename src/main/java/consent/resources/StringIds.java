/*
 * Gives fixed int IDs to message names, one public static final int per text, with literal values
 * that are compile-time constants. The class carries no state and no logic, and no two of its
 * fields share a value. Blank lines split the fields into groups that have no effect on the code.
 */
package consent.resources;

/**
 * The annotation is kept only in source, so it changes warnings at build time and nothing in the
 * running code.
 */
@SuppressWarnings("ALL")
public final class StringIds {
    /**
     * Each value must stay within int range, at most 2147483647; the largest here,
     * we_value_your_privacy at 2132018042, leaves room, but a literal past that limit would not
     * compile.
     */
    public static final int cmp_start_message = 2132017293;
    public static final int we_value_your_privacy = 2132018042;
    public static final int subtitle_format = 2132018027;
    public static final int change_preferences = 2132017286;
    public static final int show_partners = 2132018000;
    public static final int partners = 2132017959;
    public static final int partners_description = 2132017960;
    public static final int legitimate_interests = 2132017731;
    public static final int legitimate_interests_description = 2132017732;
    public static final int legitimate_interest_consent_description = 2132017730;
    public static final int gbc_description = 2132017666;
    public static final int purposes = 2132017976;
    public static final int special_purposes = 2132018004;
    public static final int flexible_purposes = 2132017665;
    public static final int special_features = 2132018003;
    public static final int sensitive_purposes = 2132017993;
    public static final int child_sensitive_purposes = 2132017290;
    public static final int privacy_policy = 2132017972;
    public static final int consent_storage_method = 2132017343;
    public static final int disclosures = 2132017563;
    public static final int stack_name = 2132018005;
    public static final int purpose_name = 2132017975;
    public static final int stack_state_none = 2132018006;
    public static final int domain = 2132017564;
    public static final int max_age_in_seconds = 2132017776;
    public static final int type = 2132018035;
    public static final int name = 2132017886;
    public static final int uses_non_cookie_access = 2132018036;
    public static final int cookie_max_age = 2132017344;
    public static final int data_declarations = 2132017347;
    public static final int data_retention = 2132017348;
    public static final int detail_title_text_example = 2132017364;
    public static final int detail_description_example = 2132017361;
    public static final int disagree_to_all = 2132017562;
    public static final int google_consents = 2132017673;
    public static final int detail_legal_description_example = 2132017362;
    public static final int options_description = 2132017911;
    public static final int options_partners_description = 2132017912;
    /**
     * This field is 2132017363, while ViewIds.detail_legal_description_label is 2131427826, so the
     * same name in two classes stands for different values and must always be qualified by its
     * class.
     */
    public static final int detail_legal_description_label = 2132017363;
    public static final int confirm_and_close = 2132017337;
    public static final int iab_partners_toolbar_title = 2132017684;
    public static final int non_iab_partners_toolbar_title = 2132017896;
    public static final int all_partners_toolbar_title = 2132017192;
    public static final int google_partners_toolbar_title = 2132017675;
    public static final int show_iab_vendors = 2132017997;
    public static final int show_non_iab_vendors = 2132017998;
    public static final int show_all_vendors = 2132017995;
    public static final int partners_special_features_example = 2132017963;
    public static final int partners_detail_item_template = 2132017961;
    public static final int show_google_vendors = 2132017996;
    public static final int partners_legitimate_interests_example = 2132017962;
    public static final int leg_interest_iab_partners_toolbar_title = 2132017728;
    public static final int leg_interest_non_iab_partners_toolbar_title = 2132017729;
    public static final int leg_interest_all_partners_toolbar_title = 2132017727;


    /**
     * Reading any of these fields does not initialize StringIds, as a constant variable is
     * resolved at compile time rather than through the class.
     */
    public static final int ccpa_privacy_title = 2132017285;
    public static final int close = 2132017292;
    public static final int ccpa_content_message = 2132017284;
    public static final int ccpa_consent_message = 2132017283;
    public static final int ccpa_consent_btn_message = 2132017282;

    /**
     * Being constant expressions, app_name and the rest may be used as annotation element values
     * as well as switch case labels.
     */
    public static final int app_name = 2132017203;
    public static final int btn_init_screen_text = 2132017224;
    public static final int btn_back_content_desc = 2132017222;
    public static final int btn_back_options_content_desc = 2132017223;

    /**
     * save_and_exit 2132017987 and agree_to_all 2132017183 are plain ints like the IDs in ViewIds,
     * so handing one to code that expects a view ID still compiles; only the class name at the
     * reference keeps them apart.
     */
    public static final int save_and_exit = 2132017987;
    public static final int agree_to_all = 2132017183;
    public static final int object_to_all = 2132017901;
    public static final int remove_objections = 2132017979;
    public static final int login_and_continue = 2132017735;
    public static final int delete_data = 2132017360;
    public static final int access_data = 2132017181;
}
