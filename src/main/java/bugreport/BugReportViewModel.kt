/*
 * Backs the bug report screen. init stores the DebugManager, works out whether the login button
 * shows, and then asks the view to bind. The send methods pass through to the stored manager and
 * do nothing if init has not run.
 */
package bugreport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.res.ids.DebugManager

class BugReportViewModel
    : ViewBoundViewModel<BugReportViewModel.BugReportView>() {

    interface BugReportView: ViewBinderI<BugReportViewModel> {
        override fun bindData(viewModel: BugReportViewModel)
        fun showLoginPage()
    }

    val showLoginButton = MutableLiveData<Boolean>()

    private var bugReporter: DebugManager? = null

    fun init(debug: DebugManager) {
        bugReporter = debug
        // The button is shown only when isAimTester returns false.
        showLoginButton.value = !debug.isAimTester()
        view?.bindData(this)
    }

    fun sendBugReport() {
        bugReporter?.sendLog()
    }

    fun sendBugReportWithScreenshot() {
        bugReporter?.sendLogWithScreenshot()
    }

    fun login() {
        view?.showLoginPage()
    }

}
