package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import app.search.FeedListener

/**
 * Combines the search result lists' callbacks with resource acquisition for cleanup.
 */
interface SearchListCallback : FeedListener, ResourceAcquirer
