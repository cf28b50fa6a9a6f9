@file:JvmName("PlaybarCollapsedBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import app.color.PrimaryColor
import app.player3.PlayerViewModel
import com.renvolia.templateapp.core.languages.Languages

/**
 * Playbar model and strings are required. A null primaryColor is passed through.
 */
@BindingAdapter(requireAll = true, value = ["playbarVM", "strings", "primaryColor"])
fun PlaybarCollapsed.bindLayout(
    playbarVM: PlayerViewModel?,
    strings: Languages.Language.Strings?,
    primaryColor: PrimaryColor?
) {
    if (playbarVM == null || strings == null) return
    bindLayout(playbarVM, strings, primaryColor)
}
