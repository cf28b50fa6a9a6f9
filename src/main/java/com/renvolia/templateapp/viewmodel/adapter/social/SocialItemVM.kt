/*
 * Holds the display fields for one social post. init copies the item's text and image URL, and
 * formats its publish time relative to now through the item's own helper using strings.
 */
package com.renvolia.templateapp.viewmodel.adapter.social

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.styles.Styles

class SocialItemVM : BaseViewModel<Any>() {
    private var item: SocialItem? = null

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor

    var text: String? = null
    var time: String? = null
    var imageUrl: String? = null

    /**
     * style and strings are read here, so both must be assigned before init runs or the lateinit
     * access throws.
     */
    fun init(item: SocialItem) {
        this.style = style
        this.strings = strings
        this.item = item
        this.imageUrl = item.imageUrl
        // time stays null when the item has no publishTime.
        time = item.publishTime?.let { item.getTimeFromNow(it, strings) }
        text = item.text
    }

    override fun onCleared() {
        super.onCleared()
    }

}
