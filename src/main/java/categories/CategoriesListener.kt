package categories

/**
 * Host of the categories fragment (the categories activity); it is told to switch station.
 */
interface CategoriesListener {
    fun changeStation(stationId: String)
}
