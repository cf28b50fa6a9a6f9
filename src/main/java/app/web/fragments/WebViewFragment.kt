/*
 * Shows a web page screen whose url, featureId and title live in the fragment's arguments bundle,
 * so they are set before the fragment is shown and read back once its view exists. In
 * onViewCreated the fragment makes itself the WebPage view model's view and passes those values,
 * plus the host's pageIndexer, to init. The view model calls back through WebPageView: bindData
 * hands it to the layout binding, while call and share go on to the host listener. If the host is
 * not a WebDetailListener, listener stays null, so those forwards do nothing and init receives a
 * null pageIndexer.
 */
package app.web.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.databinding2.WebViewBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.share.PhoneIntentSender
import app.share.ShareSheet
import app.web2.WebPage
import com.renvolia.templateapp.core.aimViewModels
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class WebViewFragment : HiltWebViewFragment(LayoutIds.fragment_web_view), WebPage.WebPageView {

    /**
     * Set in onAttach by casting the host context; it stays null when that cast fails.
     */
    private var listener: WebDetailListener? = null

    private val viewModel: WebPage by aimViewModels()

    private val binding: WebViewBinding by FragmentBindingDelegate()

    // Each argument delegate keeps its value in the fragment's arguments under the property name.
    private class UrlArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            // The bundle is created on demand so requireArguments cannot throw here, even when the
            // fragment was built without arguments.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().apply {
                // Merging a one-entry bundle keeps the other keys, so setting url leaves featureId
                // and title untouched; a null value is stored as a null entry.
                putAll(bundleOf(property.name to value))
            }
        }
    }

    private class FeatureIdArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().apply {
                putAll(bundleOf(property.name to value))
            }
        }
    }

    private class TitleArgumentDelegate(private val fragment: Fragment) :
        ReadWriteProperty<Fragment, String?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.requireArguments().apply {
                putAll(bundleOf(property.name to value))
            }
        }
    }

    /**
     * The three properties share one bundle, keyed by property name, so renaming a property
     * changes the key its value is stored under.
     */
    var url: String? by UrlArgumentDelegate(this)
    var featureId: String? by FeatureIdArgumentDelegate(this)
    var title: String? by TitleArgumentDelegate(this)

    override fun call(telephone: PhoneIntentSender) {
        listener?.call(telephone)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is only logged, and the fragment keeps working with a null listener.
            listener = context as WebDetailListener
        } catch (e: ClassCastException) {
            this.error(context.javaClass.simpleName + " must implement " + WebDetailListener::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before init, so anything init calls back through view already
        // reaches this fragment.
        viewModel.view = this@WebViewFragment
        viewModel.init(url, featureId, listener?.pageIndexer, title)
    }

    override fun share(shareWebsite: ShareSheet) {
        listener?.share(shareWebsite)
    }

    override fun bindData(vm: WebPage) {
        binding.viewModel = vm
    }

    companion object {
        /**
         * Each parameter defaults to null, and all three are always written to the arguments.
         */
        fun newInstance(url: String? = null, featureId: String? = null, title: String? = null) =
            WebViewFragment().apply {
                this.url = url
                this.featureId = featureId
                this.title = title
            }
    }
}
