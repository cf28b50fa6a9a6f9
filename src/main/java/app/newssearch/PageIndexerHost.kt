package app.newssearch

import com.renvolia.templateapp.utils.PageIndexer

/**
 * obtain a [PageIndexer]
 */
interface PageIndexerHost {
    /**
     * @return a [PageIndexer]
     */
    val pageIndexer: PageIndexer?
}
