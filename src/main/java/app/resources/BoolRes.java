/*
 * Static int ids for boolean entries; each is a compile-time constant inlined into callers except
 * isTablet, which the static block assigns, so callers read it at runtime.
 */
package app.resources;

// Boolean resource ids.
public final class BoolRes {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int isTV = 2131034120;
    public static final int isTablet;
    public static final int is_tablet = 2131034122;
    public static final int mtrl_btn_textappearance_all_caps = 2131034123;

    static {
        isTablet = 2131034121;
    }
}
