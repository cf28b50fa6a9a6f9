package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import app.ui.diff.ODItemAdapter

/**
 * Pairs the on-demand item list callbacks with resource acquisition for cleanup.
 */
interface ODItemsCallback : ODItemAdapter.Callback, ResourceAcquirer
