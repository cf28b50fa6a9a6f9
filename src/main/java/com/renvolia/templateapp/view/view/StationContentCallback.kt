package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import feature.StationItemListener

/**
 * Station item events plus resource acquisition, so the belt's observer can be released on
 * dispose.
 */
interface StationContentCallback : StationItemListener, ResourceAcquirer
