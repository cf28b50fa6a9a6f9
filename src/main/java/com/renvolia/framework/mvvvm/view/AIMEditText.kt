package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * The framework's edit text, named in layouts; reports the keyboard's done action to a [DoneListener].
 */
open class AIMEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Told when the done action of the keyboard is pressed.
     */
    interface DoneListener {
        fun onDone()
    }

    /**
     * Calls [listener] on the done action; other actions are left to the default handling.
     */
    fun setOnDoneButtonListener(listener: DoneListener) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.onDone()
                true
            } else false
        }
    }
}
