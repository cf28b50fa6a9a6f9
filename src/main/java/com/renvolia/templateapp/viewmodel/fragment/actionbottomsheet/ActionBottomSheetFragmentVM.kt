package com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet

import androidx.lifecycle.ViewModel

import app.actionsheet2.ActionSheetAdapter as ActionList
import app.actionsheet.BannerAction as ActionSheetAction
import app.actionsheet.BannerContent as ActionSheetMetadata
import base.BaseViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class ActionBottomSheetFragmentVM : BaseViewModel<ActionBottomSheetFragmentVM.View>(), ActionList.ActionSheetListener {

    var metadata: ActionSheetMetadata? = null
    var actions: List<ActionSheetAction>? = null

    var metaInfoVisible = false
    var imageVisible = false

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style


    // region init ///////////////////////////////////////////////////////////////////////////

    // false only when an image url, an error image url and an error image resource are all missing
    private fun canShowImage(metadata: ActionSheetMetadata?) = !metadata?.imageUrl.isNullOrEmpty()
            || !metadata?.errorImageUrl.isNullOrEmpty() || metadata?.errorImageRes != null

    /**
     * Stores both values, derives the two visibility flags, then binds, so the view reads flags
     * that match this metadata. With null metadata canShowImage is false, so the metadata flag
     * is true and the image flag is false.
     */
    fun init(metadata: ActionSheetMetadata?, actions: List<ActionSheetAction>?) {
        this.metadata = metadata
        this.actions = actions
        this.metaInfoVisible = when {
            !canShowImage(metadata) -> true  // always show non-image metadata (even if empty)
            !metadata?.title.isNullOrEmpty() -> true  // show if there is a title
            !metadata?.subTitle.isNullOrEmpty() -> true // show if there is a subTitle
            else -> false // remove metadataView if there isn't a title or subTitle
        }
        // Visible whenever any one of image url, error image url or error image resource is
        // present.
        this.imageVisible = canShowImage(metadata)
        view?.bindData(this)
    }

    // endregion init ///////////////////////////////////////////////////////////////////////////


    // region listeners ////////////////////////////////////////////////////////////////////////

    override fun onActionSelected(action: ActionSheetAction) {
        // A null function still closes the sheet; the action runs first, then the view closes.
        action.function?.invoke()
        view?.close()
    }

    // endregion listeners ////////////////////////////////////////////////////////////////////////


    interface View : BaseViewModel.BaseViewI<ActionBottomSheetFragmentVM> {
        override fun bindData(viewModel: ActionBottomSheetFragmentVM)
        fun close()
    }

}
