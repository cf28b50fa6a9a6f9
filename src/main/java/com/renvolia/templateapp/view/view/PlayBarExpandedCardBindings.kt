@file:JvmName("PlayBarExpandedCardBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter

@BindingAdapter(requireAll = true, value = ["show"])
fun PlayBarExpandedCard.show(show: Boolean?) {
    // Null is treated as false, so the card is hidden.
    if (show == true)
        this.show()
    else
        this.hide()
}
