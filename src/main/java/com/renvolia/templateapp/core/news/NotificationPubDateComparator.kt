package com.renvolia.templateapp.core.news

/**
 * A comparator to order by descending pub date,
 * newest publishDates first  - for notification
 */
class NotificationPubDateComparator : Comparator<NewsItem> {
    /**
     * Descending by pubDateTimeMs, with nulls ordered after every dated item.
     */
    override fun compare(a: NewsItem, b: NewsItem): Int {
        return compareValues(b.item.pubDateTimeMs, a.item.pubDateTimeMs)
    }
}
