/*
 * Holds two read-only OptionType lists, optionButtons and overFlowButtons.
 */
package com.renvolia.templateapp.view.view

class OptionButtonLists(
    val optionButtons: List<OptionType>,
    val overFlowButtons: List<OptionType>
)
