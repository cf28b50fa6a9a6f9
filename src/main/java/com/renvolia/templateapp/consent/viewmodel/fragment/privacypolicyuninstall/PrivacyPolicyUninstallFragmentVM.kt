/*
 * Backs the uninstall variant of the privacy screen. init records in hasTermsPage whether a terms
 * URL exists, then binds itself to the attached view, if any.
 */
package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyUninstallFragmentVM :
    BaseViewModel<PrivacyPolicyUninstallFragmentVM.PrivacyPolicyUninstallFragmentView>() {
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor

    /**
     * Stays false until init runs, so a view that observes it earlier sees no terms page.
     */
    var hasTermsPage = MutableLiveData(false)

    fun init() {
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()

        view?.bindData(this)
    }

    interface PrivacyPolicyUninstallFragmentView : BaseViewModel.BaseViewI<PrivacyPolicyUninstallFragmentVM> {
        override fun bindData(viewModel: PrivacyPolicyUninstallFragmentVM)
    }
}
