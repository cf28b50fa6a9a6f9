package com.renvolia.templateapp.authentication.ui.view.fragment.almostdone

import com.renvolia.templateapp.authentication.ui.AlmostDoneNavigator
import com.renvolia.templateapp.authentication.ui.R
import com.renvolia.templateapp.authentication.ui.databinding.FragmentAlmostDoneBinding
import initargs.DefaultInitArgs
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate as ViewBindingDelegate
import com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM
import com.renvolia.templateapp.authentication.ui.viewmodel.fragment.almostdone.AlmostDoneFragmentVM.AlmostDoneView
import com.renvolia.templateapp.core.aimViewModels

/**
 * A screen that binds AlmostDoneFragmentVM to its layout and acts as that view model's
 * AlmostDoneView.
 */
class AlmostDoneFragment : BaseFragment<AlmostDoneView>(R.layout.fragment_almost_done), AlmostDoneView {

    private val binding: FragmentAlmostDoneBinding by ViewBindingDelegate()

    private val viewModel by aimViewModels<AlmostDoneFragmentVM>()

    /**
     * Each read returns whatever AlmostDoneNavigator holds at that moment, so reassigning it later
     * changes the result without touching this fragment.
     */
    override val emailVerificationActivityClass: Class<*>
        get() = AlmostDoneNavigator.emailVerificationActivityClass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before init so that anything init triggers on the view has a
        // target.
        viewModel.setView(this)
        viewModel.init(DefaultInitArgs)
    }

    override fun bindData(vm: AlmostDoneFragmentVM) = binding.setViewModel(vm)

}
