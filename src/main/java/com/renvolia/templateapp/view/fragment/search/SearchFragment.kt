/*
 * Shows a search screen whose state lives in SearchFragmentVM, and acts as that view model's
 * SearchView. onAttach keeps the host activity as a callback, onCreate sets the shared-element
 * enter transition, and onViewCreated registers the fragment with the view model and initialises
 * it. bindData wires the binding and applies a one-off initial query. Calls for phone, text,
 * email, share, action sheets and external links are passed on to the host, and navigation and
 * scrolling hide the keyboard.
 */
package com.renvolia.templateapp.view.fragment.search

import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import app.resources4.TransitionIds as Transition
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import app.ui2.hideKeyboard
import app.ui2.showKeyboard
import app.home.hilt.HomeActionListener as HostCallbacks
import base.BaseFragment as BaseSearchFragment
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM
import app.share.ShareIntentSender as EmailAddress
import app.share.PhoneIntentSender as PhoneNumber
import app.share.ShareSheet as ShareTask
import app.databinding2.FragmentSearchBinding
import app.logging3.Logger

class SearchFragment : BaseSearchFragment(Layout.fragment_search), SearchFragmentVM.SearchView {

    companion object {
        /**
         * The query is kept in a field until bindData applies it to the search field.
         */
        fun newInstance(query: String): SearchFragment = SearchFragment().apply {
            this.query = query
        }
    }

    //region members

    private val viewModel: SearchFragmentVM by aimViewModels()

    private val binding: FragmentSearchBinding by FragmentBindingDelegate()

    /**
     * callback from the activity hosting the fragment
     */
    private var callback: HostCallbacks? = null

    /**
     * initial query
     */
    private var query: String? = null

    //endregion

    //region Lifecycle methods

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement HostCallbacks, the cast fails and the error is only
            // logged. The callback then stays null, so every forwarding method below does nothing.
            callback = context as HostCallbacks
        } catch (e: ClassCastException) {
            Logger.e(this, "${context::class.java.simpleName} must implement ${HostCallbacks::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transition is in place before the view is created and entered.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(Transition.search_edit_text_transition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is registered before init so the view model already has its view when init
        // runs.
        viewModel.setView(this)
        viewModel.init(TemplateAppCore.getCurrentStationHomeLayout(), DefaultHomeCallbacks, query)
        binding.searchView.apply {
            // Names the search field so the shared-element transition inflated in onCreate can
            // target it.
            ViewCompat.setTransitionName(this, "search_edit_text")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped here so the fragment no longer holds the host once it is destroyed.
        callback = null
    }

    //endregion

    //region UI utilities

    private fun focusSearchAndShowKeyboard() {
        binding.searchView.requestFocus()
        requireActivity().showKeyboard()
    }

    //endregion

    //region MVVM

    override fun bindData(vm: SearchFragmentVM) {
        binding.apply {
            viewModel = vm; lso = viewLifecycleOwner
            // Fires on every scroll state change, including the return to idle, so the keyboard is
            // hidden repeatedly.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    requireActivity().hideKeyboard()
                }
            })
            query?.let {
                // Passing false fills in the text without submitting it.
                searchView.setQuery(it, false)
                // Focus and keyboard are posted 100 ms later rather than requested immediately.
                binding.searchView.postDelayed({ focusSearchAndShowKeyboard() }, 100)
                // Cleared so later bindData calls do not apply the query again.
                query = null
            }
        }
    }

    override fun call(telephone: PhoneNumber) {
        // Safe call: this is a no-op when the host did not implement HostCallbacks, and the same
        // holds for the other forwarding methods.
        callback?.call(telephone)
    }

    override fun displayBottomActionSheet(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>) {
        callback?.displayBottomActionSheet(metadata, actions)
    }

    override fun email(email: EmailAddress) {
        callback?.email(email)
    }

    override fun onNavigationOptionSelected() {
        requireActivity().hideKeyboard()
    }

    override fun onScroll() {
        requireActivity().hideKeyboard()
    }

    override fun share(shareTask: ShareTask) {
        callback?.share(shareTask)
    }

    override fun showInExternalBrowser(url: String) {
        callback?.showInExternalBrowser(url)
    }

    override fun text(telephone: PhoneNumber) {
        callback?.text(telephone)
    }

    //endregion
}
