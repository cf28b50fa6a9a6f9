package com.renvolia.templateapp.core.news

/**
 * A comparator to order by descending pub date,
 * newest publishDates first
 */
class FeaturePubDateComparator : Comparator<NewsItem> {
    /**
     * Arguments are swapped so the newest items come first. Null pub dates sort after all dated
     * items.
     */
    override fun compare(a: NewsItem, b: NewsItem): Int {
        return compareValues(b.item.pubDateTimeMs, a.item.pubDateTimeMs)
    }
}
