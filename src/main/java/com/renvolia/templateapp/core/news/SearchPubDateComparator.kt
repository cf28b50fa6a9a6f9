package com.renvolia.templateapp.core.news

/**
 * A comparator to order by descending pub date,
 * newest publishDates first - for search
 */
class SearchPubDateComparator : Comparator<NewsItem> {
    /**
     * Swapped arguments give a descending order, for example 2000 comes before 1000, and null
     * comes last.
     */
    override fun compare(a: NewsItem, b: NewsItem): Int {
        return compareValues(b.item.pubDateTimeMs, a.item.pubDateTimeMs)
    }
}
