/*
 * Fragment for the categories screen that passes its onboarding flag to NotificationsViewModel.
 * newInstance stores the flag in the fragment arguments, onAttach captures the host as
 * CategoriesListener, and onViewCreated registers the fragment as the view model's view before
 * calling init with the flag.
 */
package app.categories

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentCategoriesBinding
import categories.CategoriesListener
import app.logging3.e
import app.notifications.NotificationsViewModel
import app.notifications.NotificationsViewModel.NotificationsView
import app.resources4.LayoutIds
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CategoriesFragment : HiltCategoriesFragment(LayoutIds.fragment_categories), NotificationsView {

    private val binding: FragmentCategoriesBinding by FragmentBindingDelegate()

    // Kept in the fragment arguments, keyed by the property name
    private var onBoarding: Boolean by object : ReadWriteProperty<Fragment, Boolean> {
        // Creates the arguments if absent, then casts the stored value; reading before any set
        // fails, because a missing key yields null and null cannot be cast to Boolean.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
            if (arguments == null) {
                arguments = Bundle()
            }
            return requireArguments().get(property.name) as Boolean
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
            if (arguments == null) {
                arguments = Bundle()
            }
            // putAll with a one-entry bundle keeps any other arguments already present.
            requireArguments().putAll(bundleOf(property.name to value))
        }
    }

    private var listener: CategoriesListener? = null

    private val viewModel: NotificationsViewModel by aimViewModels()

    companion object {
        // Storing the flag through the arguments lets it survive fragment recreation.
        fun newInstance(onBoarding: Boolean) = CategoriesFragment().also { it.onBoarding = onBoarding }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as CategoriesListener
        } catch (e: ClassCastException) {
            // When the host does not implement the interface, the error is only logged and
            // listener stays null.
            e("${context.javaClass.simpleName} must implement ${CategoriesListener::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        viewModel.init(onBoarding)
    }

    override fun bindData(vm: NotificationsViewModel) {
        binding.viewModel = vm
        // The view lifecycle owner ties LiveData observation in the layout to the view, not to the
        // fragment.
        binding.lso = viewLifecycleOwner
    }

}
