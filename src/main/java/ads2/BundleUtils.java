/*
 * Compares two Bundles for deep equality. Null bundles match only each other, sizes must agree,
 * and each key of the first must be present in the second. Values are then matched by type: nested
 * Bundles by recursion, arrays element by element, anything else by equals.
 */
package ads2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;

public final class BundleUtils
{
    public static boolean areBundlesEqual(@Nullable Bundle bundle1, @Nullable Bundle bundle2) {
        if (bundle1 == null || bundle2 == null) {
            if (bundle1 == null && bundle2 == null) {
                return true;
            }
            return false;
        } else {
            // Because the sizes match, checking only the first bundle's keys against the second is
            // enough to prove both key sets are the same.
            if (bundle1.size() != bundle2.size()) {
                return false;
            }
            for (String key : bundle1.keySet()) {
                // This check is needed because get returns null for a missing key, which would
                // otherwise match a stored null value.
                if (!bundle2.containsKey(key)) {
                    return false;
                }
                Object val1 = bundle1.get(key);
                Object val2 = bundle2.get(key);
                if (val1 == null || val2 == null) {
                    if (val1 == null && val2 == null) {
                        continue;
                    }
                    return false;
                } else {
                    // Nested Bundles do not compare by content through equals, so they recurse
                    // here.
                    if (val1 instanceof Bundle) {
                        if (!(val2 instanceof Bundle)
                                || !areBundlesEqual((Bundle) val1, (Bundle) val2)) {
                            return false;
                        }
                    } else if (val1.getClass().isArray()) {
                        // Arrays are read through reflection so primitive arrays also compare by
                        // content, for example int[]{1, 2} equals another int[]{1, 2}. An int[]{1}
                        // against a long[]{1} still fails, because the elements box to Integer and
                        // Long.
                        int len = Array.getLength(val1);
                        if (!val2.getClass().isArray() || len != Array.getLength(val2)) {
                            return false;
                        }
                        for (int i = 0; i < len; ++i) {
                            if (!Objects.equal(Array.get(val1, i), Array.get(val2, i))) {
                                return false;
                            }
                        }
                    } else if (!val1.equals(val2)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
