package notification

import com.renvolia.framework.base.player.NotificationDetail

/**
 * Copies only the non-null fields of the argument into the receiver and returns the receiver,
 * which is changed in place.
 */
internal fun NotificationDetail.merge(notificationDetail: NotificationDetail): NotificationDetail {

    notificationDetail.messageTitle?.apply { messageTitle = notificationDetail.messageTitle }
    notificationDetail.messageText?.apply { messageText = notificationDetail.messageText }
    notificationDetail.largeImage?.also { largeImage = notificationDetail.largeImage }
    notificationDetail.largeImageUrl?.also {
        // A changed image URL takes the argument's bitmap, or clears it, so the old artwork is not
        // kept under the new URL.
        if (notificationDetail.largeImageUrl != largeImageUrl) {
            largeImage = notificationDetail.largeImage
        }
        largeImageUrl = notificationDetail.largeImageUrl
        largeImageErrorUrl = notificationDetail.largeImageErrorUrl
        largeImageErrorRes = notificationDetail.largeImageErrorRes
    }

    return this
}
