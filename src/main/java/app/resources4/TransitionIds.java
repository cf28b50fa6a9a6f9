/*
 * Holds 20 int constants, sorted by name and numbered one apart from 2132213760 to 2132213779, so
 * each value is the first value plus the entry's zero-based position.
 */
package app.resources4;

public final class TransitionIds {
    /**
     * The 18 lb_ entries fill positions 0 to 17, ending at 2132213777.
     */
    public static final int lb_browse_enter_transition = 2132213760;
    public static final int lb_browse_entrance_transition = 2132213761;
    public static final int lb_browse_headers_in = 2132213762;
    public static final int lb_browse_headers_out = 2132213763;
    public static final int lb_browse_return_transition = 2132213764;
    public static final int lb_details_enter_transition = 2132213765;
    public static final int lb_details_return_transition = 2132213766;
    public static final int lb_enter_transition = 2132213767;
    /**
     * The next name extends this one, so it sorts directly after it and takes the next value,
     * 2132213769.
     */
    public static final int lb_guidedstep_activity_enter = 2132213768;
    public static final int lb_guidedstep_activity_enter_bottom = 2132213769;
    public static final int lb_return_transition = 2132213770;
    public static final int lb_shared_element_enter_transition = 2132213771;
    public static final int lb_shared_element_return_transition = 2132213772;
    public static final int lb_title_in = 2132213773;
    public static final int lb_title_out = 2132213774;
    public static final int lb_vertical_grid_enter_transition = 2132213775;
    public static final int lb_vertical_grid_entrance_transition = 2132213776;
    public static final int lb_vertical_grid_return_transition = 2132213777;
    /**
     * The two remaining entries follow at positions 18 and 19: 2132213760 + 18 = 2132213778 and
     * 2132213760 + 19 = 2132213779.
     */
    public static final int search_edit_text_transition = 2132213778;
    public static final int station_change_transition = 2132213779;
}
