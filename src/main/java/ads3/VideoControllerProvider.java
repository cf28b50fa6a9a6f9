/*
 * Contract with one getter, getVideoController, returning an i3_2.
 */
package ads3;

import com.google.android.gms.ads.internal.client.i3_2;

public interface VideoControllerProvider {
    i3_2 getVideoController();

}
