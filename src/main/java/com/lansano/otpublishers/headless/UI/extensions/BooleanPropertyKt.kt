/*
 * True only when the close button is enabled and has non-empty text.
 */
package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty

internal fun CloseButtonProperty.hasEnabledText(): Boolean = enabled.toBoolean() && text.text.isNullOrEmpty().not()
