/*
 * Resolves a PageIndexerHost when attached, checking the parent fragment first and then the
 * hosting context. On view creation it registers itself with OtherAppsViewModel and passes the
 * host's pageIndexer into init. When the view model calls bindData, the binding gets the view
 * model and the view lifecycle owner.
 */
package app.otherapps

import android.content.Context
import android.os.Bundle
import android.view.View
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentOtherAppsBinding
import app.logging3.e
import resources.R
import app.binding.FragmentBindingDelegate
import app.inject.styles.OtherAppsViewModel

class OtherAppsFragment : OtherAppsFragmentBase(R.layout.fragment_other_apps),
    OtherAppsViewModel.OtherAppsView {
    private val viewModel: OtherAppsViewModel by aimViewModels()
    private val binding by FragmentBindingDelegate<FragmentOtherAppsBinding>()

    private var indexerHost: PageIndexerHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefer the parent fragment as host, falling back to the activity.
        try {
            // If the parent fragment is not a host, the inner catch tries the context. The context
            // is also tried when there is no parent fragment at all.
            indexerHost = parentFragment?.let { f ->
                try {
                    f as PageIndexerHost
                } catch (e: ClassCastException) {
                    context as PageIndexerHost
                }
            } ?: context as PageIndexerHost
        } catch (e: ClassCastException) {
            // Only logged, not thrown, so indexerHost stays null and init later receives null.
            e("${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // setView runs before init, so the view is already registered when init runs.
            setView(this@OtherAppsFragment)
            init(indexerHost?.pageIndexer)
        }
    }

    override fun bindData(vm: OtherAppsViewModel) {
        binding.apply {
            viewModel = vm
            // Uses the view lifecycle owner, so binding observers stop when the view is destroyed
            // rather than the fragment.
            lso = viewLifecycleOwner
        }
    }
}
