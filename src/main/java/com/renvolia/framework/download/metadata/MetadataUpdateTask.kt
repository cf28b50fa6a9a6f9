package com.renvolia.framework.download.metadata

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Task that runs the request to update the metadata
 *
 * @param request The [MetadataRequest] to action
 * @param helper The [MetadataHelper] doing the work
 */
internal class MetadataUpdateTask(
        private val request: MetadataRequest,
        private val helper: MetadataHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (request) {
            // if drawable request
            is DrawableMetadataRequest -> {
                // first check to see if thumbnail bitmap is set
                val thumbUri: Uri? = if (helper.isImageAvailable(request.drawableForContent, request.downloadRequest.content.downloadImageUrl)) {

                    // Runs only when an image is available; otherwise thumbUri stays null and the
                    // metadata is written without a thumbnail.
                    helper.writeThumbnailTo(request, helper.getStorageUri(request.context, request.downloadManagerConfig))

                } else {
                    null
                }

                // now write the metadata
                if (helper.addMetadata(request, helper.getStorageUri(request.context, request.downloadManagerConfig), thumbUri)) {
                    // set up the local thumbnail uri download image url so that all metadata objects are updated
                    request.downloadRequest.content.downloadImageUri = thumbUri

                    // get the metadata updated
                    val result = helper.getMetadataFor(request.downloadRequest.content)
                    // Listeners hear of the change only when addMetadata returns true; a failed
                    // write leaves downloadImageUri unchanged and sends no notification.
                    helper.notifyMetadataUpdated(request, result)
                }
            }

            // if id request
            is IdMetadataRequest -> {
                // get the metadata before removing
                val result = helper.getMetadataFor(request.downloadRequest.content)

                // remove the matching metadata for the id
                if (helper.removeMetadata(request, helper.getStorageUri(request.context, request.downloadManagerConfig))) {
                    // The notification carries the metadata as it was before removal, and is sent
                    // only if the removal succeeded.
                    helper.notifyMetadataUpdated(request, result)
                }
            }
        }
    }
}
