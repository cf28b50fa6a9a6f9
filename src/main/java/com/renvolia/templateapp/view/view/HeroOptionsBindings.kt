@file:JvmName("HeroOptionsBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter

/** Binding adapters of the hero option button rows (home_hero_* layouts). */
@BindingAdapter("heroOptionsCallback")
fun HomeHeroOptionsHorizontal.setHeroOptionsCallback(callback: OptionSelectionListener?) {
    setCallback(callback)
}

@BindingAdapter("heroOptions")
fun HomeHeroOptionsHorizontal.setHeroOptions(options: OptionButtonLists?) {
    options?.let { setOptions(it) }
}
