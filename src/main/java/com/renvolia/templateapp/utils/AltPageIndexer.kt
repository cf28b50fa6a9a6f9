/*
 * Keeps process-wide page-navigation state in one PageIndexer object: a navigator reference, a
 * listener list, and the current page, feature and feed. These are stored properties whose getters
 * return the backing field unchanged. The three-argument showPageFor and cleanUp pass straight to
 * the PageIndexer interface defaults.
 */
package com.renvolia.templateapp.utils

import com.renvolia.templateapp.core.startup.Startup
import app.ui2.AppNavigator
import app.base4.TransitionPairsProvider

internal object AltPageIndexer : PageIndexer {
    override var pageIndex: AppNavigator? = null
        get() {
            return field
        }

    /**
     * Created once with the object, so every caller shares and mutates this same list.
     */
    override val pageChangeListeners: ArrayList<PageIndexer.PageChangeListener> =
        ArrayList()

    override var currentPage: PageIndexer.Page? = null
        get() {
            return field
        }

    override var currentFeature: Startup.Station.Feature? = null
        get() {
            return field
        }

    override var currentFeed: Startup.Station.Feed? = null
        get() {
            return field
        }

    override fun cleanUp() {
        super.cleanUp()
    }

    /**
     * Ignores every argument and returns Unit, so this overload changes none of the fields above.
     */
    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) = Unit

    override fun showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        super.showPageFor(page, feature, feed)
    }
}
