/*
 * Callback contract for a my-location button click that returns a boolean.
 */
package maps.callbacks;

import android.os.IInterface;

public interface MyLocationButtonListener extends IInterface {
    boolean onMyLocationButtonClick();
}
