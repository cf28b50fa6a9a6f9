package com.renvolia.framework.cast.v3

/**
 * HLS segment formats for Cast media.
 */
annotation class HlsSegmentFormat {
    /**
     * These are mutable vars, so any caller can change the values read when building media.
     */
    companion object {
        /**
         * AAC elementary stream. See ISO/IEC 13818-7 and ISO/IEC 14496-3.
         */
        var AAC = "aac"

        /**
         * ATSC A/52, commonly called AC-3 or Dolby Digital.
         */
        var AC3 = "ac3"

        /**
         * MPEG-1 audio with or without MPEG audio layer III. See ISO/IEC 11172-3 and ISO/IEC 13818-3.
         */
        var MP3 = "mp3"

        /**
         * ISO/IEC 13818-1 TS segmentation format.
         */
        var TS = "ts"

        /**
         * TS segments with AAC audio
         */
        var TS_AAC = "ts_aac"

        /**
         * Enhanced AC-3 audio
         */
        var E_AC3 = "e-ac3"

        /**
         * Fragmented MP4 segments.
         */
        var FMP4 = "fmp4"

        /**
         * Key in a bearer's extras that selects the HLS segment format.
         */
        var EXTRA_CC_HLS_SEGMENT_FORMAT = "CCHlsSegmentFormat"
    }
}
