/*
 * Shows hero slides in a RecyclerView, with one layout and view model per slide, chosen from the
 * slide's hero type. onCreateViewHolder turns the view type (the type's ordinal) back into a
 * HeroType and inflates the matching data-binding layout. onBindViewHolder then gets a view model
 * of the holder's class, initialises it with the slide and hands it to the holder. Holders send
 * user option taps to the shared StationActions callback and clear their Glide images when
 * recycled. The adapter also owns a lazily created ten-second ticker channel, which cleanUp
 * cancels together with the lifecycle owner reference.
 */
package app.hero2

import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerContent
import com.bumptech.glide.Glide
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.ScheduleFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.tracks.TrackType
import com.renvolia.templateapp.core.tracks.TracksFeedRepo
import com.renvolia.templateapp.view.view.OptionType
import app.databinding2.HomeHeroDefaultBinding as HomeHeroDefault1Binding
import app.databinding2.HomeHeroDefault2Binding
import app.databinding2.HomeHeroImage1Binding
import app.databinding2.HomeHeroLatestPodcast1Binding
import app.databinding2.HeroNowPlayingBinding as HomeHeroNowPlaying1Binding
import app.databinding2.HomeHeroNowPlaying2Binding
import app.databinding2.HomeHeroNowPlaying3Binding
import app.databinding2.HomeHeroPodcasts1Binding
import app.databinding2.HomeHeroSchedule1Binding
import app.databinding2.HeroDetailsBindingBase as HomeHeroTracks1Binding
import app.databinding2.HomeHeroVideo1Binding
import app.databinding2.HomeHeroWeblinkBinding as HomeHeroWeblink1Binding
import app.databinding2.HomeTwoHeroNowPlayingBinding
import app.databinding2.HomeTwoHeroVideoBinding
import download.DownloadRequest2
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM as HeroDefaultViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.image1.Image1VM as HeroImageViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1.LatestPodcast1VM as HeroLatestPodcastViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM as HeroDetailsViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM as HomeHeroNowPlayingViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM as NowPlayingViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM
import com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM as HeroTracksViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM as HeroVideoViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM as HeroWeblinkViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM as HomeTwoNowPlayingViewModel
import com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM as ODItemViewModel
import app.resources4.LayoutIds
import app.hero.HeroSlideController
import ui.window.isDestroyedActivity
import app.mvvm.LifecycleViewModel

/**
 * Takes the owner, the slides and the callback once and keeps them in mutable or shared fields.
 * Every holder built later reads lifecycleOwner and callback from here, so changing them affects
 * only holders created after the change.
 */
