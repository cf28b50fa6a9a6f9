/*
 * Shows a web detail screen for one feature id, which newInstance stores in the fragment
 * arguments. On attach it looks for a PageIndexerProvider, preferring the parent fragment and
 * falling back to the attaching context. Once the view exists, it registers itself as the
 * WebDetailViewModel's view and then calls init with the stored id and the provider's indexer. The
 * binding receives the view model through bindData.
 */
package app.web.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentWebDetailBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.web2.WebDetailViewModel
import com.renvolia.templateapp.core.FragmentViewModelLazy
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WebDetailFragment : HiltWebDetailFragment(LayoutIds.fragment_web_detail), WebDetailViewModel.WebDetailView {
  private val binding: FragmentWebDetailBinding by FragmentBindingDelegate()

  /**
   * The owner is the fragment itself, so the store producer below hands over this fragment's own
   * view model store.
   */
  private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

  private val viewModel: WebDetailViewModel by FragmentViewModelLazy(
    fragment = this,
    viewModelClass = WebDetailViewModel::class,
    storeProducer = { owner.viewModelStore },
    factoryProducer = {
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: defaultViewModelProviderFactory
    },
    extrasProducer = {
      (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
  )

  // Kept in the fragment arguments under the property's name.
  private var featureId: String? by object : ReadWriteProperty<Fragment, String?> {
    // Creates an empty arguments bundle when none is set, then reads the key named after the
    // property, so a fragment built without newInstance yields null.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String? {
      if (arguments == null) {
        arguments = Bundle()
      }
      return requireArguments().get(property.name) as String?
    }

    // For example, newInstance("a1") puts "a1" under the key "featureId"; a null id is stored as a
    // null entry under the same key.
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String?) {
      if (arguments == null) {
        arguments = Bundle()
      }
      requireArguments().putAll(bundleOf(property.name to value))
    }
  }

  private var listener: PageIndexerProvider? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    try {
      val parent = parentFragment

      // A parent that does not implement the interface falls through to the context. If the
      // context doesn't either, the outer catch reports it and listener keeps its earlier value,
      // so init then gets a null indexer.
      listener = if (parent == null) {
        context as PageIndexerProvider
      } else {
        try {
          parent as PageIndexerProvider
        } catch (e: ClassCastException) {
          context as PageIndexerProvider
        }
      }
    } catch (e: ClassCastException) {
      error("${context::class.java.simpleName} must implement ${PageIndexerProvider::class.java.simpleName}")
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    viewModel.setView(this)
    viewModel.init(
      featureId = featureId,
      pageIndexer = listener?.pageIndexer
    )
  }

  override fun bindData(vm: WebDetailViewModel) {
    binding.apply {
      setViewModel(vm)
      setLso(viewLifecycleOwner)
    }
  }

  companion object {
    fun newInstance(featureId: String?): WebDetailFragment =
      WebDetailFragment().also { it.featureId = featureId }
  }
}
