/*
 * Receives a provider's unsupported status and its pause or resume signals.
 */
package app.location2

interface LocationProviderListener {

    fun onProviderNotSupported(provider: LocationProviderInterface)
    fun onPauseRequest()
    fun onResumeRequest()
}
