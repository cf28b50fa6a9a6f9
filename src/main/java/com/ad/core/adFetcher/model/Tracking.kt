/*
 * Models one tracking entry: a value string, an optional event name and offset text, and its raw
 * XML. eventType() resolves the event name through each constant's string form, and offsetType()
 * turns the offset text into a duration or percent Offset. Both read the mutable fields on every
 * call and return null when the field is null or matches nothing.
 */
package com.ad.core.adFetcher.model

import ad.model.XmlSource
import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.ad.core.utils.common.extension.parseToPercentInDouble

data class Tracking @JvmOverloads constructor(

    var value: String = "",
    var event: String? = null,
    var offset: String? = null,

    override var xmlString: String? = null
): XmlSource {

    fun eventType(): EventType? {

        event?.let { self ->

            for (i in EventType.values()) {

                // The match ignores case but does not trim, so "FirstQuartile" yields
                // FIRST_QUARTILE while " start" yields null; an unmatched name gives null, not
                // UNKNOWN.
                if(i.toStringValue().equals(self, ignoreCase = true)) return i
            }
        }

        return null
    }


    fun offsetType(): Offset? {
        offset?.let { self ->

            // duration
            self.parseToDurationInDouble()?.let {
                return Offset.DurationOffset(it)
            }

            // percent
            self.parseToPercentInDouble()?.let {
                return Offset.PercentOffset(it)
            }
        }

        return null
    }

    enum class MetricType constructor(val rawValue: String) {
        LINEAR_AD_METRIC("linear"),
        NONLINEAR_AD_METRIC("nonLinear"),
        COMPANION_AD_METRIC("companion")
    }

    enum class EventType {
        UNKNOWN,
        MUTE,
        UNMUTE,
        PAUSE,
        RESUME,
        REWIND,
        SKIP,
        PLAYER_EXPAND,
        PLAYER_COLLAPSE,
        NOT_USED,
        LOADED,
        START,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETE,
        PROGRESS,
        CLOSE_LINEAR,
        CREATIVE_VIEW,
        ACCEPT_INVITATION,
        AD_EXPAND,
        AD_COLLAPSE,
        MINIMIZE,
        CLOSE,
        OVERLAY_VIEW_DURATION,
        OTHER_AD_INTERACTION;

        /**
         * This is the text that eventType() compares against; the when covers every constant, so a
         * new constant needs an entry here.
         */
        fun toStringValue(): String {

            return when (this) {

                UNKNOWN -> "unknown"
                MUTE -> "mute"
                UNMUTE -> "unmute"
                PAUSE -> "pause"
                RESUME -> "resume"
                REWIND -> "rewind"
                SKIP -> "skip"
                PLAYER_EXPAND -> "playerExpand"
                PLAYER_COLLAPSE -> "playerCollapse"
                NOT_USED -> "notUsed"
                LOADED -> "loaded"
                START -> "start"
                FIRST_QUARTILE -> "firstQuartile"
                MIDPOINT -> "midpoint"
                THIRD_QUARTILE -> "thirdQuartile"
                COMPLETE -> "complete"
                PROGRESS -> "progress"
                CLOSE_LINEAR -> "closeLinear"
                CREATIVE_VIEW -> "creativeView"
                ACCEPT_INVITATION -> "acceptInvitation"
                AD_EXPAND -> "adExpand"
                AD_COLLAPSE -> "adCollapse"
                MINIMIZE -> "minimize"
                CLOSE -> "close"
                OVERLAY_VIEW_DURATION -> "overlayViewDuration"
                OTHER_AD_INTERACTION -> "otherAdInteraction"
            }
        }
    }

    /**
     * Both subclasses store the same Double field, so callers tell a percent from a duration only
     * by the subclass type.
     */
    sealed class Offset(var value: Double) {

        class PercentOffset(value: Double) : Offset(value)
        class DurationOffset(value: Double) : Offset(value)
    }
}
