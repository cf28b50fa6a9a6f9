package app.overlay.ui

/**
 * Something whose content is fetched through its loader.
 */
interface FetchSource {
    val loader: Loader

    fun interface Loader {
        suspend fun load(): Any?
    }
}
