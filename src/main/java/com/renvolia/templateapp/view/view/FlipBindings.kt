/*
 * Binds a nullable flip flag to a card flipper; null values are ignored.
 */
@file:JvmName("FlipBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter

@BindingAdapter(
    "flip",
    requireAll = false
)
fun CardFlipper.flip(flip: Boolean?) {
    flip?.let { flipCard(it) }
}
