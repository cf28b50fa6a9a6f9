/*
 * Spinner that adds nothing to AppCompatSpinner beyond an init hook. Every constructor calls init
 * after the base constructor, and SpinnerListener describes item-selected and nothing-selected
 * callbacks.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

@Suppress("unused")
class AIMSpinner : AppCompatSpinner {

    /**
     * Runs once per construction, after the base class is set up.
     */
    fun init() {
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    interface SpinnerListener {
        fun onItemSelected(position: Int, id: Long)
        fun onNothingSelected()
    }

}
