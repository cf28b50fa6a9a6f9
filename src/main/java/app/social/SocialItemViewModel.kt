/*
 * Holds the display fields for one social item. init copies the image URL and text and formats the
 * publish time relative to now. strings must be assigned before init, because init reads it;
 * otherwise the lateinit access throws.
 */
package app.social

import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.styles.Styles

class SocialItemViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {

    var imageUrl: String? = null
    var time: String? = null
    var text: String? = null
    private var socialItem: SocialItem? = null

    lateinit var strings : Languages.Language.Strings
    lateinit var style : Styles.Style
    lateinit var primaryColor: PrimaryColor

    fun init(item: SocialItem) {
        style = style
        strings = strings
        socialItem = item
        imageUrl = item.imageUrl
        // time stays null when the item has no publish time.
        time = item.publishTime?.let { item.getTimeFromNow(it, strings) }
        text = item.text
    }

    override fun onCleared() {
        super.onCleared()
    }
}
