/*
 * Shows one day of the schedule through ScheduleDayViewModel and keeps the day number in the
 * fragment's arguments Bundle. newInstance writes the day through a delegate that puts it into
 * those arguments rather than a plain field, so it lives in the Bundle the framework keeps for the
 * fragment. On attach, the host is captured as the listener. On view creation, the view model
 * receives the day and the host's page indexer.
 */
package scheduleday

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentScheduleDayBinding
import app.binding.FragmentBindingDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.logging3.error
import app.resources4.LayoutIds
import ui.schedule.ScheduleDayViewModel

class ScheduleDayFragment : ScheduleDayBaseFragment(
    LayoutIds.fragment_schedule_day
), ScheduleDayViewModel.ScheduleDayView {

    companion object {
        fun newInstance(dayOfTheYear: Int) = ScheduleDayFragment().apply {
            this.dayOfTheYear = dayOfTheYear
        }
    }

    private var listener: ScheduleDayCallbacks? = null
    private val viewModel: ScheduleDayViewModel by aimViewModels()
    private val binding: FragmentScheduleDayBinding by FragmentBindingDelegate()

    // Args
    private var dayOfTheYear: Int? by dayOfYearArgument()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as ScheduleDayCallbacks
        } catch (e: ClassCastException) {
            this.error("${context::class.java.simpleName} must implement ${ScheduleDayCallbacks::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setView(this)
        viewModel.init(dayOfTheYear, listener?.pageIndexer)
    }

    override fun bindData(vm: ScheduleDayViewModel) {
        binding.viewModel = vm
        // Passes the view's lifecycle owner, not the fragment itself, to the binding.
        binding.lso = viewLifecycleOwner
    }

    // Keeps the value in the fragment's arguments under the property name.
    private class DayOfYearArgumentDelegate(private val fragment: Fragment) : ReadWriteProperty<Fragment, Int?> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int? {
            // An empty Bundle is created when none exists, so requireArguments cannot throw, and a
            // missing key reads as null.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            return fragment.requireArguments().get(property.name) as Int?
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int?) {
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // For example, setting dayOfTheYear to 42 stores 42 under the key "dayOfTheYear".
            // Setting null stores a null entry, which reads back as null.
            fragment.requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private fun Fragment.dayOfYearArgument(): ReadWriteProperty<Fragment, Int?> = DayOfYearArgumentDelegate(this)
}
