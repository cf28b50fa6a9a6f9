package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import app.social4.SocialItemAdapter

/**
 * Used when we want to acquire something to be disposed of when the view is unloaded
 */
interface SocialItemCallback : SocialItemAdapter.SocialItemListener, ResourceAcquirer
