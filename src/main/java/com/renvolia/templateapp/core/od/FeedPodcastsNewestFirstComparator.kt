/*
 * Sorts ODItems newest first by comparing the second item's publishDateMs against the first's.
 */
package com.renvolia.templateapp.core.od

class FeedPodcastsNewestFirstComparator : Comparator<ODItem> {
    override fun compare(first: ODItem, second: ODItem): Int {
        return compareValues(second.publishDateMs, first.publishDateMs)
    }
}
