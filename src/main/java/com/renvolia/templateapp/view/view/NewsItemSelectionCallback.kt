/*
 * Joins NewsFeedAdapter's item listener with ResourceAcquirer, so one callback handles news taps
 * and accepts Disposables.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.news.NewsItem
import app.newslist.NewsFeedAdapter
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface NewsItemSelectionCallback : NewsFeedAdapter.OnNewsItemListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)

    override fun onNewsItemSelected(newsItem: NewsItem)
}