class HeroSlideAdapter(
    lifecycleOwner: LifecycleOwner?,
    heroSlides: List<Startup.Station.Feature.HeroSlide>,
    callback: StationActions?
) :
    BaseAdapter<HeroSlideAdapter.HeroViewHolder<out LifecycleViewModel>>() {

    companion object

    /**
     * Copied into each binding when its holder is inflated. cleanUp sets it to null, so holders
     * created after that get a binding with no lifecycle owner.
     */
    var lifecycleOwner: LifecycleOwner? = lifecycleOwner
    val callback: StationActions? = callback

    /**
     * Holds at most one ticker at a time. Only the adapter can assign it, through
     * createTickerChannel and cleanUp.
     */
    var tickerChannel: ReceiveChannel<Unit>? = null
        private set

    /**
     * Releases the lifecycle owner and stops the ticker. Nulling the field after cancelling lets a
     * later createTickerChannel build a fresh ticker instead of returning the cancelled one.
     */
    override fun cleanUp() {
        lifecycleOwner = null
        tickerChannel?.cancel()
        tickerChannel = null
    }

    /**
     * Returns the existing ticker if there is one, and otherwise creates one and stores it, so
     * every caller shares one channel. The ticker sends Unit ten seconds after creation and then
     * every ten seconds. As with any channel, each tick goes to only one receiver, so two
     * consumers would split the ticks between them.
     */
    fun createTickerChannel(): ReceiveChannel<Unit> {
        return tickerChannel ?: ticker(delayMillis = 10_000, initialDelayMillis = 10_000)
            .also { tickerChannel = it }
    }

    /**
     * Replaced wholesale by updateList. Both item count and view-type lookups read it directly.
     */
    var heroSlides: List<Startup.Station.Feature.HeroSlide> = heroSlides

    /**
     * One item per slide, so an empty list shows nothing and onBindViewHolder's empty guard is
     * never the only protection.
     */
    override fun getItemCount(): Int {
        return heroSlides.size
    }

    /**
     * The slide's HeroType ordinal is the view type, which onCreateViewHolder converts back with
     * values()[viewType]. Positions wrap with modulo, for example position 7 over 5 slides reads
     * slide 2. An empty list gives 0, and a slide with no type falls back to whatever the base
     * adapter returns.
     */
    override fun getItemViewType(position: Int): Int {
        if (heroSlides.isEmpty()) return 0
        else return heroSlides[position % heroSlides.size].type?.ordinal ?: super.getItemViewType(
            position
        )
    }

    /**
     * Computes the difference between the new and current lists on the calling thread, then
     * applies it as granular notifications instead of a full refresh.
     */
    fun updateList(newList: List<Startup.Station.Feature.HeroSlide>) {
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(SlideDiffCallback(newList, heroSlides))
        // The list must be swapped before dispatching. The notifications may make the RecyclerView
        // rebind or count items at once, and those calls must already see newList.
        heroSlides = newList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Matches on the holder's class, which was fixed by the view type when the holder was created,
     * and not on the slide's type. It uses the same modulo lookup as getItemViewType, so position
     * 6 over 3 slides binds slide 0.
     */
    override fun onBindViewHolder(
        holder: HeroViewHolder<out LifecycleViewModel>,
        position: Int
    ) {
        // With no slides the modulo would divide by zero, so nothing is bound.
        if (heroSlides.isNotEmpty()) {
            (heroSlides[position % heroSlides.size]).let {
                // Each branch follows the same order. It obtains a view model of the holder's
                // exact class, calls init with the slide first, then calls setViewModel, so the
                // holder and its binding receive a model already loaded with this slide.
                when (holder) {
                    is Default1ViewHolder -> {
                        val vm: HeroDefaultViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroDefaultViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is Default2ViewHolder -> {
                        val vm: Default2VM =
                            recyclerViewAdapterAIMViewModelLazy(Default2VM::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is WeblinkViewHolder -> {
                        val vm: HeroWeblinkViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroWeblinkViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is NowPlaying1ViewHolder -> {
                        val vm: HeroDetailsViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroDetailsViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is NowPlaying2ViewHolder -> {
                        val vm: HomeHeroNowPlayingViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HomeHeroNowPlayingViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is NowPlaying3ViewHolder -> {
                        val vm: NowPlayingViewModel =
                            recyclerViewAdapterAIMViewModelLazy(NowPlayingViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is ScheduleViewHolder -> {
                        val vm: Schedule1VM =
                            recyclerViewAdapterAIMViewModelLazy(Schedule1VM::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is TwoVideoViewHolder -> {

                        // The video holders follow the same init-then-attach order as the other
                        // branches.
                        val vm: HomeTwoVideoVM =
                            recyclerViewAdapterAIMViewModelLazy(HomeTwoVideoVM::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is VideoViewHolder -> {

                        val vm: HeroVideoViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroVideoViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is ImageViewHolder -> {
                        val vm: HeroImageViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroImageViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is LatestPodcastViewHolder -> {
                        val vm: HeroLatestPodcastViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroLatestPodcastViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is PodcastsViewHolder -> {
                        val vm: Podcasts1VM =
                            recyclerViewAdapterAIMViewModelLazy(Podcasts1VM::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is TwoNowPlayingViewHolder -> {
                        val vm: HomeTwoNowPlayingViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HomeTwoNowPlayingViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                    is Tracks1ViewHolder -> {
                        val vm: HeroTracksViewModel =
                            recyclerViewAdapterAIMViewModelLazy(HeroTracksViewModel::class)
                        vm.init(it)
                        holder.setViewModel(vm)
                    }
                }
            }
        }
    }

    /**
     * Builds the holder for a view type. Each branch inflates its layout without attaching it to
     * the parent, because RecyclerView attaches item views itself. Each branch then sets the
     * adapter's lifecycle owner on the binding and passes the shared callback.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeroViewHolder<out LifecycleViewModel> {
        val inflater = LayoutInflater.from(parent.context)
        // The view type must be a valid HeroType ordinal, or the array lookup throws. Any type
        // without its own branch below falls through to the default theme 1 layout.
        return when (Startup.HeroType.values()[viewType]) {

            Startup.HeroType.DEFAULT_THEME_2 -> Default2ViewHolder(
                DataBindingUtil.inflate<HomeHeroDefault2Binding>(
                    inflater,
                    LayoutIds.home_hero_default2,
                    parent,
                    false
                )
                    .apply {
                        // Gives the binding the same lifecycle owner as the adapter, so live data
                        // in the layout is observed for that owner. This is read here, once per
                        // holder.
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    },
                callback
            )
            Startup.HeroType.NOW_PLAYING_THEME_1 -> NowPlaying1ViewHolder(
                DataBindingUtil.inflate<HomeHeroNowPlaying1Binding>(
                    inflater,
                    LayoutIds.home_hero_now_playing1,
                    parent,
                    false
                )
                    .apply {
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    }, callback
            )
            Startup.HeroType.NOW_PLAYING_THEME_2 -> NowPlaying2ViewHolder(
                DataBindingUtil.inflate<HomeHeroNowPlaying2Binding>(
                    inflater,
                    LayoutIds.home_hero_now_playing2,
                    parent,
                    false
                )
                    .apply {
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    }, callback
            )
            Startup.HeroType.NOW_PLAYING_THEME_3 -> NowPlaying3ViewHolder(
                DataBindingUtil.inflate<HomeHeroNowPlaying3Binding>(
                    inflater,
                    LayoutIds.home_hero_now_playing3,
                    parent,
                    false
                )
                    .apply {
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    },
                callback
            )
            Startup.HeroType.SCHEDULE_THEME_1 -> ScheduleViewHolder(
                DataBindingUtil.inflate<HomeHeroSchedule1Binding>(
                    inflater,
                    LayoutIds.home_hero_schedule1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.TRACKS_THEME_1 -> Tracks1ViewHolder(
                DataBindingUtil.inflate<HomeHeroTracks1Binding>(
                    inflater,
                    LayoutIds.home_hero_tracks1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.VIDEO -> VideoViewHolder(
                DataBindingUtil.inflate<HomeHeroVideo1Binding>(
                    inflater,
                    LayoutIds.home_hero_video1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.HOME_TWO_NOW_PLAYING -> TwoNowPlayingViewHolder(
                DataBindingUtil.inflate<HomeTwoHeroNowPlayingBinding>(
                    inflater,
                    LayoutIds.home_two_hero_now_playing,
                    parent,
                    false
                )
                    .apply {
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    }, callback
            )
            Startup.HeroType.HOME_TWO_VIDEO -> TwoVideoViewHolder(
                DataBindingUtil.inflate<HomeTwoHeroVideoBinding>(
                    inflater,
                    LayoutIds.home_two_hero_video,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.PODCASTS_THEME_1 -> PodcastsViewHolder(
                DataBindingUtil.inflate<HomeHeroPodcasts1Binding>(
                    inflater,
                    LayoutIds.home_hero_podcasts1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.WEBLINK_THEME_1 -> WeblinkViewHolder(
                DataBindingUtil.inflate<HomeHeroWeblink1Binding>(
                    inflater,
                    LayoutIds.home_hero_weblink1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.LATEST_PODCAST_THEME_1 -> LatestPodcastViewHolder(
                DataBindingUtil.inflate<HomeHeroLatestPodcast1Binding>(
                    inflater,
                    LayoutIds.home_hero_latest_podcast1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            Startup.HeroType.IMAGE_THEME_1 -> ImageViewHolder(
                DataBindingUtil.inflate<HomeHeroImage1Binding>(
                    inflater,
                    LayoutIds.home_hero_image1,
                    parent,
                    false
                ).apply {
                    lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                }, callback
            )
            else -> Default1ViewHolder(
                DataBindingUtil.inflate<HomeHeroDefault1Binding>(
                    inflater,
                    LayoutIds.home_hero_default1,
                    parent,
                    false
                )
                    .apply {
                        lifecycleOwner = this@HeroSlideAdapter.lifecycleOwner
                    },
                callback
            )
        }
    }

    /**
     * Each holder clears its own images and base state when it leaves the screen, so a reused
     * holder does not briefly show the previous slide's artwork.
     */
    override fun onViewRecycled(holder: HeroViewHolder<out LifecycleViewModel>) {
        holder.cleanUp()
    }

    /**
     * Base for every hero holder. It turns option taps into StationActions calls, and subclasses
     * supply metadata and the more-info behaviour.
     */
    abstract class HeroViewHolder<T : LifecycleViewModel>(
        itemView: View,
        callback: StationActions?
    ) :
        BaseViewHolder<T>(itemView) {

        /**
         * Every action below goes through this field, and a null callback turns each option into a
         * no-op.
         */
        var callback: StationActions? = callback

        /**
         * Fallback metadata for the MORE option, with null fields and empty strings. Holders whose
         * view model exposes now-playing metadata override it and use this only when no view model
         * is bound.
         */
        protected open fun getMetadata(): BannerContent {
            return BannerContent(null, null, null, "", "")
        }

        /**
         * Routes an option to the callback. Contact options look up their value for the given
         * slide and do nothing when the lookup returns null. MORE sends the holder's metadata with
         * the slide. MORE_INFO defers to the subclass, and any other option is ignored.
         */
        fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?) {
            when (type) {
                OptionType.SHARE -> {
                    callback?.share()
                }
                // The phone, SMS and email branches behave alike: the controller resolves the
                // contact for the slide, and a null result means the callback is not called.
                OptionType.CALL_US -> {
                    (HeroSlideController.getPhoneNumberForSlide(slide)).let { phoneNumber ->
                        if (phoneNumber != null) {
                            callback?.callStation(phoneNumber)
                        }
                    }
                }
                OptionType.TEXT_US -> {
                    (HeroSlideController.getSmsNumberForSlide(slide)).let { smsNumber ->
                        if (smsNumber != null) {
                            callback?.textStation(smsNumber)
                        }
                    }
                }
                OptionType.EMAIL_US -> {
                    (HeroSlideController.getEmailForSlide(slide)).let { email ->
                        if (email != null) {
                            callback?.emailStation(email)
                        }
                    }
                }
                OptionType.RECORD_MESSAGE -> {
                    callback?.recordMessageForStation()
                }
                OptionType.WHATS_APP -> {
                    callback?.whatsAppStation()
                }
                // getMetadata is virtual, so the subclass override decides what the options sheet
                // shows.
                OptionType.MORE -> {
                    callback?.heroMoreOptions(getMetadata(), slide)
                }
                // handleMoreInfo receives a non-null callback, because this branch runs it only
                // when one is set.
                OptionType.MORE_INFO -> {
                    callback?.let { handleMoreInfo(it) }
                }
                // Uses the web link of the currently playing track, not the slide. When nothing is
                // playing or the track has no web link, an empty string is passed on.
                OptionType.OPEN_WEBSITE -> {
                    callback?.showInExternalBrowser(
                        TracksFeedRepo.getCurrentNowPlaying()?.getLinkUrlForType(TrackType.LinkType.WEB)
                            ?: ""
                    )
                }
                else -> {
                    /* NO-OP */
                }
            }
        }

        /**
         * Passes a null slide, so the contact options depend on what the controller returns for a
         * null slide.
         */
        fun onOptionSelected(type: OptionType) {
            onOptionSelected(type, null)
        }

        /**
         * Called only from MORE_INFO, and several holders implement it as a no-op.
         */
        abstract fun handleMoreInfo(callback: StationActions)
    }

    /**
     * Holder for the default theme 1 layout, which is also the fallback for hero types without
     * their own branch in onCreateViewHolder.
     */
    class Default1ViewHolder(
        val binding: HomeHeroDefault1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroDefaultViewModel>(binding.root, callback),
        HeroDefaultViewModel.Default1View {

        override fun bindData(viewModel: HeroDefaultViewModel) {
            // The qualified super chooses the view interface's bindData implementation over any
            // other inherited one.
            super<HeroDefaultViewModel.Default1View>.bindData(viewModel)
        }

        /**
         * The base setup runs first. setView then gives the model a reference back to this holder,
         * and assigning the binding variable lets the layout read the model.
         */
        override fun setViewModel(vm: HeroDefaultViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * Glide.with refuses a destroyed activity, so image clearing is skipped when the context
         * reports one. The base cleanup still runs.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                }
            }
        }

        /**
         * MORE_INFO does nothing for this layout.
         */
        override fun handleMoreInfo(callback: StationActions) {

        }
    }

    /**
     * Same wiring and cleanup as the theme 1 holder, using the theme 2 layout and model.
     */
    class Default2ViewHolder(
        val binding: HomeHeroDefault2Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<Default2VM>(binding.root, callback),
        Default2VM.Default2View {

        override fun bindData(viewModel: Default2VM) {
            super<Default2VM.Default2View>.bindData(viewModel)
        }

        override fun setViewModel(vm: Default2VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                }
            }
        }

        /**
         * MORE_INFO does nothing for this layout either.
         */
        override fun handleMoreInfo(callback: StationActions) {

        }
    }

    /**
     * View holder for hero type, [Startup.HeroType.HOME_TWO_NOW_PLAYING]
     *
     */
    class TwoNowPlayingViewHolder(
        val binding: HomeTwoHeroNowPlayingBinding,
        callback: StationActions?
    ) :
        PlayerHeroViewHolder<HomeTwoNowPlayingViewModel>(binding.root, callback),
        HomeTwoNowPlayingViewModel.HomeTwoNowPlayingView {

        /**
         * MORE_INFO behaviour comes from PlayerHeroViewHolder, since this class does not override
         * it.
         */
        override fun bindData(viewModel: HomeTwoNowPlayingViewModel) {
            super<HomeTwoNowPlayingViewModel.HomeTwoNowPlayingView>.bindData(viewModel)
        }

        override fun setViewModel(vm: HomeTwoNowPlayingViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        /**
         * Uses the bound model's now-playing metadata, and the base placeholder when no model is
         * bound or it has none.
         */
        override fun getMetadata(): BannerContent {
            return binding.viewModel?.getNowPlayingMetadata() ?: super.getMetadata()
        }
    }

    /**
     * View holder for hero type, [Startup.HeroType.HOME_TWO_VIDEO]
     *
     */
    class TwoVideoViewHolder(
        val binding: HomeTwoHeroVideoBinding,
        callback: StationActions?
    ) :
        HeroViewHolder<HomeTwoVideoVM>(binding.root, callback),
        HomeTwoVideoVM.View2 {

        override fun bindData(viewModel: HomeTwoVideoVM) {
            super<HomeTwoVideoVM.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: HomeTwoVideoVM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * Clears only the artwork view, which is the single Glide target in this layout.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        override fun handleMoreInfo(callback: StationActions) {

        }

        /**
         * Uses the now-playing metadata although this is a video slide. The fallback is the base
         * placeholder.
         */
        override fun getMetadata(): BannerContent {
            return binding.viewModel?.getNowPlayingMetadata() ?: super.getMetadata()
        }

        /**
         * Forwards the slide's video URL, title and link with a true flag to the callback. A null
         * callback means playback is not started.
         */
        override fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(
                slide.videoUrl, slide.title, slide.url, true
            )
        }
    }

    /**
     * View holder for hero theme, [Startup.HeroType.VIDEO]
     *
     */
    class VideoViewHolder(
        val binding: HomeHeroVideo1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroVideoViewModel>(binding.root, callback),
        HeroVideoViewModel.View2 {
        override fun bindData(viewModel: HeroVideoViewModel) {
            super<HeroVideoViewModel.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroVideoViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * Only the base cleanup runs here, and no Glide target is cleared for this layout.
         */
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun handleMoreInfo(callback: StationActions) {

        }

        /**
         * Same forwarding as the home-two video holder, with the same arguments and flag.
         */
        override fun startVideoPlayback(slide: Startup.Station.Feature.HeroSlide) {
            callback?.startVideoPlayback(
                slide.videoUrl, slide.title, slide.url, true
            )
        }
    }

    /**
     * Now Playing 1 hero view holder
     *
     */
    class NowPlaying1ViewHolder(
        val binding: HomeHeroNowPlaying1Binding,
        callback: StationActions?
    ) :
        PlayerHeroViewHolder<HeroDetailsViewModel>(binding.root, callback),
        HeroDetailsViewModel.View {

        override fun bindData(viewModel: HeroDetailsViewModel) {
            super<HeroDetailsViewModel.View>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroDetailsViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * This layout has two Glide targets, the background and the art, and both are cleared.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        /**
         * Reads metadata as a property of the model rather than through a getter call, with the
         * same placeholder fallback.
         */
        override fun getMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.getMetadata()
        }
    }

    /**
     * Now Playing 2 hero view holder
     *
     */
    class NowPlaying2ViewHolder(
        val binding: HomeHeroNowPlaying2Binding,
        callback: StationActions?
    ) :
        PlayerHeroViewHolder<HomeHeroNowPlayingViewModel>(binding.root, callback),
        HomeHeroNowPlayingViewModel.View2 {

        override fun bindData(viewModel: HomeHeroNowPlayingViewModel) {
            super<HomeHeroNowPlayingViewModel.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: HomeHeroNowPlayingViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        /**
         * Three image targets are cleared here: the background, the show art and the track art.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArtShow)
                    Glide.with(context).clear(binding.imgVwArtTrack)
                }
            }
        }

        override fun getMetadata(): BannerContent {
            return binding.viewModel?.getNowPlayingMetadata() ?: super.getMetadata()
        }
    }

    /**
     * Now Playing 3 hero view holder
     *
     */
    class NowPlaying3ViewHolder(
        val binding: HomeHeroNowPlaying3Binding,
        callback: StationActions?
    ) :
        PlayerHeroViewHolder<NowPlayingViewModel>(binding.root, callback),
        NowPlayingViewModel.NowPlaying3View {

        override fun bindData(viewModel: NowPlayingViewModel) {
            super<NowPlayingViewModel.NowPlaying3View>.bindData(viewModel)
        }

        override fun setViewModel(vm: NowPlayingViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArtShow)
                    Glide.with(context).clear(binding.imgVwArtTrack)
                }
            }
        }

        /**
         * Reads the model's metadata property, falling back to the placeholder when no model is
         * bound.
         */
        override fun getMetadata(): BannerContent {
            return binding.viewModel?.nowPlayingMetadata ?: super.getMetadata()
        }

        /**
         * Overrides the live/on-demand lookup inherited from PlayerHeroViewHolder, so MORE_INFO
         * does nothing for this layout.
         */
        override fun handleMoreInfo(callback: StationActions) {

        }
    }

    /**
     * Podcasts hero view holder
     *
     */
    class PodcastsViewHolder(
        val binding: HomeHeroPodcasts1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<Podcasts1VM>(binding.root, callback),
        Podcasts1VM.View2 {

        override fun bindData(viewModel: Podcasts1VM) {
            super<Podcasts1VM.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: Podcasts1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        /**
         * Looks only at what the player is serving, regardless of live state. An on-demand item
         * opens its page, and an episode opens the schedule page for its day. Any other service,
         * or none, does nothing.
         */
        override fun handleMoreInfo(callback: StationActions) {
            Player.currentService.let { service ->
                if (service is ODItem) {
                    callback.showOnDemandPageFor(service)

                } else if (service is Episode) {
                    val showDay = service.dayOfTheYear
                    // The index is the episode's position in that day's list, or -1 when it is not
                    // found there. For example, the third episode on day 45 opens day 45 at index
                    // 2.
                    val idx = ScheduleFeedRepo.getEpisodesForDay(day = showDay).indexOf(service)
                    callback.showScheduleShowPageFor(showDay, idx)
                }
            }
        }
    }

    /**
     * Schedule hero view holder
     *
     */
    class ScheduleViewHolder(
        val binding: HomeHeroSchedule1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<Schedule1VM>(binding.root, callback),
        Schedule1VM.View2 {

        override fun bindData(viewModel: Schedule1VM) {
            super<Schedule1VM.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: Schedule1VM) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                }
            }
        }

        /**
         * Uses the schedule model's now-playing metadata, and the placeholder when no model is
         * bound.
         */
        override fun getMetadata(): BannerContent {
            return binding.viewModel?.getNowPlayingMetadata() ?: super.getMetadata()
        }

        /**
         * Opens the schedule page for the current show's day, at the show's position in that day's
         * episodes. When there is no current show, nothing happens.
         */
        override fun handleMoreInfo(callback: StationActions) {
            ScheduleFeedRepo.getCurrentShow()?.let { show ->
                val showDay = show.dayOfTheYear
                val idx = ScheduleFeedRepo.getEpisodesForDay(day = showDay).indexOf(show)
                callback.showScheduleShowPageFor(showDay, idx)
            }
        }
    }

    /**
     * Tracks hero view holder
     *
     */
    class Tracks1ViewHolder(
        val binding: HomeHeroTracks1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroTracksViewModel>(binding.root, callback),
        HeroTracksViewModel.View2 {

        override fun bindData(viewModel: HeroTracksViewModel) {
            super<HeroTracksViewModel.View2>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroTracksViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        override fun getMetadata(): BannerContent {
            return binding.viewModel?.getNowPlayingMetadata() ?: super.getMetadata()
        }

        /**
         * MORE_INFO does nothing for the tracks layout.
         */
        override fun handleMoreInfo(callback: StationActions) {
        }
    }

    /**
     * Latest podcast hero view holder
     *
     */
    class LatestPodcastViewHolder(
        val binding: HomeHeroLatestPodcast1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroLatestPodcastViewModel>(binding.root, callback),
        HeroLatestPodcastViewModel.LatestPodcast1View {

        override fun bindData(viewModel: HeroLatestPodcastViewModel) {
            super<HeroLatestPodcastViewModel.LatestPodcast1View>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroLatestPodcastViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                    Glide.with(context).clear(binding.imgVwArt)
                }
            }
        }

        /**
         * Follows the bound model to its on-demand item model and then to the item. If any link in
         * that chain is null, the page is not opened.
         */
        override fun handleMoreInfo(callback: StationActions) {
            vm?.let {
                it.odItemVM?.let { vm: ODItemViewModel ->
                    vm.odItem?.let { odItem: ODItem ->
                        callback.showOnDemandPageFor(odItem)
                    }
                }
            }
        }

        /**
         * Download requests from the model go straight to the callback, and are dropped when no
         * callback is set.
         */
        override fun startDownload(downloadRequest: DownloadRequest2) {
            callback?.startDownload(downloadRequest)
        }
    }

    /**
     * Image hero view holder
     *
     */
    class ImageViewHolder(
        val binding: HomeHeroImage1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroImageViewModel>(binding.root, callback),
        HeroImageViewModel.Image1View {

        override fun bindData(viewModel: HeroImageViewModel) {
            super<HeroImageViewModel.Image1View>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroImageViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                }
            }
        }

        /**
         * MORE_INFO does nothing for the image layout.
         */
        override fun handleMoreInfo(callback: StationActions) {

        }
    }

    /**
     * Weblink hero view holder
     *
     */
    class WeblinkViewHolder(
        val binding: HomeHeroWeblink1Binding,
        callback: StationActions?
    ) :
        HeroViewHolder<HeroWeblinkViewModel>(binding.root, callback),
        HeroWeblinkViewModel.WebLink1VMView {

        override fun bindData(viewModel: HeroWeblinkViewModel) {
            super<HeroWeblinkViewModel.WebLink1VMView>.bindData(viewModel)
        }

        override fun setViewModel(vm: HeroWeblinkViewModel) {
            super.setViewModel(vm)
            vm.setView(this)
            binding.viewModel = vm
        }

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.let { context ->
                if (!context.isDestroyedActivity()) {
                    Glide.with(context).clear(binding.imgVwHeroBackground)
                }
            }
        }

        /**
         * Leaves the more-info decision to the weblink model. Nothing happens when no model is
         * bound.
         */
        override fun handleMoreInfo(callback: StationActions) {
            vm?.handleMoreInfo(callback)
        }
    }

    /**
     * Base view holder for now playing hero types
     *
     */
    abstract class PlayerHeroViewHolder<T : LifecycleViewModel>(
        itemView: View,
        callback: StationActions?
    ) :
        HeroViewHolder<T>(itemView, callback) {

        /**
         * Shared by the now-playing holders. It checks the current metadata state to decide
         * between the scheduled show and whatever the player is serving, and NowPlaying3ViewHolder
         * overrides it away.
         */
        override fun handleMoreInfo(callback: StationActions) {
            // While live, the current scheduled show decides the page, not the player's service.
            // If there is no current show, nothing opens.
            if (MetaDataRepo.isLive(metaDataState = MetaDataRepo.currentMetaDataState)) { // If live
                ScheduleFeedRepo.getCurrentShow()?.let { show ->
                    val showDay = show.dayOfTheYear
                    val idx =
                        ScheduleFeedRepo.getEpisodesForDay(day = showDay).indexOf(show)
                    callback.showScheduleShowPageFor(showDay, idx)
                }
            } else { // Not live
                // When not live, this branch matches PodcastsViewHolder: an on-demand item opens
                // its page, an episode opens its day in the schedule, and anything else is
                // ignored.
                Player.currentService.let { service ->
                    if (service is ODItem) {
                        callback.showOnDemandPageFor(service)

                    } else if (service is Episode) {
                        val showDay = service.dayOfTheYear
                        // indexOf compares against that day's episode list and yields -1 when the
                        // episode is absent. That -1 is passed on unchanged.
                        val idx = ScheduleFeedRepo.getEpisodesForDay(day = showDay)
                            .indexOf(service)
                        callback.showScheduleShowPageFor(showDay, idx)
                    }
                }
            }
        }
    }
}
