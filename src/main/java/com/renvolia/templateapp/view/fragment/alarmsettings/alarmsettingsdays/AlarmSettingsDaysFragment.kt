/*
 * Shows the alarm-days settings page. It links that page's shared AlarmPage view model to the host
 * activity's page indexing. onAttach runs before onViewCreated, so by the time the view model is
 * initialised, host is either the attached PageIndexProvider or null. The fragment registers
 * itself as the AlarmPage.AlarmView and then starts the view model. Through bindData it hands that
 * view model to the layout binding.
 */
package com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.framework.alarm.Alarm
import app.binding.FragmentBindingDelegate
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentAlarmSettingsDaysBinding
import alarm.AlarmPage
import app.alarm2.PageIndexProvider
import androidx.fragment.app.Fragment
import alarm3.AlarmProvider
import app.logging3.Logger

class AlarmSettingsDaysFragment : Fragment(Layout.fragment_alarm_settings_days),
    AlarmPage.AlarmView {

    /** | LOCAL **/
    private var host: PageIndexProvider? = null

    /** | VIEW-MODEL **/
    private val viewModel: AlarmPage by aimViewModels()

    /** | BINDING **/
    val binding: FragmentAlarmSettingsDaysBinding by FragmentBindingDelegate()

    /** | LIFE-CYCLE **/
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast here does not stop the fragment from attaching. Only the page indexer
        // passed to the view model later is affected.
        try {
            // If the context does not implement PageIndexProvider, the failure is only logged and host stays
            // null.
            host = context as PageIndexProvider
        } catch (e: ClassCastException) {
            Logger.e(this, context.javaClass.simpleName + " must implement " + PageIndexProvider::class.java.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is registered before init, so the view model already knows this fragment while
        // it initialises.
        viewModel.setView(this)
        // When no PageIndexProvider was attached, the safe call passes null as the page indexer.
        viewModel.init(Alarm, AlarmProvider.alarm, host?.pageIndexer)
    }

    /** | ANDROID | VIEW-MODEL - AlarmPage.AlarmView **/
    override fun bindData(vm: AlarmPage) {
        // Assigning the view model to the binding lets the layout's binding expressions read from
        // it.
        binding.viewModel = vm
    }
}
