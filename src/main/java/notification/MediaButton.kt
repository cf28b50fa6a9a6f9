/*
 * Adapts a named notification action with an image to NotificationButton, exposing its mutable
 * fields through the interface getters. The secondary constructor also replaces the default layout
 * id.
 */
package notification

import com.renvolia.framework.player.common.LayoutIds
import rk.NotificationButton

class MediaButton(
    var buttonName: String,
    var buttonAction: String?,
    var buttonImageResourceId: Int,
) : NotificationButton {

    var layoutId = LayoutIds.media_button

    constructor(
        name: String,
        action: String,
        imageResourceId: Int,
        layoutId: Int
    ) : this(name, action, imageResourceId) {
        this.layoutId = layoutId
    }

    override val action: String?
        get() = buttonAction

    override val imageResourceId: Int
        get() = buttonImageResourceId

    override val name: String
        get() = buttonName

}
