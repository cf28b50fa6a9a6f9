/*
 * Defines the three states of AIMExpandablePlayBar and registers getState, so two-way data binding
 * can read the bar's state.
 */
package com.renvolia.framework.mvvvm.view

import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

@InverseBindingMethods(
        InverseBindingMethod(type = AIMExpandablePlayBar::class, attribute = "state", method = "getState")
)
enum class PlayBarState { UNKNOWN, COLLAPSED, EXPANDED }
