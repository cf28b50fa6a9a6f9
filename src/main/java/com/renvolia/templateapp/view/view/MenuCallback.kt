/*
 * Joins menu item listening and resource acquisition in one callback type.
 */
package com.renvolia.templateapp.view.view

import app.menu.MenuItemListener
import app.resource.ResourceAcquirer

interface MenuCallback : MenuItemListener, ResourceAcquirer
