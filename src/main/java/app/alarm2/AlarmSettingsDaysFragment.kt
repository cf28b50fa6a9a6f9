/*
 * Hosts the alarm days settings page inside a fragment, taking a page indexer from its hosting
 * context. onAttach reads that indexer's owner from the context, and onViewCreated registers the
 * fragment as the AlarmPage model's view before calling init with Alarm, AlarmProvider.alarm and
 * the host's indexer. bindData hands the model to the layout binding.
 */
package app.alarm2

import alarm.AlarmPage
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.logging3.error
import alarm3.AlarmProvider
import app.resources4.LayoutIds
import com.renvolia.framework.alarm.Alarm
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentAlarmSettingsDaysBinding

class AlarmSettingsDaysFragment : HiltInjectableFragment(LayoutIds.fragment_alarm_settings_days), AlarmPage.AlarmView {
    private val viewModel by aimViewModels<AlarmPage>()
    /**
     * Stays null when the context is not a PageIndexProvider, so init then receives a null
     * indexer.
     */
    private var host: PageIndexProvider? = null

    val binding by FragmentBindingDelegate<FragmentAlarmSettingsDaysBinding>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            host = context as PageIndexProvider
        } catch (e: ClassCastException) {
            error(this, "${context.javaClass.simpleName} must implement ${PageIndexProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set before init, so the model already has this fragment as its view while it
        // initializes.
        viewModel.view = this
        viewModel.init(Alarm, AlarmProvider.alarm, host?.pageIndexer)
    }

    override fun bindData(vm: AlarmPage) {
        binding.viewModel = vm
    }
}
