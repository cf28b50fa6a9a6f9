/*
 * Hosts the login or sign-up screen. In onCreate it assigns itself as the view of
 * LoginSignupPresenter and then calls init, and the presenter can then load LoginSignupFragment
 * and bind itself to the layout through the view interface. Progress reported through ProgressView
 * is passed on to the presenter's showProgress.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.loginsignup

import android.os.Bundle
import app.login.almostdone.LoginSignupBinding
import authres.R
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.auth.loginsignup.LoginSignupPresenter
import app.login.LoginSignupFragment
import app.login.ProgressView
import app.binding.ViewBindingDelegate

class LoginSignupActivity :
    LoginSignupBaseActivity(),
    LoginSignupPresenter.LoginSignupView,
    ProgressView {

    /**
     * The presenter is resolved lazily on first access, using the activity's default view model
     * factory.
     */
    private val viewModel: LoginSignupPresenter by ActivityViewModelLazy(
        this,
        LoginSignupPresenter::class,
        null
    ) { defaultViewModelProviderFactory }

    private val binding: LoginSignupBinding by ViewBindingDelegate(R.layout.activity_login_signup)

    override fun inProgress(value: Boolean) {
        viewModel.showProgress(value)
    }

    override fun loadLoginSignUpFragment() {
        // Replacing the container's content keeps a single LoginSignupFragment there even if this
        // is called again.
        supportFragmentManager.beginTransaction().replace(
            R.id.frameContainer,
            LoginSignupFragment()
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When setup is skipped, the presenter is neither given this view nor initialised.
        if (shouldSkipSetup()) return

        // The view is assigned before init, so callbacks that init makes have a view to reach.
        viewModel.view = this

        viewModel.init()
    }

    override fun bindData(vm: LoginSignupPresenter) {
        binding.setViewModel(vm)
    }
}
