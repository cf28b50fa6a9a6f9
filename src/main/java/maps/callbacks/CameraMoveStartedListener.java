/*
 * Callback contract for the start of a camera move, carrying one integer argument.
 */
package maps.callbacks;

import android.os.IInterface;

public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int i);
}
