/*
 * Holds one OD channel feed for a content belt: init stores the feed and feature and passes both
 * to an ODChannelItemViewVM child, and onSelected later hands the stored feed to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.od.channel

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM

class ContentBeltODChannelItemViewVM :
    BaseViewModel<ContentBeltODChannelItemViewVM.View>() {

    interface View : BaseViewModel.BaseViewI<ContentBeltODChannelItemViewVM> {
        override fun bindData(vm: ContentBeltODChannelItemViewVM) {

        }

        fun onChannelSelected(channel: Startup.Station.Feed)
    }

    private val itemViewVMLazy: Lazy<ODChannelItemViewVM> = ChildAIMViewModelLazy(this, ODChannelItemViewVM::class)
    val itemViewVM by itemViewVMLazy

    /**
     * Not assigned here, so it must be set before it is read, since a lateinit read first throws.
     */
    lateinit var style: Styles.Style

    private var feed: Startup.Station.Feed? = null
    private var feature: Startup.Station.Feature? = null

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature
        itemViewVM.init(feature, channel)
    }

    fun onSelected() {
        // No call is made when init has not run or no view is attached.
        feed?.let { channel -> view?.onChannelSelected(channel) }
    }

}
