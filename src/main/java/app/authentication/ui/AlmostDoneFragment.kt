/*
 * Runs the almost-done screen of the authentication flow. When the view is created, the fragment
 * registers itself as the presenter's view and then initialises the presenter with AuthManager.
 * bindData stores the presenter on the layout binding. getEmailVerificationActivityClass supplies
 * the activity class from AuthNavigator.
 */
package app.authentication.ui

import android.os.Bundle
import android.view.View
import app.almostdone.AlmostDonePresenter
import app.auth.navigation.AuthNavigator
import app.auth.navigation.LayoutIds
import app.binding.FragmentBindingDelegate
import app.login.almostdone.AlmostDoneBinding2
import app.resources6.AuthManager
import com.renvolia.templateapp.core.aimViewModels

class AlmostDoneFragment :
     BaseHiltFragment<LoadingView>(LayoutIds.fragment_almost_done),
     AlmostDonePresenter.AlmostDoneView {
     private val binding: AlmostDoneBinding2 by FragmentBindingDelegate()

     private val viewModel: AlmostDonePresenter by aimViewModels()

     override fun getEmailVerificationActivityClass(): Class<*> =
          AuthNavigator.emailVerificationActivityClass

     override fun onViewCreated(
          view: View,
          savedInstanceState: Bundle?
     ) {
          super.onViewCreated(
               view,
               savedInstanceState
          )

          // Registers this fragment first, so the presenter already has its view when init runs.
          viewModel.setView(this)
          viewModel.init(AuthManager)
     }

     override fun bindData(
          vm: AlmostDonePresenter
     ) {
          binding.viewModel = vm
     }
}
