/*
 * Hosts the search screen: it binds SearchFragmentVM to a data-bound layout and forwards the view
 * model's call, email, text, share, browser and action-sheet requests to the hosting activity
 * through HomeActionListener. The host is captured in onAttach and released in onDestroy.
 * onViewCreated registers the fragment as the view model's view and passes init the station home
 * layout, the navigator and any query given to newInstance. When bindData runs, it puts that query
 * into the search field, requests focus and the keyboard after a short delay, and then drops the
 * query. The keyboard is hidden on scroll and on navigation.
 */
package search

import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentSearchBinding
import app.home.hilt.HomeActionListener
import app.logging3.error
import app.resources4.LayoutIds
import app.resources4.TransitionIds
import app.share.PhoneIntentSender
import app.share.ShareIntentSender
import app.share.ShareSheet
import app.ui2.hideKeyboard
import app.ui2.showKeyboard
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.utils.PageNavigator
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM

class SearchFragment : BaseSearchFragment(LayoutIds.fragment_search), SearchFragmentVM.SearchView {

    /**
     * The elvis to Unit keeps each expression-bodied override returning Unit when listener is
     * null.
     */
    override fun call(telephone: PhoneIntentSender) = listener?.call(telephone) ?: Unit
    override fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>) = listener?.displayBottomActionSheet(metadata, actions) ?: Unit
    override fun email(email: ShareIntentSender) = listener?.email(email) ?: Unit
    override fun onNavigationOptionSelected() = requireActivity().hideKeyboard()
    override fun share(shareTask: ShareSheet) = listener?.share(shareTask) ?: Unit
    override fun showInExternalBrowser(url: String) = listener?.showInExternalBrowser(url) ?: Unit
    override fun text(telephone: PhoneIntentSender) = listener?.text(telephone) ?: Unit

    private var listener: HomeActionListener? = null

    /**
     * Set only by newInstance. It is read in onViewCreated and cleared in bindData once applied.
     */
    private var initialQuery: String? = null

    private val viewModel: SearchFragmentVM by aimViewModels()

    private val binding: FragmentSearchBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement HomeActionListener the error is only logged and listener
            // stays null, so every forwarding override becomes a no-op returning Unit.
            listener = context as HomeActionListener
        } catch (e: ClassCastException) {
            this.error("${context.javaClass.simpleName} must implement ${HomeActionListener::class.java.simpleName}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The search field gets a matching transition name in onViewCreated, so the shared-element
        // animation can target it.
        sharedElementEnterTransition =
                TransitionInflater.from(requireContext()).inflateTransition(TransitionIds.search_edit_text_transition)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.listener = null
    }

    override fun onScroll() = requireActivity().hideKeyboard()

    override fun bindData(vm: SearchFragmentVM) {
        binding.viewModel = vm
        binding.lso = viewLifecycleOwner
        // A new scroll listener is added on each bindData call. It hides the keyboard on every
        // scroll state change, including settling back to idle.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                requireActivity().hideKeyboard()
            }
        })

        // load initial search term
        initialQuery?.let {
            // Passing false fills the field without submitting the query.
            binding.searchView.setQuery(it, false)

            // Focus and keyboard are posted to the search view's queue with a 100 ms delay instead
            // of being requested immediately.
            binding.searchView.postDelayed({
                focusSearchAndShowKeyboard()
            }, 100L)

            // Clearing it means a later bindData call will not refill the field or reopen the
            // keyboard.
            initialQuery = null
        }
    }

    private fun focusSearchAndShowKeyboard() {
        binding.searchView.requestFocus()
        requireActivity().showKeyboard()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // initialQuery is still set at this point, so the view model receives it before bindData
        // clears it.
        viewModel.init(TemplateAppCore.getCurrentStationHomeLayout(), PageNavigator, initialQuery)

        // scene transition
        ViewCompat.setTransitionName(binding.searchView, "search_edit_text")
    }

    companion object {
        /**
         * The query is stored on the instance rather than in the fragment's arguments, and it is
         * applied on the first bind.
         */
        fun newInstance(query: String): SearchFragment {
            return SearchFragment().apply {
                this.initialQuery = query
            }
        }
    }
}
