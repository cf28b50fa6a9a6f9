/*
 * A Binder base class that exposes callback registration and a configuration typed by the
 * subclass.
 */
package connectivity

import android.os.Binder

abstract class ConnectivityBinder<NMConfig: ConnectivityConfig>: Binder(), ConnectivityApi {

    /**
     * This is mutable, so the config can be replaced after the binder is created.
     */
    abstract var config: NMConfig

    abstract override fun addConnectivityCallback(callback: ConnectivityCallback)

    abstract override fun removeConnectivityCallback(callback: ConnectivityCallback)

}
