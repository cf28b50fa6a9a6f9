/*
 * Reports the chosen OptionType together with a HeroSlide, which may be null.
 */
package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.core.startup.Startup

interface OptionSelectionListener {
    fun onOptionSelected(type: OptionType, slide: Startup.Station.Feature.HeroSlide?)
}
