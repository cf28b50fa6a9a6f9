/*
 * Data-binding adapters that forward dB settings to the equalizer bar and convert seek-bar
 * progress into reported dB changes.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import kotlin.math.roundToInt

@BindingAdapter(value = ["dB", "maxDB", "minDB"], requireAll = true)
fun AIMEqualizerBar.setCurrentDB(dB: Int?, maxDB: Int?, minDB: Int?) =
    setDB(dB, maxDB, minDB)

@BindingAdapter(value = ["frequencyBand"])
fun AIMEqualizerBar.setFrequencyBand(band: Int?) =
    setFrequencyBand(band)

@BindingAdapter(value = ["onProgressChanged"], requireAll = false)
fun AIMEqualizerBar.setOnSeekBarChangeListener(progressChanged: AIMEqualizerBar.ValueChangeListener?) =
    setOnSeekBarChangeListener { progress ->
        val range = getRange() ?: return@setOnSeekBarChangeListener
        // Progress is ignored unless both the range and the minimum are known.
        val min = getMinDB() ?: return@setOnSeekBarChangeListener

        // Maps the seek bar percentage onto the dB range starting at the minimum
        val newValue = (range / 100f * progress).roundToInt() + min

        // For example, range 24, minimum -12 and progress 50 give 12 + (-12) = 0.
        val db = getDB()
        // Only a first or changed value updates the label, the bar and the listener.
        if (db == null || newValue != db) {
            getBinding().setDecibels("${newValue}dB")

            setDB(newValue)
            progressChanged?.onUserChangedValue(newValue)
        }
    }
