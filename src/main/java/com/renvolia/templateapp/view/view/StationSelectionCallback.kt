/*
 * Gives the station selection listener a name in this view package.
 */
package com.renvolia.templateapp.view.view

import app.drawer.stations.StationSelectionListener

interface StationSelectionCallback : StationSelectionListener
