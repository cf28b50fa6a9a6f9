/*
 * Shows a news search screen whose search query and feature id are kept in the fragment's
 * arguments bundle through two property delegates, so the values set in newInstance are still
 * there when the fragment is recreated. When attached, it takes its host as a PageIndexerHost.
 * Once its view exists, it registers itself as the view model's view and passes the query, feature
 * id and the host's page indexer to init. In bindData the view model and the view lifecycle owner
 * are handed to the generated binding.
 */
package com.renvolia.templateapp.view.fragment.news.newssearch

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentNewsSearchBinding
import news.search.NewsSearchViewModel
import app.newssearch.PageIndexerHost
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.Logger

class NewsSearchFragment :
    Fragment(Layout.fragment_news_search),
    NewsSearchViewModel.NewsSearchView {

    // Mutable Args
    private var featureId: String? by FeatureIdArgumentDelegate()
    /**
     * Both delegates use the property name as the bundle key, so renaming featureId or query
     * changes the key they are stored under.
     */
    private var query: String? by QueryArgumentDelegate()

    companion object {
        fun newInstance(
            featureId: String?,
            query: String?
        ): NewsSearchFragment = NewsSearchFragment().apply {
            this.featureId = featureId
            this.query = query
        }
    }

    // Args delegates: values are kept in the fragment's arguments bundle, created on first access
    private class FeatureIdArgumentDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): String? {
            // An empty Bundle is created on first read, so reading before any value is set returns
            // null instead of making requireArguments throw.
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            // A non-String value stored under this key would make the cast throw
            // ClassCastException.
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: String?
        ) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            // A null value is stored as a key mapped to null, which reads back as null.
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private class QueryArgumentDelegate : ReadWriteProperty<Fragment, String?> {
        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): String? {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            return thisRef.requireArguments().get(property.name) as String?
        }

        override fun setValue(
            thisRef: Fragment,
            property: KProperty<*>,
            value: String?
        ) {
            if (thisRef.arguments == null) {
                thisRef.arguments = Bundle()
            }
            thisRef.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    // Bindings
    private val binding: FragmentNewsSearchBinding by FragmentBindingDelegate()

    // View Model
    private val viewModel: NewsSearchViewModel by aimViewModels()

    // Listener
    private var listener: PageIndexerHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement PageIndexerHost is only logged, leaving listener
            // null, so the view model gets a null page indexer.
            listener = (context as PageIndexerHost)
        } catch (e: ClassCastException) {
            context.apply {
                // Inside apply, javaClass is the host context's class, so the message names the
                // host that lacks the interface.
                Logger.e(this@NewsSearchFragment, "${javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Assigned before init, so the view model already has its view when init runs.
        viewModel.view = this

        viewModel.init(
            query,
            featureId,
            listener?.pageIndexer
        )
    }

    override fun bindData(vm: NewsSearchViewModel) {
        binding.viewModel = vm
        // The view lifecycle owner is used rather than the fragment, tying the binding to the
        // view's lifetime.
        binding.lso = viewLifecycleOwner
    }
}
