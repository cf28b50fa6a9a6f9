/*
 * Abstract activity that calls isCoreUninitialised right after super.onCreate. Subclasses must
 * implement loadAlmostDoneFragment from StartupPresenter.StartupView.
 */
package app.ui

import android.os.Bundle
import app.base3.BaseActivity
import app.startup2.StartupPresenter

abstract class BaseAlmostDoneActivity : BaseActivity(), StartupPresenter.StartupView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCoreUninitialised()
    }

    abstract override fun loadAlmostDoneFragment()
}
