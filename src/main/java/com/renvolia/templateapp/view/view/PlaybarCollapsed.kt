/*
 * Builds the collapsed player bar by inflating the playbar layout into itself through data binding
 * during init. Callers pass the player view model, strings and primary colour to the
 * three-argument bindLayout, which posts the work so the binding fields are filled on a later pass
 * of the UI thread's queue. The deferred step sets the strings and colour first, then runs the
 * one-argument bindLayout. That step attaches the view model and the nearest lifecycle owner from
 * the view tree, and turns the title into a marquee on narrower screens.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.binding.adapters.CollapsedBindingLayout as BindingView
import app.databinding2.PlaybarBinding
import app.player3.PlayerViewModel
import app.resources4.BoolIds
import app.resources4.LayoutIds
import app.color.PrimaryColor
import com.renvolia.templateapp.core.languages.Languages

class PlaybarCollapsed : BindingView<PlayerViewModel> {

    /**
     * Null until init has inflated the layout, and every access uses a safe call, so binding
     * before inflation sets nothing.
     */
    var binding: PlaybarBinding? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )


    override fun init() {
        super.init()

        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, LayoutIds.playbar, this, true)
    }

    companion object {
        private fun bindDeferred(
            collapsed: PlaybarCollapsed,
            strings: Languages.Language.Strings,
            primaryColor: PrimaryColor?,
            viewModel: PlayerViewModel
        ) {
            collapsed.binding?.strings = strings
            collapsed.binding?.primaryColor = primaryColor
            collapsed.bindLayout(viewModel)
        }
    }

    fun bindLayout(viewModel: PlayerViewModel, strings: Languages.Language.Strings, primaryColor: PrimaryColor?) {
        val collapsed = this
        post {
            bindDeferred(collapsed, strings, primaryColor, viewModel)
        }
    }

    override fun bindLayout(viewModel: PlayerViewModel) {
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this.findViewTreeLifecycleOwner()

        // Below 720dp the title scrolls as a marquee on a single line
        when (val title = binding?.title) {
            is AppCompatTextView -> {
                if (title.resources.getBoolean(BoolIds.is720dp).not()) {
                    title.setSingleLine()
                    title.ellipsize = TextUtils.TruncateAt.MARQUEE
                    // A repeat limit of -1 makes the marquee repeat without end, and selecting the
                    // view on the next line is what starts the scrolling.
                    title.marqueeRepeatLimit = -1
                    title.isSelected = true
                }
            }
        }
    }
}
