package com.renvolia.templateapp.view.view

import app.home.WebItemBeltAdapter
import app.resource.ResourceAcquirer
import catchup.CatchupAdapter
import news.NewsAdapter
import ondemand.OnDemandAdapter
import series.SeriesAdapter
import comingup.ComingUpAdapter
import socialitems.SocialItemsAdapter
import socialbelt.SocialBeltAdapter
import otherstations.OtherStationsAdapter
import recenttracks.RecentTracksAdapter
import youtube.YouTubeAdapter

/**
 * One callback type covering every adapter the factory can build, so a single screen can serve all
 * features and hold their disposables.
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
