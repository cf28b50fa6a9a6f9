/*
 * Binding adapters for AIMEqualizerBar that set its decibel value and bounds and its frequency
 * band. They also turn seek positions into whole decibel values and report each change to a
 * listener.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

private fun AIMEqualizerBar.updateDecibels(progressChanged: AIMEqualizerBar.ProgressChangedListener?, i: Int) {
    // Range and minDB are paired only when both are non-null; otherwise no label update or report
    // happens.
    val range = range?.let { range -> minDB?.let { minDB -> Pair(range, minDB) } }
    range?.let { (r, minDB) ->
        val db = ((r/100F) * i).roundToInt() + minDB
        // For example, range 24, minDB -12 and position 50 give round(0.24 * 50) + -12 = 0. The
        // label, the stored DB and the listener change only when the value differs from the stored
        // one.
        if (this.DB == null || db != this.DB) {
            binding.decibels = "${db}dB"
            this.DB = db
            progressChanged?.onUserChangedValue(db)
        }
    }
}

@BindingAdapter(value = ["dB","maxDB","minDB"], requireAll = true)
fun AIMEqualizerBar.setCurrentDB(dB: Int?, maxDB: Int?, minDB: Int?) = setDB(dB, maxDB, minDB)

@BindingAdapter("frequencyBand")
fun AIMEqualizerBar.setFrequencyBand(band: Int?) { frequencyBand = band }

@BindingAdapter("onProgressChanged", requireAll = false)
fun AIMEqualizerBar.setOnSeekBarChangeListener(progressChanged: AIMEqualizerBar.ProgressChangedListener?) {
    // Any earlier seek listener is replaced. A null listener still installs the conversion, which
    // then updates only the label and the stored value.
    setOnSeekBarChangeListener { p -> updateDecibels(progressChanged, p) }
}
