/*
 * Binds a list of hero slides to a ViewPager2 from data binding and keeps it current. The adapter
 * builds a HeroSlideAdapter from the LiveData's current value, observes later lists to update it,
 * and starts an auto-advance timer driven by the adapter's ticker channel. It then hands the
 * callback a Disposable that removes the observer, cleans up the adapter and detaches it. All
 * three attributes are required, and nothing happens without a lifecycle owner.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.renvolia.templateapp.core.startup.Startup.Station.Feature.HeroSlide
import app.resource.Disposable
import app.hero2.HeroSlideAdapter
import com.renvolia.templateapp.view.view.HomeHeroCallbacks as HomeHeroCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mvvm.LiveDataHolder

@BindingAdapter(value = ["heroSlides", "homeHeroCallback", "lifecycleOwner"], requireAll = true)
fun ViewPager2.setHeroSlides(dataHolder: LiveDataHolder<List<HeroSlide>>?, callback: HomeHeroCallback?, lifecycleOwner: LifecycleOwner?) {
    lifecycleOwner?.let {
        // A missing holder or value gives an empty list.
        val heroSlides = dataHolder?.data?.value ?: listOf()
        // Swiping is allowed only with two or more slides.
        isUserInputEnabled = heroSlides.size > 1

        val adapter = HeroSlideAdapter(it, heroSlides, callback)

        val slidesObserver = Observer<List<HeroSlide>> { newSlides ->
            isUserInputEnabled = newSlides.size > 1
            adapter.updateList(newSlides)
        }

        // The observer follows the lifecycle owner, or is removed earlier in dispose below.
        dataHolder?.data?.observe(it, slidesObserver)

        this.adapter = adapter

        // set up a timer to scroll the viewpager
        this.startSlideScrollTimer(adapter)

        // remove observer when done
        callback?.acquire(object : Disposable {
            override fun dispose() {
                dataHolder?.data?.removeObserver(slidesObserver)
                adapter.cleanUp()
                // Clearing the adapter detaches the slides from the pager.
                this@setHeroSlides.adapter = null
            }
        })
    }
}

private fun ViewPager2.startSlideScrollTimer(adapter: HeroSlideAdapter) {
    // Returns early while the adapter's ticker channel is still open, so only one timer runs per
    // adapter.
    if (adapter.tickerChannel?.isClosedForReceive == false) return
    val ticker = adapter.createTickerChannel()
    CoroutineScope(Dispatchers.Main).launch {
        // The loop ends once the ticker channel closes.
        for (aTicker in ticker) {
            if (adapter.heroSlides.size > 1) {
                // Wraps around at the end, so with three items, position 2 advances to 0.
                currentItem = (currentItem + 1) % adapter.itemCount
            }
        }
    }
}
