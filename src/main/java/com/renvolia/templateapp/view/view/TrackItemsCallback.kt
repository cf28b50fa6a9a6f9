/*
 * Joins the track adapter's item listener with resource acquisition for the track list binding.
 */
package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import ui.tracklist.TracksAdapter

interface TrackItemsCallback : TracksAdapter.TrackItemListener, ResourceAcquirer
