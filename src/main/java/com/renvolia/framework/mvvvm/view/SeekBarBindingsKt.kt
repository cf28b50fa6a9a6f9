/*
 * A binding adapter that reports only the start and the end of a user drag on an AIMSeekBar; the
 * progress steps in between are ignored.
 */
package com.renvolia.framework.mvvvm.view

import android.widget.SeekBar
import androidx.databinding.BindingAdapter

@BindingAdapter("android:onProgressChanged", requireAll = false)
fun AIMSeekBar.setOnSeekBarChangeListener(listener: AIMSeekBar.SeekBarListener?) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // This stays empty, so code-driven and step-by-step changes send nothing. The final value
        // is read from the bar when tracking stops.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) { }
        override fun onStartTrackingTouch(seekBar: SeekBar) { listener?.onUserStartChangedSeekProgress() }
        override fun onStopTrackingTouch(seekBar: SeekBar) { listener?.onUserChangedSeekProgress(seekBar.progress) }
    })
}
