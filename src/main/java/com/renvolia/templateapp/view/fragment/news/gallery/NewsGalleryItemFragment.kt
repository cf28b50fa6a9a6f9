/*
 * A single page of a news gallery that keeps its four ids in the fragment's arguments bundle and
 * hands them to its view model. newInstance writes the ids through per-property delegates, and
 * onViewCreated reads them back and passes them to the view model's init together with the host's
 * pageIndexer. onAttach must set the host first, because onViewCreated reads pageIndexer from it.
 * Share and action-sheet requests come back through the View2 callbacks and are forwarded to the
 * hosting context.
 */
package com.renvolia.templateapp.view.fragment.news.gallery

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.gallery.hilt.GalleryHiltFragment as NewsGalleryBaseFragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.NewsGalleryItemBinding
import androidx.lifecycle.ViewModel
import newsdetail2.NewsDetailListener as NewsGalleryItemHost
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger
import app.share.ShareSheet as ShareTask

class NewsGalleryItemFragment : NewsGalleryBaseFragment(Layout.fragment_news_gallery_item),
    NewsGalleryItemFragmentVM.View2 {

    // region - vars etc

    private val binding by FragmentBindingDelegate<NewsGalleryItemBinding>()

    /**
     * Each delegate uses property.name as its bundle key. Renaming one of these properties
     * therefore changes its key, and values stored under the old name can no longer be read.
     */
    private var featureId by FeatureIdDelegate(this)
    private var feedId by FeedIdDelegate(this)
    private var newsItemId by NewsItemIdDelegate(this)
    private var mediaGroupItemId by MediaGroupItemIdDelegate(this)

    private val viewModel: NewsGalleryItemFragmentVM by aimViewModels()

    /**
     * This stays null when the context fails the cast in onAttach. In that case init gets a null
     * pageIndexer and the forwarding methods do nothing.
     */
    private var host: NewsGalleryItemHost? = null

    // endregion

    // region Factory

    companion object {

        fun newInstance(
            featureId: String?,
            feedId: String?,
            newsItemId: String?,
            mediaGroupItemId: String?
        ): NewsGalleryItemFragment =
            NewsGalleryItemFragment().apply {
                // These assignments run before the fragment is attached. Each setter creates an
                // arguments bundle when none exists yet, so the ids land in the bundle the
                // fragment keeps.
                this.featureId = featureId
                this.feedId = feedId
                this.newsItemId = newsItemId
                this.mediaGroupItemId = mediaGroupItemId
            }

    }

    // endregion

    // region Fragment lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A failed cast is only logged and not rethrown, so the fragment carries on without a
            // host.
            this.host = context as NewsGalleryItemHost
        } catch (e: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${NewsGalleryItemHost::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        // Each id is read from the arguments bundle. It is the value given to newInstance, or null
        // if that key was never stored.
        viewModel.init(
            featureId = featureId,
            feedId = feedId,
            newsItemId = newsItemId,
            mediaGroupItemId = mediaGroupItemId,
            pageIndexer = this.host?.pageIndexer
        )
    }

    //endregion

    // region View2

    override fun bindData(vm: ViewModel) {
        // The cast throws ClassCastException if any other ViewModel type is passed in.
        binding.viewModel = vm as NewsGalleryItemFragmentVM
    }

    // endregion

    // region View2 actions

    override fun share(shareTask: ShareTask) {
        // With no host, the share request is dropped without notice.
        this.host?.share(shareTask)
    }

    override fun displayBottomActionSheet(
        metadata: ActionSheetMetadata,
        actions: List<ActionSheetAction>
    ) {
        this.host?.displayBottomActionSheet(metadata, actions)
    }


    // endregion

    // region FeatureIdDelegate

    @Suppress("UNCHECKED_CAST")
    class FeatureIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {

        /**
         * Makes sure arguments exist, then reads the value stored under the property's name. A
         * missing key yields null, while a non-String value under that key makes the cast throw.
         * The captured fragment is used here, not thisRef.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                return@with requireArguments()[property.name]
            } as String?
        }

        /**
         * Merges a one-entry bundle into the arguments, replacing any earlier value under the same
         * key. Storing null keeps the key, and reading it back gives null, the same as an absent
         * key.
         */
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                requireArguments().putAll(bundleOf(property.name to value))
            }
        }

    }

    // endregion

    // region FeedIdDelegate

    @Suppress("UNCHECKED_CAST")
    class FeedIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {

        /**
         * Works the same way as FeatureIdDelegate, with feedId as the key.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                return@with requireArguments()[property.name]
            } as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                requireArguments().putAll(bundleOf(property.name to value))
            }
        }

    }

    // endregion

    // region NewsItemIdDelegate

    @Suppress("UNCHECKED_CAST")
    class NewsItemIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {

        /**
         * Works the same way as FeatureIdDelegate, with newsItemId as the key.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                return@with requireArguments()[property.name]
            } as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                requireArguments().putAll(bundleOf(property.name to value))
            }
        }

    }

    // endregion

    // region MediaGroupItemIdDelegate

    @Suppress("UNCHECKED_CAST")
    class MediaGroupItemIdDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, String?> {

        /**
         * Works the same way as FeatureIdDelegate, with mediaGroupItemId as the key.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            return with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                return@with requireArguments()[property.name]
            } as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            with(fragment) {
                arguments ?: Bundle().also { arguments = it }
                requireArguments().putAll(bundleOf(property.name to value))
            }
        }

    }

    // endregion

}
