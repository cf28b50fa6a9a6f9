/*
 * Shows a bottom sheet dialog whose content comes from a banner-style metadata object and a list
 * of actions, rendered through data binding to a shared view model. newInstance builds the
 * fragment and keeps the inputs in fields. onViewCreated registers the fragment as the view
 * model's view and then hands it those inputs. The fragment answers the view model's bindData and
 * close callbacks.
 */
package com.renvolia.templateapp.view.fragment.actionbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentActionBottomSheetBinding
import ui.actionsheet.ActionSheetViewModel as ActionBottomSheetFragmentVM
import app.sheet.ActionSheetListener as ActionBottomSheetListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata

class ActionBottomSheetFragment : BottomSheetDialogFragment(), ActionBottomSheetFragmentVM.ActionSheetView {

/**
 * Set only by newInstance, not saved to arguments (the actions hold functions, which cannot go in a
 * Bundle); a fragment recreated by the system has them null and passes on those its view model kept.
 */
private var metadata: ActionSheetMetadata? = null
private var actions: List<ActionSheetAction>? = null
private var listener: ActionBottomSheetListener? = null

private val vm: ActionBottomSheetFragmentVM by aimViewModels()

val binding: FragmentActionBottomSheetBinding by FragmentBindingDelegate()

override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
return inflater.inflate(R.layout.fragment_action_bottom_sheet, parent, false)
}

/**
 * Attaches the view model to the inflated layout so the layout's bindings read their values from
 * it.
 */
override fun bindData(vm: ActionBottomSheetFragmentVM) {
binding.viewModel = vm
binding.lso = viewLifecycleOwner
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
// Registers the view before init, so the view model already holds this fragment when init runs.
vm.setView(this@ActionBottomSheetFragment)
// On a fresh sheet both fields are set and win; after recreation both are null, so the values the
// view model kept from the first run are passed back to it.
vm.init(metadata ?: vm.metadata, actions ?: vm.actions)
}

override fun close() {
// Closing is done by dismissing the dialog, which also removes the fragment.
dismiss()
}

companion object {

fun newInstance(metadata: ActionSheetMetadata, actions: List<ActionSheetAction>, listener: ActionBottomSheetListener?): ActionBottomSheetFragment {
return ActionBottomSheetFragment()
.apply {
// The style is applied here, before the dialog is created.
setStyle(R.style.SheetDialog, R.style.SheetDialog)
this.metadata = metadata
this.actions = actions
this.listener = listener
}
}

}

}
