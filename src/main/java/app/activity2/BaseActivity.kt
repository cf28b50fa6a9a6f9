package app.activity2

import android.os.Bundle
import login.LoginPresenter

/**
 * Extension of [app.base3.BaseActivity] that marks core as uninitialised on creation
 */
abstract class BaseActivity : app.base3.BaseActivity(), LoginPresenter.LoginView {

    // region LIFECYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass setup runs first, so the uninitialised-core handling below sees a fully
        // created activity.
        super.onCreate(savedInstanceState)
        // when we get in here, core is uninitialised
        isCoreUninitialised()
    }
    // endregion LIFECYCLE METHODS

    // region LOGIN METHODS
    abstract override fun loadForgotPasswordFragment()
    // endregion LOGIN METHODS
}
