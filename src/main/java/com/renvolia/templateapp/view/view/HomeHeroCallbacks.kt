package com.renvolia.templateapp.view.view

import app.hero2.StationActions
import app.resource.ResourceAcquirer

/**
 * Combines the hero slides' station actions with resource acquisition for cleanup.
 */
interface HomeHeroCallbacks : StationActions, ResourceAcquirer
