/*
 * View model for a section header row in the preference list. header stays null until init copies
 * it from the row, and the caller sets style and primaryColor.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.viewmodel.adapter

import base.BaseViewModel

import app.color.PrimaryColor as ThemeColor

import app.privacy5.PrivacyListItem as PrefRow
import app.privacy5.PrivacyHeader as PrefSection

import com.renvolia.templateapp.core.styles.Styles

class WelsazoPrefRowHeaderVM : BaseViewModel<Any>() {

    public override fun onCleared() {
        super.onCleared()
    }

    fun init(prefRow: PrefRow) {
        this.header = prefRow.header
    }

    var header: PrefSection? = null

    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor
}
