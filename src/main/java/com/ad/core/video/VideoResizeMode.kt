/*
 * Maps the integer video_resize_mode attribute to the modes the aspect-ratio container applies.
 */
package com.ad.core.video

enum class VideoResizeMode(val rawValue: Int)
{
    FIT(0)
    , FIXED_WIDTH(1)
    , FIXED_HEIGHT(2)
    , FILL(3)
    , ZOOM(4)
    ;

    companion object {
        /**
         * Unmatched values return null, so callers keep their current mode.
         */
        fun toVideoResizeMode(value: Int): VideoResizeMode? {
            return values().firstOrNull { it.rawValue == value }
        }
    }
}
