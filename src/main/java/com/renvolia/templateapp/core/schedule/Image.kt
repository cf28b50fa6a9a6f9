package com.renvolia.templateapp.core.schedule

/**
 * One image of an episode in the schedule feed, as Gson reads it: its address and whether it is
 * the square or the widescreen one.
 */
class Image {
    var url: String? = null
    var type: Type? = null

    enum class Type { SQUARE, WIDESCREEN }
}
