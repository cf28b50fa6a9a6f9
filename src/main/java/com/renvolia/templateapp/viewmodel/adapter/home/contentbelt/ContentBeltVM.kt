/*
 * Forwards each belt event (selections, sharing, contact actions, playback) from the belt's item
 * views to the attached View2, and exposes two LiveData flags for the header and the "see more"
 * control. init stores the feature and layout, sets both flags and starts a forever-observer on
 * the login state so the header flag follows logins. onViewCleared should run afterwards to remove
 * that observer and dispose the acquired Disposer. Events that arrive while no view is attached
 * are dropped by the safe calls on view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.youtube.YouTubeItem
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.socialprofile.SocialProfile
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.FeatureCallback as BeltEventListener
import app.resource.Disposable as Disposer
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber

class ContentBeltVM(
    var style: Styles.Style,
    var strings: Languages.Language.Strings,
    var primaryColor: ThemeColor
) : BaseViewModel<ContentBeltVM.View2>(), BeltEventListener {

    /**
     * Null until init runs, and while it is null seeMore does nothing.
     */
    var feature: Startup.Station.Feature? = null
    var theme: Startup.LayoutType? = null

    /**
     * Set to true by init and not changed anywhere in this class.
     */
    var seeMoreVisible = MutableLiveData<Boolean>()
    var headerVisible = MutableLiveData<Boolean>()

    /**
     * Like every override below, this passes the call straight to the view, so with no view
     * attached the event is lost.
     */
    override fun call(telephone: PhoneNumber) {
        view?.call(telephone)
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        view?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        view?.email(email)
    }

    /**
     * Call this before seeMore can have any effect. A later call replaces the feature and layout
     * and also observes the login LiveData returned at that time.
     */
    fun init(layout: Startup.LayoutType, feature: Startup.Station.Feature) {
        this.feature = feature
        this.theme = layout
        seeMoreVisible.value = true

        // The observable is kept so onViewCleared can remove the observer. observeForever has no
        // lifecycle owner, so until that removal the LiveData keeps a reference to the observer
        // and through it to this view model.
        val loggedInObs = LoginManager.getLoggedInObs()
        loggedInObs.observeForever(loggedInObserver)
        loggedInObservable = loggedInObs

        // The header shows for every type except social belt, internal advert and stations. A
        // stations belt shows it only when other stations exist for the current login state:
        // stations with an empty filtered list gives false, while a news feature gives true.
        // Because && binds tighter than ||, the stations check forms its own branch.
        headerVisible.value = feature.type != Startup.FeatureType.SOCIAL_BELT
                && feature.type != Startup.FeatureType.ADVERT_INTERNAL
                && feature.type != Startup.FeatureType.STATIONS
                || feature.type == Startup.FeatureType.STATIONS
                && TemplateAppCore.getOtherStationsFilteredByState(LoginManager.isLoggedIn()).isNotEmpty()
    }

    override fun onNewsItemSelected(item: NewsItem) {
        view?.onNewsItemSelected(item)
    }

    override fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature) {
        view?.onODChannelSelected(channel, feature)
    }

    override fun onODItemSelected(odItem: ODItem) {
        view?.onODItemSelected(odItem)
    }

    override fun onPlaybackToggle() {
        view?.onPlaybackToggle()
    }

    override fun onScheduleEpisodeSelected(item: Episode) {
        view?.onScheduleEpisodeSelected(item)
    }

    override fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature) {
        view?.onSocialItemSelected(socialItem, feature)
    }

    override fun onSocialProfileSelected(socialProfile: SocialProfile) {
        view?.onSocialProfileSelected(socialProfile)
    }

    override fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
        view?.onStationSelected(station, transitionPairProvider)
    }

    fun seeMore() {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val feature = feature
        if (feature != null) {
            view?.seeMore(feature)
        }
    }

    override fun shareTrack(track: TrackType) {
        view?.shareTrack(track)
    }

    override fun showInExternalBrowser(url: String) {
        view?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneNumber) {
        view?.text(telephone)
    }

    override fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature) {
        view?.onWebItemSelected(link, feature)
    }

    override fun onYouTubeItemSelected(youTubeItem: YouTubeItem) {
        view?.onYouTubeItemSelected(youTubeItem)
    }

    private var disposer: Disposer? = null
    /**
     * Only the most recent disposer is held, and onViewCleared disposes that one.
     */
    override fun acquire(disposer: Disposer) {
        this.disposer = disposer
    }

    /**
     * Removes the login observer first so it can no longer write headerVisible after clearing. It
     * then disposes and nulls the disposer, so a repeated call disposes nothing further.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        loggedInObservable?.removeObserver(loggedInObserver)
        disposer?.dispose()
        disposer = null
    }

    // A stations belt only shows its header when there are other stations for the current login state
    private val loggedInObserver: Observer<Boolean> = Observer<Boolean> { isLoggedIn ->
        headerVisible.value =
            feature?.type != Startup.FeatureType.SOCIAL_BELT
                    && feature?.type != Startup.FeatureType.ADVERT_INTERNAL
                    && feature?.type != Startup.FeatureType.STATIONS
                    || feature?.type == Startup.FeatureType.STATIONS && TemplateAppCore.getOtherStationsFilteredByState(
                isLoggedIn
            ).isNotEmpty()
    }

    /**
     * Assigned by init; if init never ran it stays null and onViewCleared skips the removal.
     */
    private var loggedInObservable: LiveData<Boolean>? = null

    interface View2 : BaseViewModel.BaseViewI<ContentBeltVM> {
        /**
         * A default no-op, so implementers only have to handle the forwarded events.
         */
        override fun bindData(vm: ContentBeltVM) {}
        fun call(telephone: PhoneNumber)
        fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>)
        fun email(email: EmailAddress)
        fun onNewsItemSelected(item: NewsItem)
        fun onODChannelSelected(channel: Startup.Station.Feed, feature: Startup.Station.Feature)
        fun onODItemSelected(odItem: ODItem)
        fun onPlaybackToggle()
        fun onScheduleEpisodeSelected(item: Episode)
        fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature)
        fun onSocialProfileSelected(socialProfile: SocialProfile)
        fun onStationSelected(station: Startup.Station, transitionPairProvider: TransitionPairProvider?)
        fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature)
        fun onYouTubeItemSelected(youTubeItem: YouTubeItem)
        fun seeMore(feature: Startup.Station.Feature)
        fun shareTrack(track: TrackType)
        fun showInExternalBrowser(url: String)
        fun text(telephone: PhoneNumber)
    }

}
