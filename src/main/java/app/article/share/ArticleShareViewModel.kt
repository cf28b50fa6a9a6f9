/*
 * Works as a web view screen for an article that puts the article title into analytics.
 * addValuesForEvent writes the title, or an empty string when none is set, into any event passed
 * to it. share first runs the parent share flow and then sends its own article-share event
 * carrying the same title. newInstance builds a fresh instance and sets url, featureId and title
 * on it.
 */
package app.article.share

import app.lifecycle2.ActivityLifecycleTracker
import app.share.ShareSheet
import app.web.fragments.WebViewFragment
import com.renvolia.framework.analytics.Analytics
import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.AnalyticsEventEnricher
import com.renvolia.templateapp.core.analytics.AnalyticsRepo

/**
 * A web view screen for article details that adds the article title to analytics events.
 */
class ArticleShareViewModel :  WebViewFragment(),
    AnalyticsEventEnricher {
    override fun addValuesForEvent(event: AIMAnalyticEvent) {
        event.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = title ?: ""
    }

    override fun share(shareWebsite: ShareSheet) {
        super.share(shareWebsite)
        // The event's class comes from the tracked current fragment, which may be null, not from
        // this instance.
        AnalyticsRepo.sendAnalyticEvent(
            Analytics.newEvent(
                AnalyticsRepo.TemplateAppEventType.ARTICLE_ITEM_SHARE,
                ActivityLifecycleTracker.currentFragment?.javaClass
            ).also {
                it.values[AnalyticsRepo.TemplateAppPlaceHolderType.ARTICLE_TITLE] = title ?: ""
            }
        )
    }

    /**
     * Creates a new instance for the given url, feature and title
     */
    companion object {
        fun newInstance(
            url: String? = null,
            featureId: String? = null,
            title: String? = null
        ): ArticleShareViewModel {
            return ArticleShareViewModel().also {
                it.url = url
                it.featureId = featureId
                it.title = title
            }
        }
    }

}
