package ui

import android.os.Bundle
import app.base3.BaseActivity
import app.login7.LoginHost

 // base activity that hosts the login / sign up fragment
 abstract class BaseLoginActivity : BaseActivity(), LoginHost.LoginFragmentHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the base activity is set up before the core state is
        // checked.
        isCoreUninitialised()
    }

    /**
     * Subclasses decide which login or sign-up fragment to show.
     */
    abstract override fun loadLoginSignUpFragment()

}
