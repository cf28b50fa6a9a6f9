package app.geoip

/**
 * Holds the GeoIP data that was determined from an IP address.
 */
internal data class GeoIP(val country: String, val region: String, val city: String)
