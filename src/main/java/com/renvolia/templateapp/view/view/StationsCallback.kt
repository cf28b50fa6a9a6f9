package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import stations.StationsAdapter

/**
 * Combines the stations adapter callback with resource acquisition so the view can hand over its
 * cleanup.
 */
interface StationsCallback : StationsAdapter.StationsAdapterCallback, ResourceAcquirer
