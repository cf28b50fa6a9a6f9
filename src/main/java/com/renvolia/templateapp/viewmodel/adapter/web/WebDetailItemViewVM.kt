/*
 * Holds the display data for one web link of a station feature. init copies the link's title and
 * thumbnail URL and looks up a fallback image resource from the current station id and the feature
 * id. It then passes itself to the attached view through bindData. Style, strings and primaryColor
 * are set from outside, and primaryColor is lateinit, so it must be assigned before anything reads
 * it.
 */
package com.renvolia.templateapp.viewmodel.adapter.web

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource

class WebDetailItemViewVM(style: Styles.Style, strings: Languages.Language.Strings) : BaseViewModel<WebDetailItemViewVM.View>() {
    private var webLink: Startup.Station.Link? = null
    private var feature: Startup.Station.Feature? = null
    var style: Styles.Style = style
    var strings: Languages.Language.Strings = strings
    var title: String? = null
    var imageUrl: String? = null
    var defaultImageRes: Int? = null
    lateinit var primaryColor: ThemeColor

    fun init(feature: Startup.Station.Feature, webLink: Startup.Station.Link) {
        this.webLink = webLink
        this.feature = feature
        imageUrl = webLink.thumbnailImageUrl
        title = webLink.title

        val drawableId = feature.id
        val stationId = TemplateAppCore.getCurrentStation()?.stationId
        // When either id is null, defaultImageRes keeps its earlier value, which is null on the
        // first init, so the view must cope with a missing fallback image.
        if (stationId != null && drawableId != null) {
            defaultImageRes = FeatureHeroResource(stationId, drawableId).resourceId
        }
        getView()?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
    }

    interface View : BaseViewModel.BaseViewI<WebDetailItemViewVM> {
        override fun bindData(vm: WebDetailItemViewVM)
    }
}
