/*
 * Data binding adapters for DatePickerEditText. The keypadEntry attribute switches between typing
 * and picker mode, and datePickerEditTextCallback sets the date callback; the two same-named
 * functions differ only by parameter type.
 */
@file:JvmName("DatePickerBindingAdaptersKt")

package com.renvolia.framework.authentication.ui.view.view.datepicker

import androidx.databinding.BindingAdapter

@BindingAdapter("keypadEntry")
fun DatePickerEditText.setOnOkInSoftKeyboardListener(
    keypadEntry: Boolean
) = run { setKeyPadEntry(keypadEntry) }

@BindingAdapter("datePickerEditTextCallback")
fun DatePickerEditText.setOnOkInSoftKeyboardListener(
    callback: DatePickerEditText.DatePickerCallback?
) = run { this.callback = callback }
