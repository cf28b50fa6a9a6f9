/*
 * Holds three fixed int IDs for raw-named entries as compile-time constants.
 */
package consent.resources;

public final class RawIds {
    public static final int cmp_list = 2131951622;
    public static final int vendor_list_2 = 2131951670;
    public static final int vendor_list_3 = 2131951671;
}
