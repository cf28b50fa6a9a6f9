/*
 * Builds display text for one social post in a content belt. init first initialises the child
 * SocialItemVM, then stores the item and derives title, time and subTitle. time is read from the
 * child, so the child's init must come first. onItemSelected hands the stored item back to the
 * attached view. strings is lateinit and never set here.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social

import base.BaseViewModel

import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM

class ContentBeltSocialItemVM : BaseViewModel<ContentBeltSocialItemVM.SocialItemView>() {

    interface SocialItemView : BaseViewI<ContentBeltSocialItemVM> {
        override fun bindData(vm: ContentBeltSocialItemVM) {}
        fun onItemSelected(socialItem: SocialItem)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Vars
    ///////////////////////////////////////////////////////////////////////////

    private var socialItem: SocialItem? = null
    val socialItemVM: SocialItemVM by ChildAIMViewModelLazy(this, SocialItemVM::class)
    /**
     * Carries a trailing separator so the time can follow it, e.g. fromName "News" gives "News -
     * ".
     */
    var title: String? = null
    var time: String? = null
    var subTitle: String? = null
    lateinit var strings: Languages.Language.Strings

    ///////////////////////////////////////////////////////////////////////////
    // Initialise
    ///////////////////////////////////////////////////////////////////////////

    fun init(socialItem: SocialItem) {
        // Must run before time is read below, because time comes from the child's state.
        socialItemVM.init(socialItem)
        this.socialItem = socialItem
        title = "${socialItem.fromName} - "
        // If the child's time is null, this gives the text "null" rather than a null value.
        time = socialItemVM.time.toString()
        // Facebook posts, Twitter posts and posts with no type show text; every other type shows
        // caption.
        subTitle = if (socialItem.type == SocialItem.SocialType.FACEBOOK || socialItem.type == SocialItem.SocialType.TWITTER || socialItem.type == null) socialItem.text else socialItem.caption
    }

    /**
     * Does nothing beyond the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
    }

    ///////////////////////////////////////////////////////////////////////////
    // UI Callbacks
    ///////////////////////////////////////////////////////////////////////////    

    fun onItemSelected() {
        // Null before init, so a tap is ignored until then.
        socialItem?.let {
            view?.onItemSelected(it)
        }
    }

}
