/*
 * Hosts the login screen. onCreate stops early if the core state is uninitialised. Otherwise it
 * inflates the data-bound layout, gets a LoginViewModel scoped to this activity, registers itself
 * as the model's view and starts the model with the app's version name and code. bindData, the
 * LoginView callback, puts a given model into the layout.
 */
package com.renvolia.templateapp.ninessologin.view.activity.loginwebview

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseActivity
import com.renvolia.templateapp.ninessologin.R
import app.login.binding.ActivityLoginWebViewBinding
import app.util.PackageInfoHelper
import app.ssologin.LoginViewModel

open class LoginWebViewActivity : BaseActivity(),
    LoginViewModel.LoginView {

    private lateinit var binding: ActivityLoginWebViewBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // cancel init if the core state is uninitialised
        if (isCoreUninitialised()) return

        // init binding and view model
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_web_view)
        // ViewModelProvider keyed to this activity returns the same model after a configuration
        // change, so init can run again on an existing instance.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        viewModel.view = this
        viewModel.init(
            versionName = PackageInfoHelper.getVersionName(this),
            versionCode = PackageInfoHelper.getVersionCode(this)
        )
        // The lifecycle owner lets observable data in the binding refresh the layout while this
        // activity is active.
        binding.lifecycleOwner = this
    }

    /**
     * binding is lateinit, so calling this before onCreate has passed the core check throws
     * UninitializedPropertyAccessException.
     */
    override fun bindData(vm: LoginViewModel) {
        // set data
        binding.viewModel = vm
    }
}
