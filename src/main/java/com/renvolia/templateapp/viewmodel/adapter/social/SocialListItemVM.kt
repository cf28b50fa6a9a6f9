/*
 * Backs one row of a social feed. init stores the SocialItem, fills a child SocialItemVM with it,
 * and picks a title, a caption and a network icon. The row's options and tap actions hand the
 * stored item to the attached SocialListItemVMView, and both do nothing until init has run.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import app.resources4.DrawableIds2 as Drawables
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.view.view.OptionType.SHARE

class SocialListItemVM : BaseViewModel<SocialListItemVM.SocialListItemVMView>() {

    private var socialItem: SocialItem? = null

    var title: String? = null
    var caption: String? = null
    var socialImgRes: Int? = null
    /**
     * Provided by the ChildAIMViewModelLazy delegate and first accessed in init below.
     */
    val socialItemVM: SocialItemVM by ChildAIMViewModelLazy(this, SocialItemVM::class)

    fun init(socialItem: SocialItem) {
        this.socialItem = socialItem

        socialItemVM.init(socialItem)
        this.title = socialItem.fromName
        this.caption = socialItem.caption
        // Types other than these three leave socialImgRes null, or at its earlier value if init
        // runs again.
        when(socialItem.type) {
            SocialItem.SocialType.FACEBOOK -> socialImgRes = Drawables.aim_social_facebook
            SocialItem.SocialType.TWITTER -> socialImgRes = Drawables.aim_social_twitter
            SocialItem.SocialType.INSTAGRAM -> socialImgRes = Drawables.aim_social_instagram
            else -> {}
        }

    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onOptionsSelected() {
        // The options action always reports SHARE together with the stored item.
        socialItem?.also { item ->
            getView()?.onOptionSelected(SHARE, item)
        }
    }

    fun onItemSelected() {
        socialItem?.also { item ->
            getView()?.onItemSelected(item)
        }
    }

    interface SocialListItemVMView : BaseView {
        /**
         * Both bindData variants are no-ops by default, so views only need the two selection
         * callbacks.
         */
        override fun bindData(vm: ViewModel) {}
        fun bindData(vm: SocialListItemVM) {}
        fun onOptionSelected(type: OptionType, socialItem: SocialItem)
        fun onItemSelected(socialItem: SocialItem)
    }
}
