/*
 * Expanded play bar card that handles the Back button while it is shown. show makes it visible and
 * registers the back callback with the hosting BaseActivity. hide, and losing focus, make it GONE
 * and disable that callback so Back goes to other handlers.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.activity.OnBackPressedCallback
import app.base2.BaseActivity
import extensions.getActivity
import com.renvolia.framework.mvvvm.view.AIMCardView

class PlayBarExpandedCard : AIMCardView {

    // anon callback used for back presses
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@PlayBarExpandedCard.show(false)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun hide() {
        visibility = GONE
        backPressedCallback.isEnabled = false
    }

    /**
     * Losing focus hides the card and disables the back callback.
     */
    override fun onFocusChanged(isFocused: Boolean, direction: Int, previouslyFocusedView: Rect?) {
        super.onFocusChanged(isFocused, direction, previouslyFocusedView)
        if (!isFocused) {
            hide()
        }
    }

    fun show() {
        visibility = VISIBLE
        (getActivity(this) as BaseActivity?)?.run {
            // Because the activity is passed as lifecycle owner, the dispatcher drops the callback
            // when the activity is destroyed; if no activity is found, the card is shown without
            // back handling.
            onBackPressedDispatcher.addCallback(this, backPressedCallback)
            backPressedCallback.isEnabled = true
        }
    }

}
