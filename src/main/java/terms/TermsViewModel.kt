/*
 * Holds the terms screen state. On init, it records whether a terms URL exists and then binds
 * itself to the attached view.
 */
package terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.mvvm.ViewBoundViewModel

class TermsViewModel : ViewBoundViewModel<TermsViewModel.TermsView>() {

    interface TermsView : ViewBoundViewModel.ViewBinderI<TermsViewModel> {
        override fun bindData(viewModel: TermsViewModel)
    }

    /**
     * None of these is assigned in this class, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    var hasTermsPage: MutableLiveData<Boolean> = MutableLiveData(false)

    fun init() {
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()
        // If no view is attached yet, the safe call skips binding.
        view?.bindData(this)
    }

}
