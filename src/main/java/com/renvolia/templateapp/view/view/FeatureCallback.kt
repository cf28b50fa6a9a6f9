/*
 * Gathers every belt adapter's callback interface together with ResourceAcquirer, so that one
 * object can serve all the adapters FeatureAdapterFactory builds.
 */
package com.renvolia.templateapp.view.view

import app.home.WebItemBeltAdapter
import app.resource.ResourceAcquirer
import app.catchup.CatchupAdapter
import news.belt.NewsAdapter
import app.home.belt.OnDemandAdapter
import app.channels2.SeriesAdapter
import app.schedule4.ComingUpAdapter
import app.social.ui.SocialItemsAdapter
import app.ui.socialprofiles.SocialBeltAdapter
import app.stations3.OtherStationsAdapter
import app.fensano.RecentTracksAdapter
import youtube.belt.YouTubeAdapter

/**
 * The factory passes a single FeatureCallback to whichever adapter it builds. Each adapter
 * therefore sees it through its own callback type.
 */
interface FeatureCallback :
    RecentTracksAdapter.TracksAdapterCallback,
    CatchupAdapter.CatchupAdapterCallback,
    ComingUpAdapter.ComingUpAdapterCallback,
    NewsAdapter.NewsAdapterCallback,
    OtherStationsAdapter.OtherStationsAdapterCallback,
    YouTubeAdapter.YouTubeAdapterCallback,
    WebItemBeltAdapter.WebItemListener,
    SocialBeltAdapter.SocialBeltAdapterCallback,
    SocialItemsAdapter.SocialItemsAdapterCallback,
    SeriesAdapter.SeriesAdapterCallback,
    OnDemandAdapter.OnDemandAdapterCallback,
    ResourceAcquirer
