/*
 * Holds the typed passcode in LiveData and tells the bound PasscodeView whether it matches a fixed
 * constant. init must run first: it registers an observer that checks each new value once it
 * reaches PASSCODE_LENGTH characters, then hands this view model to the view for binding. submit
 * runs the same check on demand, whatever the length.
 */
package app.passcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel

class PasscodeViewModel : ViewBoundViewModel<PasscodeViewModel.PasscodeView>() {

    companion object {
        const val PASSCODE_LENGTH = 4
        const val PASSCODE = "1928"
    }

    val passcode: MutableLiveData<String> = MutableLiveData()

    // Checks the passcode as soon as the full number of digits has been entered
    private val passcodeObserver: Observer<in String> = Observer { passcode ->
        if (passcode.length == PASSCODE_LENGTH) {
            if (isPasscodeValid(passcode)) view?.loginSuccess()
            else view?.loginFailed()
        }
    }

    fun init() {
        passcode.observeForever(passcodeObserver)
        view?.bindData(this)
    }

    fun submit() {
        when {
            isPasscodeValid(passcode.value) -> view?.loginSuccess()
            else -> view?.loginFailed()
        }
    }

    private fun isPasscodeValid(password: String?): Boolean {
        // A null value fails, because null?.length is null and not 4. A three-digit entry such as
        // "123" fails the length test before the string compare runs.
        return password?.length == PASSCODE_LENGTH && password == PASSCODE
    }


    interface PasscodeView : ViewBoundViewModel.ViewBinderI<PasscodeViewModel> {
        override fun bindData(viewModel: PasscodeViewModel)
        fun loginSuccess()
        fun loginFailed()
    }
}
