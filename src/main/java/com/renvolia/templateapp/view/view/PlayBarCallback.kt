/*
 * Combines the play bar adapter's callback with resource acquisition, and adds notices for
 * carousel initialisation and for scrolling to an item.
 */
package com.renvolia.templateapp.view.view

import app.playbar.carousel.PlayBarAdapter
import app.resource.ResourceAcquirer
import com.renvolia.templateapp.core.playbar.PlayBarItem

interface PlayBarCallback : PlayBarAdapter.PlayBarCallback, ResourceAcquirer {

    fun onPlayBarCarouselInit(playBarCarouselType: TransitionSource)
    fun onScrolledTo(playBarItem: PlayBarItem)
}
