/*
 * Hosts the "almost done" screen and acts as the view for AlmostDoneViewModel. When the view is
 * created, it registers itself with the view model and then calls init with AuthManager. The view
 * model calls back into it to bind data, to open the privacy preference centre and to get the
 * email verification activity class, all of which come from the binding or from AuthNavigator.
 */
package almostdone2

import android.os.Bundle
import android.view.View
import almostdone.AlmostDoneViewModel
import app.auth.navigation.AuthNavigator
import app.binding.FragmentBindingDelegate
import app.databinding.AlmostDoneBinding2
import app.resources6.AuthManager
import app.resources9.AlmostDoneLayoutIds
import com.renvolia.templateapp.core.aimViewModels

class AlmostDoneFragment :
    HiltBaseFragment<AlmostDoneProgressListener>(AlmostDoneLayoutIds.fragment_welsazo_almost_done),
    AlmostDoneViewModel.AlmostDoneView {

    // region - Privates, Getters, Setters, Lifecycle Methods

    private val binding: AlmostDoneBinding2 by FragmentBindingDelegate()

    private val viewModel: AlmostDoneViewModel by aimViewModels()

    /**
     * Gives the view model the activity class to open, as configured on AuthNavigator.
     */
    override fun getEmailVerificationActivityClass(): Class<*> =
        AuthNavigator.emailVerificationActivityClass

    // endregion - Privates, Getters, Setters, Lifecycle Methods

    // region - Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before init so that callbacks made during init, such as bindData, reach this
        // fragment.
        viewModel.view = this
        viewModel.init(AuthManager)
    }

    override fun showPrivacyPrefCenter() {
        AuthNavigator.showPrivacyPrefCenter()
    }

    override fun bindData(viewModel: AlmostDoneViewModel) {
        binding.apply {
            // Hands the view model to the layout binding so that bound views read its state.
            this.viewModel = viewModel
        }
    }

    // endregion - Overrides

}
