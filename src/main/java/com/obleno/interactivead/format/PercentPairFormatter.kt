/*
 * Formats a name and fraction pair as the quoted name and a whole percent.
 */
package com.obleno.interactivead.format

internal class PercentPairFormatter : (Pair<String, Float>) -> String {

    companion object {
        @JvmStatic
        val instance = PercentPairFormatter()
    }

    override fun invoke(entry: Pair<String, Float>): String {
        val percent = entry.second * 100
        // toInt() truncates, so 0.129 prints as 12%.
        return "'${entry.first}': ${percent.toInt()}%"
    }
}
