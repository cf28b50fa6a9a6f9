/*
 * Fixed AdvertSize of x 300 by y 600, one of MPUAdvertVM's AdMob sizes.
 */
package com.renvolia.templateapp.viewmodel.view.advert

import app.advert.AdvertSize

internal class AdMobSize300x600: AdvertSize {
    override val x: Int = 300
    override val y: Int = 600
}
