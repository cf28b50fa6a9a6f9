/*
 * Relays email verification callbacks to a bound screen. The presenter registers itself as the
 * view of the parent-scoped EmailVerificationPresenter, which then reports progress and navigation
 * through the four overrides; each override forwards to this presenter's own view if one is bound.
 */
package app.velmenex

import androidx.lifecycle.ViewModel
import app.auth2.AuthenticationService
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.verify.EmailVerificationPresenter
import com.renvolia.templateapp.core.ParentViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class VelmeNexPresenter : ViewBoundViewModel<VelmeNexPresenter.VelmeNexView>(), EmailVerificationPresenter.EmailVerificationView {

    interface VelmeNexView : ViewBoundViewModel.ViewBinderI<VelmeNexPresenter> {
        override fun bindData(viewModel: VelmeNexPresenter)
        fun finishTask()
        fun inProgress(value: Boolean)
        fun finish()
        fun showHome()
    }

    // ViewModels
    val velmeNexVM: EmailVerificationPresenter by ParentViewModelLazy(this, EmailVerificationPresenter::class)

    // Strings
    lateinit var strings: Languages.Language.Strings

    // Styles
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    fun init(authUI: AuthenticationService) {

        // Set before init so callbacks raised during init already reach this presenter; the user
        // passed to init comes from the given authentication service.
        velmeNexVM.view = this
        velmeNexVM.init(authUI.getUser())
        view?.bindData(this)
    }

    /**
     * With no bound view these calls do nothing.
     */
    override fun inProgress(value: Boolean) { view?.inProgress(value) }

    override fun showHome() { view?.showHome() }

    override fun finishTask() { view?.finishTask() }

    override fun finish() { view?.finish() }

}
