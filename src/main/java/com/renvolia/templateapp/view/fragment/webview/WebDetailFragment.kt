package com.renvolia.templateapp.view.fragment.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentWebDetailBinding
import app.web2.WebDetailViewModel
import app.web.fragments.PageIndexerProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger

class WebDetailFragment : Fragment(Layout.fragment_web_detail), WebDetailViewModel.WebDetailView
{

    private val viewModel by aimViewModels<WebDetailViewModel>({ this })

    private var provider: PageIndexerProvider? = null

    private val binding by FragmentBindingDelegate<FragmentWebDetailBinding>()

    // Stored in the fragment's arguments under the property name
    private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
        // Creates an empty arguments Bundle on first access, so requireArguments() never throws
        // here.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
            if (arguments == null) {
                arguments = Bundle()
            }
            // Reads and writes go through the arguments Bundle, so the value survives the fragment
            // being recreated from saved state. A missing key returns null.
            return requireArguments().get(property.name) as String?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // putAll with a one-entry bundle adds or replaces just this key and keeps any other
            // arguments already set.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // region CONSTRUCTOR

    companion object
    {
        // Set in newInstance, before the fragment is attached, so the id is in the arguments by
        // the time onViewCreated reads it.
        fun newInstance(featureId: String?): WebDetailFragment = WebDetailFragment().apply {
            this.featureId = featureId
        }
    }

    // endregion

    // region LIFECYCLE

    /**
     * Cast [Context] as [PageIndexerProvider]
     *
     * @param context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {

            // attempt to cast to PageIndexers parent Fragment
            provider = parentFragment?.let {
                // An inner cast failure falls back to the host Activity. If that cast also fails,
                // the outer catch logs it and provider stays null.
                try {
                    // Casting to PageIndexerProvider
                    it as PageIndexerProvider
                } catch (e: ClassCastException) {
                    // Falling back to PageIndexers host Activity
                    context as PageIndexerProvider
                }
            } ?: context as PageIndexerProvider // No Parent Fragment, cast to host Activity

        } catch (e: ClassCastException) {
            Logger.e(this, context::class.java.simpleName + " must implement "
                    + PageIndexerProvider::class.java.simpleName)
        }
    }

    /**
     * Set this Screen as the [viewModel]'s view and initialise it
     *
     * @param view The base view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        // provider may be null here, and then the view model gets a null pageIndexer.
        viewModel.init(
            featureId = featureId,pageIndexer = provider?.pageIndexer
        )
    }

    /**
     * Bind the [WebDetailViewModel]
     */
    override fun bindData(vm: WebDetailViewModel) {
        binding.viewModel = vm
        // Uses the view's lifecycle owner, not the fragment's, so bindings stop updating when the
        // view is destroyed.
        binding.lso = viewLifecycleOwner
    }

    // endregion

}
