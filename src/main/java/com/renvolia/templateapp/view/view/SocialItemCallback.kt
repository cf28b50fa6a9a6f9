package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer
import com.renvolia.templateapp.view.adapter.SocialItemAdapter

/**
 * Used when we want to acquire something to be disposed of when the view is unloaded
 */
interface SocialItemCallback : SocialItemAdapter.SocialItemListener, ResourceAcquirer
