/*
 * Plays a video in a fragment whose four inputs (video URL, title, image URL and autoplay) live in
 * the fragment's arguments Bundle rather than in fields. newInstance writes those inputs through
 * property delegates. onViewCreated registers the fragment as the view model's view, then reads
 * the inputs back and passes them to init. bindData hands the view model to the layout binding,
 * and picture-in-picture changes hide or show the player controller.
 */
package app.video.hilt

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentVideoBinding
import app.pip.VideoScreenViewModel
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class VideoFragment : HiltVideoFragment(LayoutIds.fragment_video), VideoScreenViewModel.VideoScreenView {

    /**
     * Each delegate stores its value under the property's own name as the Bundle key, such as
     * "videoUrl", so renaming a property changes the key. Reading a property that was never set
     * returns null.
     */
    var videoUrl: String? by VideoUrlArgumentDelegate()
    var title: String? by TitleArgumentDelegate()
    var imageUrl: String? by ImageUrlArgumentDelegate()
    var autoplay: Boolean? by AutoplayArgumentDelegate()

    private val viewModel: VideoScreenViewModel by aimViewModels()

    private val binding: FragmentVideoBinding by FragmentBindingDelegate()

    /**
     * The controller is hidden on entering picture-in-picture and shown again on leaving it. Any
     * other behaviour comes from the superclass call.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            binding.videoView.hideController()
        } else {
            binding.videoView.showController()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is registered as the view before init is called. Any of the four values may
        // be null if the fragment was not built through newInstance.
        viewModel.setView(this)
        viewModel.init(videoUrl, title, imageUrl, autoplay)
    }

    /**
     * Placing the view model on the binding lets the layout's binding expressions read from it.
     */
    override fun bindData(vm: VideoScreenViewModel) {
        binding.viewModel = vm
    }

    /**
     * The getter and setter each create an empty arguments Bundle if none exists, so
     * requireArguments cannot throw here. A missing key reads back as null, but a value of another
     * type stored under the same key makes the cast throw.
     */
    private class VideoUrlArgumentDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            // bundleOf builds a one-entry Bundle that putAll merges in, replacing any earlier
            // value for that key. Setting null stores a null entry, which reads back as null.
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private class TitleArgumentDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private class ImageUrlArgumentDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    /**
     * This delegate follows the same steps as the string delegates but casts to Boolean?. Through
     * newInstance the value is never null and defaults to true.
     */
    private class AutoplayArgumentDelegate : ReadWriteProperty<Fragment, Boolean?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as Boolean?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean?) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param videoUrl the video url for the [VideoFragment]
         * @return A new instance of fragment [VideoFragment].
         */
        fun newInstance(videoUrl: String? = null, title: String? = null, imageUrl: String? = null, autoplay: Boolean = true): VideoFragment =
            VideoFragment().apply {
                // These assignments go through the delegates, so they fill the new instance's
                // arguments Bundle before it is attached.
                this.videoUrl = videoUrl
                this.title = title
                this.imageUrl = imageUrl
                this.autoplay = autoplay
            }
    }
}
