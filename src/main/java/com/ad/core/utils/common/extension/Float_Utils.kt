/*
 * Compares through FloatComparator.equals, and a null other always gives false.
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep
import precision.FloatComparator

@Keep
fun Float.isEqualTo(other: Float?) :Boolean {
    if (other == null) return false
    return FloatComparator.equals(other, this)
}
