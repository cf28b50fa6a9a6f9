/*
 * Binds a list of banner actions to an action sheet list view through a data binding adapter. When
 * a lifecycle owner is supplied, it builds an ActionSheetAdapter with the current station style
 * and primary color and installs it. Without an owner, nothing is changed.
 */
@file:JvmName("ActionBottomSheetBindings")

package com.renvolia.templateapp.view.view

import app.actionsheet2.ActionSheetAdapter
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.actionsheet.BannerAction
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore

@BindingAdapter(
    "actions",
    "lifecycleOwner",
    "listener",
    requireAll = true
)
fun ActionBottomSheetRecyclerView.setActions(
    actions: List<BannerAction>?,
    lifecycleOwner: LifecycleOwner?,
    listener: ActionSheetAdapter.ActionSheetListener?
) {
    // A null action list passes a null adapter to setContentBeltAdapter. A null owner leaves the
    // current adapter in place.
    lifecycleOwner?.let { owner ->
        setContentBeltAdapter(
            actions?.let {
                ActionSheetAdapter(
                    style = TemplateAppCore.currentStationStyle,
                    lifecycleOwner = owner,
                    primaryColor = TemplateAppCore.primaryColor?.toColor(),
                    actions = it,
                    listener = listener
                )
            })
    }
}
