/*
 * Shows a list of SocialItem rows in a RecyclerView using data binding. onCreateViewHolder
 * inflates one row layout, and onBindViewHolder wraps the item at each position in a
 * SocialListItemVM that reports back to this adapter. Row taps and option taps come back through
 * onItemSelected and onOptionSelected and are passed on to the listener. updateList replaces the
 * list through DiffUtil, and cleanUp drops context, lifecycle owner and listener, after which the
 * callbacks do nothing.
 */
package com.renvolia.templateapp.view.adapter.social

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import app.resources4.DrawableIds2 as Drawables
import app.resources4.LayoutIds as Layout
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import app.databinding2.SocialItemRowBinding
import app.social4.SocialItemDiffCallback
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM
import app.binding.adapters.AdapterResources.BaseAdapter as AIMRecyclerAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder as AIMViewHolder
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM.SocialListItemVMView
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import ui.window.isDestroyedActivity

class SocialItemsAdapter(var context: Context?,
                         var strings: Languages.Language.Strings,
                         var lifecycleOwner: LifecycleOwner?,
                         var socialItems: List<SocialItem>,
                         var listener: SocialItemActionListener?)
    : AIMRecyclerAdapter<SocialItemsAdapter.BaseSocialItemViewHolder>(),
        SocialListItemVMView {

    /**
     * Every method has an empty default body, so implementers override only the events they
     * handle.
     */
    interface SocialItemActionListener {

        fun displayBottomActionSheet(actionSheetMetadata: ActionSheetMetadata, actionSheetActions: List<ActionSheetAction>) {
            // Overriden as necessary
        }

        fun onSocialItemSelected(item: SocialItem) {
            // Overriden as necessary
        }

        fun shareSocialItem(socialItem: SocialItem) {
            // Overriden as necessary
        }
    }

    /**
     * Holders created after this call get a null lifecycle owner, and listener callbacks are
     * skipped.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    override fun getItemCount(): Int = socialItems.size

    /**
     * The elvis operator yields Unit when there is no listener, so the expression body still
     * type-checks.
     */
    override fun onItemSelected(socialItem: SocialItem) =
            listener?.onSocialItemSelected(socialItem) ?: Unit

    override fun onOptionSelected(type: OptionType, socialItem: SocialItem) {
        // Without a listener no sheet is built; a null fromName or text becomes an empty title or
        // subtitle.
        listener?.let { l ->
            val actionSheetMetadata = ActionSheetMetadata(imageUrl = socialItem.imageUrl,
                    errorImageUrl = null,
                    errorImageRes = null,
                    title = socialItem.fromName ?: "",
                    subTitle = socialItem.text ?: "")
            val actionSheetActions = listOf(ActionSheetAction(iconRes = Drawables.home_button_share_android,
                    actionTitle = strings.options_menu_share ?: "",
                    actionType = OptionType.SHARE,
                    function = { listener?.shareSocialItem(socialItem) }))
            l.displayBottomActionSheet(actionSheetMetadata = actionSheetMetadata, actionSheetActions = actionSheetActions)
        }
    }

    /**
     * Update the list of displayed social items
     * @param newList, the new list of available social items
     */
    fun updateList(newList: List<SocialItem>) =
            DiffUtil.calculateDiff(SocialItemDiffCallback(newList, this.socialItems)).let {
                // The diff is computed before the field is replaced, and the field is set before
                // dispatching, so getItemCount and onBindViewHolder see the new list during the
                // notifications.
                this.socialItems = newList
                it.dispatchUpdatesTo(this)
            }

    abstract class BaseSocialItemViewHolder(view: View) : AIMViewHolder<SocialListItemVM>(view)

    class SocialItemViewHolder(val binding: SocialItemRowBinding) : BaseSocialItemViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Glide throws when asked to load for a destroyed activity, so the image is cleared
            // only while the activity is alive.
            binding.root.context.let {
                if (!isDestroyedActivity(it)) {
                    Glide.with(it).clear(binding.imgVwCaption)
                }
            }
        }

        override fun setViewModel(vm: SocialListItemVM) {
            super.setViewModel(vm)
            // This lets the row layout's binding expressions read from the view model.
            binding.viewModel = vm
        }
    }

    override fun bindData(socialListItemVM: SocialListItemVM) =
            super.bindData(socialListItemVM)

    override fun onBindViewHolder(holder: BaseSocialItemViewHolder, position: Int) =
            socialItems[position].let { item ->
                recyclerViewAdapterAIMViewModelLazy(SocialListItemVM::class).run {
                    // Registering this adapter as the view is what routes the row's selection and
                    // option events back to onItemSelected and onOptionSelected.
                    setView(this@SocialItemsAdapter)
                    init(socialItem = item)
                    holder.setViewModel(this)
                }
            }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSocialItemViewHolder =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), Layout.social_item_row, parent, false).let {
                (it as SocialItemRowBinding).apply { lifecycleOwner = this@SocialItemsAdapter.lifecycleOwner }
                SocialItemViewHolder(it)
            }


}
