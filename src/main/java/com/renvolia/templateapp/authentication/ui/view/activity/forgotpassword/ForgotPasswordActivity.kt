/*
 * Hosts the forgot-password flow: ForgotPasswordViewModel is attached in onCreate, and its init()
 * may then load ForgotPasswordFragment into frameContainer and bind itself into the
 * activity_forgot_password layout through bindData.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.forgotpassword

import android.os.Bundle
import app.login.almostdone.ForgotPasswordBinding
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy
import forgotpassword.ForgotPasswordFragment
import forgotpassword.ForgotPasswordView as ForgotPasswordHost
import app.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordActivity : ForgotPasswordActivityBase(), ForgotPasswordViewModel.ForgotPasswordView, ForgotPasswordHost {
  private val viewModel: ForgotPasswordViewModel by ActivityViewModelLazy(this, ForgotPasswordViewModel::class, null) {
    defaultViewModelProviderFactory
  }
  private val binding: ForgotPasswordBinding by ViewBindingDelegate(LayoutIds.activity_forgot_password)

  override fun loadForgotPasswordFragment() {
    supportFragmentManager.beginTransaction()
      .replace(ViewIds.frameContainer, ForgotPasswordFragment())
      .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // When shouldSkipCreate() is true, setView and init are never called, so the view model gets
    // no view and this method loads no fragment.
    if (shouldSkipCreate()) return

    viewModel.setView(this)
    viewModel.init()
  }

  /**
   * Assigning vm to the binding's viewModel variable lets the layout read from it.
   */
  override fun bindData(vm: ForgotPasswordViewModel) {
    binding.viewModel = vm
  }

  override fun inProgress(value: Boolean) {
    viewModel.inProgress(value)
  }

}
