@file:JvmName("PlaybarExpandedBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM as ToolbarViewModel
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM as PlayBarViewModel
import com.renvolia.templateapp.core.languages.Languages

/**
 * All three models are required. If any is null, the earlier binding is left untouched.
 */
@BindingAdapter(requireAll = true, value = ["playbarVM", "strings", "toolbarVM"])
fun PlaybarExpanded.bindLayout(
    playbarVM: PlayBarViewModel?,
    strings: Languages.Language.Strings?,
    toolbarVM: ToolbarViewModel?
) {
    if (playbarVM == null || strings == null || toolbarVM == null) return
    bindLayout(playbarVM, strings, toolbarVM)
}
