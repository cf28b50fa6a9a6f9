/*
 * Enumerates the two app-update states: DOWNLOAD and INSTALL.
 */
package com.renvolia.framework.base.appupdater

enum class UpdateState {
    DOWNLOAD,
    INSTALL
}
