/*
 * Callback through which StationSelectionFragment reports its loading state to its host.
 */
package app.station

interface StationSelectionListener {
    fun loading(loading: Boolean)
}
