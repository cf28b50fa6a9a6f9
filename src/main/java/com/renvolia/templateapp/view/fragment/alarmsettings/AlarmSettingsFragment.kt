/*
 * Shows alarm settings from a layout bound to an alarm view model. onAttach takes the host context
 * as the listener before the view exists, so onViewCreated can pass the listener's pageIndexer
 * into init. Requests to show the alarm days go back to the host.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.alarm.Alarm
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentAlarmSettingsBinding
import alarm.AlarmViewModel
import alarmsettings.AlarmSettingsCallbacks as AlarmSettingsListener
import androidx.fragment.app.Fragment
import alarm3.AlarmProvider
import app.logging3.Logger

class AlarmSettingsFragment : Fragment(R.layout.fragment_alarm_settings), AlarmViewModel.AlarmView {

private val vm: AlarmViewModel by aimViewModels()

val binding: FragmentAlarmSettingsBinding by FragmentBindingDelegate()

private var listener: AlarmSettingsListener? = null

override fun bindData(vm: AlarmViewModel) {
binding.viewModel = vm
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
super.onViewCreated(view, savedInstanceState)
vm.setView(this@AlarmSettingsFragment)
// If the host does not implement the listener, a null pageIndexer is passed.
vm.init(Alarm, AlarmProvider.alarm, listener?.pageIndexer)
}

override fun showAlarmDays() {
// Does nothing when no listener was captured in onAttach.
listener?.showAlarmDays()
}

override fun onAttach(context: Context) {
super.onAttach(context)
// A host of the wrong type is only logged and not thrown, which leaves the listener null.
try {
listener = context as AlarmSettingsListener
} catch (e: ClassCastException) {
Logger.e(this@AlarmSettingsFragment, "${context.javaClass.simpleName} must implement ${AlarmSettingsListener::class.java.simpleName}")
}
}

}
