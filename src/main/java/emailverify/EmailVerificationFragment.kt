/*
 * Shows the email verification screen. Once its view exists, it registers itself as the
 * presenter's view and starts the presenter with AuthManager. When asked, it hands that presenter
 * to the layout binding.
 */
package emailverify

import android.os.Bundle
import android.view.View
import app.login.almostdone.VelmeNexBinding2
import app.resources6.AuthManager
import app.auth.navigation.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import app.velmenex.VelmeNexPresenter
import app.velmenex.VelmeNexPresenter.VelmeNexView
import app.binding.FragmentBindingDelegate

class EmailVerificationFragment : HiltEmailVerificationFragment<VerificationView>(LayoutIds.fragment_email_verif), VelmeNexView {

    private val binding by FragmentBindingDelegate<VelmeNexBinding2>()

    private val vm by aimViewModels<VelmeNexPresenter>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is assigned before init runs, so the presenter already has this fragment as its
        // view when it starts.
        vm.view = this@EmailVerificationFragment
        vm.init(AuthManager)
    }

    override fun bindData(vm: VelmeNexPresenter) {
        // Binding the presenter lets layout expressions read from it.
        binding.viewModel = vm
    }
}
