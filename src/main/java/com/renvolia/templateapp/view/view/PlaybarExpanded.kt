/*
 * Builds the expanded player bar: init inflates its data-bound layout and prepares the media route
 * button before the binding is stored. Callers bind through the three-argument bindLayout, which
 * posts the work. On a later pass of the UI thread's queue it sets the strings, the toolbar view
 * model, the play bar view model, the toolbar's primary colour and the view tree lifecycle owner.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.adapters.BindingFrameLayout
import app.databinding2.PlaybarExpandedBinding2 as PlaybarExpandedBinding
import app.mediarouter.getMediaRouteButtonDrawable as mediaRouterButtonDrawable
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM as ToolbarViewModel
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM as PlayBarViewModel
import app.player3.PlayerViewModel
import app.resources4.AppManager
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.languages.Languages

class PlaybarExpanded : BindingFrameLayout<PlayerViewModel> {

    /**
     * Stays null until init has finished setting up the media route button, so a deferred bind
     * that finds it null skips every field.
     */
    var binding: PlaybarExpandedBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )


    override fun init() {
        super.init()

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<PlaybarExpandedBinding>(inflater, LayoutIds.playbar_expanded, this, true)
        binding.playBarActions.mediaRouterButton.let { mediaRouterButton ->
            mediaRouterButton.setRemoteIndicatorDrawable(mediaRouterButtonDrawable(context))
            // Registers the button with the cast provider only when AppManager has one; otherwise
            // the button keeps just its indicator drawable.
            AppManager.castProvider?.addMediaRouterButton(mediaRouterButton)
            // Snaps the newly set indicator drawable to the button's current state without an
            // animated transition.
            binding.playBarActions.mediaRouterButton.jumpDrawablesToCurrentState()
        }
        this.binding = binding

    }

    companion object {
        private fun bindDeferred(
            expanded: PlaybarExpanded,
            strings: Languages.Language.Strings,
            toolbarVM: ToolbarViewModel,
            viewModel: PlayBarViewModel
        ) {
            expanded.binding?.strings = strings
            expanded.binding?.toolbarVM = toolbarVM
            expanded.binding?.viewModel = viewModel
            expanded.binding?.primaryColor = toolbarVM.primaryColor
            expanded.binding?.lifecycleOwner = expanded.findViewTreeLifecycleOwner()
        }
    }

    /**
     * Binding with the player view model alone leaves the layout untouched; the overload below
     * does the binding.
     */
    override fun bindLayout(viewModel: PlayerViewModel) {}

    fun bindLayout(viewModel: PlayBarViewModel, strings: Languages.Language.Strings, toolbarVM: ToolbarViewModel) {
        val expanded = this
        post {
            bindDeferred(expanded, strings, toolbarVM, viewModel)
        }
    }

}
