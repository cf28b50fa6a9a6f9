/*
 * Android Binder that acts as a location manager and as lifecycle callbacks, typed by its config.
 */
package app.location2

import android.os.Binder
import app.lifecycle.LifecycleCallbacks

abstract class LocationServiceBinder<LMConfig : LocationManagerConfig>
    : Binder(), LocationManagerInterface, LifecycleCallbacks {

    abstract var config: LMConfig

}
