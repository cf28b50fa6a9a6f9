/*
 * Adapts a lambda to Geocoder.GeocodeListener, passing found addresses through and turning any
 * error into an empty list.
 */
package app.geo

import android.location.Address
import android.location.Geocoder

class GeocodeListenerAdapter(val callback: (List<Address>) -> Unit) :
    Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        callback(addresses)
    }

    override fun onError(errorMessage: String?) {
        callback(emptyList())
    }
}
