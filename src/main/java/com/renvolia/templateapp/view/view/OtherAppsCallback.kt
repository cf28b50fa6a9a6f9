/*
 * Joins the apps adapter's listener with resource acquisition in one callback type.
 */
package com.renvolia.templateapp.view.view

import app.apps.AppsAdapter
import app.resource.ResourceAcquirer

interface OtherAppsCallback : AppsAdapter.AppListener, ResourceAcquirer
