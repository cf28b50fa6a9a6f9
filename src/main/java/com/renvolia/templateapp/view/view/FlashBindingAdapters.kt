/*
 * Maps the layout's flash attribute onto FlashingTextView: true starts flashing, false stops it.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter

@BindingAdapter(requireAll = false, value = ["flash"])
fun FlashingTextView.setShouldflash(flash: Boolean) {
    if (flash) startFlashing()
    else stopFlashing()
}
