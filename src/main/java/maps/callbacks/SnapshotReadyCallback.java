/*
 * Snapshot callback contract with two delivery forms: a Bitmap, or an IObjectWrapper.
 */
package maps.callbacks;

import android.graphics.Bitmap;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReady(Bitmap bitmap);

    void onSnapshotReadyWrapped(IObjectWrapper iObjectWrapper);
}
