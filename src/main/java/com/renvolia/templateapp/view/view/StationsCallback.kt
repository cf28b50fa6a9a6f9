/*
 * Station grid callbacks plus resource acquisition, as the stations binding adapter needs.
 */
package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import station.grid.StationsAdapter

interface StationsCallback : StationsAdapter.StationsAdapterCallback, ResourceAcquirer
