/*
 * Activity view model for the privacy control center. init sets the title from
 * strings.privacy_preferences, or an empty string when that is null, then binds itself to the view
 * and asks it to load the fragment. Task and navigation calls are passed to the view, giving false
 * or Unit when no view is attached.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.activity.proserprivacycontrolcenter

import app.color.PrimaryColor as ThemeColor

import app.base.BaseViewModel as BaseActivityViewModel

import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class WelsazoPrivacyControlCenterActivityVM :
    BaseActivityViewModel<WelsazoPrivacyControlCenterActivityVM.WelsazoPrivacyControlCenterView>() {

    override fun init() {
        super.init()
        title.value = strings.privacy_preferences ?: ""
        view?.bindData(this)
        view?.loadPrivacyControlCenterFragment()
    }

    override fun isTaskRoot(): Boolean = view?.isTaskRoot() ?: false

    override fun finishTask() = view?.finishTask() ?: Unit

    override fun finish(): Unit = view?.finish() ?: Unit

    override fun showHome() = view?.showHome() ?: Unit

    interface WelsazoPrivacyControlCenterView :
        BaseActivityViewModel.Host<WelsazoPrivacyControlCenterActivityVM> {
        fun bindData(vm: WelsazoPrivacyControlCenterActivityVM)

        override fun finish()

        override fun finishTask()

        override fun isTaskRoot(): Boolean

        fun loadPrivacyControlCenterFragment()

        override fun showHome()
    }

    /**
     * These are lateinit, so strings must be assigned before init runs or reading it throws.
     */
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
}
