package com.renvolia.templateapp.core.news

/**
 * A comparator to order by descending pub date,
 * newest publishDates first
 */
class FeedPubDateComparator : Comparator<NewsItem> {
    /**
     * Arguments are swapped in compareValues so larger pubDateTimeMs values sort first. A null pub
     * date compares as smallest, so it sorts last.
     */
    override fun compare(a: NewsItem, b: NewsItem): Int {
        return compareValues(b.item.pubDateTimeMs, a.item.pubDateTimeMs)
    }
}
