/*
 * Shows a video screen whose inputs (video URL, title, image URL and autoplay flag) live in the
 * fragment's arguments Bundle, reached through four property delegates, so they stay with the
 * arguments rather than in plain fields. newInstance writes them, and onViewCreated reads them
 * back and passes them to the view model's init after registering the fragment as its view. The
 * view model attaches itself to the layout through bindData, and picture-in-picture changes switch
 * the player controller between hidden and shown.
 */
package com.renvolia.templateapp.view.fragment.video

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentVideoBinding
import app.pip.VideoScreenViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VideoFragment : Fragment(Layout.fragment_video), VideoScreenViewModel.VideoScreenView {

    companion object {
        /**
         * Every argument is written, including nulls, so each key exists in the Bundle. For
         * example, newInstance() stores videoUrl, title and imageUrl as null and autoplay as true.
         */
        fun newInstance(videoUrl: String? = null,
                        title: String? = null,
                        imageUrl: String? = null,
                        autoplay: Boolean = true) =
            VideoFragment().apply {
                this.videoUrl = videoUrl
                this.title = title
                this.imageUrl = imageUrl
                this.autoplay = autoplay
            }
    }

    /*
    BINDING
    ================================================== */

    private val binding by FragmentBindingDelegate<FragmentVideoBinding>()

    /*
    BUNDLE PROPERTIES
    ================================================== */

    var videoUrl: String? by VideoUrlDelegate(this)
    var title: String? by TitleDelegate(this)
    var imageUrl: String? by ImageUrlDelegate(this)
    /**
     * Nullable because a fragment not built through newInstance has no "autoplay" key, and the
     * getter then returns null, which onViewCreated passes to init unchanged.
     */
    var autoplay: Boolean? by AutoplayDelegate(this)

    /**
     * The Bundle key is the property name, here "videoUrl". The delegate reads and writes through
     * the fragment captured at construction, not through thisRef.
     */
    private class VideoUrlDelegate(private val fragment: Fragment): ReadWriteProperty<Fragment, String?> {
        // A missing key reads as null. A value of another type under this key makes the cast throw
        // ClassCastException.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                // Creating an empty Bundle first keeps requireArguments from throwing when no
                // arguments were ever set.
                fragment.arguments = Bundle()
            }

            // Delegate the reading to the fragment
            return fragment.requireArguments()[property.name] as String?
        }

        // Merges a one-entry Bundle into the existing arguments, replacing only this key. A null
        // value is stored as an explicit null entry, which reads back as null.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the writing to the fragment
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        } }

    /**
     * Same read and write pattern as VideoUrlDelegate, keyed by "title".
     */
    private class TitleDelegate(private val fragment: Fragment): ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the reading to the fragment
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the writing to the fragment
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        } }

    /**
     * Same read and write pattern as VideoUrlDelegate, keyed by "imageUrl".
     */
    private class ImageUrlDelegate(private val fragment: Fragment): ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the reading to the fragment
            return fragment.requireArguments()[property.name] as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the writing to the fragment
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        } }

    /**
     * Same pattern with a Boolean? cast, keyed by "autoplay". An absent key yields null rather
     * than false.
     */
    private class AutoplayDelegate(private val fragment: Fragment): ReadWriteProperty<Fragment, Boolean?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean? {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the reading to the fragment
            return fragment.requireArguments()[property.name] as Boolean?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean?) {
            // Ensure arguments are non-null
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            // Delegate the writing to the fragment
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        } }

    /*
    VIEW MODEL
    ================================================== */

    private val viewModel by aimViewModels<VideoScreenViewModel>()

    /*
    PIP
    ================================================== */

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        binding.apply {
            // In picture-in-picture mode the controller is hidden, and it is shown again on return
            // to full mode.
            if (isInPictureInPictureMode) videoView.hideController()
            else videoView.showController()
        }
    }

    /*
    LIFECYCLE
    ================================================== */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // The fragment is registered as the view model's view before init receives the
            // argument values.
            setView(this@VideoFragment)
            // Values are read from the arguments Bundle at this point, so whatever newInstance or
            // later setters stored is what the view model receives.
            init(videoUrl, title, imageUrl, autoplay)
        }
    }

    /*
    View2
    ================================================== */

    override fun bindData(vm: VideoScreenViewModel) {
        // Assigns the view model to the generated binding's viewModel variable so the layout's
        // binding expressions can read from it.
        binding.viewModel = vm
    }

}
