/*
 * Option kinds for banner actions, from sharing and contact channels through download control to
 * playback and links.
 */
package com.renvolia.templateapp.view.view

import app.actionsheet.BannerAction

enum class OptionType : BannerAction.BannerActionType {
    SHARE,
    LIKE,
    CALL_US,
    TEXT_US,
    EMAIL_US,
    RECORD_MESSAGE,
    WHATS_APP,
    MORE,
    MORE_INFO,
    START_DOWNLOAD,
    CANCEL_DOWNLOAD,
    DELETE_DOWNLOAD,
    PLAY,
    SET_AS_DEFAULT_STATION,
    OPEN_LINK_EXTERNAL,
    OPEN_WEBSITE
}
