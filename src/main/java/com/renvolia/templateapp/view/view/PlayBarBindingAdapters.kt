/*
 * Data binding adapters for the play bar carousel. setPlayBarItems installs the adapter and starts
 * the carousel deep inside a looping range of positions, on the now-playing item. skipTo later
 * finds that item within the current loop and smooth-scrolls in the given direction to the nearest
 * copy of a target item.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.playbar.PlayBarViewModel
import app.playbar.carousel.PlayBarAdapter
import app.resource.Disposable
import com.renvolia.templateapp.core.playbar.PlayBarItem

/**
 * Because requireAll is true, data binding calls this only when all three attributes are set.
 */
@BindingAdapter(
    "items", "callback", "playBarVM", requireAll = true
)
fun PlayBarCarousel.setPlayBarItems(
    items: List<PlayBarItem>?,
    callback: PlayBarCallback?,
    phoneAndTabletPlayBarVM: PlayBarViewModel?,
) {
    setAdapter(PlayBarAdapter(context, this.findViewTreeLifecycleOwner(), items ?: listOf(), callback, phoneAndTabletPlayBarVM), callback)
    val numOfItems = items?.size ?: 0
    if (numOfItems > 1) {
        // Start near the middle of the looping list, on the now playing item
        val middle = (Int.MAX_VALUE / numOfItems)
        var indexOfNowPlaying = 0
        items?.forEachIndexed { index, item ->
            if (item.type == PlayBarItem.Type.NOW_PLAYING) indexOfNowPlaying = index
        }
        // Example with 3 items: Int.MAX_VALUE / 3 = 715827882, halved is 357913941, times 3 is
        // 1073741823. That is a multiple of the count, so adding the now-playing index (0 if none
        // is found) makes position % 3 equal to that index.
        setInitialPosition(middle / 2 * numOfItems + indexOfNowPlaying)
    }
    // Releasing the carousel is left to the callback. Disposing the object calls cleanUp.
    callback?.acquire(object : Disposable {
        override fun dispose() = cleanUp()
    })
    callback?.onPlayBarCarouselInit(this)
}

@BindingAdapter(
    "skipForward", "skipTo", requireAll = false
)
fun PlayBarCarousel.skipTo(forward: Boolean?, to: PlayBarItem?) {
    // Because requireAll is false, either attribute can arrive alone, and then nothing happens.
    if (forward != null && to != null) {
        val adapter = adapter as PlayBarAdapter?
        val list = adapter?.items
        if (list != null) {
            val numOfItems = list.size
            if (numOfItems > 1) {
                val currentPos = position
                val numOfItemsBasedOnPos = numOfItems
                // Find the absolute position of the now playing item within the current loop
                var offset = currentPos % numOfItemsBasedOnPos * -1
                val end = offset + numOfItemsBasedOnPos
                // Stays 0 if no item is NOW_PLAYING.
                var nowPlayingPos = 0
                while (offset < end) {
                    val candidatePos = currentPos + offset
                    val item = list[candidatePos % numOfItemsBasedOnPos]
                    if (item.type == PlayBarItem.Type.NOW_PLAYING) {
                        nowPlayingPos = candidatePos
                        break
                    }
                    offset++
                }
                // Steps up to n-1 positions from now playing and scrolls to the first one whose
                // item equals to. Continuing the example, a target at index 0 gives 1004 forward
                // and 1000 backward. If nothing matches, the carousel does not move.
                repeat(numOfItems) {
                    val pos = if (forward) {
                        nowPlayingPos + it
                    } else {
                        nowPlayingPos - it
                    }
                    val posBasedOnNumOfItems = pos % numOfItems
                    val item = list[posBasedOnNumOfItems]
                    if (item == to) {
                        this.smoothScrollToPosition(pos)
                        return
                    }
                }
            }
        }
    }
}
