/*
 * Hosts the account creation screen: on creation it attaches itself to an AccountCreatePresenter
 * and calls init(), and the presenter then drives it through loadAccountCreateFragment and
 * bindData. Progress changes that arrive through the host interface are forwarded to the same
 * presenter.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.accountcreate

import android.os.Bundle
import app.authentication.AccountCreateFragment
import app.authentication.AccountCreateView as AccountCreateHost
import account.AccountCreatePresenter
import app.login.almostdone.AccountCreateBinding
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy

class AccountCreateActivity : AccountCreateActivityBase(), AccountCreatePresenter.AccountCreateView, AccountCreateHost {

  /**
   * The presenter is obtained with this activity's default view model factory.
   */
  private val viewModel: AccountCreatePresenter by ActivityViewModelLazy(this, AccountCreatePresenter::class, null) {
    defaultViewModelProviderFactory
  }
  private val binding: AccountCreateBinding by ViewBindingDelegate(LayoutIds.activity_account_create)

  override fun loadAccountCreateFragment() {
    supportFragmentManager.beginTransaction()
      .replace(ViewIds.frameContainer, AccountCreateFragment())
      .commit()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // super.onCreate runs first because Android requires it even when the rest of setup is
    // skipped.
    if (shouldSkipCreate()) return

    viewModel.setView(this)
    viewModel.init()
  }

  override fun inProgress(value: Boolean) {
    viewModel.inProgress(value)
  }

  override fun bindData(vm: AccountCreatePresenter) {
    binding.viewModel = vm
  }
}
