/*
 * Shows a YouTube page screen whose layout binding is tied to a RenviVoViewModel. The factory
 * stores the feature id in the fragment arguments through a delegated property. onAttach looks up
 * a PageIndexerProvider host. onViewCreated registers the fragment as the view model's view, then
 * initializes the view model with the id and the host's page indexer. bindData, the RenviVoView
 * callback, puts the view model it receives into the binding.
 */
package com.renvolia.templateapp.view.fragment.youtube

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentYouTubeBinding
import renvivo.RenviVoViewModel
import fragments.youtube.PageIndexerProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger

class YouTubeFragment : Fragment(Layout.fragment_you_tube), RenviVoViewModel.RenviVoView {
    companion object {
        /**
         * Keeping the id in the arguments Bundle rather than a plain field lets it survive the
         * system recreating the fragment.
         */
        fun newInstance(featureId: String?): YouTubeFragment {
            val fragment = YouTubeFragment()
            fragment.featureId = featureId
            return fragment
        }
    }

    private val viewModel by aimViewModels<RenviVoViewModel>()
    private val binding: FragmentYouTubeBinding by FragmentBindingDelegate()

    // Stored in the fragment arguments under the property name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        // Creates an empty Bundle when none exists so requireArguments cannot throw; a key that
        // was never set reads back as null.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            val bundle: BaseBundle = requireArguments()
            return bundle.get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            val bundle = requireArguments()
            // A null value is still stored under the key, so a later read returns null.
            bundle.putAll(bundleOf(property.name to value))
        }
    }

    private var host: PageIndexerProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try { // Host is the parent fragment if it implements the interface, otherwise the activity
            parentFragment?.let {
                // If the parent fragment does not implement the interface, the context is tried
                // instead. A failed cast there reaches the outer catch, which only logs and leaves
                // host null.
                host = try {
                    it as PageIndexerProvider
                } catch (ignore: ClassCastException) {
                    context as PageIndexerProvider
                }
            } ?: run {
                host = context as PageIndexerProvider
            }
        } catch (ex: ClassCastException) {
            Logger.e(
                this,
                "${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setView(this)
        // When onAttach found no host, the page indexer passed here is null.
        viewModel.init(featureId, host?.pageIndexer)
        binding.fragment = this
    }

    override fun bindData(vm: RenviVoViewModel) {
        binding.viewModel = vm
    }
}
