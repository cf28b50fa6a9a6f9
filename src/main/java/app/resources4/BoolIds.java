/*
 * Holds 13 int constants, sorted by name and numbered consecutively from 2131034112 to 2131034124,
 * so each value is the first value plus the entry's position.
 */
package app.resources4;

public final class BoolIds {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int config_materialPreferenceIconSpaceReserved = 2131034114;
    public static final int drawer_fixed_expanded = 2131034115;
    public static final int enable_system_alarm_service_default = 2131034116;
    public static final int enable_system_foreground_service_default = 2131034117;
    public static final int enable_system_job_service_default = 2131034118;
    public static final int is720dp = 2131034119;
    public static final int isTV = 2131034120;
    public static final int isTablet = 2131034121;
    public static final int is_tablet = 2131034122;
    public static final int mtrl_btn_textappearance_all_caps = 2131034123;
    /**
     * Last of the 13 entries, at position 12: 2131034112 + 12 = 2131034124.
     */
    public static final int workmanager_test_configuration = 2131034124;
}
