/*
 * Wraps an ODChannelItemViewVM for a channel list row. It forwards init to that child and keeps
 * the feed so that a tap can report which channel was chosen.
 */
package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import base.BaseViewModel

import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

class ODChannelListItemViewVM : BaseViewModel<ODChannelListItemViewVM.ODChannelListItemView>() {

    interface ODChannelListItemView : BaseViewModel.BaseViewI<ODChannelListItemViewVM> {
        override fun bindData(vm: ODChannelListItemViewVM) {}

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    private var feature     : Startup.Station.Feature? = null
    private var feed        : Startup.Station.Feed? = null
    val itemViewVM  : ODChannelItemViewVM by ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature
        // The child fills its own display fields and binds its view.
        itemViewVM.init(feature, channel)
    }

    /**
     * Until init stores a feed, or while no view is attached, a tap does nothing.
     */
    fun onSelected() {
        feed?.let {
            view?.onChannelSelected(it)
        }
    }

}
