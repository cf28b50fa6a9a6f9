/*
 * Formats any value for macro substitution; a null value gives an empty string.
 */
package com.obleno.core.macros

import com.ad.core.macro.internal.macroValue

internal object MacroValueFormatter : (Any?) -> String {
    override fun invoke(value: Any?): String = value?.macroValue() ?: ""
}
