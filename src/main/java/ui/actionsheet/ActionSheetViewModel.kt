/*
 * Holds an action sheet's content and actions and derives which parts the bound view shows. init
 * stores the inputs, computes the image and meta-info flags, then asks any attached view to bind.
 * Choosing an action runs its function and then closes the view.
 */
package ui.actionsheet

import androidx.lifecycle.ViewModel
import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import app.actionsheet2.ActionSheetAdapter
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class ActionSheetViewModel : ViewBoundViewModel<ActionSheetViewModel.ActionSheetView>(),
    ActionSheetAdapter.ActionSheetListener {

    var metadata: BannerContent? = null
    var actions: List<BannerAction>? = null
    var metaInfoVisible = false
    var imageVisible = false
    /**
     * strings and style are lateinit, so reading them before they are assigned throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(metadata: BannerContent?, actions: List<BannerAction>?) {
        this.metadata = metadata
        this.actions = actions

        // Meta info shows when there is no image to show or when a title or subtitle exists; e.g.
        // an image URL with an empty title and subtitle hides it, leaving only the image.
        metaInfoVisible = !canShowImage(metadata)
                || !metadata?.title.isNullOrEmpty()
                || !metadata?.subTitle.isNullOrEmpty()
        imageVisible = canShowImage(metadata)
        view?.bindData(this)
    }

    private fun canShowImage(metadata: BannerContent?): Boolean {
        // false only when image url, error image url and error image resource are all missing
        if (metadata?.imageUrl.isNullOrEmpty()
            && metadata?.errorImageUrl.isNullOrEmpty()
            && metadata?.errorImageRes == null) {
            return false
        }
        return true
    }

    override fun onActionSelected(action: BannerAction) {
        action.function?.invoke()
        view?.close()
    }

    interface ActionSheetView : ViewBoundViewModel.ViewBinderI<ActionSheetViewModel> {
        override fun bindData(viewModel: ActionSheetViewModel)

        fun close()
    }
}
