package app.actionsheet.row

import app.actionsheet.BannerAction
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.styles.Styles

/**
 * One row of the action bottom sheet: shows [action] in the station style and hands a tap on it to
 * the view.
 */
class ActionSheetRowViewModel : ViewBoundViewModel<ActionSheetRowViewModel.ActionSheetViewModelView>() {

    interface ActionSheetViewModelView : ViewBoundViewModel.ViewBinderI<ActionSheetRowViewModel> {
        override fun bindData(vm: ActionSheetRowViewModel) {}

        fun actionSelected(action: BannerAction)
    }

    lateinit var style: Styles.Style
    var primaryColor: Int? = null
    lateinit var action: BannerAction

    fun init(style: Styles.Style, primaryColor: Int?, action: BannerAction) {
        this.style = style
        this.primaryColor = primaryColor
        this.action = action
        view?.bindData(this)
    }

    fun actionSelected() {
        view?.actionSelected(action)
    }
}
