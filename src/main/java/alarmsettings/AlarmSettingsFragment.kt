/*
 * Shows alarm settings through an AlarmViewModel, with the host context acting as the callback
 * listener. onAttach stores the host as AlarmSettingsCallbacks. onViewCreated then registers this
 * fragment as the view and initialises the view model with Alarm, the provider's alarm and the
 * host's page indexer. Attach must therefore come before view creation for the indexer to reach
 * the view model.
 */
package alarmsettings

import alarm.AlarmViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentAlarmSettingsBinding
import app.binding.FragmentBindingDelegate
import app.logging3.error
import alarm3.AlarmProvider
import app.resources4.LayoutIds

class AlarmSettingsFragment : AlarmSettingsBaseFragment(
    LayoutIds.fragment_alarm_settings
), AlarmViewModel.AlarmView {

    private var listener: AlarmSettingsCallbacks? = null
    private val viewModel: AlarmViewModel by aimViewModels()
    val binding: FragmentAlarmSettingsBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast leaves listener null, so the view model gets a null indexer and
            // showAlarmDays does nothing.
            listener = context as AlarmSettingsCallbacks
        } catch (e: ClassCastException) {
            this.error("${context::class.java.simpleName} must implement ${AlarmSettingsCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(Alarm, AlarmProvider.alarm, listener?.pageIndexer)
    }

    override fun showAlarmDays() {
        listener?.showAlarmDays()
    }

    override fun bindData(vm: AlarmViewModel) {
        binding.viewModel = vm
    }
}
