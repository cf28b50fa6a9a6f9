/*
 * View model for the privacy preferences screen; it forwards navigation calls to its attached
 * view. primaryColor, strings and style must be assigned before init, since init reads strings.
 */
package privacy2

import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel
import app.color.PrimaryColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyControlCenterViewModel : BaseViewModel<PrivacyControlCenterViewModel.PrivacyControlCenterView>() {

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    override fun init() {
        super.init()
        // A missing privacy_preferences string gives an empty title rather than null.
        title.value = strings.privacy_preferences ?: ""
        // The view is bound to this model before the fragment loads, so the fragment starts with
        // data in place.
        view?.bindData(this)
        view?.loadPrivacyControlCenterFragment()
    }

    override fun showHome() {
        view?.showHome()
    }

    override fun finish() {
        view?.finish()
    }

    override fun finishTask() {
        view?.finishTask()
    }

    override fun isTaskRoot(): Boolean {
        // Reports false when no view is attached.
        return view?.isTaskRoot() ?: false
    }

    interface PrivacyControlCenterView : BaseViewModel.Host<PrivacyControlCenterViewModel> {
        fun loadPrivacyControlCenterFragment()
        fun bindData(welsazoPrivacyControlCenterActivityVM: PrivacyControlCenterViewModel)
        override fun showHome()
        override fun finish()
        override fun finishTask()
        override fun isTaskRoot(): Boolean
    }

}
