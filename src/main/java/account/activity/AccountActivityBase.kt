/*
 * Abstract base activity that acts as the account view, calls isCoreUninitialised right after the
 * base onCreate, and leaves loadAccountCreateFragment to subclasses.
 */
package account.activity

import android.os.Bundle
import app.account.AccountPresenter
import app.base3.BaseActivity

abstract class AccountActivityBase : BaseActivity(), AccountPresenter.AccountView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCoreUninitialised()
    }

    abstract override fun loadAccountCreateFragment()
}
