package com.renvolia.templateapp.view.view

import app.resource.ResourceAcquirer

/**
 * Used when we want to acquire something to be disposed of when the view is unloaded
 */
interface HomePagerCallback : ResourceAcquirer
