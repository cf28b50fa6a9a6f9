/*
 * Hosts a pager of YouTube detail pages and connects it to a YouTubeDetailPagerViewModel.
 * `newInstance` writes the feature id, feed id and start index into the fragment's arguments
 * through the `bundle` delegates, and `onViewCreated` reads them back to initialise the view
 * model. Full-screen requests and current-page checks are forwarded to the page fragment that
 * `findCurrentFragment` returns for the pager's child fragment manager.
 */
package com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import com.renvolia.framework.utils.extensions.findCurrentFragment
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailListener
import app.youtube4.YouTubeDetailPagerViewModel
import app.youtube.hilt.PageIndexerProvider as YouTubeDetailPagerListener
import kotlin.properties.ReadWriteProperty
import app.databinding2.FragmentYouTubeDetailPagerBinding
import kotlin.reflect.KProperty
import app.logging3.Logger

class YouTubeDetailPagerFragment : Fragment(Layout.fragment_you_tube_detail_pager),
    YouTubeDetailPagerViewModel.YouTubeDetailView, YouTubeDetailListener {

    companion object {

        /**
         * Create a new instance of the YouTubeDetailPagerFragment.
         */
        fun newInstance(
            featureId: String?,
            feedId: String?,
            startIndex: Int?
        ): YouTubeDetailPagerFragment {
            // The assignments below go through the `bundle` delegates, so they land in the
            // arguments Bundle, which Android restores when it recreates the fragment. Null inputs
            // are stored as null entries.
            val youTubeDetailPagerFragment = YouTubeDetailPagerFragment()
            youTubeDetailPagerFragment.apply {
                this.featureId = featureId
                this.feedId = feedId
                this.startIndex = startIndex
            }
            return youTubeDetailPagerFragment
        }

    }

    private var listener: YouTubeDetailPagerListener? = null

    private val binding by FragmentBindingDelegate<FragmentYouTubeDetailPagerBinding>()

    /**
     * Each delegate reads and writes the arguments entry keyed by the property's own name, for
     * example "featureId".
     */
    private var featureId by bundle<String>()
    private var feedId by bundle<String>()
    private var startIndex by bundle<Int>()

    private val viewModel: YouTubeDetailPagerViewModel by aimViewModels()

    /**
     * Is the current presented [fragment] the [YouTubeDetailFragment] underneath this pager?
     */
    override fun isCurrentDetailFragment(fragment: YouTubeDetailFragment): Boolean = binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager) == fragment

    /**
     * On attach
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the cast fails, the error is only logged and `listener` stays null, so attaching
            // still succeeds.
            listener = context as YouTubeDetailPagerListener
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${YouTubeDetailPagerListener::class.java.simpleName}")
        }
    }

    /**
     * After the view has been created
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            setView(this@YouTubeDetailPagerFragment)
            // All three values may be null when the fragment was built without `newInstance` or
            // with null inputs.
            init(
                this@YouTubeDetailPagerFragment.featureId,
                this@YouTubeDetailPagerFragment.feedId,
                this@YouTubeDetailPagerFragment.startIndex
            )
        }
        // This exposes the fragment to the layout's data-binding variables.
        binding.fragment = this
    }

    /**
     * Set the currently shown detail fragment into full screen mode.
     */
    fun setFullScreen(fullScreen: Boolean) {
        val cf = binding.pgrYouTubeDetail.findCurrentFragment(childFragmentManager)
        // When there is no current page, or it is not a YouTubeDetailFragment, the request is
        // dropped.
        if (cf != null && cf is YouTubeDetailFragment) {
            cf.setFullScreen(fullScreen)
        }
    }

    /**
     * Bind data
     * @param vm The view model
     */
    override fun bindData(vm: YouTubeDetailPagerViewModel) {
        binding.viewModel = vm
    }

}

/**
 * Property stored in the fragment's arguments bundle under the property's name.
 */
private inline fun <reified T> Fragment.bundle(): ReadWriteProperty<Fragment, T?> =
    object : ReadWriteProperty<Fragment, T?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
            // An empty Bundle is created on demand so `requireArguments()` below cannot throw for
            // a fragment that was built without arguments.
            if (this@bundle.arguments == null) {
                this@bundle.arguments = Bundle()
            }
            // A key that was never written returns null.
            return this@bundle.requireArguments().get(property.name) as T?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            if (this@bundle.arguments == null) {
                this@bundle.arguments = Bundle()
            }
            // `putAll` with a single-entry bundle replaces any earlier value under the same key.
            // The other entries are left untouched.
            this@bundle.requireArguments().putAll(bundleOf(property.name to value))
        }
    }
