/*
 * Holds 22 int constants whose values increase down the list but skip numbers, so no value can be
 * computed from an entry's position.
 */
package app.resources4;

public final class RawIds {
    public static final int analytics_mappings = 2131951618;
    public static final int android_config = 2131951619;
    public static final int ayp_youtube_player = 2131951620;
    public static final int beep_sound = 2131951621;
    public static final int cmp_list = 2131951622;
    /**
     * Here the run breaks: cmp_list is 2131951622 but this entry is 2131951632, ten higher.
     */
    public static final int didomi_keep = 2131951632;
    public static final int dynamic_hosts = 2131951633;
    public static final int firebase_common_keep = 2131951643;
    public static final int firebase_crashlytics_keep = 2131951644;
    public static final int languages = 2131951645;
    public static final int lb_voice_failure = 2131951646;
    public static final int lb_voice_no_input = 2131951647;
    public static final int lb_voice_open = 2131951648;
    public static final int lb_voice_success = 2131951649;
    /**
     * This entry breaks the name order, sitting between lb_voice_success and resource_map, and its
     * value 2131951651 skips 2131951650.
     */
    public static final int cylalix_v1 = 2131951651;
    public static final int resource_map = 2131951652;
    public static final int resource_map_generic = 2131951653;
    public static final int silence_for_30_seconds = 2131951654;
    public static final int startup = 2131951655;
    public static final int styles = 2131951669;
    public static final int vendor_list_2 = 2131951670;
    public static final int vendor_list_3 = 2131951671;
}
