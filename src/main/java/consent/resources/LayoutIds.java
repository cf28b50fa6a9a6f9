/*
 * Maps layout names to fixed int IDs; the class holds no state and no methods, only public static
 * final int constants with literal values, and no two of them share a value.
 */
package consent.resources;

/**
 * Being constant expressions, these values can serve as case labels in a switch that picks a
 * layout by its ID.
 */
public final class LayoutIds {
    public static final int activity_cmp = 2131623971;

    public static final int toolbar_main = 2131624614;
    public static final int base_bottom_sheet = 2131624000;
    public static final int gbc_privacy_screen = 2131624258;
    public static final int gbc_purpose_container = 2131624259;
    public static final int list_item_switch = 2131624381;
    public static final int list_item_non_switch = 2131624379;
    public static final int list_item_stack = 2131624380;

    /**
     * Plain ints give no type check, so passing ViewIds.tv_switch_label where a layout such as
     * list_item_switch_label 2131624383 is wanted still compiles.
     */
    public static final int dialog_leg_interest = 2131624041;
    public static final int list_leg_interest_menu = 2131624384;
    public static final int dialog_partners = 2131624046;
    public static final int list_partner_menu = 2131624385;
    public static final int dialog_stacks = 2131624049;
    public static final int list_item_switch_label = 2131624383;
    public static final int list_item_switch_description = 2131624382;
    public static final int dialog_ccpa_privacy = 2131624040;
    public static final int dialog_mspa_options = 2131624043;
    public static final int dialog_options = 2131624045;
    public static final int dialog_partners_disclosures = 2131624048;
    public static final int dialog_partners_detail = 2131624047;
    public static final int list_item_disclosure = 2131624378;
    public static final int list_publisher_link = 2131624386;
    public static final int dialog_legal_detail = 2131624042;
    public static final int dialog_mspa_privacy = 2131624044;
    public static final int gdpr_privacy_bottom_sheet = 2131624260;
}
