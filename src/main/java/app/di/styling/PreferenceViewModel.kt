/*
 * View model for one preference row: init copies the row's header, while style and primaryColor
 * are lateinit and must be assigned before they are read.
 */
package app.di.styling

import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.privacy5.PrivacyHeader
import app.privacy5.PrivacyListItem
import com.renvolia.templateapp.core.styles.Styles

class PreferenceViewModel: ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {

    var header: PrivacyHeader? = null
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor

    fun init(prefRow: PrivacyListItem) {
        header = prefRow.header
    }

    override fun onCleared() {
        super.onCleared()
    }

}
