/*
 * Shows a feature page whose view model is initialized with a feature ID from the fragment
 * arguments and a PageIndexer from the nearest provider. onAttach looks for that provider on the
 * parent fragment first, then on the activity. onViewCreated sets the view, calls init and binds
 * the fragment to the layout.
 */
package fragments.youtube

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentYouTubeBinding
import app.logging3.error
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.aimViewModels
import kotlin.reflect.KProperty
import renvivo.RenviVoViewModel
import renvivo.RenviVoViewModel.RenviVoView

class YouTubeFragment : HiltYouTubeFragmentBase(LayoutIds.fragment_you_tube), RenviVoView {

    private var listener: PageIndexerProvider? = null

    // Binding
    private val binding by FragmentBindingDelegate<FragmentYouTubeBinding>()

    // View Model
    private val vm by aimViewModels<RenviVoViewModel>()

    // Feature ID
    private var featureId by FeatureIdDelegate()

    // Bind data to the views
    override fun bindData(vm: RenviVoViewModel) {
        binding.viewModel = vm
    }

    // Normal fragment lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Inside a HomePagerFragment, the parent cast succeeds and its view model becomes the
            // indexer. Under a parent that is not a provider, the activity is tried instead, and
            // with no parent only the activity is tried. If that cast fails too, the outer catch
            // reports it, listener stays null, and init receives a null indexer.
            listener = parentFragment?.let { fragment ->
                try {
                    fragment as PageIndexerProvider
                } catch (e: ClassCastException) {
                    context as PageIndexerProvider
                }
            } ?: run {
                (context as PageIndexerProvider)
            }
        } catch (e: ClassCastException) {
            error("${context.javaClass.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View
        vm.setView(this)

        // Initialize view model
        vm.init(featureId, listener?.pageIndexer)

        // Update binding
        binding.fragment = this
    }

    // Fragment arguments
    companion object {
        /**
         * Storing the ID in the arguments rather than a field lets it come back when the system
         * recreates the fragment.
         */
        fun newInstance(featureId: String?) = YouTubeFragment().apply {
            this.featureId = featureId
        }
    }

    // Feature ID
    class FeatureIdDelegate {

        /**
         * Reads the entry stored under the property's own name, here "featureId"; an absent key
         * yields null. A missing Bundle is created first so requireArguments does not throw.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            thisRef as Fragment
            if (thisRef.arguments == null) thisRef.arguments = Bundle()
            return thisRef.requireArguments()[property.name] as String?
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            thisRef as Fragment
            if (thisRef.arguments == null) thisRef.arguments = Bundle()
            val key = property.name
            // putAll merges this single entry into the existing arguments, keeping other keys; a
            // null value is stored as a null entry.
            val args = bundleOf(key to value)
            thisRef.requireArguments().putAll(args)
        }

    }

}
