/*
 * Callback contract for a circle click, receiving the clicked circle as a zzn.
 */
package maps.callbacks;

import android.os.IInterface;

import com.google.android.gms.internal.maps.zzn;

public interface CircleClickListener extends IInterface {
    void onCircleClick(zzn circle);
}
