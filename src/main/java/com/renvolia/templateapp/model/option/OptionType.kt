/*
 * Enumerates the option kinds, each usable as a BannerAction.BannerActionType value.
 */
package com.renvolia.templateapp.model.option

import app.actionsheet.BannerAction

enum class OptionType : BannerAction.BannerActionType {
    SHARE,
    LIKE,
    CALL_US,
    TEXT_US,
    EMAIL_US,
    RECORD_MESSAGE,
    WHATS_APP,
    MORE
}
