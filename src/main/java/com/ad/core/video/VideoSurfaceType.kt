/*
 * Maps the integer video_surface_type attribute to the kind of surface view to create.
 */
package com.ad.core.video

enum class VideoSurfaceType(val rawValue: Int)
{
    AUTO_SELECT(-1)
    , NONE(0)
    , SURFACE_VIEW(1)
    , TEXTURE_VIEW(2)
    ;

    companion object {
        /**
         * Unmatched values return null, leaving AUTO_SELECT in place.
         */
        fun toVideoSurfaceType(value: Int): VideoSurfaceType? {
            return values().firstOrNull { it.rawValue == value }
        }
    }
}
