package mapview

/**
 * A marker shown on the frequencies map: position, title and snippet text.
 */
interface MapMarker {
    val latitude: Double
    val longitude: Double
    val snippet: String?
    val title: String?
}
