/*
 * Runs the email verification step for VelmeNexPresenter: onCreate registers the activity as the
 * presenter's view before init(), and the presenter calls back to place EmailVerificationFragment
 * and to bind itself into the activity_email_verif layout. Progress from VerificationView goes
 * straight to the presenter.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.velmenex

import android.os.Bundle
import app.login.almostdone.VelmeNexBinding
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy
import emailverify.EmailVerificationFragment
import emailverify.VerificationView
import alarmsettings.factory.VelmeNexPresenter

class VelmeNexActivity : VelmeNexActivityBase(), VelmeNexPresenter.VelmeNexView, VerificationView {

  private val viewModel: VelmeNexPresenter by ActivityViewModelLazy(this, VelmeNexPresenter::class, null) {
    defaultViewModelProviderFactory
  }
  private val binding: VelmeNexBinding by ViewBindingDelegate(LayoutIds.activity_email_verif)

  /**
   * commit() schedules the transaction instead of running it at once, and it throws if called
   * after the activity state has been saved.
   */
  override fun loadVelmeNexFragment() {
    supportFragmentManager.beginTransaction()
      .replace(ViewIds.frameContainer, EmailVerificationFragment())
      .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (shouldSkipCreate()) return

    // The view is attached first because init() may call loadVelmeNexFragment or bindData on it.
    viewModel.setView(this)
    viewModel.init()
  }

  override fun inProgress(value: Boolean) {
    viewModel.inProgress(value)
  }

  override fun bindData(vm: VelmeNexPresenter) {
    binding.viewModel = vm
  }
}
