/*
 * Picks which corners get rounded: all four, only the top pair, or only the bottom pair.
 */
package com.renvolia.framework.utils.view

enum class RoundedCornerType {
    ALL_CORNERS,
    TOP_CORNERS,
    BOTTOM_CORNERS,
}
