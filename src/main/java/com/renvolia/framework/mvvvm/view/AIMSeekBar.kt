/*
 * Seek bar that only forwards its constructors to AppCompatSeekBar, and declares SeekBarListener
 * with callbacks for the start of a user change and for each new progress value.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * AIM Seek Bar
 */
@Suppress("unused")
class AIMSeekBar : AppCompatSeekBar {

    interface SeekBarListener {
        fun onUserStartChangedSeekProgress()
        fun onUserChangedSeekProgress(progress: Int)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

}
