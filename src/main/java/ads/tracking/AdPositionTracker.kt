/*
 * Tracks which playback positions of one ad have been passed. positions is kept sorted by
 * AdEventWhenComparator, and lastFiredIndex marks the last entry already returned. Both lookups
 * return the run of entries after that index and then advance it. lastFiredIndex only grows until
 * cleanup restores the default list.
 */
package ads.tracking

import com.ad.core.adBaseManager.AdEvent.AdEventType.PositionEvent
import com.ad.core.adFetcher.model.Tracking
import z0.ModuleAd

internal class AdPositionTracker {

    /**
     * Sorted list of the defaults merged with any progress entries.
     */
    var positions = PositionEvent.defaultPositions()

    /**
     * -1 means nothing has fired yet.
     */
    var lastFiredIndex = -1

    /**
     * Example: with duration 30, a 15-second offset becomes 0.5 and a 25% offset becomes 0.25.
     * Other offset types, non-positive durations and results outside 0..1 are dropped.
     * lastFiredIndex is left unchanged, so calling this after positions have fired shifts which
     * entry it points at.
     */
    internal fun addProgressPositions(ad: ModuleAd, duration: Double) {
        // create offset values for later
        ad.trackingEvents(Tracking.EventType.PROGRESS, Tracking.MetricType.LINEAR_AD_METRIC)?.let {
            if (it.isEmpty()) return
            val progressTimes = it.map { tracking ->
                val o = tracking.offsetType()
                o?.let { os ->
                    if (os is Tracking.Offset.DurationOffset) {
                        if (duration > 0) { // just to be safe
                            PositionEvent.ProgressEvent(os.value / duration)
                        } else {
                            null
                        }
                    } else if (os is Tracking.Offset.PercentOffset) {
                        PositionEvent.ProgressEvent(os.value / 100.0)
                    } else {
                        null
                    }
                }
            }.filterNotNull().filter {
                if (it is PositionEvent.ProgressEvent) {
                    val position = it.position
                    return@filter position >= 0 && position <= 1
                } else {
                    return@filter true
                }
            }
            val incomingPositions = positions.toMutableList()
            incomingPositions.addAll(progressTimes)
            val mergerdTimes = incomingPositions.toList()
            positions = mergerdTimes.sortedWith(AdEventWhenComparator())
        }
    }

    internal fun cleanup() {
        positions = PositionEvent.defaultPositions()
        lastFiredIndex = -1
    }

    /**
     * Returns every entry from the one after lastFiredIndex up to the first entry equal to
     * newPosition, so skipped entries fire too. Returns null if the position is not found or was
     * already passed. Example: lastFiredIndex 0 and a match at 2 return entries 1 and 2.
     */
    internal fun newPositionReached(newPosition: PositionEvent): List<PositionEvent>? {
        val firedIndex = positions.indexOfFirst { it == newPosition }
        if (firedIndex != -1) {
            if (lastFiredIndex < firedIndex) {
                val oldLastFiredIndex = lastFiredIndex
                lastFiredIndex = firedIndex
                return positions.subList(oldLastFiredIndex + 1, firedIndex + 1)
            }
        }
        return null
    }

    /**
     * Each entry's whenToFire value is compared with the argument, which AdBreakState passes as a
     * fraction of the ad duration. A value not past the last fired entry, such as after a seek
     * back, returns null. Example: with entries at 0.25 and 0.5 and none fired, 0.6 moves
     * lastFiredIndex to 1 and returns both.
     */
    internal fun playHeadChanged(newPositionInSeconds: Double): List<PositionEvent>? {
        if (lastFiredIndex >= 0 && newPositionInSeconds <= positions.get(lastFiredIndex).whenToFire()) {
            return null
        }
        val oldLastFiredIndex = lastFiredIndex
        while(lastFiredIndex + 1 < positions.size) {
            if (positions.get(lastFiredIndex + 1).whenToFire() <= newPositionInSeconds) {
                lastFiredIndex++
            } else break
        }
        if (oldLastFiredIndex != lastFiredIndex) {
            return positions.subList(oldLastFiredIndex + 1, lastFiredIndex + 1)
        }
        return null
    }

}
