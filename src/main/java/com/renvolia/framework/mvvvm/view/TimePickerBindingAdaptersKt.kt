/*
 * Data binding adapters for a two-way TimeOfDay binding on AIMTimePickerDialog, plus one that
 * attaches its time-set callback.
 */
@file:JvmName("TimePickerBindingAdaptersKt")

package com.renvolia.framework.mvvvm.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.util2.TimeOfDay

@InverseBindingAdapter(attribute = "time")
fun AIMTimePickerDialog.getTime() : TimeOfDay {
    return time
}

@BindingAdapter("timeAttrChanged")
fun AIMTimePickerDialog.setListeners(attrChange : InverseBindingListener) {
    timeChangeListener = attrChange
}

@BindingAdapter("onTimeSet")
fun AIMTimePickerDialog.setOnTimeSetListener(listener : AIMTimePickerDialog.TimeSetListener) {
    onTimeSetListener = listener
}

@BindingAdapter("hour")
fun AIMTimePickerDialog.setTime(newValue : TimeOfDay) {
    // Writes only a changed value, so a time echoed back from the bound model is not assigned
    // again.
    if (time != newValue) time = newValue
}
