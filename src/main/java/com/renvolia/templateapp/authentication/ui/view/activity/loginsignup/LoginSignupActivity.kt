/*
 * Hosts the login/signup screen. It gets a LoginSignupPresenter scoped to this activity and
 * attaches itself as that presenter's view. It then serves the bindData, loadLoginSignUpFragment
 * and inProgress callbacks.
 */
package com.renvolia.templateapp.authentication.ui.view.activity.loginsignup

import android.os.Bundle
import app.auth.navigation.LayoutIds
import app.auth.navigation.ViewIds
import app.binding.ViewBindingDelegate
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.login.almostdone.LoginSignupBinding
import app.auth.loginsignup.LoginSignupPresenter
import app.authentication.ui.LoadingView
import com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup.LoginSignupFragment

/**
 * Login / Signup view
 */
class LoginSignupActivity : LoginSignupActivityBase(), LoginSignupPresenter.LoginSignupView, LoadingView {

    private val viewModel: LoginSignupPresenter by ActivityViewModelLazy(this, LoginSignupPresenter::class, null) {
        defaultViewModelProviderFactory
    }
    private val binding: LoginSignupBinding by ViewBindingDelegate(LayoutIds.activity_login_signup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When shouldSkipSetup returns true, the presenter is never given a view or initialised.
        if (shouldSkipSetup()) return
        // The view is set before init, so anything init does through view already reaches this
        // activity.
        viewModel.view = this
        viewModel.init()
    }

    override fun bindData(vm: LoginSignupPresenter) {
        binding.viewModel = vm
    }

    override fun loadLoginSignUpFragment() {
        // replace swaps out whatever sits in frameContainer, so repeated calls leave a single
        // LoginSignupFragment.
        supportFragmentManager.beginTransaction().replace(ViewIds.frameContainer, LoginSignupFragment()).commit()
    }

    override fun inProgress(value: Boolean) {
        // Loading state is passed on to the presenter's showProgress and not shown here.
        viewModel.showProgress(value)
    }
}
