/*
 * Abstract activity that serves as the account view under an alias and requires each subclass to
 * load its own fragment.
 */
package app.verification

import android.os.Bundle
import app.account2.AccountPresenter.AccountView as EmailVerificationView
import app.base3.BaseActivity

abstract class BaseVerificationActivity : BaseActivity(), EmailVerificationView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isCoreUninitialised())
            return
    }

    /**
     * Redeclared as abstract so every concrete subclass must implement it.
     */
    abstract override fun loadVelmeNexFragment()
}
