package com.renvolia.templateapp.view.fragment.news.newsdetail

/**
 * A parent fragment of news detail pages (the news detail pager); a page asks it whether it is
 * the page shown now.
 */
interface NewsDetailParent {
    fun isCurrentDetailFragment(fragment: NewsDetailFragment): Boolean
}
