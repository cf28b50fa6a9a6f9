/*
 * Shows the categories screen, keeping an on-boarding flag in the fragment's arguments.
 * newInstance writes the flag there, and onViewCreated reads it back and hands it to the view
 * model's init after setView registers this fragment as its CategoriesView. bindData gives the
 * layout binding the view model and the view's lifecycle owner. onAttach casts the host context to
 * CategoriesListener, and if the host does not implement it, it logs an error and leaves the
 * listener null.
 */
package com.renvolia.templateapp.view.fragment.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM
import app.databinding2.FragmentCategoriesBinding
import categories.CategoriesListener
import app.logging3.Logger

class CategoriesFragment : BaseFragment(Layout.fragment_categories),
    CategoriesFragmentVM.CategoriesView {

    companion object {
        /**
         * Creates a new instance of this fragment
         */
        fun newInstance(onBoarding: Boolean): CategoriesFragment {
            val fragment = CategoriesFragment()
            with(fragment) {
                // This goes through BooleanArgumentDelegate, so the flag lands in the arguments
                // Bundle and is still there when the system recreates the fragment.
                this.onBoarding = onBoarding
            }
            return fragment
        }
    }

    // region VARIABLES
    private val viewModel: CategoriesFragmentVM by aimViewModels()

    private val binding: FragmentCategoriesBinding by FragmentBindingDelegate()

    private var listener: CategoriesListener? = null

    /**
     * The flag has no default: reading it before newInstance has set it throws, because the
     * arguments hold no such key.
     */
    private var onBoarding: Boolean by BooleanArgumentDelegate(this)
    // endregion

    // region FRAGMENT LIFECYCLE
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Activities containing this fragment must implement its callbacks.
            listener = context as CategoriesListener
        } catch (castException: ClassCastException) { // The activity does not implement the listener.
            Logger.e(this, context.javaClass.simpleName + " must implement " + CategoriesListener::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun bindData(vm: CategoriesFragmentVM) {
        binding.viewModel = vm
        // The binding gets the view's lifecycle owner, not the fragment itself, because the view
        // can be destroyed and rebuilt while this fragment instance stays alive.
        binding.lso = viewLifecycleOwner
    }
    // endregion
}
