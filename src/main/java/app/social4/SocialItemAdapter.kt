/*
 * Binds a list of social items into data-bound rows. Each row gets its own SocialListItemVM, which
 * reports clicks and option taps back to the adapter through SocialListItemVMView. The adapter
 * forwards those events to an optional SocialItemListener and builds a one-action share sheet when
 * an option is chosen. updateList swaps the backing list and lets DiffUtil dispatch the row
 * changes. cleanUp drops the context, lifecycle owner and listener, so later events reach nobody.
 */
package app.social4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.databinding2.SocialItemRowBinding
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.resources4.DrawableIds2
import app.resources4.LayoutIds
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM.SocialListItemVMView
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.OptionType
import ui.window.isDestroyedActivity

class SocialItemAdapter(
  var context: Context?,
  var strings: Languages.Language.Strings,
  var lifecycleOwner: LifecycleOwner?,
  var socialItems: List<SocialItem>,
  var listener: SocialItemListener?
) : BaseAdapter<SocialItemAdapter.SocialViewHolder>(), SocialListItemVMView {

  interface SocialItemListener {

    // region Interaction

    fun onSocialItemSelected(item: SocialItem)

    fun displayBottomActionSheet(metadata: BannerContent, actions: List<BannerAction>)

    fun shareSocialItem(socialItem: SocialItem)

    // endregion Interaction

  }

  abstract class SocialViewHolder(view: View) : BaseViewHolder<SocialListItemVM>(view)

  class BindingViewHolder(val binding: SocialItemRowBinding) : SocialViewHolder(binding.root) {

    override fun setViewModel(vm: SocialListItemVM) {
      super.setViewModel(vm)
      binding.viewModel = vm
    }

    override fun cleanUp() {
      super.cleanUp()
      val context = binding.root.context
      // Glide is asked to clear the caption image only while the row's activity is alive, because
      // Glide rejects requests for a destroyed activity.
      if (!isDestroyedActivity(context)) {
        Glide.with(context).clear(binding.imgVwCaption)
      }
    }

  }

  override fun getItemCount(): Int = socialItems.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
    val binding = DataBindingUtil.inflate<ViewDataBinding?>(
      LayoutInflater.from(parent.context),
      LayoutIds.social_item_row,
      parent,
      false
    ) as SocialItemRowBinding
    // The lifecycle owner lets LiveData used in the row layout update it; rows created after
    // cleanUp get null here.
    binding.lifecycleOwner = lifecycleOwner
    return BindingViewHolder(binding)
  }

  fun updateList(newList: List<SocialItem>) {

    // The diff is computed before the field is replaced, and updates are dispatched only after the
    // swap, so the adapter already reports the new size when RecyclerView applies them.
    val diffResult: DiffUtil.DiffResult =
      DiffUtil.calculateDiff(SocialItemDiffCallback(newList, this.socialItems))

    this.socialItems = newList

    diffResult.dispatchUpdatesTo(this)
  }

  override fun onItemSelected(socialItem: SocialItem) {
    listener?.onSocialItemSelected(socialItem)
  }

  override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {

    val socialItem: SocialItem = socialItems[position]

    // Every bind builds a view model through the adapter-scoped lazy helper and initialises it
    // with the item at this position.
    holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, SocialListItemVM::class).also {
      it.setView(this)
      it.init(socialItem)
    })
  }

  override fun onOptionSelected(type: OptionType, socialItem: SocialItem) {
    listener?.let { listener ->
      listener.displayBottomActionSheet(
        // metadata
        BannerContent(socialItem.imageUrl, null, null, socialItem.fromName ?: "", socialItem.text ?: ""),
        // actions
        listOf(BannerAction(DrawableIds2.home_button_share_android,
          strings.options_menu_share ?: "",
          OptionType.SHARE,
          { this@SocialItemAdapter.listener?.shareSocialItem(socialItem) }))
      )
    }
  }

  override fun cleanUp() {
    context = null
    lifecycleOwner = null
    listener = null
  }

}
