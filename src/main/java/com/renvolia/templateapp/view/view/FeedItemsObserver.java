/*
 * Observer that re-renders one feed's items whenever the observed data changes, forwarding the new
 * list with the adapter, list view, feed, feature and index captured at construction.
 */
package com.renvolia.templateapp.view.view;

import androidx.lifecycle.Observer;

import app.ui.diff.ODItemAdapter;

import com.renvolia.templateapp.core.startup.Startup;

import java.util.List;

public final class FeedItemsObserver implements Observer {
  public final ODItemAdapter host;

  public final EmptyStateODItemRecyclerView recyclerView;

  public final Startup.Station.Feed feed;

  public final Startup.Station.Feature feature;

  public final Integer index;

  public FeedItemsObserver(ODItemAdapter host, EmptyStateODItemRecyclerView recyclerView,
      Startup.Station.Feed feed, Startup.Station.Feature feature, Integer index) {
    this.host = host;
    this.recyclerView = recyclerView;
    this.feed = feed;
    this.feature = feature;
    this.index = index;
  }

  @Override
  public final void onChanged(Object p) {
    // The raw value is cast to List, so a non-list emission throws ClassCastException while null
    // is passed on as is.
    OdItemBindings.updateOdItems(host, recyclerView, feed, feature, index, (List) p);
  }
}
