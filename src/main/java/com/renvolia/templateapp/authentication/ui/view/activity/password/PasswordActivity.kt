/*
 * Hosts the password screen. It attaches itself as the view of an activity-scoped
 * PasswordPresenter, then serves the callbacks that load PasswordFragment, bind the layout and
 * report progress.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.password

import android.os.Bundle
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.login.almostdone.ActivityPasswordBinding2 as PasswordBinding
import app.di.categories.PasswordPresenter
import app.password.PasswordFragment
import app.password.ProgressView as PasswordHostView

/**
 * Password view
 */
class PasswordActivity : PasswordActivityBase(), PasswordPresenter.PasswordView, PasswordHostView {

    private val viewModel: PasswordPresenter by ActivityViewModelLazy(this, PasswordPresenter::class, null) {
        defaultViewModelProviderFactory
    }
    private val binding: PasswordBinding by ViewBindingDelegate(LayoutIds.activity_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If shouldSkipSetup returns true, the presenter stays unwired and uninitialised.
        if (shouldSkipSetup()) return
        // Assigning view first means init can already call back into this activity.
        viewModel.view = this
        viewModel.init()
    }


    override fun loadPasswordFragment() {
        // replace drops any fragment already in frameContainer instead of stacking another
        // PasswordFragment on top.
        supportFragmentManager.beginTransaction().replace(ViewIds.frameContainer, PasswordFragment()).commit()
    }

    override fun bindData(vm: PasswordPresenter) {
        binding.viewModel = vm
    }

    override fun inProgress(value: Boolean) {
        // Progress reports from PasswordHostView go to the presenter's inProgress.
        viewModel.inProgress(value)
    }
}
