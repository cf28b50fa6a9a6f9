/*
 * Shows the almost-done step: onCreate hands this activity to AlmostDoneViewModel and starts it
 * with init(), after which the view model can swap in AlmostDoneFragment and bind itself to the
 * layout.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.almostdone

import android.os.Bundle
import app.authentication.ui.AlmostDoneFragment
import app.authentication.ui.LoadingView
import app.injection2.AlmostDoneViewModel
import app.login.almostdone.AlmostDoneBinding
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy

class AlmostDoneActivity : AlmostDoneViewActivityBase(), AlmostDoneViewModel.AlmostDoneView, LoadingView {
  private val viewModel: AlmostDoneViewModel by ActivityViewModelLazy(this, AlmostDoneViewModel::class, null) {
    defaultViewModelProviderFactory
  }
  private val binding: AlmostDoneBinding by ViewBindingDelegate(LayoutIds.activity_almost_done)

  /**
   * replace() removes whatever fragment sits in frameContainer, so repeated calls leave only the
   * newest AlmostDoneFragment, and commit() applies the change later rather than at once.
   */
  override fun loadAlmostDoneFragment() {
    supportFragmentManager.beginTransaction()
      .replace(ViewIds.frameContainer, AlmostDoneFragment())
      .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (shouldSkipCreate()) return

    viewModel.setView(this)
    viewModel.init()
  }

  override fun bindData(vm: AlmostDoneViewModel) {
    binding.viewModel = vm
  }

  /**
   * Forwarded unchanged; as LoadingView the activity keeps no progress state of its own.
   */
  override fun inProgress(value: Boolean) {
    viewModel.inProgress(value)
  }
}
