/*
 * Holds one social profile for a content belt entry and reports it to the view when it is
 * selected. init only stores the profile. onSocialProfileSelected forwards the current profile to
 * the attached view and does nothing if init has not run or no view is attached. strings is
 * lateinit and is left for the caller to set before it is read.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.socialprofiles

import base.BaseViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.model.socialprofile.SocialProfile

class ContentBeltSocialProfilesVM : BaseViewModel<ContentBeltSocialProfilesVM.SocialProfilesView>() {

    interface SocialProfilesView : BaseViewI<ContentBeltSocialProfilesVM> {
        override fun bindData(vm: ContentBeltSocialProfilesVM) {}
        /**
         * Called with the stored profile; bindData has an empty default.
         */
        fun onSocialProfileSelected(socialProfile: SocialProfile)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Vars
    ///////////////////////////////////////////////////////////////////////////

    var socialProfile: SocialProfile? = null
    lateinit var strings: Languages.Language.Strings

    ///////////////////////////////////////////////////////////////////////////
    // Initialise
    ///////////////////////////////////////////////////////////////////////////

    fun init(socialProfile: SocialProfile) {
        this.socialProfile = socialProfile
    }

    ///////////////////////////////////////////////////////////////////////////
    // Ui Callbacks
    ///////////////////////////////////////////////////////////////////////////

    fun onSocialProfileSelected() {
        socialProfile?.let {
            view?.onSocialProfileSelected(it)
        }
    }

}
