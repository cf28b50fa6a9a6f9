/*
 * Backs the social feed screen. init picks the current station's first social feature, records the
 * page, points socialItems at that feature's observable items from SocialFeedRepo and binds the
 * view. Item views talk back through callback, which hands over a Disposer and routes action
 * sheets, shares and selections. refreshListener restarts the feed for the stored ids, and
 * onCleared disposes the held Disposer and drops the listener.
 */
package com.renvolia.templateapp.viewmodel.fragment.social

import base.BaseViewModel
import app.mvvm.LiveDataHolder as ObservableData
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.adapters.RefreshListener
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.shareSocialItem
import com.renvolia.templateapp.view.view.SocialItemCallback
import app.resource.Disposable as Disposer
import app.share.ShareSheet as ShareTask

class SocialFragmentVM : BaseViewModel<SocialFragmentVM.SocialView>() {

	interface SocialView : BaseView {
		override fun bindData(viewModel: ViewModel)
		fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
		fun share(shareTrack: ShareTask)
	}

	private var pageIndexer: PageIndexer? = null
	/**
	 * Only the Disposer from the most recent acquire call is kept and disposed in onCleared.
	 */
	private var disposer: Disposer? = null
	private var stationId: String? = null
	private var featureId: String? = null
	var feature: Startup.Station.Feature? = null
	lateinit var strings: Languages.Language.Strings
	lateinit var style: Styles.Style
	var socialItems = ObservableData<List<SocialItem>>()
	var callback = object : SocialItemCallback {
		override fun acquire(disposer: Disposer) {
			this@SocialFragmentVM.disposer = disposer
		}

		override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
			this@SocialFragmentVM.view?.displayBottomActionSheet(metadata, actions)
		}

		override fun onSocialItemSelected(item: SocialItem) {
			pageIndexer?.showPageFor(PageIndexer.Page.WEB, feature, null, item)
		}

		override fun shareSocialItem(socialItem: SocialItem) {
			this@SocialFragmentVM.view?.share(
					shareSocialItem(
							socialItem.text ?: socialItem.caption ?: "",
							socialItem.linkUrl ?: ""
					)
			)
		}
	}
	var isRefreshing = MutableLiveData<Boolean>()
	var refreshListener: RefreshListener? = object : RefreshListener {
		override fun onRefresh() {
			// Without both ids nothing is started and isRefreshing is left unchanged.
			if (stationId != null && featureId != null) {
				// have ids - refresh social items
				TemplateAppCore.startSocialFeed(stationId!!, featureId!!) {
					isRefreshing.value = false
				}
			}
		}
	}

	fun init(pageIndexer: PageIndexer?) {
		// first() throws NoSuchElementException when the station has no social feature.
		feature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.SOCIAL).first()
		stationId = TemplateAppCore.getCurrentStation()?.stationId
		featureId = feature?.id
		this.pageIndexer = pageIndexer
		pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SOCIAL, feature)
		// A feature without an id gets an empty MutableLiveData, so observers see no items.
		socialItems.data = feature?.id?.let {
			SocialFeedRepo.getObservableSocialItemsForFeature(it)
		} ?: MutableLiveData()
		view?.bindData(this)
	}

	override fun onCleared() {
		super.onCleared()
		disposer?.dispose()
		disposer = null
		// Clearing the listener releases the object that refers back to this view model.
		refreshListener = null
	}

}
