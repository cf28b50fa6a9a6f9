/*
 * True for null, empty or whitespace-only text, such as "  ".
 */
package com.ad.core.utils.common.extension

import androidx.annotation.Keep

@Keep
fun CharSequence?.isEmptyOrBlank(): Boolean {
    return this == null || this.isEmpty() || this.isBlank()
}
